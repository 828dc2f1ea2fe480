/*
 * Shows the signed-in user's collection folders in a list and lets them open, edit, create, search
 * and delete folders. onCreate binds the views, registers on the event bus, then setupViews wires
 * every click handler and either requests the folders from the server or, when logged out, shows
 * one local placeholder folder. The adapter and all handlers share dirList; loadDirs replaces its
 * contents and is re-run after a delete succeeds, after a create or edit screen reports success
 * for request code 100, and on login, edit and move bus events. The editMode flag swaps the
 * "create new" button for the clear/delete bar and tells the adapter to show selection state.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import app.util2.UserSession;

import android.app.Activity;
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
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CollectEditEvent;
import com.fenverex.dls.event.CollectMoveEvent;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.CollectHistoryApi;
import app.api2.DiscussRequests;

import callback.ApiCallback;

import app.util.NetworkErrorHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 页面名称：我的收藏
 */
public class MyCollectActivity extends BaseOriActivity {

    /**
     * View fields filled by ButterKnife.bind in onCreate; they stay null until that call, so
     * nothing may touch them before it.
     */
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    @BindView(R.id.rv_list_collect)
    RecyclerView rvListCollect;
    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.rl_collect_content)
    RelativeLayout rlCollectContent;

    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_search_main)
    TextView tvSearchMain;
    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @BindView(R.id.tv_create_new)
    TextView tvCreateNew;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;

    /**
     * Created in setupViews before the first loadDirs call; every request in this class goes
     * through it.
     */
    public CollectHistoryApi collectApi;
    /**
     * Final so the adapter built in setupViews keeps the same list instance; loadDirs refills it
     * in place with clear and addAll. Each entry's select flag drives which folders the delete and
     * clear actions remove.
     */
    public final List<MyCollectDirListVO.BodyBean> dirList = new ArrayList<>();
    public MyCollectAdapter adapter;
    /**
     * Starts false; flipped only by the title-bar button and pushed to the adapter on each flip.
     */
    public boolean editMode;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // setupViews touches any view field. Registering on the bus here is paired with
        // unregistering in onDestroy, so events stop reaching this screen once it is destroyed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_collect);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        initBackButton();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Wires the UI, builds the API service and adapter, then decides the first content. The
     * service must exist before loadDirs runs at the end of this method.
     */
    private void setupViews() {
        titleNameText.setText("我的收藏");
        btnText.setText("编辑");
        shdzAdd.setVisibility(View.GONE);
        btnText.setVisibility(View.VISIBLE);
        btnText.setTextColor(getResources().getColor(R.color.my_red));
        collectApi = createService(CollectHistoryApi.class);
        // The adapter reports a position and an action type: 1 opens the create/edit screen
        // pre-filled with that folder, 2 opens its detail screen, and any other value does
        // nothing. Nothing happens at all unless the login check passes.
        adapter = new MyCollectAdapter(this, dirList, (pos, type) -> {
            if (UserSession.checkLoggedIn(this)) {
                if (type == 1) {
                    // 编辑
                    Intent intent = new Intent(this, MyCollectCreateActivity.class);
                    intent.putExtra("dirId", dirList.get(pos).getDirId());
                    intent.putExtra("dirName", dirList.get(pos).getDirName());
                    intent.putExtra("dirDesc", dirList.get(pos).getDirDesc());
                    // Request code 100 is the value onActivityResult checks before reloading; the
                    // create button below uses the same code.
                    startActivityForResult(intent, 100);
                } else if (type == 2) {
                    // 跳转详情
                    Intent intent = new Intent(this, MyCollectDetailActivity.class);
                    intent.putExtra("collectDirId", dirList.get(pos).getDirId());
                    intent.putExtra("collectDirName", dirList.get(pos).getDirName());
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvListCollect.setLayoutManager(layoutManager);
        rvListCollect.setAdapter(adapter);
        tvRefresh.setOnClickListener(v -> loadDirs());
        // Each tap flips the mode; for example, going from false to true shows the done label,
        // hides "create new" and shows the clear/delete bar, and the next tap restores all three.
        btnText.setOnClickListener(v -> {
            if (UserSession.checkLoggedIn(this)) {
                editMode = !editMode;
                adapter.setEditMode(editMode);
                if (!editMode) {
                    btnText.setText("编辑");
                    btnText.setTextColor(getResources().getColor(R.color.my_red));
                    tvCreateNew.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                } else {
                    btnText.setText("完成");
                    btnText.setTextColor(getResources().getColor(R.color.my_bottom_text_select));
                    tvCreateNew.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        tvCreateNew.setOnClickListener(v -> {
            if (UserSession.checkLoggedIn(this)) {
                Intent intent = new Intent(this, MyCollectCreateActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        tvClear.setOnClickListener(v -> {
            // With an empty list the button does nothing. Otherwise every folder is marked
            // selected first, so the list shows all of them checked while the dialog is open.
            if (dirList.size() != 0) {
                for (int i = 0; i < dirList.size(); i++) {
                    dirList.get(i).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                // The first callback collects the id of every folder and deletes them all. The
                // second clears every selection flag again so the list returns to its earlier
                // look.
                new NormalTipsShowDialog(this,
                        () -> {
                            List<String> dirIdList = new ArrayList<>();
                            for (int i = 0; i < dirList.size(); i++) {
                                dirIdList.add(dirList.get(i).getDirId());
                            }
                            deleteDirs(dirIdList);
                        },
                        () -> {
                            for (int i = 0; i < dirList.size(); i++) {
                                dirList.get(i).setSelect(false);
                            }
                            adapter.notifyDataSetChanged();
                        },
                        "确认删除全部文件夹吗？",
                        "删除",
                        false
                ).show();
            }
        });
        tvDelete.setOnClickListener(v -> {
            if (dirList.size() != 0) {
                // Only selected folders are sent; for example, with 2 of 5 folders selected the
                // prompt shows the count 2 and both ids go to deleteDirs. When none are selected,
                // no dialog appears.
                List<String> dirIdList = new ArrayList<>();
                for (int i = 0; i < dirList.size(); i++) {
                    if (dirList.get(i).isSelect()) {
                        dirIdList.add(dirList.get(i).getDirId());
                    }
                }
                if (dirIdList.size() > 0) {
                    new NormalTipsShowDialog(this,
                            () -> deleteDirs(dirIdList),
                            "确认删除" + dirIdList.size() + "个文件夹吗？",
                            "删除"
                    ).show();
                }
            }
        });
        tvSearchMain.setOnClickListener(v -> {
            if (UserSession.checkLoggedIn(this)) {
                startActivityByClass(MyCollectSearchActivity.class);
            }
        });
        // When logged out, no request is made: a single local folder with id "0" and count "0" is
        // added and the empty-data view is shown. That name and count are the same pair loadDirs
        // treats as empty.
        if (UserSession.checkLoggedIn(this)) {
            loadDirs();
        } else {
            MyCollectDirListVO.BodyBean data = new MyCollectDirListVO.BodyBean();
            data.setDirName("我的收藏夹");
            data.setDirId("0");
            data.setCollectCount("0");
            dirList.add(data);
            adapter.notifyDataSetChanged();
            llNoneData.setVisibility(View.VISIBLE);
        }
    }

    //删除文件夹
    public final void deleteDirs(List<String> dirIdList) {
        // Sends the ids as a JSON body under the key dirIdList. Nothing is removed from dirList
        // locally; the list changes only through the reload that follows.
        Map<String, Object> params = new HashMap<>();
        params.put("dirIdList", dirIdList);
        enqueueCall(collectApi.deleteDir(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseVO>() {
            @Override
            public void onFinish() { }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Success needs both an HTTP success and the body's own success flag. The server's
                // message is shown only when it is non-empty, and then the list is fetched again.
                // Any other response does nothing.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                    loadDirs();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("删除失败，请检查网络后重试");
            }
        });
    }

    //加载收藏夹列表
    private void loadDirs() {
        // Fetches every folder and replaces dirList with the result.
        enqueueCall(collectApi.dirList(), new ApiCallback<MyCollectDirListVO>() {
            @Override
            public void onFinish() {}

            @Override
            public void onResponse(Call<MyCollectDirListVO> call, Response<MyCollectDirListVO> response) {
                if (response.isSuccessful()) {
                    // A null body keeps the list as it was.
                    if (response.body().getBody() != null) {
                        dirList.clear();
                        dirList.addAll(response.body().getBody());
                        adapter.notifyDataSetChanged();
                        // The account counts as empty when its only folder has the placeholder
                        // name and a count of "0"; any other result, including zero folders, hides
                        // the empty view.
                        if (dirList.size() == 1 && TextUtils.equals(
                                dirList.get(0).getDirName(), "我的收藏夹")
                                && TextUtils.equals(
                                dirList.get(0).getCollectCount(), "0")) {
                            llNoneData.setVisibility(View.VISIBLE);
                        } else {
                            llNoneData.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs for every response, including unsuccessful ones, so the error view is
                // replaced by the content area even when the list was not updated.
                NetworkErrorHelper.showContent(llNetworkError, rlCollectContent);
            }

            @Override
            public void onFailure(Call<MyCollectDirListVO> call, Throwable t) {
                // On a network failure the error view replaces the content area, and the old list
                // stays in memory; the retry text calls loadDirs again.
                NetworkErrorHelper.showError(t, llNetworkError, rlCollectContent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen opened with code 100 returns RESULT_OK with an intent whose
        // isSuccess extra is true; a cancelled screen or a missing extra leaves the list alone.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getBooleanExtra("isSuccess", false)) {
                    loadDirs();
                }
            }
        }
    }

    /**
     * Login, folder-edit and folder-move events each trigger a full reload of the list.
     */
    @Subscribe
    public void onLogin(LoginEvent loginEvent) {
        loadDirs();
    }

    @Subscribe
    public void onCollectEdit(CollectEditEvent edit) {
        loadDirs();
    }

    @Subscribe
    public void onCollectMove(CollectMoveEvent edit) {
        loadDirs();
    }
}
