/*
 * 专属 IP 详情（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.specialip.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so all its behavior comes from Base_PlainActivity.
 */
public class Act_Special_New_IP_VersionOne extends Base_PlainActivity {
}
