/*
 * Shows a user's points page: a header with name, avatar, company and edition, a points total, and
 * two top tabs that each have two sub-tabs (ways to earn points with a rules web page, and gifts
 * to redeem with a usage history). onCreate binds the views, then initView creates the API service
 * and three list adapters, and only then does initData start its requests, which use both. Each
 * loader clears its shared list and enqueues a call through enqueueCallWithLoading. Its callback
 * refills the list and switches which of the list, empty, web and history views is visible.
 * tabIndex and subTabIndex record the current selection so that clicks reload only when the
 * selection changes, and bus events refresh the total or the user info.
 */
package com.fenverex.dls.ui.mine;

import app.util2.ImageLoader;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import app.util3.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import share.ShareUtils;
import util.StatusBarUtils;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.UserCardDto;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.NewScoreDetailListVo;
import com.fenverex.dls.dto.vo.NewScoreDetailVo;
import com.fenverex.dls.dto.vo.PowerDetailListVO;
import com.fenverex.dls.dto.vo.TotalScoreDataVO;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.VipCenterGiftVo;
import com.fenverex.dls.dto.vo.VipCommonUpdateVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateUserInfoEvent;
import com.fenverex.dls.ui.mine.adapter.PowerDetailAdapter;
import com.fenverex.dls.ui.mine.adapter.PowerListAdapter;
import com.fenverex.dls.ui.mine.adapter.ScoreDetailAdapter;
import com.fenverex.dls.ui.my.view.card.CardInfoActivity;
import com.fenverex.dls.ui.my.view.card.CardStepActivity;
import com.fenverex.dls.ui.my.view.vip.VipChangeActivity;
import com.fenverex.dls.ui.square.view.CaseSquareActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.widget.VipCommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreate, so no field below may be touched before bind
 * runs.
 */
