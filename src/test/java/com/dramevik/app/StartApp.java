/*
 * Manual launch run: starts StandInServer from stubs/server/data.json, builds the launcher
 * activity and lets the main looper work for about three seconds. It then prints the activity name
 * and every visible text on its window; the server is stopped in finally even if a step throws.
 */
package com.dramevik.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动命令（README）：在 stubs/server/data.json 上起替身服务器，在 Robolectric 中打开启动页，
 * 打印屏上可见的文字后停止。不属于测试套件（类名不以 Test 结尾）。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start("stubs/server/data.json");
        try {
            Activity activity = Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
            assertNotNull(activity);
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                // Each pass runs tasks queued on the main thread, and the 50 ms sleep gives
                // background replies time to arrive, for roughly 60 passes in 3000 ms.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            System.out.println("==== 启动页 " + activity.getClass().getSimpleName() + " ====");
            for (String text : TestSupport.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }
}
