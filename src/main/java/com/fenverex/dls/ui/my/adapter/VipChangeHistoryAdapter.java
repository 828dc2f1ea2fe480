/*
 * Shows the membership exchange history as a list: one row per VipChangeHistoryVO, with title,
 * formatted creation time and a signed points amount. setData() fills the shared items list, and
 * the RecyclerView reads it through getItemCount() and onBindViewHolder(). Every element must be a
 * VipChangeHistoryVO, or binding fails with a ClassCastException. setData() does not notify the
 * RecyclerView, so the caller must request the redraw itself.
 */
package com.fenverex.dls.ui.my.adapter;

import app.util2.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.VipChangeHistoryVO;

import java.util.ArrayList;
import java.util.List;

/***
 * 会员中心 兑换记录
 */
public class VipChangeHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list shared by setData(), getItemCount() and onBindViewHolder(); its size is the row
     * count.
     */
    public List items = new ArrayList();
    public VipChangeHistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the contents instead of appending. A null newItems makes addAll throw
     * NullPointerException after the list has already been cleared.
     */
    public void setData(List newItems) {
        if (null != items && items.size() > 0) {
            items.clear();
        }
        items.addAll(newItems);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipChangeHistoryVO vo  = (VipChangeHistoryVO) items.get(position);
        // Each field is written in both branches because recycled holders still carry the text of
        // an earlier row.
        if (!TextUtils.isEmpty(vo.getTitle())) {
            ((ViewHolderChangeHistory) holder).nameView.setText(vo.getTitle());
        } else {
            ((ViewHolderChangeHistory) holder).nameView.setText("");
        }
        // A zero or negative timestamp shows a blank time instead of a formatted date.
        if (vo.getCreateTime() > 0) {
            ((ViewHolderChangeHistory) holder).timeView.setText(DateUtils.formatDate(Long.valueOf(vo.getCreateTime())));
        } else {
            ((ViewHolderChangeHistory) holder).timeView.setText("");
        }
        // The sign comes from type alone: type 1 gets "+" and one color, and every other type gets
        // "-" and the other color. For example, 50 points with type 1 shows "+50", and with type 2
        // shows "-50".
        if (vo.getPointsNum() > 0) {
            if (vo.getType() == 1) {
                ((ViewHolderChangeHistory) holder).numberView.setTextColor(ContextCompat.getColor(context, R.color.color_00fd));
                ((ViewHolderChangeHistory) holder).numberView.setText("+" + vo.getPointsNum());// 获取
            } else {
                ((ViewHolderChangeHistory) holder).numberView.setTextColor(ContextCompat.getColor(context, R.color.contract_menu_origin_content_0064));
                ((ViewHolderChangeHistory) holder).numberView.setText("-" + vo.getPointsNum());// 兑换
            }
        } else {
            // Zero or negative point counts never show their own value, only "+0" or "-0" chosen
            // by type.
            if (vo.getType() == 1) {
                ((ViewHolderChangeHistory) holder).numberView.setTextColor(ContextCompat.getColor(context, R.color.color_00fd));
                ((ViewHolderChangeHistory) holder).numberView.setText("+0");
            } else {
                ((ViewHolderChangeHistory) holder).numberView.setTextColor(ContextCompat.getColor(context, R.color.contract_menu_origin_content_0064));
                ((ViewHolderChangeHistory) holder).numberView.setText("-0");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        View view = inflater.inflate(R.layout.item_vip_change_history, parent, false);
        return new ViewHolderChangeHistory(view);
    }
    public static class ViewHolderChangeHistory extends RecyclerView.ViewHolder {
        @BindView(R.id.item_change_name_view)
        TextView nameView;
        @BindView(R.id.item_change_number_view)
        TextView numberView;
        @BindView(R.id.item_change_time_view)
        TextView timeView;
        public ViewHolderChangeHistory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
