/*
 * Shows a list of strings as catalog rows. Each row's text is the item with a fixed set of markup
 * tags and newlines removed, and a tap reports the row position to the listener. RecyclerView
 * calls onCreateViewHolder to inflate a row, where Butter Knife binds its views, and then calls
 * onBindViewHolder, which passes the row to bindItem. items must hold only strings, because
 * bindItem casts each element.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import java.util.List;

/**
 * Function : 目录适配器
 */
public class WisdomCaseDetailCatelogAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read on every size and bind call, so the caller's later changes show
     * on the next bind once the adapter is notified.
     */
    public List items;
    public LayoutInflater inflater;

    public final ItemActionListener listener;

    public final Context context;

    public WisdomCaseDetailCatelogAdapter(Context context, List items, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 去掉html标签
     */
    public final String cleanHtml(String value) {
        // Null or empty input returns an empty string. replaceAll treats each pattern as a regular
        // expression, but none of them holds a special character, so each tag is removed only in
        // this exact spelling. The first pass handles attributes in double quotes and the second
        // pass handles them in single quotes. For example, <font color='#FFA51C'>Art. 1</font>
        // becomes Art. 1.
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll("<myfont color=\"#4876FE\">", "")
                    .replaceAll("</myfont>", "")
                    .replaceAll("<body>", "")
                    .replaceAll("</body>", "")
                    .replaceAll("<font color=\"#FFA51C\">", "")
                    .replaceAll("</font>", "")
                    .replaceAll("<bg>", "")
                    .replaceAll("</bg>", "");
            value = value.replaceAll("<myfont color='#4876FE'>", "")
                    .replaceAll("</myfont>", "")
                    .replaceAll("<body>", "")
                    .replaceAll("</body>", "")
                    .replaceAll("<font color='#FFA51C'>", "")
                    .replaceAll("</font>", "")
                    .replaceAll("<bg>", "")
                    .replaceAll("</bg>", "");
            // Newlines are dropped with nothing put in their place, so two lines joined by a
            // newline run together without a space.
            return value.replaceAll("\n", "");
        } else {
            return "";
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_detail_catelog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((WisdomCaseDetailCatelogAdapter.MyViewHolder) holder, position);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        // A non-String element throws ClassCastException here. A null element shows an empty
        // title, because cleanHtml returns an empty string for it.
        String value = (String) items.get(position);
        holder.tvCatelogTitle.setText(cleanHtml(value));
        // A new click listener is set on each bind and replaces the one left from the holder's
        // previous position.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so if items shift without a rebind
                // the index reported is the old one. The 0 and the empty string are fixed values.
                listener.onItemAction(position, 0, "");
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_catelog_title)
        TextView tvCatelogTitle;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
