/*
 * 建模首页的新手引导：按引导场景给出“前往”，点了回调 onCompleted(场景)；按任意键回调 onKeyDown。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * A non-cancelable guide dialog. Its button reports the guide scene, and each released key is
 * forwarded to the callback.
 */
public class Dialog_Modelling_Home_Guidance extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCompleted(int id);

        void onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Public so callers can check which scene this dialog was opened for.
     */
    public final int guideScene;
    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Home_Guidance(Activity activity, int guideScene, int sex, int screenshot) {
        super(activity);
        this.guideScene = guideScene;
        // Back and outside touches cannot close the dialog, so the dialog remains until code
        // dismisses it.
        setCancelable(false);
        // This button does not close the dialog. The callback has to dismiss it if needed.
        addButton("前往", new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(guideScene);
                }
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is forwarded, so one key press gives one callback, not one for
                // down and one for up.
                if (callback != null && event.getAction() == KeyEvent.ACTION_UP) {
                    callback.onKeyDown(keyCode, event);
                }
                // Returning false leaves the key to default handling.
                return false;
            }
        });
    }

    public Dialog_Modelling_Home_Guidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
