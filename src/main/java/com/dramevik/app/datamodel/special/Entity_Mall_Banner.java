/*
 * 轮播广告：图片、编号与链接（网址或 {"bannerType":..,"bannerId":..}）。
 */
package com.dramevik.app.datamodel.special;

/**
 * Plain holder with no parsing: linkUrl stays raw text, so any code that opens a banner has to
 * tell a web address from the JSON form itself.
 */
public class Entity_Mall_Banner {
    /**
     * A primitive long, so a banner read without an id holds 0.
     */
    private long bizBannerId;
    private String bannerImg;
    private String linkUrl;

    public long getBizBannerId() {
        return bizBannerId;
    }

    public void setBizBannerId(long bizBannerId) {
        this.bizBannerId = bizBannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
