/*
 * Lets the user choose a different collection folder for one collected item and moves the item
 * there. onCreate binds views, reads the source folder id and item id from the Intent, builds a
 * single-select list, and then requests the folder list. The current folder is removed from that
 * list. The items list is shared with the adapter, and selection is kept as the isSelect flag on
 * each element. Tapping the move button sends a transfer request for the selected folder. On
 * success, the activity returns that folder's id and name with RESULT_OK and finishes.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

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
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.MyCollectDirListVO;

import app.api2.CollectHistoryApi;
import app.api2.DiscussRequests;
import app.util.NetworkErrorHelper;

import callback.ApiCallback;

import listener.OnItemActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收藏移动到其他收藏夹
 */

public class MyCollectMoveToActivity extends BaseOriActivity {

    @BindView(R.id.statusBarView)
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;

    @BindView(R.id.tv_move_to)
    TextView tvMoveTo;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.rv_list_collect)
    RecyclerView rvListCollect;
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.rl_collect_content)
    RelativeLayout rlCollectContent;

    /**
     * Same list instance the adapter displays. Every change to it must be followed by
     * adapter.notifyDataSetChanged() so the screen stays consistent.
     */
    public final List<MyCollectDirListVO.BodyBean> items = new ArrayList<>();

    public MyCollectMoveToAdapter adapter;

    /**
     * Source folder id: it is removed from the displayed list and sent as "dirId" in the transfer
     * request. dataId identifies the item being moved.
     */
    public String dirId;
    public String dataId;

    /**
     * Created in initViews, so initViews must run before loadDirectories or moveCollectTo use it.
     */
    public CollectHistoryApi presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_move_to);
        // Binding must come first, because initViews touches the bound views.
        ButterKnife.bind(this);
        initBackButton();
        initViews();
        loadDirectories();
    }

    private void initViews() {
        // Either extra is null if the caller did not supply it. That null is then compared against
        // folder ids and sent unchanged in the request map.
        dirId = getIntent().getStringExtra("dirId");
        dataId = getIntent().getStringExtra("dataId");

        titleNameText.setText("我的收藏");

        presenter = createService(CollectHistoryApi.class);
        adapter = new MyCollectMoveToAdapter(this, items, new OnItemActionListener() {

            @Override
            public void onItemAction(int position, int type) {
                // Only action type 0 (a row tap) is handled; other types are ignored.
                if (type == 0) {

                    // Selecting a new row first clears every other flag, so at most one folder is
                    // ever selected. For example, with A selected, tapping B leaves A false and B
                    // true. Tapping the already selected row just toggles it off, leaving none
                    // selected.
                    if (!items.get(position).isSelect()) {//新选中时先取消其他收藏夹的选中
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelect()) {
                                items.get(i).setSelect(false);
                            }
                        }
                        items.get(position).setSelect(!items.get(position).isSelect());
                    } else {
                        items.get(position).setSelect(!items.get(position).isSelect());
                    }
                    // A full refresh is used because up to two rows may have changed state.
                    adapter.notifyDataSetChanged();

                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvListCollect.setLayoutManager(manager);
        rvListCollect.setAdapter(adapter);

        tvMoveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first selected folder. The single-select rule above means there is at
                // most one.
                MyCollectDirListVO.BodyBean data = null;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        data = items.get(i);
                        break;
                    }
                }
                if (data != null) {
                    moveCollectTo(data);
                } else {
                    // With nothing selected, no request is sent.
                    showToast("请选择收藏夹");
                }
            }
        });

    }

    public final void moveCollectTo(MyCollectDirListVO.BodyBean bean) {

        // The request body holds three keys: source folder, item, and target folder id.
        Map<String, Object> map = new HashMap<>();
        map.put("dirId", dirId);
        map.put("dataId", dataId);
        map.put("transferDirId", bean.getDirId());

        enqueueCall(presenter.transferCollect(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a transport failure, only a toast is shown; the screen stays open so the user
                // can pick again and retry.
                t.printStackTrace();
                showToast("移动失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The result intent carries the target folder's id and name back to the caller
                // that started this activity.
                if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {//移动成功，返回目标收藏夹
                    Intent intent = new Intent();
                    intent.putExtra("dirId", bean.getDirId());
                    intent.putExtra("dirName", bean.getDirName());
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (response.body() != null && !TextUtils.isEmpty(((BaseVO) response.body()).getMsg())) {
                    // A failure with a non-empty server message shows that message. Any other
                    // failure shows nothing.
                    showToast(((BaseVO) response.body()).getMsg());
                }
            }
        });
    }

    /**
     * 加载我的收藏夹列表
     */
    private void loadDirectories() {

        enqueueCall(presenter.dirList(), new ApiCallback() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful response with a non-null body replaces the list. Otherwise the
                // previous items stay as they are.
                if (response.isSuccessful() && ((MyCollectDirListVO) response.body()).getBody() != null) {
                    items.clear();
                    items.addAll(((MyCollectDirListVO) response.body()).getBody());

                    // Removes the first folder whose id equals dirId; breaking right after the
                    // remove avoids iterating over shifted indices.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.equals(dirId, items.get(i).getDirId())) {
                            items.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // The empty view shows when no folders remain, or when the single remaining
                    // one is named "我的收藏夹" with collect count "0". For example, [{dirName "我的收藏夹",
                    // collectCount "0"}] shows the empty view, while a count of "3" hides it.
                    if (items.size() == 0 || (items.size() == 1 && TextUtils.equals(items.get(0).getDirName(), "我的收藏夹") && TextUtils.equals(items.get(0).getCollectCount(), "0"))) {
                        llNoneData.setVisibility(View.VISIBLE);
                    } else {
                        llNoneData.setVisibility(View.GONE);
                    }
                }

                // Runs for every response, including unsuccessful HTTP codes, so the error view is
                // hidden whenever the server answered at all.
                NetworkErrorHelper.hideNetworkError(llNetworkError, rlCollectContent);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Transport failures show the network-error layout in place of the content area.
                NetworkErrorHelper.showNetworkError(t, llNetworkError, rlCollectContent);
            }
        });

    }
}
