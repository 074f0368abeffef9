/*
 * 请求模型：用户的资产。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body naming the user whose assets are wanted; the boxed id may be null.
 */
public class Network_selectCapitalByUserId_Request {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
