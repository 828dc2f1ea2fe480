/*
 * Draws a list of selectable tags from CommonItemCheckVO items. Each row shows an icon and a label
 * on a background, and all three change with the item's checked flag. Every position uses the same
 * layout. A tap on the row container sends the position and name to the ItemClickListener. The
 * adapter never changes the checked state itself, so a new look needs updated items and a rebind.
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
import com.fenverex.dls.dto.vo.CommonItemCheckVO;

import listener.ItemClickListener;

import java.util.List;

public class CommonTabTextAdapter extends RecyclerView.Adapter {

    /**
     *
     * 用于通用 标签 选择
     */

    public Context context;
    public LayoutInflater inflater;
    /**
     * Each element is cast to CommonItemCheckVO per row. The list must be non-null, since
     * getItemCount reads its size.
     */
    public List items;
    public ItemClickListener listener;

    public CommonTabTextAdapter(Context context, List items,
                                ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the new reference; nothing notifies the RecyclerView here.
     */
    public void setItems(List items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_common_tab_text_textLayout)
        LinearLayout textLayout;
        @BindView(R.id.item_common_tab_text_imgView)
        ImageView imgView;
        @BindView(R.id.item_common_tab_text_textView)
        TextView textView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonItemCheckVO vo = (CommonItemCheckVO) items.get(position);
        // Null or empty names become "", overwriting text left in a recycled row.
        if (!TextUtils.isEmpty(vo.getName())){
            ((ViewHolderText)holder).textView.setText(vo.getName());
        }else {
            ((ViewHolderText)holder).textView.setText("");
        }

        // Each branch sets icon, text color and background together, so no recycled row keeps
        // parts of the other state. Icon ids come from the item, while colors and backgrounds are
        // fixed here.
        if (vo.isCheck()){
            ((ViewHolderText)holder).imgView.setImageResource(vo.getCheckImg());
            ((ViewHolderText)holder).textView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
            ((ViewHolderText)holder).textLayout.setBackgroundResource(R.drawable.tab_text_text_layout_0123);
        }else {
            ((ViewHolderText)holder).imgView.setImageResource(vo.getUnCheckImg());
            ((ViewHolderText)holder).textView.setTextColor(context.getResources().getColor(R.color.tab_text_text_view_0056));
            ((ViewHolderText)holder).textLayout.setBackgroundResource(R.drawable.tab_text_text_layout_0125);
        }

        ((ViewHolderText)holder).textLayout.setOnClickListener(v -> onItemClick(position,vo,v));
    }

    /**
     * Reports the name as the clicked value, together with the position captured when the row was
     * bound.
     */
    private void onItemClick(int position, CommonItemCheckVO vo, View v) {
        listener.onItemClick(position,vo.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_common_tab_text,parent,false);
        RecyclerView.ViewHolder holder = new ViewHolderText(itemView);
        return holder;
    }


}
