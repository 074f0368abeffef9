/*
 * 主线事件的对话列表（编辑用）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body naming one main-line event by id to fetch that event's dialog list for editing; the
 * boxed id is null until set.
 */
public class Network_SelectDialogEditList {
    private Long avatarEventId;

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
