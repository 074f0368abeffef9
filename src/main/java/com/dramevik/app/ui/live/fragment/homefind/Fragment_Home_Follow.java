/*
 * Shows the follow feed as a paged list and acts on taps on its items. A pull-to-refresh layout
 * drives paging: refresh, onResume and any Event_Find message reset pageNum to 1 and load-more
 * increments it. Each page of ten AvatarFindDataResponse rows is merged into one backing list that
 * is handed to the adapter, and every like call takes its row from that same list by position.
 * The adapter's item listener switches on dataType. Event, short-video and photo taps fetch
 * details before opening a screen, while role and world taps first check login, a bound name and,
 * for worlds, the user's own role held in addRole.
 */
package com.dramevik.app.ui.live.fragment.homefind;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import com.dramevik.app.networkutils.networkmodel.Network_LikeRole;
import com.dramevik.app.networkutils.networkmodel.Network_SelectFindDataFollowList;
import com.dramevik.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.dramevik.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Fragment;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.login.Act_Guide_UnionBinding;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Novice;
import com.dramevik.app.ui.modelling.activity.Act_PlayImge;
import com.dramevik.app.ui.modelling.activity.Act_PlayVideo;
import com.dramevik.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.dramevik.app.ui.modelling.adapter.Adapter_Fragment_Home_Find_List;
import com.dramevik.app.ui.modelling.event.Event_Find;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.ui.unity.Act_Unity_Event;
import com.dramevik.app.utils.InitializationUtils;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener, but its onClick is empty. Every tap reaches this fragment
 * through the adapter's OnItemFocusListener set in initListener.
 */
public class Fragment_Home_Follow extends Base_Fragment implements View.OnClickListener{

    /**
     * Built in initView. initListener, the list callback and every like callback dereference it
     * without a null check, so none of them may run before initView.
     */
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView home_rec_find_List;
    private LinearLayout img_modelling_home_friend_empty;
    /**
     * The user's selected role, re-read from SharedPreferenceUtil on every onResume. A null value
     * or a non-positive avatarRoleId means the user has no role yet, and event and world taps then
     * show the create-your-VC dialog instead of opening anything.
     */
    private Entity_AddRole addRole;
    /**
     * One-based page index shared by refresh, load-more, onResume and Event. Example: starting at
     * 1, two load-more gestures leave it at 3, and a later onResume or Event_Find goes back to
     * page 1, as a refresh does.
     */
    private int pageNum = 1;
    /**
     * Accumulates rows across pages and is the only list the adapter is given. Like calls take
     * their entries here by adapter position, so positions in the adapter must line up with
     * indexes in this list.
     */
    private  List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();

    /**
     * The argument is ignored, so this constructor leaves every field at its default, the same as
     * the no-argument one.
     */
    public Fragment_Home_Follow(Entity_FindPiaRecord entity_findPiaRecord){
    }

    public Fragment_Home_Follow(){
    }

    /**
     * Only logs when the fragment becomes visible. No loading is tied to visibility; loading is
     * driven by onResume and the refresh gestures.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    /**
     * Inflating with a null root gives the layout no parent, so the root element's layout_
     * attributes are not resolved against a container here.
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber is registered twice,
     * and initView may run again for a recreated view. onDestroy undoes this registration.
     */
    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_fragHomepage = ( SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header's primary and accent colours from resources.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        img_modelling_home_friend_empty = ( LinearLayout) view.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List =  (RecyclerView) view.findViewById(R.id.home_rec_find_List);
        // The adapter takes the hosting activity, so initView needs the fragment to be attached.
        adapterFragmentHomeFindList = new Adapter_Fragment_Home_Find_List(getActivity());
        home_rec_find_List .setAdapter(adapterFragmentHomeFindList);
    }

