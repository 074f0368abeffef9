/*
 * 登录用户的会话：会话名、自定义消息与剧场角色（替身聊天页用）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Has no fields, so a GET carries no query and a POST sends {}; the caller is identified only by
 * the userId header.
 */
public class Network_FindChatConversation {
}
