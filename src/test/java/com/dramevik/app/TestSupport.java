/*
 * Shared test helpers: start StandInServer on a data file under src/test/resources/data, sign in
 * by putting a bare Entity_User on VCApplication, pump the main looper until a condition holds,
 * and gather visible text depth first. waitFor is how callbacks from real requests run on the
 * Robolectric main thread before asserts.
 */
package com.dramevik.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.system.VCApplication;
import com.dramevik.server.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** 测试共用：替身服务器、登录、等待网络回调、读屏上可见的文字 */
public class TestSupport {

    public static StandInServer server(String dataName) throws Exception {
        return StandInServer.start("src/test/resources/data/" + dataName);
    }

    /** 以这个 userId 登录 */
    public static void signIn(long userId) {
        // Only userId is set; every other field keeps its default.
        Entity_User user = new Entity_User();
        user.setUserId(userId);
        VCApplication.getInstance().setUserEntity(user);
    }

    /** 让主线程处理回调，直到条件成立（最多 10 秒） */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idle comes before the check, so callbacks already posted count; the check then
            // repeats about every 20 ms.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("等待超时");
    }

    /** 视图树中可见的文字 */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips the whole subtree, so each collected text has every view on its
        // path from the start view visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; a parent's text comes before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
