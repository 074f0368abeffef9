/*
 * 捏脸调整：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.modelling.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so everything it does comes from Base_PlainActivity.
 */
public class Act_Modelling_Adjust extends Base_PlainActivity {
}
