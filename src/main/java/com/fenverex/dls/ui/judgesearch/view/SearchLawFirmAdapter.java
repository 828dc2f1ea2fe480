/*
 * Adapter for the law-firm search result rows. Rows are created from item_judgesearch_lawfirm, and
 * bindItem fills them from the list it was given. That list is the same object the owning fragment
 * adds pages to, so the fragment changes it and then calls notifyDataSetChanged. A tap on a row
 * reports its bound position to the OnItemActionListener, which decides what to open.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.JudgeCauseDto;
import com.fenverex.dls.dto.judge.LawFirmSearchItemDto;

import java.util.List;

public class SearchLawFirmAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference, not copied, so getItemCount and bindItem always see the caller's
     * current contents.
     */
    public List<LawFirmSearchItemDto> items;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;

    public SearchLawFirmAdapter(Context context, List<LawFirmSearchItemDto> list, OnItemActionListener listener) {
        this.items = list;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Writes each field of the item at position into the holder with a fixed label prefix. Because
     * holders are reused, every branch sets its view explicitly so no text from an earlier row
     * remains.
     */
    public void bindItem(final MyViewHolder holder, final int position) {
        LawFirmSearchItemDto lawFirmSearchItemDto = items.get(position);
        holder.tvName.setText(lawFirmSearchItemDto.getName());
        if (lawFirmSearchItemDto.getTerritoryName() != null && lawFirmSearchItemDto.getTerritoryName().length() > 0) {
            holder.tvLocation.setText(lawFirmSearchItemDto.getTerritoryName());
            holder.tvLocation.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the location slot's space, so rows without a
            // territory keep the same layout width.
            holder.tvLocation.setVisibility(View.INVISIBLE);
        }
        holder.tvLawNum.setText("律师人数：" + lawFirmSearchItemDto.getLawyerTotal() + "人");
        holder.tvHandleCases.setText("经办案件：" + lawFirmSearchItemDto.getCaseTotal() + "件");
        holder.tvDate.setText("成立时间：" + lawFirmSearchItemDto.getEstablishTime());
        holder.tvPhoneNum.setText("电话：" + lawFirmSearchItemDto.getTelephone());
        holder.tvAddress.setText("地址：" + lawFirmSearchItemDto.getAddress());
        // The causes are joined as name(count) pairs separated by "、" with no trailing separator.
        // Two causes A with 3 and B with 1 give the prefix followed by A(3)、B(1). An empty list
        // leaves only the prefix, and a null list clears the text.
        List<JudgeCauseDto> causeDtos = lawFirmSearchItemDto.getCauseList();
        if(causeDtos != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("案由量top5：");
            for (int i = 0; i < causeDtos.size(); i++) {
                JudgeCauseDto dto = causeDtos.get(i);
                builder.append(dto.getCauseName());
                builder.append("(");
                builder.append(dto.getCount());
                builder.append(")");
                if (i != causeDtos.size() - 1) {
                    builder.append("、");
                }
            }
            holder.tvCauseContent.setText(builder.toString());
        } else {
            holder.tvCauseContent.setText("");
        }



        //设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound and is sent with action id 0 and
                // an empty string.
                listener.onItemAction(position,0,"");
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView attaches the row
        // itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judgesearch_lawfirm, parent, false));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_location)
        AppCompatTextView tvLocation;
        @BindView(R.id.tv_law_num)
        AppCompatTextView tvLawNum;
        @BindView(R.id.tv_handle_cases)
        AppCompatTextView tvHandleCases;
        @BindView(R.id.tv_data)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_phone_num)
        AppCompatTextView tvPhoneNum;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_cause_content)
        AppCompatTextView tvCauseContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the matching _ViewBinding class, which fills the annotated
            // fields below.
            ButterKnife.bind(this, itemView);
        }
    }
}
