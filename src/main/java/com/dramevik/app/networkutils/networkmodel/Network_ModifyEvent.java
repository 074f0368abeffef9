/*
 * 修改主线事件：下架（eventStatus）或删除（isDelete）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Every field is boxed, so a request carries only what was set: for example avatarEventId=5 with
 * isDelete=1 sends just those two parameters, and all other event settings are left out rather
 * than sent as 0.
 */
public class Network_ModifyEvent {
    /**
     * Set this for deletion and leave eventStatus null, or the other way round for taking the
     * event down, so that only one change travels with the id.
     */
    private Integer isDelete;
    /**
     * Names the event being changed; when it is null the request carries no target id.
     */
    private Long avatarEventId;
    private Long avatarEventTemplateId;
    private String eventName;
    private Integer eventType;
    private Long avatarRoleId;
    /**
     * Boxed like the rest, so a null here omits the link to a previous event instead of sending 0.
     */
    private Long preEventId;
    private Integer eventStatus;
    private Long avatarPlaceId;
    private Integer sex;
    private Integer weather;
    private Integer isProtector;

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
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

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Integer eventStatus) {
        this.eventStatus = eventStatus;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
    }
}
