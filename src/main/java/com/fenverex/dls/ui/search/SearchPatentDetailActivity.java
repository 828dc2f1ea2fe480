/*
 * Shows one patent's details fetched by id. onCreate binds the views and registers for events,
 * initViews wires two lists and calls loadData, and a good response rebuilds contentItems and
 * menuItems through addBodyItems before the content adapter is refreshed. Section names in the
 * side drawer are used directly as positions in the content list. A failed or empty response shows
 * the empty view and clears hasData, which stops the menu from opening. A BuyEvent of type 1
 * reloads the page, and the activity unregisters from the event bus in onDestroy.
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
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.dto.vo.search.SearchPatentDetailVO;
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

/**
 * @description 专利详情
 *
 */
public class SearchPatentDetailActivity extends BaseOriActivity {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Created once in initViews; loadData calls getPatentDetail on it.
     */
    public SearchApi viewModel;
    public int type = -1;
    /**
     * Accumulates dy from every scroll callback, so it tracks the content list's vertical offset
     * since creation.
     */
    public int scrollY = 0;
    public String id = "";
    /**
     * True only while a response with a body is on screen; onMenuClick checks it before opening
     * the drawer.
     */
    public boolean hasData = false;
    /**
     * Section names as Strings, rebuilt on each good load; the same list object is held by
     * menuAdapter.
     */
    public List menuItems = new ArrayList();
    /**
     * SearchDetailItemVO rows; the same list object is given to contentAdapter at creation and
     * again through setData.
     */
    public List contentItems = new ArrayList();

