/*
 * 角色加入的次世界列表。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body naming one avatar role, to list the secondary worlds that role has joined; the
 * boxed id is null until set.
 */
public class Network_SelectEventWorldList {
    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
