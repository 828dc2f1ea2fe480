/*
 * Shows one author's header and a paged, pull-to-refresh list of their viewpoints, for the id
 * passed as the "wxId" extra. initViews wires the list, the adapter and the follow buttons.
 * loadViewpoints fetches one page into the viewpoints list, which the adapter reads directly, and
 * fills the header only from page-1 replies. pageNo is shared by the refresh and load-more
 * listeners and by each request's callbacks, which compare against it to drop stale replies.
 * Follow, unfollow and dislike each send one request and, on success, update the view and flash a
 * one-second message.
 */
package com.fenverex.dls.ui.subscribe.point;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import callback.ApiCallback;
import listener.ItemActionListener;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;
import app.util2.ImageLoader;
import app.util3.JsonEncryptor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.delv.PointAuthorDetailVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.PointOnFollowEvent;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PointAuthorDetailActivity extends BaseOriActivity {
    //返回
    @BindView(R.id.iv_back)
    ImageView backBtn;
    //用户头像
    @BindView(R.id.iv_sender_user_head)
    CircleImageView ivSenderUserHead;
    //用户名称
    @BindView(R.id.tv_sender_user_name)
    TextView tvSenderUserName;
    /**
     * Holds the "published N viewpoints" line, not a date, and is set from page-1 replies.
     */
    @BindView(R.id.tv_sender_date)
    TextView tvSenderDate;
    //关注
    @BindView(R.id.tv_btn_follow)
    TextView tvBtnFollow;
    //取消关注
    @BindView(R.id.tv_btn_follow_cancel)
    TextView tvBtnFollowCancel;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * 1-based page of the latest request: incremented before a load-more, reset to 1 on refresh,
     * and decremented again when a load-more beyond page 1 fails.
     */
    private int pageNo = 1;

    /**
     * Shared by reference with the adapter. Each change here is followed by notifyDataSetChanged,
     * so the rows and their captured positions stay in step.
     */
    private final List<PointAuthorDetailVO.BodyBean.ViewpointListBean> viewpoints = new ArrayList<>();
    private PointAuthorDetailAdapter adapter;
    private String wxId;
    private UserPointsApi apiService;
    /**
     * Set from the page-1 follow flag: "0" gives false and "1" gives true; any other value leaves
     * it as it is.
     */
    private boolean isFocused;

    /**
     * 初始化组件
     */
    private void initViews() {
        // Sent with every request on this screen, and null if the extra is missing.
        wxId = getIntent().getStringExtra("wxId");
        apiService = createService(UserPointsApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, this);
        // Action 0 comes from a row tap; action 1 comes from the close icon's popup, with the
        // chosen reason in extra.
        adapter = new PointAuthorDetailAdapter(this, viewpoints, new ItemActionListener() {
            @Override
            public void onItemAction(int position, int action, String extra) {
                if (action == 0) {// 进入案件详情
                    Intent intent = new Intent(PointAuthorDetailActivity.this, MajorcasePointDetailActivity.class);
                    intent.putExtra("dataId", viewpoints.get(position).getViewpintId());
                    startActivity(intent);
                } else if (action == 1) {// 不感兴趣
                    dislikeViewpoint(position, extra);
                }
            }
        });
        //设置适配器
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
                // Advances first so the request asks for the next page; onFailure steps back if
                // that request fails.
                pageNo++;
                loadViewpoints();
            }
            @Override
            public void onRefresh() {
                // Re-enabling load-more undoes the switch-off applied after an earlier empty page.
                pageNo = 1;
                // 开启可加载标记
                recyclerview.setLoadingMoreEnabled(true);
                loadViewpoints();
            }
        });
        // Shows the refresh header and calls onRefresh, which requests page 1.
        recyclerview.refresh();
        tvBtnFollow.setOnClickListener(v -> {
            followAuthor();
        });
        tvBtnFollowCancel.setOnClickListener(v -> {
            unfollowAuthor();
        });
    }

    /**
     * 关注微信公众号
     */
    private void followAuthor() {
        // Only a successful reply changes anything: the unfollow button replaces the follow
        // button, a confirmation shows for one second, and a PointOnFollowEvent is posted on the
        // bus. Failures leave the screen as it was.
        enqueueCallWithLoading(apiService.focusWxPublic(wxId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    tvBtnFollow.setVisibility(View.GONE);
                    tvBtnFollowCancel.setVisibility(View.VISIBLE);
                    final NormalTextShowTransDialog toast = new NormalTextShowTransDialog(PointAuthorDetailActivity.this, "关注成功");
                    toast.show();
                    // Both intervals are 1000 ms, so onFinish dismisses the message one second
                    // after it appears, if it is still showing.
                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                        @Override
                        public void onFinish() {
                            if (toast != null && toast.isShowing()) {
                                toast.dismiss();
                            }
                        }
                    };
                    timer.start();
                    BusProvider.getInstance().post(new PointOnFollowEvent());
                }
            }
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }
            @Override
            public void onFinish() {
            }
        }, true);
    }

    /**
     * 取消关注
     */
    private void unfollowAuthor() {
        // Mirrors followAuthor: success restores the follow button and posts the same
        // PointOnFollowEvent type, so the event alone does not tell a follow from an unfollow.
        enqueueCallWithLoading(apiService.unfocusWxPublic(wxId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    tvBtnFollow.setVisibility(View.VISIBLE);
                    tvBtnFollowCancel.setVisibility(View.GONE);
                    final NormalTextShowTransDialog toast = new NormalTextShowTransDialog(PointAuthorDetailActivity.this, "取消关注成功");
                    toast.show();
                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                        @Override
                        public void onFinish() {
                            if (toast != null && toast.isShowing()) {
                                toast.dismiss();
                            }
                        }
                    };
                    timer.start();
                    BusProvider.getInstance().post(new PointOnFollowEvent());
                }
            }
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }
            @Override
            public void onFinish() {
            }
        }, true);
    }



    private void loadViewpoints() {
        Map<String, Object> map1 = PagingParams.defaultParams();
        map1.put("pageNo", pageNo);
        // Records which page this request is for. For example, a load-more asks for page 3, then a
        // refresh sets pageNo to 1 before it returns; the page-3 reply sees 3 != 1 and is dropped
        // instead of being appended after page 1.
        final int requestedPage = pageNo;
        map1.put("wxPublicId", wxId);
        enqueueCallWithLoading(apiService.getWxPublicViewpointList(DiscussRequests.toJsonBody(map1)), new ApiCallback<PointAuthorDetailVO>() {
            @Override
            public void onResponse(Call<PointAuthorDetailVO> call, Response<PointAuthorDetailVO> response) {
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    //每次刷新把数据清空重新添加
                    if (requestedPage == 1) {
                        // Page 1 replaces the list rather than extending it.
                        viewpoints.clear();
                        // Header fields change only when page 1 has at least one viewpoint; an
                        // empty or missing list keeps the previous avatar, name and buttons.
                        if(response.body().getBody() != null && response.body().getBody().getViewpointList() !=null
                                && response.body().getBody().getViewpointList().size() != 0){
                            ImageLoader.loadWithPlaceholder(
                                    response.body().getBody().getAvatar(),
                                    ivSenderUserHead
                            );
                            tvSenderUserName.setText(response.body().getBody().getWxPublicName());
                            tvSenderDate.setText("已发表" + response.body().getBody().getViewpointCount() + "条观点");
                            // Any flag other than "0" or "1" keeps the buttons' current
                            // visibility.
                            if (TextUtils.equals(response.body().getBody().getIsFocusViewpoint(), "0")) {
                                isFocused = false;
                                tvBtnFollow.setVisibility(View.VISIBLE);
                                tvBtnFollowCancel.setVisibility(View.GONE);
                            } else if(TextUtils.equals(response.body().getBody().getIsFocusViewpoint(), "1")){
                                isFocused = true;
                                tvBtnFollow.setVisibility(View.GONE);
                                tvBtnFollowCancel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (response.body().getBody() != null && response.body().getBody().getViewpointList() != null) {
                        viewpoints.addAll(response.body().getBody().getViewpointList());
                    }

                    //刷新列表
                    adapter.notifyDataSetChanged();
                    // An empty page, at any page number, turns load-more off until the next
                    // refresh; a null list leaves it on.
                    if (response.body().getBody() != null && response.body().getBody().getViewpointList() != null) {
                        if (response.body().getBody().getViewpointList().size() == 0) {
                            recyclerview.setLoadingMoreEnabled(false);// 不加载更多不显示上拉加载
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<PointAuthorDetailVO> call, Throwable t) {
                // Only a load-more that is still current is rolled back, so the next pull-up
                // retries it. For example, page 3 fails, pageNo returns to 2, and the next
                // onLoadMore asks for page 3 again; a failed page 1 leaves pageNo at 1.
                if (requestedPage > 1 && pageNo == requestedPage) {
                    pageNo--;
                }
            }
            @Override
            public void onFinish() {
                // Runs on every outcome to stop both spinners; the null check covers recyclerview
                // being nulled by the binding's unbind.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * 不感兴趣
     *
     */
    private void dislikeViewpoint(int position, String reason) {
        // 1.准备要加密的数据
        Map<String, Object> reportData = new HashMap<>();
        // 添加必要参数
        reportData.put("platform", "android");
        reportData.put("type", "viewpoint");
        // Kept as an object, not an index, so success removes this exact item even if the list
        // shifted meanwhile; if a refresh already dropped it, nothing is removed.
        final PointAuthorDetailVO.BodyBean.ViewpointListBean reported = viewpoints.get(position);
        reportData.put("dataId", reported.getViewpintId());
        // The reason picked in the popup is sent under "number", beside the fixed platform and
        // type values and the viewpoint id.
        reportData.put("number", reason);
        // The map is serialized with Gson, passed through JsonEncryptor.encrypt, and sent as the
        // single "encryptJson" field.
        String json = new Gson().toJson(reportData);
        // 2.加密
        String encryptedData = JsonEncryptor.encrypt(json);
        Map<String, Object> encryptMap = new HashMap<>();
        encryptMap.put("encryptJson", encryptedData);
        enqueueCall(apiService.reportData(DiscussRequests.toJsonBody(encryptMap)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    viewpoints.remove(reported);
                    adapter.notifyDataSetChanged();
                    int[] location = new int[2];
                    recyclerview.getLocationInWindow(location);
                    final NormalTextShowTransDialog dialog = new NormalTextShowTransDialog(PointAuthorDetailActivity.this, "将减少推荐此类内容");
                    dialog.show();
                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                        @Override
                        public void onFinish() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    };
                    timer.start();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }
            @Override
            public void onFinish() {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_author);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // initViews' refresh already requests page 1, and the next call requests it again. Each
        // page-1 reply clears the list first, so the rows end up as one page, not two.
        initViews();
        // 加载第一页数据
        loadViewpoints();
        backBtn.setOnClickListener(v -> finish());
    }
}
