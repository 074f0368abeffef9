/*
 * 分支行的选项轮播：每项显示选项文字，居中的选项（optionOnFocus）高亮；
 * 已有选项带修改、删除按钮，末尾的新增项（newlyAdded）带添加按钮；isClick 为 false 时不显示按钮。
 * 按钮的点击由 Adapter_Modelling_Add_Event 在点中居中项时设置。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.app.R;
import com.dramevik.app.datamodel.entityevent.DialogEntityListBean;

import java.util.List;

/**
 * Renders one row per DialogEntityListBean, showing its content and marking the row selected when
 * its focus flag is set. The isClick flag passed with the list gates all three buttons at once.
 * Only when isClick is true does each item's newlyAdded flag decide which buttons appear. No click
 * listeners are set on the buttons here.
 */
public class Adapter_Modelling_Add_EventOption extends RecyclerView.Adapter<Adapter_Modelling_Add_EventOption.OptionHolder> {
    private final Context mCtx;
    private List<DialogEntityListBean> list;
    private boolean isClick;

    public Adapter_Modelling_Add_EventOption(Context context) {
        this.mCtx = context;
    }

    /**
     * 保存调用方的列表对象本身，调用方改动后通知即可
     */
    public void setData(List<DialogEntityListBean> bean, boolean isClick) {
        this.list = bean;
        // Applies to every row until the next setData, since a single flag is shared by all items.
        this.isClick = isClick;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        DialogEntityListBean bean = list.get(position);
        holder.item_tv_option_content.setText(bean.getDialogContent());
        // The selected state drives the highlight, so a recycled row must have it set on every
        // bind, which happens here.
        holder.itemView.setSelected(bean.isOptionOnFocus());
        // With isClick true, an existing option shows modify and delete but not add, while a newly
        // added one shows only add; with isClick false all three are GONE.
        holder.item_event_adjust_option_modify.setVisibility(isClick && !bean.isNewlyAdded() ? View.VISIBLE : View.GONE);
        holder.item_event_option_message_delete.setVisibility(isClick && !bean.isNewlyAdded() ? View.VISIBLE : View.GONE);
        holder.item_option_add.setVisibility(isClick && bean.isNewlyAdded() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Zero rows before setData or after a null list, so onBindViewHolder never reads a null
        // list.
        return null == list ? 0 : list.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_option_content;
        private final View item_event_adjust_option_modify, item_event_option_message_delete, item_option_add;

        OptionHolder(View itemView) {
            super(itemView);
            item_tv_option_content = itemView.findViewById(R.id.item_tv_option_content);
            item_event_adjust_option_modify = itemView.findViewById(R.id.item_event_adjust_option_modify);
            item_event_option_message_delete = itemView.findViewById(R.id.item_event_option_message_delete);
            item_option_add = itemView.findViewById(R.id.item_option_add);
        }
    }
}
