/*
 * 替身：Yalantis Side-Menu 的可截屏内容接口（yalantis.com.sidemenu）。只含调用到的成员。
 */
package yalantis.com.sidemenu.interfaces;

import android.graphics.Bitmap;

public interface ScreenShotable {
    void takeScreenShot();

    Bitmap getBitmap();
}
