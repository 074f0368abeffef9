/*
 * 简单弹窗的共用部分：竖排的文字与按钮
 */
package com.dramevik.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramevik.app.utils.DisplayUtil;

/**
 * Base dialog whose content is a padded vertical LinearLayout. Subclasses add views in call order
 * through addText and addButton, so the dialog grows from top to bottom.
 */
public class Dialog_Plain extends Dialog {

    protected final LinearLayout content;

    public Dialog_Plain(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp on every side, converted to pixels for this context.
        int padding = DisplayUtil.dip2px(context, 16);
        content.setPadding(padding, padding, padding, padding);
        // Set in the constructor, so subclass constructors can add views right after calling
        // super.
        setContentView(content);
    }

    protected void addText(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        content.addView(textView);
    }

    protected Button addButton(CharSequence text, Runnable onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not dismiss the dialog; the Runnable must call dismiss itself if
                // the dialog should close.
                onClick.run();
            }
        });
        content.addView(button);
        // Returned so callers can adjust the button after it has been added.
        return button;
    }
}
