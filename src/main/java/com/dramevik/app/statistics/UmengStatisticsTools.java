/*
 * Reports one analytics event twice: to Umeng through MobclickAgent and to the app's own backend
 * by an HTTP POST. sendEvents stamps the parameter map with user, time and device keys and hands
 * it to Umeng. Its finally block always turns the map into a fastjson JSONObject for
 * pushStatisticsDataToJava, so the backend post is attempted even when the Umeng step throws. Both
 * steps use the Context held in mCtx.
 */
package com.dramevik.app.statistics;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseHttpResponseEntity;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_Statistics_PushToJava;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.utils.TimeProcessingUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UmengStatisticsTools implements StatisticsParamWarehouse {

    /**
     * Passed to both MobclickAgent and RequestManager; stays null when the no-argument constructor
     * is used.
     */
    private Context mCtx = null;

    public UmengStatisticsTools() {

    }

    public UmengStatisticsTools(Context ctx) {
        mCtx = ctx;
    }

    public void sendEvents(final String eventId, Map<String, Object> params) {
        boolean result = false;
        try {
            // A null map is replaced, but a non-null one is written into in place, so the caller's
            // map gains userId, triggerTime, triggerDate and fingerprint and loses any earlier
            // values under those keys.
            if (params == null) {
                params = new HashMap<>();
            }
            // With no logged-in user, userId becomes the string "-1".
            Entity_User loginInfo = VCApplication.getInstance().getUserEntity();
            // 用户ID
            params.put("userId", "" + (loginInfo != null ? loginInfo.getUserId() : -1L));
            // One Date feeds both time keys so they describe the same instant; triggerDate holds
            // its epoch milliseconds.
            Date triggerDate = new Date();
            // 触发时间
            params.put("triggerTime", TimeProcessingUtils.getClearTimeByDate(triggerDate));
            // 触发日期
            params.put("triggerDate", triggerDate.getTime());
            // 设备指纹
            params.put("fingerprint", VCApplication.fingerprint);
            // 推送自定义参数
            MobclickAgent.onEventObject(mCtx, eventId, params);

            // result reflects only the Umeng step; the backend push logs its own outcome.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            JSONObject paramsJson = new JSONObject(params == null ? new HashMap<>() : params);
            // 推送Java后台
            pushStatisticsDataToJava(eventId, paramsJson);
            LogManager.i(this.getClass().getSimpleName() + " sendEvents() completed... | result = " + result);
        }
    }

    /**
     * Returns true once requestComDataByPost returns without throwing, which does not show that
     * the server accepted the event; sendEvents ignores this return value.
     */
    private boolean pushStatisticsDataToJava(final String eventId, final JSONObject paramsJson) {
        LogManager.i("pushStatisticsDataToJava() eventData:\n" + paramsJson);
        boolean result = false;
        try {
            Network_Statistics_PushToJava parameterObj = new Network_Statistics_PushToJava();
            parameterObj.setEventId(eventId);
            parameterObj.setEventData(paramsJson);

            RequestManager.getInstance().requestComDataByPost(
                    mCtx, parameterObj, BaseHttpResponseEntity.class,
                    null, false, false, true);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            LogManager.i(this.getClass().getSimpleName() + "pushStatisticsDataToJava() completed... | result = " + result);
        }
        return result;
    }


}
