/*
 * 替身：腾讯推送中通知的动作（被点击、被清除）。
 */
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(1),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