    public SearchCommonDetailAdapter contentAdapter;
    public SearchDetailMenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_patent_detail);
        // Pairs with unregister in onDestroy; without this, onBuyEvent is never delivered.
        EventBus.getDefault().register(this);
        // Must run before initViews, which touches the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        viewModel = createService(SearchApi.class);
        // Missing extras give -1 for type and null for id; a null or empty id makes loadData
        // return without a request.
        type = getIntent().getIntExtra("type",-1);
        id = getIntent().getStringExtra("id");

        ivBack.setOnClickListener(this::onBackClick);
        ivMenu.setOnClickListener(this::onMenuClick);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The title hides only when near the top and not moving down. For example, scrollY
                // 20 after dy -10 hides it, while scrollY 20 after dy 5 shows it.
                if(scrollY <= 30 && dy <=0){
                    tvTitle.setVisibility(View.INVISIBLE);
                }else{
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(contentLayoutManager);
        // The empty string is only the initial title; loadData passes the real one through
        // setData.
        contentAdapter = new SearchCommonDetailAdapter(this,contentItems,"",this::onBuyClick);
        rvContent.setAdapter(contentAdapter);

        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(menuLayoutManager);
        // Tapping a menu row calls onMenuItemClick with that row's index.
        menuAdapter = new SearchDetailMenuAdapter(this,menuItems,this::onMenuItemClick);
        rvMenu.setAdapter(menuAdapter);
        // Runs after both adapters exist, because the response callback refreshes contentAdapter.
        loadData();

    }

    private void onBackClick(View view){
        finish();
    }
    /**
     * Opens the drawer only after data has loaded, then reassigns and notifies the menu list so it
     * shows the rows from the last load.
     */
    private void onMenuClick(View view){
        if(hasData){
            drawerLayout.openDrawer(llNav);
            menuAdapter.setItems(menuItems);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The clicked position is ignored; every buy click opens the same purchase info page with a
     * null second argument.
     */
    private void onBuyClick(int position){
        PersonalBuyInfoActivity.start(this,null);
    }

    private void onMenuItemClick(int position){
        // Relies on addBodyItems adding menu names and content rows in the same order, so menu
        // index n scrolls to content row n.
        rvContent.scrollToPosition(position);
        if (drawerLayout.isDrawerOpen(llNav)) {
            drawerLayout.closeDrawer(llNav);
        }
    }

    @Subscribe
    public void onBuyEvent(BuyEvent buyEvent){
        // Only type 1 triggers a reload, which refetches and rebuilds both lists; other types are
        // ignored.
        if(buyEvent.getType()==1){
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键，如果左侧的抽屉菜单是开启的状态就先关闭
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            // The back key never reaches super.onKeyDown; it either closes the drawer or finishes.
            // Other keys fall through below.
            if (drawerLayout.isDrawerOpen(llNav)) {
                //点击返回键当侧滑菜单已经打开是，先关闭侧滑菜单。
                drawerLayout.closeDrawer(llNav);
            } else {
                //点击返回键当侧滑菜单关闭时，直接关闭当前页面
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * The type and id put here are read back in initViews; id must be non-empty for anything to
     * load.
     */
    public static void start(Activity activity,int type,String id){
        Intent intent = new Intent(activity,SearchPatentDetailActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    public final void loadData(){
        if(TextUtils.isEmpty(id))
            return;

        enqueueCall(viewModel.getPatentDetail(id), new ApiCallback<SearchPatentDetailVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<SearchPatentDetailVO> call, Throwable t) {
                showEmptyView();
            }

            @Override
            public void onResponse(Call<SearchPatentDetailVO> call, Response<SearchPatentDetailVO> response) {
                // Requires HTTP success, a parsed body and the body's own success flag; if any of
                // these fails, the empty view is shown.
                if(response.isSuccessful() && response.body()!=null &&response.body().isSuccess()){
                    if(response.body().getBody()!=null){
                        hasData = true;
                        llEmpty.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                        // Both lists are cleared before addBodyItems, so a reload such as one from
                        // onBuyEvent replaces the rows instead of appending to them.
                        if(contentItems!=null && contentItems.size()>0){
                            contentItems.clear();
                        }
                        menuItems.clear();

                        String title = "";
                        if(!TextUtils.isEmpty(response.body().getBody().getTitle())){
                            title = response.body().getBody().getTitle();
                            // Strips literal font tags from the title, so "A<font>B</font>"
                            // becomes "AB"; the patterns hold no regex metacharacters, so
                            // replaceAll matches them as written.
                            if(title.contains("<font>") || title.contains("</font>")){
                                title = title.replaceAll("<font>","").replaceAll("</font>","");
                            }
                        }
                        tvTitle.setText(title);
                        addBodyItems(response.body().getBody());
                        contentAdapter.setData(title,contentItems);
                        contentAdapter.notifyDataSetChanged();
                    }else{
                        showEmptyView();
                    }
                }else{
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Clearing hasData keeps the drawer from opening with menu entries from an earlier load.
     */
    private void showEmptyView(){
        hasData = false;
        rvContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Always adds one type-0 block of fifteen labelled fields first. When license info exists and
     * isExpire is true, it then adds one type-2 row with the authorization description and a
     * single menu name. Otherwise it adds three type-1 text sections, giving four menu names for
     * four rows.
     */
    public final void addBodyItems(SearchPatentDetailVO.BodyBean body){
        SearchDetailItemVO itemVO = new SearchDetailItemVO();
        itemVO.setType(0);
        itemVO.setTitle("著录信息");

        List<SearchDetailItemVO.ChildItemVO> list = new ArrayList<>();
        list.add(createChildItem("申请号",body.getApplyNo(),false));
        list.add(createChildItem("申请日期",body.getApplyDate(),false));
        list.add(createChildItem("公开号",body.getPublicNo(),false));
        list.add(createChildItem("公开日期",body.getPublicDate(),false));
        list.add(createChildItem("授权日期",body.getAuthorizationDate(),false));
        list.add(createChildItem("法律事件",body.getLegalMatter(),false));
        list.add(createChildItem("专利申请人",body.getProposer(),false));
        // List-valued fields go through joinList, so a null or empty list shows as an empty value.
        list.add(createChildItem("专利发明人",joinList(body.getInventorArr()),false));
        list.add(createChildItem("专利所属人",body.getBelonger(),false));
        list.add(createChildItem("申请人地址",body.getProposerAddress(),false));
        list.add(createChildItem("IPC分类号",joinList(body.getIpcClassNo()),false));
        list.add(createChildItem("IPC大组",joinList(body.getIpcBigGroup()),false));
        list.add(createChildItem("IPC小组",joinList(body.getIpcSmallGroup()),false));
        list.add(createChildItem("代理人",joinList(body.getAgent()),false));
        list.add(createChildItem("代理机构",joinList(body.getAgency()),false));

        itemVO.setData(list);
        contentItems.add(itemVO);

        if(body.getLicenseInfo() !=null && body.getLicenseInfo().isExpire()){
            menuItems.add("著录信息");
            SearchDetailItemVO contractItem = new SearchDetailItemVO();
            contractItem.setType(2);
            contractItem.setTitle("");
            contractItem.setContent(body.getLicenseInfo().getAuthorizationDescription());
            contentItems.add(contractItem);
        }else{
            menuItems.add("著录信息");
            menuItems.add("摘要");
            menuItems.add("权力要求");
            menuItems.add("说明书");

            SearchDetailItemVO summaryItem = new SearchDetailItemVO();
            summaryItem.setType(1);
            summaryItem.setTitle("摘要");
            summaryItem.setContent(body.getSummary());
            contentItems.add(summaryItem);

            SearchDetailItemVO powerItem = new SearchDetailItemVO();
            powerItem.setType(1);
            powerItem.setTitle("权力要求");
            powerItem.setContent(body.getPowerRequirements());
            contentItems.add(powerItem);

            SearchDetailItemVO instructionItem = new SearchDetailItemVO();
            instructionItem.setType(1);
            instructionItem.setTitle("说明书");
            instructionItem.setContent(body.getInstructions());
            contentItems.add(instructionItem);
        }
    }

    /**
     * Appends each string followed by the separator, then drops the last character, which is that
     * trailing separator: ["a","b"] gives "a、b". A null or empty list returns "".
     */
    public final String joinList(List<String> strList){
        String result = "";
        if(strList != null && strList.size()>0){
            StringBuilder sb = new StringBuilder();
            for(String str: strList){
                sb.append(str).append("、");
            }
            result = sb.substring(0,sb.toString().length()-1);
        }
        return result;
    }

    /**
     * Every call in this class passes false for isPicture.
     */
    private SearchDetailItemVO.ChildItemVO createChildItem(String key,String value,boolean isPicture){
        SearchDetailItemVO.ChildItemVO itemVO = new SearchDetailItemVO.ChildItemVO();
        itemVO.setName(key);
        itemVO.setValue(value);
        itemVO.setPicture(isPicture);

        return itemVO;
    }
}
