/*
 * 应用内网页：按 extra "url" 加载，"showTitle" 为真时显示标题 "title"。
 */
package com.dramevik.app.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dramevik.app.R;
import com.dramevik.app.ui.base.Base_Activity;

/**
 * Web page screen driven by three intent extras: url, title and showTitle.
 */
public class Act_WebView extends Base_Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.tv_webview_title);
        // A missing title extra yields null, which the TextView shows as empty.
        title.setText(getIntent().getStringExtra("title"));
        // showTitle defaults to false, so the title stays hidden unless the caller passes true.
        title.setVisibility(getIntent().getBooleanExtra("showTitle", false) ? View.VISIBLE : View.GONE);
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        // The back icon closes the page outright instead of stepping back through web history.
        findViewById(R.id.img_webview_goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeData() {
    }
}
