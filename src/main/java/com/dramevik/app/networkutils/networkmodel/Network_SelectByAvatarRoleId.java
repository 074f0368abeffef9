/*
 * 请求模型：SelectByAvatarRoleId。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body carrying a single avatar role id as a boxed Long, so it stays null when its setter
 * is never called.
 */
public class Network_SelectByAvatarRoleId {
    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
