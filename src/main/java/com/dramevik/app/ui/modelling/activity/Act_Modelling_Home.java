/*
 * An Android screen that reads an optional role from its launching intent and then builds its view
 * state in initView. initView registers a broadcast receiver and an EventBus subscription, binds
 * the layout's views to fields, and gives the two recycler views their adapters. It then sets up
 * two drawers that follow the same pattern: a content fragment placed into a frame, a drawer with
 * a transparent scrim, a menu list, and an animator that reports back to this activity. A flag in
 * SharedPreferenceUtil is the only state that leaves the activity, and the receiver sets it.
 */
package com.dramevik.app.ui.modelling.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.AvatarRoleStandActionResponse;
import com.dramevik.app.datamodel.AvatarWorldBaseResponse;
import com.dramevik.app.datamodel.DialogListBean;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_Account;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AddRoleUrlList;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_PassvieEventList;
import com.dramevik.app.datamodel.Entity_PaymentOrder;
import com.dramevik.app.datamodel.Entity_RoleStandUrl;
import com.dramevik.app.datamodel.Entity_ScreenshotList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_SelectProductDiamondList;
import com.dramevik.app.datamodel.Entity_Sub_World;
import com.dramevik.app.datamodel.Entity_Subject;
import com.dramevik.app.datamodel.Entity_To_AvatarHouse;
import com.dramevik.app.datamodel.Entity_Unity_EventActionList;
import com.dramevik.app.datamodel.Entity_Unlockd;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.FendChatBots;
import com.dramevik.app.datamodel.Network_UseBattery;
import com.dramevik.app.datamodel.RoleSuitActionList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.download.entity.DownloadEntity_Broadcast;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_AddRoleSuitActionNew;
import com.dramevik.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.dramevik.app.networkutils.networkmodel.Network_FindRoleSet;
import com.dramevik.app.networkutils.networkmodel.Network_FindScreenshot;
import com.dramevik.app.networkutils.networkmodel.Network_FindStandAction;
import com.dramevik.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.dramevik.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.dramevik.app.networkutils.networkmodel.Network_SelectByAvatarRoleId;
import com.dramevik.app.networkutils.networkmodel.Network_SelectDialogPerViewEntityList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectRoleStandUrlList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.dramevik.app.networkutils.networkmodel.Network_UploadScreenshot;
import com.dramevik.app.networkutils.networkmodel.Network_getStandUrl;
import com.dramevik.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Act_Vip_Recharge;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.activity.Act_Subject_Details;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.callback.OnFunctionListener;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.dialog.Dialog_LoadingUnity;
import com.dramevik.app.ui.gameplay.activity.Act_JoinGame;
import com.dramevik.app.ui.live.event.Event_RoleData;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.luckdraw.activity.Act_LuckDraw;
import com.dramevik.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_PassEvent;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Home_SubWorld;
import com.dramevik.app.ui.modelling.dialog.Dialog_Low_Power;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_EventPreview_SquareFavorPromote;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Home_Guidance;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_SquarePreview;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Uploaded_Message;
import com.dramevik.app.ui.modelling.event.Event_Update_Room_Background;
import com.dramevik.app.ui.modelling.fragment.ContentFragment;
import com.dramevik.app.ui.modelling.fragment.ContentFragmentRight;
import com.dramevik.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.dramevik.app.ui.modelling.utils.ModelingDialogUtil;
import com.dramevik.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.utils.ViewUtils;
import com.dramevik.app.ui.modelling.view.OnLoadMoreListener;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.dramevik.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.ui.unity.Act_Unity_FullScreenEditor;
import com.dramevik.app.ui.unity.room.dialog.Share_Role_Vc;
import com.dramevik.app.ui.view.View_CustomRoundHeadView;
import com.dramevik.app.upload.oss.OSSManager;
import com.dramevik.app.upload.oss.OSS_Local_FileBeUpload;
import com.dramevik.app.utils.DisplayUtil;
import com.dramevik.app.utils.InitializationUtils;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.SharedPreferencesUtils;
import com.dramevik.app.utils.StringUtil;
import com.dramevik.app.utils.Unified_WebView_Util;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;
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
        ContentFragment contentfragment =  ContentFragment.newInstance(R.mipmap.female_stand);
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
        ContentFragmentRight contentfragmentRight =  ContentFragmentRight.newInstance(R.mipmap.female_stand);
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


    /**
     * Builds the left menu in a fixed order: "Close" at index 0, then "Building", "Paint" and
     * "Book", each paired with its own drawable.
     */
    private void createMenuList() {

        SlideMenuItem menuItem0 = new SlideMenuItem("Close", R.drawable.modelling_icon_home_women_word);
        list.add(menuItem0);
        SlideMenuItem menuItem = new SlideMenuItem("Building", R.drawable.modelling_icon_home_women_party);
        list.add(menuItem);
        SlideMenuItem menuItem2 = new SlideMenuItem("Paint", R.drawable.modelling_icon_home_women_create);
        list.add(menuItem2);
        SlideMenuItem menuItem3 = new SlideMenuItem("Book", R.drawable.modelling_icon_home_selfie);
        list.add(menuItem3);

    }

    /**
     * Builds the right menu in the same way: "Close", "Building", "Book", "Shop", reusing labels
     * from the left menu with different icons.
     */
    private void createMenuRightList() {
        SlideMenuItem menuItem0 = new SlideMenuItem("Close", R.drawable.modelling_icon_home_women_modelling);
        listRight.add(menuItem0);
        SlideMenuItem menuItem = new SlideMenuItem("Building", R.drawable.modelling_icon_home_women_wardrobe);
        listRight.add(menuItem);
        SlideMenuItem menuItem2 = new SlideMenuItem("Book", R.drawable.modelling_icon_friendshome_persona);
        listRight.add(menuItem2);

        SlideMenuItem menuItem3 = new SlideMenuItem("Shop", R.drawable.modelling_icon_home_women_adjust);
        listRight.add(menuItem3);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this extra is absent, only the role read from preferences and the avatar-house
        // request at the end take effect.
        final BaseIntent_CarryData parcelableExtra = intent.getParcelableExtra("INTENT_MODEL");
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        if (parcelableExtra != null) {
            LogManager.i("Modelling_Home_onNewIntent" + parcelableExtra.isFirstStep());
            // On the first step the role comes from the intent, and its id is persisted under
            // "avatarRoleId" so that later getLong("avatarRoleId") calls return it.
            if (parcelableExtra.isFirstStep()) {
                addRole = parcelableExtra.getAddRole();
                SharedPreferenceUtil.putLong("avatarRoleId", addRole.getAvatarRoleId());
            } else {
                addRole = SharedPreferenceUtil.getSelectedAddRole();
            }
            LogManager.i("uploaded_Home_isShowDialog" +parcelableExtra.isUploadedIsShowDialog());
            // A true flag resets the "uploaded_Home_isShowDialog" preference to false.
            if (parcelableExtra.isUploadedIsShowDialog()){
                SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog",false);
            }
            // Only type 5 carries a group message list to process; every other type just queries
            // the screenshot with false.
            if (parcelableExtra.getModellingType() == 5) {
                String groupMessageList = parcelableExtra.getGroupMessageList();
                LogManager.i("unity返回动作" + groupMessageList);
                //创建SharedPreferences文件
                if(StringUtil.isNotBlank(groupMessageList)) {
                    List<String> list = new Gson().fromJson(groupMessageList, new TypeToken<List<String>>() {
                    }.getType());
                    // 类似于字典
                    SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", MODE_PRIVATE));
                    //存取图片的集合
                    SharedPreferencesUtils.setDataList("MainPic", list);

                    // This local shadows the field; only the this.imgFileList references below
                    // touch the field.
                    List<String> imgFileList;
                    // The field can be null after an earlier getDataList returned null, so it is
                    // recreated or cleared here before being reassigned.
                    if (dataListsMainPics == null) {
                        dataListsMainPics = new ArrayList<>();
                    } else {
                        dataListsMainPics.clear();
                    }
                    if (this.imgFileList == null) {
                        this.imgFileList = new ArrayList<>();
                    } else {
                        this.imgFileList.clear();
                    }
                    //存取图片的集合
                    dataListsMainPics = SharedPreferencesUtils.getDataList("MainPic");

                    if (dataListsMainPics == null) {
                        LogManager.i("unityInfo图片存储的结集合是== NULL 空");

                    } else {
                        LogManager.i("unityInfo图片存储的结集合是==" + dataListsMainPics.size() + "  " + dataListsMainPics);
                        // The local aliases the stored list and its items are appended to the
                        // cleared field, so the field ends up holding a copy rather than the same
                        // object.
                        imgFileList = dataListsMainPics;
                        this.imgFileList.addAll(imgFileList);
                    }
                    LogManager.i("unityImgFileList== " + this.imgFileList);


                    if (this.imgFileList != null && this.imgFileList.size() > 0) {

                        List<String> unityImage = new ArrayList<>();
                        List<String> unityImage2 = new ArrayList<>();
                        unityImage.clear();

                        for (int i = 0; i < this.imgFileList.size(); i++) {
                            // 取文件名中最后一个"_"与扩展名之间的版本号
                            String unityImg = this.imgFileList.get(i).substring(this.imgFileList.get(i).lastIndexOf("_") + 1);
                            String unityImg2 = unityImg.substring(0, unityImg.lastIndexOf('.'));

                            LogManager.i("unityImage== " + unityImg2);
                            unityImage.add(unityImg2);
                            unityImage2.add(unityImg2);

                        }

                        // Both arguments hold the same values, so the result is just the versions
                        // without duplicates, in first-seen order: ["3","5","3"] becomes
                        // ["3","5"].
                        List<String> renew_list = differenceList(unityImage, unityImage2);
                        LogManager.i("unityImageVersionNum" + renew_list.size());

                        if (renew_list != null && renew_list.size() > 0) {
                            for (int i = 0; i < renew_list.size(); i++) {
                                if(StringUtil.isNotBlank(renew_list.get(i))) {
                                    // Each non-blank version is parsed as a long and gets its own
                                    // upload call.
                                    network_uploadScreenshot(Long.parseLong(renew_list.get(i)));
                                }
                                // The screenshot query with true fires once, after the last
                                // upload call, when the loop has finished.
                                if (i == renew_list.size() - 1) {
                                    LogManager.i("unityImageVersionNumfor循环执行完毕" );
                                    network_findScreenshot(true);
                                }
                            }
                        }

                    }
                }

            }else {
                //查询是否有封面图
             network_findScreenshot(false);
            }
        }
        // Runs on every new intent, whether or not the extra was present.
        network_findMyAvatarHouse();
    }





    /**
     * 合并两个集合并去重，保持原有顺序
     */
    public static List<String> differenceList(List<String> list1, List<String> list2) {
        // Returns null only when both inputs are null; if just one is null, the other is returned
        // as the same object. Otherwise the HashSet records the strings already seen, and a false
        // from set.add drops a repeat. Example: ["a","b"] and ["b","c","a"] give ["a","b","c"].
        List<String> result = new ArrayList<String>();
        Set<String> set = new HashSet<String>();
        if (list1 == null && list2 == null) {
            return null;
        } else if (list1 == null) {
            return list2;
        } else if (list2 == null) {
            return list1;
        } else {
            // 加入list1中首次出现的元素
            for (String item : list1) {
                if (set.add(item)) {
                    result.add(item);
                }
            }
            // 加入list2中尚未出现过的元素
            for (String item : list2) {
                if (set.add(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }


    /**
     * 编辑场景成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Update_Room_Background event) {
        // A null event or a blank URL falls back to a blurred local image instead of loading from
        // the network.
        if (event != null && StringUtil.isNotBlank(event.getBackgroundUrl())) {
            // Stored on avatarHouse (once it is loaded) so that later reads of the house see the new
            // background.
            if (avatarHouse != null) {
                avatarHouse.setBackgroundUrl(event.getBackgroundUrl());
            }
            LogManager.i("背景 " + event.getBackgroundUrl());
            // Glide shows the default scene drawable while loading and keeps it if the load fails.
            Glide.with(this).load(event.getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .error(R.drawable.modelling_default_scene_bg)
                    .into(img_background_bg);

        } else {
            // Decodes the built-in no-background drawable and blurs it through
            // PickerViewAnimateUtil.blur before showing it.
            Bitmap bit = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg), this);
            img_background_bg.setImageBitmap(bit);
        }

    }

    /**
     * 人设更新后提示用户分享VC
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_RoleData event) {
        if(event!=null && avatarHouse != null) {
            // Only a positive preserve type triggers the prompt; zero or negative leaves the
            // screen unchanged. The prompt shares the loaded house, so without one it is skipped.
            if (event.getPreserveConstellationType() > 0) {
                // The right button leads to doRightJob, which opens the share sheet; the left
                // button leads to the empty doLeftJob.
                ConfirmDialog postAlertDialog = new ConfirmDialog(getContext(), 275, "提示", "AI人设已经更新，要把你的VC分享给朋友们看吗？", "下次一定", "分享", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // In-app sharing opens Act_Role_Share, while the find, WeChat and QQ
                        // targets all call network_selectAvatarRoleListByUserId and differ only in
                        // the last argument (3, 1 and 2).
                        new Share_Role_Vc(Act_Modelling_Home.this, 1, new Share_Role_Vc.SharingListener() {
                            @Override
                            public void onShareInApplication() {
                                LogManager.i("站内邀请");
                                // The extras carry the head image as cover, a caption built from
                                // name and chat style, type 2 and the role name.
                                Intent intent = new Intent(Act_Modelling_Home.this, Act_Role_Share.class);
                                intent.putExtra("videoCover", avatarHouse.getHeadUrl());
                                intent.putExtra("piaRoomName", avatarHouse.getName() + "(" + avatarHouse.getChatStyleNew() + ")" + "的AI调教完毕，不来撩一下吗~");
                                intent.putExtra("type", 2);
                                intent.putExtra("roleName", avatarHouse.getName());
                                long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");
                                // The role id extra is added only when it is positive, so a
                                // receiver gets no extra at all for zero or below.
                                if (avatarHouse.getAvatarRoleId() > 0) {
                                    intent.putExtra("avatarRoleId", avatarHouse.getAvatarRoleId());
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onShareFind() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 3);
                            }

                            @Override
                            public void onShareToWeiXin() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 1);
                            }

                            @Override
                            public void onShareToQQ() {
                                network_selectAvatarRoleListByUserId(17, false, 1, null, 2);
                            }
                        }).setShareContent(3, "VC", avatarHouse.getName() + avatarHouse.getChatStyleNew() + "的AI调教完毕，不来撩一下吗~", avatarHouse.getHeadUrl(), "", "http://www.share-host.example/" + "htm/avatarEventShareQQ.htm?" + "&" + "avatarEventId=" + "eventSchemaList.getAvatarEventId()" + "&" + "userId=" + avatarHouse.getAvatarRoleId()).show();
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });
                postAlertDialog.show();
            }
        }
    }

    @Override
    protected void initData() {
        // Called as part of Base_Activity's setup, so the view fields used below must already be
        // bound.
        network_selectAiWorldGList();

        // Same reset as in onNewIntent: reuse the lists if present, recreate them if an earlier
        // read left them null.
        if (dataListsMainPics == null) {
            dataListsMainPics = new ArrayList<>();
        } else {
            dataListsMainPics.clear();
        }
        if (imgFileList == null) {
            imgFileList = new ArrayList<>();
        } else {
            imgFileList.clear();
        }
        // 类似于字典
        SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", MODE_PRIVATE));
        //存取图片的集合
        dataListsMainPics = SharedPreferencesUtils.getDataList("MainPic");

        if (dataListsMainPics == null) {
            LogManager.i("info图片存储的结集合是== NULL 空");

        } else {
            LogManager.i("info图片存储的结集合是==" + dataListsMainPics.size() + "  " + dataListsMainPics);
            // Items are appended to imgFileList rather than assigned, so the field stays a
            // separate list from the one stored in preferences.
            List<String> list = dataListsMainPics;
            imgFileList.addAll(list);
        }
        LogManager.i("imgFileList== " + imgFileList);
        // Any stored entry makes all three uploaded views visible; an empty or missing list sets
        // them to GONE, so they also give up their layout space.
        if (imgFileList != null && imgFileList.size() > 0) {
            tv_modelling_home_uploaded.setVisibility(View.VISIBLE);
            rl_modelling_home_uploaded.setVisibility(View.VISIBLE);
            img_modelling_home_uploaded_red.setVisibility(View.VISIBLE);
        } else {
            tv_modelling_home_uploaded.setVisibility(View.GONE);
            rl_modelling_home_uploaded.setVisibility(View.GONE);
            img_modelling_home_uploaded_red.setVisibility(View.GONE);
        }
        network_findMyAvatarHouse();
        // Passes false here; only onNewIntent passes true, after issuing uploads.
        network_findScreenshot(false);
        getShopBannerConfig();
        //延迟0.2s执行左侧导航菜单动画
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewAnimator.showMenuContent();
            }
        }, 200);

        //延迟0.5s执行右侧导航菜单动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewAnimatorRight.showMenuContent();
            }
        }, 500);

        // Each Lottie view loads a JSON asset by name and, with INFINITE repeat, loops until it is
        // stopped.
        animation_advertisement.setAnimation("homevip.json");
        animation_advertisement.setRepeatCount(LottieDrawable.INFINITE);
        animation_advertisement.playAnimation();


        // The particle layer loops in the same way, independently of the advertisement animation.
        animation_particle.setAnimation("data.json");
        animation_particle.setRepeatCount(LottieDrawable.INFINITE);
        animation_particle.playAnimation();
    }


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


    /**
     * Switches on the tapped view id. Server-backed actions all call
     * network_selectAvatarRoleListByUserId with the same trailing arguments (false, 1, optional
     * friend filter, 0) and differ only in the first code.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //会客愿望
            case R.id.img_modelling_click_friends:
                // Action code 4; no filter entity is passed.
                network_selectAvatarRoleListByUserId(4, false, 1, null, 0);
                break;
            //返回
            case R.id.img_modelling_home_back:
                finish();
                break;
            //显示或隐藏子世界列表
            case R.id.home_cl_into_subWorld:
                // Toggles between VISIBLE and GONE; GONE removes the list from layout, so the
                // surrounding views reflow.
                if (rl_subWorldList.getVisibility() == View.VISIBLE) {
                    rl_subWorldList.setVisibility(View.GONE);
                } else {
                    rl_subWorldList.setVisibility(View.VISIBLE);
                }
                break;
            //造型修改
            case R.id.img_roleHome_Modelling:
                network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
                break;
            //调教
            case R.id.img_roleHome_Adjust:
                network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
                break;
            //世界
            case R.id.img_roleHome_Word:
                network_selectAvatarRoleListByUserId(2, false, 1, null, 0);
                break;
            //派队
            case R.id.img_roleHome_party:
                ToastUtil.toastLongMessage("升级建设中！");
                break;
            //守护者
            case R.id.ll_home_modelling_Popularity:
                if (avatarHouse != null && avatarHouse.getProtector() != null) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    if (avatarHouse.getProtector().getAvatarRoleId() != null)
                        selectFriendList.setAvatarRoleId(avatarHouse.getProtector().getAvatarRoleId());
                    // Uses the same action code 11 as the teammates branch, carrying the protector's
                    // avatarRoleId only when it is non-null.
                    network_selectAvatarRoleListByUserId(11, false, 1, selectFriendList, 0);


                }
                break;
            //粉丝排行榜
            case R.id.ll_home_modelling_fans:
                // When addRole is null the carry object stays empty, but the ranking screen still
                // opens with request code 10.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                if (addRole!=null){
                    Entity_To_AvatarHouse  to_avatarHouse = new Entity_To_AvatarHouse();
                    to_avatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
                     to_avatarHouse.setName(addRole.getName());
                    carryData.setTo_avatarHouse(to_avatarHouse);
                }
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_FansRanking.class, carryData, 10);
                break;
            //队友
            case R.id.ll_home_modelling_friends:
                // Both avatarHouse and its friend must be present, or the tap is silently ignored.
                if (null != avatarHouse && null != avatarHouse.getFriend()) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    if (avatarHouse.getFriend().getAvatarRoleId() != null)
                        selectFriendList.setAvatarRoleId(avatarHouse.getFriend().getAvatarRoleId());
                    network_selectAvatarRoleListByUserId(11, false, 1, selectFriendList, 0);
                }
                break;

            //一键切换角色
            case R.id.img_home_switch_vc:
                // Action code 15 for one-tap role switching.
                network_selectAvatarRoleListByUserId(15, false, 1, null, 0);
                break;
            //vc生成ai立绘
            case R.id.tv_my_VcHome_Ai:
            case R.id.tv_onclick_img:
                // guideEmpower reports one of three outcomes. onSuccess and onEmpty both open
                // Act_Unity_AI; only onSuccess also broadcasts the Unity resource check, and
                // onFail does nothing.
                InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        // Sets the first-startup flag to true on every path that reaches the AI
                        // screen.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        Dialog_LoadingUnity dialog = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                        // The loading dialog is shown and then dismissed in the same callback,
                        // right after the activity start is requested.
                        dialog.show();
                        //广播检查Unity公共资源
                        broadcastUnityResCheck();
                        //跳转到Ai界面
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_User ent  =VCApplication.getInstance().getUserEntity();
                        if (ent !=null){
                            carryData.setEntityUser(ent);
                        }
                        // The stored flag is forwarded as piaNovice so the AI screen can decide
                        // whether to show its tips.
                        boolean unity_Ai_tips =   SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                        LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                        // addRole is passed even when null; the receiving screen gets whatever is
                        // currently set.
                        carryData.setAddRole(addRole);
                        carryData.setPiaNovice(unity_Ai_tips);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Unity_AI.class, carryData, 10);
                        if (dialog.isShowing()) dialog.dismiss();
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        // Same launch as onSuccess but without broadcastUnityResCheck.
                        Dialog_LoadingUnity dialog = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                        dialog.show();
                        //跳转到Ai界面
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_User ent  =VCApplication.getInstance().getUserEntity();
                        if (ent !=null){
                            carryData.setEntityUser(ent);
                        }
                        boolean unity_Ai_tips =   SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                        LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                        carryData.setAddRole(addRole);
                        carryData.setPiaNovice(unity_Ai_tips);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Unity_AI.class, carryData, 10);
                        if (dialog.isShowing()) dialog.dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });

                break;
            //手动上传截屏数据
            case R.id.rl_modelling_home_uploaded:

                if (screenshotList != null) {
                    if (screenshotList.getScreenshot() == 1) {
                        // The loading dialog stays open; nothing in this method closes it after
                        // the action code 9 request.
                        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "");
                        network_selectAvatarRoleListByUserId(9, false, 1, null, 0);
                    } else if (screenshotList.getScreenshot() == 2 && screenshotList.getRoleSuitList()!=null && screenshotList.getRoleSuitList().size()>0) {
                        if (imgFileList!=null && imgFileList.size()>0&& imgFileList.get(0)!=null){
                            // The progress range comes from dataListsMainPics, e.g. 3 entries
                            // gives max 3, and progress resets to 0 for each tap.
                            friendsHome_studied_progress.setMax(dataListsMainPics.size());
                            friendsHome_studied_progress.setProgress(0);
                            // Only the first pending file is handed to compressImage; that method
                            // blocks further taps by disabling the upload button.
                            compressImage(imgFileList.get(0));
                        }else{
                            ToastUtil.toastLongMessage("暂无待上传图片");
                        }
                    }
                }
                break;
            //模块情商
            case R.id.img_roleHome_Wardrobe:
                BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                carryData1.setAvatarHouse(avatarHouse);
                carryData1.setAddRole(addRole);
                // Uses request code 3, the only branch here that does not use 10, so a result
                // handler can tell the wardrobe's return apart.
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, carryData1, 3);
                break;
            //分享系列
            case R.id.img_roleHome_Share:
                // Started without a result request, so no request code comes back from the share
                // settings screen.
                IntentData.startNewActivity(Act_Modelling_Home.this, Act_EventRoom_Setting.class, new BaseIntent_CarryData());
                break;
            //捏脸创建
            case R.id.img_roleHome_pair:
                network_selectAvatarRoleListByUserId(13, false, 1, null, 0);
                break;
            //商店
            case R.id.modelling_home_Shop:
                network_selectAvatarRoleListByUserId(12, false, 1, null, 0);

                break;
            //申请队友通知
            case R.id.img_modelling_home_unread_icon:
                // Before the house brings its passive events the list is empty and the tap does
                // nothing.
                if (entityPassvieEventLists.size() > position) {
                    entityPassvieEventLists.get(position);
                    networkSelectDialogPerViewEntityList(null);
                }

                break;

            //词条升级
            case R.id.home_img_update_drawing:
                InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        //广播检查Unity公共资源
                        broadcastUnityResCheck();
                        // Without a role there is nothing to update; 30 is passed unchanged as
                        // the second argument.
                        if (addRole != null) {
                            network_selectAvatarRoleActionListUpdate(addRole.getAvatarRoleId(),30);
                        }

                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        // Same request as onSuccess, skipping the Unity resource broadcast.
                        if (addRole != null) {
                            network_selectAvatarRoleActionListUpdate(addRole.getAvatarRoleId(),30);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            //ai个人主页
            case R.id.modelling_ai:
                BaseIntent_CarryData carryData5 = new BaseIntent_CarryData();
                carryData5.setAddRole(addRole);
                // Reedit value 6 goes to the album screen with addRole.
                carryData5.setReedit(6);
               IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Ai_PhotoAlbum.class, carryData5, 10);
                break;
            //常驻队友补充提示
            case R.id.home_tv_passiveContent:
                // pager is incremented before it is read, so the first tap shows entry 1, not 0.
                // With 3 entries, taps show entries 1 and 2, and the third tap (pager 3) hides the
                // view.
                pager++;
                if (passiveList.size() > 0 && passiveList.size() > pager) {
                    home_tv_passiveContent.setText(passiveList.get(pager));
                } else {
                    home_tv_passiveContent.setVisibility(View.GONE);
                }
                break;
            //添加电量
            case R.id.img_add_quantity:
                // The dialog reports a data_id: 1 uses a battery item, 2 opens recharge, and any
                // other id is ignored; the listener always returns false.
                Dialog_Low_Power lowPowerDialog = new Dialog_Low_Power(this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int data_id, Entity_Unlockd data) {
                        switch (data_id) {
                            case 1:
                                network_useBattery();
                                break;
                            case 2:
                                dialogRecharge();
                                break;
                        }
                        return false;
                    }


                });
                lowPowerDialog.show();
                break;
            case R.id.img_quantity_explain:
                // Both button handlers are empty, so either button just closes the dialog;
                // setTextGrivate(3) is applied before show().
                new ConfirmDialog(getContext(), 274, "提示", "AI每次聊天将消耗2点AI电量，开启AI语音后，每句聊天将额外消耗1点电量。\n" +
                        "通过使用AI电池道具或直接购买可恢复AI电量。\n" +
                        "电池可以通过抽限定、成为vip、积分兑换等途径获得", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }
                }).setTextGrivate(3).show();
                break;

        }

    }

    /**
     * A blank path does nothing. Otherwise ViewUtils.getimage supplies a path through its
     * callback; the image there is decoded, passed through ViewUtils.trimTransparentEdges,
     * written back over the same file as PNG, and then described in an upload record for
     * uploadOSSFile.
     */
    private void compressImage(String filePath){
        if (StringUtil.isNotBlank(filePath)){
            // Disabled before the asynchronous work so more taps cannot start a second upload;
            // only a blank path from getimage, which ends the upload here, enables it again.
            rl_modelling_home_uploaded.setEnabled(false);
            ViewUtils.getimage(Act_Modelling_Home.this, filePath, new ViewUtils.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(String data) {
                    // A blank path from getimage skips the whole rewrite and upload.
                    if (StringUtil.isNotBlank(data)){
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                        Bitmap bitmap = BitmapFactory.decodeFile(data);
                        Bitmap trimmed = ViewUtils.trimTransparentEdges(bitmap);

                        // Write errors are only printed; the upload below still runs with whatever
                        // is on disk at that path.
                        try {
                            File f = new File(data);
                            if ((!f.exists())) {
                                f.getParentFile().mkdirs();
                            }
                            File file = new File(data);
                            BufferedOutputStream bfs = new BufferedOutputStream(new FileOutputStream(file));
                            // PNG is lossless, so Android ignores the quality argument 100; the
                            // file keeps its name while its content becomes PNG.
                            trimmed.compress(Bitmap.CompressFormat.PNG, 100, bfs);
                            bfs.flush();
                            bfs.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The same path is wrapped again, so the record points at the file just
                        // rewritten.
                        File file = new File(data);
                        OSS_Local_FileBeUpload ossFileBeUpload = new OSS_Local_FileBeUpload();
                        // File type 201 and function type 800 are fixed values sent with every
                        // screenshot upload from this screen.
                        ossFileBeUpload.setFileType(201);
                        ossFileBeUpload.setFunctionType(800);
                        ossFileBeUpload.setUuid(VCApplication.Uuid);
                        ossFileBeUpload.setFile(file);

                        // Takes the text after the last slash, e.g. "/a/b/shot_01.png" gives
                        // "shot_01.png".
                        String img = data.substring(data.lastIndexOf("/") + 1);
                        LogManager.i("image== "+img);
                        ossFileBeUpload.setCreateTime(System.currentTimeMillis());
                        // Drops the last four characters, so "shot_01.png" becomes "shot_01"; this
                        // assumes a four-character extension, and a name shorter than four
                        // characters would throw StringIndexOutOfBoundsException.
                        ossFileBeUpload.setFileName(img.substring(0, img.length() - 4));
                        ossFileBeUpload.setLocalFileUri(data);
                        // The function type and uuid are read back from the record just filled,
                        // and the local path is passed alongside it.
                        uploadOSSFile(ossFileBeUpload.getFunctionType(), ossFileBeUpload, ossFileBeUpload.getUuid(),data);
                    } else {
                        rl_modelling_home_uploaded.setEnabled(true);
                    }
                    // The callback result is always false here.
                    return false;

                }
            });

        }

    }


    // 角色选择
    private void network_selectAvatarRoleListByUserId(final int type, final boolean isWordGuide, int isFriends, final Entity_SelectFriendList selectFriendList, final int shareType) {
        Network_SelectAvatarRoleListByUserId network_roleListByUserId = new Network_SelectAvatarRoleListByUserId();
        // Only onSuccess acts; failure and timeout leave the list, stored role and screen
        // unchanged. The three trailing true flags are passed through to RequestManager as given.
        RequestManager.getInstance().requestListDataByGet(getContext(), network_roleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object object, String jsonStr) {
                // Round-trips the untyped response data through fastjson text so it is re-parsed
                // as typed Entity_AddRole objects; a null or empty result leaves addRoleList
                // empty.
                List<Entity_AddRole> dataList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(json.getData()), Entity_AddRole.class);
                // The same list object is reused and cleared rather than replaced, so the field
                // keeps its reference; it is re-created only if it was null.
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    addRoleList.addAll(dataList);
                }
                // The stored role is cleared before any new one is saved, so when the server
                // returns no roles no stale selection is left behind.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    // Business types are tagged on the first role before it is saved, so the
                    // stored copy already carries "10" for type 5 or "40" for type 9.
                    if (type == 5) {
                        addRoleList.get(0).setBusinessType("10");
                    }
                    if (type == 9) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        if (screenshotList != null) {
                            Gson gson = new Gson();
                            String s = gson.toJson(screenshotList);
                            addRoleList.get(0).setTranscribeJson(s);
                        }
                        addRoleList.get(0).setBusinessType("40");
                    }
                    // Saved after tagging and before any navigation, so whichever screen opens
                    // next can read the selected role from preferences.
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    // Type 1 (and type 14 below) stops after saving the selected role and opens
                    // nothing.
                    if (type == 1) {
                    } else if (type == 2) {//个人世界
                        // Screens started for result here use the type code itself as the request
                        // code, e.g. the personal world screen returns with request code 2 and the
                        // wardrobe with 3.
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_SubWorld.class, data, type);
                    } else if (type == 3) {//我的衣柜
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, data, type);
                    } else if (type == 4) {
                        // Type 4 builds its own carry data holding the first role and the avatar
                        // house instead of using the shared data object.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        if (addRoleList.get(0) != null) {
                            carryData.setAddRole(addRoleList.get(0));
                        }
                        carryData.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_New_WorldList.class, carryData);

                    } else if (type == 5) {//角色

                        // The role branch runs the empowerment guide; success and empty both mark
                        // first startup and look up the stand action for the first role, while
                        // failure does nothing.
                        InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onSuccess() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                // Only the success path sends the resource-check broadcast before
                                // the stand-action lookup.
                                broadcastUnityResCheck();
                                network_findStandAction(addRoleList.get(0));
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                network_findStandAction(addRoleList.get(0));
                            }
                        });

                    } else if (type == 6) {//调试大师
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Adjust.class, data, type);
                    } else if (type == 7) {//世界广场
                        data.setActivityType(true);
                        data.setAvatarHouse(avatarHouse);
                        data.setActivityType(false);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_Word_Square.class, data);
                    } else if (type == 8) {//直播间
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_LiveRoom_List.class, data);
                    } else if (type == 9) {
                        // Type 9 opens the full-screen Unity editor with modelling type 5 and
                        // function type 300 after the guide; the success and empty paths differ
                        // only in that success also logs and sends the resource check.
                        InitializationUtils.guideEmpower(Act_Modelling_Home.this, new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                LogManager.i("授权成功");
                                broadcastUnityResCheck();
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    data.setEntityUser(userEntity);
                                }
                                data.setModellingType(5);
                                data.setUnityFunctionType(300);
                                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, data);
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    data.setEntityUser(userEntity);
                                }
                                data.setModellingType(5);
                                data.setUnityFunctionType(300);
                                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, data);
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    } else if (type == 10) {//活动会场
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_EventRoom_Setting.class, data);
                    } else if (type == 11) {//好友世界
                        // The friend list is attached only when the caller passed one; homeGuide
                        // always passes null.
                        if (selectFriendList != null) {
                            data.setSelectFriendList(selectFriendList);
                        }
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_Friends_Modelling_Home.class, data);
                    } else if (type == 12) {//道具商店

                        // The shop and the pairing screen both use the fixed request code 7788
                        // rather than their type code.
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this.getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                    } else if (type == 13) {//角色匹配

                        IntentData.startNewActivityForResult(Act_Modelling_Home.this.getContext(), Act_Modelling_Pair.class, data, 7788);
                    } else if (type == 14) {

                    } else if (type == 15) {//虚拟切换
                        data.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Switch_Vc.class, data, type);
                    } else if (type == 16) {
                        data.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivity(Act_Modelling_Home.this, Act_SharePoster_Background.class, data);
                    } else if (type == 17) {
                        // Type 17 builds a share link from the first role's id and the user's id:
                        // shareType 1 uses the first share page with posts type 1, 2 uses the
                        // second page with posts type 0, and 3 uses that same second page with
                        // posts type 3; any other value leaves the link and posts type unset.
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (shareType == 1) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareWX.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(1);
                        } else if (shareType == 2) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(0);
                        } else if (shareType == 3) {
                            data.setiDNumber("http://www.share-host.example/htm/qrShareQQ.htm?avatarRoleId=" + addRoleList.get(0).getAvatarRoleId() + "&userId=" + userEntity.getUserId());
                            data.setPostsType(3);
                        }

                        // The avatar house background becomes the role's poster URL before the
                        // role is attached, so the share screen receives it on the role.
                        if (avatarHouse != null) {
                            addRoleList.get(0).setRolePosterUrl(avatarHouse.getBackgroundUrl());
                        }
                        data.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Share_Vc_Plan.class, data, 10);
                    } else if (type == 18) {
                        // Type 18 hands off to getPermissions, which opens the capture screen only
                        // once storage access is available.
                        getPermissions();

                    }


                } else {
                    // With an empty role list, every type code leads to Act_Modelling_Role_Dta
                    // with empty carry data instead of the requested feature.
                    IntentData.startNewActivity(Act_Modelling_Home.this, Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object object, String jsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Opens Act_CaptureMainPage with the current user, the first role and the "unity_Ai_tips" flag
     * once storage access is confirmed; the check depends on API level. It reads addRoleList index
     * 0, so it must run only after a fetch has filled the list.
     */
    private void getPermissions() {
        // On Android 11 and above all-files access is what counts; without it the app's own
        // settings entry is opened and this call does not reach the capture screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // 权限被授予
                Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                // In each granted branch the loading dialog is shown, the resource check
                // broadcast, the capture screen started, and the dialog dismissed as soon as the
                // start call returns.
                dialogLoadingUnity.show();
                broadcastUnityResCheck();
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    data.setEntityUser(userEntity);
                }
                // The "unity_Ai_tips" preference is passed on as the piaNovice flag, and the
                // capture screen is started with request code 10.
                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + tips);
                data.setAddRole(addRoleList.get(0));
                data.setPiaNovice(tips);
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

                if (dialogLoadingUnity.isShowing()) {
                    dialogLoadingUnity.dismiss();
                }
            } else {
                //跳转到系统设置权限页面，或者直接跳转到对应我们的app应用权限设置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // A "package:" URI with this app's package name makes the settings intent open
                // this app's entry rather than a general list.
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            // On Android 6.0 to 10 the runtime WRITE_EXTERNAL_STORAGE permission is checked; if
            // missing it is requested with code 0, the code onRequestPermissionsResult answers, and
            // this call ends without opening capture.
            int REQUEST_CODE_STORAGE = 0;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // 验证是否许可权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                requestPermissions(permissions, REQUEST_CODE_STORAGE);
            } else {
                // 有权限了，去放心做自己的事情
                Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
                dialogLoadingUnity.show();
                broadcastUnityResCheck();
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    data.setEntityUser(userEntity);
                }
                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + tips);
                data.setAddRole(addRoleList.get(0));
                data.setPiaNovice(tips);
                IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

                if (dialogLoadingUnity.isShowing()) {
                    dialogLoadingUnity.dismiss();
                }
            }
        } else {
            // Below Android 6.0 the storage permission is granted at install, so the capture
            // screen opens without any check.
            Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Modelling_Home.this, "正在初始化~");
            dialogLoadingUnity.show();
            broadcastUnityResCheck();
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if (userEntity != null) {
                data.setEntityUser(userEntity);
            }
            boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
            LogManager.i("unity_Ai_tips== " + tips);
            data.setAddRole(addRoleList.get(0));
            data.setPiaNovice(tips);
            IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_CaptureMainPage.class, data, 10);

            if (dialogLoadingUnity.isShowing()) {
                dialogLoadingUnity.dismiss();
            }
        }
    }



    //资源检测
    private void broadcastUnityResCheck() {
        // Wraps a download task of type 6499 as JSON in the "ExtraParameter" extra of a
        // "download.action" broadcast; what happens next is up to whichever receiver handles that
        // action.
        DownloadEntity_Broadcast downloadEntity = new DownloadEntity_Broadcast();
        downloadEntity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity));
        sendBroadcast(intent);
    }



    /**
     * Builds and shows the guidance dialog for guideScene, passing addRole's sex and
     * screenshotList's screenshot (0 for either that is not set). Button ids map to: 1 role
     * (type 5), 2 wardrobe opened directly with request code 3 to match type 3, 3 role set lookup,
     * 4 type 6, 6 type 9, 8 type 4; any other id only dismisses.
     */
    private void homeGuide(final int guideScene) {
        dialogModellingHomeGuidance = new Dialog_Modelling_Home_Guidance(Act_Modelling_Home.this, guideScene,addRole == null ? 0 : addRole.getSex(),screenshotList == null ? 0 : screenshotList.getScreenshot()).setSelectedCallback(new Dialog_Modelling_Home_Guidance.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int id) {
                LogManager.i("点击引导clickType " + id);
                if (id == 1) {
                    network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
                } else if (id == 2) {
                    // The wardrobe button skips the role fetch and uses the addRole field
                    // directly, unlike the other buttons, which refetch the list first.
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAvatarHouse(avatarHouse);
                    data.setAddRole(addRole);
                    LogManager.i("进入衣柜id== "+addRole.getAvatarRoleId());
                    IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Wardrobe.class, data, 3);
                } else if (id == 3) {
                    network_findRoleSet();
                } else if (id == 4) {
                    network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
                } else if (id == 6) {
                    network_selectAvatarRoleListByUserId(9, false, 1, null,0);
                } else if (id == 8) {
                    network_selectAvatarRoleListByUserId(4, false, 1, null,0);
                }
                // Dismissal runs after the chosen action is started for every id, including
                // unmapped ones.
                if (dialogModellingHomeGuidance != null && dialogModellingHomeGuidance.isShowing())
                    dialogModellingHomeGuidance.dismiss();
            }

            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                // Any key event forwarded by the dialog finishes this whole activity, not just the
                // dialog.
                finish();

            }
        });
        // Guards against showing an already visible dialog when homeGuide is called again.
        if (dialogModellingHomeGuidance != null && !dialogModellingHomeGuidance.isShowing()) {
            dialogModellingHomeGuidance.show();
        }
    }


    /**
     * 请求家园主数据
     */
    private void network_findMyAvatarHouse() {


        // A new request object is built on every call, so no role id carries over from an earlier
        // request.
        Network_FindMyAvatarHouse house = new Network_FindMyAvatarHouse();

        // Without an addRole the request goes out with no role id set.
        if (addRole != null) {
            LogManager.i("进入addRole主宅数据== " + addRole.getAvatarRoleId());
            house.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        // The callback runs once the response has been parsed into Entity_AvatarHouse, and its
        // responseSupport argument is cast to that type. The three trailing true flags are handed
        // to RequestManager unchanged.
        RequestManager.getInstance().requestComDataByGet(getContext(), house, Entity_AvatarHouse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        avatarHouse = (Entity_AvatarHouse) responseSupport;
                        // A null parsed result skips every view update, leaving the screen as it
                        // was.
                        if (avatarHouse != null) {

                            //被动对白
                            pager = 0;
                            // Reusing the same list keeps any existing reference to passiveList
                            // valid and drops lines from the previous response.
                            if (passiveList == null) {
                                passiveList = new ArrayList<>();
                            } else {
                                passiveList.clear();
                            }
                            if (avatarHouse.getPassiveDialogList() != null && avatarHouse.getPassiveDialogList().size() > 0) {
                                passiveList.addAll(avatarHouse.getPassiveDialogList());
                            }


                            if (passiveList != null && passiveList.size() > 0) {
                                // Only the first passive line is shown here. If it is blank, the
                                // text view keeps its earlier visibility and text.
                                if (StringUtil.isNotBlank(passiveList.get(0))) {
                                    home_tv_passiveContent.setVisibility(View.VISIBLE);
                                    home_tv_passiveContent.setText(passiveList.get(0));
                                }
                            }


                            //进入分世界
                            if (avatarHouse.getWorldBaseList() != null && avatarHouse.getWorldBaseList().size() > 0) {
                                home_cl_into_subWorld.setVisibility(View.VISIBLE);
                                adapterModellingHomeSubWorld.setData(avatarHouse.getWorldBaseList());
                            } else {
                                home_cl_into_subWorld.setVisibility(View.GONE);

                            }


                            // A blank name falls back to a fixed placeholder label.
                            if (StringUtil.isNotBlank(avatarHouse.getName())) {
                                tv_modelling_home_userName.setText(avatarHouse.getName());
                            } else {
                                tv_modelling_home_userName.setText("玩家名称");
                            }
                            // Copies the response background URL into addRole before the image
                            // loads, so addRole matches what the screen shows.
                            if (addRole != null) {
                                addRole.setRolePosterUrl(avatarHouse.getBackgroundUrl());//角色背景图
                            }

                            // With a URL, Glide shows the default scene image while loading and on
                            // error. Without one, a bundled image is blurred with
                            // PickerViewAnimateUtil and set directly instead.
                            if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
                                Glide.with(Act_Modelling_Home.this).load(avatarHouse.getBackgroundUrl())
                                        .placeholder(R.drawable.modelling_default_scene_bg)//指定图片未成功加载前显示的图片
                                        .error(R.drawable.modelling_default_scene_bg)
                                        .into(img_background_bg);
                            } else {
                                //  高斯模糊背景图片

                                Bitmap bitmap = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg), Act_Modelling_Home.this);
                                img_background_bg.setImageBitmap(bitmap);
                            }
//体力值
                            tv_home_stamina.setText(avatarHouse.getApValue() + "/" + avatarHouse.getMaxAp());

                            // A blank head URL leaves img_user_head with whatever image it already
                            // has.
                            if (StringUtil.isNotBlank(avatarHouse.getHeadUrl())) {
                                Glide.with(Act_Modelling_Home.this).load(avatarHouse.getHeadUrl())
                                        .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                        .error(R.drawable.icon_default_headicon)
                                        .into(img_user_head);

                            }
//VIP
                            if (avatarHouse.getVipRemainDays() > 0) {

                                // Any positive number of VIP days shows the mark; zero or less
                                // hides it.
                                img_modelling_vip_sign.setVisibility(View.VISIBLE);

                            } else {

                                img_modelling_vip_sign.setVisibility(View.GONE);
                            }
//头像挂件
                            if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {
                                // The URL's file extension picks the renderer. For example,
                                // ".../frame.svga" yields "svga" and takes the animated path,
                                // while ".../frame.png" goes to Glide. The comparison with "svga"
                                // is case-sensitive.
                                String typeUrl = MimeTypeMap.getFileExtensionFromUrl(avatarHouse.getOrnamentHeadUrl());
                                if ("svga".equals(typeUrl)) {
                                    SVGAParser parser = new SVGAParser(Act_Modelling_Home.this);
                                    URL url = null;
                                    try {
                                        url = new URL(avatarHouse.getOrnamentHeadUrl());
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    // Decoding runs asynchronously. On completion the parsed
                                    // entity is wrapped in an SVGADrawable and animated on
                                    // svg_head_portrait, a different view from
                                    // homepage_headImg_pendan, which receives static ornaments.
                                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {

                                        @Override
                                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                            svg_head_portrait.setImageDrawable(drawable);
                                            svg_head_portrait.startAnimation();
                                        }

                                        @Override
                                        public void onError() {
                                            // A decode error is only printed; neither ornament
                                            // view is changed.
                                            System.out.println("解析错误decodeFromURL");
                                        }
                                    });

                                } else {
                                    if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {

                                        Glide.with(Act_Modelling_Home.this).load(avatarHouse.getOrnamentHeadUrl())
                                                .placeholder(R.drawable.picture_frame_empty)//指定图片未成功加载前显示的图片
                                                .error(R.drawable.picture_frame_empty)
                                                .into(homepage_headImg_pendan);
                                    }
                                }
                            }


                            if (StringUtil.isNotBlank(avatarHouse.getStandUrl())) {

                                try {

                                    // The standing image is requested only when getSex() returns
                                    // 20. For any other value modelling_home_imgCover keeps its
                                    // current content.
                                    if (addRole != null && addRole.getSex() == 20) {


                                        // SIZE_ORIGINAL asks Glide for the full-size bitmap, which
                                        // ViewUtils.setBackgroundGlow then draws into the cover
                                        // with zero arguments. OutOfMemoryError is caught both
                                        // around the request and inside onResourceReady, so a
                                        // bitmap too large to load or process just leaves the
                                        // cover unchanged.
                                        Glide.with(Act_Modelling_Home.this).asBitmap().load(avatarHouse.getStandUrl()).placeholder(R.mipmap.female_stand).dontAnimate().into(new SimpleTarget<Bitmap>(
                                                SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                try {
                                                    ViewUtils.setBackgroundGlow(modelling_home_imgCover, resource, 0, 0, 0);
                                                } catch (OutOfMemoryError e) {

                                                }

                                            }
                                        });

                                    }

                                } catch (OutOfMemoryError e) {

                                }


                            }
                            //未读消息
                            entityPassvieEventLists.clear();
                            entityPassvieEventLists.addAll(avatarHouse.getPassiveEventList());
                            if (avatarHouse.getUnreadEventNum() > 0) {
                                img_modelling_home_unread_icon.setVisibility(View.VISIBLE);
                                modelling_home_unreadMessage_Num.setVisibility(View.VISIBLE);

                                // Counts above 99 are capped for display. For example, 120 shows
                                // "99+" and 42 shows "42".
                                if (avatarHouse.getUnreadEventNum() > 99) {

                                    modelling_home_unreadMessage_Num.setText("99+");
                                } else {
                                    unreadEventNum = avatarHouse.getUnreadEventNum();
                                    modelling_home_unreadMessage_Num.setText(unreadEventNum + "");
                                }

                            } else {
                                // A zero count hides both the number and its icon container, until a
                                // later positive count shows them again.
                                modelling_home_unreadMessage_Num.setVisibility(View.GONE);
                                img_modelling_home_unread_icon.setVisibility(View.GONE);
                            }

