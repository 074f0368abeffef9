/*
 * 推送事件：羁绊升级（useScene 170）。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

/**
 * Carries no data, so every instance means the same thing.
 */
public class Event_Fetters_Upgrade {
}
