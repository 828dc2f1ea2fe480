/*
 * Shows a detail screen for one hot-news item. The id comes from the launch extra or from a
 * view-intent link, the item is fetched through UserPointsApi, and the result fills a collapsing
 * header and a tabbed pager of fragments. onCreate binds views and runs initView to set up the
 * service, the id and the listeners, then starts loadDetail; a successful response stores detail
 * and calls showDetail. The share actions read the detail field and do nothing until it is loaded.
 * The dialog field is shared by the share sheet and the font-size sheet, which open each other. A
 * chosen font size is saved to preferences, posted on the event bus for the fragments and applied
 * to the header text here.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import adapter.TabPagerAdapter;

import app.api2.UserPointsApi;
import app.util2.DateUtil2;
import app.util2.ImageLoader;
import app.util2.PreferenceStore;

import share.AiChatParamBuilder;
import share.BottomShareDialog;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;
import util.StatusBarUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.delv.MainFocusDetailVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.MajorcaseRefreshEvent;
import com.fenverex.dls.utils.delv.FontSizeView;
import com.fenverex.dls.utils.delv.ScaleTransitionPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import log.Logger;

import callback.ApiCallback;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 界面：大案要案更多详情界面
 */
public class MainMajorcaseMoreDetailActivity extends BaseOriActivity {
    /**
     * 标题布局
     */
    @BindView(R.id.ll_head_show)
    ConstraintLayout llHeadShow;

    /**
     * 标题布局
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * 内容布局
     */
    @BindView(R.id.ll_content_show)
    LinearLayout llContentShow;

    /**
     * 网络异常布局
     */
    @BindView(R.id.ll_networkError)
    LinearLayout llNetworkError;

    /**
     * 导航切换布局
     */
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;

    /**
     * 导航切换布局
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * head状态展示栏1
     */
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * head状态展示栏2
     */
    @BindView(R.id.status_bar_view1)
    View statusBarView1;

    /**
     * 头部栏1
     */
    @BindView(R.id.rl_head1)
    RelativeLayout rlHead1;

    /**
     * 头部栏2
     */
    @BindView(R.id.rl_head2)
    RelativeLayout rlHead2;

    /**
     * 返回展示栏1
     */
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;

    /**
     * 返回展示栏2
     */
    @BindView(R.id.ll_back_layout1)
    LinearLayout llBackLayout1;

    /**
     * 返回按钮1
     */
    @BindView(R.id.backBtn)
    ImageView backBtn;

    /**
     * 返回按钮2
     */
    @BindView(R.id.backBtn1)
    ImageView backBtn1;

    /**
     * 搜素布局1
     */
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * 搜索布局2
     */
    @BindView(R.id.iv_search1)
    ImageView ivSearch1;

    /**
     * 分享布局1
     */
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * 可展开的简介
     */
    @BindView(2131300523)
    ExpandableTextView tvContentScroll;

    /**
     * 展开区标题
     */
    @BindView(R.id.tv_title_scroll)
    TextView tvTitleScroll;

    /**
     * 头部标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 头部来源
     */
    @BindView(R.id.tv_title_source)
    TextView tvTitleSource;

    /**
     * 头部时间
     */
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;

    /**
     * 分享布局2
     */
    @BindView(R.id.iv_share1)
    ImageView ivShare1;

    /**
     * 右侧按钮1
     */
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;

    /**
     * 右侧按钮2
     */
    @BindView(R.id.ll_right_btn1)
    LinearLayout llRightBtn1;

    /**
     * 刷新按钮
     */
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * 请求服务
     */
    public UserPointsApi apiService;

    /**
     * 底部弹窗
     */
    public BottomShareDialog dialog;

    /**
     * 导航栏名称
     */
    public final String[] tabTitles = {"时间轴", "媒体报道", "各方观点"};

    /**
     * 头部大图
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Gets the same rounded cover image as ivHead in showDetail.
     */
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;

    /**
     * 详细数据
     */
    public MainFocusDetailVO detail;

    /**
     * 标签页适配器
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * 热点新闻ID
     */
    public String newsId;

    /**
     * 分享url
     */
    public String shareUrl;

    /**
     * 分享内容
     */
    public String desc;

    /**
     * 封面图片
     */
    public String coverImage;

