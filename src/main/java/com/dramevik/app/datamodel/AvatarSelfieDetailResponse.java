/*
 * 自拍记录详情：selfieType 为 1 时图片取动态的截图。
 */
package com.dramevik.app.datamodel;

/**
 * selfieType is a raw int stored without checks, and the choice between selfieUrl and the feed
 * screenshot is left to callers. selfieUrl is null until set.
 */
public class AvatarSelfieDetailResponse {
    private int selfieType;
    private String selfieUrl;

    public int getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(int selfieType) {
        this.selfieType = selfieType;
    }

    public String getSelfieUrl() {
        return selfieUrl;
    }

    public void setSelfieUrl(String selfieUrl) {
        this.selfieUrl = selfieUrl;
    }
}
