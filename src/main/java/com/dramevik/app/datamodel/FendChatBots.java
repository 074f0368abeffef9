/*
 * 使用电池接口的应答类型。
 */
package com.dramevik.app.datamodel;

/**
 * Declares no fields or methods of its own, so an instance carries no data beyond its type.
 */
public class FendChatBots {
}
