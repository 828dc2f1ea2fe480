/*
 * Shows a membership center screen: the user's name and avatar, the account's plan and expiry,
 * points and sign-in counts, invited friends, and a list of redeemable gifts. Loading runs as one
 * chain of network calls, each started from the previous call's onComplete: user info, then team
 * info, then points info, then gifts, and the last step dismisses the shared loading dialog.
 * Event-bus messages and sign-in success restart only the later parts of that chain. Fields such
 * as corpType, pointsNum, isSign, isWeChat, shareUrl and giftList hold the latest server values,
 * and the click handlers read them to decide where to go.
 */
package com.fenverex.dls.ui.my.view.vip;

import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.UserSession;
import app.util2.WeChatUtils;
import app.util3.StatusBarUtil;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import org.greenrobot.eventbus.EventBus;
import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.VipCenterGiftVo;
import com.fenverex.dls.dto.vo.VipCenterInfoVo;
import com.fenverex.dls.dto.vo.VipChangedEvent;
import com.fenverex.dls.dto.vo.VipDescVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateUserInfoEvent;
import com.fenverex.dls.ui.my.adapter.VipChangeAdapter;
import com.fenverex.dls.ui.my.adapter.VipDescAdapter;
import com.fenverex.dls.ui.my.view.CustomerServiceActivity;
import com.fenverex.dls.ui.my.view.MyInfoActivity;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.widget.VipCenterSignDialog;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subscribes to two event buses, Otto through BusProvider and greenrobot EventBus, so each handler
 * below must use the annotation of the bus that posts its event.
 */
