/*
 * 用户的分身角色（VC）。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean whose setters store each value as given, with no validation.
 */
public class Entity_AddRole {
    private long avatarRoleId;
    private String name;
    /**
     * headUrl and rolePosterUrl are null until set, and no URL format is checked.
     */
    private String headUrl;
    /**
     * sex and sceneType are unchecked int codes.
     */
    private int sex;
    private String rolePosterUrl;
    /**
     * roleAvatarData, actionList and transcribeJson are raw strings. Callers must parse any
     * structure they carry, because malformed content is neither parsed nor detected here.
     */
    private String roleAvatarData;
    private String actionList;
    /**
     * A String rather than a numeric code, so comparisons must use equals, not ==.
     */
    private String businessType;
    /**
     * actionId and emojiId are boxed Long, so either can be null and unboxing without a check
     * throws NullPointerException. avatarRoleId, by contrast, reads 0 when unset.
     */
    private Long actionId;
    private Long emojiId;
    private int sceneType;
    private String transcribeJson;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRolePosterUrl() {
        return rolePosterUrl;
    }

    public void setRolePosterUrl(String rolePosterUrl) {
        this.rolePosterUrl = rolePosterUrl;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public Long getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(Long emojiId) {
        this.emojiId = emojiId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getTranscribeJson() {
        return transcribeJson;
    }

    public void setTranscribeJson(String transcribeJson) {
        this.transcribeJson = transcribeJson;
    }
}
