/*
 * 自拍记录详情（GET）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findSelfieDetail.
 */
public class Network_FindSelfieDetail {
    /**
     * Primitive, so an unset id is sent as 0.
     */
    private long avatarSelfieId;

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
