package com.dramevik.app.ui.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.modelling.activity.Act_AddEventDialog;
import com.dramevik.app.ui.modelling.activity.Act_Modelling_Pair;
import com.dramevik.app.utils.IntentData;
import com.dramevik.server.StandInServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Act_Unity_ExitTest {

    /**
     * The data may be null, as the explore screen and the second test use it; setup runs the
     * activity up to resumed and visible before it is returned.
     */
    private static <T extends Base_UnityActivity> T open(Class<T> cls, BaseIntent_CarryData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(IntentData.INTENT_MODEL, data);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 点关闭，在退出框中按 right（确认）或 left（取消），返回随后打开的页面 */
    private static Intent exit(Base_UnityActivity activity, int button) {
        activity.findViewById(R.id.tv_unity_close).performClick();
        // The latest dialog is the exit confirmation that the close click opened, so the button id
        // chosen here decides cancel or confirm.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling the main looper runs work the click posted, so a start or finish that is delayed
        // by a post is seen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns and gives null when nothing was
        // started; the tests read null as staying on the screen or only closing it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The player's first child is read as a TextView; the assertions treat its text as the last
     * call sent to the player, such as GameManager.ResetAll().
     */
    private static String shown(UnityPlayer player) {
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    @Test
    public void confirmingTheExitResetsThePlayerAndOpensTheNextScreen() throws Exception {
        // The server is stopped in the finally block, so a failed assertion does not leave it
        // running for the next test.
        StandInServer server = TestSupport.server("unity.json");
        try {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setWorksType(3);
            Entity_AddRole role = new Entity_AddRole();
            role.setAvatarRoleId(5);
            data.setCustomRole(role);
            Act_Unity_Channel_Room room = open(Act_Unity_Channel_Room.class, data);
            // The player reference is taken before any exit, so its text can still be read after
            // the room has been closed.
            UnityPlayer player = room.mUnityPlayer;
            // 取消：留在房间
            assertNull(exit(room, R.id.tv_confirm_left));
            assertFalse(room.isFinishing());
            // Confirming in the room opens Act_Modelling_Pair and passes back the works type 3 and
            // avatar role 5 that were set above.
            Intent next = exit(room, R.id.tv_confirm_right);
            assertEquals(Act_Modelling_Pair.class.getName(), next.getComponent().getClassName());
            BaseIntent_CarryData carried = next.getParcelableExtra(IntentData.INTENT_MODEL);
            assertEquals(3, (int) carried.getWorksType());
            assertEquals(5, carried.getCustomRole().getAvatarRoleId());
            assertEquals("GameManager.ResetAll()", shown(player));
            assertTrue(room.isFinishing());

            // An event screen in modelling type 3 returns, on confirm, to Act_AddEventDialog with
            // its position 2, item name and entity list.
            data = new BaseIntent_CarryData();
            data.setModellingType(3);
            data.setEntityList(new EntityList());
            data.setPosition(2);
            data.setItemName("第一幕");
            Act_Unity_Event event = open(Act_Unity_Event.class, data);
            next = exit(event, R.id.tv_confirm_right);
            assertEquals(Act_AddEventDialog.class.getName(), next.getComponent().getClassName());
            carried = next.getParcelableExtra(IntentData.INTENT_MODEL);
            assertEquals(2, carried.getPosition());
            assertEquals("第一幕", carried.getItemName());
            assertTrue(carried.getEntityList() != null && event.isFinishing());

            // 从动态进入的事件（inletMark 1）只关闭
            data.setModellingType(4);
            data.setInletMark(1);
            event = open(Act_Unity_Event.class, data);
            // The position and name from the previous case are still set in data, yet with
            // inletMark 1 confirming starts nothing.
            assertNull(exit(event, R.id.tv_confirm_right));
            assertTrue(event.isFinishing());

            // The map-explore screen is opened with no carried data; confirming only finishes it.
            Act_Unity_MapExplore_DialogUe explore = open(Act_Unity_MapExplore_DialogUe.class, null);
            assertNull(exit(explore, R.id.tv_confirm_right));
            assertTrue(explore.isFinishing());

            // A full-screen editor with function type 300 and window type 1 opens
            // Act_AddEventDialog on confirm, carrying the window type and item name.
            data = new BaseIntent_CarryData();
            data.setUnityFunctionType(300);
            data.setAddRole(role);
            data.setModellingType(4);
            data.setWindowType(1);
            data.setItemName("第一幕");
            Act_Unity_FullScreenEditor editor = open(Act_Unity_FullScreenEditor.class, data);
            next = exit(editor, R.id.tv_confirm_right);
            assertEquals(Act_AddEventDialog.class.getName(), next.getComponent().getClassName());
            carried = next.getParcelableExtra(IntentData.INTENT_MODEL);
            assertEquals(1, (int) carried.getWindowType());
            assertEquals("第一幕", carried.getItemName());
            assertTrue(editor.isFinishing());

            // 群组的编辑器回到群组详情
            data.setUnityFunctionType(100);
            editor = open(Act_Unity_FullScreenEditor.class, data);
            assertNull(exit(editor, R.id.tv_confirm_right));
            // Instead of starting a screen, this editor hands RESULT_OK back to the activity that
            // opened it.
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
            assertTrue(editor.isFinishing());

            // The test waits until the server's statistics table holds six records, then checks
            // that the sixth one (index 5) has the eventId Unity_Active_Exit.
            TestSupport.waitFor(() -> server.table("statistics").size() == 6);
            assertEquals("Unity_Active_Exit", server.table("statistics").getJSONObject(5).getString("eventId"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFunctionDialogCallsTheEditor() {
        // The editor is opened with null data, and the function dialog still works. Each choice is
        // made in the dialog that the latest click on tv_unity_function opened.
        Act_Unity_FullScreenEditor editor = open(Act_Unity_FullScreenEditor.class, null);
        editor.findViewById(R.id.tv_unity_function).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_function_anim).performClick();
        // Choosing anim sends CallFunction(Anim) to the player; the second round checks aside the
        // same way.
        assertEquals("GameManager.CallFunction(Anim)", shown(editor.mUnityPlayer));
        editor.findViewById(R.id.tv_unity_function).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_function_aside).performClick();
        assertEquals("GameManager.CallFunction(Aside)", shown(editor.mUnityPlayer));
    }
}
