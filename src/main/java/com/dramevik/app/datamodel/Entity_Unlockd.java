/*
 * 低电量弹窗选项所带的道具。
 */
package com.dramevik.app.datamodel;

/**
 * Declares no fields or methods of its own, so an instance carries no data beyond its type.
 */
public class Entity_Unlockd {
}
