/*
 * 全屏 Unity 编辑器（替身播放器）：功能按钮选择动画或旁白（Dialog_Unity_FunctionSelection，监听 FunctionSelectionListener），
 * 退出时按功能类型、动态与角色数据回到对应页面（ExitDialogListener）。
 */
package com.dramevik.app.ui.unity;

import android.view.View;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.base.BaseHttpResponseEntity;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_EditingVideo;
import com.dramevik.app.statistics.UmengStatisticsTools;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.live.activity.Act_LiveRoom;
import com.dramevik.app.ui.modelling.activity.Act_AddEventDialog;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Adjust;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Home;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_LiveRoom;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Switch_Vc;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Wardrobe;
import com.dramevik.app.ui.task.Act_User_Task;
import com.dramevik.app.ui.unity.dialog.Dialog_Unity_FunctionSelection;
import com.dramevik.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.unity3d.player.UnityPlayer;

import java.util.List;

/**
 * Reads its carried data in getCurrentIntent and shows a function button that sends Anim or Aside
 * calls to the scene. On exit it picks a return screen from that same data. The exit and function
 * listeners are static nested classes that call back into these fields and package-private
 * methods.
 */
public class Act_Unity_FullScreenEditor extends Base_UnityActivity {

    /** 最近一次打开编辑器时带来的数据 */
    static BaseIntent_CarryData carryData;

    /** 200、300 编辑器，其它 群组 */
    int unityFunctionType;
    /** 编辑已有的动态 */
    boolean isVlogUpdate;
    /**
     * When isVlogUpdate is set, true sends the exit to the vlog details page before isGame or
     * liveAddVideo are checked.
     */
    boolean activityType;
    boolean isGame;
    /**
     * Checked only when isVlogUpdate is true, and then it leads to the live room.
     */
    boolean liveAddVideo;
    /**
     * Used only for modellingType 4, where it sends the exit to Act_Modelling_Home ahead of any
     * windowType.
     */
    boolean isEventType;
    /**
     * When non-null, the exit branches on modellingType. When null, the exit goes to the
     * choose-person page unless modellingType is 9.
     */
    Entity_AddRole addRole;
    /**
     * With addRole set: 1, 3, 6, 7 and 8 each open a fixed screen, 4 depends on isEventType and
     * windowType, 9 opens nothing, and any other value opens Act_Modelling_Home.
     */
    int modellingType;
    /**
     * Boxed so that null can mean no window type. For modellingType 4, null and 1 lead to
     * different screens.
     */
    Integer windowType;
    /**
     * These event-editing fields and avatarHouse are carried through unchanged. They go to
     * Act_AddEventDialog only when modellingType is 4 and windowType is 1.
     */
    List<Entity_DialogEntityList> dialogEntityLists;
    Entity_EventSchemaList eventSchemaList;
    EntityList entityList;
    Entity_EventMyMain eventMyMain;
    String itemName;
    Entity_AvatarHouse avatarHouse;

    @Override
    protected void getCurrentIntent() {
        // Stored in the static field, so the latest intent replaces the data for every instance.
        // network_editingVideo and the exit listener later read the vlog from it.
        carryData = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        // With no carry data every field keeps its Java default (false flags, 0 codes, null
        // references). Code 0 then sends the exit down the group-detail path.
        if (carryData != null) {
            unityFunctionType = carryData.getUnityFunctionType();
            // Only whether a vlog is present is kept here; the entity itself is read back from
            // carryData when needed.
            isVlogUpdate = carryData.getEntity_vlog() != null;
            activityType = carryData.isActivityType();
            liveAddVideo = carryData.isLiveAddVideo();
            isEventType = carryData.isEventType();
            // 建模首页不放进带来的数据，而是先存为选中的分身再打开编辑器
            addRole = carryData.getAddRole() != null ? carryData.getAddRole() : SharedPreferenceUtil.getSelectedAddRole();
            // modellingType, windowType and the event fields below are read only by the exit
            // listener.
            modellingType = carryData.getModellingType();
            windowType = carryData.getWindowType();
            dialogEntityLists = carryData.getDialogEntityLists();
            eventSchemaList = carryData.getEventSchemaList();
            entityList = carryData.getEntityList();
            eventMyMain = carryData.getEventMyMain();
            itemName = carryData.getItemName();
            avatarHouse = carryData.getAvatarHouse();
        }
    }

