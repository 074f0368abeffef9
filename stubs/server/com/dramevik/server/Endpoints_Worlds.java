/*
 * 替身服务器：事件世界与主线事件的接口。
 * 集合：helpLinks、eventTips、roleWorlds（角色加入的次世界与其背景故事）、mainEvents、eventTemplates、
 * eventDialogs。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Endpoints_Worlds {

    static void register(StandInServer server) {
        server.add("selectHelpLinkList", request -> server.table("helpLinks"));
        // 滚动提示：按事件类型
        server.add("selectEventTipsList", request -> {
            JSONArray tips = new JSONArray();
            for (Object tip : server.findAll("eventTips", "eventType", request.params.get("eventType"))) {
                tips.add(((JSONObject) tip).getString("tip"));
            }
            return tips;
        });
        // 角色加入的次世界（含该角色的背景故事）
        server.add("selectEventWorldList", request -> server.findAll("roleWorlds", "avatarRoleId", request.params.get("avatarRoleId")));
        server.add("selectEventTemplateList", request -> server.findAll("eventTemplates", "avatarWorldId", request.params.get("avatarWorldId")));
        // 主线事件（类型 40，未删除）：按角色与次世界；没给次世界时取无次世界的事件；分页
        server.add("selectMyMainEventList", request -> {
            long worldId = request.getLong("avatarWorldId", 0);
            JSONArray events = new JSONArray();
            for (Object item : server.findAll("mainEvents", "avatarRoleId", request.params.get("avatarRoleId"))) {
                JSONObject event = (JSONObject) item;
                if (event.getIntValue("eventType") == 40 && event.getIntValue("isDelete") != 1 && event.getLongValue("avatarWorldId") == worldId) {
                    events.add(event);
                }
            }
            return StandInServer.page(events, request);
        });
        server.add("selectDialogEditList", request -> server.findAll("eventDialogs", "avatarEventId", request.params.get("avatarEventId")));
        // 新建主线事件：按模板时带上模板内容；新事件未上架
        server.add("addEvent", request -> {
            JSONObject event = new JSONObject();
            event.putAll(request.params);
            event.put("avatarEventId", server.nextId("mainEvents", "avatarEventId"));
            event.put("eventStatus", 10);
            JSONObject template = server.find("eventTemplates", "avatarEventTemplateId", request.params.get("avatarEventTemplateId"));
            if (template != null) {
                event.put("templateName", template.getString("templateName"));
                event.put("templateContent", template.getString("templateContent"));
            }
            server.table("mainEvents").add(event);
            return event;
        });
        // 上架：无次世界的事件不能上架
        server.add("publishEvent", request -> {
            JSONObject event = event(server, request);
            if (event.getLongValue("avatarWorldId") <= 0) {
                throw new StandInServer.Fault(400, "无次世界的事件无法发布");
            }
            event.put("eventStatus", 20);
            return null;
        });
        // 修改（下架、删除）：请求中的字段写入事件
        server.add("modifyEvent", request -> {
            event(server, request).putAll(request.params);
            return null;
        });
        server.add("transferEvent", request -> {
            event(server, request).put("avatarWorldId", request.getLong("transferWorldId", 0));
            return null;
        });
        server.add("modifyBackstory", request -> {
            for (Object item : server.findAll("roleWorlds", "avatarRoleId", request.params.get("avatarRoleId"))) {
                JSONObject member = (JSONObject) item;
                if (member.getLongValue("avatarWorldId") == request.getLong("avatarWorldId", 0)) {
                    member.put("backstory", request.params.getString("backstory"));
                    return null;
                }
            }
            throw new StandInServer.Fault(404, "角色未加入该次世界");
        });
    }

    private static JSONObject event(StandInServer server, StandInServer.Request request) {
        return server.existing("mainEvents", "avatarEventId", request.params.get("avatarEventId"));
    }
}
