/*
 * 动态记录（只作构造参数）。
 */
package com.dramevik.app.datamodel;

/**
 * Declares no fields or methods of its own, so an instance carries no data beyond its type.
 */
public class Entity_FindPiaRecord {
}
