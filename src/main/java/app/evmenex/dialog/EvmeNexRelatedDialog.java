/*
 * Builds a bottom-sheet dialog with three tabbed lists (related laws, related cases and
 * recommended articles), all taken from the answer body passed in at construction. setUpViews
 * fills a list only when its data is non-empty and hides the tab otherwise. It highlights the
 * first non-empty tab in the order laws, cases, articles. Tab taps swap the highlighting and which
 * list is visible, tracked through selectedTab. An item tap either toggles that item's open flag
 * in the shared answer data and refreshes the adapter, or navigates: cases and articles open
 * directly, while laws first go through an asynchronous SearchApi lookup whose result supplies the
 * id for the detail screen.
 */
package app.evmenex.dialog;

import app.util2.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.ui.evmenex.adapter.AiTabCaseAdapter;
import com.fenverex.dls.ui.evmenex.adapter.AiTabLawAdapter;
import com.fenverex.dls.ui.evmenex.adapter.AiTabWebAdapter;
import com.fenverex.dls.ui.evmenex.view.WebViewActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;

import app.api2.SearchApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields are looked up in setUpViews during construction. The three adapters are created only
 * for non-empty data, so each stays null when its list is empty or when the answer body or its
 * data is null.
 */
public class EvmeNexRelatedDialog extends Dialog {

    public Context context;
    public View closeButton;
    public RelativeLayout articlesTab;
    public TextView articlesTabText;
    public RelativeLayout lawsTab;
    public TextView lawsTabText;
    public RelativeLayout casesTab;
    public TextView casesTabText;
    public LinearLayout blankArea;
    public RecyclerView articlesList;
    public RecyclerView lawsList;
    public RecyclerView casesList;
    public AiTabWebAdapter articlesAdapter;
    public AiTabLawAdapter lawsAdapter;
    public AiTabCaseAdapter casesAdapter;
    /**
     * Holds the label text of the last tapped tab. It starts empty, so the first tap on any tab
     * goes through the reset branch, even the tab setUpViews preselected. Example: laws
     * preselected, user taps laws; "" differs from the label, so resetTabs runs, laws is
     * highlighted again and the other two lists are hidden.
     */
    public String selectedTab = "";   //当前选中的tab

    /**
     * The item handlers flip open flags on elements of these lists in place, then pass the
     * getter's list back to the adapter.
     */
    public AnswerHistoryVO.BodyBean answerBody;
    public SearchApi lawQuoteApi;

    /**
     * Fields are assigned before setUpViews runs because it reads answerBody and context. The
     * context is also cast to Activity when a case or article is opened, so it must be an Activity
     * for those taps.
     */
    public EvmeNexRelatedDialog(@NonNull Context context, SearchApi api, AnswerHistoryVO.BodyBean answerBody) {
        super(context, R.style.BottomSheetDialogTheme);
        this.lawQuoteApi = api;
        this.answerBody = answerBody;
        this.context = context;
        setUpViews();
    }

