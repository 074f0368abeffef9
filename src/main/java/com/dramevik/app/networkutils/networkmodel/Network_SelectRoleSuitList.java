/*
 * 请求模型：分身的套装列表。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body for one avatar role's suit list together with a suit type. Both fields are boxed,
 * so either stays null when its setter is never called.
 */
public class Network_SelectRoleSuitList {
    private Long avatarRoleId;
    private Integer suitType;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }
}