    /**
     * 标题
     */
    public String title;

    /**
     * 切出Html标签正则表达式
     */
    public String htmlTagPattern = "<[^>]+>";

    /**
     * 去除文本Html标签
     * @param htmlStr 有Html标签文本
     * @return 无Html标签文本
     */
    private String stripHtml(String htmlStr){
        // Entities, newlines and all spaces go first, so the 50-character cap counts only visible
        // text. This also joins words that were separated by spaces. Example: "<p>A&nbsp;B</p>"
        // becomes "<p>AB</p>" and then "AB".
        if (htmlStr == null) {
            // Null input gives an empty description instead of failing in replaceAll below.
            return "";
        }
        htmlStr = htmlStr.replaceAll("&nbsp;", "");
        htmlStr = htmlStr.replaceAll("\n", "");
        htmlStr = htmlStr.replaceAll(" ", "");

        // The pattern deletes every run from '<' to the next '>', so "<b>Case</b>" gives "Case"; a
        // '<' with no closing '>' is kept.
        Pattern compile = Pattern.compile(htmlTagPattern, Pattern.CASE_INSENSITIVE);
        htmlStr = compile.matcher(htmlStr).replaceAll("");

        // The cap is applied after tags are removed: an 80-character result keeps characters 0 to
        // 49, and shorter text passes unchanged.
        if (htmlStr.length() > 50) {
            htmlStr = htmlStr.substring(0, 50);
        }

        return htmlStr;
    }

