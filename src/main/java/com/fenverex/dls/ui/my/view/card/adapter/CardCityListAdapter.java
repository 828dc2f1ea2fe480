/*
 * Lists CardAddressCommonVO entries by full title and colours the first match of a search keyword
 * red. bindItem fills each row and routes row taps to OnCategoryClickListener with the entry's key
 * and full title; setData swaps in a new keyword and list.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CardAddressCommonVO;

import listener.OnCategoryClickListener;

import java.util.List;

public class CardCityListAdapter extends RecyclerView.Adapter {
   public Context context;
   public OnCategoryClickListener listener;
   public String keyword;
   public LayoutInflater inflater;
   public List items;

   public CardCityListAdapter(Context context, String keyword, List items, OnCategoryClickListener listener) {
      this.items = items;
      this.context = context;
      this.listener = listener;
      this.keyword = keyword;
      this.inflater = LayoutInflater.from(context);
   }

   public final void onItemClick(int position, CardAddressCommonVO item, View view) {
      OnCategoryClickListener listener = this.listener;
      if (listener != null) {
         listener.onCategoryClick(position, item.getKey(), item.getFullTitle());
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void bindItem(MyViewHolder holder, int position) {
      CardAddressCommonVO item = (CardAddressCommonVO)this.items.get(position);
      if (!TextUtils.isEmpty(item.getFullTitle())) {
         if (!TextUtils.isEmpty(this.keyword)) {
            // The match is case-sensitive and only the first occurrence counts: title Hangzhou
            // City with keyword zhou gives start 4 and end 8, so characters 4 to 7 turn red.
            int start = item.getFullTitle().indexOf(this.keyword);
            if (start >= 0) {
               int end = this.keyword.length() + start;
               // highlight the matched keyword
               SpannableString title = new SpannableString(item.getFullTitle());
               title.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               holder.nameView.setText(title);
            } else {
               holder.nameView.setText(item.getFullTitle());
            }
         } else {
            holder.nameView.setText(item.getFullTitle());
         }
      } else {
         // A null or empty title shows blank text, and the row still gets a click handler.
         holder.nameView.setText("");
      }

      // This uses the holder's own itemView field, the LinearLayout bound by id, which hides the
      // ViewHolder root field of the same name.
      holder.itemView.setOnClickListener(view -> onItemClick(position, item, view));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((MyViewHolder)holder, position);
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new CardCityListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_city, parent, false));
   }

   /**
    * No notify call is made here, so the rows change only once the RecyclerView is told to rebind.
    */
   public void setData(String keyword, List items) {
      List currentItems = this.items;
      // Clearing empties the old list object in place, so any other holder of it sees it empty;
      // passing the adapter's current list back in would empty it before it is stored.
      if (currentItems != null && currentItems.size() > 0) {
         this.items.clear();
      }

      this.items = items;
      this.keyword = keyword;
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.item_view_card_city)
      LinearLayout itemView;
      @BindView(R.id.name_view_card_city)
      TextView nameView;

      public MyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
