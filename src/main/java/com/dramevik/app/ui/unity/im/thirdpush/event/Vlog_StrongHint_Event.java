/*
 * 推送事件：收到视频动态的强提示（合拍等）。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

/**
 * Same message and time pair as the comment and like events, plus messageType so receivers can
 * branch on the kind of hint.
 */
public class Vlog_StrongHint_Event {
    private String message;
    /**
     * Defaults to 0 when setMessageType is never called.
     */
    private int messageType;
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
