/*
 * 分身角色（VC）的主页数据。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Mutable bean for one role's home page, and every setter stores its value unchecked. List and
 * Member getters return the stored objects themselves, so changes made through them show up here.
 */
public class Entity_AvatarHouse {
    /**
     * Primitive, so it reads 0 until set, unlike Member's boxed avatarRoleId.
     */
    private long avatarRoleId;
    private String name;
    /**
     * Stored as an opaque string and not parsed here.
     */
    private String chatStyleNew;
    private String backgroundUrl;
    /**
     * Nothing here keeps apValue within 0 to maxAp. For example, apValue 12 with maxAp 10 is
     * stored as is.
     */
    private int apValue;
    private int maxAp;
    private String headUrl;
    /**
     * A plain int with no check against negative values.
     */
    private int vipRemainDays;
    /**
     * Separate from headUrl, and either one can be null independently of the other.
     */
    private String ornamentHeadUrl;
    private String standUrl;
    /**
     * A separate field from passiveEventList, so the two can disagree. Nothing recomputes one from
     * the other.
     */
    private int unreadEventNum;
    private int unreadMessageNum;
    /**
     * The gift, popular and like counters each have an Incr companion stored independently. For
     * example, giftValue 100 with giftValueIncr 5 is kept as given; no code here adds one to the
     * other or checks the increment against the total.
     */
    private long giftValue;
    private long giftValueIncr;
    private long popularValue;
    private long popularValueIncr;
    /**
     * A single long with no increment partner.
     */
    private long roleWorldHotValue;
    private long likeNum;
    private long likeNumIncr;
    /**
     * A separate field from Entity_Account's power, and nothing here keeps the two in step.
     */
    private long power;
    /**
     * fans, protector and friend are three separate Member objects, each null until set. Callers
     * need a null check before reading num or headUrl.
     */
    private Member fans;
    private Member protector;
    private Member friend;
    /**
     * Plain strings. The list is null until set, and its order is whatever the setter was given.
     */
    private List<String> passiveDialogList;
    /** 未读的被动事件（unreadEventNum 是它们的数目） */
    private List<Entity_PassvieEventList> passiveEventList;
    /**
     * Null until set. Each entry carries a primitive world id and a name.
     */
    private List<AvatarWorldBaseResponse> worldBaseList;

    /** 粉丝、守护者、好友：人数、新增人数、头像与角色 id */
    public static class Member {
        /**
         * num and incrNum are independent longs, and incrNum is not derived from num. An increment
         * larger than the total is stored as given.
         */
        private long num;
        private long incrNum;
        private String headUrl;
        /**
         * Boxed Long, so a Member with no role can hold null. Unboxing it unchecked throws
         * NullPointerException.
         */
        private Long avatarRoleId;

        public long getNum() {
            return num;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public long getIncrNum() {
            return incrNum;
        }

        public void setIncrNum(long incrNum) {
            this.incrNum = incrNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public Long getAvatarRoleId() {
            return avatarRoleId;
        }

        public void setAvatarRoleId(Long avatarRoleId) {
            this.avatarRoleId = avatarRoleId;
        }
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public int getMaxAp() {
        return maxAp;
    }

    public void setMaxAp(int maxAp) {
        this.maxAp = maxAp;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public int getUnreadEventNum() {
        return unreadEventNum;
    }

    public void setUnreadEventNum(int unreadEventNum) {
        this.unreadEventNum = unreadEventNum;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public long getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(long giftValue) {
        this.giftValue = giftValue;
    }

    public long getGiftValueIncr() {
        return giftValueIncr;
    }

    public void setGiftValueIncr(long giftValueIncr) {
        this.giftValueIncr = giftValueIncr;
    }

    public long getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(long popularValue) {
        this.popularValue = popularValue;
    }

    public long getPopularValueIncr() {
        return popularValueIncr;
    }

    public void setPopularValueIncr(long popularValueIncr) {
        this.popularValueIncr = popularValueIncr;
    }

    public long getRoleWorldHotValue() {
        return roleWorldHotValue;
    }

    public void setRoleWorldHotValue(long roleWorldHotValue) {
        this.roleWorldHotValue = roleWorldHotValue;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getLikeNumIncr() {
        return likeNumIncr;
    }

    public void setLikeNumIncr(long likeNumIncr) {
        this.likeNumIncr = likeNumIncr;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public Member getFans() {
        return fans;
    }

    public void setFans(Member fans) {
        this.fans = fans;
    }

    public Member getProtector() {
        return protector;
    }

    public void setProtector(Member protector) {
        this.protector = protector;
    }

    public Member getFriend() {
        return friend;
    }

    public void setFriend(Member friend) {
        this.friend = friend;
    }

    public List<String> getPassiveDialogList() {
        return passiveDialogList;
    }

    public void setPassiveDialogList(List<String> passiveDialogList) {
        this.passiveDialogList = passiveDialogList;
    }

    public List<Entity_PassvieEventList> getPassiveEventList() {
        return passiveEventList;
    }

    public void setPassiveEventList(List<Entity_PassvieEventList> passiveEventList) {
        this.passiveEventList = passiveEventList;
    }

    public List<AvatarWorldBaseResponse> getWorldBaseList() {
        return worldBaseList;
    }

    public void setWorldBaseList(List<AvatarWorldBaseResponse> worldBaseList) {
        this.worldBaseList = worldBaseList;
    }
}