    /**
     * Requests the detail for the current newsId. The refresh text button also calls this, and
     * each successful call rebuilds the pager and header through showDetail.
     */
    private void loadDetail() {
        //获取法律动态详情
        enqueueCallWithLoading(apiService.getHotNewsDetail(newsId), new ApiCallback<MainFocusDetailVO>() {
            @Override
            public void onStart() {

            }

            // Only connection, timeout and unknown-host errors switch to the network-error layout;
            // any other failure leaves the visible layouts as they were.
            @Override
            public void onFailure(Call<MainFocusDetailVO> call, Throwable t) {
                //触发无网络界面
                if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException){
                    llNetworkError.setVisibility(View.VISIBLE);
                    llHeadShow.setVisibility(View.GONE);
                    llContentShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Call<MainFocusDetailVO> call, Response<MainFocusDetailVO> response) {
                // detail is replaced and showDetail runs only when the HTTP call succeeded, the
                // response reports success and its body is present; otherwise any earlier detail
                // stays.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    if (response.body().getBody() != null){
                        detail = response.body();
                        //设置标签栏目
                        showDetail();
                    }
                }

                // The content layouts are shown after every response, unsuccessful ones included,
                // which hides a network-error layout left by an earlier failure.
                llNetworkError.setVisibility(View.GONE);
                llHeadShow.setVisibility(View.VISIBLE);
                llContentShow.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    /**
     * 初始化Activity上的view和绑定监听事件
     */
    private void initView() {
        // apiService has to exist before loadDetail runs, since loadDetail calls it; onCreate
        // keeps that order.
        apiService = createService(UserPointsApi.class);

        // The spacer views in both header variants get the status bar height, so whichever header
        // is visible leaves room for the status bar made transparent in onCreate.
        int statusBarHeight1 = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusBarHeight1;
        statusBarView1.getLayoutParams().height = statusBarHeight1;

        //返回键绑定
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //返回键绑定
        backBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The launch extra wins. Only when it is null or empty and the intent is an ACTION_VIEW
        // link is the id read from the URI query parameter hotnewsId, whose spelling differs from
        // the extra key. If neither gives a value, newsId stays null or empty.
        newsId = getIntent().getStringExtra("hotNewsId");
        if (TextUtils.isEmpty(newsId)) {
            String action = getIntent().getAction();
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    newsId = uri.getQueryParameter("hotnewsId");
                }
            }
        }

        // Built once from the id resolved above. This string is what the copy action puts on the
        // clipboard, while the other share channels use the forward URL from the loaded detail.
        shareUrl = "https://app.example/dls/app/share/lawNewsHotnews/" + newsId;

        //头部导航监听
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Picks the header row from the app bar offset, which is 0 when fully expanded and
                // grows negative as it collapses. Example with a scroll range of 600: offset -100
                // keeps rlHead1; offset -300 passes the 255-pixel check and shows rlHead2; offset
                // -600 reaches the range and shows rlHead2.
                if (verticalOffset == 0){
                    //头部标题
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                } else if (255 - Math.abs(verticalOffset) < 0){
                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                }else {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                }
            }
        });

        //搜索点击事件的初始化
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //搜索点击事件的初始化
        ivSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //分享按钮监听
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        //分享按钮监听
        ivShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        //刷新按钮监听
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads with the same newsId; on success showDetail builds a new adapter and
                // navigator.
                loadDetail();
            }
        });
    }

    /**
     * 显示底部弹出窗口，含分享至各种平台渠道方式
     */
    private void showShareDialog() {
        // A fresh view and holder are built on every call. If a dialog is already showing, the
        // early return below drops them, so the showing dialog keeps its earlier listeners.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialogdetail, null);
        MainMajorcaseMoreDetailActivity.ViewHolderShare viewHolderShare = new MainMajorcaseMoreDetailActivity.ViewHolderShare(inflate);

        // Refresh only posts MajorcaseRefreshEvent on the bus and does not call loadDetail;
        // handling is left to whatever subscribes to that event.
        viewHolderShare.llBottomRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BusProvider.getInstance().post(new MajorcaseRefreshEvent());
            }
        });

        // The share sheet is dismissed first, so the isShowing check in showFontSizeDialog passes
        // and the font sheet takes over the shared dialog field.
        viewHolderShare.llBottomTextsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showFontSizeDialog();
            }
        });

        viewHolderShare.llCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The chat entry passes type 1 and the moments entry passes type 2 to shareToWechat.
        viewHolderShare.llBottomWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(1);
            }
        });

        viewHolderShare.llBottomWechatmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(2);
            }
        });

        viewHolderShare.llBottomWeblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo();
            }
        });

        //钉钉分享通道
        viewHolderShare.llBottomdingtalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToDingTalk();
            }
        });

        // Copies shareUrl, which is built from newsId in initView, so this works even before
        // detail has loaded.
        viewHolderShare.llBottomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", shareUrl);
                manager.setPrimaryClip(clip);

                showToast("链接已复制");
                dialog.dismiss();
            }
        });

        // Keeps a second share dialog from stacking on one that is still open, for example after a
        // double tap on the share icon.
        if (dialog != null && dialog.isShowing()){
            return;
        }
        dialog = new BottomShareDialog(this, R.style.MyDialogTheme, 0);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 字体大小设置，设置字体大小
     */
    private void showFontSizeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialog, null);
        MainMajorcaseMoreDetailActivity.ViewHolderFontSize viewHolderFontSize = new MainMajorcaseMoreDetailActivity.ViewHolderFontSize(view);

        // Finish closes the font sheet and reopens the share sheet, so the two sheets swap through
        // the one dialog field.
        viewHolderFontSize.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showShareDialog();
            }
        });

        /*
         * 改变字体大小的回调
         */
        viewHolderFontSize.fsvFontSize.setChangeCallbackListener(new FontSizeView.PositionChangeListener() {

                    @Override
                    public void onPositionChanged(int position) {
                        // The position is saved under font_size, the same key that showDetail and
                        // this method read with default 2, so later loads start at it.
                        PreferenceStore.putPreference("font_size", position);

                        // 发送通知，碎片页面动态更改字体大小
                        BusProvider.getInstance().post(new EditTextSizeEvent(viewHolderFontSize.fsvFontSize.selectedIndex));
                        // The header text is resized at once with the slider's selected index, the
                        // same value posted to the fragments.
                        applyFontSize(viewHolderFontSize.fsvFontSize.selectedIndex);

                    }
                });

        /*
         * 设置默认的字体大小
         */
        int fontSize = (int) PreferenceStore.getPreference("font_size", 2);
        // The slider starts at the stored position, or at 2 when none is stored.
        viewHolderFontSize.fsvFontSize.setDefaultPosition(fontSize);

        // While another dialog is showing, the font sheet is not shown; the text-size button
        // avoids this by dismissing the share sheet first.
        if (dialog != null && dialog.isShowing()){
            return;
        }
        dialog = new BottomShareDialog(this, R.style.MyDialogTheme);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Maps slider positions 0 to 4 to a title and body dimension pair, the title stepping from 22
     * to 26 and the body from 15 to 19 by resource name. Position 2, the stored default, gives
     * font_level_24sp and font_level_17sp. getDimension already returns pixels, so COMPLEX_UNIT_PX
     * keeps them from being scaled again. Any other position leaves the sizes unchanged.
     */
    public final void applyFontSize(int position){
        if (position ==0){
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_22sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
        }else if (position ==1){
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_23sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
        }else if (position ==2){
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_24sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_17sp));
        }else if (position ==3){
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_25sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_18sp));
        }else if (position ==4){
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_26sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_19sp));
        }
    }

    /**
     * 至其他应用分享
     * @param type 分享方式
     */
    private void shareToWechat(final int type) {
        // Until detail has loaded, nothing happens and the sheet stays open. The description is
        // stripped of tags and cut to 50 characters before sharing, and no image is passed.
        if (detail != null) {
            ShareUtils.shareToWechat(this, detail.getBody().getForwardUrl(), detail.getBody().getTitle(),
                    stripHtml(detail.getBody().getDesc()), null, type);
            dialog.dismiss();
        }
    }

    /**
     * 展示微博分享弹窗
     */
    private void shareToWeibo() {
        // Works like the chat share, but also passes the forward picture, wrapped by
        // AiChatParamBuilder.buildPicture.
        if (detail != null) {
            ShareHelper.share(this, this, detail.getBody().getTitle(), stripHtml(detail.getBody().getDesc()),
                    detail.getBody().getForwardUrl(), AiChatParamBuilder.buildPicture(this, detail.getBody().getForwardPictureUrl()));
            dialog.dismiss();
        }
    }

    /**
     * 展示钉钉分享弹窗
     */
    private void shareToDingTalk() {
        // Needs both loaded detail and a client reported as installed by
        // DingShareHelper.isInstalled; if either is missing, nothing is shared and the sheet stays
        // open.
        if (detail != null && DingShareHelper.isInstalled(this)) {
            DingShareHelper.shareLink(true, this, detail.getBody().getTitle(), stripHtml(detail.getBody().getDesc()),
                    detail.getBody().getForwardPictureUrl(), detail.getBody().getForwardUrl());
            dialog.dismiss();
        }
    }

    /**
     * 为AppBar设置拖动回调，始终允许拖动
     */
    public final void disableAppBarDrag() {
        // Sets a drag callback whose canDrag always returns true, so the app bar can be dragged by
        // touch. The casts require appbar to be a CoordinatorLayout child whose behavior is an
        // AppBarLayout.Behavior.
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * 设置各种Fragment和标签，展示所有数据
     */
    public final void showDetail() {
        //预加载所有的界面，保证切换过程中的流畅性
        viewpager.setOffscreenPageLimit(detail.getBody().getTabList().size());

        //构造适配器
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // The font size is read once and passed to every fragment and to applyFontSize below, so
        // the pages and the header start from the same stored value.
        int fontSize = (int) PreferenceStore.getPreference("font_size", 2);
        final List<String> pageTitles = new ArrayList<>();
        // Only tabs with mouldId 1 to 4 get a page, and the same range check adds the title, so
        // pageTitles index i names adapter page i. Example: mould ids 2, 5, 3 give two pages, a
        // timeline fragment and a point fragment, with titles at indexes 0 and 1. The offscreen
        // limit set above counts all tabs, including skipped ones.
        for (int i = 0; i < detail.getBody().getTabList().size(); i++) {
            if (detail.getBody().getTabList().get(i).getMouldId() == 1){
                pagerAdapter.addFragment(MajorcaseNewsFragment.newInstance(newsId, "", fontSize), detail.getBody().getTabList().get(i).getTabName());
            } else if (detail.getBody().getTabList().get(i).getMouldId() == 2) {
                pagerAdapter.addFragment(MajorcaseTimeLineFragment.newInstance(newsId, "", fontSize), detail.getBody().getTabList().get(i).getTabName());
            }else if (detail.getBody().getTabList().get(i).getMouldId() == 3){
                pagerAdapter.addFragment(MajorcasePointFragment.newInstance(newsId, "", fontSize), detail.getBody().getTabList().get(i).getTabName());
            } else if (detail.getBody().getTabList().get(i).getMouldId() == 4){
                pagerAdapter.addFragment(MajorcaseNewsRelevantFragment.newInstance(newsId, "", fontSize), detail.getBody().getTabList().get(i).getTabName());
            }
            int mouldId = detail.getBody().getTabList().get(i).getMouldId();
            if (mouldId >= 1 && mouldId <= 4) {
                pageTitles.add(detail.getBody().getTabList().get(i).getTabName());
            }
        }
        viewpager.setAdapter(pagerAdapter);

        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabTitles is final and non-null, so this always returns the number of pages
                // added. The fixed tabTitles strings are not used for the titles.
                return tabTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws an exact-width underline of 30dp by 3dp with a 3dp corner radius,
                // converted to pixels by UIUtil.dip2px.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.law_rule_highlight));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, 1f, true);
                // Titles come from the names of the added pages at the same index as the page.
                titleView.setText(pageTitles.get(index));
                Logger.record(pageTitles.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.tab_text_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.contract_menu_origin_content_0064));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper.bind below links the
                        // pager back to the indicator.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        tablayout.setNavigator(commonNavigator);

        // Forwards page scroll and selection events to the indicator, so the underline follows
        // swipes.
        ViewPagerHelper.bind(tablayout, viewpager);

        // Applies the stored size to the expandable title and content, matching the size given to
        // the fragments.
        applyFontSize(fontSize);

        /**
         * 设置头部数据
         */
        tvTitle.setText(detail.getBody().getTitle());

        tvTitleSource.setText(detail.getBody().getSourceName());

        tvTitleTime.setText(DateUtil2.INSTANCE.formatDateString(detail.getBody().getPublishDate()));

        /**
         * 设置展开数据
         */
        tvTitleScroll.setText(detail.getBody().getTitle());

        // An empty description leaves the text view and the desc field unchanged, so a later load
        // does not blank them.
        if (!TextUtils.isEmpty(detail.getBody().getDesc())){
            tvContentScroll.setText(detail.getBody().getDesc());
            desc = detail.getBody().getDesc();
        }

        // Both head images get the same cover URL.
        ImageLoader.loadRounded(detail.getBody().getCoverImage(), ivHeadImg);
        ImageLoader.loadRounded(detail.getBody().getCoverImage(), ivHead);

        coverImage = detail.getBody().getCoverImage();
        title = detail.getBody().getTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view comes before ButterKnife.bind so the views exist, bind
        // comes before initView, which uses them, and initView comes before loadDetail because it
        // sets apiService and newsId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_majorcase_detail);
        makeStatusBarTransparent();
        ButterKnife.bind(this);

        initView();

        loadDetail();

        // Runs after binding, because it reads the layout params of the bound appbar.
        disableAppBarDrag();
    }

    /**
     * Holder for the font-size sheet. ButterKnife.bind fills its fields through its _ViewBinding
     * class, which throws if the view lacks either id.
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
     * Holder for the share sheet; showShareDialog wires each of its eight rows.
     */
    public static class ViewHolderShare {
        @BindView(R.id.ll_bottom_wechat)
        LinearLayout llBottomWechat;//微信
        @BindView(R.id.ll_bottom_wechatmoment)
        LinearLayout llBottomWechatmoment;//朋友圈
        @BindView(R.id.ll_bottom_weblog)
        LinearLayout llBottomWeblog;//微博
        @BindView(R.id.ll_bottom_copy)
        LinearLayout llBottomCopy;//复制链接
        @BindView(R.id.ll_bottom_textsize)
        LinearLayout llBottomTextsize;//字体
        @BindView(R.id.ll_bottom_refresh)
        LinearLayout llBottomRefresh;//刷新
        @BindView(R.id.ll_bottom_dingtalk)
        LinearLayout llBottomdingtalk;//钉钉
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;//取消

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts the screen with the id under hotNewsId, the extra that initView checks before any
     * link URI.
     */
    public static void launch(Activity activity, String hotNewsId) {
        Intent intent = new Intent(activity, MainMajorcaseMoreDetailActivity.class);
        intent.putExtra("hotNewsId", hotNewsId);
        activity.startActivity(intent);
    }
}
