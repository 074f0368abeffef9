/*
 * 动态（发现 / 关注 / 关于我）中的一条：dataType 1 事件、2 短视频、3 角色、4 世界、5/6/7 自拍记录。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean for one feed item. Which id fields carry meaning depends on dataType, and nothing
 * here checks that the matching id was filled in.
 */
public class AvatarFindDataResponse {
    private long avatarFindDataId;
    private int dataType;
    /**
     * A raw int flag, stored by its setter without any check.
     */
    private int vcIsDelete;
    /**
     * The event, role and world ids are boxed Long, so an item not tied to one of them can hold
     * null. Unboxing without a check throws NullPointerException.
     */
    private Long avatarEventId;
    private Long avatarRoleId;
    private Long avatarWorldId;
    /**
     * The video and selfie ids are primitive long, so when absent they read 0 instead of null.
     */
    private long avatarAiChatVideoId;
    private long avatarSelfieId;
    /**
     * Boxed Integer that can be null, unlike likeNum. Comparing it with == against an int unboxes
     * it and throws on null.
     */
    private Integer isLike;
    /**
     * Stored as given. No code here keeps it in step with isLike or stops it from going below
     * zero.
     */
    private int likeNum;
    private int isFind;
    private String background;
    private String eventName;
    private String worldName;
    /**
     * Per the selfie detail's own comment, this image is used when its selfieType is 1.
     */
    private String screenshotUrl;

    public long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getVcIsDelete() {
        return vcIsDelete;
    }

    public void setVcIsDelete(int vcIsDelete) {
        this.vcIsDelete = vcIsDelete;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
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

    public long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsFind() {
        return isFind;
    }

    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }
}
