/*
 * 要去的小屋（好友的家）。
 */
package com.dramevik.app.datamodel;

public class Entity_To_AvatarHouse {
}
