/*
 * 推送事件：有未领取的任务（useScene 180）。
 */
package com.dramevik.app.ui.unity.im.thirdpush;

/**
 * Has no fields; receivers react to the event's type alone.
 */
public class Task_Number_Event {
}
