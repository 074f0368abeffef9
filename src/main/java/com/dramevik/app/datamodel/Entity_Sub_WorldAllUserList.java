/*
 * 世界中的一位用户及其角色。
 */
package com.dramevik.app.datamodel;

/**
 * Flattens a user, the role that user plays and the world that role is in into one record. The
 * record holds the ids of all three along with display strings: role name, head image, standing
 * image and world name. All members are plain accessors with no checks.
 */
public class Entity_Sub_WorldAllUserList {
    private long userId;
    /**
     * standUrl and roleHeadImg are URL strings kept exactly as given.
     */
    private String standUrl;
    private String roleName;
    private long avatarRoleId;
    /**
     * The only boxed id here, so it can be null; userId, avatarRoleId and avatarWorldUserId are
     * primitives and read 0 when unset.
     */
    private Long avatarWorldId;
    private String roleHeadImg;
    /**
     * A separate id from userId and avatarWorldId; nothing in this class derives it from them or
     * keeps it in step with them.
     */
    private long avatarWorldUserId;
    private String worldName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getRoleHeadImg() {
        return roleHeadImg;
    }

    public void setRoleHeadImg(String roleHeadImg) {
        this.roleHeadImg = roleHeadImg;
    }

    public long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
}
