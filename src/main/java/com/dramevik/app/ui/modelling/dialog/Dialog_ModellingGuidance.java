/*
 * 首次进入捏脸系统的玩法指引：点“知道了”回调 onCompleted(场景) 并关闭。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;

import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * A single button closes the dialog and reports the scene type passed to the constructor.
 */
public class Dialog_ModellingGuidance extends Dialog_Plain {

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType);
    }

    /**
     * Optional and set after construction. If it is never set, the button only closes the dialog.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_ModellingGuidance(Context context, int sceneType) {
        super(context);
        // The Runnable captures sceneType, so the callback gets the constructor's value unchanged.
        addButton("知道了", new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (callback != null) {
                    callback.onCompleted(sceneType);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_ModellingGuidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
