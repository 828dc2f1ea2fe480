/*
 * Shows a full-screen bottom dialog where the user picks one or more collection folders and saves
 * a target item into them. onCreate fills the target fields from the arguments set by newInstance
 * or newInstanceWithLimit. onCreateView binds the views, builds the adapter over dirList and loads
 * the folders from CollectHistoryApi. Each row tap updates selectedCount and its label, and the
 * collect button gathers the selected folder ids and picks a request by targetType. A folder
 * created in MyCollectCreateActivity triggers a reload, and a successful discuss save reports
 * sourceType to the callback and closes the dialog.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import listener.OnItemActionListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.CollectHistoryApi;
import app.api2.DiscussRequests;
import app.config2.EventTracker;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.MyCollectDirListVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MyCollectAddFragment extends BaseFragment {
    /**
     * Filled from the arguments bundle in onCreate. Depending on which request is built, targetId
     * is sent as discussId, caseId or currentTypeId.
     */
    public String targetId;
    public String category;
    public int sourceType;
    public String title;
    public String channel;
    /**
     * When true, a successful discuss save is not reported to EventTracker.
     */
    public boolean isLimited;
    public String targetType;
    public CollectHistoryApi service;
    /**
     * Must be set through setCallback before a discuss save succeeds, because the success path
     * calls it directly.
     */
    public OnItemActionListener callback;
    public MyCollectAddAdapter adapter;
    @BindView(R.id.rc_collect_list)
    RecyclerView rcCollectList;
    @BindView(R.id.csdw_message)
    TextView tvSelectNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_add_dir)
    LinearLayout llAddDir;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    public View rootView;
    /**
     * Shared with the adapter, which reads and flips select flags on these same objects. It is
     * cleared and refilled in place so the adapter's reference stays valid.
     */
    public final List<MyCollectDirListVO.BodyBean> dirList = new ArrayList<>();
    /**
     * Kept in step with the select flags by the adapter callback, reset on each reload, and shown
     * in tvSelectNum.
     */
    public int selectedCount = 0;

    private void loadDirList() {
        enqueue(service.dirList(), new ApiCallback() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful response with a non-null body list replaces the folders.
                // Failures and null bodies leave the current list and count as they were.
                if (response.isSuccessful()) {
                    if (((MyCollectDirListVO) response.body()).getBody() != null) {
                        dirList.clear();
                        dirList.addAll(((MyCollectDirListVO) response.body()).getBody());
                        // Selections start over on reload because the list now holds the freshly
                        // returned objects. For example, a reload returning three folders shows 0,
                        // while one returning a single folder preselects it and shows 1.
                        selectedCount = 0;
                        //只有一个收藏夹时默认选中
                        if(dirList.size() == 1) {
                            dirList.get(0).setSelect(true);
                            selectedCount = 1;
                        }
                        adapter.notifyDataSetChanged();
                        tvSelectNum.setText(String.valueOf(selectedCount));
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    private void initView() {
        service = createService(CollectHistoryApi.class);
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty area, like the close icon, calls closeDialog without saving
                // anything.
                closeDialog();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        adapter = new MyCollectAddAdapter(getActivity(), dirList, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int type) {
                // Only action code 0 is counted. The adapter has already flipped the flag, so a
                // now-selected row adds one and a now-cleared row subtracts one; tapping two rows
                // and then one of them again gives 1.
                if(type == 0){
                    if (dirList.get(position).isSelect()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    tvSelectNum.setText(String.valueOf(selectedCount));
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcCollectList.setLayoutManager(layoutManager);
        rcCollectList.setAdapter(adapter);
        llAddDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCollectAddFragment.this.getContext(), MyCollectCreateActivity.class);
                // Request code 100 is matched in onActivityResult to reload the folders after one
                // is created.
                startActivityForResult(intent, 100);
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> dirId = new ArrayList<>();
                // Collects ids, in list order, from every folder whose flag is set.
                for (int i = 0; i < dirList.size(); i++) {
                    if (dirList.get(i).isSelect()) {
                        dirId.add(dirList.get(i).getDirId());
                    }
                }
                if (dirId.size() > 0) {
                    // The targetType checks are null-safe; anything other than the two named
                    // types, including null, goes to the discuss save.
                    if(targetType != null && targetType.equals("law_circle_case")){
                        collectToCase(dirId);
                    } else if(targetType != null && targetType.equals("circle_article")){
                        collectToArticle(dirId);
                    } else {
                        collectToDiscuss(dirId);
                    }
                } else {
                    showToast("请先选择收藏夹");
                }
            }
        });
    }

    /**
     * Puts no param5 or param6, so isLimited reads false and targetType null, which routes collect
     * to the discuss save.
     */
    public static MyCollectAddFragment newInstance(String channel,
                                                   String targetId, String category,
                                                   int sourceType,
                                                   String title) {
        MyCollectAddFragment fragment = new MyCollectAddFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_CHANNEL", channel);
        args.putString("param1", targetId);
        args.putString("param2", category);
        args.putInt("param3", sourceType);
        args.putString("param4", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance plus the isLimited flag; param6 is not set here either.
     */
    public static MyCollectAddFragment newInstanceWithLimit(String channel,
                                                   String targetId, String category,
                                                   int sourceType,
                                                   String title, boolean isLimited) {
        MyCollectAddFragment fragment = new MyCollectAddFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_CHANNEL", channel);
        args.putString("param1", targetId);
        args.putString("param2", category);
        args.putInt("param3", sourceType);
        args.putString("param4", title);
        args.putBoolean("param5", isLimited);
        fragment.setArguments(args);
        return fragment;
    }

    public final void collectToDiscuss(List<String> dirId) {
        Map<String, Object> map = new HashMap<>();
        map.put("collectDirIdList", dirId);
        map.put("discussId", targetId);
        map.put("category", category);
        map.put("title", title);
        map.put("channel", channel);
        // The map is sent as a JSON body built by DiscussRequests.toJsonBody, with the selected
        // ids under collectDirIdList.
        Call<BaseVO> call = service.addCollectRecord(DiscussRequests.toJsonBody(map));
        enqueue(call, new ApiCallback() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    BaseVO vo = (BaseVO) response.body();
                    // The dialog closes only when the HTTP response succeeds and its body reports
                    // success; other outcomes leave it open with the selection kept.
                    if (vo.isSuccess()) {
                        if(!isLimited)
                            EventTracker.trackLegalSearchCollect(targetId, category);
                        // The callback receives sourceType in the position slot with action code
                        // 0.
                        callback.onItemAction(sourceType, 0);
                        closeDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    public final void collectToArticle(List<String> dirId) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentTypeId", targetId);
        map.put("type", "circle_article");
        map.put("title", title);
        map.put("operationType", 1);
        map.put("collectDirIdList", dirId);
        loadingDialog.show();
    }

    public final void collectToCase(List<String> dirId) {
        Map<String, Object> map = new HashMap<>();
        map.put("collectDirIdList", dirId);
        map.put("caseId", targetId);
        map.put("operationType", 1);
        map.put("dirIds", dirId);
        loadingDialog.show();
    }

    public void setCallback(OnItemActionListener listener) {
        this.callback = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the create screen returns RESULT_OK with an isSuccess extra of true; a
        // missing extra counts as false.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                loadDirList();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            targetId = getArguments().getString("param1");
            category = getArguments().getString("param2");
            sourceType = getArguments().getInt("param3");
            title = getArguments().getString("param4");
            // param5 defaults to false when absent, as it is with newInstance.
            isLimited = getArguments().getBoolean("param5", false);
            targetType = getArguments().getString("param6");
            channel = getArguments().getString("PARAM_CHANNEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater infl = LayoutInflater.from(getActivity());
        // Inflated with no parent, so the root's own layout attributes in the XML are not applied.
        rootView = infl.inflate(R.layout.fragment_my_collect_add, null);
        ButterKnife.bind(this, rootView);
        // Clears the dialog window's background so only the inflated layout paints.
        getBaseDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        // initView must run first, because loadDirList uses the service and adapter it creates.
        loadDirList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getBaseDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the window at the bottom and stretches it to full screen in both directions each
        // time the fragment starts.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }
}
