package com.fenverex.dls.ui.mine;

import app.api2.UserPointsApi;
import org.greenrobot.eventbus.EventBus;
import callback.ApiCallback;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.UserSession;
import app.util3.StatusBarUtil;

import screen.StatusBarUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateUserInfoEvent;
import com.fenverex.dls.ui.evmenex.view.WebViewActivity;
import com.fenverex.dls.ui.my.view.MyOrderActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Member center screen: the user's name and avatar, plan type and expiry, the buy or renew entry,
 * and three tabs (person, team, group).
 */
public class MemberCenterActivity extends BaseOriActivity {
    @BindView(R.id.barView)
    View barView;
    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.typeView)
    TextView typeView;
    @BindView(R.id.companyView)
    TextView companyView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.buyView)
    LinearLayout buyView;
    @BindView(R.id.buyTextView)
    TextView buyTextView;
    @BindView(R.id.photoView)
    CircleImageView photoView;
    @BindView(R.id.orderView)
    LinearLayout orderView;
    @BindView(R.id.adviceView)
    LinearLayout adviceView;
    @BindView(R.id.moreView)
    LinearLayout moreView;
    @BindView(R.id.tabView)
    LinearLayout tabView;
    @BindView(R.id.personView)
    TextView personView;
    @BindView(R.id.teamView)
    TextView teamView;
    @BindView(R.id.groupView)
    TextView groupView;
    @BindView(R.id.groupInfoView)
    LinearLayout groupInfoView;
    @BindView(R.id.groupTabView)
    LinearLayout groupTabView;
    @BindView(R.id.groupTextView)
    TextView groupTextView;

    public UserPointsApi presenter;

    /**
     * Set from corpType: 1 for person, 2 for team, 3 for lawyer or lawyerTeam. It stays 1 until
     * team info arrives, and this value is what the buy screen receives.
     */
    public int memberLevel = 1;
    /**
     * The selected tab: 1 person, 2 team, 3 group. The person tab starts selected.
     */
    public int tabIndex = 1;
    public String userId = "";
    public String corpType = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        StatusBarUtil.setTransparent(this);
        // The two handlers below use different @Subscribe annotations: greenrobot for onBuyEvent
        // and Otto for onUpdateInfo. So the activity registers on both buses and unregisters from
        // both in onDestroy.
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        // Binding must come before initView and loadData, because both touch the bound views.
        // initView in turn creates presenter, which the requests in loadData need.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Must be set before loadTeamInfo, which sends userId with the request.
        userId = UserSession.getCoripId();
        loadUserInfo(true);
        loadTeamInfo();
    }

    private void loadTeamInfo() {
        ApiCallback<UserTeamVo> callback = new ApiCallback<UserTeamVo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                // A missing outer or inner body leaves the screen as it was. onFailure is empty
                // too, so errors change nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    String timeString = DateUtils.formatDate(response.body().getBody().getExpireTime());
                    String companyName = response.body().getBody().getCorpName();
                    int corpPeople = response.body().getBody().getCorpPeopleNumber();
                    if (!TextUtils.isEmpty(companyName)) {
                        // Names longer than 15 characters keep the first 15 plus "...", so a
                        // 20-character name shows as 18 characters.
                        if (companyName.length() > 15) {
                            companyName = companyName.substring(0, 15) + "...";
                            companyView.setText(companyName);
                        } else {
                            companyView.setText(companyName);
                        }
                    } else {
                        companyView.setText("");
                    }
                    corpType = response.body().getBody().getCorpType();
                    // An unrecognised corpType only updates the company text. memberLevel keeps
                    // its previous value and the plan views are not refreshed.
                    if ("person".equals(corpType)) {
                        memberLevel = 1;
                        String typeString = "个人版";
                        groupTextView.setText("智慧办公");
                        groupInfoView.setVisibility(View.GONE);
                        groupTabView.setVisibility(View.INVISIBLE);
                        refreshMemberView(response.body().getBody().getTrial(), response.body().getBody().isPay(), response.body().getBody().getExpire(), typeString, timeString);
                    } else if ("team".equals(corpType)) {
                        memberLevel = 2;
                        // The seat count is appended only when positive: 5 seats gives "团队版/5席位",
                        // while 0 or less gives plain "团队版".
                        String typeString = corpPeople > 0 ? "团队版/" + corpPeople + "席位" : "团队版";
                        groupTextView.setText("智慧办公");
                        groupInfoView.setVisibility(View.GONE);
                        groupTabView.setVisibility(View.INVISIBLE);
                        refreshMemberView(response.body().getBody().getTrial(), response.body().getBody().isPay(), response.body().getBody().getExpire(), typeString, timeString);
                    } else if ("lawyer".equals(corpType) || "lawyerTeam".equals(corpType)) {
                        memberLevel = 3;
                        String typeString = corpPeople > 0 ? "机构版/" + corpPeople + "席位" : "机构版";
                        groupTextView.setText("协调办公系统");
                        groupTabView.setVisibility(View.VISIBLE);
                        groupInfoView.setVisibility(View.VISIBLE);
                        refreshMemberView(response.body().getBody().getTrial(), response.body().getBody().isPay(), response.body().getBody().getExpire(), typeString, timeString);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {

            }
        };
        // Passes false as the dialog flag, while the user-info request from loadData passes true.
        enqueueRequestWithDialog(presenter.getTeamInfo(userId), callback, false);
    }

    /**
     * Trial takes precedence. While trialBoolean is set, typeString and the paid and expired flags
     * are ignored. Otherwise an unpaid account is shown as expired whatever expireBoolean says.
     * moreView and tabView are always given opposite visibility.
     */
    public final void refreshMemberView(boolean trialBoolean, boolean buyBoolean, boolean expireBoolean, String typeString, String timeString) {
        if (trialBoolean) {
            moreView.setVisibility(View.GONE);
            tabView.setVisibility(View.VISIBLE);
            typeView.setText("试用版");
            timeView.setText(timeString + "到期");
            buyTextView.setText("立即购买");
        } else {
            typeView.setText(typeString);
            if (buyBoolean) {
                if (!expireBoolean) {
                    tabView.setVisibility(View.GONE);
                    moreView.setVisibility(View.VISIBLE);
                    timeView.setText(timeString + "到期");
                } else {
                    moreView.setVisibility(View.GONE);
                    tabView.setVisibility(View.VISIBLE);
                    timeView.setText(timeString + "已到期");
                }
                buyTextView.setText("立即续费");
            } else {
                moreView.setVisibility(View.GONE);
                tabView.setVisibility(View.VISIBLE);
                timeView.setText(timeString + "已到期");
                buyTextView.setText("立即购买");
            }
        }
    }

    private void initView() {
        presenter = createService(UserPointsApi.class);
        // The spacer is sized to the status bar height, since onCreate makes the status bar
        // transparent.
        barView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);//statusH
        backView.setOnClickListener(v -> onBackClick(v));
        buyView.setOnClickListener(v -> onBuyClick(v));
        orderView.setOnClickListener(v -> onOrderClick(v));
        adviceView.setOnClickListener(v -> onAdviceClick(v));
        moreView.setOnClickListener(v -> onMoreClick(v));
        personView.setOnClickListener(v -> onPersonTabClick(v));
        teamView.setOnClickListener(v -> onTeamTabClick(v));
        groupView.setOnClickListener(v -> onGroupTabClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBuyClick(View view) {
        MemberBuyActivity.start(this, memberLevel);
    }

    private void onOrderClick(View view) {
        MyOrderActivity.Companion.start(this);
    }

    private void onAdviceClick(View view) {
        MemberInvitationCodeActivity.Companion.start(this);
    }

    private void onMoreClick(View view) {
        WebViewActivity.launch(this, "www.vendor.example/paralegal", "");
    }

    /**
     * Tapping the current tab again changes nothing. Only the group tab shows groupInfoView and
     * groupTabView, whatever corpType is.
     */
    private void onPersonTabClick(View view) {
        if (tabIndex != 1) {
            setTabSelected(personView);
            groupTextView.setText("智慧办公");
            groupInfoView.setVisibility(View.GONE);
            groupTabView.setVisibility(View.INVISIBLE);
        }
        tabIndex = 1;
    }

    private void onTeamTabClick(View view) {
        if (tabIndex != 2) {
            setTabSelected(teamView);
            groupTextView.setText("智慧办公");
            groupInfoView.setVisibility(View.GONE);
            groupTabView.setVisibility(View.INVISIBLE);
        }
        tabIndex = 2;
    }

    private void onGroupTabClick(View view) {
        if (tabIndex != 3) {
            setTabSelected(groupView);
            groupTextView.setText("协同办公系统");
            groupTabView.setVisibility(View.VISIBLE);
            groupInfoView.setVisibility(View.VISIBLE);
        }
        tabIndex = 3;
    }

    public final void loadUserInfo(boolean isDialog) {
        ApiCallback<UserInfoVo> callback = new ApiCallback<UserInfoVo>() {
            @Override
            public void onStart() {
                if (isDialog) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if (response.isSuccessful() && response.body().getBody() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody().getName())) {
                        // Names longer than 8 characters keep the first 8 plus "...".
                        if (response.body().getBody().getName().length() > 8) {
                            String name = response.body().getBody().getName().substring(0, 8) + "...";
                            nameView.setText(name);
                        } else {
                            nameView.setText(response.body().getBody().getName());
                        }
                    } else {
                        nameView.setText("");
                    }
                    // An empty avatar URL falls back to the default head image.
                    if (!TextUtils.isEmpty(response.body().getBody().getAvatar())) {
                        ImageLoader.loadWithPlaceholderAndError(response.body().getBody().getAvatar(), photoView);
                    } else {
                        photoView.setImageResource(R.mipmap.ic_head_nan);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {
            }
        };
        enqueueRequestWithDialog(presenter.getUserInfo(), callback, isDialog);
    }

    /**
     * Clears bold on all three tabs, then bolds the one passed in. Callers pass one of personView,
     * teamView or groupView.
     */
    public final void setTabSelected(TextView textView) {
        personView.setTypeface(Typeface.DEFAULT);
        teamView.setTypeface(Typeface.DEFAULT);
        groupView.setTypeface(Typeface.DEFAULT);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only type 1 closes this screen; other types are ignored.
        if (event.getType() == 1) {
            finish();
        }
    }

    @com.squareup.otto.Subscribe
    public void onUpdateInfo(UpdateUserInfoEvent event) {
        loadUserInfo(false);
    }
}