    @Override
    protected void initListener() {
        // Calling super first keeps the close button wired to the exit dialog, and this override
        // then adds the function button.
        super.initListener();
        View function = findViewById(R.id.tv_unity_function);
        // Made visible here; Base_UnityActivity does not touch this view.
        function.setVisibility(View.VISIBLE);
        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new selection dialog and a new listener.
                new Dialog_Unity_FunctionSelection(Act_Unity_FullScreenEditor.this, new FunctionSelectionListener(Act_Unity_FullScreenEditor.this)).show();
            }
        });
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new ExitDialogListener(this);
    }

    /**
     * Both calls go through the same CallFunction method on UNITY_OBJECT and differ only in the
     * argument string.
     */
    void callFunction_Anim() {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "CallFunction", "Anim");
    }

    void callFunction_Aside() {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, "CallFunction", "Aside");
    }

    /** 回到打开编辑器的群组详情 */
    void closeUnityToGroupDetail() {
        // The result is set before closing so the caller sees RESULT_OK; finishing without it
        // would report RESULT_CANCELED.
        setResult(RESULT_OK);
        closeUnityActivity();
    }

    /**
     * 告诉后台动态的编辑状态，成功后关闭
     */
    void network_editingVideo(int editStatus) {
        // Builds a new request on each call and sends editStatus as given; the exit path passes 0.
        Network_EditingVideo requestParams = new Network_EditingVideo();
        // Needs carryData and its vlog to be non-null. The exit path calls this only when
        // isVlogUpdate was set from that same vlog.
        requestParams.setQuestionId(carryData.getEntity_vlog().getQuestionId());
        requestParams.setEditStatus(editStatus);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestParams, BaseHttpResponseEntity.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Closing waits for the server to accept the status. On timeout or failure the
                // editor stays open and nothing is shown.
                closeUnityActivity();
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
        }, true, true, true);
    }

    /*
     * Forwards the function-selection dialog's two choices to an Act_Unity_FullScreenEditor: onAnim
     * calls callFunction_Anim and onAside calls callFunction_Aside. It keeps no state beyond the
     * activity reference.
     */
    static class FunctionSelectionListener implements Dialog_Unity_FunctionSelection.UnityFunctionClick {

        final Act_Unity_FullScreenEditor activity;

        FunctionSelectionListener(Act_Unity_FullScreenEditor activity) {
            this.activity = activity;
        }

        @Override
        public void onAnim() {
            activity.callFunction_Anim();
        }

        @Override
        public void onAside() {
            activity.callFunction_Aside();
        }

    }

    /*
     * Handles the two buttons of the exit confirm dialog for an Act_Unity_FullScreenEditor. The right
     * button logs an exit event and calls resetAll exactly once. If the reset fails nothing else
     * happens. On success, function types other than 200 and 300 go back to the group detail. Types
     * 200 and 300 choose a destination by checking, in order, the vlog-update flags, whether addRole
     * is set, and then modellingType, windowType and isEventType. Most paths close the activity after
     * starting the next screen. The left button does nothing.
     */
    static class ExitDialogListener implements General_ConfirmDialog.ClickListener {

        final Act_Unity_FullScreenEditor activity;

        ExitDialogListener(Act_Unity_FullScreenEditor activity) {
            this.activity = activity;
        }

        @Override
        public void doRightJob() {
            // Logged before any reset, so the event is sent even when resetAll fails.
            new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit", null);
            // function types other than 200 and 300 return to the group detail
            if (activity.unityFunctionType != 200 && activity.unityFunctionType != 300) {
                if (activity.resetAll()) {
                    // For example, unityFunctionType 100 with a live player sets RESULT_OK and
                    // finishes without opening a new screen.
                    activity.closeUnityToGroupDetail();
                }
            } else if (activity.resetAll()) {
                // The three flags are tested in priority order: activityType, then isGame, then
                // liveAddVideo. If none is true, nothing is started or closed.
                if (activity.isVlogUpdate) {
                    // In the vlog-update case, addRole and modellingType are not consulted.
                    if (activity.activityType) {
                        BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                        // The vlog entity comes from the class-level carryData, not from an instance
                        // field.
                        intentData_carryData.setEntity_vlog(Act_Unity_FullScreenEditor.carryData.getEntity_vlog());
                        // Passes the same vlog back with activityType true so its details page
                        // reopens.
                        intentData_carryData.setActivityType(true);
                        IntentData.startNewActivity(activity.getContext(), Act_VerticalVlog_Details.class, intentData_carryData);
                        activity.closeUnityActivity();
                    } else if (activity.isGame) {
                        // The game case passes 0 to network_editingVideo and does not call
                        // closeUnityActivity here.
                        activity.network_editingVideo(0);
                    } else if (activity.liveAddVideo) {
                        BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                        intentData_carryData.setLiveAddVideo(true);
                        // The live room is opened with position 1 and the live-add-video flag set.
                        intentData_carryData.setPosition(1);
                        IntentData.startNewActivity(activity.getContext(), Act_LiveRoom.class, intentData_carryData);
                        activity.closeUnityActivity();
                    }
                } else if (activity.addRole != null) {
                    // All of these branches reach the close below. Every screen except
                    // Act_AddEventDialog is opened with no carry data.
                    if (activity.modellingType == 1) {
                        IntentData.startNewActivity(activity.getContext(), Main_Home_Activity.class, null);
                    } else if (activity.modellingType == 3) {
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_Wardrobe.class, null);
                    } else if (activity.modellingType == 4) {
                        // isEventType wins over windowType. With isEventType false and windowType
                        // null, the target falls back to Act_Modelling_Adjust.
                        if (activity.isEventType) {
                            IntentData.startNewActivity(activity.getContext(), Act_Modelling_Home.class, null);
                        } else if (activity.windowType != null) {
                            // Only windowType 1 carries the event lists, main event, item name, window
                            // type and avatar house. Any other non-null windowType just closes.
                            if (activity.windowType == 1) {
                                // A fresh carry object copies the event-editing state kept from
                                // the opening intent.
                                BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                                intentData_carryData.setDialogEntityLists(activity.dialogEntityLists);
                                intentData_carryData.setEventSchemaList(activity.eventSchemaList);
                                intentData_carryData.setEntityList(activity.entityList);
                                intentData_carryData.setEventMyMain(activity.eventMyMain);
                                intentData_carryData.setItemName(activity.itemName);
                                intentData_carryData.setWindowType(activity.windowType);
                                intentData_carryData.setAvatarHouse(activity.avatarHouse);
                                IntentData.startNewActivity(activity.getContext(), Act_AddEventDialog.class, intentData_carryData);
                            } else {
                                // The shared close below runs after this one; the second call
                                // finds mUnityPlayer null and only calls finish again.
                                activity.closeUnityActivity();
                            }
                        } else {
                            IntentData.startNewActivity(activity.getContext(), Act_Modelling_Adjust.class, null);
                        }
                    } else if (activity.modellingType == 7) {
                        IntentData.startNewActivity(activity.getContext(), Act_User_Task.class, null);
                    } else if (activity.modellingType == 6) {
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_LiveRoom.class, null);
                    } else if (activity.modellingType == 8) {
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_Switch_Vc.class, null);
                    } else if (activity.modellingType != 9) {
                        // Any code not matched above and not 9, such as 2 or 5, returns to
                        // Act_Modelling_Home; 9 only closes.
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_Home.class, null);
                    }
                    activity.closeUnityActivity();
                } else if (activity.modellingType != 9) {
                    IntentData.startNewActivity(activity.getContext(), Act_Posts_ChoicePersonModel.class, null);
                    activity.closeUnityActivity();
                } else {
                    activity.closeUnityActivity();
                }
            }
        }

        @Override
        public void doLeftJob() {
        }
    }
}
