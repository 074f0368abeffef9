/*
 * 直播间中的一位玩家：座位（直播间用户 id）、顺序与用户。
 */
package com.dramevik.app.datamodel;

/**
 * Mutable bean for one seat. orderNum is stored as given, so sorting players or catching duplicate
 * order numbers is left to callers.
 */
public class AvatarLiveRoomPlayerResponse {
    /**
     * A separate id from userId, and the two are never derived from each other here.
     */
    private long avatarLiveRoomUserId;
    private int orderNum;
    private long userId;
    private String nickName;

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
