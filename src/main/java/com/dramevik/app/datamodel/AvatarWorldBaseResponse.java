/*
 * 分身所在的子世界。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean with a primitive world id, which reads 0 until set, and a name that stays null
 * until set. Setters do no checks.
 */
public class AvatarWorldBaseResponse {
    private long avatarWorldId;
    private String worldName;

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
}
