/*
 * 余额充值（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.payment;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * An activity that adds nothing of its own to Base_PlainActivity.
 */
public class Act_Account_Payment extends Base_PlainActivity {
}
