/*
 * 按 id 取帖子。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * endpointOf strips both affixes, so the endpoint is "questionId".
 */
public class Network_QuestionId_Request {
    /**
     * Primitive, so an unset id is sent as 0.
     */
    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
