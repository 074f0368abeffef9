/*
 * 防连点的点击监听：距上次有效点击不足 1 秒的点击被忽略。
 */
package com.dramevik.app.ui.unity.im.thirdpush.utils;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * Window in milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts at 0, so the first click passes; one instance shared by several views throttles them
     * together.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Strictly greater, so a click exactly 1000 ms later is dropped; dropped clicks leave
        // lastClickTime unchanged.
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