    /**
     * 广播检查下载
     */
    private void broadcastUnityResCheck(){
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter",JSON.toJSONString(broadcast));
        getActivity().sendBroadcast(intent);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }
    private void initJoinData() {
        // Refresh sets pageNum to 1 before requesting. The list callback clears the accumulated
        // rows only when the page it asked for is 1 or less, so this reset is what turns a refresh
        // into a replace instead of an append.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so with pageNum at 1 the first load-more asks
                // for page 2. The callback appends that page because its page number is above 1.
                pageNum++;
                network_selectFindDataFollowList(pageNum);
            }
        });
    }


    /**
     * Runs on the main thread for any Event_Find posted while registered. The event's contents are
     * unused; it reloads from page 1, as a refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find dataEvent){
        pageNum = 1;
        network_selectFindDataFollowList(pageNum);
    }
    /**
     * Signed-in state is judged by a non-null user entity. Without one, the request is skipped and
     * the empty view replaces the list. addRole is refreshed after the request is issued, which is
     * fine because taps read it only later, at click time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(VCApplication.getInstance().getUserEntity()!=null){
            // 同下拉刷新，从第 1 页重新取
            pageNum = 1;
            network_selectFindDataFollowList(pageNum);
        }else {
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
            home_rec_find_List.setVisibility(View.GONE);
        }

        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }


    /**
     * The listener distinguishes opening an item from liking it by oper. Zero means the row was
     * opened; any other value is treated as a like tap.
     */
    @Override
    protected void initListener(View view) {

        /**
         * 选中
         */
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Home_Find_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int oper, Object data, boolean isSelected) {
                // The adapter hands the row as Object and the cast assumes AvatarFindDataResponse.
                // A null row makes the whole listener a no-op that still returns false.
                AvatarFindDataResponse avatarFindDataResponse =  (AvatarFindDataResponse) data;
                if (avatarFindDataResponse!=null){
                    if(oper ==0){//条目点击
                        // Known dataType values are 1 for event, 2 for short video, 3 for role, 4
                        // for world and 5 to 7 for photo. Any other value falls through to the
                        // empty default.
                        switch (avatarFindDataResponse.getDataType()){
                            case  1://事件
                                // getVcIsDelete() of 0 means the item still exists. Any other
                                // value shows the "story deleted" toast and opens nothing.
                                if(avatarFindDataResponse.getVcIsDelete() == 0){
                                    // An event can only be entered with the user's own role, which
                                    // must be non-null with a positive id. Otherwise the
                                    // create-your-VC dialog appears.
                                    if(addRole!=null&&addRole.getAvatarRoleId()>0){
                                        // The dataType test always holds inside this case, so the
                                        // effective condition is a non-null event id. A row
                                        // without one does nothing on tap.
                                        if(avatarFindDataResponse.getDataType() ==1 &&avatarFindDataResponse.getAvatarEventId()!=null){
                                            network_visitMainEventChk(avatarFindDataResponse);
                                        }
                                    }else{
                                        // The confirm dialog asks the user to create their own VC
                                        // first. doLeftJob opens Act_Modelling_Novice with an
                                        // empty carry-data object; doRightJob does nothing, so the
                                        // dialog just closes.
                                        new ConfirmDialog(getContext(), 275, "提示","请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doRightJob() {

                                            }

                                            @Override
                                            public void doLeftJob() {
                                                // 去创建
                                                BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class,mBaseIntent_carryData);
                                            }
                                        }).show();
                                    }
                                }else{
                                    ToastUtil.toastLongMessage("该故事已删除" );
                                }
                                break;
                            case  2://短视频
                                // Short videos also honour the delete flag. The player is opened
                                // only after the detail request succeeds, inside
                                // network_findAiChatVideoDetail.
                                if(avatarFindDataResponse.getVcIsDelete() == 0){
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                }else{
                                    ToastUtil.toastLongMessage("作品已被删除~" );
                                }
                                break;
                            case  3://角色
                                // Role items go through InitializationUtils.guideEmpower.
                                // onSuccess and onEmpty both set VCOSER_FIRSTSTARTUP to true and
                                // then run the same login and name checks. Only onSuccess also
                                // logs and sends the resource-check broadcast. onFail does
                                // nothing, so a failed authorization leaves the user where they
                                // are.
                                if(avatarFindDataResponse.getVcIsDelete() == 0){
                                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                        @Override
                                        public void onSuccess() {
                                            // 授权成功
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                            LogManager.i("授权成功");
                                            broadcastUnityResCheck();
                                            // Not logged in sends the user to Act_Union_Login with
                                            // login type 11. Login takes precedence over the name
                                            // check.
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                                List<Entity_UserName_DB> userNameList = null;
                                                // Names are read only for a user with a positive id.
                                                // A missing user or an id of 0 leaves the list null,
                                                // which routes to Act_Guide_UnionBinding just like
                                                // an empty name list.
                                                if (entity_user != null && entity_user.getUserId() > 0) {
                                                    userNameList = entity_user.getUserNameResponseList();
                                                }
                                                if (userNameList != null && userNameList.size() > 0) {
                                                    String nickname = null;
                                                    String bindingMobile = null;
                                                    // 取名称类型 30 和 40 的名称
                                                    for (int i = 0; i < userNameList.size(); i++) {
                                                        Entity_UserName_DB entity_userName = userNameList.get(i);
                                                        switch (entity_userName.getNameType()) {
                                                            case 30:
                                                                nickname = entity_userName.getUserName();
                                                                break;
                                                            case 40:
                                                                bindingMobile = entity_userName.getUserName();
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                    // Binding is required only when both values are
                                                    // blank. Either a nickname or a bound mobile alone
                                                    // is enough to go on to Act_Unity_AI.
                                                    if (StringUtil.isBlank(nickname) && StringUtil.isBlank(bindingMobile)) {
                                                        //名称为空,跳转绑定起名字
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    } else {
                                                        BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                        // 账号
                                                        if (entity_user != null) {
                                                            mBaseIntent_carryData.setEntityUser(entity_user);
                                                        }
                                                        // The stored unity_Ai_tips flag is forwarded as
                                                        // piaNovice. The Entity_AddRole passed here is a new
                                                        // object holding only the tapped item's role id, not
                                                        // the user's own addRole, so Act_Unity_AI opens for
                                                        // the role shown in the feed.
                                                        boolean isfirstUnityAi = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                        LogManager.i( "unity_Ai_tips== " + isfirstUnityAi);
                                                        Entity_AddRole entity_addRole = new Entity_AddRole();
                                                        entity_addRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                        mBaseIntent_carryData.setAddRole(entity_addRole);
                                                        mBaseIntent_carryData.setPiaNovice(isfirstUnityAi);
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, mBaseIntent_carryData);

                                                    }
                                                } else {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                }
                                            } else {
                                                // 跳转登录
                                                BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                mBaseIntent_carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mBaseIntent_carryData);
                                            }

                                        }

                                        @Override
                                        public void onEmpty() {
                                            // Same routing as onSuccess without the resource-check
                                            // broadcast. This keeps role items reachable when the
                                            // authorization guide ends on its empty path.
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                                List<Entity_UserName_DB> userNameList = null;
                                                if (entity_user != null && entity_user.getUserId() > 0) {
                                                    userNameList = entity_user.getUserNameResponseList();
                                                }
                                                if (userNameList != null && userNameList.size() > 0) {
                                                    String nickname = null;
                                                    String bindingMobile = null;
                                                    // 取名称类型 30 和 40 的名称
                                                    for (int i = 0; i < userNameList.size(); i++) {
                                                        Entity_UserName_DB entity_userName = userNameList.get(i);
                                                        switch (entity_userName.getNameType()) {
                                                            case 30:
                                                                nickname = entity_userName.getUserName();
                                                                break;
                                                            case 40:
                                                                bindingMobile = entity_userName.getUserName();
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                    if (StringUtil.isBlank(nickname) && StringUtil.isBlank(bindingMobile)) {
                                                        //名称为空,跳转绑定起名字
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                    } else {
                                                        BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                        // 账号
                                                        if (entity_user != null) {
                                                            mBaseIntent_carryData.setEntityUser(entity_user);
                                                        }
                                                        boolean isfirstUnityAi = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                        LogManager.i( "unity_Ai_tips== " + isfirstUnityAi);
                                                        Entity_AddRole entity_addRole = new Entity_AddRole();
                                                        entity_addRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                        mBaseIntent_carryData.setAddRole(entity_addRole);
                                                        mBaseIntent_carryData.setPiaNovice(isfirstUnityAi);
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, mBaseIntent_carryData);

                                                    }
                                                } else {
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                                }
                                            } else {
                                                // 跳转登录
                                                BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                mBaseIntent_carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mBaseIntent_carryData);
                                            }
                                        }

                                        @Override
                                        public void onFail() {


                                        }
                                    });
                                }else{
                                    // For roles, a non-zero delete flag only shows the "poster
                                    // deleted" toast; the authorization guide is never started.
                                    ToastUtil.toastLongMessage("海报已被删除了~" );
                                }
                                break;
                            case  4://世界
                                // World items skip the delete-flag check. They apply the login
                                // gate, then the bound-name gate, then the own-role gate, in that
                                // order.
                                if (VCApplication.getInstance().isHasLogin()) {
                                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                    List<Entity_UserName_DB> userNameList = null;
                                    if (entity_user != null && entity_user.getUserId() > 0) {
                                        userNameList = entity_user.getUserNameResponseList();
                                    }
                                    if (userNameList != null && userNameList.size() > 0) {
                                        String nickname = null;
                                        String bindingMobile = null;
                                        // 取名称类型 30 和 40 的名称
                                        for (int i = 0; i < userNameList.size(); i++) {
                                            Entity_UserName_DB entity_userName = userNameList.get(i);
                                            switch (entity_userName.getNameType()) {
                                                case 30:
                                                    nickname = entity_userName.getUserName();
                                                    break;
                                                case 40:
                                                    bindingMobile = entity_userName.getUserName();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        if (StringUtil.isBlank(nickname) && StringUtil.isBlank(bindingMobile)) {
                                            //名称为空,跳转绑定起名字
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        } else {
                                            // The null check on the row always passes at this
                                            // point, since the listener already returned for null
                                            // rows. The real condition is that the user has a role
                                            // with a positive id.
                                            if(avatarFindDataResponse!=null&&addRole!=null&&addRole.getAvatarRoleId()>0){
                                                Entity_Sub_World subWorld = new Entity_Sub_World();
                                                // The world id is copied only when it is positive
                                                // and the item's role id only when it is non-null,
                                                // so missing values stay at the Entity_Sub_World
                                                // defaults. The details screen receives the user's
                                                // addRole alongside this world.
                                                if(avatarFindDataResponse.getAvatarWorldId()!=null&&avatarFindDataResponse.getAvatarWorldId()>0){
                                                    subWorld.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                                }
                                                subWorld.setWorldName(avatarFindDataResponse.getWorldName());
                                                if(avatarFindDataResponse.getAvatarRoleId()!=null){
                                                    subWorld.setTopRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                }
                                                BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                mBaseIntent_carryData.setAddRole(addRole);
                                                mBaseIntent_carryData.setTemp_SubWorld(subWorld);
                                                IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, mBaseIntent_carryData);
                                            } else{
                                                new ConfirmDialog(getContext(), 275, "提示","请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doRightJob() {

                                                    }

                                                    @Override
                                                    public void doLeftJob() {
                                                        // 去创建
                                                        BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class,mBaseIntent_carryData);
                                                    }
                                                }).show();
                                            }
                                        }
                                    } else {
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    }
                                } else {
                                    // 跳转登录
                                    BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                    mBaseIntent_carryData.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mBaseIntent_carryData);
                                }
                                break;
                            // Photo types 5, 6 and 7 open the same detail flow with no delete-flag
                            // check. Any difference between them is left to the detail response's
                            // selfieType.
                            case  5://照片
                            case  6://照片
                            case  7://照片
                                network_findSelfieDetail(avatarFindDataResponse);
                                break;
                            default:

                                break;
                        }
                    } else{//点赞

                        // A like is sent only while getIsLike() is 0, and nothing here ever sends
                        // an unlike. World items (type 4) and unknown types have no like action.
                        // Types 5 to 7 all use the selfie like.
                        if(avatarFindDataResponse.getDataType() ==1){//事件
                            if(avatarFindDataResponse.getIsLike()==0&&avatarFindDataResponse.getAvatarEventId()!=null){
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(),position);
                            }
                        }else if(avatarFindDataResponse.getDataType() ==2){//短视频
                            if(avatarFindDataResponse.getIsLike()==0){
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(),position);
                            }
                        }else if(avatarFindDataResponse.getDataType() ==3){//角色
                            if(avatarFindDataResponse.getIsLike()==0){
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(),position);
                            }
                        }else if(avatarFindDataResponse.getDataType() ==5){//照片
                            if(avatarFindDataResponse.getIsLike()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(),position);
                            }
                        }else if(avatarFindDataResponse.getDataType() ==6){//照片
                            if(avatarFindDataResponse.getIsLike()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(),position);
                            }
                        }else if(avatarFindDataResponse.getDataType() ==7){//照片
                            if(avatarFindDataResponse.getIsLike()==0){
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(),position);
                            }
                        }
                    }
                }
                // Always returns false, whether the row was opened, liked or ignored.
                return false;
            }
        });
    }

    /**
     * Intentionally empty; loading is driven by onResume, refresh and load-more instead.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView, so Event_Find stops triggering reloads
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Ends both the refresh and the load-more animations no matter which gesture started the
     * request, since one method serves both. The null check covers calls made before initView has
     * bound the layout.
     */
    private void clearLoadingStatus() {
        if(smart_fragHomepage!=null){
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    /**
     * 查看好友关注动态
     */
    private void network_selectFindDataFollowList(int pageNum){
        // Requests one page of ten rows by GET. The pageNum parameter shadows the field, so the
        // callback's clear decision uses the page this request asked for, not whatever the field
        // holds when the response arrives.
        Network_SelectFindDataFollowList mNetwork_selectFindDataFollowList = new Network_SelectFindDataFollowList();
        mNetwork_selectFindDataFollowList.setPageNum(pageNum);
        mNetwork_selectFindDataFollowList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), mNetwork_selectFindDataFollowList, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object obj,String value) {
                // Response data is serialized back to JSON and re-parsed with fastjson into
                // AvatarFindDataResponse rows. A null result adds nothing but still updates the
                // empty state and stops the loading animations.
                List<AvatarFindDataResponse> responseList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()),AvatarFindDataResponse.class);
                if(avatarFindDataResponseList==null){
                    avatarFindDataResponseList = new ArrayList<>();
                }else{
                    // Clears only when answering page 1 or below with rows already present.
                    // Example: with 25 rows loaded, a refresh's page-1 response of 10 rows leaves
                    // 10. A page-2 response of 10 on top of 10 leaves 20.
                    if(pageNum<=1&&avatarFindDataResponseList.size()>0){
                        avatarFindDataResponseList.clear();
                    }
                }
                if(responseList!=null){
                    avatarFindDataResponseList.addAll(responseList);
                }
                // The empty view reflects the accumulated list, not just this page. A later page
                // that returns no rows keeps the earlier rows visible.
                if(avatarFindDataResponseList!=null&&avatarFindDataResponseList.size()>0){
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                }else{
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                // Passes the same list instance every time. Like callbacks later edit its entries
                // directly and call notifyDataSetChanged.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj,String value) {
                // On failure or timeout the animations stop and the list stays as it was. A failed
                // later page steps pageNum back, so the next load-more asks for it again.
                if(pageNum>1){
                    Fragment_Home_Follow.this.pageNum = pageNum-1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if(pageNum>1){
                    Fragment_Home_Follow.this.pageNum = pageNum-1;
                }
                clearLoadingStatus();
            }
        }, false, true,true);
    }
    /**
     * 短视频点赞
     */
    private void network_addAiChatVideoLike(long avatarAiChatVideoId,int position){
        // Posts a like for a short video. On success the row is updated in place instead of
        // refetched: isLike becomes 1 and likeNum goes up by one (4 becomes 5), then the whole
        // adapter is redrawn. The row is taken when the like is sent, not when the response arrives.
        Network_AddAiChatVideoLike mNetwork_addAiChatVideoLike = new Network_AddAiChatVideoLike();
        mNetwork_addAiChatVideoLike.setAvatarAiChatVideoId(avatarAiChatVideoId);
        // 点赞时取下这一行，回调时列表可能已刷新，不能再按位置取
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), mNetwork_addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object obj,String value) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj,String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }

    /**
     * 主线事件入口检查
     */
    private void network_visitMainEventChk (AvatarFindDataResponse avatarFindDataResponse){
       // Asks the server whether the tapped event can be entered, using the event id when the row
       // is non-null. It is reached only after the caller confirmed the user has a role.
       Network_VisitMainEventChk mNetwork_visitMainEventChk = new Network_VisitMainEventChk();
        if(avatarFindDataResponse!=null){
            mNetwork_visitMainEventChk.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), mNetwork_visitMainEventChk, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object obj, String value) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) obj;
                if(avatarVisitEventChkResponse!=null){
                    // A lockFlag of 0 opens Act_Unity_Event for the tapped event. Any other value
                    // shows a dialog naming the prerequisite event from the response. A null
                    // response does nothing.
                    if(avatarVisitEventChkResponse.getLockFlag()==0){//放行，进入事件
                        BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                        // The user's addRole is dereferenced for the log. This relies on it still
                        // being non-null, as it was when the tap was checked.
                        mBaseIntent_carryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见"+addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        // The launch carries the event id with the feed item's role id, an event
                        // schema with the item's background, name and role, and a world user list
                        // with the item's role and world ids. It also sets activityType true,
                        // onlookers false, modelling type 4 and inlet mark 1, plus the user entity
                        // when present.
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        mBaseIntent_carryData.setEntityList(entityList);
                        Entity_EventSchemaList entity_eventSchemaList = new Entity_EventSchemaList();
                        entity_eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        entity_eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        entity_eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        mBaseIntent_carryData.setEventSchemaList(entity_eventSchemaList);
                        mBaseIntent_carryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList entity_sub_world_allUserList = new Entity_Sub_WorldAllUserList();
                        entity_sub_world_allUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        entity_sub_world_allUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        mBaseIntent_carryData.setSubWorldAllUserList(entity_sub_world_allUserList);
                        mBaseIntent_carryData.setOnlookers(false);
                        mBaseIntent_carryData.setModellingType(4);
                        Entity_User  entity_user = VCApplication.getInstance().getUserEntity();
                        if (entity_user != null) {
                            mBaseIntent_carryData.setEntityUser(entity_user);
                        }
                        mBaseIntent_carryData.setInletMark(1);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, mBaseIntent_carryData);

                    }else{
                        // 事件未解锁，提示先阅读前置事件
                        new ConfirmDialog(getContext(), 274, "提示", "该事件尚未解锁，请先阅读前置事件《"+avatarVisitEventChkResponse.getPreEventName()+"》", "去提升", "确认",new ConfirmDialog.ClickListenerInterface() {

                            @Override
                            public void doRightJob() {
                                // doRightJob opens the prerequisite event instead: it builds the
                                // same payload as the unlocked path but swaps in getPreEventId and
                                // getPreEventName, keeping the tapped item's background, role and
                                // world. doLeftJob only closes the dialog.
                                BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                                mBaseIntent_carryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见"+addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                mBaseIntent_carryData.setEntityList(entityList);
                                Entity_EventSchemaList entity_eventSchemaList = new Entity_EventSchemaList();
                                entity_eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                entity_eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                entity_eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                mBaseIntent_carryData.setEventSchemaList(entity_eventSchemaList);
                                mBaseIntent_carryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList entity_sub_world_allUserList = new Entity_Sub_WorldAllUserList();
                                entity_sub_world_allUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                entity_sub_world_allUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                mBaseIntent_carryData.setSubWorldAllUserList(entity_sub_world_allUserList);
                                mBaseIntent_carryData.setOnlookers(false);
                                mBaseIntent_carryData.setModellingType(4);
                                mBaseIntent_carryData.setInletMark(1);
                                Entity_User  entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    mBaseIntent_carryData.setEntityUser(entity_user);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, mBaseIntent_carryData);

                            }
                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj, String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    /**
     * 短视频详情
     */
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse){
        // Fetches a short video's details by GET, setting the video id only when the row is
        // non-null. Act_PlayVideo is opened only on a non-null parsed response; failure and
        // timeout do nothing.
        Network_FindAiChatVideoDetail mNetwork_findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if(avatarFindDataResponse!=null){
            mNetwork_findAiChatVideoDetail.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), mNetwork_findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object responseSupport, String value) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) responseSupport;
                if(avatarAiChatVideoDetailResponse!=null){
                    BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                    mBaseIntent_carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    mBaseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    // Position is filled from the row's isFind value and eventId from its
                    // find-data id. Both travel to the player together with the detail and the row
                    // itself.
                    mBaseIntent_carryData.setPosition(avatarFindDataResponse.getIsFind());
                    mBaseIntent_carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, mBaseIntent_carryData);
                }

            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj, String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
   /**
     * 事件点赞
     */
    private void network_updateEventLike(long avatarEventId, int position){
        // Likes an event on behalf of the user's current role. If addRole is null the role id is
        // simply not set, because the like path does not check for a role the way opening an event
        // does.
        Network_UpdateEventLike mNetwork_updateEventLike = new Network_UpdateEventLike();
        if(addRole!=null){
            mNetwork_updateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        mNetwork_updateEventLike.setAvatarEventEntityId(avatarEventId);
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), mNetwork_updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object responseSupport, String value) {
                // Same in-place update as the other likes: mark the row liked, add one to likeNum,
                // redraw, on the row taken when the like was sent.
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj, String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 角色点赞
     */
    private void network_likeRole(long avatarId,int position){
        // Likes a role, setting the liked role id only when the given id is positive. A zero id
        // still sends the request without that field.
        Network_LikeRole mNetwork_likeRole = new Network_LikeRole();
        if(avatarId>0){
            mNetwork_likeRole.setLikedRoleId(avatarId);
        }
        // Its first trailing flag is true where every other request here passes false. The
        // difference is kept as written.
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), mNetwork_likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object support, String value) {
                Entity_FriendsGive entity_friendsGive = (Entity_FriendsGive) support;
                // Unlike the other like callbacks, this one updates the row only when the parsed
                // Entity_FriendsGive is non-null. An empty success body leaves isLike at 0.
                if(entity_friendsGive!=null){
                    findData.setIsLike(1);
                    findData.setLikeNum(findData.getLikeNum()+1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object support, String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    /**
     * 查看照片详情
     */
    private void  network_findSelfieDetail(AvatarFindDataResponse  avatarFindDataResponse){
        // Fetches photo details by GET using the row's selfie id, which is set only when the row
        // is non-null. Act_PlayImge opens only on a non-null parsed response.
        Network_FindSelfieDetail mNetwork_selfieDetail = new Network_FindSelfieDetail();
        if(avatarFindDataResponse!=null){
            mNetwork_selfieDetail.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), mNetwork_selfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object responseSupport, String value) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) responseSupport;
                if(avatarSelfieDetailResponse!=null){
                    BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                    // For a selfieType of 1, the detail's selfieUrl is overwritten with the feed
                    // row's screenshot URL before it is handed to the viewer. Other types keep the
                    // URL from the detail response.
                    if(avatarSelfieDetailResponse.getSelfieType()==1){
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    // As with short videos, the row, its find-data id as eventId and its isFind
                    // value as position travel with the detail. eventId is set twice to the same
                    // value.
                    mBaseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    mBaseIntent_carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    mBaseIntent_carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    mBaseIntent_carryData.setPosition(avatarFindDataResponse.getIsFind());
                    mBaseIntent_carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, mBaseIntent_carryData);
                }

            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj, String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    /**
     * 照片点赞
     */
    private void network_addSelfieLike(long avatarSelfieId, int position){
        // The response type is not read, and success triggers the usual in-place like update.
        Network_AddSelfieLike mNetwork_addSelfieLike = new Network_AddSelfieLike();
        mNetwork_addSelfieLike.setAvatarSelfieId(avatarSelfieId);
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), mNetwork_addSelfieLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResponse, Object obj,String value) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum()+1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseResponse, Object obj,String value) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }
    /**
     * Empty. Taps are handled through the adapter's listener set in initListener.
     */
    @Override
    public void onClick(View v) {
    }


}
