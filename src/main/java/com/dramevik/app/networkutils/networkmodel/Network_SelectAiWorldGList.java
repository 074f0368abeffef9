/*
 * 请求模型：AI 世界分组。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is selectAiWorldGList.
 */
public class Network_SelectAiWorldGList {
    /**
     * Both paging fields are boxed, so either can be left null and is then omitted from the query.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
