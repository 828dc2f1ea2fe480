/*
 * Lists the membership points rules, one row per CenterRuleBean, showing its name, points text and
 * description. setData() replaces the shared items list, which getItemCount() and
 * onBindViewHolder() read. Elements of any other type fail at the cast when a row is bound. The
 * caller must notify the RecyclerView after calling setData().
 */
package com.fenverex.dls.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.VipCenterRuleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心 积分规则列表
 */
public class VipRuleAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public List items = new ArrayList();
    public VipRuleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Clears and then refills the list. A null newItems leaves it empty and throws.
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
        VipCenterRuleVo.CenterRuleBean vo  = (VipCenterRuleVo.CenterRuleBean) items.get(position);
        // A null or empty value shows "--", so a blank rule still renders visibly. Setting text in
        // both branches also overwrites text left over in recycled holders.
        if (!TextUtils.isEmpty(vo.getRuleName())) {
            ((ViewHolderVipRule) holder).nameView.setText(vo.getRuleName());
        } else {
            ((ViewHolderVipRule) holder).nameView.setText("--");
        }
        // The points text is shown exactly as given, with no formatting or sign added here.
        if (!TextUtils.isEmpty(vo.getPointsStr())) {
            ((ViewHolderVipRule) holder).scoreView.setText(vo.getPointsStr());
        } else {
            ((ViewHolderVipRule) holder).scoreView.setText("--");
        }
        if (!TextUtils.isEmpty(vo.getRuleDesc())) {
            ((ViewHolderVipRule) holder).descView.setText(vo.getRuleDesc());
        } else {
            ((ViewHolderVipRule) holder).descView.setText("--");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, so RecyclerView can add it itself.
        View view = inflater.inflate(R.layout.item_vip_rule, parent, false);
        return new ViewHolderVipRule(view);
    }
    public static class ViewHolderVipRule extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rule_name_view)
        TextView nameView;
        @BindView(R.id.item_rule_score_view)
        TextView scoreView;
        @BindView(R.id.item_rule_desc_view)
        TextView descView;
        public ViewHolderVipRule(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
