/*
 * Fragment that lists law firms matching the host activity's search keyword and pending filters,
 * one page at a time. onCreate reads the arguments, onAttach captures the host activity, and
 * onCreateView inflates and binds the layout and runs initView once. initView wires the list and
 * then triggers a refresh. Refresh and load-more set pageNo and call loadData, which posts the
 * query and appends or replaces the rows in lawFirms, the list the adapter shares. Scroll distance
 * decides whether the top filter bar or the bottom buttons are shown.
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

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import callback.ApiCallback;
import app.evmenex.dialog.SpaceItemDecoration;
import listener.OnItemActionListener;
import app.ui.base.BaseFragment2;
import app.util.LoadingFooterHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.judge.LawFirmSearchItemApi;
import com.fenverex.dls.dto.judge.LawFirmSearchItemDto;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SearchLawFirmResultFragment extends BaseFragment2 {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.v_head)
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
    public View rootView;
    public SearchApi viewModel;
    public SearchLawFirmAdapter adapter;
    public SearchJudegResultActivity activity;
    /**
     * Page to request next; onRefresh resets it to 1, onLoadMore increments it, and a failed
     * load-more steps it back.
     */
    public int pageNo = 1;
    /**
     * Shared with the adapter, so changes here must be followed by a notify call on the adapter.
     */
    public List<LawFirmSearchItemDto> lawFirms = new ArrayList<>();
    public String type;
    /**
     * Read from the arguments and passed on when a row opens its detail page.
     */
    public int sourceType;

    /**
     * 上滑下滑的距离，距离
     */
    public int scrollDistance = 0;
    public TextView totalCountText;
    /**
     * Total reported by the first page; load-more is turned off once lawFirms reaches it.
     */
    public int totalCount = 0;

    /**
     * Builds the request from the paging parameters, the keyword and any pending filters, then
     * sends it. The callbacks update the list, the total and the empty state. It needs activity
     * and viewModel set, so it runs only after onAttach and initView.
     */
    private void loadData() {

        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        // Captured so a response can be matched against the page that is current when it arrives.
        final int requestPageNo = pageNo;
        Map<String, Object> bodyMap = new HashMap<>();
        List<String> keywords = new ArrayList<String>();
        keywords.add(activity.searchKeyword);
        bodyMap.put("keywords", keywords);


        // Filters are added only while the activity has a pending filter; otherwise the condition
        // holds just the keyword list.
        if (activity.pendingCaseFilter != null) {
            // Reason and area ids are sent only when a list has at least two entries, and the loop
            // takes every entry except the last one.
            if (activity.pendingCaseFilter.getReasonList().size() > 1) {
                List<String> causeIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getReasonList().size() - 1; i++) {
                    causeIdArr.add(activity.pendingCaseFilter.getReasonList().get(i).getId());
                }
                bodyMap.put("causeIdArr", causeIdArr);
            }
            if (activity.pendingCaseFilter.getAreaList().size() > 1) {
                List<String> territoryIdArr = new ArrayList<>();
                for (int i = 0; i < activity.pendingCaseFilter.getAreaList().size() - 1; i++) {
                    territoryIdArr.add(activity.pendingCaseFilter.getAreaList().get(i).getId());
                }
                bodyMap.put("territoryIdArr", territoryIdArr);
            }

            // Court levels and establishment years send only the selected ids. Each array is still
            // added, possibly empty, whenever its list is non-empty.
            List<WisdomSearchResultFilterLawBean.ChildBean> courtLevelList= activity.pendingCaseFilter.getCourtLevelList();
            if (courtLevelList.size() > 0) {
                List<String> courtLevelArr=new ArrayList<>();
                for(int i=0;i<courtLevelList.size();i++){
                    if(courtLevelList.get(i).isSelect()){
                        courtLevelArr.add(courtLevelList.get(i).getId());
                    }
                }
                bodyMap.put("courtLevelArr", courtLevelArr);
            }
            List<WisdomSearchResultFilterLawBean.ChildBean> lawFirmYears = activity.pendingCaseFilter.getLawFirmYears();
            if (lawFirmYears.size() > 0) {
                List<String> establishYearsArr = new ArrayList<>();
                for (int i = 0; i < lawFirmYears.size(); i++) {
                    if (lawFirmYears.get(i).isSelect()) {
                        establishYearsArr.add(lawFirmYears.get(i).getId());
                    }
                }
                bodyMap.put("establishYearsArr", establishYearsArr);
            }
        }

        // The keyword and filter map is nested under "condition", and the whole params map becomes
        // the JSON request body.
        params.put("condition", bodyMap);

        enqueue(viewModel.queryLawFirms(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onFinish() {
                // Ends both the load-more and the refresh indicators whatever the outcome, guarded
                // against recyclerview being null.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed load-more steps back a page and keeps the loaded list.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // A failed first page has no list to keep, so the empty-state panel replaces the
                // list.
                llNoneData.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Drops a response for a page that is no longer current. For example, if load-more
                // asks for page 2 and a refresh resets pageNo to 1 before it returns, the page-2
                // rows are not appended.
                if (requestPageNo != pageNo) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (((LawFirmSearchItemApi) response.body()).isSuccess()
                            && ((LawFirmSearchItemApi) response.body()).getBody() != null)
                    {
                        // Only page 1 sets the total and clears the list, so a refresh replaces
                        // the old rows while later pages append to them.
                        if (pageNo == 1) {
                            totalCount = ((LawFirmSearchItemApi) response.body()).getBody().getTotalCount();
                            lawFirms.clear();
                            totalCountText.setText("共有"+((LawFirmSearchItemApi) response.body()).getBody().getTotalCount()+"条相关信息");
                        }
                        if (((LawFirmSearchItemApi) response.body()).getBody() != null
                                && ((LawFirmSearchItemApi) response.body()).getBody().getData() != null) {
                            for (int i = 0; i < ((LawFirmSearchItemApi) response.body()).getBody().getData().size(); i++) {
                                if (!TextUtils.isEmpty(((LawFirmSearchItemApi) response.body()).getBody().getData().get(i).getId())) {
                                    if (ReadHasRepository.getReadHasList(((LawFirmSearchItemApi) response.body()).getBody().getData().get(i).getId()).size() > 0) {

                                    }
                                }
                            }

                            lawFirms.addAll(((LawFirmSearchItemApi) response.body()).getBody().getData());

                        }
                        adapter.notifyDataSetChanged();
                        // With a total of 25, load-more stays on until the appended pages reach 25
                        // rows. A total of 0 turns it off after the first page.
                        if (lawFirms.size() >= totalCount) {
                            recyclerview.setLoadingMoreEnabled(false);
                        }
                        // The empty state follows the list size after the append, not just this
                        // page's rows.
                        if (lawFirms.size() == 0) {
                            llNoneData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            llNoneData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A body that reports failure or carries no data is shown as empty.
                        llNoneData.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    // 根据返回的状态码进行操作
                    llNoneData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }

            }

        }, false);

    }

    public SearchLawFirmResultFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes type and param2 becomes sourceType when onCreate reads the arguments.
     */
    public static SearchLawFirmResultFragment newInstance(String param1, int param2) {
        SearchLawFirmResultFragment fragment = new SearchLawFirmResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        viewModel = createApi(SearchApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        // The header's count label starts from the size of lawFirms here and is rewritten from the
        // server total when page 1 arrives.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_search_result, null);
        totalCountText = headView.findViewById(R.id.tv_total_count);
        recyclerview.addHeaderView(headView);
        totalCountText.setText("共有"+lawFirms.size()+"条相关信息");
        adapter = new SearchLawFirmAdapter(getActivity(), lawFirms, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int actionId) {
                // Uses the adapter's position as an index into lawFirms to open that firm's detail
                // page.
                LawFirmSearchItemDto case1 = lawFirms.get(position);
                LawFirmDetailActivity.Companion.start(getActivity(),sourceType,case1.getId());
            }
        });

        recyclerview.setAdapter(adapter);
        int space = getResources().getDimensionPixelSize(R.dimen.search_case_list_span);
        recyclerview.addItemDecoration(new SpaceItemDecoration(space));
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            // next page
            @Override
            public void onLoadMore() {
                // Advances the page before loading; onFailure undoes this if the request fails.
                pageNo++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh() {
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                // Resets pageNo and re-enables load-more, which the previous run may have turned
                // off, before reloading from the top.
                scrollToTopAndReset();
                loadData();
            }
        });
        // Runs after the loading listener is set, so the first load goes through onRefresh.
        recyclerview.refresh();
        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();


                lm.scrollToPosition(0);
                // Zeroes the scroll total so the next scroll starts counting from the top again.
                scrollDistance = 0;
                llTopFilter.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
            }
        });
        // For type "3" both bars stay hidden and no scroll listener is added, so scrolling never
        // shows them.
        if (TextUtils.equals("3", type)) {
            llTopFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy is positive when the list moves toward later rows, so the total grows
                    // going down the list and shrinks going back.
                    scrollDistance += dy;

                    //==> 上滑，距离增加。下滑，距离减少。

                    //解决回滑到顶部，上滑问题
                    if ((scrollDistance < 100) && scrollDistance != 0) {
                        // When the list can no longer scroll up, a small nonzero total left over
                        // from summed deltas is reset to 0.
                        if (!recyclerview.canScrollVertically(-1)) {
                            scrollDistance = 0;
                        }
                    }

                    // Below 30 and moving back up shows the top filter bar. For example, totals of
                    // 20 then 35 after scrolling down switch to the bottom buttons at 35.
                    if (scrollDistance < 30 && dy < 0) {
                        llTopFilter.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);

                    }
                    // 上滑
                    else if (scrollDistance >= 30) {
                        llTopFilter.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        llTopFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterPage();
            }
        });
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterPage();
            }
        });

        // Tapping the empty panel hides it and reruns the first-page load.
        llNoneData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNoneData.setVisibility(View.GONE);
                recyclerview.refresh();
            }
        });

    }

    private void openFilterPage() {
        // Asks the host activity to open its filter screen with the "3" event; loadData reads the
        // result back through pendingCaseFilter.
        activity.onFilterOnclick(new FilterOnclickEvent("3"));

    }

    /**
     * Public entry for the host to reload from page 1 through onRefresh, which needs initView to
     * have run first.
     */
    public void refresh() {
        recyclerview.refresh();
    }


    /**
     * Shared by refresh so a new result set starts at the top with the top filter bar showing.
     */
    private void scrollToTopAndReset() {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();
        //回滚到顶部
        lm.scrollToPosition(0);
        scrollDistance = 0;
        llTopFilter.setVisibility(View.VISIBLE);
        llBottomBtn.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be SearchJudegResultActivity; loadData reads the keyword and filters from
        // it.
        activity = (SearchJudegResultActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so binding, initView and the first load run once per fragment
        // instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_lawfirm_result, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and sourceType stays 0.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            sourceType = getArguments().getInt(ARG_PARAM2);
        }
    }

}
