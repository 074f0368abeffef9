package com.dramevik.app.ui.live.fragment.homefind;

import static com.dramevik.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.server.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 启动页的三个动态标签页：发现、关注、关于我 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server("feed.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void findTabShowsTheBannersAndTheFirstPage() throws Exception {
        Fragment find = tab(open(), Fragment_Home_Find.class);
        waitFor(() -> count(find) == 10);
        XBanner banner = find.getView().findViewById(R.id.xBanner_fragHomepage);
        waitFor(() -> banner.getRealCount() == 2);
        assertEquals("雨夜来客", title(find, 0));
        assertEquals(View.GONE, empty(find).getVisibility());
        // 没有动态时显示空图
        server.stop();
        server = TestSupport.server("base.json");
        Fragment none = tab(open(), Fragment_Home_Find.class);
        waitFor(() -> empty(none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(none).getVisibility());
    }

    @Test
    public void followAndAboutMeShowTheSignedInUsersFeeds() {
        signIn();
        Main_Home_Activity activity = open();
        Fragment follow = tab(activity, Fragment_Home_Follow.class);
        waitFor(() -> count(follow) == 10);
        assertEquals("雨夜来客", title(follow, 0));
        Fragment aboutMe = selectTab(activity, 2, Fragment_Home_AboutMy.class);
        waitFor(() -> count(aboutMe) == 10);
        assertEquals("我的12", title(aboutMe, 0));
        // 未登录：不请求，显示空图
        VCApplication.getInstance().setUserEntity(null);
        Fragment signedOut = tab(open(), Fragment_Home_Follow.class);
        assertEquals(View.VISIBLE, empty(signedOut).getVisibility());
        assertEquals(View.GONE, list(signedOut).getVisibility());
    }

    static Main_Home_Activity open() {
        return Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
    }

    void signIn() {
        VCApplication.getInstance().setUserEntity(JSON.parseObject(server.find("users", "userId", 7).toJSONString(), Entity_User.class));
    }

    static <T extends Fragment> T tab(Main_Home_Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    static <T extends Fragment> T selectTab(Main_Home_Activity activity, int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tab_home)).getTabAt(index).select();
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
        return list(fragment).getAdapter().getItemCount();
    }

    /** 列表第 position 张卡片（先滚到它） */
    static View row(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(Fragment fragment, int position) {
        return ((TextView) row(fragment, position).findViewById(R.id.tv_find_title)).getText().toString();
    }
}
