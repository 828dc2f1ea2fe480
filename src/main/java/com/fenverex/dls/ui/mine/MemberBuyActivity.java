package com.fenverex.dls.ui.mine;

import org.greenrobot.eventbus.EventBus;
import app.util2.DateUtils;
import app.util2.DecimalFormatter;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import permission.PermissionCallback;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.OptionTime;
import com.fenverex.dls.dto.SetMealDto;
import com.fenverex.dls.dto.SetMealFeeDto;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.ui.mine.adapter.BuyMealAdapter;
import com.fenverex.dls.ui.my.view.TeamConfirmOrderActivity;
import com.fenverex.dls.ui.setting.view.AgreementActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Purchase screen for the personal (default), team (type 2) and institution (type 3) editions. It
 * loads the team and the plan options, recomputes the fee whenever the seat count or duration
 * changes, and hands off to order confirmation.
 */
public class MemberBuyActivity extends BaseOriActivity {
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.other_view)
    RelativeLayout otherView;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tip_text_view)
    TextView tipTextView;
    @BindView(R.id.info_view)
    LinearLayout infoView;
    @BindView(R.id.team_name_view)
    TextView teamNameView;
    @BindView(R.id.team_number_view)
    TextView teamNumberView;
    @BindView(R.id.tip_account_view)
    TextView tipAccountView;
    @BindView(R.id.team_down_view)
    ImageView teamDownView;
    @BindView(R.id.team_account_view)
    TextView teamAccountView;
    @BindView(R.id.team_up_view)
    ImageView teamUpView;
    @BindView(R.id.tip_view)
    TextView tipView;
    @BindView(R.id.money_view)
    TextView moneyView;
    @BindView(R.id.code_view1)
    ImageView codeView1;
    @BindView(R.id.agree_view)
    LinearLayout agreeView;
    @BindView(R.id.agree_img_view)
    ImageView agreeImgView;
    @BindView(R.id.agree_text_view)
    TextView agreeTextView;
    @BindView(R.id.buy_view)
    TextView buyView;
    @BindView(R.id.group_view)
    LinearLayout groupView;
    @BindView(R.id.code_view2)
    ImageView codeView2;

    /**
     * Any value other than 2 or 3 falls through to the personal layout.
     */
    public int type = 1;
    public CurrentTeamDto currentTeam;
    public String corpId;
    public int peopleNumber = 1;
    public String setMealId;
    public List<OptionTime> optionTimeList = new ArrayList<>();
    public BuyMealAdapter adapter;
    /**
     * -1 means no plan option is chosen, and onBuyClick refuses to continue while it holds.
     */
    public int selectedIndex = -1;
    /**
     * 0 means no duration is chosen, and loadFee does nothing while it is below 1.
     */
    public int duration = 0;
    public boolean agreed = false;
    public UserPointsApi presenter;

    private void initData() {
        loadTeamInfo();
        loadSetMeal();
    }

    private void initView() {
        // This must run before initData, because all three loads call presenter.
        presenter = createService(UserPointsApi.class);
        // 2025-11-14 之后隐藏提示文字
        int currentDate = Integer.parseInt(DateUtils.currentCompactDate());
        if (currentDate > 20251114) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
        }
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            codeView1.setImageResource(R.mipmap.upgrade_company_group);
            agreeView.setVisibility(View.VISIBLE);
            otherView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            groupView.setVisibility(View.GONE);
            titleView.setText("团队版");
        } else if (type == 3) {
            codeView2.setImageResource(R.mipmap.my_agency_version);
            agreeView.setVisibility(View.GONE);
            otherView.setVisibility(View.GONE);
            groupView.setVisibility(View.VISIBLE);
            titleView.setText("机构版");
        } else {
            codeView1.setImageResource(R.mipmap.upgrade_person);
            agreeView.setVisibility(View.VISIBLE);
            otherView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
            groupView.setVisibility(View.GONE);
            titleView.setText("个人版");
        }
        backView.setOnClickListener(this::onBackClick);
        teamDownView.setOnClickListener(this::onTeamDownClick);
        teamUpView.setOnClickListener(this::onTeamUpClick);
        agreeImgView.setOnClickListener(this::onAgreeImgClick);
        agreeTextView.setOnClickListener(this::onAgreeTextClick);
        buyView.setOnClickListener(this::onBuyClick);
        codeView1.setOnLongClickListener(this::onCodeView1LongClick);
        codeView2.setOnLongClickListener(this::onCodeView2LongClick);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        listView.setLayoutManager(manager);
        // The adapter shares optionTimeList, so loadSetMeal and onMealSelected change the list in
        // place instead of replacing it.
        adapter = new BuyMealAdapter(this, optionTimeList, (index, option) -> onMealSelected(index, option));
        listView.setAdapter(adapter);
    }

    // 长按二维码图片时申请权限并保存图片
    public final boolean onCodeView1LongClick(View v) {
    showSavePermissionDialog();
    // 返回 false，不消费长按事件
    return false;
}
// 长按二维码图片时申请权限并保存图片
    public final boolean onCodeView2LongClick(View v) {
    showSavePermissionDialog();
    // 返回 false，不消费长按事件
    return false;
}

