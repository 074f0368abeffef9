/*
 * 保存角色在次世界中的背景故事。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is modifyBackstory.
 */
public class Network_ModifyBackstory {
    /**
     * Null is dropped, while an empty string is still sent, so only the latter reaches the server
     * as a value.
     */
    private String backstory;
    private Long avatarRoleId;
    private Long avatarWorldId;

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
