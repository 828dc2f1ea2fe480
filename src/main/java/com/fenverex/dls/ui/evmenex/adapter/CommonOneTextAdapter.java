/*
 * Shows CommonTabsVO items as two kinds of rows chosen by each item's id: id 0 is a plain text
 * row, and ids 1 and 2 are an image row with a title and description. getItemViewType returns the
 * id, and onCreateViewHolder inflates the matching layout for it. onBindViewHolder then casts the
 * holder using the id again, so an item's id and its view type must agree. Taps on either kind
 * send the position and the item's type string to the ItemClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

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
import com.fenverex.dls.dto.vo.CommonTabsVO;

import listener.ItemClickListener;

import java.util.List;

public class CommonOneTextAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Elements are cast to CommonTabsVO, and the list must be non-null since its size is read.
     */
    public List items;
    public ItemClickListener listener;

    public CommonOneTextAdapter(Context context, List items,
                                ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces only the reference; no notify call is made here.
     */
    public void setItems(List items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id doubles as the view type, so RecyclerView reuses a holder only between items with the
     * same id.
     */
    @Override
    public int getItemViewType(int position) {
        CommonTabsVO vo = (CommonTabsVO) items.get(position);
        return vo.getId();
    }

    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_common_one_text_textView)
        TextView textView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public static class ViewHolderImg extends RecyclerView.ViewHolder {
        @BindView(R.id.item_common_one_img_itemView)
        LinearLayout itemView;
        @BindView(R.id.item_common_one_img_imgView)
        ImageView imgView;
        @BindView(R.id.item_common_one_img_titleView)
        TextView titleView;
        @BindView(R.id.item_common_one_img_descView)
        TextView descView;

        public ViewHolderImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonTabsVO vo = (CommonTabsVO) items.get(position);
        // For id 0 the type string is the row text. In the image row it becomes the description,
        // and the name becomes the title.
        if (vo.getId() == 0){
            if (!TextUtils.isEmpty(vo.getType())){
                ((ViewHolderText)holder).textView.setText(vo.getType());
            }else {
                ((ViewHolderText)holder).textView.setText("");
            }
            ((ViewHolderText)holder).textView.setOnClickListener(v -> onTextClick(position,vo,v));
        }else if (vo.getId() == 1 || vo.getId() == 2){
            // Example: id 2 picks one_text_img_view_0318 and id 1 picks one_text_img_view_030e.
            // Title, description and click handling are the same for both.
            if (vo.getId() == 2){
                ((ViewHolderImg)holder).imgView.setImageResource(R.mipmap.one_text_img_view_0318);
            }else {
                ((ViewHolderImg)holder).imgView.setImageResource(R.mipmap.one_text_img_view_030e);
            }
            if (!TextUtils.isEmpty(vo.getName())){
                ((ViewHolderImg)holder).titleView.setText(vo.getName());
            }else {
                ((ViewHolderImg)holder).titleView.setText("");
            }
            if (!TextUtils.isEmpty(vo.getType())){
                ((ViewHolderImg)holder).descView.setText(vo.getType());
            }else {
                ((ViewHolderImg)holder).descView.setText("");
            }
            ((ViewHolderImg)holder).itemView.setOnClickListener(v -> onImgClick(position,vo,v));
        }
    }

    /**
     * Both click handlers report getType, not the name, so text rows and image rows hand the
     * listener the same field.
     */
    public final void onImgClick(int position, CommonTabsVO vo, View v) {
        listener.onItemClick(position,vo.getType());
    }

    public final void onTextClick(int position, CommonTabsVO vo, View v) {
        listener.onItemClick(position,vo.getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ids other than 0, 1 and 2 match neither branch and reach the final return with holder
        // still null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0){
            View itemView = inflater.inflate(R.layout.item_common_one_text,parent,false);
            holder = new ViewHolderText(itemView);
            return holder;
        }else if (viewType == 1 || viewType == 2){
            View itemView = inflater.inflate(R.layout.item_common_one_img,parent,false);
            holder = new ViewHolderImg(itemView);
            return holder;
        }
        return holder;
    }


}
