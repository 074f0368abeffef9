/*
 * 动态的编辑状态（0 结束编辑）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is editingVideo.
 */
public class Network_EditingVideo {
    private long questionId;
    /**
     * A primitive int, so a request that never sets it sends 0, which is the end-editing value.
     */
    private int editStatus;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }
}
