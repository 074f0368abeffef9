/*
 * 事件对话中的一句台词。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean for one line of dialogue, tied to its event through avatarEventEntityId. Setters
 * store values without checks.
 */
public class DialogListBean {
    /**
     * A plain int with no range check, so negative values pass through.
     */
    private int feelValue;
    private String name;
    private String dialogContent;
    /**
     * voiceUrl and standUrl are null until set, and no URL format is checked.
     */
    private String voiceUrl;
    /**
     * dialogType and sex are unchecked int codes.
     */
    private int dialogType;
    private int sex;
    private String standUrl;
    /**
     * Boxed Integer that can be null. Comparing it with == to an int unboxes it and throws
     * NullPointerException on null.
     */
    private Integer isExup;
    /**
     * Primitive, so it reads 0 when unset. The avatarEventDialogEntityId below is a boxed Long and
     * can be null.
     */
    private long avatarEventEntityId;
    private Long avatarEventDialogEntityId;

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public Integer getIsExup() {
        return isExup;
    }

    public void setIsExup(Integer isExup) {
        this.isExup = isExup;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }
}
