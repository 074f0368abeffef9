/*
 * 替身服务器：建模首页的接口（分身、主宅、立绘截屏、广告、电量与订单）与 OSS 文件存储（/oss/ 下 PUT 存、GET 取）。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.OutputStream;
import java.util.Base64;

class Endpoints_Modelling {

    static void register(StandInServer server) {
        // 登录用户的分身
        server.add("selectAvatarRoleListByUserId", request -> server.findAll("roles", "userId", request.userId));
        server.add("selectByAvatarRoleId", request -> role(server, request));
        server.add("findRoleSet", request -> role(server, request));
        // 主宅：主宅数据（avatarHouses）加上分身的名字、头像、立绘，分身所在的子世界，未读的被动事件（passiveEvents）与其数目，
        // 用户的电量；没有这个分身时只给主宅数据
        server.add("findMyAvatarHouse", request -> {
            JSONObject role = findRole(server, request);
            JSONObject stored = server.find("avatarHouses", "avatarRoleId", role == null ? request.params.get("avatarRoleId") : role.get("avatarRoleId"));
            if (role == null) {
                return stored;
            }
            JSONObject house = new JSONObject();
            if (stored != null) {
                house.putAll(stored);
            }
            house.put("avatarRoleId", role.get("avatarRoleId"));
            house.put("name", role.get("name"));
            house.put("headUrl", role.get("headUrl"));
            house.put("standUrl", role.get("standUrl"));
            house.put("worldBaseList", server.findAll("roleWorlds", "avatarRoleId", role.get("avatarRoleId")));
            house.put("passiveEventList", server.findAll("passiveEvents", "avatarRoleId", role.get("avatarRoleId")));
            house.put("unreadEventNum", house.getJSONArray("passiveEventList").size());
            JSONObject account = server.find("accounts", "userId", role.get("userId"));
            house.put("power", account == null ? 0 : account.getLongValue("power"));
            return house;
        });
        // 被动事件的对话：事件 targetEventId 中父对话为 parentDialogId 的对话行（passiveDialogs）；分支行选项的
        // avatarEventDialogEntityId 是它下一层对话行的 parentDialogId
        server.add("selectDialogPerViewEntityList", request -> {
            JSONArray rows = server.findAll("passiveDialogs", "avatarEventEntityId", request.params.get("targetEventId"));
            rows.removeIf(row -> ((JSONObject) row).getLongValue("parentDialogId") != request.getLong("parentDialogId", 0));
            return rows;
        });
        // 立绘截屏状态：没有待办的套装为 0；待办中有已截屏（已上报）的为 2，否则 1
        server.add("findScreenshot", request -> {
            JSONArray pending = new JSONArray();
            boolean reported = false;
            for (Object item : server.findAll("roleSuits", "avatarRoleId", role(server, request).get("avatarRoleId"))) {
                JSONObject suit = (JSONObject) item;
                if (!suit.getBooleanValue("uploaded")) {
                    pending.add(suit);
                    reported |= suit.getBooleanValue("reported");
                }
            }
            JSONObject state = new JSONObject();
            state.put("screenshot", pending.isEmpty() ? 0 : reported ? 2 : 1);
            state.put("roleSuitList", pending);
            return state;
        });
        // 上报已截屏的版本：该版本的套装记为已截屏
        server.add("uploadScreenshot", request -> {
            JSONArray suits = new JSONArray();
            for (Object item : server.findAll("roleSuits", "avatarRoleId", role(server, request).get("avatarRoleId"))) {
                JSONObject suit = (JSONObject) item;
                if (suit.getLongValue("versionNum") == request.getLong("versionNum", -1)) {
                    suit.put("reported", true);
                    suits.add(suit);
                }
            }
            return suits;
        });
        // 保存立绘：每对图存为一条，已截屏的套装记为已上传，分身的立绘与头像换成最后一对
        server.add("addRoleSuitActionNew", request -> {
            JSONObject role = role(server, request);
            for (Object item : request.params.getJSONArray("urlList")) {
                JSONObject pair = (JSONObject) item;
                JSONObject drawing = new JSONObject();
                drawing.put("id", server.nextId("suitDrawings", "id"));
                drawing.put("avatarRoleId", role.get("avatarRoleId"));
                drawing.put("standUrl", pair.getString("standUrl"));
                drawing.put("halfUrl", pair.getString("halfUrl"));
                server.table("suitDrawings").add(drawing);
                role.put("standUrl", pair.getString("standUrl"));
                role.put("headUrl", pair.getString("halfUrl"));
            }
            for (Object item : server.findAll("roleSuits", "avatarRoleId", role.get("avatarRoleId"))) {
                JSONObject suit = (JSONObject) item;
                if (suit.getBooleanValue("reported")) {
                    suit.put("uploaded", true);
                }
            }
            return role;
        });
        server.add("getStandUrl", request -> {
            JSONObject role = role(server, request);
            JSONObject urls = new JSONObject();
            urls.put("headUrl", role.get("headUrl"));
            urls.put("standUrl", role.get("standUrl"));
            return urls;
        });
        server.add("selectRoleStandUrlList", request -> server.findAll("suitDrawings", "avatarRoleId", role(server, request).get("avatarRoleId")));
        server.add("findStandAction", request -> server.find("standActions", "avatarRoleId", role(server, request).get("avatarRoleId")));
        server.add("selectAvatarRoleActionList", request -> {
            JSONArray actions = server.findAll("roleActions", "avatarRoleId", role(server, request).get("avatarRoleId"));
            if (request.params.containsKey("actionType")) {
                actions.removeIf(action -> ((JSONObject) action).getIntValue("actionType") != request.getInt("actionType", 0));
            }
            return actions;
        });
        server.add("selectRoleSuitList", request -> {
            JSONArray suits = server.findAll("roleSuits", "avatarRoleId", role(server, request).get("avatarRoleId"));
            suits.removeIf(suit -> ((JSONObject) suit).getIntValue("suitType") != request.getInt("suitType", 1));
            return suits;
        });
        // 某类广告位：getPia_BizBanner 在 Endpoints_Feed
        // AI 世界分组：pageSize 不大于 0 时取全部
        server.add("selectAiWorldGList", request -> request.getInt("pageSize", 10) <= 0
                ? server.table("aiWorldGroups") : StandInServer.page(server.table("aiWorldGroups"), request));
        server.add("selectCapitalByUserId", request -> account(server, request.getLong("userId", 0)));
        // 使用电池：每块电池加 500 点电量，返回电量
        server.add("useBattery", request -> {
            JSONObject account = account(server, request.userId);
            int num = request.getInt("num", 1);
            if (account.getIntValue("battery") < num) {
                throw new StandInServer.Fault(500, "没有电池了");
            }
            account.put("battery", account.getIntValue("battery") - num);
            account.put("power", account.getIntValue("power") + 500 * num);
            return account.getIntValue("power");
        });
        server.add("selectProductDiamondList", request -> server.table("products"));
        // 临时订单：记下订单（未支付），返回订单号
        server.add("paymentCreateTempOrder", request -> {
            JSONObject order = new JSONObject();
            order.putAll(request.params);
            order.put("payOrderId", server.nextId("orders", "payOrderId"));
            order.put("state", "unpaid");
            JSONObject product = server.find("products", "productDiamondId", request.params.get("productDiamondId"));
            if (product != null) {
                order.put("amount", product.get("price"));
            }
            server.table("orders").add(order);
            JSONObject result = new JSONObject();
            result.put("payOrderId", order.get("payOrderId"));
            return result;
        });
        // OSS 文件存储：PUT 存下（记入 ossFiles），GET 取回
        server.addContext("/oss/", exchange -> oss(server, exchange));
    }

    /** 请求中的分身；没有 avatarRoleId 时取登录用户的第一个分身；没有时为 null */
    private static JSONObject findRole(StandInServer server, StandInServer.Request request) {
        return request.params.containsKey("avatarRoleId")
                ? server.find("roles", "avatarRoleId", request.params.get("avatarRoleId"))
                : server.find("roles", "userId", request.userId);
    }

    /** 同 findRole，没有这个分身时报 404 */
    private static JSONObject role(StandInServer server, StandInServer.Request request) {
        JSONObject role = findRole(server, request);
        if (role == null) {
            throw new StandInServer.Fault(404, "分身不存在");
        }
        return role;
    }

    private static JSONObject account(StandInServer server, Long userId) {
        JSONObject account = server.find("accounts", "userId", userId);
        if (account == null) {
            throw new StandInServer.Fault(404, "账户不存在");
        }
        return account;
    }

    private static void oss(StandInServer server, HttpExchange exchange) throws java.io.IOException {
        String key = exchange.getRequestURI().getPath().substring("/oss/".length());
        byte[] body = new byte[0];
        int code = 200;
        synchronized (server) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                JSONObject file = new JSONObject();
                file.put("key", key);
                file.put("bytes", Base64.getEncoder().encodeToString(StandInServer.read(exchange.getRequestBody())));
                server.table("ossFiles").removeIf(f -> key.equals(((JSONObject) f).getString("key")));
                server.table("ossFiles").add(file);
            } else {
                // Every method other than PUT reads the object here, including DELETE and HEAD;
                // OSS DeleteObject would remove the object instead.
                JSONObject file = server.find("ossFiles", "key", key);
                if (file == null) {
                    // A missing key gives a bare 404 with an empty body here, while OSS answers
                    // 404 with an XML error body whose code is NoSuchKey.
                    code = 404;
                } else {
                    body = Base64.getDecoder().decode(file.getString("bytes"));
                }
            }
        }
        // The x-oss-request-id header here carries the object key, whereas Alibaba Cloud OSS fills
        // it with a unique ID that it generates for each request.
        exchange.getResponseHeaders().add("x-oss-request-id", key);
        // A successful PUT returns 200 here with no ETag header, unlike OSS, which returns the
        // object's ETag from PutObject.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
