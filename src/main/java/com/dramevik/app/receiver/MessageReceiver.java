package com.dramevik.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dramevik.app.common.NotificationService;
import com.dramevik.app.common.po.XGNotification;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.Act_VC_Entrance;
import com.dramevik.app.ui.piascript.event.Pia_Game_Matching;
import com.dramevik.app.ui.unity.im.thirdpush.Task_Number_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.Event_Fetters_Upgrade;
import com.dramevik.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.PlanAB_Pssive_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.Room_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.SystemMessage;
import com.dramevik.app.ui.unity.im.thirdpush.event.Vlog_Comment_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.Vlog_Fabulous_Event;
import com.dramevik.app.ui.unity.im.thirdpush.event.Vlog_StrongHint_Event;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * tpush消息接收类
 */
public class MessageReceiver extends XGPushBaseReceiver {

    public static final String TEST_ACTION = "com.dramevik.app.activity.TEST_ACTION";
    public static final String UPDATE_LISTVIEW_ACTION =
        "com.dramevik.app.activity.UPDATE_LISTVIEW";

    private String serviceId;

    private long avatarWorldId;

    private long avatarRoleId;


    private int useScene;

    private String serviceType;

    private String silenceserviceId;

    private String silenceserviceType;

    private int silenceuseScene = 0;

    private long interactionPassiveEventId = 0;

    private int messageType; // 消息类型

    private long pushTime; // 通知时间

    private String messageData; // 通知内容

    // 透传消息（静默推送）
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        LogManager.i("收到推送  " + text);
        String customContent = message.getCustomContent();
        if (customContent == null || customContent.length() == 0) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(customContent);
            LogManager.i("obj" + obj);
            if (!obj.isNull("useScene")) {
                silenceuseScene = obj.getInt("useScene");
                LogManager.i("useScene" + silenceuseScene);
            }
            if (!obj.isNull("serviceType")) {
                silenceserviceType = obj.getString("serviceType");
            }
            if (!obj.isNull("serviceId")) {
                silenceserviceId = obj.getString("serviceId");
            }
            if (!obj.isNull("data")) {
                messageData = obj.getString("data");
                LogManager.i("data:" + messageData);
            }
            if (!obj.isNull("messageType")) {
                messageType = obj.getInt("messageType");
                LogManager.i("messageType:" + messageType);
            }
            if (!obj.isNull("pushTime")) {
                pushTime = obj.getLong("pushTime");
                LogManager.i("pushTime:" + pushTime);
            }

