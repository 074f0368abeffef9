/*
 * 给短视频点赞（POST）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Passed to RequestManager, this class maps to the endpoint addAiChatVideoLike.
 */
public class Network_AddAiChatVideoLike {
    /**
     * A primitive long, so an unset id is sent as 0 rather than left out.
     */
    private long avatarAiChatVideoId;

    public long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }
}
