/*
 * 替身：腾讯 IM TUIKit 的 ToastUtil（com.tencent.qcloud.tim.uikit），在主线程弹出长提示。
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dramevik.app.system.VCApplication;

public class ToastUtil {

    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VCApplication.getInstance(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
