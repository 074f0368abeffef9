/*
 * 新建主线事件（可按模板）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is addEvent; every field is boxed, so any left null is
 * dropped from the request.
 */
public class Network_AddEvent {
    /**
     * An empty string is still sent; only null is dropped.
     */
    private String eventName;
    /**
     * Leaving this null omits the template id entirely, rather than sending 0.
     */
    private Long avatarEventTemplateId;
    private Integer eventType;
    private Long avatarRoleId;
    private Long avatarWorldId;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
