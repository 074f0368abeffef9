/*
 * 按位置类型取轮播广告（GET）。
 */
package com.dramevik.app.networkutils.networkmodel;

public class Network_GetPia_BizBanner_Request {
    /**
     * A primitive int, so a request without setType sends type=0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
