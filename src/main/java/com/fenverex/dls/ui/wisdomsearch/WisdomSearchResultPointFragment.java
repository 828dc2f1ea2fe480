/*
 * Shows a paged list of viewpoint search results for the keyword held by the host activity,
 * loading them from one of two search endpoints chosen by queryType. onCreate reads the arguments
 * and registers on the event bus. onCreateView inflates the layout once, and initViews wires the
 * header, adapter, refresh and load-more, and scroll handlers, then starts the first refresh.
 * loadPointList is driven by the shared pageNo field: a refresh resets it to 1 and replaces
 * resultList, while load-more appends to it. Adapter item actions open detail, mark an item
 * irrelevant, share, or toggle collection, and collection changes made elsewhere arrive as
 * CollectEditPointEvent.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util.PagingParams;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import app.util.HtmlUtil;

import app.util.LoadingFooterHelper;

import app.api2.DiscussRequests;

import app.api2.SearchApi;

import app.config2.EventTracker;

import listener.ItemActionListener;
import listener.OnItemActionListener;

import callback.ApiCallback;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.WisdomPointListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditPointEvent;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.event.WisdomResultQuestionEvent;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 智能搜索观点结果列表片段。
 * 展示观点类搜索结果列表，支持收藏、标记无关、刷新加载等操作。
 */
public class WisdomSearchResultPointFragment extends BaseFragment2 {

    /** 当前搜索查询类型，决定使用哪个API接口 */
    public String queryType;
    /** 列表头部区域布局，有结果时显示 */
    public RelativeLayout detailLayout;
    /** 结果总数文本（如"共有X条相关信息"） */
    public TextView countText;
    /** 观点列表 */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /** 列表头部的筛选入口区域 */
    public LinearLayout bottomFilterLayout;
    /** 底部筛选图标按钮 */
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    /** 查看回答详情按钮 */
    @BindView(R.id.ll_open)
    TextView llOpen;
    /** 列表头部布局 */
    public LinearLayout headerLayout;
    /** 列表头部标题文字 */
    public TextView headerTitle;
    /** 列表头部按钮（点击查看回答详情） */
    public TextView filterButton;
    /** 提问按钮（点击跳转QuestionModelActivity） */
    public TextView askButton;
    /** 无数据提示布局 */
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    /** 根视图 */
    public View rootView;
    /** 当前是否有搜索结果 */
    public boolean hasData = true;
    /** 列表适配器 */
    public WisdomSearchResultPointAdapter adapter;
    public boolean isFirstLoad = true;
    /** 观点结果列表 */
    public final List<WisdomPointListVO.BodyBean.ResultListBean> resultList = new ArrayList<>();
    /** 问答接口服务 */
    public GptApi wisdomViewModel;
    /** 搜索接口服务 */
    public SearchApi apiService;
    /** 当前页码 */
    public int pageNo = 1;
    /** 主搜索结果页Activity */
    public MainWisdomSearchResultActivity mainActivity;
    /** 滚动偏移量，用于控制底部筛选按钮的显隐 */
    public int downY = 0;
    /** 底部悬浮操作按钮区域 */
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    /** 选中的搜索类型 */
    public int selectKey;
    /** 详情区域布局 */
    @BindView(R.id.rl_show_detail)
    RelativeLayout rlShowDetail;
    /** 提问按钮（点击跳转QuestionModelActivity） */
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    /** 传入的第三个参数 */
    public String extraParam;
    /** 回答文本内容 */
    public String answerText;
    /** 回答内容文本 */
    @BindView(R.id.tv_content)
    TextView tvContent;
    /** 观点数据类型标识（普通观点 vs 简微观点） */
    public String viewpointType;

    /** 回到顶部按钮 */
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;

