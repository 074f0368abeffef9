/*
 * 一张立绘：全身图与裁成方形的半身图的地址。
 */
package com.dramevik.app.datamodel;

/**
 * Plain holder for two address strings, each read and written through its own getter and setter
 * with no checks; a field never set stays null.
 */
public class Entity_AddRoleUrlList {
    private String standUrl;
    private String halfUrl;

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }
}
