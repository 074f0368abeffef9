/*
 * 图片效果工具：模糊。
 */
package com.dramevik.app.ui.modelling.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by shrinking it with filtering and then scaling it back to its original size.
 */
public class PickerViewAnimateUtil {

    /** 模糊：缩到八分之一再放回原大小（带滤波） */
    public static Bitmap blur(Bitmap bitmap, Context context) {
        // Clamped to 1 because createScaledBitmap needs positive sizes; for example, 400×300
        // shrinks to 50×37, and 5×5 shrinks to 1×1.
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
