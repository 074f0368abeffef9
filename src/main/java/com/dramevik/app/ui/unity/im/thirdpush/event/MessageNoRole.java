/*
 * EventBus 事件：点开分享订阅卡片时没有选中的角色。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

/**
 * No fields; subscribers match on this class and read nothing.
 */
public class MessageNoRole {
}
