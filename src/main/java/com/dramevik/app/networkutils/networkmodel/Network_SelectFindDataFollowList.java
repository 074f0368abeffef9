/*
 * 关注：所关注用户的动态分页（GET），分页参数同 Network_SelectFindDataList。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Adds no fields; it reuses the parent's page number and size for the feed of followed users.
 */
public class Network_SelectFindDataFollowList extends Network_SelectFindDataList {
}
