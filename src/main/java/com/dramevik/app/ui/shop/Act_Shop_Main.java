/*
 * 通用商城（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.shop;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so everything it does is inherited from Base_PlainActivity.
 */
public class Act_Shop_Main extends Base_PlainActivity {
}
