/*
 * 选择支付方式：支付宝（1）或微信（2），点“确认支付”回调所选方式（未选为 0）。
 */
package com.dramevik.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;

import com.dramevik.app.ui.callback.OnFunctionListener;
import com.dramevik.app.ui.dialog.Dialog_Plain;

/**
 * Shows one price line and three buttons. The first two buttons only store a choice in payType,
 * and the third reports that choice to the listener.
 */
public class Dialog_Game_Payment extends Dialog_Plain {

    /**
     * Stays 0 until a method button is tapped, and the last tap wins.
     */
    private int payType;

    public Dialog_Game_Payment(Context context, String number, int goldNumber, OnFunctionListener listener) {
        super(context);
        addText("¥" + number + "  " + goldNumber + "电量");
        addButton("支付宝", new Runnable() {
            @Override
            public void run() {
                payType = 1;
            }
        });
        addButton("微信", new Runnable() {
            @Override
            public void run() {
                payType = 2;
            }
        });
        addButton("确认支付", new Runnable() {
            @Override
            public void run() {
                // With no method chosen, dismiss is skipped but the listener still receives 0. For
                // example, tapping 微信 then 确认支付 dismisses and reports 2.
                if (payType > 0) {
                    dismiss();
                }
                listener.onTrigger(payType, null);
            }
        });
    }
}
