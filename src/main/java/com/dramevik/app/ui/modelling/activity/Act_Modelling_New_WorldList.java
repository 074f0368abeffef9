/*
 * Shows the event worlds for the current avatar role and offers actions to create, join or open a
 * world, along with a help-link list and a scrolling tip banner. The role and house come from the
 * INTENT_MODEL parcel in getCurrentIntent and onNewIntent. The world list is fetched again on
 * every onResume and on pull-to-refresh, while help links and tips load once from initData. Each
 * successful response refills a field-held list, which then feeds an adapter or the ViewFlipper.
 * Every world-list outcome ends by stopping the refresh animation. Navigation passes addRole, and
 * avatarHouse where needed, to the next screen in a BaseIntent_CarryData.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_HelpLinkList;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventWorldList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectHelpLinkList;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_New_SubWorld;
import com.dramevik.app.ui.modelling.adapter.Adapter_Tuning_Plan;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.Unified_WebView_Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新开世界大型
 */
public class Act_Modelling_New_WorldList extends Base_Activity implements View.OnClickListener {
    /**
     * Role whose id filters the world list and controls whether a new world may be created. It
     * stays null when the intent carried no role.
     */
    private Entity_AddRole addRole;
    private Adapter_Modelling_New_SubWorld adapterModellingSubWorld;
    private RecyclerView rec_subWorld_list;
    private SmartRefreshLayout smart_event;
    private AppCompatImageView img_black;
    private AppCompatTextView tv_newly_build_world;
    private AppCompatTextView tv_join_world;
    private ConstraintLayout cl_world_bg;
    private AppCompatTextView tv_no_event_world;
    private LinearLayout ll_world_empty;
    /**
     * Not read here except to pass along to Act_Thread_Event. It may be null.
     */
    private Entity_AvatarHouse avatarHouse;
    private int functionCode;
    /**
     * Backing list for the world adapter. It is cleared and refilled on each successful world
     * fetch.
     */
    private List<Entity_Sub_WorldList> sub_worldLists = new ArrayList<>();

