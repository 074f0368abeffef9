/*
 * Shows a paged list of assistant notification entries and, when one is tapped, reports it to the
 * server and then opens the screen the entry points to. The logged-in user captured in
 * getCurrentIntent gates every list request. redDotList fetches ten entries per page, and
 * pull-to-refresh and load-more share pageNum and playAssistantsList. A tap goes through the
 * adapter listener to pushRecord, whose success callback picks a destination from the entry's
 * type, messageType and eventType and then marks the entry read. One branch needs a further lookup
 * through network_findMyAvatarHouse before it can navigate.
 */
package com.dramevik.app.imrevision.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.apptwo.entitys.Entity_Comment_Assistant;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.Entity_Vlog;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.imrevision.adapter.Adapter_Play_Assistant;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.dramevik.app.networkutils.networkmodel.Network_Tnps_PushRecord_Request;
import com.dramevik.app.networkutils.networkmodel.Network_Vlog_RedDotList_Request;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.callback.OnItemSelectedListener;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.dramevik.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.verticalvlog.Act_VerticalVlog_Detail;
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

public class Act_Play_Assistant extends Base_Activity {
    private RecyclerView rec_play_list;
    private Adapter_Play_Assistant adapterPlayAssistant;
    /**
     * Collects entries across pages. The redDotList callback clears it for page 1 and appends to
     * it for later pages, and redrawPlayAssistantsList hands it to the adapter.
     */
    private List<Entity_Comment_Assistant> playAssistantsList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Refresh resets it to 1 and load-more adds 1 before
     * requesting, so after two load-mores from the start it is 3; a failed page takes the 1 back.
     */
    private int pageNum = 1;
    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout smart_playAssistant;
    private Entity_User loginUser;
    @Override
    protected int getLayoutId() {
        return R.layout.act_play_assistant;
    }

