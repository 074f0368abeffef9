/*
 * 打开挂机分享邀请：未设置的 id 不发送。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is inviteOnHookShare; a null field is dropped from the query
 * or body.
 */
public class Network_InviteOnHookShare {
    private Long avatarAiWorldOnHookId;
    private Long avatarAiWorldId;
    private Long avatarAiWorldMapSubId;
    private Long avatarRoleId;

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    /**
     * The setters take a primitive long and box it, so once a field is set it cannot be cleared
     * back to null; a field stays unsent only if its setter is never called.
     */
    public void setAvatarAiWorldOnHookId(long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
