/*
 * 世界中的角色详情页（最简形式：只被打开，显示页面名与带来的数据）。
 */
package com.dramevik.app.ui.modelling.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so everything it does comes from Base_PlainActivity.
 */
public class Act_Sub_World_RoleDetails extends Base_PlainActivity {
}
