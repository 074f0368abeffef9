/*
 * 点击推送通知后进入的页面（最简形式：只被打开，显示页面名与带来的数据）。
 */
package com.dramevik.app.ui;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Adds nothing to Base_PlainActivity, so all behaviour comes from that base class.
 */
public class Act_VC_Entrance extends Base_PlainActivity {
}
