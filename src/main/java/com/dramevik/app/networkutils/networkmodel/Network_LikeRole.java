/*
 * 给角色点赞（POST）。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is likeRole.
 */
public class Network_LikeRole {
    /**
     * Boxed, so a null id leaves the parameter out.
     */
    private Long likedRoleId;

    public Long getLikedRoleId() {
        return likedRoleId;
    }

    public void setLikedRoleId(Long likedRoleId) {
        this.likedRoleId = likedRoleId;
    }
}
