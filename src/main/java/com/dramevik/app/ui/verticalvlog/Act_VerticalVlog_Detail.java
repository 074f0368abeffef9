/*
 * 视频动态详情页（最简形式：只被打开，显示页面名与带来的数据）。
 */
package com.dramevik.app.ui.verticalvlog;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Adds nothing of its own; Base_PlainActivity supplies all behavior.
 */
public class Act_VerticalVlog_Detail extends Base_PlainActivity {
}
