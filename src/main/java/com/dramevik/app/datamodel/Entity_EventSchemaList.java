/*
 * 事件的概要：名称、详情、地点（对话编辑页标题行显示场地名称）。
 */
package com.dramevik.app.datamodel;

/**
 * Holds an event's name and detail together with the place where it happens and an optional role
 * id. Every member is a plain get/set pair with no checks, so each value reads back exactly as it
 * was last set.
 */
public class Entity_EventSchemaList {
    private String eventName;
    private String eventDetail;
    /**
     * Primitive long, so a place id that was never set reads as 0 rather than null, unlike
     * avatarRoleId below.
     */
    private long avatarPlaceId;
    private String placeName;
    /**
     * Kept as a String exactly as given; nothing here checks its form.
     */
    private String placeBackground;
    /**
     * Boxed Long, so it stays null until set, and a caller that unboxes it to a long must handle
     * null first.
     */
    private Long avatarRoleId;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
    public String getPlaceBackground() {
        return placeBackground;
    }

    public void setPlaceBackground(String placeBackground) {
        this.placeBackground = placeBackground;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

}