//好友未读消息数量
                            if (avatarHouse.getUnreadMessageNum() > 0) {
                                tv_friends_unreadFriendMessageNum.setVisibility(View.VISIBLE);
                                // Uses the same 99+ cap as the event badge, but this count is not
                                // stored in a field.
                                if (avatarHouse.getUnreadMessageNum() > 99) {
                                    tv_friends_unreadFriendMessageNum.setText("99+");
                                } else {
                                    tv_friends_unreadFriendMessageNum.setText(avatarHouse.getUnreadMessageNum() + "");
                                }

                            } else {
                                tv_friends_unreadFriendMessageNum.setVisibility(View.GONE);
                            }


                            //礼物
                            if (avatarHouse.getGiftValue() > 0) {
                                // The total is shown only when positive. The "+n" increase label
                                // appears only when the increment is also positive.
                                modelling_home_gift_num.setText(avatarHouse.getGiftValue() + "");

                                if (avatarHouse.getGiftValueIncr() > 0) {
                                    //礼物上升数
                                    modelling_home_gift_increaseNum.setVisibility(View.VISIBLE);
                                    modelling_home_gift_increaseNum.setText("+" + avatarHouse.getGiftValueIncr() + "");
                                } else {
                                    modelling_home_gift_increaseNum.setVisibility(View.GONE);
                                }

                            } else {
                                // A total of zero or less shows "0" and always hides the increase
                                // label, whatever the increment is.
                                modelling_home_gift_num.setText("0");
                                modelling_home_gift_increaseNum.setVisibility(View.GONE);
                            }

