/*
 * Shows one legal case's detail screen. It reads the case id and search context from the launching
 * intent, or from the id query parameter of a VIEW deep link. It then requests the case detail and
 * fills a list of document sections, a catalog drawer, header fields, a recommended-case footer,
 * and share and collect actions. The detail response appends to items and catalogTitles in the
 * same order, so a catalog index is also a list position. A separate summary panel streams
 * server-sent events over OkHttp, animates loading dots with a Timer until the first chunk, and
 * renders each chunk as HTML whose id-bearing links open a law-quote dialog. Time on screen
 * between onStart and onStop is reported when a queryId is present, and a type-1 BuyEvent from
 * EventBus marks the case purchased and reloads it.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.config2.EventTracker;
import listener.ItemActionListener;
import listener.OnItemActionListener;
import log.Logger;
import markdown.MarkdownRenderer;
import callback.ApiCallback;
import app.util.ScreenUtil;
import app.util.SpacedTextBuilder;
import app.util2.AppInfoUtils;
import app.util2.PreferenceStore;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import app.util2.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.CaseContentVO;
import com.fenverex.dls.dto.vo.CaseDetailNoPublic;
import com.fenverex.dls.dto.vo.CaseRelateArticles;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LicenseInfoBean;
import com.fenverex.dls.dto.vo.WisdomCaseDetailVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.CollectEditCaseEvent;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.EasyRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import com.fenverex.dls.net.BackendSetting;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state shared across the callbacks below: selectKey and type pick the request channel and
 * the summary gating, purchased gates the summary, and collectStatus drives the collect toggle.
 */
