/*
 * Lets the user pick a city from a server-provided, letter-grouped list, either by tapping an
 * entry or by typing a search term, in one of two modes set by the "isFromuser" intent extra. By
 * default the choice goes into the city history and the AppConfig statics and is returned with
 * RESULT_OK. In user mode saveCity sends the choice to the server and closes the page only on
 * success. loadCityList fills cityList and adds a synthetic current-selection group (id "-1") and
 * a letter-index group (id "-2"), which the click handlers and the search filter test for.
 * cityList and searchResults are handed to the adapters and changed in place.
 */
package com.fenverex.dls.ui.my.view;

import org.greenrobot.eventbus.EventBus;
import app.api2.UserPointsApi;
import app.api2.DiscussRequests;
import app.config2.AppConfig;
import app.util2.ToastUtil;
import data.history.CityHistoryRepository;
import callback.ApiCallback;
import listener.OnItemActionListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArraySet;
import android.view.View;
import android.widget.EditText;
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
import com.fenverex.dls.dto.vo.LocalCityListVO;
import com.fenverex.dls.dto.vo.LocalCityListVO.BodyBean;
import com.fenverex.dls.event.UpdateUserInfoEvent;
import com.fenverex.dls.ui.my.adapter.MyLocalCitySearchAdapter;
import com.fenverex.dls.ui.my.adapter.MyLocalSelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class MyLocalSelectActivity extends BaseOriActivity {

    @BindView(R.id.expandableListView)
    RecyclerView expandableListView;
    @BindView(R.id.tv_search_main)
    EditText tvSearchMain;
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    public MyLocalSelectAdapter cityAdapter;
    @BindView(R.id.search_listView)
    RecyclerView searchListView;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_name_bottom_text)
    TextView titleNameBottomText;
    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Groups shown in the main list, in display order. cityAdapter holds this same list, so it is
     * filled in place and never reassigned. It stays empty until loadCityList's response arrives,
     * so taps and searches before then find nothing.
     */
    public List<BodyBean> cityList = new ArrayList<>();
    public UserPointsApi apiService;
    public MyLocalCitySearchAdapter searchAdapter;
    /**
     * Flat list of matches for the current search text, shared with searchAdapter. Each position
     * here is what onSelected receives as parentPosition.
     */
    public List<BodyBean.CityObjListBean> searchResults = new ArrayList<>();
    /**
     * Keeps only the first entry for each city name, so a name found in more than one group is
     * listed once.
     */
    public Set<String> matchedNames = new ArraySet<>(); // 用于记录已匹配的名称
    /**
     * True when the page is opened with the "isFromuser" extra. It makes a choice save to the
     * server instead of returning a local result.
     */
    public boolean isFromUser;
    /**
     * City name passed by the caller. In user mode a non-empty value becomes the current-selection
     * entry.
     */
    public String areaName;
    @BindView(R.id.iv_arrow_area)
    ImageView ivArrowArea;
    @BindView(R.id.rl_not_setting)
    RelativeLayout rlNotSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_select);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The extra key is "isFromuser" with a lower-case u. A caller using any other spelling
        // gets the default false.
        isFromUser = getIntent().getBooleanExtra("isFromuser", false);
        areaName = getIntent().getStringExtra("areaName");
        // Both branches hide titleLayout. Only user mode also sets the title text and a back
        // listener inside it.
        if (isFromUser) {
            titleLayout.setVisibility(View.GONE);
            titleNameText.setText("居住城市");
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before loadCityList and any saveCity call, since both use it.
        apiService = createService(UserPointsApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        expandableListView.setLayoutManager(linearLayoutManager);

        // position is the group index in cityList, and position1 is the entry index within that
        // group's city list.
        cityAdapter = new MyLocalSelectAdapter(this, cityList,
                new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int position1) {
                        // "-2" 为字母索引项，点击后滚动到对应字母分组
                        if (TextUtils.equals("-2", cityList.get(position).getCityObjList().get(position1).getCityId())) {
                            // A letter entry holds its letter as its name. The loop scrolls to
                            // each group whose firstPinyin equals that letter, so if there are
                            // duplicates the last match wins. Tapping "B" in [当前选择, X, 字母索引, A, B]
                            // scrolls to index 4.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (TextUtils.equals(cityList.get(position).getCityObjList().get(position1).getCityName(), cityList.get(i).getFirstPinyin())) {
                                    expandableListView.scrollToPosition(i);
                                }
                            }
                        } else {
                            if (!isFromUser) {
                                BodyBean.CityObjListBean cityObjListBean = cityList.get(position).getCityObjList().get(position1);
                                // The current-selection entry has no real id, so the history gets
                                // an empty id. defaultCity is rewritten with the same name, while
                                // AppConfig.extraValue keeps its previous value.
                                if (TextUtils.equals("-1", cityObjListBean.getCityId())) {
                                    CityHistoryRepository.recordCityHistory(cityObjListBean.getCityName(), "");
                                } else {
                                    CityHistoryRepository.recordCityHistory(cityObjListBean.getCityName(), cityObjListBean.getCityId());
                                }
                                AppConfig.defaultCity = cityObjListBean.getCityName();
                                if (!TextUtils.equals("-1", cityObjListBean.getCityId())) {
                                    AppConfig.extraValue = cityObjListBean.getCityId();
                                }
                                // The intent carries no extras. The choice reaches the caller only
                                // through the AppConfig statics set above.
                                Intent resultIntent = new Intent();
                                // 设置结果
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish(); // 关闭当前页面
                            } else if (TextUtils.equals("-1", cityList.get(position).getCityObjList().get(position1).getCityId())) {
                                // The current-selection entry is already the saved city, so nothing is sent.
                                finish();
                            } else {
                                // Server save in user mode. The page stays open until a successful
                                // response closes it.
                                saveCity(cityList.get(position).getCityObjList().get(position1).getCityName(),
                                        cityList.get(position).getCityObjList().get(position1).getCityId());
                            }
                        }
                    }
                });
        expandableListView.setAdapter(cityAdapter);
        // 设置 SearchListView
        LinearLayoutManager searchLinearLayoutManager = new LinearLayoutManager(this);
        searchListView.setLayoutManager(searchLinearLayoutManager);
        // Handles the same three cases as the main list, but takes the entry straight from
        // searchResults by parentPosition. childPosition and text are not read.
        searchAdapter = new MyLocalCitySearchAdapter(this, searchResults, new MyLocalCitySearchAdapter.LocalCitySelectListener() {
            @Override
            public void onSelected(int parentPosition, int childPosition, String text) {
                if (!isFromUser) {
                    BodyBean.CityObjListBean cityObjListBean = searchResults.get(parentPosition);
                    // A search can return the "-1" entry. The current-selection group sits first
                    // in cityList and the name dedupe keeps the first match, so typing part of the
                    // current city's name yields that entry rather than a later copy with a real
                    // id.
                    if (TextUtils.equals("-1", cityObjListBean.getCityId())) {
                        CityHistoryRepository.recordCityHistory(cityObjListBean.getCityName(), "");
                    } else {
                        CityHistoryRepository.recordCityHistory(cityObjListBean.getCityName(), cityObjListBean.getCityId());
                    }
                    AppConfig.defaultCity = cityObjListBean.getCityName();
                    if (!TextUtils.equals("-1", cityObjListBean.getCityId())) {
                        AppConfig.extraValue = cityObjListBean.getCityId();
                    }
                    Intent resultIntent = new Intent();
                    // 设置结果
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish(); // 关闭当前页面
                } else if (TextUtils.equals("-1", searchResults.get(parentPosition).getCityId())) {
                    // The current-selection entry is already the saved city, so nothing is sent.
                    finish();
                } else {
                    saveCity(searchResults.get(parentPosition).getCityName(), searchResults.get(parentPosition).getCityId());
                }
            }
        });
        searchListView.setAdapter(searchAdapter);
        // 监听输入事件
        tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在输入之前的操作
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 可以在这里处理实时输入
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 清空之前的搜索结果
                searchResults.clear();
                matchedNames.clear(); // 清空已匹配的名称
                if (tvSearchMain.length() > 0) {
                    // Case-sensitive substring match over every entry of every group, in cityList
                    // order. It skips letter-index entries ("-2") and names already taken. Typing
                    // "州" over groups [当前选择: 杭州(-1)], [H: 杭州, 惠州] yields 杭州(-1) and 惠州.
                    for (int i = 0; i < cityList.size(); i++) {
                        for (int j = 0; j < cityList.get(i).getCityObjList().size(); j++) {
                            if (cityList.get(i).getCityObjList().get(j).getCityName().
                                    contains(tvSearchMain.getText().toString()) && !matchedNames.contains(cityList.get(i).getCityObjList().get(j).getCityName())
                                    && !TextUtils.equals("-2", cityList.get(i).getCityObjList().get(j).getCityId())) {
                                searchResults.add(cityList.get(i).getCityObjList().get(j));
                                matchedNames.add(cityList.get(i).getCityObjList().get(j).getCityName()); // 记录匹配的名称
                            }
                        }
                    }
                    // The main list is hidden only while there are matches. A term with no match
                    // leaves it visible.
                    if (searchResults.size() > 0) {
                        expandableListView.setVisibility(View.GONE);
                    } else {
                        expandableListView.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.notifyDataSetChanged(); // 通知适配器更新
                    ivDeleteInput.setVisibility(View.VISIBLE);
                } else {
                    // 清空搜索结果并刷新适配器
                    searchAdapter.notifyDataSetChanged(); // 通知适配器更新以清空列表
                    // searchResults was already cleared at the top of this method, so the refresh
                    // above empties the search list before the full list is shown again.
                    expandableListView.setVisibility(View.VISIBLE);
                    ivDeleteInput.setVisibility(View.GONE);

                }
            }
        });
        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires afterTextChanged, which resets the search state and hides
                // this button.
                tvSearchMain.setText("");
            }
        });
        // Called after both adapters and the listeners exist, because the response notifies
        // cityAdapter.
        loadCityList();
        rlNotSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends empty strings for both city and id through the same save path. This
                // applies in either mode.
                saveCity("", "");
            }
        });
    }

    /**
     * Appends to cityList rather than replacing it, and runs once from initViews.
     */
    private void loadCityList() {
        enqueueCall(apiService.getCityList(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Nothing happens unless both the HTTP status and the body's own success flag are
                // true. Otherwise the list stays empty and no message is shown.
                if (response.isSuccessful() && ((LocalCityListVO) response.body()).isSuccess()) {
                    cityList.addAll(((LocalCityListVO) response.body()).getBody());
                    BodyBean addBodyBean = new BodyBean();
                    List<BodyBean.CityObjListBean> zmcitys = new ArrayList<>();
                    for (int j = 0; j < ((LocalCityListVO) response.body()).getBody().size(); j++) {
                        // Only groups whose firstPinyin is exactly one character get a letter
                        // entry, so multi-character group labels are left out of the index.
                        if (((LocalCityListVO) response.body()).getBody().get(j).getFirstPinyin().length() == 1) {
                            BodyBean.CityObjListBean zmBean = new BodyBean.CityObjListBean();
                            zmBean.setCityName(((LocalCityListVO) response.body()).getBody().get(j).getFirstPinyin());
                            zmBean.setCityId("-2");
                            zmcitys.add(zmBean);
                        }
                    }
                    addBodyBean.setFirstPinyin("字母索引");
                    addBodyBean.setCityObjList(zmcitys);
                    // Every path puts the letter index right after the first server group. For
                    // server groups [X, A, B], a current city gives [当前选择, X, 字母索引, A, B], and no
                    // current city gives [X, 字母索引, A, B]. Both inserts need at least one server
                    // group.
                    if(isFromUser){
                        // User mode takes the current city from the caller's areaName. The default
                        // mode uses AppConfig.defaultCity through buildCurrentCity.
                        if(!TextUtils.isEmpty(areaName)){
                            BodyBean currentCity = new BodyBean();
                            currentCity.setFirstPinyin("当前选择");
                            List<BodyBean.CityObjListBean> cityObjListBeans = new ArrayList<>();
                            BodyBean.CityObjListBean dqCityBean = new BodyBean.CityObjListBean();
                            dqCityBean.setCityId("-1");
                            dqCityBean.setCityName(areaName);
                            cityObjListBeans.add(dqCityBean);
                            currentCity.setCityObjList(cityObjListBeans);
                            cityList.add(0, currentCity);
                            cityList.add(2, addBodyBean);
                        } else {
                            cityList.add(1, addBodyBean);
                        }
                    } else {
                        BodyBean currentCity = buildCurrentCity();
                        if (currentCity != null) {
                            cityList.add(0, currentCity);
                            cityList.add(2, addBodyBean);
                        } else {
                            cityList.add(1, addBodyBean);
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Shows the throwable's message, and the list stays empty.
                ToastUtil.INSTANCE.show(MyLocalSelectActivity.this, t.getMessage());
            }

            public void onRequestFailed() {

            }
        });
    }

    /**
     * Builds the one-entry current-selection group from AppConfig.defaultCity. It returns null
     * when that value is null or empty, which tells loadCityList to leave the group out.
     */
    public final BodyBean buildCurrentCity() {
        if (TextUtils.isEmpty(AppConfig.defaultCity)) {
            return null;
        }
        BodyBean currentCity = new BodyBean();
        currentCity.setFirstPinyin("当前选择");

        List<BodyBean.CityObjListBean> cityObjListBeans = new ArrayList<>();
        BodyBean.CityObjListBean dqCityBean = new BodyBean.CityObjListBean();
        // "-1" marks this entry as the city already chosen, which the click handlers and the
        // search handler treat separately.
        dqCityBean.setCityId("-1");
        dqCityBean.setCityName(AppConfig.defaultCity);
        cityObjListBeans.add(dqCityBean);

        currentCity.setCityObjList(cityObjListBeans);
        return currentCity;
    }

    /**
     * Clears nothing locally. On a successful HTTP response it shows a toast, posts
     * UpdateUserInfoEvent.TYPE_OTHER, and closes with RESULT_OK. On failure the page stays open and a
     * toast shows the error.
     */
    public final void saveCity(final String city, final String cityId) {
        // 构造请求体
        Map<String, String> requestBody = new HashMap<>();
        // Both keys are always sent; from the not-setting row they are both empty strings.
        requestBody.put("city", city);
        requestBody.put("cityId", cityId);
        // 调用接口
        enqueueCall(apiService.updateUserInfo(DiscussRequests.toJsonBody(requestBody)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only the HTTP status is checked here; the response body is not read.
                if (response.isSuccessful()) {
                    ToastUtil.INSTANCE.show(MyLocalSelectActivity.this, "保存成功");
                    // Posted on the default EventBus so that subscribers to UpdateUserInfoEvent
                    // can react. The result code set next carries no data.
                    EventBus.getDefault().post(new UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_OTHER));
                    // 返回结果
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(MyLocalSelectActivity.this, t.getMessage());
            }

            public void onRequestFailed() {
                ToastUtil.INSTANCE.show(MyLocalSelectActivity.this, "请求失败");
            }
        });
    }
}
