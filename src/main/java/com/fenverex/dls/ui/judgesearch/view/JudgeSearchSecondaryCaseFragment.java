/*
 * Shows a paged, filterable list of case results inside JudgeSearchSecondaryActivity. It reads the
 * search key, the case filter and the scoping id from that activity. onCreate reads the two
 * arguments and registers on the event bus, and onCreateView inflates the layout once, binds the
 * views and calls initViews, which wires the adapter, the paging listener and the filter controls.
 * loadCaseList builds a JSON body from the activity's state and pageNo, then replaces (page 1) or
 * appends to caseList, the list the adapter shares. Item actions open details, mark a result
 * irrelevant, share, or toggle collection, and a bus event keeps the collect flags in sync.
 */
package com.fenverex.dls.ui.judgesearch.view;

import app.util.PagingParams;
import app.util.HtmlUtil;
import app.util.LoadingFooterHelper;
import app.ui.base.BaseFragment2;
import app.evmenex.dialog.SpaceItemDecoration;
import app.api2.SearchApi;
import app.api2.DiscussRequests;
import app.config2.EventTracker;
import listener.ItemActionListener;
import listener.OnItemActionListener;
import callback.ApiCallback;
import data.history.ReadHasRepository;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.WisdomCaseListVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditCaseEvent;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultCaseAdapter;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Must be attached to a JudgeSearchSecondaryActivity: onAttach casts the context to it, and every
 * request reads its fields.
 */
public class JudgeSearchSecondaryCaseFragment extends BaseFragment2 {
    /**
     * Bundle keys written by newInstance and read back in onCreate; param1 becomes sourceType and
     * param2 becomes targetType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Compared with "1" to decide whether a tap opens case details and with "3" to hide both
     * filter bars; it is also passed in the FilterOnclickEvent.
     */
    public String sourceType;
    /**
     * Chooses which id key loadCaseList adds for parentActivity.caseId (20, 21 or 22; any other
     * value adds none), and is sent to the detail screen as selectKey.
     */
    public int targetType;

    /**
     * XRecyclerView supplies pull-to-refresh, load-more and the header view added in initViews.
     */
    @BindView(R.id.rv_wisdom_result)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;
    @BindView(R.id.tv_top_filter)
    TextView tvTopFilter;
    @BindView(R.id.ll_top_filter)
    LinearLayout llTopFilter;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    /**
     * Empty-state panel shown in place of the list when the first page yields nothing or fails;
     * tapping it hides the panel and refreshes the list.
     */
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;

    public JudgeSearchSecondaryActivity parentActivity;
    /**
     * Retrofit service created in initViews, so it stays null until onCreateView has run;
     * loadCaseList and doMarkIrrelevant both need it.
     */
    public SearchApi viewModel;
    public View rootView;
    /**
     * The adapter is built directly over caseList, so every change to the list has to be followed
     * by notifyDataSetChanged to show up.
     */
    public WisdomSearchResultCaseAdapter caseAdapter;
    /**
     * Count text inside the inflated header; it is rewritten only when page 1 arrives.
     */
    public TextView tvTotalCount;
    public RelativeLayout rlHeaderContainer;

    /**
     * Shared mutable backing list. Page 1 clears it, later pages append to it, and item actions
     * index into it by adapter position.
     */
    public List<WisdomCaseListVO.BodyBean.ResultListBean> caseList = new ArrayList<>();
    /**
     * 1-based page index; onRefresh resets it to 1 and onLoadMore increments it before each load.
     */
    public int pageNo = 1;
    /**
     * Running sum of vertical scroll deltas that decides which filter control shows; it is reset
     * to 0 at the top of the list or by the go-to-top button.
     */
    public int scrollOffset = 0;
    /**
     * Server total captured from page 1; load-more is switched off once caseList holds at least
     * this many rows.
     */
    public int totalCount = 0;

