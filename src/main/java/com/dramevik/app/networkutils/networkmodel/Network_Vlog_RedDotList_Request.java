/*
 * 玩法助手：用户的提醒列表，分页。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Paged request for one user's reminder list, holding the page number, the page size and the user
 * id. All three are primitives, so leaving any unset gives 0. The user id here is a primitive
 * long, unlike the boxed ids in the other requests.
 */
public class Network_Vlog_RedDotList_Request {
    private int pageNum;
    private int pageSize;
    private long userId;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
