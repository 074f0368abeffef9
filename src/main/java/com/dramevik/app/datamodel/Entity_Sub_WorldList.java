/*
 * 角色所在的次世界（事件世界列表的一项）；id 与名称见 AvatarWorldBaseResponse。
 */
package com.dramevik.app.datamodel;

/**
 * Extends AvatarWorldBaseResponse with three text fields: a description, a backstory and a cover
 * string.
 */
public class Entity_Sub_WorldList extends AvatarWorldBaseResponse {
    private String description;
    private String backstory;
    /**
     * Stored as a String with no check on its form, and null until set.
     */
    private String cover;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
