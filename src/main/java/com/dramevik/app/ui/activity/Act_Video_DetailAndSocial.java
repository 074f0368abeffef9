/*
 * 视频详情：首版只打开它，最简页面，显示页面名与带来的数据。
 */
package com.dramevik.app.ui.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Inherits all behaviour from Base_PlainActivity without adding or overriding anything.
 */
public class Act_Video_DetailAndSocial extends Base_PlainActivity {
}
