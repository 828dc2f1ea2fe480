/*
 * Turns the shared judge result list into rows of name, court, case count and a cause summary,
 * with a click listener on each row reporting its position. It reads the list it was given at
 * construction, so the owner changes the items and then calls notifyDataSetChanged.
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
import com.fenverex.dls.dto.judge.JudgeCauseDto;
import com.fenverex.dls.dto.judge.JudgeSearchItemDto;

import java.util.List;

import listener.OnItemActionListener;

public class SearchJudgeAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list object; its elements are cast to JudgeSearchItemDto when bound.
     */
    public List dataList;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;

    public SearchJudgeAdapter(Context context, List data, OnItemActionListener listener) {
        this.dataList = data;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_judge, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public void bindItem(final MyViewHolder holder, final int position) {
        // Reads the list at the position RecyclerView passes in.
        JudgeSearchItemDto itemDto = (JudgeSearchItemDto) dataList.get(position);
        holder.tvName.setText(itemDto.getName());
        holder.tvCourt.setText(itemDto.getCourt());
        // A case total of 12 shows as "案例：12件".
        holder.tvCaseNum.setText("案例：" + itemDto.getCaseTotal() + "件");
        List<JudgeCauseDto> li = itemDto.getCauseList();
        // Example: causes A with 3 and B with 2 give "案由量top5：A(3)、B(2)"; the separator is skipped
        // after the last entry.
        if (li != null) {
            StringBuilder details = new StringBuilder();
            details.append("案由量top5：");
            for (int i = 0; i < li.size(); i++) {
                JudgeCauseDto jc = li.get(i);
                details.append(jc.getCauseName()).append("(").append(jc.getCount()).append(")");
                if (i != li.size() - 1) {
                    details.append("、");
                }
            }
            holder.tvContent.setText(details.toString());
        } else {
            // Clears the text so a recycled row does not keep the previous item's causes.
            holder.tvContent.setText("");
        }
        // The position is fixed when the row is bound, and each bind sets a new listener on the
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 0, "");
            }
        });
    }


    /**
     * Row holder whose text fields are set by ButterKnife in the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_court)
        AppCompatTextView tvCourt;
        @BindView(R.id.tv_case_num)
        AppCompatTextView tvCaseNum;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
