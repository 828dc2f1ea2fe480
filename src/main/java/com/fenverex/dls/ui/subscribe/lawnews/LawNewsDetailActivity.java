/*
 * Shows one article on a screen made of a collapsing header with title, source and date, a web
 * page placed in the header view of a comment list, and a bottom bar with collect, share and
 * scroll actions. The article id and type come from the launch intent or, for a VIEW intent, from
 * the id query parameter; the type picks one of three detail requests, and a successful reply
 * fills newsBody, which the share, collect, poster and copy-link actions read and skip while it is
 * null. The page reports back through WebJsBridge: its success events replace newsBody, refill the
 * header and start the recommendation request, whose rows are drawn into the list header. A font
 * level from 0 to 4, stored under font_size, sizes the native header labels and the recommendation
 * rows and is sent to the page as level + 1. Login events from the bus, received between onCreate
 * and onDestroy, reload the article.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import androidx.activity.result.contract.ActivityResultContracts;
import app.util.LoadingFooterHelper;
import app.util.DateFormatUtils;

import app.util2.UserSession;
import app.util2.PreferenceStore;
import app.util2.ToastUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import share.BottomShareDialog;
import share.DingShareHelper;
import share.ShareStatistics;
import share.ImagePreviewFragment;
import share.ShareHelper;
import share.ShareUtils;
import app.util.NetworkErrorHelper;

import app.config2.EventTracker;
import log.Logger;
import app.api2.UserPointsApi;
import app.api2.DiscussRequests;
import callback.ApiCallback;
import listener.OnItemActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.delv.LawNewsDetailRecommendVO;
import com.fenverex.dls.dto.delv.LawNewsHtmlInteractiveModel;
import com.fenverex.dls.dto.delv.LawnewsDetailVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.utils.delv.FontSizeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;


/**
 * loadingDialog, createService, enqueueCallWithLoading and showToast are not declared here and
 * come from BaseOriActivity or its ancestors.
 */
public class LawNewsDetailActivity extends BaseOriActivity {

