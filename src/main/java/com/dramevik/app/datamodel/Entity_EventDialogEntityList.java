/*
 * 事件对话编辑列表的一行：dialogType 0 旁白选项（isBranch 1 为分支），1 对话，2 旁白，其他为标题行。
 */
package com.dramevik.app.datamodel;

import com.dramevik.app.datamodel.entityevent.DialogEntityListBean;

import java.util.List;

/**
 * Setters store values unchecked, so an unlisted code such as dialogType 5 is kept as is. By the
 * listing above, that row is read as a title row.
 */
public class Entity_EventDialogEntityList {
    private int dialogType;
    /**
     * Boxed Integer that can be null. Comparing it with == 1 unboxes it and throws
     * NullPointerException on null.
     */
    private Integer isBranch;
    /**
     * roleHeadUrl and voiceUrl are null until set.
     */
    private String roleHeadUrl;
    private String dialogContent;
    private String voiceUrl;
    /**
     * An unchecked int code.
     */
    private int actionType;
    /**
     * Null until set and may stay null on rows that are not branch options. Callers should check
     * before iterating.
     */
    private List<DialogEntityListBean> dialogEntityList;//分支选项

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public Integer getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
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

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public List<DialogEntityListBean> getDialogEntityList() {
        return dialogEntityList;
    }

    public void setDialogEntityList(List<DialogEntityListBean> dialogEntityList) {
        this.dialogEntityList = dialogEntityList;
    }
}
