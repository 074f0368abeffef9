/*
 * 网络请求：在一个后台线程上依次发出请求（应答按发出的顺序回来），回调在主线程执行。
 * 接口名取自请求模型的类名（去掉 Network_ 前缀与 _Request 后缀，首字母小写）；
 * GET 以模型的非空字段为查询参数，POST 以模型的 JSON 为请求体；登录用户的 id 放在请求头 userId 中。
 */
package com.dramevik.app.networkutils.httputil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.utils.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton: every public entry point funnels into request, which queues the work on
 * one background thread, runs send there and then hands the body to deliver on the main thread.
 */
public class RequestManager {

    /**
     * onTimeOut is called whenever no body was read for any reason (see run below), not only when
     * a timeout occurs; otherwise the server's code field chooses between onSuccess and onFailure.
     */
    public interface IResponseResultCallBack {
        void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson);

        void onTimeOut();

        void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson);
    }

    /**
     * Created eagerly when the class loads; the Handler is tied to the main Looper explicitly, so
     * loading the class on any thread still posts callbacks to the UI thread.
     */
    private static final RequestManager instance = new RequestManager();

    /**
     * A single worker means requests run strictly one at a time, so one slow call (up to 5 s to
     * connect plus 15 s per read) delays every call queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return instance;
    }

    /**
     * The context and the a, b, c flags are ignored; all five public entry points differ only in
     * the HTTP method they pass on.
     */
    public void requestComDataByGet(Context context, Object request, Class<?> responseClass, IResponseResultCallBack callBack, boolean a, boolean b, boolean c) {
        request("GET", request, responseClass, callBack);
    }

    /**
     * Same as the GET variant but sends the request model as a JSON body.
     */
    public void requestComDataByPost(Context context, Object request, Class<?> responseClass, IResponseResultCallBack callBack, boolean a, boolean b, boolean c) {
        request("POST", request, responseClass, callBack);
    }

    /**
     * Overload without the third flag; it behaves the same as the other POST entry point.
     */
    public void requestComDataByPost(Context context, Object request, Class<?> responseClass, IResponseResultCallBack callBack, boolean a, boolean b) {
        request("POST", request, responseClass, callBack);
    }

    /**
     * Identical to requestComDataByGet; the "list" naming changes nothing here.
     */
    public void requestListDataByGet(Context context, Object request, Class<?> responseClass, IResponseResultCallBack callBack, boolean a, boolean b, boolean c) {
        request("GET", request, responseClass, callBack);
    }

    /**
     * Identical to requestComDataByPost; the "list" naming changes nothing here.
     */
    public void requestListDataByPost(Context context, Object request, Class<?> responseClass, IResponseResultCallBack callBack, boolean a, boolean b, boolean c) {
        request("POST", request, responseClass, callBack);
    }

    /**
     * 请求模型对应的接口名：Network_GetPia_BizBanner_Request → getPia_BizBanner
     */
    static String endpointOf(Object request) {
        // For an anonymous class getSimpleName returns an empty string, and charAt(0) below then
        // throws StringIndexOutOfBoundsException, so request models must be named classes.
        String name = request.getClass().getSimpleName();
        if (name.startsWith("Network_")) {
            name = name.substring("Network_".length());
        }
        if (name.endsWith("_Request")) {
            name = name.substring(0, name.length() - "_Request".length());
        }
        // Lower-cases only the first character, e.g. Network_Login_Request → "Login_Request" →
        // "Login" → "login", and Network_AddEvent keeps "AddEvent" and becomes "addEvent".
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private void request(final String method, final Object request, final Class<?> responseClass, final IResponseResultCallBack callBack) {
        // The user is read on the calling thread before queuing, so the userId header reflects the
        // login state at call time, not at send time.
        final Entity_User user = VCApplication.getInstance().getUserEntity();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // Any exception, whether connect or read timeout, malformed URL, or an HTTP error
                // status (getInputStream throws for 4xx/5xx), leaves body null; a server error
                // page is therefore reported through onTimeOut, not onFailure.
                try {
                    body = send(method, request, user);
                } catch (Exception e) {
                    LogManager.i("RequestManager " + endpointOf(request) + " 无应答: " + e);
                }
                // Copied into a final local so the inner Runnable can capture it.
                final String responseJson = body;
                // Posting to the main thread lets callbacks update views directly.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(responseJson, responseClass, callBack);
                    }
                });
            }
        });
    }

    private String send(String method, Object request, Entity_User user) throws Exception {
        // No separator is added between the configured base and the endpoint, so a base ending in
        // "/" plus "addEvent" is needed to form a path.
        String url = CommonUtil.getPropertiesValueByKey("ServerUrl") + endpointOf(request);
        // fastjson turns the bean's properties into a map; primitive fields always appear, for
        // example as 0 when unset, while unset boxed fields are null.
        JSONObject fields = (JSONObject) JSON.toJSON(request);
        if ("GET".equals(method)) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                // Null values are skipped and only values are URL-encoded, not keys; for example
                // type=3 gives "?type=3", and a second field adds "&name=value".
                if (entry.getValue() != null) {
                    query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            url += query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect timeout of 5 s and read timeout of 15 s per read call; exceeding either throws
        // and ends in onTimeOut.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method);
        // The header is added only for a logged-in user, so calls made before login go out without
        // it.
        if (user != null) {
            connection.setRequestProperty("userId", String.valueOf(user.getUserId()));
        }
        // Only POST writes a body: the whole field map as UTF-8 JSON, which by fastjson's default
        // leaves out null fields. GET has already put the same fields into the query.
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(fields.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the response declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs whether reading succeeds or throws, releasing the connection after the response
            // is consumed.
            connection.disconnect();
        }
    }

    private void deliver(String responseJson, Class<?> responseClass, IResponseResultCallBack callBack) {
        // With no callback the request is still sent, but its result is dropped.
        if (callBack == null) {
            return;
        }
        // Null comes only from the exception path in run.
        if (responseJson == null) {
            callBack.onTimeOut();
            return;
        }
        Response_JsonModel model = JSON.parseObject(responseJson, Response_JsonModel.class);
        Object support = null;
        // Only a JSON object in data is converted to responseClass; an array, a string or null
        // leaves support null, so callers then read model.getData() or responseJson themselves.
        if (model.getData() instanceof JSONObject) {
            support = ((JSONObject) model.getData()).toJavaObject(responseClass);
        }
        // Only a code of exactly 200 counts as success; any other value, e.g. 401 or 500, goes to
        // onFailure with the same three arguments.
        if (model.getCode() == 200) {
            callBack.onSuccess(model, support, responseJson);
        } else {
            callBack.onFailure(model, support, responseJson);
        }
    }
}
