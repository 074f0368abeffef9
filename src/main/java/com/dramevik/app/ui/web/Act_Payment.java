/*
 * 替身：支付服务的支付页。显示订单号，答复“未支付”（结果 RESULT_CANCELED），不收任何钱。
 */
package com.dramevik.app.ui.web;

import android.widget.TextView;

import com.dramevik.app.R;
import com.dramevik.app.ui.base.Base_PlainActivity;

public class Act_Payment extends Base_PlainActivity {

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_plain)).append("\n未支付");
        // A caller that started this page for a result always receives RESULT_CANCELED; nothing
        // here sets RESULT_OK.
        setResult(RESULT_CANCELED);
    }
}
