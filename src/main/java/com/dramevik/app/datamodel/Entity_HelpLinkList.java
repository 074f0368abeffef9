/*
 * 调优计划的帮助链接。
 */
package com.dramevik.app.datamodel;

/**
 * Holds one help link as a display name plus a URL string. The accessors store and return both
 * values without any validation.
 */
public class Entity_HelpLinkList {
    private String linkName;
    private String linkUrl;

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