    //更新标题的滚动消息
    private ViewFlipper viewFlipper;


    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_new_world_list;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // If the parcel is missing, all three fields keep their defaults: null, null and 0.
        BaseIntent_CarryData intent_carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            addRole = intent_carryData.getAddRole();
            avatarHouse = intent_carryData.getAvatarHouse();
            functionCode =intent_carryData.getFunctionCode();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only role and house are refreshed here. getIntent() still returns the original intent,
        // because setIntent is not called. onResume follows onNewIntent in the Android lifecycle,
        // so the next world fetch already uses the new role.
        BaseIntent_CarryData intentCarryData = intent.getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            addRole = intentCarryData.getAddRole();
            avatarHouse = intentCarryData.getAvatarHouse();
        }

    }


    @Override
    protected void initView() {
        //有内容刷新布局项
        smart_event = findViewById(R.id.smart_event);
        ll_world_empty = findViewById(R.id.ll_world_empty);
        // Sets the refresh header colours, and stops the content from scrolling automatically once
        // a load finishes.
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);
        rec_subWorld_list = findViewById(R.id.rec_subWorld_list);
        // The adapter starts with no data and is first filled in redrawWorldList.
        adapterModellingSubWorld = new Adapter_Modelling_New_SubWorld(this);
        rec_subWorld_list.setAdapter(adapterModellingSubWorld);
        //返回黑色
        img_black = findViewById(R.id.img_black);
        //新建世界
        tv_newly_build_world = findViewById(R.id.tv_newly_build_world);
        //加入世界
        tv_join_world = findViewById(R.id.tv_join_world);
        //世界为空时整个背景
        cl_world_bg = findViewById(R.id.cl_world_bg);
        //无事件 创建世界文本
        tv_no_event_world = findViewById(R.id.tv_no_event_world);
        //滚动文本
        viewFlipper = findViewById(R.id.filpper);
        // This field and the tuning-plan views below are declared further down, next to the
        // help-link and tip code.
        tv_eventListTitle = findViewById(R.id.tv_eventListTitle);

        //调优列表
       rec_topList = findViewById(R.id.rec_topList);
        // Filled by network_selectHelpLinkList. Its clicks are handled by the listener set in
        // initListener.
        adapterTuningPlan = new Adapter_Tuning_Plan(this);
        rec_topList.setAdapter(adapterTuningPlan);
        //调优计划
        img_tuning_planBg = findViewById(R.id.img_tuning_planBg);
    }


    @Override
    protected void initData() {
        // Attaches the refresh listener and starts the two one-time loads. The first world list is
        // loaded by onResume, not here.
        initJoinData();
        network_selectHelpLinkList();
        network_selectEventTipsList();
    }

    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh runs the same fetch as onResume. Every callback path of that
                // fetch stops the refresh animation.
                network_selectWorldList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from creating, joining or tuning a world
        // shows the current list. It also provides the first load.
        network_selectWorldList();
    }

    @Override
    protected void initListener() {
        // All of these views are handled by the id switch in onClick.
        tv_newly_build_world.setOnClickListener(this);
        tv_join_world.setOnClickListener(this);
        img_black.setOnClickListener(this);
        tv_no_event_world.setOnClickListener(this);
        img_tuning_planBg.setOnClickListener(this);



        adapterTuningPlan.setSelectedListener(new Adapter_Tuning_Plan.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int click_type, Object data, boolean isOnFocus) {
                // A null item skips any action.
                Entity_HelpLinkList entityHelpLinkList = (Entity_HelpLinkList) data;
                if(entityHelpLinkList!=null){
                    // Position 0 always opens the fixed tutorial page with a fixed title, whatever
                    // link the item holds. Every other position opens the item's own name and URL.
                    if(position==0){
                        new Unified_WebView_Util(getContext()).loadWapUrlAction_Down("新手教程","https://help.example/tutorial.html");
                    }else {
                        new Unified_WebView_Util(getContext()).loadWapUrlAction_Down(entityHelpLinkList.getLinkName(), entityHelpLinkList.getLinkUrl());
                    }

                }

                return false;
            }
        });

        adapterModellingSubWorld.setSelectedListener(new Adapter_Modelling_New_SubWorld.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int click_type, Object data) {
                // The cast expects the adapter to pass an Entity_Sub_WorldList. Null data means no
                // navigation.
                Entity_Sub_WorldList subWorldList = (Entity_Sub_WorldList) data;
                if (subWorldList != null) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    // The role is added only when present, but avatarHouse is passed even when it
                    // is null.
                    if (addRole != null) {
                        intent_carryData.setAddRole(addRole);
                    }
                    intent_carryData.setEntity_sub_worldList(subWorldList);
                    intent_carryData.setAvatarHouse(avatarHouse);
                    IntentData.startNewActivity(Act_Modelling_New_WorldList.this, Act_Thread_Event.class, intent_carryData);
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.img_black:
                finish();
                break;
            //新建世界
            case R.id.tv_newly_build_world:
                // Creating a world needs a role with an id greater than 0. With no role, or a role
                // whose id is 0, the prompt dialog opens instead.
                if (addRole != null&&addRole.getAvatarRoleId()>0) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setAddRole(addRole);
                    IntentData.startNewActivity(this, Act_Legion_Sub_WorldSetting.class, intent_carryData);
                } else {
                    // The left button opens Act_Modelling_Novice with an empty carry object so the
                    // user can create a role. The right button only closes the dialog.
                    new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(Act_Modelling_New_WorldList.this, Act_Modelling_Novice.class, intent_carryData);

                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();




                }
                break;
            //加入世界
            case R.id.tv_join_world:
                // Unlike creating a world, joining does not check the role, so addRole may be null
                // here. The event-type flag is set to true for the world screen.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setAddRole(addRole);
                intent_carryData.setEventType(true);
                // When the user returns, the onResume fetch shows any world that was joined.
                IntentData.startNewActivityForResult(Act_Modelling_New_WorldList.this, Act_Modelling_SubWorld.class, intent_carryData);
                break;
            //空世界点击进入世界详情
            case R.id.tv_no_event_world:
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    intentCarryData.setAddRole(addRole);
                }
                // Passing no world means Act_Thread_Event receives only the role and the house.
                intentCarryData.setEntity_sub_worldList(null);
                //房屋的信息 装修
                intentCarryData.setAvatarHouse(avatarHouse);
                IntentData.startNewActivity(Act_Modelling_New_WorldList.this, Act_Thread_Event.class, intentCarryData);
                break;

            //调优计划
            case R.id.img_tuning_planBg:
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Passes the role, which may be null, to the training plan screen, launched for a
                // result.
                carryData.setAddRole(addRole);
                IntentData.startNewActivityForResult(Act_Modelling_New_WorldList.this, Act_Training_Plan.class, carryData);
                break;

        }
    }

    /*************************************************************************************
     * 调优滚动标题
     *************************************************************************************/
    private List<String> listTips = new ArrayList<>();
    private int pageNum = 1;

    /**
     * Backing list for the tuning-plan adapter. The same instance is cleared and refilled on each
     * success.
     */
    private List<Entity_HelpLinkList> helpLinkListList = new ArrayList<>();
    //调优计划列表
    private RecyclerView rec_topList;
    private Adapter_Tuning_Plan adapterTuningPlan;

    private AppCompatTextView tv_eventListTitle;

    private AppCompatImageView img_tuning_planBg;

    //调优计划列表
    private void network_selectHelpLinkList() {
        RequestManager.getInstance().requestListDataByGet(this.getContext(), new Network_SelectHelpLinkList(), Entity_HelpLinkList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                // The same JSON round trip as the world fetch, converting the payload into typed
                // help links. A null or empty result leaves the list empty.
                List<Entity_HelpLinkList> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_HelpLinkList.class);
                if (helpLinkListList == null) {
                    helpLinkListList = new ArrayList<>();
                } else {
                    helpLinkListList.clear();
                }

                if (list != null && list.size() > 0) {
                    helpLinkListList.addAll(list);
                }
                // The adapter always receives the same list instance, even when it has just been
                // emptied.
                adapterTuningPlan.setData(helpLinkListList);


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String data) {


            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //获取调优接口滚动标题
    private void network_selectEventTipsList() {
        Network_SelectEventTipsList network_selectEventTipsList = new Network_SelectEventTipsList();
        network_selectEventTipsList.setEventType(40);
        RequestManager.getInstance().requestListDataByGet(this.getContext(), network_selectEventTipsList, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                // The tips are plain strings, so they are parsed as String.class.
                List<String> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), String.class);

                if (listTips == null) {
                    listTips = new ArrayList<>();
                } else {
                    listTips.clear();
                }

                if (list != null && list.size() > 0) {
                    listTips.addAll(list);
                }


                // Each tip becomes its own inflated view added to the flipper. For example, three
                // tips give three child views. This runs only from initData, so the flipper is
                // filled once.
                if (listTips != null && listTips.size() > 0) {
                    for (int i = 0; i < listTips.size(); i++) {
                        // Inflated with no parent view. The text view inside holds the tip.
                        View mView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_custom, null);
                        AppCompatTextView tv_FlipperText = mView.findViewById(R.id.tv_FlipperText);
                        tv_FlipperText.setText(listTips.get(i));
                        viewFlipper.addView(mView);
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String data) {


            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /*************************************************************************************
     * 接口访问
     *************************************************************************************/
    //获取世界列表
    private void network_selectWorldList() {

        Network_SelectEventWorldList network_selectWorldList = new Network_SelectEventWorldList();

        // Without a role, no role id is set on the request.
        if (addRole != null) {
            network_selectWorldList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(this, network_selectWorldList, Entity_Sub_WorldList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                        List<Entity_Sub_WorldList> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Sub_WorldList.class);
                        // Clearing only a non-empty list gives the same outcome as always
                        // clearing. A null field is recreated.
                        if (sub_worldLists == null) {
                            sub_worldLists = new ArrayList<>();
                        } else if (sub_worldLists.size() > 0) {
                            sub_worldLists.clear();
                        }

                        // A null list leaves sub_worldLists empty, which leads to the empty layout
                        // in the redraw.
                        if (list != null) {
                            sub_worldLists.addAll(list);
                        }
                        // The redraw also stops the refresh animation, so the success path needs
                        // no separate call.
                        redrawWorldList();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String data) {
                        // Failure and timeout only stop the refresh animation. The list and the
                        // visible layout stay as they were last drawn.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    //重绘世界列表(直播间)
    private void redrawWorldList() {
        // For example, with five worlds the recycler is shown and its adapter refilled. With zero
        // worlds the recycler is hidden, ll_world_empty is shown, and the background turns white,
        // while the adapter keeps its previous data out of view.
        if (sub_worldLists != null && sub_worldLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            ll_world_empty.setVisibility(View.GONE);
            adapterModellingSubWorld.setData(sub_worldLists);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
            ll_world_empty.setVisibility(View.VISIBLE);
            cl_world_bg.setBackgroundResource(R.color.white);
        }
        //清空刷新状态
        clearLoadingStatus();
    }


    //清空刷新状态
    private void clearLoadingStatus() {
        // The null check allows a call before initView has assigned smart_event. The refresh and
        // load-more animations are both stopped, so neither stays running.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

}
