/*
 * Feeds a RecyclerView with search-result rows, one per element of the items list, and turns taps
 * in a row into numbered actions for the caller's ItemActionListener. onCreateViewHolder inflates
 * the row layout, and the holder wires its views through ButterKnife. onBindViewHolder hands each
 * position to bindItem, which fills text, colours and the collect icon and attaches the click
 * handlers. The list reference is kept rather than copied, and getItemCount reads its size live,
 * so the caller must call the adapter's notify methods after changing it.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

import app.util.DateFormatUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomPointListVO;

import java.util.List;

public class WisdomSearchResultPointAdapter extends RecyclerView.Adapter<WisdomSearchResultPointAdapter.MyViewHolder> {
    /**
     * Receives (position, action code, empty string): 0 for a row tap, 1 for delete, 2 for share,
     * 3 for collect.
     */
    public final ItemActionListener actionListener;
    public LayoutInflater inflater;
    public final Context context;
    public List<WisdomPointListVO.BodyBean.ResultListBean> items;

    public WisdomSearchResultPointAdapter(Context context, List<WisdomPointListVO.BodyBean.ResultListBean> items, ItemActionListener actionListener) {
        this.items = items;
        this.context = context;
        this.actionListener = actionListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public WisdomSearchResultPointAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_search_result_point, parent, false);
        return new WisdomSearchResultPointAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null, or this call throws.
        return items.size();
    }

    /**
     * The clicked view is ignored; only the position reaches the listener, with action code 0.
     */
    private void onItemClicked(int position, View view) {
        actionListener.onItemAction(position, 0, "");
    }

    @Override
    public void onBindViewHolder(@NonNull final WisdomSearchResultPointAdapter.MyViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_case_number_show)
        TextView tvCaseNumberShow;
        @BindView(R.id.tv_case_number)
        TextView tvCaseNumber;
        @BindView(R.id.tv_case_date)
        TextView tvCaseDate;
        @BindView(R.id.tv_case_date_show)
        TextView tvCaseDateShow;
        @BindView(R.id.tv_search_content)
        TextView tvSearchContent;
        @BindView(R.id.tv_search_result_delete)
        TextView tvSearchResultDelete;
        @BindView(R.id.tv_search_result_collect)
        TextView tvSearchResultCollect;
        @BindView(R.id.tv_search_result_share)
        TextView tvSearchResultShare;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.ll_search_result_delete)
        LinearLayout llSearchResultDelete;
        @BindView(R.id.ll_search_result_share)
        LinearLayout llSearchResultShare;
        @BindView(R.id.ll_search_result_collect)
        LinearLayout llSearchResultCollect;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class, so a missing id
            // in the row layout fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    public void bindItem(final WisdomSearchResultPointAdapter.MyViewHolder holder, final int position) {
        WisdomPointListVO.BodyBean.ResultListBean resultListBean = items.get(position);
        // Rows flagged by isShow only become INVISIBLE and keep their space in the list. Text,
        // icons and listeners from whatever row the recycled holder showed before are left as they
        // were.
        if (resultListBean.isShow()) {
            holder.llRootView.setVisibility(View.INVISIBLE);
        } else {
            holder.llRootView.setVisibility(View.VISIBLE);
            // Each listener captures position at bind time, so it reports the index the row had
            // when it was last bound.
            holder.llRootView.setOnClickListener(view -> onItemClicked(position, view));
            // Bare font tags are rewritten to carry a colour before HTML parsing; for example,
            // "a<font>b</font>" renders b in #4876FF. Tags that already have attributes are not
            // matched. getTitle must not return null, or replaceAll throws.
            holder.tvSearchTitle.setText(Html.fromHtml(resultListBean.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));

            // read items get a different title colour
            if (resultListBean.isRead()) {
                holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
            } else {
                holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
            }

            // Same highlight rewrite as the title; a null summary throws in the same way.
            holder.tvSearchContent.setText(Html.fromHtml(resultListBean.getSummary().replaceAll("<font>", "<font color='#4876FF'>")));
            // TextUtils.isEmpty covers both null and "", and both fall through to the placeholder
            // text. Authors longer than 8 characters are cut to the first 8 plus "...", so a
            // 10-character name shows as 11 characters; a name of exactly 8 shows unchanged.
            if (!TextUtils.isEmpty(resultListBean.getAuthor())) {
                if (resultListBean.getAuthor().length() > 8) {
                    holder.tvCaseNumber.setText(resultListBean.getAuthor().substring(0, 8) + "...");

                } else {
                    holder.tvCaseNumber.setText(resultListBean.getAuthor());
                }
            } else {
                holder.tvCaseNumber.setText("无");
            }

            // publishTime is passed as is; DateFormatUtils decides how it is parsed and shown.
            holder.tvCaseDate.setText(DateFormatUtils.formatDateTimeString(resultListBean.getPublishTime()));
            holder.llSearchResultDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onItemAction(position, 1, "");
                }
            });
            holder.llSearchResultShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    actionListener.onItemAction(position, 2, "");

                }
            });
            // Only "0" shows the uncollected icon. Any other value, including null, shows the
            // collected icon, as a tap on it takes the cancel path; a reused view never keeps the
            // previous row's image.
            if (TextUtils.equals(resultListBean.getIsCollect(), "0")) {
                holder.ivCollect.setImageResource(R.mipmap.point_uncollected);
            } else {
                holder.ivCollect.setImageResource(R.mipmap.point_collected);

            }
            holder.llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Code 3 fires whatever icon is showing; the listener decides whether the tap
                    // collects or cancels.
                    actionListener.onItemAction(position, 3, "");

                }
            });
        }
    }


}
