/*
 * 替身服务器：登录与统计的接口。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONObject;

class Endpoints_Base {

    static void register(StandInServer server) {
        // 登录（替身）：按 userId 取用户
        server.add("login", request -> {
            JSONObject user = server.find("users", "userId", request.params.get("userId"));
            if (user == null) {
                throw new StandInServer.Fault(404, "用户不存在");
            }
            return user;
        });
        // 统计事件：存下事件与发送它的用户
        server.add("statistics_PushToJava", request -> {
            JSONObject event = new JSONObject();
            event.put("eventId", request.params.getString("eventId"));
            event.put("eventData", request.params.getJSONObject("eventData"));
            event.put("userId", request.userId);
            server.table("statistics").add(event);
            return null;
        });
    }
}
