/*
 * EventBus 事件：跳到 numberJump 所指的首页标签页，isShowPower 为 1 时显示电量。
 */
package com.dramevik.app.ui.activity.unity.im.thirdpush.event;

/**
 * Event object with two fields, a tab target kept as a string and a power-display flag stored as
 * an int; only setters are declared.
 */
public class IntentJumpEvent {
    private String numberJump;
    private int isShowPower;

    public void setNumberJump(String numberJump) {
        this.numberJump = numberJump;
    }

    public void setIsShowPower(int isShowPower) {
        this.isShowPower = isShowPower;
    }
}
