/*
 * Drives MessageReceiver by broadcasting XGPushBaseReceiver actions to the Robolectric
 * application. It checks flags and texts in SharedPreferenceUtil, events on the default EventBus,
 * started and broadcast intents, the saved notification file and LogManager logs. Pass-through
 * text messages are routed by messageType or useScene in customContent. Shown notifications are
 * saved, broadcast and routed the same way, clicked ones open Act_VC_Entrance, and feedback
 * actions report register, tag and account results. A catch-all subscriber is registered before
 * each test and removed after, so events do not carry over.
 */
package com.dramevik.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dramevik.app.common.NotificationService;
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
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    /** 收下 EventBus 上的所有事件 */
    public static class Events {
        /**
         * Events are kept in posting order; last() searches from the end, so it returns the newest
         * of a type.
         */
        final List<Object> posted = new ArrayList<>();

        /**
         * Taking Object means EventBus hands every event class to this one method.
         */
        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        @SuppressWarnings("unchecked")
        <T> T last(Class<T> type) {
            for (int i = posted.size() - 1; i >= 0; i--) {
                if (type.isInstance(posted.get(i))) {
                    return (T) posted.get(i);
                }
            }
            // Throwing here is how a bare events.last(...) call asserts that such an event was
            // posted at all.
            throw new AssertionError("没有 " + type.getSimpleName());
        }
    }

    private final Events events = new Events();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** 以推送替身监听的广播送来一条推送：extras 为 键, 值 成对 */
    private void push(String action, String type, Object... extras) {
        // Extras must alternate key then value; Integer and Long keep their type, anything else is
        // cast to String, and an odd count runs past the end.
        Intent intent = new Intent(action).putExtra(XGPushBaseReceiver.EXTRA_TYPE, type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) value);
            } else if (value instanceof Long) {
                intent.putExtra((String) extras[i], (long) value);
            } else {
                intent.putExtra((String) extras[i], (String) value);
            }
        }
        app.sendBroadcast(intent);
        // Runs the receiver, and whatever it posts to the main thread, before the asserts read
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void text(String customContent) {
        // TYPE_TEXT on ACTION_PUSH_MESSAGE is the pass-through path, with the JSON under the
        // customContent extra.
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_TEXT, "customContent", customContent);
    }

    private List<Integer> testSteps() {
        // Reads the step extra of each TEST_ACTION broadcast in sending order; a missing extra
        // reads as 0.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> MessageReceiver.TEST_ACTION.equals(i.getAction()))
                .map(i -> i.getIntExtra("step", 0)).collect(Collectors.toList());
    }

    private long updates() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> MessageReceiver.UPDATE_LISTVIEW_ACTION.equals(i.getAction())).count();
    }

    @Test
    public void passThroughMessagesCountAndStoreByType() {
        // Type 7 counts one strong hint and keeps its text and pushTime.
        text("{\"messageType\":7,\"data\":\"合拍\",\"pushTime\":1000}");
        assertEquals("1", SharedPreferenceUtil.getString("VlogStrongHint"));
        assertEquals("合拍", SharedPreferenceUtil.getString("harmonyMessage"));
        assertEquals(1000, SharedPreferenceUtil.getLong("harmonyTime"));
        assertEquals(7, events.last(Vlog_StrongHint_Event.class).getMessageType());

        // Types 8 and 22 share one counter, so two messages make CommentVlog 2 and the later text
        // and time win.
        text("{\"messageType\":8,\"data\":\"评论1\",\"pushTime\":2000}");
        text("{\"messageType\":22,\"data\":\"评论2\",\"pushTime\":3000}");
        assertEquals("2", SharedPreferenceUtil.getString("CommentVlog"));
        assertEquals("评论2", SharedPreferenceUtil.getString("commentMessage"));
        assertEquals(3000, events.last(Vlog_Comment_Event.class).getTime());

        text("{\"messageType\":15,\"data\":\"赞\",\"pushTime\":4000}");
        assertEquals("1", SharedPreferenceUtil.getString("FabulousVlog"));
        assertEquals("赞", events.last(Vlog_Fabulous_Event.class).getMessage());

        // Type 6 has no data or time, yet it still counts a follow and sets Notification to 1.
        text("{\"messageType\":6}");
        assertEquals("1", SharedPreferenceUtil.getString("followNumber"));
        events.last(Follow_Number_Event.class);
        assertEquals("1", SharedPreferenceUtil.getString("Notification"));
        assertEquals(6, events.last(SystemMessage.class).getNotification());
        // Each of the five messages, types 7, 8, 22, 15 and 6, also posts one SystemMessage
        // carrying its type.
        assertEquals(5, events.posted.stream().filter(e -> e instanceof SystemMessage).count());
    }

    @Test
    public void useScenePostsItsEventOrFlag() {
        // useScene alone, with no messageType, picks the event: 160 carries the scene in a
        // PlanAB_Pssive_Event.
        text("{\"useScene\":160}");
        assertEquals(160, events.last(PlanAB_Pssive_Event.class).getSilenceuseScene());
        text("{\"useScene\":170}");
        assertEquals("1", SharedPreferenceUtil.getString("FettersUpgrade"));
        events.last(Event_Fetters_Upgrade.class);
        text("{\"useScene\":180}");
        assertEquals("1", SharedPreferenceUtil.getString("taskUnclaimed"));
        events.last(Task_Number_Event.class);
        for (int scene : new int[]{190, 200, 230}) {
            text("{\"useScene\":" + scene + "}");
            assertEquals(scene, events.last(Pia_Game_Matching.class).getMatchingResult());
        }
        // There is one Pia_Game_Matching per scene in the loop and none from 160, 170 or 180.
        assertEquals(3, events.posted.stream().filter(e -> e instanceof Pia_Game_Matching).count());
    }

    @Test
    public void shownNotificationIsSavedAndBroadcast() throws Exception {
        // A shown notification is also routed by its customContent: serviceId and useScene go into
        // a Room_Event, and messageType 8 takes the comment path.
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_SHOWED, "msgId", 31L, "title", "林小戏",
                "content", "评论了你", "customContent", "{\"serviceId\":\"s1\",\"useScene\":5,\"messageType\":8,\"data\":\"评论了你\",\"pushTime\":9}");
        // The receiver must have written a JSON array to this file in the app's files dir, storing
        // msgId as msg_id.
        JSONArray saved = JSON.parseArray(new String(Files.readAllBytes(new File(app.getFilesDir(), NotificationService.FILE_NAME).toPath()), "UTF-8"));
        assertEquals(31, saved.getJSONObject(0).getLongValue("msg_id"));
        assertEquals("林小戏", saved.getJSONObject(0).getString("title"));
        // Step 2 marks an ordinary shown notification.
        assertEquals("[2]", testSteps().toString());
        assertEquals(1, updates());
        assertEquals("s1", events.last(Room_Event.class).getServiceId());
        assertEquals(5, events.last(Room_Event.class).getUseScene());
        assertEquals("1", SharedPreferenceUtil.getString("CommentVlog"));
        assertEquals(8, events.last(SystemMessage.class).getNotification());
        assertEquals("评论了你", events.last(Vlog_Comment_Event.class).getMessage());

        // 系统账号的通知不发广播；localtest 为第 1 步
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_SHOWED, "title", "administrator",
                "customContent", "{\"messageType\":10,\"data\":\"合拍\"}");
        // Titled administrator, the notification is still routed by messageType 10 to the
        // strong-hint flag.
        assertEquals("1", SharedPreferenceUtil.getString("VlogStrongHint"));
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_SHOWED, "title", "localtest", "customContent", "{}");
        // The administrator push adds no step and the localtest push adds step 1; between them
        // they add one list update.
        assertEquals("[2, 1]", testSteps().toString());
        assertEquals(2, updates());
        // Every shown notification posts a Room_Event, even one with empty customContent.
        assertEquals(3, events.posted.stream().filter(e -> e instanceof Room_Event).count());
    }

    @Test
    public void tappedNotificationOpensTheEntrance() {
        // A delete action must start nothing, while the clicked action below opens the entrance.
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_CLICKED, "actionType", (long) NotificationAction.delete.getType(),
                "customContent", "{\"useScene\":20}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // actionType goes in as a long; useScene, serviceType, serviceId and
        // interactionPassiveEventId must reach the started intent, the last as a long.
        push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, XGPushBaseReceiver.TYPE_CLICKED, "actionType", (long) NotificationAction.clicked.getType(),
                "customContent", "{\"useScene\":20,\"serviceType\":\"event\",\"serviceId\":\"s9\",\"interactionPassiveEventId\":77}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Act_VC_Entrance.class.getName(), started.getComponent().getClassName());
        assertEquals(20, started.getIntExtra("useScene", 0));
        assertEquals("event", started.getStringExtra("serviceType"));
        assertEquals("s9", started.getStringExtra("serviceId"));
        assertEquals(77, started.getLongExtra("interactionPassiveEventId", 0));
    }

    @Test
    public void registerTagAndAccountResults() {
        String feedback = XGPushBaseReceiver.ACTION_FEEDBACK;
        // The feedback kind travels in EXTRA_TYPE and its value in data.
        push(feedback, "register", "data", "tok1");
        push(feedback, "setTag", "data", "vip");
        // The int errorCode 3 marks this tag deletion as failed and must show in the log.
        push(feedback, "deleteTag", "errorCode", 3, "data", "vip");
        push(feedback, "setAccount", "data", "1001");
        push(feedback, "deleteAccount", "data", "1001");
        // Five feedback pushes give four steps, 3 to 6, so one of them broadcasts no step.
        assertEquals("[3, 4, 5, 6]", testSteps().toString());
        // These are the messages logged under LogManager's class name as tag; order is not
        // checked.
        List<String> logs = ShadowLog.getLogsForTag(LogManager.class.getName()).stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.contains("注册成功1. token：tok1"));
        assertTrue(logs.contains("\"vip\"设置成功"));
        assertTrue(logs.contains("\"vip\"删除失败,错误码：3"));
    }
}
