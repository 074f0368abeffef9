/*
 * 玩法助手：上报一条提醒已被打开。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Request body reporting that one reminder was opened, made of the push record id and a type code.
 * Both are primitives, so unset values default to 0.
 */
public class Network_Tnps_PushRecord_Request {
    private long tnpsPushRecordId;
    private int type;

    public long getTnpsPushRecordId() {
        return tnpsPushRecordId;
    }

    public void setTnpsPushRecordId(long tnpsPushRecordId) {
        this.tnpsPushRecordId = tnpsPushRecordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
