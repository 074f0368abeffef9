/*
 * 视频动态（帖子）。
 */
package com.dramevik.app.datamodel;

/**
 * Carries only the post's question id, a primitive long that reads 0 until set.
 */
public class Entity_Vlog {
    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
