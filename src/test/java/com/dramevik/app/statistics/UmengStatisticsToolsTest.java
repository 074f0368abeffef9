/*
 * Checks that UmengStatisticsTools.sendEvents stores one record per call in StandInServer's
 * statistics table. Each record holds the event id and an eventData block stamped with user id,
 * trigger time, trigger date and VCApplication.fingerprint. Without a signed-in user the id is
 * "-1"; once user 7 is set it is "7" in eventData and 7 at the record's top level.
 */
package com.dramevik.app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.system.VCApplication;
import com.dramevik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UmengStatisticsToolsTest {

    @Test
    public void eventReachesTheServerWithItsStamps() throws Exception {
        StandInServer server = TestSupport.server("base.json");
        try {
            new UmengStatisticsTools(RuntimeEnvironment.getApplication()).sendEvents("Unity_Active_Exit", null);
            // Delivery is not immediate, so the test polls until the table holds one record.
            TestSupport.waitFor(() -> server.table("statistics").size() == 1);
            JSONObject event = server.table("statistics").getJSONObject(0);
            assertEquals("Unity_Active_Exit", event.getString("eventId"));
            JSONObject data = event.getJSONObject("eventData");
            assertEquals("-1", data.getString("userId"));
            assertNotNull(data.getString("triggerTime"));
            // Only presence is checked, since both stamps depend on the clock.
            assertNotNull(data.getLong("triggerDate"));
            assertEquals(VCApplication.fingerprint, data.getString("fingerprint"));

            Entity_User user = new Entity_User();
            user.setUserId(7);
            VCApplication.getInstance().setUserEntity(user);
            new UmengStatisticsTools(RuntimeEnvironment.getApplication()).sendEvents("Share", null);
            TestSupport.waitFor(() -> server.table("statistics").size() == 2);
            assertEquals("7", server.table("statistics").getJSONObject(1).getJSONObject("eventData").getString("userId"));
            // The top-level userId is read as a number, beside the string copy in eventData.
            assertEquals(7L, (long) server.table("statistics").getJSONObject(1).getLong("userId"));
        } finally {
            server.stop();
        }
    }
}
