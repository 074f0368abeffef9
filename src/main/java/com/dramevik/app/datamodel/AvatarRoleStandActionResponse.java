/*
 * 分身的站立动作。
 */
package com.dramevik.app.datamodel;

/**
 * Holds one primitive action id, which is 0 until set and stored unchecked.
 */
public class AvatarRoleStandActionResponse {
    private long actionId;

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }
}
