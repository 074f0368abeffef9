/*
 * 选中的好友角色。
 */
package com.dramevik.app.datamodel;

/**
 * Identifies a chosen role id together with a user id.
 */
public class Entity_SelectFriendList {
    /**
     * Boxed Long that stays null until set, whereas userId is a primitive that reads 0.
     */
    private Long avatarRoleId;
    private long userId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