public class VipCenterActivity extends BaseOriActivity {
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.photo_view)
    CircleImageView photoView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.down_view)
    ImageView downView;
    @BindView(R.id.buy_view)
    TextView buyView;
    @BindView(R.id.open_view)
    LinearLayout openView;
    @BindView(R.id.open_textview)
    TextView openTextView;
    @BindView(R.id.open_show_view)
    TextView openShowView;
    @BindView(R.id.score_view)
    TextView scoreView;
    @BindView(R.id.days_view)
    TextView daysView;
    @BindView(R.id.days_number_view)
    TextView daysNumberView;
    @BindView(R.id.change_view)
    TextView changeView;
    @BindView(R.id.leave_view)
    TextView leaveView;
    @BindView(R.id.high_view)
    TextView highView;
    @BindView(R.id.history_view)
    LinearLayout historyView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.desc_view)
    TextView descView;
    @BindView(R.id.group_view)
    TextView groupView;
    @BindView(R.id.desc_list_view)
    RecyclerView descListView;
    @BindView(R.id.rule_view)
    LinearLayout ruleView;
    @BindView(R.id.sign_view)
    TextView signView;
    @BindView(R.id.friend_view1)
    CircleImageView friendView1;
    @BindView(R.id.friend_view2)
    CircleImageView friendView2;
    @BindView(R.id.friend_view3)
    CircleImageView friendView3;
    @BindView(R.id.friend_desc_view)
    TextView friendDescView;
    @BindView(R.id.friend_more_view)
    CircleImageView friendMoreView;
    @BindView(R.id.friend_view)
    LinearLayout friendView;
    @BindView(R.id.number_view1)
    TextView numberView1;
    @BindView(R.id.number_view2)
    TextView numberView2;
    @BindView(R.id.number_view3)
    TextView numberView3;
    @BindView(R.id.scan_view)
    TextView scanView;
    @BindView(R.id.share_view)
    ImageView shareView;
    @BindView(R.id.bg_view)
    LinearLayout bgView;
    @BindView(R.id.change_list_view)
    RecyclerView changeListView;
    @BindView(R.id.vip_view)
    ImageView vipView;

    /**
     * Created in onCreate before initData, so every load method can rely on it being non-null.
     */
    public UserPointsApi service;
    /**
     * Set only by a successful loadVip response and passed to the gift exchange screen; it stays 0
     * if that call has not yet succeeded.
     */
    public int pointsNum = 0; // 个人总积分数
    /**
     * Replaced only by a non-empty server value, so sharing uses the last good URL or this initial
     * value.
     */
    public String shareUrl = "";
    /**
     * Written by loadTeamInfo; onBuyClick reads it, so a purchase click before team info arrives
     * takes the non-team branch.
     */
    public String corpType = ""; // 当前团队版本，person：个人版，team：团队版，其他：机构版
    public boolean isOpen = false; // 展开按钮是否处于打开状态
    /**
     * Blocks repeat sign-in clicks; set from the points response and set directly after a
     * successful type 1 sign-in.
     */
    public boolean isSign = false; // 今天是否签到
    public boolean isWeChat = false; // 为false时进入小程序前先以类型2签到
    /**
     * Filled by initDescList and read by index in step with the string array to build descList.
     */
    public List iconIds;
    /**
     * Built once in initDescList; loadTeamInfo later flips each item's lock flag in place, so it
     * must exist before team info returns.
     */
    public List descList;

    public VipCenterSignDialog signDialog;
    public VipDescAdapter descAdapter;
    /**
     * Reused across gift loads and indexed by onGiftClick, so its order must match what
     * changeAdapter shows.
     */
    public List giftList = new ArrayList();
    public VipChangeAdapter changeAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        StatusBarUtil.setStatusBar(this);
        // Both buses are registered here and unregistered in onDestroy, so events only reach the
        // screen while it is alive.
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        service = createService(UserPointsApi.class);

        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same two buses registered in onCreate, so neither keeps a reference
        // to a destroyed activity.
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdateInfo(UpdateUserInfoEvent event) {
        loadUserInfo(false);
    }

    @Subscribe
    public void changeGiftSuccess(VipChangedEvent event) {
        loadTeamInfo(false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            loadTeamInfo(false);
        }
    }

    private void initViews() {
        // Four columns, so the thirteen benefit items from initDescList fill four rows, the last
        // holding one item.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        descListView.setLayoutManager(manager);
        descAdapter = new VipDescAdapter(this);
        descListView.setAdapter(descAdapter);

        LinearLayoutManager changeManager = new LinearLayoutManager(this);
        changeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        changeListView.setLayoutManager(changeManager);
        // The adapter reports a position, and onGiftClick reads giftList at that same index.
        changeAdapter = new VipChangeAdapter(this, position -> onGiftClick(position));
        changeListView.setAdapter(changeAdapter);

        backView.setOnClickListener(view -> onBackClick(view));
        photoView.setOnClickListener(view -> onPhotoClick(view));
        downView.setOnClickListener(view -> toggleOpen(view));
        buyView.setOnClickListener(view -> onBuyClick(view));
        openTextView.setOnClickListener(view -> onBuyInfoClick(view));
        historyView.setOnClickListener(view -> onHistoryClick(view));
        ruleView.setOnClickListener(view -> onRuleClick(view));
        signView.setOnClickListener(view -> onSignClick(view));
        scanView.setOnClickListener(view -> onScanClick(view));
        shareView.setOnClickListener(view -> onShareClick(view));
    }

    // region 数据加载

    /**
     * 初始化数据
     */
    private void initData() {
        // initDescList runs first because loadTeamInfo later walks descList and would find it null
        // otherwise.
        initDescList();
        // Independent of the rest of the chain; its onComplete starts nothing.
        loadShareUrl();
        // Passing true starts the full chain: user info, team info, points, gifts.
        loadUserInfo(true);
    }

    /**
     * Loads the user's display name and avatar. When loadTeam is true, onComplete goes on to
     * loadTeamInfo(true); otherwise it ends the chain by dismissing the loading dialog.
     */
    public final void loadUserInfo(boolean loadTeam) {
        Call call = service.getUserInfo();
        ApiCallback callback = new ApiCallback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if (response.isSuccessful() && response.body().getBody() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody().getName())) {
                        // Names longer than five characters are cut to the first five plus an
                        // ellipsis, so a seven-character name shows five characters then "...".
                        if (response.body().getBody().getName().length() > 5) {
                            String name = response.body().getBody().getName().substring(0, 5) + "...";
                            nameView.setText(name);
                        } else {
                            nameView.setText(response.body().getBody().getName());
                        }
                    } else {
                        nameView.setText("");
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getAvatar())) {
                        ImageLoader.loadWithPlaceholderAndError(response.body().getBody().getAvatar(), photoView);
                    } else {
                        photoView.setImageResource(R.mipmap.zj_tx);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {
                // Runs after success or failure, so the chain goes on even when the user call
                // fails.
                if (loadTeam) {
                    loadTeamInfo(true);
                } else {
                    loadingDialog.dismiss();
                }
            }
        };
        enqueueCallWithLoading(call, callback, true);
    }

    /**
     * Loads the plan type and expiry, then styles the header and benefit locks. loadVip is true
     * only when reached from the initial chain; the third argument to enqueueCallWithLoading is
     * then false, because the dialog from loadUserInfo is still open.
     */
    public final void loadTeamInfo(boolean loadVip) {
        String coripId = UserSession.getCoripId();
        Call call = service.getTeamInfo(coripId);
        ApiCallback callback = new ApiCallback<UserTeamVo>() {
            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    // Stored before the view branches so onBuyClick sees the same plan type this
                    // response displayed.
                    corpType = response.body().getBody().getCorpType();
                    String time = DateUtils.formatDate(response.body().getBody().getExpireTime());
                    // Only "person" and "team" get their own labels; any other value, null
                    // included, gets the third label with the blue background.
                    if ("person".equals(corpType)) {
                        groupView.setText("个人版");
                        groupView.setBackgroundResource(R.drawable.my_center_yellow);
                    } else if ("team".equals(corpType)) {
                        groupView.setText("团队版");
                        groupView.setBackgroundResource(R.drawable.my_center_blue);
                    } else {
                        groupView.setText("机构版");
                        groupView.setBackgroundResource(R.drawable.my_center_blue);
                    }
                    // The locked, yellow style applies only when the account is not on trial and
                    // has expired. A trial account with expire set still takes the else branch, so
                    // trial=true, expire=true, pay=false shows the blue style with an "open"
                    // label.
                    if (!response.body().getBody().getTrial() && response.body().getBody().getExpire()) { // 已过期
                        // A past payer gets renew wording with the expiry date; a non-payer gets
                        // open wording and a no-service message.
                        if (response.body().getBody().isPay()) { // 过期付费用户
                            if ("person".equals(corpType)) { // 个人版用户
                                buyView.setText("立即续费");
                            } else {
                                buyView.setText("咨询续费");
                            }
                            descView.setText(time + "已过期");
                        } else {
                            if ("person".equals(corpType)) { // 个人版用户
                                buyView.setText("立即开通");
                            } else {
                                buyView.setText("咨询开通");
                            }
                            descView.setText("暂无开通任何服务");
                        }
                        openTextView.setVisibility(View.VISIBLE);
                        openShowView.setVisibility(View.VISIBLE);
                        bgView.setBackgroundResource(R.mipmap.my_center_yellow_bg);
                        imageView.setImageResource(R.mipmap.my_center_down_bg);
                        buyView.setBackgroundResource(R.drawable.my_center_yellow);
                        vipView.setImageResource(R.mipmap.my_center_vip);
                        numberView1.setText("您有");
                        numberView3.setText("项VIP权益待解锁");
                        // Every benefit item is locked, and the adapter is rebound below after
                        // both branches.
                        for (VipDescVO vo : (List<VipDescVO>) descList) {
                            vo.setIsLock(true);
                        }
                    } else {
                        openTextView.setVisibility(View.GONE);
                        openShowView.setVisibility(View.GONE);
                        bgView.setBackgroundResource(R.mipmap.my_center_blue_bg);
                        imageView.setImageResource(R.mipmap.my_center_down_bg2);
                        buyView.setBackgroundResource(R.drawable.my_center_blue_small_bg);
                        vipView.setImageResource(R.mipmap.my_center_vip2);
                        // Only a trial account that has never paid gets open wording; paid or
                        // non-trial active accounts get renew wording.
                        if (response.body().getBody().getTrial() && !response.body().getBody().isPay()) {
                            if ("person".equals(corpType)) { // 个人版用户
                                buyView.setText("立即开通");
                            } else {
                                buyView.setText("咨询开通");
                            }
                        } else {
                            if ("person".equals(corpType)) { // 个人版用户
                                buyView.setText("立即续费");
                            } else {
                                buyView.setText("咨询续费");
                            }
                        }

                        descView.setText(time + "到期");
                        numberView1.setText("您已享有");
                        numberView3.setText("项智法通VIP权益");
                        // All benefit items are unlocked for active and trial accounts.
                        for (VipDescVO vo : (List<VipDescVO>) descList) {
                            vo.setIsLock(false);
                        }
                    }
                    descAdapter.setData(descList);
                    descAdapter.notifyDataSetChanged();
                }
                // The background is shown whether or not the body was usable, and again in
                // onFailure, so the header appears even when the data is missing.
                bgView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {
                bgView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // needDialog is always false here. withGifts carries this call's loadVip flag, so
                // gifts load only in the initial chain.
                loadVip(false, loadVip);
            }
        };
        enqueueCallWithLoading(call, callback, !loadVip);
    }

    /**
     *
     * @param needDialog 是否显示loadDialog
     * @param withGifts 完成后是否加载兑换礼品
     */
    public final void loadVip(boolean needDialog, boolean withGifts) {
        Call call = service.getMyPointsInfo();
        ApiCallback callback = new ApiCallback<VipCenterInfoVo>() {
            @Override
            public void onResponse(Call<VipCenterInfoVo> call, Response<VipCenterInfoVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    VipCenterInfoVo.VipCenterBean bean = response.body().getBody();
                    // Stored for onGiftClick. The total is also written to both scoreView and
                    // leaveView below, so both show the same number.
                    pointsNum = bean.getPointsNum();
                    setCountText(scoreView, bean.getPointsNum()); // 总积分数
                    // daysView and daysNumberView both show the sign-in count; signIn later parses
                    // daysView, which setCountText keeps as plain digits.
                    setCountText(daysView, bean.getSignInCount()); // 签到天数
                    setCountText(daysNumberView, bean.getSignInCount()); // 签到天数
                    setCountText(changeView, bean.getPointsExchangeCount()); // 已兑换数量
                    setCountText(leaveView, bean.getPointsNum()); // 剩余积分
                    setCountText(highView, bean.getSharePointsNum()); // 分享积分

                    // Both flags are taken from the server on every refresh, so local changes made
                    // by signIn are overwritten by the next loadVip.
                    isSign = bean.isSignIn();
                    isWeChat = bean.isWechat();

                    if (bean.isSignIn()) { // 当天已签到
                        signView.setText("今日完成");
                        signView.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.white_ff));
                        signView.setBackgroundResource(R.drawable.my_center_yellow_sign);
                    } else {
                        signView.setText("立即签到");
                        signView.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.yellow_ff9));
                        signView.setBackgroundResource(R.drawable.my_center_yellow);
                    }
                    signView.setVisibility(View.VISIBLE);
                    // The friend row appears only when at least one registration is reported and
                    // the avatar list is non-empty. Payer counts are appended only when positive,
                    // as in "3 registered, 1 paid".
                    if (bean.getRegisterCount() > 0) { // 邀请好友注册数量
                        String descText = "成功邀请" + bean.getRegisterCount() + "名好友注册";
                        if (bean.getPayCount() > 0) {
                            descText +="，" + bean.getPayCount() + "名好友进行付费";
                        }
                        friendDescView.setText(descText); // 邀请描述
                        if (bean.getAvatarList() != null && bean.getAvatarList().size() > 0) {
                            // The size check above means showFriendAvatars never receives an empty
                            // list, which its else branch would need to read index 0.
                            showFriendAvatars(bean.getAvatarList());
                            friendView.setVisibility(View.VISIBLE);
                        } else {
                            friendView.setVisibility(View.GONE);
                        }
                    } else {
                        friendView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCenterInfoVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {
                if (withGifts) {
                    loadGifts();
                } else {
                    loadingDialog.dismiss();
                }
            }
        };
        enqueueCallWithLoading(call, callback, needDialog);
    }

    /**
     * Fetches the share link used by onShareClick; empty bodies are ignored so an earlier value is
     * kept.
     */
    public final void loadShareUrl() {
        Call call = service.getShareUrl();
        ApiCallback callback = new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody())) {
                        shareUrl = response.body().getBody();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        enqueueCallWithLoading(call, callback, false);
    }

    /**
     * 加载兑换礼品数据
     */
    public final void loadGifts() {
        Call call = service.getGiftList();
        ApiCallback callback = new ApiCallback<VipCenterGiftVo>() {
            @Override
            public void onResponse(Call<VipCenterGiftVo> call, Response<VipCenterGiftVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        changeListView.setVisibility(View.VISIBLE);
                        // Clearing before addAll keeps repeat loads from stacking duplicate gifts
                        // in the shared list.
                        if (giftList != null && giftList.size() > 0) {
                            giftList.clear();
                        }
                        giftList.addAll(response.body().getBody());
                        changeAdapter.setGifts(giftList);
                        changeAdapter.notifyDataSetChanged();
                    } else {
                        changeListView.setVisibility(View.GONE);
                    }
                } else {
                    changeListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VipCenterGiftVo> call, Throwable t) {
                changeListView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        };
        enqueueCallWithLoading(call, callback, false);
    }

    // endregion

    // region 用户操作

    /**
     * 签到
     * @param type 签到类型，1-点击签到按钮，2-进入小程序前
     */
    public final void signIn(int type) {
        Map<String, String> body = new HashMap<>();
        body.put("type", String.valueOf(type));
        Call call = service.signInPoints(DiscussRequests.toJsonBody(body));
        ApiCallback callback = new ApiCallback<BaseBooleanVo>() {
            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody()) {
                        if (type == 1) {
                            isSign = true;
                            signView.setText("今日完成");
                            signView.setTextColor(ContextCompat.getColor(VipCenterActivity.this, R.color.white_ff));
                            signView.setBackgroundResource(R.drawable.my_center_yellow_sign);
                            // Relies on daysView holding digits written by setCountText; with "6"
                            // shown, the view becomes "7" and the dialog receives 7.
                            int days = Integer.parseInt(daysView.getText().toString().trim());
                            daysView.setText(String.valueOf(days + 1));
                            signDialog = new VipCenterSignDialog(VipCenterActivity.this, days + 1, () -> dismissSignDialog());
                            signDialog.show();
                        }
                        // Refreshes the server counts, which can replace the local increment made
                        // just above.
                        loadVip(false, false);
                    } else {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }

            private void dismissSignDialog() {
                signDialog.dismiss();
            }
        };
        enqueueCallWithLoading(call, callback, true);
    }

    // endregion

    // region 设置数据公用方法

    public final void setCountText(TextView view, int count) {
        if (count > 0) {
            view.setText(String.valueOf(count));
        } else {
            view.setText("0");
        }
    }

    /**
     * Shows up to three avatars and reveals the "more" view for four or more; with five URLs, the
     * first three load and the last two are dropped. friendView1's visibility is never changed
     * here, only its image.
     */
    public final void showFriendAvatars(List<String> avatars) {
        if (avatars.size() == 1) {
            ImageLoader.loadCachedImage(avatars.get(0), friendView1);
            friendView2.setVisibility(View.GONE);
            friendView3.setVisibility(View.GONE);
            friendMoreView.setVisibility(View.GONE);
        } else if (avatars.size() == 2) {
            ImageLoader.loadCachedImage(avatars.get(0), friendView1);
            ImageLoader.loadCachedImage(avatars.get(1), friendView2);
            friendView2.setVisibility(View.VISIBLE);
            friendView3.setVisibility(View.GONE);
            friendMoreView.setVisibility(View.GONE);
        } else if (avatars.size() == 3) {
            ImageLoader.loadCachedImage(avatars.get(0), friendView1);
            ImageLoader.loadCachedImage(avatars.get(1), friendView2);
            ImageLoader.loadCachedImage(avatars.get(2), friendView3);
            friendView2.setVisibility(View.VISIBLE);
            friendView3.setVisibility(View.VISIBLE);
            friendMoreView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadCachedImage(avatars.get(0), friendView1);
            ImageLoader.loadCachedImage(avatars.get(1), friendView2);
            ImageLoader.loadCachedImage(avatars.get(2), friendView3);
            friendView2.setVisibility(View.VISIBLE);
            friendView3.setVisibility(View.VISIBLE);
            friendMoreView.setVisibility(View.VISIBLE);
        }
    }
    // endregion

    // region 控件点击方法

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        ShareCommonFragment.newInstance("智法通邀您体验！", "", "", shareUrl, "", "vip_center").show(getSupportFragmentManager(), "fragment");
    }

    private void onPhotoClick(View view) {
        MyInfoActivity.Companion.start(this);
    }

    private void onGiftClick(int position) {
        // The position comes from changeAdapter, which was given this same list, so the cast
        // assumes the list holds only gift beans.
        VipCenterGiftVo.CenterGiftBean bean = (VipCenterGiftVo.CenterGiftBean) giftList.get(position);
        // Passes the last loaded points total, which is 0 if loadVip has not succeeded yet.
        VipChangeActivity.start(VipCenterActivity.this, bean.getGiftId(), pointsNum);
    }

    /**
     * 展开按钮
     */
    private void toggleOpen(View view) {
        // The icon and panel are set from the old state, then the flag flips, so each click
        // alternates between open and closed.
        if (isOpen) {
            downView.setImageResource(R.mipmap.my_center_down);
            openView.setVisibility(View.GONE);
        } else {
            downView.setImageResource(R.mipmap.my_center_up);
            openView.setVisibility(View.VISIBLE);
        }

        isOpen = !isOpen;
    }

    /**
     * 购买：团队类版本联系客服，其他进入购买页
     */
    private void onBuyClick(View view) {
        // Three plan types go to customer service; "person" and any other value, including one not
        // yet loaded, open the purchase page.
        if ("team".equals(corpType) || "lawyer".equals(corpType) || "lawyerTeam".equals(corpType)) {
            CustomerServiceActivity.Launcher.start(this);
        } else {
            PersonalBuyInfoActivity.start(this, null);
        }
    }

    /**
     * 查看购买须知
     */
    private void onBuyInfoClick(View view) {
        PersonalBuyInfoActivity.start(this, null);
    }

    /**
     * 查看兑换历史
     */
    private void onHistoryClick(View view) {
        ChangeHistoryActivity.start(this); // 兑换记录
    }

    /**
     * 查看积分规则
     */
    private void onRuleClick(View view) {
        VipRuleActivity.start(this);
    }

    /**
     * 签到
     */
    private void onSignClick(View view) {
        // Clicks after today's sign-in are ignored; the flag comes from loadVip or a successful
        // type 1 sign-in.
        if (!isSign) {
            signIn(1);
        }
    }

    /**
     * 进入小程序
     */
    private void onScanClick(View view) {
        // The type 2 sign-in is sent only when the server reports the flag unset. It runs
        // asynchronously, so the launch below does not wait for its result.
        if (!isWeChat) {
            signIn(2);
        }

        // If WeChat is not installed, nothing is launched, though the sign-in above may still have
        // been sent.
        if (WeChatUtils.isWeChatInstalled(VipCenterActivity.this)) {
            WeChatUtils.launchMiniProgram(VipCenterActivity.this, "module/landing-pages/vip-service/index");
        }
    }

    // endregion

    // region 初始化设置数据
    public final void initDescList() {
        iconIds = new ArrayList<>();
        descList = new ArrayList();
        iconIds.add(R.mipmap.wz_fzwz_icon);
        iconIds.add(R.mipmap.wz_dzht_icon);
        iconIds.add(R.mipmap.wz_sbdy_icon);
        iconIds.add(R.mipmap.wz_cpwsd_icon);
        iconIds.add(R.mipmap.wz_jddx_icon);
        iconIds.add(R.mipmap.wz_yssb_icon);
        iconIds.add(R.mipmap.wz_aycmd_icon);
        iconIds.add(R.mipmap.wz_gsss_icon);
        iconIds.add(R.mipmap.wz_aylssxx_icon);
        iconIds.add(R.mipmap.wz_fgfx_icon);
        iconIds.add(R.mipmap.wz_plcg_icon);
        iconIds.add(R.mipmap.wz_wypp_icon);
        iconIds.add(R.mipmap.wz_zdgr_icon);

        String[] descArray = getResources().getStringArray(R.array.vip_desc);
        for (int i = 0; i < iconIds.size(); i++) {
            VipDescVO vo = new VipDescVO();
            vo.setIcon((Integer) iconIds.get(i));
            vo.setName(descArray[i]);
            vo.setIsLock(true);
            descList.add(vo);
        }
        // Shows the locked list straight away; loadTeamInfo later changes the lock flags and
        // rebinds the same list.
        descAdapter.setData(descList);
        descAdapter.notifyDataSetChanged();
    }
    // endregion
}
