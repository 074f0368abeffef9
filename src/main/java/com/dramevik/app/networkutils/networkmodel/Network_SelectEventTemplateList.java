/*
 * 次世界可用的主线事件模板。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body naming one secondary world by id, to fetch the main-line event templates available
 * there; the boxed id is null until set.
 */
public class Network_SelectEventTemplateList {
    private Long avatarWorldId;

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
