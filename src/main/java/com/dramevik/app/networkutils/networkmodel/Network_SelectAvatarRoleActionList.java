/*
 * 请求模型：分身的动作列表。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is selectAvatarRoleActionList.
 */
public class Network_SelectAvatarRoleActionList {
    private Long avatarRoleId;
    /**
     * Boxed, so leaving it null omits the filter instead of sending actionType=0.
     */
    private Integer actionType;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
