/*
 * 通用确认框（带内容对齐方式）：标题、内容、左右两个按钮；type 是对话框宽度（dp）。
 */
package com.dramevik.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dramevik.app.R;

public class General_ConfirmDialog extends ConfirmDialog {

    public interface ClickListener extends ConfirmDialog.ClickListenerInterface {
    }

    private Integer gravity;

    public General_ConfirmDialog(Context context, int type, String title, String content, String leftText, String rightText, ClickListener clickListener) {
        super(context, type, title, content, leftText, rightText, clickListener);
    }

    /** 内容文字的对齐方式 */
    public General_ConfirmDialog setTextGrivate(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gravity != null) {
            ((TextView) findViewById(R.id.tv_confirm_content)).setGravity(gravity);
        }
    }
}
