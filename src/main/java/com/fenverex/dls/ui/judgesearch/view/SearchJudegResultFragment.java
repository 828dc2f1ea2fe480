/*
 * Shows paged judge search results: it builds a query from the host activity's keyword and pending
 * case filter, posts it, and adds the results to a list that the adapter reads directly.
 * Pull-to-refresh sets pageNo to 1 and clears the list when that page arrives; load-more raises
 * pageNo and appends, until the list holds the total the server reported. A scroll listener swaps
 * the top filter bar for the bottom buttons once the summed scroll passes 30 px, except when
 * source is "3", where both stay hidden. Tapping a result opens its detail screen by id, and
 * filter taps are passed to the activity.
 */
package com.fenverex.dls.ui.judgesearch.view;

import app.util.PagingParams;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.JudgeSearchItemApi;
import com.fenverex.dls.dto.judge.JudgeSearchItemDto;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.evmenex.dialog.SpaceItemDecoration;

import app.util.LoadingFooterHelper;
import app.api2.DiscussRequests;
import app.api2.SearchApi;
import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import listener.OnItemActionListener;

import retrofit2.Call;
import retrofit2.Response;

public class SearchJudegResultFragment extends BaseFragment2 {

    /**
     * The adapter is built on this same list object, so clearing or appending here changes what it
     * shows once notifyDataSetChanged runs; the item click and adapter binding cast its elements
     * to JudgeSearchItemDto.
     */
    public List dataList = new ArrayList();
    /**
     * Set in onAttach; loadData reads searchKeyword and pendingCaseFilter from it on every
     * request.
     */
    public SearchJudegResultActivity activity;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Page of the latest request, starting at 1; load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    public int pageNo = 1;
    public SearchJudgeAdapter adapter;
    public View rootView;
    public SearchApi viewModel;

