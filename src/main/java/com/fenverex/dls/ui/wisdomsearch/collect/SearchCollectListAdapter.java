/*
 * Shows collected items grouped into folders, where each row gives a folder name, its item count
 * and a nested list of that folder's entries. onBindViewHolder forwards to bindItem, which fills
 * the row and builds a fresh MyCollectDetailAdapter over the folder's composite list. Taps in that
 * nested list come back as a position and a numeric state, and the state picks which detail screen
 * to start for the tapped entry's typeId. For states other than 1, 3 and 4, the context must be an
 * Activity, because it is cast to one before launching.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import listener.OnItemActionListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.SearchCollectListVO;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.subscribe.view.LeadDetailsActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import java.util.List;

public class SearchCollectListAdapter extends RecyclerView.Adapter {


    public LayoutInflater inflater;
    /**
     * This raw list's items are cast to SearchCollectListVO.BodyBean in bindItem, and it must not
     * be null once RecyclerView asks for a count.
     */
    public List dataList = null;
    public final Context context;
    public final String colorTagStart = "<font color='#4876FF'>";
    public final ActionListener listener;

    public SearchCollectListAdapter(Context context, List dataList, ActionListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public interface ActionListener {
    }

    /**
     * This runs on every bind, so a recycled row gets a new layout manager and a new nested
     * adapter each time instead of reusing the old ones.
     */
    public void bindItem(MyViewHolder holder, int position) {
        SearchCollectListVO.BodyBean bean = (SearchCollectListVO.BodyBean) dataList.get(position);
        holder.tvLawType.setText(bean.getDirName());
        // The count is converted to text because TextView.setText with an int argument looks up a
        // string resource instead of showing the number.
        holder.tvLawNumber.setText(String.valueOf(bean.getReportCount()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rvContentList.setLayoutManager(linearLayoutManager);
        MyCollectDetailAdapter adapter = new MyCollectDetailAdapter(context, bean.getCompositeListVOList(), new OnItemActionListener() {
            // Opens the detail page that matches the collected item's type
            @Override
            public void onItemAction(int position, int state) {
                boolean jianweiViewpoint = false;
                // State 1 is accepted but starts nothing.
                if (state == 1) {

                } else if (state == 2) {
                    // Checking for null before equals avoids a NullPointerException when an entry
                    // has no type, and only the exact type jianweiViewpoint sets the flag.
                    if (bean.getCompositeListVOList().get(position).getType() != null && bean.getCompositeListVOList().get(position).getType().equals("jianweiViewpoint")) {
                        jianweiViewpoint = true;
                    }
                    // The context is cast to Activity here, so a non-Activity context throws
                    // ClassCastException when an item in this state is tapped.
                    MajorcasePointDetailActivity.launchWithJianwei((Activity) context, bean.getCompositeListVOList().get(position).getTypeId(), 0, jianweiViewpoint);

                } else if (state == 3) {
                    // States 3 and 4 build intents directly and need only a Context, unlike the
                    // other launching branches, which cast it to Activity.
                    Intent i = new Intent(context, WisdomCaseDetailActivity.class);
                    i.putExtra("selectKey", 32);
                    i.putExtra("selectList", "案例");
                    i.putExtra("queryId", "");
                    i.putExtra("caseId", bean.getCompositeListVOList().get(position).getTypeId());
                    context.startActivity(i);
                } else if (state == 4) {
                    Intent i = new Intent(context, WisdomLawDetailActivity.class);
                    i.putExtra("queryId", "");
                    i.putExtra("lawId", bean.getCompositeListVOList().get(position).getTypeId());
                    context.startActivity(i);
                } else if (state == 7) {
                    LeadDetailsActivity.Launcher.launchPage((Activity) context, bean.getCompositeListVOList().get(position).getTypeId(), null);
                } else if (state == 9) {
                    SearchPatentDetailActivity.start((Activity) context, 1, bean.getCompositeListVOList().get(position).getTypeId());
                } else if (state == 10) {
                    SearchBrandDetailActivity.start((Activity) context, 2, bean.getCompositeListVOList().get(position).getTypeId());
                } else if (state == 11) {
                    DynamicDetailActivity.start2((Activity) context, bean.getCompositeListVOList().get(position).getTypeId());
                } else if (state == 12) {
                    // States 12 and 13 open the same screen and differ only in the last argument,
                    // 0 versus 1.
                    WisdomSearchResultDetailActivity.launch((Activity) context, bean.getCompositeListVOList().get(position).getTypeId(), "", 0);
                } else if (state == 13) {
                    WisdomSearchResultDetailActivity.launch((Activity) context, bean.getCompositeListVOList().get(position).getTypeId(), "", 1);
                }
            }
        }, false);
        holder.rvContentList.setAdapter(adapter);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot set to false gives the row the
        // RecyclerView's layout params and leaves attaching it to RecyclerView itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_collect_list, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        bindItem((MyViewHolder) holder, position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_law_type)
        TextView tvLawType;
        @BindView(R.id.tv_law_number)
        TextView tvLawNumber;
        @BindView(R.id.rv_content_list)
        NoSRecycleView rvContentList;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // SearchCollectListAdapter$MyViewHolder_ViewBinding, and a missing id in the row
            // layout throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
