/*
 * Checks that a GET login through RequestManager ends in one of its three callbacks: success with
 * the parsed Entity_User as the support object for user 7, failure carrying code 404 for unknown
 * user 8, and timeout with no model once the server is stopped. It also checks the endpoint name
 * built from a request class name.
 */
package com.dramevik.app.networkutils.httputil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.networkmodel.Network_Login_Request;
import com.dramevik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** 记下是哪个回调、带了什么 */
    static class Recorder implements RequestManager.IResponseResultCallBack {
        /**
         * Each login gets a new Recorder, so model stays null unless success or failure sets it.
         */
        String called;
        Response_JsonModel model;
        Object support;

        @Override
        public void onSuccess(Response_JsonModel m, Object s, String json) {
            called = "success";
            model = m;
            support = s;
        }

        @Override
        public void onTimeOut() {
            called = "timeout";
        }

        @Override
        public void onFailure(Response_JsonModel m, Object s, String json) {
            called = "failure";
            model = m;
        }
    }

    private Recorder login(long userId) {
        Network_Login_Request request = new Network_Login_Request();
        request.setUserId(userId);
        Recorder recorder = new Recorder();
        RequestManager.getInstance().requestComDataByGet(null, request, Entity_User.class, recorder, true, true, true);
        // Waits until any callback has run; no answer at all fails the test after waitFor's 10
        // seconds.
        TestSupport.waitFor(() -> recorder.called != null);
        return recorder;
    }

    @Test
    public void answersReachTheirCallbacks() throws Exception {
        // The nested class below exists only for its name: Network_GetPia_BizBanner_Request must
        // map to getPia_BizBanner.
        assertEquals("getPia_BizBanner", RequestManager.endpointOf(new Network_GetPia_BizBanner_Request()));
        StandInServer server = TestSupport.server("base.json");
        try {
            Recorder ok = login(7);
            assertEquals("success", ok.called);
            assertEquals("测试用户", ((Entity_User) ok.support).getNickName());

            Recorder missing = login(8);
            assertEquals("failure", missing.called);
            assertEquals(404, missing.model.getCode());
        } finally {
            server.stop();
        }
        // Runs after finally has stopped the server, so the timeout callback is expected.
        Recorder down = login(7);
        assertEquals("timeout", down.called);
        assertNull(down.model);
    }

    /**
     * Needs no members, since endpointOf is checked only against this class's name.
     */
    static class Network_GetPia_BizBanner_Request {
    }
}
