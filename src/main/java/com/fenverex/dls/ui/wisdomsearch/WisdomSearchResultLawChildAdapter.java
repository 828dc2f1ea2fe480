/*
 * Shows law search results as RecyclerView rows and turns taps into numbered actions for a
 * listener the caller supplies. onCreateViewHolder inflates one row layout and MyViewHolder binds
 * its views. onBindViewHolder then casts the holder and hands it to bindItem, which reads the
 * result bean at that position from the shared list. bindItem fills the title, timeliness tag,
 * publisher, dates and a tag-stripped summary, and sets title colour, date texts and tag
 * visibility in both branches because holders are recycled. Each click reports the bound position,
 * an action code from 0 to 3, an empty string and the sourceType given at construction.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.Html;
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
import com.fenverex.dls.dto.vo.WisdomLawListVO;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;

public class WisdomSearchResultLawChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;
    /**
     * Holds the caller's list itself, not a copy. bindItem casts each element to ResultListBean,
     * so an element of any other type fails with ClassCastException.
     */
    public List items;
    public int layoutMode = 1;
    /**
     * Matches any '<' up to the next '>', so it removes tags without knowing their names.
     * html2Text compiles it case-insensitively on each call.
     */
    public String htmlTagPattern = "<[^>]+>";
    /**
     * Passed back unchanged as the last argument of each listener call from this adapter.
     */
    public int sourceType;

    public WisdomSearchResultLawChildAdapter(Context context, List list, OnItemActionListener onItemActionListener, int sourceType) {
        this.items = list;
        this.context = context;
        this.listener = onItemActionListener;
        this.inflater = LayoutInflater.from(context);
        this.sourceType = sourceType;
    }

    /**
     * Returns "" for null. It removes &nbsp;, newlines and every space before stripping tags, so
     * "<p>Civil&nbsp;Code\n Art 1</p>" becomes "CivilCodeArt1". Tags with attributes still match
     * once their spaces are gone, e.g. "<fontcolor='red'>".
     */
    public final String html2Text(String html) {
        if (html == null) {
            return "";
        }
        html = html.replaceAll("&nbsp;", "");
        html = html.replaceAll("\n", "");
        html = html.replaceAll(" ", "");
        Pattern p = Pattern.compile(htmlTagPattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        html = m.replaceAll("");
        return html;
    }

    public void bindItem(MyViewHolder holder, int position) {
        WisdomLawListVO.BodyBean.ResultBean.ResultListBean bean = (WisdomLawListVO.BodyBean.ResultBean.ResultListBean) items.get(position);
        // The listener gets the position captured at bind time and action code 0 for a tap on the
        // whole row. The string argument is empty in every call this adapter makes.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 0, "", sourceType);
            }
        });
        // Bare <font> tags in the title turn blue before Html.fromHtml parses it, so "Civil
        // <font>Code</font>" shows "Code" highlighted. A <font> tag that already has attributes is
        // left unchanged.
        holder.tvSearchTitle.setText(Html.fromHtml(bean.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
        // Read results are greyed and unread ones are black. Both cases must be set because a
        // recycled holder keeps the previous row's colour.
        if (bean.isRead()) {
            holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.colorDCDCDC));
        } else {
            holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.black));
        }

        holder.tvLawStatus.setText(bean.getTimelinessName());
        holder.tvLawAuthor.setText(bean.getPublisherName());
        // An empty or null publish date shows a fixed placeholder instead of a date with a suffix.
        // The effective date below follows the same rule.
        if (!TextUtils.isEmpty(bean.getPublishDate())) {
            holder.tvPublicDate.setText(bean.getPublishDate() + " 发布");
        } else {
            holder.tvPublicDate.setText("暂无发布日期");
        }

        if (!TextUtils.isEmpty(bean.getActiveDate())) {
            holder.tvLawDate.setText(bean.getActiveDate() + " 实施");
        } else {
            holder.tvLawDate.setText("暂无实施日期");
        }
        // filterContent is used only for the log line. The text view gets the same conversion
        // computed again.
        String filterContent = html2Text(bean.getSummary());
        Logger.log("filterContent = " + filterContent + " spanned " + Html.fromHtml(filterContent));
        // html2Text has already removed every tag and space, so fromHtml here mainly decodes the
        // remaining entities; for example, "a&amp;b" becomes "a&b". A null summary shows as empty
        // text.
        holder.tvSearchContent.setText(Html.fromHtml(html2Text(bean.getSummary())));

        holder.llSearchResultDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 1 for the delete area. Share sends 2 and collect sends 3.
                listener.onItemAction(position, 1, "", sourceType);
            }
        });
        holder.llSearchResultShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 2, "", sourceType);
            }
        });
        // 根据时效性设置标签的文字颜色和背景
        if (TextUtils.equals("有效", bean.getTimelinessName())) {
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.color66D322));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_yes);
        } else if (TextUtils.equals("失效", bean.getTimelinessName())) {
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.redFF6262));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_no);
        } else if (TextUtils.equals("已修正", bean.getTimelinessName())) {
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.color65D087));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_correct);
        } else if (TextUtils.equals("未生效", bean.getTimelinessName())) {
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.colorFF9947));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_not_yet);
        } else if (TextUtils.equals("部分生效", bean.getTimelinessName())) {
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.colorB959E0));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_partial);
        } else {
            // Fallback for any timeliness name outside the five exact matches above, including
            // null or empty. An empty name is then hidden by the visibility check below.
            holder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.color59BBE0));
            holder.tvLawStatus.setBackgroundResource(R.drawable.shape_et_message_code_unexpected);
        }


        // An empty or null timeliness name hides the tag, whatever style was applied just above.
        if (!TextUtils.isEmpty(bean.getTimelinessName())) {
            holder.tvLawStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvLawStatus.setVisibility(View.GONE);
        }

        // Only "0" and "1" change the collect icon. Any other value leaves the image the recycled
        // view already shows.
        if (TextUtils.equals(bean.getIsCollect(), "0")) {
            holder.ivCollect.setImageResource(R.mipmap.icon_search_uncollected);

        } else if (TextUtils.equals(bean.getIsCollect(), "1")) {
            holder.ivCollect.setImageResource(R.mipmap.icon_search_collected);
        }
        holder.llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 3. The icon is not toggled here; it changes only when bindItem runs
                // for the row again.
                listener.onItemAction(position, 3, "", sourceType);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 先通过LayoutInflater的from方法获取LayoutInflater对象
        View view = layoutInflater.inflate(R.layout.item_wisdom_search_law_child, parent, false);
        // 通过inflate方法，进行初始化，解析，最终生成View实例
        return new MyViewHolder(view);
    }

    /**
     * 返回数据源数量，告诉RecyclerView 数据的多少
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder here, which creates only
        // MyViewHolder.
        bindItem((MyViewHolder) holder, position);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_law_status)
        TextView tvLawStatus;
        @BindView(R.id.tv_law_author)
        TextView tvLawAuthor;
        @BindView(R.id.tv_public_date)
        TextView tvPublicDate;
        @BindView(R.id.tv_law_date)
        TextView tvLawDate;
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
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.ll_search_result_collect)
        LinearLayout llSearchResultCollect;


        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field through the matching _ViewBinding
            // class. It throws if a required id is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
