/*
 * 主线事件模板。
 */
package com.dramevik.app.datamodel;

/**
 * Pairs an event template's numeric id with its display name through plain accessors that store
 * and return values unchanged.
 */
public class Entity_EventTemplate {
    /**
     * Primitive long, so an id that was never set reads back as 0.
     */
    private long avatarEventTemplateId;
    private String templateName;

    public long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
