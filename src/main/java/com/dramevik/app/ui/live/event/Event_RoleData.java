/*
 * 事件：分身的 AI 人设已保存。
 */
package com.dramevik.app.ui.live.event;

/**
 * Event object carrying one int, the preserve constellation type, which reads 0 when never set.
 */
public class Event_RoleData {
    private int preserveConstellationType;

    public int getPreserveConstellationType() {
        return preserveConstellationType;
    }

    public void setPreserveConstellationType(int preserveConstellationType) {
        this.preserveConstellationType = preserveConstellationType;
    }
}
