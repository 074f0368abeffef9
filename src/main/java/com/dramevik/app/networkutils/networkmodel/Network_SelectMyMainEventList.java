/*
 * 角色在某次世界的主线事件，分页。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Paged request for one avatar role's main-line events in one secondary world. Unlike the
 * discovery paging request, the page number and size here are boxed Integers. Like both ids, they
 * stay null rather than 0 until a setter is called.
 */
public class Network_SelectMyMainEventList {
    private Integer pageNum;
    private Integer pageSize;
    private Long avatarRoleId;
    private Long avatarWorldId;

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

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
