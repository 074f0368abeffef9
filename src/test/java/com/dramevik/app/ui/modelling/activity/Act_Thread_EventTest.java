/*
 * Tests the event screen for one sub-world, or for events with no sub-world, under a tall h2000dp
 * window so that RecyclerView lays out as many rows as the tests count with getChildCount.
 * openWorld builds the payload for world 1 or for no world and opens the activity for role 5
 * through the shared open helper, while picks, row and confirm reach into the latest dialog or a
 * list row. The tests cover the header, paging with load-more and refresh, creating blank or
 * template events, saving the backstory when the keyboard closes, row actions, and reloading from
 * page one after a resume or a transfer.
 */
package com.dramevik.app.ui.modelling.activity;

import static com.dramevik.app.ui.modelling.activity.Act_Modelling_New_WorldListTest.carry;
import static com.dramevik.app.ui.modelling.activity.Act_Modelling_New_WorldListTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.unity.Act_Unity_Event;
import com.dramevik.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Act_Thread_EventTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server("worlds.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 由事件世界列表点进来：世界 1（雾城）或无次世界 */
    private Act_Thread_Event openWorld(boolean withWorld) {
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        if (withWorld) {
            Entity_Sub_WorldList world = new Entity_Sub_WorldList();
            world.setAvatarWorldId(1);
            world.setWorldName("雾城");
            world.setDescription("雾中之城");
            world.setBackstory("旧日");
            world.setCover("http://127.0.0.1:9/c.png");
            data.setEntity_sub_worldList(world);
        }
        // Role 5 is passed so that the header name and any events created are tied to that role.
        return open(Act_Thread_Event.class, 5, data);
    }

    private static String text(Act_Thread_Event activity, int id) {
        // Converts the text to a String so that assertEquals compares contents rather than
        // CharSequence instances.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Act_Thread_Event activity) {
        return activity.findViewById(R.id.event_rec_list);
    }

    @Test
    public void opensTheWorldOrNoWorldHeaderAndPagesTheEvents() {
        Act_Thread_Event activity = openWorld(true);
        assertEquals("雾城", text(activity, R.id.img_eventSubWorldName));
        assertEquals("雾中之城", text(activity, R.id.tv_event_Details));
        assertEquals("旧日", text(activity, R.id.edit_comment_textCharacter));
        assertEquals("阿雾 in 雾城", text(activity, R.id.tv_event_Vc_Name));
        // When a world is shown, the cover's top margin is expected to be set to a negative value.
        assertTrue(((ConstraintLayout.LayoutParams) activity.findViewById(R.id.img_subWorldCover).getLayoutParams()).topMargin < 0);
        ViewFlipper flipper = activity.findViewById(R.id.filpper);
        // The first page is expected to hold 10 events, and together with the two tips this marks
        // the initial load as finished.
        TestSupport.waitFor(() -> flipper.getChildCount() == 2 && list(activity).getAdapter().getItemCount() == 10);

        SmartRefreshLayout smart = activity.findViewById(R.id.smart_event);
        smart.autoLoadMore();
        // Load-more appends the second page of 2 rows to the 10 already shown, and refresh then
        // replaces them with page one, so the count falls back to 10 instead of growing.
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 12);
        smart.autoRefresh();
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 10);

        Act_Thread_Event noWorld = openWorld(false);
        assertEquals("无次世界事件", text(noWorld, R.id.img_eventSubWorldName));
        assertTrue(text(noWorld, R.id.tv_event_Details).startsWith("无次世界归属的事件集"));
        assertEquals(View.GONE, noWorld.findViewById(R.id.tv_newly_build_world).getVisibility());
        assertEquals(View.GONE, noWorld.findViewById(R.id.cl_introduction_bg).getVisibility());
        // With no world the screen still loads an event list of its own, which is expected to hold
        // one row.
        TestSupport.waitFor(() -> list(noWorld).getChildCount() == 1);
        assertTrue(TestSupport.visibleTexts(list(noWorld)).contains("无世界事件"));
        // 无次世界的事件不能上架
        assertEquals(View.GONE, list(noWorld).getChildAt(0).findViewById(R.id.item_tv_event_publish).getVisibility());
    }

    /** 正在显示的选择框：标题之后每项一个按钮 */
    private static ViewGroup picks() {
        // Child 0 is the title, so a count of 2 means one choice and 3 means two, and
        // getChildAt(2) selects the second choice.
        return (ViewGroup) ShadowDialog.getLatestDialog().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    @Test
    public void createsABlankOrTemplateEventAndOpensItForEditing() {
        Act_Thread_Event activity = openWorld(true);
        TestSupport.waitFor(() -> list(activity).getChildCount() > 0);
        activity.findViewById(R.id.tv_newly_build_world).performClick();
        // Creating the event is a server call, so the editor starts only after it returns, and
        // peek waits without consuming the Intent that is read next.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JSONObject created = server.find("mainEvents", "avatarEventId", 15);
        assertEquals(1, created.getLongValue("avatarWorldId"));
        assertEquals(5, created.getLongValue("avatarRoleId"));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_AddEventDialog.class.getName(), editor.getComponent().getClassName());
        assertEquals(15, carry(editor).getEventMyMain().getAvatarEventId());
        // The new blank event is expected to reach the editor with a first dialog entry of type 4.
        assertEquals(4, carry(editor).getDialogEntityLists().get(0).getDialogType());

        activity.findViewById(R.id.tv_join_world).performClick();
        // The template picker is expected to offer a single template, so the dialog shows the
        // title plus one button.
        TestSupport.waitFor(() -> picks().getChildCount() == 2);
        picks().getChildAt(1).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Picking the template creates event 16 named after it and passes the template's detail
        // text and world 1 to the editor.
        assertEquals("初遇", server.find("mainEvents", "avatarEventId", 16).getString("eventName"));
        editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("在雾中相遇", carry(editor).getEventSchemaList().getEventDetail());
        assertEquals(1, carry(editor).getAvatarWorldId());

        // 编辑已有事件：对话列表来自服务器
        list(activity).getChildAt(0).findViewById(R.id.item_tv_event_edit).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("事件1", carry(editor).getItemName());
        // Editing an existing row fetches its dialogs first, so the editor receives the row's name
        // and the two entries the server holds for it.
        assertEquals(2, carry(editor).getDialogEntityLists().size());
    }

    @Test
    public void editingTheBackstoryAndClosingTheKeyboardSavesIt() {
        Act_Thread_Event activity = openWorld(true);
        TextView edit = activity.findViewById(R.id.edit_comment_textCharacter);
        View root = activity.getWindow().getDecorView();
        edit.requestFocus();
        shadowOf(activity).setCurrentFocus(edit); // Robolectric 不跟踪 Activity 的焦点
        edit.setText("新的背景");
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(edit, 0);
        // 键盘弹出：窗口可见区域只剩一半
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(root.getHeight() / 2);
        // Dispatching global layout lets layout listeners see the halved visible area, as they
        // would when a real keyboard opens.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // 点在输入框以外：收起键盘、清除焦点
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, root.getHeight() - 5, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        display.setHeight(root.getHeight());
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // Restoring the full height and dispatching again signals that the keyboard has closed,
        // and only after that is the new backstory expected in role-world row 0 on the server.
        TestSupport.waitFor(() -> "新的背景".equals(server.table("roleWorlds").getJSONObject(0).getString("backstory")));
    }

    private static TextView row(Act_Thread_Event activity, int position, int id) {
        return list(activity).getChildAt(position).findViewById(id);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_left).performClick();
    }

    @Test
    public void rowActionsChangeTheEventsAndOpenTheirScreens() {
        Entity_User user = new Entity_User();
        user.setUserId(7);
        user.setNickName("测试用户");
        // The in-app share later sends the nickname set here as piaRoomName.
        VCApplication.getInstance().setUserEntity(user);
        Act_Thread_Event activity = openWorld(true);
        // All 10 first-page rows must be laid out, because the row helper reads list children by
        // position.
        TestSupport.waitFor(() -> list(activity).getChildCount() == 10);

        row(activity, 0, R.id.item_tv_event_publish).performClick();
        // Publishing row 0 needs no confirmation, and the label changes to "下架" while the server
        // stores eventStatus 20.
        TestSupport.waitFor(() -> "下架".equals(row(activity, 0, R.id.item_tv_event_publish).getText().toString()));
        assertEquals(20, server.find("mainEvents", "avatarEventId", 1).getIntValue("eventStatus"));
        row(activity, 1, R.id.item_tv_event_publish).performClick();
        // Row 1 starts in the other state, so its click asks for confirmation first through the
        // dialog's left button, and the event then goes to eventStatus 10 with the label "上架".
        confirm();
        TestSupport.waitFor(() -> "上架".equals(row(activity, 1, R.id.item_tv_event_publish).getText().toString()));
        assertEquals(10, server.find("mainEvents", "avatarEventId", 2).getIntValue("eventStatus"));
        row(activity, 2, R.id.item_tv_event_delete).performClick();
        confirm();
        TestSupport.waitFor(() -> list(activity).getChildCount() == 9);
        // Deleting removes the row from the list, taking the count from 10 to 9, while the server
        // keeps event 3 with isDelete set to 1.
        assertEquals(1, server.find("mainEvents", "avatarEventId", 3).getIntValue("isDelete"));

        // 转移到海港：列表重新载入，事件 1 离开本世界
        row(activity, 0, R.id.item_tv_event_transfer).performClick();
        TestSupport.waitFor(() -> picks().getChildCount() == 3);
        // The transfer picker lists two worlds after the title, and child 2 is the second one,
        // world 2; after the move the list reloads with event 2 at the top.
        picks().getChildAt(2).performClick();
        TestSupport.waitFor(() -> "事件2".equals(row(activity, 0, R.id.item_tv_eventName).getText().toString()));
        assertEquals(2, server.find("mainEvents", "avatarEventId", 1).getLongValue("avatarWorldId"));

        row(activity, 0, R.id.item_tv_event_enter).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Unity_Event.class.getName(), next.getComponent().getClassName());
        // Entering an event launches the Unity event screen with modellingType 3 and role 5 in the
        // payload.
        assertEquals(3, carry(next).getModellingType());
        assertEquals(5, carry(next).getEntityList().getAvatarRoleId());

        row(activity, 0, R.id.item_tv_event_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_in_app).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Invitation_Share.class.getName(), next.getComponent().getClassName());
        assertEquals("事件2", next.getStringExtra("piaName"));
        assertEquals("测试用户", next.getStringExtra("piaRoomName"));
        // The invitation share receives the event name, the user's nickname and type 2 as extras.
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void afterALoadMoreResumingOrMovingAnEventReloadsFromPageOne() {
        Act_Thread_Event activity = openWorld(true);
        SmartRefreshLayout smart = activity.findViewById(R.id.smart_event);
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 10);
        smart.autoLoadMore();
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 12);
        // 从编辑页或事件页回来：不再把第二页追加一遍
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming stand in for returning from the editor or event screen, and the
        // reload must restart at page one, so 12 rows drop back to 10.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 10);

        smart.autoLoadMore();
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 12);
        row(activity, 0, R.id.item_tv_event_transfer).performClick();
        TestSupport.waitFor(() -> picks().getChildCount() == 3);
        picks().getChildAt(2).performClick();
        TestSupport.waitFor(() -> "事件2".equals(row(activity, 0, R.id.item_tv_eventName).getText().toString()));
        // A transfer made after load-more also reloads from page one, which leaves 10 rows rather
        // than 12.
        assertEquals(10, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void sharingWithNoUserAndTappingTheNoWorldDetailsDoNotCrash() {
        // With no current user, the share dialog must still build its text from the role name "阿雾"
        // and the event name.
        VCApplication.getInstance().setUserEntity(null);
        Act_Thread_Event activity = openWorld(true);
        TestSupport.waitFor(() -> list(activity).getChildCount() == 10);
        row(activity, 0, R.id.item_tv_event_share).performClick();
        assertEquals("为你推荐了阿雾的主线故事《事件1》， 一起来看看吧。",
                ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_share_content).getText().toString());

        Act_Thread_Event noWorld = openWorld(false);
        noWorld.findViewById(R.id.tv_event_Details).performClick();
        // Tapping the no-world details is expected to start no activity.
        assertNull(shadowOf(noWorld).getNextStartedActivity());
    }
}
