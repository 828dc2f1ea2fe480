/*
 * Shows paged lawyer search results for the keyword and filters held by the host
 * SearchJudegResultActivity. onCreateView inflates the layout once and initView wires the
 * XRecyclerView: pull-to-refresh resets pageNo to 1, load-more increments it, and both call
 * loadData. loadData builds a JSON request from activity.searchKeyword and
 * activity.pendingCaseFilter and sends it through searchApi.queryLawyers. A page-1 reply replaces
 * the contents of lawyers and later pages append to it, and the adapter reads that same list. The
 * scroll offset decides whether the top filter bar or the bottom button bar shows, except in mode
 * "3", where both stay hidden.
 */
package com.fenverex.dls.ui.judgesearch.view;

import app.util.LoadingFooterHelper;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import app.evmenex.dialog.SpaceItemDecoration;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.LawyerSearchItemApi;
import com.fenverex.dls.dto.judge.LawyerSearchItemDto;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemActionListener;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class SearchLawyerResultFragment extends BaseFragment2 {

    /**
     * Set in onAttach; loadData and openFilter read the search state and filter handling from it.
     */
    public SearchJudegResultActivity activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both values come from the arguments written by newInstance; source is passed on when a
     * lawyer's detail screen opens.
     */
    public String mode;
    public int source;

    public SearchLawyerAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    public List lawyers = new ArrayList();
    public SearchApi searchApi;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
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
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    /**
     * 1-based page number; changed before each request, and onFailure undoes a load-more step.
     */
    public int pageNo = 1;
    /**
     * Sum of all vertical scroll deltas since the last reset, used as the list's offset from its
     * top.
     */
    public int scrollY = 0;
    /**
     * Taken from the page-1 reply; load-more is switched off once lawyers holds this many items.
     */
    public int totalCount = 0;
    public TextView countText;
    public View rootView;

    /**
     * Creates a new instance of this fragment with the given arguments.
     *
     * @param mode   Parameter 1.
     * @param source Parameter 2.
     * @return A new instance of fragment SearchLawyerResultFragment.
     */
    public static SearchLawyerResultFragment newInstance(String mode, int source) {
        SearchLawyerResultFragment fragment = new SearchLawyerResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mode);
        args.putInt(ARG_PARAM2, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other host.
        activity = (SearchJudegResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getString(ARG_PARAM1);
            source = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view is built only once and reused on later onCreateView calls, so binding and
            // initView never run twice or add a second header and set of listeners.
            rootView = inflater.inflate(R.layout.fragment_search_lawyer_result, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        searchApi = (SearchApi) resolveInstance(SearchApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);

        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_judge_head_view, null);
        countText = (TextView) headView.findViewById(R.id.count_text);
        recyclerview.addHeaderView(headView);
        // lawyers is still empty here, so the header reads 0 until the first page replaces the
        // text.
        countText.setText("共有" + lawyers.size() + "条相关信息");
        adapter = new SearchLawyerAdapter(getActivity(), lawyers, new OnItemActionListener() {
            @Override
            public void onItemAction(int action, int id) {
                // The first argument is the row position sent by the adapter and is used directly
                // as an index into lawyers.
                LawyerSearchItemDto item = (LawyerSearchItemDto) lawyers.get(action);
                LawyerDetailActivity.Companion.start(getActivity(), source, item.getId());
            }
        });
        recyclerview.setAdapter(adapter);
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_1);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Returns to page 1 and turns load-more back on, since an earlier reply may have
                // switched it off after reaching totalCount.
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                loadData();
                scrollToTop();
            }

            @Override
            public void onLoadMore() {
                // pageNo moves forward before the request; onFailure steps it back so the next
                // load-more asks for the same page again.
                pageNo++;
                loadData();
            }
        });
        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        if (TextUtils.equals("3", this.mode)) {
            llTopFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: scrolling down 40 px gives scrollY 40, at least 30, so the top
                    // filter hides and the bottom bar shows. Scrolling up 15 px then gives 25 with
                    // dy below 0, so the top filter returns. A downward move that stays below 30
                    // changes neither bar.
                    scrollY = scrollY + dy;
                    // Reset the accumulated offset once the list is back at its top
                    if (scrollY < 100 && scrollY != 0 && !recyclerview.canScrollVertically(-1)) {
                        scrollY = 0;
                    }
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
                // The top filter bar and the bottom filter icon both take the same action.
                openFilter();
            }
        });
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
        llNoneData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the no-data view and starts the pull-to-refresh path, which reloads from
                // page 1; the list becomes visible again only after a non-empty reply.
                llNoneData.setVisibility(View.GONE);
                recyclerview.refresh();
            }
        });
    }

    private void openFilter() {
        // The filter request goes to the host activity; this fragment only reads the result later
        // through activity.pendingCaseFilter.
        activity.onFilterOnclick(new FilterOnclickEvent("2"));
    }

    private void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        layoutManager.scrollToPosition(0);
        // Resets the offset and the bars to their at-top state, because jumping to position 0
        // produces no scroll delta that would update them.
        scrollY = 0;
        llTopFilter.setVisibility(View.VISIBLE);
        llBottomBtn.setVisibility(View.GONE);
    }

    public void refreshList() {
        // Lets the host rerun the search, for example after its filters change, through the same
        // path as a pull-to-refresh.
        recyclerview.refresh();
    }

    private void loadData() {
        Map<String, Object> form = PagingParams.defaultParams();
        // Overrides the page number in the default paging map on each call.
        form.put("pageNo", pageNo);
        Map<String, Object> condition = new HashMap<>();
        List<String> keywords = new ArrayList<>();
        // The single search keyword is sent as a one-element list.
        keywords.add(activity.searchKeyword);
        condition.put("keywords", keywords);
        WisdomSearchResultFilterCaseBean caseBean = activity.pendingCaseFilter;
        if (caseBean != null) {
            // The last reason entry is never sent. A list of 3 sends the ids of its first 2
            // entries, and a list of 1 sends no causeIdArr at all.
            if (caseBean.getReasonList().size() > 1) {
                List<String> causeIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getReasonList().size() - 1; i++) {
                    causeIdArr.add(activity.pendingCaseFilter.getReasonList().get(i).getId());
                }
                condition.put("causeIdArr", causeIdArr);
            }
            // The area list uses the same rule: every entry except the last one.
            if (activity.pendingCaseFilter.getAreaList().size() > 1) {
                List<String> territoryIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getAreaList().size() - 1; i++) {
                    territoryIdArr.add(activity.pendingCaseFilter.getAreaList().get(i).getId());
                }
                condition.put("territoryIdArr", territoryIdArr);
            }
            // Only entries marked selected are sent, so this key can carry an empty list when none
            // are selected.
            if (activity.pendingCaseFilter.getWorkYears().size() > 0) {
                List<String> workingYearsArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getWorkYears().size(); i++) {
                    if (activity.pendingCaseFilter.getWorkYears().get(i).isSelect()) {
                        workingYearsArr.add(activity.pendingCaseFilter.getWorkYears().get(i).getId());
                    }
                }
                condition.put("workingYearsArr", workingYearsArr);
            }
            // Unlike the other lists, the law-firm list is checked for null first; only selected
            // firms are sent.
            if (activity.pendingCaseFilter.getLawfirmList() != null && activity.pendingCaseFilter.getLawfirmList().size() > 0) {
                List<String> lawyerfirmIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getLawfirmList().size(); i++) {
                    if (activity.pendingCaseFilter.getLawfirmList().get(i).isSelect()) {
                        lawyerfirmIdArr.add(activity.pendingCaseFilter.getLawfirmList().get(i).getId());
                    }
                }
                condition.put("lawyerfirmIdArr", lawyerfirmIdArr);
            }

        }
        form.put("condition", condition);
        // The whole form, with its paging fields and the nested condition map, is sent as a JSON
        // body.
        Call<LawyerSearchItemApi> call = searchApi.queryLawyers(DiscussRequests.toJsonBody(form));
        enqueueCall(call, new ApiCallback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed load-more steps back a page and keeps the loaded list; a failed first
                // page hides the list behind the no-data view.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                llNoneData.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The list is used only when the HTTP call succeeded, the API reports success
                    // and a body is present; anything else shows the no-data view.
                    if (((LawyerSearchItemApi) response.body()).isSuccess() && ((LawyerSearchItemApi) response.body()).getBody() != null) {
                        // A page-1 reply replaces the list and sets totalCount and the header
                        // count, so results from an earlier search do not stay in the list.
                        if (pageNo == 1) {
                            totalCount = ((LawyerSearchItemApi) response.body()).getBody().getTotalCount();
                            lawyers.clear();
                            countText.setText("共有" + ((LawyerSearchItemApi) response.body()).getBody().getTotalCount() + "条相关信息");
                        }
                        if (((LawyerSearchItemApi) response.body()).getBody() != null && ((LawyerSearchItemApi) response.body()).getBody().getData() != null) {
                            for (int i = 0; i < ((LawyerSearchItemApi) response.body()).getBody().getData().size(); i++) {
                                if (!TextUtils.isEmpty(((LawyerSearchItemApi) response.body()).getBody().getData().get(i).getId())) {
                                    ReadHasRepository.getReadHasList(((LawyerSearchItemApi) response.body()).getBody().getData().get(i).getId()).size();
                                }
                            }
                            // Items from later pages are added after those already loaded.
                            lawyers.addAll(((LawyerSearchItemApi) response.body()).getBody().getData());
                        }
                        adapter.notifyDataSetChanged();
                        // Example: if totalCount is 25, load-more is switched off once lawyers
                        // reaches 25 items; onRefresh switches it on again.
                        if (lawyers.size() >= totalCount) {
                            recyclerview.setLoadingMoreEnabled(false);
                        }
                        // A successful but empty result hides the list behind the no-data view,
                        // which can be tapped to retry.
                        if (lawyers.size() == 0) {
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
                    // A non-2xx HTTP status shows the no-data view on any page.
                    llNoneData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                // Both the refresh and load-more indicators are stopped whichever action started
                // the call; the null check covers callbacks that arrive after the view fields were
                // cleared.
                if (recyclerview != null) {
                    recyclerview.refreshComplete();
                    recyclerview.loadMoreComplete();
                }
            }
        }, false);
    }
}
