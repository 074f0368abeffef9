/*
 * 次世界（详情页所需的 id 与名称）。
 */
package com.dramevik.app.datamodel;

public class Entity_Sub_World {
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
