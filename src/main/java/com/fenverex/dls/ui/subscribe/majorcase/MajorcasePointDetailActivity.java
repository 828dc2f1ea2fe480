/*
 * Shows one viewpoint article. It reads the id and mode flags from the launching intent, fetches
 * the detail from one of four endpoints and fills the collapsing header. The body is rendered in a
 * WebView that loads a bundled HTML page, and the content is then pushed into that page through
 * JavaScript. The page calls back through WebJsInterface to report load success, open image
 * previews and follow or unfollow the source account. newsBody is assigned only by a successful
 * load, and the header, collect, follow and share paths all read it. bottomDialog holds whichever
 * bottom sheet, share or font size, is current, and the two sheets hand off to each other.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.article.list.LawListViewModel;
import app.util.DateFormatUtils;
import app.util.NetworkErrorHelper;
import app.util2.ImageLoader;
import app.util2.PreferenceStore;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeiboApiHolder;

import app.config2.EventTracker;

import app.evmenex.dialog.LoadingDialog;

import log.Logger;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import share.BottomShareDialog;
import share.DingShareHelper;
import share.ImagePreviewFragment;
import share.ShareHelper;
import share.ShareStatistics;
import share.ShareThumbUtils;
import share.ShareUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.delv.LawNewsHtmlInteractiveModel;
import com.fenverex.dls.dto.delv.LawnewsDetailVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LicenseInfoBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.event.CollectEditPointEvent;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.event.delv.PointOnFollowEvent;
import com.fenverex.dls.event.delv.WeiboShareSuccessEvent;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsPosterActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.utils.delv.FontSizeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class MajorcasePointDetailActivity extends BaseOriActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    @BindView(R.id.back_btn1)
    ImageView backBtn1;

    @BindView(R.id.ll_back_layout1)
    LinearLayout llBackLayout1;

    @BindView(R.id.iv_search1)
    ImageView ivSearch1;

    @BindView(R.id.shdz_add1)
    ImageView shdzAdd1;

    @BindView(R.id.rl_head1)
    RelativeLayout rlHead1;

    @BindView(R.id.rl_head2)
    RelativeLayout rlHead2;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;

    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;

    @BindView(R.id.tv_follow_cancel)
    AppCompatTextView tvFollowCancel;

    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_name_text_head)
    TextView titleNameTextHead;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.include_bottom)
    View includeBottom;

    @BindView(R.id.iv_news_like)
    LottieAnimationView ivNewsLike;

    @BindView(R.id.iv_news_collect)
    ImageView ivNewsCollect;

    @BindView(R.id.iv_news_info)
    ImageView ivNewsInfo;

    @BindView(R.id.iv_news_share)
    ImageView ivNewsShare;

    @BindView(R.id.tv_news_like_number)
    TextView tvNewsLikeNumber;

    @BindView(R.id.rl_news_like)
    RelativeLayout rlNewsLike;

    @BindView(R.id.tv_news_count_number)
    TextView tvNewsCountNumber;

    @BindView(R.id.iv_comment_user_head)
    CircleImageView ivCommentUserHead;

    @BindView(R.id.tv_recomment_write)
    TextView tvRecommentWrite;

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;

    @BindView(R.id.tv_news_author)
    TextView tvNewsAuthor;

    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;

    @BindView(R.id.tv_news_author_head)
    TextView tvNewsAuthorHead;

    @BindView(R.id.tv_news_date_head)
    TextView tvNewsDateHead;

    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.ll_right_btn1)
    LinearLayout llRightBtn1;

    @BindView(R.id.btn_text)
    TextView btnText;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;

    public final List items = new ArrayList<>();

    public int page = 1;
    /**
     * Count shown by updateCommentCount; at 0 the bottom-bar badge is hidden.
     */
    public int commentCount = 0;

    /**
     * Epoch milliseconds of the last successful load or page success message; 0 means nothing has
     * loaded yet.
     */
    public long lastLoadTime = 0L;

    public String dataId;
    public String queryText;
    /**
     * 0 selects the search endpoints and the search collect label, and any other value uses the
     * subscribe endpoint. The value 1 also skips the license check after the page finishes.
     */
    public Integer type = 0;

    public String typeLabel;
    public boolean isRecommend;

    /**
     * Both fields receive the same response body. newsBody feeds the header, collect, follow and
     * share code; detailBody only feeds the content pushed into the page.
     */
    public LawnewsDetailVO.BodyBean newsBody;
    public LawnewsDetailVO.BodyBean detailBody;
    /**
     * License state from the last load, evaluated shortly after the page finishes loading.
     */
    public LicenseInfoBean licenseInfo;

    public UserPointsApi apiService;
    public LoadingDialog loadingDialog2;
    public LawListViewModel viewModel;

    /**
     * Read from the jianwei extra with default false, so after initView it is non-null; loadDetail
     * unboxes it.
     */
    public Boolean jianweiMode;
    /**
     * -1 when the launcher passed none. 14 and 15 pick the libraryType values and the V2 endpoint,
     * and 14 also skips the license check.
     */
    public int selectKey;
    /**
     * Content type sent with collect, share and poster requests: jianweiViewpoint in jianwei mode,
     * otherwise viewpoint.
     */
    public String contentType;

    /**
     * Holds whichever bottom sheet showShareDialog or showFontSizeDialog created last. The share
     * actions and the finish button dismiss through this single field.
     */
    public BottomShareDialog bottomDialog;

    /**
     * Footer holder created in initView before the first load, so the page callbacks that read it
     * find it set.
     */
    public ViewHolder viewHolder;

    /**
     * Starts the detail screen for a viewpoint id and mode type. No jianwei or selectKey extra is
     * passed, so initView falls back to false and -1.
     */
    public static void launch(Activity activity, String id, Integer type) {
        Intent intent = new Intent(activity, MajorcasePointDetailActivity.class);
        intent.putExtra("dataId", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Like launch, but also passes the jianwei flag, which makes loadDetail use the search-channel
     * endpoint and the jianweiViewpoint content type.
     */
    public static void launchWithJianwei(Activity activity, String id, Integer type,Boolean jianwei) {
        Intent intent = new Intent(activity, MajorcasePointDetailActivity.class);
        intent.putExtra("dataId", id);
        intent.putExtra("type", type);
        intent.putExtra("jianwei", jianwei);
        activity.startActivity(intent);
    }

    /**
     * Search entry: type is fixed at 0 and queryText and selectKey are passed along. For example,
     * selectKey 14 with jianwei false leads loadDetail to the V2 endpoint with libraryType estate.
     */
    public static void launchWithQuery(Activity activity, String id, String query,int selectKey,Boolean jianwei) {
        Intent intent = new Intent(activity, MajorcasePointDetailActivity.class);
        intent.putExtra("dataId", id);
        intent.putExtra("type", 0);
        intent.putExtra("queryText", query);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("jianwei", jianwei);
        activity.startActivity(intent);
    }

    /**
     * Maps a stored level from 0 to 4 onto header dimensions. The title uses news_text_size_5 to
     * _9 and the author and date use _1 to _5. Level 2, the default, gives _7 and _3; any other
     * level leaves the sizes unchanged.
     */
    private void applyFontSize(int fontSize) {
        switch (fontSize) {
            case 0:
                // getDimension already returns pixels scaled for the display, so the size is set
                // in px to avoid scaling it a second time.
                titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_5));
                tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_1));
                tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_1));
                break;
            case 1:
                titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_6));
                tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_2));
                tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_2));
                break;
            case 2:
                titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_7));
                tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_3));
                tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_3));
                break;
            case 3:
                titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_8));
                tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_4));
                tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_4));
                break;
            case 4:
                titleNameTextHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_9));
                tvNewsAuthorHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_5));
                tvNewsDateHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.news_text_size_5));
                break;
            default:
                break;
        }
    }

    /**
     * Collects or uncollects the article from the header icon. If it is not collected,
     * MyCollectAddFragment opens, and only that fragment's callback marks the item collected,
     * swaps the icon and posts the two collect events with "1". If it is collected, submitDiscuss
     * runs, and a successful body reverses the same steps with "0". A failed request changes
     * nothing.
     */
    public void toggleCollect() {
        // Nothing happens for a logged-out user or before the detail has loaded.
        if (!UserSession.checkLoggedIn(this)) {
            return;
        }
        if (newsBody == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null collect flag as not collected.
        if (!Boolean.TRUE.equals(newsBody.getCollect())) {
            MyCollectAddFragment fragment =
                    MyCollectAddFragment.newInstanceWithLimit(
                            typeLabel, dataId, contentType, 0, newsBody != null ? newsBody.getTitle() : "",true);

            fragment.setCallback((position, action) -> {
                // 当收藏事件
                EventTracker.trackViewpointCollect(dataId, contentType);
                ivCollect.setImageResource(R.mipmap.new_most_collect_yes_ghost);
                newsBody.setCollect(true);
                handleViewClick(ivCollect);

                // The point event carries the id plus "1" for collected; the uncollect branch
                // sends "0" instead.
                BusProvider.getInstance().post(new CollectEditPointEvent(dataId,"1"));

                BusProvider.getInstance().post(new CollectEditEvent());
                ToastUtil.INSTANCE.showIconToastShort(this, "收藏成功", null);
            });
            fragment.show(getSupportFragmentManager(), "fragment");

        } else {
            DiscussRequests.submitDiscuss(dataId, contentType,this, null, new ApiCallback<BaseVO>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                    // Only a 2xx response whose body reports success flips the state; anything
                    // else leaves the icon and flag as they were.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        ivCollect.setImageResource(R.mipmap.new_most_collect_no_ghost);
                        newsBody.setCollect(false);
                        BusProvider.getInstance().post(new CollectEditPointEvent(dataId,"0"));
                        BusProvider.getInstance().post(new CollectEditEvent());
                        ToastUtil.INSTANCE.showIconToastShort(MajorcasePointDetailActivity.this, "取消收藏", null);
                    }

                }

                @Override
                public void onFailure(Call<BaseVO> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Always rewrites the footer label, but shows the bottom-bar badge only for positive counts: 3
     * shows "3" and 0 hides the badge.
     */
    private void updateCommentCount() {
            viewHolder.tvCommentNum.setText("评论 " + commentCount);
        if (commentCount > 0) {
            tvNewsCountNumber.setText(String.valueOf(commentCount));
            tvNewsCountNumber.setVisibility(View.VISIBLE);
        } else {
            tvNewsCountNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the recommend footer's views; the constructor binds them through
     * MajorcasePointDetailActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.ll_recommend_has_layout)
        LinearLayout llRecommendHasLayout;
        @BindView(R.id.ll_recommend_show)
        LinearLayout llRecommendShow;
        @BindView(R.id.ll_recommend_layout)
        LinearLayout ll_recommend_layout;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.view_web)
        WebView viewWeb;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class WebJsInterface {
        public final Context context;

        public WebJsInterface(Context context) {
            this.context = context;
        }

        /**
         * Parses a JSON message from the page and dispatches on its event field. onSuccess
         * refreshes the native header after a short delay, onAvatarClick is ignored, and
         * onViewClick follows when data is true and unfollows when it is false. Unknown events and
         * a null parse result do nothing.
         */
        @JavascriptInterface
        public void actionClick(String jsonStr) {
            Gson gson = new Gson();
            LawNewsHtmlInteractiveModel htmlModel = gson.fromJson(jsonStr, LawNewsHtmlInteractiveModel.class);
            if (htmlModel != null) {
                if (TextUtils.equals(htmlModel.getEvent(), "onSuccess")) {
                    if (htmlModel.getData() != null) {
                        // This early stamp happens only when data is present; the delayed block
                        // below stamps it again in every case.
                        lastLoadTime = new Date().getTime();
                    }
                    // CountDownTimer needs a thread with a Looper, so it is built on the UI
                    // thread. Its single 300 ms wait holds back the dialog dismissal and the
                    // header refresh.
                    runOnUiThread(() -> new CountDownTimer(300, 300) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            loadingDialog2.dismiss();
                            resetRefresh();
                            recyclerview.post(new Runnable() {
                                @Override
                                public void run() {
                                    lastLoadTime = new Date().getTime();
                                    recyclerview.setVisibility(View.VISIBLE);
                                    includeBottom.setVisibility(View.VISIBLE);

                                    updateCommentCount();

                                    if (newsBody!=null && newsBody.getCollect() != null && newsBody.getCollect()) {
                                        ivCollect.setImageResource(R.mipmap.new_most_collect_yes_ghost);
                                    } else {
                                        ivCollect.setImageResource(R.mipmap.new_most_collect_no_ghost);
                                    }
                                    tvNewsTitle.setText(newsBody.getTitle());
                                    tvNewsAuthor.setText(newsBody.getWxPublicName());
                                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(newsBody.getPublishDetailDate()));

                                    titleNameTextHead.setText(newsBody.getTitle());
                                    // Long source names are cut to 8 characters plus an ellipsis
                                    // for the compact header. A 10-character name shows its first
                                    // 8 then "...". loadDetail applies the same rule.
                                    if (newsBody.getWxPublicName()!=null && newsBody.getWxPublicName().length() > 8) {
                                        tvNewsAuthorHead.setText(newsBody.getWxPublicName().substring(0,8)+"...");
                                    } else {
                                        tvNewsAuthorHead.setText(newsBody.getWxPublicName());
                                    }
                                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(newsBody.getPublishDetailDate()));
                                    ImageLoader.loadWithPlaceholder(newsBody.getPictureUrl(), ivCommentUserHead);
                                }
                            });
                        }
                    }.start());

                    // The image click script is injected right away, alongside the timer rather
                    // than after it.
                    recyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            injectImageClickScript();
                        }
                    });

                } else if (TextUtils.equals(htmlModel.getEvent(), "onAvatarClick")) {

                } else if (TextUtils.equals(htmlModel.getEvent(), "onViewClick")) {
                    // Gson stores a JSON true or false as a Boolean, and this cast unboxes it.
                    boolean isOnFollow = (boolean) htmlModel.getData();
                    if (isOnFollow) {
                        followWxPublic();
                    } else {
                        cancelFollow();
                    }

                }
            }
        }

        /**
         * Opens the full-screen preview for a tapped image. Each URL loses its query string, so
         * a.jpg?w=200 becomes a.jpg. The list and the tapped position go to ImagePreviewFragment
         * under the keys currentPostion and imageData.
         */
        @JavascriptInterface
        public void openImage(String img, String[] imgs, int position) {
            Gson gson = new Gson();
            Logger.info(gson.toJson(imgs));
            Bundle b = new Bundle();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i].contains("?")) {
                    list.add(imgs[i].split("\\?")[0]);
                } else {
                    list.add(imgs[i]);
                }
            }

            b.putInt("currentPostion", position);
            b.putStringArrayList("imageData", list);


            ImagePreviewFragment dg = new ImagePreviewFragment();
            dg.setArguments(b);
            dg.show(getSupportFragmentManager(), "");

        }

        @JavascriptInterface
        public void onAvatarClick() {
            Logger.info("点击了头像");
        }

        /**
         * Second success callback: after a 120 ms timer it only dismisses the loading dialog,
         * without refilling the header, and it also injects the image click script.
         */
        @JavascriptInterface
        public void onSuccess() {
            runOnUiThread(() -> new CountDownTimer(120, 120) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadingDialog2.dismiss();
                    resetRefresh();

                }
            }.start());
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    injectImageClickScript();
                }
            });

        }

    }

    /**
     * Runs a script in the footer's viewWeb that collects the src of every img whose class is not
     * avatar. It gives each one a click handler that passes its src, the list and its index to
     * JavaScriptInterface.openImage. The reverse loop overwrites index on every match, so
     * duplicates resolve to the first position: for [a, b, a], a tap on either a yields 0.
     */
    private void injectImageClickScript() {
        viewHolder.viewWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var images = new Array();" +
                "var num = 0;" +
                "for(var i=0;i<objs.length;i++){" +
                "if(objs[i].className!='avatar'){" +
                "images[num]=objs[i].src;" +
                "num++;" +
                "objs[i].onclick=function(){" +
                "var index;" +
                "var k = images.length;" +
                "while (k--) {" +
                "if (images[k] === this.src) {" +
                "index=k" +
                "}" +
                "}" +
                "JavaScriptInterface.openImage(this.src,images,index);" +
                "}" +
                "}" +
                "}" +
                "})()");
    }

    /**
     * Configures the WebView, registers WebJsInterface and loads the bundled viewpoint.html; the
     * article content is sent only once that page finishes. loadDetail calls this on every
     * successful response, so a refresh or a login reload reloads the page too.
     */
    private void setupWebView() {
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus();
        // Page script reaches the Java callbacks through this name, the same name the injected
        // image script calls.
        webView.addJavascriptInterface(new WebJsInterface(this), "JavaScriptInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With null content nothing is pushed into the page, and the license check below
                // never runs.
                if (detailBody.getContent() != null) {
                    // escape the content so it stays a literal inside the JS template string
                    callJs("load", "`" + detailBody.getContent().replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${") + "`");
                    // After 200 ms the license overlay is evaluated, unless type is 1 or selectKey
                    // is 14.
                    new CountDownTimer(200, 200) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            if (type != 1 && selectKey != 14 ) {
                                checkLicenseExpired(licenseInfo);
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.debug("error " + error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to bundled asset pages load inside this WebView. http and https links go
                // to an external viewer via ACTION_VIEW and are only logged if no app handles
                // them. Any other scheme is dropped, since the method returns true in every case.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                    return true;
                }
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException e) {
                            Logger.debug("no activity for " + url);
                        }
                    }
                }

                return true;
            }
        });

        UserSession.getUserToken();
        UserSession.getCoripId();
        String url = "file:///android_asset/viewpoint.html";

        webView.loadUrl(url);
    }

    /**
     * Matches any tag, such as <p> or <a href=x>; stripHtmlAndTruncate uses it.
     */
    public String htmlTagPattern = "<[^>]+>";

    /**
     * Builds a plain-text share summary, and null gives an empty string. First &nbsp;, newlines
     * and ASCII spaces are deleted, then tags, then the text is cut to 50 characters. For "<p>Hi
     * there</p>" the result is "Hithere". Spaces inside tags go first, so "<p class=x>" still
     * matches as "<pclass=x>".
     */
    private String stripHtmlAndTruncate(String str) {
        if (str == null) return "";

        str = str.replaceAll("&nbsp;", "").replaceAll("\n", "").replaceAll(" ", "");

        Pattern pattern = Pattern.compile(htmlTagPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        String result = matcher.replaceAll("");

        if (result.length() > 50) {
            result = result.substring(0, 50);
        }
        return result;
    }

    /**
     * Maps a share-sheet choice to a target: 0 calls shareToWeChat(1), 1 calls shareToWeChat(2), 2
     * calls shareToWeibo and 3 calls shareToDingtalk. Other values do nothing. Each call runs on a
     * fresh thread, which moves the bitmap decoding and thumbnail building in those methods off
     * the UI thread.
     */
    private void shareTo(int type) {
        if (type == 0) {
            new Thread() {
                @Override
                public void run() {
                    shareToWeChat(1);
                }
            }.start();
        } else if (type == 1) {
            new Thread() {
                @Override
                public void run() {
                    shareToWeChat(2);
                }
            }.start();
        } else if (type == 2) {
            new Thread() {
                @Override
                public void run() {
                    shareToWeibo();
                }
            }.start();
        } else if (type == 3) {
            new Thread() {
                @Override
                public void run() {
                    shareToDingtalk();
                }
            }.start();
        }
    }

    /**
     * Shares the forward URL, the title and a summary of up to 50 characters, with the bundled
     * share_logo as thumbnail; shareType is passed on exactly as shareTo gives it. It then records
     * the share in ShareStatistics and EventTracker and closes the sheet. Before the detail has
     * loaded it does nothing at all.
     */
    private void shareToWeChat(int shareType) {
        if (newsBody != null) {
            Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), com.fenverex.dls.R.mipmap.share_logo);
            String desc = stripHtmlAndTruncate(newsBody.getContent());
            ShareUtils.share(this, newsBody.getForwardUrl(), newsBody.getTitle(), desc, resourceBitmap, shareType);
            ShareStatistics.record(dataId, contentType);
            EventTracker.trackViewpointForward(dataId, contentType);
            bottomDialog.dismiss();
        }
    }

    /**
     * Same steps as shareToWeChat, except the thumbnail is built from the forward picture URL.
     * Success is reported later through onActivityResult.
     */
    private void shareToWeibo() {
        if (newsBody == null) return;
        ShareHelper.share(this, this,
                newsBody.getTitle(),
                stripHtmlAndTruncate(newsBody.getContent()),
                newsBody.getForwardUrl(),
                ShareThumbUtils.buildThumb(this, newsBody.getForwardPictureUrl()));
        ShareStatistics.record(dataId, contentType);
        EventTracker.trackViewpointForward(dataId, contentType);
        bottomDialog.dismiss();
    }

    /**
     * Returns silently when DingShareHelper.isInstalled is false, so no statistics are recorded in
     * that case.
     */
    private void shareToDingtalk() {
        if (newsBody == null) return;
        if (!DingShareHelper.isInstalled(this)) return;
        DingShareHelper.share(true, this,
                newsBody.getTitle(),
                stripHtmlAndTruncate(newsBody.getContent()),
                newsBody.getForwardPictureUrl(),
                newsBody.getForwardUrl());
        ShareStatistics.record(dataId, contentType);
        EventTracker.trackViewpointForward(dataId, contentType);
        bottomDialog.dismiss();
    }

    private void handleViewClick(View view) {
    }

    /**
     * Builds the font-size sheet. Moving the slider stores the position under font_size, pushes it
     * to the page and resizes the native header at once. Finish closes this sheet and reopens the
     * share sheet. The slider starts at the stored level, which defaults to 2.
     */
    private void showFontSizeDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_delv_fontsize, null);
        ViewHolderFontSize viewHolder = new ViewHolderFontSize(view);
        viewHolder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first because showShareDialog returns without showing
                // anything while bottomDialog is still showing.
                bottomDialog.dismiss();
               showShareDialog();

            }
        });

        viewHolder.fsvFontSize.setChangeCallbackListener(new FontSizeView.PositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                int pos = position;
                // Persisted immediately, so the next screen start applies the same level through
                // initView.
                PreferenceStore.putPreference("font_size", pos);
                setFontLevel(pos);
                applyFontSize(pos);
            }
        });

        int fontLevel = (int) PreferenceStore.getPreference("font_size", 2);
        viewHolder.fsvFontSize.setDefaultPosition(fontLevel);
        // 打开对话框
        if (bottomDialog != null && bottomDialog.isShowing()) {
            // While any sheet is still showing, the freshly inflated view is dropped and nothing
            // opens.
            return;
        }
        // Replacing bottomDialog keeps it pointing at the sheet on screen, which later callbacks
        // dismiss.
        bottomDialog = new BottomShareDialog(MajorcasePointDetailActivity.this, R.style.BottomShareDialog);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }


    /**
     * Builds the share sheet and wires its rows. The four share rows go through shareTo, copy puts
     * the forward URL on the clipboard, and the poster row opens LawnewsPosterActivity with the
     * article fields. Text size switches to the font-size sheet, while refresh and cancel only
     * close the sheet.
     */
    private void showShareDialog() {

        View view = LayoutInflater.from(this).inflate(com.fenverex.dls.R.layout.bottom_dialog,
                null);
        ViewHolderShare viewHolder = new ViewHolderShare(view);
        viewHolder.llBottomWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(0);
            }
        });
        viewHolder.llBottomWechatmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(1);
            }
        });
        viewHolder.llBottomWeblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(2);
            }
        });
        viewHolder.llBottomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row, like the poster row, reads newsBody without a check, so it expects a
                // loaded detail.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", newsBody.getForwardUrl()));
                showToast("链接已复制");
                bottomDialog.dismiss();
            }
        });
        viewHolder.llBottomHaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The poster screen gets title, source name, date, raw content, share URL, id and
                // content type as extras.
                Intent intent = new Intent(MajorcasePointDetailActivity.this, LawnewsPosterActivity.class);
                intent.putExtra("titleStr",newsBody.getTitle());
                intent.putExtra("mediaNameStr",newsBody.getSourceName());
                intent.putExtra("newsDateStr",newsBody.getPublishDetailDate());
                intent.putExtra("contentStr",newsBody.getContent());
                intent.putExtra("shareUrl",newsBody.getForwardUrl());
                intent.putExtra("newId", dataId);
                intent.putExtra("type",contentType);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });
        viewHolder.llBottomRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        viewHolder.llBottomTextsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before showFontSizeDialog, whose open check would otherwise see this
                // sheet still showing and return early.
                bottomDialog.dismiss();

                showFontSizeDialog();
            }
        });
        viewHolder.llBottomdingtalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(3);
            }
        });

        viewHolder.llCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // 打开对话框
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomShareDialog(MajorcasePointDetailActivity.this, R.style.BottomShareDialog, 0);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Holds the nine rows of the share sheet; every showShareDialog call builds a new holder.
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
        @BindView(R.id.ll_bottom_dingding)
        LinearLayout llBottomdingtalk;
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the font-size sheet's slider and finish text; every showFontSizeDialog call builds a
     * new holder.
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
     * Hides the error panel when connected. Otherwise it dismisses a showing loading dialog and
     * lets NetworkErrorHelper show the error over the list, using a new ConnectException as the
     * cause.
     */
    private void checkNetwork() {
        if (NetworkErrorHelper.isConnected(this)) {
            llNetworkError.setVisibility(View.GONE);
        } else {
            if (loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
            NetworkErrorHelper.showNetworkError(new ConnectException(), llNetworkError, recyclerview);
        }
    }

    private void resetRefresh() {
    }

    /**
     * Fetches the detail and, on success, stores it, reloads the WebView page and fills the
     * header. Jianwei mode uses getViewpointDetail with channel search. Otherwise type 0 uses V2
     * for selectKey 14 or 15 and V3 for every other key, and any other type uses V1 with the
     * subscribe tag. For example, type 0 with selectKey 15 sends id, queryText and libraryType
     * property to V2.
     */
    private void loadDetail() {
        // Hidden before each request; onFailure shows it again.
        llNetworkError.setVisibility(View.GONE);


        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", dataId);
        paramsMap.put("queryText", queryText);

        Call<LawnewsDetailVO> call;
        // Unboxing needs initView to have set jianweiMode first.
        if (jianweiMode){
            paramsMap.put("channel", "search");
            call = apiService.getViewpointDetail(DiscussRequests.toJsonBody(paramsMap));
        }else {
            // 根据selectKey添加libraryType参数
            if (selectKey == 14) {
                paramsMap.put("libraryType", "estate");
            } else if (selectKey == 15) {
                paramsMap.put("libraryType", "property");
            }
            if (type == 0) {
                if (selectKey == 14 || selectKey == 15){
                    call = apiService.getViewpointDetailV2(DiscussRequests.toJsonBody(paramsMap));
                }else {
                    // V3 takes its own map with viewpointId and keyword instead of id and
                    // queryText.
                    Map<String, Object> paramsMap0 = new HashMap<>();
                    paramsMap0.put("viewpointId", dataId);
                    paramsMap0.put("keyword", queryText);
                    call = apiService.getViewpointDetailV3(DiscussRequests.toJsonBody(paramsMap0));
                }

            }else {
                call = apiService.getViewpointDetailV1(dataId,"subscribe");
            }

        }
        enqueueCall(call, new ApiCallback<LawnewsDetailVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<LawnewsDetailVO> call, Response<LawnewsDetailVO> response) {
                // Anything other than a 2xx response whose body reports success is ignored here,
                // leaving the earlier content and any loading dialog in place.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // newsBody and detailBody end up as the same object, and licenseInfo is taken
                    // from it for the delayed check in onPageFinished.
                    newsBody = response.body().getBody();
                    Logger.info("getWxPublicid " + newsBody.getWxPublicid());
                    lastLoadTime = new Date().getTime();
                    newsBody = response.body().getBody();
                    detailBody = response.body().getBody();
                    licenseInfo = newsBody.getLicenseInfo();
                    // The page is reloaded only after detailBody is set, because onPageFinished
                    // reads it.
                    setupWebView();

                    // The same body fills both the expanded header and the compact head fields.
                    tvTime.setText(DateFormatUtils.formatFriendlyTime(response.body().getBody().getPublishDetailDate()));
                    tvName.setText(response.body().getBody().getWxPublicName());
                    tvTitle.setText(response.body().getBody().getTitle());
                    ImageLoader.loadRounded(response.body().getBody().getPictureUrl(), ivHead);

                    if (newsBody!=null && newsBody.getCollect() != null && newsBody.getCollect()) {
                        ivCollect.setImageResource(R.mipmap.new_most_collect_yes_ghost);
                    } else {
                        ivCollect.setImageResource(R.mipmap.new_most_collect_no_ghost);
                    }

                    tvNewsTitle.setText(response.body().getBody().getTitle());
                    tvNewsAuthor.setText(response.body().getBody().getWxPublicName());
                    tvNewsDate.setText(DateFormatUtils.formatFriendlyTime(response.body().getBody().getPublishDetailDate()));
                    titleNameTextHead.setText(response.body().getBody().getTitle());

                    String mediaNameStr1 = response.body().getBody().getWxPublicName();
                    if (mediaNameStr1!=null&&mediaNameStr1.length()>8){
                        tvNewsAuthorHead.setText(mediaNameStr1.substring(0,8)+"...");
                    }else {
                        tvNewsAuthorHead.setText(mediaNameStr1);
                    }
                    // getIsFocusWxPublic decides which of the two follow buttons is visible;
                    // INVISIBLE keeps the space of the hidden one.
                    if (newsBody.getIsFocusWxPublic()) {
                        tvFollow.setVisibility(View.INVISIBLE);
                        tvFollowCancel.setVisibility(View.VISIBLE);
                    } else {
                        tvFollow.setVisibility(View.VISIBLE);
                        tvFollowCancel.setVisibility(View.INVISIBLE);
                    }

                    tvNewsDateHead.setText(DateFormatUtils.formatFriendlyTime(response.body().getBody().getPublishDetailDate()));
                    ImageLoader.loadWithPlaceholder(response.body().getBody().getPictureUrl(), ivCommentUserHead);

                    llNetworkError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network failure closes the loading dialog and reveals the error panel with its
                // refresh button.
                if (loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                llNetworkError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the launch extras, derives contentType and typeLabel, wires the header, bottom-bar and
     * footer listeners, starts the first load and checks connectivity. It must run after
     * ButterKnife.bind, because every listener is attached to a bound view.
     */
    private void initView() {
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        // Created first, because checkNetwork and the load callbacks dismiss it.
        loadingDialog2 = new LoadingDialog(this, false);

        dataId = getIntent().getStringExtra("dataId");
        queryText = getIntent().getStringExtra("queryText");
        type = getIntent().getIntExtra("type", 0);
        jianweiMode = getIntent().getBooleanExtra("jianwei",false);

        selectKey = getIntent().getIntExtra("selectKey", -1);

        if (jianweiMode){
            contentType = "jianweiViewpoint";
        }else {
            contentType = "viewpoint";
        }
        if (type == 0) {
            typeLabel = "search";
        } else {
            typeLabel = "subscribe";
        }

        // Without a dataId extra, a VIEW intent supplies the id from the id query parameter of its
        // data URI, so data ending in ?id=42 gives 42.
        if (TextUtils.isEmpty(dataId)) {
            String action = getIntent().getAction();
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri data = getIntent().getData();
                if (data != null) {
                    dataId = data.getQueryParameter("id");
                }
            }
        }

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


        // Created before loadDetail below, which sends its request through it.
        apiService = createService(UserPointsApi.class);

        shdzAdd.setImageResource(R.mipmap.shdz_share);
        shdzAdd1.setImageResource(R.mipmap.shdz_share);
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        shdzAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        tvRecommentWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The header collect row goes through toggleCollect.
        llCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                            // Sharing waits for a loaded detail; the fragment gets the title, the
                            // summary and the forward URL.
                            if (newsBody == null) {
                                return;
                            }
                            String title = newsBody.getTitle();
                            ShareCommonFragment.newInstanceWithFlag(
                                            title,
                                            stripHtmlAndTruncate(newsBody.getContent()),
                                            newsBody.getForwardUrl(),
                                            newsBody.getForwardUrl(), dataId, contentType, true)
                                    .show(getSupportFragmentManager(), "fragment");
            }
        });

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_recomment, null);
        // Built before loadDetail, so page callbacks that read viewHolder do not find it null.
        viewHolder = new ViewHolder(footerView);

        loadDetail();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // At offset 0 the app bar is fully expanded and rlHead1 shows; at the full scroll
                // range it is collapsed and rlHead2 shows.
                if (verticalOffset == 0) {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                } else {
                    // Between those ends the heads swap once the offset passes 255 px. An offset
                    // of -100 gives alpha 155 and keeps rlHead1; -300 gives -45 and shows rlHead2.
                    int alpha = 255 - Math.abs(verticalOffset);
                    if (alpha < 0) {
                        rlHead1.setVisibility(View.GONE);
                        rlHead2.setVisibility(View.VISIBLE);
                    } else {
                        rlHead1.setVisibility(View.VISIBLE);
                        rlHead2.setVisibility(View.GONE);
                    }
                }


            }
        });


        viewHolder.ll_recommend_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MajorcasePointDetailActivity.this, com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity.class);
                // Both search icons open the search screen with selectKey 9, a source label and an
                // empty search type.
                intent.putExtra("selectKey", 9);
                intent.putExtra("fromStr", "观点详情页");
                intent.putExtra("searchType", "");
                startActivity(intent);
            }
        });
        ivSearch1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MajorcasePointDetailActivity.this, com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity.class);
                intent.putExtra("selectKey", 9);
                intent.putExtra("fromStr", "观点详情页");
                intent.putExtra("searchType", "");
                startActivity(intent);
            }
        });

        // Applies the stored font level, default 2, to the native header before any content
        // arrives.
        int fontLevel = (int) PreferenceStore.getPreference("font_size", 2);
        applyFontSize(fontLevel);

        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before checkNetwork, so when offline checkNetwork
                // dismisses it straight away and shows the error panel.
                page = 1;
                resetRefresh();
                loadDetail();
                loadingDialog2.show();
                checkNetwork();
            }
        });

        // Initial connectivity check; the load already started above still reports its own failure
        // through onFailure.
        checkNetwork();
        tvFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followWxPublic();

            }
        });

        tvFollowCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollow();

            }
        });

    }

    /**
     * Listener of the license overlay's buy button; opens PersonalBuyInfoActivity for the current
     * coripId.
     */
    public final void onBuyClick(View view) {
        PersonalBuyInfoActivity.start(this, UserSession.getCoripId());
    }

    /**
     * Shows the license overlay when the bean reports expiry and returns that flag. Type 1 and a
     * null bean hide the overlay and return false. When expired, the inflated view shows the
     * authorization text. It also shows a buy button for the person channel and a detail button
     * otherwise, and only the buy button gets a listener.
     */
    public final Boolean checkLicenseExpired(LicenseInfoBean bean) {
        if (type == 1) {
            flContainer.setVisibility(View.GONE);
            return false;
        }
        boolean expired = false;
        if (bean == null) {
            flContainer.setVisibility(View.GONE);
        } else {
            expired = bean.isExpire();
        }
        if (expired) {
            flContainer.setVisibility(View.VISIBLE);
            View containView = LayoutInflater.from(this).inflate(R.layout.license_expired_view, null);
            TextView btn = containView.findViewById(R.id.btn_buy);
            TextView detailBtn = containView.findViewById(R.id.detail_btn);
            TextView licenseText = containView.findViewById(R.id.license_text);
            licenseText.setText(bean.getAuthorizationDescription());
            if (MyApplication.appChannel.equals("person")) {
                btn.setVisibility(View.VISIBLE);
                detailBtn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.VISIBLE);
            }
            btn.setOnClickListener(this::onBuyClick);
            flContainer.addView(containView);
        } else {
            flContainer.setVisibility(View.GONE);
        }
        return expired;
    }

    /**
     * Unfollows the source account, reading its id from newsBody, so the detail must be loaded; a
     * page onViewClick message can also trigger it. On success it shows a toast, posts
     * PointOnFollowEvent and swaps the buttons back to follow. A failed request changes nothing.
     */
    public final void cancelFollow() {

        Call<BaseVO> call = apiService.unfocusWxPublic(newsBody.getWxPublicid());
        enqueueCallWithLoading(call, new ApiCallback<BaseVO>() {
            @Override
            public void onStart() {

            }


            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("取消关注成功");
                    BusProvider.getInstance().post(new PointOnFollowEvent());

                    tvFollow.setVisibility(View.VISIBLE);
                    tvFollowCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

        },false);

    }

    /**
     * Hands every result to the Weibo API holder. A completed share shows a toast and posts
     * WeiboShareSuccessEvent; errors and cancels do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeiboApiHolder.INSTANCE.getApi().doResultIntent(data, new WbShareCallback() {
            @Override
            public void onComplete() {
                showToast("分享成功");
                BusProvider.getInstance().post(new WeiboShareSuccessEvent());
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The layout must be set before ButterKnife.bind can find views, and binding must come before
     * initView, which uses them. The activity registers with both the Otto bus, which delivers
     * onLoginEvent, and the greenrobot EventBus, which delivers onPayEvent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_majorcase_point_detail);
        viewModel = new ViewModelProvider(this).get(LawListViewModel.class);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Unregisters from both buses registered in onCreate, so no event reaches the destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (lastLoadTime != 0) {
            new Date().getTime();
        }
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Otto subscription: a login reloads the detail, refreshing the collect icon and follow
     * buttons.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loadDetail();
    }

    /**
     * EventBus subscription: only a purchase event of type 1 reloads, after which the page
     * callback re-evaluates the license overlay.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onPayEvent(BuyEvent event) {
        if (event.getType() == 1) {
            loadDetail();
        }
    }

    /**
     * The page counts levels from 1, so slider position 2 is sent as 3.
     */
    public void setFontLevel(int level) {
        callJs("setFontLevel", String.valueOf(level + 1));
    }

    /**
     * Runs method(param) in the page. param is inserted verbatim, so it must already be a valid JS
     * expression, which is why the load call passes a quoted template literal.
     */
    public void callJs(String method, String param) {
        webView.loadUrl("javascript:" + method + "(" + param + ")");
    }

    /**
     * Follows the source account, mirroring cancelFollow; it reads the id from newsBody and logs
     * the built request URL before queuing the call.
     */
    public final void followWxPublic() {
        Call<BaseVO> call = apiService.focusWxPublic(newsBody.getWxPublicid());
        String url = call.request().url().url().toString();
        Logger.info("url " + url);
        enqueueCallWithLoading(call, new ApiCallback<BaseVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("关注成功");

                    tvFollow.setVisibility(View.INVISIBLE);
                    tvFollowCancel.setVisibility(View.VISIBLE);

                    BusProvider.getInstance().post(new PointOnFollowEvent());

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        },false);


    }

    @OnClick({R.id.iv_news_share, R.id.iv_news_collect, R.id.iv_news_like, R.id.iv_news_info})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_news_collect:
                if (!UserSession.checkLoggedIn(this) ) {
                    return;
                }
                if (newsBody == null) {
                    return;
                }
                if (!Boolean.TRUE.equals(newsBody.getCollect())){
                    MyCollectAddFragment fragment =
                            MyCollectAddFragment.newInstanceWithLimit(
                                   typeLabel, dataId, contentType, 0, newsBody != null ? newsBody.getTitle() : "",true);

                    fragment.setCallback((position, action) -> {
                        // 当收藏事件
                        EventTracker.trackViewpointCollect(dataId, contentType);
                        ivNewsCollect.setImageResource(R.mipmap.new_most_collect_yes_ghost);
                        newsBody.setCollect(true);
                        handleViewClick(ivNewsCollect);
                        BusProvider.getInstance().post(new CollectEditPointEvent(dataId,"1"));
                        BusProvider.getInstance().post(new CollectEditEvent());
                        NormalTextShowTransDialog dialog5 = new NormalTextShowTransDialog(MajorcasePointDetailActivity.this, "已收藏");
                        dialog5.show();

                        // The confirmation dialog closes itself after one second if it is still
                        // showing.
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                if (dialog5!=null&&dialog5.isShowing()){
                                    dialog5.dismiss();
                                }
                            }
                        }.start();
                    });
                    fragment.show(getSupportFragmentManager(), "fragment");

                } else {
                    DiscussRequests.submitDiscuss(dataId, contentType,this, null, new ApiCallback<BaseVO>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                            // As in toggleCollect, only a successful body reverses the collected
                            // state.
                            if (response.isSuccessful() && response.body().isSuccess()) {
                                ivNewsCollect.setImageResource(R.mipmap.new_most_collect_no_ghost);
                                newsBody.setCollect(false);

                                BusProvider.getInstance().post(new CollectEditPointEvent(dataId,"0"));
                                BusProvider.getInstance().post(new CollectEditEvent());
                                ToastUtil.INSTANCE.showIconToastShort(MajorcasePointDetailActivity.this, "取消收藏", null);
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseVO> call, Throwable t) {

                        }
                    });
                }
                break;
            case R.id.iv_news_share:
                if (newsBody == null) {
                    return;
                }
                String title = newsBody.getTitle();
                ShareCommonFragment.newInstanceWithFlag(
                                title,
                                stripHtmlAndTruncate(newsBody.getContent()),
                                newsBody.getForwardUrl(),
                                newsBody.getForwardUrl(), dataId, contentType, true)
                        .show(getSupportFragmentManager(), "fragment");
                break;
            case R.id.iv_news_like:
                break;
            case R.id.iv_news_info:
                appBar.setExpanded(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setStackFromEnd (true);
                // Integer.MIN_VALUE is LinearLayoutManager's no-offset value. The pending scroll
                // to position 7 is applied at the list's next layout, after the manager is
                // attached below.
                linearLayoutManager.scrollToPositionWithOffset(7, Integer.MIN_VALUE);
                recyclerview.setLayoutManager(linearLayoutManager);
                break;
        }
    }

}
