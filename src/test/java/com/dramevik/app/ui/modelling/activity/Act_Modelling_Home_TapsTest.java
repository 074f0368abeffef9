/*
 * Robolectric tests of what taps, drawer menus, dialogs, EventBus events and activity results do
 * on user 7's modelling home. Before each test, open sets the preference flags, opens the home,
 * dismisses the startup guidance and idles the main looper past the menu animations; stop shuts
 * the server down. The helpers share one pattern: an action runs, then opens waits for the started
 * Intent, checks its target class and clears the queue. press and click walk dialog view trees to
 * tap a button by its exact text. Several tests edit server tables mid-test, then call
 * onActivityResult or post events so the screen reloads that data.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.Act_Vip_Recharge;
import com.dramevik.app.ui.gameplay.activity.Act_JoinGame;
import com.dramevik.app.ui.live.event.Event_RoleData;
import com.dramevik.app.ui.login.Act_Union_Login;
import com.dramevik.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.dramevik.app.ui.modelling.event.Event_Update_Room_Background;
import com.dramevik.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.dramevik.app.ui.unity.Act_Unity_AI;
import com.dramevik.app.ui.unity.Act_Unity_FullScreenEditor;
import com.dramevik.app.ui.web.Act_Payment;
import com.dramevik.app.ui.web.Act_WebView;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_Home_TapsTest {

    private StandInServer server;
    /**
     * Kept so a test can drive newIntent and lifecycle steps on the same home instance.
     */
    private ActivityController<Act_Modelling_Home> controller;
    private Act_Modelling_Home home;

    @Before
    public void open() throws Exception {
        server = TestSupport.server("modelling_home.json");
        // 已授权过 Unity 公共资源，也回答过“更新立绘”
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        SharedPreferenceUtil.putBoolean("uploaded_Home_isShowDialog", true);
        controller = ModellingHomeSupport.openHome(7);
        home = controller.get();
        // 开屏的引导（已有立绘：引导 3）出现后关掉
        TestSupport.waitFor(() -> ModellingHomeSupport.guidance() != null);
        // Dismissed so that later lookups through latest() or the shown-dialog list do not land on
        // the guidance.
        ModellingHomeSupport.guidance().dismiss();
        // 菜单在 0.2 / 0.5 秒后飞入
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** 做一个动作，等首页打开下一个页面，检查它是哪个页面 */
    private Intent opens(Runnable action, Class<?> screen) {
        // The action runs first. Polling uses peek, so the Intent stays queued until it exists,
        // and then getNextStartedActivity takes it.
        action.run();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Clearing the queue stops a later opens call from picking up an Intent left over from an
        // earlier action.
        shadowOf(home).clearNextStartedActivities();
        return intent;
    }

    private Runnable tap(int id) {
        // The view is looked up when the Runnable runs, not when it is built, so it reflects the
        // screen at tap time.
        return () -> home.findViewById(id).performClick();
    }

    private Runnable menu(int drawer, int item) {
        // item is a child index inside the drawer layout, so menu entries are addressed by
        // position.
        return () -> ((ViewGroup) home.findViewById(drawer)).getChildAt(item).performClick();
    }

    private static BaseIntent_CarryData carry(Intent intent) {
        // Gives null when the Intent has no INTENT_MODEL extra.
        return intent.getParcelableExtra("INTENT_MODEL");
    }

    private static Dialog latest() {
        // The most recent dialog Robolectric recorded; it may already be dismissed, which the
        // unread-notice test relies on.
        return ShadowDialog.getLatestDialog();
    }

    /** 点正在显示的弹窗（最新的在先）里写着 text 的按钮 */
    private static void press(String text) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards, so a dialog stacked on top wins when two
        // dialogs hold a button with the same text.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && click(dialogs.get(i).getWindow().getDecorView(), text)) {
                // Idling runs whatever the click posted to the main looper before the caller
                // checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No showing dialog had a clickable view with that text, so the test fails with the label
        // as the message.
        throw new AssertionError(text);
    }

    /** 正在显示的确认框里有这段内容 */
    private static boolean confirmShows(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.tv_confirm_content);
            // Prefix match, so callers can pass the start of a longer message.
            if (dialog.isShowing() && view != null && view.getText().toString().startsWith(content)) {
                return true;
            }
        }
        return false;
    }

    private static void press(Dialog dialog, String text) {
        // Unlike press(String), this searches only the given dialog and fails the test if the text
        // is not there.
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView();
        assertTrue(text, click(root, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree. The first TextView (including buttons) whose text
     * equals text exactly is clicked, and its performClick result is returned. A match with no
     * click listener therefore returns false, and the search goes on to its siblings.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void roleHubTapsAndDrawersOpenTheirScreens() {
        // 取分身、存第一个为选中的分身、按类型打开页面
        assertEquals(11, carry(opens(tap(R.id.img_modelling_click_friends), Act_Modelling_New_WorldList.class)).getAddRole().getAvatarRoleId());
        assertEquals(11, SharedPreferenceUtil.getSelectedAddRole().getAvatarRoleId());
        opens(tap(R.id.img_roleHome_Word), Act_Modelling_SubWorld.class);
        opens(tap(R.id.img_home_switch_vc), Act_Modelling_Switch_Vc.class);
        opens(tap(R.id.img_roleHome_pair), Act_Modelling_Pair.class);
        opens(tap(R.id.modelling_home_Shop), Act_Modelling_Shop_Main.class);
        // The friends entry carries role 12 in getSelectFriendList, while the fans entry at the
        // next step carries the owner role 11.
        assertEquals(12L, (long) carry(opens(tap(R.id.ll_home_modelling_friends), Act_Friends_Modelling_Home.class)).getSelectFriendList().getAvatarRoleId());
        assertEquals(11, carry(opens(tap(R.id.ll_home_modelling_fans), Act_FansRanking.class)).getTo_avatarHouse().getAvatarRoleId());
        assertTrue(carry(opens(tap(R.id.tv_my_VcHome_Ai), Act_Unity_AI.class)).getAddRole() != null);
        assertEquals(6, carry(opens(tap(R.id.modelling_ai), Act_Ai_PhotoAlbum.class)).getReedit());
        opens(tap(R.id.img_roleHome_Share), Act_EventRoom_Setting.class);
        // 词条升级：动作列表、套装列表，进编辑器（modellingType 4），提示从此隐藏
        assertEquals(4, carry(opens(tap(R.id.home_img_update_drawing), Act_Unity_FullScreenEditor.class)).getModellingType());
        // Role data for the editor is read back from preferences, not from the Intent, so the
        // selected role's avatar data and business type are checked there.
        assertEquals("{\"hair\":5}", SharedPreferenceUtil.getSelectedAddRole().getRoleAvatarData());
        assertEquals("30", SharedPreferenceUtil.getSelectedAddRole().getBusinessType());
        assertTrue(SharedPreferenceUtil.getBoolean("update_drawing_Home_Guidance"));
        // 左侧抽屉：加入游戏（带 AI 世界分组）、直播间、世界列表
        assertEquals(2, carry(opens(menu(R.id.left_drawer, 0), Act_JoinGame.class)).getAvatarAiWorldGResponseList().size());
        opens(menu(R.id.left_drawer, 1), Act_Modelling_LiveRoom_List.class);
        opens(menu(R.id.left_drawer, 2), Act_Modelling_New_WorldList.class);
        // 右侧抽屉：编辑器（站立动作）、衣柜、分身详情、调教
        assertEquals(2, carry(opens(menu(R.id.left_drawer_right, 0), Act_Unity_FullScreenEditor.class)).getModellingType());
        // Checked after the open, on the selected role stored in preferences.
        assertTrue(SharedPreferenceUtil.getSelectedAddRole().getActionList().contains("23"));
        opens(menu(R.id.left_drawer_right, 1), Act_Modelling_Wardrobe.class);
        opens(menu(R.id.left_drawer_right, 2), Act_Modelling_Role_Dta.class);
        opens(menu(R.id.left_drawer_right, 3), Act_Modelling_Adjust.class);
        // 被动台词：下一句，然后隐藏；派对只提示；没有分身时去建分身；返回关闭
        View passive = home.findViewById(R.id.home_tv_passiveContent);
        passive.performClick();
        // The first tap replaces the line with the next one; the second tap hides the view.
        assertEquals("下次带我去雾港吧", ((TextView) passive).getText().toString());
        passive.performClick();
        assertEquals(View.GONE, passive.getVisibility());
        home.findViewById(R.id.img_roleHome_party).performClick();
        // Idled so anything the click posted has run before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("升级建设中！", ShadowToast.getTextOfLatestToast());
        TestSupport.signIn(8);
        // Under user 8, the same pair button opens the role-data screen instead of the pair
        // screen.
        opens(tap(R.id.img_roleHome_pair), Act_Modelling_Role_Dta.class);
        home.findViewById(R.id.img_modelling_home_back).performClick();
        assertTrue(home.isFinishing());
    }

    /** 最新的弹窗里有这段文字 */
    private static boolean dialogShows(String text) {
        // innerText gathers all text in the latest dialog's view tree, so text can match anywhere
        // in it. This throws NullPointerException if no dialog has been shown yet.
        return shadowOf(latest().getWindow().getDecorView()).innerText().contains(text);
    }

    @Test
    public void unreadNoticeWalksThePassiveEventsDialogues() {
        // 第一条被动事件：一句台词，继续到分支，选项带出它下面的台词；再点开第二条，过了最后一条封面回来
        View cover = home.findViewById(R.id.modelling_home_imgCover);
        home.findViewById(R.id.img_modelling_home_unread_icon).performClick();
        TestSupport.waitFor(() -> dialogShows("你来了"));
        // The cover image is hidden while an event dialogue is showing.
        assertEquals(View.INVISIBLE, cover.getVisibility());
        press("继续");
        press("去雾港");
        TestSupport.waitFor(() -> dialogShows("那就出发"));
        press("继续");
        // A second tap on the icon opens the next unread event.
        home.findViewById(R.id.img_modelling_home_unread_icon).performClick();
        TestSupport.waitFor(() -> dialogShows("第二件事"));
        assertEquals(View.INVISIBLE, cover.getVisibility());
        press("继续");
        // After the last line, the dialog is gone and the cover is visible again.
        assertFalse(latest().isShowing());
        assertEquals(View.VISIBLE, cover.getVisibility());
        // 第一条事件的第二段只有一句加好感的台词：先显示好感度，再显示这句
        JSONObject second = server.findAll("passiveDialogs", "avatarEventEntityId", 41).getJSONObject(1);
        second.put("isBranch", 0);
        second.put("dialogList", com.alibaba.fastjson.JSON.parseArray("[{\"name\": \"小满\", \"dialogContent\": \"谢谢你\", \"feelValue\": 5, \"isExup\": 0}]"));
        home.findViewById(R.id.img_modelling_home_unread_icon).performClick();
        TestSupport.waitFor(() -> dialogShows("你来了"));
        press("继续");
        assertTrue(dialogShows("小满 +5"));
        press("继续");
        assertTrue(dialogShows("谢谢你"));
        // 没有未读事件时图标隐藏，又有了时再显示
        Object events = server.table("passiveEvents").clone();
        server.table("passiveEvents").clear();
        // A 3/3 result makes the home refetch, and the icon follows the refetched event list.
        home.onActivityResult(3, 3, null);
        View icon = home.findViewById(R.id.img_modelling_home_unread_icon);
        TestSupport.waitFor(() -> icon.getVisibility() == View.GONE);
        // With the rows back, the next reload shows the icon again.
        server.table("passiveEvents").addAll((java.util.Collection<?>) events);
        home.onActivityResult(3, 3, null);
        TestSupport.waitFor(() -> icon.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guardianTapOpensTheProtectorsHomeAlsoWithoutAFriend() {
        // Both edits only show up after the reload triggered below.
        server.find("avatarHouses", "avatarRoleId", 11).remove("friend");
        server.find("roles", "avatarRoleId", 11).put("name", "小满二号");
        home.onActivityResult(3, 3, null);
        // Waiting for the new name confirms the reload finished before the tap.
        TestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.tv_modelling_home_userName)).getText().toString().equals("小满二号"));
        // Without a friend entry, the popularity tap still opens the friends home, this time with
        // role 13.
        assertEquals(13L, (long) carry(opens(tap(R.id.ll_home_modelling_Popularity), Act_Friends_Modelling_Home.class)).getSelectFriendList().getAvatarRoleId());
    }

    @Test
    public void aHomeOpenedWithNoDataHasNoRoleOrHouseYetAnswersTapsAndEvents() {
        // 首页不在任务里时编辑器退出新开一个不带数据的首页：没有分身，也就没有主宅；截屏状态也取不到
        server.add("findScreenshot", request -> {
            throw new StandInServer.Fault(500, "出错");
        });
        // Built without an Intent, so the home has no INTENT_MODEL extra.
        Act_Modelling_Home bare = org.robolectric.Robolectric.buildActivity(Act_Modelling_Home.class).setup().get();
        // Both the battery load and the guidance must be done before the guidance is dismissed and
        // taps begin.
        TestSupport.waitFor(() -> ((TextView) bare.findViewById(R.id.tv_quantityNumber)).getText().toString().equals("  321")
                && ModellingHomeSupport.guidance() != null);
        ModellingHomeSupport.guidance().dismiss();
        // These four taps have no assertion; they only need to complete without throwing on a home
        // with no role or house.
        bare.findViewById(R.id.ll_home_modelling_Popularity).performClick();
        bare.findViewById(R.id.img_modelling_home_unread_icon).performClick();
        bare.findViewById(R.id.home_img_update_drawing).performClick();
        bare.findViewById(R.id.img_add_quantity).performClick();
        press("购买电量");
        // The purchase dialog is expected to report 0 as current battery, even though the label
        // reads 321.
        assertTrue(dialogShows("当前电量：0"));
        // 换了背景、人设更新：只有有主宅的首页问要不要分享
        postNewBackgroundAndPersona();
        press("分享");
        press("微信");
        // An empty action: opens only collects the share Intent that the presses above already
        // started, and it is checked on home, not on bare.
        opens(() -> { }, Act_Share_Vc_Plan.class);
        // The bare home started nothing in answer to the events.
        assertEquals(null, shadowOf(bare).getNextStartedActivity());
    }

    @Test
    public void editorOpenedFromTheHomeReturnsToTheHome() throws Exception {
        // 首页把选中的分身存在偏好里打开编辑器（词条升级：modellingType 4），编辑器退出时回到首页
        Intent intent = opens(tap(R.id.home_img_update_drawing), Act_Unity_FullScreenEditor.class);
        // The editor is built from the exact Intent the home started, so it receives what the home
        // passed.
        Act_Unity_FullScreenEditor editor = org.robolectric.Robolectric.buildActivity(Act_Unity_FullScreenEditor.class, intent).setup().get();
        editor.findViewById(R.id.tv_unity_close).performClick();
        // The close tap raises a confirm dialog, and its right button lets the editor exit.
        latest().findViewById(R.id.tv_confirm_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(Act_Modelling_Home.class.getName(), back.getComponent().getClassName());
        // 首页已在任务里：Android 把它带回前台（onNewIntent），不另建一个空首页；它重新读分身与主宅
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        server.find("roles", "avatarRoleId", 11).put("name", "小满二号");
        // The lifecycle is walked by hand: pause and stop, deliver the Intent, then restart and
        // resume. The renamed role proves the home refetched on the way back.
        controller.pause().stop().newIntent(back).restart().start().resume();
        TestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.tv_modelling_home_userName)).getText().toString().equals("小满二号"));
    }

    @Test
    public void bannerOpensItsLinkOrTheScreenItsTypeNames() {
        ViewGroup banner = home.findViewById(R.id.xBanner_fragHomepage);
        // The banner's children appear only after its items are bound, so the test waits for all
        // three.
        TestSupport.waitFor(() -> banner.getChildCount() == 3);
        // The first item carries its own link, which is passed to the web view as the url extra.
        assertEquals("https://example.org/vip", opens(() -> banner.getChildAt(0).performClick(), Act_WebView.class).getStringExtra("url"));
        opens(() -> banner.getChildAt(1).performClick(), Act_Vip_Recharge.class);
        opens(() -> banner.getChildAt(2).performClick(), Act_Modelling_Shop_Main.class);
        // 商城要先登录
        VCApplication.getInstance().setUserEntity(null);
        assertEquals(11, carry(opens(() -> banner.getChildAt(2).performClick(), Act_Union_Login.class)).getLoginType());
    }

    @Test
    public void batteryIsUsedOrBoughtThroughTheUnpaidPaymentPage() {
        // 用一块电池：电量加 500，服务器上少一块电池
        home.findViewById(R.id.img_add_quantity).performClick();
        press("使用电池");
        // 321 + 500 = 821, shown with the label's two leading spaces.
        TestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.tv_quantityNumber)).getText().toString().equals("  821"));
        // Account 7's battery count is 0 after this one use.
        assertEquals(0, server.find("accounts", "userId", 7).getIntValue("battery"));
        assertTrue(confirmShows("充电成功，电量增加500点"));
        // 买一件电量商品：支付宝订单，打开支付页（未支付）
        home.findViewById(R.id.img_add_quantity).performClick();
        press("购买电量");
        Dialog recharge = latest();
        // Products load asynchronously, so the poll both waits for the entry and clicks it as soon
        // as click succeeds.
        TestSupport.waitFor(() -> click(recharge.getWindow().getDecorView(), "500电量  ¥6.0"));
        // Aimed at the recharge dialog itself, because other dialogs may be stacked over it.
        press(recharge, "支付宝支付");
        // Empty action, because the payment Intent was already started by the press.
        Intent payment = opens(() -> { }, Act_Payment.class);
        // The payOrderId extra links the payment page to the server's order row.
        JSONObject order = server.find("orders", "payOrderId", payment.getLongExtra("payOrderId", 0));
        assertEquals("alipay", order.getString("tradeType"));
        // ¥6.0 is recorded as 600, a factor of 100.
        assertEquals(600, order.getIntValue("amount"));
        assertEquals("unpaid", order.getString("state"));
        // 自定义金额 6 元，微信
        home.findViewById(R.id.img_add_quantity).performClick();
        press("购买电量");
        press("自定义金额");
        // find returns the first EditText in the newest dialog, which here is the custom-amount
        // field.
        find(latest()).setText("6");
        press("确定");
        press("确认支付");
        // Confirming before a method is chosen only raises this toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        press("微信");
        press("确认支付");
        order = server.find("orders", "payOrderId", opens(() -> { }, Act_Payment.class).getLongExtra("payOrderId", 0));
        assertEquals("wxpay", order.getString("tradeType"));
        assertEquals(600, order.getIntValue("amount"));
        // The custom-amount order also records diamondType 3.
        assertEquals(3, order.getIntValue("diamondType"));
        // 电量说明
        home.findViewById(R.id.img_quantity_explain).performClick();
        assertTrue(confirmShows("AI每次聊天将消耗2点AI电量"));
    }

    /**
     * Searches only the given dialog's decor view.
     */
    private static EditText find(Dialog dialog) {
        return findEdit(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the first EditText; returns null when the tree has none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 编辑场景换了背景，又保存了人设 */
    private static void postNewBackgroundAndPersona() {
        Event_Update_Room_Background background = new Event_Update_Room_Background();
        background.setBackgroundUrl("http://127.0.0.1:1/bg.png");
        EventBus.getDefault().post(background);
        Event_RoleData roleData = new Event_RoleData();
        roleData.setPreserveConstellationType(1);
        EventBus.getDefault().post(roleData);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newBackgroundAndPersonaShareReachTheShareScreens() {
        postNewBackgroundAndPersona();
        assertTrue(confirmShows("AI人设已经更新，要把你的VC分享给朋友们看吗？"));
        press("分享");
        press("微信");
        BaseIntent_CarryData share = carry(opens(() -> { }, Act_Share_Vc_Plan.class));
        // The share id is a URL carrying role 11 and user 7 as query parameters.
        assertEquals("http://www.share-host.example/htm/qrShareWX.htm?avatarRoleId=11&userId=7", share.getiDNumber());
        // The posted background URL becomes the role's poster URL in the share data.
        assertEquals("http://127.0.0.1:1/bg.png", share.getAddRole().getRolePosterUrl());
        // A second round of events raises the prompt again, this time for the in-app share path.
        postNewBackgroundAndPersona();
        press("分享");
        press("站内好友");
        Intent inApp = opens(() -> { }, Act_Role_Share.class);
        // The room name embeds the role name followed by a bracketed value, which is null in this
        // data.
        assertEquals("小满(null)的AI调教完毕，不来撩一下吗~", inApp.getStringExtra("piaRoomName"));
        // The role id is passed as a long extra, not inside INTENT_MODEL.
        assertEquals(11, inApp.getLongExtra("avatarRoleId", 0));
    }

    @Test
    public void resultsReloadAndTheStoragePermissionOpensCapture() {
        // 拍照：有存储权限时直接打开拍照页；申请权限（请求码 0）的结果回来、获准时也打开，未获准时提示
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        assertEquals(11, carry(opens(menu(R.id.left_drawer, 3), Act_CaptureMainPage.class)).getAddRole().getAvatarRoleId());
        // Grant result 0 is PackageManager.PERMISSION_GRANTED, and -1 at the next step is
        // PERMISSION_DENIED.
        opens(() -> home.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0}), Act_CaptureMainPage.class);
        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限未获取", ShadowToast.getTextOfLatestToast());
        // 衣柜返回（3/3）重取主宅；调教返回（6/6）重取截屏状态
        server.find("roles", "avatarRoleId", 11).put("name", "小满二号");
        home.onActivityResult(3, 3, null);
        TestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.tv_modelling_home_userName)).getText().toString().equals("小满二号"));
        // Marking role 11's suit as uploaded makes the 6/6 reload hide the pending section.
        server.find("roleSuits", "avatarRoleId", 11).put("uploaded", true);
        home.onActivityResult(6, 6, null);
        TestSupport.waitFor(() -> home.findViewById(R.id.rl_modelling_home_uploaded).getVisibility() == View.GONE);
    }
}
