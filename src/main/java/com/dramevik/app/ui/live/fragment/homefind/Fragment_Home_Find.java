/*
 * Shows a paged feed of discovery items in a RecyclerView inside a pull-to-refresh layout, with a
 * banner carousel above it, and sends every tap to the matching screen. Page requests fill one
 * shared list that the adapter renders, and like requests later change the row that was tapped
 * and then redraw it. Item taps branch on the item's dataType. Banner taps branch
 * on whether the link is a web URL or a JSON payload with a bannerType, and most destinations
 * first need a login and a bound phone or union-pay name. initView must run before initData and
 * initListener, because both use the adapter, views and refresh layout it creates.
 */
package com.dramevik.app.ui.live.fragment.homefind;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.dramevik.app.datamodel.AvatarFindDataResponse;
import com.dramevik.app.datamodel.AvatarSelfieDetailResponse;
import com.dramevik.app.datamodel.AvatarVisitEventChkResponse;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.Entity_FindPiaRecord;
import com.dramevik.app.datamodel.Entity_FriendsGive;
import com.dramevik.app.datamodel.Entity_Sub_World;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_Subject;
import com.dramevik.app.datamodel.Entity_Unity_EventActionList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.Entity_UserName_DB;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.download.entity.DownloadEntity_Broadcast;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.dramevik.app.networkutils.networkmodel.Network_AddSelfieLike;
import com.dramevik.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.dramevik.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.dramevik.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.dramevik.app.networkutils.networkmodel.Network_LikeRole;
import com.dramevik.app.networkutils.networkmodel.Network_SelectFindDataList;
import com.dramevik.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.dramevik.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Act_Vip_Recharge;
import com.dramevik.app.ui.activity.Act_Subject_Details;
import com.dramevik.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.dramevik.app.ui.base.Base_Fragment;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.dramevik.app.ui.login.Act_Guide_UnionBinding;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.luckdraw.activity.Act_LuckDraw;
import com.dramevik.app.ui.modelling.activity.Act_Integral_Home;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Novice;
import com.dramevik.app.ui.modelling.activity.Act_PlayImge;
import com.dramevik.app.ui.modelling.activity.Act_PlayVideo;
import com.dramevik.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.dramevik.app.ui.modelling.adapter.Adapter_Fragment_Home_Find_List;
import com.dramevik.app.ui.modelling.event.Event_Find;
import com.dramevik.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.dramevik.app.ui.payment.Act_Account_Payment;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.dramevik.app.ui.shop.Act_Shop_Main;
import com.dramevik.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.dramevik.app.ui.task.Act_User_Task;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.ui.unity.Act_Unity_Event;
import com.dramevik.app.utils.DisplayUtil;
import com.dramevik.app.utils.InitializationUtils;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.dramevik.app.utils.Unified_WebView_Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that also registers itself as an EventBus subscriber for Event_Find. Its state lives in
 * the fields below, which belong to the fragment instance rather than to its view.
 */
public class Fragment_Home_Find extends Base_Fragment  implements View.OnClickListener {
    /**
     * Pull-to-refresh container. Its refresh listener reloads page 1 and its load-more listener
     * requests the next page, and clearLoadingStatus ends both spinners when any page request
     * completes.
     */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Receives the whole accumulated list through setData after every page load. The like
     * callbacks call notifyDataSetChanged on it after changing list rows in place.
     */
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;

    private RecyclerView home_rec_find_List;
    /**
     * Placeholder shown instead of the list when the accumulated list is empty after a page load.
     * The two views are always switched together, so exactly one of them is visible.
     */
    private LinearLayout img_modelling_home_friend_empty;
    /**
     * Rows accumulated across pages. Page 1 replaces the contents and later pages append to them.
     * A like takes its row from this list by the adapter position at tap time, so row order must
     * match what the adapter shows.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList =new ArrayList<>();
    /**
     * Last page requested, starting at 1. Refresh and Event_Find reset it to 1, and load-more
     * increments it before the request.
     */
    private int pageNum= 1;
    /**
     * Banner entries from the type 25 banner request. Both the carousel image loader and the click
     * handler index this list with the carousel position.
     */
    private List<Entity_Mall_Banner> bannerList =new ArrayList<>();
    private XBanner xBanner_fragHomepage;
    /**
     * Read from SharedPreferenceUtil in onResume. Opening event and world items requires a
     * non-null role with a positive avatarRoleId, and event likes send its id when it is present.
     */
    private Entity_AddRole addRole;

