/*
 * Signs in as user 7 through the login screen against base.json data and checks that the screen
 * finishes with RESULT_OK and that VCApplication keeps that user.
 */
package com.dramevik.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.system.VCApplication;
import com.dramevik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Act_Union_LoginTest {

    @Test
    public void signingInKeepsTheUser() throws Exception {
        StandInServer server = TestSupport.server("base.json");
        try {
            // No user may be held yet, or the assertions after the click would pass without the
            // login doing anything.
            assertFalse(VCApplication.getInstance().isHasLogin());
            Act_Union_Login activity = Robolectric.buildActivity(Act_Union_Login.class).setup().get();
            ((EditText) activity.findViewById(R.id.et_login_userId)).setText("7");
            activity.findViewById(R.id.btn_login).performClick();
            // The login reply arrives asynchronously; the activity finishing marks that it came
            // back.
            TestSupport.waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(VCApplication.getInstance().isHasLogin());
            assertEquals(7, VCApplication.getInstance().getUserEntity().getUserId());
        } finally {
            // Stopped in finally so a failed assertion still shuts the server.
            server.stop();
        }
    }
}
