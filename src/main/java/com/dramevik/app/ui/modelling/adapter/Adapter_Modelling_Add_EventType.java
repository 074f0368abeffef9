/*
 * 对话编辑行的添加动作选择器：“旁白”“分支”“IMG”“ME”等文字，“ME”显示角色头像；点中的文字交给监听者。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists plain label strings. Only the exact, case-sensitive label "ME" can also show a head image,
 * and only when the head URL is not blank.
 */
public class Adapter_Modelling_Add_EventType extends RecyclerView.Adapter<Adapter_Modelling_Add_EventType.TypeHolder> {
    private final Context mCtx;
    /**
     * Labels are held in a list the adapter owns. setData copies the caller's entries into it, so
     * later edits to the caller's list do not show here.
     */
    private final List<String> list = new ArrayList<>();
    /**
     * Head image URL, used only on the "ME" row. Null or blank hides the image.
     */
    private String headUrl;
    private OnItemFocusListener listener;

    public Adapter_Modelling_Add_EventType(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces every label and the head URL in one call, then redraws all rows. The bean list must
     * not be null, because addAll would throw.
     */
    public void setData(List<String> bean, String headUrl) {
        list.clear();
        list.addAll(bean);
        this.headUrl = headUrl;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        String name = list.get(position);
        holder.item_tv_type_name.setText(name);
        //“ME”为自己的角色，显示其头像
        if ("ME".equals(name) && StringUtil.isNotBlank(headUrl)) {
            holder.item_img_type_head.setVisibility(View.VISIBLE);
            // The default head icon is used both while loading and when loading fails, so a bad
            // URL still shows a head.
            Glide.with(mCtx).load(headUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_img_type_head);
        } else {
            // Rows are recycled, so the image must be hidden explicitly here. Otherwise a row that
            // once showed "ME" would keep its head on another label.
            holder.item_img_type_head.setVisibility(View.GONE);
        }
        // Each bind replaces the row's click listener. The name is captured at bind time and is
        // not re-read from the list on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is read when the click happens and can be NO_POSITION (-1)
                    // while the row is being removed. The listener's boolean result is ignored.
                    listener.onItemSelected(holder.getAdapterPosition(), name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_type_name;
        private final AppCompatImageView item_img_type_head;

        TypeHolder(View itemView) {
            super(itemView);
            item_tv_type_name = itemView.findViewById(R.id.item_tv_type_name);
            item_img_type_head = itemView.findViewById(R.id.item_img_type_head);
        }
    }

    /**
     * Click callback. The adapter never checks what it returns.
     */
    public interface OnItemFocusListener {
        /**
         * data 为点中的文字（String）
         */
        boolean onItemSelected(int focusPosition, Object data);
    }
}