            if (messageType > 0 && messageType != 0) {
                if (messageType == 1 || messageType == 7 || messageType == 10) {
                    // Vlog强提示
                    if (StringUtil.isBlank(SharedPreferenceUtil.getString("VlogStrongHint"))) {
                        SharedPreferenceUtil.putString("VlogStrongHint", "0");
                    }
                    int getVlogHintNumber = Integer
                        .parseInt(SharedPreferenceUtil.getString("VlogStrongHint")) + 1;

                    LogManager.i("Vlog强提示数量 " + getVlogHintNumber);
                    LogManager.i("合拍pushTime " + pushTime);
                    SharedPreferenceUtil.putString("VlogStrongHint", getVlogHintNumber + "");
                    SharedPreferenceUtil.putString("harmonyMessage", messageData);
                    SharedPreferenceUtil.putInt("harmonyMessageType", messageType);
                    SharedPreferenceUtil.putLong("harmonyTime", pushTime);

                    Vlog_StrongHint_Event vlog_strongHint_event = new Vlog_StrongHint_Event();
                    vlog_strongHint_event.setMessage(messageData);
                    vlog_strongHint_event.setMessageType(messageType);
                    vlog_strongHint_event.setTime(pushTime);
                    EventBus.getDefault().post(vlog_strongHint_event);

                } else if (messageType == 8 || messageType == 22 || messageType == 23) {
                    // 有人评论了你的视频动态
                    if (StringUtil.isBlank(SharedPreferenceUtil.getString("CommentVlog"))) {
                        SharedPreferenceUtil.putString("CommentVlog", "0");
                    }
                    int getCommentVlogNumber = Integer
                        .parseInt(SharedPreferenceUtil.getString("CommentVlog")) + 1;
                    LogManager.i("vlog评论的数量 " + getCommentVlogNumber);
                    LogManager.i("评论pushTime " + pushTime);
                    SharedPreferenceUtil.putString("CommentVlog", getCommentVlogNumber + "");
                    SharedPreferenceUtil.putString("commentMessage", messageData);
                    SharedPreferenceUtil.putLong("commentTime", pushTime);

                    Vlog_Comment_Event vlog_comment_event = new Vlog_Comment_Event();
                    vlog_comment_event.setMessage(messageData);
                    vlog_comment_event.setTime(pushTime);
                    EventBus.getDefault().post(vlog_comment_event);

                } else if (messageType == 4 || messageType == 9 || messageType == 15 ||
                    messageType == 20 || messageType == 21) {
                    // 点赞了你的Vlog
                    if (StringUtil.isBlank(SharedPreferenceUtil.getString("FabulousVlog"))) {
                        SharedPreferenceUtil.putString("FabulousVlog", "0");
                    }
                    int getFabulousNumber = Integer
                        .parseInt(SharedPreferenceUtil.getString("FabulousVlog")) + 1;

                    LogManager.i("赞了你的vlog数量 " + getFabulousNumber);
                    LogManager.i("赞pushTime " + pushTime);
                    SharedPreferenceUtil.putString("FabulousVlog", getFabulousNumber + "");
                    SharedPreferenceUtil.putString("fabulousMessage", messageData);
                    SharedPreferenceUtil.putLong("fabulousTime", pushTime);

                    Vlog_Fabulous_Event vlog_fabulous_event = new Vlog_Fabulous_Event();
                    vlog_fabulous_event.setMessage(messageData);
                    vlog_fabulous_event.setTime(pushTime);
                    EventBus.getDefault().post(vlog_fabulous_event);

                } else if (messageType == 6) {
                    // 关注了你
                    if (StringUtil.isBlank(SharedPreferenceUtil.getString("followNumber"))) {
                        SharedPreferenceUtil.putString("followNumber", "0");
                    }
                    int getFollowNumber = Integer
                        .parseInt(SharedPreferenceUtil.getString("followNumber")) + 1;

                    LogManager.i("接收关注消息数量 " + getFollowNumber);
                    SharedPreferenceUtil.putString("followNumber", getFollowNumber + "");

                    Follow_Number_Event follow_number_event = new Follow_Number_Event();
                    EventBus.getDefault().post(follow_number_event);
                }
            }

            LogManager.i("收到被动提醒1 " + silenceuseScene);
            SharedPreferenceUtil.putString("Notification", "0");
            if (StringUtil.isBlank(SharedPreferenceUtil.getString("Notification"))) {
                SharedPreferenceUtil.putString("Notification", "0");
            }
            int getNotificationNumber = Integer
                .parseInt(SharedPreferenceUtil.getString("Notification")) + 1;
            LogManager.i("获取消息的数量 " + getNotificationNumber);
            SharedPreferenceUtil.putString("Notification", getNotificationNumber + "");

            SystemMessage systemMessage = new SystemMessage();
            systemMessage.setNotification(messageType);
            EventBus.getDefault().post(systemMessage);

            if (silenceuseScene == 160) {
                PlanAB_Pssive_Event passiveEvent = new PlanAB_Pssive_Event();
                passiveEvent.setSilenceuseScene(silenceuseScene);
                EventBus.getDefault().post(passiveEvent);
                LogManager.i("收到被动提醒 " + silenceuseScene);
            }

