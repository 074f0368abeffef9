/*
 * 用户的分身角色（VC）。
 */
package com.dramevik.app.datamodel;

public class Entity_AddRole {
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
