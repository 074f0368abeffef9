/*
 * 专题。
 */
package com.dramevik.app.datamodel;

/**
 * Carries only a subject id, a primitive long that reads 0 until set.
 */
public class Entity_Subject {
    private long subjectId;

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
