/*
 * One walk through the friends list screen. The home button labelled 好友列表 must start
 * Act_Personal_Friends_List, and the FONS and LOOK extras pick the first page. Choosing a tab
 * swaps the search hint and the screen the search box opens. Result code 3499 from a child screen
 * must log a group refresh, and the back image finishes the screen.
 */
package com.dramevik.app.imrevision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dramevik.app.R;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.modelling.activity.Act_Legion_SubWorld_Search;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Act_Personal_Friends_ListTest {

    @Test
    public void tabsPickTheSearchAndTheGroupTabRefreshes() {
        // 启动页的按钮打开好友列表
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
        // Each child of this row is cast to TextView, so a child of another type would fail the
        // test; every child whose text matches is clicked.
        android.view.ViewGroup buttons = home.findViewById(R.id.ll_home_buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if ("好友列表".equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        assertEquals(Act_Personal_Friends_List.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // FONS 4444 alone must open page 1; with LOOK 5555 as well, page 0.
        Intent fons = new Intent().putExtra("FONS", 4444);
        Act_Personal_Friends_List activity = Robolectric.buildActivity(Act_Personal_Friends_List.class, fons).setup().get();
        ViewPager pager = activity.findViewById(R.id.friends_viewPager);
        TabLayout tabs = activity.findViewById(R.id.friends_tabLayout);
        TextView search = activity.findViewById(R.id.tv_friends_searchView);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的群聊", tabs.getTabAt(2).getText().toString());
        assertEquals("输入用户名称", search.getText().toString());
        Intent both = new Intent().putExtra("FONS", 4444).putExtra("LOOK", 5555);
        assertEquals(0, ((ViewPager) Robolectric.buildActivity(Act_Personal_Friends_List.class, both).setup().get()
                .findViewById(R.id.friends_viewPager)).getCurrentItem());

        // Tab 2 must set the group hint and send the search click to Act_Legion_SubWorld_Search;
        // tab 0 restores the user hint and opens Act_Add_Friends.
        tabs.getTabAt(2).select();
        assertEquals("输入群聊名称", search.getText().toString());
        search.performClick();
        assertEquals(Act_Legion_SubWorld_Search.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tabs.getTabAt(0).select();
        assertEquals("输入用户名称", search.getText().toString());
        search.performClick();
        assertEquals(Act_Add_Friends.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 群聊页打开的页面以 3499 返回：刷新我的群聊
        ShadowLog.clear();
        // The intent is started with request code 1 first so that receiveResult can match it and
        // deliver result 3499 to onActivityResult; the log was cleared just before, so only this
        // result can produce the line.
        Intent fromGroupTab = new Intent(activity, Act_Legion_SubWorld_Search.class);
        activity.startActivityForResult(fromGroupTab, 1);
        shadowOf(activity).receiveResult(fromGroupTab, 3499, null);
        assertTrue(ShadowLog.getLogsForTag(LogManager.class.getName()).stream().anyMatch(l -> l.msg.equals("刷新我的群聊")));

        activity.findViewById(R.id.img_friends_goBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
