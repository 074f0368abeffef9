/*
 * 次世界（详情页所需的 id 与名称，见 AvatarWorldBaseResponse）。
 */
package com.dramevik.app.datamodel;

/**
 * Adds a nullable top role id to the fields it inherits from AvatarWorldBaseResponse.
 */
public class Entity_Sub_World extends AvatarWorldBaseResponse {
    private Long topRoleId;

    public Long getTopRoleId() {
        return topRoleId;
    }

    public void setTopRoleId(Long topRoleId) {
        this.topRoleId = topRoleId;
    }
}
