/*
 * Unity 编辑器的功能选择：动画或旁白。
 */
package com.dramevik.app.ui.unity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dramevik.app.R;

/**
 * Dialog with two choices; each choice closes the dialog and then tells the callback given at
 * construction which one was picked.
 */
public class Dialog_Unity_FunctionSelection extends Dialog {

    public interface UnityFunctionClick {
        void onAnim();

        void onAside();
    }

    /**
     * Called on every click with no null check, so it must not be null.
     */
    private final UnityFunctionClick unityFunctionClick;

    public Dialog_Unity_FunctionSelection(Context context, UnityFunctionClick unityFunctionClick) {
        super(context);
        this.unityFunctionClick = unityFunctionClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unity_functionselection);
        findViewById(R.id.tv_function_anim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closed when onAnim runs, even if that
                // callback throws.
                dismiss();
                unityFunctionClick.onAnim();
            }
        });
        findViewById(R.id.tv_function_aside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the other button: close the dialog, then report the choice through
                // onAside.
                dismiss();
                unityFunctionClick.onAside();
            }
        });
    }
}
