/*
 * Handles the two buttons of a confirm dialog for an Act_Unity_MapExplore_DialogUe. The right
 * button logs the Unity_Active_Exit event and closes the activity only when resetAll succeeds,
 * without opening another screen. The left button does nothing.
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.statistics.UmengStatisticsTools;
import com.dramevik.app.ui.dialog.General_ConfirmDialog;

class Act_Unity_MapExplore_DialogUe$7 implements General_ConfirmDialog.ClickListener {

    final Act_Unity_MapExplore_DialogUe  activity;

    Act_Unity_MapExplore_DialogUe$7(Act_Unity_MapExplore_DialogUe activity) {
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
