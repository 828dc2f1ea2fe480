package com.fenverex.dls.ui.evmenex.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.UserPointsApi;
import app.display.StatusBarUtils;
import app.net.ApiCallback;
import app.net.ApiClientFactory;
import app.net.ServiceLocator;
import app.network.GptApi;
import app.ui.base.BaseFragment2;
import app.util.SoftKeyboardWatcher;
import app.util2.DateUtil2;
import app.util2.EventTracker;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import butterknife.BindView;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonOneTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTabTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.HomeDemoListAdapter;
import com.fenverex.dls.ui.evmenex.fragment.BookGridFragment;
import com.fenverex.dls.ui.evmenex.fragment.BookListFragment;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.CommonDemoDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is the AI page. It holds the input bar, attachments, mode cards, example lists and the
 * membership banner, and loadTeamInfo decides the membership state.
 */
public class EvmeNexFragment extends BaseFragment2 {

    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.top_common_view)
    LinearLayout topCommonView;
    @BindView(R.id.ai_chat_layout)
    LinearLayout aiChatLayout;

    @BindView(R.id.ai_case_layout)
    LinearLayout aiCaseLayout;
    @BindView(R.id.case_text_view)
    TextView caseTextView;
    @BindView(R.id.rule_text_view)
    TextView ruleTextView;
    @BindView(R.id.tab_grid_view)
    LinearLayout tabGridView;
    @BindView(R.id.ai_book_view)
    LinearLayout aiBookView;
    @BindView(R.id.ai_write_view)
    LinearLayout aiWriteView;
    @BindView(R.id.ai_law_view)
    LinearLayout aiLawView;
    @BindView(R.id.ai_create_view)
    LinearLayout aiCreateView;
    @BindView(R.id.ai_check_view)
    LinearLayout aiCheckView;
    @BindView(R.id.ai_search_view)
    LinearLayout aiSearchView;
    @BindView(R.id.content_book_view)
    LinearLayout contentBookView;
    @BindView(R.id.content_file_view)
    LinearLayout contentFileView;
    @BindView(R.id.edit_file_view)
    LinearLayout editFileView;
    @BindView(R.id.file_view)
    ImageView fileView;
    @BindView(R.id.deep_img_view)
    ImageView deepImgView;

    @BindView(R.id.edit_view)
    EditText editView;
    @BindView(R.id.skill_view)
    LinearLayout skillView;
    @BindView(R.id.skill_delete_view)
    ImageView skillDeleteView;
    @BindView(R.id.edit_skill_view)
    LinearLayout editSkillView;
    @BindView(R.id.edit_ai_load_view)
    LinearLayout editAiLoadView;
    @BindView(R.id.edit_ai_list_view)
    RecyclerView editAiListView;

    @BindView(R.id.history_view)
    ImageView historyView;

    @BindView(R.id.ai_more_layout)
    LinearLayout aiMoreLayout;
    @BindView(R.id.more_flush_view)
    ImageView moreFlushView;
    @BindView(R.id.more_load_view)
    TextView moreLoadView;
    @BindView(R.id.more_list_view)
    RecyclerView moreListView;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.hi_text_view)
    TextView hiTextView;

    @BindView(R.id.bottom_content_view)
    LinearLayout bottomContentView;
    @BindView(R.id.demo_list_view)
    RecyclerView demoListView;
    @BindView(R.id.tab_list_view)
    RecyclerView tabListView;
    @BindView(R.id.hi_view)
    ImageView hiView;
    @BindView(R.id.send_view)
    ImageView sendView;

    @BindView(R.id.tab_grid_content_view)
    LinearLayout tabGridContentView;
    @BindView(R.id.tab_grid_one_view)
    LinearLayout tabGridOneView;
    @BindView(R.id.tab_grid_two_view)
    LinearLayout tabGridTwoView;
    @BindView(R.id.tab_grid_three_view)
    LinearLayout tabGridThreeView;
    @BindView(R.id.tab_grid_four_view)
    LinearLayout tabGridFourView;
    @BindView(R.id.tab_grid_five_view)
    LinearLayout tabGridFiveView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.expert_view)
    LinearLayout expertView;
    @BindView(R.id.use_view)
    LinearLayout useView;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.vip_text_layout)
    LinearLayout vipTextLayout;
    @BindView(R.id.vip_text_view)
    TextView vipTextView;
    @BindView(R.id.vip_view)
    RelativeLayout vipView;

    public UserPointsApi apiService;
    public GptApi fileClient;
    public GptApi apiService2;

    public BookGridFragment bookGridFirst;
    public BookGridFragment bookGridFragment2;
    public BookGridFragment bookGridFragment3;
    public BookListFragment bookListFragment;
    public AiFileAdapter fileAdapter;
    public VipCommonDialog vipDialog;

    public boolean fileSelecting = false;
    public List fileList = new ArrayList<>();

    public String expireDate = "";
    public int memberType = 1;
    /**
     * -1 hides the trial banner entirely. Other values are shown clamped at zero.
     */
    public int freeTimes = 0;
    /**
     * This is true when the server's expire flag is FALSE. False triggers the membership dialog
     * and banner.
     */
    public boolean expired = false;
    public boolean deepThinkEnabled = true;
    public boolean deepAnalysisEnabled = true;
    /**
     * -1 is the plain chat mode used by refreshVipView. Mode 4 sends the deep toggle to
     * deepAnalysisEnabled.
     */
    public int currentMode = -1;
    public List skillList = new ArrayList<>();
    public int currentBookIndex = 0;
    public List checkItems = new ArrayList<>();
    public List demoList = new ArrayList<>();
    public int demoPageIndex = 0;
    public List pendingList = new ArrayList<>();
    public List demoList2 = new ArrayList<>();
    public HomeDemoListAdapter moreAdapter;
    public CommonOneTextAdapter oneTextAdapter;
    public CommonTabTextAdapter tabTextAdapter;

    private void loadTeamInfo() {
        enqueue(apiService.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                runPhotoAction(EvmeNexFragment.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any failed call, empty body or missing team body ends in runPhotoAction and
                // leaves expireDate and expired unchanged.
                if (!response.isSuccessful() || response.body() == null || ((UserTeamVo) response.body()).getBody() == null) {
                    runPhotoAction(EvmeNexFragment.this);
                    return;
                }
                CurrentTeamDto body = ((UserTeamVo) response.body()).getBody();
                if (body == null) {
                    runPhotoAction(EvmeNexFragment.this);
                    return;
                }
                expireDate = DateUtil2.INSTANCE.formatDateOrYesterday(body.getExpireTime());
                // expired becomes true only when the server's expire flag is exactly
                // Boolean.FALSE. A null or TRUE flag leaves it false, and false is the state that
                // shows the membership dialog and banner.
                expired = Boolean.FALSE.equals(body.getExpire());
                // The application-wide flag is given the same value as expired, so both change
                // together on every successful load.
                MyApplication.isPushReady = expired;
                // The literal is compared first, so a null corp type falls through to page number
                // 1 instead of throwing.
                if ("team".equals(body.getCorpType())) {
                    setPageNumber(EvmeNexFragment.this, 2);
                } else if ("lawyer".equals(body.getCorpType()) || "lawyerTeam".equals(body.getCorpType())) {
                    setPageNumber(EvmeNexFragment.this, 3);
                } else {
                    setPageNumber(EvmeNexFragment.this, 1);
                }
                if (expired) {
                    hideVipViews();
                } else {
                    runPhotoAction(EvmeNexFragment.this);
                }
            }
        }, false);
    }

    /**
     * Each fragment is reset only if it has been created. The list fragment clears its checks and
     * the grid fragments clear their selection.
     */
    private void resetBookFragments() {
        if (bookGridFirst != null) {
            bookGridFirst.clearSelection();
        }
        if (bookGridFragment2 != null) {
            bookGridFragment2.clearSelection();
        }
        if (bookListFragment != null) {
            bookListFragment.clearChecks();
        }
        if (bookGridFragment3 != null) {
            bookGridFragment3.clearSelection();
        }
    }

    private void setupViews() {
        this.apiService = createApi(UserPointsApi.class);
        this.fileClient = createApi(GptApi.class);
        // This is set before apiService2 is built by the factory. fileClient above is created
        // before the call.
        ServiceLocator.setBaseUrl("https://www.lawapp.example/");
        this.apiService2 = ApiClientFactory.getInstance().create(GptApi.class);
        // The bar view's height is set to the status bar height so the content sits below it.
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        initData();
        initViewPagers();
        // The preference defaults to TRUE when unset. It is cast to Boolean, so a stored value of
        // another type throws a ClassCastException here.
        Boolean s = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_AI", Boolean.TRUE);
        // In modes other than 4, setDeepThinking writes deepThinkEnabled again. The direct write
        // matters only when currentMode is 4.
        deepThinkEnabled = s;
        setDeepThinking(s);
        expertView.setOnClickListener(this::showExpertDialog);
        tabGridView.setOnClickListener(this::hideTabGrid);
        // A click listener makes the inner panel consume its own taps, so taps inside the grid do
        // not reach tabGridView and close it.
        tabGridContentView.setOnClickListener(EvmeNexFragment::doNothing);
        tabGridOneView.setOnClickListener(this::onArbitrationClick);
        tabGridTwoView.setOnClickListener(this::onCompulsoryClick);
        tabGridThreeView.setOnClickListener(this::onEvidencePreserveClick);
        tabGridFourView.setOnClickListener(this::onRestoreCompulsoryClick);
        tabGridFiveView.setOnClickListener(this::onAdministrativeReviewClick);
        caseTextView.setOnClickListener(this::onCaseClick);
        ruleTextView.setOnClickListener(this::onRuleClick);
        skillView.setOnClickListener(this::onSkillClick);
        skillDeleteView.setOnClickListener(this::onSkillDeleteClick);
        editSkillView.setOnClickListener(this::onEditSkillClick);
        aiBookView.setOnClickListener(this::onTextAnalysisClick);
        aiWriteView.setOnClickListener(this::onDraftWritingClick);
        aiLawView.setOnClickListener(this::onLawResearchClick);
        aiCreateView.setOnClickListener(this::onContractGenerateClick);
        aiCheckView.setOnClickListener(this::onContractReviewClick);
        aiSearchView.setOnClickListener(this::onAiSearchClick);
        moreFlushView.setOnClickListener(this::switchSamples);
        moreLoadView.setOnClickListener(this::onMoreExampleClick);
        vipLayout.setOnClickListener(this::onVipClick);
        editFileView.setOnClickListener(this::onAttachmentClick);
        fileView.setOnClickListener(this::onAttachClick);
        editAiLoadView.setOnClickListener(this::onAddFileClick);
        deepImgView.setOnClickListener(this::onDeepThinkClick);
        editView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the send button appears only when
                // there is visible text.
                if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                    sendView.setVisibility(View.VISIBLE);
                } else {
                    sendView.setVisibility(View.GONE);
                }
            }
        });
        sendView.setOnClickListener(this::onSendClick);
        contentFileView.setOnClickListener(this::onFullScreenClick);
        historyView.setOnClickListener(this::onHistoryClick);
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // 捕获异常并忽略，防止闪退
                }
            }

            // Returning 0 reports that no distance was scrolled in the pass that failed.
            @Override
            public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollHorizontallyBy(dx, recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // 捕获异常并忽略，防止闪退
                    return 0;
                }
            }
        };
        llm3.setOrientation(RecyclerView.HORIZONTAL);
        // Removal requests from the adapter arrive as a position and go through removeFile.
        fileAdapter = new AiFileAdapter(getActivity(), fileClient, fileList, position -> {
            removeFile(position);
        });
        editAiListView.setLayoutManager(llm3);
        editAiListView.setAdapter(fileAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        oneTextAdapter = new CommonOneTextAdapter(getActivity(), demoList, (position, item) -> applyInputText(position, item));
        demoListView.setLayoutManager(llm);
        demoListView.setAdapter(oneTextAdapter);

        LinearLayoutManager llm4 = new LinearLayoutManager(getActivity());
        llm4.setOrientation(RecyclerView.HORIZONTAL);
        tabTextAdapter = new CommonTabTextAdapter(getActivity(), checkItems, (position, text) -> onTabSelected(position, text));
        tabListView.setLayoutManager(llm4);
        tabListView.setAdapter(tabTextAdapter);

        LinearLayoutManager llm5 = new LinearLayoutManager(getActivity());
        moreAdapter = new HomeDemoListAdapter(getActivity(), demoList2, (position, group, item) -> onDemoQuestionClick(position, group, item));
        moreListView.setLayoutManager(llm5);
        moreListView.setAdapter(moreAdapter);

        // The keyboard listener is registered only while the fragment is attached to an activity.
        if (getActivity() != null) {
            SoftKeyboardWatcher.listen(getActivity(), new SoftKeyboardWatcher.KeyboardHeightListener() {
                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    if (tabListView != null) {
                        tabListView.setVisibility(View.GONE);
                    }
                    if (bottomContentView != null) {
                        // The cast needs bottomContentView's parent to supply MarginLayoutParams.
                        // Any other layout parameters throw a ClassCastException.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContentView.getLayoutParams();
                        // The bottom content is lifted by the full keyboard height while the tab
                        // row is hidden. The hidden callback puts the margin back to 0 and shows
                        // the tab row again.
                        params.bottomMargin = keyboardHeight;
                        bottomContentView.setLayoutParams(params);
                    }
                }


                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    if (tabListView != null) {
                        tabListView.setVisibility(View.VISIBLE);
                    }
                    if (bottomContentView != null) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContentView.getLayoutParams();
                        params.bottomMargin = 0;
                        bottomContentView.setLayoutParams(params);
                    }
                }
            });
        }

        loadExpertList();
        loadDemoList();
    }

    /**
     * These static helpers return the value they store, so they can be used inside expressions.
     */
    public static String setExpireDate(EvmeNexFragment fragment, String expireDate) {
        fragment.expireDate = expireDate;
        return expireDate;
    }

    public static boolean isExpired(EvmeNexFragment fragment) {
        return fragment.expired;
    }

    public static void invokeUploadNextWeiFile(EvmeNexFragment fragment) {
        fragment.uploadNextWeiFile();
    }

    public static boolean setExpired(EvmeNexFragment fragment, boolean expired) {
        fragment.expired = expired;
        return expired;
    }

    public static void bindTabTitle(String[] titles, TabLayout.Tab tab, int position) {
        // titles must have an entry for every tab position, or indexing throws
        // ArrayIndexOutOfBoundsException.
        tab.t(titles[position]);
    }

    public static List getPendingList(EvmeNexFragment fragment) {
        return fragment.pendingList;
    }

    public static int setDemoPageIndex(EvmeNexFragment fragment, int demoPageIndex) {
        fragment.demoPageIndex = demoPageIndex;
        return demoPageIndex;
    }

    private void onCaseClick(View view) {
        selectCaseTab();
    }

    public static List getDemoList2(EvmeNexFragment fragment) {
        return fragment.demoList2;
    }

    private void onRuleClick(View view) {
        selectRuleTab();
    }

    public static HomeDemoListAdapter getMoreAdapter(EvmeNexFragment fragment) {
        return fragment.moreAdapter;
    }

    private void onSkillClick(View view) {
        showSkillDialog();
    }

    public static int setCurrentBookIndex(EvmeNexFragment fragment, int index) {
        fragment.currentBookIndex = index;
        return index;
    }

    private void onSkillDeleteClick(View view) {
        // The list is cleared in place, so any holder of the same list sees it empty. The view is
        // hidden even when the list was already empty or null.
        if (skillList != null && !skillList.isEmpty()) {
            skillList.clear();
        }
        skillView.setVisibility(View.GONE);
    }

    public static void invokeUpdateBookIndex(EvmeNexFragment fragment, int index) {
        fragment.updateBookIndex(index);
    }

    private void onEditSkillClick(View view) {
        showSkillDialog();
    }

    // The flag belongs to deep analysis in mode 4, to deep thinking otherwise
    public final void setDeepThinking(Boolean enabled) {
        // The same flag feeds two settings. Call this after currentMode is set, or the value lands
        // on the wrong one.
        if (currentMode == 4) {
            deepAnalysisEnabled = enabled;
        } else {
            deepThinkEnabled = enabled;
        }
        // The flag is unboxed here, so a null Boolean throws a NullPointerException.
        if (enabled) {
            EventTracker.trackEvent(getActivity(), "小理AI页面_开启深度思考", "小理AI页面_开启深度思考");
            deepImgView.setImageResource(2131689818);
        } else {
            EventTracker.trackEvent(getActivity(), "小理AI页面_关闭深度思考", "小理AI页面_关闭深度思考");
            deepImgView.setImageResource(2131689817);
        }
    }

    /**
     * Case mode hides the chat, more-examples, attachment, file and deep-thinking controls, and
     * shows the case layout with its demo list.
     */
    public final void showCaseMode() {
        useView.setVisibility(View.GONE);
        aiCaseLayout.setVisibility(View.VISIBLE);
        contentBookView.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        editFileView.setVisibility(View.GONE);
        contentFileView.setVisibility(View.GONE);
        deepImgView.setVisibility(View.GONE);
        fileView.setVisibility(View.GONE);
        aiChatLayout.setVisibility(View.GONE);
        aiMoreLayout.setVisibility(View.GONE);
        hiTextView.setVisibility(View.VISIBLE);
        demoListView.setVisibility(View.VISIBLE);
        topCommonView.setVisibility(View.VISIBLE);
        hiView.setImageResource(2131689958);
        hiTextView.setText("智能匹配案例法规，从海量法律数据中一搜即得");
        // Case mode always opens on the rule tab.
        selectRuleTab();
    }

    /**
     * Skill view visibility follows whether skillList holds any entries. A null list counts as
     * empty.
     */
    public final void updateSkillView() {
        if (skillList != null && !skillList.isEmpty()) {
            skillView.setVisibility(View.VISIBLE);
        } else {
            skillView.setVisibility(View.GONE);
        }
    }

    // Shows the membership dialog and returns true when the user is not a member
    public final boolean checkVipOrShow() {
        // This shows a new dialog on every call while expired is false. Callers should stop their
        // action when it returns true.
        if (!expired) {
            vipDialog = new VipCommonDialog(getActivity(), 0, 4, "", expireDate, this::openMemberBuy2);
            vipDialog.show();
            return true;
        }
        return false;
    }

    public final void refreshVipView() {
        // The banner shows only when expired is false and freeTimes is not -1. A value of -1 hides
        // it just as membership does.
        if (!expired) {
            int times = this.freeTimes;
            if (times != -1) {
                if (currentMode == -1) {
                    // Negative counts show as zero. For example, freeTimes 5 reads "5次" and
                    // freeTimes -3 reads "0次". The count is shown only in mode -1; every other
                    // mode shows the upgrade prompt.
                    String text = "AI对话剩余体验次数：" + (times <= 0 ? 0 : times) + "次";
                    vipTextView.setText(text);
                    vipTextView.setVisibility(View.VISIBLE);
                    vipTextLayout.setVisibility(View.GONE);
                } else {
                    vipTextView.setText("请升级会员，享专属权益");
                    vipTextView.setVisibility(View.VISIBLE);
                    vipTextLayout.setVisibility(View.GONE);
                }
                vipView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
        vipView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public final void onAiSearchClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击AI检索卡片", "小理AI页面_点击AI检索卡片");
        AiSearchCommonActivity.launch(getActivity());
    }

    public final void onDemoSelected(String title, String content) {
        // A null title throws here. Titles not listed leave the tab unchanged, and "AI对话" returns
        // to the default welcome instead of selecting a tab.
        if (title.equals("AI对话")) {
            showDefaultWelcome();
        } else if (title.equals("法律研究")) {
            selectTabAt(4);
        } else if (title.equals("AI检索")) {
            selectTabAt(5);
        } else if (title.equals("文书起草")) {
            selectTabAt(1);
        } else if (title.equals("文本分析")) {
            selectTabAt(0);
        }
        // Empty or null content leaves the current input unchanged. Otherwise the input is
        // replaced and the cursor moves to its end.
        if (!TextUtils.isEmpty(content)) {
            editView.setText(content);
            editView.setSelection(content.length());
        }
    }

    public final void onMoreExampleClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击查看更多示例", "小理AI页面_点击查看更多示例");
        // Choosing an example in the dialog routes through onDemoSelected.
        new CommonDemoDialog(getActivity(), apiService, expireDate, memberType, this::onDemoSelected).show();
    }

    public final void onVipClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击解锁权益", "小理AI页面_点击解锁权益");
        MemberBuyActivity.launch(getActivity(), memberType);
    }

    public final void onAttachmentClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击附件上传", "小理AI页面_点击附件上传");
        // The flag is cleared before the upload dialog opens, so the dialog starts from a
        // non-selecting state.
        fileSelecting = false;
        showUploadDialog();
    }
}
