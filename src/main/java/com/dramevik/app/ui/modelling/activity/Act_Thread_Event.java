/*
 * Shows one role's main-line events inside a sub-world as a paged list, under a header with the
 * world's name, description, cover, rotating tips and an editable backstory. The intent's carry
 * data supplies the role, house and world. initData fills the header and fetches tips, onResume
 * fetches the current page, and the refresh and load-more listeners change pageNum before fetching
 * again. Row actions arrive through the adapter listener and go to request helpers for publish,
 * unlist, delete, edit, transfer, enter and share, whose success callbacks change
 * eventMyMainList at the row's position or reload the list. The backstory is saved when the
 * keyboard closes, and touches outside the edit field close the keyboard.
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.Entity_Sub_World;
import com.dramevik.app.datamodel.Entity_Sub_WorldList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_AddEvent;
import com.dramevik.app.networkutils.networkmodel.Network_ModifyBackstory;
import com.dramevik.app.networkutils.networkmodel.Network_ModifyEvent;
import com.dramevik.app.networkutils.networkmodel.Network_PublishEvent;
import com.dramevik.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.dramevik.app.networkutils.networkmodel.Network_SelectMyMainEventList;
import com.dramevik.app.networkutils.networkmodel.Network_TransferEvent;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_New_Word_Event;
import com.dramevik.app.ui.modelling.dialog.Dialog_Thread_Tuning;
import com.dramevik.app.ui.modelling.dialog.Dialog_TransferEvent_WorldList;
import com.dramevik.app.ui.modelling.textview.FolderTextView;
import com.dramevik.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.dramevik.app.ui.unity.Act_Unity_Event;
import com.dramevik.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.dramevik.app.utils.DisplayUtil;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back arrow, the details text and the join and new-event
 * buttons; onClick branches on the view id.
 */