    /**
     * The record argument is not stored, so this builds the same fragment as the no-argument
     * constructor.
     */
    public Fragment_Home_Find(Entity_FindPiaRecord entity_findPiaRecord) {
    }
    /**
     * Public no-argument constructor, which the Android framework uses when it re-creates a
     * fragment from saved state.
     */
    public Fragment_Home_Find() {
    }
    /**
     * Only logs when the fragment becomes visible. No data is loaded here and lazyLoad is empty,
     * so all loading starts from initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser){
            LogManager.i("Fragment_Home_Free_Room");
        }
    }
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root layout params are not resolved against the
        // container. The view is returned to the base fragment to attach.
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    @Override
    protected void initView(View v) {
        // EventBus throws when the same subscriber is registered twice, and that would happen if
        // the view were created again for this fragment instance. The guard prevents it, and the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_fragHomepage=v.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        xBanner_fragHomepage=v.findViewById(R.id.xBanner_fragHomepage);
        xBanner_fragHomepage.setVisibility(View.VISIBLE);

        img_modelling_home_friend_empty=(LinearLayout) v.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List=v.findViewById(R.id.home_rec_find_List);
        // The adapter must exist before initData and initListener run, since page results go to
        // its setData and the item listener is attached to this instance.
        adapterFragmentHomeFindList=new Adapter_Fragment_Home_Find_List(getActivity());
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
    }

    @Override
    protected void initData(View v) {
        // The banner request and the first page request are sent independently, so their responses
        // may arrive in either order. Each response only touches its own list and views.
        getShopBannerConfig();
        initJoinData();
    }

    /**
     * Connects both refresh gestures to network_selectFindDataList and then loads the current page
     * once. The page number passed decides whether the results replace the list or extend it.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 is what makes the success callback clear the list, so a refresh
                // replaces the rows instead of appending them to the pages already shown.
                pageNum=1;
                network_selectFindDataList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so that the callback appends the results. For
                // example, with pages 1 and 2 shown, the next pull asks for page 3 with page size
                // 10.
                pageNum=pageNum+ 1;
                network_selectFindDataList(pageNum);
            }
        });
        // On a fresh instance pageNum is 1, so this first load clears the list and then fills it.
        network_selectFindDataList(pageNum);
    }

    @Override
    protected void lazyLoad() {

    }



    /**
     * Reloads from page 1, as a refresh does, so the list is replaced rather than the current page
     * being appended a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find response) {
        pageNum=1;
        network_selectFindDataList(pageNum);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-read every time the fragment resumes, so a role created on another screen is seen
        // when the user comes back. Item taps and event likes read this field.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        // Autoplay runs only between onResume and onStop, so the carousel does not keep paging
        // while the fragment is stopped.
        xBanner_fragHomepage.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();

    }
    /**
     * Asks a download receiver elsewhere in the app to run a check. The broadcast uses the
     * download.action action and carries a DownloadEntity_Broadcast with task type 6499,
     * serialized by fastjson into the ExtraParameter extra.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast dow = new DownloadEntity_Broadcast();
        dow.setTask_type(6499);
        Intent intentupTask = new Intent();
        intentupTask.setAction("download.action");
        intentupTask.putExtra("ExtraParameter", JSON.toJSONString(dow));

        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // broadcast is sent.
        Objects.requireNonNull(getActivity()).sendBroadcast(intentupTask);
    }
    /**
     * Attaches the item handler to the adapter and the click handler to the banner, using the
     * instances created in initView.
     */
    @Override
    protected void initListener(View v) {
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Home_Find_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int isFocus, Object object, boolean isOnFocus) {
                // The adapter passes the row object, which must be an AvatarFindDataResponse or
                // the cast throws.
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) object;
                if (avatarFindDataResponse!=null){

                    if (isFocus==0){
                        // dataType picks the destination. Type 1 checks event access, 2 fetches
                        // video detail, 3 opens Act_Unity_AI after guideEmpower, 4 opens world
                        // details, and 5, 6 and 7 fetch selfie detail. Any other value does
                        // nothing.
                        switch (avatarFindDataResponse.getDataType()) {
                            case 1:
                                // A vcIsDelete of 0 means the item can still be opened. Any other
                                // value only shows a toast, and no request is sent.
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // Opening an event needs the user's own role. Without one, a
                                    // dialog offers the novice flow instead.
                                    if (addRole!=null&&addRole.getAvatarRoleId()>0){
                                        // dataType is already 1 in this branch, so only the event
                                        // id decides. A null id sends no request and gives no
                                        // feedback.
                                        if (avatarFindDataResponse.getDataType()==1&&avatarFindDataResponse.getAvatarEventId()!=null){
                                            network_visitMainEventChk(avatarFindDataResponse);
                                        }
                                    }else{
                                        // The left button opens Act_Modelling_Novice with empty
                                        // carry data. The right button only lets the dialog close.
                                        new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntent_carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }

                                        }).show();
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("该故事已删除");
                                }
                                break;
                            case 2:
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                } else {
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3:
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // guideEmpower reports one of three outcomes. onSuccess and
                                    // onEmpty both mark first startup and then open Act_Unity_AI
                                    // or the login screen, and onSuccess also sends the check
                                    // broadcast. onFail does nothing.
                                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                                        @Override
                                        public void onSuccess() {
                                            // Written before the login check, so the flag is set
                                            // even when the user is sent to log in first.
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            LogManager.i("授权成功");
                                            // The broadcast is requested only on this path, not on
                                            // onEmpty.
                                            broadcastUnityResCheck();
                                            // The AI screen opens only for a logged-in user, and
                                            // the user entity is attached when one is present.
                                            // Otherwise the login screen opens, and the AI screen
                                            // is not opened afterwards by this code.
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                                                if (userEntity != null) {
                                                    baseIntent_carryData.setEntityUser(userEntity);
                                                }
                                                // Whatever was last stored under unity_Ai_tips is
                                                // passed on to the target screen as piaNovice.
                                                boolean unity_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_Ai_tips);
                                                // The carried role is a new Entity_AddRole holding
                                                // only the tapped item's role id, not the user's
                                                // addRole, so the AI screen opens for the item's
                                                // role.
                                                Entity_AddRole role =new Entity_AddRole();
                                                role.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                baseIntent_carryData.setAddRole(role);
                                                baseIntent_carryData.setPiaNovice(unity_Ai_tips);
                                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntent_carryData);
                                            } else {
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // Every not-logged-in path in this fragment passes
                                                // login type 11 to Act_Union_Login.
                                                baseIntent_carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                                            }
                                        }

                                        @Override
                                        public void onEmpty() {
                                            // Same navigation as onSuccess, but without the log
                                            // line and the broadcast. When changing the carried
                                            // data, keep the two bodies in step.
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                                                if (userEntity != null) {
                                                    baseIntent_carryData.setEntityUser(userEntity);
                                                }
                                                boolean unity_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_Ai_tips);
                                                Entity_AddRole role =new Entity_AddRole();
                                                role.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                baseIntent_carryData.setAddRole(role);
                                                baseIntent_carryData.setPiaNovice(unity_Ai_tips);
                                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntent_carryData);
                                            } else {
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                baseIntent_carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                                            }
                                        }

                                        @Override
                                        public void onFail() {

                                        }

                                    });
                                } else {
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }
                                break;
                            case 4:
                                //跳转世界
                                if (VCApplication.getInstance().isHasLogin()) {
                                    // Worlds need a login, a bound name and a role, checked in
                                    // that order. Each failed check sends the user to a different
                                    // screen.
                                    String unionPayId = null;
                                    String phoneNumber = null;
                                    List<Entity_UserName_DB> userNameResponseList = null;

                                    // Names are read only for a user with a positive id. Otherwise
                                    // the list stays null and the binding guide opens.
                                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                    if(userEntity!=null && userEntity.getUserId() > 0){
                                        userNameResponseList = userEntity.getUserNameResponseList();
                                    }
                                    // Each entry of nameType 30 is stored in unionPayId and each
                                    // entry of nameType 40 in phoneNumber. Other types are
                                    // ignored, and a later entry of the same type overwrites an
                                    // earlier one.
                                    if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                        for (int i = 0; i < userNameResponseList.size(); i++) {
                                            Entity_UserName_DB userName = userNameResponseList.get(i);
                                            int nameType = userName.getNameType();
                                            switch (nameType) {
                                                case 30:
                                                    unionPayId = userName.getUserName();
                                                    break;
                                                case 40:
                                                    phoneNumber = userName.getUserName();
                                                    break;
                                            }
                                        }
                                        // One non-blank name of either type is enough to pass.
                                        // Only when both are blank does the binding guide open.
                                        if (StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            // Leaves the switch, so no world screen opens after
                                            // the binding guide.
                                            break;
                                        }
                                        // The item is already known to be non-null here. What
                                        // decides the branch is the user's own role; without it,
                                        // the create-role dialog is shown.
                                        if (avatarFindDataResponse != null&&addRole!=null&&addRole.getAvatarRoleId()>0) {
                                            // Only the world id and name are carried.
                                            // Act_Sub_WorldDetails receives the user's own role
                                            // alongside them.
                                            Entity_Sub_World subWorld = new Entity_Sub_World();
                                            subWorld.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                            subWorld.setWorldName(avatarFindDataResponse.getWorldName());
                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                            baseIntent_carryData.setAddRole(addRole);
                                            baseIntent_carryData.setTemp_SubWorld(subWorld);
                                            IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, baseIntent_carryData);
                                        }else{
                                            new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                                @Override
                                                public void doLeftJob() {
                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntent_carryData);
                                                }

                                                @Override
                                                public void doRightJob() {

                                                }

                                            }).show();
                                        }

                                    } else {
                                        // Reached when the logged-in user has no name entries at
                                        // all.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    }

                                } else {
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                                }
                                break;
                            // The three types share one detail request. Unlike types 1 to 3, they
                            // open without checking vcIsDelete.
                            case 5:
                            case 6:
                            case 7:
                                //获取selfie详情
                                network_findSelfieDetail(avatarFindDataResponse);
                                break;
                        }
                    }else {
                        // Each type maps to its own id and request: 1 is an event like, 2 a video
                        // like, 3 a role like, and 5 to 7 a selfie like. Type 4 and any other type
                        // send nothing. position is the adapter position, from which the like call
                        // takes the row its callback marks.
                        if (avatarFindDataResponse.getDataType()==1){
                            // An item that is already liked (isLike not 0) sends nothing, so a
                            // second tap neither repeats the request nor counts twice.
                            if (avatarFindDataResponse.getIsLike().intValue()==0&&avatarFindDataResponse.getAvatarEventId()!=null){
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), position);
                            }
                        }else if (avatarFindDataResponse.getDataType()==2){
                            if (avatarFindDataResponse.getIsLike().intValue()==0){
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType()==3){
                            if (avatarFindDataResponse.getIsLike().intValue()==0){
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType()==5){
                            if (avatarFindDataResponse.getIsLike().intValue()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType()==6){
                            if (avatarFindDataResponse.getIsLike().intValue()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType()==7){
                            if (avatarFindDataResponse.getIsLike().intValue()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        }

                    }

                }
                return false;
            }
        });
        // The whole handler runs inside a try block, so a parse or lookup failure only prints a
        // stack trace, and the tap has no visible effect.
        xBanner_fragHomepage.setOnItemClickListener((banner, i)->{

            try {

                // The index check stops a carousel position outside bannerList from throwing.
                if(null != bannerList && bannerList.size() > 0 && i < bannerList.size()) {
                    Entity_Mall_Banner tempBanner  = bannerList.get(i);

                    if(null!= tempBanner ) {
                        //1.判断url 是否合法
                        boolean legalLink = StringUtil.isLegalLink(tempBanner.getLinkUrl());
                        // A link that StringUtil accepts as a web link opens in the shared web
                        // view without a title. Anything else is treated as a possible JSON
                        // payload.
                        if(legalLink) {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                            unified_webView_util.loadWapUrlNoTitle("", tempBanner.getLinkUrl());
                        }else {
                            LogManager.d("banner.linkUrl() is \n" + tempBanner.getLinkUrl());
                            //2.判断字符串是否json 格式
                            if(StringUtil.isNotBlank(tempBanner.getLinkUrl())){
                                // The link is parsed only when judgeJsonFormat returns 1. Other
                                // results and blank links do nothing.
                                int jsonFormat = StringUtil.judgeJsonFormat( tempBanner.getLinkUrl());
                                if(jsonFormat == 1) {
                                    JSONObject bannerJson = JSONObject.parseObject( tempBanner.getLinkUrl());
                                    String bannerType = null;
                                    long bannerId = 0;

                                    // Both keys are optional, and bannerId stays 0 when absent;
                                    // when present it is parsed from its string form. For example,
                                    // {"bannerType":"SUBJECT","bannerId":"12"} gives SUBJECT and
                                    // 12 and opens subject details for id 12. A non-numeric
                                    // bannerId throws into the outer catch.
                                    if(bannerJson.containsKey("bannerType")) {
                                        bannerType = bannerJson.getString("bannerType");
                                        LogManager.i("bannerType" + " " + bannerType);
                                    }
                                    if(bannerJson.containsKey("bannerId")) {
                                        bannerId = Long.parseLong( bannerJson.getString("bannerId"));
                                        LogManager.i("bannerId" + " " + bannerId);
                                    }

                                    // bannerType is compared case-sensitively against fixed
                                    // strings, and a value that matches none of them opens
                                    // nothing.
                                    if(bannerType.equals("SUBJECT")) {
                                        //专题详情
                                        Entity_Subject temp_Subject = new Entity_Subject();
                                        // The subject is carried with only its id set.
                                        temp_Subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setEntity_subject(temp_Subject);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);

                                    }else if(bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        //个人主页
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        // bannerId is used as the user id of the homepage to open.
                                        carryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);

                                    }else if(bannerType.equals("PERSONAL_HOMEPAGE")){
                                        //个人主页
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, baseIntent_carryData);
                                    }else if(bannerType.equals("POSTS")){
                                        //个人动态

                                    }else if(bannerType.equals("THEATRE")){
                                        //个人剧场
                                    }else if(bannerType.equals("SPECIALIP")){
                                        //专属IP详情
                                        Entity_Subject temp_Subject = new Entity_Subject();
                                        // SPECIALIP reuses Entity_Subject to carry bannerId as the
                                        // subject id, but opens Act_Special_New_IP_VersionOne.
                                        temp_Subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setEntity_subject(temp_Subject);
                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, carryData);
                                    }else if(bannerType.equals("MALL")) {
                                        //跳转通用商城
                                        //先进行登录校验
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            // MALL, USERTASK, RECHARGE, PACKAGE, DRAW and SHOPPING
                                            // all apply the same gate as world items: a login
                                            // first, then at least one non-blank name of type 30
                                            // or 40. They differ only in the final screen and in
                                            // whether it is started with a request code.
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    // return leaves the click lambda, so the shop is not
                                                    // opened after the binding guide.
                                                    return;
                                                }

                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // Request code 7788 is shared with the recharge,
                                                // backpack, styling shop and VIP screens, so a
                                                // result handler cannot tell these apart by code
                                                // alone.
                                                IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, baseIntent_carryData, 7788);
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            // When the user is not logged in, the login screen
                                            // starts for a result with request code 1010. The item
                                            // paths start it without a code.
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }
                                    }else if(bannerType.equals("USERTASK")) {
                                        //跳转用户任务
                                        //先进行登录校验
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    return;
                                                }

                                                // The task screen is started without a request code.
                                                IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }

                                    }else if(bannerType.equals("RECHARGE")) {
                                        //跳转余额充值
                                        //先进行登录校验
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    return;
                                                }

                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // Behind the same gate as MALL, this opens the
                                                // account payment screen for a result with request
                                                // code 7788.
                                                IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, baseIntent_carryData, 7788);
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }
                                    }else if(bannerType.equals("PACKAGE")) {
                                        //跳转背包
                                        //先进行登录校验
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    return;
                                                }

                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // Opens the backpack screen for a result with
                                                // request code 7788.
                                                IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, baseIntent_carryData, 7788);
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }
                                    }else if(bannerType.equals("POINTSMALL")){
                                        // POINTSMALL opens without any login or binding check, and
                                        // carries the user entity only when one is present.
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                                        if (userEntity != null) {
                                            baseIntent_carryData.setEntityUser(userEntity);
                                        }
                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, baseIntent_carryData);
                                        return;
                                    }else if(bannerType.equals("DRAW")){
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    return;
                                                }

                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // The lucky-draw screen is started without a request
                                                // code.
                                                IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, baseIntent_carryData);
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }
                                    }else if(bannerType.equals("SHOPPING")) {
                                        //跳转造型商城
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            String unionPayId = null;
                                            String phoneNumber = null;
                                            List<Entity_UserName_DB> userNameResponseList = null;

                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if(userEntity!=null && userEntity.getUserId() > 0){
                                                userNameResponseList = userEntity.getUserNameResponseList();
                                            }
                                            if (userNameResponseList != null && userNameResponseList.size() > 0){
                                                for(int j = 0; j < userNameResponseList.size(); j++) {
                                                    Entity_UserName_DB userName = userNameResponseList.get(j);
                                                    int nameType = userName.getNameType();
                                                    switch(nameType) {
                                                        case 30:
                                                            unionPayId = userName.getUserName();
                                                            break;
                                                        case 40:
                                                            phoneNumber = userName.getUserName();
                                                            break;
                                                    }
                                                }

                                                if(StringUtil.isBlank(phoneNumber) && StringUtil.isBlank(unionPayId)) {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    return;
                                                }

                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                // Opens the styling shop for a result with request
                                                // code 7788.
                                                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, baseIntent_carryData, 7788);
                                            }else{
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            }
                                        }else {
                                            BaseIntent_CarryData baseData = new BaseIntent_CarryData();
                                            baseData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseData, 1010);
                                        }
                                    }else if(bannerType.equals("POWER")) {
                                        //跳转 额度记录
                                        IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                        // POWER navigates inside the app instead of starting an
                                        // activity. It posts an IntentJumpEvent on EventBus that
                                        // names Fragment_Tab_Home_PersonalCenter by its simple
                                        // class name, with isShowPower 1, for a subscriber
                                        // elsewhere to act on. No login check is made.
                                        intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                        intentJumpEvent.setIsShowPower(1);
                                        EventBus.getDefault().post(intentJumpEvent);
                                    } else if (bannerType.equals("VipRecharge")){
                                        //跳转会员充值
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        // VipRecharge is the only mixed-case type. It opens the
                                        // VIP screen for a result with request code 7788, without
                                        // a login check.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, baseIntent_carryData, 7788);
                                    }
                                }
                            }
                        }
                    }
                }
            }catch(Exception doJudgeJumpException) {
                // Failures are only printed, and the user gets no feedback.
                doJudgeJumpException.printStackTrace();
            }

        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the fragment stops receiving Event_Find
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Ends both spinners, whatever started the request, so one helper serves refresh, load-more
     * and the initial load. The null check covers calls made before initView.
     */
    private void clearLoadingStatus() {
        if(null != smart_fragHomepage) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }
    //拉取发现数据列表
    private void network_selectFindDataList(int page) {
        // Requests one page of ten rows by GET. The page argument decides whether the success
        // callback replaces or extends avatarFindDataResponseList. Failure and timeout end the
        // spinners and leave the list unchanged; a failed later page also steps pageNum back.
        Network_SelectFindDataList netbase = new Network_SelectFindDataList();
        netbase.setPageNum(page);
        netbase.setPageSize(10);

        RequestManager.getInstance().requestListDataByGet(getContext(), netbase, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The data payload is serialized back to JSON and parsed as a list, so whatever
                // form RequestManager left it in becomes typed rows. A null result adds nothing.
                List<AvatarFindDataResponse> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarFindDataResponse.class);

                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Page 1 or lower clears the list first. Traced: a refresh returning 10 rows
                    // leaves 10; a load-more for page 2 returning 10 more makes 20; the next
                    // refresh returning 10 leaves 10 again.
                    if (page <= 1) {
                        if(avatarFindDataResponseList.size() > 0) {
                            avatarFindDataResponseList.clear();
                        }
                    }
                }

                if(null != responseList) {
                    avatarFindDataResponseList.addAll(responseList);
                }

                // An empty result on page 1 shows the placeholder. An empty later page keeps the
                // earlier rows, so the list stays visible.
                if (avatarFindDataResponseList==null||avatarFindDataResponseList.size()<=0){
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }else{

                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                }
                // The whole accumulated list is passed every time, not just the new page.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);

                // Called only after setData, so the spinner stays until the rows have been handed
                // to the adapter.
                clearLoadingStatus();
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 加载更多失败：退回上一页，下次仍请求这一页
                if (page > 1) {
                    pageNum = page - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (page > 1) {
                    pageNum = page - 1;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }
    /**
     * Loads the carousel entries once, from initData. A successful response with data replaces
     * bannerList and the carousel is redrawn. Failure and timeout leave the current carousel as it
     * is.
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request network = new Network_GetPia_BizBanner_Request();
        network.setType(25);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // A response without data skips the replacement, but redrawBannerList still runs
                // with the old entries.
                if(null != responseJsonModel && responseJsonModel.getData() != null) {
                    List<Entity_Mall_Banner> responseList = JSON.parseArray( JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);

                    if(bannerList != null) {
                        bannerList.clear();
                    }else {
                        bannerList = new ArrayList<>();
                    }

                    // An empty result leaves bannerList empty, so the carousel is given no
                    // entries.
                    if(null != responseList && responseList.size() > 0) {
                        bannerList.addAll( responseList);
                    }
                }
                redrawBannerList();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    /**
     * Asks the server whether the tapped event can be entered before opening it. A lockFlag of 0
     * opens Act_Unity_Event for the event itself. Any other value shows a dialog naming the
     * preceding event, and its right button opens that preceding event instead. Failure and
     * timeout do nothing.
     */
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        Network_VisitMainEventChk network = new Network_VisitMainEventChk();
        if (avatarFindDataResponse!=null) {
            network.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), network, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarVisitEventChkResponse eventMainDataObj = (AvatarVisitEventChkResponse) responseSupport;
                if (eventMainDataObj != null) {
                    if(eventMainDataObj.getLockFlag()==0) {//0 表示可直接进入，否则需先阅读前置事件
                        // The carry data for the event screen combines the user's own role, the
                        // tapped item's event and role ids in an EntityList, the item's background
                        // and event name, and its role and world ids.
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntent_carryData.setEntityList(entityList);


                        Entity_EventSchemaList entity_eventSchemaList = new Entity_EventSchemaList();
                        entity_eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        entity_eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        entity_eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntent_carryData.setEventSchemaList(entity_eventSchemaList);
                        // These flags (activity type true, onlookers false, modelling type 4,
                        // inlet mark 1) are repeated in the locked path below, so change both
                        // places together.
                        baseIntent_carryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList entity_subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                        entity_subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        entity_subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        baseIntent_carryData.setSubWorldAllUserList(entity_subWorldAllUserList);
                        baseIntent_carryData.setOnlookers(false);
                        baseIntent_carryData.setModellingType(4);
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            baseIntent_carryData.setEntityUser(userEntity);
                        }
                        baseIntent_carryData.setInletMark(1);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntent_carryData);
                    }else{
                        // The left button only closes the dialog. The right button builds the same
                        // carry data as the unlocked path, but with the preceding event's id and
                        // name.
                        new ConfirmDialog(getContext(), 274, "提示", "该事件尚未解锁，请先阅读前置事件《"+eventMainDataObj.getPreEventName()+"》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                // Only the event id and name come from the server response. The
                                // background, role and world still come from the tapped item.
                                entityList.setAvatarEventEntityId(eventMainDataObj.getPreEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntent_carryData.setEntityList(entityList);


                                Entity_EventSchemaList entity_eventSchemaList = new Entity_EventSchemaList();
                                entity_eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                entity_eventSchemaList.setEventName(eventMainDataObj.getPreEventName());
                                entity_eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntent_carryData.setEventSchemaList(entity_eventSchemaList);
                                baseIntent_carryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList entity_subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                entity_subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                entity_subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                baseIntent_carryData.setSubWorldAllUserList(entity_subWorldAllUserList);
                                baseIntent_carryData.setOnlookers(false);
                                baseIntent_carryData.setModellingType(4);
                                baseIntent_carryData.setInletMark(1);

                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    baseIntent_carryData.setEntityUser(userEntity);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntent_carryData);

                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
                    }
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    /**
     * Rebuilds the carousel from bannerList. Existing child views are removed, the list is set as
     * data, and a new adapter loads each page's image.
     */
    private void redrawBannerList(){

        if(bannerList !=null){
            if (xBanner_fragHomepage!=null){
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList,null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Each image is center-cropped, rounded with a 5 dp radius converted to
                    // pixels, and cached on disk in all forms.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(DisplayUtil.dip2px(getActivity(),5))));
                    // position indexes bannerList directly, so the list must not change between
                    // setData and the page loads.
                    if (bannerList != null&&bannerList.size()>0) {
                        Entity_Mall_Banner mallBanner = bannerList.get(position);
                        if (mallBanner != null) {
                            // A non-blank bannerImg is loaded by URL into the page view, which
                            // must be an ImageView for the cast to hold.
                            if (StringUtil.isNotBlank(mallBanner.getBannerImg())) {
                                Glide.with(getActivity()).load(mallBanner.getBannerImg())
                                        .apply(requestOptions)
                                        .into((ImageView) view);
                            }else if (mallBanner.getBizBannerId()>0){
                                Glide.with(getActivity()).load(mallBanner.getBizBannerId())
                                        .apply(requestOptions)
                                        .into((ImageView) view);
                            }
                        }
                    }
                    // Sets a page change duration of 1000 ms, applied each time a page image is
                    // loaded.
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * Marks a video as liked. The row at postion is taken when the like is sent; on success it gets
     * isLike 1 and its count raised by one locally, and then the adapter redraws; failure and
     * timeout change nothing.
     */
    private void network_addAiChatVideoLike(long avatarAiChatVideoId, int postion) {
        Network_AddAiChatVideoLike network = new Network_AddAiChatVideoLike();
        network.setAvatarAiChatVideoId(avatarAiChatVideoId);
        // 点赞时取下这一行，回调时列表可能已刷新，不能再按位置取
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(postion);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Example: a row showing 7 likes becomes liked with 8, without refetching the
                // page. The tap path sends the request only while isLike is 0, so the count rises
                // only once.
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * The first argument is sent as the event entity id, and the user's own role id is added when
     * a role is selected. On success the row is updated locally, as in the other like calls.
     */
    private void network_updateEventLike(long avatarEventId, int postion) {
        Network_UpdateEventLike network = new Network_UpdateEventLike();
        if (addRole!=null){
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network.setAvatarEventEntityId(avatarEventId);

        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(postion);
        RequestManager.getInstance().requestComDataByPost(getContext(), network, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Sends the liked role id only when it is positive. The row is updated only when the response
     * parses into an Entity_FriendsGive. This call passes true as the first of the three trailing
     * RequestManager flags, where the other requests pass false.
     */
    private void network_likeRole(long avatarRoleId, int postion) {
        Network_LikeRole network = new Network_LikeRole();
        if (avatarRoleId>0){
            network.setLikedRoleId(avatarRoleId);
        }

        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(postion);
        RequestManager.getInstance().requestComDataByPost(getContext(), network, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FriendsGive friendsGive=(Entity_FriendsGive)responseSupport;
                if (friendsGive!=null){
                    findData.setIsLike(1);
                    findData.setLikeNum(findData.getLikeNum()+1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
    /**
     * Fetches the detail of the tapped video by its id, and on success opens Act_PlayVideo with
     * both the feed row and the detail. Nothing happens on failure, on timeout or when the detail
     * is null.
     */
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        Network_FindAiChatVideoDetail network = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse!=null) {
            network.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }

        RequestManager.getInstance().requestComDataByGet(getActivity(), network, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse= (AvatarAiChatVideoDetailResponse) responseSupport;
                if (avatarAiChatVideoDetailResponse!=null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntent_carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    // The position field receives the row's isFind value, not its list position.
                    baseIntent_carryData.setPosition(avatarFindDataResponse.getIsFind());
                    baseIntent_carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());//被操作的数据id
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, baseIntent_carryData);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    /**
     * Follows the same flow as the video detail but for selfies, opening Act_PlayImge. It is used
     * for dataType 5, 6 and 7.
     */
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse){
        Network_FindSelfieDetail network = new Network_FindSelfieDetail();
        if (avatarFindDataResponse!=null) {
            network.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }

        RequestManager.getInstance().requestComDataByGet(getActivity(), network, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse= (AvatarSelfieDetailResponse) responseSupport;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    // For selfieType 1, the detail's selfieUrl is replaced with the feed row's
                    // screenshotUrl before it is carried, so the image screen receives the
                    // screenshot URL.
                    if(avatarSelfieDetailResponse.getSelfieType() == 1){
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    baseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntent_carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    baseIntent_carryData.setPosition(avatarFindDataResponse.getIsFind());
                    baseIntent_carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());//被操作的数据id
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, baseIntent_carryData);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    /**
     * Selfie like for dataType 5, 6 and 7. On success it makes the same local change as the other
     * like calls, marking the row liked and adding one to its count.
     */
    private void network_addSelfieLike(long avatarSelfieId, int postion) {
        Network_AddSelfieLike network = new Network_AddSelfieLike();
        network.setAvatarSelfieId(avatarSelfieId);
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(postion);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
