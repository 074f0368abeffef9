/*
 * 要查看的分身主宅。
 */
package com.dramevik.app.datamodel;

/**
 * Names an avatar's home to open. It holds the avatar role id, a primitive long that reads 0 until
 * set, plus a display name string.
 */
public class Entity_To_AvatarHouse {
    private long avatarRoleId;
    private String name;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
