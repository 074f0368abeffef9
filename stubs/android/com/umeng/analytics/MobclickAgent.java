/*
 * 替身：友盟统计 SDK（com.umeng.analytics）。友盟的服务在此取不到，事件只写入日志。
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    /**
     * Only logs; the SDK reports events.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }
}
