/*
 * 首次使用 Unity 页面前的授权引导：尚未授权（偏好 VCOSER_FIRSTSTARTUP 未置）时弹出授权框，
 * 同意回调 onSuccess、拒绝回调 onFail；已授权过则直接回调 onEmpty。调用方在 onSuccess / onEmpty 中置上该偏好。
 */
package com.dramevik.app.utils;

import android.app.Activity;

import com.dramevik.app.ui.dialog.ConfirmDialog;

public class InitializationUtils {

    public interface EmpowerListener {
        /** 本次同意授权 */
        void onSuccess();

        /** 已授权过，无需引导 */
        void onEmpty();

        /** 拒绝授权 */
        void onFail();
    }

    /**
     * Calls onEmpty at once, or shows a dialog whose two buttons map to onFail and onSuccess.
     */
    public static void guideEmpower(Activity activity, final EmpowerListener listener) {
        // An unset key reads as false, so the first use shows the dialog.
        if (SharedPreferenceUtil.getBoolean("VCOSER_FIRSTSTARTUP")) {
            listener.onEmpty();
            return;
        }
        // The left button (refuse) runs onFail and the right (agree) runs onSuccess; nothing here
        // writes the key, so each call shows the dialog until it is stored as true.
        new ConfirmDialog(activity, 275, "授权", "首次进入需授权下载公共资源", "拒绝", "同意", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
                listener.onFail();
            }

            @Override
            public void doRightJob() {
                listener.onSuccess();
            }
        }).show();
    }
}
