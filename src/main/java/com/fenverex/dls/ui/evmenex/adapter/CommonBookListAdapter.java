/*
 * Shows a list of CommonItemCheckVO entries as rows with a name, a checked or unchecked icon, a
 * tab background and an optional "more" arrow. onCreateViewHolder inflates the same row layout for
 * every position, and onBindViewHolder paints that row from the item at its position. A tap on the
 * tab area forwards the position and the item's name to the ItemClickListener given at
 * construction.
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

public class CommonBookListAdapter extends RecyclerView.Adapter {

    /**
     *
     * 通用书的目录
     */

    public Context context;
    public LayoutInflater inflater;
    /**
     * Untyped list read by position, and each element is cast to CommonItemCheckVO when bound. It
     * must not be null, because getItemCount calls size on it.
     */
    public List items;
    public ItemClickListener listener;

    public CommonBookListAdapter(Context context, List items,
                                 ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only swaps the reference and makes no notify call here, so rows change on the caller's next
     * refresh of the RecyclerView.
     */
    public void setItems(List items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_common_book_list_tabView)
        LinearLayout tabView;
        @BindView(R.id.item_common_book_list_imgView)
        ImageView imgView;
        @BindView(R.id.item_common_book_list_textView)
        TextView textView;
        @BindView(R.id.item_common_book_list_moreView)
        ImageView moreView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are recycled, so each branch below sets both states explicitly. A null or empty
        // name writes "" rather than leaving text from an earlier item.
        CommonItemCheckVO vo = (CommonItemCheckVO) items.get(position);
        if (!TextUtils.isEmpty(vo.getName())){
            ((ViewHolderText)holder).textView.setText(vo.getName());
        }else {
            ((ViewHolderText)holder).textView.setText("");
        }

        if (vo.isMore()){
            ((ViewHolderText)holder).moreView.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolderText)holder).moreView.setVisibility(View.GONE);
        }

        // Icon resources come from the item itself (getCheckImg or getUnCheckImg), while the two
        // tab backgrounds are fixed here.
        if (vo.isCheck()){
            ((ViewHolderText)holder).imgView.setImageResource(vo.getCheckImg());
            ((ViewHolderText)holder).tabView.setBackgroundResource(R.drawable.book_list_tab_view_010a);
        }else {
            ((ViewHolderText)holder).imgView.setImageResource(vo.getUnCheckImg());
            ((ViewHolderText)holder).tabView.setBackgroundResource(R.drawable.book_list_tab_view_0106);
        }
        ((ViewHolderText)holder).tabView.setOnClickListener(v -> onItemClick(position,vo,v));
    }

    public final void onItemClick(int position, CommonItemCheckVO vo, View v) {
        listener.onItemClick(position,vo.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_common_book_list,parent,false);
        RecyclerView.ViewHolder holder = new ViewHolderText(itemView);
        return holder;
    }


}
