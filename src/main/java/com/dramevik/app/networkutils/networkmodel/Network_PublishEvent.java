/*
 * 上架主线事件。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is publishEvent.
 */
public class Network_PublishEvent {
    /**
     * Boxed, so a null id leaves the parameter out.
     */
    private Long avatarEventId;

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
