/*
 * A full-screen dialog shows a library of example items, grouped under tabs and fetched through
 * demoApi.getExampleList. The constructor runs initView, which builds the tab entries from a
 * string array, wires the click handlers, attaches the list adapter and starts the first load.
 * Each successful load refills six per-category lists and then shows the one matching tabName.
 * That tabName is the shared state that selectTab, toggleManage, applyCheckState, onItemAction and
 * deleteDemo all branch on. A manage mode, held in allChecked, marks the items checked and reveals
 * an add button; items can be deleted after confirmation, previewed, or picked, and a pick is
 * passed to DemoChoiceListener or to another screen.
 */
package com.fenverex.dls.widget;

import app.util2.EventTracker;
import app.util2.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.DemoDataVO;
import com.fenverex.dls.ui.evmenex.adapter.DemoListAdapter;
import com.fenverex.dls.ui.evmenex.adapter.DemoTabListAdapter;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;
import com.fenverex.dls.ui.evmenex.view.PreviewFileActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;

import app.evmenex.dialog.LoadingDialog;

import app.api2.UserPointsApi;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonDemoDialog extends Dialog {

    /**
     * It is cast to Activity when preview, book or web screens are launched, so those item actions
     * need an Activity here.
     */
    public Context context;
    /**
     * Manage-mode flag, flipped only by toggleManage, and copied into each item's check flag by
     * markChecked and applyCheckState. It is not reset when the tab changes.
     */
    public boolean allChecked = false;
    public int selectedTab = 0;
    /**
     * One entry per string in R.array.ai_demo_tabs; after initView and selectTab, exactly the
     * entry at selectedTab is checked.
     */
    public List<CommonItemCheckVO> tabItems = new ArrayList<>();
    public DemoListAdapter listAdapter;
    public DemoTabListAdapter tabAdapter;
    /**
     * The six category lists are reused across loads and handed to listAdapter by reference, so
     * changing one changes what the adapter holds.
     */
    public List<DemoDataVO.BodyBean.BodyData> aiDialogItems = new ArrayList<>();
    public List<DemoDataVO.BodyBean.BodyData> legalResearchItems = new ArrayList<>();
    public List<DemoDataVO.BodyBean.BodyData> aiSearchItems = new ArrayList<>();
    public List<DemoDataVO.BodyBean.BodyData> textAnalysisItems = new ArrayList<>();
    public List<DemoDataVO.BodyBean.BodyData> contractReviewItems = new ArrayList<>();
    public List<DemoDataVO.BodyBean.BodyData> indictmentItems = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public ViewHolder viewHolder;
    public UserPointsApi demoApi;
    public DemoChoiceListener choiceListener;
    /**
     * Label of the current tab; each category branch compares it with fixed labels, so a tab whose
     * name matches none of them shows and updates nothing.
     */
    public String tabName;
    /**
     * Kept in a field so that its own confirm callback can dismiss it.
     */
    public VipCommonDialog vipDialog;
    public String vipHint;
    public int vipType;



    /**
     * The dialog cannot be cancelled by back press or outside touch, so it closes only through
     * closeView or an item pick. The loading dialog is created here so that deleteDemo can show
     * it.
     */
    public CommonDemoDialog(Context context, UserPointsApi demoApi, String vipHint, int vipType, DemoChoiceListener choiceListener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.demoApi = demoApi;
        this.vipType = vipType;
        this.vipHint = vipHint;
        this.choiceListener = choiceListener;
        loadingDialog = new LoadingDialog(context, false);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        initView(context);
    }

    /**
     * The order matters: views are bound before the tab and list adapters use them, and loadDemos
     * starts the request before setContentView. The reply arrives later on the main thread, after
     * the content is attached.
     */
    public final void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_demo, null);
        viewHolder = new ViewHolder(view);
        selectedTab = 0;
        // It is set to a fixed label instead of tabs[0], so the first category shown is the AI
        // dialog list whatever order the string array has.
        tabName = "AI对话";
        String[] tabs = context.getResources().getStringArray(R.array.ai_demo_tabs);
        for (int i = 0; i < tabs.length; i++) {
            CommonItemCheckVO vo = new CommonItemCheckVO();
            // Only index 0 starts checked; for example, three tab strings give check flags true,
            // false, false.
            vo.setCheck(i == selectedTab);
            vo.setName(tabs[i]);
            tabItems.add(vo);
        }
        // tabItems is never null, so this only skips the setup when the array is empty; then the
        // tab list gets no adapter and selectTab can never be reached.
        if (tabItems != null && !tabItems.isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            tabAdapter = new DemoTabListAdapter(context, tabItems, this::selectTab);
            viewHolder.tabListView.setLayoutManager(manager);
            viewHolder.tabListView.setAdapter(tabAdapter);
        }
        // Makes the root layout consume taps without doing anything.
        viewHolder.rootView.setOnClickListener(view1 -> {

        });
        viewHolder.closeView.setOnClickListener(this::onCloseClick);
        viewHolder.settingView.setOnClickListener(view1 -> toggleManage(context, view1));
        viewHolder.addView.setOnClickListener(view1 -> showAddDialog(context, view1));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The adapter starts on aiDialogItems, which stays empty until the first response fills
        // it.
        listAdapter = new DemoListAdapter(context, aiDialogItems,
                (position, function, id, name) -> onItemAction(context, position, function, id, name));
        viewHolder.listView.setLayoutManager(manager);
        viewHolder.listView.setAdapter(listAdapter);
        loadDemos();
        setContentView(view);
        Window dialogWindow = this.getWindow();
        View decorView = dialogWindow.getDecorView();
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The layout extends behind the status and navigation bars, and both bars are then made
        // transparent to match.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    /**
     * A tap on the tab already selected is ignored. Otherwise every flag is cleared before the new
     * one is set, so exactly one tab stays checked; for example, choosing index 2 from 0 gives
     * false, false, true. The data is fetched again from the server instead of being read from the
     * cached lists.
     */
    public final void selectTab(int position) {
        if (selectedTab != position) {
            selectedTab = position;
            for (CommonItemCheckVO vo : tabItems) {
                vo.setCheck(false);
            }
            tabItems.get(selectedTab).setCheck(true);
            tabAdapter.notifyDataSetChanged();
            tabName = tabItems.get(selectedTab).getName();
            if ("合同审查".equals(tabName)) {
                // The manage control is hidden on the contract review tab, so manage mode cannot
                // be switched from there.
                viewHolder.settingView.setVisibility(View.GONE);
            } else {
                viewHolder.settingView.setVisibility(View.VISIBLE);
            }
            loadDemos();
        }
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * The controls are updated from the old flag value, then the flag is flipped, and only then
     * does applyCheckState push the new value into the current tab's items. For example, from
     * false the label becomes the done text and the add button appears; allChecked becomes true
     * and every item in the current tab gets marked checked.
     */
    public final void toggleManage(Context context, View view) {
        if (!allChecked) {
            EventTracker.trackEvent(context, "小理AI页面_示例库_点击管理", "小理AI页面_示例库_点击管理");
            viewHolder.settingImgView.setImageResource(R.mipmap.demo_dialog_setting_img_view_01b7);
            viewHolder.settingTextView.setText("完成");
            viewHolder.addView.setVisibility(View.VISIBLE);
        } else {
            EventTracker.trackEvent(context, "小理AI页面_示例库_点击完成", "小理AI页面_示例库_点击完成");
            viewHolder.settingImgView.setImageResource(R.mipmap.demo_dialog_setting_img_view_01ba);
            viewHolder.settingTextView.setText("管理");
            viewHolder.addView.setVisibility(View.GONE);
        }
        allChecked = !allChecked;
        applyCheckState();
    }

    /**
     * The add dialog receives the current tabName, and its completion callback ignores its
     * arguments and reloads all categories.
     */
    public final void showAddDialog(Context context, View view) {
        EventTracker.trackEvent(context, "小理AI页面_示例库_" + tabName + "_点击添加示例", "小理AI页面_示例库_" + tabName + "_点击添加示例");
        DemoAddItemDialog addItemDialog = new DemoAddItemDialog(context, tabName, demoApi, (type, itemName) -> {
            loadDemos();
        });
        addItemDialog.show();
    }

    /**
     * The function string selects the action. text carries the numeric id for "delete", a file
     * reference for "review", and content for "item". Any other function value does nothing.
     */
    public final void onItemAction(Context context, int position, String function, String text, String itemName) {
        if ("delete".equals(function)) {
            try {
                // text is parsed only when the user confirms, so the try here covers building and
                // showing the confirm dialog but not the parse.
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(context, () -> deleteDemo(position, Integer.parseInt(text)));
                deleteConfirmDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("review".equals(function)) {
            if (!TextUtils.isEmpty(text)) {
                String reviewType;
                // The contract review tab previews with type "check"; every other tab uses "book".
                if (tabName.equals("合同审查")) {
                    EventTracker.trackEvent(context, "小理AI页面_示例库_合同审查_点击预览", "小理AI页面_示例库_合同审查_点击预览");
                    reviewType = "check";
                } else {
                    EventTracker.trackEvent(context, "小理AI页面_示例库_文本分析_点击预览", "小理AI页面_示例库_文本分析_点击预览");
                    reviewType = "book";
                }
                PreviewFileActivity.start((Activity) context, reviewType, itemName, text);
            } else {
                ToastUtil.INSTANCE.show(context, "抱歉，该文件已被破坏了！");
            }
        } else if ("item".equals(function)) {
            if (tabName.equals("文本分析")) {
                // On the text analysis tab, an item pick is blocked until
                // MyApplication.isPushReady is set. The VIP dialog is shown instead and this
                // dialog stays open because of the early return.
                if (!MyApplication.isPushReady) {
                    vipDialog = new VipCommonDialog(context, 0, 4, "", vipHint, () -> {
                        MemberBuyActivity.start(context, vipType);
                        vipDialog.dismiss();
                    });
                    vipDialog.show();
                    return;
                }
                // A non-empty item name is URL-encoded as UTF-8 before it goes to BookWebActivity;
                // an empty name falls back to handing text to the listener.
                if (!TextUtils.isEmpty(itemName)) {
                    try {
                        String urlName = URLEncoder.encode(itemName, "UTF-8");
                        BookWebActivity.start((Activity) context, "demo", "", text, urlName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    choiceListener.onDemoChosen(tabName, text);
                }
            } else if (tabName.equals("合同审查")) {
                FullScreenWebActivity.startWithType((Activity) context, -2,  itemName);
            } else {
                choiceListener.onDemoChosen(tabName, text);
            }

            // Reached after every "item" branch except the VIP early return, including when
            // encoding threw.
            this.dismiss();
        }
    }

    /**
     * In manage mode, the add button is shown for every tab except contract review. The request
     * always returns all categories at once.
     */
    public final void loadDemos() {
        if (allChecked) {
            if (tabName.equals("合同审查")) {
                viewHolder.addView.setVisibility(View.GONE);
            } else {
                viewHolder.addView.setVisibility(View.VISIBLE);
            }
        }
        demoApi.getExampleList().enqueue(new Callback<DemoDataVO>() {
            @Override
            public void onResponse(Call<DemoDataVO> call, Response<DemoDataVO> response) {
                if (response.body() != null && response.body().isSuccess() && response.body().getBody() != null) {
                    fillDemos(response.body().getBody());
                } else {
                    // An unsuccessful or empty reply shows the empty view but leaves the cached
                    // lists and the adapter as they were.
                    viewHolder.listView.setVisibility(View.GONE);
                    viewHolder.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<DemoDataVO> call, Throwable t) {
                viewHolder.listView.setVisibility(View.GONE);
                viewHolder.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The list is changed in place and the same list is returned, so freshly loaded items follow
     * the current manage mode.
     */
    public final List<DemoDataVO.BodyBean.BodyData> markChecked(List<DemoDataVO.BodyBean.BodyData> dataList) {
        for (DemoDataVO.BodyBean.BodyData data : dataList) {
            data.setCheck(allChecked);
        }
        return dataList;
    }

    /**
     * A category that is missing or empty in the response keeps its previously cached items; only
     * non-empty categories are replaced. After refilling, the list matching tabName is displayed,
     * and the two AI tabs are compared ignoring case.
     */
    public final void fillDemos(DemoDataVO.BodyBean body) {
        if (body.getAiDialog() != null && !body.getAiDialog().isEmpty()) {
            if (aiDialogItems != null && !aiDialogItems.isEmpty()) {
                aiDialogItems.clear();
            }
            aiDialogItems.addAll(markChecked(body.getAiDialog()));
        }
        if (body.getLegalResearch() != null && !body.getLegalResearch().isEmpty()) {
            if (legalResearchItems != null && !legalResearchItems.isEmpty()) {
                legalResearchItems.clear();
            }
            legalResearchItems.addAll(markChecked(body.getLegalResearch()));
        }
        if (body.getIndictment() != null && !body.getIndictment().isEmpty()) {
            if (indictmentItems != null && !indictmentItems.isEmpty()) {
                indictmentItems.clear();
            }
            indictmentItems.addAll(markChecked(body.getIndictment()));
        }
        if (body.getAiSearch() != null && !body.getAiSearch().isEmpty()) {
            if (aiSearchItems != null && !aiSearchItems.isEmpty()) {
                aiSearchItems.clear();
            }
            aiSearchItems.addAll(markChecked(body.getAiSearch()));
        }
        if (body.getTextAnalysis() != null && !body.getTextAnalysis().isEmpty()) {
            if (textAnalysisItems != null && !textAnalysisItems.isEmpty()) {
                textAnalysisItems.clear();
            }
            textAnalysisItems.addAll(markChecked(body.getTextAnalysis()));
        }
        if (body.getContractReview() != null && !body.getContractReview().isEmpty()) {
            if (contractReviewItems != null && !contractReviewItems.isEmpty()) {
                contractReviewItems.clear();
            }
            contractReviewItems.addAll(markChecked(body.getContractReview()));
        }
        if (tabName.equalsIgnoreCase("AI对话")) {
            showItems(aiDialogItems);
        } else if (tabName.equals("法律研究")) {
            showItems(legalResearchItems);
        } else if (tabName.equalsIgnoreCase("AI检索")) {
            showItems(aiSearchItems);
        } else if (tabName.equals("文本分析")) {
            showItems(textAnalysisItems);
        } else if (tabName.equals("合同审查")) {
            showItems(contractReviewItems);
        } else if (tabName.equals("文书起草")) {
            showItems(indictmentItems);
        }
    }

    /**
     * The adapter is pointed at the current tab's list with every check flag set to allChecked.
     * Unlike showItems, the list and empty-view visibility are left unchanged.
     */
    public final void applyCheckState() {
        if (tabName.equalsIgnoreCase("AI对话")) {
            if (aiDialogItems != null && !aiDialogItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : aiDialogItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(aiDialogItems);
        } else if (tabName.equals("法律研究")) {
            if (legalResearchItems != null && !legalResearchItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : legalResearchItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(legalResearchItems);
        } else if (tabName.equalsIgnoreCase("AI检索")) {
            if (aiSearchItems != null && !aiSearchItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : aiSearchItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(aiSearchItems);
        } else if (tabName.equals("文本分析")) {
            if (textAnalysisItems != null && !textAnalysisItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : textAnalysisItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(textAnalysisItems);
        } else if (tabName.equals("合同审查")) {
            if (contractReviewItems != null && !contractReviewItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : contractReviewItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(contractReviewItems);
        } else if (tabName.equals("文书起草")) {
            if (indictmentItems != null && !indictmentItems.isEmpty()) {
                for (DemoDataVO.BodyBean.BodyData data : indictmentItems) {
                    data.setCheck(allChecked);
                }
            }
            listAdapter.setItems(indictmentItems);
        }
        listAdapter.notifyDataSetChanged();
    }

    public final void showItems(List<DemoDataVO.BodyBean.BodyData> items) {
        // For an empty list, only the empty view changes; the adapter keeps the items it held
        // before.
        if (items == null || items.isEmpty()) {
            viewHolder.listView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.listView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setVisibility(View.GONE);
            listAdapter.setItems(items);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position is an index into the current tab's list. The item is removed locally only after the
     * server reports success, and the loading dialog is dismissed on every outcome. tabName is
     * read when the reply arrives, so the list edited is the one selected at that time. Example:
     * deleting position 1 from A, B, C leaves A, C.
     */
    public final void deleteDemo(int position, int id) {
        loadingDialog.show();
        demoApi.deleteExample(id).enqueue(new Callback<BaseBooleanVo>() {
            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (tabName.equalsIgnoreCase("AI对话")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_AI对话_点击删除", "小理AI页面_示例库_AI对话_点击删除");
                        aiDialogItems.remove(position);
                        listAdapter.setItems(aiDialogItems);
                    } else if (tabName.equals("法律研究")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_法律研究_点击删除", "小理AI页面_示例库_法律研究_点击删除");
                        legalResearchItems.remove(position);
                        listAdapter.setItems(legalResearchItems);
                    } else if (tabName.equalsIgnoreCase("AI检索")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_AI检索_点击删除", "小理AI页面_示例库_AI检索_点击删除");
                        aiSearchItems.remove(position);
                        listAdapter.setItems(aiSearchItems);
                    } else if (tabName.equals("文本分析")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_文本分析_点击删除", "小理AI页面_示例库_文本分析_点击删除");
                        textAnalysisItems.remove(position);
                        listAdapter.setItems(textAnalysisItems);
                    } else if (tabName.equals("合同审查")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_合同审查_点击删除", "小理AI页面_示例库_合同审查_点击删除");
                        contractReviewItems.remove(position);
                        listAdapter.setItems(contractReviewItems);
                    } else if (tabName.equals("文书起草")) {
                        EventTracker.trackEvent(context, "小理AI页面_示例库_文书起草_点击删除", "小理AI页面_示例库_文书起草_点击删除");
                        indictmentItems.remove(position);
                        listAdapter.setItems(indictmentItems);
                    }
                    listAdapter.notifyDataSetChanged();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. They are package-private so the
     * binding class in the same package can assign and clear them.
     */
    public static class ViewHolder {
        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.settingView)
        LinearLayout settingView;
        @BindView(R.id.settingImgView)
        ImageView settingImgView;
        @BindView(R.id.settingTextView)
        TextView settingTextView;
        @BindView(R.id.closeView)
        ImageView closeView;
        @BindView(R.id.tabListView)
        RecyclerView tabListView;
        @BindView(R.id.emptyView)
        LinearLayout emptyView;
        @BindView(R.id.listView)
        RecyclerView listView;
        @BindView(R.id.addView)
        RelativeLayout addView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the current tab name and the chosen item's text when a pick is handed back to the
     * caller.
     */
    public interface DemoChoiceListener {
        void onDemoChosen(String type, String content);
    }
}
