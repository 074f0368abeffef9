/*
 * 轮播停止滚动时，把离中心最近的项滚到正中。
 */
package com.dramevik.app.ui.modelling.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a CarouselLayoutManager carousel when scrolling stops. It asks for the pixel distance to
 * the nearest item's centred position and smooth-scrolls by that amount along the scroll axis.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int offset = ((CarouselLayoutManager) layoutManager).getOffsetToCenter();
            // The snap itself ends in another idle state, and by then the offset is 0, so the
            // cycle stops there.
            if (offset != 0) {
                if (layoutManager.canScrollVertically()) {
                    recyclerView.smoothScrollBy(0, offset);
                } else {
                    recyclerView.smoothScrollBy(offset, 0);
                }
            }
        }
    }
}
