/*
 * Tests Act_Play_Assistant against a fresh StandInServer on social.json for each test. For user 7
 * the first page shows 10 rows, load more adds an eleventh, and refresh returns to one page of 10;
 * user 8 gets the empty image. Other tests check that a failed load stops the spinner and that
 * tapping a row marks it read and opens a screen chosen by its kind. Rows are scrolled into view
 * before use because RecyclerView binds holders only near the screen.
 */
package com.dramevik.app.imrevision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.dramevik.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Act_Play_AssistantTest {

    /**
     * Reassigned when the failure test restarts the server, so tearDown stops whichever instance
     * is current.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server("social.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scrolling only requests a layout; the holder exists once the main looper has run, so the
     * name is read after waitFor sees it.
     */
    private static String rowName(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_playAssistant_name)).getText().toString();
    }

    @Test
    public void listLoadsRefreshesAndLoadsMore() {
        TestSupport.signIn(7);
        Act_Play_Assistant activity = Robolectric.buildActivity(Act_Play_Assistant.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_play_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("关注", rowName(list, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.img_fragWorks_empty).getVisibility());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Load more must append exactly one row, r1, at position 10.
        refresh.autoLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("r1", rowName(list, 10));

        JSONObject added = new JSONObject();
        added.put("tnpsPushRecordId", 13);
        added.put("toUserId", 7);
        added.put("avatarRoleName", "新提醒");
        // Record 13 goes straight into the server table, so only a freshly loaded first page can
        // show it at the top, still 10 rows long.
        server.table("assistantRecords").add(added);
        refresh.autoRefresh();
        // Waits on the spinner, not on the count, because the count is 10 both before and after
        // refresh.
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("新提醒", rowName(list, 0));

        TestSupport.signIn(8);
        Act_Play_Assistant empty = Robolectric.buildActivity(Act_Play_Assistant.class).setup().get();
        TestSupport.waitFor(() -> empty.findViewById(R.id.img_fragWorks_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedRefreshOrLoadMoreStopsItsSpinner() throws Exception {
        TestSupport.signIn(7);
        Act_Play_Assistant activity = Robolectric.buildActivity(Act_Play_Assistant.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_play_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // 服务器不应答：加载更多与下拉刷新都失败，刷新停下
        server.stop();
        // With the server stopped both calls fail; waitFor times out unless each failure path ends
        // the spinner.
        refresh.autoLoadMore();
        refresh.autoRefresh();
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        // 服务器回来后还能再加载更多
        server = TestSupport.server("social.json");
        // Load more must still work after the failures, reaching 11 rows again.
        refresh.autoLoadMore();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * Scrolls the row in, clicks it and waits for a start, since the click may go through a server
     * call first; getNextStartedActivity then removes that intent so the next tap only sees its
     * own.
     */
    private static Intent tap(Act_Play_Assistant activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rec_play_list);
        rowName(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static BaseIntent_CarryData carried(Intent intent) {
        return intent.getParcelableExtra(IntentData.INTENT_MODEL);
    }

    @Test
    public void tapReportsMarksReadAndOpensByType() {
        TestSupport.signIn(7);
        SharedPreferenceUtil.putLong("avatarRoleId", 66);
        Act_Play_Assistant activity = Robolectric.buildActivity(Act_Play_Assistant.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_play_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // 关注提醒 → 用户主页；该行标为已读
        Intent follow = tap(activity, 0);
        assertEquals(Act_Personal_HomePage.class.getName(), follow.getComponent().getClassName());
        assertEquals(1002, carried(follow).getUserID());
        // The tap must also set isRead to 1 on record 11 in the server table and hide that row's
        // red dot without a reload.
        assertEquals(1, server.find("assistantRecords", "tnpsPushRecordId", 11).getIntValue("isRead"));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_playAssistant_redDot).getVisibility());

        // 事件 30 → 取自己的 VC 主页 → 好友的 VC 主页
        Intent house = tap(activity, 1);
        assertEquals(Act_Friends_Modelling_Home.class.getName(), house.getComponent().getClassName());
        // The friend's role id 55 is expected, not the 66 stored in preferences above.
        assertEquals(55L, (long) carried(house).getSelectFriendList().getAvatarRoleId());

        // 事件 30 而提醒没有角色 → 提示
        rowName(list, 2);
        // No screen starts here, so tap would time out; the row is clicked directly and the test
        // waits for the toast.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.waitFor(() -> "您还没有创建VC".equals(ShadowToast.getTextOfLatestToast()));

        // 其他事件 → 角色详情
        Intent role = tap(activity, 3);
        assertEquals(Act_Sub_World_RoleDetails.class.getName(), role.getComponent().getClassName());
        // Role details take world id 9 and head image h.png from this row.
        assertEquals(9L, (long) carried(role).getSubWorldAllUserList().getAvatarWorldId());
        assertEquals("h.png", carried(role).getSubWorldAllUserList().getRoleHeadImg());

        // 其他类型 → 视频动态详情
        Intent vlog = tap(activity, 4);
        assertEquals(Act_VerticalVlog_Detail.class.getName(), vlog.getComponent().getClassName());
        // Question 300 rides inside the vlog entity, while comment 400 sits on the carried model
        // itself.
        assertEquals(300, carried(vlog).getEntity_vlog().getQuestionId());
        assertEquals(400, carried(vlog).getQuestionCommentId());

        // 未登录时关注提醒 → 登录
        VCApplication.getInstance().setUserEntity(null);
        // The same row 0 now routes to login because no user is set.
        assertEquals(Act_Union_Login.class.getName(), tap(activity, 0).getComponent().getClassName());
    }
}
