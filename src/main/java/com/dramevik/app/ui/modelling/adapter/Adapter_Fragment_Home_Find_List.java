/*
 * 动态列表（发现 / 关注 / 关于我共用）：每条一张卡片，封面、标题与点赞按钮。
 * 点卡片回调 isFocus 0，点赞按钮回调 isFocus 1；position 是该条在列表中的序号。
 */
package com.dramevik.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dramevik.app.R;
import com.dramevik.app.datamodel.AvatarFindDataResponse;
import com.dramevik.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AvatarFindDataResponse items to RecyclerView rows, each filled with a title, a cover image
 * and a like count whose selected state marks the user's own like. setData replaces the whole list
 * and redraws every row. A single registered listener receives clicks from both the row and its
 * like view. The position is looked up from the holder at click time, not at bind time, so a row
 * that has moved since binding still reports the item it now shows.
 */
public class Adapter_Fragment_Home_Find_List extends RecyclerView.Adapter<Adapter_Fragment_Home_Find_List.ViewHolder> {

    public interface OnItemFocusListener {
        /**
         * The adapter always passes true for isOnFocus and ignores the returned boolean.
         */
        boolean onItemSelected(int position, int isFocus, Object object, boolean isOnFocus);
    }

    private final Context mContext;
    /**
     * Starts empty; setData may replace it with null, which getItemCount reports as zero rows.
     */
    private List<AvatarFindDataResponse> dataList = new ArrayList<>();
    private OnItemFocusListener onItemFocusListener;

    public Adapter_Fragment_Home_Find_List(Context context) {
        mContext = context;
    }

    public void setData(List<AvatarFindDataResponse> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        onItemFocusListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_find_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AvatarFindDataResponse item = dataList.get(position);
        // A dataType of 4 shows the world name; any other type shows the event name.
        holder.tv_find_title.setText(item.getDataType() == 4 ? item.getWorldName() : item.getEventName());
        // A blank screenshot URL falls back to the background, and the placeholder covers the load
        // or a missing URL.
        String cover = StringUtil.isNotBlank(item.getScreenshotUrl()) ? item.getScreenshotUrl() : item.getBackground();
        Glide.with(mContext).load(cover).placeholder(R.drawable.img_find_cover).into(holder.img_find_cover);
        holder.tv_find_like.setText(String.valueOf(item.getLikeNum()));
        // Only an isLike of exactly 1 marks the view selected; null or any other value leaves it
        // unselected.
        holder.tv_find_like.setSelected(item.getIsLike() != null && item.getIsLike() == 1);
        // Listeners are reattached on every bind and capture the holder rather than position,
        // because recycled holders are rebound to other items.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder, 0);
            }
        });
        holder.tv_find_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder, 1);
            }
        });
    }

    private void select(ViewHolder holder, int isFocus) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or not yet laid out, so the click is dropped
        // instead of indexing the list with -1.
        if (onItemFocusListener != null && position != RecyclerView.NO_POSITION) {
            onItemFocusListener.onItemSelected(position, isFocus, dataList.get(position), true);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_find_cover;
        final TextView tv_find_title;
        final TextView tv_find_like;

        ViewHolder(View itemView) {
            super(itemView);
            img_find_cover = itemView.findViewById(R.id.img_find_cover);
            tv_find_title = itemView.findViewById(R.id.tv_find_title);
            tv_find_like = itemView.findViewById(R.id.tv_find_like);
        }
    }
}
