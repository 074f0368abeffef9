/*
 * Robolectric test of the entry activity that decides between the modelling home and the guidance
 * dialog. For user 7, openHome gives a home whose Intent carries role 11 with the first-step flag
 * set. After signing in as user 8, building Act_Modelling_Home_Guide shows
 * Dialog_ModellingGuidance instead, and the activity keeps running. The server is stopped in
 * finally, so a failing assertion still releases it.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.modelling.dialog.Dialog_ModellingGuidance;
import com.dramevik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_Home_GuideTest {

    @Test
    public void opensTheHomeForTheFirstRoleOrShowsTheGuidance() throws Exception {
        StandInServer server = TestSupport.server("modelling_home.json");
        try {
            // 有分身：带着第一个分身打开首页（首次进入）
            BaseIntent_CarryData carry = ModellingHomeSupport.openHome(7).getIntent().getParcelableExtra("INTENT_MODEL");
            assertEquals(11, carry.getAddRole().getAvatarRoleId());
            assertTrue(carry.isFirstStep());
            // 没有分身：显示玩法指引
            TestSupport.signIn(8);
            Act_Modelling_Home_Guide guide = Robolectric.buildActivity(Act_Modelling_Home_Guide.class).setup().get();
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ModellingGuidance);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The guide activity must stay open behind the dialog rather than finish.
            assertTrue(!guide.isFinishing());
        } finally {
            server.stop();
        }
    }
}
