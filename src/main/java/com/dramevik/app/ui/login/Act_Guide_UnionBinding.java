/*
 * 绑定手机号或银联号的引导（代码缺失，只被打开的页面）。
 */
package com.dramevik.app.ui.login;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Empty subclass; its text is built by the inherited initView from its intent.
 */
public class Act_Guide_UnionBinding extends Base_PlainActivity {
}
