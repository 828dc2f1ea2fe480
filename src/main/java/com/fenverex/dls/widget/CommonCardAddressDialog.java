/*
 * Address picker dialog that offers three ways to choose a location and report it through
 * OnCategoryClickListener: a grid of hot cities, cascading province, city and area wheels
 * confirmed with sureView, and a keyword search. The wheels draw from three title lists that are
 * filled from the addressInfo tree and rebuilt from the selected indices whenever a higher wheel
 * changes. Typing calls search on the shared CardViewModel, and keywordObserver shows what
 * getKeywordResult emits in a result list that replaces the picker. Each selection path dismisses
 * the dialog before calling the callback.
 */
package com.fenverex.dls.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.vo.CardAddressCommonVO;
import com.fenverex.dls.dto.vo.CardAddressInfoVO;
import com.fenverex.dls.ui.my.view.card.adapter.CardCityListAdapter;
import com.fenverex.dls.ui.my.view.card.adapter.CardHotCityAdapter;

import listener.OnCategoryClickListener;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel3.CardViewModel;

/**
 * @desc: 地址选择对话框
 */
public class CommonCardAddressDialog extends Dialog {

    public Context context;
    /**
     * Address tree: getCityList holds provinces, each with child cities, each with child areas,
     * and getHotCityList feeds the hot-city grid. When it is null the wheels stay empty and no
     * hot-city adapter is set.
     */
    public CardAddressInfoVO addressInfo;
    public ViewHolder viewHolder;
    public OnCategoryClickListener callback;
    /**
     * Shared view model; search results come back through its getKeywordResult, which this dialog
     * observes.
     */
    public CardViewModel viewModel;

    /**
     * 省市区相关的数据
     */
    public int provinceIndex = 0;
    /**
     * Together with provinceIndex these index the current wheel selections into provinces, cities
     * and areas; choosing a higher level resets the lower ones to 0.
     */
    public int cityIndex = 0;
    public int areaIndex = 0;
    /**
     * Last non-blank trimmed search text; it stays empty until the user types and is handed to the
     * result adapter with each result.
     */
    public String keyword = "";

    /**
     * Titles shown by the three wheels. The load methods only append, so callers clear cities and
     * areas before reloading them.
     */
    public List<String> provinces = new ArrayList<>();
    public List<String> cities = new ArrayList<>();
    public List<String> areas = new ArrayList<>();

    public CardHotCityAdapter hotCityAdapter;
    /**
     * Created on the first non-empty search result and reused for later ones.
     */
    public CardCityListAdapter cityListAdapter;

    /**
     * Kept in a field so onStop can remove the same instance that modifyDialog and onStart
     * registered.
     */
    private Observer<BaseDto<List<CardAddressCommonVO>>> keywordObserver;

