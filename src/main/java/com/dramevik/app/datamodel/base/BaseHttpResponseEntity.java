/*
 * 不关心内容的应答类型。
 */
package com.dramevik.app.datamodel.base;

/**
 * Declares no fields or methods of its own, so an instance carries no data beyond its type.
 */
public class BaseHttpResponseEntity {
}
