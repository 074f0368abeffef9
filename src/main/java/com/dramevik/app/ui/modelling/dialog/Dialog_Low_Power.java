/*
 * AI 电量不足：使用电池（1）或购买电量（2），选后关闭。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;

import com.dramevik.app.datamodel.Entity_Unlockd;
import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * A Dialog_Plain with the given title and two buttons. Both buttons report a code and null data.
 */
public class Dialog_Low_Power extends Dialog_Plain {

    public interface OnItemSelectedListener {
        boolean onItemSelected(int data_id, Entity_Unlockd data);
    }

    public Dialog_Low_Power(Context context, String title, OnItemSelectedListener listener) {
        super(context);
        addText(title);
        // Closes the dialog before reporting code 1. The listener is not null-checked, so it must
        // be non-null.
        addButton("使用电池", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onItemSelected(1, null);
            }
        });
        // Same order as the first button, but reports code 2.
        addButton("购买电量", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onItemSelected(2, null);
            }
        });
    }
}
