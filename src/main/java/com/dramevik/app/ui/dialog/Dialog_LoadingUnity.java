/*
 * 进入 Unity 页面前的加载框：转圈与一行提示。
 */
package com.dramevik.app.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Builds on Dialog_Plain's vertical layout with a spinner followed by the text, and makes the
 * dialog non-cancelable so the back key does not close it.
 */
public class Dialog_LoadingUnity extends Dialog_Plain {

    public Dialog_LoadingUnity(Context context, String text) {
        super(context);
        content.addView(new ProgressBar(context));
        addText(text);
        setCancelable(false);
    }
}
