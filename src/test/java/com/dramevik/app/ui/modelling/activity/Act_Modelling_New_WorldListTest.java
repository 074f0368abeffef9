/*
 * Tests the event-world list screen, which shows the current role's sub-worlds, help links and a
 * flipper of tips, and routes each tap to another screen. The open helper builds an activity from
 * an Intent carrying a BaseIntent_CarryData, optionally with a role named "阿雾", and carry reads
 * that payload back from a started Intent. Act_Thread_EventTest reuses both helpers. Each test
 * runs against a StandInServer started from "worlds.json" and stopped afterwards, so server edits
 * made in one test do not reach the next.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.web.Act_WebView;
import com.dramevik.app.utils.IntentData;
import com.dramevik.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_New_WorldListTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server("worlds.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 由主页打开的方式：携带角色 */
    static <T extends android.app.Activity> T open(Class<T> cls, long roleId, BaseIntent_CarryData data) {
        // Only a positive id attaches a role, so passing 0 opens the screen with no role, which is
        // how the no-role path is reached.
        if (roleId > 0) {
            Entity_AddRole role = new Entity_AddRole();
            role.setAvatarRoleId(roleId);
            role.setName("阿雾");
            data.setAddRole(role);
        }
        Intent intent = new Intent().putExtra(IntentData.INTENT_MODEL, data);
        // setup() drives the activity through create, start and resume, so any loading it starts
        // there is already under way when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static BaseIntent_CarryData carry(Intent intent) {
        return intent.getParcelableExtra(IntentData.INTENT_MODEL);
    }

    @Test
    public void opensWithLinksTipsAndTheRolesWorldsAndRefreshes() {
        Act_Modelling_New_WorldList activity = open(Act_Modelling_New_WorldList.class, 5, new BaseIntent_CarryData());
        RecyclerView worlds = activity.findViewById(R.id.rec_subWorld_list);
        RecyclerView links = activity.findViewById(R.id.rec_topList);
        ViewFlipper flipper = activity.findViewById(R.id.filpper);
        // The three lists fill from the server independently, so the wait covers each one: two
        // worlds for role 5, two links and two tips.
        TestSupport.waitFor(() -> worlds.getAdapter().getItemCount() == 2 && links.getAdapter().getItemCount() == 2 && flipper.getChildCount() == 2);
        assertTrue(TestSupport.visibleTexts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("雾城", "海港", "进阶", "提示一")));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_world_empty).getVisibility());

        // 角色退出全部次世界后下拉刷新：显示空页
        server.table("roleWorlds").removeIf(m -> ((JSONObject) m).getLongValue("avatarRoleId") == 5);
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_event)).autoRefresh();
        TestSupport.waitFor(() -> worlds.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_world_empty).getVisibility());
    }

    @Test
    public void tapsOpenTheirScreens() {
        Act_Modelling_New_WorldList activity = open(Act_Modelling_New_WorldList.class, 5, new BaseIntent_CarryData());
        RecyclerView worlds = activity.findViewById(R.id.rec_subWorld_list);
        RecyclerView links = activity.findViewById(R.id.rec_topList);
        // This waits on laid-out children rather than adapter counts, because performClick needs
        // real row views.
        TestSupport.waitFor(() -> worlds.getChildCount() == 2 && links.getChildCount() == 2);

        worlds.getChildAt(1).performClick();
        // getNextStartedActivity also consumes the Intent it returns, so each check after a tap
        // sees only the launch from that tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Thread_Event.class.getName(), next.getComponent().getClassName());
        assertEquals("海港", carry(next).getEntity_sub_worldList().getWorldName());
        // The event screen receives both the tapped world and the role given to open.
        assertEquals(5, carry(next).getAddRole().getAvatarRoleId());

        activity.findViewById(R.id.tv_no_event_world).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Thread_Event.class.getName(), next.getComponent().getClassName());
        // The no-world entry opens the same event screen with no sub-world in the payload, and
        // that is what switches the event screen to its no-world header.
        assertNull(carry(next).getEntity_sub_worldList());

        links.getChildAt(0).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        // Each link row opens the web view with its own url extra, checked here for the first and
        // second rows.
        assertEquals(Act_WebView.class.getName(), next.getComponent().getClassName());
        assertEquals("https://help.example/tutorial.html", next.getStringExtra("url"));
        links.getChildAt(1).performClick();
        assertEquals("https://help.example/b.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.tv_newly_build_world).performClick();
        assertEquals(Act_Legion_Sub_WorldSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_join_world).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Modelling_SubWorld.class.getName(), next.getComponent().getClassName());
        assertTrue(carry(next).isEventType());
        activity.findViewById(R.id.img_tuning_planBg).performClick();
        assertEquals(Act_Training_Plan.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_black).performClick();
        assertTrue(activity.isFinishing());

        // 没有角色时：新建世界先请用户创建 VC
        Act_Modelling_New_WorldList noRole = open(Act_Modelling_New_WorldList.class, 0, new BaseIntent_CarryData());
        noRole.findViewById(R.id.tv_newly_build_world).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_left).performClick();
        // Without a role, creating a world first shows a dialog, and its left button leads to the
        // novice screen so the user can create a VC.
        assertEquals(Act_Modelling_Novice.class.getName(), shadowOf(noRole).getNextStartedActivity().getComponent().getClassName());
    }
}
