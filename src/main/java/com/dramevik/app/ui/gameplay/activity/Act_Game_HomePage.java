/*
 * 玩法主页：首版只打开它，最简页面，显示页面名与带来的数据。
 */
package com.dramevik.app.ui.gameplay.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * No members of its own; the inherited initView renders its class name and extras.
 */
public class Act_Game_HomePage extends Base_PlainActivity {
}
