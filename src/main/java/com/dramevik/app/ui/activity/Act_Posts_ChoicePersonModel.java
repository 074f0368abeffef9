/*
 * 发帖选择角色：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Empty subclass, so it acts exactly as Base_PlainActivity does.
 */
public class Act_Posts_ChoicePersonModel extends Base_PlainActivity {
}
