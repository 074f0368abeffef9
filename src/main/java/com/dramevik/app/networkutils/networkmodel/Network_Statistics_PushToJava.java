/*
 * 统计事件推送到后台：事件 id 与事件数据。
 */
package com.dramevik.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;

/**
 * Request body that pushes one statistics event to the backend. It holds a string event id plus a
 * fastjson JSONObject with arbitrary event data, so the shape of the payload varies per event
 * rather than being fixed by fields.
 */
public class Network_Statistics_PushToJava {
    private String eventId;
    private JSONObject eventData;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public JSONObject getEventData() {
        return eventData;
    }

    public void setEventData(JSONObject eventData) {
        this.eventData = eventData;
    }
}
