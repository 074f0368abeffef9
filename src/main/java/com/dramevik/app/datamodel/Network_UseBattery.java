/*
 * 使用电池（请求模型）。
 */
package com.dramevik.app.datamodel;

/**
 * Request model holding the number of batteries to use, as an int that defaults to 0.
 */
public class Network_UseBattery {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