    @Override
    protected void getCurrentIntent() {
        // Read once at setup. If it is null, no list request is ever made and the pull and load
        // gestures fetch nothing.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initView() {
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);
        smart_playAssistant = findViewById(R.id.refreshLayout);
        smart_playAssistant.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        rec_play_list = (RecyclerView)findViewById(R.id.rec_play_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_play_list.setLayoutManager(layoutManager);
        adapterPlayAssistant = new Adapter_Play_Assistant(this);
        rec_play_list.setAdapter(adapterPlayAssistant);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    @Override
    protected void initListener() {
        // The tapped entry arrives as obj, and a null entry is ignored. Nothing is opened here:
        // navigation waits for pushRecord's server reply.
        adapterPlayAssistant.setListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_Comment_Assistant commentAssistant = (Entity_Comment_Assistant)obj;
                if (commentAssistant !=null){
                    pushRecord(commentAssistant);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * The listeners are registered before the first load, which requests page 1 because pageNum
     * starts there.
     */
    private void initJoinData() {
        smart_playAssistant.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (loginUser != null) {
                    pageNum = 1;
                    redDotList(loginUser.getUserId(), pageNum);
                }
            }
        });

        smart_playAssistant.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loginUser != null){
                    pageNum += 1;
                    redDotList(loginUser.getUserId(), pageNum);
                }
            }
        });

        if (loginUser != null){
            redDotList(loginUser.getUserId(),pageNum);
        }
    }

    private void redrawPlayAssistantsList() {
        // An empty list shows the empty image, and the adapter is given the list either way so it
        // drops rows that a refresh cleared.
        if (playAssistantsList == null) {
            playAssistantsList = new ArrayList<>();
        }

        if (playAssistantsList != null && playAssistantsList.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            adapterPlayAssistant.setDatas(playAssistantsList);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            adapterPlayAssistant.setDatas(playAssistantsList);
        }
    }

    /**
     * Fetches one page of ten entries by GET. The pageNum parameter shadows the field, so the
     * callback tests the page this request asked for and not the field's value when the reply
     * arrives.
     */
    private void redDotList(long userId,int pageNum) {
        Network_Vlog_RedDotList_Request request = new Network_Vlog_RedDotList_Request();
        request.setPageNum(pageNum);
        request.setPageSize(10);
        request.setUserId(userId);
        RequestManager.getInstance().requestListDataByGet(Act_Play_Assistant.this,
                request, Entity_Comment_Assistant.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        if (response_jsonModel != null && response_jsonModel.getData() !=null){
                            // The generic payload is written back to JSON and parsed as a list of
                            // Entity_Comment_Assistant, which turns it into typed entries.
                            List<Entity_Comment_Assistant>  listRedDot = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Comment_Assistant.class);
                            if (playAssistantsList == null) {
                                playAssistantsList = new ArrayList<>();
                            } else if (pageNum <= 1 && playAssistantsList.size() > 0) {
                                playAssistantsList.clear();
                            }

                            if (listRedDot!= null && listRedDot.size() > 0){
                                playAssistantsList.addAll(listRedDot);
                                // Both indicators are stopped whichever gesture started the
                                // request, and whether or not the page had entries.
                                smart_playAssistant.finishRefresh();
                                smart_playAssistant.finishLoadMore();
                            }else {
                                smart_playAssistant.finishRefresh();
                                smart_playAssistant.finishLoadMore();
                            }
                            redrawPlayAssistantsList();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        // 加载更多失败：退回上一页，下次仍请求这一页
                        if (pageNum > 1) {
                            Act_Play_Assistant.this.pageNum = pageNum - 1;
                        }
                        smart_playAssistant.finishRefresh();
                        smart_playAssistant.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        if (pageNum > 1) {
                            Act_Play_Assistant.this.pageNum = pageNum - 1;
                        }
                        smart_playAssistant.finishRefresh();
                        smart_playAssistant.finishLoadMore();
                    }
        },true,true,true);
    }

    private void pushRecord(Entity_Comment_Assistant commentAssistant) {
        // Sends the entry's record id and type by POST. Only a successful reply leads to
        // navigation.
        Network_Tnps_PushRecord_Request request = new Network_Tnps_PushRecord_Request();
        request.setTnpsPushRecordId(commentAssistant.getTnpsPushRecordId());
        request.setType(commentAssistant.getType());
        RequestManager.getInstance().requestComDataByPost(Act_Play_Assistant.this,
                request, Response_JsonModel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        if (commentAssistant != null){
                            // Entries of type 2 lead to user or role screens. Any other type opens
                            // the vlog detail for the entry's question and comment with the input
                            // box woken, started for a result with request code 4001.
                            if (commentAssistant.getType() == 2){
                                // A messageType of 10 opens the entry user's home page when
                                // someone is logged in. Otherwise the login screen is started for
                                // a result with request code 1010 and login type 11.
                                if (commentAssistant.getMessageType() == 10){
                                   if (VCApplication.getInstance().isHasLogin()) {
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                       baseIntentCarryData.setUserID(commentAssistant.getUserId());
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,baseIntentCarryData);
                                    }else {
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(Act_Play_Assistant.this, Act_Union_Login.class, baseIntentCarryData, 1010);
                                    }
                                }else {
                                    // An eventType of 30 needs the entry to carry a role id above
                                    // 0. Without one, a toast is shown and the callback returns
                                    // before the entry is marked read.
                                    if (commentAssistant.getEventType() == 30){
                                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                        if (commentAssistant.getAvatarRoleId() > 0){
                                            selectFriendList.setAvatarRoleId(commentAssistant.getAvatarRoleId());
                                            selectFriendList.setUserId(commentAssistant.getUserId());
                                            //查询是否属于自己的avatarrole
                                            long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");
                                            if (avatarRoleId > 0){
                                                network_findMyAvatarHouse(avatarRoleId,selectFriendList);
                                            }
                                        }else {
                                            //您还没有创建VC 卡片
                                            ToastUtil.toastLongMessage("您还没有创建VC");
                                            return;
                                        }
                                    }else {
                                        // All other event types open the role detail screen. It
                                        // gets a list item built from the entry, with user id,
                                        // cover and role name copied only when they are set, and
                                        // the stored selected role when there is one.
                                        Entity_AddRole addRole = SharedPreferenceUtil.getSelectedAddRole();
                                        Entity_Sub_WorldAllUserList entitySubWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                        if (commentAssistant.getUserId()>0){
                                            entitySubWorldAllUserList.setUserId(commentAssistant.getUserId());
                                        }
                                        if (StringUtil.isNotBlank(commentAssistant.getCover())) {
                                            entitySubWorldAllUserList.setStandUrl(commentAssistant.getCover());
                                        }
                                        if (StringUtil.isNotBlank(commentAssistant.getAvatarRoleName())) {
                                            entitySubWorldAllUserList.setRoleName(commentAssistant.getAvatarRoleName());
                                        }
                                        entitySubWorldAllUserList.setAvatarRoleId(commentAssistant.getAvatarRoleId());
                                        // The head image is copied only when a world id is also
                                        // present.
                                        if (commentAssistant.getAvatarWorldId() != null) {
                                            entitySubWorldAllUserList.setAvatarWorldId(commentAssistant.getAvatarWorldId());
                                            entitySubWorldAllUserList.setRoleHeadImg(commentAssistant.getRoleHeadUrl());
                                        }
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        if (addRole != null) {
                                            baseIntentCarryData.setAddRole(addRole);
                                        }
                                        baseIntentCarryData.setSubWorldAllUserList(entitySubWorldAllUserList);
                                        // The entry's user id is also recorded as the world user
                                        // id of the item passed to the role screen.
                                        entitySubWorldAllUserList.setAvatarWorldUserId(commentAssistant.getUserId());
                                        IntentData.startNewActivity(getContext(), Act_Sub_World_RoleDetails.class,baseIntentCarryData);
                                    }
                                }
                            }else {
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                Entity_Vlog entityVlog = new Entity_Vlog();
                                entityVlog.setQuestionId(commentAssistant.getQuestionId());
                                baseIntentCarryData.setEntity_vlog(entityVlog);
                                baseIntentCarryData.setWakeupInputBox(true);
                                baseIntentCarryData.setQuestionCommentId(commentAssistant.getQuestionCommentId());
                                IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Detail.class, baseIntentCarryData, 4001);
                            }

                            // Marks the entry read in memory so the list redraws it without
                            // another fetch. The check avoids a full redraw when an already-read
                            // entry is tapped again.
                            if (commentAssistant.getIsRead() != 1){
                                commentAssistant.setIsRead(1);
                                adapterPlayAssistant.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

                    }
                },true,true,true);
    }



    /**
     * Looks up the house for the given role id by GET, and the parsed Entity_AvatarHouse arrives
     * as responseSupport. Only a non-null house opens the modelling home, which gets the house
     * and, when present, the tapped entry's selection.
     */
    private void  network_findMyAvatarHouse(long avatarRoleId,Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse findMyAvatar = new Network_FindMyAvatarHouse();
        findMyAvatar.setAvatarRoleId(avatarRoleId);
        RequestManager.getInstance().requestComDataByGet(this, findMyAvatar, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
               Entity_AvatarHouse avatarHouse =(Entity_AvatarHouse) responseSupport;
               if (avatarHouse != null){
                   BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                   if (selectFriendList != null){
                       baseIntentCarryData.setSelectFriendList(selectFriendList);
                   }
                   baseIntentCarryData.setAvatarHouse(avatarHouse);
                   IntentData.startNewActivity(Act_Play_Assistant.this,Act_Friends_Modelling_Home.class,baseIntentCarryData);
               }
            }

            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

            }
        }, true, true, true);
    }
}
