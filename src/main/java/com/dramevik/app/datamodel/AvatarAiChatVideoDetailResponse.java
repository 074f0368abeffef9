/*
 * AI 对话短视频详情。
 */
package com.dramevik.app.datamodel;

public class AvatarAiChatVideoDetailResponse {
}
