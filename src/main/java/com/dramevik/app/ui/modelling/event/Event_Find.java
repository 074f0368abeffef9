/*
 * EventBus 事件：让动态列表重新加载当前页。
 */
package com.dramevik.app.ui.modelling.event;

public class Event_Find {
}
