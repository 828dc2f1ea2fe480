/*
 * Shows a trademark's detail record as titled sections in a scrolling list, with a side drawer
 * menu that jumps to a section. onCreate registers for EventBus events and binds views, then
 * initViews reads the type and id extras, wires the content and menu adapters to the shared
 * sections and menuTitles lists, and calls loadData. loadData fetches the record by id; on success
 * buildSections refills both lists and the content adapter is refreshed, otherwise showEmptyState
 * hides the list. dataLoaded gates the menu button, and a BuyEvent of type 1 reloads the record.
 */
package com.fenverex.dls.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.search.SearchBrandDetailVO;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;

import app.api2.SearchApi;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class SearchBrandDetailActivity extends BaseOriActivity {
    // 返回按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    // 标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 目录
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    // 内容列表
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    // 目录列表
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    // 无内容时的样式
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    // 菜单导航
    @BindView(R.id.ll_nav)
    LinearLayout llNav;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    public SearchApi api;
    // 展示类型
    public int type = -1;

    /**
     * Running sum of the content list's vertical scroll deltas, used to decide whether the title
     * is shown.
     */
    public int scrollY = 0;

    /**
     * Replaced by the "id" extra in initViews, which may be null; loadData makes no request when
     * it is null or empty.
     */
    public String brandId = "";

    /**
     * Set true only after a successful response with a body and cleared by showEmptyState; while
     * false the menu button does nothing.
     */
    public boolean dataLoaded = false;

    /**
     * Drawer menu labels, added in the same order as the first entries of sections, so menu index
     * i points at section i.
     */
    public List<String> menuTitles = new ArrayList<>();

    /**
     * Handed to commonAdapter in initViews; buildSections appends to it after loadData clears it.
     */
    public List<SearchDetailItemVO> sections = new ArrayList<>();

    public SearchCommonDetailAdapter commonAdapter;
    public SearchDetailMenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area_detail);
        // Paired with unregister in onDestroy; without it onBuyEvent is never called.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // api must be set before loadData runs, which happens at the end of this method.
        api = createService(SearchApi.class);

        type = getIntent().getIntExtra("type", -1);
        // May be null if the activity was started without the extra.
        brandId = getIntent().getStringExtra("id");
        // 返回按钮点击事件
        ivBack.setOnClickListener(this::onBackClick);

        ivMenu.setOnClickListener(this::onMenuClick);

        // 根据滚动距离显示或隐藏标题
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolls of dy=20 then dy=15 give scrollY=35, above 30, so the title
                // shows; scrolling back with dy=-10 gives 25, and since dy is negative the title
                // hides.
                scrollY += dy;
                if (scrollY > 30) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    // At or below the threshold the title follows the direction: shown while
                    // scrolling down, hidden while scrolling up. INVISIBLE keeps the title's space
                    // in the layout.
                    if (dy > 0) {
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(contentLayoutManager);
        // Starts with an empty title; buy taps from the list arrive at onBuyClick.
        commonAdapter = new SearchCommonDetailAdapter(this, sections, "", this::onBuyClick);
        rvContent.setAdapter(commonAdapter);

        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(menuLayoutManager);
        // Menu taps arrive at onMenuItemClick with the tapped index.
        menuAdapter = new SearchDetailMenuAdapter(this, menuTitles, this::onMenuItemClick);
        rvMenu.setAdapter(menuAdapter);

        loadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMenuClick(View view) {
        // Until a load succeeds the tap is ignored, so the menu button does not open a drawer with
        // no titles.
        if (this.dataLoaded) {
            drawerLayout.openDrawer(llNav);
            // The titles list is handed to the menu adapter again on each open, then the menu
            // redraws.
            menuAdapter.setItems(menuTitles);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts this screen with the "type" and "id" extras that initViews reads.
     */
    public static void start(Activity context, int type, String id) {
        Intent intent = new Intent(context, SearchBrandDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public final void loadData() {
        // With a null or empty id no request is made and the views keep their current state.
        if (TextUtils.isEmpty(brandId)) {
            return;
        }
        enqueueCall(api.getTrademarkDetail(brandId), new ApiCallback<SearchBrandDetailVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<SearchBrandDetailVO> call, Throwable t) {
                showEmptyState();
            }

            @Override
            public void onResponse(Call<SearchBrandDetailVO> call, Response<SearchBrandDetailVO> response) {
                // Three checks must all pass: HTTP success, a parsed body, and the body's own
                // success flag; any other case, and a null payload below, shows the empty view.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getBody() != null) {
                        dataLoaded = true;
                        llEmpty.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                        String title = "";
                        // Both lists are cleared before buildSections appends, so a reload after a
                        // BuyEvent replaces the sections instead of adding a second copy.
                        if (sections != null && sections.size() > 0) {
                            sections.clear();
                        }
                        menuTitles.clear();
                        title = response.body().getBody().getTrademarkName();
                        if (!TextUtils.isEmpty(title)) {
                            // The name may carry <font> highlight tags, which are stripped for the
                            // plain title; for example "<font>Ab</font>c" becomes "Abc".
                            if (title.contains("<font>") || title.contains("</font>")) {
                                title = title.replaceAll("<font>", "")
                                        .replaceAll("</font>", "");
                            }
                        } else {
                            title = "";
                        }
                        tvTitle.setText(title);
                        buildSections(response.body().getBody());
                        // The cleaned title and the rebuilt sections go to the adapter together,
                        // then the whole list redraws.
                        commonAdapter.setData(title, sections);
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
            }
        });
    }

    /**
     * Builds one label/value row; isPicture is true only for the trademark picture row in
     * buildSections.
     */
    public final SearchDetailItemVO.ChildItemVO newChildItem(String name, String value, boolean isPicture) {
        SearchDetailItemVO.ChildItemVO childItemVO = new SearchDetailItemVO.ChildItemVO();
        childItemVO.setName(name);
        childItemVO.setValue(value);
        childItemVO.setPicture(isPicture);
        return childItemVO;
    }

    /**
     * Appends three fixed sections from the record, then either a notice section of type 2 or
     * three more sections, depending on the licence info, and adds menu labels in the same order.
     * It only appends, so callers clear sections and menuTitles first.
     */
    public final void buildSections(SearchBrandDetailVO.BodyBean items) {
        SearchDetailItemVO model1 = new SearchDetailItemVO();
        model1.setType(0);
        model1.setTitle("商标基本信息");
        List<SearchDetailItemVO.ChildItemVO> list1 = new ArrayList<>();
        list1.add(newChildItem("商标图片", items.getTrademarkPictureUrl(), true));
        list1.add(newChildItem("注册号/申请号", items.getRegisterNo(), false));
        list1.add(newChildItem("国际分类", items.getInterClassificationName(), false));
        list1.add(newChildItem("商标类型", items.getTrademarkTypeName(), false));
        list1.add(newChildItem("初审公告期号", items.getFirstAnnouncementNo(), false));
        list1.add(newChildItem("注册公告期号", items.getRegisterAnnouncementNo(), false));
        list1.add(newChildItem("专用期开始时间", items.getSpecialStartDate(), false));
        list1.add(newChildItem("专用有效期", items.getSpecialLimitedPeriod(), false));
        list1.add(newChildItem("商标设计说明", items.getTrademarkDesignDesc(), false));
        list1.add(newChildItem("商标名称", items.getTrademarkName(), false));
        list1.add(newChildItem("申请日期", items.getApplicationDate(), false));
        list1.add(newChildItem("商标状态", items.getTrademarkStatus(), false));
        list1.add(newChildItem("代理机构代码", items.getAgencyCode(), false));
        list1.add(newChildItem("初审公告日期", items.getFirstAnnouncementDate(), false));
        list1.add(newChildItem("注册公号日期", items.getRegisterAnnouncementDate(), false));
        list1.add(newChildItem("专用期结束时间", items.getSpecialEndDate(), false));
        model1.setData(list1);
        sections.add(model1);

        SearchDetailItemVO model2 = new SearchDetailItemVO();
        model2.setType(0);
        model2.setTitle("国际基本信息");
        List<SearchDetailItemVO.ChildItemVO> list2 = new ArrayList<>();
        list2.add(newChildItem("国际注册号", items.getInterRegisterNo(), false));
        list2.add(newChildItem("国际注册日期", items.getInterRegisterDate(), false));
        list2.add(newChildItem("国际通知日期", items.getInterNoticeDate(), false));
        list2.add(newChildItem("国际申请语种", items.getInterApplicationLanguage(), false));
        list2.add(newChildItem("国际申请类型", items.getInterApplicationType(), false));
        model2.setData(list2);
        sections.add(model2);

        SearchDetailItemVO model3 = new SearchDetailItemVO();
        model3.setType(0);
        model3.setTitle("注册商标基本信息");
        List<SearchDetailItemVO.ChildItemVO> list3 = new ArrayList<>();
        list3.add(newChildItem("类似群", items.getServiceSimilitudeGroup(), false));
        list3.add(newChildItem("商品序号", items.getServiceCommodityNo(), false));
        list3.add(newChildItem("商品中文名称", items.getServiceCommodityChineseName(), false));
        list3.add(newChildItem("商品状态", items.getServiceProductStatus(), false));
        model3.setData(list3);
        sections.add(model3);
        // When licence info exists and reports isExpire, the registrant, co-owner and priority
        // sections are replaced by one untitled type 2 section carrying the authorization
        // description, which gets no menu entry: sections then holds 4 entries and menuTitles 3.
        // Otherwise both hold 6.
        if (items.getLicenseInfo() != null && items.getLicenseInfo().isExpire()) {
            this.menuTitles.add("商标基本信息");
            this.menuTitles.add("国际基本信息");
            this.menuTitles.add("注册商标基本信息");
            SearchDetailItemVO modelLogin = new SearchDetailItemVO();
            modelLogin.setType(2);
            modelLogin.setTitle("");
            modelLogin.setContent(items.getLicenseInfo().getAuthorizationDescription());
            sections.add(modelLogin);
        } else {
            this.menuTitles.add("商标基本信息");
            this.menuTitles.add("国际基本信息");
            this.menuTitles.add("注册商标基本信息");
            this.menuTitles.add("注册人信息");
            this.menuTitles.add("注册商标共有人信息");
            this.menuTitles.add("注册商标优先权信息");

            SearchDetailItemVO model4 = new SearchDetailItemVO();
            model4.setType(0);
            model4.setTitle("注册人信息");
            List<SearchDetailItemVO.ChildItemVO> list4 = new ArrayList<>();
            list4.add(newChildItem("注册人中文名称", items.getRegistrantChineseName(), false));
            list4.add(newChildItem("注册人英文名称", items.getRegistrantEnglishName(), false));
            list4.add(newChildItem("注册人中文地址", items.getRegistrantChineseAddress(), false));
            list4.add(newChildItem("注册人英文地址", items.getRegistrantEnglishAddress(), false));
            model4.setData(list4);
            sections.add(model4);

            SearchDetailItemVO model5 = new SearchDetailItemVO();
            model5.setType(0);
            model5.setTitle("注册商标共有人信息");
            List<SearchDetailItemVO.ChildItemVO> list5 = new ArrayList<>();
            list5.add(newChildItem("共有人中文名称", items.getCoOwnerChineseName(), false));
            list5.add(newChildItem("共有人英文名称", items.getCoOwnerEnglishName(), false));
            list5.add(newChildItem("共有人中文地址", items.getCoOwnerChineseAddress(), false));
            list5.add(newChildItem("共有人英文地址", items.getCoOwnerEnglishAddress(), false));
            model5.setData(list5);
            sections.add(model5);

            SearchDetailItemVO model6 = new SearchDetailItemVO();
            model6.setType(0);
            model6.setTitle("注册商标优先权信息");
            List<SearchDetailItemVO.ChildItemVO> list6 = new ArrayList<>();
            list6.add(newChildItem("优先权编号", items.getPriorityNo(), false));
            list6.add(newChildItem("优先权日期", items.getPriorityDate(), false));
            list6.add(newChildItem("优先权种类", items.getPriorityType(), false));
            // Reuses the commodity name and product status that the registered-trademark section
            // already shows.
            list6.add(newChildItem("优先权商品", items.getServiceCommodityChineseName(), false));
            list6.add(newChildItem("优先权国家/地区", items.getPriorityArea(), false));
            list6.add(newChildItem("商品状态", items.getServiceProductStatus(), false));
            model6.setData(list6);
            sections.add(model6);
        }
    }

    /**
     * Opens the personal buy screen with a null argument, whichever id was tapped.
     */
    public final void onBuyClick(int id) {
        PersonalBuyInfoActivity.start(this, null);
    }

    /**
     * Scrolls the content list to position index, then closes the drawer if it is open.
     */
    public final void onMenuItemClick(int index) {
        rvContent.scrollToPosition(index);
        if (drawerLayout.isDrawerOpen(llNav)) {
            drawerLayout.closeDrawer(llNav);
        }

    }

    public final void showEmptyState() {
        // Clearing the flag also disables the menu button after a failed reload, even if earlier
        // data had been shown.
        dataLoaded = false;
        rvContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only events of type 1 reload; the reload rebuilds the sections from the fresh response,
        // so a change in the licence info changes which sections appear.
        if (event.getType() == 1) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate, so no events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer instead of leaving; only a press with the drawer closed
        // finishes the activity. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(llNav)) {
                drawerLayout.closeDrawer(llNav);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
