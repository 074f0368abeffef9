/*
 * 查询登录用户所在的直播间。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Has no fields; the user is identified only by the userId header, so a call before login carries
 * no identity.
 */
public class Network_FindMyLiveRoom {
}
