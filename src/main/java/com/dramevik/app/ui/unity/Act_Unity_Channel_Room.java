/*
 * Unity 频道房间（替身播放器）：退出时按 worksType 回到首页、聊天或配对页。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.statistics.UmengStatisticsTools;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Pair;
import com.dramevik.app.ui.unity.chat.ChatActivity;
import com.dramevik.app.utils.IntentData;

public class Act_Unity_Channel_Room extends Base_UnityActivity {

    /** 作品类型：1 首页，2 聊天，其它 配对 */
    Integer worksType;
    Entity_AddRole customRole;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        if (data != null) {
            worksType = data.getWorksType();
            customRole = data.getCustomRole();
        }
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new ExitDialogListener(this);
    }

    /*
     * Handles the two buttons of a confirm dialog for an Act_Unity_Channel_Room. The right button logs
     * the Unity_Active_Exit event and calls resetAll. Only if resetAll succeeds does it open a
     * follow-up screen chosen by worksType and close the activity. The left button does nothing, so
     * declining leaves the room as it was.
     */
    static class ExitDialogListener implements General_ConfirmDialog.ClickListener{

        /**
         * Owning activity: worksType and customRole are read from it, and it is driven through
         * resetAll and closeUnityActivity.
         */
        final Act_Unity_Channel_Room  activity;

        ExitDialogListener(Act_Unity_Channel_Room activity) {
            this.activity = activity;
        }
        @Override
        public void doRightJob() {
            new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit", null);
            // When resetAll returns false nothing is opened or closed.
            if (activity.resetAll()) {
                BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                // A null worksType skips both navigation and closeUnityActivity. Value 1 goes home
                // with again-edit type 1, value 2 opens chat, and any other value passes worksType
                // and customRole to Act_Modelling_Pair.
                if (activity.worksType != null) {
                    if (activity.worksType == 1) {
                        intentData_carryData.setAgainEditType(1);
                        IntentData.startNewActivity(activity.getContext(), Main_Home_Activity.class, intentData_carryData);
                    } else if (activity.worksType == 2) {
                        IntentData.startNewActivity(activity.getContext(), ChatActivity.class, intentData_carryData);
                    } else {
                        intentData_carryData.setWorksType(activity.worksType);
                        intentData_carryData.setCustomRole(activity.customRole);
                        IntentData.startNewActivity(activity.getContext(), Act_Modelling_Pair.class, intentData_carryData);
                    }
                    activity.closeUnityActivity();
                }
            }
        }

        @Override
        public void doLeftJob() {

        }
    }
}
