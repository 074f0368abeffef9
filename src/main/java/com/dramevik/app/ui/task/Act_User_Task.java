/*
 * 用户任务：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.task;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Opened with no carry data when the full-screen Unity editor exits with modellingType 7.
 */
public class Act_User_Task extends Base_PlainActivity {
}
