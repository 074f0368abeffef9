/*
 * 关于我：与我有关的动态分页（GET）。
 */
package com.dramevik.app.networkutils.networkmodel;

public class Network_SelectFindDataAboutMeList {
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
