/*
 * Home screen that sends taps and banner selections to other screens, and starts or stops the
 * banner's auto-play and the data requests as the screen's lifecycle moves. The activity is the
 * one click listener for every view wired in initListener. A banner click either opens its link in
 * a web view or reads the link as JSON and picks a destination by bannerType. Picking a sub-world
 * item forwards that world's id and name, together with addRole, to the sub-world details screen.
 * onStart starts the requests, onResumeData starts auto-play and sets whether the drawing hint
 * shows, onStop pauses auto-play, and onDestroy releases the dialog, the EventBus registration and
 * the receiver.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.datamodel.AvatarWorldBaseResponse;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.datamodel.Entity_Sub_World;
import com.dramevik.app.datamodel.Entity_Subject;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Act_Vip_Recharge;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.activity.Act_Subject_Details;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.luckdraw.activity.Act_LuckDraw;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_PassEvent;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_SubWorld;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Home_Guidance;
import com.dramevik.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.OnLoadMoreListener;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.utils.DisplayUtil;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.dramevik.app.utils.Unified_WebView_Util;
import com.stx.xhb.xbanner.XBanner;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that initListener can pass the activity itself to every
 * clickable view; it also implements the page-change and two animator listener interfaces.
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {

    private ConstraintLayout con_advertisement_bg, home_cl_into_subWorld;

    private LinearLayout rl_modelling_home_uploaded, img_modelling_home_unread_icon, ll_home_modelling_fans, ll_home_modelling_Popularity, ll_home_modelling_friends;

    private XBanner xBanner_fragHomepage;

    private RecyclerView rec_home_visitor_list;

    private Adapter_Modelling_Home_SubWorld adapterModellingHomeSubWorld;

    private Adapter_Modelling_Home_PassEvent adapterModellingHomePassEvent;
    private AppCompatImageView img_modelling_home_back, img_roleHome_pair, img_roleHome_party, img_roleHome_Share, img_add_quantity, img_quantity_explain;
    private AppCompatImageView homepage_headImg_pendan, img_modelling_click_friends, img_roleHome_Word, img_home_switch_vc;

    private AppCompatTextView tv_home_tooClick, home_tv_passiveContent, tv_my_VcHome_Ai, tv_onclick_img;
    private AppCompatImageView modelling_home_imgCover, modelling_home_Shop, modelling_ai, home_img_update_drawing;

    /**
     * Read by the banner click handler by position, so its order must match the items the banner
     * shows; clicks do nothing while it is null or empty, or when the position is past its end.
     */
    private List<Entity_Mall_Banner> bannerList;

    /**
     * Kept so onDestroy can dismiss the guidance dialog; null means there is nothing to dismiss.
     */
    private Dialog_Modelling_Home_Guidance dialogModellingHomeGuidance = null;

    /**
     * Whatever this holds at the moment a sub-world item is picked is copied into the intent data
     * for the details screen.
     */
    private Entity_AddRole addRole;

    /**
     * Starts at 1 and grows by one each time the visitor list reports load-more; in this file
     * nothing reads it.
     */
    private int pageNum = 1;

    /**
     * Public so it can be assigned from outside; onDestroy unregisters it only when it is
     * non-null.
     */
    public BroadcastReceiver MyReceiver;


    @Override
    protected void initListener() {
        // All of these views share this activity as their listener, so one onClick receives every
        // tap listed here.
        img_modelling_home_back.setOnClickListener(this);
        tv_my_VcHome_Ai.setOnClickListener(this);
        img_roleHome_Word.setOnClickListener(this);

        img_modelling_click_friends.setOnClickListener(this);
        rl_modelling_home_uploaded.setOnClickListener(this);

        img_modelling_home_unread_icon.setOnClickListener(this);
        img_roleHome_party.setOnClickListener(this);

        ll_home_modelling_fans.setOnClickListener(this);
        ll_home_modelling_Popularity.setOnClickListener(this);
        ll_home_modelling_friends.setOnClickListener(this);
        modelling_home_Shop.setOnClickListener(this);
        img_roleHome_pair.setOnClickListener(this);
        home_cl_into_subWorld.setOnClickListener(this);
        home_img_update_drawing.setOnClickListener(this);
        con_advertisement_bg.setOnClickListener(this);
        img_home_switch_vc.setOnClickListener(this);

        modelling_home_imgCover.setOnClickListener(this);
        tv_onclick_img.setOnClickListener(this);
        img_add_quantity.setOnClickListener(this);
        img_quantity_explain.setOnClickListener(this);

        homepage_headImg_pendan.setOnClickListener(this);
        tv_home_tooClick.setOnClickListener(this);
        home_tv_passiveContent.setOnClickListener(this);
        modelling_ai.setOnClickListener(this);
        img_roleHome_Share.setOnClickListener(this);

        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            try {
                // Checking the position against the list size stops an IndexOutOfBoundsException
                // when the banner and the list disagree.
                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                    Entity_Mall_Banner entityYoungGodMallBanner = bannerList.get(position);
                    if (entityYoungGodMallBanner != null) {
                        // A link that passes isLegalLink opens in the web view with an empty
                        // title; any other link goes to the JSON routing below.
                        if (StringUtil.isLegalLink(entityYoungGodMallBanner.getLinkUrl())) {
                            //网络地址处理
                            Unified_WebView_Util util = new Unified_WebView_Util(this);
                            util.loadWapUrlNoTitle("", entityYoungGodMallBanner.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + entityYoungGodMallBanner.getLinkUrl());
                            // 非网址时按 JSON 解析 bannerType / bannerId 跳转
                            if (StringUtil.isNotBlank(entityYoungGodMallBanner.getLinkUrl())
                                    && StringUtil.judgeJsonFormat(entityYoungGodMallBanner.getLinkUrl()) == 1) {
                                // Only runs when the link is non-blank and judgeJsonFormat returns
                                // 1, so plain text that is not a link is ignored.
                                JSONObject jsonobject = JSONObject.parseObject(entityYoungGodMallBanner.getLinkUrl());
                                String bannerType = null;
                                long bannerId = 0;
                                if (jsonobject.containsKey("bannerType")) {
                                    bannerType = jsonobject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);
                                } else {
                                    // With no bannerType key the click does nothing, because every
                                    // route below depends on the type.
                                    return;
                                }
                                if (jsonobject.containsKey("bannerId")) {
                                    // The id is read as a string and then parsed, so a non-numeric
                                    // value throws NumberFormatException, which the outer catch
                                    // absorbs. With no bannerId key the id stays 0. For example,
                                    // {"bannerType":"SUBJECT","bannerId":"42"} opens subject
                                    // details for subject 42.
                                    bannerId = Long.parseLong(jsonobject.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }

                                // Types are compared with equals, so case matters. A type that
                                // matches no branch, such as "subject", opens nothing.
                                if (bannerType.equals("SUBJECT")) {
                                    // 跳到创作主题
                                    Entity_Subject entitySubject = new Entity_Subject();
                                    entitySubject.setSubjectId(bannerId);
                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                    baseIntentCarryData.setEntity_subject(entitySubject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntentCarryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                    baseIntentCarryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntentCarryData);
                                } else if (bannerType.equals("POINTSMALL")) {
                                    // 积分商城
                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                    // The current user is attached only when the application holds
                                    // one; otherwise the points screen opens with empty intent
                                    // data.
                                    Entity_User user = VCApplication.getInstance()
                                            .getUserEntity();
                                    if (user != null) {
                                        baseIntentCarryData.setEntityUser(user);
                                    }
                                    IntentData.startNewActivity(this, Act_Integral_Home.class, baseIntentCarryData);

                                } else if (bannerType.equals("DRAW")) {
                                    // 抽奖
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        //判断是否登录过
                                        IntentData.startNewActivity(this, Act_LuckDraw.class, new BaseIntent_CarryData());
                                    } else {
                                        // A user who is not logged in is sent to login instead,
                                        // launched for result with request code 1010 and login
                                        // type 11. The SHOPPING branch uses the same pair.
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntentCarryData, 1010);
                                    }

                                } else if (bannerType.equals("SHOPPING")) {
                                    // 商城
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        //判断是否登录过
                                        IntentData.startNewActivityForResult(this, Act_Modelling_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("POWER")) {
                                    Intent intent = new Intent(this, Main_Home_Activity.class);
                                    // Main_Home_Activity is started with the extra
                                    // Search_Pia_Status set to 1001.
                                    intent.putExtra("Search_Pia_Status", 1001);
                                    startActivity(intent);
                                } else if (bannerType.equals("VipRecharge")) {
                                    // VIP会员
                                    IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure during routing, including a JSON parse error or a bad id, is only
                // printed, and the tap has no effect.
                e.printStackTrace();
            }
        });

        adapterModellingHomeSubWorld.setSelectedListener(new Adapter_Modelling_Home_SubWorld.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, int status) {
                // The adapter must pass an AvatarWorldBaseResponse here, because any other type
                // makes this cast throw a ClassCastException inside the listener.
                AvatarWorldBaseResponse avatarWorldBaseResponse = (AvatarWorldBaseResponse) obj;
                if (avatarWorldBaseResponse != null) {
                    // Only the world id and the world name are copied into the new
                    // Entity_Sub_World that the details screen receives.
                    Entity_Sub_World entitySubWorld = new Entity_Sub_World();
                    entitySubWorld.setAvatarWorldId(avatarWorldBaseResponse.getAvatarWorldId());
                    entitySubWorld.setWorldName(avatarWorldBaseResponse.getWorldName());
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    baseIntentCarryData.setTemp_SubWorld(entitySubWorld);
                    IntentData.startNewActivity(Act_Modelling_Home.this, Act_Sub_WorldDetails.class, baseIntentCarryData);
                }
                // Always returns false, whether or not a screen was started.
                return false;
            }
        });

        // 访客头像之间重叠显示
        rec_home_visitor_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first gets a negative left offset of 10 dp, converted by
                // DisplayUtil.dip2px, so each avatar slides under the one before it and the row
                // overlaps.
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = DisplayUtil.dip2px(Act_Modelling_Home.this, -10.0F);
                }
            }
        });

        rec_home_visitor_list.setOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the counter changes here; no request is started from this callback.
                pageNum++;
            }
        });

        adapterModellingHomePassEvent.setSelectedListener(new Adapter_Modelling_Home_PassEvent.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean status, int type, List<Entity_PassvieEventList> classList) {
                // Selections in the passive-event list are accepted without any action and always
                // return false.
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-play stops here and restarts in onResumeData, so the banner does not cycle while
        // the screen is not visible.
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The account request runs only when the application holds a user entity, but the
        // avatar-role request runs on every start, logged in or not.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        if (entityUser != null) {
            requestUserAccount(entityUser.getUserId());
        }
        network_selectByAvatarRoleId();
    }

    @Override
    protected void onResumeData() {
        LogManager.i("Modelling_Home_onResume");
        xBanner_fragHomepage.startAutoPlay();

        // When the stored flag reads false the drawing hint is shown; when it reads true the hint
        // stays hidden.
        if (!SharedPreferenceUtil.getBoolean("update_drawing_Home_Guidance")) {
            home_img_update_drawing.setVisibility(View.VISIBLE);
        } else {
            home_img_update_drawing.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to an
        // activity that is being destroyed.
        if (null != dialogModellingHomeGuidance) {
            dialogModellingHomeGuidance.dismiss();
        }
        super.onDestroy();
        // Unregisters this activity from the default EventBus once it is destroyed.
        EventBus.getDefault().unregister(this);

        if (MyReceiver != null) {
            // The null check means the activity can be destroyed safely even if no receiver was
            // ever assigned.
            unregisterReceiver(MyReceiver);
        }
    }

}