            if (silenceuseScene == 170) {
                if (SharedPreferenceUtil.getString("FettersUpgrade").length() == 0
                    || SharedPreferenceUtil.getString("FettersUpgrade") == null
                    || TextUtils.isEmpty(SharedPreferenceUtil.getString("FettersUpgrade"))
                    || SharedPreferenceUtil.getString("FettersUpgrade").equals("null")) {
                    SharedPreferenceUtil.putString("FettersUpgrade", "0");
                }
                SharedPreferenceUtil.putString("FettersUpgrade", "1");
                Event_Fetters_Upgrade fettersUpgrade = new Event_Fetters_Upgrade();
                EventBus.getDefault().post(fettersUpgrade);
            }

            if (silenceuseScene == 180) {
                if (SharedPreferenceUtil.getString("taskUnclaimed").length() == 0
                    || SharedPreferenceUtil.getString("taskUnclaimed") == null
                    || TextUtils.isEmpty(SharedPreferenceUtil.getString("taskUnclaimed"))
                    || SharedPreferenceUtil.getString("taskUnclaimed").equals("null")) {
                    SharedPreferenceUtil.putString("taskUnclaimed", "0");
                }
                SharedPreferenceUtil.putString("taskUnclaimed", "1");
                Task_Number_Event task_number_event = new Task_Number_Event();
                EventBus.getDefault().post(task_number_event);
            }

            if (silenceuseScene == 190) {
                Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                pia_game_matching.setMatchingResult(190);
                EventBus.getDefault().post(pia_game_matching);
            }

            if (silenceuseScene == 200) {
                Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                pia_game_matching.setMatchingResult(200);
                EventBus.getDefault().post(pia_game_matching);
            }