public class WisdomCaseDetailActivity extends BaseOriActivity {
    @BindView(R.id.recyclerview)
    EasyRecycleView recyclerview;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.back_btn_1)
    ImageView backBtn1;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_1)
    ImageView ivShare1;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Loading-dots timer and its task. startLoadingAnimation replaces both and stopLoadingTimer
     * sets both to null, so null means no animation is running.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * True from the moment startSummary opens a stream until stopSummary, a close of a finished
     * summary, or a replay resets it; while it is true, startSummary closes the panel instead of
     * starting a stream.
     */
    public boolean summaryLoading = false;
    /**
     * Starts true, so closing before any summary simply hides the panel. It becomes false when a
     * stream starts, and true again on the end flag, on stream close, or in stopSummary;
     * closeSummary asks for confirmation only while it is false.
     */
    public boolean summaryFinished = true;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.summary_view)
    LinearLayout summaryView;
    @BindView(R.id.summary_outside_view)
    View summaryOutsideView;
    @BindView(R.id.summary_close_view)
    ImageView summaryCloseView;
    @BindView(R.id.summary_content_view)
    TextView summaryContentView;
    @BindView(R.id.rl_head_1)
    RelativeLayout rlHead1;
    @BindView(R.id.rl_head_2)
    RelativeLayout rlHead2;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.ll_back_layout1)
    LinearLayout llBackLayout1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_scroll)
    TextView tvTitleScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Rows of the case list, of mixed types. The adapter is built over this same list, so it is
     * only changed in place and never reassigned.
     */
    public final List<Object> items = new ArrayList<>();
    public WisdomCaseDetailAdapter adapter;
    public String caseId;
    public String queryText;
    /**
     * Passed through unchanged into the detail request body and into every related-case launch.
     */
    public ArrayList relatedCaseIds;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.ll_right_btn_1)
    LinearLayout llRightBtn1;
    @BindView(R.id.ll_summary_image)
    ImageView llSummaryImage;
    @BindView(R.id.ll_summary_vip)
    ImageView llSummaryVip;
    public View footerView;
    public ViewHolderFooter footerHolder;
    public View headerView;
    public ViewHolderHeader headerHolder;
    /**
     * Drawer titles kept in the same order as the document rows in items, so a title's index
     * doubles as the list position handed to the scroll calls in the catalog listener.
     */
    public final List<String> catalogTitles = new ArrayList<>();
    public WisdomCaseDetailCatelogAdapter catalogAdapter;
    @BindView(R.id.rcv_catalog)
    RecyclerView rcvCatalog;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * A value of 1 selects the subscribe channel and the V1 detail endpoint and skips the license
     * check; other values use the search path. initViews fills it with getIntExtra, so it is 0
     * rather than null when the extra is missing.
     */
    public Integer type = 0;
    /**
     * Set on each gated detail response (true when the license is not expired) or by a type-1
     * BuyEvent; while it is false, onSummaryClick opens the purchase screen instead of a summary.
     */
    public boolean purchased = false;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_share_layout)
    LinearLayout llShareLayout;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_case_number)
    LinearLayout llCaseNumber;
    @BindView(R.id.ll_case_court)
    LinearLayout llCaseCourt;
    @BindView(R.id.ll_case_reason)
    LinearLayout llCaseReason;
    @BindView(R.id.ll_case_program)
    LinearLayout llCaseProgram;
    @BindView(R.id.ll_case_trial_date)
    LinearLayout llCaseTrialDate;
    @BindView(R.id.ll_case_trial_member)
    LinearLayout llCaseTrialMember;
    @BindView(R.id.tv_case_number)
    TextView tvCaseNumber;
    @BindView(R.id.tv_case_court)
    TextView tvCaseCourt;
    @BindView(R.id.tv_case_reason)
    TextView tvCaseReason;
    @BindView(R.id.tv_case_program)
    TextView tvCaseProgram;
    @BindView(R.id.tv_case_trial_date)
    TextView tvCaseTrialDate;
    @BindView(R.id.tv_case_trial_member)
    TextView tvCaseTrialMember;
    @BindView(R.id.tv_case_number_show)
    TextView tvCaseNumberShow;
    @BindView(R.id.tv_case_court_show)
    TextView tvCaseCourtShow;
    @BindView(R.id.tv_case_reason_show)
    TextView tvCaseReasonShow;
    @BindView(R.id.tv_case_program_show)
    TextView tvCaseProgramShow;
    @BindView(R.id.tv_case_trial_member_show)
    TextView tvCaseTrialMemberShow;
    @BindView(R.id.tv_case_trial_date_show)
    TextView tvCaseTrialDateShow;
    /**
     * Server collect flag: "0" shows the not-collected icon and "1" the collected one.
     * refreshCollectIcon leaves the icon unchanged for any other value, including null.
     */
    public String collectStatus;
    @BindView(R.id.ll_search_result_collect)
    LinearLayout llSearchResultCollect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_search_1)
    ImageView ivSearch1;
    public SearchApi caseApi;
    /**
     * When this is empty, reportStayTime sends nothing. initViews overwrites the "" default with
     * the intent extra, which may be null; TextUtils.isEmpty treats null as empty too.
     */
    public String queryId = "";
    /**
     * Millisecond timestamp taken in onStart; reportStayTime subtracts it from the current time.
     */
    public long enterTime = 0;
    /**
     * Library key from the launcher, -1 when absent. Keys 31 and 32 hide the summary and search
     * entries. Keys 14 and 15 add a libraryType to the detail request. Key 14 also skips the
     * license check, the VIP badge and the summary purchase check.
     */
    public int selectKey;
    public String selectList;

    /**
     * Packs every launch argument under the extra keys that initViews reads back; note that the
     * related ids travel under "relatedCaseIdList".
     */
    public static void start(Activity activity, Integer selectKey, String caseId, String queryText, ArrayList relatedCaseIds, Integer type, String selectList, String queryId) {
        Intent intent = new Intent(activity, WisdomCaseDetailActivity.class);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("caseId", caseId);
        intent.putExtra("queryText", queryText);
        intent.putStringArrayListExtra("relatedCaseIdList", relatedCaseIds);
        intent.putExtra("type", type);
        intent.putExtra("selectList", selectList);
        intent.putExtra("queryId", queryId);
        activity.startActivity(intent);
    }

    /**
     * The order matters. ButterKnife must bind the views before initViews wires listeners to them,
     * and initViews creates caseApi before loadCaseDetail uses it. Registering here pairs with the
     * unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_case_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadCaseDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a BuyEvent of type 1 changes state: it sets purchased and requests the detail again.
     * Events of every type are logged.
     */
    @Subscribe
    public void onPayEvent(BuyEvent payEvent) {
        if (payEvent.getType() == 1) {
            purchased = true;
            loadCaseDetail();
        }
        Logger.log("payEvent" + payEvent.getType());
    }

    /**
     * 统计停留时间
     */
    @Override
    public void onStart() {
        super.onStart();
        // The clock restarts on every onStart, so each visible span from onStart to onStop is
        // reported separately.
        enterTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the span since the last onStart each time the screen stops.
        reportStayTime();
    }

    private void initViews() {
        // Missing extras fall back to the getIntExtra defaults: -1 for selectKey and 0 for type.
        selectKey = getIntent().getIntExtra("selectKey", -1);
        caseId = getIntent().getStringExtra("caseId");
        queryText = getIntent().getStringExtra("queryText");
        selectList = getIntent().getStringExtra("selectList");
        relatedCaseIds = getIntent().getStringArrayListExtra("relatedCaseIdList");
        type = getIntent().getIntExtra("type", 0);
        queryId = getIntent().getStringExtra("queryId");
        // A launch without a caseId extra may be a VIEW deep link; the id then comes from the
        // URI's id query parameter, so a URI whose query is id=123 gives caseId "123". Any other
        // launch leaves caseId null or empty.
        if (TextUtils.isEmpty(caseId)) {
            String action = getIntent().getAction();
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri data = getIntent().getData();
                if (data != null) {
                    caseId = data.getQueryParameter("id");
                }
            }
        }
        // caseApi must exist before loadCaseDetail, openLawQuote or reportStayTime run.
        caseApi = createService(SearchApi.class);

        // Keys 31 and 32 hide the summary button and both search icons. For every other key the
        // VIP badge shows, unless the key is 14 or type is 1; these are the same cases in which
        // onSummaryClick skips the purchase check.
        if (selectKey != 31 && selectKey != 32) {
            llSummary.setVisibility(View.VISIBLE);
            ivSearch1.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            if (selectKey != 14 && type != 1) {
                llSummaryVip.setVisibility(View.VISIBLE);
            } else {
                llSummaryVip.setVisibility(View.GONE);
            }
        } else {
            llSummary.setVisibility(View.GONE);
            ivSearch1.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
        }

        llSummary.setOnClickListener(this::onSummaryClick);

        // Giving the outside area a no-op listener makes it clickable, so taps on it are consumed
        // instead of reaching the views beneath; the panel stays open.
        summaryOutsideView.setOnClickListener(WisdomCaseDetailActivity::onSummaryOutsideClick);
        summaryCloseView.setOnClickListener(this::onSummaryCloseClick);

        // 重新生成
        summaryReplayView.setOnClickListener(this::onSummaryReplayClick);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Swaps the two toolbar heads: rlHead1 shows at offset 0, and rlHead2 shows once the
        // offset reaches the full scroll range or exceeds 255 px. For example, an offset of -300
        // with a range of 400 gives 255 - 300 < 0, so rlHead2 shows; an offset of -100 keeps
        // rlHead1.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                } else {
                    int range = appBarLayout.getTotalScrollRange();
                    int absVerticalOffset = Math.abs(verticalOffset);
                    if (absVerticalOffset >= range) {
                        rlHead1.setVisibility(View.GONE);
                        rlHead2.setVisibility(View.VISIBLE);
                    } else {
                        int alpha = 255;
                        if (alpha - absVerticalOffset < 0) {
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Action 1 starts a new search with data as the search key and carries over this screen's
        // library context. Action 2 treats data as an "id=..." string and opens the quoted law
        // with every "id=" removed, so "id=42" becomes "42".
        adapter = new WisdomCaseDetailAdapter(this, items, new ItemActionListener() {
            @Override
            public void onItemAction(int index, int action, String data) {
                if (action == 1) {
                    Intent intent = new Intent(WisdomCaseDetailActivity.this, MainWisdomSearchActivity.class);
                    intent.putExtra("searchKey", data);
                    intent.putExtra("selectKey", selectKey);
                    intent.putExtra("selectList", selectList);
                    intent.putExtra("fromStr", "法搜详情页");
                    intent.putExtra("searchType", "");
                    startActivity(intent);
                } else if (action == 2) {
                    openLawQuote(data.replace("id=", ""));
                }
            }
        });

        // The footer and header are inflated with the list as parent but not attached to it. The
        // footer joins the list only after a detail response, through setFooterView. Each holder
        // binds its fields through ButterKnife and the matching _ViewBinding class.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_case_detail_footer, recyclerview, false);
        footerHolder = new ViewHolderFooter(footerView);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_case_detail_header, recyclerview, false);
        headerHolder = new ViewHolderHeader(headerView);
        recyclerview.setAdapter(adapter);

        LinearLayoutManager catelogLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvCatalog.setLayoutManager(catelogLayoutManager);
        // Index -1 is ignored. Any other index is treated as a position in items, which holds
        // because catalogTitles is filled in step with the rows.
        catalogAdapter = new WisdomCaseDetailCatelogAdapter(this, catalogTitles, new ItemActionListener() {
            @Override
            public void onItemAction(int index, int action, String data) {
                if (index != -1) {
                    // The app bar is collapsed without animation first, so the section can land at
                    // the top of the list. scrollToPositionWithOffset with 0 then pins that item's
                    // top to the list's top, and the drawer closes.
                    appBar.setExpanded(false, false);
                    recyclerview.scrollToPosition(index);
                    ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }
        });
        rcvCatalog.setAdapter(catalogAdapter);
        // Sets the drawer panel's width to the screen width minus 150 px. This runs in onCreate,
        // so the width applies at the first layout.
        ViewGroup.LayoutParams layoutParams = navView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(this) - 150;
        // Locked closed, so a swipe cannot open the drawer; the openDrawer calls below still open
        // it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // Both ivShare icons open the catalog drawer; sharing itself is wired to llShare after the
        // detail loads.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        ivShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        tvCaseNumberShow.setText(SpacedTextBuilder.justifyText("案号：", 5));
        tvCaseCourtShow.setText(SpacedTextBuilder.justifyText("审理法院：", 5));
        tvCaseReasonShow.setText(SpacedTextBuilder.justifyText("案由：", 5));
        tvCaseProgramShow.setText(SpacedTextBuilder.justifyText("审理程序：", 5));
        tvCaseTrialMemberShow.setText(SpacedTextBuilder.justifyText("审判人员：", 5));
        tvCaseTrialDateShow.setText(SpacedTextBuilder.justifyText("判决时间：", 5));

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WisdomCaseDetailActivity.this, MainWisdomSearchActivity.class);
                intent.putExtra("selectKey", selectKey);
                intent.putExtra("selectList", selectList);
                intent.putExtra("fromStr", "法搜详情页");
                intent.putExtra("searchType", "");
                startActivity(intent);
            }
        });
        ivSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WisdomCaseDetailActivity.this, MainWisdomSearchActivity.class);
                intent.putExtra("selectKey", selectKey);
                intent.putExtra("selectList", selectList);
                intent.putExtra("fromStr", "法搜详情页");
                intent.putExtra("searchType", "");
                startActivity(intent);
            }
        });

        // The refresh button on the network-error view repeats the whole detail request.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCaseDetail();
            }
        });
    }

    /**
     * Builds a JSON body from caseId, queryText and the related ids, then picks the endpoint. Type
     * 1 uses getCaseDetailV1 with channel "subscribe". Other types use getCaseDetailV2 with
     * channel "search", plus libraryType "estate" for key 14 or "property" for key 15. The
     * response fills the whole screen and appends to items and catalogTitles.
     */
    private void loadCaseDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("relatedCaseIdList", relatedCaseIds);
        params.put("caseId", caseId);
        params.put("queryText", queryText);
        Call<WisdomCaseDetailVO> detailCall;
        if (type == 1) {
            params.put("channel", "subscribe");
            detailCall = caseApi.getCaseDetailV1(DiscussRequests.toJsonBody(params));
        } else {
            if (selectKey == 14) {
                params.put("libraryType", "estate");
            } else if (selectKey == 15) {
                params.put("libraryType", "property");
            }
            params.put("channel", "search");
            detailCall = caseApi.getCaseDetailV2(DiscussRequests.toJsonBody(params));
        }
        enqueueCall(detailCall, new ApiCallback<WisdomCaseDetailVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<WisdomCaseDetailVO> call, Response<WisdomCaseDetailVO> response) {
                // A failed status or a missing body skips all the filling below. Control then
                // still reaches the lines after this block, which hide the error view and show the
                // content.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    // The license check runs only for the search path outside key 14. If the
                    // license is expired, the footer's view is hidden and checkLicenseExpired has
                    // already added a buy panel to llContainer. If it is valid, view shows and
                    // llContainer is hidden. The recommend section shows when related cases exist
                    // or the license is expired.
                    if (type != 1 && selectKey != 14) {
                        LicenseInfoBean body = response.body().getBody().getLicenseInfo();
                        Boolean isExpire = checkLicenseExpired(body);
                        purchased = !isExpire;
                        if (isExpire) {
                            footerHolder.view.setVisibility(View.GONE);
                        } else {
                            footerHolder.view.setVisibility(View.VISIBLE);
                            footerHolder.llContainer.setVisibility(View.GONE);
                        }
                        if (response.body().getBody().getRelatedCaseList() != null || isExpire) {
                            footerHolder.llCaseRecommendLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    WisdomCaseDetailVO.BodyBean body = response.body().getBody();
                    // Without caseDetail the error view replaces the content, and the method
                    // returns before anything is added to items or any listener is wired.
                    if (body.getCaseDetail() == null) {
                        ToastUtil.INSTANCE.show(WisdomCaseDetailActivity.this, "加载失败");
                        llNetworkError.setVisibility(View.VISIBLE);
                        llShareLayout.setVisibility(View.GONE);
                        coordinator.setVisibility(View.GONE);
                        return;
                    }
                    // When publicityType equals "200", the document rows are built. They are an
                    // optional cited-articles row, then every docResult section, then an empty
                    // DocResultBean as a trailing row. Each row except the trailing one gets a
                    // catalog title. For example, cited articles plus 3 sections give items
                    // [articles, s1, s2, s3, empty] and titles [label, s1, s2, s3], so title index
                    // 1 scrolls to s1. Otherwise a single no-public row carries the publicityName
                    // reason, and both drawer icons are hidden.
                    if (TextUtils.equals("200", body.getCaseDetail().getPublicityType())) {
                        if (body.getCaseDetail().getRelatedArticles() != null && body.getCaseDetail().getRelatedArticles().size() > 0) {//引用法条
                            CaseRelateArticles relateArticles = new CaseRelateArticles();
                            relateArticles.setLabel("引用法条");
                            relateArticles.setText(body.getCaseDetail().getRelatedArticles());
                            items.add(relateArticles);
                            catalogTitles.add(relateArticles.getLabel());
                        }
                        items.addAll(response.body().getBody().getCaseDetail().getDocResult());
                        items.add(new WisdomCaseDetailVO.BodyBean.CaseDetailBean.DocResultBean());
                        for (int i = 0; i < response.body().getBody().getCaseDetail().getDocResult().size(); i++) {
                            catalogTitles.add(response.body().getBody().getCaseDetail().getDocResult().get(i).getLabel());
                        }
                        headerHolder.llCaseNopublicLayout.setVisibility(View.GONE);
                    } else {
                        headerHolder.tvNoPublicName.setText("不公开理由：" + response.body().getBody().getCaseDetail().getPublicityName());
                        headerHolder.llCaseNopublicLayout.setVisibility(View.VISIBLE);
                        CaseDetailNoPublic detailNoPublic = new CaseDetailNoPublic();
                        detailNoPublic.setNoPublicName("不公开理由：" + response.body().getBody().getCaseDetail().getPublicityName());
                        items.add(detailNoPublic);
                        ivShare.setVisibility(View.GONE);
                        ivShare1.setVisibility(View.GONE);
                    }
                    // Both adapters are notified only after all rows and titles for this response
                    // have been added.
                    adapter.notifyDataSetChanged();
                    //目录跳转
                    catalogAdapter.notifyDataSetChanged();
                    catalogTitles.add("更多案例推荐");
                    tvTitle.setText(response.body().getBody().getCaseDetail().getTitle());
                    tvTitleScroll.setText(response.body().getBody().getCaseDetail().getTitle());
                    // Each header row is hidden when its value is null or empty. Nothing on this
                    // screen makes a hidden row visible again.
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getCaseNumber())) {
                        tvCaseNumber.setText(response.body().getBody().getCaseDetail().getCaseNumber());
                    } else {
                        llCaseNumber.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getCourtName())) {
                        tvCaseCourt.setText(response.body().getBody().getCaseDetail().getCourtName());
                    } else {
                        llCaseCourt.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getCauseName())) {
                        tvCaseReason.setText(response.body().getBody().getCaseDetail().getCauseName());
                    } else {
                        llCaseReason.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getTrialTypeName())) {
                        tvCaseProgram.setText(response.body().getBody().getCaseDetail().getTrialTypeName());
                    } else {
                        llCaseProgram.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getJudgementDate())) {
                        tvCaseTrialDate.setText(response.body().getBody().getCaseDetail().getJudgementDate());
                    } else {
                        llCaseTrialDate.setVisibility(View.GONE);
                    }
                    // Joins the judges with a comma between names and none after the last, so
                    // ["A", "B"] gives "A,B". A null or empty list hides the row.
                    if (response.body().getBody().getCaseDetail().getJudges() != null) {
                        String judges = "";
                        for (int i = 0; i < response.body().getBody().getCaseDetail().getJudges().size(); i++) {
                            if (i == response.body().getBody().getCaseDetail().getJudges().size() - 1) {
                                judges = judges + response.body().getBody().getCaseDetail().getJudges().get(i);
                            } else {
                                judges = judges + response.body().getBody().getCaseDetail().getJudges().get(i) + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(judges)) {
                            tvCaseTrialMember.setText(judges);
                        } else {
                            llCaseTrialMember.setVisibility(View.GONE);
                        }
                    } else {
                        llCaseTrialMember.setVisibility(View.GONE);
                    }

                    // A judgement type id of "36" switches the header to alternative labels: the
                    // court label is replaced, the reason, program and members rows are hidden,
                    // and the date is relabelled. Other ids restore the default court and date
                    // labels.
                    if (!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getJudgementTypeId()) && "36".equals(response.body().getBody().getCaseDetail().getJudgementTypeId())) {
                        tvCaseCourtShow.setText("仲裁机构：");
                        llCaseReason.setVisibility(View.GONE);
                        llCaseProgram.setVisibility(View.GONE);
                        llCaseTrialMember.setVisibility(View.GONE);
                        tvCaseTrialDateShow.setText(SpacedTextBuilder.justifyText("日期：", 5));
                    } else {
                        tvCaseCourtShow.setText("审理法院：");
                        tvCaseTrialDateShow.setText(SpacedTextBuilder.justifyText("判决时间：", 5));
                    }
                    //相似案例添加
                    if (response.body().getBody().getRelatedCaseList() != null) {
                        // Each related case gets its own inflated row, added to the footer's
                        // llCaseRecommend. A case number longer than 13 characters is cut to its
                        // first 13 plus "...", so a 20-character number shows 13 characters and
                        // then the dots. An empty number shows "无".
                        for (int i = 0; i < response.body().getBody().getRelatedCaseList().size(); i++) {
                            final WisdomCaseDetailVO.BodyBean.RelatedCaseListBean relatedCaseListBean = response.body().getBody().getRelatedCaseList().get(i);
                            // The row is inflated with no parent, so the layout params on its root
                            // in the XML are dropped, and addView later supplies default ones.
                            View view = LayoutInflater.from(WisdomCaseDetailActivity.this).inflate(R.layout.layout_case_detail_recommend, null);
                            ViewHolderRecommend viewHolderRecommend = new ViewHolderRecommend(view);
                            viewHolderRecommend.tvCaseTitle.setText(response.body().getBody().getRelatedCaseList().get(i).getTitle());
                            if (!TextUtils.isEmpty(response.body().getBody().getRelatedCaseList().get(i).getCaseNumber())) {
                                if (response.body().getBody().getRelatedCaseList().get(i).getCaseNumber().length() > 13) {
                                    viewHolderRecommend.tvCaseNumber.setText(response.body().getBody().getRelatedCaseList().get(i).getCaseNumber().substring(0, 13) + "...");
                                } else {
                                    viewHolderRecommend.tvCaseNumber.setText(response.body().getBody().getRelatedCaseList().get(i).getCaseNumber());
                                }
                            } else {
                                viewHolderRecommend.tvCaseNumber.setText("无");
                            }
                            viewHolderRecommend.tvCaseDate.setText(response.body().getBody().getRelatedCaseList().get(i).getJudgementDate());
                            viewHolderRecommend.tvCaseCourt.setText(response.body().getBody().getRelatedCaseList().get(i).getCourtName());
                            // A tap opens another detail screen for that case, carrying this
                            // screen's query, key, related ids, type, queryId and selectList. The
                            // navigation is also logged through EventTracker.
                            viewHolderRecommend.llRootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WisdomCaseDetailActivity.this, WisdomCaseDetailActivity.class);
                                    intent.putExtra("caseId", relatedCaseListBean.getId());
                                    intent.putExtra("queryText", queryText);
                                    intent.putExtra("selectKey", selectKey);
                                    intent.putStringArrayListExtra("relatedCaseIdList", relatedCaseIds);
                                    intent.putExtra("type", type);
                                    intent.putExtra("queryId", queryId);
                                    intent.putExtra("selectList", selectList);
                                    startActivity(intent);
                                    EventTracker.trackCaseDetailFromCase(relatedCaseListBean.getId(), "case");
                                }
                            });
                            footerHolder.llCaseRecommend.addView(view);
                        }
                    }
                    // The footer is attached only here, after a detail response with a caseDetail.
                    recyclerview.setFooterView(footerView);
                    // The share sheet receives the title and the first section's text with <font>
                    // tags stripped, along with the forward URL and caseId. It reads these from
                    // the response captured by this callback, not from fields.
                    llShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 分享
                            ShareCommonFragment shareFragment = ShareCommonFragment.newInstance(!TextUtils.isEmpty(response.body().getBody().getCaseDetail().getTitle()) ? response.body().getBody().getCaseDetail().getTitle().replaceAll("<font>", "").replaceAll("</font>", "") : "", !TextUtils.isEmpty(response.body().getBody().getCaseDetail().getDocResult().get(0).getText()) ? response.body().getBody().getCaseDetail().getDocResult().get(0).getText().replaceAll("<font>", "").replaceAll("</font>", "") : "", "", response.body().getBody().getCaseDetail().getForwardUrl(), caseId, "case");
                            shareFragment.show(getSupportFragmentManager(), "fragment");
                        }
                    });
                    // The collect state starts from this response; later toggles in the listener
                    // below change only the local copy.
                    collectStatus = response.body().getBody().getCaseDetail().getIsCollect();
                    // 刷新收藏状态icon
                    refreshCollectIcon();
                    // Without a login the click does nothing more. State "0" opens the
                    // add-to-collection sheet, whose callback sets "1". Any other state removes
                    // the collection through DiscussRequests.submitDiscuss and sets "0" on
                    // success. Both paths refresh the icon and post CollectEditCaseEvent and
                    // CollectEditEvent on BusProvider's bus.
                    llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 收藏点击
                            if (!UserSession.checkLoggedIn(baseContext)) {
                                return;
                            }
                            String refId;
                            String refModel;
                            refId = caseId;
                            refModel = "case";
                            // This channel is "search" only for type 0, while loadCaseDetail uses
                            // "subscribe" only for type 1; for any other type value the two
                            // choices differ.
                            String channel = (type == 0) ? "search" : "subscribe";

                            if (TextUtils.equals(collectStatus, "0")) { //未收藏
                                MyCollectAddFragment collectAddFragment = MyCollectAddFragment.newInstance(channel, refId, refModel, 0, response.body().getBody().getCaseDetail().getTitle().replaceAll("<font>", "").replaceAll("</font>", ""));
                                collectAddFragment.setCallback(new OnItemActionListener() {
                                    @Override
                                    public void onItemAction(int index, int action) {
                                        collectStatus = "1";
                                        refreshCollectIcon();
                                        BusProvider.getInstance().post(new CollectEditCaseEvent(caseId, collectStatus));
                                        BusProvider.getInstance().post(new CollectEditEvent());
                                        ToastUtil.INSTANCE.showIconToastShort(WisdomCaseDetailActivity.this, "收藏成功", null);
                                    }
                                });
                                collectAddFragment.show(getSupportFragmentManager(), "fragment");
                            } else {
                                DiscussRequests.submitDiscuss(caseId, "case", WisdomCaseDetailActivity.this, null, new ApiCallback<BaseVO>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                                        if (response.isSuccessful() && response.body().isSuccess()) {
                                            collectStatus = "0";
                                            refreshCollectIcon();
                                            BusProvider.getInstance().post(new CollectEditCaseEvent(caseId, collectStatus));
                                            BusProvider.getInstance().post(new CollectEditEvent());
                                            ToastUtil.INSTANCE.showIconToastShort(WisdomCaseDetailActivity.this, "取消收藏", null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseVO> call, Throwable t) {

                                    }
                                });
                            }

                        }
                    });
                }
                // Runs after every response except the early return for a missing caseDetail, and
                // brings the content back after an earlier network error.
                llNetworkError.setVisibility(View.GONE);
                llShareLayout.setVisibility(View.VISIBLE);
                coordinator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<WisdomCaseDetailVO> call, Throwable t) {
                // Only connection, timeout and unknown-host failures switch to the error view with
                // its refresh button; other failures leave the screen as it is.
                if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                    llNetworkError.setVisibility(View.VISIBLE);
                    llShareLayout.setVisibility(View.GONE);
                    coordinator.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 刷新收藏状态icon
     */
    private void refreshCollectIcon() {
        // Called after the collect state is set from the detail response and after each toggle.
        if (TextUtils.equals(collectStatus, "0")) {//未收藏
            ivCollect.setImageResource(R.drawable.discusslist_icon_no_collect_normal);
        } else if (TextUtils.equals(collectStatus, "1")) {
            ivCollect.setImageResource(R.drawable.discusslist_icon_collect_normal);
        }
    }

    /**
     * 查看法条
     *
     * @param id
     */
    private void openLawQuote(String id) {
        // Fetches the quote window for a law id and shows it in a LawWindowShowDialog. Tapping the
        // dialog's head opens the law detail when the body carries a non-empty lawId, passing this
        // screen's type. A failed status and a transport failure show the same failure toast.
        Call<LawQuoteWindowVO> call = caseApi.getQuoteLawWindow(id);
        enqueueCall(call, new ApiCallback<LawQuoteWindowVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                if (response.isSuccessful()) {
                    new LawWindowShowDialog(WisdomCaseDetailActivity.this, new LawWindowShowDialog.HeadClickListener() {
                        @Override
                        public void onHeadClick() {
                            if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                                WisdomLawDetailActivity.launchDetail(WisdomCaseDetailActivity.this, response.body().getBody().getLawId(), type, "", "");
                            }
                        }
                    }, response.body().getBody()).show();
                } else {
                    ToastUtil.INSTANCE.show(WisdomCaseDetailActivity.this, "请求数据失败");
                }
            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {
                ToastUtil.INSTANCE.show(WisdomCaseDetailActivity.this, "请求数据失败");
            }
        });

    }

    // Summarization
    @BindView(R.id.summary_replay_view)
    LinearLayout summaryReplayView;
    /**
     * The current stream, kept so that stopSummary can cancel it; each new stream started by
     * startSummary overwrites it.
     */
    public RealEventSource summarizationEventSource;

    /**
     * Key 14 or type 1 start a summary directly; in any other case purchased is required, and
     * without it the purchase screen opens instead. The refresh flag is false here; only the
     * replay button requests regeneration.
     */
    private void onSummaryClick(View v) {
        if (selectKey == 14 || type == 1) {
            startSummary(false);
        } else {

            if (!purchased) {
                PersonalBuyInfoActivity.start(this, UserSession.getCoripId());
            } else {
                startSummary(false);
            }
        }
    }

    private static void onSummaryOutsideClick(View v) {
        // ignore
    }

    private void onSummaryCloseClick(View v) {
        closeSummary();
    }

    /**
     * summaryLoading is cleared first so that startSummary opens a new stream instead of closing
     * the panel; true is sent as the refresh flag in the request.
     */
    private void onSummaryReplayClick(View v) {
        summaryLoading = false;
        summaryContentView.setText("努力生成中...");
        startSummary(true);
    }

    /**
     * 超链接点击事件
     *
     * @param url
     */
    public static void onSpanClick(CharSequence linkTitle, String url) {
    }

    /**
     * Clickable span used in summary text. A URL containing "=" yields the substring after the
     * index that StringUtils.indexOfNth returns for "=" with n 1, and that substring is opened as
     * a law quote; a URL without "=" is passed whole. Empty URLs do nothing.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("=")) {
                    String id = url.substring(StringUtils.instance.indexOfNth(url, "=", 1) + 1);
                    openLawQuote(id);
                } else {
                    openLawQuote(url);
                }
            }
        }
    }

    /**
     * Cancels and drops the stream, resets both flags so the next click starts afresh, hides the
     * panel, and restores the idle summary icon.
     */
    public final void stopSummary() {
        if (summarizationEventSource != null) {
            summarizationEventSource.cancel();
            summarizationEventSource = null;
        }
        summaryLoading = false;
        summaryFinished = true;
        summaryView.setVisibility(View.GONE);
        llSummaryImage.setImageResource(R.drawable.app_icon_ws331);
    }

    /**
     * Newlines become <br> before Html.fromHtml, because HTML parsing collapses plain newlines.
     * Every URLSpan is removed so a tap never hands the URL to the system; each one gets the link
     * colour, and only URLs containing "id=" get a LinkSpan that opens a law quote. A
     * MarkdownRenderer is then built over the same TextView with its own colour, size and link
     * listener.
     */
    public final void setSummaryHtml(TextView tvContent, String content) {
        Spanned spanned = Html.fromHtml(content.replaceAll("\n", "<br>"));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableString.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
            int spanstart = spannableString.getSpanStart(urlSpan);
            int spanend = spannableString.getSpanEnd(urlSpan);
            int spanflag = spannableString.getSpanFlags(urlSpan);
            // only links that carry an id become clickable
            if (linkSpan.url.contains("id=")) {
                spannableString.setSpan(linkSpan, spanstart, spanend, spanflag);
            }
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2065C2)), spanstart, spanend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.removeSpan(urlSpan);
        }
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        new MarkdownRenderer.Builder(tvContent)
                .setLinkable(false)
                .setTextColor(getResources().getColor(R.color.sub_title_color))
                .setTextSize(24.0F)
                .setLinkColor(getResources().getColor(R.color.color_2065C2))
                .build()
                .setOnLinkClickListener((linkTitle, url) -> onSpanClick(linkTitle, url));
    }

    /**
     * Acts as a toggle: a call while a summary is loading goes to closeSummary. Otherwise it marks
     * the summary as loading, shows the panel with the replay button hidden, starts the dots, and
     * opens a POST event stream. The request sends caseId, refresh and type "smartSummary", with
     * auth, corp, client type, version and device-session headers.
     */
    public final void startSummary(boolean refresh) {
        if (summaryLoading) {
            closeSummary();
        } else {
            summaryLoading = true;
            summaryFinished = false;

            summaryView.setVisibility(View.VISIBLE);
            summaryReplayView.setVisibility(View.GONE);
            llSummaryImage.setImageResource(R.drawable.app_icon_ws332);

            startLoadingAnimation(summaryContentView, "正在生成中");

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("caseId", caseId);
            requestMap.put("refresh", refresh);
            requestMap.put("type", "smartSummary");

            String serverUrl = "https://legal-search.example/api/app/v1/case/smartSummaryGenerateStream";

            String authorization = UserSession.getUserToken();
            String currentcorpid = UserSession.getCoripId();

            // With a three-minute read timeout, a gap of more than three minutes between streamed
            // bytes ends the stream through onFailure. BackendSetting.client receives the builder
            // before build is called.
            OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                    .connectTimeout(3L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES))
                    .build();
            Request request = new Request.Builder()
                    .url(serverUrl)
                    .post(DiscussRequests.toJsonBody(requestMap))
                    .addHeader("authorization", authorization)
                    .addHeader("currentcorpid", currentcorpid)
                    .addHeader("clientType", "android")
                    .addHeader("version", AppInfoUtils.getVersionName())
                    .addHeader("Content-Type", "application/json")
                    .addHeader("access-session", PreferenceStore.getOrCreateDeviceId())
                    .build();
            EventSourceListener eventSourceListener = new EventSourceListener() {
                /**
                 * 追加文本
                 *
                 * @param data
                 */
                private void appendChunk(String data) {
                    appendSummary(data);
                }

                @Override
                public void onOpen(EventSource eventSource, okhttp3.Response response) {
                    super.onOpen(eventSource, response);
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    super.onEvent(eventSource, id, type, data);
                    // Events with empty data, the "ping" text or the fixed reconnect message are
                    // dropped. Every other event is posted to the UI thread, because these
                    // listener callbacks run on OkHttp's own thread.
                    if (TextUtils.isEmpty(data) || "ping".equals(data) || "前端重连成功".equals(data)) {
                        return;
                    }
                    runOnUiThread(() -> {
                        appendChunk(data);
                    });
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    super.onClosed(eventSource);
                    // Closing the stream marks the summary finished and stops the dots, even if no
                    // chunk carried the end flag.
                    summaryFinished = true;
                    stopLoadingTimer();
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                    super.onFailure(eventSource, t, response);

                }
            };
            // The source is stored before connect, so stopSummary can cancel it while it is still
            // connecting.
            RealEventSource realEventSource = new RealEventSource(request, eventSourceListener);
            summarizationEventSource = realEventSource;
            realEventSource.connect(client);
        }
    }

    /**
     * A finished summary simply hides the panel. An unfinished one shows a confirmation dialog
     * first, and only confirming runs stopSummary.
     */
    public final void closeSummary() {
        if (summaryFinished) {
            summaryLoading = false;
            summaryView.setVisibility(View.GONE);
            llSummaryImage.setImageResource(R.drawable.app_icon_ws331);
        } else {
            BackKeyDownDialog backKeyDownDialog = new BackKeyDownDialog(this, "案例摘要正在生成中，确定中断？", () -> stopSummary());
            backKeyDownDialog.show();
        }
    }

    /**
     * 设置上报api的参数
     */
    public final void reportStayTime() {
        // With no queryId, nothing is reported. Otherwise the model is "case", the detailId is
        // caseId, and the response is ignored.
        if (TextUtils.isEmpty(queryId)) {
            return;
        } else {
            long exitTime = System.currentTimeMillis();
            // Integer division truncates to whole seconds, and any result under 2 becomes 1: 0.4 s
            // gives 1, 1.9 s gives 1, and 2.5 s gives 2.
            long stayCost = (exitTime - enterTime) / 1000;
            //单位是秒，小于2s的列为1s
            if (stayCost < 2) {
                stayCost = 1;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("queryId", queryId);
            params.put("stayCost", stayCost);
            params.put("model", "case");
            params.put("detailId", caseId);
            Call<BaseVO> call = caseApi.logAccessDetail(DiscussRequests.toJsonBody(params));
            enqueueCall(call, new ApiCallback<BaseVO>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

                }

                @Override
                public void onFailure(Call<BaseVO> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 开启一个轮询的任务
     *
     * @param textView
     * @param text
     */
    private void startLoadingAnimation(TextView textView, String text) {
        // 先停止旧的定时器
        stopLoadingTimer();

        // 再开启任务
        timer = new Timer();
        // Scheduled every 300 ms with no initial delay. count cycles through 0, 1 and 2, giving
        // "...", "." and ".." after the text, so the first frame shows three dots.
        timerTask = new TimerTask() {
            int count = 0;

            private void animateDots(TextView textView, String text) {
                switch (count++ % 3) {
                    case 1:
                        textView.setText(text + ".");
                        break;
                    case 2:
                        textView.setText(text + "..");
                        break;
                    default:
                        textView.setText(text + "...");
                        break;
                }
            }

            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the text change is posted to the
                // view's UI thread.
                textView.post(() -> animateDots(textView, text));
            }
        };
        timer.schedule(timerTask, 0, 300);
    }

    /**
     * Afterwards both fields are null, so a second call does nothing; startLoadingAnimation calls
     * this before starting a new timer.
     */
    private void stopLoadingTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the UI thread once per chunk. The first chunk stops the dots. A chunk with the end
     * flag marks the summary finished and reveals the replay button. Each non-empty result
     * replaces the whole panel text rather than appending to it. A chunk that fails to parse is
     * printed and skipped.
     */
    private void appendSummary(String data) {
        try {
            stopLoadingTimer();
            Gson gson = new Gson();
            CaseContentVO contentVO = gson.fromJson(data, CaseContentVO.class);
            if (contentVO.isEnd()) {
                summaryFinished = true;
                summaryReplayView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(contentVO.getResult())) {
                setSummaryHtml(summaryContentView, StringUtils.instance.stripMaskChars(contentVO.getResult()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain field holders filled by ButterKnife.bind(this, view), which uses the matching
     * _ViewBinding class to look up each field's view by id.
     */
    public static class ViewHolderFooter {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_case_recommend)
        LinearLayout llCaseRecommend;
        @BindView(R.id.ll_case_recommend_layout)
        LinearLayout llCaseRecommendLayout;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderHeader {
        @BindView(R.id.tv_no_public_name)
        TextView tvNoPublicName;
        @BindView(R.id.ll_case_nopublic_layout)
        LinearLayout llCaseNopublicLayout;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderRecommend {
        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.tv_case_number)
        TextView tvCaseNumber;
        @BindView(R.id.tv_case_date)
        TextView tvCaseDate;
        @BindView(R.id.tv_case_court)
        TextView tvCaseCourt;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolderRecommend(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 1 never counts as expired, and a null license counts as valid. When the license is
     * expired, this inflates a buy panel showing the server's authorization text and adds it to
     * the footer's llContainer. The "person" app channel shows the info button, which is wired to
     * onBuyClick; other channels show the pay button instead.
     */
    private Boolean checkLicenseExpired(LicenseInfoBean body) {
        if (type == 1) {
            return false;
        }
        Boolean isExpire = (body == null) ? false : body.isExpire();
        if (isExpire) {
            View buyView = LayoutInflater.from(this).inflate(R.layout.layout_vip_footer_buy, null);
            TextView btnPayInfo = buyView.findViewById(R.id.btn_pay_info);
            TextView btnPay2 = buyView.findViewById(R.id.btn_pay);
            TextView tv_tip = buyView.findViewById(R.id.tv_tip);
            tv_tip.setText(body.getAuthorizationDescription());
            if (MyApplication.appChannel.equals("person")) {
                btnPayInfo.setVisibility(View.VISIBLE);
                btnPay2.setVisibility(View.GONE);
            } else {
                btnPayInfo.setVisibility(View.GONE);
                btnPay2.setVisibility(View.VISIBLE);
            }
            btnPayInfo.setOnClickListener(v -> onBuyClick(v));
            footerHolder.llContainer.addView(buyView);
        }
        return isExpire;
    }

    /**
     * Opens the purchase screen for the current corp id; the buy panel's info button uses it, and
     * onSummaryClick makes the same call directly.
     */
    public final void onBuyClick(View v) {
        PersonalBuyInfoActivity.start(this, UserSession.getCoripId());
    }
}
