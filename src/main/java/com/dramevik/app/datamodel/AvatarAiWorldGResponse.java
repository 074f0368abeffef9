/*
 * AI 世界分组。
 */
package com.dramevik.app.datamodel;

/**
 * The primitive id reads 0 until set and the name stays null until set. Setters store values
 * without checks.
 */
public class AvatarAiWorldGResponse {
    private long aiWorldGId;
    private String name;

    public long getAiWorldGId() {
        return aiWorldGId;
    }

    public void setAiWorldGId(long aiWorldGId) {
        this.aiWorldGId = aiWorldGId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
