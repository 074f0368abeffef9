/*
 * 事件：房间背景已更换。
 */
package com.dramevik.app.ui.modelling.event;

/**
 * Carries the new room background URL. It holds whatever the sender set, and is null until
 * setBackgroundUrl is called.
 */
public class Event_Update_Room_Background {
    private String backgroundUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
