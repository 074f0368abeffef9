/*
 * 关于我：与我有关的动态分页（GET），分页参数同 Network_SelectFindDataList。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Adds no fields; it reuses the parent's page number and page size for the about-me feed.
 */
public class Network_SelectFindDataAboutMeList extends Network_SelectFindDataList {
}
