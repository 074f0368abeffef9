/*
 * AI 世界中的一段剧情（子地图）。
 */
package com.dramevik.app.datamodel;

public class AiWorldMapSubGResponse {
}
