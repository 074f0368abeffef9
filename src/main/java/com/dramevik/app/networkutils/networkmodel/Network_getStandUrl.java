/*
 * 请求模型：getStandUrl。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body carrying only an avatar role id as a boxed Long, which stays null until set.
 */
public class Network_getStandUrl {
    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
