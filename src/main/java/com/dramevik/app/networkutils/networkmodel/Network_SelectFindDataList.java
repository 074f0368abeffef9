/*
 * 发现：动态分页（GET）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Paging request for the discovery feed, which subclasses reuse unchanged. Both fields are
 * primitive ints, so an unset page number or size is 0 rather than null.
 */
public class Network_SelectFindDataList {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
