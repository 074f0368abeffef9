/*
 * Drives the live-room screen under Robolectric against a StandInServer, acting as user 7, and
 * checks both the screen and the server's stored room afterwards. Setup starts the server,
 * installs the user, builds the activity and waits for the room name to load, so every test begins
 * from a loaded room, and teardown stops the server. One test takes the edit dialog through the
 * camera-permission request, its rationale prompt and the gallery pick before saving, and the
 * other hands ownership to a player.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.system.VCApplication;
import com.dramevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_LiveRoomTest {

    private StandInServer server;
    private Act_Modelling_LiveRoom activity;
    private TextView nameView;

    @Before
    public void openMyRoom() throws Exception {
        // The assertions below assume the data behind "unity.json" holds room 1 with the name,
        // notice and player rows they check.
        server = TestSupport.server("unity.json");
        Entity_User user = new Entity_User();
        user.setUserId(7);
        VCApplication.getInstance().setUserEntity(user);
        activity = Robolectric.buildActivity(Act_Modelling_LiveRoom.class).setup().get();
        nameView = activity.findViewById(R.id.tv_liveRoom_name);
        // Loading is asynchronous, so the tests start only once the first room name has reached
        // the view, which keeps them from racing the load.
        TestSupport.waitFor(() -> "周五剧场".contentEquals(nameView.getText()));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void ownerSavesTheRoomWithAPickedBackground() {
        activity.findViewById(R.id.tv_liveRoom_edit).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.et_editorRoom_name)).setText("周六剧场");
        ShadowActivity shadow = shadowOf(activity);
        // 没有相机权限：直接请求
        editor.findViewById(R.id.iv_editorRoom_background).performClick();
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // 需要说明时先弹提示框，确认后再请求
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        editor.findViewById(R.id.iv_editorRoom_background).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(tip.getWindow().getDecorView()).contains("编辑头像需要您授予相机相册操作权限"));
        tip.findViewById(R.id.tv_confirm_right).performClick();
        // Confirming the rationale prompt issues the request with code 1, the same code that is
        // passed back by hand below.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        // 授权后打开相册，选好的图成为背景
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting through the shadow only changes the permission state, so the result callback is
        // invoked directly with code 1 and a granted result.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(555, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning RESULT_OK with a content URI for request 555 sets the picked background, and
        // the save click after it sends that URI to the server.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/9")));
        editor.findViewById(R.id.tv_editorRoom_save).performClick();

        TestSupport.waitFor(() -> "周六剧场".contentEquals(nameView.getText()));
        JSONObject room = server.find("liveRooms", "avatarLiveRoomId", 1);
        assertEquals("content://media/images/9", room.getString("background"));
        // The dialog never touches the notice, so this checks that saving keeps the stored value.
        assertEquals("八点开演", room.getString("notice"));
    }

    @Test
    public void ownerHandsTheRoomToAPlayer() {
        ViewGroup players = activity.findViewById(R.id.ll_liveRoom_players);
        // Child 1 is the second player row, and tapping it opens a confirmation whose right button
        // hands the room over.
        players.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();

        TextView ownerView = activity.findViewById(R.id.tv_liveRoom_owner);
        TestSupport.waitFor(() -> "房主：小八".contentEquals(ownerView.getText()));
        JSONObject room = server.find("liveRooms", "avatarLiveRoomId", 1);
        // After the handover the server holds user 8 as owner and that player at orderNum 1, and
        // because the current user is still 7 the edit entry is hidden.
        assertEquals(8, room.getLongValue("userId"));
        assertEquals(1, room.getJSONArray("playerList").getJSONObject(1).getIntValue("orderNum"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_liveRoom_edit).getVisibility());
    }
}
