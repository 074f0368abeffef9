/*
 * 次世界（详情页所需的 id 与名称）。
 */
package com.dramevik.app.datamodel;

public class Entity_Sub_World {
    private long avatarWorldId;
    private String worldName;
    private Long topRoleId;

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
    public Long getTopRoleId() {
        return topRoleId;
    }

    public void setTopRoleId(Long topRoleId) {
        this.topRoleId = topRoleId;
    }

}
