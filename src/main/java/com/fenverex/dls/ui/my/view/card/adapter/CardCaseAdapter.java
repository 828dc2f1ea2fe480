/*
 * Shows a numbered list of CardCaseItemVO rows, each either an upload slot or an uploaded file
 * with a name and a type icon. onCreateViewHolder inflates a row and the holder binds its views;
 * onBindViewHolder hands it to bindItem, which sets visibility by item type and wires the click
 * handlers. Clicks go to OnItemActionListener.onItemAction as a position plus an action code: -1
 * for delete, 0 for again or image, 1 for look. canLook is fixed at construction and decides
 * whether the look button shows on uploaded rows.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CardCaseItemVO;

import listener.OnItemActionListener;

import java.util.List;

public class CardCaseAdapter extends RecyclerView.Adapter {
   public boolean canLook;
   public Context context;
   public LayoutInflater inflater;
   /**
    * Holds CardCaseItemVO objects; the raw list is cast per row, so any other element type fails
    * in bindItem.
    */
   public List items;
   public OnItemActionListener listener;

   public CardCaseAdapter(Context context, boolean canLook, List items, OnItemActionListener listener) {
      this.items = items;
      this.canLook = canLook;
      this.context = context;
      this.listener = listener;
      this.inflater = LayoutInflater.from(context);
   }

   // action -1: delete
   private void onDeleteClick(int position, View view) {
      OnItemActionListener listener = this.listener;
      if (listener != null) {
         listener.onItemAction(position, -1);
      }

   }

   /**
    * Reports action 0, the same code as onImageClick, so the listener cannot tell these two taps
    * apart.
    */
   private void onAgainClick(int position, View view) {
      OnItemActionListener listener = this.listener;
      if (listener != null) {
         listener.onItemAction(position, 0);
      }

   }

   private void onImageClick(int position, View view) {
      OnItemActionListener listener = this.listener;
      if (listener != null) {
         listener.onItemAction(position, 0);
      }

   }

   private void onLookClick(int position, View view) {
      OnItemActionListener listener = this.listener;
      if (listener != null) {
         listener.onItemAction(position, 1);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Sets view visibility per item type, since a recycled holder keeps whatever state the previous
    * row left.
    */
   public void bindItem(MyViewHolder holder, int position) {
      CardCaseItemVO item = (CardCaseItemVO)this.items.get(position);
      // Row labels start at 1: position 0 shows 1 and position 4 shows 5.
      holder.numberView.setText(String.valueOf(position + 1));
      // Type 0 is the upload state: the upload area and the delete button show, while the again
      // button and the file display are hidden.
      if (item.getType() == 0) {
         holder.uploadView.setVisibility(View.VISIBLE);
         holder.operatorView.setVisibility(View.VISIBLE);
         holder.deleteView.setVisibility(View.VISIBLE);
         holder.againView.setVisibility(View.GONE);
         holder.showView.setVisibility(View.GONE);
      } else {
         if (item.getType() == 1) {
            holder.operatorView.setVisibility(View.GONE);
         } else {
            holder.operatorView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.againView.setVisibility(View.VISIBLE);
         }

         if (this.canLook) {
            holder.lookView.setVisibility(View.VISIBLE);
         } else {
            holder.lookView.setVisibility(View.GONE);
         }

         holder.uploadView.setVisibility(View.GONE);
         holder.showView.setVisibility(View.VISIBLE);
         if (!TextUtils.isEmpty(item.getName())) {
            holder.nameView.setText(item.getName());
            this.setFileIcon(item.getName(), holder.typeView);
         } else {
            holder.nameView.setText("");
            holder.typeView.setImageResource(R.mipmap.card_file_other);
         }
      }

      // The lambdas capture the bind-time position, so after inserts or removals the rows must be
      // rebound for the reported positions to match the list.
      holder.deleteView.setOnClickListener(view -> onDeleteClick(position, view));
      holder.againView.setOnClickListener(view -> onAgainClick(position, view));
      holder.imgView.setOnClickListener(view -> onImageClick(position, view));
      holder.lookView.setOnClickListener(view -> onLookClick(position, view));
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      return new CardCaseAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_case, parent, false));
   }

   // picks the icon by file extension: pdf, doc/docx, or generic
   public final void setFileIcon(String fileName, ImageView imageView) {
      if (!fileName.endsWith(".pdf") && !fileName.endsWith(".PDF")) {
         if (!fileName.endsWith(".doc") && !fileName.endsWith(".DOC") && !fileName.endsWith(".docx") && !fileName.endsWith(".DOCX")) {
            imageView.setImageResource(R.mipmap.card_file_other);
         } else {
            imageView.setImageResource(R.mipmap.card_file_word);
         }
      } else {
         imageView.setImageResource(R.mipmap.card_file_pdf);
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((MyViewHolder)holder, position);
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.again_view)
      TextView againView;
      @BindView(R.id.delete_view)
      TextView deleteView;
      @BindView(R.id.img_view_card_case)
      ImageView imgView;
      @BindView(R.id.look_view)
      TextView lookView;
      @BindView(R.id.name_view_card_case)
      TextView nameView;
      @BindView(R.id.number_view_card_case)
      TextView numberView;
      @BindView(R.id.operator_view)
      LinearLayout operatorView;
      @BindView(R.id.show_view)
      LinearLayout showView;
      @BindView(R.id.type_view)
      ImageView typeView;
      @BindView(R.id.upload_view)
      RelativeLayout uploadView;

      public MyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
