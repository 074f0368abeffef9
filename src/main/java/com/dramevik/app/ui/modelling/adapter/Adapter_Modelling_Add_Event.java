/*
 * Binds a flat list of Entity_EventDialogEntityList rows into a RecyclerView and picks one of four
 * row layouts from each row's dialog type: a title row for the event, plain or branch rows, adjust
 * rows with an avatar, and narration rows. setData or notifyItemRangeChangedList must fill the
 * list first. onBindViewHolder then hands each row to a per-type bind method, which sets texts and
 * visibility and builds a nested action picker from Adapter_Modelling_Add_EventType. Every tap is
 * passed to one OnItemFocusListener along with the row position, and branch rows also host a
 * vertical carousel whose centred option drives more callbacks. All rows share the expansion state
 * of each type's picker, the isShowOption flag and the last option adapter, which are kept in
 * fields.
 */
package com.dramevik.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.EntityList;
import com.dramevik.app.datamodel.Entity_EventDialogEntityList;
import com.dramevik.app.datamodel.Entity_EventSchemaList;
import com.dramevik.app.datamodel.entityevent.DialogEntityListBean;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.ui.modelling.view.CarouselLayoutManager;
import com.dramevik.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.dramevik.app.ui.modelling.view.CenterScrollListener;
import com.dramevik.app.ui.modelling.view.DefaultChildSelectionListener;
import com.dramevik.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the row list and the per-type expansion state. The adapter never edits its own list in
 * response to a tap. Deletes, edits and additions all go to the listener set through
 * setSelectedListener, which must then push new rows back through setData or
 * notifyItemRangeChangedList.
 */
@SuppressLint("NotifyDataSetChanged")
public class Adapter_Modelling_Add_Event extends RecyclerView.Adapter {
    /**
     * Context used for every inflation, every nested adapter and every Glide load.
     */
    private final Context mCtx;
    /**
     * View-type codes returned by getItemViewType, which only need to be distinct. Dialog type 0
     * maps to TYPE_CONTENT, 1 to TYPE_ADJUST, 2 to TYPE_SPEAK and any other value to TYPE_TITLE.
     */
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_TITLE = 4;
    private static final int TYPE_SPEAK = 1;
    private static final int TYPE_ADJUST = 3;
    /**
     * Adapter-owned copy of the rows. setData and notifyItemRangeChangedList clear it and addAll
     * into it, so the caller's list object is never stored, though the row objects themselves are
     * shared.
     */
    private List<Entity_EventDialogEntityList> list = new ArrayList<>();
    /**
     * Branch options of the branch row bound most recently. touristWithViewHolder makes a new
     * list object on each branch bind, so the carousel adapter and callbacks wired in
     * initRecyclerView keep their own row's options.
     */
    private List<DialogEntityListBean> entityListBeanList = new ArrayList<>();
    /**
     * Event schema. The title row is only configured while this is non-null, and its place name
     * feeds the scene label.
     */
    private Entity_EventSchemaList eventSchemaList;
    /**
     * Event entity. When its event type is 10, every row hides its add-action bar. When it is
     * null, each bar's visibility is left as the layout or the last bind set it.
     */
    private EntityList entityList;
    /**
     * Passed on to the option carousel adapter in initRecyclerView.
     */
    private boolean isClick;

    /**
     * Starts with an empty list, so getItemCount returns 0 until rows are supplied.
     */
    public Adapter_Modelling_Add_Event(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces all rows along with the shared schema, entity and click flag, then redraws
     * everything. A null or empty bean leaves the adapter empty: setData(null, s, e, true) makes
     * getItemCount() return 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_EventDialogEntityList> bean, Entity_EventSchemaList eventSchemaBean, EntityList entityList, boolean isClick) {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        // Copies element references only, so later changes to the caller's list do not reach the
        // adapter, but changes made to the row objects do.
        if (null != bean && bean.size() > 0) {
            list.addAll(bean);
        }

        this.eventSchemaList = eventSchemaBean;
        this.entityList = entityList;
        this.isClick = isClick;
        // A full refresh is needed because the row count, every view type and the title data may
        // all have changed at once.
        notifyDataSetChanged();
    }


    /**
     * Reads the row's dialog type to choose the layout. It relies on RecyclerView only asking for
     * positions below getItemCount, since list.get is called directly.
     */
    @Override
    public int getItemViewType(int position) {
        int mode = list.get(position).getDialogType();
        if (mode == 0) {
            return TYPE_CONTENT;
        } else if (mode == 1) {
            return TYPE_ADJUST;
        } else if (mode == 2) {
            return TYPE_SPEAK;
        } else {
            return TYPE_TITLE;
        }
    }

    /**
     * Views for dialog type 0 rows. One layout serves two looks. A plain row shows content with
     * its own add-action picker. A branch row shows a background container, the option carousel
     * and a second add-action picker for the centred option.
     */
    private class touristContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img_add_rl_add_event_othersImg;//旁白内容父容器背景
        private final RelativeLayout rl_item_others_Content;//即点即改Title父容器
        private final AppCompatTextView item_tv_others_content;//即点即改输入框
        /**
         * Carousel of branch options, turned into a CarouselLayoutManager list by
         * initRecyclerView.
         */
        private final RecyclerView rec_add_event_list;
        private final RelativeLayout rl_child_others;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final RelativeLayout rl_message_add_others;
        private final LinearLayout ll_item_option_bg;
        private final AppCompatImageView item_event_tourist_message_delete;
        private final RelativeLayout rl_message_add_option_others;
        private final AppCompatTextView tv_item_optionName;
        private final RecyclerView item_rec_add_type_option_others;
        private final RelativeLayout rl_child_option_others;
        private final AppCompatTextView item_tv_add_dialogue_option_others;

