/*
 * 聊天：只被打开的页面（最简形式）。
 */
package com.dramevik.app.ui.unity.chat;

import com.dramevik.app.ui.base.Base_PlainActivity;

public class ChatActivity extends Base_PlainActivity {
}
