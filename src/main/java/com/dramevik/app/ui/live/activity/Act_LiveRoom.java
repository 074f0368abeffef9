/*
 * 直播间：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.live.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no code; the act_plain layout and the text from Base_PlainActivity fill the screen.
 */
public class Act_LiveRoom extends Base_PlainActivity {
}
