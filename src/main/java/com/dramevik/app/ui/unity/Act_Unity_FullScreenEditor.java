/*
 * Unity 的全屏编辑器（只被打开的页面：显示页面名与带来的数据）。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.ui.base.Base_PlainActivity;

public class Act_Unity_FullScreenEditor extends Base_PlainActivity {
}
