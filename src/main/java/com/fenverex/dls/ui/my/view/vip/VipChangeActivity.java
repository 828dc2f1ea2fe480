/*
 * Shows one gift's details and lets the user spend points on it. The gift id and the user's point
 * balance arrive as intent extras. onCreate binds the views, builds the UserPointsApi service and
 * loads the gift detail, which fills the screen and sets canExchange by comparing the balance with
 * the gift's price. The commit button sends the exchange request only when canExchange is true. A
 * successful exchange opens one of two result screens, each posting VipChangedEvent on the
 * BusProvider bus, which makes this activity finish itself.
 */
package com.fenverex.dls.ui.my.view.vip;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import util.StatusBarUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseNumberVo;
import com.fenverex.dls.dto.vo.VipChangedEvent;
import com.fenverex.dls.dto.vo.VipCommonUpdateVO;
import com.fenverex.dls.dto.vo.VipGiftDetailVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.widget.VipCommonDialog;
import com.squareup.otto.Subscribe;

import app.util3.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

public class VipChangeActivity extends BaseOriActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so initView and all later code can use
     * them.
     */
    @BindView(R.id.bar_view) View barView;
    @BindView(R.id.back_view) RelativeLayout backView;
    @BindView(R.id.bg_view) ImageView bgView;
    @BindView(R.id.name_view) TextView nameView;
    @BindView(R.id.score_view) TextView scoreView;
    @BindView(R.id.start_view) TextView startView;
    @BindView(R.id.end_view) TextView endView;
    @BindView(R.id.content_view) TextView contentView;
    @BindView(R.id.total_view) TextView totalView;
    @BindView(R.id.leave_view) TextView leaveView;
    @BindView(R.id.commit_view) TextView commitView;

    /**
     * Set from the GIFT_ID extra, and null if that extra is absent. It is sent both to fetch the
     * detail and in the exchange request body.
     */
    public String giftId = "";
    /**
     * The user's balance, taken from the SCORE extra and 0 when absent. It is only compared with
     * the gift price and is never updated here.
     */
    public int score = 0;
    public UserPointsApi api;
    /**
     * Stays false until a successful detail response shows the balance covers the price. Taps on
     * commit before then, or after a failed load, do nothing.
     */
    public boolean canExchange = false;
    /**
     * Created only for the limit response. dismissExchangeDialog closes it through the dialog's
     * callback.
     */
    public VipCommonDialog exchangeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_change_layout);
        StatusBarUtil.initStatusBar(this);
        // Registration must come before a result screen's onStart, so the VipChangedEvent it posts
        // reaches changeGiftSuccess.
        BusProvider.getInstance().register(this);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        // api must exist before readIntent calls loadGiftDetail.
        api = createService(UserPointsApi.class);
        initView();
        // readIntent starts the network load, so it runs last, once the views and api are ready.
        readIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling changeGiftSuccess on a destroyed activity.
        BusProvider.getInstance().unregister(this);
    }

    private void readIntent() {
        giftId = getIntent().getStringExtra("GIFT_ID");
        score = getIntent().getIntExtra("SCORE", 0);
        loadGiftDetail();
    }

    private void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content below it is not covered.
        params.height = statusBarHeight;

        backView.setOnClickListener(v -> onBackClick(v));
        commitView.setOnClickListener(v->onCommitClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCommitClick(View v) {
        if (canExchange) {
            requestExchange();
        }
    }

    /**
     * The two extra names must match the ones readIntent reads.
     */
    public static void start(Context context, String giftId, int score) {
        Intent intent = new Intent(context, VipChangeActivity.class);
        intent.putExtra("GIFT_ID",giftId);
        intent.putExtra("SCORE", score);
        context.startActivity(intent);
    }

    public final void loadGiftDetail() {
        Call<VipGiftDetailVo> detailCall = api.getGiftDetail(giftId);
        enqueueCallWithLoading(detailCall, new ApiCallback<VipGiftDetailVo>() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VipGiftDetailVo> call, Throwable t) {
                // Only a toast is shown; the views keep their layout defaults and canExchange
                // stays false.
                ToastUtil.INSTANCE.show(VipChangeActivity.this,"加载失败，请重新尝试");

            }

            @Override
            public void onResponse(Call<VipGiftDetailVo> call, Response<VipGiftDetailVo> response) {
                // A failed, empty or body-less response leaves the screen and canExchange
                // unchanged.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody().getGiftPictureUrl())) {
                        ImageLoader.loadUrl(response.body().getBody().getGiftPictureUrl(), bgView);
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getGiftName())) {
                        nameView.setText(response.body().getBody().getGiftName());
                    } else {
                        nameView.setText("");
                    }
                    // A price of zero or less is shown as "0" in both price views.
                    if (response.body().getBody().getPointsNum() > 0) {
                        scoreView.setText(String.valueOf(response.body().getBody().getPointsNum()));
                        totalView.setText(String.valueOf(response.body().getBody().getPointsNum()));
                    } else {
                        scoreView.setText("0");
                        totalView.setText("0");
                    }
                    // Dates are formatted only when positive. A missing start is shown blank,
                    // while a missing end falls back to today's date.
                    if (response.body().getBody().getStartDate() > 0) {
                        startView.setText(DateUtils.formatChineseDate(response.body().getBody().getStartDate()));
                    } else {
                        startView.setText("");
                    }
                    if (response.body().getBody().getEndDate() > 0) {
                        endView.setText(DateUtils.formatChineseDate(response.body().getBody().getEndDate()));
                    } else {
                        endView.setText(DateUtils.currentChineseDate());
                    }
                    if (!TextUtils.isEmpty(response.body().getBody().getGiftDesc())) {
                        contentView.setText(response.body().getBody().getGiftDesc());
                    } else {
                        contentView.setText("暂无描述");
                    }
                    // Example: balance 80 and price 100 gives 80 < 100, so exchange is blocked and
                    // the button is greyed. Balance 150 and price 100 gives the label
                    // "-100积分，剩余50" with a red button. With a price of 0, any balance of 0 or more
                    // passes.
                    if (score < response.body().getBody().getPointsNum()) {
                        canExchange = false;
                        leaveView.setText("您的积分不足以兑换该产品");
                        commitView.setTextColor(getResources().getColor(R.color.color_889199));
                        commitView.setBackgroundResource(R.drawable.shape_gary_e6e6e6_bg);
                    } else {
                        canExchange = true;
                        int shouldCost = response.body().getBody().getPointsNum();
                        int leave = score - shouldCost;
                        String content = "-" + shouldCost + "积分，剩余" + leave;
                        leaveView.setText(content);
                        commitView.setTextColor(getResources().getColor(R.color.color_red_ff423e));
                        commitView.setBackgroundResource(R.drawable.shape_red_ff423e_bg);
                    }
                }
            }
        }, true);
    }

    private void requestExchange() {
        // Only the gift id is sent; neither the balance nor the price goes in the body.
        Map<String, String > map = new HashMap<>();
        map.put("giftId", giftId);
        Call<BaseNumberVo> exchange = api.exchangePoints(DiscussRequests.toJsonBody(map));
        enqueueCallWithLoading(exchange, new ApiCallback<BaseNumberVo>() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseNumberVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(VipChangeActivity.this,"兑换失败，请重新尝试");
            }

            @Override
            public void onResponse(Call<BaseNumberVo> call, Response<BaseNumberVo> response) {
                // A null body and an isSuccess of false both end in the same failure toast.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // 98: the per-item exchange limit has been reached
                        if (response.body().getBody() == 98) {
                            // The dialog's callback only closes it, and the user stays on this
                            // screen.
                            exchangeDialog = new VipCommonDialog(VipChangeActivity.this, 3, -1,"提示","单项产品最多兑换120积分，如需兑换更多请联系客服。",()->dismissExchangeDialog());
                            exchangeDialog.show();
                        } else {
                            // Posted on the greenrobot default EventBus, which is separate from
                            // the BusProvider bus this activity listens on.
                            EventBus.getDefault().post(new VipCommonUpdateVO());
                            // Any other nonzero body opens VipChangedActivity, while 0 opens
                            // VipChangedDaysActivity. Either one posts VipChangedEvent when it
                            // starts, which finishes this activity.
                            if (response.body().getBody() != 0) {
                                VipChangedActivity.start(VipChangeActivity.this);
                            } else {
                                VipChangedDaysActivity.start(VipChangeActivity.this);
                            }
                        }
                    } else {
                        ToastUtil.INSTANCE.show(VipChangeActivity.this,"兑换失败，请重新尝试");
                    }
                } else {
                    ToastUtil.INSTANCE.show(VipChangeActivity.this,"兑换失败，请重新尝试");
                }
            }
        }, true);
    }

    private void dismissExchangeDialog() {
        // Reached only through the dialog callback, after requestExchange has assigned
        // exchangeDialog.
        exchangeDialog.dismiss();
    }

    /**
     * Receives VipChangedEvent from either result screen and closes this screen, so going back
     * skips it.
     */
    @Subscribe
    public void changeGiftSuccess(VipChangedEvent event) {
        finish();
    }
}
