/*
 * 短视频详情（GET）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is findAiChatVideoDetail.
 */
public class Network_FindAiChatVideoDetail {
    /**
     * Primitive, so an unset id is sent as 0.
     */
    private long avatarAiChatVideoId;

    public long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
