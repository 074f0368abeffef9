/*
 * 替身：腾讯 IM TUIKit 的 MessageInfo（com.tencent.qcloud.tim.uikit），一条消息的信息；
 * 自定义消息的控制器只把它当参数类型，替身聊天页不读它的成员。
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
}
