/*
 * 事件页顶部的滚动提示（按事件类型）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body that picks the scrolling tips at the top of the event page by event type; the boxed
 * Integer is null until set.
 */
public class Network_SelectEventTipsList {
    private Integer eventType;

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }
}
