/*
 * Robolectric tests that open the modelling home for user 7 against a server seeded from
 * modelling_home.json, then check what the screen shows and where its sub-world list leads. Each
 * test gets a fresh server in startServer, and stopServer stops it, so changes to the data do not
 * carry over between tests. The first test follows the screen's asynchronous loads by polling with
 * TestSupport.waitFor. It reads labels through text and dialog text through shownText. The second
 * test toggles the sub-world panel and inspects the Intent that a row click starts.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class Act_Modelling_HomeTest {

    /**
     * Assigned in startServer and stopped in stopServer for every test.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server("modelling_home.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the shown text of the TextView with this id. It throws ClassCastException if the id
     * names another kind of view, and NullPointerException if the id is not in the layout.
     */
    private static String text(Act_Modelling_Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheHouseScreenshotsBannerPowerAndGuideStep() {
        // 上次来过、还没回答过“更新立绘”的用户
        SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance", true);
        // Both flags are written before openHome, so they are already in place when the screen
        // starts.
        SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling", true);
        Act_Modelling_Home home = ModellingHomeSupport.openHome(7).get();
        // 主宅：名字、体力、VIP、各项数值、被动台词、子世界
        assertEquals("小满", text(home, R.id.tv_modelling_home_userName));
        assertEquals("30/100", text(home, R.id.tv_home_stamina));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_modelling_vip_sign).getVisibility());
        assertEquals("12", text(home, R.id.modelling_home_gift_num));
        assertEquals("+2", text(home, R.id.modelling_home_gift_increaseNum));
        assertEquals("40", text(home, R.id.modelling_home_popularity));
        // Unlike the other counters, which show a signed increase, the popularity increase label
        // is expected to be hidden.
        assertEquals(View.GONE, home.findViewById(R.id.modelling_home_popularity_increaseNum).getVisibility());
        assertEquals("88", text(home, R.id.tv_home_friends_number));
        assertEquals("+1", text(home, R.id.tv_Popularity_value_increase_number));
        assertEquals("9", text(home, R.id.tv_home_fans_number));
        assertEquals("+3", text(home, R.id.tv_home_fans_title_increase));
        assertEquals("2", text(home, R.id.modelling_home_unreadMessage_Num));
        // The friend unread counter is expected to read "99+", while the other unread counter
        // shows its plain number.
        assertEquals("99+", text(home, R.id.tv_friends_unreadFriendMessageNum));
        assertEquals("今天也来看我了？", text(home, R.id.home_tv_passiveContent));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rec_home_subWorld_List)).getAdapter().getItemCount());
        // 截屏状态 1：待上传区出现，并问是否更新全部立绘；立绘按性别换成默认的女性立绘
        TestSupport.waitFor(() -> home.findViewById(R.id.rl_modelling_home_uploaded).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_modelling_home_uploaded_red).getVisibility());
        // Matched exactly against tv_confirm_content in any showing dialog, through shownText.
        TestSupport.waitFor(() -> shownText("现在要更新全部立绘图吗？（也可随时按左下角的更新立绘按钮哦）"));
        TestSupport.waitFor(() -> ((android.widget.ImageView) home.findViewById(R.id.modelling_home_imgCover)).getDrawable() != null);
        // getCreatedFromResId names the resource the drawable was built from, so this checks which
        // stand image was chosen, not just that some image is set.
        assertEquals(R.mipmap.female_stand, shadowOf(((android.widget.ImageView) home.findViewById(R.id.modelling_home_imgCover)).getDrawable()).getCreatedFromResId());
        // 广告：只有类型 70 的三条
        TestSupport.waitFor(() -> home.findViewById(R.id.con_advertisement_bg).getVisibility() == View.VISIBLE);
        assertEquals(3, ((XBanner) home.findViewById(R.id.xBanner_fragHomepage)).getRealCount());
        // 电量与引导：分身存为选中的分身，已有立绘的分身看引导 3
        TestSupport.waitFor(() -> text(home, R.id.tv_quantityNumber).equals("  321"));
        TestSupport.waitFor(() -> ModellingHomeSupport.guidance() != null);
        assertEquals(3, ModellingHomeSupport.guidance().guideScene);
        // The saved selected role must be role 11, the same role id that the second test finds
        // carried in Intents.
        assertEquals(11, SharedPreferenceUtil.getSelectedAddRole().getAvatarRoleId());
    }

    /**
     * Returns true when a dialog that Robolectric recorded as shown is still showing and its
     * tv_confirm_content equals content exactly. Dismissed dialogs and dialogs without that view
     * are skipped, and an empty list gives false.
     */
    private static boolean shownText(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.tv_confirm_content);
            if (dialog.isShowing() && view != null && content.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subWorldListTogglesAndARowOpensThatWorld() {
        Act_Modelling_Home home = ModellingHomeSupport.openHome(7).get();
        View toggle = home.findViewById(R.id.home_cl_into_subWorld);
        View list = home.findViewById(R.id.rl_subWorldList);
        toggle.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, list.getVisibility());
        // Three clicks: open, close, then open again, so the list is visible before its row is
        // clicked.
        toggle.performClick();
        RecyclerView worlds = home.findViewById(R.id.rec_home_subWorld_List);
        // Rows are laid out asynchronously, so the test waits for the single row to exist before
        // clicking it.
        TestSupport.waitFor(() -> worlds.getChildCount() == 1);
        worlds.getChildAt(0).performClick();
        // getNextStartedActivity returns the Intent the row click started and removes it from the
        // queue.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Act_Sub_WorldDetails.class.getName(), intent.getComponent().getClassName());
        // The sub-world and the role both travel inside the Parcelable stored under INTENT_MODEL.
        BaseIntent_CarryData carry = intent.getParcelableExtra("INTENT_MODEL");
        assertEquals(31, carry.getTemp_SubWorld().getAvatarWorldId());
        assertEquals("雾港", carry.getTemp_SubWorld().getWorldName());
        assertEquals(11, carry.getAddRole().getAvatarRoleId());
    }
}
