/*
 * 替身：腾讯推送（TPNS）的 XGPushBaseReceiver。推送服务取不到，这里把发给本应用的广播转成各回调：
 * ACTION_PUSH_MESSAGE 带 EXTRA_TYPE = TYPE_TEXT（透传消息）/ TYPE_SHOWED（通知已展示）/ TYPE_CLICKED（通知被点击或清除），
 * ACTION_FEEDBACK 带 EXTRA_TYPE = 操作名（register、unregister、setTag、deleteTag、setAccount、deleteAccount、
 * setAttribute、deleteAttribute、queryTags）与 errorCode、data（token、标签、账号或属性）、operateName。
 * 消息的字段放在同名 extra 中：msgId、title、content、customContent、activity、notificationActionType、
 * pushChannel、actionType。
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_SHOWED = "showed";
    public static final String TYPE_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra(EXTRA_TYPE));
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            switch (type) {
                case TYPE_TEXT:
                    onTextMessage(context, new XGPushTextMessage(intent));
                    break;
                case TYPE_SHOWED:
                    onNotificationShowedResult(context, new XGPushShowedResult(intent));
                    break;
                case TYPE_CLICKED:
                    onNotificationClickedResult(context, new XGPushClickedResult(intent));
                    break;
                default:
                    break;
            }
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        // A feedback broadcast without errorCode reads as 0, the code TPNS uses for success, so it
        // reaches the callbacks as a success.
        int errorCode = intent.getIntExtra("errorCode", 0);
        String data = intent.getStringExtra("data");
        switch (type) {
            case "register":
                onRegisterResult(context, errorCode, new XGPushRegisterResult(data));
                break;
            case "unregister":
                onUnregisterResult(context, errorCode);
                break;
            case "setTag":
                onSetTagResult(context, errorCode, data);
                break;
            case "deleteTag":
                onDeleteTagResult(context, errorCode, data);
                break;
            case "setAccount":
                onSetAccountResult(context, errorCode, data);
                break;
            case "deleteAccount":
                onDeleteAccountResult(context, errorCode, data);
                break;
            case "setAttribute":
                onSetAttributeResult(context, errorCode, data);
                break;
            case "deleteAttribute":
                onDeleteAttributeResult(context, errorCode, data);
                break;
            case "queryTags":
                onQueryTagsResult(context, errorCode, data, intent.getStringExtra("operateName"));
                break;
            default:
                break;
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);
}
