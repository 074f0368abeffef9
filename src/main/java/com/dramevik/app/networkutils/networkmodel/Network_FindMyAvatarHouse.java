/*
 * 按分身角色 id 取其主页数据。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findMyAvatarHouse.
 */
public class Network_FindMyAvatarHouse {
    /**
     * Primitive, so an unset id is sent as 0.
     */
    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
