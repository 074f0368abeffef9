/*
 * 立绘图片工具：压缩、去掉透明边、裁剪、加外发光。
 */
package com.dramevik.app.ui.modelling.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.io.FileOutputStream;

/**
 * Static bitmap helpers for portrait images, with no shared state. One shrinks an image file in
 * place before reporting its path to a listener. Others crop away fully transparent margins or
 * keep a top-left region, and one wraps a bitmap in a coloured outer glow and shows it in an
 * ImageView.
 */
public class ViewUtils {

    public interface OnItemFocusListener {
        boolean onItemSelected(String data);
    }

    /** 最长边超过 1280 时按 2 的倍数缩小后写回原文件，然后回调文件路径（写失败时回调空串） */
    public static void getimage(Context context, String path, OnItemFocusListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side fits within 1280: a 3000 px image gives 1500
        // at 2, which is still over, and then 750 at 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        // Images already within the limit keep their file unchanged, and so do unreadable files,
        // whose bounds decode to -1; in both cases the path is reported as is.
        if (sample > 1) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // Rewrites the source file as PNG, whatever its original format was.
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // The empty string signals that the write failed; the listener's boolean result is
                // not used.
                listener.onItemSelected("");
                return;
            }
        }
        listener.onItemSelected(path);
    }

    /** 去掉四周全透明的边 */
    public static Bitmap trimTransparentEdges(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The starting box is inverted, so the first pixel with nonzero alpha sets all four
        // bounds; right stays -1 only when every pixel has alpha 0.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** 从左上角取 width × height（不超过原图） */
    public static Bitmap cropImage(Bitmap bitmap, int width, int height) {
        // Only the upper bound is clamped, so width and height must already be positive.
        return Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
    }

    /** 给立绘加一圈颜色 (r, g, b) 的外发光后显示 */
    public static void setBackgroundGlow(ImageView imageView, Bitmap bitmap, int r, int g, int b) {
        // The padding equals the blur radius so the glow fits inside the bitmap; a 100×200 bitmap
        // becomes 124×224.
        int margin = 12;
        Bitmap glow = Bitmap.createBitmap(bitmap.getWidth() + margin * 2, bitmap.getHeight() + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(glow);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(r, g, b));
        paint.setMaskFilter(new BlurMaskFilter(margin, BlurMaskFilter.Blur.OUTER));
        canvas.drawBitmap(bitmap.extractAlpha(), margin, margin, paint);
        canvas.drawBitmap(bitmap, margin, margin, null);
        imageView.setImageBitmap(glow);
    }
}
