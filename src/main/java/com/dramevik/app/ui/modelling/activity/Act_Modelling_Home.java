/*
 * An Android screen that reads an optional role from its launching intent and then builds its view
 * state in initView. initView registers a broadcast receiver and an EventBus subscription, binds
 * the layout's views to fields, and gives the two recycler views their adapters. It then sets up
 * two drawers that follow the same pattern: a content fragment placed into a frame, a drawer with
 * a transparent scrim, a menu list, and an animator that reports back to this activity. A flag in
 * SharedPreferenceUtil is the only state that leaves the activity, and the receiver sets it.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.AvatarRoleStandActionResponse;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AddRoleUrlList;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.datamodel.Entity_ScreenshotList;
import com.dramevik.app.datamodel.Entity_Unity_EventActionList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_PassEvent;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_SubWorld;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Home_Guidance;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_SquarePreview;
import com.dramevik.app.ui.modelling.fragment.ContentFragment;
import com.dramevik.app.ui.modelling.fragment.ContentFragmentRight;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import yalantis.com.sidemenu.model.SlideMenuItem;

/**
 * The activity is the click listener, the page-change listener and the listener for both drawer
 * animators, so each animator's events come back through callbacks on this same instance. The
 * fields below are mostly views that initView looks up and then keeps for later use.
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {

    /*建模*/
    private AppCompatImageView img_home_switch_vc;//切换角色
    private AppCompatImageView img_add_quantity;//加号
    private AppCompatTextView tv_quantityNumber;//data Num

    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    /*对话节点*/
    private List<String> imgFileList = new ArrayList<>();//过场动画
    private List<String> dataListsMainPics = new ArrayList<>();//需要预览的图片
    /**
     * The list object is fixed at construction because the field is final, but its contents can
     * still change.
     */
    private final List<Entity_AddRoleUrlList> videoListUrl = new ArrayList<>();//预览视频地址集合
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    private List<Entity_Unity_EventActionList> addActionListArrayListUpdate = new ArrayList<>();
    /**
     * A final reference, so the same list object lasts for the whole life of the activity.
     */
    private final List<AvatarRoleStandActionResponse> avatarRoleStandActionResponseArrayList = new ArrayList<>();

    private DrawerLayout drawerLayout;
    private DrawerLayout drawer_layout_right;
    private RecyclerView rec_home_subWorld_List;
    private RecyclerView rec_home_visitor_list;
    /**
     * Both ints start at 0, since no shown code assigns them.
     */
    private int pager;
    private int position;

    private View_CustomRoundHeadView img_role_Home_Find;
    private AppCompatImageView img_roleHome_Word ;
    private AppCompatImageView img_roleHome_party ;
    private AppCompatImageView img_modelling_click_friends ;
    private AppCompatImageView img_modelling_home_uploaded ;
    private LinearLayout rl_modelling_home_uploaded;
    private AppCompatImageView img_modelling_home_uploaded_red ;

    private AppCompatImageView tv_modelling_home_uploaded ;
    private ProgressBar friendsHome_studied_progress;
    private LottieAnimationView animation_particle;//粒子
    private LottieAnimationView animation_advertisement;//广告
    private XBanner xBanner_fragHomepage;//广告轮播
    private AppCompatImageView modelling_home_Shop;
    private View_CustomRoundHeadView img_user_head;
    private AppCompatImageView home_img_update_drawing;
    private AppCompatImageView modelling_home_imgCover;
    private AppCompatTextView tv_onclick_img;
    private AppCompatImageView img_roleHome_pair ;
    private AppCompatTextView tv_modelling_home_userName ;
    /**
     * Starts at 0 until it is assigned.
     */
    private int unreadEventNum;
    private AppCompatTextView modelling_home_unreadMessage_Num ;
    private AppCompatTextView tv_friends_unreadFriendMessageNum;
    private LinearLayout img_modelling_home_unread_icon;
    private AppCompatImageView img_background_bg;
    private AppCompatTextView tv_my_VcHome_Ai;
    private AppCompatTextView tv_home_stamina;
    private RelativeLayout rl_subWorldList;
    private ConstraintLayout home_cl_into_subWorld;//子世界进入按钮
    private ConstraintLayout con_advertisement_bg;//粒子底板
    private ConstraintLayout scrollView;//摇一摇的底板
    private Adapter_Modelling_Home_SubWorld adapterModellingHomeSubWorld;
    private final List<Entity_PassvieEventList> entityPassvieEventLists = new ArrayList<>();
    private final List<Integer> entityPassvieEventListsNumber = new ArrayList<>();
    private Adapter_Modelling_Home_PassEvent adapterModellingHomePassEvent;
     private AppCompatImageView homepage_headImg_pendan;//头像挂件
    private AppCompatImageView img_modelling_vip_sign;//vip标签
    private AppCompatTextView modelling_home_gift_increaseNum;//月厘数量增加数字
    private AppCompatTextView modelling_home_gift_num;//月厘数量
    private AppCompatTextView modelling_home_popularity;//人气数量
    private AppCompatTextView modelling_home_popularity_increaseNum;//人气数量增加数字
    private AppCompatTextView tv_home_friends_number;//好友人数
    private AppCompatTextView tv_home_friends_title_increase;//增加的好友人数
    private AppCompatTextView tv_home_fans_number;//粉丝数
    private AppCompatTextView tv_home_fans_title_increase;// 增加的粉丝数
    private LinearLayout ll_home_modelling_fans;
    private View_CustomRoundHeadView img_role_Home_fans;
    private AppCompatTextView  tv_home_Popularity_value_number;
    private AppCompatTextView  tv_Popularity_value_increase_number;
    private LinearLayout ll_home_modelling_Popularity;
    private View_CustomRoundHeadView img_role_Home_Popularity_value;
    private LinearLayout ll_home_modelling_friends;//好友数
    /**
     * Starts as null, so any code that reads it must handle the case where no house has been
     * loaded.
     */
    private Entity_AvatarHouse avatarHouse = null;
    private SVGAImageView svg_head_portrait;
    private ConfirmDialog confirmDialog;//确认弹窗

    private AppCompatImageView img_modelling_home_back;//返回按钮
    /**
     * Only getCurrentIntent assigns this, and only when the launching intent carries a role, so
     * otherwise it stays null.
     */
    private Entity_AddRole addRole;
    /**
     * Stays null until the dialog is first built, which lets code tell whether it exists yet.
     */
    private Dialog_Modelling_Home_Guidance dialogModellingHomeGuidance=null;//引导样式
    private ConstraintLayout cl_modelling_home_bg;//环境的背景图
    /**
     * Starts at 1 rather than 0.
     */
    private int pageNum=1;
    /**
     * Both preview dialogs start as null until they are created.
     */
    private Dialog_Modelling_DialogueOption_SquarePreview dialogModellingDialogueOptionSquarePreview=null;//预览弹窗
    private Dialog_Modelling_SquarePreview dialogModellingSquarePreview=null;//预览弹窗
    private List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    private AppCompatImageView img_quantity_explain;//月厘说明
    private List<Entity_Mall_Banner> bannerList=new ArrayList<>();//广告的list
    private Entity_ScreenshotList screenshotList;
    private List<String> passiveList=new ArrayList<>();//被动选项
    private AppCompatTextView home_tv_passiveContent ;//被动选项文字
    private AppCompatTextView  tv_home_tooClick;//太频繁提示
    private AppCompatImageView modelling_ai ;//ai询问按钮
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList=new ArrayList<>();//询问的问题集合

    private ViewAnimator viewAnimator;
    /**
     * A drawable resource id fixed when the object is built, so it is the same for every instance.
     */
    private final int res = R.drawable.modelling_home_no_bg;
    /**
     * createMenuList runs before this list is handed to the left ViewAnimator, and the animator
     * gets the same list object, not a copy.
     */
    private final List<SlideMenuItem> list = new ArrayList<>();

    private LinearLayout linearLayout;
    private ViewAnimatorRight viewAnimatorRight;
    private LinearLayout linearLayout_right;
    /**
     * The right-side counterpart of list, handed to ViewAnimatorRight once createMenuRightList has
     * run.
     */
    private final List<SlideMenuItem> listRight = new ArrayList<>();
    private AppCompatImageView img_roleHome_Share;
    @Override
    protected void getCurrentIntent() {
        // getParcelableExtra returns null when the intent has no "INTENT_MODEL" extra, so the null
        // check below covers launches without carried data.
        BaseIntent_CarryData GET_DATA = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        // The two nested checks mean addRole keeps its old value (null at first) when the extra is
        // missing or holds no role, and is never overwritten with null.
        if (GET_DATA != null) {
            if (GET_DATA.getAddRole()!=null){
                addRole=GET_DATA.getAddRole();
            }
        }
    }

    /**
     * A public field so it can be passed to registerReceiver in initView, and it is the only
     * receiver this activity registers here.
     */
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter built in initView lists only this action, so for broadcasts delivered
            // through that registration this check always passes.
            if (intent.getAction().equals("unity_Ai_tips")) {
                // The type extra is 0 when absent, so the flag is stored only when the sender
                // passes exactly 1. Any other value leaves the stored flag unchanged rather than
                // setting it to false.
                if (intent.getIntExtra("type", 0) == 1) {
                    SharedPreferenceUtil.putBoolean("unity_Ai_tips", true);
                }
            }
        }
    };
    @Override
    protected void initView() {
        // The filter holds the single action "unity_Ai_tips", which is the action that onReceive
        // checks.
        IntentFilter filter1 = new IntentFilter();
            filter1.addAction("unity_Ai_tips");

        // From here on, matching broadcasts reach MyReceiver while the activity is registered.
        registerReceiver(MyReceiver, filter1);
        // EventBus throws an exception if the same subscriber is registered twice, so the
        // isRegistered guard lets initView run more than once without failing.
        if (!EventBus.getDefault().isRegistered(this)) { // 注册eventBus
            EventBus.getDefault().register(this);
        }
        /*返回键*/
        img_modelling_home_back=findViewById(R.id.img_modelling_home_back);
       tv_my_VcHome_Ai= findViewById(R.id.tv_my_VcHome_Ai);
        tv_home_stamina= findViewById(R.id.tv_home_stamina);
         img_user_head= findViewById(R.id.img_user_head);
        home_img_update_drawing= findViewById(R.id.home_img_update_drawing);
         img_role_Home_Find= findViewById(R.id.img_role_Home_Find);
         img_roleHome_Word=  findViewById(R.id.img_roleHome_Word);
         img_roleHome_party=  findViewById(R.id.img_roleHome_party);
         img_modelling_click_friends=  findViewById(R.id.img_modelling_click_friends);
         img_modelling_home_uploaded=  findViewById(R.id.img_modelling_home_uploaded);
        rl_modelling_home_uploaded= findViewById(R.id.rl_modelling_home_uploaded);
        // An alpha of 178 out of 255 draws the background at about 70% opacity (178 / 255 ≈ 0.70).
        // This call needs the view to have a background, because getBackground() returns null when
        // there is none.
        rl_modelling_home_uploaded.getBackground().setAlpha(178);
         img_modelling_home_uploaded_red=  findViewById(R.id.img_modelling_home_uploaded_red);
         tv_modelling_home_uploaded= findViewById(R.id.tv_modelling_home_uploaded);
         modelling_home_imgCover= findViewById(R.id.modelling_home_imgCover);
         tv_onclick_img= findViewById(R.id.tv_onclick_img);
         img_roleHome_pair= findViewById(R.id.img_roleHome_pair);
         animation_particle= findViewById(R.id.animation_particle);
         animation_advertisement= findViewById(R.id.animation_advertisement);
         con_advertisement_bg= findViewById(R.id.con_advertisement_bg);
         modelling_home_gift_num= findViewById(R.id.modelling_home_gift_num);
         modelling_home_popularity= findViewById(R.id.modelling_home_popularity);
         modelling_home_popularity_increaseNum= findViewById(R.id.modelling_home_popularity_increaseNum);
         modelling_home_gift_increaseNum= findViewById(R.id.modelling_home_gift_increaseNum);
         tv_home_friends_number= findViewById(R.id.tv_home_friends_number);
         tv_home_friends_title_increase= findViewById(R.id.tv_home_friends_title_increase);
         tv_home_fans_number=  findViewById(R.id.tv_home_fans_number);
         tv_home_fans_title_increase= findViewById(R.id.tv_home_fans_title_increase);
         img_role_Home_fans=  findViewById(R.id.img_role_Home_fans);
         tv_home_Popularity_value_number= findViewById(R.id.tv_home_Popularity_value_number);
         tv_Popularity_value_increase_number= findViewById(R.id.tv_Popularity_value_increase_number);
         img_role_Home_Popularity_value=  findViewById(R.id.img_role_Home_Popularity_value);
         modelling_home_unreadMessage_Num=findViewById(R.id. modelling_home_unreadMessage_Num);
        tv_friends_unreadFriendMessageNum=findViewById(R.id.tv_friends_unreadFriendMessageNum);
        img_modelling_home_unread_icon=findViewById(R.id.img_modelling_home_unread_icon);
         img_background_bg= findViewById(R.id.img_background_bg);
        scrollView=findViewById(R.id. scrollView);
        img_home_switch_vc=findViewById(R.id.img_home_switch_vc);
         ll_home_modelling_fans=findViewById(R.id. ll_home_modelling_fans);
         ll_home_modelling_Popularity=findViewById(R.id. ll_home_modelling_Popularity);
         ll_home_modelling_friends=findViewById(R.id. ll_home_modelling_friends);
         tv_modelling_home_userName= findViewById(R.id.tv_modelling_home_userName);
           friendsHome_studied_progress= findViewById(R.id.friendsHome_studied_progress);
           xBanner_fragHomepage=  findViewById(R.id.xBanner_fragHomepage);
           modelling_home_Shop=  findViewById(R.id.modelling_home_Shop);
           home_cl_into_subWorld= findViewById(R.id.home_cl_into_subWorld);
           rl_subWorldList=  findViewById(R.id.rl_subWorldList);
           rec_home_subWorld_List=  findViewById(R.id.rec_home_subWorld_List);
           homepage_headImg_pendan=  findViewById(R.id.homepage_headImg_pendan);
           img_modelling_vip_sign=  findViewById(R.id.img_modelling_vip_sign);
           // The adapter is set right after its recycler view is found, so the list is wired
           // before any data arrives.
           adapterModellingHomeSubWorld=new Adapter_Modelling_Home_SubWorld(this);
           rec_home_subWorld_List.setAdapter(adapterModellingHomeSubWorld);
           rec_home_visitor_list= findViewById(R.id.rec_home_visitor_list);
           // The visitor list gets its own adapter in the same way as the sub-world list above.
           adapterModellingHomePassEvent=new Adapter_Modelling_Home_PassEvent(this);
           rec_home_visitor_list.setAdapter(adapterModellingHomePassEvent);
           svg_head_portrait=  findViewById(R.id.svg_head_portrait);//圆角的头像位置
       img_add_quantity=  findViewById(R.id.img_add_quantity);//add
       tv_quantityNumber= findViewById(R.id.tv_quantityNumber);//add
       cl_modelling_home_bg=  findViewById(R.id.cl_modelling_home_bg);//背景环境图片
       img_quantity_explain=  findViewById(R.id.img_quantity_explain);//月厘说明
       tv_home_tooClick= findViewById(R.id.tv_home_tooClick);//太过频繁提示
       home_tv_passiveContent=  findViewById(R.id.home_tv_passiveContent);//被动选项文字
       modelling_ai=  findViewById(R.id.modelling_ai);//AI询问按钮
        img_roleHome_Share= findViewById(R.id.img_roleHome_Share);

        // Both drawers show a fragment built from the same image resource. commit() only schedules
        // the replace, so the fragment's view may not exist yet when the animator below is built.
        ContentFragment contentfragment =  ContentFragment.newInstance(R.mipmap.female_stand);;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentfragment).commit();
        drawerLayout =  findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content behind an open drawer from being dimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // linearLayout is looked up here but is not passed to the ViewAnimator below.
        linearLayout = (LinearLayout) findViewById(R.id.left_drawer);
        // Runs before list is passed to the ViewAnimator, so the animator is built after the menu
        // is created.
        createMenuList();
        // The animator gets the menu list, the left content fragment, the drawer, and this
        // activity as its listener, which ties the left drawer's menu events to the callbacks this
        // class implements.
        viewAnimator = new ViewAnimator<>(this, list, contentfragment, drawerLayout, this);

        // The right drawer repeats the left setup step for step, using content_frameRight,
        // drawer_layout_right, listRight and ViewAnimatorRight, so the two sides keep separate
        // state.
        ContentFragmentRight contentfragmentRight =  ContentFragmentRight.newInstance(R.mipmap.female_stand);;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frameRight, contentfragmentRight).commit();
        drawer_layout_right =  findViewById(R.id.drawer_layout_right);
        drawer_layout_right.setScrimColor(Color.TRANSPARENT);
        linearLayout_right = (LinearLayout) findViewById(R.id.left_drawer_right);
        // As on the left, the menu list is built before it is handed to the right-side animator.
        createMenuRightList();
        // Passing this as the listener sends the right drawer's events through the
        // ViewAnimatorRight.ViewAnimatorListener callbacks this class implements.
        viewAnimatorRight = new ViewAnimatorRight<>(this, listRight, contentfragmentRight, drawer_layout_right, this);
    }
}
