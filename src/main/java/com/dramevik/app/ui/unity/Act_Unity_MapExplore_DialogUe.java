/*
 * 地图探索的 Unity 对话页（替身播放器）：退出时重置并关闭。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.statistics.UmengStatisticsTools;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;

public class Act_Unity_MapExplore_DialogUe extends Base_UnityActivity {

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected General_ConfirmDialog.ClickListener getExitListener() {
        return new ExitDialogListener(this);
    }

    /*
     * Handles the two buttons of a confirm dialog for an Act_Unity_MapExplore_DialogUe. The right
     * button logs the Unity_Active_Exit event and closes the activity only when resetAll succeeds,
     * without opening another screen. The left button does nothing.
     */
    static class ExitDialogListener implements General_ConfirmDialog.ClickListener {

        final Act_Unity_MapExplore_DialogUe  activity;

        ExitDialogListener(Act_Unity_MapExplore_DialogUe activity) {
            this.activity = activity;
        }

        @Override
        public void doRightJob() {
            new UmengStatisticsTools(activity).sendEvents("Unity_Active_Exit", null);
            if (activity.resetAll()) {
                activity.closeUnityActivity();
            }
        }

        @Override
        public void doLeftJob() {

        }
    }
}