//人气

                            if (avatarHouse.getPopularValue() > 0) {
                                // Popularity uses the same rules as gifts: a positive total with
                                // its own "+n" label, or "0" with the label hidden.
                                modelling_home_popularity.setText(avatarHouse.getPopularValue() + "");
                                if (avatarHouse.getPopularValueIncr() > 0) {
                                    modelling_home_popularity_increaseNum.setVisibility(View.VISIBLE);
                                    modelling_home_popularity_increaseNum.setText("+" + avatarHouse.getPopularValueIncr() + "");

                                } else {
                                    modelling_home_popularity_increaseNum.setVisibility(View.GONE);
                                }

                            } else {
                                modelling_home_popularity.setText("0");
                                modelling_home_popularity_increaseNum.setVisibility(View.GONE);
                            }

//热度值
                            tv_home_friends_number.setText(avatarHouse.getRoleWorldHotValue() + "");


                            //赞

                            tv_home_Popularity_value_number.setText(avatarHouse.getLikeNum() + "");
                            // Unlike gifts and popularity, the like count is always written as is,
                            // and only its increase label depends on a positive increment.
                            if (avatarHouse.getLikeNumIncr() > 0) {
                                //赞上升数
                                tv_Popularity_value_increase_number.setVisibility(View.VISIBLE);
                                tv_Popularity_value_increase_number.setText("+" + avatarHouse.getLikeNumIncr() + "");
                            } else {
                                tv_Popularity_value_increase_number.setVisibility(View.GONE);
                            }


                            //粉丝

                            if (avatarHouse.getFans() != null) {
                                // The fan row is shown whenever a fans object is present, even
                                // when its count is zero.
                                ll_home_modelling_fans.setVisibility(View.VISIBLE);

                                if (avatarHouse.getFans().getNum() > 0) {
                                    tv_home_fans_number.setText(avatarHouse.getFans().getNum() + "");
                                    if (avatarHouse.getFans().getIncrNum() > 0) {
                                        //粉丝上升数
                                        tv_home_fans_title_increase.setVisibility(View.VISIBLE);
                                        tv_home_fans_title_increase.setText("+" + avatarHouse.getFans().getIncrNum() + "");
                                    } else {
                                        tv_home_fans_title_increase.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_home_fans_number.setText("0");
                                    tv_home_fans_title_increase.setVisibility(View.GONE);
                                }
                                // A blank fan head URL leaves the previous image in
                                // img_role_Home_fans.
                                if (StringUtil.isNotBlank(avatarHouse.getFans().getHeadUrl())) {
                                    Glide.with(Act_Modelling_Home.this).load(avatarHouse.getFans().getHeadUrl())
                                            .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                            .error(R.drawable.icon_default_headicon)
                                            .into(img_role_Home_fans);
                                }
                            } else {
                                tv_home_fans_title_increase.setVisibility(View.GONE);
                                ll_home_modelling_fans.setVisibility(View.GONE);
                            }
//守护者
                            if (avatarHouse.getProtector() != null) {
                                avatarHouse.getProtector().getNum();
                                // The protector's avatar goes into img_role_Home_Popularity_value,
                                // shown with the default head icon while loading or on error.
                                if (StringUtil.isNotBlank(avatarHouse.getProtector().getHeadUrl())) {
                                    Glide.with(Act_Modelling_Home.this).load(avatarHouse.getProtector().getHeadUrl())
                                            .placeholder(R.drawable.icon_default_headicon)//指定图片未成功加载前显示的图片
                                            .error(R.drawable.icon_default_headicon)
                                            .into(img_role_Home_Popularity_value);
                                }
                            } else {
                                tv_Popularity_value_increase_number.setVisibility(View.GONE);
                            }

                        }

                    }

                    // A timeout changes nothing on screen and does not retry.
                    @Override
                    public void onTimeOut() {

                    }

                    // A failed response is ignored, so the screen keeps its previous data.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, true, true, true);

    }

    /**
     * 以宽高中较短边的一半为边长裁切位图
     */
    private Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // The square's side is half the shorter dimension. For example, a 400×300 bitmap gives
        // (300) / 2 = 150.
        int wh = (w >= h ? h : w) / 2;// 裁切后所取的正方形区域边长
        int retX = w;//基于原图，取正方形左上角x坐标
        int retY = h;
        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false);
    }

    /**
     * 上传成功
     */
    private void dialog_Uploaded() {
        // The dialog is built and shown at once. onTrigger ignores every functionCode, so nothing
        // in this activity reacts to the dialog's buttons.
        new Dialog_Modelling_Uploaded_Message(Act_Modelling_Home.this, new Dialog_Modelling_Uploaded_Message.OnFunctionListener() {

            @Override
            public void onTrigger(int functionCode) {

            }
        }).show();

    }

    //对话弹窗


    //对话弹框
    private void dialogueDialog(String Name,int guideScene,String dialogContent,String voiceUrl
            , int dialogType,int sex,String roleHeadUrl,int isExup){
        // guideScene is passed through to the dialog, and the clickType the dialog later reports
        // is used as an index into entityEventDialogEntityLists.
        Dialog_Modelling_SquarePreview preview =
                new Dialog_Modelling_SquarePreview(this,Name, guideScene,dialogContent,voiceUrl,
                        dialogType,avatarHouse,addRole,sex,isExup,false,false,roleHeadUrl);
        preview.setSelectedCallback(new Dialog_Modelling_SquarePreview.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                // The size check decides between continuing in the current list and moving to the
                // next passive event. With two entries, clickType 1 continues with entry 1, while
                // clickType 2 falls to the else branch.
                if (entityEventDialogEntityLists!=null&&entityEventDialogEntityLists.size()>clickType) {
                    if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                    }
                    // Only the first line of the chosen entity is inspected. A positive feel value
                    // wins over the branch flag, so a branching entity with a feel value still
                    // goes through the favor-promote dialog first.
                    if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFeelValue()>0) {
                        favorPromoteDialog(clickType, entityEventDialogEntityLists.get(clickType).getDialogList(),false);
                    }else{
                        if(entityEventDialogEntityLists.get(clickType).getIsBranch() ==1){
                            dialogueOptionDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName()
                                    ,clickType, entityEventDialogEntityLists.get(clickType).getDialogList());
                        }else{
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                                // The old dialog was already dismissed above; its audio is stopped
                                // when the next line has its own voice URL.
                                dialogModellingSquarePreview.stopPlayer();
                            }
                            // Opening a new dialogueDialog replaces the field, so the next
                            // callback works on the new instance; clickType becomes its
                            // guideScene.
                            dialogueDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName(),clickType, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getSex()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getStandUrl()
                                    ,entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getIsExup() );
                        }
                    }

                } else {
                    // Advances to the next passive event. With position 0 and three events,
                    // position becomes 1 and the dialog is only dismissed, leaving the cover
                    // hidden. Once position reaches 3, it resets to 0 and the cover is shown
                    // again.
                    position++;
                    LogManager.i("position== " + position);
                    if (entityPassvieEventLists!=null&&entityPassvieEventLists.size()>position) {
                        if (entityPassvieEventLists.get(position) != null) {
                            if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                        }
                        } else {
                            //当传过来的数据位空时默认等于0
                            position = 0;
                            // A null event entry ends the chain the same way as running past the
                            // end: reset to 0 and show the cover.
                            if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                                modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                        }
                    } else {
                        //当传过来的数据位空时默认等于0
                        position = 0;
                        if(dialogModellingSquarePreview!=null){
                        dialogModellingSquarePreview.dismiss();
                            modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void disMiss() {
                // Any dismissal of the plain dialogue dialog restores the cover, including a
                // dismissal triggered by the callback above.
                modelling_home_imgCover.setVisibility(View.VISIBLE);
            }
        });
        // Stored before show so stopPlayer and dismiss in later callbacks reach this instance.
        dialogModellingSquarePreview = preview;
        if (dialogModellingSquarePreview!=null){
                dialogModellingSquarePreview.show();
                modelling_home_imgCover.setVisibility(View.INVISIBLE);
        }
    }

    //对话选项弹窗
    private void dialogueOptionDialog(String Name, int guideScene, final List<DialogListBean> dialogListBean){
        // The listener receives the chosen option; a non-null choice drills down a level, and a
        // null choice advances to the next passive event.
        Dialog_Modelling_DialogueOption_SquarePreview preview =
                new Dialog_Modelling_DialogueOption_SquarePreview(this,Name, guideScene,dialogListBean,avatarHouse
                        ,addRole,false,new Dialog_Modelling_DialogueOption_SquarePreview.OnItemCloseListener() {
                    @Override
                    public void selectAction(int eventType, DialogListBean dialogEntityListBean) {
                        if(dialogEntityListBean!=null){
                            dialogEntityListBean.getIsExup().intValue();
                            // The chosen option becomes the parent dialog id of the next request,
                            // and its result decides which dialog opens next.
                            networkSelectDialogPerViewEntityList(dialogEntityListBean);
                        }else{
                            position++;
                            LogManager.i("position== "+position);
                            if (entityPassvieEventLists!=null&&entityPassvieEventLists.size()>position) {
                                // When the next event exists and is non-null, nothing further
                                // happens here and the option dialog stays open. Only a null entry
                                // or running past the end resets position to 0 and shows the
                                // cover.
                                if (entityPassvieEventLists.get(position) != null) {
                                } else {
                                    //当传过来的数据位空时默认等于0
                                    position = 0;
                                    if(dialogModellingDialogueOptionSquarePreview!=null){
                                        dialogModellingDialogueOptionSquarePreview.dismiss();
                                        modelling_home_imgCover.setVisibility(View.VISIBLE);
                                    }
                                    modelling_home_imgCover.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //当传过来的数据位空时默认等于0
                                position = 0;
                                if(dialogModellingDialogueOptionSquarePreview!=null){
                                    dialogModellingDialogueOptionSquarePreview.dismiss();
                                    modelling_home_imgCover.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // Unlike the plain dialogue dialog, dismissing the option dialog does not
                    // restore the cover.
                    @Override
                    public void disMiss() {

                    }
                });
        // Stored so the fetch success handler can dismiss this instance before opening the next
        // level.
        dialogModellingDialogueOptionSquarePreview = preview;
        if (dialogModellingDialogueOptionSquarePreview!=null){
            dialogModellingDialogueOptionSquarePreview.show();
                modelling_home_imgCover.setVisibility(View.INVISIBLE);
        }
    }

    //好感度提升弹窗
    private void favorPromoteDialog(int guideScene,final List<DialogListBean> dialogEntityListBean,boolean isOption){
        // guideScene is the entity's index in entityEventDialogEntityLists; dialogEntityListBean
        // holds that entity's lines, and its first line is the one that carries the favour.
        EntityList entityList = new EntityList();
        entityList.setAvatarEventEntityId(dialogEntityListBean.get(0).getAvatarEventEntityId());
        Dialog_Modelling_EventPreview_SquareFavorPromote favorPromote = new Dialog_Modelling_EventPreview_SquareFavorPromote(this,
                guideScene,dialogEntityListBean,isOption,addRole,entityList);
        // The callback's own isOption decides the next dialog, independent of the flag given when
        // this dialog was created.
        favorPromote.setSelectedCallback(new Dialog_Modelling_EventPreview_SquareFavorPromote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType,boolean isOption) {
                if (isOption){
                    // The name comes from the list given to favorPromoteDialog, while the options
                    // come from entityEventDialogEntityLists at clickType.
                    dialogueOptionDialog(dialogEntityListBean.get(0).getName(),
                            clickType, entityEventDialogEntityLists.get(clickType).getDialogList());
                }else{
                    dialogueDialog(dialogEntityListBean.get(0).getName(), clickType,
                            dialogEntityListBean.get(0).getDialogContent(),
                            dialogEntityListBean.get(0).getVoiceUrl(),
                            dialogEntityListBean.get(0).getDialogType(),
                            dialogEntityListBean.get(0).getSex(),
                            dialogEntityListBean.get(0).getStandUrl(),
                            entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getIsExup());
                }
            }
        });
        // Not stored in a field, so nothing else in the activity dismisses this dialog.
        favorPromote.show();
    }

    //获取连续性对话二级场景对话数据接口
    private void networkSelectDialogPerViewEntityList(DialogListBean dialogListBean){
        // The request carries the role id, the event entity id of the passive event at position,
        // and the parent dialog id, which is 0 when no option bean is given.
        Network_SelectDialogPerViewEntityList netWork = new Network_SelectDialogPerViewEntityList();
        if(addRole!=null){
            netWork.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (entityPassvieEventLists.get(position)!=null) {
            LogManager.i("传递的角色预览id"+entityPassvieEventLists.get(position).getAvatarRoleId());
            netWork.setTargetEventId(entityPassvieEventLists.get(position).getAvatarEventEntityId());
        }
        if (dialogListBean!=null) {
            netWork.setParentDialogId(dialogListBean.getAvatarEventDialogEntityId());
        }else{
            netWork.setParentDialogId((long) 0);
        }

        // On success this opens the next dialog itself, so callers only trigger the request; the
        // failure and timeout callbacks are empty.
        RequestManager.getInstance().requestListDataByGet(getContext(),netWork,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Converting the generic data back into a JSON string lets fastjson parse
                        // it into typed Entity_DialogEntityList objects.
                        List<Entity_DialogEntityList> entity_dialogEntityLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_DialogEntityList.class);
                        // Clearing in place keeps the same list instance that earlier dialog
                        // callbacks read from.
                        if(entityEventDialogEntityLists == null) {
                            entityEventDialogEntityLists = new ArrayList<>();
                        }else{
                            entityEventDialogEntityLists.clear();
                        }
                        if(entity_dialogEntityLists!=null&&entity_dialogEntityLists.size()>0) {
                            entityEventDialogEntityLists.addAll(entity_dialogEntityLists);
                        }

                        // Dismisses the option dialog before opening either kind of dialog for
                        // entity 0, so a branching level never leaves two option dialogs up.
                        if (entityEventDialogEntityLists !=null&& entityEventDialogEntityLists.size()>0) {
                            if(dialogModellingDialogueOptionSquarePreview!=null){
                                dialogModellingDialogueOptionSquarePreview.dismiss();
                            }
                            if(entityEventDialogEntityLists.get(0).getDialogList()!=null&&
                                    entityEventDialogEntityLists.get(0).getDialogList().size()>0) {
                                if(entityEventDialogEntityLists.get(0).getIsBranch() ==1){
                                    dialogueOptionDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName()
                                            ,0, entityEventDialogEntityLists.get(0).getDialogList());
                                }else{
                                    // In this path the dialog type comes from the entity itself,
                                    // while the click path above takes it from the entity's first
                                    // line.
                                    dialogueDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(),0, entityEventDialogEntityLists.get(0).getDialogList().get(0).getDialogContent(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getVoiceUrl(),
                                            entityEventDialogEntityLists.get(0).getDialogType(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getSex(),
                                            entityEventDialogEntityLists.get(0).getDialogList().get(0).getStandUrl()
                                            ,entityEventDialogEntityLists.get(0).getDialogList().get(0).getIsExup());
                                }
                            }
                        } else {
                           // An empty level ends the chain: the cover is shown again.
                           modelling_home_imgCover.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed request leaves the current dialog and the cover as they are.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    // A timeout, like a failure, changes nothing on screen.
                    @Override
                    public void onTimeOut() {

                    }
                },
                true,true,true);
    }

    //引导页的逻辑分层接口
    private void network_selectRoleSuitListGuide(int suitType){
        // Requests the role's stand URLs; only whether the list is empty affects the guide choice.
        Network_SelectRoleStandUrlList recorSuit = new Network_SelectRoleStandUrlList();
        if(addRole!=null){
            recorSuit.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(this,recorSuit, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_AddRole> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        // A non-empty list sets wardrobe_Home_Guidance to true and shows step 3 if
                        // userDetails_Home_Guidance is not yet set. An empty list sets it to false
                        // and shows step 2.
                        if (list != null&&list.size()>0) {
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance",true);
                            if(!SharedPreferenceUtil.getBoolean("userDetails_Home_Guidance")){
                                homeGuide(3);
                            }else{
                                // The checks of adjust_Home_Guidance and friends_Home_Guidance
                                // take no action in either outcome.
                                if(!SharedPreferenceUtil.getBoolean("adjust_Home_Guidance")){
                                }else{
                                    if(!SharedPreferenceUtil.getBoolean("friends_Home_Guidance")){
                                    }else{

                                    }
                                }
                            }
                        } else {
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance",false);
                            homeGuide(2);
                        }
                    }

                    // Failure leaves the guidance flags unchanged.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,true,true);
    }

    //按角色id查询角色数据接口
    private void network_selectByAvatarRoleId(){
        // First step of the guide selection: look up the role, save it, then decide between guide
        // step 1 and the stand-URL request.
        Network_SelectByAvatarRoleId netWork = new Network_SelectByAvatarRoleId();
        if(addRole!=null){
            netWork.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // For this request the parsed Entity_AddRole arrives as responseSupport, not inside the
        // JSON model's data.
        RequestManager.getInstance().requestComDataByGet(getContext(), netWork,Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_AddRole entity_addRole = (Entity_AddRole) responseSupport;
                        if (entity_addRole != null) {
                            //有数据表示不是第一次进入衣柜
                            SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling",true);
                            // The stored role is cleared first so the saved copy is the fetched
                            // one. It keeps addRole's poster URL when there is an addRole.
                            SharedPreferenceUtil.clearAddRole();
                            if (addRole != null) {
                                entity_addRole.setRolePosterUrl(addRole.getRolePosterUrl());
                            }
                            SharedPreferenceUtil.saveSelectedAddRole(entity_addRole);
                            //如果有内容那么就不是第一次进入衣柜，需要判断下一次是否是第一次进入；反之如果没数据那么可以判定为第一次进入衣柜
                            if (StringUtil.isNotBlank(entity_addRole.getRoleAvatarData())) {
                                network_selectRoleSuitListGuide(1);
                            } else {
                                // Overwrites the true written just above, so the flag ends up
                                // false whenever the role has no avatar data.
                                SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling",false);
                                homeGuide(1);
                            }
                        }
                    }

                    // Failure leaves the saved role and the guidance flags untouched.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);

    }




    /**
     * First upload stage: ossFile goes to OSS as given, and only its completion callback starts
     * the crop-and-second-upload step. fileName must be the local path of the same image, because
     * it is decoded and overwritten afterwards.
     */
    private void uploadOSSFile(final int functionType, final OSS_Local_FileBeUpload
            ossFile, final String UUID, final String fileName) {
        try {
            // 1. 上传文件   ------->   2. 获取文件地址
            OSSManager ossManager = new OSSManager(this);
            LogManager.unityJava("upload begin!");
            // The callback runs after the upload, so everything below it happens asynchronously,
            // after this method has already returned.
            ossManager.uploadLocalFile(ossFile, functionType,
                    new OSSManager.OssUploadCallback() {
                        @Override
                        public void onCompleted(final OSS_Local_FileBeUpload fileBeUpload,
                                                String oss_request_id) {

                            //这里获取到OSS的文件路径
                            LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                            // Decodes the local file again rather than reusing ossFile's data. The
                            // crop therefore works on whatever is currently stored at fileName.
                            Bitmap localImgBitmap = GlideBitmapFactory.decodeFile(fileName);
                            // Both size arguments are the bitmap width, which gives a square
                            // result; for example, a 1080x1920 image yields a 1080x1080 bitmap.
                            Bitmap bitmap1 = ViewUtils.cropImage(localImgBitmap,
                                    localImgBitmap.getWidth(), localImgBitmap.getWidth());
                            File file = null;
                            FileOutputStream fileOutputStream;
                            BufferedOutputStream bos = null;
                            try {
                                File f = new File(fileName);
                                if (!f.exists()) {
                                    f.getParentFile().mkdirs();
                                }
                                file = new File(fileName);
                                fileOutputStream = new FileOutputStream(file);
                                bos = new BufferedOutputStream(fileOutputStream);
                                // Writes the cropped bitmap as PNG at quality 100 over the
                                // original path, so the file at fileName now holds the square
                                // crop. Stream errors are only printed, and processing continues
                                // with the record built below.
                                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Builds a fresh upload record for the cropped file, with file type
                            // 201, function type 700 and the application-wide Uuid, instead of
                            // reusing the caller's record.
                            OSS_Local_FileBeUpload ossLocalFileBeUpload = new OSS_Local_FileBeUpload();
                            ossLocalFileBeUpload.setFileType(201);
                            ossLocalFileBeUpload.setFunctionType(700);
                            ossLocalFileBeUpload.setUuid(VCApplication.Uuid);
                            ossLocalFileBeUpload.setFile(file);
                            // Takes the part after the last slash and then cuts the last four
                            // characters, which assumes a four-character extension. For example,
                            // "/pics/a1.png" becomes "a1.png", then "a1", then "a1_" followed by
                            // the current millisecond time.
                            String fileNameTime = fileName.substring(fileName.lastIndexOf("/") + 1);
                            ossLocalFileBeUpload.setCreateTime(System.currentTimeMillis());
                            ossLocalFileBeUpload.setFileName(fileNameTime.substring(0,
                                    fileNameTime.length() - 4) +
                                    "_" + System.currentTimeMillis());
                            ossLocalFileBeUpload.setLocalFileUri(fileName);
                            // The first upload's OSS URL is passed in the fileName parameter, and
                            // the local path goes into url. In the next stage, fileName therefore
                            // ends up as the stand URL.
                            uploadOSSFileWardrobeHeadUrl(ossLocalFileBeUpload.getFunctionType(),
                                    ossLocalFileBeUpload, ossLocalFileBeUpload.getUuid(),
                                    fileBeUpload.getFileOSSUrl(), fileName);

                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> ossLocalFileBeUploads) {
                            //与第二次上传失败相同：删除这张，集合为空时提交已上传的数据，否则继续上传
                            imgFileList.remove(0);
                            if (imgFileList.size() == 0 && videoListUrl.size() > 0) {
                                network_addRoleSuitAction(videoListUrl);
                            }
                            SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", Context.MODE_PRIVATE));
                            SharedPreferencesUtils.setDataList("MainPic", imgFileList);
                            if (imgFileList.size() > 0) {
                                compressImage(imgFileList.get(0));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片OSS 返回的文件路径 上传
     */
    private void uploadOSSFileWardrobeHeadUrl(final int functionType, final OSS_Local_FileBeUpload
            ossFile, final String UUID, final String fileName, final String url) {
        try {
            // Second upload stage for the cropped file. Its callbacks (and a failed first stage)
            // keep the queue moving, so each image is tried once per pass.
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType,
                    new OSSManager.OssUploadCallback() {
                        @Override
                        public void onCompleted(final OSS_Local_FileBeUpload fileBeUpload,
                                                String oss_request_id) {
                            LogManager.oss("upload onCompleted 保存半身::: " + JSON.toJSONString(fileBeUpload));
                            LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                            // Pairs the first-stage URL (received here as fileName) as the stand
                            // URL with this upload's URL as the half URL.
                            Entity_AddRoleUrlList entity_addRoleUrlList = new Entity_AddRoleUrlList();
                            entity_addRoleUrlList.setStandUrl(fileName);
                            entity_addRoleUrlList.setHalfUrl(fileBeUpload.getFileOSSUrl());
                            videoListUrl.add(entity_addRoleUrlList);
                            //开始删除
                            imgFileList.remove(0);
                            LogManager.i("图片集合上传完成 " + imgFileList.size());
                            //更新进度条
                            friendsHome_studied_progress.setMax(dataListsMainPics.size());
                            friendsHome_studied_progress.setProgress(dataListsMainPics.size() - imgFileList.size());
                            //如果集合为空，那么往数据库提交数据
                            if (imgFileList.size() == 0) {
                                network_addRoleSuitAction(videoListUrl);
                            }
                            //sp存入当前集合数据
                            SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", Context.MODE_PRIVATE));
                            SharedPreferencesUtils.setDataList("MainPic", imgFileList);
                            //如果集合数据不为空，继续上传
                            if (imgFileList != null && imgFileList.size() > 0) {
                                compressImage(imgFileList.get(0));
                            }
                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> ossLocalFileBeUploads) {
                            //开始删除
                            imgFileList.remove(0);
                            LogManager.i("图片集合上传失败 " + imgFileList.size());
                            //如果集合为空，那么把已上传的数据提交数据库
                            if (imgFileList.size() == 0 && videoListUrl.size() > 0) {
                                network_addRoleSuitAction(videoListUrl);
                            }
                            //sp存入当前集合数据
                            SharedPreferencesUtils.setPreferences(getSharedPreferences("MainPic", Context.MODE_PRIVATE));
                            SharedPreferencesUtils.setDataList("MainPic", imgFileList);
                            if (imgFileList.size() > 0) {
                                compressImage(imgFileList.get(0));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交动作图片地址列表
     */
    private void network_addRoleSuitAction(List<Entity_AddRoleUrlList> videoListUrl) {
        // Posts the collected URL pairs for the role. If addRole is null, the request goes out
        // without an avatar role id.
        Network_AddRoleSuitActionNew network_addRoleSuitAction =
                new Network_AddRoleSuitActionNew();
        if (addRole != null) {
            LogManager.i("进入动作返回保存AvatarRoleId== " + addRole.getAvatarRoleId());
            network_addRoleSuitAction.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_addRoleSuitAction.setUrlList(videoListUrl);
        RequestManager.getInstance().requestComDataByPost(this, network_addRoleSuitAction,
                Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response, String responseJson) {
                        //移除待上传模块
                        tv_modelling_home_uploaded.setVisibility(View.GONE);
                        rl_modelling_home_uploaded.setVisibility(View.GONE);
                        img_modelling_home_uploaded_red.setVisibility(View.GONE);
                        //已提交的地址不随下一批再提交
                        videoListUrl.clear();
                        network_getStandUrl();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 站立动作图片的获取
     */
    private void network_getStandUrl() {
        // Fetches the role's head and stand image URLs and shows them. A blank URL falls back to
        // bundled resources, and failure or timeout leaves the views unchanged.
        Network_getStandUrl network_getStandUrl = new Network_getStandUrl();
        if (addRole != null) {
            network_getStandUrl.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this,
                network_getStandUrl, Entity_RoleStandUrl.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object response, String responseJson) {
                        Entity_RoleStandUrl entity_roleStandUrl = (Entity_RoleStandUrl) response;
                        if (entity_roleStandUrl != null) {
                            // The head image is loaded only when the URL is not blank, with
                            // icon_default_headicon used both as placeholder and on error.
                            if (StringUtil.isNotBlank(entity_roleStandUrl.getHeadUrl())) {
                                Glide.with(Act_Modelling_Home.this)
                                        .load(entity_roleStandUrl.getHeadUrl())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon).into(img_user_head);
                            }
                            if (addRole != null && StringUtil.isNotBlank(entity_roleStandUrl.getStandUrl())) {
                                // The sex code only chooses the placeholder: 10 uses male_stand
                                // and 20 uses female_stand. Any other code, or no role, skips
                                // loading the stand image entirely.
                                if (addRole.getSex() == 10) {
                                    try {
                                        // Loaded as a full-size bitmap into a custom target, so
                                        // the result goes through ViewUtils.setBackgroundGlow
                                        // rather than straight into the view. Out-of-memory errors
                                        // during the request or in the glow step are swallowed,
                                        // which leaves the cover unchanged.
                                        Glide.with(Act_Modelling_Home.this)
                                                .asBitmap()
                                                .load(entity_roleStandUrl.getStandUrl())
                                                .placeholder(R.drawable.male_stand)
                                                .dontAnimate()
                                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(final Bitmap bitmap,
                                                                                Transition<? super Bitmap>
                                                                                        transition) {
                                                        try {
                                                            ViewUtils.setBackgroundGlow(modelling_home_imgCover, bitmap, 0, 0, 0);
                                                        } catch (OutOfMemoryError e) {

                                                        }
                                                    }
                                                });
                                    } catch (OutOfMemoryError e) {
                                    }
                                } else if (addRole.getSex() == 20) {
                                    try {
                                        Glide.with(Act_Modelling_Home.this)
                                                .asBitmap()
                                                .load(entity_roleStandUrl.getStandUrl())
                                                .placeholder(R.mipmap.female_stand)
                                                .dontAnimate()
                                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,
                                                        Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(final Bitmap bitmap,
                                                                                Transition<? super Bitmap>
                                                                                        transition) {
                                                        try {
                                                            ViewUtils.setBackgroundGlow(modelling_home_imgCover, bitmap, 0, 0, 0);
                                                        } catch (OutOfMemoryError e) {

                                                        }
                                                    }
                                                });
                                    } catch (OutOfMemoryError e) {
                                    }
                                }
                            } else if (addRole != null) {
                                // With no stand URL, the same sex codes pick a bundled image
                                // directly. Other codes leave the cover as it was.
                                if (addRole.getSex() == 10) {
                                    modelling_home_imgCover.setImageResource(R.drawable.male_stand);
                                } else if (addRole.getSex() == 20) {
                                    modelling_home_imgCover.setImageResource(R.mipmap.female_stand);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 查询角色截图状态
     */
    private void network_findScreenshot(final boolean isUpload) {
        // Queries the role's screenshot state. The isUpload flag chooses between starting the
        // upload queue and refreshing the home page display.
        Network_FindScreenshot network_findScreenshot = new Network_FindScreenshot();
        if (addRole != null) {
            LogManager.i("新的id== " + addRole.getAvatarRoleId());
            network_findScreenshot.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findScreenshot,
                Entity_ScreenshotList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response, String responseJson) {
                        // The response is cached in the field before the null check, so a null
                        // response also clears the previous value.
                        screenshotList = (Entity_ScreenshotList) response;
                        if (screenshotList != null) {
                            LogManager.i("上传状态 " + screenshotList.getScreenshot());
                            if (isUpload) {
                                // Reads index 0 without a size check, so the queue must hold at
                                // least one path when isUpload is true. The progress bar is reset
                                // to zero out of the full image count before the first image
                                // starts.
                                if (imgFileList.get(0) != null) {
                                    friendsHome_studied_progress.setVisibility(View.VISIBLE);
                                    friendsHome_studied_progress.setMax(dataListsMainPics.size());
                                    friendsHome_studied_progress.setProgress(0);
                                    compressImage(imgFileList.get(0));
                                }

                            } else {
                                // On the display path the stand image is always refreshed first,
                                // and screenshot codes 0 and 1 then decide whether the
                                // pending-upload section is hidden or shown. Any other code leaves
                                // those views as they were.
                                network_getStandUrl();
                                if (screenshotList.getScreenshot() == 0) {
                                    rl_modelling_home_uploaded.setVisibility(View.GONE);
                                    tv_modelling_home_uploaded.setVisibility(View.GONE);
                                } else if (screenshotList.getScreenshot() == 1) {
                                    rl_modelling_home_uploaded.setEnabled(true);
                                    friendsHome_studied_progress.setVisibility(View.GONE);
                                    tv_modelling_home_uploaded.setVisibility(View.VISIBLE);
                                    rl_modelling_home_uploaded.setVisibility(View.VISIBLE);
                                    img_modelling_home_uploaded_red.setVisibility(View.VISIBLE);
                                    LogManager.i("是否弹窗1== " + SharedPreferenceUtil.getBoolean("uploaded_Home_isShowDialog"));
                                    LogManager.i("是否弹窗2== " + SharedPreferenceUtil.getBoolean("wardrobe_Home_Guidance"));
                                    LogManager.i("是否弹窗3== " + SharedPreferenceUtil.getBoolean("wardrobe_Home_Modelling"));
                                    // The prompt needs three flags together:
                                    // uploaded_Home_isShowDialog not set, and both
                                    // wardrobe_Home_Guidance and wardrobe_Home_Modelling set.
                                    if (!SharedPreferenceUtil.getBoolean("uploaded_Home_isShowDialog") && SharedPreferenceUtil.getBoolean("wardrobe_Home_Guidance") && SharedPreferenceUtil.getBoolean("wardrobe_Home_Modelling")) {
                                        // The dialog is only created, and only shown, when none
                                        // exists yet. So within one activity instance it appears
                                        // at most once, even if this response arrives again.
                                        if (confirmDialog == null) {
                                            confirmDialog = new ConfirmDialog(Act_Modelling_Home.this.getContext(), 275, "提示", "现在要更新全部立绘图吗？（也可随时按左下角的更新立绘按钮哦）", "现在更新", " 一会再说", new ConfirmDialog.ClickListenerInterface() {

                                                @Override

                                                public void doLeftJob() {
                                                    ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_Home.this, "");
                                                    // The left button shows a loading dialog and calls
                                                    // network_selectAvatarRoleListByUserId with fixed
                                                    // arguments. It does not set the dismissal flag, so
                                                    // the prompt can appear again in a later instance.
                                                    network_selectAvatarRoleListByUserId(9, false, 1, null, 0);
                                                }

                                                @Override
                                                public void doRightJob() {
                                                    // Setting this flag makes the check above false from
                                                    // then on, so choosing the right button stops the
                                                    // prompt from returning. Guide step 6 follows only
                                                    // when adjust_Home_Guidance is set and
                                                    // uploaded_Home_Guidance is not.
                                                    SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog", true);
                                                    if (SharedPreferenceUtil.getBoolean("adjust_Home_Guidance") && !SharedPreferenceUtil.getBoolean("uploaded_Home_Guidance")) {
                                                        homeGuide(6);
                                                    }
                                                }
                                            });
                                            if (confirmDialog != null && !confirmDialog.isShowing()) {
                                                confirmDialog.show();
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }


                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }



    /**
     * Posts the version number together with the selected role's id. When addRole is null, the
     * request is still sent, just without a role id.
     */
    private void network_uploadScreenshot(long versionNum) {
        Network_UploadScreenshot network_uploadScreenshot = new Network_UploadScreenshot();

        if (addRole != null) {
            network_uploadScreenshot.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_uploadScreenshot.setVersionNum(versionNum);
        RequestManager.getInstance().requestListDataByPost(
                getContext(),
                network_uploadScreenshot,
                RoleSuitActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {

                        // The untyped data object is written back to JSON text and parsed as a
                        // typed list; every success callback below uses the same pattern.
                        List<RoleSuitActionList> roleSuitActionLists = JSON.parseArray(JSON.toJSONString(response_jsonModel
                                .getData()), RoleSuitActionList.class);

                        int updateState = 0;

                        if (roleSuitActionLists != null && roleSuitActionLists.size() > 0) {
                            for (int i = 0; i < roleSuitActionLists.size(); i++) {
                                RoleSuitActionList roleSuitActionList = roleSuitActionLists.get(i);
                                roleSuitActionList.getVersionNum();
                            }
                        }

                        LogManager.i("更改上传状态" + updateState);

                    }

                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here; any other code does nothing beyond the super call.
        if (requestCode == 0) {
            // Only the first result is checked, so granting the first requested permission is
            // enough to continue.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The dialog is shown and then dismissed within this same call once the capture
                // screen has been started, so it covers only the synchronous setup steps.
                Dialog_LoadingUnity dialog_loadingUnity = new Dialog_LoadingUnity(this, "正在初始化~");
                dialog_loadingUnity.show();
                broadcastUnityResCheck();
                //先准备好参数，再进入形象拍照
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    carryData.setEntityUser(entityUser);
                }
                // The stored unity_Ai_tips flag is passed to the capture screen as its novice
                // flag.
                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + tips);
                // The first entry of addRoleList is the role sent to capture, so the list must
                // already hold a role when permission is granted; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                carryData.setAddRole(addRoleList.get(0));
                carryData.setPiaNovice(tips);
                // The capture screen is opened with request code 10, and onActivityResult has no
                // branch for 10, so its result leads to no reload here.
                IntentData.startNewActivityForResult(this, Act_CaptureMainPage.class, carryData, 10);
                // isShowing is checked so dismiss is only called on a dialog that is still
                // visible.
                if (dialog_loadingUnity.isShowing()) {
                    dialog_loadingUnity.dismiss();
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs resultCode to equal requestCode, so a child that finishes with
        // RESULT_OK (-1) or RESULT_CANCELED (0) triggers no reload. Code 6 refreshes the
        // screenshot data.
        if (requestCode == 6 && resultCode == 6) {
            network_findScreenshot(false);
        }

        // Code 3 is the request code used when the right menu opens Act_Modelling_Wardrobe;
        // returning with 3 reloads wardrobe data through network_findMyAvatarHouse.
        if (requestCode == 3 && resultCode == 3) {
            LogManager.i("衣柜返回");
            network_findMyAvatarHouse();
        }

        // Code 1 leads to the same wardrobe reload as code 3.
        if (requestCode == 1 && resultCode == 1) {
            network_findMyAvatarHouse();
        }
    }

    /**
     * Fetches the role's actions with no action type set, stores them on the role as a JSON
     * string, saves the role as the selected one, then opens the full-screen editor with modelling
     * type 2 and function type 300. Failure and timeout do nothing, so the editor is not opened.
     */
    private void network_selectAvatarRoleActionList(Entity_AddRole addRoleBean) {
        Network_SelectAvatarRoleActionList network_findRoleSuit = new Network_SelectAvatarRoleActionList();
        network_findRoleSuit.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        network_findRoleSuit.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(
                this,
                network_findRoleSuit,
                Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        List<Entity_Unity_EventActionList> eventActionLists = JSON.parseArray(JSON.toJSONString
                                (response_jsonModel.getData()), Entity_Unity_EventActionList.class);
                        // The field is cleared rather than replaced, so the same list instance is
                        // kept; a null or empty response leaves it empty, and the role then
                        // carries the string "[]".
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            addActionListArrayList.clear();
                        }
                        if (eventActionLists != null && eventActionLists.size() > 0) {
                            addActionListArrayList.addAll(eventActionLists);
                        }
                        addRoleBean.setActionList(JSONArray.toJSONString(addActionListArrayList));
                        // The role is saved before the editor is started, so the stored copy
                        // already holds the new action list when the launch happens.
                        SharedPreferenceUtil.saveSelectedAddRole(addRoleBean);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                        // The user is attached only when one exists, but the editor is launched
                        // either way.
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (user != null) {
                            carryData.setEntityUser(user);
                        }
                        carryData.setModellingType(2);
                        carryData.setUnityFunctionType(300);
                        IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    }


                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * Follows the same flow as network_selectAvatarRoleActionList, but asks for a single
     * stand-action object and reads it from objectSupport, cast to AvatarRoleStandActionResponse,
     * instead of parsing getData().
     */
    private void network_findStandAction(Entity_AddRole addRoleBean) {
        Network_FindStandAction network_findRoleSuit = new Network_FindStandAction();
        network_findRoleSuit.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleSuit, AvatarRoleStandActionResponse
                        .class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        AvatarRoleStandActionResponse avatarRoleStandActionResponse =
                                (AvatarRoleStandActionResponse) objectSupport;

                        // A null result leaves the role's existing action list in place; the role
                        // is still saved and the editor still opens.
                        if (avatarRoleStandActionResponse != null) {
                            addRoleBean.setActionList(JSONArray.toJSONString(avatarRoleStandActionResponse));
                        }

                        SharedPreferenceUtil.saveSelectedAddRole(addRoleBean);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (user != null) {
                            carryData.setEntityUser(user);
                        }
                        carryData.setModellingType(2);
                        carryData.setUnityFunctionType(300);
                        IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    }

                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * 进入形象世界场景页面
     *
     * @param slideMenuItem
     * @param screenShotable
     * @param position
     * @return
     */
    @Override
    public ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        LogManager.i("点击了" + slideMenuItem.getName());
        // Items are matched by name string, so these names must equal the names of the left menu's
        // SlideMenuItems; a name that matches nothing does nothing.
        if ("Close".equals(slideMenuItem.getName())) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // The role and the world list are added to the carry data only when set; otherwise
            // those fields stay unset for Act_JoinGame.
            if (addRole != null) {
                carryData.setAddRole(addRole);
            }
            if (avatarAiWorldGResponseList != null) {
                carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
            }
            IntentData.startNewActivityForResult(this, Act_JoinGame.class, carryData);
        } else if ("Building".equals(slideMenuItem.getName())) {
            // The remaining items all call network_selectAvatarRoleListByUserId with the same
            // trailing arguments, differing only in the first value.
            network_selectAvatarRoleListByUserId(8, false, 1, null, 0);
        } else if ("Book".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(18, false, 1, null, 0);
        } else if ("Paint".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(4, false, 1, null, 0);
        }
        // Both switch handlers always return null.
        return null;
    }

    @Override
    public void enableHomeButton() {
        // Runs when the left animator signals the home button, closing any open drawer in
        // drawerLayout.
        drawerLayout.closeDrawers();
    }

    @Override
    public void addViewToContainer(View view) {
        // The left animator calls this to place each menu item view into the left container.
        linearLayout.addView(view);
    }

    /**
     * 进入各个页面
     *
     * @param slideMenuItem
     * @param screenShotable
     * @param position
     * @return
     */
    @Override
    public ScreenShotable onSwitchRight(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        // Items are matched by name as in onSwitch, but here "Close" starts a role list request
        // instead of opening Act_JoinGame.
        if ("Close".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(5, false, 1, null, 0);
        } else if ("Building".equals(slideMenuItem.getName())) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // avatarHouse may still be null at this point, but addRole must be set, because its id
            // is read for the log line below.
            carryData.setAvatarHouse(avatarHouse);
            carryData.setAddRole(addRole);
            LogManager.i("进入衣柜id== " + addRole.getAvatarRoleId());
            // Request code 3 pairs with the wardrobe branch of onActivityResult, which reloads
            // wardrobe data when the wardrobe finishes with result code 3.
            IntentData.startNewActivityForResult(this, Act_Modelling_Wardrobe.class, carryData, 3);
        } else if ("Book".equals(slideMenuItem.getName())) {
            network_findRoleSet();
        } else if ("Paint".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(10, false, 1, null, 0);
        } else if ("Shop".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(6, false, 1, null, 0);
        } else if ("Party".equals(slideMenuItem.getName())) {
            network_selectAvatarRoleListByUserId(16, false, 1, null, 0);
        }
        return null;
    }

    @Override
    public void enableHomeRightButton() {
        // Closes any open drawer in the right drawer layout when the right animator signals its
        // home button.
        drawer_layout_right.closeDrawers();
    }

    @Override
    public void addViewToContainerRight(View view) {
        // The right animator calls this to place each menu item view into the right container.
        linearLayout_right.addView(view);
    }

    /**
     * First request of a two-step chain: loads the actions of newAvatarRoleId into
     * addActionListArrayListUpdate, then hands that list and businessType to
     * network_selectRoleSuitListUpdate with suit type 1. Failure or timeout ends the chain, and no
     * editor is opened.
     */
    private void network_selectAvatarRoleActionListUpdate(final long newAvatarRoleId, final int businessType) {
        Network_SelectAvatarRoleActionList
                network_findRoleSuit = new Network_SelectAvatarRoleActionList();
        network_findRoleSuit.setAvatarRoleId(newAvatarRoleId);
        network_findRoleSuit.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(
                this,
                network_findRoleSuit,
                Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                            responsrStr) {
                        List<Entity_Unity_EventActionList> eventActionLists = JSON.parseArray(JSON.toJSONString
                                (response_jsonModel.getData()), Entity_Unity_EventActionList.class);

                        // This separate list keeps the update chain from overwriting
                        // addActionListArrayList, which the plain editor launch uses.
                        if (addActionListArrayListUpdate == null) {
                            addActionListArrayListUpdate = new ArrayList<>();
                        } else {
                            addActionListArrayListUpdate.clear();
                        }

                        if (eventActionLists != null && eventActionLists.size() > 0) {
                            addActionListArrayListUpdate.addAll(eventActionLists);
                        }

                        if (addActionListArrayListUpdate != null) {
                            network_selectRoleSuitListUpdate(1, addActionListArrayListUpdate, businessType);
                        }
                    }


                    @Override
                    public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport,
                                          String responsrStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true);
    }

    /**
     * Second step: requests suits of suitType for addRole and copies data from the first suit onto
     * addRole. It then tags the role with a business type, scene type and action list, saves it,
     * and opens the editor with modelling type 4 and the event flag set.
     */
    private void network_selectRoleSuitListUpdate(final int suitType,
                                                  final List<Entity_Unity_EventActionList> unity_eventActionLists, final int businessType) {
        Network_SelectRoleSuitList network_findRoleSuit = new Network_SelectRoleSuitList();

        if (addRole != null) {
            network_findRoleSuit.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_findRoleSuit.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(this, network_findRoleSuit, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel response_jsonModel, Object objectSupport, String
                    responsrStr) {
                List<Entity_AddRole> avatarLists = JSON.parseArray(JSON.toJSONString
                        (response_jsonModel.getData()), Entity_AddRole.class);

                // Only the first returned suit is used; an empty list leaves the role's avatar
                // data, action id and emoji id unchanged.
                if (avatarLists != null && avatarLists.size() > 0) {
                    addRole.setRoleAvatarData(avatarLists.get(0).getRoleAvatarData());
                }

                // The stored role is cleared before the updated addRole is saved below, so no
                // earlier selection lingers alongside it.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Only businessType 30 gives "30"; every other value gives "50". For example, 40
                // becomes "50".
                if (businessType == 30) {
                    addRole.setBusinessType("30");
                } else {
                    addRole.setBusinessType("50");
                }

                if (avatarLists != null && avatarLists.size() > 0) {
                    addRole.setActionId(avatarLists.get(0).getActionId());
                    addRole.setEmojiId(avatarLists.get(0).getEmojiId());
                }
                // The action list is written onto the role only when a list was passed; with null,
                // the role keeps its previous action list.
                if (unity_eventActionLists != null) {
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(unity_eventActionLists));
                    addRole.setActionList(JSONArray.toJSONString(unity_eventActionLists));
                }
                // Marks the editor launch with result target "20" in the carry data.
                carryData.setToResultAct("20");
                // sceneType takes the same suitType that was sent in the request, so it is 1 when
                // this method is reached from network_selectAvatarRoleActionListUpdate.
                addRole.setSceneType(suitType);
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null) {
                    carryData.setEntityUser(user);
                }
                carryData.setModellingType(4);
                carryData.setEventType(true);
                carryData.setUnityFunctionType(300);
                IntentData.startNewActivity(Act_Modelling_Home.this.getContext(), Act_Unity_FullScreenEditor.class, carryData);
                // The guidance flag is written after the editor launch, on every successful pass
                // through this callback.
                SharedPreferenceUtil.putBoolean("update_drawing_Home_Guidance", true);
            }

            @Override
            public void onFailure(final Response_JsonModel response_jsonModel, Object objectSupport, String
                    responsrStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取活动
     */
    private void getShopBannerConfig() {
        // Requests banner configuration of type 70 from the banner endpoint.
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(70);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_Mall_Banner.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object objectSupport,
                                          String resultSupport) {

                        // A null response or null data leaves bannerList, the banner area's
                        // visibility and the drawn banners exactly as they were.
                        if (response_jsonModel != null && response_jsonModel.getData() != null) {
                            List<Entity_Mall_Banner> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),

                                    Entity_Mall_Banner.class);

                            // bannerList starts as null, so the first successful call creates it;
                            // later calls clear and refill the same instance.
                            if (bannerList != null) {
                                bannerList.clear();
                            } else {
                                bannerList = new ArrayList<>();
                            }

                            if (list != null && list.size() > 0) {
                                bannerList.addAll(list);
                            }

                            // Visibility follows the refreshed list: zero banners set the area to
                            // GONE, so it takes no layout space, and one or more make it VISIBLE.
                            if (bannerList != null && bannerList.size() > 0) {
                                con_advertisement_bg.setVisibility(View.VISIBLE);
                            } else {
                                con_advertisement_bg.setVisibility(View.GONE);
                            }

                            // redrawBannerList runs even when the refreshed list is empty, after
                            // visibility has already been set.
                            redrawBannerList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object objectSupport,
                                          String resultSupport) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Supplies the layout resource that Base_Activity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return com.dramevik.app.R.layout.act_modelling_home;
    }

    /**
     * 重绘banner轮播图
     */
    private void redrawBannerList() {
        // With no banner data, the carousel keeps whatever it showed before.
        if (bannerList != null) {
            if(xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            // The adapter is replaced on each redraw; it binds one page per call, using the
            // position XBanner passes in.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Both the source and the decoded images go to the disk cache, and every image
                    // is center-cropped and then given a 1-pixel corner radius.
                    RequestOptions requestOptions_iv_playerIcon = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(1)));

                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner banner1 = bannerList.get(position);
                        if (banner1 != null) {
                            // A non-blank image URL wins; getBizBannerId is used only when no URL
                            // is set and the id is positive, otherwise the page is left unloaded.
                            if (StringUtil.isNotBlank(banner1.getBannerImg())) {
                                Glide.with(Objects.requireNonNull(getContext())).load(banner1.getBannerImg()).apply(requestOptions_iv_playerIcon).into(((ImageView) view));
                            } else {
                                if (banner1.getBizBannerId() > 0) {
                                    Glide.with(Objects.requireNonNull(getContext())).load(banner1.getBizBannerId()).apply(requestOptions_iv_playerIcon).into(((ImageView) view));
                                }
                            }
                        }

                    }
                    //自己控制轮播的速度
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 拉起充值dialog
     */
    private void dialogRecharge() {
        // The listener casts msg to the product entity before the switch, so every function code
        // expects a product object (or null) as msg.
        Dialog_Ai_Recharge dialog_ai_recharge = new Dialog_Ai_Recharge(this, avatarHouse == null ? 0 : avatarHouse.getPower(),new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object msg) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) msg;
                switch (functionCode) {
                    // Codes 0 and 1 buy the selected product with the named channel; passing a
                    // null diamondType makes requestCreateOrder use the product's own id and
                    // diamond count.
                    case 0:
                        requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                        break;
                    // Code 3 opens a custom-amount input and then a payment-method picker; any
                    // other code does nothing.
                    case 3:
                        //直接充值电量
                        new Dialog_Modelling_Input_Recharge(Act_Modelling_Home.this,cl_modelling_home_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number,int goldNumber) {
                                LogManager.i("输入的金额"+number);
                                LogManager.i("输入的金钻"+goldNumber);
                                Dialog_Game_Payment dialog_game_payment = new Dialog_Game_Payment(Act_Modelling_Home.this,number,goldNumber, new OnFunctionListener() {
									@Override
									public void onTrigger(int functionCode, Object msg) {
										// A code of 0 or below means no payment method was picked,
										// so the user gets a toast and no order is created.
										if (functionCode > 0) {
										    // The entered string is parsed as a whole number and
										    // multiplied by 100; for example "50" becomes 5000,
										    // which is sent as the order amount.
										    int numberMoney = Integer.parseInt(number)*100;
											switch (functionCode) {
												case 1:
                                                    // diamondType 3 sends requestCreateOrder down its
                                                    // custom-amount branch, which uses numberMoney and
                                                    // goldNumber rather than the product.
                                                    requestCreateOrder("alipay",selectProductDiamondList,3,numberMoney,goldNumber);
													break;
												case 2:
                                                    requestCreateOrder("wxpay",selectProductDiamondList,3,numberMoney,goldNumber);
													break;
											}
										} else {
											ToastUtil.toastLongMessage("请选择支付方式");
										}
									}
								});
                                dialog_game_payment.show();

                            }
                        }).show();
                            break;

                }
            }
        });
        // Only the first dialog is shown here; the input and payment dialogs open later, from
        // inside its callback.
        dialog_ai_recharge.show();
    }


    /**
     * 授信网络请求(创建订单)
     * @param tradeType 支付通道
     * @param selectProductDiamondList 产品对象
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList selectProductDiamondList,Integer diamondType,int numberMoney,int goldNumber) {
        // The current user must already be set in VCApplication, because its user id is read
        // directly.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request payment_createTempOrder = new Network_PaymentCreateTempOrder_Request();
        payment_createTempOrder.setTradeType(tradeType);
        payment_createTempOrder.setUserId(entity_user.getUserId());
        payment_createTempOrder.setPlatformType(0);


        // A non-null diamondType marks a custom top-up: the product id is sent as 0L and the
        // amount is given explicitly. Otherwise only the product id is sent, and
        // selectProductDiamondList must not be null.
        if(diamondType != null){
            payment_createTempOrder.setGoodsDesc("电量充值："+goldNumber);
            payment_createTempOrder.setProductDiamondId(0L);
            payment_createTempOrder.setDiamondType(diamondType);
            payment_createTempOrder.setAmount(numberMoney);
        }else {
            payment_createTempOrder.setGoodsDesc("电量充值："+selectProductDiamondList.getDiamondNum());
            payment_createTempOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }


        RequestManager.getInstance().requestComDataByPost(getContext(), payment_createTempOrder, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) obj;
                        // Payment starts only when an order comes back with a positive id; an
                        // empty order, a failure or a timeout all end silently.
                        if (entity_paymentOrder != null && entity_paymentOrder.getPayOrderId() > 0) { //在网络请求成功后，如果订单对象拿到，则马上拉起支付
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                            unified_webView_util.initiatePayment(entity_paymentOrder.getPayOrderId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }

    /**
     * 查询做单个用户做查询
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request selectCapitalByUserId_request = new Network_selectCapitalByUserId_Request();
        selectCapitalByUserId_request.setUserId(userId);

        // The response is parsed as an Entity_Account, and its power value becomes the displayed
        // balance.
        RequestManager.getInstance().requestComDataByGet(getContext(), selectCapitalByUserId_request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {


                        // Both the raw data and the parsed object must be non-null before the
                        // label changes, so an empty response leaves the old balance on screen.
                        if (jsonModel != null && jsonModel.getData() != null) {
                            Entity_Account account = (Entity_Account) obj;
                            if (account != null) {
                                // Values shorter than five characters are padded on the left to
                                // five characters; for example 87 has length 2 and becomes "
                                // 87". A minus sign counts toward the length.
                                if(String.valueOf(account.getPower()).length() > 4){
                                    LogManager.i("aiRoleList.getPower()5 "+String.valueOf(account.getPower()).length());
                                    tv_quantityNumber.setText(""+account.getPower());
                                }else if (String.valueOf(account.getPower()).length() >= 4) {
                                    LogManager.i("aiRoleList.getPower()4 "+String.valueOf(account.getPower()).length());
                                    tv_quantityNumber.setText(" "+account.getPower());
                                } else if (String.valueOf(account.getPower()).length()>=3) {
                                    LogManager.i("aiRoleList.getPower()3 "+String.valueOf(account.getPower()).length());
                                    tv_quantityNumber.setText("  "+account.getPower());
                                } else if (String.valueOf(account.getPower()).length()>=2) {
                                    LogManager.i("aiRoleList.getPower()2 "+String.valueOf(account.getPower()).length());
                                    tv_quantityNumber.setText("   "+account.getPower());
                                } else if (String.valueOf(account.getPower()).length()>=1) {
                                    LogManager.i("aiRoleList.getPower()1 "+String.valueOf(account.getPower()).length());
                                    tv_quantityNumber.setText("    "+account.getPower());
                                }
                            }
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }
                , false, true, true);
    }

    /**
     * 使用电池充电
     */
    private void network_useBattery() {
        // Asks the server to use one battery; num is always 1 here.
        Network_UseBattery network_useBattery = new Network_UseBattery();
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_useBattery, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {

                        // The response data is cast directly to int, so it has to arrive as an
                        // Integer; the new balance goes into the label with the same padding rule
                        // as requestUserAccount.
                        int element = (int) jsonModel.getData();
                        if(String.valueOf(element).length() > 4){
                            LogManager.i("aiRoleList.getPower()5 "+String.valueOf(element).length());
                            tv_quantityNumber.setText(""+element);
                        }else if (String.valueOf(element).length() >= 4) {
                            LogManager.i("aiRoleList.getPower()4 "+String.valueOf(element).length());
                            tv_quantityNumber.setText(" "+element);
                        } else if (String.valueOf(element).length()>=3) {
                            LogManager.i("aiRoleList.getPower()3 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("  "+element);
                        } else if (String.valueOf(element).length()>=2) {
                            LogManager.i("aiRoleList.getPower()2 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("   "+element);
                        } else if (String.valueOf(element).length()>=1) {
                            LogManager.i("aiRoleList.getPower()1 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("    "+element);
                        }

                        // The dialog text is fixed and does not depend on the returned balance,
                        // and both of its buttons do nothing.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),274 , "提示",
                                "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        confirmDialog.show();


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);


    }



    /**
     * 查询对象详情
     */
    private void network_findRoleSet() {
        Network_FindRoleSet network_findRoleSet = new Network_FindRoleSet();
        // If no role is held, the request goes out with no avatar role id set.
        if (addRole != null) {
            network_findRoleSet.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findRoleSet, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        //在网络请求成功后，如果对象拿到，则保存并跳转到角色界面
                        Entity_AddRole addRole = (Entity_AddRole) obj;

                        if (addRole != null) {

                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            // The role is written to shared preferences before the activity
                            // starts, because the carry-data object sent with the intent is empty;
                            // the role screen is opened with request code 1.
                            SharedPreferenceUtil.saveSelectedAddRole(addRole);
                            IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Role_Dta.class, baseIntentCarryData, 1);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object obj, String url) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * These three listener callbacks have empty bodies, so the animators and page changes trigger
     * nothing on this screen.
     */
    @Override
    public void disableHomeButton() {
    }



    @Override
    public void disableHomeRightButton() {

    }

    @Override
    public void onPageSelected(int position) {

    }



    /**
     * 条件查询AI世界组，不分页
     */
    private void network_selectAiWorldGList() {
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        // Page 1 with a page size of -1 asks for the whole list in one request, not page by page.
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);

        RequestManager.getInstance().requestListDataByGet(Act_Modelling_Home.this, network_selectAiWorldGList, AvatarAiWorldGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        // The untyped response data is serialized back to JSON and parsed again so
                        // it becomes a typed list of AvatarAiWorldGResponse.
                        List<AvatarAiWorldGResponse> dataList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarAiWorldGResponse.class);
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        // A null parse result leaves the list empty, not null, once it has been
                        // created.
                        if(dataList != null){
                            avatarAiWorldGResponseList.addAll(dataList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }



}
