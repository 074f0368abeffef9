/*
 * 把直播间的房主转给一位玩家。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body that hands a live room's ownership to one player. It holds the room id, the
 * room-user id of that player and an order number. Every field is a primitive, so any field left
 * unset defaults to 0 instead of null.
 */
public class Network_TransferLiveRoomOwner {
    private long avatarLiveRoomId;
    private long avatarLiveRoomUserId;
    private int orderNum;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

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
}
