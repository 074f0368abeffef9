package com.dramevik.app.ui.unity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_TheatreRole;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.Main_Home_Activity;
import com.dramevik.app.ui.activity.Act_Video_DetailAndSocial;
import com.dramevik.app.ui.gameplay.activity.Act_Game_HomePage;
import com.dramevik.app.ui.gameplay.activity.Act_JoinGame;
import com.dramevik.app.ui.gameplay.activity.Act_SceneDetails;
import com.dramevik.app.ui.modelling.activity.Act_PlayImge;
import com.dramevik.app.ui.modelling.activity.Act_PlayVideo;
import com.dramevik.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.dramevik.app.ui.unity.adapter.Adapter_Theatre_IM_RoleChoose;
import com.dramevik.app.ui.unity.im.thirdpush.event.MessageNoRole;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * A new server is started from chat.json before each test and stopped after it, so table
     * changes made by one test do not reach the next.
     */
    private StandInServer server;
    /**
     * The role-panel test rebuilds the screen and assigns the new instance here, so helpers such
     * as card and roleRow then read the rebuilt one.
     */
    private ChatActivity activity;

    @Before
    public void openChatFromLauncher() throws Exception {
        server = TestSupport.server("chat.json");
        // User 7 and selected role 31 set here show up later in what the cards pass on, for
        // example addRole 31 and the seat held by user 7.
        Entity_User user = new Entity_User();
        user.setUserId(7);
        VCApplication.getInstance().setUserEntity(user);
        Entity_AddRole role = new Entity_AddRole();
        role.setAvatarRoleId(31);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class).setup().get();
        ViewGroup buttons = home.findViewById(R.id.ll_home_buttons);
        // Every child must be a TextView or the cast throws. Every child labelled 聊天 is clicked,
        // since the loop does not stop at the first match.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals("聊天")) {
                buttons.getChildAt(i).performClick();
            }
        }
        // Building from the Intent the home started gives the chat screen the same extras it would
        // get in the app.
        activity = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup messages = activity.findViewById(R.id.ll_chat_messages);
        // Cards come from the server, so setup blocks until at least one has been added.
        TestSupport.waitFor(() -> messages.getChildCount() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** 第 i 条消息的卡片 */
    private View card(int i) {
        // Each child of ll_chat_messages wraps its card, which is taken as the wrapper's first
        // child.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_chat_messages)).getChildAt(i)).getChildAt(0);
    }

    /**
     * Returns the resource id the image's drawable was created from, so tests can compare it with
     * R.drawable values.
     */
    private int imageOf(View card, int id) {
        return shadowOf(((ImageView) card.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** 等到下一个被打开的页面，核对它并返回其 Intent */
    private Intent opened(Class<?> screen) {
        // peekNextStartedActivity leaves the Intent in place while polling, so waiting does not
        // consume it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // This call removes the Intent, so the next opened call sees only a screen started after
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the BaseIntent_CarryData stored under IntentData.INTENT_MODEL of the checked screen.
     */
    private BaseIntent_CarryData carried(Class<?> screen) {
        return opened(screen).getParcelableExtra(IntentData.INTENT_MODEL);
    }

    @Test
    public void eachCardShowsItsCoverTitleAndText() {
        // These are the visible texts of the whole message list in display order, so an extra,
        // missing or reordered card fails here.
        assertEquals(Arrays.asList("一起来配音吧", "一起来配音吧", "我的互动", "我的互动", "看看这个帖子", "加入我的世界",
                        "已解锁的剧情", "未解锁的剧情", "未加入的世界", "没有角色时",
                        "分享给你周演员的作品，一起来看看吧！", "周演员的视频", "我发布了一个视频，一起来看看吧！", "我的视频", "AI 视频", "自拍"),
                TestSupport.visibleTexts(activity.findViewById(R.id.ll_chat_messages)));
        assertEquals("星海剧场", ((TextView) activity.findViewById(R.id.tv_chat_title)).getText().toString());
        // Cards 0, 3, 4, 8 and 10 show placeholder drawables, which are checked by resource id.
        assertEquals(R.drawable.icon_default_headicon, imageOf(card(0), R.id.img_url));
        assertEquals(R.drawable.room_jvben_default, imageOf(card(3), R.id.img_url));
        assertEquals(R.drawable.room_jvben_default, imageOf(card(4), R.id.img_url));
        assertEquals(R.drawable.icon_default_headicon, imageOf(card(8), R.id.img_url));
        assertEquals(R.drawable.room_jvben_default, imageOf(card(10), R.id.img_url));
        // 帖子卡片没有封面时设的是背景
        assertEquals(R.drawable.blank_im_cover_h, shadowOf(card(2).findViewById(R.id.img_cover).getBackground()).getCreatedFromResId());
    }

    @Test
    public void interactionAndVlogCardsOpenThePost() {
        // Card 0 opens the vlog detail for question 11 at position 2 with the input box woken.
        // Card 2 opens question 12 at position 3.
        card(0).performClick();
        BaseIntent_CarryData carry = carried(com.dramevik.app.ui.verticalvlog.Act_VerticalVlog_Detail.class);
        assertEquals(11, carry.getEntity_vlog().getQuestionId());
        assertEquals(2, carry.getPosition());
        assertTrue(carry.isWakeupInputBox());
        card(2).performClick();
        carry = carried(com.dramevik.app.ui.verticalvlog.Act_VerticalVlog_Detail.class);
        assertEquals(12, carry.getEntity_vlog().getQuestionId());
        assertEquals(3, carry.getPosition());
    }

    @Test
    public void sharedEventCardOpensTheRoleInItsWorld() {
        card(3).performClick();
        BaseIntent_CarryData carry = carried(com.dramevik.app.ui.modelling.activity.Act_Sub_World_RoleDetails.class);
        // Role details get the shared world 21 and role 31 of user 8, plus the role saved as
        // selected in setup.
        assertEquals(21L, (long) carry.getSubWorldAllUserList().getAvatarWorldId());
        assertEquals(31, carry.getSubWorldAllUserList().getAvatarRoleId());
        assertEquals(8, carry.getSubWorldAllUserList().getUserId());
        assertEquals("船长", carry.getSubWorldAllUserList().getRoleName());
        assertEquals(31, carry.getAddRole().getAvatarRoleId());
    }

    @Test
    public void signedOutTapsOnGatedCardsOpenNothing() {
        // With no user entity, the gated card starts nothing; idling runs posted work, so a
        // delayed start would still be caught.
        VCApplication.getInstance().setUserEntity(null);
        card(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** 记下发出的 MessageNoRole */
    public static class NoRoleSubscriber {
        /**
         * The number of MessageNoRole events delivered while this subscriber was registered.
         */
        int posted;

        @Subscribe
        public void onNoRole(MessageNoRole event) {
            posted++;
        }
    }

    @Test
    public void onHookInvitationOpensTheGameScreenItsStateNamesOrPostsNoRole() {
        // Card 4 opens scene details with drama 501, the selected role 31 and world 51 named 星海.
        card(4).performClick();
        BaseIntent_CarryData carry = carried(Act_SceneDetails.class);
        assertEquals(501, carry.getPiaDramaId());
        assertEquals(31, carry.getAddRole().getAvatarRoleId());
        assertEquals(51, carry.getAvatarAiWorldGResponse().getAiWorldGId());
        assertEquals("星海", carry.getAvatarAiWorldGResponse().getName());
        // Card 5 opens the game home page for drama 501. Card 6 opens the join screen with two
        // worlds, the second being 52 雾城.
        card(5).performClick();
        assertEquals(501, carried(Act_Game_HomePage.class).getPiaDramaId());
        card(6).performClick();
        carry = carried(Act_JoinGame.class);
        assertEquals(2, carry.getAvatarAiWorldGResponseList().size());
        assertEquals(52, carry.getAvatarAiWorldGResponseList().get(1).getAiWorldGId());
        assertEquals("雾城", carry.getAvatarAiWorldGResponseList().get(1).getName());

        // Without a selected role, tapping card 7 posts MessageNoRole. EventBus's default delivery
        // runs on the posting thread during the click, so unregistering right after it still
        // leaves a count of 1.
        SharedPreferenceUtil.clearAddRole();
        NoRoleSubscriber subscriber = new NoRoleSubscriber();
        EventBus.getDefault().register(subscriber);
        card(7).performClick();
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, subscriber.posted);
        // After idling, no screen has been started: the no-role path only posts the event.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoCardsOpenTheVideoOrFetchTheDetailFirst() {
        // Card 8 opens the video screen directly with videoId 71 and player status "1".
        card(8).performClick();
        Intent intent = opened(Act_Video_DetailAndSocial.class);
        assertEquals(71, intent.getLongExtra("videoId", 0));
        assertEquals("1", intent.getStringExtra("videoPlayerStatus"));
        // Cards 10 and 11 are started with a detail response in the carried data; opened waits
        // until that start happens. Card 11 also passes posts type 1.
        card(10).performClick();
        assertNotNull(carried(Act_PlayVideo.class).getAvatarAiChatVideoDetailResponse());
        card(11).performClick();
        BaseIntent_CarryData carry = carried(Act_PlayImge.class);
        assertNotNull(carry.getAvatarSelfieDetailResponse());
        assertEquals(1, carry.getPostsType());
    }

    /** 剧场角色面板第 i 行（先滚到它） */
    private View roleRow(int i) {
        RecyclerView roles = activity.findViewById(R.id.rv_chat_roles);
        // Scrolling and then idling lets layout create the row's holder; without this,
        // findViewHolderForAdapterPosition gives null for a row that is off screen.
        roles.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return roles.findViewHolderForAdapterPosition(i).itemView;
    }

    /** 剧场角色面板第 i 行的座位文字 */
    private String seat(int i) {
        return ((TextView) roleRow(i).findViewById(R.id.tv_username)).getText().toString();
    }

    private void tapSeat(int i) {
        // Taps the cover view of the row, which is the click target the panel tests use for seats.
        roleRow(i).findViewById(R.id.adaItem_rolesList_rolesCover).performClick();
    }

    @Test
    public void theatreRolePanelJoinsSwitchesAndOpensThePlayer() {
        RecyclerView roles = activity.findViewById(R.id.rv_chat_roles);
        // The test waits for rows from the server, then compares the panel with the message list's
        // parent, allowing 1 pixel of rounding.
        TestSupport.waitFor(() -> roles.getChildCount() > 0);
        // 角色面板与消息各占一半屏幕
        assertEquals(roles.getHeight(), ((View) activity.findViewById(R.id.ll_chat_messages).getParent()).getHeight(), 1);
        // Row 0 shows the player, role, world role and uploader texts, and the empty-cover
        // drawable as its role cover.
        assertEquals(Arrays.asList("周演员", "船长", "星海的船长", "上传人:林小戏"), TestSupport.visibleTexts(roleRow(0)));
        assertEquals(R.drawable.item_empty_afb7c5, imageOf(roleRow(0), R.id.adaItem_RolesChoose_RoleItem_roleCover));
        assertEquals("待加入", seat(1));
        // Taking empty seat 1 puts 测试用户 there and offers 更换角色 on seat 2. Tapping seat 2 then moves
        // the user, and 更换角色 returns to seat 1.
        tapSeat(1);
        TestSupport.waitFor(() -> "测试用户".equals(seat(1)) && "更换角色".equals(seat(2)));
        tapSeat(2);
        TestSupport.waitFor(() -> "测试用户".equals(seat(2)) && "更换角色".equals(seat(1)));
        // The server records the move: theatre role 102 has userId 0 again and 103 belongs to user
        // 7.
        assertEquals(0, server.find("theatreRoles", "theatreRoleId", 102).getLongValue("userId"));
        assertEquals(7, server.find("theatreRoles", "theatreRoleId", 103).getLongValue("userId"));
        // 关闭的座位（第 4 行）滚动复用后也不显示玩家、点了什么也不打开
        assertEquals("", seat(3));
        tapSeat(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Row 0 is seat user 8's; tapping it opens that user's personal home page.
        tapSeat(0);
        assertEquals(8, carried(Act_Personal_HomePage.class).getUserID());
        // 只有一个角色时，消息紧接在它下面
        server.table("theatreRoles").subList(1, 4).clear();
        activity = Robolectric.buildActivity(ChatActivity.class, activity.getIntent()).setup().get();
        RecyclerView one = activity.findViewById(R.id.rv_chat_roles);
        TestSupport.waitFor(() -> one.getChildCount() == 1);
        // Idling lets the rebuilt screen finish layout before its bounds are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The message area starts at the panel's bottom edge, and the panel is exactly as tall as
        // its single row.
        assertEquals(one.getBottom(), ((View) activity.findViewById(R.id.ll_chat_messages).getParent()).getTop());
        assertEquals(one.getChildAt(0).getHeight(), one.getHeight());
    }

    @Test
    public void switchingFromAnEmptySeatNamesTheSeatTheUserHoldsBeforeThatRowIsShown() {
        // The adapter is built directly with the signed-in user 7, without going through the chat
        // screen.
        Adapter_Theatre_IM_RoleChoose adapter = new Adapter_Theatre_IM_RoleChoose(activity, VCApplication.getInstance().getUserEntity());
        Entity_TheatreRole empty = new Entity_TheatreRole();
        empty.setRoleStatus(10);
        Entity_TheatreRole mine = new Entity_TheatreRole();
        mine.setRoleStatus(10);
        mine.setUserId(7);
        mine.setTheatreRoleId(103);
        // The rows are an empty seat and the user's own seat 103, and mine is passed as the seat
        // currently held.
        adapter.setData(Arrays.asList(empty, mine), mine);
        long[] from = {0};
        // Stores the roleId that the switch callback reports, for the assertion below.
        adapter.setWwitch((position, type, role, roleId) -> from[0] = roleId);
        // 只绑定空位这一行，自己坐的那一行还没显示
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        // Tapping the empty seat must report 103, the seat held, even though that seat's row was
        // never bound.
        holder.itemView.findViewById(R.id.adaItem_rolesList_rolesCover).performClick();
        assertEquals(103, from[0]);
    }
}
