/*
 * 替身：SVGAPlayer 的动画视图（com.opensource.svgaplayer）。渲染器不重建：显示所给的图，startAnimation 不播放。
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, whereas the library starts playback.
     */
    public void startAnimation() {
    }
}
