/*
 * 首页的 AI 世界（托管玩法）列表。
 */
package com.dramevik.app.networkutils.networkmodel;

public class Network_SelectHomeAiWorldList {
}
