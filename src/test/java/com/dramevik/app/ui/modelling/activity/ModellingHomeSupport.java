/*
 * Helpers shared by the modelling-home tests. openHome signs in the given user and lets
 * Act_Modelling_Home_Guide run until it finishes. It checks that the guide's next started Intent
 * targets Act_Modelling_Home, then builds the home from that same Intent. Before returning, it
 * waits until the sub-world entry is shown and a selected role has been saved. guidance scans the
 * dialogs that ShadowDialog recorded and returns the first home-guidance dialog still on screen,
 * or null if there is none.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dramevik.app.TestSupport;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Home_Guidance;
import com.dramevik.app.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 建模首页测试共用：以某用户登录，经引导页打开首页（与应用相同的路径） */
class ModellingHomeSupport {

    /** 正在显示的首页引导 */
    static Dialog_Modelling_Home_Guidance guidance() {
        // isShowing skips any recorded dialog that is no longer on screen, so a dismissed guidance
        // dialog gives null rather than a stale instance.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Dialog_Modelling_Home_Guidance && dialog.isShowing()) {
                return (Dialog_Modelling_Home_Guidance) dialog;
            }
        }
        return null;
    }

    /** 打开引导页，等它带着第一个分身打开首页，再以那个 Intent 建起首页，等主宅数据到来、分身存为选中 */
    static ActivityController<Act_Modelling_Home> openHome(long userId) {
        TestSupport.signIn(userId);
        Act_Modelling_Home_Guide guide = Robolectric.buildActivity(Act_Modelling_Home_Guide.class).setup().get();
        // The next started activity is read only after the guide is finishing; reading it earlier
        // could give null and fail the class-name check.
        TestSupport.waitFor(guide::isFinishing);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(Act_Modelling_Home.class.getName(), intent.getComponent().getClassName());
        ActivityController<Act_Modelling_Home> home = Robolectric.buildActivity(Act_Modelling_Home.class, intent).setup();
        // Both conditions must hold: the entry view shows the home has laid out its data, and the
        // saved role shows the selection step has run.
        TestSupport.waitFor(() -> home.get().findViewById(com.dramevik.app.R.id.home_cl_into_subWorld).isShown()
                && SharedPreferenceUtil.getSelectedAddRole() != null);
        return home;
    }
}