    public String source;

    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tv_top_filter)
    TextView tvTopFilter;
    @BindView(R.id.ll_top_filter)
    LinearLayout llTopFilter;
    /**
     * Lives in the list header inflated in initView, so it is found by hand rather than bound with
     * the other views.
     */
    public TextView tvTotalCount;
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;

    public int fromType;
    /**
     * Sum of every dy since the last reset; it is not read back from the list, which is why the
     * scroll listener and the top actions reset it to 0.
     */
    public int scrollY = 0;

    /**
     * Taken from the first page only and compared with the list size to stop load-more.
     */
    public int totalCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a SearchJudegResultActivity.
        activity = (SearchJudegResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments source stays null and fromType 0; TextUtils.equals("3", null) is
        // false, so the filter bars then behave as for any other source.
        if (getArguments() != null) {
            source = getArguments().getString(ARG_PARAM1);
            fromType = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept, so a later onCreateView returns it without binding or
        // initialising again, and the list, listeners and scroll state carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_judege_result, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    /**
     * XRecyclerView's refresh calls the onRefresh listener set in initView, which reloads from
     * page 1.
     */
    public void refresh() {
        recyclerview.refresh();
    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public static SearchJudegResultFragment newInstance(String param1, int param2) {
        SearchJudegResultFragment fragment = new SearchJudegResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        viewModel = createApi(SearchApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());

        // The header shows a count of 0 until the first page replaces the text with the server's
        // total.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_total_count, null);
        tvTotalCount = headView.findViewById(R.id.tv_total_count);
        recyclerview.addHeaderView(headView);
        tvTotalCount.setText("共有" + dataList.size() + "条相关信息");

        adapter = new SearchJudgeAdapter(getActivity(), dataList, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {
                // The position is used directly as an index into dataList.
                JudgeSearchItemDto itemDto = (JudgeSearchItemDto) dataList.get(position);
                JudgeDetailActivity.Companion.launch(getActivity(), fromType, itemDto.getId());
            }
        });
        recyclerview.setAdapter(adapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.basic_margin_2);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Load-more is turned back on here because a previous result set may have turned
                // it off once all items were loaded.
                recyclerview.setLoadingMoreEnabled(true);
                scrollToTop();
                loadData();
            }
        });
        // This first refresh starts the initial load, so it has to come after the adapter and
        // loading listener are in place.
        recyclerview.refresh();

        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
                layoutManager.scrollToPosition(0);
                // Resetting the sum makes the scroll listener measure its 30 px threshold from the
                // top again.
                scrollY = 0;
                llTopFilter.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
            }
        });
        if (TextUtils.equals("3", source)) {
            llTopFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: scrolling down 50 then up 25 leaves scrollY at 25.
                    scrollY = scrollY + dy;
                    //已回到顶部时重置滑动距离
                    if ((scrollY < 100) && (scrollY != 0) && (!recyclerview.canScrollVertically(-1))) {
                        // The reset applies only under 100 px and only when the list can no longer
                        // scroll up, so a drifted sum at the top returns to 0.
                        scrollY = 0;
                    }
                    // The top bar comes back only while scrolling up below 30; scrolling down
                    // below 30 changes nothing, so with scrollY 20, dy +5 leaves the bars as they
                    // are and dy -5 shows the top bar.
                    if (scrollY < 30 && dy < 0) {
                        llTopFilter.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);
                    } else if (scrollY >= 30) {
                        llTopFilter.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        llTopFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        // Tapping the empty view starts a fresh page-1 load, which serves as a retry after an
        // error or an empty result.
        llNoneData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNoneData.setVisibility(View.GONE);
                recyclerview.refresh();
            }
        });

    }

    /**
     * Called by onRefresh; unlike the go-to-top button, it leaves the bars hidden when source is
     * "3".
     */
    public final void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        layoutManager.scrollToPosition(0);
        scrollY = 0;
        if (!TextUtils.equals("3", source)) {
            llTopFilter.setVisibility(View.VISIBLE);
            llBottomBtn.setVisibility(View.GONE);
        }
    }

    private void openFilter() {
        activity.onFilterOnclick(new FilterOnclickEvent("1"));
    }

    private void loadData() {
        // Starts from the shared default paging map; the pageNo key set next carries this
        // fragment's current page.
        Map<String, Object> m = PagingParams.defaultParams();
        m.put("pageNo", pageNo);
        Map<String, Object> p = new HashMap<>();
        // The single keyword is sent as a one-element list.
        List<Object> kewords = new ArrayList<>();
        kewords.add(activity.searchKeyword);
        p.put("keywords", kewords);
        // With no pending filter the condition holds only the keywords.
        if (activity.pendingCaseFilter != null) {
            // The cause and court-id keys are added only when their list has more than one entry,
            // and the loop stops before the last entry, so a list of three sends two ids.
            if (activity.pendingCaseFilter.getReasonList().size() > 1) {
                List<Object> causeIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getReasonList().size() - 1; i++) {
                    causeIdArr.add(activity.pendingCaseFilter.getReasonList().get(i).getId());
                }
                p.put("causeIdArr", causeIdArr);
            }
            if (activity.pendingCaseFilter.getAreaList().size() > 1) {
                List<Object> courtIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getAreaList().size() - 1; i++) {
                    courtIdArr.add(activity.pendingCaseFilter.getAreaList().get(i).getId());
                }
                p.put("courtIdArr", courtIdArr);
            }

            // Only selected levels are sent, but the key is present, possibly as an empty list,
            // whenever the level list is not empty.
            if (activity.pendingCaseFilter.getCourtLevelList().size() > 0) {
                List<Object> courtLevelArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getCourtLevelList().size(); i++) {
                    if (activity.pendingCaseFilter.getCourtLevelList().get(i).isSelect()) {
                        courtLevelArr.add(activity.pendingCaseFilter.getCourtLevelList().get(i).getId());
                    }
                }
                p.put("courtLevelArr", courtLevelArr);
            }
        }
        m.put("condition", p);
        enqueue(viewModel.judgeQueryList(DiscussRequests.toJsonBody(m)), new ApiCallback() {

            @Override
            public void onFinish() {
                if (recyclerview != null) {
                    // Both completion calls are made because this callback cannot tell whether a
                    // refresh or a load-more started the request.
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed load-more steps back to the previous page and keeps the loaded list;
                // a failed first page shows the empty view, and tapping that view reloads.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                llNoneData.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A request counts as usable only if the HTTP call succeeded, the body reports
                // success and it carries a payload; otherwise the empty view replaces the list,
                // whichever page was requested.
                if (response.isSuccessful()) {
                    if (((JudgeSearchItemApi) response.body()).isSuccess() && ((JudgeSearchItemApi) response.body()).getBody() != null) {
                        // Only page 1 resets the list, total and header; later pages just append.
                        if (pageNo == 1) {
                            //第一次加载，清空旧数据
                            totalCount = ((JudgeSearchItemApi) response.body()).getBody().getTotalCount();
                            dataList.clear();
                            tvTotalCount.setText("共有" + ((JudgeSearchItemApi) response.body()).getBody().getTotalCount() + "条相关信息");

                        }
                        if (((JudgeSearchItemApi) response.body()).getBody() != null && ((JudgeSearchItemApi) response.body()).getBody().getData() != null) {
                            for (int i = 0; i < ((JudgeSearchItemApi) response.body()).getBody().getData().size(); i++) {
                                if (!TextUtils.isEmpty(((JudgeSearchItemApi) response.body()).getBody().getData().get(i).getId())) {
                                    ReadHasRepository.getReadHasList(((JudgeSearchItemApi) response.body()).getBody().getData().get(i).getId()).size();
                                }
                            }
                            // New items go after the existing ones, in the order the server
                            // returned them.
                            dataList.addAll(((JudgeSearchItemApi) response.body()).getBody().getData());

                        }
                        adapter.notifyDataSetChanged();
                        // Example: with totalCount 25, load-more turns off once the list holds 25
                        // or more; a total of 0 with no data also turns it off, and onRefresh
                        // turns it back on.
                        if (dataList.size() >= totalCount) {
                            recyclerview.setLoadingMoreEnabled(false);
                        }
                        // An empty list, even after a successful reply, shows the empty view
                        // instead of the list.
                        if (dataList.size() == 0) {
                            llNoneData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            llNoneData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNoneData.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    llNoneData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

        }, false);
    }

}
