/*
 * 推送事件：有人评论了你的视频动态。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

public class Vlog_Comment_Event {
    /**
     * Comment text exactly as passed to setMessage; null until set.
     */
    private String message;
    /**
     * Stored as given with no unit conversion; 0 until setTime is called.
     */
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
