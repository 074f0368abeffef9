/*
 * 查看自拍记录（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.modelling.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so all behaviour comes from Base_PlainActivity.
 */
public class Act_PlayImge extends Base_PlainActivity {
}
