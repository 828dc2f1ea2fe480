/*
 * Shows a RecyclerView list of recent-activity entries. Each entry is either a placeholder or a
 * real record, and bindItem switches the same row layout between those two forms. The placeholder
 * shows one message chosen by type and has no click handling. A real record shows a title and a
 * pipe-joined summary line, and a tap on it is reported to the ItemActionListener with its
 * position.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.JudgeLatestDto;

import java.util.List;

import listener.ItemActionListener;

public class JudgeLatestAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements bindItem casts to JudgeLatestDto, so any other element type fails at
     * bind time.
     */
    public List items;

    public Context context;

    public LayoutInflater inflater;

    public ItemActionListener listener;

    // 20 judge, 21 lawyer, 22 law firm
    public int type;

    public JudgeLatestAdapter(Context c, List list, int type, ItemActionListener listener) {
        items = list;
        context = c;
        this.listener = listener;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holders are recycled, so both branches set every view's visibility and the click listener
     * explicitly rather than relying on what an earlier row left behind.
     */
    public void bindItem(MyViewHolder holder, final int position) {
        JudgeLatestDto dto = (JudgeLatestDto)items.get(position);
        if(dto.isEmpty()){
            holder.tvEmpty.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            // The placeholder text comes from type, which the constructor set; with any other type
            // the text is not set here.
            if(type==20){
                holder.tvEmpty.setText("该法官暂无最近动态");
            }else if(type==21){
                holder.tvEmpty.setText("该律师暂无最近动态");
            }else if(type==22){
                holder.tvEmpty.setText("该律所暂无最近动态");
            }
            // Clears any listener a recycled holder kept from a real record, so taps on the
            // placeholder report nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.tvEmpty.setVisibility(View.GONE);
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvContent.setVisibility(View.VISIBLE);
        holder.viewLine.setVisibility(View.VISIBLE);

        holder.tvTitle.setText(dto.getTitle());

        // For cause "A", court "B", case number "C" and date "D", this builds "A | B | C | D"; a
        // null part appears as "null".
        String content= dto.getCauseName()+" | "+dto.getCourtName()+" | "+ dto.getCaseNumber()+" | "+dto.getJudgementDate();
        holder.tvContent.setText(content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, with action 0 and an empty string as
                // the fixed extra arguments.
                if (!dto.isEmpty())
                    listener.onItemAction(position, 0, "");
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judgeinfo_latest, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MyViewHolder, so this cast holds.
        bindItem((MyViewHolder)holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_empty)
        AppCompatTextView tvEmpty;
        @BindView(R.id.view_line)
        View viewLine;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
