/*
 * 只被打开、代码缺失的页面共用的最简形式：显示页面名与带来的数据。
 */
package com.dramevik.app.ui.base;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;

/**
 * Concrete activity that screen classes extend without adding code. initView fills a single
 * TextView with the class name followed by the intent extras, and every other hook is empty.
 */
public class Base_PlainActivity extends Base_Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        // getClass gives the runtime subclass, so each screen shows its own name rather than this
        // base class.
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each extra goes on its own line as key = JSON; for example, an int extra id of 5
                // prints id = 5, and a string value prints in quotes.
                text.append('\n').append(key).append(" = ").append(JSON.toJSONString(extras.get(key)));
            }
        }
        ((TextView) findViewById(R.id.tv_plain)).setText(text);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResumeData() {
    }
}
