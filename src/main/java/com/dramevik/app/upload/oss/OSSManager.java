/*
 * 文件上传（OSS）：在后台线程把本地文件 PUT 到存储地址（OssParamWarehouse 的站点 + 存储桶/用途/uuid/文件名），
 * 成功后把地址记入 fileOSSUrl 并在主线程回调 onCompleted，失败回调 onFailed。
 */
package com.dramevik.app.upload.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.OssParamWarehouse;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Uploads one local file per call on a new thread and reports the outcome on the main thread.
 */
public class OSSManager {

    /**
     * Both callbacks arrive on the main thread; onFailed gets a list that holds only the file that
     * failed.
     */
    public interface OssUploadCallback {
        void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id);

        void onFailed(List<OSS_Local_FileBeUpload> ossLocalFileBeUploads);
    }

    /**
     * Bound to the main looper so callbacks can touch the UI.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OSSManager(Context context) {
    }

    public void uploadLocalFile(final OSS_Local_FileBeUpload fileBeUpload, final int functionType, final OssUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both stay null unless the server answers 200, and a null url is what selects
                // onFailed below.
                String url = null;
                String requestId = null;
                try {
                    String name = fileBeUpload.getFile().getName();
                    // The extension includes the dot and starts at the last one: "a.tar.gz" gives
                    // ".gz", and a name without a dot gives "".
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                    // The path is site, bucket, functionType, uuid, then fileName plus extension;
                    // functionType 3, uuid "u" and fileName "f" for "x.jpg" end in "/3/u/f.jpg".
                    String objectUrl = OssParamWarehouse.OSS_Start_Str + OssParamWarehouse.BUCKET_NAME + "/" + functionType + "/"
                            + fileBeUpload.getUuid() + "/" + fileBeUpload.getFileName() + ext;
                    HttpURLConnection connection = (HttpURLConnection) new URL(objectUrl).openConnection();
                    connection.setRequestMethod("PUT");
                    // Required before getOutputStream so the body can be sent with the PUT.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        // Reads the whole file into memory and sends it as the request body in one
                        // write.
                        out.write(Files.readAllBytes(fileBeUpload.getFile().toPath()));
                    }
                    // Only 200 counts as success; any other status leaves url null and leads to
                    // onFailed.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        url = objectUrl;
                        // May be null if the response lacks this header; it is passed to
                        // onCompleted as is.
                        requestId = connection.getHeaderField("x-oss-request-id");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // Any exception, such as a missing file or a network error, is logged and ends
                    // in onFailed.
                    LogManager.oss("upload failed ::: " + e);
                }
                // Final copies so the main-thread Runnable can capture them.
                final String ossUrl = url;
                final String ossRequestId = requestId;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossUrl != null) {
                            // Set before onCompleted so the callback can read the stored address
                            // from the same object.
                            fileBeUpload.setFileOSSUrl(ossUrl);
                            callback.onCompleted(fileBeUpload, ossRequestId);
                        } else {
                            callback.onFailed(Collections.singletonList(fileBeUpload));
                        }
                    }
                });
            }
        }).start();
    }
}
