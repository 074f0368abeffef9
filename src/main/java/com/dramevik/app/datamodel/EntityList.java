/*
 * 事件（对话、主线等）的通用条目。
 */
package com.dramevik.app.datamodel;

/**
 * Base bean holding the event type, event entity id and role id that subclasses such as
 * Entity_EventMyMain share. All three are primitives that read 0 until set and are stored
 * unchecked.
 */
public class EntityList {
    private int eventType;
    private long avatarEventEntityId;
    private long avatarRoleId;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