    /**
     * Stores the three values under keys "param1" to "param3", which onCreate reads back. The key
     * strings in both places must stay identical, or the fields silently keep their defaults.
     */
    public static WisdomSearchResultPointFragment newInstance(String queryType, int selectKey, String extraParam) {
        WisdomSearchResultPointFragment fragment = new WisdomSearchResultPointFragment();
        Bundle args = new Bundle();
        args.putString("param1", queryType);
        args.putInt("param2", selectKey);
        args.putString("param3", extraParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragment创建时，从arguments中读取queryType、selectKey、extraParam。
     * 并根据查询类型决定使用普通观点还是简微观点的viewpointType标识。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy, so the bus subscription spans
        // the whole fragment lifetime rather than each view lifetime.
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        // Without arguments, queryType stays null, selectKey stays 0 and extraParam stays null,
        // and viewpointType is never assigned, so it remains null wherever it is later passed.
        if (getArguments() != null) {
            queryType = getArguments().getString("param1");
            selectKey = getArguments().getInt("param2");
            extraParam = getArguments().getString("param3");
            // TextUtils.equals is null-safe, so a missing queryType falls into the else branch.
            // For example, "4" gives "jianweiViewpoint", while "1" or null gives "viewpoint".
            if (TextUtils.equals("4", queryType)) {
                viewpointType = "jianweiViewpoint";
            } else {
                viewpointType = "viewpoint";
            }
        }
    }

    /**
     * 首次创建时加载根视图并初始化列表，之后复用已有根视图。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view tree is kept in rootView across view recreation. When the fragment returns from
        // the back stack, the same views, adapter, list and listeners are reused, and initViews
        // does not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wisdom_search_result_point, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fragment附加到Activity时获取MainWisdomSearchResultActivity引用。
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // Every request and launched screen reads mainActivity.searchKey, so this host type is
        // required.
        mainActivity = (MainWisdomSearchResultActivity) context;
    }

    /**
     * 问答数据加载完成后的Otto事件回调（空实现）。
     */
    @Subscribe
    public void onQuestionLoaded(WisdomResultQuestionEvent event) {
    }

    /**
     * 收藏编辑完成后的Otto事件回调，更新列表中对应item的收藏状态。
     */
    @Subscribe
    public void onCollectEdit(CollectEditPointEvent event) {
        // Linear search by id that updates only the first matching item. The full redraw after the
        // loop runs even when no item matches.
        for (int index = 0; index < this.resultList.size(); index++) {
            if (TextUtils.equals(event.id, this.resultList.get(index).getViewpintId())) {
                this.resultList.get(index).setIsCollect(event.isCollect);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Both services must exist before recyclerview.refresh() below triggers the first
        // loadPointList. apiService is also used by markIrrelevant and openLawDetail.
        wisdomViewModel = createService(GptApi.class);
        apiService = createService(SearchApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        // The header is inflated with no parent and searched by id on its own, so headerLayout is
        // a different view instance from the bound rlShowDetail, even though both use
        // R.id.rl_show_detail.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_result_fragment_list, null);
        headerLayout = headerView.findViewById(R.id.rl_show_detail);
        headerTitle = headerView.findViewById(R.id.tv_title);
        filterButton = headerView.findViewById(R.id.tv_goto_wisdom);
        askButton = headerView.findViewById(R.id.tv_goto_wisdom2);
        detailLayout = headerView.findViewById(R.id.detail_layout);
        countText = headerView.findViewById(R.id.count_text);
        bottomFilterLayout = headerView.findViewById(R.id.ll_bottom_filter);
        // In the header, the detail button opens the answer sheet whose links go through
        // onLawLinkClicked, and the ask button launches the question screen.
        filterButton.setOnClickListener(v -> onOpenDetailClick(v));
        askButton.setOnClickListener(v -> openQuestionFromTitle(v));
        // The header is added before setAdapter, so the XRecyclerView wraps the adapter with this
        // header already in place.
        recyclerview.addHeaderView(headerView);
        // The adapter receives the same resultList instance, so every change to that list followed
        // by notifyDataSetChanged is what updates the screen.
        adapter = new WisdomSearchResultPointAdapter(getActivity(), resultList, new ItemActionListener() {
            /**
             * 列表item操作回调：查看详情 / 标记无关 / 分享 / 收藏。
             *
             * @param position 操作项位置
             * @param action 操作类型（0=查看详情，1=标记无关，2=分享，3=收藏）
             * @param extra 附加信息（暂未使用）
             */
            @Override
            public void onItemAction(int position, int action, String extra) {
                // Action codes: 0 opens detail, 1 asks to mark irrelevant, 2 shares, 3 toggles
                // collection. Any other value does nothing.
                if (action == 0) {
                    // Both branches launch the same detail screen and differ only in the final
                    // boolean flag, which is true for queryType "4".
                    if (TextUtils.equals("4", queryType)) {
                        // 简微观点详情
                        MajorcasePointDetailActivity.launchWithQuery(getActivity(), resultList.get(position).getViewpintId(), mainActivity.searchKey, selectKey, true);
                    } else {
                        MajorcasePointDetailActivity.launchWithQuery(getActivity(), resultList.get(position).getViewpintId(), mainActivity.searchKey, selectKey, false);
                    }
                    // Recording the read locally lets the next loadPointList mark this item as
                    // read again through ReadHasRepository.getReadHasList. The setRead call
                    // updates the current list without waiting for a reload.
                    ReadHasRepository.recordReadHas(resultList.get(position).getViewpintId(), viewpointType);
                    resultList.get(position).setRead(true);
                    adapter.notifyDataSetChanged();
                    EventTracker.trackViewpointFromLegalSearch(resultList.get(position).getViewpintId(), viewpointType);
                } else if (action == 1) {
                    // markIrrelevant runs only when the user confirms in this dialog. Cancelling
                    // sends no request.
                    NormalTipsShowDialog dialog = new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            markIrrelevant(position);
                        }
                    }, "确实要标记为无关吗？");
                    dialog.show();
                } else if (action == 2) {
                    // Title and summary lose literal "<font>" and "</font>" tags before sharing,
                    // while null or empty text becomes "". For example, "<font>合同</font>纠纷"
                    // becomes "合同纠纷".
                    ShareCommonFragment.newInstance(
                            !TextUtils.isEmpty(resultList.get(position).getTitle()) ?
                                    resultList.get(position).getTitle().replaceAll("<font>", "").replaceAll("</font>", "") : "",
                            !TextUtils.isEmpty(resultList.get(position).getSummary()) ?
                                    resultList.get(position).getSummary().replaceAll("<font>", "").replaceAll("</font>", "") : "",
                            resultList.get(position).getForwardPictureUrl(),
                            resultList.get(position).getForwardUrl(),
                            resultList.get(position).getViewpintId(),
                            viewpointType).show(WisdomSearchResultPointFragment.this.getChildFragmentManager(), "fragment");
                } else if (action == 3) {
                    // Only the exact value "0" opens the add-to-collection sheet. Any other value,
                    // including null, takes the else branch, which sets the item to "0" once the
                    // request succeeds.
                    if (TextUtils.equals(resultList.get(position).getIsCollect(), "0")) {
                        // The item position is passed in so the sheet can hand it back through its
                        // callback.
                        MyCollectAddFragment fragmentCollect = MyCollectAddFragment.newInstance(
                                "subscribe",
                                resultList.get(position).getViewpintId(),
                                viewpointType,
                                position,
                                HtmlUtil.stripFontTags(resultList.get(position).getTitle()));
                        fragmentCollect.setCallback(new OnItemActionListener() {
                            /**
                             * 收藏回调：更新收藏状态并弹窗提示"已收藏"。
                             */
                            @Override
                            public void onItemAction(int position, int groupIndex) {
                                // This position is the callback parameter returned by
                                // MyCollectAddFragment, which shadows the outer adapter position.
                                resultList.get(position).setIsCollect("1");
                                adapter.notifyDataSetChanged();
                                NormalTextShowDialog dialog = new NormalTextShowDialog(getActivity(), "已收藏");
                                dialog.show();
                                // Closes the toast-like dialog after about one second. The single
                                // tick does nothing, and the isShowing check skips a dialog the
                                // user already closed.
                                new CountDownTimer(1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }.start();
                            }
                        });
                        // The collect sheet uses getFragmentManager(), while the share sheet above
                        // uses the child fragment manager.
                        fragmentCollect.show(getFragmentManager(), "fragment");
                    } else {
                        DiscussRequests.submitDiscuss(resultList.get(position).getViewpintId(), viewpointType, null, WisdomSearchResultPointFragment.this, new ApiCallback<BaseVO>() {
                            /**
                             * 取消收藏成功后更新item状态并弹窗提示"已取消收藏"。
                             */
                            @Override
                            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                                // Success requires both the HTTP status and the body's own success
                                // flag. The body is read without a null check once the status is
                                // successful.
                                if (response.isSuccessful() && response.body().isSuccess()) {
                                    resultList.get(position).setIsCollect("0");
                                    adapter.notifyDataSetChanged();
                                    NormalTextShowDialog dialog = new NormalTextShowDialog(getActivity(), "已取消收藏");
                                    dialog.show();
                                    new CountDownTimer(1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }.start();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseVO> call, Throwable t) {
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                    }
                }
            }
        });
        recyclerview.setAdapter(adapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            /**
             * 上拉加载更多：页码加一并加载观点列表。
             */
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request is sent. onFailure lowers it again for pages
                // above 1, so the next load-more asks for the same page.
                pageNo++;
                loadPointList();
            }

            /**
             * 下拉刷新：重置页码为1、重新启用加载更多并重新加载。
             */
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Loading more is turned back on at every refresh, so a new first page can be
                // followed by further pages.
                recyclerview.setLoadingMoreEnabled(true);
                loadPointList();
            }
        });
        // The loading listener must be set before this call, because the refresh is what runs
        // onRefresh and therefore the first page load with pageNo 1.
        recyclerview.refresh();
        llOpen.setOnClickListener(v -> onOpenAnswerClick(v));
        tvAsk.setOnClickListener(v -> openQuestionFromAsk(v));
        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            /**
             * 滚动到顶部并重置滚动偏移，显示筛选区隐藏底部按钮区。
             */
            @Override
            public void onClick(View v) {
                ((LinearLayoutManager)recyclerview.getLayoutManager()).scrollToPosition(0);
                // Resetting downY keeps the scroll arithmetic below consistent with the list being
                // back at the top.
                downY = 0;
                bottomFilterLayout.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
            }
        });
        // For queryType "3" or "4" no scroll listener is attached, and both the header filter and
        // the bottom buttons stay hidden permanently.
        if (!TextUtils.equals("3", queryType) && !TextUtils.equals("4", queryType)) {
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                /**
                 * 滚动时根据滚动距离控制显隐：
                 * 接近顶部且上滚时显示头部筛选区域，滚动超过阈值时显示底部按钮区域。
                 */
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // downY accumulates vertical scroll, and dy is positive when scrolling down.
                    // For example, dy 20 then 15 gives 35, which is at least 30, so the header
                    // filter hides and the bottom buttons appear.
                    downY += dy;
                    // Corrects drift from accumulated deltas. If the list cannot scroll further up
                    // but downY is nonzero and below 100 (negative included), the list is at the
                    // top, so downY is reset to 0. For example, 40 followed by dy -45 gives -5,
                    // which is reset to 0.
                    if (downY < 100 && downY != 0 && !recyclerview.canScrollVertically(-1)) {
                        downY = 0;
                    }
                    // Between 0 and 29 while scrolling down, nothing changes, so the current
                    // visibility holds until downY reaches 30.
                    if (downY < 30 && dy < 0) {
                        bottomFilterLayout.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);
                    } else if (downY >= 30) {
                        bottomFilterLayout.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            bottomFilterLayout.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        }
        // The header filter area and the bottom filter icon share postFilterEvent, so both send
        // the same event.
        bottomFilterLayout.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击筛选区域，发送筛选事件。
             */
            @Override
            public void onClick(View v) {
                postFilterEvent();
            }
        });
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击筛选按钮，发送筛选事件。
             */
            @Override
            public void onClick(View v) {
                postFilterEvent();
            }
        });
    }

    private void postFilterEvent() {
        // Carries queryType so subscribers can tell which result tab asked for filtering.
        BusProvider.getInstance().post(new FilterOnclickEvent(queryType));
    }

    /**
     * 加载观点搜索结果列表。
     * 根据queryType动态选择普通观点接口或简微观点接口，
     * 处理分页、阅读状态更新等逻辑。
     */
    private void loadPointList() {
        // Starts from the shared default paging parameters, then overwrites the page number and
        // keyword for this request.
        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        params.put("keyword", mainActivity.searchKey);
        // Only selectKey 14 and 15 add a libraryType. Every other key sends no library
        // restriction.
        if (selectKey == 14) {
            params.put("libraryType", "estate");
        } else if (selectKey == 15) {
            params.put("libraryType", "property");
        }
        // queryType为"4"时使用简微观点接口，否则使用普通观点搜索接口
        Call<WisdomPointListVO> call;
        if (TextUtils.equals("4", queryType)) {
            call = apiService.queryViewpointsList(DiscussRequests.toJsonBody(params));
        } else {
            call = apiService.queryViewpointSmartList(DiscussRequests.toJsonBody(params));
        }
        enqueueCall(call, new ApiCallback<WisdomPointListVO>() {
            /**
             * 请求完成后停止刷新和加载动画。
             */
            @Override
            public void onFinish() {
                // The null check covers a callback arriving when the bound view is gone. Both
                // loading indicators are stopped because the same call serves refresh and
                // load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<WisdomPointListVO> call, Throwable t) {
                // A failed first page switches to the empty state. A failed later page only rolls
                // back the counter and leaves the loaded items visible.
                if (pageNo == 1) {
                    hasData = false;
                    recyclerview.setVisibility(View.GONE);
                    llNoneData.setVisibility(View.VISIBLE);
                } else {
                    pageNo--;
                }
            }

            /**
             * 根据返回的resultList更新观点数据和阅读状态。
             */
            @Override
            public void onResponse(Call<WisdomPointListVO> call, Response<WisdomPointListVO> response) {
                // A page is used only when the HTTP status, the body's success flag and the inner
                // body all check out. Anything else on page 1 shows the empty state.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getBody() != null) {
                    if (response.body().getBody().getResultList() != null
                            && response.body().getBody().getResultList().size() > 0) {
                        hasData = true;
                        llNoneData.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        detailLayout.setVisibility(View.VISIBLE);
                        // 第一页时刷新结果总数并清空旧数据
                        if (pageNo == 1) {
                            if (resultList.size() > 0) {
                                resultList.clear();
                            }
                            countText.setText("共有" + response.body().getBody().getTotal() + "条相关信息");
                        }
                        // 逐条检查本地阅读记录，标记已读状态
                        for (int i = 0; i < response.body().getBody().getResultList().size(); i++) {
                            if (!TextUtils.isEmpty(response.body().getBody().getResultList().get(i).getViewpintId())) {
                                List readValue = ReadHasRepository.getReadHasList(response.body().getBody().getResultList().get(i).getViewpintId());
                                response.body().getBody().getResultList().get(i).setRead(readValue.size() == 0 ? false : true);
                            }
                        }
                        // The new items are appended only after their read flags are set, so the
                        // redraw shows the correct state.
                        resultList.addAll(response.body().getBody().getResultList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // For pages after the first, an empty result leaves the existing list and
                        // its visibility untouched.
                        if (pageNo == 1) {
                            hasData = false;
                            recyclerview.setVisibility(View.GONE);
                            llNoneData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (pageNo == 1) {
                        hasData = false;
                        recyclerview.setVisibility(View.GONE);
                        llNoneData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, false);
    }

    /**
     * Sends type "3" with the item's id. On success the code only records tracking and shows a
     * brief dialog, and the item stays in resultList.
     */
    private void markIrrelevant(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "3");
        params.put("dataId", resultList.get(position).getViewpintId());
        Call<BaseVO> markCall = apiService.markUnuseful(DiscussRequests.toJsonBody(params));
        enqueueRequest(markCall, new ApiCallback<BaseVO>() {
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }

            /**
             * 标记成功后记录埋点并弹窗提示。
             */
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The position is read from resultList when the response arrives, not when the
                    // user confirmed.
                    EventTracker.trackLegalSearchFeedback(resultList.get(position).getViewpintId(), "viewpoint");
                    NormalTextShowDialog dialog = new NormalTextShowDialog(getActivity());
                    dialog.show();
                    new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Shares its body with onLawLinkClicked. Both extract a value from the tapped link and show
     * the law summary, while an empty url does nothing.
     */
    public final void onAnswerLinkClicked(int index, String url) {
        if (!TextUtils.isEmpty(url)) {
            openLawDetail(StringUtils.instance.extractValue(url));
        }
    }

    private void onLawLinkClicked(int index, String url) {
        if (!TextUtils.isEmpty(url)) {
            openLawDetail(StringUtils.instance.extractValue(url));
        }
    }

    private void openLawDetail(String idWithUrl) {
        // Fetches the law summary for the extracted value. A successful reply opens a dialog whose
        // confirm action runs openDetail.
        Call<LawQuoteWindowVO> call = apiService.getQuoteLawWindow(idWithUrl);
        enqueueRequest(call, new ApiCallback<LawQuoteWindowVO>() {
            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {}

            @Override
            public void onFinish() {}

            /**
             * 请求成功后弹出法规摘要弹窗。
             */
            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                // Only the HTTP status is checked here. The inner body is handed to the dialog as
                // it arrives.
                if (response.isSuccessful()) {
                    LawWindowShowDialog lawDialog = new LawWindowShowDialog(
                            getActivity(),
                            () -> openDetail(response),
                            response.body().getBody());
                    lawDialog.show();
                }
            }

            /**
             * 跳转至法规详情页面。
             */
            private void openDetail(Response<LawQuoteWindowVO> response) {
                // Navigation happens only when the summary carries a non-empty law id. Otherwise
                // tapping through does nothing.
                if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                    Intent intent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                    intent.putExtra("queryText", mainActivity.searchKey);
                    intent.putExtra("selectKey", selectKey);
                    // selectList and queryId are sent as empty strings, and type is fixed to
                    // WisdomLawDetailActivity.SEARCH_TYPE.
                    intent.putExtra("selectList", "");
                    intent.putExtra("queryId", "");
                    intent.putExtra("lawId", response.body().getBody().getLawId());
                    intent.putExtra("type", WisdomLawDetailActivity.SEARCH_TYPE);
                    startActivity(intent);
                }
            }
        });
    }

    private void onOpenAnswerClick(View v) {
        // Both answer-sheet openers pass the same keyword and answerText with an empty third
        // argument, and differ only in which link handler they register.
        SearchCommonDetailFragment fragment = SearchCommonDetailFragment.newInstance(mainActivity.searchKey, answerText, "");
        fragment.setCallback((index, url) -> onAnswerLinkClicked(index, url));
        fragment.show(getFragmentManager(), "SearchCommonDetailFragment");
    }

    private void onOpenDetailClick(View v) {
        SearchCommonDetailFragment fragment = SearchCommonDetailFragment.newInstance(mainActivity.searchKey, answerText, "");
        fragment.setCallback((index, url) -> onLawLinkClicked(index, url));
        fragment.show(getFragmentManager(), "SearchCommonDetailFragment");
    }

    /**
     * The extra key "anwser" is spelled as it stands here, so the receiving activity has to read
     * that exact key.
     */
    private void openQuestionFromTitle(View v) {
        Intent intent = new Intent(getActivity(), QuestionModelActivity.class);
        intent.putExtra("question", mainActivity.searchKey);
        intent.putExtra("anwser", answerText);
        intent.putExtra("selectList", "");
        startActivity(intent);
    }

    /**
     * Builds the same intent as openQuestionFromTitle and is reached from the bound tvAsk button
     * instead of the header button.
     */
    private void openQuestionFromAsk(View v) {
        Intent intent = new Intent(getActivity(), QuestionModelActivity.class);
        intent.putExtra("question", mainActivity.searchKey);
        intent.putExtra("anwser", answerText);
        intent.putExtra("selectList", "");
        startActivity(intent);
    }

}
