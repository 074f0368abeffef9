/*
 * 通用确认框：标题、内容、左右两个按钮；type 是对话框宽度（dp）。
 */
package com.dramevik.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevik.app.R;
import com.dramevik.app.utils.DisplayUtil;

/**
 * Two-button confirmation dialog whose texts, width and listener are fixed in the constructor and
 * applied when onCreate inflates its layout. Both buttons share one click handler, which dismisses
 * the dialog first and then dispatches by view id to the left or right job.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ClickListenerInterface {
        void doLeftJob();

        void doRightJob();
    }

    /**
     * Passed through DisplayUtil.dip2px in onCreate to get the window width in pixels.
     */
    private final int type;
    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    private final ClickListenerInterface clickListenerInterface;
    /**
     * onCreate reads it once, so setTextGrivate only takes effect when it is called before the
     * dialog is first shown.
     */
    private int contentGravity = Gravity.NO_GRAVITY;

    public ConfirmDialog(Context context, int type, String title, String content, String leftText, String rightText, ClickListenerInterface clickListenerInterface) {
        super(context);
        this.type = type;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_content)).setText(content);
        ((TextView) findViewById(R.id.tv_confirm_content)).setGravity(contentGravity);
        TextView left = findViewById(R.id.tv_confirm_left);
        TextView right = findViewById(R.id.tv_confirm_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        // Only the width is fixed; the height wraps the inflated content.
        getWindow().setLayout(DisplayUtil.dip2px(getContext(), type), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 内容文字的对齐方式（Gravity） */
    public ConfirmDialog setTextGrivate(int gravity) {
        contentGravity = gravity;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so a dialog opened by the listener is not closed by this
        // one; with no listener the click only closes the dialog.
        dismiss();
        if (clickListenerInterface == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm_left) {
            clickListenerInterface.doLeftJob();
        } else {
            clickListenerInterface.doRightJob();
        }
    }
}
