/*
 * Feeds a RecyclerView with priced option rows built from OptionTime elements, one row per list
 * entry. onCreateViewHolder inflates item_buy_meal and binds its views into ViewHolderContent.
 * onBindViewHolder then fills in the price, name, tip and struck-through original price, and
 * switches colors and background image by the item's select flag. Clicking a row hands its
 * position to the ItemClickListener, and setItems swaps the backing list.
 */
package com.fenverex.dls.ui.mine.adapter;

import app.util2.DecimalFormatter;

import android.content.Context;
import android.graphics.Paint;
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
import com.fenverex.dls.dto.OptionTime;

import listener.ItemClickListener;

import java.util.List;

public class BuyMealAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Holds OptionTime elements and must be non-null, because getItemCount reads its size
     * directly.
     */
    public List items;
    public Context context;
    public ItemClickListener listener;

    public BuyMealAdapter(Context context, List items, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Ignores clicks when no listener was supplied, and otherwise reports the position with an
     * empty string as the second argument. The position is captured by the lambda in
     * onBindViewHolder, so it is the index the row had when it was last bound.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position, "");
        }
    }

    /**
     * Replaces only the list reference. The caller must then notify the adapter, or RecyclerView
     * keeps showing the old rows and item count.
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
        OptionTime dto = ((OptionTime) items.get(position));
        // Non-positive prices fall back to 1, which then displays as "0" after the division below.
        double amountPrice = dto.getAmountPrice()>0?dto.getAmountPrice():1;
        // The cast applies before the division, so this is integer division of the truncated
        // price: 12800 becomes "128" and 1999 becomes "19".
        String money = ""+(int)amountPrice/100;
        ((ViewHolderContent)holder).moneyView.setText(money);
        if (!TextUtils.isEmpty(dto.getName())) {
            ((ViewHolderContent)holder).yearView.setText(dto.getName());
        } else {
            ((ViewHolderContent)holder).yearView.setText("");
        }
        // Without a remark, the tip is built from the price text and the name; for example, money
        // "128" and name "Year" give "128/Year".
        if (!TextUtils.isEmpty(dto.getRemark())) {
            ((ViewHolderContent)holder).tipView.setText(dto.getRemark());
        } else {
            String tip = money+"/"+dto.getName();
            ((ViewHolderContent)holder).tipView.setText(tip);
        }
        // The original price appears only for a positive source price. The strike-through flag is
        // ORed into the existing paint flags, so other flags are kept.
        if (dto.getSourcePrice() != null && dto.getSourcePrice() > 0) {
            String oldMoney = "￥"+ DecimalFormatter.INSTANCE.centsToYuanInt(dto.getSourcePrice());
            ((ViewHolderContent)holder).oldView.setText(oldMoney);
            ((ViewHolderContent)holder).oldView.setPaintFlags(((ViewHolderContent)holder).oldView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolderContent)holder).oldView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderContent)holder).oldView.setVisibility(View.GONE);
        }
        // Every color and the background are set in both branches, because a recycled holder keeps
        // whatever the previous row left on it.
        if (dto.isSelect()) {
            ((ViewHolderContent)holder).oldView.setTextColor(context.getResources().getColor(R.color.color_009f));
            ((ViewHolderContent)holder).yearView.setTextColor(context.getResources().getColor(R.color.color_009f));
            ((ViewHolderContent)holder).moneyView.setTextColor(context.getResources().getColor(R.color.color_009f));
            ((ViewHolderContent)holder).tipView.setTextColor(context.getResources().getColor(R.color.color_0513));
            ((ViewHolderContent)holder).bgView.setImageResource(R.mipmap.bg_meal_selected);
        } else {
            ((ViewHolderContent)holder).oldView.setTextColor(context.getResources().getColor(R.color.color_008b));
            ((ViewHolderContent)holder).yearView.setTextColor(context.getResources().getColor(R.color.contact_way_text));
            ((ViewHolderContent)holder).moneyView.setTextColor(context.getResources().getColor(R.color.contact_way_text));
            ((ViewHolderContent)holder).tipView.setTextColor(context.getResources().getColor(R.color.color_0095));
            ((ViewHolderContent)holder).bgView.setImageResource(R.mipmap.bg_meal_normal);
        }
        ((ViewHolderContent)holder).itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that layout params are resolved.
        View itemView = inflater.inflate(R.layout.item_buy_meal, parent, false);
        return new ViewHolderContent(itemView);
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.itemView)
        LinearLayout itemView;
        @BindView(R.id.bg)
        ImageView bgView;
        @BindView(R.id.price_year)
        TextView yearView;
        @BindView(R.id.price_money)
        TextView moneyView;
        @BindView(R.id.tv_price_old)
        TextView oldView;
        @BindView(R.id.money_tip)
        TextView tipView;

        public ViewHolderContent(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class, which throws if
            // any listed id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
