/*
 * Handles the two buttons of the exit confirm dialog for an Act_Unity_FullScreenEditor. The right
 * button logs an exit event and calls resetAll exactly once. If the reset fails nothing else
 * happens. On success, function types other than 200 and 300 go back to the group detail. Types
 * 200 and 300 choose a destination by checking, in order, the vlog-update flags, whether addRole
 * is set, and then modellingType, windowType and isEventType. Most paths close the activity after
 * starting the next screen. The left button does nothing.
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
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
import com.dramevik.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.dramevik.app.utils.IntentData;

class Act_Unity_FullScreenEditor$1 implements General_ConfirmDialog.ClickListener {

    final Act_Unity_FullScreenEditor activity;

    Act_Unity_FullScreenEditor$1(Act_Unity_FullScreenEditor activity) {
        this.activity = activity;
    }

    @Override
    public void doRightJob() {
        new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit", null);
        // function types other than 200 and 300 return to the group detail
        if (activity.unityFunctionType != 200 && activity.unityFunctionType != 300) {
            if (activity.resetAll()) {
                activity.closeUnityToGroupDetail();
            }
        } else if (activity.resetAll()) {
            // The three flags are tested in priority order: activityType, then isGame, then
            // liveAddVideo. If none is true, nothing is started or closed.
            if (activity.isVlogUpdate) {
                if (activity.activityType) {
                    BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                    // The vlog entity comes from the class-level carryData, not from an instance
                    // field.
                    intentData_carryData.setEntity_vlog(Act_Unity_FullScreenEditor.carryData.getEntity_vlog());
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
