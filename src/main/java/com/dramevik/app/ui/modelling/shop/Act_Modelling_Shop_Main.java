/*
 * 造型商城（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.modelling.shop;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * An activity that adds nothing of its own to Base_PlainActivity.
 */
public class Act_Modelling_Shop_Main extends Base_PlainActivity {
}
