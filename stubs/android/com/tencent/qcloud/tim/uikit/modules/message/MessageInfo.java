/*
 * 替身：腾讯 IM TUIKit 的 MessageInfo（com.tencent.qcloud.tim.uikit），一条消息的信息，
 * 只含替身聊天页用到的成员：是否为自己发出的消息。
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    private boolean self;

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
