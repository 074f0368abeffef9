/*
 * 请求模型：FindStandAction。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findStandAction.
 */
public class Network_FindStandAction {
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
