/*
 * 替身：腾讯推送中被点击或清除的通知（见 XGPushBaseReceiver），actionType 取 NotificationAction 的值。
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {

    private final long msgId;
    private final long actionType;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        msgId = intent.getLongExtra("msgId", 0);
        actionType = intent.getLongExtra("actionType", NotificationAction.clicked.getType());
        customContent = intent.getStringExtra("customContent");
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
