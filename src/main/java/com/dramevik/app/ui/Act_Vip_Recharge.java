/*
 * 会员充值（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members; every behaviour is inherited from Base_PlainActivity unchanged.
 */
public class Act_Vip_Recharge extends Base_PlainActivity {
}
