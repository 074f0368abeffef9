/*
 * 替身：应用的后台服务器。JDK 的 com.sun.net.httpserver 加 fastjson，数据启动时从 JSON 文件读入内存。
 * 每个接口按请求在这些数据上真实计算；应答统一为 {"code": 200, "msg": "...", "data": ...}。
 * 请求头 userId 是登录用户。各部分的接口在各自的 Endpoints_* 类中注册。
 */
package com.dramevik.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StandInServer {

    /** 一个接口：由请求算出 data，出错时抛 Fault */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** 请求：参数（查询参数与 JSON 请求体合在一起）与登录用户 */
    public static class Request {
        public final JSONObject params;
        public final Long userId;

        Request(JSONObject params, Long userId) {
            this.params = params;
            this.userId = userId;
        }

        public long getLong(String key, long defaultValue) {
            Long value = params.getLong(key);
            return value == null ? defaultValue : value;
        }

        public int getInt(String key, int defaultValue) {
            Integer value = params.getInteger(key);
            return value == null ? defaultValue : value;
        }
    }

    /** 以 code 与 msg 应答的错误 */
    public static class Fault extends RuntimeException {
        public final int code;

        public Fault(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 内存中的数据：集合名 → 对象数组 */
    private final JSONObject data;

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private final HttpServer server;

    public StandInServer(String dataFile) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.createContext("/", this::exchange);
        Endpoints_Base.register(this);
        Endpoints_Chat.register(this);
        Endpoints_Social.register(this);
        Endpoints_Worlds.register(this);
        Endpoints_Unity.register(this);
        Endpoints_Feed.register(this);
        Endpoints_Modelling.register(this);
    }

    /** 端口取自应用的 ServerUrl 设置 */
    static int port() throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/app.properties")) {
            properties.load(in);
        }
        return URI.create(properties.getProperty("ServerUrl")).getPort();
    }

    public static StandInServer start(String dataFile) throws Exception {
        StandInServer standInServer = new StandInServer(dataFile);
        standInServer.server.start();
        return standInServer;
    }

    public void stop() {
        server.stop(0);
    }

    public void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** 不走 JSON 信封的原始路径（如文件存储） */
    public void addContext(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** 集合，没有时建一个空的 */
    public synchronized JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** 集合中 key 等于 value 的第一项 */
    public JSONObject find(String table, String key, Object value) {
        JSONArray rows = findAll(table, key, value);
        return rows.isEmpty() ? null : rows.getJSONObject(0);
    }

    /** 集合中 key 等于 value 的各项 */
    public JSONArray findAll(String table, String key, Object value) {
        JSONArray rows = new JSONArray();
        for (Object item : table(table)) {
            if (value != null && String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                rows.add(item);
            }
        }
        return rows;
    }

    /** 集合中 key 等于 value 的第一项，没有时以 404 应答 */
    public JSONObject existing(String table, String key, Object value) {
        JSONObject row = find(table, key, value);
        if (row == null) {
            throw new Fault(404, "不存在");
        }
        return row;
    }

    /** 集合中 key 的最大值加一 */
    public long nextId(String table, String key) {
        long max = 0;
        for (Object item : table(table)) {
            Long id = ((JSONObject) item).getLong(key);
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** 按 pageNum（从 1 起）与 pageSize 取一页 */
    public static JSONArray page(JSONArray list, Request request) {
        int pageNum = Math.max(1, request.getInt("pageNum", 1));
        int pageSize = request.getInt("pageSize", 10);
        JSONArray page = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private void exchange(HttpExchange exchange) {
        JSONObject envelope = new JSONObject();
        try {
            String name = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            JSONObject params = new JSONObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (!body.trim().isEmpty()) {
                params.putAll(JSON.parseObject(body));
            }
            String user = exchange.getRequestHeaders().getFirst("userId");
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                throw new Fault(404, "没有接口 " + name);
            }
            Object result;
            synchronized (this) {
                result = endpoint.handle(new Request(params, user == null ? null : Long.valueOf(user)));
            }
            envelope.put("code", 200);
            envelope.put("msg", "success");
            envelope.put("data", result);
        } catch (Fault fault) {
            envelope.put("code", fault.code);
            envelope.put("msg", fault.getMessage());
        } catch (Exception e) {
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        try {
            byte[] bytes = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** 读完请求体 */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
