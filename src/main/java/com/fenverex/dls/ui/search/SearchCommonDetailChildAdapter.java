/*
 * Lists the name/value pairs of one detail section and shows each value either as a picture or as
 * text. The parent adapter creates one of these per type-0 section and hands it that section's
 * list. onBindViewHolder picks the branch from isPicture and sets both views' visibility so that
 * exactly one of them shows. This also undoes whatever a recycled row showed before.
 */
package com.fenverex.dls.ui.search;

import app.util2.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;

import java.util.List;

public class SearchCommonDetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SearchDetailItemVO.ChildItemVO> items;
    public LayoutInflater inflater;
    public Context context;

    /**
     * The list is kept by reference as passed in. It must not be null, since getItemCount calls
     * size on it.
     */
    public SearchCommonDetailChildAdapter(Context context, List<SearchDetailItemVO.ChildItemVO> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored inflater. attachToRoot is
        // false because RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_search_common_detail_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchDetailItemVO.ChildItemVO childItemVO = items.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.name.setText(childItemVO.getName());
        // Both visibilities are set in each branch because the same row may be recycled between
        // picture items and text items.
        if (childItemVO.isPicture()) {
            myViewHolder.value.setVisibility(View.GONE);
            myViewHolder.image.setVisibility(View.VISIBLE);
            // For picture items, the value is passed to ImageLoader as the image address.
            ImageLoader.loadRounded(childItemVO.getValue(), myViewHolder.image);
        } else {
            myViewHolder.image.setVisibility(View.GONE);
            myViewHolder.value.setVisibility(View.VISIBLE);
            // Null or empty text values show the "--" placeholder.
            if (!TextUtils.isEmpty(childItemVO.getValue())) {
                myViewHolder.value.setText(childItemVO.getValue());
            } else {
                myViewHolder.value.setText("--");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.value)
        TextView value;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
