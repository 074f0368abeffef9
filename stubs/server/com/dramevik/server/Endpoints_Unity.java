/*
 * 替身服务器：直播间的接口（查询我的直播间、修改、转让房主）与 Unity 编辑器的动态编辑状态。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONObject;

class Endpoints_Unity {

    static void register(StandInServer server) {
        // 我的直播间：我是房主或玩家之一
        server.add("findMyLiveRoom", request -> {
            for (Object item : server.table("liveRooms")) {
                JSONObject room = (JSONObject) item;
                for (Object player : room.getJSONArray("playerList")) {
                    if (request.userId != null && request.userId.equals(((JSONObject) player).getLong("userId"))) {
                        return room;
                    }
                }
            }
            throw new StandInServer.Fault(404, "没有直播间");
        });
        // 修改直播间：只有房主可以
        server.add("modifyLiveRoom", request -> {
            JSONObject room = ownedRoom(server, request);
            for (String key : new String[]{"envModelId", "notice", "roomName", "background", "piaLiveRoomPlayId", "netPlaceType"}) {
                if (request.params.containsKey(key)) {
                    room.put(key, request.params.get(key));
                }
            }
            return null;
        });
        // 转让房主：所选玩家成为房主，与原房主交换座位顺序
        server.add("transferLiveRoomOwner", request -> {
            JSONObject room = ownedRoom(server, request);
            JSONObject target = null;
            JSONObject owner = null;
            for (Object item : room.getJSONArray("playerList")) {
                JSONObject player = (JSONObject) item;
                if (player.getLongValue("avatarLiveRoomUserId") == request.getLong("avatarLiveRoomUserId", 0)) {
                    target = player;
                }
                if (player.getLongValue("userId") == room.getLongValue("userId")) {
                    owner = player;
                }
            }
            if (target == null || target.getIntValue("orderNum") != request.getInt("orderNum", -1)) {
                throw new StandInServer.Fault(404, "玩家不在直播间");
            }
            room.put("userId", target.getLongValue("userId"));
            if (owner != null) {
                int orderNum = owner.getIntValue("orderNum");
                owner.put("orderNum", target.getIntValue("orderNum"));
                target.put("orderNum", orderNum);
            }
            return null;
        });
        // 动态的编辑状态：按动态记下状态与编辑者
        server.add("editingVideo", request -> {
            JSONObject editing = server.find("videoEditing", "questionId", request.params.get("questionId"));
            if (editing == null) {
                editing = new JSONObject();
                editing.put("questionId", request.getLong("questionId", 0));
                server.table("videoEditing").add(editing);
            }
            editing.put("editStatus", request.getInt("editStatus", 0));
            editing.put("userId", request.userId);
            return null;
        });
    }

    private static JSONObject ownedRoom(StandInServer server, StandInServer.Request request) {
        JSONObject room = server.find("liveRooms", "avatarLiveRoomId", request.params.get("avatarLiveRoomId"));
        if (room == null) {
            throw new StandInServer.Fault(404, "没有直播间");
        }
        if (request.userId == null || request.userId != room.getLongValue("userId")) {
            throw new StandInServer.Fault(403, "不是房主");
        }
        return room;
    }
}
