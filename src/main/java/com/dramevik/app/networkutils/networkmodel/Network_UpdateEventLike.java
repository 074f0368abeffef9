/*
 * 给事件点赞（POST）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body liking one event, made of the liking avatar role and the event entity id. The role
 * id is a boxed Long that may be null, while the entity id is a primitive long defaulting to 0.
 */
public class Network_UpdateEventLike {
    private Long avatarRoleId;
    private long avatarEventEntityId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }
}
