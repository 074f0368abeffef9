/*
 * 请求模型：FindRoleSet。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findRoleSet.
 */
public class Network_FindRoleSet {
    /**
     * Boxed, so a null id leaves the parameter out.
     */
    private Long avatarRoleId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
