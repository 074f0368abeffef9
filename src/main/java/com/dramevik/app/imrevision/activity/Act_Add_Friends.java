/*
 * 添加好友页（最简形式：只被打开，显示页面名与带来的数据）。
 */
package com.dramevik.app.imrevision.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members of its own, so every behaviour comes from Base_PlainActivity.
 */
public class Act_Add_Friends extends Base_PlainActivity {
}
