/*
 * 图片：类型与地址（类型 20 为角色卡片图）。
 */
package com.dramevik.app.datamodel;

/**
 * Describes one image by an integer type code and a URL string, using plain accessors.
 */
public class Entity_Image {
    /**
     * Primitive int, so an image whose type was never set reads as 0.
     */
    private int imageType;
    private String imageUrl;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