    /**
     * The three *Head labels are the ones applyFontLevel resizes. tvNewsTitle, tvNewsAuthor and
     * tvNewsDate receive the same data but keep their layout sizes.
     */
    @BindView(R.id.title_name_text_head)
    TextView titleNameTextHead;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_author)
    TextView tvNewsAuthor;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;
    @BindView(R.id.tv_news_date_head)
    TextView tvNewsDateHead;
    @BindView(R.id.tv_news_author_head)
    TextView tvNewsAuthorHead;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    /**
     * rlHead1 and rlHead2 are alternative top bars, and the app bar offset listener keeps one
     * visible and the other gone.
     */
    @BindView(R.id.rl_head1)
    RelativeLayout rlHead1;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.back_btn1)
    ImageView backBtn1;
    @BindView(R.id.ll_back_layout1)
    LinearLayout llBackLayout1;
    @BindView(R.id.ll_right_btn1)
    LinearLayout llRightBtn1;
    @BindView(R.id.rl_head2)
    RelativeLayout rlHead2;
    /**
     * ivCollect is the icon the collect flows update. The bottom-bar ivNewsCollect is a click
     * target whose image is not changed in this class.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    /**
     * Hidden by resetCommentCount on each detail load.
     */
    @BindView(R.id.tv_news_count_number)
    TextView tvNewsCountNumber;
    @BindView(R.id.iv_search1)
    ImageView ivSearch1;
    @BindView(R.id.shdz_add1)
    ImageView shdzAdd1;
    /**
     * Comment list. Its header view holds the web page and the recommendations, so hiding the list
     * also hides the article.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.iv_news_like)
    LottieAnimationView ivNewsLike;
    @BindView(R.id.tv_news_like_number)
    TextView tvNewsLikeNumber;
    @BindView(R.id.rl_news_like)
    RelativeLayout rlNewsLike;
    @BindView(R.id.iv_news_collect)
    ImageView ivNewsCollect;
    @BindView(R.id.iv_news_info)
    ImageView ivNewsInfo;
    @BindView(R.id.iv_news_share)
    ImageView ivNewsShare;
    /**
     * Error panel. It is shown for connect, timeout and unknown-host failures and by
     * checkNetworkState when offline, and any HTTP reply to a detail or recommendation request
     * hides it.
     */
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * newLaws:article or focus:article, with anything else handled as plain news; an empty value
     * becomes news in initViews. It selects the detail endpoint, the page's type parameter and the
     * tracking event family.
     */
    public String type;
    /**
     * Taken from the newsId extra, otherwise from the id query parameter of a VIEW intent. It
     * stays null if neither supplies one.
     */
    public String newsId;
    /**
     * When true, both back buttons and the back key put RESULT_OK with fromNews=true as the
     * result. Recommendation rows launch this activity with it set.
     */
    public boolean fromNews;
    public LawnewsCommentAdapter commentAdapter;
    /**
     * Shared by the share sheet and the font-size sheet. Each open replaces the reference, so
     * dismiss() calls act on the sheet created last, and the isShowing checks stop a second sheet
     * from opening over a visible one.
     */
    public BottomShareDialog bottomDialog;
    /**
     * Service from createService that supplies the Call for every detail and recommendation
     * request made here.
     */
    public UserPointsApi viewModel;

    /**
     * Bound header view. It is created in initViews before setupWebView and applyFontLevel run,
     * and both of those dereference it.
     */
    public ViewHolder holder;
    @BindView(R.id.include_bottom)
    View includeBottom;

    @BindView(R.id.tv_recomment_write)
    TextView tvRecommentWrite;
    /**
     * Receives rows from requestRecommendList through addAll. renderRecommendList rebuilds the
     * on-screen rows from this list on every call.
     */
    public final List<LawNewsDetailRecommendVO.BodyBean> recommendList = new ArrayList<>();
    /**
     * Null until a detail response or a page success event with data supplies it. Most user
     * actions return early while it is null.
     */
    public LawnewsDetailVO.BodyBean newsBody;
    public boolean isRecommend;

    public final List commentList = new ArrayList();
    public int page = 1;
    public final int offsetStart = 0;
    public final int offsetEnd = 0;

    // 用于过滤 HTML 标签
    public String htmlTagPattern = "<[^>]+>";

    /**
     * 启动新闻详情页
     */
    public static void launch(Activity activity, String newsId, String type, Boolean fromNews) {
        // Keys must match those read in initViews. isRecommend is not set here, so it reads false.
        Intent intent = new Intent(activity, LawNewsDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("type", type);
        intent.putExtra("fromNews", fromNews);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws_news_detail);
        // Binds this activity's @BindView fields against the content view, so it must follow
        // setContentView for the ids to resolve.
        ButterKnife.bind(this);
        ButterKnife.bind(Integer.valueOf(R.layout.image_row2), this);
        // Pairs with unregister in onDestroy; onLoginEvent can only fire between the two.
        BusProvider.getInstance().register(this);
        // initViews uses the bound fields, so it runs last.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Recommendation rows launch through it. A RESULT_OK
     * return, which the child sends from its back button or back key because it was opened with
     * fromNews, only re-requests the article so lastReadTimestamp is renewed.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // newLaws articles use recordReadTime. Every other type uses fetchNewsSilently,
                // which calls the plain news endpoint even for focus articles.
                if (TextUtils.equals("newLaws:article", type)) {
                    recordReadTime();
                } else {
                    fetchNewsSilently();
                }
            }
        }
    });

    private void initViews() {
        // Missing extras read as false for the two booleans and null for the strings.
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        newsId = getIntent().getStringExtra("newsId");
        type = getIntent().getStringExtra("type");
        fromNews = getIntent().getBooleanExtra("fromNews", false);

        // Both back buttons behave the same way: with fromNews they set RESULT_OK and
        // fromNews=true as the result before finishing, otherwise they just finish.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromNews) {
                    Intent intent = new Intent();
                    intent.putExtra("fromNews", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        backBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromNews) {
                    Intent intent = new Intent();
                    intent.putExtra("fromNews", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        // An empty type falls back to news, so loadNewsByType, trackAction and the page URL all
        // see a concrete value.
        if (TextUtils.isEmpty(type)) {
            type = "news";
        }

        // Deep-link path: only when no newsId extra came in, and only for ACTION_VIEW with data,
        // the id query parameter becomes the article id. For example, a query of id=42 gives
        // newsId "42".
        if (TextUtils.isEmpty(newsId)) {
            String action = getIntent().getAction();
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    newsId = uri.getQueryParameter("id");
                }
            }
        }

        // Must exist before loadNewsByType below, because every request uses it.
        viewModel = createService(UserPointsApi.class);

        // The more buttons on the expanded bar and on the collapsed bar open the same share sheet.
        shdzAdd.setImageResource(R.mipmap.activity_subscrible_more);
        shdzAdd1.setImageResource(R.mipmap.activity_subscrible_more);
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        shdzAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        tvRecommentWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, this);
        // Pull refresh is off; reloading goes through the refresh button or the sheet's refresh
        // option instead.
        recyclerview.setPullRefreshEnabled(false);
        // The last argument is the display width in pixels, taken from the default display.
        commentAdapter = new LawnewsCommentAdapter(this, commentList, new OnItemActionListener() {
            @Override
            public void onItemAction(int index, int action) {

            }
        }, getWindowManager().getDefaultDisplay().getWidth());
        // The article header, with the web view, comment count and recommendations, is inflated
        // once and added as the list's header, so it scrolls together with the comments.
        View view = LayoutInflater.from(this).inflate(R.layout.view_head_lawnews_detail, null);
        holder = new ViewHolder(view);

        recyclerview.addHeaderView(view);
        recyclerview.setAdapter(commentAdapter);
        // offset is 0 when the bar is fully expanded and -totalScrollRange when fully collapsed.
        // Fully expanded shows rlHead1 and fully collapsed shows rlHead2; between the two,
        // scrolling more than 255 px switches to rlHead2. Example: offset -300 with a range of 400
        // gives 255 - 300 < 0, so rlHead2 shows, while offset -100 keeps rlHead1.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int offset) {
                if (offset == 0) {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                } else if (Math.abs(offset) >= appBar.getTotalScrollRange()) {
                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                } else if (255 - Math.abs(offset) < 0) {
                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                } else {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                }
            }
        });
        holder.ll_recommend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The stored level runs from 0 to 4 and defaults to 2. At this point recommendList is
        // empty, so applyFontLevel sizes the header labels and only clears the recommendation
        // container.
        int fontSize = (Integer) PreferenceStore.getPreference("font_size", 2);
        applyFontLevel(fontSize);
        // Starts loading the article page. The native detail request below runs at the same time,
        // and whichever finishes later writes newsBody last.
        setupWebView();
        loadingDialog.show();
        loadNewsByType();

        // Retry after a network error. It reloads both the native detail and the page, then checks
        // connectivity again: online hides the error panel, offline closes the dialog and shows
        // the panel again.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadNewsByType();
                setupWebView();
                loadingDialog.show();
                checkNetworkState();
            }
        });
        // If the device is offline at start, the loading dialog just shown is closed and the error
        // panel takes its place.
        checkNetworkState();
        // Shares through ShareCommonFragment with a summary from stripHtml, passing the forward
        // URL for both link arguments as the bottom-bar share does. Nothing happens until newsBody
        // is loaded.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsBody != null) {
                    String title = newsBody.getTitle();
                    ShareCommonFragment.newInstanceWithFlag(
                            title,
                            stripHtml(newsBody.getContent()),
                            newsBody.getForwardUrl(),
                            newsBody.getForwardUrl(),
                            newsId,
                            type,
                            true
                    ).show(getSupportFragmentManager(), "fragment");
                }
            }
        });
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
    }

    /**
     * 切换收藏状态：未收藏时弹出收藏选择，已收藏时取消收藏
     */
    private void toggleCollect() {
        // Not logged in, or the article not loaded yet: return without changing state. The login
        // check is expected to handle the prompt itself.
        if (!UserSession.checkLoggedIn(this) || newsBody == null) {
            return;
        }

        // Not yet collected: the folder picker fragment does the saving. Its callback then marks
        // the article collected locally, posts CollectEditEvent on the bus and tracks action 3,
        // which is collect.
        boolean isCollected = newsBody.getCollect();
        if (!isCollected) {
            // 收藏操作
            String newsId1 = newsId;
            String type1 = type;
            MyCollectAddFragment highlightedFragment = MyCollectAddFragment.newInstanceWithLimit(
                    "subscribe",
                    newsId1,
                    type1,
                    0,
                    newsBody != null ? newsBody.getTitle() : "",
                    true
            );
            // Both callback arguments are ignored, so any call counts as a successful collect.
            highlightedFragment.setCallback(new OnItemActionListener() {
                @Override
                public void onItemAction(int index, int i) {
                    ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                    newsBody.setCollect(true);
                    LawNewsDetailActivity.this.onCollectIconChanged(ivCollect);
                    ToastUtil.INSTANCE.showIconToastShort(LawNewsDetailActivity.this, "收藏成功", null);
                    BusProvider.getInstance().post(new CollectEditEvent());
                    trackAction(3);
                }
            });
            highlightedFragment.show(getSupportFragmentManager(), "fragment");
        } else {
            // 取消收藏
            DiscussRequests.submitDiscuss(newsId, type, LawNewsDetailActivity.this,
                    null, new ApiCallback() {
                        @Override
                        public void onStart() {

                        }
                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Only a successful HTTP reply whose body reports isSuccess clears the
                            // collected state. Any other outcome leaves the icon and newsBody
                            // unchanged and shows no message.
                            if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                                ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                                newsBody.setCollect(false);
                                BusProvider.getInstance().post(new CollectEditEvent());
                                ToastUtil.INSTANCE.showIconToastShort(LawNewsDetailActivity.this, "取消收藏", null);
                            }
                        }
                    });
        }
    }

    /**
     * Single dispatch point for the three detail endpoints. Any type other than the two article
     * kinds goes to the plain news request.
     */
    private void loadNewsByType() {
        if (TextUtils.equals("newLaws:article", type)) {
            loadNewLawsArticle();
        } else if (TextUtils.equals("focus:article", type)) {
            loadFocusArticle();
        } else {
            loadNewsArticle();
        }
    }

    /**
     * Epoch milliseconds. It is set when a detail load succeeds, when the page's JSON success
     * event carries data, and on any reply to recordReadTime or fetchNewsSilently.
     */
    public long lastReadTimestamp = 0;

    /**
     * 普通文章
     */
    public final void loadNewsArticle() {
        loadingDialog.show();
        // The loading dialog is handled here rather than by the helper, whose last argument is
        // false. onStart closes the dialog shown just above if it is still up, and onFailure
        // closes it as well.
        enqueueCallWithLoading(viewModel.getNewsDetail(newsId), new ApiCallback() {
            @Override
            public void onStart() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A successful reply with a body replaces newsBody, sets the comment label to
                // zero, and refreshes the collect icon and both sets of header labels from that
                // body.
                if (response.isSuccessful() && ((LawnewsDetailVO) response.body()).getBody() != null) {
                    lastReadTimestamp = new Date().getTime();
                    newsBody = ((LawnewsDetailVO) response.body()).getBody();
                    resetCommentCount();

                    if (newsBody.getCollect()) {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                    } else {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                    }
                    tvNewsTitle.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    tvNewsAuthor.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    titleNameTextHead.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    // The compact author label shows at most 8 characters followed by an ellipsis.
                    // A 10-character source name shows its first 8 characters and "...", while a
                    // name of exactly 8 characters shows in full.
                    if (((LawnewsDetailVO) response.body()).getBody().getSourceName() != null && ((LawnewsDetailVO) response.body()).getBody().getSourceName().length() > 8) {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName().substring(0, 8) + "...");
                    } else {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    }
                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    // The bottom action bar only becomes visible after a successful load.
                    includeBottom.setVisibility(View.VISIBLE);
                }
                // This runs for any HTTP reply, even an error status, so the network panel hides
                // whenever the server answered.
                llNetworkError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Only these three I/O failures count as offline. Other exceptions only close the
                // dialog.
                if (t instanceof ConnectException
                        || t instanceof SocketTimeoutException
                        || t instanceof UnknownHostException) {
                    //网络异常
                    llNetworkError.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * Checks connectivity directly rather than through a request. It is called at start and on
     * retry, after the requests have been sent.
     */
    public final void checkNetworkState() {
        if (NetworkErrorHelper.isConnected(this)) {
            //有网络继续
            llNetworkError.setVisibility(View.GONE);
        } else {
            //没有网络 无需继续
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Passes the error panel and the list to NetworkErrorHelper together with a
            // ConnectException, the same class the request callbacks treat as offline.
            NetworkErrorHelper.showNetworkError(new ConnectException(), llNetworkError, recyclerview);
        }
    }

    /**
     * 重点文章
     */
    public final void loadFocusArticle() {
        loadingDialog.show();
        // Same flow and UI updates as loadNewsArticle with a different endpoint. Keep the three
        // loaders in step when changing what they fill.
        enqueueCallWithLoading(viewModel.getFocusArticleDetail(newsId), new ApiCallback() {
            @Override
            public void onStart() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Identical to the news loader's success branch: replace newsBody, reset the
                // comment count, then refresh the icon and labels.
                if (response.isSuccessful() && ((LawnewsDetailVO) response.body()).getBody() != null) {
                    lastReadTimestamp = new Date().getTime();
                    newsBody = ((LawnewsDetailVO) response.body()).getBody();
                    resetCommentCount();

                    if (newsBody.getCollect()) {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                    } else {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                    }
                    tvNewsTitle.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    tvNewsAuthor.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    titleNameTextHead.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    if (((LawnewsDetailVO) response.body()).getBody().getSourceName() != null && ((LawnewsDetailVO) response.body()).getBody().getSourceName().length() > 8) {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName().substring(0, 8) + "...");
                    } else {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    }
                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    includeBottom.setVisibility(View.VISIBLE);
                }
                llNetworkError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (t instanceof ConnectException
                        || t instanceof SocketTimeoutException
                        || t instanceof UnknownHostException) {
                    //网络异常
                    llNetworkError.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * 最新法规文章
     */
    public final void loadNewLawsArticle() {
        loadingDialog.show();
        // Same flow as the other two loaders, using the newLaws article endpoint.
        enqueueCallWithLoading(viewModel.getNewLawArticleDetail(newsId), new ApiCallback() {
            @Override
            public void onStart() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A reply without a body leaves the previous newsBody and labels in place, but the
                // error panel is still hidden below.
                if (response.isSuccessful() && ((LawnewsDetailVO) response.body()).getBody() != null) {
                    lastReadTimestamp = new Date().getTime();
                    newsBody = ((LawnewsDetailVO) response.body()).getBody();
                    resetCommentCount();

                    if (newsBody.getCollect()) {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                    } else {
                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                    }
                    tvNewsTitle.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    tvNewsAuthor.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    titleNameTextHead.setText(((LawnewsDetailVO) response.body()).getBody().getTitle());
                    if (((LawnewsDetailVO) response.body()).getBody().getSourceName() != null && ((LawnewsDetailVO) response.body()).getBody().getSourceName().length() > 8) {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName().substring(0, 8) + "...");
                    } else {
                        tvNewsAuthorHead.setText(((LawnewsDetailVO) response.body()).getBody().getSourceName());
                    }
                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(((LawnewsDetailVO) response.body()).getBody().getPublishDate()));
                    includeBottom.setVisibility(View.VISIBLE);
                }
                llNetworkError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (t instanceof ConnectException
                        || t instanceof SocketTimeoutException
                        || t instanceof UnknownHostException) {
                    //网络异常
                    llNetworkError.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * 最新法规文章，仅记录读取时间
     */
    public final void recordReadTime() {
        // Re-requests the newLaws detail only to renew lastReadTimestamp. The body is discarded,
        // any reply including an error status counts, and failures are ignored.
        enqueueCallWithLoading(viewModel.getNewLawArticleDetail(newsId), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                lastReadTimestamp = new Date().getTime();
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    /**
     * 静默获取文章数据
     */
    public final void fetchNewsSilently() {
        // Plain news endpoint, whatever the type. Like recordReadTime, it renews only
        // lastReadTimestamp and shows no dialog.
        enqueueCallWithLoading(viewModel.getNewsDetail(newsId), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                lastReadTimestamp = new Date().getTime();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Reloads the detail so that newsBody, including its collect flag, is fetched again under
        // the new session.
        loadNewsByType();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With fromNews the result is set but finish() is not called here, so super.onKeyDown
        // handles the back key. Without fromNews, finish() runs and super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromNews) {
                Intent intent = new Intent();
                intent.putExtra("fromNews", true);
                setResult(RESULT_OK, intent);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_news_share, R.id.iv_news_collect, R.id.iv_news_like, R.id.iv_news_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_news_collect) {
            // Same collect and uncollect flow as toggleCollect, but confirmation is shown in
            // dialogs closed by timers: 3 s after collecting and 1 s after removing.
            if (UserSession.checkLoggedIn(this) && newsBody != null) {
                if (!newsBody.getCollect()) {
                    MyCollectAddFragment collectFragment = MyCollectAddFragment.newInstanceWithLimit(
                            "subscribe",
                            newsId,
                            type,
                            0,
                            newsBody != null ? newsBody.getTitle() : "",
                            true
                    );
                    collectFragment.setCallback(new OnItemActionListener() {
                        @Override
                        public void onItemAction(int index, int action) {
                            ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                            newsBody.setCollect(true);
                            onCollectIconChanged(ivCollect);
                            BusProvider.getInstance().post(new CollectEditEvent());
                            NormalTextShowTransDialog tipDialog = new NormalTextShowTransDialog(LawNewsDetailActivity.this, "已收藏");
                            tipDialog.show();
                            // onFinish fires once after 3000 ms; the 1000 ms interval only drives
                            // the empty onTick.
                            new CountDownTimer(3000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    Dialog dialog = tipDialog;
                                    // isShowing avoids dismissing a dialog that has already been
                                    // closed.
                                    if (dialog != null && dialog.isShowing()) {
                                        tipDialog.dismiss();
                                    }
                                }
                            }.start();
                            trackAction(3);
                        }
                    });
                    collectFragment.show(getSupportFragmentManager(), "fragment");
                } else {
                    DiscussRequests.submitDiscuss(newsId, type, LawNewsDetailActivity.this,
                            null, new ApiCallback() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                                        newsBody.setCollect(false);
                                        BusProvider.getInstance().post(new CollectEditEvent());
                                        NormalTextShowDialog tipDialog = new NormalTextShowDialog(LawNewsDetailActivity.this, "已取消收藏");
                                        tipDialog.show();
                                        new CountDownTimer(1000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {

                                            }

                                            @Override
                                            public void onFinish() {
                                                Dialog dialog = tipDialog;
                                                if (dialog != null && dialog.isShowing()) {
                                                    tipDialog.dismiss();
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
            }
        } else if (id == R.id.iv_news_info) {
            // 收起头部并滚动到评论区
            appBar.setExpanded(false);
            // Collapses the header and replaces the manager from initViews with a new one that
            // stacks from the end and has a pending scroll to adapter position 7.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setStackFromEnd(true);
            manager.scrollToPositionWithOffset(7, Integer.MIN_VALUE);
            recyclerview.setLayoutManager(manager);
        } else if (id == R.id.iv_news_share) {
            // Same share call as the llShare button, skipped until newsBody is loaded.
            if (newsBody != null) {
                ShareCommonFragment.newInstanceWithFlag(
                        newsBody.getTitle(),
                        stripHtml(newsBody.getContent()),
                        newsBody.getForwardUrl(),
                        newsBody.getForwardUrl(),
                        newsId,
                        type,
                        true
                ).show(getSupportFragmentManager(), "fragment");
            }
        }
    }

    /**
     * Each detail loader calls this before filling the header. It shows a zero comment count and
     * hides the numeric badge.
     */
    public final void resetCommentCount() {
        holder.tvCommentNum.setText("评论 0");
        tvNewsCountNumber.setVisibility(View.GONE);
    }

    /**
     * Level d from 0 to 4 maps the header title to the font_level_16sp to font_level_20sp dimens
     * and the author and date labels to font_level_12sp to font_level_16sp, one step per level;
     * other values leave the sizes as they are. Example: the default 2 gives 18sp and 14sp.
     */
    private void applyFontLevel(int d) {
        if (d == 0) {
            titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
            tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_12sp));
            tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_12sp));
        } else if (d == 1) {
            titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_17sp));
            tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_13sp));
            tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_13sp));
        } else if (d == 2) {
            titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_18sp));
            tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_14sp));
            tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_14sp));
        } else if (d == 3) {
            titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_19sp));
            tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
            tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
        } else if (d == 4) {
            titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_20sp));
            tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
            tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
        }
        // Runs for any d, so an out-of-range level still rebuilds the rows, which then keep their
        // layout sizes.
        renderRecommendList(d);
    }

    private void showShareDialog() {
        // A new sheet view and holder are built on every call, even when the method returns early
        // below because a sheet is already showing.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_more_layout, null);
        ViewHolderShare viewHolderShare = new ViewHolderShare(bottomView);
        // Channel indices: 0 and 1 go to shareToWechat with scene 1 and 2, 2 goes to
        // shareToFriend, and 3 goes to shareToWechatMoment; see onShareChannelChosen.
        viewHolderShare.llBottomWechat.setOnClickListener(new View.OnClickListener() { //微信好友分享
            @Override
            public void onClick(View v) {
                onShareChannelChosen(0);
            }
        });
        viewHolderShare.llBottomWechatmoment.setOnClickListener(new View.OnClickListener() { //微信朋友圈
            @Override
            public void onClick(View v) {
                onShareChannelChosen(1);
            }
        });
        viewHolderShare.llBottomWeblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChannelChosen(2);
            }
        });
        // Poster option: closes the sheet first, then passes the article fields to
        // LawnewsPosterActivity with a push-down transition. Nothing opens without newsBody.
        viewHolderShare.llBottomHaibao.setOnClickListener(new View.OnClickListener() {  //海报分享
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (newsBody == null) {
                    return;
                }
                Intent intent = new Intent(LawNewsDetailActivity.this, LawnewsPosterActivity.class);
                LawnewsDetailVO.BodyBean bodyBean = newsBody;
                intent.putExtra("titleStr", bodyBean.getTitle());
                intent.putExtra("mediaNameStr", bodyBean.getSourceName());
                intent.putExtra("newsDateStr", bodyBean.getPublishDate());
                intent.putExtra("contentStr", bodyBean.getContent());
                intent.putExtra("shareUrl", bodyBean.getForwardUrl());
                intent.putExtra("newId", newsId);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        // Same dispatch as loadNewsByType, and it reloads only the native detail; the web page is
        // not requested again.
        viewHolderShare.llBottomRefresh.setOnClickListener(new View.OnClickListener() { //刷新
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (TextUtils.equals("newLaws:article", type)) {
                    loadNewLawsArticle();
                } else if (TextUtils.equals("focus:article", type)) {
                    loadFocusArticle();
                } else {
                    loadNewsArticle();
                }
            }
        });
        // Closes this sheet before opening the font sheet, so the isShowing check in
        // showFontSizeDialog does not block it.
        viewHolderShare.llBottomTextsize.setOnClickListener(new View.OnClickListener() { //字号
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                showFontSizeDialog();
            }
        });
        viewHolderShare.llBottomdingtalk.setOnClickListener(new View.OnClickListener() { //钉钉
            @Override
            public void onClick(View v) {
                onShareChannelChosen(3);
            }
        });
        viewHolderShare.llCancelShow.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        viewHolderShare.llBottomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link, or an article not loaded yet, keeps the sheet open and only shows a
                // toast.
                if (newsBody != null && newsBody.getForwardUrl() != null) {
                    // 用ClipboardManager复制链接
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is fixed, and only the forward URL is copied.
                    ClipData textCd = ClipData.newPlainText("Label", newsBody.getForwardUrl());
                    clipboard.setPrimaryClip(textCd);
                    showToast("链接已复制");
                    bottomDialog.dismiss();
                } else {
                    showToast("分享链接为空");
                }
            }
        });

        // 如果bottomDialog正在显示，则直接返回，不做操作；防止分享过程中在弹窗消失的过程中进行点击，再次显示弹窗的情况
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        // A fresh dialog is created for each open that gets past the check, and it replaces the
        // reference that later dismiss() calls use.
        bottomDialog = new BottomShareDialog(this, R.style.BottomSheetEdit, 0);
        bottomDialog.setContentView(bottomView);
        bottomDialog.show();
    }

    /**
     * 分享选择
     */
    public final void onShareChannelChosen(int index) {
        // Nothing to share until the article has loaded.
        if (newsBody == null) {
            return;
        }
        newsBody.getForwardUrl();
        // Indices 0, 1 and 3 start a new background thread and return at once, index 2 runs on the
        // calling thread, and any other value does nothing.
        if (index == 0) {
            new Thread() {
                @Override
                public void run() {
                    shareToWechat(1);
                }
            }.start();
            return;
        }
        if (index == 1) {
            new Thread() {
                @Override
                public void run() {
                    shareToWechat(2);
                }
            }.start();
            return;
        }
        if (index == 2) {
            shareToFriend();
            return;
        }
        if (index == 3) {
            new Thread() {
                @Override
                public void run() {
                    shareToWechatMoment();
                }
            }.start();
        }
    }

    //分享到钉钉
    private void shareToWechatMoment() {
        // Sends the title, the stripHtml summary and the forward URL through DingShareHelper, and
        // returns without recording anything when the helper reports it is not available.
        if (newsBody != null) {
            // 检查钉钉分享是否可用
            if (!DingShareHelper.isAvailable(this)) {
                return;
            }

            DingShareHelper.shareLink(
                    true,
                    this,
                    newsBody.getTitle(),
                    stripHtml(newsBody.getContent()),
                    newsBody.getForwardUrl(),
                    newsBody.getForwardUrl()
            );

            // The share is counted and tracked as action 0 as soon as the share call returns, and
            // then the sheet is closed.
            ShareStatistics.recordShare(newsId, type);
            trackAction(0);
            bottomDialog.dismiss();
        }
    }

    /**
     * Shares the web link through ShareHelper on the calling thread, then records it, tracks
     * action 0 and closes the sheet.
     */
    private void shareToFriend() {
        String forwardUrl = newsBody.getForwardUrl();
        if (newsBody != null) {
            ShareHelper.shareWebLink(this, this, newsBody.getTitle(), stripHtml(newsBody.getContent()), forwardUrl, null);
            ShareStatistics.recordShare(newsId, type);
            trackAction(0);
            bottomDialog.dismiss();
        }
    }

    /**
     * Builds a share summary of at most 50 chars. "&nbsp;", newlines and spaces are removed first,
     * then anything matching <...>. For example, "<p>Law news</p>" gives "Lawnews". Removing
     * spaces first does not break tag matching, because "<p class=x>" becomes "<pclass=x>" and
     * still matches. Null input fails at the first replaceAll.
     */
    private String stripHtml(String htmlStr) {
        String result = htmlStr;
        //过滤空格与换行
        result = result.replaceAll("&nbsp;", "");
        result = result.replaceAll("\n", "");
        result = result.replaceAll(" ", "");
        Pattern p;
        Matcher m;
        p = Pattern.compile(htmlTagPattern, Pattern.CASE_INSENSITIVE);
        m = p.matcher(result);
        result = m.replaceAll("");
        if (result.length() > 50) {
            result = result.substring(0, 50);
        }
        return result;
    }

    //分享网页到微信，scene 由调用方传入
    private void shareToWechat(int scene) {
        // Runs on the worker thread started by onShareChannelChosen. It decodes the bundled
        // thumbnail on every call and passes scene, which is 1 or 2, unchanged to
        // ShareUtils.shareImage along with the URL, title and summary.
        if (newsBody != null) {
            String forwardUrl = newsBody.getForwardUrl();
            Bitmap webCircleImage = BitmapFactory.decodeResource(getResources(), R.mipmap.webcircel_image);
            ShareUtils.shareImage(this, forwardUrl, newsBody.getTitle(), stripHtml(newsBody.getContent()), webCircleImage, scene);
            ShareStatistics.recordShare(newsId, type);
            trackAction(0);
            bottomDialog.dismiss();
        }
    }

    private void showFontSizeDialog() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.lawnew_news_detail_choose_size, null);
        ViewHolderFontSize viewHolderFont = new ViewHolderFontSize(bottomView);
        //完成
        viewHolderFont.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                showShareDialog();
            }
        });
        // Each slider move stores the level, tells the page level + 1, and resizes the native
        // headers and recommendation rows at once. Example: position 0 stores 0 and runs
        // setFontLevel(1) in the page.
        viewHolderFont.fsvFontSize.setChangeCallbackListener(new FontSizeView.PositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                PreferenceStore.putPreference("font_size", position);
                setWebFontLevel(position);
                applyFontLevel(position);
            }
        });
        // The slider starts at the stored level, or at 2 when none was saved.
        int currentSize = (Integer) PreferenceStore.getPreference("font_size", 2);
        viewHolderFont.fsvFontSize.setDefaultPosition(currentSize);
        // 如果bottomDialog正在显示，则直接返回，不做操作；防止分享过程中，在弹窗消失的过程中进行点击，再次显示弹窗的情况
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomShareDialog(this, R.style.BottomSheetEdit);
        bottomDialog.setContentView(bottomView);
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 400 with RESULT_OK and data, this repeats the same read-time refetch
        // that resultLauncher uses.
        if (requestCode == 400) {
            if (resultCode == RESULT_OK && data != null) {
                if (TextUtils.equals("newLaws:article", type)) {
                    recordReadTime();
                } else {
                    fetchNewsSilently();
                }
            }
        }
    }

    public class WebJsBridge {

        public final Context context;

        public WebJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void actionClick(String json) {
            // The page sends a JSON event object. For onSuccess with data, the data is turned back
            // into JSON and parsed as BodyBean, which converts the generic parsed value into the
            // article type.
            LawNewsHtmlInteractiveModel result = new Gson().fromJson(json, LawNewsHtmlInteractiveModel.class);
            if (result != null) {
                // onSuccess closes the dialog, adopts the page's article data, and after a
                // one-second timer refreshes the header and fetches recommendations unless the
                // article is a newLaws one.
                if (TextUtils.equals(result.getEvent(), "onSuccess")) {
                    loadingDialog.dismiss();
                    if (result.getData() != null) {
                        Gson gson = new Gson();
                        String resultStr = new Gson().toJson(result.getData());
                        newsBody = gson.fromJson(resultStr, LawnewsDetailVO.BodyBean.class);
                        lastReadTimestamp = new Date().getTime();
                    }
                    // CountDownTimer posts through a Handler bound to the creating thread's
                    // looper, so it is created inside runOnUiThread. onFinish fires after 1000 ms,
                    // and the 300 ms ticks do nothing.
                    runOnUiThread(() -> new CountDownTimer(1000, 300) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            recyclerview.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Fills the same fields as the detail loaders from whichever
                                    // newsBody is current, and also makes the list visible.
                                    if (newsBody.getCollect()) {
                                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc);
                                    } else {
                                        ivCollect.setImageResource(R.mipmap.activity_subscrible_sc_z);
                                    }
                                    tvNewsTitle.setText(newsBody.getTitle());
                                    tvNewsAuthor.setText(newsBody.getSourceName());
                                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(newsBody.getPublishDate()));
                                    titleNameTextHead.setText(newsBody.getTitle());
                                    if (newsBody.getSourceName() != null && newsBody.getSourceName().length() > 8) {
                                        tvNewsAuthorHead.setText(newsBody.getSourceName().substring(0, 8) + "...");
                                    } else {
                                        tvNewsAuthorHead.setText(newsBody.getSourceName());
                                    }
                                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(newsBody.getPublishDate()));
                                    includeBottom.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                }
                            });
                            if (!TextUtils.equals("newLaws:article", type)) {
                                requestRecommendList();
                            }
                        }
                    }.start());
                    // Image click handlers are injected right away rather than after the timer, so
                    // they attach to the images the page has at that moment.
                    recyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            injectImageClickHandler();
                        }
                    });
                } else if (TextUtils.equals(result.getEvent(), "onIndustryClick")) {
                    if (newsBody != null) {
                        DecimalFormat df = new DecimalFormat("0");
                        String industryId = df.format(result.getData());
                        if (TextUtils.isEmpty(industryId)) {
                            return;
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void actionClick(String event, String data, String desc) {

        }

        // 点击图片时显示大图
        @JavascriptInterface
        public void openImage(String img, String[] imgList, int index) {
            Bundle bundle = new Bundle();
            ArrayList<String> listImgs = new ArrayList<>();
            for (int i = 0; i < imgList.length; i++) {
                // Drops everything from the first question mark onward, so "a.png?w=1" becomes
                // "a.png".
                if (imgList[i].contains("?")) {
                    listImgs.add(imgList[i].split("\\?")[0]);
                } else {
                    listImgs.add(imgList[i]);
                }
            }
            bundle.putInt("currentPostion", index);
            bundle.putStringArrayList("imageData", listImgs);
            ImagePreviewFragment imageGallery = new ImagePreviewFragment();
            imageGallery.setArguments(bundle);
            imageGallery.show(getSupportFragmentManager(), "");
        }

        /**
         * No-argument success signal. After one second it closes the dialog, fetches
         * recommendations and reloads the native detail; image handler injection is posted at
         * once. Unlike the JSON onSuccess path, this one fetches recommendations for newLaws
         * articles too.
         */
        @JavascriptInterface
        public void onSuccess() {

            // Created on the main thread for the same looper reason as in actionClick.
            runOnUiThread(() -> new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    loadingDialog.dismiss();
                    requestRecommendList();
                    loadNewsByType();
                }
            }.start());
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    injectImageClickHandler();
                }
            });
        }

        @JavascriptInterface
        public void onIndustryClick(String id) {

        }

        @JavascriptInterface
        public void actionClick() {

        }
    }

    public final void requestRecommendList() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("newsId", newsId);
        // The same recommendation endpoint is used for every article type.
        enqueueCallWithLoading(viewModel.getNewsRecommendList(newsId), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful, non-empty list is appended to recommendList and drawn at the
                // stored font level. An empty or failed reply leaves the rows already shown.
                if (response.isSuccessful() && ((LawNewsDetailRecommendVO) response.body()).isSuccess()) {
                    if (response.body() != null && ((LawNewsDetailRecommendVO) response.body()).getBody() != null
                            && ((LawNewsDetailRecommendVO) response.body()).getBody().size() != 0) {
                        recommendList.addAll(((LawNewsDetailRecommendVO) response.body()).getBody());
                        int fontSize = (Integer) PreferenceStore.getPreference("font_size", 2);
                        renderRecommendList(fontSize);
                    }
                }
                // Any HTTP reply hides the error panel.
                llNetworkError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (t instanceof ConnectException
                        || t instanceof SocketTimeoutException
                        || t instanceof UnknownHostException) {
                    //网络异常
                    llNetworkError.setVisibility(View.VISIBLE);
                    // On offline-type failures the whole list, including the article page in its
                    // header, is hidden behind the error panel.
                    recyclerview.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * 按文章类型上报操作：0 分享，3 收藏
     */
    public final void trackAction(int action) {
        // Dispatch is by type first and then by action 0 to 3. A type other than newLaws:article,
        // news or focus:article, or an action outside 0 to 3, sends no event.
        if (TextUtils.equals(type, "newLaws:article")) {
            if (action == 0) {
                EventTracker.trackNewLawsShare(newsId, type);
            } else if (action == 1) {
                EventTracker.trackNewLawsComment(newsId, type);
            } else if (action == 2) {
                EventTracker.trackNewLawsLike(newsId, type);
            } else if (action == 3) {
                EventTracker.trackNewLawsCollect(newsId, type);
            }
        } else if (TextUtils.equals(type, "news")) {
            if (action == 0) {
                EventTracker.trackNewsShare(newsId, type);
            } else if (action == 1) {
                EventTracker.trackNewsComment(newsId, type);
            } else if (action == 2) {
                EventTracker.trackNewsLike(newsId, type);
            } else if (action == 3) {
                EventTracker.trackNewsCollect(newsId, type);
            }
        } else if (TextUtils.equals(type, "focus:article")) {
            if (action == 0) {
                EventTracker.trackFocusShare(newsId, type);
            } else if (action == 1) {
                EventTracker.trackFocusComment(newsId, type);
            } else if (action == 2) {
                EventTracker.trackFocusLike(newsId, type);
            } else if (action == 3) {
                EventTracker.trackFocusCollect(newsId, type);
            }
        }
    }

    public final void renderRecommendList(int currentSize) {
        // Rebuilds from scratch: the container is emptied first, so a later call after a font
        // change or a new fetch does not stack old rows.
        holder.llRecommendShow.removeAllViews();
        if (recommendList.size() > 0) {
            //推荐有数据时先加入提示项
            View view = LayoutInflater.from(this).inflate(R.layout.item_similar_recommend_layout, null);
            ViewHolderRecommend viewHolder = new ViewHolderRecommend(view);
            viewHolder.rlContent.setVisibility(View.GONE);
            viewHolder.tvTip.setVisibility(View.VISIBLE);
            viewHolder.rlBigImgLayout.setVisibility(View.GONE);
            viewHolder.rlNews.setVisibility(View.GONE);
            viewHolder.viewTopLine.setVisibility(View.GONE);
            holder.llRecommendShow.addView(view);
        }
        for (int i = 0; i < recommendList.size(); i++) {
            LawNewsDetailRecommendVO.BodyBean item = recommendList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_similar_recommend_layout, null);
            ViewHolderRecommend viewHolder = new ViewHolderRecommend(view);
            // Only the first row shows its top divider.
            if (i == 0) {
                viewHolder.viewTopLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewTopLine.setVisibility(View.GONE);
            }
            // The last row's bottom divider is INVISIBLE, so it keeps its space without being
            // drawn; every other row shows it.
            if (i == (recommendList.size() - 1)) {
                viewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            }
            // Opening a recommendation starts a new instance of this activity through
            // resultLauncher with fromNews=true and no type, so it loads as plain news.
            viewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LawNewsDetailActivity.this, LawNewsDetailActivity.class);
                    intent.putExtra("newsId", item.getNewsId());
                    intent.putExtra("fromNews", true);
                    resultLauncher.launch(intent);
                }
            });

            viewHolder.tvNewsTitle.setText(item.getTitle());
            viewHolder.tvNewsAuthor.setText(item.getSourceBlock());
            viewHolder.tvNewsDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));
            // The count is placed before the comment suffix as-is; a count of 12 shows as 12
            // followed by the suffix.
            viewHolder.tvNewsComment.setText(item.getCommentCount() + "评论");
            viewHolder.tvNewsSpecialBottom.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom.setText("");
            viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom1.setText("");

            // 一张图显示单图，三张图显示三图，其余不显示图片
            if (item.getPicture() != null && item.getPicture().size() != 0) {
                if (item.getPicture().size() == 1) {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.VISIBLE);
                    viewHolder.llImgMore.setVisibility(View.GONE);
                    // RoundedCorners(20) rounds each loaded image by 20 px. The same options are
                    // reused for all three images in the three-picture case.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(this)
                            .load(item.getPicture().get(0))
                            .apply(options)
                            .into(viewHolder.ivNewsImage);
                } else if (item.getPicture().size() == 3) {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                    viewHolder.llImgMore.setVisibility(View.VISIBLE);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(this)
                            .load(item.getPicture().get(0))
                            .apply(options)
                            .into(viewHolder.ivNewsImage1);
                    Glide.with(this)
                            .load(item.getPicture().get(1))
                            .apply(options)
                            .into(viewHolder.ivNewsImage2);
                    Glide.with(this)
                            .load(item.getPicture().get(2))
                            .apply(options)
                            .into(viewHolder.ivNewsImage3);
                } else {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                    viewHolder.llImgMore.setVisibility(View.GONE);
                }
            } else {
                viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                viewHolder.ivNewsImage.setVisibility(View.GONE);
                viewHolder.llImgMore.setVisibility(View.GONE);
            }
            // The close button is hidden on every recommendation row on this screen.
            viewHolder.ivNewsClose.setVisibility(View.GONE);

            // Row titles are one step larger than the header title at the same level: levels 0 to
            // 4 map the title to the font_level_17sp to font_level_21sp dimens and the author,
            // date and comment labels to font_level_12sp to font_level_16sp. Example: the default
            // 2 gives 19sp and 14sp.
            if (currentSize == 0) {
                viewHolder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_17sp));
                viewHolder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_12sp));
                viewHolder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_12sp));
                viewHolder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_12sp));
            } else if (currentSize == 1) {
                viewHolder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_18sp));
                viewHolder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_13sp));
                viewHolder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_13sp));
                viewHolder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_13sp));
            } else if (currentSize == 2) {
                viewHolder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_19sp));
                viewHolder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_14sp));
                viewHolder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_14sp));
                viewHolder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_14sp));
            } else if (currentSize == 3) {
                viewHolder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_20sp));
                viewHolder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
                viewHolder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
                viewHolder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
            } else if (currentSize == 4) {
                viewHolder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_21sp));
                viewHolder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
                viewHolder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
                viewHolder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
            }

            holder.llRecommendShow.addView(view);
        }
    }

    public final void onCollectIconChanged(View view) {
    }

    private void setupWebView() {
        holder.viewWeb.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        holder.viewWeb.getSettings().setLoadWithOverviewMode(true);//缩放到屏幕的大小
        // JavaScript is needed both for the JavaScriptInterface bridge and for the javascript:
        // calls made by callJsFunction and injectImageClickHandler.
        holder.viewWeb.getSettings().setJavaScriptEnabled(true);
        holder.viewWeb.getSettings().setAllowFileAccess(true);
        holder.viewWeb.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        holder.viewWeb.getSettings().setDatabaseEnabled(true); //开启 database storage 功能
        holder.viewWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        holder.viewWeb.requestFocus();
        // Added before loadUrl below, because an interface added later only appears on the next
        // page load. The name JavaScriptInterface is the identifier that the injected image script
        // calls.
        holder.viewWeb.addJavascriptInterface(new WebJsBridge(this), "JavaScriptInterface");

        holder.viewWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // -1 means no level is stored, and the page then keeps its own default. A stored 2
                // sends setFontLevel(3).
                int fontLevel = (Integer) PreferenceStore.getPreference("font_size", -1);
                if (fontLevel != -1) {
                    setWebFontLevel(fontLevel);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback also fires for failed subresources such as images, so any failed
                // resource closes the loading dialog.
                loadingDialog.dismissDialog();
                Logger.e("request ${request?.toString()} error ${error.toString()} webview.info ${view?.toString()}");
                super.onReceivedError(view, request, error);
            }
        });


        // The stored token and the article id are URL-encoded into the page address. The type
        // parameter is added only for newLaws and focus articles, so a focus article gets a query
        // of token=<encoded token>&type=focusNews, while plain news has only the token.
        String token = (String) PreferenceStore.getPreference("userToken", "");
        String url = "https://lawnews.example/app/web/news/" + Uri.encode(newsId);
        String urlMix = url + "?token=" + Uri.encode(token);
        if (TextUtils.equals("newLaws:article", type)) {
            urlMix += "&type=newLawsNews";
        } else if (TextUtils.equals("focus:article", type)) {
            urlMix += "&type=focusNews";
        }
        holder.viewWeb.loadUrl(urlMix);
        // 日志中不输出 token
        Logger.i(url);
    }

    // 通知网页切换字号等级
    public void setWebFontLevel(int level) {
        // The page's scale starts at 1, so native levels 0 to 4 are sent as 1 to 5.
        callJsFunction("setFontLevel", String.valueOf(level + 1));
    }

    public void callJsFunction(String method, String value) {
        // Builds javascript:method(value) with value inserted unquoted, so it must already be a
        // valid script expression; setWebFontLevel passes a digit string.
        holder.viewWeb.loadUrl("javascript:" + method + "(" + value + ")");
    }

    /**
     * Holder for the list header. ButterKnife.bind resolves the fields against the inflated
     * header, so that layout must contain every id below.
     */
    public static class ViewHolder {
        @BindView(R.id.view_web)
        WebView viewWeb;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_recommend_show)
        LinearLayout llRecommendShow;
        @BindView(R.id.ll_recommend_layout)
        LinearLayout ll_recommend_layout;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.ll_recommend_has_layout)
        LinearLayout llRecommendHasLayout;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the share sheet rows. It is recreated on each showShareDialog call, so its
     * listeners are attached again every time.
     */
    public static class ViewHolderShare {

        @BindView(R.id.ll_bottom_haibao)
        LinearLayout llBottomHaibao;
        @BindView(R.id.ll_bottom_wechat)
        LinearLayout llBottomWechat;
        @BindView(R.id.ll_bottom_wechatmoment)
        LinearLayout llBottomWechatmoment;
        @BindView(R.id.ll_bottom_weblog)
        LinearLayout llBottomWeblog;
        @BindView(R.id.ll_bottom_copy)
        LinearLayout llBottomCopy;
        @BindView(R.id.ll_bottom_textsize)
        LinearLayout llBottomTextsize;
        @BindView(R.id.ll_bottom_refresh)
        LinearLayout llBottomRefresh;
        @BindView(R.id.ll_bottom_dingtalk)
        LinearLayout llBottomdingtalk;
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Built once for each recommendation row and once for the tip row; renderRecommendList decides
     * which parts are visible.
     */
    public static class ViewHolderRecommend {
        @BindView(R.id.iv_news_image_big)
        ImageView ivNewsImageBig;
        @BindView(R.id.rl_big_img_layout)
        MyRoundLayout rlBigImgLayout;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_image_1)
        ImageView ivNewsImage1;
        @BindView(R.id.iv_news_image_2)
        ImageView ivNewsImage2;
        @BindView(R.id.iv_news_image_3)
        ImageView ivNewsImage3;
        @BindView(R.id.ll_img_more)
        LinearLayout llImgMore;
        @BindView(R.id.tv_news_special_bottom)
        TextView tvNewsSpecialBottom;
        @BindView(R.id.tv_news_special_bottom1)
        TextView tvNewsSpecialBottom1;
        @BindView(R.id.tv_news_author)
        TextView tvNewsAuthor;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;
        @BindView(R.id.iv_news_close)
        ImageView ivNewsClose;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.rl_news)
        RelativeLayout rlNews;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public ViewHolderRecommend(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the font-size sheet: the slider that reports positions 0 to 4 and the finish
     * label.
     */
    public static class ViewHolderFontSize {
        @BindView(R.id.fsv_font_size)
        FontSizeView fsvFontSize;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        public ViewHolderFontSize(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 为网页中的图片注入点击事件，点击时通过 JavaScriptInterface.openImage 打开大图预览
     */
    public final void injectImageClickHandler() {
        // Runs a script over every img in the current page. It collects all src values and gives
        // each image an onclick that finds its own index by scanning the list backwards, then
        // calls openImage with its src, the list and that index. Images added afterwards get no
        // handler, and a repeated call reassigns the handlers of every current image.
        holder.viewWeb.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "var images = new Array();"
                + "for(var i=0;i<objs.length;i++){"
                + "images[i]=objs[i].src;"
                + "objs[i].onclick=function(){"
                + "var index;"
                + "var k = objs.length;"
                + "while (k--) {if (objs[k] === this) {index=k}}"
                + "JavaScriptInterface.openImage(this.src,images,index);"
                + "}"
                + "}"
                + "})()");
    }

}
