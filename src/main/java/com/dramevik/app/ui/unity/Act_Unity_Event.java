/*
 * 替身：Unity 事件页（Unity 播放器不重建；只被打开时的最简形式）。
 */
package com.dramevik.app.ui.unity;

import com.dramevik.app.ui.base.Base_PlainActivity;

public class Act_Unity_Event extends Base_PlainActivity {
}
