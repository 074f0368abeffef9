/*
 * 背包（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.planbfetters.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Declares no members, so all its behavior comes from Base_PlainActivity.
 */
public class Act_Personal_Knapsack extends Base_PlainActivity {
}
