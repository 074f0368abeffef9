/*
 * 替身：GlideBitmapPool 的解码工具（com.glidebitmappool）。按文件解出可修改的 Bitmap，不做位图复用。
 */
package com.glidebitmappool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class GlideBitmapFactory {

    public static Bitmap decodeFile(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
