/*
 * Shows the signed-in user's paged feed in a pull-to-refresh list and sends each tap either to a
 * screen for that item or to a like request, picked by the item's data type. The pull-to-refresh
 * and load-more listeners, onResume and the Event_Find bus event all call
 * network_selectFindDataAboutMeList. Its success callback clears or extends the one shared
 * avatarFindDataResponseList and passes it to the adapter. The like calls take the entry at the
 * adapter position captured at tap time, and their callbacks edit that entry. addRole is reloaded
 * from preferences on every resume; it decides whether events and worlds can be entered, and
 * launched screens receive it.
 */
package com.dramevik.app.ui.live.fragment.homefind;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.dramevik.app.networkutils.networkmodel.Network_SelectFindDataAboutMeList;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State shared by the listeners and network callbacks: the page counter, the feed list, the
 * adapter that renders it and the selected role. Every callback runs on whatever values these
 * fields hold when its response arrives.
 */
public class Fragment_Home_AboutMy extends Base_Fragment implements View.OnClickListener {
    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * even though nothing is set up here.
     */
    public Fragment_Home_AboutMy() {
    }

    /**
     * Page index sent to the server. A refresh, onResume and Event set it to 1 and a load-more adds
     * one. It starts at 1, like its siblings, and any value of 1 or less makes a successful load
     * clear the list before adding rows.
     */
    private int pageNum = 1;
    private LinearLayout img_modelling_home_friend_empty;
    private RecyclerView home_rec_find_List;
    /**
     * The one list behind the adapter. Like calls take their row from it by the position the
     * adapter reported, so a row's place in this list must match its place on screen.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    private SmartRefreshLayout smart_fragHomepage;
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;
    /**
     * Role taken from preferences in onResume. When it is null or has an id of 0 or less, entering
     * an event or a world is blocked and a create-your-VC dialog is shown instead. Otherwise it is
     * passed on to event and world screens and used as the liking role for event likes.
     */
    private Entity_AddRole addRole;

    public Fragment_Home_AboutMy(Entity_FindPiaRecord findPiaRecord) {
    }

    /**
     * Only logs when the fragment becomes visible. No data is loaded here; onResume drives
     * loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is logged when the flag is false, so hiding the fragment leaves no trace here.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    /**
     * Inflates with a null parent, so the view is not attached to container here. Base_Fragment
     * receives the returned view and places it.
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_main_home_find, null);
    }


    /**
     * Registers for EventBus before any view work. initListener and every network callback use
     * adapterFragmentHomeFindList, so they rely on this method having built it first.
     */
    @Override
    protected void initView(View layoutView) {
        // EventBus throws if the same subscriber registers twice, so the isRegistered guard lets
        // this method run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_fragHomepage = layoutView.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header's primary and accent colors from resources.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        img_modelling_home_friend_empty = layoutView.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List = layoutView.findViewById(R.id.home_rec_find_List);
        adapterFragmentHomeFindList = new Adapter_Fragment_Home_Find_List(getActivity());
        // The adapter starts empty. Rows appear only after the first successful list response
        // calls setData.
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
    }

    /**
     * Asks another component, through a broadcast with the action "download.action", to check game
     * resources. A DownloadEntity_Broadcast whose task type is 6499 is serialized to JSON and sent
     * under the "ExtraParameter" extra.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
        // requireNonNull throws when the fragment is detached, so this may only be called while
        // getActivity() is non-null.
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * Only wires the refresh listeners. No first request is sent here; the first fetch comes from
     * onResume.
     */
    @Override
    protected void initData(View layoutView) {
        initJoinData();
    }

