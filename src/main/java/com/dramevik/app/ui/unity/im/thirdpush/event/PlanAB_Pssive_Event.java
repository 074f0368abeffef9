/*
 * 推送事件：被动提醒（useScene 160）。
 */
package com.dramevik.app.ui.unity.im.thirdpush.event;

public class PlanAB_Pssive_Event {
    /**
     * Scene code for the reminder; it reads as 0 until setSilenceuseScene is called, since int
     * fields start at zero.
     */
    private int silenceuseScene;

    public int getSilenceuseScene() {
        return silenceuseScene;
    }

    public void setSilenceuseScene(int silenceuseScene) {
        this.silenceuseScene = silenceuseScene;
    }
}
