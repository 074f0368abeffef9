/*
 * 登录（替身）：按用户 id 取用户。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * endpointOf strips the prefix and the suffix, so the endpoint is "login".
 */
public class Network_Login_Request {
    /**
     * Sent as a parameter, separately from any userId header.
     */
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
