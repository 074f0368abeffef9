/*
 * 请求模型：被动事件的对话节点。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body that locates dialog nodes of a passive event. It carries the viewing avatar role,
 * the target event and a parent dialog id. All three are boxed Longs, so any of them can be left
 * null when its setter is never called.
 */
public class Network_SelectDialogPerViewEntityList {
    private Long avatarRoleId;
    private Long targetEventId;
    private Long parentDialogId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getTargetEventId() {
        return targetEventId;
    }

    public void setTargetEventId(Long targetEventId) {
        this.targetEventId = targetEventId;
    }

    public Long getParentDialogId() {
        return parentDialogId;
    }

    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
    }
}
