/*
 * Shows one special topic. It takes the topic id from the launch extra, or inside the deep-link
 * branch from a VIEW intent's query parameter, fetches the detail with Retrofit, and fills a
 * collapsing header plus a ViewPager whose tabs come from the response's tab list. onCreate binds
 * views, then initViews sets the id, share URL, API service and listeners, and only then does
 * loadDetail run. lawDetail stays null until a successful response, and the share actions do
 * nothing while it is null. One bottomDialog field holds whichever bottom sheet is open, and the
 * share menu and font-size picker hand off to each other through it.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import app.util.PagingParams;
import app.util2.DateUtil2;
import app.util2.ImageLoader;
import app.util2.PreferenceStore;

import app.api2.UserPointsApi;

import adapter.TabPagerAdapter;

import share.AiChatParamBuilder;
import share.BottomShareDialog;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;
import util.StatusBarUtils;

import callback.ApiCallback;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.delv.MainNewLawDetailVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.SpecialRefreshEvent;
import com.fenverex.dls.utils.delv.FontSizeView;
import com.fenverex.dls.utils.delv.LinePagerIndicatorTwo;
import com.fenverex.dls.utils.delv.ScaleTransitionPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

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

public class SpecialDetailActivity extends BaseOriActivity {
    @BindView(R.id.rl_head_1)
    RelativeLayout rlHead1;
    @BindView(R.id.ll_content_show)
    LinearLayout llContentShow;
    public UserPointsApi lawService;
    /**
     * Set only when a response is successful and has a non-null body; bindDetailViews reads it
     * without checks, which is why it is called only from that branch.
     */
    public MainNewLawDetailVO lawDetail;
    public String coverImageUrl;
    public String specialId;
    public String shareUrl;
    /**
     * One slot shared by the share menu and the font-size picker; each menu overwrites it when it
     * opens a new dialog, and every click handler dismisses whatever it holds at that moment.
     */
    public BottomShareDialog bottomDialog;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_head_show)
    ConstraintLayout llHeadShow;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_source)
    TextView tvTitleSource;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.tv_title_scroll)
    TextView tvTitleScroll;
    @BindView(R.id.tv_content_scroll)
    ExpandableTextView tvContentScroll;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.rl_head_2)
    RelativeLayout rlHead2;
    @BindView(R.id.status_bar_view_1)
    View statusBarView1;
    @BindView(R.id.ll_back_layout_1)
    LinearLayout llBackLayout1;
    @BindView(R.id.back_btn_1)
    ImageView backBtn1;
    @BindView(R.id.iv_search_1)
    ImageView ivSearch1;
    @BindView(R.id.iv_share_1)
    ImageView ivShare1;
    @BindView(R.id.ll_right_btn_1)
    LinearLayout llRightBtn1;
    public final String[] tabNames = new String[4];
    public final String defaultText = "";
    /**
     * Matches any run from '<' up to the next '>', which cleanDescription strips as a tag.
     */
    public String htmlTagRegex = "<[^>]+>";

    private void initViews() {
        // Both spacer views, one in each header bar, get the real status-bar height so either
        // header starts below it.
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusHeight;
        statusBarView1.getLayoutParams().height = statusHeight;
        specialId = getIntent().getStringExtra("bigSpecialId");
        if (TextUtils.isEmpty(defaultText)) {
            String action = getIntent().getAction();
            // In this branch a VIEW intent's data URI overrides the extra; getQueryParameter
            // returns null when the parameter is absent, so specialId can end up null.
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    specialId = uri.getQueryParameter("specialId");
                }
            }
        }
        // Built once from specialId; a null id is appended as the text "null". The copy-link
        // action puts exactly this string on the clipboard.
        shareUrl = "https://dls.fenverex.com/dls/app/share/lawNewsBigSpecial/" + specialId;
        // loadDetail and the retry button both use this service, so it has to exist before
        // loadDetail first runs.
        lawService = createService(UserPointsApi.class);
        // Each header bar carries its own back, search and share buttons, wired the same way,
        // because only one bar is visible at a time.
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
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses; header 1 shows while expanded, header 2 once the collapse reaches the
                // full scroll range.
                if (i == 0) {
                    rlHead1.setVisibility(View.VISIBLE);
                    rlHead2.setVisibility(View.GONE);
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    rlHead1.setVisibility(View.GONE);
                    rlHead2.setVisibility(View.VISIBLE);
                } else {
                    // Between those extremes the switch point is a fixed 255 px of scroll: offset
                    // -100 gives 155 and keeps header 1, offset -300 gives -45 and shows header 2,
                    // unless the full scroll range is reached first.
                    int alpha = 255 - Math.abs(i);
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
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareMenu();
            }
        });
        ivShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareMenu();
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the network-error panel repeats the whole fetch with the same
                // specialId.
                loadDetail();
            }
        });
    }

    private void shareToDingtalk() {
        // Nothing is shared before the detail has loaded; the sheet stays open in that case
        // because dismiss is never reached.
        if (lawDetail == null) {
            return;
        }
        // When the helper reports it cannot share, the method returns before dismiss, so the share
        // sheet stays on screen.
        if (!DingShareHelper.isAvailable(this)) {
            return;
        }
        // Title, cleaned description, picture and forward URL all come from the loaded body;
        // cleanDescription cuts the description to at most 50 characters.
        DingShareHelper.share(true, this, lawDetail.getBody().getTitle(), cleanDescription(lawDetail.getBody().getDesc()), lawDetail.getBody().getForwardPictureUrl(), lawDetail.getBody().getForwardUrl());
        bottomDialog.dismiss();
    }

    private void shareToWeibo() {
        if (lawDetail == null) {
            return;
        }
        ShareHelper.share(this,SpecialDetailActivity.this,lawDetail.getBody().getTitle(), cleanDescription(lawDetail.getBody().getDesc()), lawDetail.getBody().getForwardUrl(), AiChatParamBuilder.build(SpecialDetailActivity.this, lawDetail.getBody().getForwardPictureUrl()));
        bottomDialog.dismiss();
    }

    private void shareToWechat(int type) {
        if (lawDetail == null) {
            return;
        }
        // type is forwarded unchanged; the share menu calls this with 1 or 2 from two different
        // rows.
        ShareUtils.share(this, lawDetail.getBody().getForwardUrl(),
                lawDetail.getBody().getTitle(),
                cleanDescription(lawDetail.getBody().getDesc()),
                AiChatParamBuilder.build(SpecialDetailActivity.this, lawDetail.getBody().getForwardPictureUrl()),
                type);
        bottomDialog.dismiss();
    }

    private void showFontSizeMenu() {
        // The sheet is inflated and its listeners attached before the showing check below, so if a
        // dialog is already open this new view is discarded and never shown.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_font_size_select, null);
        ViewHolderFontSize holderFontSize = new ViewHolderFontSize(contentView);
        holderFontSize.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish closes the picker and reopens the share menu, returning the user to the
                // sheet the picker was opened from.
                bottomDialog.dismiss();
                showShareMenu();
            }
        });
        holderFontSize.fsvFontSize.setChangeCallbackListener(new FontSizeView.PositionChangeListener() {
            @Override
            public void onPositionChanged(int selectedIndex) {
                // Each move saves the index, posts EditTextSizeEvent so other bus subscribers can
                // resize, and resizes this screen's own title and description text.
                PreferenceStore.putPreference("font_size", selectedIndex);
                BusProvider.getInstance().post(new EditTextSizeEvent(holderFontSize.fsvFontSize.selectedIndex));
                updateTextSizes(holderFontSize.fsvFontSize.selectedIndex);
            }
        });
        // Default index 2 is the middle step in updateTextSizes (24 and 17) and matches the
        // default used in bindDetailViews.
        int defaultIndex = (int) PreferenceStore.getPreference("font_size", 2);
        holderFontSize.fsvFontSize.setDefaultPosition(defaultIndex);
        // If any bottom sheet is still showing, nothing new is shown and bottomDialog keeps
        // pointing at the open one.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomShareDialog(this, R.style.dialog);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    private void showShareMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_special_share, null);
        ViewHolderShare holderShare = new ViewHolderShare(contentView);
        holderShare.llBottomRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                // Refresh does not reload this activity's detail; it only posts
                // SpecialRefreshEvent for whatever subscribes on the bus.
                BusProvider.getInstance().post(new SpecialRefreshEvent());
            }
        });
        holderShare.llBottomTextsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share sheet is dismissed first, so the isShowing check in showFontSizeMenu
                // does not block the picker.
                bottomDialog.dismiss();
                //创建fontsize Dialog
                showFontSizeMenu();
            }
        });
        holderShare.llCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        holderShare.llBottomWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWechat(1);
            }
        });
        holderShare.llBottomWechatmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWechat(2);
            }
        });
        holderShare.llBottomWeblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWeibo();
            }
        });
        holderShare.llBottomdingtalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToDingtalk();
            }
        });
        holderShare.llBottomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//定义剪切板
                // The copied text is shareUrl built in initViews, not the forward URL from the
                // response that the other share paths send.
                ClipData clipData = ClipData.newPlainText("Label", shareUrl);//在剪切板放入数据
                clipboardManager.setPrimaryClip(clipData);
                showToast("链接已复制");
                bottomDialog.dismiss();
            }
        });
        // Same guard as the picker: while a sheet is open, this newly inflated menu and its
        // handlers are dropped.
        if(bottomDialog != null && bottomDialog.isShowing()){
            return;
        }
        bottomDialog = new BottomShareDialog(this,R.style.dialog,0);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    /**
     * Holder for the share sheet; ButterKnife.bind fills its eight fields through the generated
     * ViewHolderShare binding class.
     */
    public static class ViewHolderShare {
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
        @BindView(R.id.ll_bottomdingtalk)
        LinearLayout llBottomdingtalk;
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;

        public ViewHolderShare(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for the font-size sheet; its two fields are filled through the generated
     * ViewHolderFontSize binding class.
     */
    public static class ViewHolderFontSize {
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.fsv_font_size)
        FontSizeView fsvFontSize;

        public ViewHolderFontSize(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * getDimension already returns scaled pixels, hence COMPLEX_UNIT_PX; passing SP would scale
     * twice. Index 0 to 4 gives title 22 to 26 and body 15 to 19, for example 3 gives 25 and 18;
     * any other index leaves the sizes unchanged.
     */
    private void updateTextSizes(int position) {
        // 根据位置调整文本大小
        if (position == 0) {
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_22sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_15sp));
        } else if (position == 1) {
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_23sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_16sp));
        } else if (position == 2) {
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_24sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_17sp));
        } else if (position == 3) {
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_25sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_18sp));
        } else if (position == 4) {
            tvTitleScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_26sp));
            tvContentScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_level_19sp));
        }
    }

    /**
     * A null description gives an empty string. Removes &nbsp;, newlines and spaces, then any tags, and keeps
     * the first 50 characters. For example, "<p>Hello&nbsp;world</p>" becomes "Helloworld".
     */
    private String cleanDescription(String description) {
        if (description == null) {
            return "";
        }
        String cleanedDesc = description.replaceAll("&nbsp;", "").replaceAll("\n", "").replaceAll(" ", "");
        // Tags are removed after spaces, so "<a href=x>" has already become "<ahref=x>", which the
        // pattern still matches as one tag.
        cleanedDesc = Pattern.compile(htmlTagRegex, Pattern.CASE_INSENSITIVE).matcher(cleanedDesc).replaceAll("");
        int descriptionLimit = 50;
        // The cut counts UTF-16 chars: a 60-char result keeps indices 0 to 49, while a 50-char
        // result is returned whole.
        if (cleanedDesc.length() > descriptionLimit) {
            cleanedDesc = cleanedDesc.substring(0, descriptionLimit);
        }
        return cleanedDesc;
    }


    private void loadDetail() {
        PagingParams.defaultParams().put("id", specialId);
        Call<MainNewLawDetailVO> call = lawService.getBigSpecialDetail(specialId);
        enqueueCall(call, new ApiCallback<MainNewLawDetailVO>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call<MainNewLawDetailVO> call, Response<MainNewLawDetailVO> response) {
                // The && order means body() is read only after isSuccessful is true, and getBody()
                // only after isSuccess.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getBody() != null) {
                    lawDetail = response.body();
                    bindDetailViews();
                }
                // The panels are shown after any HTTP response, successful or not; on an
                // unsuccessful one lawDetail keeps its earlier value, which is null on the first
                // load.
                llNetworkError.setVisibility(View.GONE);
                llHeadShow.setVisibility(View.VISIBLE);
                llContentShow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<MainNewLawDetailVO> call, Throwable t) {
                // Only connection, timeout and unknown-host errors switch to the retry panel; any
                // other failure leaves the panels as they were.
                if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                    llNetworkError.setVisibility(View.VISIBLE);
                    llHeadShow.setVisibility(View.GONE);
                    llContentShow.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindDetailViews() {
        // Read once per bind and passed both to every tab fragment and to updateTextSizes, so the
        // header and all tabs start at the same size step.
        int fontSize = (int) PreferenceStore.getPreference("font_size", 2);
        coverImageUrl = lawDetail.getBody().getCoverImage();
        ImageLoader.loadRounded(lawDetail.getBody().getCoverImage(), ivHeadImg);
        ImageLoader.loadRounded(lawDetail.getBody().getCoverImage(), ivHead);
        tvTitle.setText(lawDetail.getBody().getTitle());
        tvTitleScroll.setText(lawDetail.getBody().getTitle());
        tvTitleSource.setText(lawDetail.getBody().getSourceName());
        tvTitleTime.setText(DateUtil2.INSTANCE.formatRelativeTime(lawDetail.getBody().getPublishDate()));
        // An empty or null description leaves the expandable view's previous text in place.
        if (!TextUtils.isEmpty(lawDetail.getBody().getDesc())) {
            tvContentScroll.setText(lawDetail.getBody().getDesc());
        }
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewpager.setOffscreenPageLimit(4);
        // A new adapter is built on every successful load, so a reload replaces all tab fragments.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        final List<String> tabTitles = new ArrayList<>();
        // Only mouldId 1 to 4 produce a page, and the title list uses the same filter, so title i
        // and page i stay aligned. Example: mouldIds 1, 7, 3 give two pages, news then reading,
        // titled with entries 0 and 2.
        for (int i = 0; i < lawDetail.getBody().getTabList().size(); i++) {
            if (lawDetail.getBody().getTabList().get(i).getMouldId() == 1) {
                pagerAdapter.addFragment(SpecialNewsFragment.newInstance(String.valueOf(lawDetail.getBody().getTabList().get(i).getTabId()), specialId, fontSize), lawDetail.getBody().getTabList().get(i).getTabName());
            } else if (lawDetail.getBody().getTabList().get(i).getMouldId() == 2) {
                pagerAdapter.addFragment(SpecialTimeLineFragment.newInstance(String.valueOf(lawDetail.getBody().getTabList().get(i).getTabId()), specialId, fontSize), lawDetail.getBody().getTabList().get(i).getTabName());
            } else if (lawDetail.getBody().getTabList().get(i).getMouldId() == 3) {
                pagerAdapter.addFragment(SpecialNewsReadingFragment.newInstance(String.valueOf(lawDetail.getBody().getTabList().get(i).getTabId()), specialId, fontSize), lawDetail.getBody().getTabList().get(i).getTabName());
            } else if (lawDetail.getBody().getTabList().get(i).getMouldId() == 4) {
                pagerAdapter.addFragment(SpecialNewsRelevantFragment.newInstance(String.valueOf(lawDetail.getBody().getTabList().get(i).getTabId()), specialId, fontSize), lawDetail.getBody().getTabList().get(i).getTabName());
            }
            if (lawDetail.getBody().getTabList().get(i).getMouldId() >= 1 && lawDetail.getBody().getTabList().get(i).getMouldId() <= 4) {
                tabTitles.add(lawDetail.getBody().getTabList().get(i).getTabName());
            }
        }
        viewpager.setAdapter(pagerAdapter);
        tablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Equal to the adapter's page count because both lists were filled by the same
                // filter.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorTwo indicator = new LinePagerIndicatorTwo(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.law_rule_highlight));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, (1.0f), true);
                simplePagerTitleView.setText(tabTitles.get(i));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_tone));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.search_result_title_unread));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured index is a valid pager position because titles and pages
                        // were appended in step.
                        viewpager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // 绑定ViewPager和MagicIndicator
        ViewPagerHelper.bind(tablayout, viewpager);
        // Applied after the title and description are set, using the stored size step read at the
        // top.
        updateTextSizes(fontSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_special_detail);
        makeStatusBarTransparent();
        // Order matters: the layout must be inflated before ButterKnife.bind, and bound views plus
        // the service from initViews must exist before loadDetail sends its request.
        ButterKnife.bind(this);
        initBackButton();
        initViews();
        loadDetail();
    }

    /**
     * bigSpecialId is the extra initViews reads as the topic id when the screen is started this
     * way.
     */
    public static void launch(Activity activity, String specialId, String imgUrl) {
        Intent intent = new Intent(activity, SpecialDetailActivity.class);
        intent.putExtra("bigSpecialId", specialId);
        intent.putExtra("imgUrl", imgUrl);
        activity.startActivity(intent);
    }
}
