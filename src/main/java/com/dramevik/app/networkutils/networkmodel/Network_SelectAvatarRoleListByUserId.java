/*
 * 请求模型：登录用户的分身列表。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Field-less request type; sending it asks for the logged-in user's avatar role list.
 */
public class Network_SelectAvatarRoleListByUserId {
}
