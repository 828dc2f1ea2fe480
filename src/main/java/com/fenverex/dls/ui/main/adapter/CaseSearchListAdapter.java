/*
 * Lists case search results with a separate end row. getItemViewType maps items whose isEnd() is
 * true to view type 1 and the rest to 0, and onCreateViewHolder inflates a matching layout and
 * holder for each type. Result rows show an optional check icon, a publish type, a title and court
 * text, with em tags stripped from the text. Row taps send action 0 and check-icon taps send
 * action 1 to OnItemActionListener.
 */
package com.fenverex.dls.ui.main.adapter;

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
import com.fenverex.dls.dto.CaseSearchListVO;

import java.util.List;

public class CaseSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<CaseSearchListVO.CaseSearchBody.CaseSearchItem> items;
    public OnItemActionListener listener;


    public CaseSearchListAdapter(Context context, List<CaseSearchListVO.CaseSearchBody.CaseSearchItem> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<CaseSearchListVO.CaseSearchBody.CaseSearchItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must agree with onCreateViewHolder and the casts in onBindViewHolder: an isEnd() item maps
     * to 1 and EndViewHolder, anything else to 0 and CaseSearchViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        final CaseSearchListVO.CaseSearchBody.CaseSearchItem item = items.get(position);

        if (item.isEnd()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CaseSearchListVO.CaseSearchBody.CaseSearchItem item = items.get(position);

        // The end row only carries the fixed text and gets no click handlers.
        if (item.isEnd()) {
            ((EndViewHolder) holder).textView.setText("暂无更多数据");
        } else {
            // The divider is hidden only at the last position of the whole list. Example: four
            // results followed by an end item give a size of 5, so every result, including index
            // 3, keeps its divider. Only a result that is itself last loses it.
            if (position != items.size() - 1) {
                ((CaseSearchViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            } else {
                ((CaseSearchViewHolder) holder).lineView.setVisibility(View.GONE);
            }

            // isCheck() returns an int. 1 shows the unchecked icon, 2 shows the checked icon, and
            // any other value hides the icon with GONE, which also stops it from taking taps.
            if (item.isCheck() == 1) {
                ((CaseSearchViewHolder) holder).checkView.setImageResource(R.mipmap.icon_select_nochecked);
                ((CaseSearchViewHolder) holder).checkView.setVisibility(View.VISIBLE);
            } else if (item.isCheck() == 2) {
                ((CaseSearchViewHolder) holder).checkView.setImageResource(R.mipmap.icon_select_checked);
                ((CaseSearchViewHolder) holder).checkView.setVisibility(View.VISIBLE);
            } else {
                ((CaseSearchViewHolder) holder).checkView.setVisibility(View.GONE);
            }

            // An empty publish type hides the label entirely instead of leaving a blank view.
            if (!TextUtils.isEmpty(item.getPublishTypeName())) {
                ((CaseSearchViewHolder) holder).typeView.setText(item.getPublishTypeName());
                ((CaseSearchViewHolder) holder).typeView.setVisibility(View.VISIBLE);
            } else {
                ((CaseSearchViewHolder) holder).typeView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                ((CaseSearchViewHolder) holder).nameView.setText(stripEmTags(item.getTitle()));
            } else {
                ((CaseSearchViewHolder) holder).nameView.setText("");
            }
            // Court text has its em tags removed and is hidden when empty. The title above is
            // blanked instead of hidden.
            if (!TextUtils.isEmpty(item.getCourtThink())) {
                ((CaseSearchViewHolder) holder).descView.setText(stripEmTags(item.getCourtThink()));
                ((CaseSearchViewHolder) holder).descView.setVisibility(View.VISIBLE);
            } else {
                ((CaseSearchViewHolder) holder).descView.setVisibility(View.GONE);
            }

            ((CaseSearchViewHolder) holder).itemView.setOnClickListener(v -> {
                onItemClick(position , v);
            });

            ((CaseSearchViewHolder) holder).checkView.setOnClickListener(v -> {
                onCheckClick(position, v);
            });
        }
    }

    private void onItemClick(int position, View v) {
        listener.onItemAction(position, 0);
    }

    /**
     * Action 1 tells the listener that the check icon was tapped; onItemClick sends 0 for the row
     * itself.
     */
    private void onCheckClick(int position, View v) {
        listener.onItemAction(position, 1);
    }

    /**
     * Returns an empty string for null or empty input and returns the input unchanged when no em
     * tag occurs. Otherwise it removes every <em> and </em>. replaceAll reads the tag as a regex,
     * which matches literally here because it contains no special characters. Example: "a
     * <em>b</em> c" becomes "a b c".
     */
    public final String stripEmTags(String input) {
        String result = "";
        if (!TextUtils.isEmpty(input)) {
            if (input.contains("<em>") || input.contains("</em>")) {
                result = input.replaceAll("<em>", "");
                result = result.replaceAll("</em>", "");
            } else {
                result = input;
            }

        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates the result layout and 1 inflates the end
        // layout.
        if (viewType == 0) {
            final View contentView = inflater.inflate(R.layout.item_case_search, parent, false);
            return new CaseSearchViewHolder(contentView);
        } else if (viewType == 1) {
            final View contentView = inflater.inflate(R.layout.item_case_search_end, parent, false);
            return new EndViewHolder(contentView);
        } else {
            return null;
        }
    }

    /**
     * ButterKnife fills these fields. The LinearLayout itemView hides
     * RecyclerView.ViewHolder.itemView.
     */
    public static class CaseSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_case_search_itemView)
        LinearLayout itemView;

        @BindView(R.id.item_case_search_check)
        ImageView checkView;

        @BindView(R.id.item_case_search_type)
        TextView typeView;

        @BindView(R.id.item_case_search_name)
        TextView nameView;

        @BindView(R.id.item_case_search_desc)
        TextView descView;

        @BindView(R.id.item_case_search_line)
        View lineView;

        public CaseSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class EndViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_case_search_end_text)
        TextView textView;

        public EndViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
