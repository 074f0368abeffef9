/*
 * 把主线事件转移到另一个次世界。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body that moves one main-line event to another secondary world. It names the avatar
 * role, the event to move and the destination world id. All three are boxed Longs and remain null
 * until their setters run.
 */
public class Network_TransferEvent {
    private Long avatarRoleId;
    private Long avatarEventId;
    private Long transferWorldId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public Long getTransferWorldId() {
        return transferWorldId;
    }

    public void setTransferWorldId(Long transferWorldId) {
        this.transferWorldId = transferWorldId;
    }
}