public class ScoreChangeActivity extends BaseOriActivity {
    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.barView)
    View barView;
    @BindView(R.id.companyView)
    TextView companyView;
    @BindView(R.id.listNoneView)
    LinearLayout listNoneView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.numberView)
    LinearLayout numberView;
    @BindView(R.id.photoView)
    CircleImageView photoView;
    @BindView(R.id.powerDetailListView)
    RecyclerView powerDetailListView;
    @BindView(R.id.powerDetailView)
    RelativeLayout powerDetailView;
    @BindView(R.id.powerListView)
    RecyclerView powerListView;
    @BindView(R.id.powerView)
    LinearLayout powerView;
    @BindView(R.id.scoreView)
    TextView scoreView;
    @BindView(R.id.obtainScoreView)
    TextView obtainScoreView;
    @BindView(R.id.useScoreView)
    TextView useScoreView;
    @BindView(R.id.oneLineView)
    ImageView oneLineView;
    @BindView(R.id.oneTextView)
    TextView oneTextView;
    @BindView(R.id.oneTabView)
    ConstraintLayout oneTabView;
    @BindView(R.id.twoLineView)
    ImageView twoLineView;
    @BindView(R.id.twoTextView)
    TextView twoTextView;
    @BindView(R.id.twoTabView)
    ConstraintLayout twoTabView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.typeView)
    TextView typeView;
    @BindView(R.id.webLayoutView)
    RelativeLayout webLayoutView;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Share link codes filled by loadShareConfig. Each stays null until its request returns a
     * non-empty body, and that value is what shareToWeChat and the invite dialog pass on.
     */
    public String forwardMomentsCode;
    public String shareRegisterCode;

    /**
     * Adapters are built in initView around the list fields below. Each loader refills that same
     * list object before calling setItems and notifyDataSetChanged.
     */
    public PowerListAdapter powerAdapter;
    public ScoreDetailAdapter scoreAdapter;
    public PowerDetailAdapter powerDetailAdapter;
    public VipCommonDialog vipDialog;
    /**
     * userPhone and userName hold the untruncated values from loadUserInfo; only the displayed
     * name is shortened.
     */
    public String userPhone;
    public String userName;
    /**
     * Raw edition string from the team info. loadCompanyInfo maps it onto userType, which is
     * passed to the membership purchase screen.
     */
    public String corpType;
    public int userType = 1;   //1个人 2团队 3机构
    public int tabIndex = 0;   //0积分明细 1积分兑换
    public int subTabIndex = 0;  //积分明细和积分兑换的二级tab 0相应的第一个 1相应的第二个
    public int pointsCount = 0;  //积分总数
    /**
     * Set from UserSession in initData and used as the id for the team info request.
     */
    public String userId = "";
    /**
     * Created in initView. Every loader depends on it, so initView must run before initData.
     */
    public UserPointsApi apiService;
    public List<PowerDetailListVO> powerDetailList = new ArrayList<>();
    public List<VipCenterGiftVo.CenterGiftBean> giftList = new ArrayList<>();
    public List<NewScoreDetailVo.BodyBean> scoreDetailList = new ArrayList<>();

    /**
     * Launches the page with no extras; everything it shows is fetched after onCreate.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, ScoreChangeActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_change_layout);

        StatusBarUtil.makeStatusBarTransparent(this);
        // Registers with both buses. onBuyEvent and updateScoreEvent carry the greenrobot
        // annotation, onUpdateInfo carries Otto's, and onDestroy unregisters both.
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which reads the injected views.
        ButterKnife.bind(this);

        // initView creates apiService and the adapters that initData's callbacks use, so it has to
        // run first.
        initView();
        initData();
    }

    private void initData() {
        // userId must be set before loadCompanyInfo builds its request below.
        userId = UserSession.getCoripId();

        //获取分享配置
        loadShareConfig("dls_forward_moments");
        // The two share codes load independently and may finish in either order, since each
        // callback writes only its own field.
        loadShareConfig("dls_share_register");

        //获取个人信息
        loadUserInfo(true);

        //获取公司信息
        loadCompanyInfo();

        //获取积分总数
        loadTotalScore();

        //获取积分明细列表
        loadScoreDetails(false);
    }

    //获取分享配置
    public final void loadShareConfig(String type) {
        // Passes false, so no loading dialog is shown, and a failure leaves the code field
        // unchanged. The type string chooses which field receives the body; a type other than the
        // two checked ones is fetched but discarded.
        enqueueCallWithLoading(apiService.getShareUrlByType(type), new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getBody())) {
                    if ("dls_forward_moments".equals(type)) {
                        forwardMomentsCode = response.body().getBody();
                    } else if ("dls_share_register".equals(type)) {
                        shareRegisterCode = response.body().getBody();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, false);
    }

    //获取公司信息
    private void loadCompanyInfo() {
        // Runs without a loading dialog. On failure or a null body, the header keeps its previous
        // company and edition text.
        enqueueCallWithLoading(apiService.getTeamInfo(userId), new ApiCallback<UserTeamVo>() {
            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    String corpName = response.body().getBody().getCorpName();
                    if (!TextUtils.isEmpty(corpName)) {
                        // Names longer than 15 characters are cut. A 20-character name shows its
                        // first 15 characters followed by three dots, 18 characters in all.
                        if (corpName.length() > 15) {
                            corpName = corpName.substring(0, 15) + "...";
                            companyView.setText(corpName);
                        } else {
                            companyView.setText(corpName);
                        }
                    } else {
                        companyView.setText("");
                    }
                    corpType = response.body().getBody().getCorpType();
                    // Maps the edition: person to 1, team to 2, lawyer or lawyerTeam to 3. Any
                    // other value, null included, matches no branch and leaves userType and
                    // typeView as they were, so userType keeps its default of 1 if nothing matched
                    // earlier.
                    if ("person".equals(corpType)) {
                        userType = 1;
                        typeView.setText("个人版");
                    } else if ("team".equals(corpType)) {
                        userType = 2;
                        typeView.setText("团队版");
                    } else if ("lawyer".equals(corpType) || "lawyerTeam".equals(corpType)) {
                        userType = 3;
                        typeView.setText("机构版");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, false);
    }

    //获取个人信息
    private void loadUserInfo(boolean showDia) {
        // showDia both asks enqueueCallWithLoading for the loading dialog and makes onComplete
        // dismiss it, so the two stay in step. The first load passes true and the Otto refresh
        // passes false.
        enqueueCallWithLoading(apiService.getUserInfo(), new ApiCallback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if (response.isSuccessful() && response.body().getBody() != null) {
                    userPhone = response.body().getBody().getPhone();
                    if (!TextUtils.isEmpty(response.body().getBody().getName())) {
                        userName = response.body().getBody().getName();
                        // Same truncation rule as the company name, but at 8 characters: a
                        // 10-character name shows 8 characters plus three dots, while userName
                        // keeps the full name.
                        if (userName.length() > 8) {
                            String setName = userName.substring(0, 8) + "...";
                            nameView.setText(setName);
                        } else {
                            nameView.setText(userName);
                        }
                    } else {
                        nameView.setText("");
                    }
                    // A non-empty avatar URL goes through ImageLoader; otherwise the bundled
                    // default avatar replaces any earlier image.
                    if (!TextUtils.isEmpty(response.body().getBody().getAvatar())) {
                        ImageLoader.loadWithPlaceholderAndError(response.body().getBody().getAvatar(), photoView);
                    } else {
                        photoView.setImageResource(R.drawable.mine_head_avatar);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {
                if (showDia) {
                    loadingDialog.dismiss();
                }
            }
        }, showDia);
    }

    private void initView() {
        apiService = createService(UserPointsApi.class);

        // Sizes the spacer view to the status bar height because onCreate made the status bar
        // transparent, so content would otherwise sit under it.
        barView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        backView.setOnClickListener(view -> onBackClick(view));
        powerView.setOnClickListener(view -> onPowerTabClick(view));
        numberView.setOnClickListener(view -> onNumberTabClick(view));
        oneTabView.setOnClickListener(view -> onOneTabClick(view));
        twoTabView.setOnClickListener(view -> onTwoTabClick(view));

        //列表数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        //创建适配器
        scoreAdapter = new ScoreDetailAdapter(this, scoreDetailList, position -> onScoreItemClick(position));
        listView.setAdapter(scoreAdapter);

        //积分使用明细列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        powerDetailListView.setLayoutManager(layoutManager1);
        //创建适配器
        powerDetailAdapter = new PowerDetailAdapter(this, powerDetailList) {
        };
        powerDetailListView.setAdapter(powerDetailAdapter);

        //兑换权益列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        powerListView.setLayoutManager(layoutManager2);
        //创建适配器
        powerAdapter = new PowerListAdapter(this, giftList, position -> onGiftItemClick(position));
        powerListView.setAdapter(powerAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    //积分兑换tab按钮
    private void onPowerTabClick(View view) {
        // Only a change of top tab resets the sub-tab to its first entry, relabels both sub-tabs
        // and reloads. Tapping the tab that is already active only rewrites tabIndex.
        if (tabIndex != 1) {
            subTabIndex = 0;
            oneTextView.setText("兑换权益");
            twoTextView.setText("使用明细");
            oneLineView.setVisibility(View.VISIBLE);
            twoLineView.setVisibility(View.INVISIBLE);
            twoTextView.setTypeface(Typeface.DEFAULT);
            twoTextView.setTextColor(getResources().getColor(R.color.color7e8186));
            oneTextView.setTypeface(Typeface.DEFAULT_BOLD);
            oneTextView.setTextColor(getResources().getColor(R.color.colore8333c));
            // Hides the earn list and the rules view right away; the gift list or the empty view
            // appears only when loadGiftList's callback runs.
            webLayoutView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            //加载权益列表
            loadGiftList();
        }
        // Set after the check so the comparison above sees the previous tab.
        tabIndex = 1;
    }

    //积分明细tab按钮
    private void onNumberTabClick(View view) {
        // Mirror of onPowerTabClick for the earning tab: it restores the earn labels, hides both
        // redeem views and reloads the earn list with a loading dialog.
        if (tabIndex != 0) {
            subTabIndex = 0;
            oneTextView.setText("获取方式");
            twoTextView.setText("规则说明");
            oneLineView.setVisibility(View.VISIBLE);
            twoLineView.setVisibility(View.INVISIBLE);
            twoTextView.setTypeface(Typeface.DEFAULT);
            twoTextView.setTextColor(getResources().getColor(R.color.color7e8186));
            oneTextView.setTypeface(Typeface.DEFAULT_BOLD);
            oneTextView.setTextColor(getResources().getColor(R.color.colore8333c));

            //加载积分明细
            powerListView.setVisibility(View.GONE);
            powerDetailView.setVisibility(View.GONE);
            loadScoreDetails(true);
        }
        tabIndex = 0;
    }

    //获取方式-点击
    private void onOneTabClick(View view) {
        // Acts only when switching back from the second sub-tab; which list reloads depends on the
        // top tab held in tabIndex.
        if (subTabIndex != 0) {
            switchTabStyle(oneTextView, oneLineView);
            if (tabIndex == 1) {
                //加载权益列表
                loadGiftList();
            } else {
                //加载积分明细
                loadScoreDetails(true);
            }
        }
        subTabIndex = 0;
    }

    //规则说明-点击
    private void onTwoTabClick(View view) {
        // On the redeem tab the second sub-tab shows the usage history; on the earning tab it
        // shows the rules web page instead of a list.
        if (subTabIndex != 1) {
            switchTabStyle(twoTextView, twoLineView);
            if (tabIndex == 1) {
                //加载使用明细列表
                loadPowerDetailList();
            } else {
                //显示规则说明
                showRulesWeb();
            }
        }
        subTabIndex = 1;
    }

    //点击事件
    public final void onScoreItemClick(int position) {
        // Dispatches on the row's rule type. The two forward types first submit the task without a
        // dialog and then open the share. They differ only in the type number passed to
        // shareToWeChat, and the share does not wait for the task response. Rule types not listed
        // here do nothing.
        if (scoreDetailList.get(position).getRuleType().equals("forward_moments")) {
            doScoreTask(scoreDetailList.get(position).getRuleType(), false);
            shareToWeChat(2);
        } else if (scoreDetailList.get(position).getRuleType().equals("forward_wechat")) {
            doScoreTask(scoreDetailList.get(position).getRuleType(), false);
            shareToWeChat(1);
        } else if (scoreDetailList.get(position).getRuleType().equals("invite_register")) {
            // Invitation submits no task itself. It opens the share dialog with the registration
            // code, which is null until loadShareConfig has returned it, and with an empty
            // description, path and picture.
            String name = "智法通邀您体验！";
            String desc = "";
            String path = "";
            String pic = "";
            ShareCommonFragment shareDialog = ShareCommonFragment.newInstance(name, desc, path, shareRegisterCode, pic, "vip_center");
            shareDialog.show(getSupportFragmentManager(), "fragment");
        } else if (scoreDetailList.get(position).getRuleType().equals("add_corp_wechat")) {
            // The task is submitted even when WeChat is missing; only the mini program launch is
            // skipped, with no message shown.
            doScoreTask(scoreDetailList.get(position).getRuleType(), false);
            if (WeChatUtils.isWeChatInstalled(this)) {
                WeChatUtils.launchMiniProgram(this, "pages/base/webview/index?url=https://www.lawhub.example/s/VcfXqtU");
            }
        } else if (scoreDetailList.get(position).getRuleType().equals("buy_membership")) {
            //跳转开通会员页
            MemberBuyActivity.start(ScoreChangeActivity.this, userType);
        } else if (scoreDetailList.get(position).getRuleType().equals("add_business_card")) {
            //添加名片
            UserCardDto user = new UserCardDto();
            user.setNickName(userName);
            user.setEncryptMobile(userPhone);
            CardStepActivity.Starter.start(this);
        } else if (scoreDetailList.get(position).getRuleType().equals("share_business_card")) {
            // Passes the rule type through to the card screen, with null as the third argument.
            CardInfoActivity.Companion.start(this, scoreDetailList.get(position).getRuleType(), null);
        } else if (scoreDetailList.get(position).getRuleType().equals("source_case_reply")) {
            CaseSquareActivity.Companion.start(this);
        } else if (scoreDetailList.get(position).getRuleType().equals("sign_in")) {
            // Sign-in is the only rule that submits with showDialog true, so it alone gets the
            // loading dialog and the success dialog.
            doScoreTask(scoreDetailList.get(position).getRuleType(), true);
        } else if (scoreDetailList.get(position).getRuleType().equals("feedback")) {
            FeedbackActivity.launch(this, true);
        }
    }

    //积分兑换权益-点击事件
    public final void onGiftItemClick(int position) {
        // Passes the current pointsCount, which is 0 until loadTotalScore has returned a positive
        // total.
        VipChangeActivity.start(ScoreChangeActivity.this, giftList.get(position).getGiftId(), pointsCount);
    }

    //显示规则说明
    public final void showRulesWeb() {
        // Hides the earn list and its empty view so that only the web layout remains in that area.
        listView.setVisibility(View.GONE);
        listNoneView.setVisibility(View.GONE);
        webLayoutView.setVisibility(View.VISIBLE);

        // 可缩放
        webView.getSettings().setSupportZoom(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // then fits it to the screen. All settings are reapplied on each visit to this sub-tab.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every clicked link into this same WebView and returning true keeps
                // navigation inside the page instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The address is fixed, so each visit to the rules sub-tab reloads the same page.
        webView.loadUrl("https://www.lawhub.example/h5/dls/points-rules");
    }

    //切换Tab显示样式
    public final void switchTabStyle(TextView textView, ImageView imageView) {
        // Resets both labels and both underlines before highlighting the chosen pair. The reverse
        // order would wipe out the highlight, since the chosen views are always one of these two
        // pairs.
        oneTextView.setTypeface(Typeface.DEFAULT);
        twoTextView.setTypeface(Typeface.DEFAULT);
        oneTextView.setTextColor(getResources().getColor(R.color.color7e8186));
        twoTextView.setTextColor(getResources().getColor(R.color.color7e8186));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.colore8333c));
        oneLineView.setVisibility(View.INVISIBLE);
        twoLineView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
    }

    //分享到微信
    public final void shareToWeChat(int type) {
        // Without WeChat it only shows a toast. Otherwise it shares forwardMomentsCode as the link
        // with the app icon as thumbnail and passes type to ShareUtils unchanged.
        if (WeChatUtils.isWeChatInstalled(this)) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            ShareUtils.shareLinkWithImage(this, forwardMomentsCode, "智法通邀您体验！", "转发获取积分", thumb, type);
        } else {
            ToastUtil.INSTANCE.show(this, "抱歉，请先下载安装微信！");
        }
    }

    //提交转发&签到等积分任务
    public final void doScoreTask(String type, boolean showDialog) {
        // The request body is a JSON object with a single type field holding the rule type.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        enqueueCallWithLoading(apiService.submitPointsTask(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                // Success needs an HTTP success, a body and a message exactly equal to the success
                // text; any other message counts as failure. On success the total and the earn
                // list are reloaded without a dialog, so completed tasks show their new state.
                if (response.isSuccessful() && response.body() != null && response.body().getMsg().equals("操作成功")) {
                    // 成功,弹出对话框
                    if (showDialog) {
                        // The dialog's button callback only dismisses that same dialog.
                        vipDialog = new VipCommonDialog(ScoreChangeActivity.this, 1, -1, "", "", () -> {
                            vipDialog.dismiss();
                        });
                        vipDialog.show();
                    }
                    //重新获取积分总数
                    loadTotalScore();
                    //重新加载积分明细
                    loadScoreDetails(false);
                } else {
                    // CallEnqueueHelper has already closed the loading dialog before this callback
                    // runs, on every path.
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                // A network failure closes the loading dialog this call requested with true.
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        }, true);
    }

    //获取权益列表
    public final void loadGiftList() {
        // The list is emptied before the request, so a failed or empty response leaves no stale
        // gifts behind.
        if (giftList != null && giftList.size() > 0) {
            giftList.clear();
        }

        enqueueCallWithLoading(apiService.getGiftList(), new ApiCallback<VipCenterGiftVo>() {
            @Override
            public void onResponse(Call<VipCenterGiftVo> call, Response<VipCenterGiftVo> response) {
                // A non-success response and an empty body both fall through to the empty view.
                // Either way the usage-history panel is hidden, because this sub-tab shows gifts.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        giftList.addAll(response.body().getBody());
                        // setItems receives the same list object that the adapter was built with.
                        powerAdapter.setItems(giftList);
                        powerAdapter.notifyDataSetChanged();
                        listNoneView.setVisibility(View.GONE);
                        powerListView.setVisibility(View.VISIBLE);
                    } else {
                        powerListView.setVisibility(View.GONE);
                        listNoneView.setVisibility(View.VISIBLE);
                    }
                } else {
                    powerListView.setVisibility(View.GONE);
                    listNoneView.setVisibility(View.VISIBLE);
                }
                powerDetailView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<VipCenterGiftVo> call, Throwable t) {
                powerListView.setVisibility(View.GONE);
                powerDetailView.setVisibility(View.GONE);
                listNoneView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // The call was made with true, so the dialog is closed here on every outcome.
                loadingDialog.dismiss();
            }
        }, true);
    }

    //获取积分明细列表
    public final void loadScoreDetails(boolean showDialog) {
        // Cleared before the request and refilled in the callback. Unlike the other list loaders,
        // the check below does not test isSuccessful and relies only on a non-null body with
        // entries.
        if (scoreDetailList != null && scoreDetailList.size() > 0) {
            scoreDetailList.clear();
        }

        enqueueCallWithLoading(apiService.getPointsWays(), new ApiCallback<NewScoreDetailVo>() {
            @Override
            public void onResponse(Call<NewScoreDetailVo> call, Response<NewScoreDetailVo> response) {
                if (response.body() != null && response.body().getBody() != null && response.body().getBody().size() > 0) {
                    scoreDetailList.addAll(response.body().getBody());
                    scoreAdapter.setItems(scoreDetailList);
                    scoreAdapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    listNoneView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    listNoneView.setVisibility(View.VISIBLE);
                }
                // Hiding the web layout on every outcome is how a return from the rules sub-tab to
                // the earn list gives that area back to the list.
                webLayoutView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewScoreDetailVo> call, Throwable t) {
                webLayoutView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                listNoneView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // Dismisses only when this call asked enqueueCallWithLoading for a dialog.
                if (showDialog) {
                    loadingDialog.dismiss();
                }
            }
        }, showDialog);
    }

    //获取积分总数
    public final void loadTotalScore() {
        // No dialog and no failure handling: on error the header keeps the last shown total and
        // pointsCount keeps its last value.
        enqueueCallWithLoading(apiService.getMyPoints(), new ApiCallback<TotalScoreDataVO>() {
            @Override
            public void onResponse(Call<TotalScoreDataVO> call, Response<TotalScoreDataVO> response) {
                if (response.body() != null && response.body().getBody() != null) {
                    // A count of zero or less shows 0 and sets pointsCount to 0.
                    if (response.body().getBody().getPointsCount() > 0) {
                        pointsCount = response.body().getBody().getPointsCount();
                        scoreView.setText("积分剩余 " + response.body().getBody().getPointsCount());
                    } else {
                        pointsCount = 0;
                        scoreView.setText("积分剩余 0");
                    }
                    // Accumulated and used points arrive as strings and are shown as given; an
                    // empty or null value shows 0.
                    if (!TextUtils.isEmpty(response.body().getBody().getAccumulatePoints())) {
                        obtainScoreView.setText(response.body().getBody().getAccumulatePoints());
                    } else {
                        obtainScoreView.setText("0");
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getUsedPoints())) {
                        useScoreView.setText(response.body().getBody().getUsedPoints());
                    } else {
                        useScoreView.setText("0");
                    }
                }
            }

            @Override
            public void onFailure(Call<TotalScoreDataVO> call, Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, false);
    }

    //获取积分使用明细列表
    public final void loadPowerDetailList() {
        // Cleared up front and rebuilt from the response.
        if (powerDetailList != null && powerDetailList.size() > 0) {
            powerDetailList.clear();
        }
        enqueueCallWithLoading(apiService.getPointsInfoList(), new ApiCallback<NewScoreDetailListVo>() {
            @Override
            public void onResponse(Call<NewScoreDetailListVo> call, Response<NewScoreDetailListVo> response) {
                if (response.body() != null && response.body().getBody() != null) {

                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        // Each server entry is a spend when its type is 0 and an earning for any
                        // other type. They are split into two lists in response order, then zipped
                        // by index into rows that show one earning and one spend side by side.
                        List<NewScoreDetailListVo.BodyDataBean> originList = response.body().getBody();
                        List<PowerDetailListVO> receiveList = new ArrayList<>();
                        List<PowerDetailListVO> useList = new ArrayList<>();

                        for (NewScoreDetailListVo.BodyDataBean li : originList) {
                            PowerDetailListVO power = new PowerDetailListVO();
                            if (li.getType() == 0) {
                                power.setUseTitle(li.getTitle());
                                power.setUseNumber(li.getPointsNum());
                                power.setUseTime(li.getCreateTime());
                                useList.add(power);
                            } else {
                                power.setObtainTitle(li.getTitle());
                                power.setObtainNumber(li.getPointsNum());
                                power.setObtainTime(li.getCreateTime());
                                receiveList.add(power);
                            }
                        }

                        // The longer list becomes the rows, and the shorter one is copied into its
                        // first rows; equal lengths take this branch. Example: 3 earnings and 1
                        // spend give 3 rows, with row 0 holding both and rows 1 and 2 only an
                        // earning. 1 earning and 2 spends take the else branch and give 2 rows,
                        // with row 0 holding both.
                        if (receiveList.size() >= useList.size()) {
                            if (useList.size() > 0) {
                                // i stays below useList.size(), which is no larger than
                                // receiveList.size() in this branch, so receiveList.get(i) is in
                                // range.
                                for (int i = 0; i < useList.size(); i++) {
                                    PowerDetailListVO powerItem = useList.get(i);
                                    receiveList.get(i).setUseTitle(powerItem.getUseTitle());
                                    receiveList.get(i).setUseNumber(powerItem.getUseNumber());
                                    receiveList.get(i).setUseTime(powerItem.getUseTime());
                                }
                            }
                            powerDetailList.addAll(receiveList);
                        } else {
                            if (receiveList.size() > 0) {
                                // Here receiveList is strictly shorter than useList, so every
                                // useList.get(i) is in range.
                                for (int i = 0; i < receiveList.size(); i++) {
                                    PowerDetailListVO powerItem = receiveList.get(i);
                                    useList.get(i).setObtainTitle(powerItem.getObtainTitle());
                                    useList.get(i).setObtainNumber(powerItem.getObtainNumber());
                                    useList.get(i).setObtainTime(powerItem.getObtainTime());
                                }
                            }
                            powerDetailList.addAll(useList);
                        }
                        powerDetailAdapter.setItems(powerDetailList);
                        powerDetailAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewScoreDetailListVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {
                // Runs on success and on failure alike, so the history panel is shown and the list
                // and empty views are hidden even when the request failed.
                loadingDialog.dismiss();
                listNoneView.setVisibility(View.GONE);
                powerListView.setVisibility(View.GONE);
                powerDetailView.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only a BuyEvent of type 1 refreshes the total; other types are ignored.
        if (event.getType() == 1) {
            loadTotalScore();
        }
    }

    /**
     * Delivered through greenrobot EventBus. Any VipCommonUpdateVO posted there, whatever its
     * content, reloads the total.
     */
    @Subscribe
    public void updateScoreEvent(VipCommonUpdateVO vo) {
        //重新获取积分总数
        loadTotalScore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses registered in onCreate, so their callbacks stop reaching the
        // views of a destroyed activity.
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Carries Otto's annotation rather than the greenrobot one imported above, so greenrobot
     * EventBus does not deliver it. It refreshes the name and avatar without a loading dialog,
     * then reloads the total.
     */
    @com.squareup.otto.Subscribe
    public void onUpdateInfo(UpdateUserInfoEvent event) {
        loadUserInfo(false);
        loadTotalScore();
    }
}
