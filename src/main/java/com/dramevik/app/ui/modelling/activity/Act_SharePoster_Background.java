/*
 * 分享海报背景（只被打开的页面：显示页面名与带来的数据）。
 */
package com.dramevik.app.ui.modelling.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Defines nothing of its own and uses Base_PlainActivity behaviour unchanged.
 */
public class Act_SharePoster_Background extends Base_PlainActivity {
}
