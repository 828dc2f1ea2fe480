/*
 * Shows a list of law entries in a RecyclerView, one LawTimeOutVO per row, each with a name line
 * and a link line. onCreateViewHolder inflates the row and the holder binds its two text views;
 * onBindViewHolder hands each row to bindLaw, which fills both texts and attaches a click handler
 * to the link. A link click reports the row position to the CityClickListener, if one was given.
 * The adapter keeps the caller's list itself, so that list's size and contents decide what is
 * drawn.
 */
package com.fenverex.dls.ui.wisdomsearch;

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
import com.fenverex.dls.dto.vo.LawTimeOutVO;

import listener.CityClickListener;

import java.util.List;

/**
 * 法规列表
 */
public class WisdomLawTimeOutAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, since getItemCount reads its size, and every element must be a
     * LawTimeOutVO because bindLaw casts without a check.
     */
    public List items;
    public Context context;
    public LayoutInflater inflater;
    public CityClickListener listener;


    public WisdomLawTimeOutAdapter(Context context, List data, CityClickListener listener) {
        this.items = data;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_law_time_out, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public void bindLaw(MyViewHolder holder, final int position) {
        LawTimeOutVO lawTimeOutVO = (LawTimeOutVO) items.get(position);
        // A null or empty basis name falls back to a fixed label, so a recycled row never keeps
        // the previous entry's name.
        if (!TextUtils.isEmpty(lawTimeOutVO.getBasisName())){
            holder.lawName.setText(lawTimeOutVO.getBasisName());
        } else {
            holder.lawName.setText("失效依据");
        }
        if (!TextUtils.isEmpty(lawTimeOutVO.getBasisLawsName())){
            holder.lawLink.setText(lawTimeOutVO.getBasisLawsName());
        } else{
            // Cleared explicitly for the same reason: a recycled holder would otherwise still show
            // the last bound link text.
            holder.lawLink.setText("");
        }
        // The position is captured when the row is bound; the click reports that index.
        holder.lawLink.setOnClickListener(view -> {
            onLawLinkClick(position, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLaw((MyViewHolder) holder, position);
    }

    private void onLawLinkClick(int position, View view) {
        // With no listener, link clicks do nothing.
        if (listener != null) {
            listener.onClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills lawName and lawLink through the matching ViewBinding class, so both
     * are set before bindLaw uses them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_law_item)
        TextView lawName;

        @BindView(R.id.tv_law_link)
        TextView lawLink;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
