/*
 * Shows a list of strings, one per row, in the item_card_honor layout, with no click handling;
 * onBindViewHolder casts the holder and delegates to bindItem.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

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
import java.util.List;

public class CardHonorAdapter extends RecyclerView.Adapter {
   public Context context;
   public LayoutInflater inflater;
   public List items;

   public CardHonorAdapter(Context context, List items) {
      this.items = items;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void bindItem(MyViewHolder holder, int position) {
      // Elements are cast to String, so any other element type fails here with ClassCastException.
      String name = (String)this.items.get(position);
      if (!TextUtils.isEmpty(name)) {
         holder.nameView.setText(name);
      } else {
         // Null and empty strings both show blank text, clearing any text a recycled row still
         // holds.
         holder.nameView.setText("");
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((MyViewHolder)holder, position);
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      return new CardHonorAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_honor, parent, false));
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.name_view_card_honor)
      TextView nameView;

      public MyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
