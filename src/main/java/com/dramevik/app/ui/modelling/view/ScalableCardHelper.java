/*
 * 卡片翻页的回调接口。
 */
package com.dramevik.app.ui.modelling.view;

/**
 * Holds OnPageChangeListener, which reports the position of the newly selected page.
 */
public class ScalableCardHelper {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
