/*
 * 自定义充值金额（元）：确定时回调金额与可得电量（每元 100 点）。
 */
package com.dramevik.app.ui.modelling.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * Takes an amount in yuan and reports it with points at 100 per yuan.
 */
public class Dialog_Modelling_Input_Recharge extends Dialog_Plain {

    public interface OnFunctionListener {
        void onTrigger(String number, int goldNumber);
    }

    public Dialog_Modelling_Input_Recharge(Context context, View parent, OnFunctionListener listener) {
        super(context);
        EditText et_number = new EditText(context);
        // Asks for the numeric keyboard, which limits what can be typed but does not validate the
        // amount.
        et_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The input box goes into Dialog_Plain's content container.
        content.addView(et_number);
        addButton("确定", new Runnable() {
            @Override
            public void run() {
                String number = et_number.getText().toString().trim();
                // Accepts 1 to 6 digits with no leading zero, so 1 to 999999. Example: "25"
                // reports 2500, and the largest value gives 99999900, which fits in an int. Empty
                // text, "0" or "012" keep the dialog open and do nothing.
                if (number.matches("[1-9][0-9]{0,5}")) {
                    dismiss();
                    listener.onTrigger(number, Integer.parseInt(number) * 100);
                }
            }
        });
    }
}