public class Act_Thread_Event extends Base_Activity implements View.OnClickListener {
    /**
     * One-based page index shared by refresh, load-more, onResume and the transfer reload. Refresh,
     * resume and the transfer reload reset it to 1, and load-more increments it before requesting.
     */
    private int pageNum = 1;
    private int functionCode;
    private ConstraintLayout cl_thread_bg, cl_introduction_bg;
    private AppCompatEditText edit_comment_textCharacter;
    private AppCompatImageView img_threadEvent_back, img_subWorldCover, img_event_tips_icon;
    private RecyclerView event_rec_list;
    private SmartRefreshLayout smart_event;
    private FolderTextView tv_event_Details;
    private AppCompatTextView img_eventSubWorldName, tv_newly_build_world, tv_join_world, tv_event_Vc_Name;
    private ViewFlipper viewFlipper;
    /**
     * Backing list handed to the adapter through setData. Row positions reported by the adapter
     * index straight into this list, so the publish and modify callbacks depend on it matching the
     * rows on screen.
     */
    private List<Entity_EventMyMain> eventMyMainList = new ArrayList<>();
    private Adapter_Modelling_New_Word_Event adapterModellingWordEvent;
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;
    /**
     * The sub-world shown here. When it is null or its id is 0 or less, initData switches to
     * no-world mode. Its id is sent with the list, create and backstory requests.
     */
    private Entity_Sub_WorldList sub_worldList;
    /**
     * Tip texts for the flipper, refilled on each successful tips request.
     */
    private List<String> listTips = new ArrayList<>();


    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_thread_event;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the parcel stored under "INTENT_MODEL". If it is absent, every field stays null
        // and functionCode stays 0, and initData then takes the no-world branch.
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            addRole = data.getAddRole();
            avatarHouse = data.getAvatarHouse();
            functionCode = data.getFunctionCode();
            sub_worldList = data.getEntity_sub_worldList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Stops the list from scrolling on its own to show new rows when a load-more finishes.
        smart_event.setEnableScrollContentWhenLoaded(false);
        tv_event_Details = findViewById(R.id.tv_event_Details);
        cl_introduction_bg = findViewById(R.id.cl_introduction_bg);
        img_event_tips_icon = findViewById(R.id.img_event_tips_icon);
        edit_comment_textCharacter = findViewById(R.id.edit_comment_textCharacter);
        img_threadEvent_back = findViewById(R.id.img_threadEvent_back);
        // An alpha of 178 out of 255 leaves the intro panel partly see-through. The focus listener
        // restores the same value when the backstory field loses focus, so the two values must
        // match.
        cl_introduction_bg.getBackground().setAlpha(178);
        //列表
        event_rec_list = findViewById(R.id.event_rec_list);
        // initListener attaches its item listener to this same adapter instance, so the adapter
        // must exist before listeners are set.
        adapterModellingWordEvent = new Adapter_Modelling_New_Word_Event(this);
        event_rec_list.setAdapter(adapterModellingWordEvent);
        // 顶部tips
        viewFlipper = findViewById(R.id.filpper);
        tv_newly_build_world = findViewById(R.id.tv_newly_build_world);
        tv_join_world = findViewById(R.id.tv_join_world);
        img_eventSubWorldName = findViewById(R.id.img_eventSubWorldName);
        img_subWorldCover = findViewById(R.id.img_subWorldCover);
        tv_event_Vc_Name = findViewById(R.id.tv_event_Vc_Name);
        //键盘监听
        cl_thread_bg = findViewById(R.id.cl_thread_bg);
        // When the keyboard closes, the field loses focus, which also restores the panel's alpha
        // through the focus listener, and any non-blank text is saved as the backstory. Blank text
        // is never sent, so emptying the field does not clear the stored backstory.
        new SoftKeyboardStateHelper(cl_thread_bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (edit_comment_textCharacter != null) {
                    edit_comment_textCharacter.clearFocus();
                    LogManager.i("软键盘消失===== ");
                }
                if (StringUtil.isNotBlank(edit_comment_textCharacter.getText().toString())) {
                    network_modifyBackstory(edit_comment_textCharacter.getText().toString());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Tips are requested in both modes, even though the flipper is hidden when there is no
        // sub-world.
        network_selectEventTipsList();
        // No-world mode hides the create, join, intro and tip views and shows fixed text saying
        // these events cannot be published until they are moved to another sub-world.
        if (sub_worldList == null || sub_worldList.getAvatarWorldId() <= 0) {
            tv_newly_build_world.setVisibility(View.GONE);
            tv_join_world.setVisibility(View.GONE);
            cl_introduction_bg.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.GONE);
            img_event_tips_icon.setVisibility(View.GONE);
            img_eventSubWorldName.setText("无次世界事件");
            tv_event_Details.setText("无次世界归属的事件集。这里的事件将无法发布，请将事件转移到其他次世界中方可发布");
        } else {
            tv_newly_build_world.setVisibility(View.VISIBLE);
            tv_join_world.setVisibility(View.VISIBLE);
            cl_introduction_bg.setVisibility(View.VISIBLE);
            img_event_tips_icon.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.VISIBLE);
            img_eventSubWorldName.setText(sub_worldList.getWorldName());
            if (StringUtil.isNotBlank(sub_worldList.getDescription())) {
                tv_event_Details.setText(sub_worldList.getDescription());
            } else {
                // Placeholder text shown when the world has no description.
                tv_event_Details.setText("暂无");
            }
            edit_comment_textCharacter.setText(sub_worldList.getBackstory());
            // The cover's top margin depends on whether a cover URL exists, and the changed params
            // are applied back after the branch.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_subWorldCover.getLayoutParams();
            if (StringUtil.isNotBlank(sub_worldList.getCover())) {
                //动态更改外边距大小
                layoutParams.setMargins(0, DisplayUtil.dip2px(this, -50f), 0, 0);
                Glide.with(this).load(sub_worldList.getCover())
                        .placeholder(R.drawable.zhiboroom_list_bg_default_s)
                        .error(R.drawable.zhiboroom_list_bg_default_s).into(img_subWorldCover);
            } else {
                //动态更改外边距大小
                layoutParams.setMargins(0, 0, 0, 0);
            }
            img_subWorldCover.setLayoutParams(layoutParams);
            // Label in the form "<role name> in <world name>". It relies on addRole being present
            // whenever a sub-world is.
            tv_event_Vc_Name.setText(addRole.getName() + " in " + sub_worldList.getWorldName());
        }
        // Refresh and load-more listeners are registered in both modes, so even the no-world
        // screen can be pulled to reload.
        initJoinData();
    }

    @Override
    protected void initListener() {
        tv_event_Details.setOnClickListener(this);
        tv_newly_build_world.setOnClickListener(this);
        tv_join_world.setOnClickListener(this);
        img_threadEvent_back.setOnClickListener(this);
        tv_event_Details.setOnClickListener(this);
        //背景故事输入框获得焦点时背景不透明
        edit_comment_textCharacter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cl_introduction_bg.getBackground().setAlpha(255);
                } else {
                    cl_introduction_bg.getBackground().setAlpha(178);
                }
            }
        });
        //点击次世界事件
        adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_New_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, int dataType) {
                Entity_EventMyMain eventSchemaList = (Entity_EventMyMain) obj;
                if (eventSchemaList != null) {
                    switch (dataType) {
                        // 上架/下架
                        case 1:
                            // Status 20 is what a successful publish writes locally, so such a row
                            // is treated as listed and offers unlisting. Any other status offers
                            // publishing with no confirmation.
                            if (eventSchemaList.getEventStatus() == 20) {
                                new ConfirmDialog(getContext(), 275, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        // 下架远程事件
                                        network_modifyEvent(eventSchemaList, position, 10, null);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                            } else {
                                //上架远程事件
                                network_publishEvent(eventSchemaList.getAvatarEventId(), position);
                            }
                            break;
                        //删除
                        case 2:
                            new ConfirmDialog(getContext(), 275, "提示", "确认要删除“" + eventSchemaList.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // Deleting sends no status and an IsDelete value of 1, and the
                                    // success callback removes the row at this position.
                                    network_modifyEvent(eventSchemaList, position, null, 1);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                            break;
                        //编辑
                        case 3:
                            // Editing first loads the event's dialog list, and only after that
                            // request succeeds does it open the dialog editor.
                            network_selectDialogEditList(eventSchemaList, position);
                            break;

                        //转移
                        case 4:
                            // The world-picker dialog returns the chosen target world id, and the
                            // transfer success reloads the current page.
                            Dialog_TransferEvent_WorldList dialog = new Dialog_TransferEvent_WorldList(Act_Thread_Event.this, addRole);
                            dialog.setSelectedCallback(new Dialog_TransferEvent_WorldList.OnSelectCompletedCallback() {
                                @Override
                                public void onCenterClick(long avatarWorldId) {
                                    network_transferEvent(eventSchemaList, avatarWorldId);
                                }
                            }).show();
                            break;
                        case 5:
                            EntityList entityText = (EntityList) obj;
                            break;
                        //进入
                        case 6:
                            // Opens the event screen for a result, carrying the role, house and
                            // row position with modelling type 3 and the onlooker flag set. The
                            // logged-in user is attached only when one exists.
                            EntityList lists = (EntityList) obj;
                            if (lists != null) {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                data.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                data.setEntityList(lists);
                                data.setAvatarHouse(avatarHouse);
                                data.setPosition(position);
                                data.setActivityType(false);
                                data.setOnlookers(true);
                                data.setModellingType(3);
                                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                                if (loggedInEntityUser != null) {
                                    data.setEntityUser(loggedInEntityUser);
                                }
                                IntentData.startNewActivityForResult(Act_Thread_Event.this, Act_Unity_Event.class, data);
                            }
                            break;
                        //分享
                        case 7:
                            // Sharing offers an in-app invite, which starts Act_Invitation_Share
                            // with the event's world id, event name, role name and head image. It
                            // also offers external sharing through setShareContent.
                            Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                            Script_Unity_LiveInvitation.SharingListener sharingListener = new Script_Unity_LiveInvitation.SharingListener() {
                                @Override
                                public void onShareInApplication() {
                                    LogManager.i("站内邀请");
                                    LogManager.i("头像== " + addRole.getHeadUrl());
                                    Intent intent = new Intent(Act_Thread_Event.this, Act_Invitation_Share.class);
                                    intent.putExtra("piaRoomId", eventSchemaList.getAvatarWorldId());
                                    if (StringUtil.isNotBlank(eventSchemaList.getEventName())) {
                                        intent.putExtra("piaName", eventSchemaList.getEventName());
                                    }
                                    intent.putExtra("videoCover", addRole.getHeadUrl());
                                    if (loggedInEntityUser != null) {
                                        intent.putExtra("piaRoomName", loggedInEntityUser.getNickName());
                                    }
                                    intent.putExtra("type", 2);
                                    intent.putExtra("roleName", addRole.getName());
                                    // The role id comes from shared preferences, not from addRole,
                                    // and is added only when it is greater than 0.
                                    long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");
                                    if (avatarRoleId > 0) {
                                        intent.putExtra("avatarRoleId", avatarRoleId);
                                    }
                                    startActivity(intent);
                                }
                            };
                            Script_Unity_LiveInvitation invitation = new Script_Unity_LiveInvitation(Act_Thread_Event.this, sharingListener);
                            // Share content is type 3: a title wrapped in book-title marks, a
                            // recommendation sentence built from the user's nickname, the role
                            // name and the event name, the role's head image, and two share page
                            // links that each carry the event id and user id. With no logged-in
                            // user the sentence has no nickname and the links no user id.
                            String nickName = loggedInEntityUser != null ? loggedInEntityUser.getNickName() : "";
                            String userIdParam = loggedInEntityUser != null ? "&userId=" + loggedInEntityUser.getUserId() : "";
                            invitation.setShareContent(
                                    3,
                                    "《" + eventSchemaList.getEventName() + "》",
                                    nickName + "为你推荐了" + addRole.getName() + "的主线故事《" + eventSchemaList.getEventName() + "》， 一起来看看吧。",
                                    addRole.getHeadUrl(),
                                    "http://www.share.example/htm/avatarEventShareWX.htm?&avatarEventId=" + eventSchemaList.getAvatarEventId() + userIdParam,
                                    "http://www.share.example/htm/avatarEventShareQQ.htm?&avatarEventId=" + eventSchemaList.getAvatarEventId() + userIdParam
                            );
                            invitation.show();
                            break;
                    }
                }
                // Always returns false, whatever the action.
                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, Object obj, int dataType) {
                return false;
            }
        });
    }

    /**
     * 下拉刷新、上拉加载
     */
    private void initJoinData() {
        // Example: the first load shows page 1. A load-more makes pageNum 2 and appends up to 10
        // more rows. A pull-to-refresh sets it back to 1, and that response replaces the list.
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectMyMainEventList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                network_selectMyMainEventList(pageNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, as a refresh does, so returning from the edit or event
        // screens refreshes the data; the page 1 response replaces the list.
        pageNum = 1;
        network_selectMyMainEventList(pageNum);
    }

    /**
     * 主动调用隐藏软件盘
     */
    private void closeKeyboard(final View view) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown in forced mode.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 点击输入框以外区域时收起软键盘并清除编辑焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down with an edit text focused outside the touch point, the keyboard is
        // hidden and focus is cleared before normal dispatch. That focus loss then triggers the
        // backstory save in the keyboard listener.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            final boolean isShouldHide = isShouldHideInput(v, ev);
            if (isShouldHide) {
                final InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if (null != edit_comment_textCharacter) {
                        edit_comment_textCharacter.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the framework's usual path: the window's views handle them first,
        // then the activity's onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch against the focused edit text's rectangle in window coordinates. Example:
     * a field at left 40, top 300, 600 wide and 120 tall spans x 40 to 640 and y 300 to 420. A
     * touch at (100, 350) keeps the keyboard, and (100, 500) hides it. Edges count as outside
     * because the comparisons are strict. A focused edit text is also stored into
     * edit_comment_textCharacter.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof AppCompatEditText)) {
            edit_comment_textCharacter = (AppCompatEditText) v;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if ((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        Entity_Sub_World temp_subWorld;
        BaseIntent_CarryData data;
        switch (view.getId()) {
            case R.id.img_threadEvent_back:
                finish();
                break;
            case R.id.tv_event_Details:
                // 无次世界时没有可看的次世界详情
                if (sub_worldList == null) {
                    break;
                }
                temp_subWorld = new Entity_Sub_World();
                // The details screen gets a fresh Entity_Sub_World carrying only the world id and
                // name, plus the role.
                temp_subWorld.setAvatarWorldId(sub_worldList.getAvatarWorldId());
                temp_subWorld.setWorldName(sub_worldList.getWorldName());
                data = new BaseIntent_CarryData();
                data.setAddRole(addRole);
                data.setTemp_SubWorld(temp_subWorld);
                IntentData.startNewActivity(this, Act_Sub_WorldDetails.class, data);
                break;
            case R.id.tv_join_world:
                Dialog_Thread_Tuning dialog = new Dialog_Thread_Tuning(this, addRole, sub_worldList);
                dialog.setSelectedCallback(new Dialog_Thread_Tuning.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId) {

                    }

                    @Override
                    public void onCenterClick(long avatarEventTemplateId, String templateName) {
                        //里面进行添加世界事件
                        network_addEventEntity(templateName, avatarEventTemplateId);
                    }
                }).show();
                break;
            case R.id.tv_newly_build_world:
                // An empty name and a template id of 0 create a blank event, because the template
                // id is only sent when it is greater than 0.
                network_addEventEntity("", 0);
                break;
        }
    }

    /**
     * 查询某次世界的主线列表
     */
    private void network_selectMyMainEventList(int pageNum) {
        // Requests one page of 10 events. The role and world ids are added only when those objects
        // exist.
        Network_SelectMyMainEventList requestParams = new Network_SelectMyMainEventList();
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(10);
        if (addRole != null) {
            requestParams.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (sub_worldList != null) {
            requestParams.setAvatarWorldId(sub_worldList.getAvatarWorldId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, Entity_EventMyMain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // Inside this callback pageNum is the method's parameter, not the field, so the
                // clear decision uses the page that was actually requested. Example: a response
                // for page 1 clears the old rows first, while a response for page 2 appends to
                // them. An empty response leaves the existing rows untouched.
                List<Entity_EventMyMain> eventMyMainPage = JSON.parseArray(JSON.toJSONString(string.getData()), Entity_EventMyMain.class);
                if (eventMyMainList == null) {
                    eventMyMainList = new ArrayList<>();
                } else if (pageNum <= 1) {
                    if (eventMyMainList.size() > 0) {
                        eventMyMainList.clear();
                    }
                }
                if (eventMyMainPage != null && eventMyMainPage.size() > 0) {
                    eventMyMainList.addAll(eventMyMainPage);
                }
                // The redraw also ends any running refresh or load-more animation.
                redrawEventList();
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
                // On failure or timeout the list is left as it was and the spinners stop. A failed
                // load-more puts the field back on the last loaded page, so the next load-more asks
                // for the same page again.
                Act_Thread_Event.this.pageNum = Math.max(1, pageNum - 1);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                Act_Thread_Event.this.pageNum = Math.max(1, pageNum - 1);
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 查询主线事件的对话列表并进入对话编辑页
     */
    private void network_selectDialogEditList(Entity_EventMyMain entityEventMyMain, int position) {
        Network_SelectDialogEditList requestParams = new Network_SelectDialogEditList();
        if (entityEventMyMain != null) {
            requestParams.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // The server's dialog list is re-parsed into entities. Nothing happens if parsing
                // yields null.
                List<Entity_DialogEntityList> dialogEntityLists = JSON.parseArray(JSON.toJSONString(string.getData()), Entity_DialogEntityList.class);
                if (dialogEntityLists != null) {
                    Entity_DialogEntityList dialogEntityList = new Entity_DialogEntityList();
                    dialogEntityList.setDialogType(4);
                    dialogEntityList.setIsBranch(0);
                    dialogEntityList.setRoleHeadUrl("");
                    // A synthetic entry with dialog type 4, branch flag 0 and an empty head URL is
                    // put at index 0, ahead of the server's entries.
                    dialogEntityLists.add(0, dialogEntityList);
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setDialogEntityLists(dialogEntityLists);
                    carryData.setAddRole(addRole);
                    EntityList list = new EntityList();
                    // The editor receives an EntityList using the same event type 40 as the other
                    // requests here, with the main event's id as its entity id.
                    list.setEventType(40);
                    list.setAvatarEventEntityId(entityEventMyMain.getAvatarEventId());
                    list.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                    carryData.setEntityList(list);
                    carryData.setPosition(position);
                    carryData.setAvatarHouse(avatarHouse);
                    Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                    // The editor's schema object is filled from the event's template name,
                    // template content and place id, not from the event's own name.
                    eventSchemaList.setEventName(entityEventMyMain.getTemplateName());
                    eventSchemaList.setEventDetail(entityEventMyMain.getTemplateContent());
                    eventSchemaList.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                    carryData.setEventSchemaList(eventSchemaList);
                    carryData.setEventMyMain(entityEventMyMain);
                    carryData.setItemName(entityEventMyMain.getEventName());
                    // The world id is passed on only for a real sub-world, one whose id is greater
                    // than 0.
                    if (sub_worldList != null && sub_worldList.getAvatarWorldId() > 0) {
                        carryData.setAvatarWorldId(sub_worldList.getAvatarWorldId());
                    }
                    IntentData.startNewActivity(Act_Thread_Event.this, Act_AddEventDialog.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * 刷新界面
     */
    private void redrawEventList() {
        LogManager.i("刷新了主线");
        // An empty list hides the recycler view entirely instead of giving the adapter empty data.
        if (eventMyMainList != null && eventMyMainList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            adapterModellingWordEvent.setData(eventMyMainList, sub_worldList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Both finish calls are made because the caller may not know whether a refresh or a load-more
     * is running, and this keeps either spinner from staying on.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 新建主线事件
     */
    private void network_addEventEntity(String eventName, long avatarEventTemplateId) {
        Network_AddEvent requestParams = new Network_AddEvent();
        requestParams.setEventName(eventName);
        // The template id is sent only when positive, so 0 means a blank event.
        if (avatarEventTemplateId > 0) {
            requestParams.setAvatarEventTemplateId(avatarEventTemplateId);
        }
        requestParams.setEventType(40);
        if (addRole != null) {
            requestParams.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (sub_worldList != null) {
            requestParams.setAvatarWorldId(sub_worldList.getAvatarWorldId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, Entity_EventMyMain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // The parsed new event arrives as support and goes straight into the edit flow at
                // position 0.
                Entity_EventMyMain eventMyMain = (Entity_EventMyMain) support;
                if (eventMyMain != null) {
                    // 查询新事件的对话列表并进入编辑
                    network_selectDialogEditList(eventMyMain, 0);
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 上架
     */
    private void network_publishEvent(long avatarEventId, int position) {
        Network_PublishEvent requestParams = new Network_PublishEvent();
        requestParams.setAvatarEventId(avatarEventId);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // Marks the row as status 20 locally without reloading. This relies on position
                // still pointing at the same event in eventMyMainList.
                eventMyMainList.get(position).setEventStatus(20);
                adapterModellingWordEvent.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 主线下架 删除 状态
     */
    private void network_modifyEvent(Entity_EventMyMain entityEventMyMain, int position, Integer eventStatus, Integer IsDelete) {
        Network_ModifyEvent requestParams = new Network_ModifyEvent();
        // eventStatus and IsDelete are nullable so that a null value leaves the field out of the
        // request. Unlisting passes (10, null) and deleting passes (null, 1). All other event
        // fields are copied from the row entity so the update keeps them.
        if (IsDelete != null) {
            requestParams.setIsDelete(IsDelete);
        }
        requestParams.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        requestParams.setAvatarEventTemplateId(entityEventMyMain.getAvatarEventTemplateId());
        requestParams.setEventName(entityEventMyMain.getEventName());
        requestParams.setEventType(40);
        requestParams.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
        requestParams.setPreEventId(entityEventMyMain.getPreEventId());
        if (eventStatus != null) {
            requestParams.setEventStatus(eventStatus);
        }
        requestParams.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
        requestParams.setSex(entityEventMyMain.getSex());
        requestParams.setWeather(entityEventMyMain.getWeather());
        requestParams.setIsProtector(entityEventMyMain.getIsProtector());
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // Deleting removes the row at position, and unlisting sets its local status to 10.
                // The whole list is then handed to the adapter again. Failures and timeouts change
                // nothing and do not stop spinners.
                if (IsDelete != null) {
                    eventMyMainList.remove(position);
                } else {
                    if (eventStatus != null) {
                        eventMyMainList.get(position).setEventStatus(10);
                    }
                }
                adapterModellingWordEvent.setData(eventMyMainList, sub_worldList);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 保存次世界背景故事
     */
    private void network_modifyBackstory(String backstory) {
        Network_ModifyBackstory requestParams = new Network_ModifyBackstory();
        // The role and world ids are sent only when those objects exist.
        requestParams.setBackstory(backstory);
        if (addRole != null) {
            requestParams.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (sub_worldList != null) {
            requestParams.setAvatarWorldId(sub_worldList.getAvatarWorldId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // On success the same text is written back into the field.
                edit_comment_textCharacter.setText(backstory);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 转移主线事件
     */
    private void network_transferEvent(Entity_EventMyMain entityEventMyMain, long transferWorldId) {
        Network_TransferEvent requestParams = new Network_TransferEvent();
        if (addRole != null) {
            requestParams.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        requestParams.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        // The target world id comes from the picker dialog. Failures and timeouts do nothing.
        requestParams.setTransferWorldId(transferWorldId);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // Reloads from page 1 so the moved event drops out of this world's list.
                pageNum = 1;
                network_selectMyMainEventList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 次世界顶部轮播提示
     */
    private void network_selectEventTipsList() {
        Network_SelectEventTipsList requestParams = new Network_SelectEventTipsList();
        // Tips are requested for event type 40, the same type used by the other event requests.
        requestParams.setEventType(40);
        RequestManager.getInstance().requestListDataByGet(getContext(), requestParams, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel string, Object support, String data) {
                // Each success empties listTips and refills it from the response.
                List<String> eventTips = JSON.parseArray(JSON.toJSONString(string.getData()), String.class);
                if (listTips == null) {
                    listTips = new ArrayList<>();
                } else {
                    listTips.clear();
                }
                if (eventTips != null && eventTips.size() > 0) {
                    listTips.addAll(eventTips);
                }
                if (listTips != null && listTips.size() > 0) {
                    for (int i = 0; i < listTips.size(); i++) {
                        // Each tip gets its own view inflated from layout_custom with its text
                        // set. The views are added to the flipper, which rotates through them.
                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_custom, null);
                        AppCompatTextView textView = view.findViewById(R.id.tv_FlipperText);
                        String text = listTips.get(i);
                        textView.setText(text);
                        viewFlipper.addView(view);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
