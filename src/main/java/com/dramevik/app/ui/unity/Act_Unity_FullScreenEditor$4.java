/*
 * Forwards the function-selection dialog's two choices to an Act_Unity_FullScreenEditor: onAnim
 * calls callFunction_Anim and onAside calls callFunction_Aside. It keeps no state beyond the
 * activity reference.
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.ui.unity.dialog.Dialog_Unity_FunctionSelection;

class Act_Unity_FullScreenEditor$4 implements Dialog_Unity_FunctionSelection.UnityFunctionClick {

    final Act_Unity_FullScreenEditor activity;

    Act_Unity_FullScreenEditor$4(Act_Unity_FullScreenEditor activity) {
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
