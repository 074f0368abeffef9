/*
 * Hosts three list pages in a swipeable ViewPager with tabs, and sends one search bar to a
 * different screen depending on which page is showing. Base_Activity drives the setup hooks:
 * getCurrentIntent reads launch flags, initView builds the pager through initFragment, and
 * initData then picks the starting page from those flags. onPageSelected keeps
 * fragmentFocusPosition in step with the visible page, and both the search hint and onClick read
 * that field. A result code from a launched screen asks the third page to reload, and a touch
 * outside a focused EditText closes the soft keyboard.
 */
package com.dramevik.app.imrevision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.imrevision.fragment.Fragment_Friends_My_Follow;
import com.dramevik.app.imrevision.fragment.Fragment_Friends_My_Fons;
import com.dramevik.app.imrevision.fragment.Fragment_Friends_My_Legion;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.modelling.activity.Act_Legion_SubWorld_Search;
import com.dramevik.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.dramevik.app.utils.IntentData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 好友列表
 *
 */

public class Act_Personal_Friends_List extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_friends_goBack;
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    /**
     * Filled once by initFragment in page order, and the adapter holds this same list, so indexes
     * 0, 1 and 2 are both the pager positions and the tab order.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private  Dialog_Ran_King_RoleList dialog_Ran_King_RoleList;
    private AppCompatTextView tv_friends_searchView;

    /**
     * Launch flags read from the intent extras, each 0 when its extra is absent. Only fons and
     * look are read later, in initData.
     */
    private int legion, fons,look,liveRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_good_friends;
    }

    @Override
    protected void getCurrentIntent() {
        legion = getIntent().getIntExtra("LEGION", 0);
        fons = getIntent().getIntExtra("FONS", 0);
        look = getIntent().getIntExtra("LOOK", 0);
        liveRoom = getIntent().getIntExtra("liveRoom",0);
    }

    @Override
    protected void initView() {
        img_friends_goBack = (AppCompatImageView) findViewById(R.id.img_friends_goBack);
        friends_tabLayout = (TabLayout)findViewById(R.id.friends_tabLayout);
        friends_viewPager = (ViewPager)findViewById(R.id.friends_viewPager);
        tv_friends_searchView = (AppCompatTextView)findViewById(R.id.tv_friends_searchView);

        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Index 2 is the page whose search opens the sub-world search screen, while every
            // other index opens the add-friends screen, so the hint is switched here to match what
            // onClick will do.
            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment "+position);
                // Kept as a field because onClick has no other way to learn which page is visible.
                fragmentFocusPosition = position;
                if (fragmentFocusPosition ==2){
                    tv_friends_searchView.setText("输入群聊名称");
                }else {
                    tv_friends_searchView.setText("输入用户名称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initFragment();
    }

    @Override
    protected void initData() {

        // Runs after initView, so the adapter is already set. The checks run in order: if fons is
        // 4444 and look is 5555, the pager moves to 1 and then back to 0, so look wins.
        if (fons == 4444){
            friends_viewPager.setCurrentItem(1);
        }

        if (look ==5555){
            friends_viewPager.setCurrentItem(0);
        }
    }

    private Fragment_Friends_My_Fons fondFrag;
    private Fragment_Friends_My_Legion legionFrag;
    private Fragment_Friends_My_Follow lookFrag;
    /**
     * Titles returned by getPageTitle by index, so their order must match the order in which
     * initFragment adds the fragments.
     */
    private final String[] strings = new String[]{"我的关注", "我的粉丝", "我的群聊"};
    private int fragmentFocusPosition = 0;
    private void initFragment() {
        // Page 0 is shown first without onPageSelected firing, so the field and the hint are set
        // here by hand to match it.
        fragmentFocusPosition = 0;
        tv_friends_searchView.setText("输入用户名称");
        lookFrag = new Fragment_Friends_My_Follow();
        fragmentList.add(lookFrag);
        fondFrag = new Fragment_Friends_My_Fons();
        fragmentList.add(fondFrag);
        legionFrag = new Fragment_Friends_My_Legion();
        fragmentList.add(legionFrag);

        // The adapter gets this activity's own list, so the three instances created above are the
        // exact pages shown.
        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        // Tab selection needs no handling of its own, because setupWithViewPager below turns tab
        // taps into page changes that the page listener already sees.
        friends_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Must come after setAdapter, because the tabs are built from the adapter's count and page
        // titles, which gives three tabs.
        friends_tabLayout.setupWithViewPager(friends_viewPager);
    }

    @Override
    protected void initListener() {
        img_friends_goBack.setOnClickListener(this);
        tv_friends_searchView.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the two fields given this listener in
        // initListener.
        if (view == img_friends_goBack) {
            finish();
        } else if (view == tv_friends_searchView) {
            if (fragmentFocusPosition ==2){
                IntentData.startNewActivity(getContext(), Act_Legion_SubWorld_Search.class,new BaseIntent_CarryData());
            }else {
                startActivity(new Intent(Act_Personal_Friends_List.this, Act_Add_Friends.class));
            }
        }
    }

    /**
     * Serves the fixed fragment instances from the shared list instead of creating fragments on
     * demand. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // A null or empty list gives null here and a count of 0 below, so the pager shows no
            // pages instead of reading past the list.
            return fragments != null && fragments.size() > 0 ? fragments.get(position): null;
        }

        @Override
        public int getCount() {
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * The body is empty, so the superclass step that runs when a page leaves the pager's range
         * is never taken.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * The body is empty, so pager state handed back after recreation is not applied.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //3499 是刷新我的群聊列表
        if (resultCode == 3499){
            // Only legionFrag, the third page, is told to reload, and requestCode is not checked,
            // so any launched screen returning 3499 triggers it.
            if (legionFrag!=null){
                legionFrag.refreshMyLegion();
            }
        }
    }

    //------解决edittext外部点击失去焦点和隐藏键盘-----
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tested only on ACTION_DOWN, so each tap is checked once. The event still goes to super
        // in every case, so the touched view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in the window. For example, a field at (100, 200) sized 300 by 50 spans x 100 to 400
     * and y 200 to 250: a touch at (50, 220) gives true and one at (150, 220) gives false. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,  InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //---------------------------------------
}
