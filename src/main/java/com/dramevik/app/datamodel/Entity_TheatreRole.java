/*
 * 剧场中的角色与其座位：roleStatus 为 10 时开放座位，userId 为 0 是空位。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Describes one role in a theatre together with whoever currently holds its seat. It stores the
 * role's ids, name, text, uploader, status and images, then the seated user's id, nickname and
 * head image. Every member is a plain accessor, so whether the seat is open or taken has to be
 * read from roleStatus and userId by the caller.
 */
public class Entity_TheatreRole {
    /**
     * theatreRoleId and roleId are separate ids; this class never relates one to the other.
     */
    private long theatreRoleId;
    private long roleId;
    private String nickName;
    private String content;
    // 上传人
    private String modelUserName;
    /**
     * Primitive int, so a status that was never set reads as 0, not the open value 10.
     */
    private int roleStatus;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<Entity_Image> roleImagesList;
    // 占座的用户
    private long userId;
    /**
     * When userId is 0 the seat is empty, so these two then have no user to describe.
     */
    private String userNickName;
    private String userHeadImg;

    public long getTheatreRoleId() {
        return theatreRoleId;
    }

    public void setTheatreRoleId(long theatreRoleId) {
        this.theatreRoleId = theatreRoleId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModelUserName() {
        return modelUserName;
    }

    public void setModelUserName(String modelUserName) {
        this.modelUserName = modelUserName;
    }

    public int getRoleStatus() {
        return roleStatus;
    }

    public void setRoleStatus(int roleStatus) {
        this.roleStatus = roleStatus;
    }

    public List<Entity_Image> getRoleImagesList() {
        return roleImagesList;
    }

    public void setRoleImagesList(List<Entity_Image> roleImagesList) {
        this.roleImagesList = roleImagesList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
