/*
 * 分身当前的头像与立绘地址。
 */
package com.dramevik.app.datamodel;

/**
 * Holds two image URLs for an avatar, one for the head and one for the standing figure. Both are
 * plain strings behind get/set accessors.
 */
public class Entity_RoleStandUrl {
    private String headUrl;
    private String standUrl;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }
}
