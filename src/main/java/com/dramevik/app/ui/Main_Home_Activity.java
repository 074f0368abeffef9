/*
 * 启动页：底部三个动态标签页，外加首版中无人打开的页面各一个按钮。
 */
package com.dramevik.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramevik.app.R;
import com.dramevik.app.imrevision.activity.Act_Personal_Friends_List;
import com.dramevik.app.imrevision.activity.Act_Play_Assistant;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.live.fragment.homefind.Fragment_Home_AboutMy;
import com.dramevik.app.ui.live.fragment.homefind.Fragment_Home_Find;
import com.dramevik.app.ui.live.fragment.homefind.Fragment_Home_Follow;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Home_Guide;
import com.dramevik.app.ui.unity.chat.ChatActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Launch screen assembled in initView. It adds one button per screen class to a container, then
 * binds a ViewPager of three feed fragments to a TabLayout. The fragments are created once into an
 * array that the adapter reuses, and the titles come from a string array in the same order. The
 * other lifecycle hooks from Base_Activity are empty.
 */
public class Main_Home_Activity extends Base_Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_home;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        // Buttons are appended in call order, so the order of these calls is the on-screen order.
        LinearLayout ll_home_buttons = findViewById(R.id.ll_home_buttons);
        addScreenButton(ll_home_buttons, R.string.friends_list, Act_Personal_Friends_List.class);
        addScreenButton(ll_home_buttons, R.string.play_assistant, Act_Play_Assistant.class);
        addScreenButton(ll_home_buttons, R.string.chat_home_button, ChatActivity.class);
        addScreenButton(ll_home_buttons, R.string.modelling_home_guide, Act_Modelling_Home_Guide.class);

        // 动态的三个标签页：发现、关注、关于我
        final Fragment[] fragments = {new Fragment_Home_Find(), new Fragment_Home_Follow(), new Fragment_Home_AboutMy()};
        // Titles are indexed by the same position as fragments, so this array needs at least three
        // entries or getPageTitle fails.
        final String[] titles = getResources().getStringArray(R.array.home_find_tabs);
        ViewPager vp_home = findViewById(R.id.vp_home);
        // 三个标签页都留着，回到发现时不重建视图、不再追加当前页
        vp_home.setOffscreenPageLimit(2);
        // Anonymous adapter over the two arrays; getCount uses fragments.length, so adding a tab
        // means extending both arrays together.
        vp_home.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instance for the position instead of creating a new
                // fragment.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_home)).setupWithViewPager(vp_home);
    }

    // 无人打开的页面：每个一个按钮
    private void addScreenButton(LinearLayout parent, int textId, final Class<?> screen) {
        // Created with the activity as context; the text comes from a string resource id.
        Button button = new Button(this);
        button.setText(textId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the captured class; the intent carries no extras, so the plain screens show
                // their name only.
                startActivity(new Intent(Main_Home_Activity.this, screen));
            }
        });
        parent.addView(button);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResumeData() {
    }
}
