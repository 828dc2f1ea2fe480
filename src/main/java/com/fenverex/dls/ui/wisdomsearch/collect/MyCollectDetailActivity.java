/*
 * Shows the saved items in one collection folder, whose id and name arrive as intent extras, in an
 * XRecyclerView whose pull-to-refresh reloads the whole list through loadCollectList. An edit mode
 * reveals a bar for deleting the selected items or all of them, and both paths go through
 * deleteCollectsRemote, which reloads the list after a successful delete. Tapping a row routes by
 * an action type from the adapter, either to a move screen whose result is handled in
 * onActivityResult or to a detail screen. Otto bus events keep the shown counts in step or force
 * reloads, and registration is paired between onCreate and onDestroy.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import app.util.LoadingFooterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.MyCollectDetailListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.event.CollectMoveEvent;
import com.fenverex.dls.event.CollectUnfoucsEvent;
import com.fenverex.dls.event.CommentSuccessEvent;
import com.fenverex.dls.event.PointForwordSuccessEvent;
import com.fenverex.dls.event.PointLikeSuccessEvent;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.subscribe.view.LeadDetailsActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemActionListener;

import app.api2.CollectHistoryApi;
import app.api2.DiscussRequests;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MyCollectDetailActivity extends BaseOriActivity {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_name_bottom_text)
    TextView titleNameBottomText;
    @BindView(R.id.ll_backLayout)
    LinearLayout llBackLayout;
    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_list_collect)
    XRecyclerView rvListCollect;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * Created in initViews over the same items list it displays, so every change to items must be
     * followed by notifyDataSetChanged for rows to update.
     */
    public MyCollectDetailAdapter adapter;
    /**
     * Final so the adapter's reference stays valid; reloads clear and refill it in place rather
     * than replacing it.
     */
    public final List<MyCollectDetailListVO.BodyBean> items = new ArrayList<>();
    public boolean editMode; // false 正常，true 编辑
    /**
     * Reset to 1 on refresh and incremented on load-more, but loadCollectList sends only dirId,
     * and load-more is disabled in initViews.
     */
    public int page = 1;
    public CollectHistoryApi apiService;

    //收藏文件夹里的id和name
    public String dirId, dirName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_detail);
        // Binding must come before initViews, which reads and wires the bound views.
        ButterKnife.bind(this);

        // 注册Otto事件总线
        BusProvider.getInstance().register(this);

        initBackButton();

        initViews();
    }

    private void initViews() {
        // Must exist before refresh() below starts the first loadCollectList call.
        apiService = createService(CollectHistoryApi.class);

        // A null extra passes straight into the request body and the title.
        dirId = getIntent().getStringExtra("collectDirId");
        dirName = getIntent().getStringExtra("collectDirName");

        titleNameText.setText(dirName);

        btnText.setText("编辑");
        shdzAdd.setVisibility(View.GONE);
        btnText.setVisibility(View.VISIBLE);
        btnText.setTextColor(getResources().getColor(R.color.main_blue_color));
        // Each tap flips editMode, pushes it to the adapter, and swaps the label, colour and
        // bottom edit bar so the bar shows only while editing.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                adapter.setEditMode(editMode);
                if (!editMode) {
                    btnText.setText("编辑");
                    btnText.setTextColor(getResources().getColor(R.color.main_blue_color));
                    llEdit.setVisibility(View.GONE);
                } else {
                    btnText.setText("完成");
                    btnText.setTextColor(getResources().getColor(R.color.yellow_color));
                    llEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        // RecyclerView Setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvListCollect.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(rvListCollect, this);
        rvListCollect.setLoadingMoreEnabled(false);

        // 初始化适配器
        adapter = new MyCollectDetailAdapter(this, items, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int type) {
                if (type == 0) {
                    Intent intent = new Intent(MyCollectDetailActivity.this, MyCollectMoveToActivity.class);
                    intent.putExtra("dirId", dirId);
                    intent.putExtra("dataId", items.get(position).getTypeId());
                    startActivityForResult(intent, 100);
                } else if (type == 1) {
                    LawNewsDetailActivity.launch(MyCollectDetailActivity.this, items.get(position).getTypeId(), items.get(position).getType(), false);
                } else if (type == 2) {
                    // Only the exact type string "jianweiViewpoint" sets the flag; a null type
                    // leaves it false instead of throwing.
                    boolean isJwPoint = false;
                    if (items.get(position).getType() != null && items.get(position).getType().equals("jianweiViewpoint")) {
                        isJwPoint = true;
                    }
                    // A "search" channel passes 0 to the detail screen and any other channel, null
                    // included, passes 1; types 3 and 4 below choose between their two calls the
                    // same way.
                    if ("search".equals(items.get(position).getChannel())) {
                        MajorcasePointDetailActivity.launchWithJianwei(MyCollectDetailActivity.this, items.get(position).getTypeId(), 0, isJwPoint);
                    } else {
                        MajorcasePointDetailActivity.launchWithJianwei(MyCollectDetailActivity.this, items.get(position).getTypeId(), 1, isJwPoint);
                    }
                } else if (type == 3) {
                    if ("search".equals(items.get(position).getChannel())) {
                        WisdomCaseDetailActivity.start(MyCollectDetailActivity.this, 32, items.get(position).getTypeId(), "", null, 0, "案例", "");
                    } else {
                        WisdomCaseDetailActivity.start(MyCollectDetailActivity.this, 32, items.get(position).getTypeId(), "", null, 1, "案例", "");
                    }
                } else if (type == 4) {
                    if ("search".equals(items.get(position).getChannel())) {
                        WisdomLawDetailActivity.launchDetail(MyCollectDetailActivity.this, items.get(position).getTypeId(), WisdomLawDetailActivity.SEARCH_TYPE, "", "");
                    } else {
                        WisdomLawDetailActivity.launchDetail(MyCollectDetailActivity.this, items.get(position).getTypeId(), WisdomLawDetailActivity.SUBSCRIBE_TYPE, "", "");
                    }
                } else if (type == 5) {
                    // Type 5 opens the same screen as type 1, but through an explicit intent with
                    // "newsId" and "type" extras rather than its launch helper.
                    Intent intent = new Intent(MyCollectDetailActivity.this, LawNewsDetailActivity.class);
                    intent.putExtra("newsId", items.get(position).getTypeId());
                    intent.putExtra("type", items.get(position).getType());
                    startActivity(intent);
                } else if (type == 7) {
                    LeadDetailsActivity.Launcher.launchPage(MyCollectDetailActivity.this, items.get(position).getTypeId(), null);
                } else if (type == 9) {
                    SearchPatentDetailActivity.start(MyCollectDetailActivity.this, 1, items.get(position).getTypeId());
                } else if (type == 10) {
                    SearchBrandDetailActivity.start(MyCollectDetailActivity.this, 2, items.get(position).getTypeId());
                } else if (type == 11) {
                    DynamicDetailActivity.start2(MyCollectDetailActivity.this, items.get(position).getTypeId());
                } else if (type == 12) {
                    // Types 12 and 13 open the same screen and differ only in the last argument, 0
                    // or 1.
                    WisdomSearchResultDetailActivity.launch(MyCollectDetailActivity.this, items.get(position).getTypeId(), "", 0);
                } else if (type == 13) {
                    WisdomSearchResultDetailActivity.launch(MyCollectDetailActivity.this, items.get(position).getTypeId(), "", 1);
                }
            }
        });
        rvListCollect.setAdapter(adapter);

        // Both callbacks end in the same full reload; load-more only bumps page first.
        rvListCollect.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadCollectList();
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadCollectList();
            }
        });
        // Triggers the refresh listener above, which performs the first load with page 1.
        rvListCollect.refresh();

        // Select-all-then-confirm: every item is marked selected so the user sees what will go;
        // confirming deletes all their typeIds and cancelling clears the marks again.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list does nothing and shows no dialog.
                if (items.size() != 0) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    new NormalTipsShowDialog(MyCollectDetailActivity.this, new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            List<String> dataIdList = new ArrayList<>();
                            // Ids are read when the user confirms, so a reload that lands while
                            // the dialog is open changes which ids are sent.
                            for (int i = 0; i < items.size(); i++) {
                                dataIdList.add(items.get(i).getTypeId());
                            }
                            deleteCollectsRemote(dataIdList);
                        }
                    }, new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setSelect(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, "确认删除全部收藏吗？", "删除", false).show();
                }
            }
        });

        // Collects only the items marked selected; with 3 selected the dialog asks to delete 3,
        // and with none, or an empty list, a toast asks the user to choose first.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.size() != 0) {
                    List<String> dataIdList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelect()) {
                            dataIdList.add(items.get(i).getTypeId());
                        }
                    }
                    if (dataIdList.size() > 0) {
                        new NormalTipsShowDialog(MyCollectDetailActivity.this, new NormalTipsShowDialog.ConfirmCallback() {
                            @Override
                            public void onResult() {
                                deleteCollectsRemote(dataIdList);
                            }
                        }, "确认删除" + dataIdList.size() + "条收藏吗？", "删除").show();
                    } else {
                        showToast("请选择要删除的内容");
                    }
                } else {
                    showToast("请选择要删除的内容");
                }
            }
        });

    }

    /**
     * Sends one delete request naming the current folder in dirIdList and the given typeIds in
     * dataIdList, built as a JSON body.
     */
    public final void deleteCollectsRemote(List<String> dataIdList) {
        List<String> dirIdList = new ArrayList<>();
        dirIdList.add(dirId);
        Map<String, Object> params = new HashMap<>();
        params.put("dirIdList", dirIdList);
        params.put("dataIdList", dataIdList);
        enqueueCall(apiService.deleteCollect(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    BaseVO deleteVO = (BaseVO) response.body();
                    // On success, any non-empty server message is toasted, the list is reloaded
                    // from the server rather than edited locally, and CollectMoveEvent tells other
                    // bus subscribers that folder contents changed.
                    if (deleteVO.isSuccess()) {
                        if (!TextUtils.isEmpty(deleteVO.getMsg())) {
                            showToast(deleteVO.getMsg());
                        }
                        rvListCollect.refresh();
                        BusProvider.getInstance().post(new CollectMoveEvent());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the move screen's result code 100 with RESULT_OK and a data intent;
        // back-outs and other codes leave the screen unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // After a move, this screen switches to the destination folder: later loads and
            // deletes use the returned dirId.
            dirId = data.getStringExtra("dirId");
            // A local variable, so only the title changes and the dirName field keeps the value
            // from the intent.
            String dirName = data.getStringExtra("dirName");
            titleNameText.setText(dirName);
            // Called directly instead of through refresh(), so the list's refresh indicator is not
            // started.
            loadCollectList();
            BusProvider.getInstance().post(new CollectMoveEvent());

            NormalTextShowTransDialog transDialog = new NormalTextShowTransDialog(this, "文件已转移到此文件夹");
            transDialog.show();
            // One-second single-shot timer: onTick has nothing to do, and onFinish dismisses the
            // notice if it is still up.
            CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (transDialog != null && transDialog.isShowing()) {
                        transDialog.dismiss();
                    }
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Requests the current folder's full item list and replaces items with it.
     */
    private void loadCollectList() {
        Map<String, Object> params = new HashMap<>();
        params.put("dirId", dirId);
        enqueueCallWithLoading(apiService.collectList(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onFinish() {
                // Ends both loading indicators after every call, since a load can start from
                // either pull-to-refresh or load-more; the null check covers a view that is no
                // longer bound.
                if (rvListCollect != null) {
                    rvListCollect.loadMoreComplete();
                    rvListCollect.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // items is replaced only when the call succeeds and the body holds a list;
                // otherwise the previous items stay.
                if (response.isSuccessful() && ((MyCollectDetailListVO) response.body()).getBody() != null) {
                    items.clear();
                    items.addAll(((MyCollectDetailListVO) response.body()).getBody());
                    adapter.notifyDataSetChanged();
                }
                // The empty view is chosen from items whatever the response was, so a failed
                // reload of a full list keeps showing the list.
                if (items.size() == 0) {
                    llNoneData.setVisibility(View.VISIBLE);
                    rvListCollect.setVisibility(View.GONE);
                } else {
                    llNoneData.setVisibility(View.GONE);
                    rvListCollect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

        }, false);
    }

    /**
     * A folder edit elsewhere triggers a full reload through the refresh listener.
     */
    @Subscribe
    public void onCollectEdit(CollectEditEvent collectEditEvent) {
        if (rvListCollect != null) {
            rvListCollect.refresh();
        }
    }

    /**
     * Handled the same way as an edit: the whole list is reloaded.
     */
    @Subscribe
    public void onCollectUnfoucs(CollectUnfoucsEvent collectUnfoucsEvent) {
        if (rvListCollect != null) {
            rvListCollect.refresh();
        }
    }

    /**
     * Adds 1 to commentCount of every item whose typeId equals the event's newsId, so duplicate
     * entries all change; a count of 4 becomes 5.
     */
    @Subscribe
    public void onCommendSuccess(CommentSuccessEvent commentSuccessEvent) {
        // Skipped before the adapter exists or while the list is empty.
        if (adapter != null&&items.size()!=0) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getTypeId(), commentSuccessEvent.newsId)){
                    items.get(i).setCommentCount(items.get(i).getCommentCount()+1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the event's likeNumber to forwardCount of each matching item; forwardCount 3 with
     * likeNumber 1 becomes 4.
     */
    @Subscribe
    public void onForwordSuccess(PointForwordSuccessEvent pointForwordSuccessEvent) {
        // Unlike the other handlers this loop runs even before the adapter exists, and only the
        // redraw is guarded.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getTypeId(), pointForwordSuccessEvent.newsId)) {
                items.get(i).setForwardCount(items.get(i).getForwardCount() + pointForwordSuccessEvent.likeNumber);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds likeNumber to likeCount of each item whose typeId matches newsId, so a likeCount of 10
     * with likeNumber 1 becomes 11, then redraws.
     */
    @Subscribe
    public void onLikeSuccess(PointLikeSuccessEvent pointLikeSuccessEvent) {
        if (adapter != null&&items.size()!=0) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getTypeId(), pointLikeSuccessEvent.newsId)) {
                    items.get(i).setLikeCount(items.get(i).getLikeCount() + pointLikeSuccessEvent.likeNumber);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // destroyed activity.
        BusProvider.getInstance().unregister(this);
    }
}
