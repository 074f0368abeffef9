/*
 * 替身服务器：聊天的接口（会话与其自定义消息、剧场角色座位，以及聊天卡片点开时要取的帖子与玩法；视频与自拍详情见 Endpoints_Feed）。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Endpoints_Chat {

    static void register(StandInServer server) {
        // 登录用户所在的第一个会话：消息按 messageId 排序，剧场群聊带上该剧场的角色
        server.add("findChatConversation", request -> {
            JSONObject conversation = null;
            for (Object item : server.table("chatConversations")) {
                JSONArray members = ((JSONObject) item).getJSONArray("memberIds");
                if (conversation == null && request.userId != null && contains(members, request.userId)) {
                    conversation = (JSONObject) item;
                }
            }
            if (conversation == null) {
                throw new StandInServer.Fault(404, "没有会话");
            }
            JSONArray messages = server.findAll("chatMessages", "conversationId", conversation.getLongValue("conversationId"));
            messages.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("messageId"), ((JSONObject) b).getLongValue("messageId")));
            JSONObject result = new JSONObject();
            result.put("name", conversation.getString("name"));
            result.put("messages", messages);
            result.put("theatreRoles", server.findAll("theatreRoles", "theatreId", conversation.getLongValue("theatreId")));
            return result;
        });
        // 坐上开放角色的空位；登录用户在同一剧场中原来的座位随之空出（换角色）
        server.add("chooseTheatreRole", request -> {
            JSONObject role = server.find("theatreRoles", "theatreRoleId", request.params.get("theatreRoleId"));
            if (role == null || request.userId == null) {
                throw new StandInServer.Fault(404, "角色不存在");
            }
            if (role.getIntValue("roleStatus") != 10 || role.getLongValue("userId") != 0) {
                throw new StandInServer.Fault(400, "座位不可加入");
            }
            for (Object item : server.findAll("theatreRoles", "theatreId", role.getLongValue("theatreId"))) {
                if (((JSONObject) item).getLongValue("userId") == request.userId) {
                    seat((JSONObject) item, 0, null, null);
                }
            }
            JSONObject user = server.find("users", "userId", request.userId);
            seat(role, request.userId, user == null ? null : user.getString("nickName"), user == null ? null : user.getString("headImg"));
            return role;
        });
        // 按 id 取帖子
        server.add("questionId", request -> server.existing("vlogs", "questionId", request.params.get("questionId")));
        // 打开挂机分享邀请：该角色是否已加入邀请所在的 AI 世界、邀请的剧情是否已解锁
        server.add("inviteOnHookShare", request -> {
            JSONObject world = server.existing("aiWorldGroups", "aiWorldGId", request.params.get("avatarAiWorldId"));
            JSONObject player = null;
            for (Object item : server.findAll("aiWorldPlayers", "avatarAiWorldId", world.getLongValue("aiWorldGId"))) {
                if (((JSONObject) item).getLongValue("avatarRoleId") == request.getLong("avatarRoleId", 0)) {
                    player = (JSONObject) item;
                }
            }
            Long mapSubId = request.params.getLong("avatarAiWorldMapSubId");
            JSONObject result = new JSONObject();
            result.put("isJoinAiWorld", player == null ? 0 : 1);
            result.put("unLockMapSub", player != null && mapSubId != null && contains(player.getJSONArray("unlockedMapSubIds"), mapSubId) ? 1 : 0);
            result.put("avatarAiWorldGameId", player == null ? 0 : player.getLongValue("avatarAiWorldGameId"));
            result.put("avatarAiWorldGResponse", world);
            result.put("aiWorldMapSubGResponse", server.find("aiWorldMapSubs", "avatarAiWorldMapSubId", mapSubId));
            result.put("aiWorldUserPlayInfo", player);
            return result;
        });
        // 首页的 AI 世界列表：与建模首页的 AI 世界（selectAiWorldGList）同一张表
        server.add("selectHomeAiWorldList", request -> StandInServer.page(server.table("aiWorldGroups"), request));
    }

    private static boolean contains(JSONArray ids, long id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.getLongValue(i) == id) {
                return true;
            }
        }
        return false;
    }

    private static void seat(JSONObject role, long userId, String nickName, String headImg) {
        role.put("userId", userId);
        role.put("userNickName", nickName);
        role.put("userHeadImg", headImg);
    }
}
