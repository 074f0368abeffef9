/*
 * 角色在某次世界中的主线事件；eventStatus 20 为已上架，10 为已下架。
 */
package com.dramevik.app.datamodel;

/**
 * Also carries eventType, avatarEventEntityId and avatarRoleId from EntityList. Its own fields are
 * primitives or strings stored unchecked by their setters.
 */
public class Entity_EventMyMain extends EntityList {
    /**
     * Separate from the inherited avatarEventEntityId, and nothing here derives one from the
     * other.
     */
    private long avatarEventId;
    private String eventName;
    /**
     * Setters accept any int, so a status other than 20 or 10 is kept as given and matches neither
     * listed state.
     */
    private int eventStatus;
    private long avatarWorldId;
    private String templateName;
    /**
     * Raw text stored as given. Nothing here fills it from templateName or avatarEventTemplateId.
     */
    private String templateContent;
    private long avatarPlaceId;
    private long avatarEventTemplateId;
    /**
     * Primitive long, so an event with no predecessor carries 0 rather than null. This differs
     * from the boxed preEventId in AvatarVisitEventChkResponse.
     */
    private long preEventId;
    /**
     * sex, weather and isProtector are unchecked int codes.
     */
    private int sex;
    private int weather;
    private int isProtector;

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(long preEventId) {
        this.preEventId = preEventId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public int getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(int isProtector) {
        this.isProtector = isProtector;
    }
}
