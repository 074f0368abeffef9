/*
 * Robolectric tests of how the modelling home reports editor screenshots, uploads each one twice
 * and posts the resulting drawings, and of the pending section and update prompt that lead there.
 * screenshot writes small PNGs into a TemporaryFolder, and stored decodes an uploaded image back
 * from the server's ossFiles table. screenshotState reads the home's private screenshotList field
 * by reflection. Pending file paths are kept as a JSON array under MainPic in the MainPic
 * preferences; the tests seed that entry and check it is emptied after uploading. Each test starts
 * a fresh server with the VCOSER_FIRSTSTARTUP flag already set.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.unity.Act_Unity_FullScreenEditor;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_Home_UploadTest {

    /**
     * TemporaryFolder deletes the written screenshots after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server("modelling_home.json");
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** 编辑器的截屏：60×90 透明底，中间 20×40 不透明 */
    private String screenshot(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        // Only pixels with x from 20 to 39 and y from 30 to 69 are red, a block 20 wide and 40
        // high. Everything else stays transparent, which is the border that trimming must remove.
        for (int x = 20; x < 40; x++) {
            for (int y = 30; y < 70; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Bitmap.compress ignores the quality value for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private Bitmap stored(String url) {
        // The storage key is everything after the first "/oss/" in the URL, and the stored bytes
        // are base64-encoded.
        String key = url.substring(url.indexOf("/oss/") + "/oss/".length());
        byte[] bytes = Base64.getDecoder().decode(server.find("ossFiles", "key", key).getString("bytes"));
        // Returns null if the bytes do not decode as an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static Act_Modelling_Home openWithoutGuide(long userId) {
        Act_Modelling_Home home = ModellingHomeSupport.openHome(userId).get();
        TestSupport.waitFor(() -> ModellingHomeSupport.guidance() != null);
        ModellingHomeSupport.guidance().dismiss();
        return home;
    }

    /** 首页最近取到的截屏状态 */
    private static int screenshotState(Act_Modelling_Home home) {
        try {
            java.lang.reflect.Field field = Act_Modelling_Home.class.getDeclaredField("screenshotList");
            field.setAccessible(true);
            Object list = field.get(home);
            // Returns -1 while no state has been fetched. A renamed or retyped field fails the
            // test with AssertionError.
            return list == null ? -1 : ((com.dramevik.app.datamodel.Entity_ScreenshotList) list).getScreenshot();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 正在显示的“更新全部立绘”确认框 */
    private static android.app.Dialog confirm() {
        // Returns the first ConfirmDialog still showing, or null; callers poll until it is
        // non-null.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void editorScreenshotsAreReportedThenUploadedInTwoStagesAndPosted() throws Exception {
        // Adds a version-5 suit next to the seeded version-3 suit, so two versions can be
        // reported.
        server.table("roleSuits").add(JSON.parseObject("{\"avatarRoleId\":11,\"versionNum\":5,\"suitType\":1}"));
        ActivityController<Act_Modelling_Home> controller = ModellingHomeSupport.openHome(7);
        Act_Modelling_Home home = controller.get();
        List<String> shots = new ArrayList<>();
        // The names end in _3 or _5, matching the two suit versions that are reported afterwards.
        shots.add(screenshot("shot_a_3.png"));
        shots.add(screenshot("shot_b_3.png"));
        shots.add(screenshot("shot_c_5.png"));
        // 编辑器带着截屏回到首页
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setModellingType(5);
        // The screenshot paths travel as a JSON array string in the group message list field.
        carry.setGroupMessageList(JSON.toJSONString(shots));
        // newIntent hands the editor's return to the existing home instance, not to a new one.
        controller.newIntent(new Intent(home, Act_Modelling_Home.class).putExtra("INTENT_MODEL", carry));
        // 两个版本各上报一次（记为已截屏）
        TestSupport.waitFor(() -> server.find("roleSuits", "versionNum", 5).getBooleanValue("reported"));
        assertTrue(server.find("roleSuits", "versionNum", 3).getBooleanValue("reported"));
        // 三张图都上传两次（整图去透明边、再裁成方形）后一起保存
        TestSupport.waitFor(() -> server.table("suitDrawings").size() == 4);
        for (int i = 0; i < 3; i++) {
            JSONObject drawing = server.table("suitDrawings").getJSONObject(i + 1);
            String name = new File(shots.get(i)).getName().replace(".png", "");
            // Full images go under /800/ and keep the file name; half images go under /700/ with a
            // suffix after the name.
            assertTrue(drawing.getString("standUrl").endsWith("/800/" + VCApplication.Uuid + "/" + name + ".png"));
            assertTrue(drawing.getString("halfUrl").contains("/700/" + VCApplication.Uuid + "/" + name + "_"));
            Bitmap stand = stored(drawing.getString("standUrl"));
            // A 20×40 result from the 60×90 shot shows the transparent border was trimmed.
            assertEquals(20, stand.getWidth());
            assertEquals(40, stand.getHeight());
            Bitmap half = stored(drawing.getString("halfUrl"));
            // The half image is cut to a 20×20 square from the trimmed image.
            assertEquals(20, half.getWidth());
            assertEquals(20, half.getHeight());
        }
        // 待上传区隐藏，进度走完，待上传列表清空，头像换成最后一张半身图
        TestSupport.waitFor(() -> home.findViewById(R.id.rl_modelling_home_uploaded).getVisibility() == View.GONE);
        ProgressBar progress = home.findViewById(R.id.friendsHome_studied_progress);
        // Progress counts shots, so max and progress are both 3.
        assertEquals(3, progress.getMax());
        assertEquals(3, progress.getProgress());
        assertEquals("[]", home.getSharedPreferences("MainPic", Context.MODE_PRIVATE).getString("MainPic", null));
        // The role's head URL is the half URL of the last saved drawing, at index 3.
        assertEquals(server.table("suitDrawings").getJSONObject(3).getString("halfUrl"), server.find("roles", "avatarRoleId", 11).getString("headUrl"));
        // 同一首页再传一批，最后一张第二次上传失败：只提交这批已上传的那张，待上传列表清空
        String half = java.net.URI.create(server.table("suitDrawings").getJSONObject(1).getString("halfUrl")).getPath();
        server.addContext(half.substring(0, half.lastIndexOf('/') + 1) + "shot_e", exchange -> {
            // The request body is read before the reply so the client can finish sending.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        shots.clear();
        shots.add(screenshot("shot_d_5.png"));
        shots.add(screenshot("shot_e_5.png"));
        carry.setGroupMessageList(JSON.toJSONString(shots));
        controller.newIntent(new Intent(home, Act_Modelling_Home.class).putExtra("INTENT_MODEL", carry));
        // The test waits for any new row, then asserts that exactly one arrived: shot_d is saved
        // and shot_e is left out.
        TestSupport.waitFor(() -> server.table("suitDrawings").size() > 4);
        assertEquals(5, server.table("suitDrawings").size());
        assertTrue(server.table("suitDrawings").getJSONObject(4).getString("standUrl").endsWith("/shot_d_5.png"));
        // The pending list is emptied even though one upload failed.
        assertEquals("[]", home.getSharedPreferences("MainPic", Context.MODE_PRIVATE).getString("MainPic", null));
    }

    @Test
    public void pendingSectionAndUpdateDialogLeadToTheEditorOrTheUpload() throws Exception {
        // 截屏状态 1：问“现在更新全部立绘吗”，“一会再说”记下回答；点待上传区进编辑器
        SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance", true);
        SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling", true);
        Act_Modelling_Home home = openWithoutGuide(7);
        TestSupport.waitFor(() -> confirm() != null);
        confirm().findViewById(R.id.tv_confirm_right).performClick();
        assertTrue(SharedPreferenceUtil.getBoolean("uploaded_Home_isShowDialog"));
        home.findViewById(R.id.rl_modelling_home_uploaded).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), editor.getComponent().getClassName());
        // 5 is the same modellingType that the editor later carries back with its screenshots.
        assertEquals(5, ((BaseIntent_CarryData) editor.getParcelableExtra("INTENT_MODEL")).getModellingType());
        assertEquals("40", SharedPreferenceUtil.getSelectedAddRole().getBusinessType());
        // The selected role's transcribe JSON carries the current screenshot state, 1, for the
        // editor.
        assertTrue(SharedPreferenceUtil.getSelectedAddRole().getTranscribeJson().contains("\"screenshot\":1"));
        // 没回答过时，“现在更新”进编辑器
        SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog", false);
        Act_Modelling_Home again = openWithoutGuide(7);
        TestSupport.waitFor(() -> confirm() != null);
        confirm().findViewById(R.id.tv_confirm_left).performClick();
        TestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // 截屏状态 2 但没有待上传的文件：提示
        server.find("roleSuits", "avatarRoleId", 11).put("reported", true);
        // A 6/6 result makes the home refetch the screenshot state.
        again.onActivityResult(6, 6, null);
        // The field is polled until the refetched state, 2, is stored.
        TestSupport.waitFor(() -> screenshotState(again) == 2);
        again.findViewById(R.id.rl_modelling_home_uploaded).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无待上传图片", ShadowToast.getTextOfLatestToast());
        // 截屏状态 2、上次留下待上传的文件：点待上传区开始上传
        String left = screenshot("left_3.png");
        JSONArray pending = new JSONArray();
        pending.add(left);
        // commit writes synchronously, so the next home finds the pending path as soon as it
        // opens.
        VCApplication.getInstance().getSharedPreferences("MainPic", Context.MODE_PRIVATE).edit().putString("MainPic", pending.toJSONString()).commit();
        Act_Modelling_Home third = openWithoutGuide(7);
        TestSupport.waitFor(() -> third.findViewById(R.id.rl_modelling_home_uploaded).getVisibility() == View.VISIBLE);
        TestSupport.waitFor(() -> screenshotState(third) == 2);
        third.findViewById(R.id.rl_modelling_home_uploaded).performClick();
        // 2 rows are the seeded drawing plus the one left-over upload.
        TestSupport.waitFor(() -> server.table("suitDrawings").size() == 2);
        assertTrue(server.table("suitDrawings").getJSONObject(1).getString("standUrl").endsWith("/left_3.png"));
    }
}
