/*
 * Lists collection folders as checkable rows for choosing where to save an item. Tapping a row's
 * content area flips that folder's select flag in the shared list and redraws all rows. It then
 * reports the position to the listener with action code 0, so the listener sees the flag already
 * flipped. The icon and the empty-data text are rebuilt from the list on every bind.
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

public class MyCollectAddAdapter extends RecyclerView.Adapter {
    public List<MyCollectDirListVO.BodyBean> dirs;
    public LayoutInflater inflater;
    public final Context context;
    public final OnItemActionListener listener;

    public MyCollectAddAdapter(Context context, List<MyCollectDirListVO.BodyBean> dirs, OnItemActionListener listener) {
        this.dirs = dirs;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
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

    public void bindItem(final MyViewHolder holder, final int position) {
        final MyCollectDirListVO.BodyBean dir = dirs.get(position);
        holder.tvDirName.setText(dir.getDirName());
        holder.tvDirChildNum.setText(dir.getCollectCount() + "个内容");
        // The click target is the content area, not the icon. The listener runs after the flag
        // flips, so a caller can count up when isSelect is now true and down when it is false.
        holder.llContentShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果点击的条目选中，那么更改原本的选中状态。
                dir.setSelect(!dir.isSelect());
                notifyDataSetChanged();
                listener.onItemAction(position, 0);
            }
        });
        //判断条目选中状态
        if (dir.isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_livesearch_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_livesearch_no_select);
        }
        //如果是展示最后的字条，这时候要判断文件夹是否为空
        if (position == dirs.size() - 1) {
            // Same rule as the folder list: only the last row may show the empty-data text, and it
            // stays hidden when that folder is 我的收藏夹 with a count of "0".
            if (TextUtils.equals(dir.getDirName(), "我的收藏夹") && TextUtils.equals(dir.getCollectCount(),"0")) {
                holder.tvNoneData.setVisibility(View.GONE);
            } else {
                holder.tvNoneData.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvNoneData.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_add, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder returns only MyViewHolder rows inflated from
        // item_my_collect_add.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return dirs.size();
    }


}
