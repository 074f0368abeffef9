/*
 * 事件对话编辑页：用 Adapter_Modelling_Add_Event 显示带来的对话列表（dialogEntityLists），
 * 并实现它的 OnItemFocusListener：添加、修改、删除对话行与分支选项，播放语音。
 * 没有保存对话的请求，编辑结果留在本页显示的列表中。
 */
package com.dramevik.app.ui.modelling.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_EventDialogEntityList;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.entityevent.DialogEntityListBean;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.modelling.adapter.Adapter_Modelling_Add_Event;
import com.dramevik.app.utils.IntentData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog editor for an event. getCurrentIntent copies the carried role, schema, entity list and
 * dialog rows into fields; initView builds the adapter, initData hands it the rows and
 * initListener makes this activity its callback. Each callback edits dialogEntityLists or the
 * option beans inside it and then refreshes the adapter. It uses a full setData when rows are
 * added or removed and notifyItemChanged when a row's contents change. One MediaPlayer serves
 * voice playback and is released when replaced or when the screen is destroyed.
 */
public class Act_AddEventDialog extends Base_Activity implements Adapter_Modelling_Add_Event.OnItemFocusListener {

    private Adapter_Modelling_Add_Event adapter;
    private Entity_AddRole addRole;
    private Entity_EventSchemaList eventSchemaList;
    private EntityList entityList;
    /**
     * The list object is this screen's own, but addAll copies references, so its row objects are
     * the carried ones.
     */
    private final List<Entity_EventDialogEntityList> dialogEntityLists = new ArrayList<>();
    /**
     * Null until the first play; at most one player exists at a time.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_event_dialog;
    }

    @Override
    protected void getCurrentIntent() {
        // Requires the INTENT_MODEL extra, since carryData is used without a null check.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra(IntentData.INTENT_MODEL);
        addRole = carryData.getAddRole();
        eventSchemaList = carryData.getEventSchemaList();
        entityList = carryData.getEntityList();
        // A null row list is allowed and leaves the editor empty.
        if (carryData.getDialogEntityLists() != null) {
            dialogEntityLists.addAll(carryData.getDialogEntityLists());
        }
    }

    @Override
    protected void initView() {
        RecyclerView rec_add_event_dialog = findViewById(R.id.rec_add_event_dialog);
        adapter = new Adapter_Modelling_Add_Event(this);
        rec_add_event_dialog.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setSelectedListener(this);
    }

    @Override
    protected void initData() {
        // Runs after initView in Base_Activity's order, so the adapter already exists here.
        adapter.setData(dialogEntityLists, eventSchemaList, entityList, true);
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources when the screen goes away.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * 选择器文字对应的行：旁白为旁白行，分支为带一个空白选项的分支行，IMG 为旁白选项行，ME 为自己角色的对话行
     */
    private Entity_EventDialogEntityList newRow(String name) {
        Entity_EventDialogEntityList row = new Entity_EventDialogEntityList();
        // Every row starts as a non-branch row; only the branch case overrides it.
        row.setIsBranch(0);
        // Names other than the three handled here, IMG included, leave the dialog type unset.
        if ("旁白".equals(name)) {
            row.setDialogType(2);
        } else if ("ME".equals(name)) {
            row.setDialogType(1);
            // Without a role, the ME row simply has no head image.
            if (addRole != null) {
                row.setRoleHeadUrl(addRole.getHeadUrl());
            }
        } else if ("分支".equals(name)) {
            row.setIsBranch(1);
            row.setDialogEntityList(new ArrayList<>());
            // A new branch row starts with exactly one option whose content is empty.
            row.getDialogEntityList().add(newOption(""));
        }
        return row;
    }

    private DialogEntityListBean newOption(String content) {
        DialogEntityListBean option = new DialogEntityListBean();
        // Marked isBranch 1, which options() uses to tell options from other entries in the same
        // child list.
        option.setIsBranch(1);
        option.setDialogContent(content);
        return option;
    }

    /**
     * 分支行的选项（与轮播中的顺序相同）
     */
    private List<DialogEntityListBean> options(int listViewPosition) {
        List<DialogEntityListBean> options = new ArrayList<>();
        // Filters the child list, so indices from the adapter count options only; for example, the
        // entries option A, plain, option B give index 1 = option B.
        for (DialogEntityListBean bean : dialogEntityLists.get(listViewPosition).getDialogEntityList()) {
            // A null isBranch counts as not an option and avoids unboxing a null.
            if (null != bean.getIsBranch() && bean.getIsBranch() == 1) {
                options.add(bean);
            }
        }
        return options;
    }

