/*
 * 分身角色（VC）的主页数据。
 */
package com.dramevik.app.datamodel;

public class Entity_AvatarHouse {
}