    /**
     * Builds the request map from pageNo and the parent activity's search state, posts it as JSON,
     * and in the callback updates caseList, the header count and the empty state. pageNo must
     * already be set by onRefresh or onLoadMore before this call.
     */
    private void loadCaseList() {
        // Starts from the shared default paging map; the page number and query text are added on
        // top of it.
        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        params.put("queryText", parentActivity.searchKey);
        // The activity holds a single law-article string, and it is wrapped in a one-element list
        // because the body sends it as an array.
        if (parentActivity.relatedLawsArticles != null) {
            List<String> relatedLawsArticles = new ArrayList<>();
            relatedLawsArticles.add(parentActivity.relatedLawsArticles);
            params.put("relatedLawsArticles", relatedLawsArticles);
        }
        // Same one-element wrapping. If a case filter exists and has any referLevels, the
        // referLevelTypes put further down replaces this value.
        if (parentActivity.referLevelTypes != null) {
            List<String> referLevelTypes = new ArrayList<>();
            referLevelTypes.add(parentActivity.referLevelTypes);
            params.put("referLevelTypes", referLevelTypes);
        }

        // Without a case filter only the page, the query and the scope id are sent. Date bounds
        // are added only when non-empty.
        if (parentActivity.caseFilter != null) {
            if (!TextUtils.isEmpty(parentActivity.caseFilter.getStartDate())) {
                params.put("startTime", parentActivity.caseFilter.getStartDate());
            }
            if (!TextUtils.isEmpty(parentActivity.caseFilter.getEndDate())) {
                params.put("endTime", parentActivity.caseFilter.getEndDate());
            }
            // For the reason and area lists the loop stops one short of the end. Ids of every
            // entry except the last are sent, and a list of size 1 sends nothing. For example,
            // entries [a, b, c] send [a, b].
            if (parentActivity.caseFilter.getReasonList().size() > 1) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getReasonList().size() - 1; i++) {
                    ids.add(parentActivity.caseFilter.getReasonList().get(i).getId());
                }
                params.put("causeTypeArr", ids);
            }
            if (parentActivity.caseFilter.getAreaList().size() > 1) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getAreaList().size() - 1; i++) {
                    ids.add(parentActivity.caseFilter.getAreaList().get(i).getId());
                }
                params.put("regionArr", ids);
            }
            // The remaining lists send only entries whose isSelect is true. A non-empty list with
            // nothing selected still sends an empty array.
            if (parentActivity.caseFilter.getTrialLevelList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getTrialLevelList().size(); i++) {
                    if (parentActivity.caseFilter.getTrialLevelList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getTrialLevelList().get(i).getId());
                    }
                }
                params.put("trialTypeArr", ids);
            }
            if (parentActivity.caseFilter.getCaseTypeList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getCaseTypeList().size(); i++) {
                    if (parentActivity.caseFilter.getCaseTypeList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getCaseTypeList().get(i).getId());
                    }
                }
                params.put("caseTypeArr", ids);
            }
            if (parentActivity.caseFilter.getCourtLevelList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getCourtLevelList().size(); i++) {
                    if (parentActivity.caseFilter.getCourtLevelList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getCourtLevelList().get(i).getId());
                    }
                }
                params.put("courtLevelArr", ids);
            }
            if (parentActivity.caseFilter.getDocumentTypeList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getDocumentTypeList().size(); i++) {
                    if (parentActivity.caseFilter.getDocumentTypeList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getDocumentTypeList().get(i).getId());
                    }
                }
                params.put("documentTypeArr", ids);
            }
            // Replaces any referLevelTypes value set from parentActivity.referLevelTypes above.
            if (parentActivity.caseFilter.getReferLevels().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getReferLevels().size(); i++) {
                    if (parentActivity.caseFilter.getReferLevels().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getReferLevels().get(i).getId());
                    }
                }
                params.put("referLevelTypes", ids);
            }
            // The lawyer type list may be null and is skipped in that case.
            if (parentActivity.caseFilter.getLawyerType() != null && parentActivity.caseFilter.getLawyerType().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getLawyerType().size(); i++) {
                    if (parentActivity.caseFilter.getLawyerType().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getLawyerType().get(i).getId());
                    }
                }
                params.put("lawyerTypeArr", ids);
            }
        }

        // Adds the scope id under a key chosen by targetType; with any other targetType no scope
        // id is sent.
        if (targetType == 20) {
            //如果是法官
            params.put("judgeId", parentActivity.caseId);
        } else if (targetType == 21) {
            //如果是律师
            params.put("lawyerId", parentActivity.caseId);
        } else if (targetType == 22) {
            //如果是律所
            params.put("lawFirmId", parentActivity.caseId);
        }

        // The callback casts response.body() to WisdomCaseListVO every time it reads it, and reads
        // pageNo as it stands when the response arrives.
        enqueueWithFlag(viewModel.getCaseListV1(DiscussRequests.toJsonBody(params)), new ApiCallback() {

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((WisdomCaseListVO) response.body()).isSuccess() && ((WisdomCaseListVO) response.body()).getBody() != null) {
                        // On the first page it records the total, drops the old rows and rewrites
                        // the header count; later pages only append.
                        if (pageNo == 1) {
                            totalCount = ((WisdomCaseListVO) response.body()).getBody().getTotal();
                            caseList.clear();
                            tvTotalCount.setText("共有" + ((WisdomCaseListVO) response.body()).getBody().getTotal() + "条相关信息");
                        }

                        // Before appending, each result with a non-empty id gets its read flag
                        // from the local read history: any stored record for that id marks it
                        // read. Results with an empty id keep the flag they arrived with.
                        if (((WisdomCaseListVO) response.body()).getBody() != null && ((WisdomCaseListVO) response.body()).getBody().getResultList() != null) {
                            for (int i = 0; i < ((WisdomCaseListVO) response.body()).getBody().getResultList().size(); i++) {
                                if (!TextUtils.isEmpty(((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).getId())) {
                                    if (ReadHasRepository.getReadHasList(((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).getId()).size() != 0) {
                                        ((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).setRead(true);
                                    } else {
                                        ((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).setRead(false);
                                    }
                                }
                            }
                            caseList.addAll(((WisdomCaseListVO) response.body()).getBody().getResultList());
                        }


                        // Once the list holds at least totalCount rows, load-more stops. For
                        // example, with totalCount 25 and pages of 10, the third page brings the
                        // list to 25 and load-more is turned off. onRefresh turns it back on.
                        caseAdapter.notifyDataSetChanged();
                        if (caseList.size() >= totalCount) {
                            recyclerview.setLoadingMoreEnabled(false);
                        }
                        // The empty panel and the list swap visibility based on the row count
                        // after this page was merged in.
                        if (caseList.size() == 0) {
                            llNoneData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            llNoneData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                    } else if (pageNo == 1) {
                        llNoneData.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                } else if (pageNo == 1) {
                    llNoneData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a network failure the same rule applies: the empty panel replaces the list
                // only for page 1.
                if (pageNo == 1) {
                    llNoneData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure. The view may already be gone, hence the
                // null check. Both spinners are ended, whichever one started the request.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Called once from onCreateView after ButterKnife binding. It creates the service, the list
     * header, the adapter and all listeners, and picks the scroll behaviour from sourceType.
     */
    private void initViews() {
        viewModel = createService(SearchApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);

        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        // The header is inflated without a parent and added to the XRecyclerView; its count text
        // and container are kept for later updates.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wisdom_result_header, null);
        tvTotalCount = headView.findViewById(R.id.tv_wisdom_result_count);
        rlHeaderContainer = headView.findViewById(R.id.rl_header_container);
        recyclerview.addHeaderView(headView);

        // Item actions arrive with a type code. In the branches below, 0 opens details, 1 asks to
        // mark the result irrelevant, 2 opens the share sheet, and 3 toggles collection.
        caseAdapter = new WisdomSearchResultCaseAdapter(getActivity(), caseList, new ItemActionListener() {

            @Override
            public void onItemAction(int position, int type, String content) {
                if (type == 0) {
                    // Details open only when sourceType is "1"; for other sources a tap does
                    // nothing. After launching, the case is recorded as read locally, its flag is
                    // set and the list is redrawn, and then a tracking event is sent.
                    if (TextUtils.equals("1", sourceType)) {
                        Intent intent = new Intent(getActivity(), WisdomCaseDetailActivity.class);
                        intent.putExtra("caseId", caseList.get(position).getId());
                        intent.putExtra("queryText", parentActivity.searchKey);
                        intent.putExtra("selectKey", targetType);
                        intent.putExtra("queryId", "");
                        intent.putStringArrayListExtra("relatedCaseIdList", caseList.get(position).getCaseIdList());
                        startActivity(intent);
                        ReadHasRepository.recordReadHas(caseList.get(position).getId(), "case");
                        caseList.get(position).setRead(true);
                        caseAdapter.notifyDataSetChanged();
                        EventTracker.trackCaseDetailFromResult(caseList.get(position).getId(), "case");
                    }
                } else if (type == 1) {
                    // Marking a result irrelevant goes through a confirmation dialog, and
                    // doMarkIrrelevant runs only when the user confirms.
                    new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            doMarkIrrelevant(position);
                        }
                    }, "确实要标记为无关吗？").show();
                } else if (type == 2) {
                    //分享
                    ShareCommonFragment.newInstance(!TextUtils.isEmpty(caseList.get(position).getTitle()) ? caseList.get(position).getTitle().replaceAll("<font>", "").replaceAll("</font>", "") : "",
                            !TextUtils.isEmpty(caseList.get(position).getSummary()) ? caseList.get(position).getSummary().replaceAll("<font>", "").replaceAll("</font>", "") : "", "", caseList.get(position).getForwardUrl(), caseList.get(position).getId(), "case")
                            .show(getChildFragmentManager(), "fragment");
                } else if (type == 3) {
                    //收藏 or 取消收藏
                    if (TextUtils.equals(caseList.get(position).getIsCollect(), "0")) {
                        //未收藏
                        MyCollectAddFragment fragment = MyCollectAddFragment.newInstance("search", caseList.get(position).getId(),
                                "case", position, HtmlUtil.stripFontTags(caseList.get(position).getTitle()));
                        // The add-to-collection sheet reports back through this callback. Its
                        // position parameter shadows the outer one and indexes caseList. On
                        // completion the item is flagged "1", the list is redrawn and a notice is
                        // shown.
                        fragment.setCallback(new OnItemActionListener() {

                            @Override
                            public void onItemAction(int position, int type) {
                                caseList.get(position).setIsCollect("1");
                                caseAdapter.notifyDataSetChanged();
                                NormalTextShowDialog dialog1 = new NormalTextShowDialog(getActivity(), "已收藏");
                                dialog1.show();
                                // A timer with a single 1000 ms tick dismisses the notice after
                                // about a second; the isShowing check covers a dialog the user
                                // already closed.
                                new CountDownTimer(1000, 1000) {

                                    public void onTick(long millisUntilFinished) {

                                    }

                                    public void onFinish() {
                                        if (dialog1 != null && dialog1.isShowing()) {
                                            dialog1.dismiss();
                                        }
                                    }
                                }.start();
                            }
                        });
                        // Shown with getFragmentManager, whereas the share sheet uses the child
                        // fragment manager.
                        fragment.show(getFragmentManager(), "fragment");
                    } else {
                        //已经收藏，则取消收藏
                        DiscussRequests.submitDiscuss(caseList.get(position).getId(), "case", null, JudgeSearchSecondaryCaseFragment.this, new ApiCallback() {

                            // Items whose isCollect is anything other than "0" are un-collected
                            // through submitDiscuss with a null third argument. Only a successful
                            // body resets the flag to "0" and shows a one-second notice. Failures
                            // do nothing, so the flag stays as it was.
                            @Override
                            public void onResponse(Call call, Response response) {
                                if (response.isSuccessful()) {
                                    if (((BaseVO) response.body()).isSuccess()) {
                                        caseList.get(position).setIsCollect("0");
                                        caseAdapter.notifyDataSetChanged();
                                        NormalTextShowDialog dialog1 = new NormalTextShowDialog(getActivity(), "已取消收藏");
                                        dialog1.show();
                                        new CountDownTimer(1000, 1000) {

                                            public void onTick(long millisUntilFinished) {

                                            }

                                            public void onFinish() {
                                                if (dialog1 != null && dialog1.isShowing()) {
                                                    dialog1.dismiss();
                                                }
                                            }
                                        }.start();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                }
            }
        });
        // Rows are spaced using the line2 dimension.
        recyclerview.setAdapter(caseAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.line2);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // Load-more advances pageNo and appends the next page. Refresh resets to page 1 and turns
        // load-more back on, and loadCaseList may switch it off again once the total is reached.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
                pageNo++;
                loadCaseList();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                loadCaseList();
            }
        });
        // Go-to-top jumps to position 0 without animation. It resets scrollOffset so the scroll
        // listener counts from the top again, and shows the top filter bar.
        ivGotoTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPosition(0);
                scrollOffset = 0;
                llTopFilter.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
            }
        });

        // For sourceType "3" both filter controls are hidden and no scroll listener is added, so
        // scrolling never brings them back.
        if (TextUtils.equals("3", sourceType)) {
            llTopFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // scrollOffset accumulates dy. If it is below 100 but not zero while the list
                    // cannot scroll any further up, it is cleared, so leftover drift at the top
                    // does not count.
                    scrollOffset += dy;
                    if (scrollOffset < 100) {
                        if (scrollOffset != 0) {
                            if (!recyclerview.canScrollVertically(-1)) {  // -1表示向上
                                scrollOffset = 0;
                            }
                        }
                    }
                    // At 30 or more the bottom filter button replaces the top bar. Below 30 the
                    // top bar returns only while scrolling up (dy < 0). For example, an offset of
                    // 45 followed by a scroll of -20 gives 25 and the top bar shows; a +10 scroll
                    // from 0 gives 10 and changes nothing.
                    if (scrollOffset < 30 && dy < 0) {
                        llTopFilter.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);
                    } else if (scrollOffset >= 30) {
                        llTopFilter.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The top bar and the bottom button both send the same filter event to the activity.
        llTopFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postFilterEvent();
            }
        });
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postFilterEvent();
            }
        });
        // Tapping the empty panel hides it and asks the list to refresh.
        llNoneData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                llNoneData.setVisibility(View.GONE);
                recyclerview.refresh();
            }
        });
    }

    /**
     * Factory that stores sourceType and targetType in the fragment arguments so they survive
     * recreation; onCreate reads them back.
     */
    public static JudgeSearchSecondaryCaseFragment newInstance(String param1, int param2) {
        JudgeSearchSecondaryCaseFragment fragment = new JudgeSearchSecondaryCaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public hook for the activity. It needs the view to exist, because recyclerview is bound in
     * onCreateView.
     */
    public void refresh() {
        recyclerview.refresh();
    }

    /**
     * Calls the activity directly rather than posting on the bus, tagging the event with
     * sourceType.
     */
    public final void postFilterEvent() {
        parentActivity.onFilterOnclick(new FilterOnclickEvent(sourceType));
    }

    /**
     * Sends a mark-irrelevant request for the item at position, with the current filter serialised
     * into condition. It builds the same filter keys as loadCaseList except referLevelTypes and
     * lawyerTypeArr, and it carries no query text or scope id.
     */
    public final void doMarkIrrelevant(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        Map<String, Object> condition = new HashMap<>();
        if (parentActivity.caseFilter != null) {
            if (!TextUtils.isEmpty(parentActivity.caseFilter.getStartDate())) {
                condition.put("startTime", parentActivity.caseFilter.getStartDate());
            }
            if (!TextUtils.isEmpty(parentActivity.caseFilter.getEndDate())) {
                condition.put("endTime", parentActivity.caseFilter.getEndDate());
            }
            // Same exclusion of the trailing entry as in loadCaseList: every reason and area id
            // except the last is sent.
            if (parentActivity.caseFilter.getReasonList().size() > 1) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getReasonList().size() - 1; i++) {
                    ids.add(parentActivity.caseFilter.getReasonList().get(i).getId());
                }
                condition.put("causeTypeArr", ids);
            }
            if (parentActivity.caseFilter.getAreaList().size() > 1) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getAreaList().size() - 1; i++) {
                    ids.add(parentActivity.caseFilter.getAreaList().get(i).getId());
                }
                condition.put("regionArr", ids);
            }
            if (parentActivity.caseFilter.getTrialLevelList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getTrialLevelList().size(); i++) {
                    if (parentActivity.caseFilter.getTrialLevelList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getTrialLevelList().get(i).getId());
                    }
                }
                condition.put("trialTypeArr", ids);
            }
            if (parentActivity.caseFilter.getCaseTypeList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getCaseTypeList().size(); i++) {
                    if (parentActivity.caseFilter.getCaseTypeList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getCaseTypeList().get(i).getId());
                    }
                }
                condition.put("caseTypeArr", ids);
            }
            if (parentActivity.caseFilter.getCourtLevelList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getCourtLevelList().size(); i++) {
                    if (parentActivity.caseFilter.getCourtLevelList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getCourtLevelList().get(i).getId());
                    }
                }
                condition.put("courtLevelArr", ids);
            }
            if (parentActivity.caseFilter.getDocumentTypeList().size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < parentActivity.caseFilter.getDocumentTypeList().size(); i++) {
                    if (parentActivity.caseFilter.getDocumentTypeList().get(i).isSelect()) {
                        ids.add(parentActivity.caseFilter.getDocumentTypeList().get(i).getId());
                    }
                }
                condition.put("documentTypeArr", ids);
            }
        }
        // Gson turns the condition map into a JSON string, so the outer body carries it as text
        // rather than as a nested object.
        Gson gson = new Gson();
        String conditionStr = gson.toJson(condition);
        params.put("condition", conditionStr);
        // The id is read from caseList when the request is sent; the callback reads
        // caseList.get(position) again for tracking when the response arrives.
        params.put("dataId", caseList.get(position).getId());

        // On success a tracking event is sent and a notice is shown for about a second. The row
        // stays in caseList, and failures do nothing.
        enqueue(viewModel.markUnuseful(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((BaseVO) response.body()).isSuccess()) {
                        EventTracker.trackLegalSearchFeedback(caseList.get(position).getId(), "case");
                        NormalTextShowDialog dialog1 = new NormalTextShowDialog(getActivity());
                        dialog1.show();
                        new CountDownTimer(1000, 1000) {

                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                if (dialog1 != null && dialog1.isShowing()) {
                                    dialog1.dismiss();
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host context; attaching to any other activity throws ClassCastException.
        parentActivity = (JudgeSearchSecondaryActivity) context;
    }

    /**
     * Bus handler for collection changes made on other screens. It updates the first row whose id
     * matches and stops there, and it redraws the list even when nothing matched.
     */
    @Subscribe
    public void onCollectEdit(CollectEditCaseEvent event) {
        for (int i = 0; i < caseList.size(); i++) {
            if (TextUtils.equals(event.id, caseList.get(i).getId())) {
                caseList.get(i).setIsCollect(event.isCollect);
                break;
            }
        }
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * Empty public constructor needed by the framework to recreate the fragment; arguments go
     * through newInstance.
     */
    public JudgeSearchSecondaryCaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus registration lasts from onCreate to onDestroy, so events can arrive while the view
        // is not shown.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            // Without arguments, sourceType stays null and targetType stays 0. Details then never
            // open, the "3" hiding rule does not apply, and no scope id is sent.
            sourceType = getArguments().getString(ARG_PARAM1);
            targetType = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is cached on the instance. Inflation, binding and initViews run once per
        // fragment instance, and later calls return the same view with its list state.
        if (rootView == null) {
            View v = inflater.inflate(R.layout.fragment_search_list, container, false);
            rootView = v;
            ButterKnife.bind(this, v);

            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        BusProvider.getInstance().unregister(this);
    }
}
