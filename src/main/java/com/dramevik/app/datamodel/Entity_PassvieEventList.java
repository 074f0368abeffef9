/*
 * 被动事件。
 */
package com.dramevik.app.datamodel;

/**
 * Links a role id to an event entity id. Both are primitive longs that read as 0 until set, so 0
 * cannot be told apart from "missing".
 */
public class Entity_PassvieEventList {
    private long avatarRoleId;
    private long avatarEventEntityId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }
}
