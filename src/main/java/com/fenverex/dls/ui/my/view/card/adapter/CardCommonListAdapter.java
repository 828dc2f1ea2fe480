/*
 * Shows an editable list of CardCommonListVO entries and writes what the user types back into
 * those entries. bindItem fills each EditText from the item's name or hint, then attaches a fresh
 * TextWatcher that stores the trimmed text in the item at the holder's current adapter position.
 * Delete taps go to CityClickListener.onCityClick with the row position; getItems returns the live
 * list, so reading it yields the edited names.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.CardCommonListVO;

import listener.CityClickListener;

import java.util.List;

public class CardCommonListAdapter extends RecyclerView.Adapter {
   public Context context;
   public CityClickListener cityClickListener;
   public List items;
   public LayoutInflater inflater;

   public CardCommonListAdapter(Context context, List items, CityClickListener cityClickListener) {
      this.items = items;
      this.context = context;
      this.cityClickListener = cityClickListener;
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Static accessor that the anonymous watcher uses to reach the items list of the enclosing
    * adapter.
    */
   public static List getItemsOf(CardCommonListAdapter adapter) {
      return adapter.items;
   }

   private void onDeleteClick(int position, View view) {
      CityClickListener listener = this.cityClickListener;
      if (listener != null) {
         listener.onCityClick(position);
      }

   }

   public List getItems() {
      return this.items;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void bindItem(MyViewHolder holder, int position) {
      // The previous watcher is removed before setText so that binding a new item does not fire it
      // and write the shown text back into the item, and so that watchers do not pile up on a
      // recycled field.
      if (holder.textWatcher != null) {
         holder.contentView.removeTextChangedListener(holder.textWatcher);
      }
      CardCommonListVO item = (CardCommonListVO)this.items.get(position);
      if (!TextUtils.isEmpty(item.getName())) {
         holder.contentView.setText(item.getName());
      } else {
         holder.contentView.setText("");
         // With no name, the item's own hint is used, or a fixed default prompt when that hint is
         // empty too.
         String hint;
         if (!TextUtils.isEmpty(item.getHintText())) {
            hint = item.getHintText();
         } else {
            hint = "请输入内容";
         }

         holder.contentView.setHint(hint);
      }

      // The delete handler reports the bind-time position, unlike the watcher, which looks the
      // position up when the text changes.
      holder.deleteView.setOnClickListener(view -> onDeleteClick(position, view));
      // keep the edited text in the item at the holder's current position
      holder.textWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // For example, typing "  abc " stores abc in the item at that position.
            String text = editable.toString().trim();
            // Trimmed empty text is stored too, so clearing the field clears the name in the item.
            // The size check skips writes if the list has shrunk.
            if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION && holder.getAbsoluteAdapterPosition() < CardCommonListAdapter.getItemsOf(CardCommonListAdapter.this).size()) {
               ((CardCommonListVO)CardCommonListAdapter.getItemsOf(CardCommonListAdapter.this).get(holder.getAbsoluteAdapterPosition())).setName(text);
            }

         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      };
      holder.contentView.addTextChangedListener(holder.textWatcher);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((MyViewHolder)holder, position);
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new CardCommonListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_common_edit, parent, false));
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.content_view_card_common_edit)
      EditText contentView;
      @BindView(R.id.delete_view_card_common_edit)
      RelativeLayout deleteView;
      /**
       * Set by bindItem on each bind and kept on the holder so that the next bind can remove it.
       */
      TextWatcher textWatcher;

      public MyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
