/*
 * 替身服务器：动态（发现 / 关注 / 关于我）、轮播广告、事件解锁检查、短视频与自拍详情、各种点赞。
 * 数据：findData（动态，userId 为发布者）、follows（userId 关注 followUserId）、findLikes（谁赞了什么）、
 * banners、mainEvents（preEventId 为前置事件）、eventVisits（谁进过哪个事件）、aiChatVideos、selfies。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

class Endpoints_Feed {

    static void register(StandInServer server) {
        // 发现：全部动态
        server.add("selectFindDataList", request -> feed(server, request, row -> true));
        // 关注：我关注的用户发布的动态
        server.add("selectFindDataFollowList", request -> {
            Set<Long> followed = new HashSet<>();
            for (Object follow : server.findAll("follows", "userId", request.userId)) {
                followed.add(((JSONObject) follow).getLong("followUserId"));
            }
            return feed(server, request, row -> followed.contains(row.getLong("userId")));
        });
        // 关于我：我发布的动态
        server.add("selectFindDataAboutMeList", request -> feed(server, request, row -> Objects.equals(row.getLong("userId"), request.userId)));
        // 轮播广告：按位置类型
        server.add("getPia_BizBanner", request -> server.findAll("banners", "type", request.getInt("type", 0)));
        // 进入事件前检查：有前置事件且我没进过它时锁定；可进入时记下这次进入
        server.add("visitMainEventChk", request -> {
            JSONObject event = server.existing("mainEvents", "avatarEventId", request.params.get("visitedEventId"));
            Long preEventId = event.getLong("preEventId");
            JSONObject result = new JSONObject();
            result.put("lockFlag", preEventId != null && !visited(server, request.userId, preEventId) ? 1 : 0);
            if (preEventId != null) {
                result.put("preEventId", preEventId);
                result.put("preEventName", server.existing("mainEvents", "avatarEventId", preEventId).getString("eventName"));
            }
            if (result.getIntValue("lockFlag") == 0) {
                JSONObject visit = new JSONObject();
                visit.put("userId", request.userId);
                visit.put("avatarEventId", event.getLong("avatarEventId"));
                server.table("eventVisits").add(visit);
            }
            return result;
        });
        server.add("findAiChatVideoDetail", request -> server.existing("aiChatVideos", "avatarAiChatVideoId", request.params.get("avatarAiChatVideoId")));
        server.add("findSelfieDetail", request -> server.existing("selfies", "avatarSelfieId", request.params.get("avatarSelfieId")));
        // 点赞：事件、短视频、角色、自拍记录
        server.add("updateEventLike", request -> like(server, request, "avatarEventId", request.params.get("avatarEventEntityId")));
        server.add("addAiChatVideoLike", request -> like(server, request, "avatarAiChatVideoId", request.params.get("avatarAiChatVideoId")));
        server.add("likeRole", request -> like(server, request, "avatarRoleId", request.params.get("likedRoleId")));
        server.add("addSelfieLike", request -> like(server, request, "avatarSelfieId", request.params.get("avatarSelfieId")));
    }

    /** 符合条件的动态的一页，isLike 按请求的用户算出 */
    private static JSONArray feed(StandInServer server, StandInServer.Request request, Predicate<JSONObject> filter) {
        JSONArray rows = new JSONArray();
        for (Object item : server.table("findData")) {
            JSONObject row = (JSONObject) item;
            if (filter.test(row)) {
                JSONObject copy = new JSONObject(row);
                copy.put("isLike", liked(server, request.userId, row) ? 1 : 0);
                rows.add(copy);
            }
        }
        return StandInServer.page(rows, request);
    }

    private static boolean liked(StandInServer server, Long userId, JSONObject row) {
        for (Object item : server.table("findLikes")) {
            JSONObject like = (JSONObject) item;
            if (Objects.equals(like.getLong("userId"), userId) && like.getString("kind").equals(kindOf(row)) && like.getString("id").equals(row.getString(like.getString("kind")))) {
                return true;
            }
        }
        return false;
    }

    /** 动态按哪个 id 点赞：dataType 1 事件、2 短视频、3 角色、5/6/7 自拍记录；4 世界卡片不能赞 */
    private static String kindOf(JSONObject row) {
        String[] kinds = {"", "avatarEventId", "avatarAiChatVideoId", "avatarRoleId", "", "avatarSelfieId", "avatarSelfieId", "avatarSelfieId"};
        return kinds[row.getIntValue("dataType")];
    }

    /** 记下我赞了 kind = id 的内容，这一类中提到它的每条动态赞数加一 */
    private static JSONObject like(StandInServer server, StandInServer.Request request, String kind, Object id) {
        if (request.userId == null) {
            throw new StandInServer.Fault(401, "请先登录");
        }
        JSONObject target = null;
        for (Object item : server.findAll("findData", kind, id)) {
            if (target == null && kind.equals(kindOf((JSONObject) item))) {
                target = (JSONObject) item;
            }
        }
        if (target == null) {
            throw new StandInServer.Fault(404, "不存在");
        }
        if (liked(server, request.userId, target)) {
            throw new StandInServer.Fault(400, "已经赞过了");
        }
        JSONObject like = new JSONObject();
        like.put("userId", request.userId);
        like.put("kind", kind);
        like.put("id", String.valueOf(id));
        server.table("findLikes").add(like);
        for (Object item : server.table("findData")) {
            JSONObject row = (JSONObject) item;
            if (kind.equals(kindOf(row)) && String.valueOf(id).equals(row.getString(kind))) {
                row.put("likeNum", row.getIntValue("likeNum") + 1);
            }
        }
        JSONObject result = new JSONObject();
        result.put("likeNum", target.getIntValue("likeNum"));
        result.put("isLike", 1);
        return result;
    }

    private static boolean visited(StandInServer server, Long userId, long eventId) {
        for (Object item : server.table("eventVisits")) {
            JSONObject visit = (JSONObject) item;
            if (visit.getLong("avatarEventId") == eventId && Objects.equals(visit.getLong("userId"), userId)) {
                return true;
            }
        }
        return false;
    }
}
