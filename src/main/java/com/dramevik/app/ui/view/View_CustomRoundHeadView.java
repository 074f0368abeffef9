/*
 * 圆形头像：把图片裁成圆形显示。
 */
package com.dramevik.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class View_CustomRoundHeadView extends AppCompatImageView {
    /**
     * Reused on every draw so no new path is allocated per frame.
     */
    private final Path clip = new Path();

    public View_CustomRoundHeadView(Context context) {
        super(context);
    }

    public View_CustomRoundHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addCircle appends to the path, so it must be cleared or earlier circles would stay in
        // the clip.
        clip.reset();
        // Centered in the view with a radius of half the shorter side: a 100×60 view gets center
        // (50, 30) and radius 30.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        // Drawing the image after clipPath keeps it inside the circle.
        super.onDraw(canvas);
    }
}