    /**
     * 输入框对话框，确定后交出输入的文字
     */
    private void showInput(String text, OnInput onInput) {
        AppCompatEditText editText = new AppCompatEditText(this);
        editText.setText(text);
        new AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton(R.string.editor_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel has no listener, so the callback runs only on the positive
                        // button.
                        onInput.onInput(editText.getText().toString());
                    }
                })
                .setNegativeButton(R.string.editor_cancel, null)
                .show();
    }

    private interface OnInput {
        void onInput(String text);
    }

    @Override
    public boolean onAddItemSelected(int listViewPosition, int dataPosition, int optionPosition, Object data, int type, boolean isOpiton) {
        // Inserts just below the tapped row; a tap on row 2 makes the new row row 3 and shifts
        // later rows down, so a full setData follows.
        dialogEntityLists.add(listViewPosition + 1, newRow((String) data));
        adapter.setData(dialogEntityLists, eventSchemaList, entityList, true);
        return false;
    }

    @Override
    public boolean onAddOptionItemSelected(int position, String optionName, int optionPosition, Object data, int optionType, boolean isOption) {
        //为居中的分支选项添加一条对话（末尾的空白新增项不是选项）
        if (!((DialogEntityListBean) data).isNewlyAdded()) {
            // optionPosition indexes the filtered option list, not the raw child list.
            DialogEntityListBean option = options(position).get(optionPosition);
            // The option's own child list is created on first use.
            if (option.getDialogEntityList() == null) {
                option.setDialogEntityList(new ArrayList<>());
            }
            DialogEntityListBean dialog = new DialogEntityListBean();
            dialog.setIsBranch(0);
            // Builds a throwaway row only to reuse the name-to-type mapping; for example ME gives
            // type 1 and the narration name gives 2.
            dialog.setDialogType(newRow(optionName).getDialogType());
            option.getDialogEntityList().add(dialog);
        }
        return false;
    }

    @Override
    public boolean onSelectOption(int listViewPosition, int currentPosition, Object data, boolean selected, int optionType) {
        // Needs no state change here and returns false.
        return false;
    }

    @Override
    public boolean onSelectAddEditOption(int listViewPosition, int currentPosition, int optionType, Object data, boolean isOpiton, int modify) {
        showInput("", new OnInput() {
            @Override
            public void onInput(String text) {
                // Appended to the raw child list after any existing entries; options() still finds
                // it by its isBranch mark.
                dialogEntityLists.get(listViewPosition).getDialogEntityList().add(newOption(text));
                adapter.notifyItemChanged(listViewPosition);
            }
        });
        return false;
    }

    @Override
    public boolean onDeleteOptionMessage(int listViewPosition, int currentPosition, Object data) {
        // The index is mapped through options() first, then remove(Object) drops the first
        // matching entry wherever it sits; for example currentPosition 0 removes the first
        // isBranch entry.
        dialogEntityLists.get(listViewPosition).getDialogEntityList().remove(options(listViewPosition).get(currentPosition));
        adapter.notifyItemChanged(listViewPosition);
        return false;
    }

    @Override
    public boolean onDeleteModifyOption(int listViewPosition, int currentPosition, Object data) {
        DialogEntityListBean bean = (DialogEntityListBean) data;
        showInput(bean.getDialogContent(), new OnInput() {
            @Override
            public void onInput(String text) {
                // Writes both the indexed option and the bean the adapter passed, since data may
                // be a different object from the list entry.
                options(listViewPosition).get(currentPosition).setDialogContent(text);
                bean.setDialogContent(text);
                adapter.notifyItemChanged(listViewPosition);
            }
        });
        return false;
    }

    @Override
    public boolean onDeleteMessage(int position, Object data) {
        // Removal shifts later rows up, so a full setData follows rather than an item change.
        dialogEntityLists.remove(position);
        adapter.setData(dialogEntityLists, eventSchemaList, entityList, true);
        return false;
    }

    @Override
    public boolean onItemSelected(int listViewPosition, Object data, int optionType) {
        // The edit applies to this row in place, which also changes the list because the list
        // holds the same object.
        Entity_EventDialogEntityList row = (Entity_EventDialogEntityList) data;
        showInput(row.getDialogContent(), new OnInput() {
            @Override
            public void onInput(String text) {
                row.setDialogContent(text);
                adapter.notifyItemChanged(listViewPosition);
            }
        });
        return false;
    }

    @Override
    public boolean onPlayUrl(int listViewPosition, Object data) {
        // Releases any earlier player first, so two voices never overlap and native resources are
        // freed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // Only IOException is caught; on that failure the message is logged and the new player
            // is never prepared.
            mediaPlayer.setDataSource(((Entity_EventDialogEntityList) data).getVoiceUrl());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, and playback starts in onPrepared, so loading does not
            // block the UI thread.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            LogManager.i("语音播放失败 " + e.getMessage());
        }
        return false;
    }
}
