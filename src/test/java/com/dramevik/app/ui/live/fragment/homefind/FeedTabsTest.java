/*
 * Robolectric tests for the home screen's three feed tabs (find, follow and about me), driven
 * through Main_Home_Activity against a local server seeded from a JSON data file. Each test gets a
 * server in startServer and loses it in stopServer. Some tests sign user 7 in through
 * VCApplication before opening the activity, because the follow and about-me tabs request nothing
 * without a user. Static helpers find tab fragments in the fragment manager, scroll rows into
 * view, read adapter counts and drive SmartRefreshLayout refresh and load-more, while waitFor
 * polls until asynchronous replies land. Pages hold 10 rows, so counts of 10, 11, 20 and 22 show
 * which pages are on screen.
 */
package com.dramevik.app.ui.live.fragment.homefind;

import static com.dramevik.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.login.Act_Guide_UnionBinding;
import com.dramevik.app.ui.modelling.event.Event_Find;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Novice;
import com.dramevik.app.ui.modelling.activity.Act_PlayImge;
import com.dramevik.app.ui.modelling.activity.Act_PlayVideo;
import com.dramevik.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.ui.unity.Act_Unity_Event;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.shop.Act_Shop_Main;
import com.dramevik.app.ui.web.Act_WebView;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 启动页的三个动态标签页：发现、关注、关于我 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    /**
     * Server for the current test; findTabShowsTheBannersAndTheFirstPage replaces it partway, so
     * stopServer stops whichever instance this field holds last.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // feed.json seeds the users, findData and findLikes tables that the tests read back
        // through server.table and server.find.
        server = TestSupport.server("feed.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void findTabShowsTheBannersAndTheFirstPage() throws Exception {
        // The find tab needs no signed-in user; its first page is 10 rows.
        Fragment find = tab(open(), Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        XBanner banner = find.getView().findViewById(R.id.xBanner_fragHomepage);
        // Banners load apart from the list, so they are awaited on their own; the data holds two.
        waitFor(() -> banner.getRealCount() == 2);
        assertEquals("雨夜来客", title(find, 0));
        assertEquals(View.GONE, empty(find).getVisibility());
        // 没有动态时显示空图
        server.stop();
        // Reassigning the field makes stopServer stop this second server at the end.
        server = TestSupport.server("base.json");
        // A fresh activity is opened so the find tab fetches again from base.json instead of
        // keeping the rows it already shows.
        Fragment none = tab(open(), Fragment_Home_Find.class);
        waitFor(() -> empty(none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(none).getVisibility());
    }

    @Test
    public void followAndAboutMeShowTheSignedInUsersFeeds() {
        // Follow and about me only request data once VCApplication holds a user; user 7 comes from
        // the server's users table.
        signIn();
        Main_Home_Activity activity = open();
        Fragment follow = tab(activity, Fragment_Home_Follow.class);
        waitFor(() -> count(follow) == 10);
        assertEquals("雨夜来客", title(follow, 0));
        // About me is the third tab, index 2; selectTab selects it and idles the main looper
        // before looking the fragment up.
        Fragment aboutMe = selectTab(activity, 2, Fragment_Home_AboutMy.class);
        waitFor(() -> count(aboutMe) == 10);
        assertEquals("我的12", title(aboutMe, 0));
        // 未登录：不请求，显示空图
        VCApplication.getInstance().setUserEntity(null);
        // No waitFor here: without a user no request is made, so the empty image must already show
        // when the activity opens.
        Fragment signedOut = tab(open(), Fragment_Home_Follow.class);
        assertEquals(View.VISIBLE, empty(signedOut).getVisibility());
        assertEquals(View.GONE, list(signedOut).getVisibility());
    }

    @Test
    public void pullToRefreshReturnsToPageOneAndLoadMoreAppendsTheNextPage() {
        signIn();
        Main_Home_Activity activity = open();
        // 发现共 22 条，关注与关于我各 11 条，每页 10 条
        pageThrough(tab(activity, Fragment_Home_Find.class), 20);
        pageThrough(tab(activity, Fragment_Home_Follow.class), 11);
        pageThrough(selectTab(activity, 2, Fragment_Home_AboutMy.class), 11);
    }

    @Test
    public void findKeepsItsPagesWhenAnotherTabWasShown() {
        Main_Home_Activity activity = open();
        Fragment find = tab(activity, Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        ((SmartRefreshLayout) find.getView().findViewById(R.id.smart_fragHomepage)).autoLoadMore();
        waitFor(() -> count(find) == 20);
        // 依次点到关于我，再回到发现
        selectTab(activity, 1, Fragment_Home_Follow.class);
        selectTab(activity, 2, Fragment_Home_AboutMy.class);
        selectTab(activity, 0, Fragment_Home_Find.class);
        // 回来后再加载一页：只多出第 3 页的 2 条，没有重复的第 2 页
        ((SmartRefreshLayout) find.getView().findViewById(R.id.smart_fragHomepage)).autoLoadMore();
        // Waiting for more than 20 and then asserting exactly 22 catches a repeated page 2, which
        // would give 30.
        waitFor(() -> count(find) > 20);
        assertEquals(22, count(find));
    }

    @Test
    public void aReturnOrAFeedEventReloadsFromPageOneWithoutRepeatingRows() {
        signIn();
        // The controller is kept so the activity can be paused and resumed, as when coming back
        // from another screen.
        ActivityController<Main_Home_Activity> controller = Robolectric.buildActivity(Main_Home_Activity.class).setup();
        Fragment find = tab(controller.get(), Fragment_Home_Find.class);
        Fragment follow = tab(controller.get(), Fragment_Home_Follow.class);
        Fragment aboutMe = selectTab(controller.get(), 2, Fragment_Home_AboutMy.class);
        // loadMore waits for each first page before asking for the next, so the totals reach 20,
        // 11 and 11.
        loadMore(find, follow, aboutMe);
        waitFor(() -> count(find) == 20 && count(follow) == 11 && count(aboutMe) == 11);
        // 从别的页面回来：关注与关于我从第 1 页重新取
        controller.pause().resume();
        // Follow and about me dropping from 11 to 10 shows that page 1 replaced the list rather
        // than being appended; find is not checked here.
        waitFor(() -> count(follow) == 10 && count(aboutMe) == 10);
        loadMore(follow, aboutMe);
        // Reaching exactly 11 again shows the page counter went back to 1 as well, so the next
        // load-more asks for page 2.
        waitFor(() -> count(follow) == 11 && count(aboutMe) == 11);
        // 动态有变：三页都从第 1 页重新取
        EventBus.getDefault().post(new Event_Find());
        // All three return to 10: find drops from 20, the other two from 11.
        waitFor(() -> count(find) == 10 && count(follow) == 10 && count(aboutMe) == 10);
    }

    @Test
    public void aLikeAnsweredAfterARefreshDoesNotCrash() {
        signIn();
        Main_Home_Activity activity = open();
        // Position 15 lies on find's second page, and position 10 is the only second-page row of
        // follow and about me, so each liked row is gone once the refresh lands.
        likeWhileRefreshing(tab(activity, Fragment_Home_Find.class), 15);
        likeWhileRefreshing(tab(activity, Fragment_Home_Follow.class), 10);
        likeWhileRefreshing(selectTab(activity, 2, Fragment_Home_AboutMy.class), 10);
        // Each of the three likes is still stored even though its row had left the list when the
        // reply came.
        assertEquals(3, server.table("findLikes").size());
    }

    @Test
    public void likingAnEventCardWithoutAnEventIdSendsNothing() {
        signIn();
        // Event cards with no event id are put at the front of findData for users 7 and 8, and row
        // 0 of each feed is then liked.
        for (long user : new long[]{7, 8}) {
            JSONObject card = JSON.parseObject("{\"dataType\":1,\"eventName\":\"无事件\",\"likeNum\":0,\"vcIsDelete\":0}");
            card.put("userId", user);
            server.table("findData").add(0, card);
        }
        Main_Home_Activity activity = open();
        for (Fragment feed : new Fragment[]{tab(activity, Fragment_Home_Find.class), tab(activity, Fragment_Home_Follow.class), selectTab(activity, 2, Fragment_Home_AboutMy.class)}) {
            waitFor(() -> count(feed) == 10);
            like(feed, 0).performClick();
        }
        // Idling runs whatever the clicks queued before the likes table is checked to be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.table("findLikes").isEmpty());
    }

    @Test
    public void bannerTapOpensTheWebPageOrTheScreenBehindTheGates() {
        Main_Home_Activity activity = open();
        XBanner banner = tab(activity, Fragment_Home_Find.class).getView().findViewById(R.id.xBanner_fragHomepage);
        waitFor(() -> banner.getRealCount() == 2);
        // Banner 0 opens Act_WebView and passes its link in the url extra.
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("url"));
        // {"bannerType":"MALL"}：未登录先登录（loginType 11），没有绑定名字先绑定，之后进商城
        banner.getChildAt(1).performClick();
        // With no user, the mall banner starts login for a result.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Act_Union_Login.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(11, carried(login.intent).getLoginType());
        // User 9 is built from JSON holding only a userId, so the binding screen opens instead of
        // the mall.
        VCApplication.getInstance().setUserEntity(JSON.parseObject("{\"userId\":9}", Entity_User.class));
        banner.getChildAt(1).performClick();
        assertEquals(Act_Guide_UnionBinding.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // User 7 from the server data passes both gates, and the mall opens.
        signIn();
        banner.getChildAt(1).performClick();
        assertEquals(Act_Shop_Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventCardNeedsOwnVcAndOpensOnlyAfterItsEarlierEvent() {
        signIn();
        // The controller is kept because the step after saveOwnVc needs a pause and resume.
        ActivityController<Main_Home_Activity> controller = Robolectric.buildActivity(Main_Home_Activity.class).setup();
        Main_Home_Activity activity = controller.get();
        Fragment find = tab(activity, Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        // 没有自己的 VC：提示去创建
        row(find, 0).performClick();
        // The left button of the prompt leads to Act_Modelling_Novice.
        clickDialog(R.id.tv_confirm_left);
        assertEquals(Act_Modelling_Novice.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Role 99 is saved as the selected role, and the pause and resume lets the tab act on it
        // when the card is tapped again.
        saveOwnVc();
        controller.pause().resume();
        // 《雨夜来客》的前置事件《初见》还没读：提示，右键打开前置事件
        row(find, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该事件尚未解锁，请先阅读前置事件《初见》", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_content)).getText().toString());
        // The right button opens the earlier event, id 11.
        clickDialog(R.id.tv_confirm_right);
        assertEquals(11L, (long) carried(nextStarted(activity)).getEntityList().getAvatarEventEntityId());
        // 从卡片进入《初见》后，《雨夜来客》直接打开
        row(find, 6).performClick();
        assertEquals(11L, (long) carried(nextStarted(activity)).getEntityList().getAvatarEventEntityId());
        row(find, 0).performClick();
        Intent event = nextStarted(activity);
        assertEquals(Act_Unity_Event.class.getName(), event.getComponent().getClassName());
        assertEquals(12L, (long) carried(event).getEntityList().getAvatarEventEntityId());
        // The event opens with the saved role 99, not with a role taken from the card.
        assertEquals(99L, carried(event).getAddRole().getAvatarRoleId());
    }

    @Test
    public void videoRoleWorldAndRecordCardsOpenTheirScreens() {
        signIn();
        saveOwnVc();
        Main_Home_Activity activity = open();
        Fragment find = tab(activity, Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        // Row 1 is a video card; its event id 2 is passed on to Act_PlayVideo.
        row(find, 1).performClick();
        Intent video = nextStarted(activity);
        assertEquals(Act_PlayVideo.class.getName(), video.getComponent().getClassName());
        assertEquals(2, carried(video).getEventId());
        // 角色：首次授权，同意后广播检查资源，再打开 AI 页
        row(find, 2).performClick();
        clickDialog(R.id.tv_confirm_right);
        Intent ai = nextStarted(activity);
        assertEquals(Act_Unity_AI.class.getName(), ai.getComponent().getClassName());
        assertEquals(22, carried(ai).getAddRole().getAvatarRoleId());
        // The resource check is the first broadcast of the test; its action and the task_type
        // inside the ExtraParameter JSON are asserted as sent.
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("download.action", check.getAction());
        assertEquals(6499, JSON.parseObject(check.getStringExtra("ExtraParameter")).getIntValue("task_type"));
        row(find, 3).performClick();
        Intent world = nextStarted(activity);
        assertEquals(Act_Sub_WorldDetails.class.getName(), world.getComponent().getClassName());
        assertEquals("旧城", carried(world).getTemp_SubWorld().getWorldName());
        // 自拍类型 1 的图片取卡片截图
        row(find, 4).performClick();
        Intent record = nextStarted(activity);
        assertEquals(Act_PlayImge.class.getName(), record.getComponent().getClassName());
        assertEquals("shot51", carried(record).getAvatarSelfieDetailResponse().getSelfieUrl());
        // Row 5 is a card whose story is deleted; the toast is awaited because it may follow a
        // reply.
        row(find, 5).performClick();
        waitFor(() -> "该故事已删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeIsStoredAndTheCardShowsOneMore() {
        signIn();
        saveOwnVc();
        Fragment find = tab(open(), Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        // 事件、短视频、角色、自拍记录各赞一次
        int[] positions = {0, 1, 2, 4};
        // Like counts before each click, in the order of positions; each must rise by exactly one,
        // for example position 1 from 5 to 6.
        int[] before = {3, 5, 1, 2};
        for (int i = 0; i < positions.length; i++) {
            int position = positions[i];
            String expected = String.valueOf(before[i] + 1);
            row(find, position).findViewById(R.id.tv_find_like).performClick();
            waitFor(() -> expected.equals(like(find, position).getText().toString()));
            assertTrue(like(find, position).isSelected());
        }
        // One stored like per click, four in all.
        assertEquals(4, server.table("findLikes").size());
        // Record 1 in findData holds 4 likes afterwards, position 0's count of 3 plus one.
        assertEquals(4, server.find("findData", "avatarFindDataId", 1).getIntValue("likeNum"));
        // 提到角色 22 的世界卡片不跟着加赞
        assertEquals(0, server.find("findData", "avatarFindDataId", 4).getIntValue("likeNum"));
    }

    /**
     * Like counter of a row, scrolled into view through row.
     */
    static TextView like(Fragment fragment, int position) {
        return row(fragment, position).findViewById(R.id.tv_find_like);
    }

    /**
     * Stores role 99 as the selected role in SharedPreferences; event and role cards check for an
     * own role before opening.
     */
    static void saveOwnVc() {
        Entity_AddRole role = new Entity_AddRole();
        role.setAvatarRoleId(99);
        SharedPreferenceUtil.saveSelectedAddRole(role);
    }

    /**
     * Polls until the latest dialog exists and is showing, then clicks the view with the given id
     * inside it.
     */
    static void clickDialog(int buttonId) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /**
     * Peeks first so the wait does not use up the intent, then takes it off the queue, so each
     * call returns the next started intent in order.
     */
    static Intent nextStarted(Main_Home_Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the BaseIntent_CarryData that IntentData stores under INTENT_MODEL.
     */
    static BaseIntent_CarryData carried(Intent intent) {
        return intent.getParcelableExtra(IntentData.INTENT_MODEL);
    }

    /**
     * Each fragment must show its first 10 rows before autoLoadMore is called, so the call asks
     * for page 2 rather than racing page 1.
     */
    private static void loadMore(Fragment... fragments) {
        for (Fragment fragment : fragments) {
            waitFor(() -> count(fragment) == 10);
            ((SmartRefreshLayout) fragment.getView().findViewById(R.id.smart_fragHomepage)).autoLoadMore();
        }
    }

    /** 第二页已显示时下拉刷新，刷新回应之前点赞第 position 行 */
    private static void likeWhileRefreshing(Fragment fragment, int position) {
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smart_fragHomepage);
        loadMore(fragment);
        waitFor(() -> count(fragment) > 10);
        // The like view is taken before refreshing, so the click lands on a row whose data the
        // coming refresh replaces.
        View like = row(fragment, position).findViewById(R.id.tv_find_like);
        refresh.autoRefresh();
        // The click happens while the refresh is in flight, so its reply can arrive after the list
        // has already changed.
        like.performClick();
        waitFor(() -> !refresh.isRefreshing());
        // 再刷新一次：它的回应排在点赞的回应之后
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // After the second refresh only page 1 remains.
        assertEquals(10, count(fragment));
    }

    /**
     * twoPages is the count expected after one load-more: 20 for a feed of 22, and 11 for a feed
     * of 11.
     */
    private static void pageThrough(Fragment fragment, int twoPages) {
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smart_fragHomepage);
        waitFor(() -> count(fragment) == 10);
        refresh.autoLoadMore();
        waitFor(() -> count(fragment) == twoPages);
        refresh.autoRefresh();
        waitFor(() -> count(fragment) == 10);
    }

    static Main_Home_Activity open() {
        // Builds a new home activity on each call and drives it through setup (create, start,
        // resume).
        return Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
    }

    void signIn() {
        // Copies user 7 from the server's users table into VCApplication by round-tripping its
        // JSON into Entity_User.
        VCApplication.getInstance().setUserEntity(JSON.parseObject(server.find("users", "userId", 7).toJSONString(), Entity_User.class));
    }

    static <T extends Fragment> T tab(Main_Home_Activity activity, Class<T> type) {
        // Returns the first fragment of the class among those the activity's fragment manager
        // holds, and otherwise fails naming the class.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    static <T extends Fragment> T selectTab(Main_Home_Activity activity, int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(index).select();
        // Idling runs the work the selection queued before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(activity, type);
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.home_rec_find_List);
    }

    static View empty(Fragment fragment) {
        return fragment.getView().findViewById(R.id.img_modelling_home_friend_empty);
    }

    static int count(Fragment fragment) {
        // Counts adapter items, not laid-out children, so rows off screen count too.
        return list(fragment).getAdapter().getItemCount();
    }

    /** 列表第 position 张卡片（先滚到它） */
    static View row(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        list.scrollToPosition(position);
        // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(Fragment fragment, int position) {
        // Title text of the card at the position, scrolled into view through row.
        return ((TextView) row(fragment, position).findViewById(R.id.tv_find_title)).getText().toString();
    }
}
