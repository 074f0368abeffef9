/*
 * 替身：SVGAPlayer 的解析器（com.opensource.svgaplayer）。在后台线程下载地址的内容，
 * 下载完成后在主线程回调 onComplete，失败时回调 onError。不解析动画（渲染器不重建）。
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here; SVGAPlayer's parser keeps it, for example to open assets.
     */
    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = url.openStream()) {
                    byte[] chunk = new byte[8192];
                    while (in.read(chunk) > 0) {
                        // 读完整个文件
                    }
                    entity = new SVGAVideoEntity();
                } catch (Exception e) {
                    // 下载失败时回调 onError
                }
                final SVGAVideoEntity result = entity;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onComplete(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
