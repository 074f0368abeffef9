/*
 * Unity 事件播放页（替身播放器）：带来的角色、小屋、事件与世界数据，退出时按 modellingType 交给下一页。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventMyMain;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.Entity_MyPlaceList;
import com.dramevik.app.datamodel.Entity_SelectFriendList;
import com.dramevik.app.datamodel.Entity_Sub_WorldAllUserList;
import com.dramevik.app.datamodel.Entity_To_AvatarHouse;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.statistics.UmengStatisticsTools;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.modelling.activity.Act_AddEventDialog;
import com.dramevik.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Adjust;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Word_Square;
import com.dramevik.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.dramevik.app.utils.IntentData;

import java.util.List;

public class Act_Unity_Event extends Base_UnityActivity {

    Entity_AddRole addRole;
    Entity_AvatarHouse avatarHouse;
    boolean activityType;
    Entity_To_AvatarHouse toAvatarHouse;
    Entity_MyPlaceList myPlaceListBean;
    /** 1 广场，2 好友，3 事件编辑，4 世界角色 */
    int modellingType;
    Entity_SelectFriendList selectFriendList;
    int functionCode;
    /** 1：从动态进入，退出时只关闭 */
    int inletMark;
    List<Entity_DialogEntityList> dialogEntityLists;
    Entity_EventSchemaList eventSchemaList;
    EntityList entityList;
    int position;
    String itemName;
    Entity_EventMyMain eventMyMain;
    Entity_Sub_WorldAllUserList subWorldAllUserList;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        if (data != null) {
            addRole = data.getAddRole();
            avatarHouse = data.getAvatarHouse();
            activityType = data.isActivityType();
            toAvatarHouse = data.getTo_avatarHouse();
            myPlaceListBean = data.getMyPlaceListBean();
            modellingType = data.getModellingType();
            selectFriendList = data.getSelectFriendList();
            functionCode = data.getFunctionCode();
            inletMark = data.getInletMark();
            dialogEntityLists = data.getDialogEntityLists();
            eventSchemaList = data.getEventSchemaList();
            entityList = data.getEntityList();
            position = data.getPosition();
            itemName = data.getItemName();
            eventMyMain = data.getEventMyMain();
            subWorldAllUserList = data.getSubWorldAllUserList();
        }
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new ExitDialogListener(this);
    }

    /*
     * Handles the two buttons of a confirm dialog for an Act_Unity_Event. The right button logs an
     * exit event and calls resetAll. When that succeeds it copies the activity's role, house,
     * activity-type and place data into a carry object and picks a return screen from modellingType,
     * with functionCode and inletMark refining cases 3 and 4. Every successful path ends by closing
     * the activity. The left button does nothing.
     */
    static class ExitDialogListener implements General_ConfirmDialog.ClickListener {

        final Act_Unity_Event activity;

        ExitDialogListener(Act_Unity_Event activity) {
            this.activity = activity;
        }

        @Override
        public void doRightJob() {
            new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit", null);
            // A false result from resetAll leaves the activity open and starts nothing.
            if (activity.resetAll()) {
                BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                // These five fields are copied for every branch, so each target screen receives them
                // whichever modellingType applies.
                intentData_carryData.setAddRole(activity.addRole);
                intentData_carryData.setAvatarHouse(activity.avatarHouse);
                intentData_carryData.setActivityType(activity.activityType);
                intentData_carryData.setTo_avatarHouse(activity.toAvatarHouse);
                intentData_carryData.setMyPlaceListBean(activity.myPlaceListBean);
                if (activity.modellingType == 1) {
                    IntentData.startNewActivity(activity.getContext(), Act_Modelling_Word_Square.class, intentData_carryData);
                } else if (activity.modellingType == 2) {//跳转到好友
                    intentData_carryData.setSelectFriendList(activity.selectFriendList);
                    IntentData.startNewActivity(activity.getContext(), Act_Friends_Modelling_Home.class, intentData_carryData);
                } else if (activity.modellingType == 3) {
                    // A positive functionCode wins over inletMark. For example, functionCode 5 with
                    // inletMark 1 still opens Act_Modelling_Adjust.
                    if (activity.functionCode > 0) {//跳转到编辑模式
                        intentData_carryData.setFunctionCode(activity.functionCode);
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_Adjust.class, intentData_carryData);
                    } else if (activity.inletMark == 1) {
                        activity.closeUnityActivity();
                    } else {
                        // This path hands over the full event-editing state, including list position
                        // and item name, so Act_AddEventDialog can resume from it.
                        intentData_carryData.setDialogEntityLists(activity.dialogEntityLists);
                        intentData_carryData.setEventSchemaList(activity.eventSchemaList);
                        intentData_carryData.setEntityList(activity.entityList);
                        intentData_carryData.setPosition(activity.position);
                        intentData_carryData.setItemName(activity.itemName);
                        intentData_carryData.setEventMyMain(activity.eventMyMain);
                        IntentData.startNewActivity(activity.getContext(), Act_AddEventDialog.class, intentData_carryData);
                    }

                } else if (activity.modellingType == 4) {
                    if (activity.inletMark == 1) {
                        activity.closeUnityActivity();
                    } else {
                        intentData_carryData.setSubWorldAllUserList(activity.subWorldAllUserList);
                        IntentData.startNewActivity(activity.getContext(), Act_Sub_World_RoleDetails.class, intentData_carryData);
                    }
                }
                // Runs after every branch, so a modellingType outside 1 to 4 closes the activity
                // without opening anything.
                activity.closeUnityActivity();
            }
        }

        @Override
        public void doLeftJob() {
        }
    }
}
