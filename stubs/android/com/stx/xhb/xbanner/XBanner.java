/*
 * 替身：XBanner 轮播（com.stx.xhb.xbanner）。每条数据一页 ImageView，由适配器加载，点击回调页序号；
 * 自动播放时按 pageChangeDuration 翻页。只含调用到的成员。
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final List<ImageView> pages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int pageChangeDuration = 1000;
    private int current;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                showPage((current + 1) % pages.size());
                postDelayed(this, pageChangeDuration * 3L);
            }
        }
    };

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> models, List<String> tips) {
        removeAllViews();
        pages.clear();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
    }

    /**
     * Only pages that already exist are loaded, so setData must come first; XBanner keeps the
     * adapter and loads pages as it builds them.
     */
    public void setmAdapter(XBannerAdapter adapter) {
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, pages.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }

    public int getRealCount() {
        return pages.size();
    }

    public void startAutoPlay() {
        playing = true;
        removeCallbacks(next);
        // The auto-play interval is three times pageChangeDuration here; XBanner takes the
        // interval from a separate auto-play time setting.
        postDelayed(next, pageChangeDuration * 3L);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
