/*
 * 替身服务器：玩法助手的接口（分身角色的主页数据 findMyAvatarHouse 在 Endpoints_Modelling）。
 * 表 assistantRecords：发给 toUserId 的提醒（玩法助手的行）。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Endpoints_Social {

    static void register(StandInServer server) {
        // 玩法助手：发给该用户的提醒，新的在前，分页
        server.add("vlog_RedDotList", request -> {
            long userId = request.getLong("userId", -1);
            JSONArray mine = new JSONArray();
            for (Object item : server.table("assistantRecords")) {
                if (((JSONObject) item).getLongValue("toUserId") == userId) {
                    mine.add(0, item);
                }
            }
            return StandInServer.page(mine, request);
        });
        // 一条提醒被打开：标为已读
        server.add("tnps_PushRecord", request -> {
            JSONObject record = server.find("assistantRecords", "tnpsPushRecordId", request.params.get("tnpsPushRecordId"));
            if (record == null || record.getIntValue("type") != request.getInt("type", 0)) {
                throw new StandInServer.Fault(404, "提醒不存在");
            }
            record.put("isRead", 1);
            return null;
        });
    }
}
