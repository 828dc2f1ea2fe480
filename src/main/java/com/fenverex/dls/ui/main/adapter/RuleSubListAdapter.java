/*
 * Shows AiRuleLightVO entries as text rows whose arrangement depends on listType, which is fixed
 * at construction. With listType 2, the name and text go to nameView and contentView. With any
 * other value, the text goes to contentView2 when a name exists and to contentView3 when it does
 * not. Every row shares one layout and one holder type. A spacer view appears under every row
 * except the last.
 */
package com.fenverex.dls.ui.main.adapter;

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
import com.fenverex.dls.dto.vo.AiRuleLightVO;

import listener.ItemClickListener;

import java.util.List;

public class RuleSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * A value of 2 selects the name plus contentView arrangement; any other value selects the
     * name-dependent contentView2/contentView3 arrangement.
     */
    public int listType = 0;
    public LayoutInflater inflater;
    public List<AiRuleLightVO> items;
    public ItemClickListener listener;


    public RuleSubListAdapter(Context context, List<AiRuleLightVO> items, int listType, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listType = listType;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AiRuleLightVO item = items.get(position);

        // listType 2 mode: the name is shown only when non-empty, while contentView is always made
        // visible, even when its text is blank.
        if (listType == 2) {
            if (!TextUtils.isEmpty(item.getName())) {
                ((ViewHolderText) holder).nameView.setText(item.getName());
                ((ViewHolderText) holder).nameView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderText) holder).nameView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getText())) {
                ((ViewHolderText) holder).contentView.setText(item.getText());
            } else {
                ((ViewHolderText) holder).contentView.setText("");
            }
            ((ViewHolderText) holder).contentView.setVisibility(View.VISIBLE);
        } else {
            // With a name, the text sits under it in contentView2. Without one, nameView is gone
            // and the text moves to contentView3. Each branch hides the other view, so a recycled
            // holder shows exactly one of the two.
            if (!TextUtils.isEmpty(item.getName())) {
                ((ViewHolderText) holder).nameView.setText(item.getName());
                ((ViewHolderText) holder).nameView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getText())) {
                    ((ViewHolderText) holder).contentView2.setText(item.getText());
                } else {
                    ((ViewHolderText) holder).contentView2.setText("");
                }
                ((ViewHolderText) holder).contentView2.setVisibility(View.VISIBLE);
                ((ViewHolderText) holder).contentView3.setVisibility(View.GONE);
            } else {
                ((ViewHolderText) holder).nameView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getText())) {
                    ((ViewHolderText) holder).contentView3.setText(item.getText());
                } else {
                    ((ViewHolderText) holder).contentView3.setText("");
                }
                ((ViewHolderText) holder).contentView3.setVisibility(View.VISIBLE);
                ((ViewHolderText) holder).contentView2.setVisibility(View.GONE);
            }
        }
        // The spacer separates rows and is dropped after the last one. Example: with 3 items, rows
        // 0 and 1 show it and row 2 hides it.
        if (position != items.size() - 1) {
            ((ViewHolderText) holder).emptyView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderText) holder).emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife.bind fills these fields through RuleSubListAdapter$ViewHolderText_ViewBinding.
     * All four text views live in one layout, and the adapter shows or hides them per mode.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {

        @BindView(R.id.item_rule_sub_name)
        TextView nameView;

        @BindView(R.id.item_rule_sub_content2)
        TextView contentView2;

        @BindView(R.id.item_rule_sub_content3)
        TextView contentView3;

        @BindView(R.id.item_rule_sub_content)
        TextView contentView;

        @BindView(R.id.item_rule_sub_empty)
        View emptyView;

        public ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one holder serve every row regardless of viewType; onBindViewHolder
        // chooses which text views are visible.
        View contentView = inflater.inflate(R.layout.item_rule_sub, parent, false);
        return new ViewHolderText(contentView);
    }
}
