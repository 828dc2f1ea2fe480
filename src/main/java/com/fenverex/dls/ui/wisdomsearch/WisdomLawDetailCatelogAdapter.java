/*
 * Shows catalog entries as rows, and only entries whose level is 2 get visible title text and a
 * visible line view. Other rows keep their click handler but have both views gone. Each item must
 * be a WisdomLawDetailVO.BodyBean.ItemsBean. Its name and text, joined by three spaces and passed
 * through cleanHtml, become the row title. RecyclerView creates rows through onCreateViewHolder,
 * where Butter Knife binds the three views, and binds them through onBindViewHolder and bindItem.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomLawDetailVO;

import java.util.List;

/**
 * Function : 目录适配器
 */
public class WisdomLawDetailCatelogAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read by every size and bind call. Every element is cast to ItemsBean.
     */
    public List items;
    public LayoutInflater inflater;

    public final ItemActionListener listener;

    public final Context context;

    public WisdomLawDetailCatelogAdapter(Context context, List items, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 去掉html标签
     */
    private String cleanHtml(String value) {
        // Null or empty input returns an empty string. The first pass strips the double-quoted tag
        // spellings, the second strips the single-quoted ones, and then newlines are removed. Each
        // pattern holds no regex special character, so it matches literally.
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll("<myfont color=\"#4876FE\">", "")
                    .replaceAll("</myfont>", "")
                    .replaceAll("<body>", "")
                    .replaceAll("</body>", "")
                    .replaceAll("<font color=\"#FFA51C\">", "")
                    .replaceAll("</font>", "")
                    .replaceAll("<bg>", "")
                    .replaceAll("</bg>", "");
            value = value.replaceAll("<myfont color='#4876FE'>", "")
                    .replaceAll("</myfont>", "")
                    .replaceAll("<body>", "")
                    .replaceAll("</body>", "")
                    .replaceAll("<font color='#FFA51C'>", "")
                    .replaceAll("</font>", "")
                    .replaceAll("<bg>", "")
                    .replaceAll("</bg>", "");
            return value.replaceAll("\n", "");
        } else {
            return "";
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_detail_catelog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((WisdomLawDetailCatelogAdapter.MyViewHolder) holder, position);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        // An element of any other class throws ClassCastException here.
        WisdomLawDetailVO.BodyBean.ItemsBean item = (WisdomLawDetailVO.BodyBean.ItemsBean) items.get(position);
        // String concatenation turns a null name or text into the word null. For example, name A
        // and text null give "A   null", and cleanHtml leaves that unchanged.
        String value = item.getName() + "   " + item.getText();
        //根据Level变化来显示目录
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 0, "");
            }
        });

        // Both branches set visibility explicitly because holders are reused. Without this, a row
        // bound at level 2 and then rebound at level 3 would stay visible. Hidden rows keep the
        // text from their last visible bind.
        if (item.getLevel() != 2) {
            holder.tvCatelogTitle.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.tvCatelogTitle.setText(cleanHtml(value));
            holder.tvCatelogTitle.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both adapters inflate item_wisdom_detail_catelog, so that layout must contain view_line as
     * well as the other two ids, or binding this holder throws.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_catelog_title)
        TextView tvCatelogTitle;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.view_line)
        View viewLine;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
