/*
 * Shows a list of favourite folders for moving a saved item, one row per
 * MyCollectDirListVO.BodyBean from dataList. Each row shows the folder name and its item count,
 * with either a selection icon or an edit icon depending on selectMode. Row clicks go to the
 * OnItemActionListener passed to the constructor. The caller owns dataList and must call the
 * adapter's notify methods after changing it; the list must hold BodyBean objects, because
 * bindItem casts each element.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.MyCollectDirListVO;

import java.util.List;

/**
 * 移动收藏时的收藏夹列表适配器
 */

public class MyCollectMoveToAdapter extends RecyclerView.Adapter {

    public final Context context;

    public List dataList;

    /**
     * true shows the select icon on every row and hides the edit icon; false does the opposite.
     * Changes take effect only when rows are bound again.
     */
    public boolean selectMode = true;//是否选择模式

    public final OnItemActionListener listener;
    public LayoutInflater inflater;


    public MyCollectMoveToAdapter(Context context, List dataList, final OnItemActionListener listener) {
        this.dataList = dataList;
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the holder's @BindView fields from the row view; without it those
            // fields stay null and bindItem fails.
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindItem(final MyViewHolder vh, final int position) {
        // The raw List is cast per element, so an element of another type fails here with a
        // ClassCastException.
        final MyCollectDirListVO.BodyBean data = (MyCollectDirListVO.BodyBean) dataList.get(position);
        vh.tvDirName.setText(data.getDirName());
        // The count is appended to a fixed suffix, for example a count of "3" shows as "3个内容".
        vh.tvDirChildNum.setText(data.getCollectCount()+"个内容");
        if (selectMode) {
            vh.ivSelect.setVisibility(View.VISIBLE);
            vh.ivEdit.setVisibility(View.GONE);
        } else {
            vh.ivSelect.setVisibility(View.GONE);
            vh.ivEdit.setVisibility(View.VISIBLE);
        }
        // The selected or unselected icon is set even when the icon is hidden, so it is already
        // right if selectMode changes.
        if (data.isSelect()) {
            vh.ivSelect.setImageResource(R.mipmap.ic_wisdomsearch_xz);
        } else {
            vh.ivSelect.setImageResource(R.mipmap.ic_wisdomsearch_wxz);
        }

        // The empty-hint text appears only on the last row, and only there. For example, a list
        // whose last entry is "我的收藏夹" with count "0" hides it; any other last entry shows it.
        if(position == dataList.size()-1){
            if (TextUtils.equals(data.getDirName(),"我的收藏夹") && TextUtils.equals(data.getCollectCount(), "0")){
                vh.tvNoneData.setVisibility(View.GONE);
            }else{
                vh.tvNoneData.setVisibility(View.VISIBLE);
            }
        }else{
            // Other rows hide it explicitly, because recycled views may still show it from an
            // earlier last-row binding.
            vh.tvNoneData.setVisibility(View.GONE);
        }

        vh.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported with action code 0; the listener
                // looks the folder up by that position.
                listener.onItemAction(position, 0);
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collects_move_to_wj, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder vh = (MyViewHolder) viewHolder;
        // The holder is cast to MyViewHolder because onCreateViewHolder only ever creates that
        // type.
        bindItem(vh, i);
    }


}
