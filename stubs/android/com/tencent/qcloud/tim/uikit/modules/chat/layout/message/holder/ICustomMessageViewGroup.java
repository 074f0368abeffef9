/*
 * 替身：腾讯 IM TUIKit 的 ICustomMessageViewGroup（com.tencent.qcloud.tim.uikit），自定义消息的容器，
 * 只含被调用的成员：把自定义消息的视图放进一条消息里。
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
