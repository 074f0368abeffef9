/*
 * 专题详情（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * No fields or overrides; Base_PlainActivity supplies everything this screen does.
 */
public class Act_Subject_Details extends Base_PlainActivity {
}
