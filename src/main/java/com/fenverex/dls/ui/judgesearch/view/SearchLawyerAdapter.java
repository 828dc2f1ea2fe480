/*
 * Binds lawyer search results to RecyclerView rows. onCreateViewHolder inflates a row and
 * MyViewHolder binds its five text views through ButterKnife, then onBindViewHolder passes each
 * holder to bindItem, which fills the text from a LawyerSearchItemDto and reports taps to the
 * listener. The items list is the caller's own instance: SearchLawyerResultFragment passes its
 * lawyers list, fills it in place and calls notifyDataSetChanged, and getItemCount reads that
 * list's current size.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.JudgeCauseDto;
import com.fenverex.dls.dto.judge.LawyerSearchItemDto;

import java.util.List;

import listener.OnItemActionListener;

public class SearchLawyerAdapter extends RecyclerView.Adapter {

    /**
     * Every element must be a LawyerSearchItemDto, because bindItem casts without checking.
     */
    public List items;
    public Context context;
    public OnItemActionListener listener;
    public LayoutInflater inflater;


    public SearchLawyerAdapter(Context context, List items, OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_lawyer, parent, false);
        return new MyViewHolder(view);

    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_work_year)
        AppCompatTextView tvWorkYear;
        @BindView(R.id.tv_law_firm)
        AppCompatTextView tvLawFirm;
        @BindView(R.id.tv_case_num)
        AppCompatTextView tvCaseNum;
        @BindView(R.id.tv_cause_content)
        AppCompatTextView tvCauseContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Fills every view on each call, so a recycled holder keeps nothing from the row it showed
     * before.
     */
    public void bindItem(MyViewHolder holder, int position) {
        final LawyerSearchItemDto item = (LawyerSearchItemDto) items.get(position);
        holder.tvName.setText(item.getName());
        // Years show only for a non-null value above zero; INVISIBLE keeps the view's space, so
        // rows with and without years line up the same.
        if (item.getWorkingYears() != null && item.getWorkingYears() > 0) {
            holder.tvWorkYear.setText("从业" + item.getWorkingYears() + "年");
            holder.tvWorkYear.setVisibility(View.VISIBLE);
        } else {
            holder.tvWorkYear.setVisibility(View.INVISIBLE);
        }
        holder.tvLawFirm.setText(item.getOrganization());
        holder.tvCaseNum.setText("案例：" + item.getCaseTotal() + "件");
        List<JudgeCauseDto> causeDtos = item.getCauseList();
        // A non-null list becomes the label followed by name(count) pairs, with the separator only
        // between pairs: causes A with 3 and B with 1 give "案由量top5：A(3)、B(1)", and an empty list
        // gives the label alone.
        if (causeDtos != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("案由量top5：");
            for (int i = 0; i < causeDtos.size(); i++) {
                JudgeCauseDto causeDto = causeDtos.get(i);
                stringBuilder.append(causeDto.getCauseName()).append("(").append(causeDto.getCount()).append(")");
                if (i != causeDtos.size() - 1) {
                    stringBuilder.append("、");
                }
            }
            holder.tvCauseContent.setText(stringBuilder.toString());
        } else {
            // Without this reset, a recycled holder would still show the cause text of its
            // previous row.
            holder.tvCauseContent.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time as the first argument; the fragment's
                // listener uses it as an index into its lawyers list.
                listener.onItemAction(position, 0, "");
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        bindItem((MyViewHolder) holder, position);
    }


}
