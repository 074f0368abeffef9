/*
 * 替身：腾讯 IM TUIKit 的 MessageLayout（com.tencent.qcloud.tim.uikit），只含被引用的长按监听类型；
 * 替身聊天页不做长按菜单。
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

public class MessageLayout {

    public interface OnItemLongClickListener {
    }
}
