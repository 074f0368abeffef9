/*
 * 竖屏动态详情：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.verticalvlog.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Empty subclass: every behavior comes from Base_PlainActivity unchanged.
 */
public class Act_VerticalVlog_Details extends Base_PlainActivity {
}
