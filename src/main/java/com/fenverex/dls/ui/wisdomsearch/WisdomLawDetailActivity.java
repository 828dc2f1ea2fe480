/*
 * Shows the detail screen for one law. onCreate binds views, initViews reads the intent extras and
 * wires the header, search bar, catalog drawer and lists, and loadDetail posts the law id to a
 * subscribe or search endpoint. A successful reply fills the header fields, the legislation
 * timeline, the timeliness-basis list, the catalog, the share and collect actions and the
 * related-models chips, then setupWebView loads a bundled HTML page and hands it the body as JSON.
 * In-page search and paging call page JavaScript through javascript: URLs, and getStatus results
 * are parsed into htmlResult for the previous and next buttons. The page calls back through
 * JsBridge, while onStart and onStop time each visit for reportStayTime.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.CityClickListener;

import app.util.KeyboardUtil;
import app.util.ScreenUtil;

import app.util2.ToastUtil;
import app.util2.UserSession;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.DetailPointPayDto;
import com.fenverex.dls.dto.delv.LawDetailActionClickBean;
import com.fenverex.dls.dto.delv.LawDetailClickBean;
import com.fenverex.dls.dto.delv.RelatedModelsVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LawTimeOutVO;
import com.fenverex.dls.dto.vo.LicenseInfoBean;
import com.fenverex.dls.dto.vo.WisdomLawDetailVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.event.CollectEditLawEvent;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.NewLineLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.config2.CorpTypeLabels;
import app.config2.EventTracker;
import app.api2.DiscussRequests;
import app.api2.SearchApi;

import listener.ItemActionListener;
import listener.OnItemActionListener;

import callback.ApiCallback;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WisdomLawDetailActivity extends BaseOriActivity {

    /**
     * Compared against the int field type with ==, so the Integer is unboxed; it is also the
     * fallback when the intent has no "type" extra.
     */
    public static final Integer SUBSCRIBE_TYPE = 1;
    public static final Integer SEARCH_TYPE = 0;
    /**
     * Taken from the "lawId" extra, or from the id query parameter of an ACTION_VIEW uri when that
     * extra is empty; the timeline code calls lawId.equals, so it must be set before a reply
     * arrives.
     */
    public String lawId;
    public String queryText;
    public int type;
    public String source;
    public String collectStatus;
    public SearchApi lawService;
    public WisdomLawDetailVO detailVO;
    /**
     * initViews replaces this default with getStringExtra, which may be null; the
     * TextUtils.isEmpty check in reportStayTime treats null and "" alike.
     */
    public String queryId = "";
    /**
     * Last status parsed from the page's getStatus call; it stays null until the first
     * evaluateJsFunction callback runs.
     */
    public HtmlResultVO htmlResult;
    public LicenseInfoBean licenseInfo;
    public String searchType = "";
    /**
     * Defaults to 9 when the extra is missing; 14 adds libraryType estate to the search request
     * and keeps expired false, and 15 adds libraryType property.
     */
    public int selectKey;
    public List relatedCaseIds;
    /**
     * Set in onStart, read in onStop by reportStayTime, so each visible period is measured on its
     * own.
     */
    public long startTime = 0;
    public WisLawReferAdapter referAdapter;
    /**
     * Set on each successful load: false for the subscribe type or selectKey 14, otherwise true
     * only when the license reports isExpire.
     */
    public boolean expired = false;
    @BindView(R.id.view_web)
    WebView viewWeb;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head_1)
    RelativeLayout rlHead1;
    @BindView(R.id.back_btn_1)
    ImageView backBtn1;
    @BindView(R.id.ll_back_layout_1)
    LinearLayout llBackLayout1;
    @BindView(R.id.tv_title_scroll)
    TextView tvTitleScroll;
    @BindView(R.id.rl_head_2)
    RelativeLayout rlHead2;
    @BindView(R.id.back_btn_2)
    ImageView backBtn2;
    @BindView(R.id.ll_back_layout_2)
    LinearLayout llBackLayout2;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.ll_right_btn_1)
    LinearLayout llRightBtn1;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_station_key_board)
    View viewStationKeyBoard;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search_bottom)
    LinearLayout llSearchBottom;
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_law_level_show)
    TextView tvLawLevelShow;
    @BindView(R.id.tv_law_level)
    TextView tvLawLevel;
    @BindView(R.id.tv_law_prescription_show)
    TextView tvLawPrescriptionShow;
    @BindView(R.id.tv_law_prescription)
    TextView tvLawPrescription;
    @BindView(R.id.tv_law_release_date_show)
    TextView tvLawReleaseDateShow;
    @BindView(R.id.tv_law_release_date)
    TextView tvLawReleaseDate;
    @BindView(R.id.tv_law_implementation_show)
    TextView tvLawImplementationShow;
    @BindView(R.id.tv_law_implementation)
    TextView tvLawImplementation;
    @BindView(R.id.tv_law_issuer_show)
    TextView tvLawIssuerShow;
    @BindView(R.id.tv_law_issuer)
    TextView tvLawIssuer;
    @BindView(R.id.tv_law_refer)
    TextView tvLawRefer;
    @BindView(R.id.tv_show_title)
    TextView tvShowTitle;
    @BindView(R.id.ll_time_line)
    LinearLayout llTimeLine;
    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.ll_time_more)
    RelativeLayout llTimeMore;
    @BindView(R.id.ll_share_layout)
    LinearLayout llShareLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_next_btn)
    ImageView ivNextBtn;
    @BindView(R.id.iv_previous_btn)
    ImageView ivPreviousBtn;
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;
    @BindView(R.id.rl_head_search)
    RelativeLayout rlHeadSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_bottom_show)
    LinearLayout rlBottomShow;
    @BindView(R.id.ll_search_result_collect)
    LinearLayout llSearchResultCollect;
    @BindView(R.id.tv_search_result_collect)
    TextView tvSearchResultCollect;
    @BindView(R.id.ll_search_btn)
    LinearLayout llSearchBtn;
    @BindView(R.id.tv_search_main)
    EditText tvSearchMain;
    @BindView(R.id.work_view)
    LinearLayout workView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_share_1)
    ImageView ivShare1;
    @BindView(R.id.iv_search_1)
    ImageView ivSearch1;
    @BindView(R.id.rcv_catalog)
    RecyclerView rcvCatalog;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.rv_refer)
    RecyclerView rvRefer;
    @BindView(R.id.ll_refer_root)
    LinearLayout llReferRoot;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    public ViewGroup.LayoutParams keyboardLayoutParams;
    @BindView(R.id.time_out_list)
    NoSRecycleView timeOutList;
    public WisdomLawTimeOutAdapter timeOutAdapter;
    /**
     * Shared with timeOutAdapter, which was built over this list; each successful load clears it
     * and refills it from the timeliness-basis list.
     */
    public List timeOutItems = new ArrayList<>();
    public WisdomLawDetailCatelogAdapter catelogAdapter;
    public final List placeholderList = new ArrayList<>();
    /**
     * Backs catelogAdapter; the catalog click handler indexes this list with the adapter position
     * to find the heading name sent to the page.
     */
    public final List catalogItems = new ArrayList<>();
    /**
     * Backs referAdapter; each successful load clears it before copying the reply's related models
     * in.
     */
    public List relatedModels = new ArrayList<>();

    /**
     * The Integer type matches Intent.putExtra(String, Serializable), and getIntExtra still reads
     * that stored Integer back as an int. No selectKey or queryText is passed, so the new screen
     * uses selectKey 9 and sends a null queryText.
     */
    public static void launchDetail(Activity activity, String lawId, Integer type, String queryId, String searchType) {
        Intent intent = new Intent(activity, WisdomLawDetailActivity.class);
        intent.putExtra("lawId", lawId);
        intent.putExtra("type", type);
        intent.putExtra("queryId", queryId);
        intent.putExtra("searchType", searchType);
        activity.startActivity(intent);
    }

    /**
     * Reports how long the screen was visible, but only for screens opened with a queryId; the
     * request's callbacks are empty, so its outcome is ignored.
     */
    private void reportStayTime() {
        if (TextUtils.isEmpty(queryId)) {
            return;
        }

        // Integer division rounds down to whole seconds, and anything under 2 becomes 1: 400 ms
        // gives 0 and then 1, 1500 ms gives 1, and 5900 ms gives 5.
        long intervalTime = (System.currentTimeMillis() - startTime) / 1000;
        if (intervalTime < 2) {
            intervalTime = 1;
        }

        Map map = new HashMap<>();
        map.put("queryId", queryId);
        map.put("stayCost", intervalTime);
        map.put("model", "laws");
        map.put("detailId", lawId);

        Call<BaseVO> logCall = lawService.logAccessDetail(DiscussRequests.toJsonBody(map));
        enqueueCall(logCall, new ApiCallback<BaseVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

            }
        });
    }

    /**
     * "0" shows the not-collected icon and "1" the collected icon; null or any other value leaves
     * the current icon as it is.
     */
    private void showCollectIcon() {
        if (TextUtils.equals(collectStatus, "0")) {
            ivCollect.setImageResource(R.drawable.ic_search_result_collect);
        } else if (TextUtils.equals(collectStatus, "1")) {
            ivCollect.setImageResource(R.drawable.ic_search_result_is_collected);
        }
    }

    /**
     * Builds the request body for both endpoints. LinkedHashMap keeps the keys in insertion order
     * in the JSON.
     */
    private void loadDetail() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("queryText", queryText);
        map.put("lawsId", lawId);
        map.put("queryId", queryId);

        // The subscribe type uses getLawDetailV1 with channel subscribe; every other type falls
        // through to getLawDetailV2 with channel search.
        if (type == SUBSCRIBE_TYPE) {
            map.put("channel", "subscribe");
            Call<WisdomLawDetailVO> call = lawService.getLawDetailV1(DiscussRequests.toJsonBody(map));
            enqueueCall(call, new ApiCallback<WisdomLawDetailVO>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(Call<WisdomLawDetailVO> call, Throwable t) {
                    // Only connection, timeout and unknown-host failures swap the content for the
                    // network-error panel, whose refresh button calls loadDetail again; any other
                    // failure leaves the screen as it was.
                    if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llShareLayout.setVisibility(View.GONE);
                        coordinator.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(Call<WisdomLawDetailVO> call, Response<WisdomLawDetailVO> response) {
                    // Needs both an HTTP success code and a non-null inner body; anything else
                    // inflates the error cover with retry-search and back actions.
                    if (response.isSuccessful() && response.body().getBody() != null) {
                        licenseInfo = response.body().getBody().getLicenseInfo();
                        // Subscribe views and selectKey 14 are never treated as expired; otherwise
                        // a missing license counts as not expired.
                        if (type == SUBSCRIBE_TYPE || selectKey == 14) {
                            expired = false;
                        } else {
                            if (licenseInfo != null && licenseInfo.isExpire()) {
                                expired = true;
                            } else {
                                expired = false;
                            }
                        }

                        // Appended without clearing, then shown by the catalogue adapter after
                        // catelogAdapter.notifyDataSetChanged further down.
                        catalogItems.addAll(response.body().getBody().getItems());
                        if (response.body().getBody().isTimelinessInvalid()) {
                            workView.setVisibility(View.VISIBLE);
                        } else {
                            workView.setVisibility(View.GONE);
                        }

                        boolean isShowSide = false;
                        // Sets isShowSide when any catalog entry has level 2; for levels [1, 1, 2,
                        // 3] the flag turns true at the third entry and stays true.
                        for (int i = 0; i < catalogItems.size(); i++) {
                            if (((WisdomLawDetailVO.BodyBean.ItemsBean) catalogItems.get(i)).getLevel() == 2 && !isShowSide) {
                                isShowSide = true;
                            }
                        }

                        // ivShare and ivShare1 open the catalog drawer (see initViews), so the
                        // drawer is reachable only when some entry is at level 2.
                        if (isShowSide) {
                            ivShare.setVisibility(View.VISIBLE);
                            ivShare1.setVisibility(View.VISIBLE);
                        } else {
                            ivShare.setVisibility(View.GONE);
                            ivShare1.setVisibility(View.GONE);
                        }

                        // Each legislation entry becomes one inflated item_time_line row appended
                        // to llTimeLine; with a null or empty list the title and the timeline are
                        // hidden.
                        if (response.body().getBody().getLegislationList() != null && response.body().getBody().getLegislationList().size() != 0) {
                            tvShowTitle.setVisibility(View.VISIBLE);
                            llTimeLine.setVisibility(View.VISIBLE);
                            for (int i = 0; i < response.body().getBody().getLegislationList().size(); i++) {
                                WisdomLawDetailVO.BodyBean.LegislationListBean legislationListBean = response.body().getBody().getLegislationList().get(i);
                                // Inflated with no parent, then bound through ViewHolderTimeLine
                                // so its fields point into this row.
                                View childView = LayoutInflater.from(WisdomLawDetailActivity.this).inflate(R.layout.item_time_line, null);
                                ViewHolderTimeLine viewHolderTimeLine = new ViewHolderTimeLine(childView);
                                viewHolderTimeLine.viewTop.setVisibility(View.GONE);
                                // The first row's top connector is INVISIBLE rather than GONE, so
                                // it keeps its space and the dots line up across rows.
                                if (i == 0) {
                                    viewHolderTimeLine.viewTopLine.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolderTimeLine.viewTopLine.setVisibility(View.VISIBLE);
                                }

                                // The row for the law on screen gets the middle dot and shows its
                                // date in tvNewsDateSpe; other rows show the small dot and the
                                // date in tvNewsDate.
                                if (lawId.equals(legislationListBean.getId())) {
                                    viewHolderTimeLine.viewRoundMiddle.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.viewRoundSmall.setVisibility(View.GONE);
                                    viewHolderTimeLine.tvNewsEndShow.setVisibility(View.GONE);
                                    viewHolderTimeLine.llTimeLineContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setVisibility(View.GONE);
                                    viewHolderTimeLine.tvNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                    viewHolderTimeLine.tvNewsContent.setText(response.body().getBody().getLegislationList().get(i).getTitle());
                                    viewHolderTimeLine.viewBottomLine.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.rlNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                } else {
                                    viewHolderTimeLine.viewRoundMiddle.setVisibility(View.GONE);
                                    viewHolderTimeLine.viewRoundSmall.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsEndShow.setVisibility(View.GONE);
                                    viewHolderTimeLine.llTimeLineContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                    viewHolderTimeLine.tvNewsContent.setText(response.body().getBody().getLegislationList().get(i).getTitle());
                                    viewHolderTimeLine.viewBottomLine.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.rlNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setVisibility(View.GONE);
                                }

                                // Decisions under an entry become nested item_time_line_content
                                // rows; a decision without an id is greyed and has no click
                                // handler.
                                if (legislationListBean.getDecision() == null || legislationListBean.getDecision().size() == 0) {
                                    viewHolderTimeLine.llContentList.setVisibility(View.GONE);
                                } else {
                                    viewHolderTimeLine.llContentList.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < legislationListBean.getDecision().size(); j++) {
                                        WisdomLawDetailVO.BodyBean.DecisionBean decision = legislationListBean.getDecision().get(j);
                                        View view = LayoutInflater.from(WisdomLawDetailActivity.this).inflate(R.layout.item_time_line_content, null);
                                        TextView textView = view.findViewById(R.id.tv_news_content);
                                        textView.setText(legislationListBean.getDecision().get(j).getTitle());
                                        if (TextUtils.isEmpty(legislationListBean.getDecision().get(j).getId())) {
                                            textView.setTextColor(getResources().getColor(R.color.color_666666));
                                        } else {
                                            textView.setTextColor(getResources().getColor(R.color.text_color_primary));
                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // decision is a fresh local on each pass, so each
                                                    // row's listener opens its own decision id.
                                                    openLawById(decision.getId());
                                                }
                                            });
                                        }

                                        viewHolderTimeLine.llContentList.addView(view);
                                    }
                                }

                                // Only other laws that have an id become links; the current law
                                // and id-less entries keep the dark colour and get no listener.
                                if (!TextUtils.isEmpty(legislationListBean.getId())) {
                                    if (lawId.equals(legislationListBean.getId())) {
                                        viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_dark));
                                    } else {
                                        viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_primary));
                                        // setFlags replaces all paint flags with the underline
                                        // flag alone, which drops anti-aliasing, so the next line
                                        // turns it back on.
                                        viewHolderTimeLine.tvNewsContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                        viewHolderTimeLine.tvNewsContent.getPaint().setAntiAlias(true);
                                        viewHolderTimeLine.tvNewsContent.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openLawById(legislationListBean.getId());
                                            }
                                        });
                                    }
                                } else {
                                    viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_dark));
                                }

                                llTimeLine.addView(childView);
                            }

                            // With more than three rows the list starts collapsed: for five rows,
                            // rows at index 3 and 4 are hidden and tvShowMore starts unselected.
                            if (llTimeLine.getChildCount() > 3) {
                                llTimeMore.setVisibility(View.VISIBLE);
                                viewContent.setVisibility(View.GONE);
                                tvShowMore.setSelected(false);
                                tvShowMore.setText("展开全部");
                                setExtraTimeLineVisibility(View.GONE);
                            } else {
                                viewContent.setVisibility(View.VISIBLE);
                            }

                            // tvShowMore's selected state is the expanded flag; each tap flips it,
                            // then shows or hides every row after the third and swaps the label.
                            llTimeMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tvShowMore.setSelected(!tvShowMore.isSelected());
                                    if (!tvShowMore.isSelected()) {
                                        tvShowMore.setText("展开全部");
                                        setExtraTimeLineVisibility(View.GONE);
                                    } else {
                                        tvShowMore.setText("向上收起");
                                        setExtraTimeLineVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else {
                            tvShowTitle.setVisibility(View.GONE);
                            llTimeLine.setVisibility(View.GONE);
                        }

                        // Refreshes the catalog drawer with the entries appended above.
                        catelogAdapter.notifyDataSetChanged();

                        tvTitle.setText(response.body().getBody().getTitle());
                        tvTitleScroll.setText(response.body().getBody().getTitle());
                        tvLawLevel.setText(response.body().getBody().getLevelName());
                        tvLawPrescription.setText(response.body().getBody().getTimelinessName());
                        tvLawReleaseDate.setText(response.body().getBody().getPublishDate());
                        tvLawImplementation.setText(response.body().getBody().getActiveDate());
                        tvLawIssuer.setText(response.body().getBody().getPublisherName());

                        // The list is cleared before refilling so a reload does not duplicate
                        // timeliness-basis rows.
                        if (timeOutItems != null && timeOutItems.size() > 0) {
                            timeOutItems.clear();
                        }

                        if (response.body().getBody().getTimelinessBasisList() != null && response.body().getBody().getTimelinessBasisList().size() > 0) {
                            timeOutList.setVisibility(View.VISIBLE);
                            timeOutItems.addAll(response.body().getBody().getTimelinessBasisList());
                            timeOutAdapter.notifyDataSetChanged();
                        } else {
                            timeOutList.setVisibility(View.GONE);
                        }

                        // The listener captures this response and reads it at tap time. Title and
                        // first catalog item text have markup tags stripped, and get(0) assumes
                        // the item list has at least one entry.
                        llShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String title = "";
                                if (!TextUtils.isEmpty(response.body().getBody().getTitle())) {
                                    title = stripMarkupTags(response.body().getBody().getTitle());
                                }

                                String content = "";
                                if (!TextUtils.isEmpty(response.body().getBody().getItems().get(0).getText())) {
                                    content = stripMarkupTags(response.body().getBody().getItems().get(0).getText());
                                }

                                Logger.print("content " + content);
                                ShareCommonFragment.newInstance(
                                        title,
                                        content,
                                        "",
                                        response.body().getBody().getForwardUrl(),
                                        lawId,
                                        "laws"
                                ).show(getSupportFragmentManager(), "fragment");
                            }
                        });

                        // The collect state comes from the reply and is then changed locally by
                        // the collect and uncollect actions below.
                        collectStatus = response.body().getBody().getIsCollect();
                        showCollectIcon();

                        llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // checkLoggedIn gates the action; when it returns false the tap
                                // does nothing more here.
                                if (!UserSession.checkLoggedIn(baseContext)) {
                                    return;
                                }

                                // bizSource reflects how the screen was opened: the search type
                                // gives "search", any other type "subscribe".
                                String bizSource = type == SEARCH_TYPE ? "search" : "subscribe";
                                if (TextUtils.equals(collectStatus, "0")) {
                                    MyCollectAddFragment fragment = MyCollectAddFragment.newInstance(
                                            bizSource,
                                            lawId,
                                            "laws",
                                            SEARCH_TYPE,
                                            response.body().getBody().getTitle()
                                    );
                                    // When the add dialog reports an action, the law is marked
                                    // collected, and both collect events are posted so other
                                    // screens can update.
                                    fragment.setCallback(new OnItemActionListener() {
                                        @Override
                                        public void onItemAction(int position, int actionType) {
                                            collectStatus = "1";
                                            showCollectIcon();
                                            BusProvider.getInstance().post(new CollectEditLawEvent(lawId, collectStatus));
                                            BusProvider.getInstance().post(new CollectEditEvent());
                                            ToastUtil.INSTANCE.showIconToastShort(WisdomLawDetailActivity.this, "收藏成功", null);
                                        }
                                    });
                                    fragment.show(getSupportFragmentManager(), "fragment");
                                } else {
                                    // Any status other than "0" is sent through
                                    // DiscussRequests.submitDiscuss; only an HTTP success whose
                                    // body reports success resets the state to "0" and posts the
                                    // events.
                                    DiscussRequests.submitDiscuss(lawId, "laws", WisdomLawDetailActivity.this, null, new ApiCallback<BaseVO>() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                                            if (response.isSuccessful() && response.body().isSuccess()) {
                                                collectStatus = "0";
                                                showCollectIcon();
                                                BusProvider.getInstance().post(new CollectEditLawEvent(lawId, collectStatus));
                                                BusProvider.getInstance().post(new CollectEditEvent());
                                                ToastUtil.INSTANCE.showIconToastShort(WisdomLawDetailActivity.this, "取消收藏", null);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseVO> call, Throwable t) {
                                        }
                                    });

                                }
                            }
                        });

                        // The license image and, for non-person user types, the disable-buy text
                        // are set on the same body object later sent to the page by
                        // onPageFinished.
                        DetailPointPayDto pointPayDto = UserSession.getPointPayDetail();
                        licenseInfo = response.body().getBody().getLicenseInfo();
                        String userType = UserSession.getUserInfo().getUserType();
                        if (userType != null && response.body().getBody().getLicenseInfo() != null) {
                            response.body().getBody().getLicenseInfo().setImage(pointPayDto.getUrl());
                            if (!CorpTypeLabels.instance.isPersonType(userType)) {
                                response.body().getBody().getLicenseInfo().setDisableBuyText("请联系官网客服续费购买");
                            }
                        }

                        // Must be set before setupWebView, because onPageFinished serializes
                        // detailVO.getBody() and openRelatedModel reads the title from it.
                        detailVO = response.body();
                        // Runs on every successful load, so a reload reloads the asset page and
                        // sends the new body again.
                        setupWebView();
                        relatedModels.clear();
                        if (detailVO.getBody().getRelatedModels() != null) {
                            relatedModels.addAll(detailVO.getBody().getRelatedModels());
                        }

                        if (relatedModels.size() > 0) {
                            llReferRoot.setVisibility(View.VISIBLE);
                        } else {
                            llReferRoot.setVisibility(View.GONE);
                        }

                        referAdapter.notifyDataSetChanged();
                    } else {
                        ((ViewStub) findViewById(R.id.vs_error_cover)).inflate();
                        findViewById(R.id.tv_error_redo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry action opens the search screen with the current
                                // selectKey and searchType instead of repeating this request.
                                MainWisdomSearchActivity.start(WisdomLawDetailActivity.this, selectKey, "法搜详情页", searchType);
                            }
                        });

                        findViewById(R.id.tv_error_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                }
            });
        } else {
            // selectKey 14 maps to libraryType estate and 15 to property; other keys send no
            // libraryType.
            if (selectKey == 14) {
                map.put("libraryType", "estate");
            } else if (selectKey == 15) {
                map.put("libraryType", "property");
            }

            map.put("channel", "search");
            Call<WisdomLawDetailVO> call = lawService.getLawDetailV2(DiscussRequests.toJsonBody(map));
            // Same handling as the subscribe callback above, with the same failure rule for
            // connection, timeout and unknown-host errors.
            enqueueCall(call, new ApiCallback<WisdomLawDetailVO>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(Call<WisdomLawDetailVO> call, Throwable t) {
                    if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llShareLayout.setVisibility(View.GONE);
                        coordinator.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(Call<WisdomLawDetailVO> call, Response<WisdomLawDetailVO> response) {
                    if (response.isSuccessful() && response.body().getBody() != null) {
                        licenseInfo = response.body().getBody().getLicenseInfo();
                        // In this branch type is never SUBSCRIBE_TYPE, so expired depends only on
                        // selectKey 14 and the license.
                        if (type == SUBSCRIBE_TYPE || selectKey == 14) {
                            expired = false;
                        } else {
                            if (licenseInfo != null && licenseInfo.isExpire()) {
                                expired = true;
                            } else {
                                expired = false;
                            }
                        }

                        catalogItems.addAll(response.body().getBody().getItems());
                        if (response.body().getBody().isTimelinessInvalid()) {
                            workView.setVisibility(View.VISIBLE);
                        } else {
                            workView.setVisibility(View.GONE);
                        }

                        boolean isShowSide = false;
                        // As above, isShowSide turns true once any catalog entry has level 2.
                        for (int i = 0; i < catalogItems.size(); i++) {
                            if (((WisdomLawDetailVO.BodyBean.ItemsBean) catalogItems.get(i)).getLevel() == 2 && !isShowSide) {
                                isShowSide = true;
                            }
                        }

                        if (isShowSide) {
                            ivShare.setVisibility(View.VISIBLE);
                            ivShare1.setVisibility(View.VISIBLE);
                        } else {
                            ivShare.setVisibility(View.GONE);
                            ivShare1.setVisibility(View.GONE);
                        }

                        // Builds the same timeline rows as the subscribe branch: first row without
                        // a top connector, the current law marked by the middle dot.
                        if (response.body().getBody().getLegislationList() != null && response.body().getBody().getLegislationList().size() != 0) {
                            tvShowTitle.setVisibility(View.VISIBLE);
                            llTimeLine.setVisibility(View.VISIBLE);
                            for (int i = 0; i < response.body().getBody().getLegislationList().size(); i++) {
                                WisdomLawDetailVO.BodyBean.LegislationListBean legislationListBean = response.body().getBody().getLegislationList().get(i);
                                View childView = LayoutInflater.from(WisdomLawDetailActivity.this).inflate(R.layout.item_time_line, null);
                                ViewHolderTimeLine viewHolderTimeLine = new ViewHolderTimeLine(childView);
                                viewHolderTimeLine.viewTop.setVisibility(View.GONE);
                                if (i == 0) {
                                    viewHolderTimeLine.viewTopLine.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolderTimeLine.viewTopLine.setVisibility(View.VISIBLE);
                                }

                                if (lawId.equals(legislationListBean.getId())) {
                                    viewHolderTimeLine.viewRoundMiddle.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.viewRoundSmall.setVisibility(View.GONE);
                                    viewHolderTimeLine.tvNewsEndShow.setVisibility(View.GONE);
                                    viewHolderTimeLine.llTimeLineContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setVisibility(View.GONE);
                                    viewHolderTimeLine.tvNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                    viewHolderTimeLine.tvNewsContent.setText(response.body().getBody().getLegislationList().get(i).getTitle());
                                    viewHolderTimeLine.viewBottomLine.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.rlNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                } else {
                                    viewHolderTimeLine.viewRoundMiddle.setVisibility(View.GONE);
                                    viewHolderTimeLine.viewRoundSmall.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsEndShow.setVisibility(View.GONE);
                                    viewHolderTimeLine.llTimeLineContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDate.setText(response.body().getBody().getLegislationList().get(i).getDate());
                                    viewHolderTimeLine.tvNewsContent.setText(response.body().getBody().getLegislationList().get(i).getTitle());
                                    viewHolderTimeLine.viewBottomLine.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.rlNewsContent.setVisibility(View.VISIBLE);
                                    viewHolderTimeLine.tvNewsDateSpe.setVisibility(View.GONE);
                                }

                                if (legislationListBean.getDecision() == null || legislationListBean.getDecision().size() == 0) {
                                    viewHolderTimeLine.llContentList.setVisibility(View.GONE);
                                } else {
                                    viewHolderTimeLine.llContentList.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < legislationListBean.getDecision().size(); j++) {
                                        WisdomLawDetailVO.BodyBean.DecisionBean decisionBean = legislationListBean.getDecision().get(j);
                                        View view = LayoutInflater.from(WisdomLawDetailActivity.this).inflate(R.layout.item_time_line_content, null);
                                        TextView textView = view.findViewById(R.id.tv_news_content);
                                        textView.setText(legislationListBean.getDecision().get(j).getTitle());
                                        if (TextUtils.isEmpty(legislationListBean.getDecision().get(j).getId())) {
                                            textView.setTextColor(getResources().getColor(R.color.color_666666));
                                        } else {
                                            textView.setTextColor(getResources().getColor(R.color.text_color_primary));
                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openLawById(decisionBean.getId());
                                                }
                                            });
                                        }

                                        viewHolderTimeLine.llContentList.addView(view);
                                    }
                                }

                                if (!TextUtils.isEmpty(legislationListBean.getId())) {
                                    if (lawId.equals(legislationListBean.getId())) {
                                        viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_dark));
                                    } else {
                                        viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_primary));
                                        // The paint flags are replaced with underline only, hence
                                        // anti-aliasing is enabled again on the next line.
                                        viewHolderTimeLine.tvNewsContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                        viewHolderTimeLine.tvNewsContent.getPaint().setAntiAlias(true);

                                        viewHolderTimeLine.tvNewsContent.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openLawById(legislationListBean.getId());
                                            }
                                        });
                                    }
                                } else {
                                    viewHolderTimeLine.tvNewsContent.setTextColor(getResources().getColor(R.color.text_color_dark));
                                }

                                llTimeLine.addView(childView);
                            }

                            // More than three rows start collapsed, with index 3 onward hidden
                            // until tvShowMore is tapped.
                            if (llTimeLine.getChildCount() > 3) {
                                llTimeMore.setVisibility(View.VISIBLE);
                                viewContent.setVisibility(View.GONE);
                                tvShowMore.setSelected(false);
                                tvShowMore.setText("展开全部");
                                setExtraTimeLineVisibility(View.GONE);
                            } else {
                                viewContent.setVisibility(View.VISIBLE);
                            }

                            llTimeMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tvShowMore.setSelected(!tvShowMore.isSelected());
                                    if (!tvShowMore.isSelected()) {
                                        tvShowMore.setText("展开全部");
                                        setExtraTimeLineVisibility(View.GONE);
                                    } else {
                                        tvShowMore.setText("向上收起");
                                        setExtraTimeLineVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else {
                            tvShowTitle.setVisibility(View.GONE);
                            llTimeLine.setVisibility(View.GONE);
                        }

                        catelogAdapter.notifyDataSetChanged();

                        tvTitle.setText(response.body().getBody().getTitle());
                        tvTitleScroll.setText(response.body().getBody().getTitle());
                        tvLawLevel.setText(response.body().getBody().getLevelName());
                        tvLawPrescription.setText(response.body().getBody().getTimelinessName());
                        tvLawReleaseDate.setText(response.body().getBody().getPublishDate());
                        tvLawImplementation.setText(response.body().getBody().getActiveDate());
                        tvLawIssuer.setText(response.body().getBody().getPublisherName());

                        if (timeOutItems != null && timeOutItems.size() > 0) {
                            timeOutItems.clear();
                        }

                        if (response.body().getBody().getTimelinessBasisList() != null && response.body().getBody().getTimelinessBasisList().size() > 0) {
                            timeOutList.setVisibility(View.VISIBLE);
                            timeOutItems.addAll(response.body().getBody().getTimelinessBasisList());
                            timeOutAdapter.notifyDataSetChanged();
                        } else {
                            timeOutList.setVisibility(View.GONE);
                        }

                        // Share reads the captured response at tap time and needs at least one
                        // catalog item for the content text.
                        llShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String title = "";
                                if (!TextUtils.isEmpty(response.body().getBody().getTitle())) {
                                    title = stripMarkupTags(response.body().getBody().getTitle());
                                }

                                String content = "";
                                if (!TextUtils.isEmpty(response.body().getBody().getItems().get(0).getText())) {
                                    content = stripMarkupTags(response.body().getBody().getItems().get(0).getText());
                                }

                                Logger.print("content " + content);
                                ShareCommonFragment.newInstance(
                                        title,
                                        content,
                                        "",
                                        response.body().getBody().getForwardUrl(),
                                        lawId,
                                        "laws"
                                ).show(getSupportFragmentManager(), "fragment");
                            }
                        });

                        collectStatus = response.body().getBody().getIsCollect();
                        showCollectIcon();

                        llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!UserSession.checkLoggedIn(baseContext)) {
                                    return;
                                }

                                // The state machine matches the subscribe branch: "0" opens the
                                // add dialog, anything else goes through submitDiscuss.
                                String bizSource = type == SEARCH_TYPE ? "search" : "subscribe";
                                if (TextUtils.equals(collectStatus, "0")) {
                                    MyCollectAddFragment fragment = MyCollectAddFragment.newInstance(
                                            bizSource,
                                            lawId,
                                            "laws",
                                            SEARCH_TYPE,
                                            response.body().getBody().getTitle()
                                    );
                                    fragment.setCallback(new OnItemActionListener() {
                                        @Override
                                        public void onItemAction(int position, int action) {
                                            collectStatus = "1";
                                            showCollectIcon();
                                            BusProvider.getInstance().post(new CollectEditLawEvent(lawId, collectStatus));
                                            BusProvider.getInstance().post(new CollectEditEvent());
                                            ToastUtil.INSTANCE.showIconToastShort(WisdomLawDetailActivity.this, "收藏成功", null);
                                        }
                                    });
                                    fragment.show(getSupportFragmentManager(), "fragment");
                                } else {
                                    DiscussRequests.submitDiscuss(lawId, "laws", WisdomLawDetailActivity.this, null, new ApiCallback<BaseVO>() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                                            if (response.isSuccessful() && response.body().isSuccess()) {
                                                collectStatus = "0";
                                                showCollectIcon();
                                                BusProvider.getInstance().post(new CollectEditLawEvent(lawId, collectStatus));
                                                BusProvider.getInstance().post(new CollectEditEvent());
                                                ToastUtil.INSTANCE.showIconToastShort(WisdomLawDetailActivity.this, "取消收藏", null);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseVO> call, Throwable t) {
                                        }
                                    });

                                }
                            }
                        });

                        DetailPointPayDto pointPayDto = UserSession.getPointPayDetail();
                        licenseInfo = response.body().getBody().getLicenseInfo();
                        String userType = UserSession.getUserInfo().getUserType();
                        if (userType != null && response.body().getBody().getLicenseInfo() != null) {
                            response.body().getBody().getLicenseInfo().setImage(pointPayDto.getUrl());
                            if (!CorpTypeLabels.instance.isPersonType(userType)) {
                                response.body().getBody().getLicenseInfo().setDisableBuyText("请联系官网客服续费购买");
                            }
                        }

                        // Assigned before setupWebView so onPageFinished can serialize this body.
                        detailVO = response.body();
                        setupWebView();

                        relatedModels.clear();
                        if (detailVO.getBody().getRelatedModels() != null) {
                            relatedModels.addAll(detailVO.getBody().getRelatedModels());
                        }

                        if (relatedModels.size() > 0) {
                            llReferRoot.setVisibility(View.VISIBLE);
                        } else {
                            llReferRoot.setVisibility(View.GONE);
                        }

                        referAdapter.notifyDataSetChanged();
                    } else {
                        ((ViewStub) findViewById(R.id.vs_error_cover)).inflate();
                        findViewById(R.id.tv_error_redo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MainWisdomSearchActivity.start(WisdomLawDetailActivity.this, selectKey, "法搜详情页", searchType);
                            }
                        });

                        findViewById(R.id.tv_error_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                }
            });
        }


    }

    /**
     * Reads the launch extras and wires every static listener; onCreate calls it before
     * loadDetail, which needs lawService and lawId.
     */
    private void initViews() {
        getWindowManager().getDefaultDisplay().getHeight();

        lawId = getIntent().getStringExtra("lawId");
        queryText = getIntent().getStringExtra("queryText");
        // A missing "type" extra means the subscribe endpoint and hidden search controls.
        type = getIntent().getIntExtra("type", SUBSCRIBE_TYPE);
        source = getIntent().getStringExtra("source");
        queryId = getIntent().getStringExtra("queryId");
        searchType = getIntent().getStringExtra("searchType");
        selectKey = getIntent().getIntExtra("selectKey", 9);
        // getStringArrayListExtra returns null when the extra is absent.
        relatedCaseIds = getIntent().getStringArrayListExtra("relatedCaseIdList");

        // Sets up referAdapter before any reply, since loadDetail calls
        // referAdapter.notifyDataSetChanged.
        initReferList();

        // Deep-link fallback: for an ACTION_VIEW intent without a lawId extra, the id query
        // parameter of the data uri becomes the law id.
        if (TextUtils.isEmpty(lawId)) {
            String action = getIntent().getAction();
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    lawId = uri.getQueryParameter("id");
                }
            }
        }

        // Subscribe views hide both search icons and the bottom search entry.
        if (type == SUBSCRIBE_TYPE) {
            ivSearch1.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            llSearchBottom.setVisibility(View.GONE);
        }

        // Created here so the first loadDetail can enqueue its request.
        lawService = createService(SearchApi.class);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        backBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Swaps between the two toolbar headers as the app bar collapses.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//展开状态
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//折叠状态
                        rlHead1.setVisibility(View.GONE);
                        rlHead2.setVisibility(View.VISIBLE);
                    } else {//中间状态
                        // Between the extremes the switch point is 255 pixels of scroll: offset
                        // -100 gives 155 and keeps rlHead1; offset -300 with a range of 400 gives
                        // -45 and shows rlHead2.
                        int maxIndex = 255;
                        int index = maxIndex - Math.abs(verticalOffset);
                        if (index < 0) {
                            rlHead1.setVisibility(View.GONE);
                            rlHead2.setVisibility(View.VISIBLE);
                        } else {
                            rlHead1.setVisibility(View.VISIBLE);
                            rlHead2.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        timeOutList.setLayoutManager(linearLayoutManager);
        // A tap on a timeliness-basis row opens that row's law in a new detail screen.
        timeOutAdapter = new WisdomLawTimeOutAdapter(this, timeOutItems, new CityClickListener() {
            @Override
            public void onClick(int position) {
                openTimeOutLaw(position);
            }
        });
        timeOutList.setAdapter(timeOutAdapter);

        //目录
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvCatalog.setLayoutManager(layoutManager);

        // A catalog tap collapses the app bar, closes the drawer and asks the page to scroll to
        // the heading; position -1 is ignored.
        catelogAdapter = new WisdomLawDetailCatelogAdapter(this, catalogItems, new ItemActionListener() {
            @Override
            public void onItemAction(int position, int actionType, String data) {
                if (position == -1) {
                    return;
                }

                appBar.setExpanded(false);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // JSONObject.quote wraps the name as a quoted, escaped string, so it is passed to
                // toTarget as one string literal.
                callJsFunctionWithArg("toTarget", JSONObject.quote(((WisdomLawDetailVO.BodyBean.ItemsBean) catalogItems.get(position)).getName()));
                Logger.print(((WisdomLawDetailVO.BodyBean.ItemsBean) catalogItems.get(position)).getName());
            }
        });

        rcvCatalog.setAdapter(catelogAdapter);

        // The drawer is the screen width minus 150 pixels. Locked closed, it cannot be opened by
        // swiping, but the openDrawer calls below still open it.
        navView.getLayoutParams().width = ScreenUtil.getScreenWidth(this) - 150;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        ivShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // Opens the in-page search bar only while it is hidden, swapping it for the bottom bar and
        // focusing the input with the keyboard up.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlHeadSearch.getVisibility() == View.GONE) {
                    rlHeadSearch.setVisibility(View.VISIBLE);
                    rlBottomShow.setVisibility(View.GONE);
                    tvSearchMain.setFocusable(true);
                    tvSearchMain.setFocusableInTouchMode(true);
                    tvSearchMain.requestFocus();
                    KeyboardUtil.showKeyboard(tvSearchMain);

                    EventTracker.trackLegalSearchPageSearch(lawId, "laws");
                }
            }
        });
        tvSearch.setTextColor(getResources().getColor(R.color.text_color_dark));
        getResources().getDrawable(R.drawable.ic_theme_search_top);
        // Cancel restores the bottom bar, empties the input, hides the match navigation and calls
        // pageSearch with an empty string literal.
        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlHeadSearch.setVisibility(View.GONE);
                rlBottomShow.setVisibility(View.VISIBLE);
                tvSearchMain.setText("");
                llSearchBtn.setVisibility(View.GONE);

                callJsFunctionWithArg("pageSearch", "''");
            }
        });

        // On the IME search action with non-empty text, the page searches for the quoted text and
        // getStatus refreshes htmlResult. Returning false leaves the default handling of the key
        // in place.
        tvSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    if (tvSearchMain.length() != 0) {
                        callJsFunctionWithArg("pageSearch", JSONObject.quote(tvSearchMain.getText().toString()));
                        evaluateJsFunction("getStatus", 0);
                        llSearchBtn.setVisibility(View.VISIBLE);
                        appBar.setExpanded(false);
                    }
                }

                return false;
            }
        });

        tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear-input icon shows only while the field holds text.
                if (tvSearchMain.length() != 0) {
                    ivDeleteInput.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteInput.setVisibility(View.GONE);
                }
            }
        });

        // At index 0 a toast replaces the move; otherwise pagePrev runs and getStatus reloads the
        // position.
        ivPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (htmlResult.index == 0) {
                    showToast("已经是第一条内容了");
                } else {
                    callJsFunction("pagePrev");
                    evaluateJsFunction("getStatus", 1);
                    appBar.setExpanded(false);
                }

            }
        });


        ivNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With count 5, index 4 is the last match and triggers the toast instead of
                // pageNext.
                if (htmlResult.index == htmlResult.count - 1) {
                    showToast("已经是最后一条内容了");
                } else {
                    callJsFunction("pageNext");
                    evaluateJsFunction("getStatus", 2);

                    appBar.setExpanded(false);
                }
            }
        });

        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSearchMain.setText("");
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainWisdomSearchActivity.startWithList(WisdomLawDetailActivity.this, type, "法搜详情页", "法规", searchType);
            }
        });

        ivSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainWisdomSearchActivity.startWithList(WisdomLawDetailActivity.this, type, "法搜详情页", "法规", searchType);
            }
        });

        backBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept from the keyboard placeholder view during setup.
        keyboardLayoutParams = viewStationKeyBoard.getLayoutParams();
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry after a network error reruns the whole request and rebuild.
                loadDetail();
            }
        });

    }

    /**
     * Opens the selected timeliness-basis law in a new instance of this screen; with no type extra
     * it loads through the subscribe endpoint.
     */
    private void openTimeOutLaw(int position) {
        Intent intent = new Intent(this, WisdomLawDetailActivity.class);
        intent.putExtra("lawId", ((LawTimeOutVO) timeOutItems.get(position)).getBasisLawsId());
        intent.putExtra("queryId", queryId);
        startActivity(intent);
    }

    /**
     * Configures the WebView, installs the bridge and page client, then loads the bundled page;
     * the body is handed over only after the page has finished loading.
     */
    private void setupWebView() {
        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        viewWeb.getSettings().setUseWideViewPort(true);
        viewWeb.getSettings().setLoadWithOverviewMode(true);
        viewWeb.getSettings().setJavaScriptEnabled(true);
        viewWeb.getSettings().setAllowFileAccess(true);
        viewWeb.getSettings().setDomStorageEnabled(true);
        viewWeb.getSettings().setDatabaseEnabled(true);
        viewWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        viewWeb.requestFocusFromTouch();

        // Exposes JsBridge to page script as JavaScriptInterface; only its @JavascriptInterface
        // method actionClick can be called from there.
        viewWeb.addJavascriptInterface(new JsBridge(), "JavaScriptInterface");
        viewWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Gson output is a JS object literal, so it is passed to load unquoted; detailVO
                // must already hold the reply.
                callJsFunctionWithArg("load", new Gson().toJson(detailVO.getBody()));
                coordinator.setVisibility(View.VISIBLE);
                llShareLayout.setVisibility(View.VISIBLE);
                llNetworkError.setVisibility(View.GONE);
                // A single 500 ms countdown delays making the WebView visible until after the page
                // has received its data.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        viewWeb.setVisibility(View.VISIBLE);
                    }
                }.start();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is kept inside the app: http and https URLs open
                // LawReportDetailActivity with the URL as reportId, and other schemes do nothing,
                // since true stops the WebView navigating.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    Intent intent = new Intent(WisdomLawDetailActivity.this, LawReportDetailActivity.class);
                    intent.putExtra("reportId", url);
                    startActivity(intent);
                }

                return true;
            }
        });

        viewWeb.loadUrl("file:///android_asset/law.html");
    }

    /**
     * Runs a no-argument page function by loading a javascript: URL; the result is discarded,
     * unlike evaluateJsFunction.
     */
    public void callJsFunction(String method) {
        String url = "javascript:" + method + "()";
        viewWeb.loadUrl(url);
    }

    /**
     * arg is pasted into the call as written, so callers must pass valid JavaScript, such as
     * JSONObject.quote output or JSON.
     */
    public void callJsFunctionWithArg(String method, String arg) {
        String url = "javascript:" + method + "(" + arg + ")";
        viewWeb.loadUrl(url);
    }

    /**
     * ButterKnife.bind must come before initViews touches the views, and EventBus registration
     * before loadDetail so a BuyEvent can trigger a reload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_law_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadDetail();
    }

    /**
     * Destroys the WebView and unregisters from EventBus, matching the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewWeb.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A BuyEvent of type 1 refetches the detail so the page reflects the new purchase.
     */
    @Subscribe
    public void onPayEvent(BuyEvent buyEvent) {
        if (buyEvent.getType() == 1) {
            loadDetail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Timing restarts on every onStart, so returning to the screen begins a new measured
        // period.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop reports the time since the last onStart.
        reportStayTime();
    }

    /**
     * Evaluates a page function and receives its return value as a JSON string, which Gson parses
     * into htmlResult. The callback comes on the UI thread, so the toast can be shown directly.
     */
    public void evaluateJsFunction(String method, int type) {
        String url = "javascript:" + method + "()";
        viewWeb.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Logger.print(s + "-------------");
                htmlResult = new Gson().fromJson(s, HtmlResultVO.class);
                // Zero or fewer matches shows the no-results toast; htmlResult is still replaced.
                if (htmlResult.count <= 0) {
                    showToast("未检索到相关内容");
                }
            }
        });
    }

    /**
     * Removes a fixed set of highlight and body tags, in both double- and single-quoted attribute
     * forms; any other markup is kept. For example, "<font color='#FFA51C'>Act</font>" becomes
     * "Act".
     */
    public final String stripMarkupTags(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // replaceAll treats each pattern as a regular expression, but none of these tags contains
        // a special character, so each is matched literally.
        str = str.replaceAll("<myfont color=\"#4876FE\">", "")
                .replaceAll("</myfont>", "")
                .replaceAll("<body>", "")
                .replaceAll("</body>", "")
                .replaceAll("<font color=\"#FFA51C\">", "")
                .replaceAll("</font>", "")
                .replaceAll("<font>", "")
                .replaceAll("<bg>", "")
                .replaceAll("</bg>", "")
                .replaceAll("<myfont color='#4876FE'>", "")
                .replaceAll("</myfont>", "")
                .replaceAll("<body>", "")
                .replaceAll("</body>", "")
                .replaceAll("<font color='#FFA51C'>", "")
                .replaceAll("</font>", "")
                .replaceAll("<bg>", "")
                .replaceAll("</bg>", "");

        return str;
    }

    /**
     * Shows the quoted-law popup; its detail action opens the quoted law.
     */
    private void openLawDetail(String id) {
        // A successful reply shows the quote dialog; a failed call or error status shows nothing.
        Call<LawQuoteWindowVO> call = lawService.getQuoteLawWindow(id);
        enqueueCall(call, new ApiCallback<LawQuoteWindowVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                if (response.isSuccessful()) {
                    new LawWindowShowDialog(WisdomLawDetailActivity.this, new LawWindowShowDialog.HeadClickListener() {
                        @Override
                        public void onHeadClick() {
                            // The head action opens the quoted law only when the reply carries a
                            // non-empty lawId; the new screen has no type extra, so it uses the
                            // subscribe endpoint.
                            if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                                Intent intent = new Intent(WisdomLawDetailActivity.this, WisdomLawDetailActivity.class);
                                intent.putExtra("lawId", response.body().getBody().getLawId());
                                intent.putExtra("queryId", queryId);
                                startActivity(intent);
                            }
                        }
                    }, response.body().getBody()).show();
                }
            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {

            }
        });
    }

    /**
     * Unlike openLawDetail, no dialog is shown: a reply with a lawId opens that law at once and
     * records a tracking event.
     */
    public final void openLawById(String id) {
        Call<LawQuoteWindowVO> call = lawService.getQuoteLawWindow(id);
        enqueueCall(call, new ApiCallback<LawQuoteWindowVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                if (response.isSuccessful() && response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                    Intent intent = new Intent(WisdomLawDetailActivity.this, WisdomLawDetailActivity.class);
                    intent.putExtra("lawId", response.body().getBody().getLawId());
                    intent.putExtra("queryId", queryId);
                    startActivity(intent);

                    EventTracker.trackLawDetailFromLaw(response.body().getBody().getLawId(), "laws");
                }
            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the related-models chip list over relatedModels; a tap hands the chosen entry to
     * openRelatedModel.
     */
    public final void initReferList() {
        referAdapter = new WisLawReferAdapter(this, relatedModels, new ItemActionListener() {
            @Override
            public void onItemAction(int position, int actionType, String data) {
                RelatedModelsVO relatedModelsVO = referAdapter.items.get(position);
                openRelatedModel(relatedModelsVO);
            }
        });
        NewLineLayoutManager manager = new NewLineLayoutManager(this);
        // Auto-measure lets the list size itself to its chips inside the scrolling layout.
        manager.setAutoMeasureEnabled(true);
        rvRefer.setLayoutManager(manager);
        rvRefer.setAdapter(referAdapter);
    }

    /**
     * Opens the search results for one related model of the current law; detailVO must already
     * hold a loaded reply.
     */
    public final void openRelatedModel(RelatedModelsVO relatedModelsVO) {
        String lawNumber = lawId;
        if (!TextUtils.isEmpty(relatedModelsVO.getNumName())) {
            // With lawId "L1" and numName "Art 3" the search key becomes "L1:Art 3"; without a
            // numName it is just the law id.
            lawNumber = lawId + ":" + relatedModelsVO.getNumName();
        }

        String lawTitle = detailVO.getBody().getTitle();
        if (!TextUtils.isEmpty(relatedModelsVO.getName())) {
            // The model name is appended straight after the law title with no separator.
            lawTitle = detailVO.getBody().getTitle() + relatedModelsVO.getName();
        }

        MainWisdomSearchResultActivity.start(WisdomLawDetailActivity.this, null, selectKey, 0, lawNumber, lawTitle, relatedModelsVO.getPublishType(), searchType);
    }

    /**
     * Gson target for getStatus: judging by the prev and next checks, count is the number of
     * matches and index the zero-based current one.
     */
    public class HtmlResultVO implements Serializable {
        private int count;

        private int index;

        public int getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Receives page events through JavaScriptInterface.actionClick. JavascriptInterface methods
     * run on a WebView background thread, which is why the UI branches below go through
     * runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void actionClick(String jsonData) {
            Logger.d("js call native method! json " + jsonData);
            // Routing uses a substring test on the raw JSON before parsing; the handlers then
            // parse it and check the event name exactly.
            if (!TextUtils.isEmpty(jsonData) && jsonData.contains("onLawsDetail")) {
                runOnUiThread(() -> handleLawsDetailClick(jsonData));
            } else if (!TextUtils.isEmpty(jsonData) && jsonData.contains("copyText")) {
                runOnUiThread(() -> handleCopyClick(jsonData));
            } else {
                // Other payloads are parsed as action beans: toRelationCase opens the related
                // model, and onBuyClick opens the purchase screen only with a stored corp id and
                // the person app channel.
                LawDetailActionClickBean bean = new Gson().fromJson(jsonData, LawDetailActionClickBean.class);
                if ("toRelationCase".equals(bean.getEvent())) {
                    openRelatedModel(bean.getData());
                } else {
                    if ("onBuyClick".equals(bean.getEvent())
                            && UserSession.getCoripId() != null
                            && MyApplication.appChannel.equals("person")) {
                        PersonalBuyInfoActivity.start(WisdomLawDetailActivity.this, UserSession.getCoripId());
                    }
                }
            }
        }

        /**
         * An onLawsDetail event with a law id opens the quote dialog; without one a toast reports
         * the link as no longer valid.
         */
        public final void handleLawsDetailClick(String jsonData) {
            LawDetailClickBean bean = new Gson().fromJson(jsonData, LawDetailClickBean.class);
            if ("onLawsDetail".equals(bean.getEvent())) {
                if (!TextUtils.isEmpty(bean.getLawId())) {
                    openLawDetail(bean.getLawId());
                } else {
                    ToastUtil.INSTANCE.show(WisdomLawDetailActivity.this, "链接已失效");
                }
            }
        }

        /**
         * Puts the event's text on the system clipboard as plain text with a null label, then
         * shows a short toast.
         */
        public final void handleCopyClick(String jsonData) {
            LawDetailClickBean bean = new Gson().fromJson(jsonData, LawDetailClickBean.class);
            if ("copyText".equals(bean.getEvent())) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, bean.getText()));
                ToastUtils.showShort("复制成功");
            }
        }
    }

    /**
     * A plain holder for one timeline row, created per row in loadDetail; its constructor runs the
     * generated binding that fills these fields from the row view.
     */
    public static class ViewHolderTimeLine {
        @BindView(R.id.view_top)
        View viewTop;

        @BindView(R.id.view_top_line)
        View viewTopLine;

        @BindView(R.id.view_round_small)
        ImageView viewRoundSmall;

        @BindView(R.id.view_round_middle)
        ImageView viewRoundMiddle;

        @BindView(R.id.view_round_big)
        ImageView viewRoundBig;

        @BindView(R.id.view_bottom_line)
        View viewBottomLine;

        @BindView(R.id.tv_news_end_show)
        TextView tvNewsEndShow;

        @BindView(R.id.tv_news_date_spe)
        TextView tvNewsDateSpe;

        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;

        @BindView(R.id.tv_news_content)
        TextView tvNewsContent;

        @BindView(R.id.iv_to_select_channel)
        ImageView ivToSelectChannel;

        @BindView(R.id.ll_get_more)
        LinearLayout llGetMore;

        @BindView(R.id.rl_news_content)
        RelativeLayout rlNewsContent;

        @BindView(R.id.ll_time_line_content)
        LinearLayout llTimeLineContent;

        @BindView(R.id.ll_time_line)
        LinearLayout llTimeLine;

        @BindView(R.id.ll_content_list)
        LinearLayout llContentList;

        public ViewHolderTimeLine(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    public abstract static class MyViewHolder {
    }

    public abstract static class ViewHolderRecommend {
    }

    /**
     * Shows or hides the timeline entries after the first three.
     */
    public final void setExtraTimeLineVisibility(int visibility) {
        if (llTimeLine.getChildCount() > 3) {
            // Only children from index 3 on change; with five rows, rows 3 and 4 are shown or
            // hidden and the first three stay visible.
            for (int i = 3; i < llTimeLine.getChildCount(); i++) {
                View view = llTimeLine.getChildAt(i);
                view.setVisibility(visibility);
            }
        }
    }

}
