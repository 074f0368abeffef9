/*
 * 轮播项的点击：点居中项交给 OnCenterItemClickListener，点其他项把它滚到正中。
 */
package com.dramevik.app.ui.modelling.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes clicks on carousel items. initCenterItemListener registers it on the RecyclerView, so
 * each child gets it as its click listener when attached. A click on the item at the layout
 * manager's centre position goes to OnCenterItemClickListener. A click on any other item
 * smooth-scrolls the RecyclerView to that item, and CarouselLayoutManager's scroller stops with it
 * centred.
 */
public class DefaultChildSelectionListener implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    public static DefaultChildSelectionListener initCenterItemListener(@NonNull OnCenterItemClickListener listener, @NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager layoutManager) {
        DefaultChildSelectionListener selectionListener = new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(selectionListener);
        return selectionListener;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Replaces any click listener the item view already had, each time the view is attached.
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.getChildLayoutPosition(view);
        if (position == layoutManager.getCenterItemPosition()) {
            listener.onCenterItemClicked(recyclerView, layoutManager, view);
        } else {
            // Goes through CarouselLayoutManager.smoothScrollToPosition, so once this item is
            // centred, the next click on it reaches the listener.
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }
}