    public final void setUpViews() {
        // Must come before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // size is set explicitly further down.
        setContentView(LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_evmenex_related_view, null));
        closeButton = findViewById(R.id.close_btn);
        blankArea = findViewById(R.id.dialog_blank_area);
        //三个tab
        articlesTab = findViewById(R.id.articles_layout);
        articlesTabText = findViewById(R.id.articles_tab);
        lawsTab = findViewById(R.id.laws_layout);
        lawsTabText = findViewById(R.id.laws_tab);
        casesTab = findViewById(R.id.cases_layout);
        casesTabText = findViewById(R.id.cases_tab);
        //三个列表
        articlesList = findViewById(R.id.articles_list);
        lawsList = findViewById(R.id.laws_list);
        casesList = findViewById(R.id.cases_list);
        //初始化适配器
        if (answerBody != null && answerBody.getData() != null) {
            //法条
            if (answerBody.getData().getEvmeNexRelatedLaws() != null && !answerBody.getData().getEvmeNexRelatedLaws().isEmpty()) {
                // Laws have first priority: whenever they are non-empty, their tab is highlighted.
                // lawsList's visibility is not touched here, so it stays as the layout defines it.
                lawsTab.setVisibility(View.VISIBLE);
                lawsTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
                lawsTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                // The callback gets the item position and a type string. "line" means
                // expand/collapse; any other value opens the detail.
                lawsAdapter = new AiTabLawAdapter(context, answerBody.getData().getEvmeNexRelatedLaws(),
                        (position, type) -> onLawItemAction(position, type));
                lawsList.setLayoutManager(layoutManager);
                lawsList.setAdapter(lawsAdapter);
            } else {
                lawsTab.setVisibility(View.GONE);                //没有数据不显示tab和列表
                lawsList.setVisibility(View.GONE);
            }
            //案例
            if (answerBody.getData().getEvmeNexRelatedCases() != null && !answerBody.getData().getEvmeNexRelatedCases().isEmpty()) {
                // The cases tab is shown whenever cases exist, but it is highlighted and its list
                // made visible only when laws are null or empty.
                casesTab.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                casesAdapter = new AiTabCaseAdapter(context, answerBody.getData().getEvmeNexRelatedCases(),
                        (position, type) -> onCaseItemAction(position, type));
                casesList.setLayoutManager(layoutManager);
                casesList.setAdapter(casesAdapter);
                //如果没有法律数据，则显示案例
                if (answerBody.getData().getEvmeNexRelatedLaws() == null || answerBody.getData().getEvmeNexRelatedLaws().isEmpty()) {
                    casesList.setVisibility(View.VISIBLE);
                    casesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
                    casesTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
                }
            } else {
                casesTab.setVisibility(View.GONE);                //没有数据不显示tab和列表
                casesList.setVisibility(View.GONE);
            }
            //推荐参考资料
            if (answerBody.getData().getViewpointQaRelatedArticles() != null && !answerBody.getData().getViewpointQaRelatedArticles().isEmpty()) {
                // Articles are highlighted only when both laws and cases are empty. Example: laws
                // empty, 2 cases, 3 articles gives a selected cases tab and an articles tab shown
                // but unselected.
                articlesTab.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                articlesAdapter = new AiTabWebAdapter(context, answerBody.getData().getViewpointQaRelatedArticles(), position -> {
                    onArticleClick(position);   // 点击了推荐资料数据
                });
                articlesList.setLayoutManager(layoutManager);
                articlesList.setAdapter(articlesAdapter);
                //如果没有法律数据以及案例，则显示推荐参考资料
                if ((answerBody.getData().getEvmeNexRelatedLaws() == null || answerBody.getData().getEvmeNexRelatedLaws().isEmpty()) &&
                        (answerBody.getData().getEvmeNexRelatedCases() == null || answerBody.getData().getEvmeNexRelatedCases().isEmpty())) {
                    articlesList.setVisibility(View.VISIBLE);
                    articlesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
                    articlesTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
                }
            } else {
                articlesTab.setVisibility(View.GONE);                //没有数据不显示tab和列表
                articlesList.setVisibility(View.GONE);
            }
        }

        //设置一些监听事件
        closeButton.setOnClickListener(view -> onCloseClick(view));
        // Listeners are attached even when answerBody or its data is null; the tabs then keep
        // their layout visibility. The no-op listener makes the blank area clickable, so taps
        // there are consumed by it and have no effect.
        blankArea.setOnClickListener(view -> onBlankAreaClick(view));
        // Tabs set to GONE cannot receive taps, so only tabs that have data can switch lists.
        articlesTab.setOnClickListener(view -> onArticlesTabClick(view));
        lawsTab.setOnClickListener(view -> onLawsTabClick(view));
        casesTab.setOnClickListener(view -> onCasesTabClick(view));

