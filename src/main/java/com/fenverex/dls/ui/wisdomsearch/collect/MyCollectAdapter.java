/*
 * Lists collection folders in a RecyclerView, one row per folder, showing its name and item count.
 * The shared edit-mode flag decides whether each row shows a selection icon or an edit icon.
 * Tapping the selection icon flips the folder's own select flag on the shared list element and
 * redraws every row. Taps on the edit icon or the row body go to the listener with the row
 * position and an action code: 1 for edit, 2 for the row. The caller owns the list passed in, and
 * the item count always follows its size.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.MyCollectDirListVO;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter {
    public List<MyCollectDirListVO.BodyBean> dirs;
    public LayoutInflater inflater;
    public final Context context;
    //是否是编辑模式，默认不需要选择按钮
    public boolean isEditMode;
    public final OnItemActionListener listener;

    public MyCollectAdapter(Context context, List<MyCollectDirListVO.BodyBean> dirs, OnItemActionListener listener) {
        this.dirs = dirs;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_dir_name)
        TextView tvDirName;
        @BindView(R.id.tv_dir_child_num)
        TextView tvDirChildNum;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;
        @BindView(R.id.tv_none_data)
        TextView tvNoneData;
        @BindView(R.id.ll_content_show)
        LinearLayout llContentShow;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void bindItem(MyViewHolder holder, final int position) {
        final MyCollectDirListVO.BodyBean dir = dirs.get(position);
        holder.tvDirName.setText(dir.getDirName());
        // The count is shown as given with a fixed suffix, e.g. a count of "3" gives "3个内容".
        holder.tvDirChildNum.setText(dir.getCollectCount() + "个内容");
        if (isEditMode) {
            //编辑模式
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.GONE);
        } else {
            //非编辑模式
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.VISIBLE);
        }
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果点击的条目选中，那么更改原本的选中状态。
                dir.setSelect(!dir.isSelect());
                // A full refresh rebinds this row, so its icon is set again from the flipped flag
                // below; the holder's icon is not changed here directly.
                notifyDataSetChanged();
            }
        });
        //编辑模式下判断条目选中状态
        if (dir.isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_livesearch_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_livesearch_no_select);
        }
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the listener receives the index
                // as it was at that bind.
                listener.onItemAction(position,1);
            }
        });
        //如果是展示最后的字条，这时候要判断文件夹是否为空
        if (position == dirs.size() - 1) {
            // Only the last row may show the empty-data text. It is hidden there when that folder
            // is named 我的收藏夹 with a count of "0", and shown otherwise. Every other row hides it,
            // because a recycled holder may still be VISIBLE from an earlier bind.
            if (TextUtils.equals(dir.getDirName(), "我的收藏夹") && TextUtils.equals(dir.getCollectCount(),"0")) {
                holder.tvNoneData.setVisibility(View.GONE);
            } else {
                holder.tvNoneData.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvNoneData.setVisibility(View.GONE);
        }
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,2);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return dirs.size();
    }

    public void setEditMode(boolean isMode) {
        // Redraws all rows so each one switches between the select icon and the edit icon.
        isEditMode = isMode;
        notifyDataSetChanged();
    }
}
