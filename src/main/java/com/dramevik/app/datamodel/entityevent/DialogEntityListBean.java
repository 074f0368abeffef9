/*
 * 分支选项（及其下的对话）：newlyAdded 为轮播末尾的空白新增项，optionOnFocus 为居中的选项。
 */
package com.dramevik.app.datamodel.entityevent;

import java.util.List;

/**
 * Mutable bean with no logic: each getter returns the stored field and each setter overwrites it,
 * so nothing here checks ids, sort values or flag values.
 */
public class DialogEntityListBean {
    private String dialogContent;
    private long avatarEventDialogEntityId;
    private int actionType;
    /**
     * Children have this same type, so one entry can hold nested dialog entries and the whole
     * structure can be walked recursively; the field starts as null rather than an empty list, so
     * callers have to null-check it before iterating.
     */
    private List<DialogEntityListBean> dialogEntityList;
    private long dialogId;
    private int dialogSort;
    private int feelValue;
    private int dialogType;
    /**
     * This is the only flag kept as a boxed Integer, so it can be null when unset, while the int
     * flags below default to 0.
     */
    private Integer isBranch;
    private int isExup;
    private int isModify;
    private int isTemp;
    private String name;
    /**
     * Because this is a primitive long, an entry whose parent was never set reads as 0 rather than
     * null.
     */
    private long parentDialogEntityId;
    private String roleHeadUrl;
    /**
     * Each instance keeps its own flag, and nothing in this class clears the flag on sibling
     * entries in dialogEntityList.
     */
    private boolean optionOnFocus;
    private boolean newlyAdded;

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean's children.
     */
    public List<DialogEntityListBean> getDialogEntityList() {
        return dialogEntityList;
    }

    /**
     * Stores the caller's reference, so later edits to that list show through this bean.
     */
    public void setDialogEntityList(List<DialogEntityListBean> dialogEntityList) {
        this.dialogEntityList = dialogEntityList;
    }

    public long getDialogId() {
        return dialogId;
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public int getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(int dialogSort) {
        this.dialogSort = dialogSort;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * May return null; comparing it to an int, as in getIsBranch() == 1, unboxes it and throws
     * NullPointerException when the value was never set.
     */
    public Integer getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public int getIsExup() {
        return isExup;
    }

    public void setIsExup(int isExup) {
        this.isExup = isExup;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public boolean isOptionOnFocus() {
        return optionOnFocus;
    }

    public void setOptionOnFocus(boolean optionOnFocus) {
        this.optionOnFocus = optionOnFocus;
    }

    public boolean isNewlyAdded() {
        return newlyAdded;
    }

    public void setNewlyAdded(boolean newlyAdded) {
        this.newlyAdded = newlyAdded;
    }
}
