/*
 * Two Robolectric checks of app start. Building the launcher Main_Home_Activity through setup must
 * leave VCApplication's singleton equal to the Robolectric application, with the window shown. One
 * LogManager.i call must find debug on and the message recorded under LogManager's class name as
 * tag.
 */
package com.dramevik.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Main_Home_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLauncher() {
        Main_Home_Activity activity = Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), VCApplication.getInstance());
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void developmentModeTurnsLoggingOn() {
        // app.properties 中 DevelopmentMode=true
        LogManager.i("日志已打开");
        assertTrue(LogManager.debug);
        // ShadowLog records what reaches android.util.Log, so this shows the line was written, not
        // only that the flag is set.
        assertTrue(ShadowLog.getLogsForTag(LogManager.class.getName()).stream().anyMatch(l -> l.msg.equals("日志已打开")));
    }
}