/**
 * The saved image must match the one initView shows for the same type, so both branch lists must
 * be changed together.
 */
private void showSavePermissionDialog() {
    // 带说明文字申请存储权限
    PermissionRequester.requestStoragePermission(this, "保存图片需申请读写内容的权限才能进行存储。",new PermissionCallback() {
                 @Override
                 public void onGranted() {
                     // 权限授予后保存当前版本对应的图片
                     if (type == 2) {
                         ImageSaver.saveResourceAsync(MemberBuyActivity.this, R.mipmap.upgrade_company_group);
                     } else if (type == 3) {
                         ImageSaver.saveResourceAsync(MemberBuyActivity.this, R.mipmap.my_agency_version);
                     } else {
                         ImageSaver.saveResourceAsync(MemberBuyActivity.this, R.mipmap.upgrade_person);
                     }
                 }
                 @Override
                 public void onDenied() {
                     // 权限被拒绝时不做处理
                 }
             });
}
    private void onBackClick(View view) {
        finish();
    }

    private void onTeamDownClick(View view) {
        // 人数不能少于团队现有人数
        int account = Integer.parseInt(teamAccountView.getText().toString()) - 1;
        if (account >= peopleNumber) {
            tipView.setVisibility(View.INVISIBLE);
            teamAccountView.setText(String.valueOf(account));
            loadFee();
        } else {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void onTeamUpClick(View view) {
        // There is no upper bound, and any increase clears the lower-bound tip.
        tipView.setVisibility(View.INVISIBLE);
        int account = Integer.parseInt(teamAccountView.getText().toString()) + 1;
        teamAccountView.setText(String.valueOf(account));
        loadFee();
    }

    private void onAgreeImgClick(View view) {
        // The icon is chosen from the state before the flip.
        if (!agreed) {
            agreeImgView.setImageResource(R.mipmap.agreed_true);
        } else {
            agreeImgView.setImageResource(R.mipmap.agreed_false);
        }
        agreed = !agreed;
    }

    private void onAgreeTextClick(View view) {
        AgreementActivity.Companion.start(this, 1, false);
    }

    private void onBuyClick(View view) {
        // Plan selection is checked before agreement, so a user missing both sees only the plan
        // message.
        if (selectedIndex != -1) {
            if (agreed) {
                int account = Integer.parseInt(teamAccountView.getText().toString());
                TeamConfirmOrderActivity.Companion.start(this, currentTeam, setMealId, account, duration, false);
            } else {
                ToastUtil.INSTANCE.show(this, "请勾选我已仔细阅读并同意《用户隐私及会员服务协议》");
            }
        } else {
            ToastUtil.INSTANCE.show(this, "请选择需要购买的套餐");
        }
    }

    public final void onMealSelected(int index, String option) {
        // Tapping the already selected option is ignored and triggers no fee request.
        if (selectedIndex != index) {
            selectedIndex = index;
            duration = optionTimeList.get(index).getValue();
            // All flags are cleared before one is set, so exactly one option is shown as selected.
            for (OptionTime optionTime : optionTimeList) {
                optionTime.setSelect(false);
            }
            optionTimeList.get(index).setSelect(true);
            adapter.setItems(optionTimeList);
            adapter.notifyDataSetChanged();
            loadFee();
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MemberBuyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public final void loadSetMeal() {
        // Clearing first keeps a repeated load from appending duplicate options.
        if (optionTimeList != null && optionTimeList.size() > 0) {
            optionTimeList.clear();
        }
        Call call = presenter.getSetMealList();
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onFinish() {
                // Only this request is enqueued with the loading flag set, so only it dismisses
                // the dialog.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((BaseDto) response.body()).getBody() != null && ((List) ((BaseDto) response.body()).getBody()).size() > 0) {
                    // Only the first plan in the response is used; its id is the one sent to the
                    // fee and order calls.
                    SetMealDto setMealDto = (SetMealDto) ((List) ((BaseDto) response.body()).getBody()).get(0);
                    setMealId = setMealDto.getId();
                    if (setMealDto.getOptionTimeList() != null && setMealDto.getOptionTimeList().size() > 0) {
                        optionTimeList.addAll(setMealDto.getOptionTimeList());
                        adapter.setItems(optionTimeList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        enqueueCallWithLoading(call, apiCallback, true);
    }

    public final void loadFee() {
        // Skipping here stops seat changes from pricing before a duration exists.
        if (duration < 1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", setMealId);
        map.put("corpId", corpId);
        map.put("peopleNumber", Integer.parseInt(teamAccountView.getText().toString()));
        map.put("duration", duration);
        // couponId is sent explicitly as null, so no coupon is applied to this estimate.
        map.put("couponId", null);
        Call call = presenter.computeSetMealFee(DiscussRequests.toJsonBody(map));
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((BaseDto) response.body()).getBody() != null) {
                    // amountPayable goes through centsToYuan before display.
                    String price = DecimalFormatter.INSTANCE.centsToYuan(((SetMealFeeDto) ((BaseDto) response.body()).getBody()).getAmountPayable());
                    moneyView.setText(price);
                }
            }
        };
        enqueueCallWithLoading(call, apiCallback, false);
    }

    public final void loadTeamInfo() {
        String coripId = UserSession.getCoripId();
        Call call = presenter.getTeamInfo(coripId);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((UserTeamVo) response.body()).getBody() != null) {
                    currentTeam = ((UserTeamVo) response.body()).getBody();
                    corpId = ((UserTeamVo) response.body()).getBody().getCorpId();
                    String name = ((UserTeamVo) response.body()).getBody().getCorpName();
                    if (!TextUtils.isEmpty(name)) {
                        // Names longer than 15 characters are cut to 15 and followed by "...", so
                        // a 20-character name shows as 18 characters.
                        if (name.length() > 15) {
                            name = name.substring(0, 15) + "...";
                            teamNameView.setText(name);
                        } else {
                            teamNameView.setText(name);
                        }
                    } else {
                        teamNameView.setText("");
                    }
                    // This local shadows the field. Only positive values replace the default of 1.
                    int peopleNumber = ((UserTeamVo) response.body()).getBody().getCorpPeopleNumber();
                    if (peopleNumber > 0) {
                        MemberBuyActivity.this.peopleNumber = peopleNumber;
                    }
                }
                // This is outside the success check and uses the field. Any response, even an
                // unsuccessful one, fills all three views, falling back to 1, so the count text
                // becomes parseable.
                teamNumberView.setText(String.valueOf(peopleNumber));
                tipAccountView.setText(String.valueOf(peopleNumber));
                teamAccountView.setText(String.valueOf(peopleNumber));
            }
        };
        enqueueCallWithLoading(call, apiCallback, false);
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only a type 1 buy event closes this screen.
        if (event.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView
        // touches any view.
        setContentView(R.layout.activity_member_buy);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        // This runs after initView so presenter and adapter exist when the responses arrive.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so events stop reaching a finished screen.
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }
}
