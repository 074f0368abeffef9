/*
 * 事件对话列表的一行（查询对话编辑列表的返回，带入对话编辑页）；成员见 Entity_EventDialogEntityList。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * The only addition to the inherited row fields. It is null until set, and the getter returns the
 * stored list itself.
 */
public class Entity_DialogEntityList extends Entity_EventDialogEntityList {
    private List<DialogListBean> dialogList;

    public List<DialogListBean> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<DialogListBean> dialogList) {
        this.dialogList = dialogList;
    }
}
