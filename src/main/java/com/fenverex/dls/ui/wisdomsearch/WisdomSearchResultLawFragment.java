/*
 * Shows law search results for the host activity's query as groups of laws in an XRecyclerView.
 * Results are fetched five per page from the search API, filtered by the activity's law filter
 * draft. loadSearchResults builds each request from buildBaseParams plus paging, sort and keyword
 * info, then replaces the groups on page 1 or appends to them on later pages. loadMoreInGroup
 * pages within one group instead. Taps from LawGroupAdapter are dispatched by a type code to open
 * a law, mark it irrelevant, share it, toggle its collection or load more. The fragment listens on
 * the event bus for collection changes and reads the attached MainWisdomSearchResultActivity's
 * searchKey and lawFilterDraft on every request.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util.HtmlUtil;

import app.util.LoadingFooterHelper;

import app.util.PagingParams;

import adapter.LawGroupAdapter;
import adapter.LawItemDecoration;

import app.network.GptApi;

import app.util2.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LawSearchInfoVO;
import com.fenverex.dls.dto.vo.WisdomLawListThreeVO;
import com.fenverex.dls.dto.vo.WisdomLawListVO;
import com.fenverex.dls.dto.vo.WisdomLawMoreListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditLawEvent;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.event.WisdomResultQuestionEvent;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import app.config2.EventTracker;

import callback.ApiCallback;

import listener.OnLawItemClickListener;
import listener.OnItemActionListener;

import retrofit2.Call;
import retrofit2.Response;

public class WisdomSearchResultLawFragment extends BaseFragment2 {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    /**
     * Result groups shown by the adapter, each a WisdomLawListThreeVO.BodyDTO.ResultDTO. The
     * adapter is built over this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List groups;
    /**
     * Sort settings sent with every page and every in-group request; applySort replaces both and
     * reloads from page 1.
     */
    public String sortField = "correlation";
    public String sortOrder = "desc";
    public String sourceType;
    public String keyword;
    /**
     * Library code from the arguments; loadSearchResults turns 14 and 15 into a libraryType string
     * and sends nothing for other values.
     */
    public int libraryType;
    public String selectList;
    public LawGroupAdapter adapter;

    /**
     * Search field sent in keywordInfos and to the detail screen; the value "semantic" suppresses
     * the activity's search-type dialog when the first page is empty.
     */
    public String fieldName = "";
    /**
     * Query id taken from the first result group of the latest successful response and forwarded
     * to detail screens.
     */
    public String queryId = "";
    public MainWisdomSearchResultActivity activity;
    public SearchApi api;
    public GptApi searchViewModel;
    public boolean hasData = true;
    public String answer;
    public LinearLayout headerLayout;
    public TextView tvHeader;
    public TextView tvDetail;
    public TextView tvQuestion;
    public RelativeLayout rlResultHeader;
    public TextView tvResultCount;
    public LinearLayout llFilter;
    @BindView(R.id.rl_show_detail)
    RelativeLayout rlShowDetail;
    @BindView(R.id.ll_open)
    TextView llOpen;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;

    /**
     * Result list of the most recently tapped group. It is set at the start of every item click
     * and read again later by markLawIrrelevant and the collect callback.
     */
    public List lawList = new ArrayList<>();
    public View rootView;
    /**
     * Running sum of vertical scroll deltas, used to swap the header filter for the bottom
     * buttons; it is reset to 0 when jumping to the top.
     */
    public int scrollOffset = 0;
    /**
     * Top-level page requested by loadSearchResults; 1 means a fresh load that replaces the
     * groups.
     */
    public int pageNumber = 1;
    public int position = 0;
    public boolean canLoadMore = true;

    public WisdomSearchResultLawFragment() {
    }

    /**
     * Applies a collection change made elsewhere. It finds the law with the event's id in each
     * group and sets its collect flag, stopping at the first match within a group but still
     * checking the remaining groups. It relies on groups having been created in initViews.
     */
    @Subscribe
    public void onCollectEdit(CollectEditLawEvent event) {
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(i)).getResultList().size(); j++) {
                if (TextUtils.equals(event.id, ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(i)).getResultList().get(j).getLawsId())) {
                    ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(i)).getResultList().get(j).setIsCollect(event.isCollect);
                    break;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onQuestionLoaded(WisdomResultQuestionEvent event) {
    }

    /**
     * Stores the values as arguments so they survive fragment re-creation. onCreate reads param1
     * as sourceType, param2 as libraryType, param3 as keyword and param5 as fieldName.
     */
    public static WisdomSearchResultLawFragment newInstance(String param1, int param2, String param3, String param4, String param5) {
        WisdomSearchResultLawFragment fragment = new WisdomSearchResultLawFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        args.putString("param5", param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainWisdomSearchResultActivity, since any other host fails this cast.
        // Its searchKey, selectKey and lawFilterDraft are read throughout.
        activity = (MainWisdomSearchResultActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps bus events arriving for the
        // fragment's whole lifetime, even while its view is gone.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            sourceType = getArguments().getString("param1");
            libraryType = getArguments().getInt("param2");
            keyword = getArguments().getString("param3");
            selectList = "法规";
            fieldName = getArguments().getString("param5");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in rootView and reused when the view is recreated, so binding,
        // initViews and the first load happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wisdom_search_result, container, false);
            ButterKnife.bind(this, rootView);

            initViews();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates the API clients, the header view and the adapter, then starts the first load.
     * initListeners comes last because it wires views bound here and triggers a refresh.
     */
    public final void initViews() {
        groups = new ArrayList<>();
        searchViewModel = createApi(GptApi.class);

        api = createApi(SearchApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new LawItemDecoration());
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        // The header is inflated on its own and added with addHeaderView, so its widgets are
        // looked up from that view rather than bound by ButterKnife.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wisdom_search_header_view, null);
        headerLayout = view.findViewById(R.id.rl_show_detail);
        tvHeader = view.findViewById(R.id.tv_header);
        tvDetail = view.findViewById(R.id.tv_open);
        tvQuestion = view.findViewById(R.id.tv_ask_right);
        rlResultHeader = view.findViewById(R.id.rl_result_header);
        tvResultCount = view.findViewById(R.id.tv_result_count);
        llFilter = view.findViewById(R.id.ll_filter);
        tvDetail.setOnClickListener(this::showDetailFromTab);
        tvQuestion.setOnClickListener(this::openQuestionFromTab);
        llFilter.setOnClickListener(this::onFilterClick);
        recyclerview.addHeaderView(view);
        // Dispatches adapter taps by type. 0 opens the law detail, 1 asks for confirmation and
        // marks the law irrelevant, 2 opens the share sheet, 3 toggles collection and 4 loads more
        // laws into the group. position indexes the tapped group's result list.
        adapter = new LawGroupAdapter(groups, new OnLawItemClickListener() {
            @Override
            public void onItemClick(int position, int type, String value, int groupIndex) {
                lawList = ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(groupIndex)).getResultList();
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                    intent.putExtra("lawId", ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId());
                    intent.putExtra("queryText", activity.searchKey);
                    intent.putExtra("selectKey", activity.selectKey);
                    intent.putExtra("selectList", selectList);
                    intent.putExtra("queryId", queryId);
                    intent.putExtra("searchType", fieldName);
                    intent.putExtra("type", WisdomLawDetailActivity.SEARCH_TYPE);
                    startActivity(intent);
                    // The law is recorded as read and flagged locally, so the list redraws it as
                    // read without reloading.
                    ReadHasRepository.recordReadHas(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(), "laws");
                    ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).setRead(true);
                    adapter.notifyDataSetChanged();
                    EventTracker.trackLawDetailFromResult(
                            ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(),
                            "laws");
                } else if (type == 1) {
                    new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            markLawIrrelevant(position);
                        }
                    }, "确实要标记为无关吗？").show();
                } else if (type == 2) {
                    // Highlight font tags are removed from the title and summary, and a null or
                    // empty value becomes an empty string.
                    String preTitle = TextUtils.isEmpty(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getTitle()) ? "" : ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getTitle().replaceAll("<font>", "").replaceAll("</font>", "");
                    String preContent = TextUtils.isEmpty(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getSummary()) ? "" : ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getSummary().replaceAll("<font>", "").replaceAll("</font>", "").replaceAll("\n", "");
                    // Example: a 120-character summary is cut to its first 50 characters, while a
                    // 30-character one is passed whole.
                    String finalContent = preContent.length() > 50 ? preContent.substring(0, 50) : preContent;

                    ShareCommonFragment shareCommonFragment = ShareCommonFragment.newInstance(preTitle, finalContent, "", ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getForwardUrl(), ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(), "laws");
                    shareCommonFragment.show(getChildFragmentManager(), "fragment");
                } else if (type == 3) {
                    // A non-null collect flag other than "0" counts as collected, so this branch
                    // sends the request that clears it. A null flag or "0" opens the
                    // add-to-collection sheet instead.
                    if (((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getIsCollect() != null && !TextUtils.equals(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getIsCollect(), "0")) {
                        // The tapped list is captured so the response updates the list that was
                        // tapped, even if another tap has reassigned lawList in the meantime.
                        final List tappedList = lawList;
                        DiscussRequests.submitDiscuss(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(), "laws", null,
                                WisdomSearchResultLawFragment.this,
                                new ApiCallback() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                                            ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) tappedList.get(position)).setIsCollect("0");
                                            adapter.notifyDataSetChanged();
                                            NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(getActivity(), "已取消收藏");
                                            normalTextShowDialog.show();
                                            // The notice closes after one second unless it has
                                            // already been closed.
                                            new CountDownTimer(1000, 1000) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                }

                                                @Override
                                                public void onFinish() {
                                                    if (normalTextShowDialog != null && normalTextShowDialog.isShowing()) {
                                                        normalTextShowDialog.dismiss();
                                                    }
                                                }
                                            }.start();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call call, Throwable t) {
                                    }
                                }
                        );
                    } else {
                        // The sheet receives the position, which it hands back in its callback,
                        // and the title with font tags stripped.
                        MyCollectAddFragment myCollectAddFragment = MyCollectAddFragment.newInstance("subscribe", ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(), "laws", position, HtmlUtil.stripFontTags(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getTitle()));
                        myCollectAddFragment.setCallback(new OnItemActionListener() {
                            // On a successful add, the sheet reports the position it was given and
                            // that entry is marked collected. lawList is read at that moment, so
                            // the entry comes from the most recently tapped group's list.
                            @Override
                            public void onItemAction(int position, int type) {
                                ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).setIsCollect("1");
                                adapter.notifyDataSetChanged();
                                NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(getActivity(), "已收藏");
                                normalTextShowDialog.show();
                                new CountDownTimer(1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (normalTextShowDialog != null && normalTextShowDialog.isShowing()) {
                                            normalTextShowDialog.dismiss();
                                        }
                                    }
                                }.start();
                            }
                        });
                        myCollectAddFragment.show(getFragmentManager(), "fragment");
                    }
                } else if (type == 4) {
                    // Paging inside a group is tracked per group and does not touch the top-level
                    // pageNumber.
                    loadMoreInGroup(groupIndex);
                }
            }
        });
        recyclerview.setAdapter(adapter);
        loadSearchResults();
        initListeners();
    }

    private void initListeners() {
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            // loads the next page
            @Override
            public void onLoadMore() {
                // pageNumber is raised before the request; onFailure steps it back for pages after
                // the first.
                pageNumber++;
                loadSearchResults();
            }

            // reloads from the first page
            @Override
            public void onRefresh() {
                pageNumber = 1;
                recyclerview.setLoadingMoreEnabled(false);
                loadSearchResults();
            }
        });
        // Starts a pull-to-refresh, which goes through onRefresh above and so reloads from page 1.
        recyclerview.refresh();
        llOpen.setOnClickListener(this::showDetailFromOpen);
        tvAsk.setOnClickListener(this::openQuestionFromAsk);

        // Jumping to the top also resets scrollOffset and shows the header filter again, which is
        // the state the scroll listener reaches at the top.
        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
                linearLayoutManager.scrollToPosition(0);
                scrollOffset = 0;
                llFilter.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
            }
        });
        // When sourceType is "3", the filter and bottom buttons stay hidden and no scroll listener
        // is added, so they never toggle.
        if (TextUtils.equals("3", sourceType)) {
            llFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: scrolling down by 20 and then 15 gives 35, which hides the header
                    // filter and shows the bottom buttons. Scrolling back up to 25 with a negative
                    // dy swaps them back. Below 30 while scrolling down, nothing changes.
                    scrollOffset += dy;
                    // Offsets under 100 left over once the list cannot scroll further up are
                    // snapped to 0, so drift in the summed deltas cannot keep the filter hidden at
                    // the top.
                    if (scrollOffset < 100 && scrollOffset != 0 && !recyclerview.canScrollVertically(-1)) {
                        scrollOffset = 0;
                    }
                    if (scrollOffset < 30 && dy < 0) {
                        llFilter.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);
                    } else if (scrollOffset >= 30) {
                        llFilter.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });
    }

    public final void onFilterClick(View view) {
        showFilter();
    }

    /**
     * Both the header filter and the bottom filter button end here, passing sourceType to the
     * activity's filter handler.
     */
    private void showFilter() {
        activity.onFilterOnclick(new FilterOnclickEvent(sourceType));
    }

    /**
     * Sends an irrelevance mark for the law at position in lawList, together with the active
     * filter under "condition". The filter keys differ from those in buildBaseParams, so the two
     * builders cannot be swapped.
     */
    private void markLawIrrelevant(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        Map<String, Object> paramsMap = new HashMap<>();
        if (activity.lawFilterDraft != null) {
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getReleaseStartDate())) {
                paramsMap.put("publishDateStartYear", activity.lawFilterDraft.getReleaseStartDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getReleaseEndDate())) {
                paramsMap.put("publishDateEndYear", activity.lawFilterDraft.getReleaseEndDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getImplementationStartDate())) {
                paramsMap.put("activeDateStartYear", activity.lawFilterDraft.getImplementationStartDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getImplementationEndDate())) {
                paramsMap.put("activeDateEndYear", activity.lawFilterDraft.getImplementationEndDate());
            }
            // Issuer and area ids are sent only when their list has more than one entry, and then
            // every entry but the last is included. Level and timeliness lists send only their
            // selected entries, which may be an empty list.
            if (activity.lawFilterDraft.getIssuerList().size() > 1) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getIssuerList().size() - 1; i++) {
                    list1.add(activity.lawFilterDraft.getIssuerList().get(i).getId());
                }
                paramsMap.put("publisherIdArr", list1);
            }
            if (activity.lawFilterDraft.getAreaList().size() > 1) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getAreaList().size() - 1; i++) {
                    list1.add(activity.lawFilterDraft.getAreaList().get(i).getId());
                }
                paramsMap.put("regionIdArr", list1);
            }
            if (activity.lawFilterDraft.getLevelList().size() > 0) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getLevelList().size(); i++) {
                    if (activity.lawFilterDraft.getLevelList().get(i).isSelect()) {
                        list1.add(activity.lawFilterDraft.getLevelList().get(i).getId());
                    }
                }
                paramsMap.put("lawLevelTypeArr", list1);
            }
            if (activity.lawFilterDraft.getPrescriptionList().size() > 0) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getPrescriptionList().size(); i++) {
                    if (activity.lawFilterDraft.getPrescriptionList().get(i).isSelect()) {
                        list1.add(activity.lawFilterDraft.getPrescriptionList().get(i).getId());
                    }
                }
                paramsMap.put("lawTimelinessTypeArr", list1);
            }
        }
        Gson gsonLaw = new Gson();
        // The filter map is serialized to a JSON string, so the body carries it as a string value
        // rather than a nested object.
        params.put("condition", gsonLaw.toJson(paramsMap));
        params.put("dataId", ((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId());
        request(api.markUnuseful(DiscussRequests.toJsonBody(params)),
                new ApiCallback() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only a successful response with a success flag triggers tracking and the
                        // one-second notice; failures show nothing.
                        if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                            EventTracker.trackLegalSearchFeedback(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) lawList.get(position)).getLawsId(), "laws");
                            final Dialog normalTextShowDialog = new NormalTextShowDialog(getActivity());
                            normalTextShowDialog.show();
                            new CountDownTimer(1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    if (normalTextShowDialog != null && normalTextShowDialog.isShowing()) {
                                        normalTextShowDialog.dismiss();
                                    }
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }
                });
    }

    /**
     * Starts from the default paging params, fixes pageSize at 5, and adds the query text and the
     * activity's filter draft. Callers add pageNo and sorting themselves, so loadSearchResults and
     * loadMoreInGroup share the same filter.
     */
    public final Map buildBaseParams() {
        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageSize", 5);
        params.put("queryText", activity.searchKey);
        if (activity.lawFilterDraft != null) {
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getReleaseStartDate())) {
                params.put("publishYearStartV2", activity.lawFilterDraft.getReleaseStartDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getReleaseEndDate())) {
                params.put("publishYearEndV2", activity.lawFilterDraft.getReleaseEndDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getImplementationStartDate())) {
                params.put("activeYearStartV2", activity.lawFilterDraft.getImplementationStartDate());
            }
            if (!TextUtils.isEmpty(activity.lawFilterDraft.getImplementationEndDate())) {
                params.put("activeYearEndV2", activity.lawFilterDraft.getImplementationEndDate());
            }
            // The list rules match markLawIrrelevant, but the date keys here carry a V2 suffix and
            // the lists sit directly in the params rather than in a JSON string.
            if (activity.lawFilterDraft.getIssuerList().size() > 1) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getIssuerList().size() - 1; i++) {
                    list1.add(activity.lawFilterDraft.getIssuerList().get(i).getId());
                }
                params.put("publisherIdArr", list1);
            }
            if (activity.lawFilterDraft.getAreaList().size() > 1) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getAreaList().size() - 1; i++) {
                    list1.add(activity.lawFilterDraft.getAreaList().get(i).getId());
                }
                params.put("regionIdArr", list1);
            }
            if (activity.lawFilterDraft.getLevelList().size() > 0) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getLevelList().size(); i++) {
                    if (activity.lawFilterDraft.getLevelList().get(i).isSelect()) {
                        list1.add(activity.lawFilterDraft.getLevelList().get(i).getId());
                    }
                }
                params.put("lawLevelTypeArr", list1);
            }
            if (activity.lawFilterDraft.getPrescriptionList().size() > 0) {
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < activity.lawFilterDraft.getPrescriptionList().size(); i++) {
                    if (activity.lawFilterDraft.getPrescriptionList().get(i).isSelect()) {
                        list1.add(activity.lawFilterDraft.getPrescriptionList().get(i).getId());
                    }
                }
                params.put("lawTimelinessTypeArr", list1);
            }
        }
        return params;
    }

    /**
     * Requests page pageNumber of the top-level results behind a loading indicator. On page 1 the
     * groups are replaced and the count header is set from the first group; later pages append
     * their groups. An empty or unsuccessful first page switches to the empty view.
     */
    public final void loadSearchResults() {
        LawSearchInfoVO infoVO = new LawSearchInfoVO();
        infoVO.setKeyword(keyword);
        infoVO.setFieldName(fieldName);
        // The keyword and field go in a one-element keywordInfos list whose only entry is flagged
        // as last.
        infoVO.setLast(true);
        List<LawSearchInfoVO> keywordInfos = new ArrayList<>();
        keywordInfos.add(infoVO);
        Map params = buildBaseParams();
        params.put("pageNo", pageNumber);
        params.put("sortField", sortField);
        params.put("sortOrder", sortOrder);
        params.put("keywordInfos", keywordInfos);
        // Example: libraryType 14 sends "estate", 15 sends "property", and any other value sends
        // no libraryType key.
        if (libraryType == 14) {
            params.put("libraryType", "estate");
        } else if (libraryType == 15) {
            params.put("libraryType", "property");
        }
        requestWithLoading(api.regulationSystemList(DiscussRequests.toJsonBody(params)),
                new ApiCallback() {
                    @Override
                    public void onComplete() {
                        // Ends both the load-more and refresh states so the list accepts the next
                        // pull or load-more.
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful() && ((WisdomLawListThreeVO) response.body()).isSuccess() && ((WisdomLawListThreeVO) response.body()).getBody() != null) {
                            if (((WisdomLawListThreeVO) response.body()).getBody().getResult() != null && ((WisdomLawListThreeVO) response.body()).getBody().getResult().size() > 0) {
                                hasData = true;
                                llNoneData.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                rlResultHeader.setVisibility(View.VISIBLE);
                                queryId = ((WisdomLawListThreeVO) response.body()).getBody().getResult().get(0).getQueryId();
                                if (pageNumber == 1) {
                                    if (groups.size() > 0) {
                                        groups.clear();
                                    }
                                    WisdomLawListThreeVO.BodyDTO.ResultDTO resultDTO = ((WisdomLawListThreeVO) response.body()).getBody().getResult().get(0);
                                    // Example: a first group named A with a total of 12 shows
                                    // "A(12)".
                                    tvResultCount.setText(resultDTO.getName() + "(" + resultDTO.getTotal() + ")");
                                }
                                List<WisdomLawListThreeVO.BodyDTO.ResultDTO> resultList1 = ((WisdomLawListThreeVO) response.body()).getBody().getResult();
                                // Each law's read flag is set from the local read history before
                                // the groups are shown; entries without a law id keep their
                                // current flag.
                                for (int i = 0; i < resultList1.size(); i++) {
                                    for (int j = 0; j < resultList1.get(i).getResultList().size(); j++) {
                                        if (!TextUtils.isEmpty(resultList1.get(i).getResultList().get(j).getLawsId())) {
                                            List list = ReadHasRepository.getReadHasList(resultList1.get(i).getResultList().get(j).getLawsId());
                                            ((WisdomLawListThreeVO) response.body()).getBody().getResult().get(i).getResultList().get(j).setRead(list.size() == 0 ? false : true);
                                        }
                                    }
                                }
                                groups.addAll(((WisdomLawListThreeVO) response.body()).getBody().getResult());
                                adapter.notifyDataSetChanged();
                            } else if (pageNumber == 1) {
                                hasData = false;
                                recyclerview.setVisibility(View.GONE);
                                llNoneData.setVisibility(View.VISIBLE);
                                // Unless the search used the "semantic" field, the activity is
                                // asked to offer another search type.
                                if (!WisdomSearchResultLawFragment.this.fieldName.equals("semantic")) {
                                    activity.showSearchTypeDialog();
                                }
                            }
                        } else {
                            if (pageNumber == 1) {
                                hasData = false;
                                recyclerview.setVisibility(View.GONE);
                                llNoneData.setVisibility(View.VISIBLE);
                                if (!WisdomSearchResultLawFragment.this.fieldName.equals("semantic")) {
                                    activity.showSearchTypeDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A failed first page gets the same empty-state handling as an empty
                        // result. A failed later page changes nothing on screen and steps
                        // pageNumber back, so the next load-more asks for it again.
                        if (pageNumber == 1) {
                            hasData = false;
                            recyclerview.setVisibility(View.GONE);
                            llNoneData.setVisibility(View.VISIBLE);
                            if (!WisdomSearchResultLawFragment.this.fieldName.equals("semantic")) {
                                activity.showSearchTypeDialog();
                            }
                        } else {
                            pageNumber--;
                        }
                    }
                }, false);
    }

    /**
     * Fetches the law window for a quote and shows it in a dialog. The dialog's action opens the
     * law detail only when the body carries a non-empty law id. Unsuccessful responses and
     * failures show nothing.
     */
    private void openLawByQuote(String quote) {
        request(api.getQuoteLawWindow((quote)),
                new ApiCallback() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            LawWindowShowDialog dialog = new LawWindowShowDialog(getActivity(), () -> {
                                        if (((LawQuoteWindowVO) response.body()).getBody() != null && !TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getBody().getLawId())) {
                                            Intent intent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                                            intent.putExtra("queryText", activity.searchKey);
                                            intent.putExtra("selectKey", libraryType);
                                            intent.putExtra("selectList", selectList);
                                            intent.putExtra("queryId", queryId);
                                            intent.putExtra("searchType", fieldName);
                                            intent.putExtra("lawId", ((LawQuoteWindowVO) response.body()).getBody().getLawId());
                                            intent.putExtra("type", WisdomLawDetailActivity.SEARCH_TYPE);
                                            startActivity(intent);
                                        }
                                    }
                                    , ((LawQuoteWindowVO) response.body()).getBody());
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }
                });
    }

    /**
     * Opens the answer detail sheet from the header; a quote picked in it is resolved through
     * onTabQuoteSelected.
     */
    public final void showDetailFromTab(View view) {
        SearchCommonDetailFragment searchCommonDetailFragment = SearchCommonDetailFragment.newInstance(activity.searchKey, answer, selectList);
        searchCommonDetailFragment.setCallback((position, url) -> {
            onTabQuoteSelected(position, url);
        });
        searchCommonDetailFragment.show(getFragmentManager(), "SearchCommonDetailFragment");
    }

    /**
     * Opens the question screen with the current search key, the answer and selectList.
     */
    public final void openQuestionFromTab(View view) {
        Intent intent = new Intent(getActivity(), QuestionModelActivity.class);
        intent.putExtra("question", activity.searchKey);
        intent.putExtra("anwser", answer);
        intent.putExtra("selectList", selectList);
        startActivity(intent);
    }

    /**
     * Same sheet as showDetailFromTab, opened from the bound layout; picked quotes go through
     * onDetailQuoteSelected.
     */
    private void showDetailFromOpen(View view) {
        SearchCommonDetailFragment searchCommonDetailFragment = SearchCommonDetailFragment.newInstance(activity.searchKey, answer, selectList);
        searchCommonDetailFragment.setCallback((position, url) -> {
            onDetailQuoteSelected(position, url);
        });
        searchCommonDetailFragment.show(getFragmentManager(), "SearchCommonDetailFragment");
    }

    public final void openQuestionFromAsk(View view) {
        Intent intent = new Intent(getActivity(), QuestionModelActivity.class);
        intent.putExtra("question", activity.searchKey);
        intent.putExtra("anwser", answer);
        intent.putExtra("selectList", selectList);
        startActivity(intent);
    }

    /**
     * Empty quotes are ignored. Otherwise the value extracted from the quote is looked up as a
     * law; position is not used.
     */
    public final void onTabQuoteSelected(int position, String quote) {
        if (!TextUtils.isEmpty(quote)) {
            String tile = StringUtils.instance.extractValue(quote);
            openLawByQuote(tile);
        }
    }

    public final void onDetailQuoteSelected(int position, String quote) {
        if (!TextUtils.isEmpty(quote)) {
            String tile = StringUtils.instance.extractValue(quote);
            openLawByQuote(tile);
        }
    }

    /**
     * Reloads at the current pageNumber, so the groups are replaced only when pageNumber is 1.
     * applySort and scrollToTop instead reset to page 1 through refresh.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        loadSearchResults();
    }

    /**
     * The refresh resets pageNumber to 1 through onRefresh, so the list is rebuilt from the first
     * page.
     */
    public void scrollToTop() {
        recyclerview.smoothScrollToPosition(0);
        recyclerview.refresh();
    }

    /**
     * New sort values take effect on the refresh that follows, which reloads from page 1.
     */
    public void applySort(String sortField, String sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        recyclerview.smoothScrollToPosition(0);
        recyclerview.refresh();
    }

    /**
     * The group's page number is raised before the request and restored if the request fails or
     * returns no body, so the next tap asks for the same page. Example: a group at page 1 requests
     * page 2 and returns to 1 on failure. The group's type is sent as levelType.
     */
    public final void loadMoreInGroup(int position) {
        int pageNumberLocal = ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).getPageNumber() + 1;
        ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).setPageNumber(pageNumberLocal);
        Map params = buildBaseParams();
        params.put("pageNo", pageNumberLocal);
        params.put("sortField", sortField);
        params.put("sortOrder", sortOrder);
        params.put("levelType", ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).getType());
        request(api.getMoreLawsByType(DiscussRequests.toJsonBody(params)),
                new ApiCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // New laws are appended to the group's own list, and its has-more flag is
                        // replaced from the response.
                        if (response.isSuccessful() && response.body() != null && ((WisdomLawMoreListVO) response.body()).getBody() != null) {
                            ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).getResultList().addAll(((WisdomLawMoreListVO) response.body()).getBody().getResultList());
                            ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).setIsHaveMore(((WisdomLawMoreListVO) response.body()).getBody().getIsHaveMore());
                            adapter.notifyDataSetChanged();
                        } else {
                            ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).setPageNumber(pageNumberLocal - 1);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        ((WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position)).setPageNumber(pageNumberLocal - 1);
                    }
                });
    }
}