        // 设置Dialog的宽度为全屏
        Window window = getWindow();
        // The window fills the screen with a transparent background. The layout flags let content
        // extend behind the status and navigation bars, so the inflated layout alone decides where
        // the sheet appears. BOTTOM gravity and the animation style govern how it enters.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setWindowAnimations(R.style.DialogBottomInOut);  //动画
        }

        setCanceledOnTouchOutside(false);  //点击外部不消失
    }

    //点击了展开/法律
    public final void onLawItemAction(int position, String type) {
        // position indexes the laws list the adapter was built from and must be in range. Because
        // the check is "line".equals(type), a null type also falls to the detail branch. After the
        // flip, setItems plus notifyDataSetChanged rebinds every row rather than a single item.
        if ("line".equals(type)) {  //点击了展开/收起
            boolean isOpen = answerBody.getData().getEvmeNexRelatedLaws().get(position).isOpen();
            answerBody.getData().getEvmeNexRelatedLaws().get(position).setOpen(!isOpen);  //取反
            lawsAdapter.setItems(answerBody.getData().getEvmeNexRelatedLaws());
            lawsAdapter.notifyDataSetChanged();
        } else {
            //打开法律详情
            openLawDetail(answerBody.getData().getEvmeNexRelatedLaws().get(position).getLawId());
        }
    }

    //点击了展开/案例
    public final void onCaseItemAction(int position, String type) {
        // Same toggle as for laws, on the cases list; position must be within
        // getEvmeNexRelatedCases().
        if ("line".equals(type)) {  //点击了展开/收起
            boolean isOpen = answerBody.getData().getEvmeNexRelatedCases().get(position).isOpen();
            answerBody.getData().getEvmeNexRelatedCases().get(position).setOpen(!isOpen);  //取反
            casesAdapter.setItems(answerBody.getData().getEvmeNexRelatedCases());
            casesAdapter.notifyDataSetChanged();
        } else {
            //打开案例详情
            String caseId = answerBody.getData().getEvmeNexRelatedCases().get(position).getCaseId();
            // Opens the case detail straight from the list's case id, with no network lookup,
            // unlike laws.
            WisdomCaseDetailActivity.start((Activity) context, 9, caseId, null, null, 0, "案例", "");
        }
    }

    //点击了资料
    public final void onArticleClick(int position) {
        // Example: url null or "" makes TextUtils.isEmpty true, so a toast is shown and the web
        // view is never launched; the title may be empty either way.
        String url = answerBody.getData().getViewpointQaRelatedArticles().get(position).getUrl();
        String title = answerBody.getData().getViewpointQaRelatedArticles().get(position).getTitle();
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.launch((Activity) context, url, title);
        } else {
            ToastUtil.INSTANCE.show(context, "抱歉，参考资料的链接不存在！");
        }
    }

    //点击了关闭按钮
    public final void onCloseClick(View view) {
        // Nothing is reset on dismiss, so showing the same instance again keeps the last selected
        // tab and the expanded items.
        dismiss();
    }

    //点击了空白处，不可以做任何操作
    public static void onBlankAreaClick(View view) {

    }

    //点击了资料tab
    public final void onArticlesTabClick(View view) {
        // The branch runs only when the tapped tab differs from the stored label, or on the first
        // tap. It unhighlights all three tabs, highlights this one and hides the other two lists.
        // Re-tapping the selected tab skips it and only re-shows this list.
        if (!selectedTab.equals(articlesTabText.getText().toString())) {
            //点击了其他两个tab
            resetTabs();
            articlesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
            articlesTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
            lawsList.setVisibility(View.GONE);
            casesList.setVisibility(View.GONE);
        }
        articlesList.setVisibility(View.VISIBLE); //显示列表
        // Stores label text rather than a constant, so the comparison relies on the three tab
        // labels differing.
        selectedTab = articlesTabText.getText().toString();
    }

    //点击了法律tab
    public final void onLawsTabClick(View view) {
        // Same scheme as the articles tab, for the laws list.
        if (!selectedTab.equals(lawsTabText.getText().toString())) {
            //点击了其他两个tab
            resetTabs();
            lawsTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
            lawsTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
            articlesList.setVisibility(View.GONE);
            casesList.setVisibility(View.GONE);
        }
        lawsList.setVisibility(View.VISIBLE); //显示列表
        selectedTab = lawsTabText.getText().toString();
    }

    //点击了案例tab
    public final void onCasesTabClick(View view) {
        // Same scheme as the articles tab, for the cases list.
        if (!selectedTab.equals(casesTabText.getText().toString())) {
            //点击了其他两个tab
            resetTabs();
            casesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_selected);
            casesTabText.setTextColor(context.getResources().getColor(R.color.color_669BFE));
            articlesList.setVisibility(View.GONE);
            lawsList.setVisibility(View.GONE);
        }
        casesList.setVisibility(View.VISIBLE); //显示列表
        selectedTab = casesTabText.getText().toString();
    }

    //重置tab状态
    public final void resetTabs() {
        // Resets all three tabs whether they are visible or not; each caller then highlights
        // exactly one.
        articlesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_unselected);
        articlesTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
        lawsTab.setBackgroundResource(R.drawable.bg_evmenex_tab_unselected);
        lawsTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
        casesTab.setBackgroundResource(R.drawable.bg_evmenex_tab_unselected);
        casesTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
    }

    /**
     * 法律详情
     *
     * @param lawId 法律id
     */
    public final void openLawDetail(String lawId) {
        // enqueue returns at once and the dialog stays open. The detail screen opens later from
        // the callback, which Retrofit runs on the Android main thread by default.
        Call<LawQuoteWindowVO> call = lawQuoteApi.getQuoteLawWindow(lawId);
        call.enqueue(new Callback<LawQuoteWindowVO>() {
            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {

                // Navigates only when the body and a non-empty lawId came back; otherwise the tap
                // has no visible effect. A failed call shows a toast instead.
                if (response.body() != null && response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                    // The intent carries the lawId returned by the server, not the one passed in,
                    // along with empty selectList and queryId extras.
                    Intent intent = new Intent(context, WisdomLawDetailActivity.class);
                    intent.putExtra("selectList", "");
                    intent.putExtra("queryId", "");
                    intent.putExtra("lawId", response.body().getBody().getLawId());
                    intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE);
                    context.startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {
                // Only transport failures arrive here. An HTTP error status goes to onResponse
                // with a null body and opens nothing.
                ToastUtil.INSTANCE.show(context, "网络请求失败，请稍后重试！");
            }
        });

    }

}