    /**
     * 基础的初始化构建函数
     *
     * @param context 上下文
     */
    public CommonCardAddressDialog(Context context,
                                   CardViewModel viewModel,
                                   CardAddressInfoVO addressInfo,
                                   OnCategoryClickListener callback) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.addressInfo = addressInfo;
        this.callback = callback;
        this.viewModel = viewModel;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.initView(context);
    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers after each stop; LiveData ignores a repeat observe of the same observer
        // with the same owner. context must be a LifecycleOwner or the cast throws
        // ClassCastException.
        viewModel.getKeywordResult().observe((LifecycleOwner) context, keywordObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once removed, results are not applied while the dialog is stopped; on the next start
        // LiveData delivers its latest value to the observer again.
        viewModel.getKeywordResult().removeObserver(keywordObserver);
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_card_address, null);
        modifyDialog(dialogView, context);
    }

    private void modifyDialog(View dialogView, Context context) {
        viewHolder = new CommonCardAddressDialog.ViewHolder(dialogView);

        // Seeds the wheels with every province, the cities of the first province and the areas of
        // that province's first city, matching the starting indices of 0.
        loadProvinces();
        loadCities(0);
        loadAreas(0, 0);

        // The observer is bound to the context's lifecycle and removed when the dialog stops;
        // results are shown only after this dialog has searched.
        keywordObserver = (result) -> {
            if (!TextUtils.isEmpty(keyword)) {
                showSearchResults(context, result);
            }
        };
        // Registered here as well as in onStart, so the observer exists before the dialog is first
        // shown.
        viewModel.getKeywordResult().observe((LifecycleOwner) context, keywordObserver);


        // 创建Layout管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // 设置布局管理器
        viewHolder.hotListView.setLayoutManager(layoutManager);
        //设置适配器
        if (null != addressInfo && null != addressInfo.getHotCityList() &&
                addressInfo.getHotCityList().size() > 0) {
            hotCityAdapter = new CardHotCityAdapter(context, addressInfo.getHotCityList(), (index) -> {
                onHotCityClick(index);
            });
            viewHolder.hotListView.setAdapter(hotCityAdapter);
        }

        // 设置关键词
        viewHolder.contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //获取EditText的文字
                String content = editable.toString().trim();
                if (content.length() > 0) {
                    keyword = content;
                    search(content);
                }
            }
        });

        viewHolder.provinceView.setTextSize(16);
        // Non-cyclic, so the wheel stops at its first and last entries instead of wrapping.
        viewHolder.provinceView.setCyclic(false);
        viewHolder.provinceView.setAdapter(new ArrayWheelAdapter(provinces));
        viewHolder.provinceView.setCurrentItem(0);

        // 选择
        viewHolder.provinceView.setOnItemSelectedListener((index) -> {
            onProvinceSelected(index);
        });

        viewHolder.cityView.setTextSize(16);
        viewHolder.cityView.setCyclic(false);
        viewHolder.cityView.setAdapter(new ArrayWheelAdapter(cities));

        // 选择
        viewHolder.cityView.setOnItemSelectedListener((index) -> {
            onCitySelected(index);
        });

        viewHolder.areaView.setTextSize(16);
        viewHolder.areaView.setCyclic(false);
        viewHolder.areaView.setAdapter(new ArrayWheelAdapter(areas));

        // 选择
        viewHolder.areaView.setOnItemSelectedListener((index) -> {
            onAreaSelected(index);
        });

        // 禁用
        viewHolder.dialogView.setOnClickListener((View view) -> {
            onDialogClick(view);
        });
        viewHolder.closeView.setOnClickListener((View view) -> {
            onCloseClick(view);
        });
        viewHolder.sureView.setOnClickListener((View view) -> {
            onSureClick(view);
        });

        //设置对话框样式
        this.setContentView(dialogView);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置系统UI元素的可见性
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // 透明状态栏和导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // 设置窗口类型
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    /**
     * Appends the area titles of city cityIndex in province provinceIndex. It does nothing when
     * the tree, the province's cities or the city's areas are null or empty. The parameters shadow
     * the index fields and are not range-checked. Example: if province 0 has cities X and Y and Y
     * has areas P and Q, loadAreas(0, 1) appends P and Q.
     */
    public final void loadAreas(int provinceIndex, int cityIndex) {
        if (null != addressInfo && null != addressInfo.getCityList()
                && addressInfo.getCityList().size() > 0) {
            CardAddressCommonVO commonCVO = addressInfo.getCityList().get(provinceIndex);
            List<CardAddressCommonVO> children2 = commonCVO.getChildren();
            if (null != children2 && children2.size() > 0) {
                CardAddressCommonVO commonVo = children2.get(cityIndex);
                List<CardAddressCommonVO> children3 = commonVo.getChildren();
                if (null != children3 && children3.size() > 0) {
                    for (CardAddressCommonVO childVo : children3) {
                        areas.add(childVo.getTitle());
                    }
                }
            }
        }

    }

    /**
     * Appends the city titles of one province under the same guards; with a non-empty tree,
     * provinceIndex must be in range or get throws.
     */
    public final void loadCities(int provinceIndex) {
        if (null != addressInfo && null != addressInfo.getCityList()
                && addressInfo.getCityList().size() > 0) {
            CardAddressCommonVO commonCVO = addressInfo.getCityList().get(provinceIndex);
            List<CardAddressCommonVO> children2 = commonCVO.getChildren();
            if (null != children2 && children2.size() > 0) {
                for (CardAddressCommonVO commonVo : children2) {
                    cities.add(commonVo.getTitle());
                }
            }
        }
    }

    /**
     * Appends one title per top-level entry in list order, so wheel position i maps to
     * getCityList().get(i).
     */
    public final void loadProvinces() {
        if (null != addressInfo && null != addressInfo.getCityList()
                && addressInfo.getCityList().size() > 0) {
            for (CardAddressCommonVO commonFVo : addressInfo.getCityList()) {
                provinces.add(commonFVo.getTitle());
            }
        }
    }

    /**
     * Target of search-result rows: closes the dialog first, then forwards the row's index, key
     * and name unchanged when a callback is set.
     */
    public final void notifyResult(int index, String key, String name) {
        this.dismiss();
        if (null != callback) {
            callback.onCategoryClick(index, key, name);
        }
    }

    /**
     * 展示搜索结果
     */
    public final void showSearchResults(Context context, BaseDto<List<CardAddressCommonVO>> result) {
        // Null, bodyless or empty results leave the current view as it is, so a search with no
        // matches does not hide the picker.
        if (null != result && null != result.getBody() && result.getBody().size() > 0) {
            // Once rows arrive, the picker area is hidden and the result list is shown in its
            // place.
            viewHolder.layoutView.setVisibility(View.GONE);
            viewHolder.searchListView.setVisibility(View.VISIBLE);

            // 第一次构建
            if (null == cityListAdapter) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                //设置布局管理器
                viewHolder.searchListView.setLayoutManager(layoutManager);
                //设置适配器
                cityListAdapter = new CardCityListAdapter(context, keyword, result.getBody(), (i, k, n) -> {
                    notifyResult(i, k, n);
                });
                viewHolder.searchListView.setAdapter(cityListAdapter);
            } else {
                // 更新数据
                cityListAdapter.setData(keyword, result.getBody());
                cityListAdapter.notifyDataSetChanged();
            }
        }
    }

    public static void onDialogClick(View view) {

    }

    /**
     * Reports the clicked grid position with that hot city's key and full title. The dialog closes
     * even when no callback is set.
     */
    public final void onHotCityClick(int index) {
        this.dismiss();
        if (null != callback) {
            callback.onCategoryClick(index,
                    addressInfo.getHotCityList().get(index).getKey(),
                    addressInfo.getHotCityList().get(index).getFullTitle());
        }
    }

    /**
     * Changing province resets city and area to their first entries and rebuilds both lists from
     * the tree. It then installs fresh adapters so the wheels show the new lists. Example:
     * choosing province 2 loads its cities, then the areas of its city 0.
     */
    public final void onProvinceSelected(int index) {
        provinceIndex = index;
        cityIndex = 0;
        areaIndex = 0;
        if (null != cities && cities.size() > 0) {
            cities.clear();
        }
        if (null != areas && areas.size() > 0) {
            areas.clear();
        }
        loadCities(provinceIndex);
        loadAreas(provinceIndex, 0);
        viewHolder.cityView.setAdapter(new ArrayWheelAdapter(cities));
        viewHolder.areaView.setAdapter(new ArrayWheelAdapter(areas));

        viewHolder.cityView.setCurrentItem(0);
        viewHolder.areaView.setCurrentItem(0);
    }

    /**
     * Same step one level down: only the area list is rebuilt, for the current province and the
     * newly chosen city.
     */
    public final void onCitySelected(int index) {
        cityIndex = index;
        areaIndex = 0;
        if (null != areas && areas.size() > 0) {
            areas.clear();
        }
        loadAreas(provinceIndex, cityIndex);
        viewHolder.areaView.setAdapter(new ArrayWheelAdapter(areas));
        viewHolder.areaView.setCurrentItem(0);
    }

    /**
     * Only records the index; onSureClick reads it.
     */
    public final void onAreaSelected(int index) {
        areaIndex = index;
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Joins the selected titles with hyphens and leaves out empty names and a city whose title
     * equals its province. Example: province A, city B, area C gives A-B-C, while province A, city
     * A, area C gives A-C. The result is reported with index -1 and an empty key rather than a key
     * from the tree.
     */
    public final void onSureClick(View view) {
        this.dismiss();
        if (null != callback) {
            StringBuilder builder = new StringBuilder();
            if (provinces.size() > 0) {
                builder.append(provinces.get(provinceIndex));
            }
            if (null != cities && cities.size() > 0) {
                String city = cities.get(cityIndex);
                if (!TextUtils.isEmpty(city) && !city.equals(provinces.get(provinceIndex))) {
                    builder.append("-").append(city);
                }
            }
            if (null != areas && areas.size() > 0) {
                String area = areas.get(areaIndex);
                if (!TextUtils.isEmpty(area)) {
                    builder.append("-").append(area);
                }
            }
            callback.onCategoryClick(-1, "", builder.toString());
        }
    }

    /**
     * 搜索
     */
    public final void search(String keyword) {
        // Only forwards to the view model; the outcome reaches the dialog solely through
        // getKeywordResult and keywordObserver.
        viewModel.searchWildcardArea(keyword);
    }


    /**
     * Holds the views that ButterKnife.bind fills in; the fields are package-private so the
     * binding class in this package can assign them.
     */
    public static class ViewHolder {
        @BindView(R.id.dialog_view_card_address)
        RelativeLayout dialogView;
        @BindView(R.id.close_view_card_address)
        RelativeLayout closeView;
        @BindView(R.id.search_view)
        LinearLayout searchView;
        @BindView(R.id.content_view_card_address)
        EditText contentView;

        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.hot_list_view)
        RecyclerView hotListView;
        @BindView(R.id.province_view)
        WheelView provinceView;
        @BindView(R.id.city_view)
        WheelView cityView;
        @BindView(R.id.area_view)
        WheelView areaView;
        @BindView(R.id.sure_view)
        TextView sureView;

        @BindView(R.id.search_list_view)
        RecyclerView searchListView;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
