/*
 * 统一的应用内网页入口：打开 Act_WebView 加载地址；支付时打开支付页。
 */
package com.dramevik.app.utils;

import android.content.Context;
import android.content.Intent;

import com.dramevik.app.ui.web.Act_Payment;
import com.dramevik.app.ui.web.Act_WebView;

public class Unified_WebView_Util {

    /**
     * Every Intent here is built with and started from this context; no new-task flag is added, so
     * it should be an Activity context.
     */
    private final Context mCtx;

    public Unified_WebView_Util(Context context) {
        mCtx = context;
    }

    /** 打开网页，不显示标题 */
    public void loadWapUrlNoTitle(String title, String url) {
        // The title is still sent to Act_WebView; only the showTitle extra is false.
        open(title, url, false);
    }

    /** 打开网页，标题栏在上 */
    public void loadWapUrlAction_Down(String title, String url) {
        open(title, url, true);
    }

    /** 按订单号拉起支付页 */
    public void initiatePayment(long payOrderId) {
        // Act_Payment has to read the order id as a long under the same "payOrderId" key.
        Intent intent = new Intent(mCtx, Act_Payment.class);
        intent.putExtra("payOrderId", payOrderId);
        mCtx.startActivity(intent);
    }

    /**
     * Both web entries end here, so the extra keys title, url and showTitle must match the keys
     * Act_WebView reads.
     */
    private void open(String title, String url, boolean showTitle) {
        Intent intent = new Intent(mCtx, Act_WebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        mCtx.startActivity(intent);
    }
}
