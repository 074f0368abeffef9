/*
 * 列表滚到末尾（停下时不能再向后滚）时回调 onLoadMore。
 */
package com.dramevik.app.ui.modelling.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore each time scrolling comes to rest with no room left to scroll forward, either
 * horizontally or vertically, so it fires again on every stop at the end.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(1) && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
