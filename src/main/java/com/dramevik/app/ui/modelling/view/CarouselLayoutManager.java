/*
 * 分支选项的轮播布局：所有项同一尺寸，沿 orientation 排开，居中项为选中项；circleLayout 时首尾相接。
 * 每侧最多显示 maxVisibleItems 项，布局后交给 PostLayoutListener 变换各项；居中项改变时通知监听者。
 */
package com.dramevik.app.ui.modelling.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lays out same-sized items along one axis around the RecyclerView's centre, driven by a single
 * pixel scrollOffset. The layout index at the centre is scrollOffset divided by the item size, and
 * each pass rebuilds only the items within maxVisibleItems of it. With circleLayout the offset is
 * unbounded and indexes wrap onto adapter positions; otherwise the offset is clamped between the
 * first and last item. Each placed item goes to the PostLayoutListener, and any change of the
 * centred adapter position is posted to the selection listeners on the main thread.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int orientation;
    private final boolean circleLayout;
    private int maxVisibleItems = 2;
    private PostLayoutListener postLayoutListener;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Taken once from adapter item 0 and used for every item. A value of 0 means not yet measured,
     * and while it is 0 scrolling does nothing.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * 滚动量（像素）：居中处的布局序号 = scrollOffset / 项尺寸
     */
    private int scrollOffset;
    private int centerItemPosition = -1;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    /**
     * 居中项的适配器位置，没有项时为 -1
     */
    public int getCenterItemPosition() {
        return centerItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    private int itemSize() {
        return orientation == RecyclerView.VERTICAL ? itemHeight : itemWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectCenter(-1);
            return;
        }
        // Measures only while the size along the axis is still 0, and the measured view is
        // recycled straight away.
        if (itemSize() == 0) {
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(view);
            itemHeight = getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
        }
        if (!circleLayout) {
            // Clamps the offset after the item count shrinks; for example, 5 items of 200 px allow
            // offsets from 0 to 800.
            scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * itemSize()));
        }
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize() == 0) {
            return 0;
        }
        int newOffset = scrollOffset + delta;
        if (!circleLayout) {
            newOffset = Math.max(0, Math.min(newOffset, (count - 1) * itemSize()));
        }
        // At a clamped end this is less than delta, which tells RecyclerView that the scroll
        // reached the end.
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        fill(recycler, count);
        return consumed;
    }

    /**
     * 按当前滚动量重新摆放居中项两侧的项，远处的先加入，居中项画在最上面
     */
    private void fill(RecyclerView.Recycler recycler, int count) {
        // Each pass rebuilds from scrap, and any views that are not re-added are recycled after
        // the loop.
        detachAndScrapAttachedViews(recycler);
        float center = (float) scrollOffset / itemSize();
        int c = Math.round(center);
        // Circle mode splits the other count-1 items between the two sides, with the spare one
        // going after. For example, count 4 with maxVisibleItems 2 gives before 1 and after 2, so
        // no position appears twice. Linear mode stops at the first and last item.
        int before = Math.min(maxVisibleItems, circleLayout ? (count - 1) / 2 : c);
        int after = Math.min(maxVisibleItems, circleLayout ? count - 1 - (count - 1) / 2 : count - 1 - c);
        List<Integer> order = new ArrayList<>();
        for (int i = c - before; i <= c + after; i++) {
            order.add(i);
        }
        // Sorted farthest from the centre first, so nearer items are added later and drawn on top;
        // the centre item comes last.
        order.sort(new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - center), Math.abs(a - center));
            }
        });
        int cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int i : order) {
            // floorMod maps a layout index to an adapter position; with 5 items, index -1 becomes
            // position 4.
            View view = recycler.getViewForPosition(Math.floorMod(i, count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            float diff = i - center;
            int left = cx - itemWidth / 2;
            int top = cy - itemHeight / 2;
            if (orientation == RecyclerView.VERTICAL) {
                // diff is fractional during a scroll. For example, offset 300 with 200 px items
                // gives center 1.5 and c 2, so index 2 sits 100 px past the centre.
                top += Math.round(diff * itemHeight);
            } else {
                left += Math.round(diff * itemWidth);
            }
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(view, diff, orientation);
            }
        }
        // The list is copied because recycling removes holders from the scrap list while it is
        // being iterated.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        selectCenter(Math.floorMod(c, count));
    }

    /**
     * 居中项改变时，在布局结束后通知监听者（监听者可能刷新适配器）
     */
    private void selectCenter(int position) {
        if (position == centerItemPosition) {
            return;
        }
        centerItemPosition = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCenterItemSelectionListener listener : selectionListeners) {
                    // Uses the captured position, so each queued run reports the value it was
                    // posted with.
                    listener.onCenterItemChanged(position);
                }
            }
        });
    }

    /**
     * 离适配器位置 position 最近的布局序号（首尾相接时同一项有多个序号）
     */
    private int layoutIndex(int position) {
        if (!circleLayout) {
            return position;
        }
        int count = getItemCount();
        int c = Math.round((float) scrollOffset / itemSize());
        // Picks the shorter way round the circle. For example, with 10 items, c 12 and position 1,
        // diff is 9, which is greater than 5, so the result is index 11: one item back instead of
        // nine forward.
        int diff = Math.floorMod(position - c, count);
        return diff > count / 2 ? c + diff - count : c + diff;
    }

    /**
     * 把该位置的项移到正中还需滚动的像素
     */
    public int getOffsetForPosition(int position) {
        // For example, position 3 with 200 px items at offset 400 needs 200, a positive forward
        // scroll.
        return layoutIndex(position) * itemSize() - scrollOffset;
    }

    /**
     * 把离中心最近的项移到正中还需滚动的像素
     */
    public int getOffsetToCenter() {
        // Rounds to the nearest item: offset 450 with 200 px items gives 400 - 450 = -50.
        return itemSize() == 0 ? 0 : Math.round((float) scrollOffset / itemSize()) * itemSize() - scrollOffset;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign is needed, to tell the scroller which way to move before the target has
        // been laid out.
        int direction = Integer.signum(getOffsetForPosition(targetPosition));
        return orientation == RecyclerView.VERTICAL ? new PointF(0, direction) : new PointF(direction, 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                // Negated because these methods return how far the view must move, which is the
                // opposite of the scroll. As a result the scroller stops with the view centred
                // rather than just visible.
                return canScrollVertically() ? -getOffsetForPosition(getPosition(view)) : 0;
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return canScrollHorizontally() ? -getOffsetForPosition(getPosition(view)) : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * 每项布局后调用：diff 为该项离居中处的项数（带符号）
     */
    public interface PostLayoutListener {
        void transformChild(View child, float diff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        /**
         * adapterPosition 为新的居中项，-1 表示没有
         */
        void onCenterItemChanged(int adapterPosition);
    }
}
