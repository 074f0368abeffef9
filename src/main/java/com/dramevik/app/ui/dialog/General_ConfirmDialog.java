/*
 * 通用确认框（带内容对齐方式，setTextGrivate 见 ConfirmDialog）：标题、内容、左右两个按钮；type 是对话框宽度（dp）。
 */
package com.dramevik.app.ui.dialog;

import android.content.Context;

/**
 * Thin subclass of ConfirmDialog. Its constructor only narrows the listener type to ClickListener,
 * which adds nothing to ClickListenerInterface, and passes every argument through unchanged.
 */
public class General_ConfirmDialog extends ConfirmDialog {

    public interface ClickListener extends ConfirmDialog.ClickListenerInterface {
    }

    public General_ConfirmDialog(Context context, int type, String title, String content, String leftText, String rightText, ClickListener clickListener) {
        super(context, type, title, content, leftText, rightText, clickListener);
    }
}