            if (silenceuseScene == 230) {
                Pia_Game_Matching pia_game_matching = new Pia_Game_Matching();
                pia_game_matching.setMatchingResult(230);
                EventBus.getDefault().post(pia_game_matching);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationClickedResult(Context context,
        XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;

            String customContent = message.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(customContent);
                    LogManager.i("obj" + obj);
                    if (!obj.isNull("useScene")) {
                        useScene = obj.getInt("useScene");
                        LogManager.i("useScene" + useScene);
                    }
                    if (!obj.isNull("serviceType")) {
                        serviceType = obj.getString("serviceType");

                    }
                    if (!obj.isNull("serviceId")) {
                        serviceId = obj.getString("serviceId");
                    }

                    if (!obj.isNull("data")) {
                        String data = obj.getString("data");
                        LogManager.i("data:" + data);
                    }
                    if (!obj.isNull("interactionPassiveEventId")) {
                        interactionPassiveEventId = obj.getLong("interactionPassiveEventId");
                        LogManager.i("interactionPassiveEventId:" + interactionPassiveEventId);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (useScene != 0) {
                Intent intent = new Intent(context, Act_VC_Entrance.class);
                intent.putExtra("useScene", useScene);
                intent.putExtra("serviceType", serviceType);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("interactionPassiveEventId", interactionPassiveEventId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }

        LogManager.i("广播接收到通知被点击:" + message.toString());
        LogManager.i(text);
    }

    @Override
    public void onNotificationShowedResult(Context context,
        XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setNotificationActionType(notifiShowedRlt
            .getNotificationActionType());
        notific.setActivity(notifiShowedRlt.getActivity());
        notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(Calendar.getInstance().getTime()));
        NotificationService.getInstance(context).save(notific);

        Intent intent = new Intent(TEST_ACTION);
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            intent.putExtra("step", 1);
        } else {
            intent.putExtra("step", 2);
        }

        // 系统账号发出的通知不刷新列表
        if (!notifiShowedRlt.getTitle().equals("sys_user_01")
            && !notifiShowedRlt.getTitle().equals("c2c_sys_user_01")
            && !notifiShowedRlt.getTitle().equals("administrator")
            && !notifiShowedRlt.getTitle().equals("sys_user_02")) {
            context.sendBroadcast(intent);
            Intent intent1 = new Intent(UPDATE_LISTVIEW_ACTION);
            context.sendBroadcast(intent1);
        }

        LogManager.i("您有1条新消息, 通知被展示 ， " + notifiShowedRlt.getCustomContent()
            + ", PushChannel:" + notifiShowedRlt.getPushChannel());

        String customContent = notifiShowedRlt.getCustomContent();
        try {
            JSONObject obj = new JSONObject(customContent);
            LogManager.i("obj" + obj);
            if (!obj.isNull("serviceId")) {
                serviceId = obj.getString("serviceId");
                LogManager.i("useScene:" + serviceId);
            }
            if (!obj.isNull("useScene")) {
                useScene = obj.getInt("useScene");
                LogManager.i("useScene:" + useScene);
            }

            if (!obj.isNull("messageType")) {
                messageType = obj.getInt("messageType");
                LogManager.i("messageType:" + messageType);
            }

            if (!obj.isNull("pushTime")) {
                pushTime = obj.getLong("pushTime");
                LogManager.i("pushTime:" + pushTime);
            }

            if (!obj.isNull("data")) {
                messageData = obj.getString("data");
                LogManager.i("data:" + messageData);
            }


            if (messageType == 8 || messageType == 22 || messageType == 23) {
                // 有人评论了你的视频动态
                if (StringUtil.isBlank(SharedPreferenceUtil.getString("CommentVlog"))) {
                    SharedPreferenceUtil.putString("CommentVlog", "0");
                }
                int getCommentVlogNumber = Integer
                    .parseInt(SharedPreferenceUtil.getString("CommentVlog")) + 1;
                LogManager.i("vlog评论的数量 " + getCommentVlogNumber);
                LogManager.i("评论pushTime " + pushTime);
                SharedPreferenceUtil.putString("CommentVlog", getCommentVlogNumber + "");
                SharedPreferenceUtil.putString("commentMessage", messageData);
                SharedPreferenceUtil.putLong("commentTime", pushTime);

                SystemMessage systemMessage = new SystemMessage();
                systemMessage.setNotification(messageType);
                EventBus.getDefault().post(systemMessage);

                Vlog_Comment_Event vlog_comment_event = new Vlog_Comment_Event();
                vlog_comment_event.setMessage(messageData);
                vlog_comment_event.setTime(pushTime);
                EventBus.getDefault().post(vlog_comment_event);

            } else if (messageType == 7 || messageType == 10) {
                // Vlog强提示
                if (StringUtil.isBlank(SharedPreferenceUtil.getString("VlogStrongHint"))) {
                    SharedPreferenceUtil.putString("VlogStrongHint", "0");
                }
                int getVlogHintNumber = Integer
                    .parseInt(SharedPreferenceUtil.getString("VlogStrongHint")) + 1;

                LogManager.i("Vlog强提示数量 " + getVlogHintNumber);
                LogManager.i("合拍pushTime " + pushTime);
                SharedPreferenceUtil.putString("VlogStrongHint", getVlogHintNumber + "");
                SharedPreferenceUtil.putString("harmonyMessage", messageData);
                SharedPreferenceUtil.putInt("harmonyMessageType", messageType);
                SharedPreferenceUtil.putLong("harmonyTime", pushTime);

                Vlog_StrongHint_Event vlog_strongHint_event = new Vlog_StrongHint_Event();
                vlog_strongHint_event.setMessage(messageData);
                vlog_strongHint_event.setMessageType(messageType);
                vlog_strongHint_event.setTime(pushTime);
                EventBus.getDefault().post(vlog_strongHint_event);

            }

            Room_Event room_event = new Room_Event();
            room_event.setServiceId(serviceId);
            room_event.setUseScene(useScene);
            EventBus.getDefault().post(room_event);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogManager.i(text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogManager.i(text);

        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogManager.i(text);

        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 5);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 6);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attribute) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attribute) {
    }

    // 注册结果：如果注册成功，回包中会有一个token信息
    @Override
    public void onRegisterResult(Context context, int errorCode,
        XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        LogManager.i(text);
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data,
        String operateName) {
        LogManager.i("action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:"
            + operateName + ", data: " + data);
    }


    private void show(Context context, String text) {
    }

}
