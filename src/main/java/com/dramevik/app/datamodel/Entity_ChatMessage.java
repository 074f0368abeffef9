/*
 * 会话中的一条自定义消息：发送者、类型（决定由哪个控制器绘制）与消息数据。
 */
package com.dramevik.app.datamodel;

import com.dramevik.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;

/**
 * Mutable bean. type is a String, so matching it to a renderer needs equals rather than ==.
 */
public class Entity_ChatMessage {
    private long fromUserId;
    private String type;
    /**
     * Always typed as CustomHelloMessage, and nothing checks it against the type string. It is
     * null until set.
     */
    private CustomHelloMessage data;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CustomHelloMessage getData() {
        return data;
    }

    public void setData(CustomHelloMessage data) {
        this.data = data;
    }
}