    /**
     * Both listeners change the shared pageNum before calling the loader, so the loader's success
     * handler sees which mode it is in only through the page number it was given.
     */
    private void initJoinData() {

        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the old rows before adding
                // the fresh ones, so a pull-to-refresh replaces the list rather than extending it.
                pageNum = 1;
                network_selectFindDataAboutMeList(pageNum);

            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent, and a failed page steps
                // it back. After a refresh and two load-mores it holds 3, and pages 1 to 3 have
                // been appended in order.
                pageNum++;
                network_selectFindDataAboutMeList(pageNum);
            }
        });
    }


    @Override
    protected void initListener(View layoutView) {
        // Adapter callback for taps. A typePos of 0 opens the item; any other typePos is a like
        // tap. The item comes in as Object and is cast, so the adapter must pass an
        // AvatarFindDataResponse or the cast throws.
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Home_Find_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int currentPos, int typePos, Object avatarFindData, boolean onClick) {
                AvatarFindDataResponse currentFindData = (AvatarFindDataResponse) avatarFindData;
                if (currentFindData != null) {
                    if (typePos == 0) {
                        // Data types handled: 1 is an event, 2 a chat video, 3 a pia role, 4 a
                        // world, and 5 to 7 a selfie record (photo, video and voice per the case
                        // comments). Any other value falls through and nothing happens.
                        switch (currentFindData.getDataType()) {
                            case 1:
                                // A vcIsDelete of 0 means the item is still there. Any other value
                                // only shows a "deleted" toast.
                                if (currentFindData.getVcIsDelete() == 0) {
                                    // Entering an event needs a selected role with a positive id.
                                    // Otherwise a dialog offers to go and create one.
                                    if (addRole == null || addRole.getAvatarRoleId() <= 0) {
                                        // Left button opens Act_Modelling_Novice with empty carry
                                        // data; the right button only closes the dialog. The
                                        // numeric argument is passed through unchanged.
                                        new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                //模型训练
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        }).show();
                                    } else {
                                        // The event id is a boxed value. When it is null the tap
                                        // does nothing and shows no message, and no unlock check
                                        // is sent.
                                        if (currentFindData.getDataType() == 1 && currentFindData.getAvatarEventId() != null) {
                                            //进入事件场景 Dimension World
                                            network_visitMainEventChk(currentFindData);
                                        }
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("该故事已删除");
                                }
                                break;
                            case 2:
                                //视频
                                if (currentFindData.getVcIsDelete() == 0) {
                                    // The video screen opens only after the detail request
                                    // succeeds. A failed request leaves the user on this list with
                                    // no message.
                                    network_findAiChatVideoDetail(currentFindData);
                                } else {
                                    // The deleted message is shown only for the video type; other
                                    // types use their own text.
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3:
                                //pia
                                if (currentFindData.getVcIsDelete() == 0) {
                                    // guideEmpower reports one of three outcomes. onSuccess and
                                    // onEmpty run the same login and name-binding routing, but
                                    // only onSuccess also broadcasts the resource check. onFail
                                    // does nothing, so the tap is dropped.
                                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                        @Override
                                        public void onSuccess() {
                                            // The first-startup flag is set to true before the
                                            // login checks, so it is set even if the user is then
                                            // sent to log in.
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            LogManager.i("授权成功");
                                            //解压unity资源
                                            broadcastUnityResCheck();
                                            // A user who is not logged in is sent to
                                            // Act_Union_Login; a logged-in user goes on to the
                                            // bound-name check.
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                List<Entity_UserName_DB> userNameResponseList = null;
                                                // The name list is read only for a user entity with
                                                // a positive id. A missing user or an id of 0 or
                                                // less counts as having no bound names.
                                                if (entityUser != null && entityUser.getUserId() > 0) {
                                                    userNameResponseList = entityUser.getUserNameResponseList();
                                                }
                                                // A null or empty name list sends the user to the
                                                // binding guide instead of the role screen.
                                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                    String userName30 = null;
                                                    String userName40 = null;
                                                    // Keeps the last name seen for type 30 and for type
                                                    // 40 and ignores every other type. For a list of
                                                    // [type 30 "a", type 50 "x", type 30 "b"],
                                                    // userName30 ends as "b" and userName40 stays null,
                                                    // so the role screen opens.
                                                    for (int i = 0; i < userNameResponseList.size(); i++) {
                                                        Entity_UserName_DB entityUserName = userNameResponseList.get(i);
                                                        int nameType = entityUserName.getNameType();
                                                        switch (nameType) {
                                                            case 30:
                                                                userName30 = entityUserName.getUserName();
                                                                break;
                                                            case 40:
                                                                userName40 = entityUserName.getUserName();
                                                                break;
                                                        }
                                                    }
                                                    // Both names must be blank to require binding. One
                                                    // bound name of either type is enough to go on.
                                                    if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                                    } else {
                                                        //进入UNITY
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        // The user entity is attached only when present. The
                                                        // receiving screen gets carry data without it when
                                                        // the entity is null.
                                                        if (entityUser != null) {
                                                            data.setEntityUser(entityUser);
                                                        }
                                                        // The stored unity_Ai_tips flag is passed on as
                                                        // piaNovice, so the launched screen decides whether
                                                        // to show its first-time tips.
                                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                                        // This local shadows the addRole field. It carries
                                                        // only the tapped item's role id, not the user's
                                                        // selected role.
                                                        Entity_AddRole addRole = new Entity_AddRole();
                                                        addRole.setAvatarRoleId(currentFindData.getAvatarRoleId());
                                                        data.setAddRole(addRole);
                                                        data.setPiaNovice(piaNovice);
                                                        // Launched for a result, but this fragment defines
                                                        // no result handler.
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, data);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                                }
                                            } else {
                                                // Login type 11 is handed to Act_Union_Login
                                                // unchanged.
                                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                data.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                            }
                                        }

                                        // Same routing as onSuccess above without the log and the
                                        // resource broadcast; any change to the routing has to be
                                        // made in both places.
                                        @Override
                                        public void onEmpty() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                List<Entity_UserName_DB> userNameResponseList = null;
                                                if (entityUser != null && entityUser.getUserId() > 0) {
                                                    userNameResponseList = entityUser.getUserNameResponseList();
                                                }
                                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                    String userName30 = null;
                                                    String userName40 = null;
                                                    for (int i = 0; i < userNameResponseList.size(); i++) {
                                                        Entity_UserName_DB entityUserName = userNameResponseList.get(i);
                                                        int nameType = entityUserName.getNameType();
                                                        switch (nameType) {
                                                            case 30:
                                                                userName30 = entityUserName.getUserName();
                                                                break;
                                                            case 40:
                                                                userName40 = entityUserName.getUserName();
                                                                break;
                                                        }
                                                    }
                                                    // Same blank test as onSuccess: both names must be
                                                    // blank before the binding guide opens.
                                                    if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                                    } else {
                                                        //进入UNITY
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        if (entityUser != null) {
                                                            data.setEntityUser(entityUser);
                                                        }
                                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                                        Entity_AddRole addRole = new Entity_AddRole();
                                                        addRole.setAvatarRoleId(currentFindData.getAvatarRoleId());
                                                        data.setAddRole(addRole);
                                                        data.setPiaNovice(piaNovice);
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, data);
                                                    }
                                                } else {
                                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                                }
                                            } else {
                                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                data.setLoginType(11);
                                                // Not logged in: the login screen gets the same
                                                // login type as in onSuccess.
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                            }
                                        }

                                        // When authorization fails the tap produces nothing, not
                                        // even a message.
                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                } else {
                                    // A deleted pia item only shows this toast and never reaches
                                    // the authorization flow.
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }
                                break;
                            case 4:
                                //进入对应的世界详情

                                if (VCApplication.getInstance().isHasLogin()) {
                                    // The world case has no deletion check. It goes straight
                                    // through the same login and name-binding checks as the pia
                                    // case, then checks for a role.
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    List<Entity_UserName_DB> userNameResponseList = null;
                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                        userNameResponseList = entityUser.getUserNameResponseList();
                                    }
                                    if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                        String userName30 = null;
                                        String userName40 = null;
                                        // Same last-wins pick of type 30 and type 40 names as in
                                        // the pia case.
                                        for (int i = 0; i < userNameResponseList.size(); i++) {
                                            Entity_UserName_DB entityUserName = userNameResponseList.get(i);
                                            int nameType = entityUserName.getNameType();
                                            switch (nameType) {
                                                case 30:
                                                    userName30 = entityUserName.getUserName();
                                                    break;
                                                case 40:
                                                    userName40 = entityUserName.getUserName();
                                                    break;
                                            }
                                        }
                                        // Both names blank sends the user to the binding guide
                                        // before the role is checked.
                                        if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                        } else {
                                            //进入对应的世界详情
                                            if (currentFindData != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                                                //进入专属的世界详情
                                                Entity_Sub_World tempSubWorld = new Entity_Sub_World();
                                                // The temporary world takes its id and name from the
                                                // tapped item, and the item's role becomes the top
                                                // role. The user's own selected role goes in
                                                // separately as addRole.
                                                tempSubWorld.setAvatarWorldId(currentFindData.getAvatarWorldId());
                                                tempSubWorld.setWorldName(currentFindData.getWorldName());
                                                tempSubWorld.setTopRoleId(currentFindData.getAvatarRoleId());
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setAddRole(addRole);
                                                carryData.setTemp_SubWorld(tempSubWorld);
                                                // Opened with startNewActivity, not for a result,
                                                // unlike the event and role screens.
                                                IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                                            } else {
                                                // Same create-your-VC dialog as the event case,
                                                // shown when the selected role is missing or has no
                                                // positive id.
                                                new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doLeftJob() {
                                                        //模型训练
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                                    }

                                                    @Override
                                                    public void doRightJob() {

                                                    }
                                                }).show();
                                            }
                                        }
                                    } else {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        // A logged-in user with no name list is sent to binding,
                                        // as in the pia case.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                    }
                                } else {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    data.setLoginType(11);
                                    // Not logged in: the login screen gets login type 11, as
                                    // elsewhere.
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                }

                                break;
                            case 5:
                            case 6:
                            // Photo, video and voice records share one detail request and one
                            // viewer screen. There is no deletion check on this path.
                            case 7:
                                //记录
                                //照片 视频 语音
                                network_findSelfieDetail(currentFindData);
                                break;
                        }
                    } else {
                        // Like branch. A request is sent only while isLike is 0, so tapping like
                        // on an item already marked liked does nothing. Types 5 to 7 share the
                        // selfie like call, and type 4 has no like action.
                        if (currentFindData.getDataType() == 1) {
                            //事件点赞
                            if (currentFindData.getIsLike() == 0 && currentFindData.getAvatarEventId() != null) {
                                // currentPos is passed along so the success callback can mark that
                                // list entry without reloading the page.
                                network_updateEventLike(currentFindData.getAvatarEventId(), currentPos);
                            }

                        } else if (currentFindData.getDataType() == 2) {
                            //视频
                            if (currentFindData.getIsLike() == 0) {
                                network_addAiChatVideoLike(currentFindData.getAvatarAiChatVideoId(), currentPos);
                            }
                        } else if (currentFindData.getDataType() == 3) {
                            //pia
                            if (currentFindData.getIsLike() == 0) {
                                // The pia like targets the item's role id; network_likeRole sends
                                // it only when it is positive.
                                network_likeRole(currentFindData.getAvatarRoleId(), currentPos);
                            }
                        } else if (currentFindData.getDataType() == 5) {
                            //照片
                            if (currentFindData.getIsLike() == 0) {
                                // Photo, video and voice likes all use the item's selfie id
                                // through the same call.
                                network_addSelfieLike(currentFindData.getAvatarSelfieId(), currentPos);
                            }
                        } else if (currentFindData.getDataType() == 6) {
                            //视频
                            if (currentFindData.getIsLike() == 0) {
                                network_addSelfieLike(currentFindData.getAvatarSelfieId(), currentPos);
                            }

                        } else if (currentFindData.getDataType() == 7) {
                            //语音
                            if (currentFindData.getIsLike() == 0) {
                                network_addSelfieLike(currentFindData.getAvatarSelfieId(), currentPos);
                            }
                        }

                    }
                }
                // Always returns false, whether the tap opened something, sent a like or matched
                // no case.
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Removes the EventBus registration made in initView, so no Event_Find is delivered after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and its callbacks can touch views. It reloads
     * from page 1, as a refresh does, so the list is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find event) {
        //更新数据
        pageNum = 1;
        network_selectFindDataAboutMeList(pageNum);
    }

    /**
     * Reloads on every resume when a user entity exists. With no user, the list is hidden and the
     * empty placeholder is shown without any request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (VCApplication.getInstance().getUserEntity() != null) {
            //刷新数据，同下拉刷新从第 1 页取
            pageNum = 1;
            network_selectFindDataAboutMeList(pageNum);
        } else {
            home_rec_find_List.setVisibility(View.GONE);
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
        }
        // Reloaded on every resume, so taps after returning from another screen use the role
        // selected there. The request above does not use addRole, so the order of these two steps
        // has no effect on it.
        addRole = SharedPreferenceUtil.getSelectedAddRole();

    }

    /**
     * Stops both the refresh and the load-more animations whichever one started the request, so
     * all three callback outcomes can share it. The null check covers calls made before the view
     * exists.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * The parameter shadows the field, so the success handler uses the page number this request
     * was sent with. If pageNum changes while the request is in flight, the handler still uses the
     * old value.
     */
    private void network_selectFindDataAboutMeList(int pageNum) {
        Network_SelectFindDataAboutMeList network = new Network_SelectFindDataAboutMeList();
        network.setPageNum(pageNum);
        // Pages hold 10 rows. Refresh loads page 1 with up to 10 rows, and the next load-more
        // appends page 2, giving up to 20.
        network.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), network, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {

                // The response data is written back to JSON and parsed as a list, which turns
                // whatever generic shape getData returns into typed AvatarFindDataResponse rows.
                List<AvatarFindDataResponse> entitylist = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarFindDataResponse.class);
                // A null list is rebuilt empty. Otherwise the list is cleared only for page 1 or
                // less, so later pages add to the rows already shown.
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    if (pageNum <= 1) {
                        if (avatarFindDataResponseList.size() > 0) {
                            avatarFindDataResponseList.clear();
                        }
                    }
                }
                // A null parse adds nothing. On a first page that leaves the list empty, so the
                // placeholder below is shown.
                if (entitylist != null) {
                    avatarFindDataResponseList.addAll(entitylist);
                }
                // Exactly one of the list and the empty placeholder is visible, based on the total
                // row count after this page was merged.
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }

                // The whole list is handed to the adapter after every response, including a
                // response that added no rows.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {
                // Failure leaves the rows unchanged and stops the loading animation. A failed
                // later page steps pageNum back, so the next load-more asks for it again.
                if (pageNum > 1) {
                    Fragment_Home_AboutMy.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled the same way as a failure.
                if (pageNum > 1) {
                    Fragment_Home_AboutMy.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    /**
     * Likes a chat video. On success the row is updated locally and not reloaded: isLike goes from
     * 0 to 1 and likeNum from, say, 7 to 8. The row at pos is taken when the like is sent, so a
     * reload before the response arrives does not move the update to another row.
     */
    private void network_addAiChatVideoLike(long id, int pos) {
        Network_AddAiChatVideoLike network = new Network_AddAiChatVideoLike();
        network.setAvatarAiChatVideoId(id);
        // 点赞时取下这一行，回调时列表可能已刷新，不能再按位置取
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(pos);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum() + 1);
                // Redraws every row, because only the data changed and no single-item notification
                // is sent.
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            // Failure changes nothing, so the item stays unliked and can be tapped again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Asks the server whether the tapped event is unlocked. When lockFlag is 0 it opens
     * Act_Unity_Event for that event. Otherwise a dialog names the preceding event, and its right
     * button opens that event instead.
     */
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        Network_VisitMainEventChk network = new Network_VisitMainEventChk();
        // The visited event id is set only for a non-null item; the only caller passes a non-null
        // item.
        if (avatarFindDataResponse != null) {
            network.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                // The parsed response arrives as Object and is cast to the class passed in the
                // request.
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) o;
                if (avatarVisitEventChkResponse != null) {
                    if (avatarVisitEventChkResponse.getLockFlag() == 0) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        // Carries the user's selected role, which the caller has already checked
                        // to be non-null with a positive id before sending this request.
                        carryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        // The event reference pairs the tapped event's id with the item's role,
                        // not the user's role.
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        carryData.setEntityList(entityList);

                        Entity_EventSchemaList entityEventSchemaList = new Entity_EventSchemaList();
                        entityEventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        entityEventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        entityEventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        carryData.setEventSchemaList(entityEventSchemaList);

                        // These flags and markers are passed through unchanged to Act_Unity_Event.
                        carryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                        subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        carryData.setSubWorldAllUserList(subWorldAllUserList);
                        // setOnlookers(false), setModellingType(4) and setInletMark(1) hold the
                        // same values on both the unlocked path and the preceding-event path
                        // below.
                        carryData.setOnlookers(false);
                        carryData.setModellingType(4);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            carryData.setEntityUser(entityUser);
                        }
                        carryData.setInletMark(1);
                        // Opened for a result, but this fragment defines no result handler.
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                    } else {
                        // The dialog text includes the preceding event's name from the response.
                        // The numeric argument is passed through unchanged.
                        new ConfirmDialog(getContext(), 274, "提示", "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                // Only the event id and name change here; everything else mirrors
                                // the unlocked path.
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId()); // 前置事件 id
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setEntityList(entityList);

                                Entity_EventSchemaList entityEventSchemaList = new Entity_EventSchemaList();
                                entityEventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                entityEventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                entityEventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setEventSchemaList(entityEventSchemaList);

                                carryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                carryData.setSubWorldAllUserList(subWorldAllUserList);
                                carryData.setOnlookers(false);
                                carryData.setModellingType(4);
                                // The inlet mark is set before the user entity here, the other way
                                // round from the unlocked path; both setters are independent of
                                // each other.
                                carryData.setInletMark(1);
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
                    }
                }
            }

            // A failed unlock check gives no feedback, so the tap appears to do nothing.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            // A timeout is handled the same way as a failure.
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Likes an event as the selected role. The role id is sent only when addRole is non-null; the
     * event id is always sent. Success updates the row at pos in the same way as the other likes.
     */
    private void network_updateEventLike(long eventId, int pos) {
        Network_UpdateEventLike network = new Network_UpdateEventLike();
        if (addRole != null) {
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network.setAvatarEventEntityId(eventId);
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(pos);
        RequestManager.getInstance().requestComDataByPost(getContext(), network, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                // The local update stands in for a reload: the item becomes liked and its count
                // goes up by one.
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            // Failure leaves the row as it was, so the like can be tried again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Likes a role. The id is sent only when positive, so an id of 0 or less sends the request
     * without it. Unlike the other likes, the row is updated only when a non-null
     * Entity_FriendsGive was parsed.
     */
    private void network_likeRole(long id, int pos) {
        Network_LikeRole network = new Network_LikeRole();
        if (id > 0) {
            network.setLikedRoleId(id);
        }
        // The first boolean flag is true here while every other request in this class passes
        // false; the value is handed to RequestManager unchanged.
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(pos);
        RequestManager.getInstance().requestComDataByPost(getContext(), network, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                // The parsed response arrives as Object and is cast to Entity_FriendsGive.
                Entity_FriendsGive friendsGive = (Entity_FriendsGive) o;
                if (friendsGive != null) {
                    findData.setIsLike(1);
                    findData.setLikeNum(findData.getLikeNum() + 1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }

            }

            // Failure leaves the row untouched.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Loads a chat video's detail by GET and opens Act_PlayVideo with both the detail and the
     * tapped row. The position handed over is the row's isFind value, not its list index.
     */
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindData) {
        Network_FindAiChatVideoDetail network = new Network_FindAiChatVideoDetail();
        // The video id is set only for a non-null item; the only caller passes a non-null one.
        if (avatarFindData != null) {
            network.setAvatarAiChatVideoId(avatarFindData.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                // A null parse opens nothing.
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) o;
                if (avatarAiChatVideoDetailResponse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    carryData.setAvatarFindDataResponse(avatarFindData);
                    carryData.setPosition(avatarFindData.getIsFind());
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, carryData);
                }
            }

            // Failure gives no message and opens nothing.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Loads a selfie record by GET and opens Act_PlayImge for photo, video and voice alike.
     */
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse) {
        Network_FindSelfieDetail network = new Network_FindSelfieDetail();
        if (avatarFindDataResponse != null) {
            // The selfie id is set only for a non-null item; the only caller passes a non-null
            // one.
            network.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) o;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // For selfieType 1 the detail's URL is replaced by the tapped row's screenshot
                    // URL before the viewer gets it.
                    if (avatarSelfieDetailResponse.getSelfieType() == 1) {
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    carryData.setPosition(avatarFindDataResponse.getIsFind());
                    // The event id handed to the viewer is the row's find-data id, and the
                    // position is the row's isFind value.
                    carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, carryData);
                }

            }

            // Failure gives no message and opens nothing.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Likes a selfie record; used for types 5, 6 and 7. Success marks the row at pos as liked and
     * adds one to its count, taking the row when the like is sent as the other likes do.
     */
    private void network_addSelfieLike(long id, int pos) {
        Network_AddSelfieLike network = new Network_AddSelfieLike();
        network.setAvatarSelfieId(id);
        final AvatarFindDataResponse findData = avatarFindDataResponseList.get(pos);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String ss) {
                findData.setIsLike(1);
                findData.setLikeNum(findData.getLikeNum() + 1);
                // Redraws all rows after the local change.
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            // Failure leaves the row unliked, so the like can be tapped again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String ss) {

            }

            // A timeout is handled the same way as a failure.
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
