/*
 * 请求模型：FindScreenshot。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findScreenshot.
 */
public class Network_FindScreenshot {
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
