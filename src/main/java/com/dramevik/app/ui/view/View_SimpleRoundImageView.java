/*
 * 圆角图片：按视图轮廓裁成圆角矩形。
 */
package com.dramevik.app.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class View_SimpleRoundImageView extends AppCompatImageView {

    public View_SimpleRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels once; at density 3 the radius is 24 px.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Covers the whole view, from (0, 0) to its current width and height.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape shadows; with it, drawing is clipped to the
        // rounded rectangle.
        setClipToOutline(true);
    }
}
