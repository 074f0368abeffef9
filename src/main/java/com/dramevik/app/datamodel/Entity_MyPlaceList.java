/*
 * 我的地点列表中的一项。
 */
package com.dramevik.app.datamodel;

/**
 * Declares no fields or methods of its own, so an instance carries no data beyond its type.
 */
public class Entity_MyPlaceList {
}
