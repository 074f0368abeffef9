/*
 * Robolectric tests for the event dialogue editor Act_AddEventDialog, run on a tall w480dp-h2400dp
 * screen so the list's rows are found laid out without scrolling. open builds the carry data from
 * editor.json and starts the editor through IntentData. It also passes the data through a Parcel,
 * so the editor works on its own copy. The tests click row controls, answer AlertDialog prompts
 * with answer, choose row types with pick, and move branch carousels with centre or tapOption.
 * They then check adapter counts, visible texts, drawables and the dialogue lists kept in the
 * editor's intent. In editable mode the editor shows ten rows, with branch carousels at rows 6 and
 * 9.
 */
package com.dramevik.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.R;
import com.dramevik.app.TestSupport;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_DialogEntityList;
import com.dramevik.app.datamodel.Entity_EventDialogEntityList;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Add_Event;
import com.dramevik.app.ui.modelling.view.CarouselLayoutManager;
import com.dramevik.app.utils.IntentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class Act_AddEventDialogTest {

    /** 像 Act_Thread_Event 那样带着对话列表打开编辑页（携带数据经 Parcel 传递） */
    private Act_AddEventDialog open(int eventType) throws Exception {
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        // Rows come from src/test/resources/data/editor.json, read as UTF-8 from a path relative
        // to the working directory.
        carryData.setDialogEntityLists(JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/test/resources/data/editor.json")), "UTF-8"), Entity_DialogEntityList.class));
        EntityList entityList = new EntityList();
        // eventType picks the mode: 40 gives the editable rows, while 10 hides the add controls,
        // as the readOnly assertions in showsRowsByType check.
        entityList.setEventType(eventType);
        carryData.setEntityList(entityList);
        Entity_EventSchemaList schema = new Entity_EventSchemaList();
        // The place name shows in row 0 as 场地：酒馆.
        schema.setPlaceName("酒馆");
        carryData.setEventSchemaList(schema);
        // A plain host activity is only used to capture the intent that
        // IntentData.startNewActivity builds.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentData.startNewActivity(home, Act_AddEventDialog.class, carryData);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.getParcelableExtra(IntentData.INTENT_MODEL, BaseIntent_CarryData.class).writeToParcel(parcel, 0);
        // Rewinds the parcel before reading; the re-created object then replaces the extra, so the
        // editor never sees the objects built here.
        parcel.setDataPosition(0);
        intent.putExtra(IntentData.INTENT_MODEL, BaseIntent_CarryData.CREATOR.createFromParcel(parcel));
        Act_AddEventDialog activity = Robolectric.buildActivity(Act_AddEventDialog.class, intent).setup().get();
        // Idles so the list is laid out before any row is looked up.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rec_add_event_dialog);
    }

    private static View row(Activity activity, int position) {
        // Does no scrolling and relies on the tall screen; findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(Activity activity, int position) {
        return TestSupport.visibleTexts(row(activity, position));
    }

    private static int resId(View view, int id) {
        // Reads through the Robolectric shadow which drawable resource the ImageView's drawable
        // was made from.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Types into the first EditText found in the latest dialog, then presses the positive
        // button and idles so the list rebinds.
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText findEdit(View view) {
        // Depth-first search that returns the first EditText in the view tree, or null when there
        // is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    @Test
    public void showsRowsByType() throws Exception {
        Act_AddEventDialog activity = open(40);
        // Editable mode shows ten rows.
        assertEquals(10, list(activity).getAdapter().getItemCount());
        assertTrue(texts(activity, 0).contains("场地：酒馆"));
        assertTrue(texts(activity, 1).contains("门开了"));
        assertTrue(texts(activity, 2).contains("点击输入文字"));
        assertTrue(texts(activity, 3).contains("你好"));
        // Row 3 has a voice, so its play icon shows, and the content, voice and action markers all
        // use their selected drawables.
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.item_img_content_voice).getVisibility());
        assertEquals(R.drawable.modelling_add_event_content_select, resId(row(activity, 3), R.id.item_img_add_content_select));
        assertEquals(R.drawable.modelling_add_event_voice_select, resId(row(activity, 3), R.id.item_img_add_voice_select));
        assertEquals(R.drawable.modelling_add_event_action_select, resId(row(activity, 3), R.id.item_img_add_action_select));
        assertTrue(texts(activity, 4).contains("点击输入文字"));
        // Row 4 has no voice: its play icon is gone and the voice marker uses the unselected
        // drawable.
        assertEquals(View.GONE, row(activity, 4).findViewById(R.id.item_img_content_voice).getVisibility());
        assertEquals(R.drawable.modelling_add_event_voice, resId(row(activity, 4), R.id.item_img_add_voice_select));
        assertTrue(texts(activity, 5).contains("点击输入旁白"));
        assertTrue(texts(activity, 7).contains("夜深了"));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_message_add_others).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 5).findViewById(R.id.rl_message_add_speak).getVisibility());

        // Type 10 opens the same rows with the others, my and speak add controls hidden.
        Act_AddEventDialog readOnly = open(10);
        assertEquals(View.GONE, row(readOnly, 0).findViewById(R.id.rl_message_add_others).getVisibility());
        assertEquals(View.GONE, row(readOnly, 3).findViewById(R.id.rl_message_add_my).getVisibility());
        assertEquals(View.GONE, row(readOnly, 5).findViewById(R.id.rl_message_add_speak).getVisibility());
    }

    /** 点选择器中文字为 name 的一项 */
    private static void pick(View picker, String name) {
        RecyclerView types = (RecyclerView) picker;
        // Only children currently laid out in the picker are searched; a name not found fails the
        // test.
        for (int i = 0; i < types.getChildCount(); i++) {
            if (TestSupport.visibleTexts(types.getChildAt(i)).contains(name)) {
                types.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("选择器中没有 " + name);
    }

    @Test
    public void pickerAddsRowOfThatTypeAfterTheRow() throws Exception {
        Act_AddEventDialog activity = open(40);
        // The add control on row 0 toggles the picker open on the first click and closed on the
        // second.
        row(activity, 0).findViewById(R.id.item_tv_add_dialogue_others).performClick();
        idle();
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_child_others).getVisibility());
        row(activity, 0).findViewById(R.id.item_tv_add_dialogue_others).performClick();
        idle();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.rl_child_others).getVisibility());

        row(activity, 0).findViewById(R.id.item_tv_add_dialogue_others).performClick();
        idle();
        // Choosing narration inserts a new row right after row 0, so the count goes from 10 to 11
        // and 门开了 moves from row 1 to row 2.
        pick(row(activity, 0).findViewById(R.id.item_rec_add_type_others), "旁白");
        assertEquals(11, list(activity).getAdapter().getItemCount());
        assertTrue(texts(activity, 1).contains("点击输入旁白"));
        assertTrue(texts(activity, 2).contains("门开了"));

        row(activity, 1).findViewById(R.id.item_tv_add_dialogue_speak).performClick();
        idle();
        // ME adds a row for the user's own line, with a cover image, right after row 1, making 12
        // rows.
        pick(row(activity, 1).findViewById(R.id.item_rec_add_type_speak), "ME");
        assertEquals(12, list(activity).getAdapter().getItemCount());
        assertTrue(texts(activity, 2).contains("点击输入文字"));
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.item_img_add_userCover).getVisibility());
        assertTrue(texts(activity, 3).contains("门开了"));
    }

    @Test
    public void rowTextIsEditedRowIsDeletedVoicePlays() throws Exception {
        Act_AddEventDialog activity = open(40);
        // Tapping a row's text opens an input dialog, and the answer replaces that row's text.
        row(activity, 2).findViewById(R.id.item_tv_others_content).performClick();
        answer("有人敲门");
        assertTrue(texts(activity, 2).contains("有人敲门"));
        row(activity, 4).findViewById(R.id.tv_right_content).performClick();
        answer("是谁");
        assertTrue(texts(activity, 4).contains("是谁"));
        // Once row 4 has text, its content marker switches to the selected drawable.
        assertEquals(R.drawable.modelling_add_event_content_select, resId(row(activity, 4), R.id.item_img_add_content_select));

        // Deleting row 5 drops the count from 10 to 9, so 夜深了 moves from row 7 to row 6.
        row(activity, 5).findViewById(R.id.item_event_speak_message_delete).performClick();
        idle();
        assertEquals(9, list(activity).getAdapter().getItemCount());
        assertTrue(texts(activity, 6).contains("夜深了"));

        // A one-slot array lets the lambda record the shadow of the player that the tap creates.
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = shadow);
        // Registers voice/hi.mp3 with the shadow player as 1000 ms long with no preparation delay,
        // so that source can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("voice/hi.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(activity, 3).findViewById(R.id.item_img_content_voice).performClick();
        idle();
        assertEquals(DataSource.toDataSource("voice/hi.mp3"), played[0].getDataSource());
        assertTrue(played[0].isReallyPlaying());
    }

    private static RecyclerView carousel(Activity activity, int branchRow) {
        // The branch carousel inside the row at branchRow.
        return row(activity, branchRow).findViewById(R.id.rec_add_event_list);
    }

    /** 轮播中适配器位置为 position 的项 */
    private static View option(Activity activity, int branchRow, int position) {
        RecyclerView carousel = carousel(activity, branchRow);
        // Matches by adapter position among laid-out children, because child index and adapter
        // position differ once the carousel has scrolled.
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAdapterPosition(carousel.getChildAt(i)) == position) {
                return carousel.getChildAt(i);
            }
        }
        throw new AssertionError("轮播中没有第 " + position + " 项");
    }

    /** 轮播中各选项的文字，按适配器位置（末尾的新增项除外） */
    private static List<String> options(Activity activity, int branchRow) {
        List<String> texts = new ArrayList<>();
        // The last adapter item is the add-option entry, so it is left out; three items give two
        // texts.
        for (int i = 0; i < carousel(activity, branchRow).getAdapter().getItemCount() - 1; i++) {
            texts.add(((TextView) option(activity, branchRow, i).findViewById(R.id.item_tv_option_content)).getText().toString());
        }
        return texts;
    }

    /** 把第 position 项滚到正中，点它，再点它的按钮 */
    private static void tapOption(Activity activity, int branchRow, int position, int button) {
        // getOffsetForPosition gives the vertical scroll that centres the position.
        carousel(activity, branchRow).scrollBy(0, ((CarouselLayoutManager) carousel(activity, branchRow).getLayoutManager()).getOffsetForPosition(position));
        idle();
        option(activity, branchRow, position).performClick();
        // The first click picks the option, and the second presses the given button inside it.
        option(activity, branchRow, position).findViewById(button).performClick();
        idle();
    }

    @Test
    public void branchRowShowsItsOptionsAndChangesThem() throws Exception {
        Act_AddEventDialog activity = open(40);
        assertTrue(options(activity, 6).containsAll(Arrays.asList("留下", "离开")));
        assertFalse(options(activity, 6).contains("旁支"));
        // The header names the centred option, which starts as the first one, 留下.
        assertEquals("为“留下”分支添加对话", ((TextView) row(activity, 6).findViewById(R.id.tv_item_optionName)).getText().toString());
        assertEquals(View.VISIBLE, row(activity, 6).findViewById(R.id.rl_message_add_option_others).getVisibility());
        // Row 8 shows no branch add control.
        assertEquals(View.GONE, row(activity, 8).findViewById(R.id.rl_message_add_option_others).getVisibility());

        tapOption(activity, 6, 0, R.id.item_event_adjust_option_modify);
        answer("留下来");
        assertTrue(options(activity, 6).contains("留下来"));

        // Scrolling by one item height centres option 1, so the header now names 离开.
        carousel(activity, 6).scrollBy(0, option(activity, 6, 0).getHeight());
        idle();
        assertEquals("为“离开”分支添加对话", ((TextView) row(activity, 6).findViewById(R.id.tv_item_optionName)).getText().toString());
        tapOption(activity, 6, 1, R.id.item_event_option_message_delete);
        // Two adapter items remain after the delete: one option plus the add entry.
        assertEquals(2, carousel(activity, 6).getAdapter().getItemCount());
        assertFalse(options(activity, 6).contains("离开"));

        // Position 1 is now the add entry; answering adds 离去, giving three items.
        tapOption(activity, 6, 1, R.id.item_option_add);
        answer("离去");
        assertEquals(3, carousel(activity, 6).getAdapter().getItemCount());
        assertTrue(options(activity, 6).containsAll(Arrays.asList("留下来", "离去")));
    }

    @Test
    public void twoBranchRowsEachKeepTheirOwnOptions() throws Exception {
        Act_AddEventDialog activity = open(40);
        assertEquals(Arrays.asList("留下", "离开"), options(activity, 6));
        assertEquals(Arrays.asList("关窗", "出门"), options(activity, 9));

        // Editing, deleting and adding on one branch row must leave the other row's options as
        // they were.
        tapOption(activity, 6, 0, R.id.item_event_adjust_option_modify);
        answer("留下来");
        assertEquals(Arrays.asList("留下来", "离开"), options(activity, 6));
        assertEquals(Arrays.asList("关窗", "出门"), options(activity, 9));

        tapOption(activity, 9, 0, R.id.item_event_option_message_delete);
        assertEquals(Arrays.asList("出门"), options(activity, 9));
        // After the delete row 9 has one option, so position 1 is its add entry.
        tapOption(activity, 9, 1, R.id.item_option_add);
        answer("叫醒同伴");
        assertEquals(Arrays.asList("出门", "叫醒同伴"), options(activity, 9));
        assertEquals(Arrays.asList("留下来", "离开"), options(activity, 6));
    }
    private static void centre(Activity activity, int branchRow, int position) {
        // Same scroll as tapOption but with no click; it decides which option later additions go
        // under.
        carousel(activity, branchRow).scrollBy(0, ((CarouselLayoutManager) carousel(activity, branchRow).getLayoutManager()).getOffsetForPosition(position));
        idle();
    }

    /** 点分支行标题旁的“+”，在选择器中选 name */
    private static void addUnderCentredOption(Activity activity, int branchRow, String name) {
        View picker = row(activity, branchRow).findViewById(R.id.rl_child_option_others);
        // Clicks the plus until the picker shows, since the control toggles and the picker may
        // already be open.
        while (picker.getVisibility() != View.VISIBLE) {
            row(activity, branchRow).findViewById(R.id.item_tv_add_dialogue_option_others).performClick();
            idle();
        }
        pick(row(activity, branchRow).findViewById(R.id.item_rec_add_type_option_others), name);
    }

    /** 第 row 行第 option 个分支选项下的台词数 */
    private static int linesUnder(Act_AddEventDialog activity, int row, int option) {
        // Counts from the carry data held in the editor's intent, which the editor changes as
        // lines are added.
        BaseIntent_CarryData carried = activity.getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        List<?> lines = carried.getDialogEntityLists().get(row).getDialogEntityList().get(option).getDialogEntityList();
        // A null list means no lines yet and counts as 0.
        return lines == null ? 0 : lines.size();
    }

    @Test
    public void aLineAddedUnderABranchGoesUnderThatRowsCentredOption() throws Exception {
        Act_AddEventDialog activity = open(40);
        // Row 6 ends centred on option 1, while row 9 moves to 1 and back to 0, so centring one
        // row must not move the other row's target.
        centre(activity, 6, 1);
        centre(activity, 9, 1);
        centre(activity, 9, 0);
        // A narration line goes under row 6's option 1, giving counts 0 and 1.
        addUnderCentredOption(activity, 6, "旁白");
        assertEquals(Arrays.asList(0, 1), Arrays.asList(linesUnder(activity, 6, 0), linesUnder(activity, 6, 1)));
        // Row 9 moves to 2 and then to 1; the next lines must go under row 9's option 1 and, for
        // row 6, still under its option 1.
        centre(activity, 9, 2);
        centre(activity, 9, 1);
        addUnderCentredOption(activity, 9, "ME");
        addUnderCentredOption(activity, 6, "IMG");
        assertEquals(Arrays.asList(0, 2), Arrays.asList(linesUnder(activity, 6, 0), linesUnder(activity, 6, 1)));
        assertEquals(Arrays.asList(0, 1), Arrays.asList(linesUnder(activity, 9, 0), linesUnder(activity, 9, 1)));
    }

    private static List<Entity_DialogEntityList> carried(Act_AddEventDialog activity) {
        // The dialogue list held in the editor's intent extra; tests change its rows directly and
        // then notify the adapter.
        return activity.getIntent().<BaseIntent_CarryData>getParcelableExtra(IntentData.INTENT_MODEL).getDialogEntityLists();
    }

    @Test
    public void rowsWithNoBranchFlagShowAsPlainRows() throws Exception {
        Act_AddEventDialog activity = open(40);
        // 服务器给的行可以不带 isBranch
        carried(activity).get(1).setIsBranch(null);
        carried(activity).get(5).setIsBranch(null);
        // notifyDataSetChanged makes the adapter rebind with the null flags.
        list(activity).getAdapter().notifyDataSetChanged();
        idle();
        assertTrue(texts(activity, 1).contains("门开了"));
        assertTrue(texts(activity, 5).contains("点击输入旁白"));
    }

    @Test
    public void replacingTheRowsWithAShorterOrLongerListReportsTheRemovedOrAddedRows() throws Exception {
        Act_AddEventDialog activity = open(40);
        Adapter_Modelling_Add_Event adapter = (Adapter_Modelling_Add_Event) list(activity).getAdapter();
        List<String> reports = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                reports.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                reports.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                reports.add("removed " + start + "+" + count);
            }
        });
        // A copy of the rows, so removing and adding here changes only the list passed to
        // notifyItemRangeChangedList.
        List<Entity_EventDialogEntityList> rows = new ArrayList<>(carried(activity));
        rows.remove(1);
        // Going from 10 rows to 9 from start 1, the adapter reports rows 1 to 8 as changed and row
        // 9 as removed.
        adapter.notifyItemRangeChangedList(1, rows, true);
        rows.add(1, carried(activity).get(7));
        rows.add(1, carried(activity).get(1));
        // Going from 9 rows to 11, it reports 8 rows changed from 1, then 2 inserted at 9.
        adapter.notifyItemRangeChangedList(1, rows, true);
        assertEquals(Arrays.asList("changed 1+8", "removed 9+1", "changed 1+8", "inserted 9+2"), reports);
        idle();
        // Eleven children are laid out afterwards, one per row.
        assertEquals(11, list(activity).getChildCount());
        assertTrue(texts(activity, 1).contains("门开了"));
    }
}
