/*
 * 可折叠的文本：收起时最多显示 3 行，末尾省略。
 */
package com.dramevik.app.ui.modelling.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view capped at FOLD_LINES (3) lines from construction on; text past the third line is cut
 * and ends in an ellipsis.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
