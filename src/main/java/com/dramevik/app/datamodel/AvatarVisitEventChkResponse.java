/*
 * 进入事件前的检查：lockFlag 为 0 可直接进入，否则需先阅读前置事件。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean; lockFlag is stored as given, so nothing here limits it to particular values.
 */
public class AvatarVisitEventChkResponse {
    private int lockFlag;
    /**
     * Boxed Long that may be null, so unboxing it without a check throws NullPointerException.
     */
    private Long preEventId;
    private String preEventName;

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }
}
