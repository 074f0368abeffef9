/*
 * 推送事件：收到一条消息，notification 是它的 messageType。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

public class SystemMessage {
    /**
     * Reads as 0 when the setter was never called, because int fields default to zero.
     */
    private int notification;

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }
}
