/*
 * 轮播的缩放效果：离居中处越远的项越小。
 */
package com.dramevik.app.ui.modelling.view;

import android.view.View;

/**
 * Shrinks each item according to its distance from the centre, using scale = 1/(1+0.3|diff|); diff
 * 1 gives about 0.77, and diff 2 gives 0.625.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float diff, int orientation) {
        float scale = 1f / (1f + 0.3f * Math.abs(diff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
