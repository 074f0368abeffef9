/*
 * 用户的资产：AI 电量。
 */
package com.dramevik.app.datamodel;

/**
 * Holds one primitive long, which is 0 until set and stored unchecked.
 */
public class Entity_Account {
    private long power;

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }
}
