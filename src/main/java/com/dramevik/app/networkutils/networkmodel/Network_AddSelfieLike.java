/*
 * 给自拍记录点赞（POST）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is addSelfieLike.
 */
public class Network_AddSelfieLike {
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