        public touristContentHolder(View touristView) {
            super(touristView);

            item_event_tourist_message_delete = touristView.findViewById(R.id.item_event_tourist_message_delete);//删除对话

            /*旁白内容*/
            item_img_add_rl_add_event_othersImg = touristView.findViewById(R.id.item_img_add_rl_add_event_othersImg);//旁白内容父容器背景
            rl_item_others_Content = touristView.findViewById(R.id.rl_item_others_Content);//即点即改Title父容器
            item_tv_others_content = touristView.findViewById(R.id.item_tv_others_content);//即点即改输入框

            rec_add_event_list = touristView.findViewById(R.id.rec_add_event_list);//分支列表View

            rl_child_others = touristView.findViewById(R.id.rl_child_others);//基础动作选择器父容器
            item_tv_add_dialogue_others = touristView.findViewById(R.id.item_tv_add_dialogue_others);
            item_rec_add_type_others = touristView.findViewById(R.id.item_rec_add_type_others);
            rl_message_add_others = touristView.findViewById(R.id.rl_message_add_others);

            /*分支内容*/
            ll_item_option_bg = touristView.findViewById(R.id.ll_item_option_bg);//分支背景容器

            rl_message_add_option_others = touristView.findViewById(R.id.rl_message_add_option_others);//为xxx分支添加对话，标题父容器
            tv_item_optionName = touristView.findViewById(R.id.tv_item_optionName);//为xxx分支添加对话

            /*分支添加动作栏*/
            rl_child_option_others = touristView.findViewById(R.id.rl_child_option_others);//动作选择器父容器
            item_tv_add_dialogue_option_others = touristView.findViewById(R.id.item_tv_add_dialogue_option_others);//添加动画父容器
            item_rec_add_type_option_others = touristView.findViewById(R.id.item_rec_add_type_option_others);//添加动作列表
        }
    }


    /**
     * Views for the event title row: the event name and place labels, a background whose alpha is
     * lowered on bind, and an add-action bar with its own expandable picker.
     */
    private class titleEventContentHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_child_others, rl_message_add_others;
        private final AppCompatTextView item_tv_add_dialogue_others;
        private final RecyclerView item_rec_add_type_others;
        private final AppCompatTextView item_tv_event_Name, item_tv_addEvent_sceneName;
        private final LinearLayout item_ll_title_bg;

        public titleEventContentHolder(View titleView) {
            super(titleView);
            item_tv_event_Name = titleView.findViewById(R.id.item_tv_event_Name);//事件标题
            item_tv_addEvent_sceneName = titleView.findViewById(R.id.item_tv_addEvent_sceneName);//场地名称

            rl_message_add_others = titleView.findViewById(R.id.rl_message_add_others);//基础对话动作Title父容器
            item_tv_add_dialogue_others = titleView.findViewById(R.id.item_tv_add_dialogue_others);
            rl_child_others = titleView.findViewById(R.id.rl_child_others);

            item_rec_add_type_others = titleView.findViewById(R.id.item_rec_add_type_others);//分支添加动作列表
            item_ll_title_bg = titleView.findViewById(R.id.item_ll_title_bg);//背景色
        }
    }

    /**
     * Views for dialog type 1 rows: avatar, content text, and three status icons showing whether
     * content, voice and an action are set. It also holds a voice play button, a delete button and
     * an expandable add-action picker.
     */
    private class adjustContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_right_content;
        private final AppCompatImageView item_img_content_voice, item_img_add_content_select, item_img_add_voice_select, item_img_add_action_select;
        private final LinearLayout  ll_adjust_content_bg;
        private final AppCompatImageView item_img_add_userCover;
        private final RelativeLayout rl_message_add_my, rl_child_my;
        private final RecyclerView item_rec_add_type_my;
        private final AppCompatTextView item_tv_add_dialogue_my;
        private final AppCompatImageView item_event_adjust_message_delete;
        private final LinearLayout ll_item_option_adjust_bg, rl_item_select_img;
        private final RecyclerView rec_add_event_adjust_list;
        public adjustContentHolder(View adjustView) {
            super(adjustView);
            item_img_add_userCover = adjustView.findViewById(R.id.item_img_add_userCover);
            tv_right_content = adjustView.findViewById(R.id.tv_right_content);
            rl_message_add_my = adjustView.findViewById(R.id.rl_message_add_my);
            rl_child_my = adjustView.findViewById(R.id.rl_child_my);
            item_rec_add_type_my = adjustView.findViewById(R.id.item_rec_add_type_my);
            item_tv_add_dialogue_my = adjustView.findViewById(R.id.item_tv_add_dialogue_my);
            item_img_content_voice = adjustView.findViewById(R.id.item_img_content_voice);
            item_img_add_content_select = adjustView.findViewById(R.id.item_img_add_content_select);
            item_img_add_voice_select = adjustView.findViewById(R.id.item_img_add_voice_select);
            item_img_add_action_select = adjustView.findViewById(R.id.item_img_add_action_select);
            item_event_adjust_message_delete = adjustView.findViewById(R.id.item_event_adjust_message_delete);
            ll_item_option_adjust_bg = adjustView.findViewById(R.id.ll_item_option_adjust_bg);
            ll_adjust_content_bg = adjustView.findViewById(R.id.ll_adjust_content_bg);//内容父容器
            rl_item_select_img = adjustView.findViewById(R.id.rl_item_select_img);//增加内容图标选择父容器
            rec_add_event_adjust_list = adjustView.findViewById(R.id.rec_add_event_adjust_list);
        }
    }

    /**
     * Views for dialog type 2 narration rows: the tappable narration text, a delete button and an
     * expandable add-action picker.
     */
    private class speakContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_NarratorContent;
        private final AppCompatTextView item_tv_add_dialogue_speak;
        private final RecyclerView item_rec_add_type_speak;
        private final RelativeLayout rl_child_speak, rl_message_add_speak;
        private final AppCompatImageView item_event_speak_message_delete;

        public speakContentHolder(View speakView) {
            super(speakView);
            item_tv_NarratorContent = speakView.findViewById(R.id.item_tv_NarratorContent);//即点即改
            item_tv_add_dialogue_speak = speakView.findViewById(R.id.item_tv_add_dialogue_speak);//添加
            item_rec_add_type_speak = speakView.findViewById(R.id.item_rec_add_type_speak);

            rl_child_speak = speakView.findViewById(R.id.rl_child_speak);//动作父容器
            rl_message_add_speak = speakView.findViewById(R.id.rl_message_add_speak);
            item_event_speak_message_delete = speakView.findViewById(R.id.item_event_speak_message_delete);//删除对话
        }
    }


    /**
     * Replaces the rows like setData but keeps the schema, entity and click flag. It only notifies
     * when isRoll is true: rows from startPosition up to the end of the shorter of the old and new
     * lists as changed, and the rows beyond that as inserted or removed. With isRoll false, the
     * caller must notify the adapter itself.
     */
    public void notifyItemRangeChangedList(int startPosition, List<Entity_EventDialogEntityList> eventDialogEntityLists, boolean isRoll) {
        int oldSize = getItemCount();
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (null != eventDialogEntityLists && eventDialogEntityLists.size() > 0) {
            list.addAll(eventDialogEntityLists);
        }

        if (isRoll) {
            notifyItemRangeChanged(startPosition, Math.min(oldSize, list.size()) - startPosition);
            if (list.size() > oldSize) {
                notifyItemRangeInserted(oldSize, list.size() - oldSize);
            } else if (list.size() < oldSize) {
                notifyItemRangeRemoved(list.size(), oldSize - list.size());
            }
        }
        this.isRoll = isRoll;

    }


    /**
     * Inflates the layout that matches the view type from getItemViewType, without attaching it to
     * parent, so RecyclerView can add the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View touristView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_tourist, parent, false);//旁白选项（普通）
            return new touristContentHolder(touristView);
        } else if (viewType == TYPE_ADJUST) {
            View adjustView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_adjust, parent, false);
            return new adjustContentHolder(adjustView);//调整对话(分支)
        } else if (viewType == TYPE_SPEAK) {
            View speakView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_speak, parent, false);
            return new speakContentHolder(speakView);//旁白对话
        } else {
            View titleView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_bame_title, parent, false);
            return new titleEventContentHolder(titleView);
        }
    }


    private boolean isRoll = false;

    /**
     * Shared by all rows: decides whether the next picker built includes the "分支" entry. The title
     * bind resets it to true. Each picker build sets it to false under the branch rule, and option
     * picks also clear it, so its value depends on the order in which rows get bound.
     */
    private boolean isShowOption = true;

    /**
     * Dispatches on the holder's class, which always matches the view type chosen in
     * onCreateViewHolder, and passes the row's data to the matching bind method. The title row is
     * bound inline here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the list.get calls below; with an empty list nothing is bound.
        if (null != list && list.size() > 0) {
            if (holder instanceof touristContentHolder) {
                touristWithViewHolder((touristContentHolder) holder, position, list.get(position));
            } else if (holder instanceof speakContentHolder) {
                speakWithViewHolder((speakContentHolder) holder, position, list.get(position));
            } else if (holder instanceof adjustContentHolder) {
                adjustWithViewHolder((adjustContentHolder) holder, position, list.get(position));
            } else {
                titleEventContentHolder myHolder = (titleEventContentHolder) holder;
                /*事件父容器*/
                if (null != eventSchemaList) {
                    if (null != entityList) {
                        // Event type 10 hides the add-action bar. The same check repeats in the
                        // bind of every row type.
                        if (entityList.getEventType() == 10) {
                            myHolder.rl_message_add_others.setVisibility(View.GONE);
                        } else {
                            myHolder.rl_message_add_others.setVisibility(View.VISIBLE);
                        }
                    }
                    // Background alpha runs from 0 to 255, so 234 is about 92% opaque and 127 is
                    // about half.
                    myHolder.item_ll_title_bg.getBackground().setAlpha(234);
                    myHolder.rl_message_add_others.getBackground().setAlpha(127);
                    // The scene label shows only for a non-blank place name, prefixed with "场地：".
                    if (StringUtil.isNotBlank(eventSchemaList.getPlaceName())) {
                        myHolder.item_tv_addEvent_sceneName.setVisibility(View.VISIBLE);
                        myHolder.item_tv_addEvent_sceneName.setText("场地：" + eventSchemaList.getPlaceName());
                    } else {
                        myHolder.item_tv_addEvent_sceneName.setVisibility(View.GONE);
                    }

                    // Reset here so each pass through the list starts by allowing the branch
                    // entry; the loop below can then withdraw it.
                    isShowOption = true;
                    // A new picker adapter is built on every bind. Its items are the labels in
                    // this order: "旁白", the optional "分支", "IMG" and "ME", plus the row's head
                    // URL.
                    Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
                    myHolder.item_rec_add_type_others.setAdapter(type);
                    List<String> list = new ArrayList<>();
                    list.clear();
                    list.add("旁白");
                    // The test checks the bound position, not i. If any row is a branch and this
                    // row is not the last, the branch entry is dropped. With three rows where row
                    // 1 is a branch, binding row 0 clears the flag, while binding row 2 leaves it
                    // unchanged.
                    for (int i = 0; i < this.list.size(); i++) {
                        if (null != this.list.get(i).getIsBranch() && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != position) {
                            isShowOption = false;
                        }
                    }
                    if (isShowOption) {
                        list.add("分支");
                    }
                    list.add("IMG");
                    list.add("ME");
                    type.setData(list, this.list.get(position).getRoleHeadUrl());
                    // A pick reports the title row position, the picked index, option position 0,
                    // the item and type 0. It then collapses the picker through mViewHolderTitle,
                    // the holder recorded when the picker was expanded.
                    type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int focusPosition, Object item) {
                            LogManager.i("添加数据" + position);
                            if (null != listener) {
                                listener.onAddItemSelected(position, focusPosition, 0, item, 0, false);
                            }
                            mViewHolderTitle.rl_child_others.setVisibility(View.GONE);
                            return false;
                        }
                    });

                    // Only the row whose position equals expandedPositionTitle shows its picker.
                    // isExpanded is captured for the click below and is refreshed on each rebind.
                    boolean isExpanded = position == expandedPositionTitle;
                    myHolder.rl_child_others.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                    // First collapses the previously expanded title holder and rebinds its
                    // position, then toggles this row. For example, a collapsed row 0 sets
                    // expandedPositionTitle to 0, and the rebind shows the picker. A second click
                    // sets it back to -1.
                    myHolder.item_tv_add_dialogue_others.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mViewHolderTitle != null) {
                                mViewHolderTitle.rl_child_others.setVisibility(View.GONE);
                                notifyItemChanged(expandedPositionTitle);
                            }
                            // getAdapterPosition is read at click time, so the stored position
                            // follows the row even if rows moved after it was bound.
                            expandedPositionTitle = isExpanded ? -1 : myHolder.getAdapterPosition();
                            mViewHolderTitle = isExpanded ? null : myHolder;

                            notifyItemChanged(myHolder.getAdapterPosition());
                        }
                    });
                }
            }
        }
    }


    /**
     * Returns the full row count, or 0 for an empty list. getItemViewType then splits the rows
     * into layouts.
     */
    @Override
    public int getItemCount() {
        return null != list && list.size() > 0 ? list.size() : 0;//此处获取全部元数据列表的大小，会自动根据getItemViewType进行区分构造
    }


    /**
     * Binds a dialog type 0 row. With isBranch equal to 1, it shows the branch container and a
     * carousel of the row's branch children. Otherwise it shows the content text, delete button
     * and add-action picker. Any IndexOutOfBoundsException raised while binding is caught and
     * ignored, which leaves the row partly bound.
     */
    private void touristWithViewHolder(@NonNull touristContentHolder mHolder, int position, Entity_EventDialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (null != person) {
            try {
                if (null != entityList) {
                    if (entityList.getEventType() == 10) {
                        mHolder.rl_message_add_others.setVisibility(View.GONE);
                    } else {
                        mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
                    }
                }
                // This picker belongs to the option panel of a branch row and never offers the
                // branch entry. Its selection listener is only set in initRecyclerView, so picks
                // are only reported once a carousel has been set up.
                Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
                mHolder.item_rec_add_type_option_others.setAdapter(type);
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("旁白");
                list.add("IMG");
                list.add("ME");
                type.setData(list, person.getRoleHeadUrl());

                // Bound positions are never -1, so the option picker starts hidden on every bind
                // and only the click below shows it.
                boolean isOptionExpanded = position == -1;
                mHolder.rl_child_option_others.setVisibility(isOptionExpanded ? View.VISIBLE : View.GONE);
                // Toggles this row's option picker by its own visibility; the shared isShowOption
                // flag of the other pickers is left alone.
                mHolder.item_tv_add_dialogue_option_others.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHolder.rl_child_option_others.getVisibility() == View.VISIBLE) {
                            mHolder.rl_child_option_others.setVisibility(View.GONE);
                        } else {
                            mHolder.rl_child_option_others.setVisibility(View.VISIBLE);
                        }


                    }
                });

                mHolder.rl_message_add_others.getBackground().setAlpha(127);
                // Branch row: hide the plain content, its add bar and the delete button, and show
                // the option background.
                if (null != person.getIsBranch() && person.getIsBranch() == 1) {
                    mHolder.rl_message_add_others.setVisibility(View.GONE);
                    mHolder.item_event_tourist_message_delete.setVisibility(View.GONE);
                    mHolder.rl_item_others_Content.setVisibility(View.GONE);
                    mHolder.ll_item_option_bg.setVisibility(View.VISIBLE);
                    // Builds this row's own option list from its children. Children not
                    // marked as branches are skipped.
                    if (null == entityListBeanList) {
                        entityListBeanList = new ArrayList<>();
                    } else {
                        entityListBeanList = new ArrayList<>();
                    }
                    if (null != person.getDialogEntityList() && person.getDialogEntityList().size() > 0) {
                        for (int i = 0; i < person.getDialogEntityList().size(); i++) {
                            // getIsBranch can be null for children, so it is checked before
                            // unboxing. Only children marked 1 become options, and each field is
                            // copied into a new DialogEntityListBean.
                            if (null != person.getDialogEntityList().get(i).getIsBranch() && person.getDialogEntityList().get(i).getIsBranch() == 1) {
                                DialogEntityListBean bean = new DialogEntityListBean();
                                bean.setDialogContent(person.getDialogEntityList().get(i).getDialogContent());
                                bean.setAvatarEventDialogEntityId(person.getDialogEntityList().get(i).getAvatarEventDialogEntityId());
                                bean.setActionType(person.getDialogEntityList().get(i).getActionType());
                                bean.setDialogEntityList(person.getDialogEntityList().get(i).getDialogEntityList());
                                bean.setDialogId(person.getDialogEntityList().get(i).getDialogId());
                                bean.setDialogSort(person.getDialogEntityList().get(i).getDialogSort());
                                bean.setFeelValue(person.getDialogEntityList().get(i).getFeelValue());
                                bean.setDialogType(person.getDialogEntityList().get(i).getDialogType());
                                bean.setIsBranch(person.getDialogEntityList().get(i).getIsBranch());
                                bean.setIsExup(person.getDialogEntityList().get(i).getIsExup());
                                bean.setIsModify(person.getDialogEntityList().get(i).getIsModify());
                                bean.setIsTemp(person.getDialogEntityList().get(i).getIsTemp());
                                bean.setName(person.getDialogEntityList().get(i).getName());
                                bean.setParentDialogEntityId(person.getDialogEntityList().get(i).getParentDialogEntityId());
                                bean.setOptionOnFocus(person.getDialogEntityList().get(i).isOptionOnFocus());
                                bean.setNewlyAdded(person.getDialogEntityList().get(i).isNewlyAdded());
                                bean.setRoleHeadUrl(person.getDialogEntityList().get(i).getRoleHeadUrl());

                                entityListBeanList.add(bean);
                            }
                        }
                        LogManager.i("分支内分支列表 " + entityListBeanList.size());
                    }

                    StringUtil.isBlank(person.getDialogContent());

                    // When there is at least one option, a blank bean flagged as newly added and
                    // focused is appended as the last carousel item. Three branch children
                    // therefore give four carousel items, the fourth one empty.
                    if (null != person.getDialogEntityList() && person.getDialogEntityList().size() > 0) {
                        if (entityListBeanList.size() > 0) {

                            DialogEntityListBean bean = new DialogEntityListBean();
                            bean.setNewlyAdded(true);
                            bean.setOptionOnFocus(true);
                            entityListBeanList.add(bean);
                        }
                        // A new option adapter is made for each branch bind and stored in the
                        // field, so notifyOptionItem and notifyOptionItemRemoved act on the branch
                        // row bound most recently. The carousel is still set up, with an empty
                        // list, when the row has children but none are branches.
                        adapterModellingAddEventOption = new Adapter_Modelling_Add_EventOption(mCtx);
                        initRecyclerView(mHolder.rec_add_event_list, new CarouselLayoutManager(LinearLayoutManager.VERTICAL, true),
                                adapterModellingAddEventOption, entityListBeanList, position, mHolder, type);

                    }
                } else {
                    // Plain row: show the content, add bar and delete button, and hide the branch
                    // parts.
                    mHolder.rl_message_add_option_others.setVisibility(View.GONE);
                    mHolder.rl_item_others_Content.setVisibility(View.VISIBLE);
                    mHolder.rl_message_add_others.setVisibility(View.VISIBLE);
                    mHolder.item_event_tourist_message_delete.setVisibility(View.VISIBLE);
                    mHolder.ll_item_option_bg.setVisibility(View.GONE);


                    // Blank content shows the prompt text "点击输入文字" instead.
                    if (StringUtil.isNotBlank(person.getDialogContent())) {
                        mHolder.item_tv_others_content.setText(person.getDialogContent());
                    } else {
                        mHolder.item_tv_others_content.setText("点击输入文字");
                    }

                    // Delete passes the bind-time position and the row object. Removal is left to
                    // the listener, which must update the rows and notify the adapter.
                    mHolder.item_event_tourist_message_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onDeleteMessage(position, person);
                            }
                        }
                    });
                    // Same picker and same shared branch rule as the title row, but a pick here
                    // does not collapse the panel.
                    Adapter_Modelling_Add_EventType type1 = new Adapter_Modelling_Add_EventType(mCtx);
                    mHolder.item_rec_add_type_others.setAdapter(type1);
                    List<String> list1 = new ArrayList<>();
                    list1.clear();
                    list1.add("旁白");
                    for (int i = 0; i < this.list.size(); i++) {
                        if (null != this.list.get(i).getIsBranch() && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != position) {
                            isShowOption = false;
                        }
                    }
                    if (isShowOption) {
                        list1.add("分支");
                    }
                    list1.add("IMG");
                    list1.add("ME");
                    type1.setData(list1, person.getRoleHeadUrl());
                    type1.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int focusPosition, Object item) {
                            LogManager.i("添加数据" + position);
                            if (null != listener) {
                                listener.onAddItemSelected(position, focusPosition, 0, item, 0, false);
                            }
                            return false;
                        }
                    });


                    // Plain rows use the pair expandedPosition and mViewHolder, so at most one
                    // plain row's picker is open at a time, independently of the other row types.
                    boolean isExpanded = position == expandedPosition;
                    mHolder.rl_child_others.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                    // Tapping the content reports the row with option type 0. Adjust rows report 1
                    // and speak rows report 2, so the listener can tell the row kinds apart.
                    mHolder.item_tv_others_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemSelected(position, person, 0);
                            }
                        }
                    });
                    // Same collapse-then-toggle sequence as the title row, applied to the
                    // plain-row expansion pair.
                    mHolder.item_tv_add_dialogue_others.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mViewHolder != null) {
                                mViewHolder.rl_child_others.setVisibility(View.GONE);
                                notifyItemChanged(expandedPosition);
                            }
                            expandedPosition = isExpanded ? -1 : mHolder.getAdapterPosition();
                            mViewHolder = isExpanded ? null : mHolder;

                            notifyItemChanged(mHolder.getAdapterPosition());
                        }
                    });
                }
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }


    /**
     * Binds a dialog type 1 row: avatar, content, status icons, voice play, delete and an
     * add-action picker whose picks report type 2. Unlike the tourist bind, it has no exception
     * guard.
     */
    private void adjustWithViewHolder(@NonNull adjustContentHolder mHolder, int position, Entity_EventDialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (null != person) {
            if (null != entityList) {
                if (entityList.getEventType() == 10) {
                    mHolder.rl_message_add_my.setVisibility(View.GONE);
                } else {
                    mHolder.rl_message_add_my.setVisibility(View.VISIBLE);
                }
            }
            mHolder.rl_message_add_my.getBackground().setAlpha(127);
            // The avatar only loads for a non-blank URL, with the default head icon as placeholder
            // and on error. A blank URL leaves the image view unchanged.
            if (StringUtil.isNotBlank(person.getRoleHeadUrl())) {
                Glide.with(mCtx)
                        .load(person.getRoleHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_img_add_userCover);
            }

            List<DialogEntityListBean> entityListBeans = new ArrayList<>();
            entityListBeans.clear();

            // A null isBranch counts as not a branch. For branch rows this block is skipped, and
            // the container visibility is left as the layout or last bind set it.
            if (person.getIsBranch() == null || person.getIsBranch() != 1) {
                mHolder.ll_item_option_adjust_bg.setVisibility(View.GONE);
                mHolder.ll_adjust_content_bg.setVisibility(View.VISIBLE);
                mHolder.rl_item_select_img.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(person.getDialogContent())) {
                    mHolder.tv_right_content.setText(person.getDialogContent());
                } else {
                    mHolder.tv_right_content.setText("点击输入文字");

                }
            }

            // Each status icon switches to its selected drawable when its data is present:
            // non-blank content, a non-blank voice URL, or an action type above 0. Content "hi"
            // with no voice and action type 0 lights only the content icon.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content_select);
            } else {
                mHolder.item_img_add_content_select.setImageResource(R.drawable.modelling_add_event_content);
            }
            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice_select);
            } else {
                mHolder.item_img_add_voice_select.setImageResource(R.drawable.modelling_add_event_voice);
            }
            if (person.getActionType() > 0) {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action_select);
            } else {
                mHolder.item_img_add_action_select.setImageResource(R.drawable.modelling_add_event_action);
            }


            // The play button appears only when there is a voice URL, so onPlayUrl can only be
            // reached for rows that have one.
            if (StringUtil.isNotBlank(person.getVoiceUrl())) {
                mHolder.item_img_content_voice.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_content_voice.setVisibility(View.GONE);
            }

            mHolder.item_event_adjust_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_adjust_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDeleteMessage(position, person);
                    }
                }
            });

            // Adjust rows use expandedPositionAdjust and mViewHolderAdjust, with the same
            // collapse-then-toggle click as the title and plain rows.
            boolean isExpanded = position == expandedPositionAdjust;
            mHolder.rl_child_my.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

            mHolder.item_img_content_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onPlayUrl(position, person);
                    }
                }
            });
            mHolder.item_tv_add_dialogue_my.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    if (mViewHolderAdjust != null) {
                        mViewHolderAdjust.rl_child_my.setVisibility(View.GONE);
                        notifyItemChanged(expandedPositionAdjust );
                    }
                    expandedPositionAdjust = isExpanded ? -1 : mHolder.getAdapterPosition();
                    mViewHolderAdjust = isExpanded ? null : mHolder;

                    notifyItemChanged(mHolder.getAdapterPosition());
                }
            });

            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_my.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("旁白");
            // Same branch rule as the title bind. This method does not reset isShowOption first,
            // so a false left by an earlier bind stays.
            for (int i = 0; i < this.list.size(); i++) {
                if (null != this.list.get(i).getIsBranch() && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != position) {
                    isShowOption = false;
                }
            }
            if (isShowOption) {
                list.add("分支");
            }
            list.add("IMG");
            list.add("ME");
            type.setData(list, person.getRoleHeadUrl());

            // A content tap reports option type 1 for adjust rows.
            mHolder.tv_right_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 1);
                    }
                }
            });


            // Picks report type 2, with the row's bind-time position, and leave the picker open.
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int focusPosition, Object item) {
                    LogManager.i("添加数据" + position);
                    if (null != listener) {
                        listener.onAddItemSelected(position, focusPosition, 0, item, 2, false);
                    }
                    return false;
                }
            });
        }

    }


    /**
     * Binds a dialog type 2 narration row. It mirrors the adjust bind without the avatar or status
     * icons, and it uses expandedPositionSpeak and mViewHolderSpeak for its picker.
     */
    private void speakWithViewHolder(@NonNull speakContentHolder mHolder, int position, Entity_EventDialogEntityList person) {
        if (mHolder == null) {
            return;
        }
        if (null != person) {
            //旁白对话(旁白来源本身)
            if (null != entityList) {
                if (entityList.getEventType() == 10) {
                    mHolder.rl_message_add_speak.setVisibility(View.GONE);
                } else {
                    mHolder.rl_message_add_speak.setVisibility(View.VISIBLE);
                }
            }
            mHolder.rl_message_add_speak.getBackground().setAlpha(127);


            // Blank narration shows the prompt "点击输入旁白" instead.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_tv_NarratorContent.setText(person.getDialogContent());
            } else {
                mHolder.item_tv_NarratorContent.setText("点击输入旁白");
            }

            mHolder.item_event_speak_message_delete.setVisibility(View.VISIBLE);
            mHolder.item_event_speak_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDeleteMessage(position, person);
                    }
                }
            });

            // Only the speak row at expandedPositionSpeak shows its picker; the click below
            // toggles it the same way the other row types do.
            boolean isExpanded = position == expandedPositionSpeak;
            mHolder.rl_child_speak.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            mHolder.item_tv_add_dialogue_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewHolderSpeak != null) {
                        mViewHolderSpeak.rl_child_speak.setVisibility(View.GONE);
                        notifyItemChanged(expandedPositionSpeak);
                    }
                    expandedPositionSpeak = isExpanded ? -1 : mHolder.getAdapterPosition();
                    mViewHolderSpeak = isExpanded ? null : mHolder;

                    notifyItemChanged(mHolder.getAdapterPosition());
                }
            });

            Adapter_Modelling_Add_EventType type = new Adapter_Modelling_Add_EventType(mCtx);
            mHolder.item_rec_add_type_speak.setAdapter(type);
            List<String> list = new ArrayList<>();
            list.clear();
            list.add("旁白");
            // Same shared branch rule; as in the adjust bind, the flag is not reset here.
            for (int i = 0; i < this.list.size(); i++) {
                if (null != this.list.get(i).getIsBranch() && this.list.get(i).getIsBranch() == 1 && this.list.size() - 1 != position) {
                    isShowOption = false;
                }
            }
            if (isShowOption) {
                list.add("分支");
            }
            list.add("IMG");
            list.add("ME");
            type.setData(list, person.getRoleHeadUrl());
            type.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int focusPosition, Object item) {
                    LogManager.i("添加数据" + position);
                    if (null != listener) {
                        listener.onAddItemSelected(position, focusPosition, 0, item, 2, false);
                    }
                    return false;
                }
            });


            // A narration tap reports option type 2 for speak rows.
            mHolder.item_tv_NarratorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, 2);
                    }
                }
            });

        }
    }


    /**
     * Option adapter of the branch row bound most recently. It stays null until a branch row with
     * children has been bound, so notifyOptionItem and notifyOptionItemRemoved must not be called
     * before that.
     */
    private Adapter_Modelling_Add_EventOption adapterModellingAddEventOption;
    /**
     * The single receiver of all row, picker and carousel actions. Every call site checks it for
     * null, so actions are dropped until it is set.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Turns a branch row's RecyclerView into a vertical carousel of options and wires three sets
     * of callbacks: buttons on the centred item, centre changes, and picks in the row's option
     * picker. All of them close over dialogEntityListBeans and positionList, the outer row
     * position at bind time.
     */
    private void initRecyclerView(RecyclerView recyclerView, final CarouselLayoutManager layoutManager, Adapter_Modelling_Add_EventOption adapter, List<DialogEntityListBean> dialogEntityListBeans, int positionList, touristContentHolder mHolder, Adapter_Modelling_Add_EventType adapter_modelling_add_eventType) {

        try {

            // Shows at most two items and applies the zoom post-layout effect;
            // CenterScrollListener settles scrolling on a centred item.
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // The option adapter receives this row's option list object and the adapter's isClick
            // flag.
            adapter.setData(dialogEntityListBeans, isClick);
            recyclerView.clearOnScrollListeners();//复用的行先去掉上次绑定加上的居中滚动监听
            recyclerView.addOnScrollListener(new CenterScrollListener());

        } catch (IndexOutOfBoundsException e) {

        }
        // This code only wires the item buttons once the centred item has been clicked. Each
        // button then reads the item's current layout position at tap time and looks up its option
        // in this row's list.
        recyclerView.clearOnChildAttachStateChangeListeners();//复用的行先去掉上次绑定留下的点击监听，否则点击按旧的轮播判断居中项
        DefaultChildSelectionListener.initCenterItemListener(
                new DefaultChildSelectionListener.OnCenterItemClickListener() {
                    @Override
                    public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                                    @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View view) {
                        LogManager.i("点击分支position= " + recyclerView.getChildLayoutPosition(view));

                        view.findViewById(R.id.item_event_adjust_option_modify).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = recyclerView.getChildLayoutPosition(view);
                                LogManager.i("点击了编辑" + position);
                                if (null != listener) {
                                    listener.onDeleteModifyOption(positionList, position, dialogEntityListBeans.get(position));
                                }

                            }
                        });
                        view.findViewById(R.id.item_event_option_message_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = recyclerView.getChildLayoutPosition(view);

                                if (null != dialogEntityListBeans.get(position) && null != listener) {
                                    listener.onDeleteOptionMessage(positionList, position, dialogEntityListBeans.get(position));
                                }
                                LogManager.i("点击了删除" + position);
                            }
                        });
                        // Add passes the outer row first, then the carousel position, option type
                        // 1, the option, true and 3.
                        view.findViewById(R.id.item_option_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = recyclerView.getChildLayoutPosition(view);
                                if (null != listener) {
                                    listener.onSelectAddEditOption(positionList, position, 1, dialogEntityListBeans.get(position), true, 3);
                                }
                                LogManager.i("点击了加号" + position);
                            }
                        });
                    }
                },
                recyclerView,
                layoutManager
        );

        if (layoutManager != null) {
            // 注册监听器，在选中项改变时得到通知
            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {
                    // Ignores -1. Otherwise it shows the "为…分支添加对话" header
                    // with the option text, or hides the header for a blank option such as the
                    // appended placeholder. The header lives on this row's holder.
                    if (-1 != adapterPosition) {

                        LogManager.i("滚动 " + adapterPosition);
                        if (null != dialogEntityListBeans && dialogEntityListBeans.size() > 0) {
                            if (StringUtil.isNotBlank(dialogEntityListBeans.get(adapterPosition).getDialogContent())) {
                                mHolder.rl_message_add_option_others.setVisibility(View.VISIBLE);
                                mHolder.tv_item_optionName.setText("为“" + dialogEntityListBeans.get(adapterPosition).getDialogContent() + "”分支添加对话");
                            } else {
                                mHolder.rl_message_add_option_others.setVisibility(View.GONE);
                            }

                            // Clears every focus flag first so exactly one option is focused;
                            // centring index 2 of four leaves only index 2 true.
                            for (int i = 0; i < dialogEntityListBeans.size(); i++) {
                                dialogEntityListBeans.get(i).setOptionOnFocus(false);
                            }

                            dialogEntityListBeans.get(adapterPosition).setOptionOnFocus(true);
                        } else {
                            mHolder.rl_message_add_option_others.setVisibility(View.GONE);
                        }

                        // Reports the centred option with selected true and option type 1, then
                        // redraws the whole option adapter so the focus styling follows.
                        if (null != dialogEntityListBeans && dialogEntityListBeans.size() > 0) {
                            if (null != dialogEntityListBeans.get(adapterPosition)) {
                                if (null != listener) {
                                    listener.onSelectOption(positionList, adapterPosition, dialogEntityListBeans.get(adapterPosition), true, 1);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }

        // Replaces the listener of the row's option picker, the one built in
        // touristWithViewHolder. A pick casts the item to String and reports it along with the
        // outer row, this row's centred index and that option. It then hides this row's option
        // picker and clears isShowOption.
        adapter_modelling_add_eventType.setSelectedListener(new Adapter_Modelling_Add_EventType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int focusPosition, Object data) {
                int adapterOptionPosition = layoutManager.getCenterItemPosition();
                String action = (String) data;
                LogManager.i("添加数据" + dialogEntityListBeans.get(adapterOptionPosition));
                if (null != listener) {
                    listener.onAddOptionItemSelected(positionList, action, adapterOptionPosition, dialogEntityListBeans.get(adapterOptionPosition), 0, true);
                }
                mHolder.rl_child_option_others.setVisibility(View.GONE);
                isShowOption = false;
                return false;
            }
        });
    }


    /**
     * Redraws one carousel item of the branch row bound most recently. Only the position is used;
     * the other arguments are ignored.
     */
    public void notifyOptionItem( int OptionPosition, DialogEntityListBean dialogEntityListBean, int optionType) {
        adapterModellingAddEventOption.notifyItemChanged(OptionPosition);
    }

    /**
     * Tells the same option adapter that an item was removed. The option data must already reflect
     * the removal, or the carousel's count and contents will disagree.
     */
    public void notifyOptionItemRemoved(int OptionPosition) {

        adapterModellingAddEventOption.notifyItemRemoved(OptionPosition);
    }


    /**
     * Callbacks for every action in this adapter. data is the row object for row actions, the
     * DialogEntityListBean for carousel actions, and the picker's item for picks.
     */
    public interface OnItemFocusListener {
        /**
         * type is 0 from title and plain rows and 2 from adjust and speak rows. Every call in this
         * adapter passes optionPosition 0 and isOpiton false.
         */
        boolean onAddItemSelected(int listViewPosition, int dataPosition,
                                  int optionPosition, Object data, int type, boolean isOpiton);

        /**
         * Sent from a branch row's option picker with optionType 0 and isOption true;
         * optionPosition is the last centred carousel index.
         */
        boolean onAddOptionItemSelected(int position, String optionName, int optionPosition,
                                        Object data, int optionType, boolean isOption);

        /**
         * Sent whenever the carousel centre changes to a real item, with selected true and option
         * type 1.
         */
        boolean onSelectOption(int listViewPosition, int currentPosition, Object data, boolean selected, int optionType);

        boolean onSelectAddEditOption(int listViewPosition, int currentPosition, int optionType, Object data, boolean isOpiton, int modify);

        boolean onDeleteOptionMessage(int listViewPosition, int currentPosition, Object data);

        boolean onDeleteModifyOption(int listViewPosition, int currentPosition, Object data);

        boolean onDeleteMessage(int position, Object data);

        /**
         * optionType gives the row kind: 0 for plain, 1 for adjust, 2 for speak.
         */
        boolean onItemSelected(int listViewPosition, Object data, int optionType);

        /**
         * Only sent from adjust rows that have a voice URL.
         */
        boolean onPlayUrl(int listViewPosition, Object data);
    }


    /**
     * Holders of the currently expanded picker, one per row type. They are used to hide that
     * picker directly when another row of the same type expands, and are null when none is open.
     */
    private adjustContentHolder mViewHolderAdjust;
    private touristContentHolder mViewHolder;
    private speakContentHolder mViewHolderSpeak;

    private titleEventContentHolder mViewHolderTitle;
    private final int expandedOptionPosition = -1;


    /**
     * Row position whose add-action picker is open, one per row type; -1 means none is open.
     */
    private int expandedPosition = -1;
    private int expandedPositionAdjust = -1;
    private int expandedPositionSpeak = -1;
    private int expandedPositionTitle = -1;

}
