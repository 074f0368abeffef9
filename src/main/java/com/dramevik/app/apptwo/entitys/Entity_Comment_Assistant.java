/*
 * 玩法助手的一条提醒（关注、事件、评论等），isRead 为 1 表示已读。
 */
package com.dramevik.app.apptwo.entitys;

/**
 * Plain mutable holder: each getter and setter passes its value straight through with no checks,
 * so any int or long, negatives included, is accepted as is. Primitive fields start at 0 on a new
 * object, so a record that never set them reads 0.
 */
public class Entity_Comment_Assistant {
    /**
     * This class does not enforce uniqueness of this id, so two instances can carry the same
     * value.
     */
    private long tnpsPushRecordId;
    private int type;
    private int messageType;
    private long userId;
    private int eventType;
    private long avatarRoleId;
    private String cover;
    private String avatarRoleName;
    /**
     * Boxed Long, unlike the other ids, so it can be null. Unboxing it into a long without a null
     * check throws NullPointerException.
     */
    private Long avatarWorldId;
    private String roleHeadUrl;
    /**
     * questionId and questionCommentId are primitive, so a reminder with no question or comment
     * carries 0 rather than null.
     */
    private long questionId;
    private long questionCommentId;
    /**
     * setIsRead stores whatever int it is given, and nothing here limits the value to 0 and 1.
     */
    private int isRead;

    public long getTnpsPushRecordId() {
        return tnpsPushRecordId;
    }

    public void setTnpsPushRecordId(long tnpsPushRecordId) {
        this.tnpsPushRecordId = tnpsPushRecordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAvatarRoleName() {
        return avatarRoleName;
    }

    public void setAvatarRoleName(String avatarRoleName) {
        this.avatarRoleName = avatarRoleName;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
