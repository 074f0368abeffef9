/*
 * 请求模型：SelectRoleStandUrlList。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body carrying only one avatar role id as a boxed Long, which is null until set.
 */
public class Network_SelectRoleStandUrlList {
    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
