/*
 * 推送事件：有人关注了你。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

/**
 * Empty marker: only its class tells receivers what happened.
 */
public class Follow_Number_Event {
}
