/*
 * 用户在 AI 世界中的游玩信息。
 */
package com.dramevik.app.datamodel;

public class AiWorldUserPlayInfo {
}
