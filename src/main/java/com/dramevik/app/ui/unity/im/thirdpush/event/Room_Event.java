/*
 * 推送事件：展示了一条通知，带它的 serviceId 与 useScene。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

public class Room_Event {
    /**
     * Null until setServiceId is called; the getter returns it unchanged.
     */
    private String serviceId;
    /**
     * Starts at 0, so a receiver cannot tell an unset scene from scene 0.
     */
    private int useScene;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getUseScene() {
        return useScene;
    }

    public void setUseScene(int useScene) {
        this.useScene = useScene;
    }
}
