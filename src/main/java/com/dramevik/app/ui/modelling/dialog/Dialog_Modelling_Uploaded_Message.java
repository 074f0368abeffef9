/*
 * 立绘已上传的提示：点“知道了”回调 1 并关闭。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;

import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * The single "知道了" button closes the dialog and reports code 1.
 */
public class Dialog_Modelling_Uploaded_Message extends Dialog_Plain {

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }

    public Dialog_Modelling_Uploaded_Message(Context context, OnFunctionListener listener) {
        super(context);
        // Closes first, then calls the listener, which must not be null.
        addButton("知道了", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onTrigger(1);
            }
        });
    }
}
