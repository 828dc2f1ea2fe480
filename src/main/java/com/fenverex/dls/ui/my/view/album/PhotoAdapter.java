/*
 * Shows a list of photo thumbnails and lets the user pick some of them, up to a limit. Each item's
 * chosen state is kept in two places, its PhotoBean.selected flag and the static SelectionManager,
 * and each overlay tap updates both together. Thumbnails load through Glide. A tap on the overlay
 * toggles selection, and a tap elsewhere on the item asks for a preview; both are reported to the
 * PhotoSelectListener. Whenever the selection count reaches or leaves maxCount, every row is
 * rebound so the index labels and reminder icons stay consistent.
 */
package com.fenverex.dls.ui.my.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;

import java.util.ArrayList;

import picker.SelectionManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is kept as passed in, not copied, so getItemCount and bindPhoto always read the
     * caller's current list.
     */
    private ArrayList<PhotoBean> photos;
    private PhotoSelectListener listener;//选择事件监听

    public PhotoAdapter(Context context, ArrayList<PhotoBean> photos, PhotoSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.photo_item_view, viewGroup, false);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        bindPhoto(holder, position);
    }


    /**
     * Caches the four child views once per inflated item, so binding does not repeat findViewById.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbView;
        private final LinearLayout overlayLayout;
        private final ImageView checkIcon;
        private final TextView indexText;

        private PhotoViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumbnail);
            indexText = itemView.findViewById(R.id.tv_selection_index);
            checkIcon = itemView.findViewById(R.id.iv_remind);
            overlayLayout = itemView.findViewById(R.id.overlay_layout);
        }
    }

    private void bindPhoto(PhotoViewHolder holder, int position) {
        PhotoBean photo = photos.get(position);

        // 加载缩略图（使用Glide）
        Glide.with(holder.thumbView.getContext())
                .load(photo.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.thumbView);

        // 设置点击事件监听器
        holder.overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three branches fall through to listener.onItemSelected, including a refused
                // selection. Deselecting rebinds every row, because the display indexes of the
                // remaining picks and the reminder icons on other rows may change.
                if (photo.selected) {
                    photo.selected = false;// 取消选择
                    SelectionManager.deselect(photo);
                    notifyDataSetChanged();
                } else if (SelectionManager.select(photo) == -1) {
                    // 无法选择更多，显示已达上限的提示
                    Toast.makeText(context, "已选择最多图片数", Toast.LENGTH_SHORT).show();
                }else {
                    // The flag is set only after SelectionManager.select has accepted the photo,
                    // so a refused pick (-1) leaves it unselected.
                    photo.selected = true; // 选择照片
                    // Only this row is refreshed here; the other rows need a redraw only when the
                    // limit is reached.
                    updateSelectState(holder, photo);
                    //处理最多选择数的问题
                    if(SelectionManager.selectedPhotos.size()==SelectionManager.maxCount){
                        notifyDataSetChanged();
                    }
                }
                // position is the value captured when this row was bound.
                listener.onItemSelected(position);
            }
        });

        //点击图片预览
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the overlay only reports the position and does not change the
                // selection.
                listener.onItemClick(position);
            }
        });

        // 重置状态
        updateSelectState(holder, photo);
    }

    /**
     * For a selected photo it shows the label from getDisplayIndex and hides checkIcon. For an
     * unselected photo it clears the label and shows checkIcon only while the selection is full.
     */
    private void updateSelectState(PhotoViewHolder holder, PhotoBean photo) {
        if (photo.selected) {
            // 显示选中状态
            holder.indexText.setSelected(true);
            String indexDisplay = SelectionManager.getDisplayIndex(photo);
            holder.indexText.setText(indexDisplay);
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            // 显示未选中状态
            holder.indexText.setSelected(false);
            holder.indexText.setText(null);
            if (SelectionManager.selectedPhotos.size() == SelectionManager.maxCount){
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
    /**
     * onItemSelected runs after every overlay tap, accepted or not. onItemClick runs for taps on
     * the rest of the item.
     */
    public interface PhotoSelectListener {
        /**
         * 选择图片
         */
        void onItemSelected(int position);
        void onItemClick(int current);
    }
}
