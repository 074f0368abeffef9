/*
 * 事件点赞的结果。
 */
package com.dramevik.app.datamodel;

/**
 * Holds the single action id returned for an event action; it reads 0 until set.
 */
public class Entity_Unity_EventActionList {
    private long actionId;

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }
}
