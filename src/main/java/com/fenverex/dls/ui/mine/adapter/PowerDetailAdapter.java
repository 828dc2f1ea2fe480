/*
 * Lists PowerDetailListVO entries, with each row pairing an obtained entry and a used entry, each
 * shown as a title and an amount side by side. The class is abstract but declares no abstract
 * members here, so callers create it through a subclass. Rows come from item_power_detail and bind
 * into ViewHolderContent; they have no click handling, and setItems only swaps the list.
 */
package com.fenverex.dls.ui.mine.adapter;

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
import com.fenverex.dls.dto.vo.PowerDetailListVO;

import java.util.List;

public abstract class PowerDetailAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;

    public PowerDetailAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Does not notify the adapter, so call a notify method afterwards for RecyclerView to pick up
     * the new list.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PowerDetailListVO dto = ((PowerDetailListVO) items.get(position));
        if (!TextUtils.isEmpty(dto.getObtainTitle())) {
            ((ViewHolderContent)holder).obtainNameView.setText(dto.getObtainTitle());
        } else {
            ((ViewHolderContent)holder).obtainNameView.setText("");
        }
        // Amounts show only when positive, with a sign added: 5 gives "+5", and 0 or less gives
        // empty text.
        if (dto.getObtainNumber() > 0) {
            String obtain = "+"+dto.getObtainNumber();
            ((ViewHolderContent)holder).obtainScoreView.setText(obtain);
        } else {
            ((ViewHolderContent)holder).obtainScoreView.setText("");
        }
        if (!TextUtils.isEmpty(dto.getUseTitle())) {
            ((ViewHolderContent)holder).useNameView.setText(dto.getUseTitle());
        } else {
            ((ViewHolderContent)holder).useNameView.setText("");
        }
        // Used amounts get a minus sign, so 3 shows as "-3"; a stored negative value shows nothing
        // rather than a double sign.
        if (dto.getUseNumber() > 0) {
            String use = "-"+dto.getUseNumber();
            ((ViewHolderContent)holder).useScoreView.setText(use);
        } else {
            ((ViewHolderContent)holder).useScoreView.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached, and RecyclerView adds it to the parent.
        View itemView = inflater.inflate(R.layout.item_power_detail, parent, false);
        return new ViewHolderContent(itemView);
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.obtain_name)
        TextView obtainNameView;
        @BindView(R.id.obtain_score)
        TextView obtainScoreView;
        @BindView(R.id.use_name)
        TextView useNameView;
        @BindView(R.id.use_score)
        TextView useScoreView;
        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
