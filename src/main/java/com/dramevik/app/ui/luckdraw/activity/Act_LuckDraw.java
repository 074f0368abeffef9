/*
 * 抽奖（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.luckdraw.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Adds no members, so opening it shows its class name and extras only.
 */
public class Act_LuckDraw extends Base_PlainActivity {
}
