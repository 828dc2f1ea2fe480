/*
 * Runs the AI assistant home screen. A row of six mode tabs (checkItems) sets currentMode, and
 * switchMode, showHelloView and showModeView then show the panels, input hint and example cards
 * for that mode. onSendClick gates a message on membership state, and sendMessage routes it by
 * mode: to a web or native screen, or, for plain chat, to AiNewModelActivity with the attached
 * files, chosen skills and expert. Attaching files sets fileSelecting, picks a source through
 * showUploadDialog, and uploads one file at a time; each file_analysis push advances the chain in
 * handleFilePushResult. loadTeamInfo and fetchLimitTimes fill expired, memberType and freeTimes,
 * which drive the banner and the dialogs, and the bus subscriptions registered in onCreate and
 * removed in onDestroy deliver pushes, purchases and reset requests.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import util.StatusBarUtils;
import app.network.GptApi;
import app.ui.base.BaseFragment2;
import app.util.SoftKeyboardWatcher;
import app.util2.AiExpertUtil;
import app.util2.DateUtil2;
import app.util2.DensityUtil;
import app.util2.EventTracker;
import app.util2.FileHelper;
import app.util2.FileUploadUtil;
import app.util2.FileUploadUtils;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.StyledText;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import callback.UploadCallback;
import com.blankj.utilcode.util.ThreadUtils;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.CommonTabsVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.HomeDemoListVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.event.AiWeiUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.DeepStatusEvent;
import com.fenverex.dls.event.PageBackEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonOneTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTabTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.HomeDemoListAdapter;
import com.fenverex.dls.ui.evmenex.fragment.BookGridFragment;
import com.fenverex.dls.ui.evmenex.fragment.BookListFragment;
import com.fenverex.dls.ui.evmenex.fragment.WriteGridFragment;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.main.view.CaseAiSearchWebActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.fenverex.dls.widget.AiSkillListDialog;
import com.fenverex.dls.widget.CommonDemoDialog;
import com.fenverex.dls.widget.UploadTypeDialog;
import com.fenverex.dls.widget.VipBottomViewDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import network.ApiClientFactory;
import network.ServiceLocator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The host must be a MainActivity, because onAttach casts the context to it. All state sits in
 * instance fields, and the anonymous callbacks inside this class reach several of them through the
 * static accessors that follow, each of which reads or writes one field or calls one method.
 */
public class EvmeNexFragment extends BaseFragment2 {

    public View fragmentRoot;

    /**
     * Built by createApi in setupViews and used for the skill list, the expert list, the example
     * list and the team info request, so it must exist before any of those loaders run.
     */
    public UserPointsApi apiService;
    @BindView(R.id.topCommonLayout)
    LinearLayout topCommonView;
    @BindView(R.id.barView)
    View barView;
    @BindView(R.id.aiCheckLayout)
    LinearLayout aiCheckView;
    @BindView(R.id.aiCreateLayout)
    LinearLayout aiCreateView;
    @BindView(R.id.aiBookLayout)
    LinearLayout aiBookView;
    @BindView(R.id.aiSearchLayout)
    LinearLayout aiSearchView;
    @BindView(R.id.aiWriteLayout)
    LinearLayout aiWriteView;
    @BindView(R.id.aiLawLayout)
    LinearLayout aiLawView;
    @BindView(R.id.aiCaseLayout)
    LinearLayout aiCaseLayout;
    @BindView(R.id.aiMoreLayout)
    LinearLayout aiMoreLayout;
    @BindView(R.id.aiChatLayout)
    LinearLayout aiChatLayout;
    @BindView(R.id.contentFileLayout)
    LinearLayout contentFileView;
    @BindView(R.id.vipTextView)
    TextView vipTextView;
    @BindView(R.id.vipTextView1)
    TextView vipTextView1;
    @BindView(R.id.vipTextView2)
    TextView vipTextView2;
    @BindView(R.id.vipTextView3)
    TextView vipTextView3;
    @BindView(R.id.vipTextLayout)
    LinearLayout vipTextLayout;
    @BindView(R.id.newVipLayout)
    LinearLayout vipLayout;
    @BindView(R.id.vipLayout)
    RelativeLayout vipView;
    /**
     * Backs the horizontal attachment strip; its removal callback goes to removeFile, and the
     * adapter is refreshed by hand after fileList changes.
     */
    public AiFileAdapter fileAdapter;
    /**
     * Position in bookFileList of the file now being checked. handleFilePicked resets it to 0
     * before a batch, and it moves forward only from handleFilePushResult.
     */
    public int fileIndex = 0;
    /**
     * Set to fileList.size() when a batch finishes, lowered by removeFile and zeroed after a chat
     * send. The click handlers refuse new files at 20, and handleFilePicked offers only 20 minus
     * this many slots.
     */
    public int fileCount = 0; // 需要上传文件的总个数
    /**
     * True while picked files should go through the per-file analysis chain (bookFileList and
     * pushes). False sends them straight to the direct-upload helpers. onAiPushData3 ignores
     * pushes while it is false.
     */
    public boolean fileSelecting = false;
    /**
     * GptApi built by createApi; used to register and check uploads, to read the chat trial count
     * and to report analysed file ids.
     */
    public GptApi fileClient;
    /**
     * Chooses which list handleFilePushResult matches pushes against and advances:
     * pendingBookWeiFiles when true, bookFileList when false. parseUploadedFileList sets it, and
     * the end of that batch clears it.
     */
    public boolean isBookWeiMode = false;
    public MainActivity mainActivity;
    /**
     * File name handed to the camera upload; startCamera builds it from the last path segment of
     * the capture Uri plus ".jpg".
     */
    public String cameraFileName = "";
    /**
     * Attached files that have passed analysis, newest first because each is inserted at index 0.
     * Duplicate checks compare names against it without regard to case, and a chat send serializes
     * it to JSON and then clears it.
     */
    public List<FileData> fileList = new ArrayList<>();
    /**
     * Files received through the external upload event and waiting for registration; uploadStatus
     * indexes it while isBookWeiMode is true.
     */
    public List<BookWeiFileVO.FileBody> pendingBookWeiFiles = new ArrayList<>();
    public AiExpertListDialog expertDialog;//擅长领域弹窗
    /**
     * Expiry text from team info, formatted by DateUtil2; it is passed to the membership and
     * example dialogs.
     */
    public String expireDate = "";
    /**
     * Last membership dialog shown; openMemberBuy and goToMemberBuy dismiss this instance, so it
     * must be assigned before either can run.
     */
    public VipCommonDialog vipDialog;
    /**
     * Member kind from team info: 2 when corpType is "team", 3 for "lawyer" or "lawyerTeam", 1
     * otherwise. It is passed to every purchase screen and dialog.
     */
    public int memberType = 1;
    /**
     * Remaining chat trials from getLimitUser. -1 means no count is enforced: sending is allowed
     * and refreshVipView hides the banner. 0 or below blocks chat sends and uploads while expired
     * is false.
     */
    public int freeTimes = 0;
    /**
     * True when the team response's expire flag equals Boolean.FALSE, or after a BuyEvent of type
     * 1. While true, fetchLimitTimes does nothing, checkVipOrShow never shows a dialog and
     * onSendClick sends at once.
     */
    public boolean expired = false;
    /**
     * Deep-thinking switch for every mode but 4; restored from the "DEEP_STATUS_AI" preference in
     * setupViews.
     */
    public boolean deepThinkEnabled = true;
    /**
     * Deep-analysis switch used only in mode 4; onDeepThinkClick saves it under
     * "DEEP_STATUS_ANALYSIS", but setupViews does not read that key back.
     */
    public boolean deepAnalysisEnabled = true;
    /**
     * These defaults match the "自由起草" branch, so a fragment that never gets a template call
     * behaves as free drafting. Default value returned by getSceneCode until it is replaced.
     */
    public String docCode = "zyqc";
    /**
     * Each tab sets both fields together, and only templateCode tells apart the tabs that share
     * docCode "sqszx". Default value returned by getTemplateCode until it is replaced.
     */
    public String templateCode = "template01";
    /**
     * -1 is the plain chat mode used by refreshVipView. Mode 4 sends the deep toggle to
     * deepAnalysisEnabled. Starts at -1 and is read back through getSelectedPosition.
     */
    public int currentMode = -1;
	/**
	 * Scene code set by applyTemplate. It is passed as the title to BookWebActivity and appended
	 * as the scene parameter of the mini-program upload link in mode 0.
	 */
	public String analysisType = "";
    /**
     * Files for the direct-upload path; cleared before each pick, then serialized to JSON as the
     * file argument of the write or book web screen.
     */
    public List fileInfoList = new ArrayList<>();
    /**
     * 上传的文件列表
     */
    public List<BookFileVO> bookFileList = new ArrayList<>();
    /**
     * Capture target kept for onActivityResult request 1000, which resolves it to a path through
     * FileHelper.
     */
    public Uri imageUri = null;
    /**
     * Count of push results handled in the current batch. It also indexes pendingBookWeiFiles, so
     * onActivityResult and parseUploadedFileList reset it to 0 before each batch starts.
     */
    public int uploadStatus = 0;
    /**
     * Holds the single notable analysis result (code -1, -2, or the local duplicate code 99) that
     * is toasted when the batch ends, then set back to null. A later notable result overwrites an
     * earlier one.
     */
    public FilePushVO.BodyData fileBody;
    /**
     * Every analysis result whose code is not 1. While it holds anything, a chat send is refused;
     * removeFile drops entries whose names match the removed file.
     */
    public List<FilePushVO.BodyData> analysisResults = new ArrayList<>();
    /**
     * Filled by loadExpertList and resetExpert with the list entry whose show name is the default
     * expert label, and replaced in selectExpert.
     */
    public AiExpertListVO.BodyBean selectedExpert; // 选中的专家
    /**
     * Expert names given to the skill dialog; selectExpert replaces the contents with the one
     * chosen name.
     */
    public List expertNames = new ArrayList<>();
    @BindView(R.id.emptyLayout)
    View emptyView;
    /**
     * Each entry's check value is read by sendMessage: 1 means it goes with the next chat message,
     * and after sending it is set to 2 before the list is cleared.
     */
    public List<AiSkillListVO.BodyBean> skillList = new ArrayList<>(); // 用于存储技能列表
    /**
     * Adapter for the example cards under the greeting; its items are swapped to demoList,
     * caseItems, caseTypeItems, gridFiveItems or contractItems by mode.
     */
    public CommonOneTextAdapter oneTextAdapter;
    public int gridType = 0;
    /**
     * Not assigned in this class; the paged examples use moreAdapter.
     */
    public HomeDemoListAdapter demoAdapter;
    /**
     * Copies of the server expert list shown in the expert dialog; resetExpert searches it for the
     * default expert.
     */
    public List expertItems = new ArrayList<>();
    /**
     * Book pager page 0. Together with the next two grid pages and bookListFragment, it makes up
     * the four pages in bookFragments.
     */
    public BookGridFragment bookGridFragment1;
    public BookGridFragment bookGridFragment2;
    public BookGridFragment bookGridFragment3;
    public BookListFragment bookListFragment;
    /**
     * Page order of the book pager: grid 1, grid 2, the list page, grid 3. BookPagerAdapter and
     * the index dots depend on this order.
     */
    public List bookFragments = new ArrayList<>();
    /**
     * Adapter for the mode tabs; every path that edits checkItems hands the list back to it and
     * calls notifyDataSetChanged.
     */
    public CommonTabTextAdapter tabTextAdapter;
    //标记写作列表当前选中位置
    public int scrollPosition = 0;
    /**
     * Never assigned in this class; the first write page is held in writeGridFirst.
     */
    public WriteGridFragment writeGridFragment1;
    public WriteGridFragment writeGridFragment2;
    public WriteGridFragment writeGridFragment3;
    public List gridOneItems = new ArrayList<>();
    public List gridTwoItems = new ArrayList<>();
    public List gridThreeItems = new ArrayList<>();
    /**
     * Client for the direct upload helpers, built from ApiClientFactory just after
     * ServiceLocator's base URL is set.
     */
    public GptApi apiService2;
    // --- 案例检索相关状态 ---
    //案例检索类型（1为法条，其他为案例）
    // 0 = case search tab, 1 = rule search tab
    public int caseSearchType = 0; // 0: 按案情, 1: 按法规
    public List tabOneItems = new ArrayList<>();
    public List tabTwoItems = new ArrayList<>();
    public List tabThreeItems = new ArrayList<>();
    public List tabFourItems = new ArrayList<>();
    public List tabFiveItems = new ArrayList<>();
    public String currentTitle;
    public String currentContent;
    public int demoPage = 0;
    public List shownDemoList = new ArrayList<>();
    @BindView(R.id.fileImgView)
    ImageView fileView;
    @BindView(R.id.editAILayout)
    LinearLayout editAiView;
    @BindView(R.id.editAiLoadLayout)
    LinearLayout editAiLoadView;
    @BindView(R.id.editFileLayout)
    LinearLayout editFileView;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.sendImgView)
    ImageView sendView;
    @BindView(R.id.editAiListView)
    RecyclerView editAiListView;
    @BindView(R.id.editAiNumberTextView)
    TextView editAiNumberView;
	@BindView(R.id.editView)
	EditText editView;
    @BindView(R.id.editSkillLayout)
    LinearLayout editSkillView;
    @BindView(R.id.skillDeleteImgView)
    ImageView skillDeleteView;
    @BindView(R.id.skillTextView)
    TextView skillTextView;
    @BindView(R.id.skillLayout)
    LinearLayout skillView;
    @BindView(R.id.sessionLayout)
    public View rootView;
    @BindView(R.id.expertLayout)
    LinearLayout expertView;
    @BindView(R.id.expertImgView)
    ImageView expertImgView;
    @BindView(R.id.expertTextView)
    TextView expertTextView;
    @BindView(R.id.hiImgView)
    ImageView hiView;
    @BindView(R.id.commonTextView)
    TextView hiTextView;
    @BindView(R.id.deepImgView)
    ImageView deepImgView;
    @BindView(R.id.fileViewImgView)
    ImageView fileImgView;
    @BindView(R.id.fileNameView)
    TextView fileNameView;
    @BindView(R.id.fileDescView)
    TextView fileDescView;
    @BindView(R.id.fileEnterView)
    ImageView fileEnterView;
    @BindView(R.id.contentBookLayout)
    LinearLayout contentBookView;
    @BindView(R.id.bookPageLayout)
    ViewPager2 bookPageView;
    @BindView(R.id.bookTabLayout)
    TabLayout bookTabView;
    @BindView(R.id.hisImgView)
    ImageView historyView;
    @BindView(R.id.contentWriteLayout)
    LinearLayout contentWriteView;
    @BindView(R.id.writePageLayout)
    ViewPager2 writePageView;
    @BindView(R.id.bookIndexView1)
    ImageView bookIndexView1;
    @BindView(R.id.bookIndexView2)
    ImageView bookIndexView2;
    @BindView(R.id.bookIndexView3)
    ImageView bookIndexView3;
    @BindView(R.id.bookIndexView4)
    ImageView bookIndexView4;
    @BindView(R.id.writeIndexView1)
    ImageView writeIndexView1;
    @BindView(R.id.writeIndexView2)
    ImageView writeIndexView2;
    @BindView(R.id.writeIndexView3)
    ImageView writeIndexView3;
    @BindView(R.id.moreFlushLayout)
    ImageView moreFlushView;
    @BindView(R.id.caseTextView)
    TextView caseTextView;
    @BindView(R.id.moreListView)
    RecyclerView moreListView;
    @BindView(R.id.demoListView)
    RecyclerView demoListView;
    @BindView(R.id.moreLoadTextView)
    TextView moreLoadView;
    @BindView(R.id.ruleTextView)
    TextView ruleTextView;
    @BindView(R.id.noDataLayout)
    TextView noDataView;
    @BindView(R.id.useLayout)
    LinearLayout useView;
    @BindView(R.id.tabGridContentLayout)
    LinearLayout tabGridContentView;
    @BindView(R.id.aiGridView)
    LinearLayout gridPointView;
    @BindView(R.id.tabListView)
    RecyclerView tabListView;
    @BindView(R.id.tabGridTopView)
    View tabGridTopView;
    @BindView(R.id.tabGridLayout)
    LinearLayout tabGridView;
    @BindView(R.id.tabGridOneLayout)
    LinearLayout tabGridOneView;
    @BindView(R.id.tabGridTwoLayout)
    LinearLayout tabGridTwoView;
    @BindView(R.id.tabGridThreeLayout)
    LinearLayout tabGridThreeView;
    @BindView(R.id.tabGridFourLayout)
    LinearLayout tabGridFourView;
    @BindView(R.id.tabGridFiveLayout)
    LinearLayout tabGridFiveView;
    @BindView(R.id.bottomView)
    LinearLayout bottomContentView;
    /**
     * Chat example cards from the ai_chat_examples array, shown by the welcome view.
     */
    public List demoList = new ArrayList<>();
    public String argument2;
    public int pageIndex = 1;
    /**
     * Tab names from ai_mode_names; entry i labels checkItems[i], so the array needs at least six
     * entries or initData throws.
     */
    public List<String> tabTwoFirstItems = new ArrayList<>();
    /**
     * The six mode tabs; a tab's index equals the currentMode it selects (0 to 5), which is why
     * selectTabAt and onTabSelected use the position directly as the mode.
     */
    public List<CommonItemCheckVO> checkItems = new ArrayList<>();
    public List<CommonTabsVO> tabSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabFiveSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoFirstSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoSecondTypeItems = new ArrayList<>();
    public BookGridFragment bookGridFirst;
    public int currentBookIndex = 0;
    /**
     * Which page of pendingList is visible: 1 for items 0 to 2, 2 for the later ones. loadDemoList
     * sets it to 1.
     */
    public int demoPageIndex = 0;
    /**
     * Full example list from getTopExampleList; only a slice of three or fewer is shown at a time
     * through demoList2.
     */
    public List pendingList = new ArrayList<>();
    /**
     * Visible slice of pendingList handed to moreAdapter; onSwitchDemoClick rebuilds it on each
     * page switch.
     */
    public List<HomeDemoListVO.BodyData> demoList2 = new ArrayList<>();
    /**
     * Adapter for the paged examples; its click goes to onDemoQuestionClick, which reads demoList2
     * at the same position.
     */
    public HomeDemoListAdapter moreAdapter;
    //标记书籍列表当前选中位置
    public int bookPosition = 0;
    /**
     * First write page. syncWriteFragmentWithInput clears or selects its default template, and
     * clearAllWriteFragments clears it.
     */
    public WriteGridFragment writeGridFirst;
    public String argument1;
    /**
     * Rebuilt by resetExpert to hold only the default expert's name.
     */
    public List selectedExpertNames = new ArrayList<>();
    /**
     * Pages of the write pager in order: writeGridFirst, then the second and third grid pages.
     */
    public List writeFragments = new ArrayList<>();

    /**
     * Research example cards; each pairs a type with a name from two arrays, both indexed by i.
     */
    public List gridFiveItems = new ArrayList<>();
    /**
     * Contract example cards with id 2, shown in modes 2 and 3.
     */
    public List contractItems = new ArrayList<>();
    /**
     * Search example cards shown while case search is chosen (caseSearchType 0).
     */
    public List caseItems = new ArrayList<>();
    /**
     * Search example cards shown while rule search is chosen (caseSearchType 1).
     */
    public List caseTypeItems = new ArrayList();

    /**
     * Called by the write pager's page callback; it returns the stored position so the call can be
     * used as a value.
     */
    public static int setScrollPosition(EvmeNexFragment fragment, int position) {
        fragment.scrollPosition = position;
        return position;
    }

    /**
     * Called by the book pager's page callback, before the dots are updated.
     */
    public static int setBookPosition(EvmeNexFragment fragment, int position) {
        fragment.bookPosition = position;
        return position;
    }

    /**
     * Read by WritePagerAdapter for its page list and count.
     */
    public static List getWriteFragments(EvmeNexFragment fragment) {
        return fragment.writeFragments;
    }

    /**
     * Opens the book analysis screen with every argument empty, after recording the click under a
     * fixed event name.
     */
    private void onTextAnalysisClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u672c\u5206\u6790\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u672c\u5206\u6790\u5361\u7247");
        BookWebActivity.start(getActivity(), "", "", "", "");
    }

    /**
     * Only moves the write pager's page dots; the page itself does not change.
     */
    public static void openTabAt(EvmeNexFragment fragment, int index) {
        fragment.updateWriteIndex(index);
    }

    /**
     * Opens the write screen in "ask" mode with no code, template, question or files.
     */
    private void onDocDraftClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u4e66\u8d77\u8349\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u4e66\u8d77\u8349\u5361\u7247");
        WriteWebActivity.start(getActivity(), "ask", "", "", "", "", "");
    }

    /**
     * Returns bookFragments, the list behind BookPagerAdapter.
     */
    public static List getRecentItems(EvmeNexFragment fragment) {
        return fragment.bookFragments;
    }

    /**
     * Opens the law research screen with an empty question.
     */
    private void onLawResearchClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6cd5\u5f8b\u7814\u7a76\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6cd5\u5f8b\u7814\u7a76\u5361\u7247");
        LawWebActivity.start(getActivity(), "", "");
    }

    /**
     * The dialog gets the current expert names and skill list; its result goes to showSkills,
     * which replaces skillList only when the result is non-empty.
     */
    private void showSkillDialog() {
        EvmeNexFragment fragment = this;
        new AiSkillListDialog(getActivity(), apiService, expertNames, loadingDialog, skillList, list -> fragment.showSkills(list)).show();
    }

    public static List getGridOneItems(EvmeNexFragment fragment) {
        return fragment.gridOneItems;
    }

    /**
     * Opens the contract generation screen directly.
     */
    private void onContractGenerateClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u751f\u6210\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u751f\u6210\u5361\u7247");
        ContractProduceActivity.launch(getActivity());
    }

    /**
     * Stores the number in memberType; loadTeamInfo uses it to record 1, 2 or 3.
     */
    public static int setPageNumber(EvmeNexFragment fragment, int number) {
        fragment.memberType = number;
        return number;
    }

    /**
     * Opens the full-screen contract review page.
     */
    private void onContractReviewClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u5ba1\u67e5\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u5ba1\u67e5\u5361\u7247");
        FullScreenWebActivity.start4(getActivity());
    }

    /**
     * Returns the direct-upload file list that the upload callbacks serialize into the file
     * argument.
     */
    public static List getFileInfoList(EvmeNexFragment fragment) {
        return fragment.fileInfoList;
    }

    /**
     * The dialog is kept in expertDialog because selectExpert dismisses it; selectExpert therefore
     * relies on this method having run first.
     */
    private void onExpertViewClick(View view) {
        EvmeNexFragment fragment = this;
        (expertDialog = new AiExpertListDialog(getActivity(), expertItems, expertNames, bean -> fragment.selectExpert(bean))).show();
    }

    /**
     * Returns currentMode; the upload callbacks compare it with 1 to choose the write screen over
     * the book screen.
     */
    public static int getSelectedPosition(EvmeNexFragment fragment) {
        return fragment.currentMode;
    }

    // Uploads the book files one after another, starting at fileIndex
    private void uploadBookFile() {
        // Ends the chain once every file has been sent; with an empty list nothing is started.
        if (fileIndex >= bookFileList.size()) {
            return;
        }
        // Only one file is in flight at a time; neither callback moves fileIndex, so the chain
        // advances only when this file's analysis push arrives.
        FileUploadUtil.checkAndUpload(fileClient, bookFileList.get(fileIndex), new UploadCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String result) {
                // handleFilePushResult advances fileIndex and starts the next upload once this
                // file's analysis push arrives.
            }
        });
    }

    /**
     * Returns docCode, the document code sent to the write screen.
     */
    public static String getSceneCode(EvmeNexFragment fragment) {
        return fragment.docCode;
    }

    /**
     * Swaps the visible example slice between the first three items and the following ones.
     */
    private void onSwitchDemoClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5207\u6362\u793a\u4f8b",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5207\u6362\u793a\u4f8b");
        // With no examples loaded, the click does nothing.
        List demos = this.pendingList;
        if (demos != null && !demos.isEmpty()) {
            List shownDemos = this.demoList2;
            if (shownDemos != null && !shownDemos.isEmpty()) {
                // The slice is rebuilt from empty on every click.
                this.demoList2.clear();
            }
            if (this.pendingList.size() > 3) {
                // loadDemoList leaves demoPageIndex at 1 with the first page shown, so the first
                // click shows the second page. With 8 demos, the second page shows indices 3 to 5,
                // and items 6 and 7 are never shown. With 5 demos it shows indices 3 and 4.
                if (demoPageIndex == 1) {
                    demoPageIndex = 2;
                    if (this.pendingList.size() > 5) {
                        this.demoList2.addAll(this.pendingList.subList(3, 6));
                    } else {
                        List targetList = this.demoList2;
                        List sourceList = this.pendingList;
                        targetList.addAll(sourceList.subList(3, sourceList.size()));
                    }
                } else {
                    demoPageIndex = 1;
                    this.demoList2.addAll(this.pendingList.subList(0, 3));
                }
                moreAdapter.setItems(this.demoList2);
                moreAdapter.notifyDataSetChanged();
            }
        }
    }

    // Converts the pending files to BookFileVO and uploads them one by one, at most 20
    private void uploadNextWeiFile() {
        // uploadStatus doubles as the index of the next pending file. Example: 4 pending files,
        // uploadStatus 1, fileCount 3 means the second file is registered next; with fileCount
        // already at 20 the batch ends here.
        if (uploadStatus < pendingBookWeiFiles.size() && fileCount < 20) {
            // Only name, hash, size and session id are copied into the request object.
            BookWeiFileVO.FileBody body = pendingBookWeiFiles.get(uploadStatus);
            BookFileVO vo = new BookFileVO();
            vo.setName(body.getName());
            vo.setFileHash(body.getFileHash());
            vo.setFileSize(body.getFileSize());
            vo.setSessionId(body.getSessionId());
            FileUploadUtil.registerFile(fileClient, vo, new UploadCallback() {
                @Override
                public void onStart() {}

                @Override
                public void onSuccess(String result) {
                    // handleFilePushResult advances uploadStatus and starts the next upload once
                    // this file's analysis push arrives.
                }
            });
        } else {
            // Reached when every pending file has been sent or the 20-file cap is hit: it shows
            // the attachment strip with its count and closes the loading dialog.
            editAiView.setVisibility(View.VISIBLE);
            editAiNumberView.setText(String.valueOf(fileCount));
            fileAdapter.setFiles(fileList);
            fileAdapter.notifyDataSetChanged();
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns templateCode, sent to the write screen together with docCode.
     */
    public static String getTemplateCode(EvmeNexFragment fragment) {
        return fragment.templateCode;
    }

    /**
     * Returns analysisType, the scene code applyTemplate sets.
     */
    public static String getSelectedTitle(EvmeNexFragment fragment) {
        return fragment.analysisType;
    }

    /**
     * Post-increment: with fileIndex 2 this returns 2 and leaves 3.
     */
    public static int incrementFileIndex(EvmeNexFragment fragment) {
        return fragment.fileIndex++;
    }

    /**
     * Restarts the book upload chain at the current fileIndex.
     */
    public static void uploadNextFile(EvmeNexFragment fragment) {
        fragment.uploadBookFile();
    }

    /**
     * Writes fileSelecting. The camera upload callbacks pass false to end the analysis path.
     */
    public static boolean setLoading(EvmeNexFragment fragment, boolean loading) {
        fragment.fileSelecting = loading;
        return loading;
    }

    /**
     * Stores the capture Uri for the camera result handler.
     */
    public static Uri setPhotoUri(EvmeNexFragment fragment, Uri uri) {
        fragment.imageUri = uri;
        return uri;
    }

    /**
     * Despite the name, this only refreshes the chat trial count through fetchLimitTimes.
     */
    public static void runPhotoAction(EvmeNexFragment fragment) {
        fragment.fetchLimitTimes();
    }

    /**
     * Starts the camera through startCamera; it returns null when no camera app resolves or no
     * file could be created.
     */
    public static Uri createPhotoUri(EvmeNexFragment fragment, Context context) {
        return fragment.startCamera(context);
    }

    /**
     * Writes freeTimes; fetchLimitTimes stores the server's trial count through it.
     */
    public static int setTabIndex(EvmeNexFragment fragment, int index) {
        fragment.freeTimes = index;
        return index;
    }

    /**
     * A tap on the dimmed area around the template grid hides it; taps inside the grid panel are
     * taken by consumeClick and never get here.
     */
    private void onGridCloseClick(View view) {
        tabGridView.setVisibility(View.GONE);
    }

    /**
     * Redraws the membership banner through refreshVipView.
     */
    public static void reloadPage(EvmeNexFragment fragment) {
        fragment.refreshVipView();
    }

    public static List getExpertItems(EvmeNexFragment fragment) {
        return fragment.expertItems;
    }

    /**
     * Used by loadExpertList to pick the default expert.
     */
    public static AiExpertListVO.BodyBean setSelectedExpert(EvmeNexFragment fragment, AiExpertListVO.BodyBean expert) {
        fragment.selectedExpert = expert;
        return expert;
    }

    public static List getSelectedSkills(EvmeNexFragment fragment) {
        return fragment.skillList;
    }

    /**
     * Post-increment of uploadStatus; returns the count from before the step.
     */
    public static int incrementWeiFileIndex(EvmeNexFragment fragment) {
        return fragment.uploadStatus++;
    }

    // Swallows the click so it does not reach the views below
    private static void consumeClick(View view) {}

    /**
     * Each grid entry hides the grid and passes a label to applyTemplate2; the label must equal
     * one of that method's branch keys, or no template is applied.
     */
    private void onArbitrationClick(View view) {
        tabGridView.setVisibility(View.GONE);
        applyTemplate2("\u4ef2\u88c1\u7533\u8bf7\u4e66");
    }

    private void onEnforcementClick(View view) {
        tabGridView.setVisibility(View.GONE);
        applyTemplate2("\u5f3a\u5236\u6267\u884c\u7533\u8bf7\u4e66");
    }

    private void onPreservationClick(View view) {
        tabGridView.setVisibility(View.GONE);
        applyTemplate2("\u884c\u4e3a/\u8d22\u4ea7/\u8bc1\u636e\u4fdd\u5168\u7533\u60c5\u4e66");
    }

    private void onResumeEnforcementClick(View view) {
        tabGridView.setVisibility(View.GONE);
        applyTemplate2("\u6062\u590d\u5f3a\u5236\u6267\u884c\u7533\u8bf7\u4e66");
    }

    /**
     * Reports an analysed file id to fileSecretDownload; all callbacks are empty, so the reply and
     * any failure are ignored.
     */
    private void postFileId(String fileId) {
        Map map = new HashMap<>();
        map.put("fileId", fileId);
        // The fileId map is sent as a JSON body built by DiscussRequests.toJsonBody.
        request(fileClient.fileSecretDownload(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {}

            @Override
            public void onFailure(Call call, Throwable t) {}

            @Override
            public void onResponse(Call call, Response response) {}
        }, false);
    }

    private void onAdminReconsiderationClick(View view) {
        tabGridView.setVisibility(View.GONE);
        applyTemplate2("\u884c\u653f\u590d\u8bae\u7533\u8bf7\u4e66");
    }

    /**
     * Runs on the main thread because onAiPushData posts it there. The page check relies on
     * onResume and onHiddenChanged setting MyApplication.currentPage while this tab is showing.
     */
    private void onAiPushData3(AiPushDataEvent event) {
        //只处理当前页面选择文件时的文件分析推送
        if (event != null && "file_analysis".equals(event.getType()) && fileSelecting
                && "ai_fragment".equals(MyApplication.currentPage)) {
            // One push corresponds to one file, so each call moves the batch forward by exactly
            // one.
            handleFilePushResult(event.getData());
        }
    }

    /**
     * Both strings travel in the arguments bundle and are read back into argument1 and argument2
     * in onCreate.
     */
    public static EvmeNexFragment newInstance(String param1, String param2) {
        EvmeNexFragment fragment = new EvmeNexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the capture target by API level, starts the camera with request code 1000 and returns
     * the Uri used, or null.
     */
    private Uri startCamera(Context context) {
        Uri uri = null;
        //拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles image capture, nothing is launched and null is returned.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // From Android 10 on, the target comes from FileHelper.createImageUri instead of a
            // temp file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 适配到Android10以上的版本
                uri = FileHelper.createImageUri();
            } else {
                File tempFile = null;
                try {
                    tempFile = FileHelper.createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If createImageFile threw, tempFile stays null and no camera is started.
                if (tempFile != null) {
                    // 适配到Android7~Android9的版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android 7, file Uris cannot be passed to another app, so the temp
                        // file is shared through a FileProvider whose authority is the package
                        // name plus ".fileprovider"; the manifest must declare that provider.
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
                    } else {
                        // Below Android 7 a plain file Uri is allowed.
                        uri = Uri.fromFile(tempFile);
                    }
                }
            }
            if (uri != null) {
                String imagePath = uri.getPath();//从Uri路径中取出图片名称
                // Needs a last path segment: a path like "/pictures/abc" gives "abc.jpg", while a
                // path ending in "/" leaves cameraFileName unchanged.
                if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/") && !imagePath.endsWith("/")) {
                    cameraFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    cameraFileName = cameraFileName + ".jpg";
                }
                // The camera writes into this Uri, and the write grant lets the camera app write
                // to the FileProvider Uri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 1000 is the one onActivityResult treats as a finished photo.
                startActivityForResult(intent, 1000);
            }
        }

        // The Uri is also returned when the camera was not started, in which case it is null.
        return uri;
    }

    /**
     * Builds every list of example cards and the six mode tabs from string arrays. It must run
     * before the adapters in setupViews are created, because they are built over these lists.
     */
    private void initData() {
        int[] imgOne = new int[]{R.mipmap.ai_mode_img_one_0, R.mipmap.ai_mode_img_one_1, R.mipmap.ai_mode_img_one_2, R.mipmap.ai_mode_img_one_3, R.mipmap.ai_mode_img_one_4, R.mipmap.ai_mode_img_one_5};
        int[] imgTwo = new int[]{R.mipmap.ai_mode_img_two_0, R.mipmap.ai_mode_img_two_1, R.mipmap.ai_mode_img_two_2, R.mipmap.ai_mode_img_two_3, R.mipmap.ai_mode_img_two_4, R.mipmap.ai_mode_img_two_5};

        // Copied into tabTwoFirstItems, whose first six entries name the tabs built at the end.
        List<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ai_mode_names)));
        tabTwoFirstItems.addAll(items);

        List<String> testSecondList = Arrays.asList(getResources().getStringArray(R.array.ai_chat_examples));
        List<String> tabTwoSecondList = Arrays.asList(getResources().getStringArray(R.array.ai_case_examples));
        List<String> tabTwoSecondTypeList = Arrays.asList(getResources().getStringArray(R.array.ai_rule_examples));
        List<String> tabFiveSecondList = Arrays.asList(getResources().getStringArray(R.array.ai_research_example_names));
        List<String> tabFiveSecondTypeList = Arrays.asList(getResources().getStringArray(R.array.ai_research_example_types));
        List<String> tabTwoFirstNameList = Arrays.asList(getResources().getStringArray(R.array.ai_contract_example_names));
        List<String> tabTwoFirstTypeList = Arrays.asList(getResources().getStringArray(R.array.ai_contract_example_types));

        // Chat, case and rule examples carry only a type text, with an empty name and id 0.
        fillTabList(testSecondList, demoList);
        fillTabList(tabTwoSecondList, caseItems);
        fillTabList(tabTwoSecondTypeList, caseTypeItems);

        // Loops over the type array and indexes the name array with the same i, so
        // ai_research_example_names must have at least as many entries as
        // ai_research_example_types.
        for (int i = 0; i < tabFiveSecondTypeList.size(); i++) {
            CommonTabsVO commonTabsVO = new CommonTabsVO();
            commonTabsVO.setId(0);
            commonTabsVO.setType(tabFiveSecondTypeList.get(i));
            commonTabsVO.setName(tabFiveSecondList.get(i));
            gridFiveItems.add(commonTabsVO);
        }

        // Same pairing for contract examples, which are marked with id 2 instead of 0.
        for (int i = 0; i < tabTwoFirstTypeList.size(); i++) {
            CommonTabsVO commonTabsVO = new CommonTabsVO();
            commonTabsVO.setId(2);
            commonTabsVO.setType(tabTwoFirstTypeList.get(i));
            commonTabsVO.setName(tabTwoFirstNameList.get(i));
            contractItems.add(commonTabsVO);
        }

        // Exactly six tabs, each with a checked and an unchecked image from imgOne and imgTwo at
        // the same index; all start unchecked, so the screen opens with no mode chosen.
        for (int i = 0; i < 6; i++) {
            CommonItemCheckVO commonItemCheckVO = new CommonItemCheckVO();
            commonItemCheckVO.setCheck(false);
            commonItemCheckVO.setCheckImg(imgOne[i]);
            commonItemCheckVO.setUnCheckImg(imgTwo[i]);
            commonItemCheckVO.setName(tabTwoFirstItems.get(i));
            checkItems.add(commonItemCheckVO);
        }
    }

    /**
     * Asks for the skills that match the new expert and drops from skillList every chosen skill
     * that is not among them, matching by show name.
     */
    private void loadSkillsByExperts(List<String> expertList) {
        Map<String, Object> map = new HashMap<>();
        map.put("expertNames", expertList);
        enqueueCall(apiService.getSkillChooseList(DiscussRequests.toJsonBody(map)), new ApiCallback<AiSkillListVO>() {
            @Override
            public void onResponse(Call<AiSkillListVO> call, Response<AiSkillListVO> response) {
                // An unsuccessful or empty reply leaves the chosen skills as they are.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    // With nothing chosen there is nothing to prune, and the chip is left alone.
                    if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).isEmpty()) {
                        for (Iterator<AiSkillListVO.BodyBean> iterator = EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).iterator(); iterator.hasNext();) {
                            AiSkillListVO.BodyBean item = iterator.next();
                            boolean isEquals = false;
                            for (AiSkillListVO.BodyBean bodyBean : response.body().getBody()) {
                                if (item.getSkillShowName().equals(bodyBean.getSkillShowName())) {
                                    isEquals = true;
                                }
                            }
                            if (!isEquals) {
                                //从列表中删除
                                iterator.remove();
                            }
                        }
                        // Chip text follows the count that survives: with three chosen and two
                        // kept, it shows the count 2; with one kept, it shows that skill's name;
                        // with none, the chip is hidden.
                        if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size() > 1) {
                            skillTextView.setText("技能*" + EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size());
                            skillView.setVisibility(View.VISIBLE);
                        } else if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size() == 1) {
                            // A missing show name becomes an empty label rather than the text
                            // "null".
                            String skillShowName = ((AiSkillListVO.BodyBean) EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).get(0)).getSkillShowName();
                            skillTextView.setText(skillShowName == null ? "" : skillShowName);
                            skillView.setVisibility(View.VISIBLE);
                        } else {
                            skillView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AiSkillListVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {
                // The loading dialog is closed on every outcome, including failure.
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Uploads the photo at the given path. On the analysis path its result comes back as a push;
     * otherwise it opens the target screen at once.
     */
    private void uploadImageFile(String questionStr) {
        // Analysis path: the photo joins bookFileList under cameraFileName with a fresh session
        // id.
        if (fileSelecting) {
            String uuid = MediaFileUtil.INSTANCE.generateUniqueId();
            FileUploadUtil.prepareAndUpload(apiService2, questionStr, cameraFileName, bookFileList, uuid, true, new UploadCallback() {
                @Override
                public void onSuccess() {
                    // Success only ends the selecting state here; the loading dialog is closed
                    // elsewhere.
                    EvmeNexFragment.setLoading(EvmeNexFragment.this, false);
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    EvmeNexFragment.setLoading(EvmeNexFragment.this, false);
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        } else {
            // Direct path: the path is added to fileInfoList, and on success the screen opens with
            // those files.
            FileUploadUtils.addFileAndUpload(apiService2, questionStr, fileInfoList, true, new UploadCallback() {
                @Override
                public void onSuccess() {
                    loadingDialog.dismiss();
                    // The file list is sent as JSON, and the typed question is moved out of the
                    // input, which is cleared.
                    String bookPath = new Gson().toJson(EvmeNexFragment.getFileInfoList(EvmeNexFragment.this));
                    String question = editView.getText().toString().trim();
                    editView.setText("");
                    // Mode 1 (document drafting) opens the write screen with the current doc and
                    // template codes; every other mode opens the book analysis screen with
                    // analysisType as its title.
                    if (EvmeNexFragment.getSelectedPosition(EvmeNexFragment.this) == 1) {
                        WriteWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSceneCode(EvmeNexFragment.this),
                                EvmeNexFragment.getTemplateCode(EvmeNexFragment.this), question, "", bookPath);
                    } else {
                        BookWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSelectedTitle(EvmeNexFragment.this), question, bookPath);
                    }
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        }
    }

    /**
     * Refreshes freeTimes from the server and redraws the banner; it is called on startup, after
     * team info arrives and on each UpdateLimitTimeEvent.
     */
    private void fetchLimitTimes() {
        // With expired true, the count is not needed, because every gate lets the user through.
        if (expired) {
            return;
        }
        enqueueCall(fileClient.getLimitUser(), new ApiCallback<LimitTimesVO>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call<LimitTimesVO> call, Response<LimitTimesVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    // Only a successful reply with a body changes freeTimes; on failure the old
                    // value and banner stay.
                    EvmeNexFragment.setTabIndex(EvmeNexFragment.this, response.body().getBody().getUserLimitCount());
                    reloadPage(EvmeNexFragment.this);
                }
            }

            @Override
            public void onFailure(Call<LimitTimesVO> call, Throwable t) {
            }
        }, false);
    }

    /**
     * Handles one file's analysis push: it counts the push, records a problem result, adds the
     * file to fileList unless its name is already there, and either ends the batch or starts the
     * next upload.
     */
    private void handleFilePushResult(String contentJson) {
        // Counted before parsing, so a push that fails to parse still moves the batch toward its
        // end instead of stalling it.
        uploadStatus++;

        FilePushVO pushVo = null;
        String fileNameStr = "";
        int state = 0;
        try {
            // Parse errors are caught below, leaving pushVo null, so no file is added for that
            // push.
            pushVo = new Gson().fromJson(contentJson, FilePushVO.class);
            if (pushVo != null && pushVo.getData() != null) {
                if ("file_analysis".equals(pushVo.getSseType())) {
                    // Code 1 marks a usable file (status 1). Any other code is kept in
                    // analysisResults, which blocks chat sends until that file is removed.
                    if (pushVo.getData().getAnalysisCode() == 1) {
                        state = 1;
                    } else {
                        // Only -1 and -2 become fileBody and are toasted at the end of the batch;
                        // other non-1 codes are stored without a message.
                        if (pushVo.getData().getAnalysisCode() == -1 || pushVo.getData().getAnalysisCode() == -2) {
                            fileBody = pushVo.getData();
                            analysisResults.add(pushVo.getData());
                        } else {
                            // Kept for sendMessage, which refuses to send while any such result is
                            // present.
                            analysisResults.add(pushVo.getData());
                        }
                        state = 0;
                    }
                    fileNameStr = pushVo.getData().getFileName();
                    // A file id in the result is reported back through postFileId.
                    if (!TextUtils.isEmpty(pushVo.getData().getFileId())) {
                        postFileId(pushVo.getData().getFileId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a parsed push and a file name, nothing is added, but the batch still advances
        // below.
        if (pushVo != null && !TextUtils.isEmpty(fileNameStr)) {
            //查重
            boolean isSame = false;
            if (fileList != null && !fileList.isEmpty()) {
                for (FileData item : fileList) {
                    // Names are compared without regard to case, so "A.pdf" and "a.PDF" count as
                    // the same file.
                    if (item.getFileName().equalsIgnoreCase(fileNameStr)) {
                        //显示文件已经存在，不用重复上传
                        isSame = true;
                        FilePushVO.BodyData data = new FilePushVO.BodyData();
                        data.setAnalysisMsg(fileNameStr + "已上传，无需重复上传");
                        data.setAnalysisCode(99);
                        // Code 99 is a local marker that shares the end-of-batch message toast
                        // with -2.
                        fileBody = data;
                        break;
                    }
                }
            }
            if (!isSame) {
                // The push is matched by file name against the list that started this batch, to
                // copy the local hash into the new entry.
                if (isBookWeiMode) {
                    if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                        //数据填充
                        for (BookWeiFileVO.FileBody item : pendingBookWeiFiles) {
                            // Only the first name match is used; a push whose name matches no
                            // pending file adds nothing.
                            if (fileNameStr.equalsIgnoreCase(item.getName())) {
                                FileData data = new FileData();
                                if (pushVo.getData() != null) {
                                    data.setUrl(pushVo.getData().getUrl());
                                    data.setFileId(pushVo.getData().getFileId());
                                    data.setFileName(pushVo.getData().getFileName());
                                    data.setFileSize(pushVo.getData().getFileSize());
                                } else {
                                    data.setFileId(item.getFileId());
                                    data.setFileName(item.getName());
                                    data.setFileSize(item.getFileSize());
                                }
                                // The hash always comes from the local list entry, since the push
                                // data does not supply it here.
                                data.setFileHash(item.getFileHash());
                                data.setStatus(state);
                                // Inserted at the front, so the newest file shows first in the
                                // strip.
                                fileList.add(0, data);
                                break;
                            }
                        }
                    }
                } else {
                    if (bookFileList != null && !bookFileList.isEmpty()) {
                        //数据填充
                        for (BookFileVO item : bookFileList) {
                            if (fileNameStr.equalsIgnoreCase(item.getName())) {
                                FileData data = new FileData();
                                if (pushVo.getData() != null) {
                                    data.setUrl(pushVo.getData().getUrl());
                                    data.setFileId(pushVo.getData().getFileId());
                                    data.setFileName(pushVo.getData().getFileName());
                                    data.setFileSize(pushVo.getData().getFileSize());
                                } else {
                                    data.setUrl(item.getUrl());
                                    data.setFileId(item.getFileId());
                                    data.setFileName(item.getName());
                                    data.setFileSize(item.getFileSize());
                                }
                                data.setFileHash(item.getFileHash());
                                data.setStatus(state);
                                fileList.add(0, data);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // End check: once the count of handled pushes reaches the list size, the batch closes;
        // otherwise the next file is sent.
        if (isBookWeiMode) {
            if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                // Example: with 3 pending files, the first two pushes leave uploadStatus at 1 and
                // 2 and start the next registration, and the third makes it 3, which equals the
                // size and ends the batch.
                if (uploadStatus == pendingBookWeiFiles.size()) {
                    loadingDialog.dismiss();
                    fileSelecting = false;//复位
                    isBookWeiMode = false;
                    pendingBookWeiFiles.clear();
                    // The count is taken from fileList, so files skipped as duplicates or with no
                    // name match are not counted.
                    fileCount = fileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(fileList);
                    fileAdapter.notifyDataSetChanged();
                    // Only the last notable result is shown: -1 gets the fixed limit message, and
                    // -2 or 99 show the result's own text when it has one.
                    if (fileBody != null) {
                        if (fileBody.getAnalysisCode() == -1) {
                            //表示限制了
                            ToastUtil.INSTANCE.showTextToast(getActivity(), "文件超出限制");
                        } else if (fileBody.getAnalysisCode() == -2 || fileBody.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(fileBody.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(getActivity(), fileBody.getAnalysisMsg());
                            }
                        }
                        // Cleared so the next batch starts without an old message.
                        fileBody = null;
                    }
                } else {
                    // uploadStatus was already raised above and serves as the index of the next
                    // pending file.
                    uploadNextWeiFile();
                }
            }
        } else {
            //验证完一个文件再验证下一个文件
            if (bookFileList != null && !bookFileList.isEmpty()) {
                // Same end rule for picked files; fileIndex and uploadStatus both start a batch at
                // 0 and rise by one per push, so they stay equal.
                if (uploadStatus == bookFileList.size()) {
                    loadingDialog.dismiss();
                    fileSelecting = false;//复位
                    fileCount = fileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(fileList);
                    fileAdapter.notifyDataSetChanged();
                    if (fileBody != null) {
                        if (fileBody.getAnalysisCode() == -1) {
                            //表示限制了
                            ToastUtil.INSTANCE.showTextToast(getActivity(), "文件超出限制");
                        } else if (fileBody.getAnalysisCode() == -2 || fileBody.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(fileBody.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(getActivity(), fileBody.getAnalysisMsg());
                            }
                        }
                        fileBody = null;
                    }
                } else {
                    // Moves to the next picked file; uploadBookFile returns at once if it is past
                    // the end.
                    fileIndex++;
                    uploadBookFile();
                }
            }
        }
    }

    /**
     * Handles files returned by the system picker, either through the analysis chain or through
     * the direct helper.
     */
    private void handleFilePicked(Intent data) {
        if (fileSelecting) {
            // Every new batch starts at the first picked file.
            fileIndex = 0;
            String uuid = MediaFileUtil.INSTANCE.generateUniqueId();
            // Slots left in the 20-file session: with 17 attached, at most 3 picked files are
            // taken.
            int remainingSlots = 20 - fileCount;
            // bookFileList was cleared by the click handler and is read back after this call.
            FileUploadUtil.collectPickedFiles(getActivity(), data, bookFileList, remainingSlots, uuid);
            //拿到了文件数据，进行相关的分析
            if (bookFileList != null && !bookFileList.isEmpty()) {
                for (Iterator<BookFileVO> iterator = bookFileList.iterator(); iterator.hasNext(); ) {
                    BookFileVO vo = iterator.next();
                    // Each file flagged as over the limit is dropped with its own toast; the rest
                    // continue.
                    if (vo.isMax()) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), "上传的文件大小不能超过100MB");
                        iterator.remove();
                    }
                }
                if (bookFileList != null && !bookFileList.isEmpty()) {
                    // Uploads run in the order FileHelper.sortBookFiles gives.
                    FileHelper.sortBookFiles(bookFileList);
                    uploadBookFile();
                } else {
                    // If every file was dropped, the selecting state ends and loading closes
                    // without a further message.
                    fileSelecting = false;
                    loadingDialog.dismiss();
                }
            } else {
                fileSelecting = false;
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.showTextToast(getActivity(), "获取文件失败");
            }
        } else {
            // Direct path: up to 20 files go to fileInfoList, and on success the target screen
            // opens just as in uploadImageFile.
            FileUploadUtils.handlePickedFiles(getActivity(), apiService2, data, fileInfoList, 20, new UploadCallback() {
                @Override
                public void onSuccess() {
                    loadingDialog.dismiss();
                    String bookPath = new Gson().toJson(EvmeNexFragment.getFileInfoList(EvmeNexFragment.this));
                    String question = editView.getText().toString().trim();
                    editView.setText("");
                    if (EvmeNexFragment.getSelectedPosition(EvmeNexFragment.this) == 1) {
                        WriteWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSceneCode(EvmeNexFragment.this),
                                EvmeNexFragment.getTemplateCode(EvmeNexFragment.this), question, "", bookPath);
                    } else {
                        BookWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSelectedTitle(EvmeNexFragment.this), question, bookPath);
                    }
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        }
    }

    /**
     * Parses the JSON file list from the external upload event, filters it, and starts the
     * registration chain in isBookWeiMode.
     */
    private void parseUploadedFileList(String res) {
        try {
            // The payload must be a JSON array of FileBody objects; anything else is caught below
            // and shown as a parse-error toast.
            Type type = new TypeToken<List<BookWeiFileVO.FileBody>>() {
            }.getType();
            Gson gson = new Gson();
            List<BookWeiFileVO.FileBody> list = gson.fromJson(res, type);
            // An empty or null list only resets the selecting state; the loading dialog was never
            // shown in that case.
            if (list != null && !list.isEmpty()) {
                loadingDialog.show();
                // The previous pending batch is dropped before the new one is built.
                if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                    pendingBookWeiFiles.clear();
                }
                for (BookWeiFileVO.FileBody item : list) {
                    // 104857600 bytes is 100 × 1024 × 1024; files above it get a toast and are
                    // skipped.
                    if (item.getFileSize() > 104857600L) {
                        //表示文件大小超过100M
                        ToastUtil.INSTANCE.showTextToast(getActivity(), "上传的文件大小不能超过100MB");
                    } else {
                        if (fileList != null && !fileList.isEmpty()) {
                            //查重
                            boolean isSame = false;
                            for (FileData itemInner : fileList) {
                                // A name already in fileList, compared without regard to case, is
                                // skipped with a toast naming the file.
                                if (itemInner.getFileName().equalsIgnoreCase(item.getName())) {
                                    //显示文件已经存在，不用重复上传
                                    isSame = true;
                                    ToastUtil.INSTANCE.showTextToast(getActivity(), item.getName() + "已上传，无需重复上传");
                                    break;
                                }
                            }
                            if (!isSame) {
                                pendingBookWeiFiles.add(item);
                            }
                        } else {
                            pendingBookWeiFiles.add(item);
                        }
                    }
                }
                // The chain starts only if at least one file survived the size and duplicate
                // filters.
                if (!pendingBookWeiFiles.isEmpty()) {
                    // uploadStatus is the index into pendingBookWeiFiles, so it has to start at 0.
                    uploadStatus = 0;//重新启用之前再置于0开始
                    isBookWeiMode = true;
                    // Registration order follows FileHelper.sortBookWeiFiles.
                    FileHelper.sortBookWeiFiles(pendingBookWeiFiles);
                    uploadNextWeiFile();
                } else {
                    fileSelecting = false;//复位
                    loadingDialog.dismiss();
                }
            } else {
                // The pending batch and mode flags are left as they were.
                fileSelecting = false;//复位
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure only resets selecting; any loading dialog shown before the failure
            // stays open.
            fileSelecting = false;
            ToastUtil.INSTANCE.showTextToast(getActivity(), "抱歉，文件解析出错");
        }
    }

    /**
     * Reads the team record to set expireDate, expired and memberType, then hides the banner or
     * fetches the trial count.
     */
    private void loadTeamInfo() {
        // UserSession.getCoripId supplies the team id for the request.
        enqueue(apiService.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onStart() {

            }

            // Each failure path still refreshes the trial count, so the banner can be drawn
            // without team data.
            @Override
            public void onFailure(Call call, Throwable t) {
                runPhotoAction(EvmeNexFragment.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Non-success replies and replies without a body fall back to the trial-count
                // refresh.
                if (!response.isSuccessful() || response.body() == null || ((UserTeamVo) response.body()).getBody() == null) {
                    runPhotoAction(EvmeNexFragment.this);
                    return;
                }
                CurrentTeamDto body = ((UserTeamVo) response.body()).getBody();
                if (body == null) {
                    runPhotoAction(EvmeNexFragment.this);
                    return;
                }
                // formatDateOrYesterday decides the shown expiry text; the raw expire time is not
                // kept.
                expireDate = DateUtil2.INSTANCE.formatDateOrYesterday(body.getExpireTime());
                // Boolean.FALSE.equals makes a null flag count as false, just like a true one.
                expired = Boolean.FALSE.equals(body.getExpire());
                // The application-wide flag mirrors expired for code outside this class.
                MyApplication.isPushReady = expired;
                // corpType "team" gives 2, "lawyer" or "lawyerTeam" gives 3, and any other value,
                // including null, gives 1.
                if ("team".equals(body.getCorpType())) {
                    setPageNumber(EvmeNexFragment.this, 2);
                } else if ("lawyer".equals(body.getCorpType()) || "lawyerTeam".equals(body.getCorpType())) {
                    setPageNumber(EvmeNexFragment.this, 3);
                } else {
                    setPageNumber(EvmeNexFragment.this, 1);
                }
                // With expired true, the banner is hidden and the trial count is not needed;
                // otherwise the count is fetched and the banner redrawn.
                if (expired) {
                    hideVipViews();
                } else {
                    runPhotoAction(EvmeNexFragment.this);
                }
            }
        }, false);
    }

    /**
     * Clears the selection on all four book pages; each page is checked for null first.
     */
    private void resetBookFragments() {
        if (bookGridFragment1 != null) {
            bookGridFragment1.clearSelection();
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

    /**
     * Builds the API clients, lists, pagers, listeners and adapters once per inflated view;
     * onCreateView calls it only on the first inflate.
     */
    private void setupViews() {
        // Both clients must exist before initViewPagers and the loaders at the end use them.
        this.apiService = createApi(UserPointsApi.class);
        this.fileClient = createApi(GptApi.class);
        // Set just before ApiClientFactory builds apiService2.
        ServiceLocator.setBaseUrl("https://www.lawapp.example/");
        this.apiService2 = ApiClientFactory.getInstance().create(GptApi.class);
        // The spacer's height is set to the status bar height.
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        // initData fills the lists that the adapters below are built on, so it must come first.
        initData();
        initViewPagers();
        // Defaults to TRUE when nothing was saved, so deep thinking starts on.
        Boolean s = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_AI", Boolean.TRUE);
        deepThinkEnabled = s;
        // currentMode is still -1 here, so the saved value goes to deepThinkEnabled and sets the
        // icon.
        setDeepThinking(s);
        expertView.setOnClickListener(this::onExpertViewClick);
        // The grid's outer area closes it, while consumeClick on the inner panel keeps taps there
        // from closing it.
        tabGridView.setOnClickListener(this::onGridCloseClick);
        tabGridContentView.setOnClickListener(EvmeNexFragment::consumeClick);
        tabGridOneView.setOnClickListener(this::onArbitrationClick);
        tabGridTwoView.setOnClickListener(this::onEnforcementClick);
        tabGridThreeView.setOnClickListener(this::onPreservationClick);
        tabGridFourView.setOnClickListener(this::onResumeEnforcementClick);
        tabGridFiveView.setOnClickListener(this::onAdminReconsiderationClick);
        caseTextView.setOnClickListener(this::onCaseClick);
        ruleTextView.setOnClickListener(this::onRuleClick);
        skillView.setOnClickListener(this::onSkillClick);
        skillDeleteView.setOnClickListener(this::onSkillDeleteClick);
        editSkillView.setOnClickListener(this::onEditSkillClick);
        aiBookView.setOnClickListener(this::onTextAnalysisClick);
        aiWriteView.setOnClickListener(this::onDocDraftClick);
        aiLawView.setOnClickListener(this::onLawResearchClick);
        aiCreateView.setOnClickListener(this::onContractGenerateClick);
        aiCheckView.setOnClickListener(this::onContractReviewClick);
        aiSearchView.setOnClickListener(this::onAiSearchClick);
        moreFlushView.setOnClickListener(this::onSwitchDemoClick);
        moreLoadView.setOnClickListener(this::onMoreExampleClick);
        vipLayout.setOnClickListener(this::onVipClick);
        editFileView.setOnClickListener(this::onAttachmentClick);
        fileView.setOnClickListener(this::onAttachClick);
        editAiLoadView.setOnClickListener(this::onEditFileClick);
        deepImgView.setOnClickListener(this::onDeepThinkClick);
        // Shows the send button only while the trimmed input is non-empty, so spaces alone do not
        // show it.
        editView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
        // Horizontal manager for the attachment strip that catches IndexOutOfBoundsException
        // during layout and scrolling, so list changes made while a layout is in progress do not
        // crash.
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // 捕获异常并忽略，防止闪退
                }
            }

            // A failed scroll reports 0 pixels moved.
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
        // The strip's delete callback gives a position in fileList, which removeFile reads before
        // removing.
        fileAdapter = new AiFileAdapter(getActivity(), fileClient, fileList, position -> {
            removeFile(position);
        });
        editAiListView.setLayoutManager(llm3);
        editAiListView.setAdapter(fileAdapter);

        // Example cards: a tap goes to applyInputText, which sends at once in the contract modes
        // and fills the input in the others.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        oneTextAdapter = new CommonOneTextAdapter(getActivity(), demoList, (position, item) -> applyInputText(position, item));
        demoListView.setLayoutManager(llm);
        demoListView.setAdapter(oneTextAdapter);

        LinearLayoutManager llm4 = new LinearLayoutManager(getActivity());
        llm4.setOrientation(RecyclerView.HORIZONTAL);
        // The mode tab strip scrolls horizontally; a tap goes to onTabSelected with the tab index.
        tabTextAdapter = new CommonTabTextAdapter(getActivity(), checkItems, (position, text) -> onTabSelected(position, text));
        tabListView.setLayoutManager(llm4);
        tabListView.setAdapter(tabTextAdapter);

        LinearLayoutManager llm5 = new LinearLayoutManager(getActivity());
        // The paged examples pass the group name and question to onDemoQuestionClick.
        moreAdapter = new HomeDemoListAdapter(getActivity(), demoList2, (position, group, item) -> onDemoQuestionClick(position, group, item));
        moreListView.setLayoutManager(llm5);
        moreListView.setAdapter(moreAdapter);

        // The keyboard listener needs an activity; without one, the bottom bar does not follow the
        // keyboard.
        if (getActivity() != null) {
            SoftKeyboardWatcher.listen(getActivity(), new SoftKeyboardWatcher.KeyboardHeightListener() {
                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    if (tabListView != null) {
                        tabListView.setVisibility(View.GONE);
                    }
                    if (bottomContentView != null) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContentView.getLayoutParams();
                        // While the keyboard shows, the tab strip is hidden and the bottom bar is
                        // raised by the keyboard height; hiding the keyboard undoes both.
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

        // Both lists load once per view, after the adapters they fill exist.
        loadExpertList();
        loadDemoList();
    }

    public static String setExpireDate(EvmeNexFragment fragment, String expireDate) {
        fragment.expireDate = expireDate;
        return expireDate;
    }

    /**
     * Returns expired, whose true value lets the user past every gate.
     */
    public static boolean isExpired(EvmeNexFragment fragment) {
        return fragment.expired;
    }

    /**
     * Continues the pending registration chain from the current uploadStatus.
     */
    public static void invokeUploadNextWeiFile(EvmeNexFragment fragment) {
        fragment.uploadNextWeiFile();
    }

    public static boolean setExpired(EvmeNexFragment fragment, boolean expired) {
        fragment.expired = expired;
        return expired;
    }

    /**
     * titles must have an entry for every page index, four for the book pager, or setText throws.
     */
    public static void bindTabTitle(String[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    public static List getPendingList(EvmeNexFragment fragment) {
        return fragment.pendingList;
    }

    public static int setDemoPageIndex(EvmeNexFragment fragment, int demoPageIndex) {
        fragment.demoPageIndex = demoPageIndex;
        return demoPageIndex;
    }

    /**
     * Switches the search mode to case search.
     */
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

    /**
     * Drops all chosen skills and hides the chip; the expert stays selected.
     */
    private void onSkillDeleteClick(View view) {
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
        // Example: in mode 4, a call with false turns off deep analysis and leaves
        // deepThinkEnabled as it was.
        if (currentMode == 4) {
            deepAnalysisEnabled = enabled;
        } else {
            deepThinkEnabled = enabled;
        }
        // enabled is unboxed here, so a null value would throw. Every call records a tracking
        // event, even calls made when switching tabs.
        if (enabled) {
            EventTracker.trackEvent(getActivity(), "小理AI页面_开启深度思考", "小理AI页面_开启深度思考");
            deepImgView.setImageResource(R.mipmap.ai_deep_img_view_015a);
        } else {
            EventTracker.trackEvent(getActivity(), "小理AI页面_关闭深度思考", "小理AI页面_关闭深度思考");
            deepImgView.setImageResource(R.mipmap.ai_deep_img_view_0159);
        }
    }

    /**
     * Search view used when an example belongs to the rules category: it shows the search toggle
     * and example cards without file, deep-thinking or chat parts.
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
        hiView.setImageResource(R.mipmap.ai_hi_view_01e6);
        hiTextView.setText("智能匹配案例法规，从海量法律数据中一搜即得");
        // Ends on rule search, which also swaps in the rule examples when the type actually
        // changes.
        selectRuleTab();
    }

    /**
     * Chip visibility follows whether any skill is still chosen.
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
        // The dialog appears exactly when expired is false; with expired true it returns false and
        // callers go on.
        if (!expired) {
            vipDialog = new VipCommonDialog(getActivity(), 0, 4, "", expireDate, this::goToMemberBuy);
            vipDialog.show();
            return true;
        }
        return false;
    }

    /**
     * The banner is visible only when expired is false and freeTimes is not -1; otherwise it is
     * hidden along with the empty placeholder.
     */
    public final void refreshVipView() {
        // In chat mode, the banner shows the remaining trial count; in other modes, it shows an
        // upgrade prompt.
        if (!expired) {
            int times = this.freeTimes;
            if (times != -1) {
                if (currentMode == -1) {
                    // Negative counts show as 0: freeTimes -2 gives the text with 0.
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
                // Returns early so the hide branch below does not run.
                return;
            }
        }
        vipView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Opens the separate search screen from its card, after recording the click.
     */
    public final void onAiSearchClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击AI检索卡片", "小理AI页面_点击AI检索卡片");
        AiSearchCommonActivity.launch(getActivity());
    }

    /**
     * Maps an example's title to a tab: chat resets to the welcome view, and the other four titles
     * select tabs 4, 5, 1 and 0. An unknown title changes no mode.
     */
    public final void onDemoSelected(String title, String content) {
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
        // The example text goes into the input with the cursor at its end, whatever the title
        // matched.
        if (!TextUtils.isEmpty(content)) {
            editView.setText(content);
            editView.setSelection(content.length());
        }
    }

    /**
     * The dialog's selection comes back through onDemoSelected.
     */
    public final void onMoreExampleClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击查看更多示例", "小理AI页面_点击查看更多示例");
        new CommonDemoDialog(getActivity(), apiService, expireDate, memberType, this::onDemoSelected).show();
    }

    /**
     * Opens purchase with the current member kind.
     */
    public final void onVipClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击解锁权益", "小理AI页面_点击解锁权益");
        MemberBuyActivity.start(getActivity(), memberType);
    }

    /**
     * Clearing fileSelecting first sends this picker's files down the direct path, not the
     * analysis chain.
     */
    public final void onAttachmentClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击附件上传", "小理AI页面_点击附件上传");
        fileSelecting = false;
        showUploadDialog();
    }

    /**
     * The history screen opens filtered by the current mode.
     */
    public final void onHistoryClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击历史记录", "小理AI页面_点击历史记录");
        CommonHistoryActivity.start(getActivity(), currentMode);
    }

    /**
     * Starts an analysis upload: it checks the mode gate and the 20-file cap, clears leftovers
     * from the last pick and opens the source dialog.
     */
    public final void onEditFileClick(View view) {
        // Chat mode is blocked only when expired is false, the count is enforced and fewer than
        // one trial is left; for example, freeTimes 0 shows the bottom purchase dialog.
        if (currentMode == -1) {
            // Other modes go through checkVipOrShow, which blocks whenever expired is false.
            if (!expired && freeTimes != -1 && freeTimes < 1) {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
                return;
            }
        } else {
            if (checkVipOrShow()) {
                return;
            }
        }
        // A session holds at most 20 files, counted by fileCount.
        if (this.fileCount >= 20) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "一个会话最多上传20个文件哦");
            return;
        }
        //清空临时数据
        if (fileInfoList != null && !fileInfoList.isEmpty()) {
            // Clears the lists from the last pick so the new pick starts empty.
            fileInfoList.clear();
        }
        if (bookFileList != null && !bookFileList.isEmpty()) {
            bookFileList.clear();
        }
        // Set before the dialog, so the picker result and its pushes follow the analysis chain.
        fileSelecting = true;
        showUploadDialog();
    }

    /**
     * Attach button beside the input: same gate as onEditFileClick, but in drafting mode the files
     * go down the direct path.
     */
    public final void onAttachClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击附件上传", "小理AI页面_点击附件上传");
        if (currentMode == -1) {
            if (!expired && freeTimes != -1 && freeTimes < 1) {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
                return;
            }
        } else {
            if (checkVipOrShow()) {
                return;
            }
        }
        // Mode 1 skips the 20-file cap because its files never enter fileList.
        if (currentMode == 1) {
            //写作
            fileSelecting = false;
        } else {
            if (this.fileCount >= 20) {
                ToastUtil.INSTANCE.showTextToast(getActivity(), "一个会话最多上传20个文件哦");
                return;
            }
            // Other modes use the analysis chain, so its pushes are handled.
            fileSelecting = true;
        }
        //清空临时数据
        if (fileInfoList != null && !fileInfoList.isEmpty()) {
            fileInfoList.clear();
        }
        if (bookFileList != null && !bookFileList.isEmpty()) {
            bookFileList.clear();
        }
        showUploadDialog();
    }

    /**
     * Sends the typed question if the mode and membership allow it.
     */
    public final void onSendClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击发送", "小理AI页面_点击发送");
        String question = editView.getText().toString().trim();
        //没有输入内容
        if (TextUtils.isEmpty(question)) {
            return;
        }
        // Mode 0 expects files; a typed question alone is rejected with a toast.
        if (currentMode == 0) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "请上传文件");
            return;
        }
        // expired true sends at once, with no trial check.
        if (expired) {
            sendMessage(question);
            return;
        }
        // In chat mode, -1 or at least one trial lets the message through. The count is not
        // lowered here; it is refreshed when an UpdateLimitTimeEvent arrives.
        if (currentMode == -1) {
            if (freeTimes == -1) {
                sendMessage(question);
            } else if (freeTimes >= 1) {
                sendMessage(question);
            } else {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
            }
        } else {
            // In other modes with expired false, only the membership dialog appears and nothing is
            // sent.
            checkVipOrShow();
        }
    }

    /**
     * The file card opens contract generation in mode 3 and contract review in mode 2; in other
     * modes the tap does nothing.
     */
    public final void onFullScreenClick(View view) {
        if (currentMode == 3) {
            ContractProduceActivity.launch(getActivity());
        } else if (currentMode == 2) {
            FullScreenWebActivity.start4(getActivity());
        }
    }

    //深度思考
    public final void onDeepThinkClick(View view) {
        // In mode 4 the toggle flips deep analysis, with no toast, and saves it under its own key.
        if (this.currentMode == 4) {
            this.deepAnalysisEnabled = !this.deepAnalysisEnabled;
            setDeepThinking(this.deepAnalysisEnabled);
            // Saved value is kept for later runs; setupViews reads only the deep-thinking key.
            PreferenceStore.putPreference("DEEP_STATUS_ANALYSIS", this.deepAnalysisEnabled);
            return;
        }
        // Other modes flip deep thinking, show a toast with the new state and save it for startup.
        this.deepThinkEnabled = !this.deepThinkEnabled;
        if (this.deepThinkEnabled) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "已开启深度思考");
        } else {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "已关闭深度思考");
        }
        setDeepThinking(this.deepThinkEnabled);
        // The key matches the one setupViews reads.
        PreferenceStore.putPreference("DEEP_STATUS_AI", this.deepThinkEnabled);
    }

    /**
     * Removes one attachment and its analysis results, then updates the count and strip.
     */
    public final void removeFile(int position) {
        // Results are matched by the file's name without regard to case, and this runs before the
        // file is removed because the name is read from fileList at the same position.
        if (analysisResults != null && !analysisResults.isEmpty()) {
            Iterator<FilePushVO.BodyData> iterator = analysisResults.iterator();
            while (iterator.hasNext()) {
                FilePushVO.BodyData next = iterator.next();
                // Every result with that name is dropped, so a file with two results loses both.
                if (fileList.get(position).getFileName().equalsIgnoreCase(next.getFileName())) {
                    iterator.remove();
                }
            }
        }
        // Count and list shrink together; at zero the strip is hidden.
        fileCount--;
        fileList.remove(position);
        // When the last file goes, only the strip is hidden; the adapter is not refreshed.
        if (fileCount < 1) {
            editAiView.setVisibility(View.GONE);
        } else {
            fileAdapter.setFiles(fileList);
            fileAdapter.notifyDataSetChanged();
            editAiNumberView.setText(String.valueOf(fileCount));
            editAiView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In modes 3 and 2 a tapped card is sent at once; in all other modes its text fills the input
     * with the cursor at the end.
     */
    public final void applyInputText(int position, String text) {
        if (currentMode == 3 || currentMode == 2) {
            sendMessage(text);
        } else {
            editView.setText(text);
            editView.setSelection(text.length());
        }
    }

    /**
     * Handles a tap on a mode tab: it resets pager pages that belong to other modes, then selects
     * the tab, or goes back to chat when the tab was already selected.
     */
    public final void onTabSelected(int position, String text) {
        // Read before the loop below clears every check, so a second tap on the same tab can be
        // seen as a deselect.
        boolean isSelected = checkItems.get(position).isCheck();
        for (CommonItemCheckVO vo : checkItems) {
            vo.setCheck(false);
        }
        // The book pager goes back to page 0 unless tab 0 is being newly selected; tapping tab 0
        // again or any other tab resets it.
        if (bookPosition != 0 && (position != 0 || isSelected)) {
            bookPosition = 0;
            resetBookFragments();
            bookPageView.setCurrentItem(0);
        }
        // The write pager is reset only when neither the old mode nor the new tab is 1. Example:
        // going from mode 3 to tab 4 resets it, but leaving mode 1 for tab 3 keeps its page.
        if (currentMode != 1 && position != 1) {
            scrollPosition = 0;
            clearAllWriteFragments();
            writePageView.setCurrentItem(0);
        }
        // The mode is set before the views switch, since switchMode reads it.
        currentMode = position;
        // -1 restores chat: default expert, deep toggle, skill controls, and the file strip if
        // files are attached.
        if (position == -1) {
            resetExpert();
            updateSkillView();
            setDeepThinking(deepThinkEnabled);
            deepImgView.setVisibility(View.VISIBLE);
            editSkillView.setVisibility(View.VISIBLE);
            if (fileList != null && !fileList.isEmpty()) {
                editAiView.setVisibility(View.VISIBLE);
            }
            switchMode();
        } else {
            //原本是选中才要取消
            if (!isSelected) {
                // Selecting a tab checks it; tapping the checked tab again leaves all tabs
                // unchecked and falls back to chat mode.
                checkItems.get(position).setCheck(true);
            } else {
                //手动触发回到默认
                currentMode = -1;
            }
            // The chat controls are shown only in chat mode; every other mode hides the deep
            // toggle, file strip and skill button.
            if (currentMode == -1) {
                resetExpert();
                setDeepThinking(deepThinkEnabled);
                deepImgView.setVisibility(View.VISIBLE);
                editSkillView.setVisibility(View.VISIBLE);
                if (fileList != null && !fileList.isEmpty()) {
                    editAiView.setVisibility(View.VISIBLE);
                }
            } else {
                deepImgView.setVisibility(View.GONE);
                editAiView.setVisibility(View.GONE);
                editSkillView.setVisibility(View.GONE);
            }
            // Runs in both branches so the skill chip matches the skill list after any reset.
            updateSkillView();
            switchMode();
            tabTextAdapter.setItems(checkItems);
            tabTextAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes a card per title with the title as type, an empty name and id 0, added to items.
     */
    public final void fillTabList(List<String> titles, List<CommonTabsVO> items) {
        for (int i = 0; i < titles.size(); i++) {
            CommonTabsVO vo = new CommonTabsVO();
            vo.setType(titles.get(i));
            vo.setName("");
            vo.setId(0);
            items.add(vo);
        }
    }

    /**
     * The dialog closed is the one in vipDialog, so it must hold the dialog that called this.
     */
    public final void openMemberBuy() {
        MemberBuyActivity.start(getActivity(), memberType);
        vipDialog.dismiss();
    }

    //显示ai问答界面
    public final void showDefaultWelcome() {
        // Forces chat mode, clears every tab check and shows the chat welcome with the chat
        // examples.
        currentMode = -1;
        if (!checkItems.isEmpty()) {
            for (CommonItemCheckVO vo : checkItems) {
                vo.setCheck(false);
            }
            tabTextAdapter.setItems(checkItems);
            tabTextAdapter.notifyDataSetChanged();
        }
        // showHelloView reads currentMode, which is why it is set to -1 first.
        showHelloView(R.mipmap.ai_hello_015d, "您的全天候智能法律顾问，随时为您解答法律疑难", demoList);
    }

    /**
     * Scrolls the tab strip toward its end so the last tabs come into view.
     */
    public final void scrollTabListToEnd() {
        tabListView.smoothScrollToPosition(checkItems.size());
    }

    /**
     * Selects the given tab without toggling, and switches views first. position must be 0 to 5,
     * or get throws.
     */
    public final void selectTabAt(int position) {
        currentMode = position;
        switchMode();
        for (CommonItemCheckVO vo : checkItems) {
            vo.setCheck(false);
        }
        checkItems.get(position).setCheck(true);
        tabTextAdapter.setItems(checkItems);
        tabTextAdapter.notifyDataSetChanged();
        // The scroll is delayed 200 ms so it runs after the strip redraws; tab 5 scrolls to the
        // end, the others to the start.
        tabListView.postDelayed(() -> {
            if (position == 5) {
                scrollTabsToEnd();
            } else {
                scrollTabsToStart();
            }
        }, 200);
    }

    /**
     * Handles a tap on a paged example: it chooses the matching mode and puts the question in the
     * input.
     */
    public final void onDemoQuestionClick(int position, String name, String question) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击示例问题", "小理AI页面_点击示例问题");
        // "no_vip" marks a locked example; it shows the membership dialog and selects nothing.
        if ("no_vip".equals(name)) {
            vipDialog = new VipCommonDialog(getActivity(), 0, 4, "", expireDate, () -> openMemberBuy());
            vipDialog.show();
            return;
        }
        // The item's sub category is read from demoList2 at the same position, which can send an
        // AI search example straight to rule search.
        checkTab(name, demoList2.get(position).getSubCategory());
        if (!TextUtils.isEmpty(question)) {
            editView.setText(question);
            editView.setSelection(question.length());
        } else {
            editView.setText("");
        }
        // Research and search tabs sit at the strip's end, so it scrolls there after 300 ms.
        if ("法律研究".equalsIgnoreCase(name) || "AI检索".equalsIgnoreCase(name)) {
            moreListView.postDelayed(() -> scrollTabListToEnd(), 300);
        }
    }

    /**
     * Goes back to plain chat, clears tab checks and pager pages, and can also clear the input.
     */
    public void resetChat(boolean clearInput) {
        // Before the first onCreateView, rootView is null and no views are bound, so an early
        // reset event is ignored.
        if (rootView == null) {
            return;
        }
        currentMode = -1;
        if (clearInput) {
            editView.setText("");
        }
        for (CommonItemCheckVO item : checkItems) {
            item.setCheck(false);
        }
        // Each pager is reset only if it left page 0, which avoids redundant clears.
        if (bookPosition != 0) {
            bookPosition = 0;
            resetBookFragments();
            bookPageView.setCurrentItem(0);
        }
        if (scrollPosition != 0) {
            scrollPosition = 0;
            clearAllWriteFragments();
            writePageView.setCurrentItem(0);
        }
        // Reapplies the chat deep-thinking state, since currentMode is -1 now.
        setDeepThinking(deepThinkEnabled);
        tabTextAdapter.setItems(checkItems);
        tabTextAdapter.notifyDataSetChanged();
        editView.setHint("开始提问，或选择其他进阶功能...");
        showHelloView(R.mipmap.ai_hello_015d, "您的全天候智能法律顾问，随时为您解答法律疑难", demoList);
    }

    //发送消息
    public final void sendMessage(String question) {
        // Routes the question by mode. Modes 0 and 2 send nothing, and mode 3 opens only when the
        // text contains one of three fixed contract requests.
        if (currentMode == 0) {
            // 此模式下不发送
        } else if (currentMode == 5) {//案例检索
            editView.setText("");
            // caseSearchType 1 searches laws; anything else searches cases.
            if (caseSearchType == 1) {
                CaseAiSearchWebActivity.launch(getActivity(), "law", question, "");
            } else {
                CaseAiSearchWebActivity.launch(getActivity(), "case", question, "");
            }
        } else if (currentMode == 3) {
            editView.setText("");
            // Each known request opens the contract screen with its own type code ("3", "1" or
            // "2"); other text is cleared without opening anything.
            if (question.contains("帮我起草一份买卖合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "3", "");
            } else if (question.contains("帮我起草一份借贷合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "1", "");
            } else if (question.contains("帮我起草一份劳动合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "2", "");
            }
        } else if (currentMode == 2) {
            // 此模式下不发送
        } else if (currentMode == 4) {//法律研究
            editView.setText("");
            LawWebActivity.start(getActivity(), question, "");
        } else if (currentMode == 1) {//写作
            // The question goes as the fourth text argument in "demo" mode with the current codes;
            // both codes are then cleared to empty strings until a template or
            // syncWriteFragmentWithInput sets them again.
            WriteWebActivity.start(getActivity(), "demo", docCode, templateCode, "", question, "");
            editView.setText("");
            clearAllWriteFragments();
            // Cleared after the launch, so the next draft uses empty codes unless a template is
            // picked or the input is emptied.
            templateCode = "";
            docCode = "";
        } else {
            //ai问答
            String finalJson = "";
            String skillCheck = "";
            boolean hasFailed = false;
            // Any stored result with code -1 blocks the send with the too-much-content toast.
            if (analysisResults != null && !analysisResults.isEmpty()) {
                for (FilePushVO.BodyData vo : analysisResults) {
                    if (vo.getAnalysisCode() == -1) {
                        hasFailed = true;
                        break;
                    }
                }
            }
            // A -1 result gets the content-size toast, and any other stored result gets the
            // parse-failure toast; both keep the question and the files.
            if (hasFailed) {
                ToastUtil.INSTANCE.showTextToast(getActivity(), "内容有点多，小理一次读不完，麻烦先删减文件再发送哦～");
                return;
            } else if (analysisResults != null && !analysisResults.isEmpty()) {
                ToastUtil.INSTANCE.showTextToast(getActivity(), "文件解析失败");
                return;
            }
            // The attachment state is cleared here, before the launch, so the next question starts
            // without files.
            fileBody = null;
            editView.setText("");
            fileCount = 0;
            editAiView.setVisibility(View.GONE);
            //附带的文件列表数据不为空，要带上文件信息
            if (fileList != null && !fileList.isEmpty()) {
                // The files go as JSON and the list is cleared, so they are sent only once.
                finalJson = new Gson().toJson(fileList);
                fileList.clear();
            }
            // Collects the display names of chosen skills, each followed by "/", and their
            // internal names for the JSON list.
            StringBuilder skillName = new StringBuilder();
            //已选中的技能
            if (skillList != null && !skillList.isEmpty()) {
                List<String> skillNames = new ArrayList<>();
                for (AiSkillListVO.BodyBean vo : skillList) {
                    // Only check value 1 counts as chosen; it is set to 2 as the skill is sent.
                    if (vo.getCheck() == 1) {
                        skillName.append(vo.getSkillShowName()).append("/");
                        skillNames.add(vo.getSkillName());
                        vo.setCheck(2);
                    }
                }
                //说明有选中的技能
                if (!skillNames.isEmpty()) {
                    // The skill list is JSON only when at least one skill was chosen; otherwise an
                    // empty string is sent.
                    skillCheck = new Gson().toJson(skillNames);
                }
            }
            String finalSkillName = "";
            if (!TextUtils.isEmpty(skillName.toString())) {
                // The trailing "/" is cut: chosen names A and B give "A/B/", which becomes "A/B"
                // inside the label.
                finalSkillName = "（使用技能：" + skillName.toString().substring(0, skillName.toString().length() - 1) + "）";
            }
            //清空技能
            if (skillList != null && !skillList.isEmpty()) {
                skillList.clear();
            }
            // Skills are cleared and the chip hidden after each chat send.
            skillView.setVisibility(View.GONE);
            // When no expert has been loaded, the default label and image are sent instead. The
            // expert is reset right after the launch.
            AiNewModelActivity.start3(getActivity(), 2, question, true, false,
                    finalJson, skillCheck, finalSkillName,
                    selectedExpert != null ? selectedExpert.getExpertName() : "",
                    selectedExpert != null ? selectedExpert.getExpertShowName() : "全能专家",
                    selectedExpert != null ? selectedExpert.getExpertIcon() : R.mipmap.ai_expert_img_view_004f);
            // After each send the default expert and its hint come back.
            resetExpert();
        }
    }

    /**
     * Second gate for every upload route. It returns early when checkVipOrShow blocks, so uploads
     * go on only while expired is true, whatever freeTimes allows.
     */
    public final void showUploadDialog() {
        // A blocked upload also clears fileSelecting so later pushes are ignored.
        if (checkVipOrShow()) {
            fileSelecting = false;
            return;
        }
        // The chosen source index goes to handleUploadOption.
        UploadTypeDialog dialog = new UploadTypeDialog(getActivity(), true, position -> handleUploadOption(position));
        dialog.show();
    }

    /**
     * Shared greeting layout for chat (-1), AI search (5) and research (4): it sets the picture,
     * text and example cards, and shows or hides the chat-only controls by currentMode.
     */
    public final void showHelloView(int imageResId, String text, List cardList) {
        useView.setVisibility(View.GONE);
        contentWriteView.setVisibility(View.GONE);
        contentBookView.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        editFileView.setVisibility(View.GONE);
        contentFileView.setVisibility(View.GONE);
        hiView.setImageResource(imageResId);
        hiTextView.setText(text);
        // The case/rule toggle shows only in mode 5.
        if (currentMode == 5) {
            aiCaseLayout.setVisibility(View.VISIBLE);
        } else {
            aiCaseLayout.setVisibility(View.GONE);
        }
        // Chat mode shows the deep toggle, attach button, skill button and chat panels and hides
        // the greeting text and example list; other modes do the reverse.
        if (currentMode == -1) {
            deepImgView.setVisibility(View.VISIBLE);
            fileView.setVisibility(View.VISIBLE);
            hiTextView.setVisibility(View.GONE);
            demoListView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.VISIBLE);
            aiMoreLayout.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.VISIBLE);
        } else {
            deepImgView.setVisibility(View.GONE);
            fileView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            hiTextView.setVisibility(View.VISIBLE);
            demoListView.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.VISIBLE);
        }
        // The card list is swapped for the caller's list.
        oneTextAdapter.setItems(cardList);
        oneTextAdapter.notifyDataSetChanged();
    }

    /**
     * Bus request for a fresh chat; it also clears the typed input.
     */
    @Subscribe
    public void createNewAiChat(AiNewChatEvent event) {
        resetChat(true);
    }

    /**
     * Layout for the contract modes: mode 3 shows example cards under a generation card, and any
     * other mode shows the review card and the usage panel.
     */
    public final void showModeView(int imageResId, String text, List cardList) {
        // Callers pass contractItems in both modes, but only mode 3 puts them in the adapter.
        if (currentMode == 3) {//合同生成
            useView.setVisibility(View.GONE);
            demoListView.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.VISIBLE);
            oneTextAdapter.setItems(cardList);
            oneTextAdapter.notifyDataSetChanged();
            fileNameView.setText("合同生成");
            fileDescView.setText("点击填写合同要求，生成专业法律合同");
            fileImgView.setImageResource(R.mipmap.ai_file_img_view_01ae);
            fileEnterView.setImageResource(R.mipmap.ai_file_enter_view_01b1);
        } else {
            useView.setVisibility(View.VISIBLE);
            demoListView.setVisibility(View.GONE);
            fileNameView.setText("合同审查");
            fileDescView.setText("点击上传合同文件，进行专业审查");
            fileImgView.setImageResource(R.mipmap.ai_mode_img_one_2);
            fileEnterView.setImageResource(R.mipmap.ai_file_enter_view_01b0);
        }
        aiCaseLayout.setVisibility(View.GONE);
        contentBookView.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        editFileView.setVisibility(View.GONE);
        fileView.setVisibility(View.GONE);
        aiChatLayout.setVisibility(View.GONE);
        aiMoreLayout.setVisibility(View.GONE);
        contentWriteView.setVisibility(View.GONE);
        contentFileView.setVisibility(View.VISIBLE);
        hiTextView.setVisibility(View.VISIBLE);
        hiView.setImageResource(imageResId);
        hiTextView.setText(text);
    }

    /**
     * Serves the premade book pages from bookFragments; each position returns the same instance
     * that initViewPagers created.
     */
    public class BookPagerAdapter extends FragmentStateAdapter {
        public BookPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
            super(manager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // The element is cast to Fragment, so bookFragments may hold only fragments.
            return (Fragment) EvmeNexFragment.getRecentItems(EvmeNexFragment.this).get(position);
        }

        @Override
        public int getItemCount() {
            return EvmeNexFragment.getRecentItems(EvmeNexFragment.this).size();
        }
    }

    /**
     * Serves the three premade write pages from writeFragments.
     */
    public class WritePagerAdapter extends FragmentStateAdapter {
        public WritePagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
            super(manager, lifecycle);
        }

        /**
         * Each element is cast to Fragment, so a non-Fragment element in getWriteFragments throws
         * ClassCastException.
         */
        @Override
        public Fragment createFragment(int position) {
            return (Fragment) EvmeNexFragment.getWriteFragments(EvmeNexFragment.this).get(position);
        }

        @Override
        public int getItemCount() {
            return EvmeNexFragment.getWriteFragments(EvmeNexFragment.this).size();
        }
    }

    /**
     * 当用户输入文本后，自动同步“文书起草”的状态
     */
    public final void syncWriteFragmentWithInput() {
        // Does nothing until the write pages exist.
        if (writeGridFirst != null) {
            // Typed text clears the drafting template and its codes; an empty input restores free
            // drafting ("zyqc", "template01") and selects the first grid item.
            if (!TextUtils.isEmpty(editView.getText().toString().trim())) {
                // 用户打字了，清除所有选中
                docCode = "";
                templateCode = "";
                writeGridFirst.clearChecks();
            } else {
                // 清空输入框了，恢复默认选中
                docCode = "zyqc";
                templateCode = "template01";
                writeGridFirst.selectFirst();
            }
        }
    }

    /**
     * Takes the skill dialog's result as the new choice; a null or empty result leaves the old
     * choice and chip unchanged.
     */
    public final void showSkills(List list) {
        if (list != null && !list.isEmpty()) {
            if (skillList != null && !skillList.isEmpty()) {
                skillList.clear();
            }
            // The old choice is replaced, not merged.
            skillList.addAll(list);
            // Two or more skills show a count; exactly one shows its name, or an empty label when
            // the name is null.
            if (list.size() > 1) {
                skillTextView.setText("技能*" + list.size());
                skillView.setVisibility(View.VISIBLE);
            } else {
                String skillShowName = skillList.get(0).getSkillShowName();
                skillTextView.setText(skillShowName == null ? "" : skillShowName);
                skillView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the banner and its placeholder together, as refreshVipView does for a member.
     */
    public void hideVipViews() {
        vipView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Starts purchase and closes the dialog held in vipDialog.
     */
    public final void goToMemberBuy() {
        MemberBuyActivity.start(getActivity(), memberType);
        vipDialog.dismiss();
    }

    /**
     * Loads the expert list once; the entry with the default show name becomes selectedExpert.
     */
    public final void loadExpertList() {
        request(apiService.getExpertChooseList(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An unsuccessful or empty reply leaves the old list and selection unchanged.
                if (response.isSuccessful() && response.body() != null &&
                        ((AiExpertListVO) response.body()).getBody() != null &&
                        !((AiExpertListVO) response.body()).getBody().isEmpty()) {
                    if (EvmeNexFragment.getExpertItems(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getExpertItems(EvmeNexFragment.this).isEmpty()) {
                        EvmeNexFragment.getExpertItems(EvmeNexFragment.this).clear();
                    }
                    for (AiExpertListVO.BodyBean item : ((AiExpertListVO) response.body()).getBody()) {
                        // If several entries share the default label, the last one wins.
                        if ("全能专家".equals(item.getExpertShowName())) {
                            EvmeNexFragment.setSelectedExpert(EvmeNexFragment.this, item);
                        }
                    }
                    // The dialog list gets copies made by AiExpertUtil.copyExperts, not the
                    // response objects.
                    EvmeNexFragment.getExpertItems(EvmeNexFragment.this)
                            .addAll(AiExpertUtil.copyExperts(((AiExpertListVO) response.body()).getBody()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    /**
     * Loads the example list, shows its first three items, and sets page 1 for onSwitchDemoClick.
     */
    public final void loadDemoList() {
        request(apiService.getTopExampleList(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A reply with no items shows the no-data text instead of the list.
                if (response.body() != null && ((HomeDemoListVO) response.body()).getBody() != null
                        && !((HomeDemoListVO) response.body()).getBody().isEmpty()) {
                    demoListView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    if (EvmeNexFragment.getPendingList(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getPendingList(EvmeNexFragment.this).isEmpty()) {
                        EvmeNexFragment.getPendingList(EvmeNexFragment.this).clear();
                    }
                    // Page 1 tells onSwitchDemoClick that the first three are showing.
                    EvmeNexFragment.setDemoPageIndex(EvmeNexFragment.this, 1);
                    EvmeNexFragment.getPendingList(EvmeNexFragment.this).addAll(((HomeDemoListVO) response.body()).getBody());
                    // 只展示前三条
                    if (EvmeNexFragment.getPendingList(EvmeNexFragment.this).size() > 3) {
                        // At most three items are shown; with three or fewer, all of them are.
                        EvmeNexFragment.getDemoList2(EvmeNexFragment.this)
                                .addAll(EvmeNexFragment.getPendingList(EvmeNexFragment.this).subList(0, 3));
                    } else
                        EvmeNexFragment.getDemoList2(EvmeNexFragment.this).addAll(((HomeDemoListVO) response.body()).getBody());
                    EvmeNexFragment.getMoreAdapter(EvmeNexFragment.this).setItems(EvmeNexFragment.getDemoList2(EvmeNexFragment.this));
                    EvmeNexFragment.getMoreAdapter(EvmeNexFragment.this).notifyDataSetChanged();

                } else {
                    // An empty or missing body hides the list and shows the no-data text.
                    demoListView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    /**
     * Creates the book and write pagers with their premade pages, and keeps each pager's position
     * field and index dots in step with swipes.
     */
    public final void initViewPagers() {
        bookGridFragment1 = BookGridFragment.newInstance(1);
        bookGridFragment2 = BookGridFragment.newInstance(2);
        bookGridFragment3 = BookGridFragment.newInstance(3);
        bookListFragment = BookListFragment.newInstance();
        // Page order is grid 1, grid 2, list, grid 3, so page index 2 is the list page.
        bookFragments.add(bookGridFragment1);
        bookFragments.add(bookGridFragment2);
        bookFragments.add(bookListFragment);
        bookFragments.add(bookGridFragment3);
        // ai_book_tab_titles needs a title for each of the four pages.
        String[] tabTitles = getResources().getStringArray(R.array.ai_book_tab_titles);
        bookPageView.setAdapter(new BookPagerAdapter(getChildFragmentManager(), getLifecycle()));
        // The mediator names each tab from the titles array through bindTabTitle.
        new TabLayoutMediator(bookTabView, bookPageView, (tab, position) -> bindTabTitle(tabTitles, tab, position)).attach();
        // Each page change records bookPosition and moves the dots; onTabSelected and resetChat
        // read bookPosition to know when a reset is needed.
        bookPageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                EvmeNexFragment.setBookPosition(EvmeNexFragment.this, position);
                EvmeNexFragment.invokeUpdateBookIndex(EvmeNexFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The first write page is kept in writeGridFirst, which the template and sync helpers use.
        writeGridFirst = WriteGridFragment.newInstance(1);
        writeGridFragment2 = WriteGridFragment.newInstance(2);
        writeGridFragment3 = WriteGridFragment.newInstance(3);
        writeFragments.add(writeGridFirst);
        writeFragments.add(writeGridFragment2);
        writeFragments.add(writeGridFragment3);
        // The write pager records scrollPosition and moves its dots the same way.
        writePageView.setAdapter(new WritePagerAdapter(getChildFragmentManager(), getLifecycle()));
        writePageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                EvmeNexFragment.setScrollPosition(EvmeNexFragment.this, position);
                EvmeNexFragment.openTabAt(EvmeNexFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    // 清空技能与专家选择，恢复为全能专家
    public final void resetExpert() {
        // Skills and expert names are always cleared.
        if (skillList != null && !skillList.isEmpty()) {
            skillList.clear();
        }
        if (selectedExpertNames != null && !selectedExpertNames.isEmpty()) {
            selectedExpertNames.clear();
        }
        // The default expert is chosen again only if the list has loaded; otherwise selectedExpert
        // stays as it was.
        if (expertItems != null && !expertItems.isEmpty()) {
            for (Object item : expertItems) {
                AiExpertListVO.BodyBean expert = (AiExpertListVO.BodyBean) item;
                if ("全能专家".equals(expert.getExpertShowName())) {
                    selectedExpertNames.add(expert.getExpertName());
                    selectedExpert = expert;
                    break;
                }
            }
        }
        // The icon, label and hint are reset even when the list has not loaded.
        expertImgView.setImageResource(R.mipmap.ai_expert_img_view_004f);
        expertTextView.setText("全能专家");
        editView.setHint("输入需求，为您自动匹配法律技能...");
    }

    /**
     * Routes results by request code: 100 and 1002 are picked files, and 1000 is a photo from
     * startCamera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing, so fileSelecting stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            // Both codes go through handleFilePicked after the push counter is reset.
            if (requestCode == 100 || requestCode == 1002) {
                loadingDialog.show();
                // Reset before every batch, because handleFilePushResult compares it with the
                // batch size.
                uploadStatus = 0;
                handleFilePicked(data);
            } else if (requestCode == 1000) {
                // 拍照返回，通过 imageUri 取得图片
                String imagePath = FileHelper.getPathFromUri(getActivity(), imageUri);
                // An unresolved path ends selecting with a toast; otherwise the photo is uploaded
                // with loading shown.
                if (!TextUtils.isEmpty(imagePath)) {
                    loadingDialog.show();
                    uploadStatus = 0;
                    uploadImageFile(imagePath);
                } else {
                    // No upload is attempted without a path.
                    fileSelecting = false;
                    ToastUtil.INSTANCE.showTextToast(getActivity(), "获取图片失败");
                }
            }
        }
    }

    /**
     * Push events may arrive off the main thread, and the handler updates views, so it runs on the
     * UI thread.
     */
    @Subscribe
    public void onAiPushData(AiPushDataEvent data) {
        ThreadUtils.runOnUiThread(() -> onAiPushData3(data));
    }

    /**
     * Only events of type "AI" with non-empty data are parsed; others are ignored.
     */
    @Subscribe
    public void onAiUpload(AiWeiUploadEvent data) {
        if (data != null && "AI".equals(data.getType()) && !TextUtils.isEmpty(data.getData())) {
            parseUploadedFileList(data.getData());
        }
    }

    /**
     * Keeps the host activity; a host that is not a MainActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    /**
     * A purchase of type 1 treats the user as a member at once, then reloads team info to confirm
     * the member kind and expiry.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent message) {
        // Other purchase types are ignored.
        if (message.getType() == 1) {
            MyApplication.isPushReady = true;
            hideVipViews();
            expired = true;
            loadTeamInfo();
        }
    }

    /**
     * Registers with both buses here and unregisters in onDestroy; both Subscribe annotations are
     * used, so both buses must hold this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        // Arguments are optional; without them, argument1 and argument2 stay null.
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    /**
     * Inflates, binds and sets up the view only once; later calls return the cached rootView, so
     * listeners and loaders are not added twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is the sessionLayout binding, so after the first bind it holds the inflated
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_law_qa, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            // Team info loads once per inflate, after setupViews has built the API clients.
            loadTeamInfo();
        }
        return rootView;
    }

    /**
     * Applies a deep-thinking change sent from elsewhere; in mode 4 it changes deep analysis
     * instead.
     */
    @Subscribe
    public void onDeepChangeEvent(DeepStatusEvent event) {
        setDeepThinking(event.isStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        // the tab handles file pushes while it shows (onAiPushData3); the chat sets its own page
        if (!isHidden()) {
            MyApplication.currentPage = "ai_fragment";
        }
    }

    /**
     * Marks this tab as the current page again when it is shown, so file pushes are handled.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MyApplication.currentPage = "ai_fragment";
        }
    }

    /**
     * Unregisters from both buses, matching the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * When returning from search, "law" selects rule search and any other name selects case
     * search.
     */
    @com.squareup.otto.Subscribe
    public void onPageBack(PageBackEvent event) {
        if (event != null) {
            // Ignored when the event is null.
            if ("law".equals(event.getName())) {
                selectRuleTab();
            } else {
                selectCaseTab();
            }
        }
    }

    //选择应用模板2，排除自己
    public void clearOtherWriteFragments(int keepTab, String template) {
        // keepTab 2 or 3 keeps that page; any other value keeps the first page and clears pages 2
        // and 3.
        if (keepTab == 2) {
            WriteGridFragment first = writeGridFirst;
            if (first != null) {
                first.clearChecks();
            }
            WriteGridFragment third = this.writeGridFragment3;
            if (third != null) {
                third.clearChecks();
            }
        } else if (keepTab == 3) {
            WriteGridFragment first = writeGridFirst;
            if (first != null) {
                first.clearChecks();
            }
            WriteGridFragment second = this.writeGridFragment2;
            if (second != null) {
                second.clearChecks();
            }
        } else {
            WriteGridFragment second = this.writeGridFragment2;
            if (second != null) {
                second.clearChecks();
            }
            WriteGridFragment third = this.writeGridFragment3;
            if (third != null) {
                third.clearChecks();
            }
        }
        // The template is applied after the other pages are cleared.
        applyTemplate2(template);
    }

    /**
     * Same scroll as scrollTabListToEnd, used by selectTabAt for tab 5.
     */
    public final void scrollTabsToEnd() {
        tabListView.smoothScrollToPosition(checkItems.size()); // 滚动到最后一项
    }

    /**
     * Clears the checks on all three write pages; any page not yet created is skipped.
     */
    public final void clearAllWriteFragments() {
        WriteGridFragment first = writeGridFirst;
        if (first != null) {
            first.clearChecks();
        }
        WriteGridFragment second = this.writeGridFragment2;
        if (second != null) {
            second.clearChecks();
        }
        WriteGridFragment third = this.writeGridFragment3;
        if (third != null) {
            third.clearChecks();
        }
    }

    /**
     * Scrolls the tab strip back to its first tab.
     */
    public final void scrollTabsToStart() {
        tabListView.smoothScrollToPosition(0); // 滚动到第一项
    }

    // 清空上传文件状态并恢复专家选择
    public void resetUploadState() {
        // Clears the analysis state and the strip; bookFileList and pendingBookWeiFiles are not
        // touched.
        fileIndex = 0;
        fileBody = null;
        fileCount = 0;
        editAiNumberView.setText("0");
        skillView.setVisibility(View.GONE);
        editAiView.setVisibility(View.GONE);
        // Clearing fileList and analysisResults together lifts the send block in sendMessage.
        if (fileList != null && !fileList.isEmpty()) {
            fileList.clear();
        }
        if (analysisResults != null && !analysisResults.isEmpty()) {
            analysisResults.clear();
        }
        // Also brings back the default expert and hint.
        resetExpert();
    }

    /**
     * Source index from the upload dialog: 0 is a storage file pick, 1 the WeChat mini program, 2
     * the camera, and 3 the photo album.
     */
    public final void handleUploadOption(int position) {
        // Each permission callback is built with this fragment; the picker or camera it starts
        // returns to onActivityResult.
        if (position == 0) {
            PermissionRequester.requestStoragePermission(getActivity(), "APP请求读写文件的权限，才能进行文件的下载。",
                    new StoragePermissionCallback(this));
        } else if (position == 1) {
            // Without WeChat, selecting ends with a toast asking the user to install it.
            if (WeChatUtils.isWeChatInstalled(getActivity())) {

                StringBuilder redirectUrl = new StringBuilder();
                // The link carries the user token and a fresh session id for the upload.
                String token = UserSession.getUserToken() + "&sessionId=" + MediaFileUtil.INSTANCE.generateUniqueId();
                redirectUrl.append("/module/base/temporary-upload/index?type=2&source=app&token=").append(token);

                // The text-analysis source adds the URI-encoded prompt and the scene code when
                // they are not empty; analysisType is appended without encoding.
                if (currentMode == 0) {// 文本分析 ：专家、需求
                    redirectUrl.append("&from=text-analysis");
                    String prompt = editView.getText().toString().trim();
                    if (!TextUtils.isEmpty(prompt)) {
                        // Uri.encode keeps spaces and symbols in the prompt from breaking the
                        // query string.
                        redirectUrl.append("&prompt=").append(Uri.encode(prompt));
                    }
                    if (!TextUtils.isEmpty(analysisType)) {
                        redirectUrl.append("&scene=").append(analysisType);
                    }
                    // The app-wide wxAppId tags which screen started the upload: "BOOK_CHECK" for
                    // analysis, "WRITE_WEB" for drafting, "AI" for the rest.
                    MyApplication.wxAppId = "BOOK_CHECK";
                } else if (currentMode == 1) {// 法律文书
                    redirectUrl.append("&from=traditional-document&origin=external");
                    MyApplication.wxAppId = "WRITE_WEB";
                } else {
                    redirectUrl.append("&from=text-analysis");
                    MyApplication.wxAppId = "AI";
                }

                // This global flag is set before the mini program opens.
                MyApplication.isX5Ready = true;

                WeChatUtils.launchMiniProgram(getActivity(), redirectUrl.toString());

            } else {
                // Clearing selecting keeps later pushes from being handled.
                fileSelecting = false;
                ToastUtil.INSTANCE.show(getActivity(), "请先安装微信APP");
            }
        } else if (position == 2) {
            // The camera needs both camera and storage permission before the callback can start
            // startCamera.
            PermissionRequester.requestAllPermissions(getActivity(), "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new AiCameraPermissionCallback(this));
        } else if (position == 3) {
            // The album needs only storage permission.
            PermissionRequester.requestStoragePermission(getActivity(), "APP请求访问相册的权限，进行图片选择的操作。",
                    new AiAlbumPermissionCallback(this));
        }
    }

    // 选中功能 tab 并切换对应的模式
    public final void checkTab(String name, String subName) {
        // Checks the tab whose name equals name and unchecks the others.
        for (CommonItemCheckVO item : checkItems) {
            if (name.equals(item.getName())) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
            // The legal-document group also checks the drafting tab, since that is the tab it maps
            // to.
            if ("法律文书".equals(name) && "文书起草".equals(item.getName())) {
                item.setCheck(true);
            }
        }
        // Maps the group to a mode: text analysis is 0, research is 4, AI search is 5, legal
        // documents or drafting is 1, and any other name falls back to chat (-1).
        if ("文本分析".equals(name)) {
            currentMode = 0;
            switchMode();
        } else if ("法律研究".equals(name)) {
            currentMode = 4;
            switchMode();
        } else if ("AI检索".equals(name.toUpperCase())) {
            currentMode = 5;
            // A rules sub category opens the rule search view through showCaseMode; anything else
            // opens case search through switchMode.
            if (!"搜法规".equals(subName) && !"法规".equals(subName)) {
                switchMode();
            } else {
                showCaseMode();
            }
        } else if (!"法律文书".equals(name) && !"文书起草".equals(name)) {
            currentMode = -1;
        } else {
            currentMode = 1;
            switchMode();
        }
        // Chat mode reapplies the deep-thinking state and shows its toggle before switching views.
        if (currentMode == -1) {
            setDeepThinking(deepThinkEnabled);
            deepImgView.setVisibility(View.VISIBLE);
            switchMode();
        }
        tabTextAdapter.setItems(checkItems);
        tabTextAdapter.notifyDataSetChanged();
    }

	/**
	 * Fills the input view from a fixed set of prompt templates. The last template that
	 * matched decides analysisType.
	 */
	// Maps the selected template title to its analysis type and fills the input view
	// with the matching prompt text, highlighting the given character ranges.
	public void applyTemplate(String selectedText) {
		// Highlight and background colours are shared by every prompt. A title with no branch
		// leaves analysisType and the input unchanged.
		int highlightColor = Color.parseColor("#585EF8");
		int backgroundColor = Color.parseColor("#F1F5FE");
		// Each branch sets analysisType and fills the input with fixed text. Its ranges are tied
		// to that exact text, so changing a prompt's wording means moving its ranges too.
		if ("案情梳理".equals(selectedText)) {
			analysisType = "case_sort";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(6, 10, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(32, 47, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(78, 84, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "根据我上传的案件材料，请你仔细阅读并分析，提取出案件的关键要素，如案件事实、争议焦点、证据链等，按照时间顺序和逻辑关系梳理出案件的全貌，形成一份清晰、简洁的案情梳理报告", span1, span2, span3);
		} else if ("证据梳理".equals(selectedText)) {
			analysisType = "evidence_sort";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(6, 12, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(23, 32, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(33, 48, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "根据我上传的全部初始材料，帮我：生成案情摘要、构建案件事实时间线、提示初步的法律风险和缺失的证据", span1, span2, span3, span4);
		} else if ("案例对比".equals(selectedText)) {
			analysisType = "case_compare";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(9, 13, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(15, 24, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对比分析我上传的案例文件，从事实认定/法律适用等角度，找出它们的异同点。", span1, span2);
		} else if ("裁判结果分析".equals(selectedText)) {
			analysisType = "judgment_result";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 10, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 26, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对比我上传的判决书和我方提交的起诉状/答辩状与证据，分析法官采纳了哪些我方主张、未采纳的理由是什么。", span1, span2);
		} else if ("起诉状解析".equals(selectedText)) {
			analysisType = "complaint_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(13, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(45, 61, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(65, 88, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请帮我分析这份起诉状，首先排查诉讼时效、管辖权及主体资格是否存在程序性瑕疵；其次，帮我总结诉讼请求、核心事实主张和法律依据，并指出原告证据链的薄弱环节及我方最有力的多个抗辩方向。", span1, span2, span3);
		} else if ("答辩状解析".equals(selectedText)) {
			analysisType = "defense_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(9, 20, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(24, 35, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(36, 49, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(50, 71, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(72, 83, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请深度分析我上传的被告的答辩状和证据材料，帮我：总结被告的核心抗辩观点、分析其抗辩所依赖的关键证据、指出其抗辩逻辑或证据中可能存在的弱点或矛盾、提出我方可用的反驳思路", span1, span2, span3, span4, span5);
		} else if ("判决书分析".equals(selectedText)) {
			analysisType = "judgment_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(18, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(46, 56, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对我上传的判决书进行深入分析，提取关键事实、争议焦点、法院判决理由和结果，总结该类型案件的法律适用和裁判趋势。", span1, span2);
		} else if ("聊天证据梳理".equals(selectedText)) {
			analysisType = "chat_evidence_collation";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 13, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(34, 44, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "帮我整理上传的聊天记录截图，按“发言人-时间”的格式梳理，并提取与款项支付/合同签订/…相关的对话内容。", span1, span2);
		} else if ("证据整理与编目".equals(selectedText)) {
			analysisType = "evidence_sort_and_cataloging";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 11, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(18, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(43, 60, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的证据材料，为我生成一份证据目录，并简要说明每份证据拟证明的事实。输出包含序号、证据名称、证明内容、证明目的的表格。", span1, span2, span3);
		} else if ("证明力分析".equals(selectedText)) {
			analysisType = "evidence_credibility_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(2, 7, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(26, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(44, 52, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(65, 86, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(93, 119, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "我是原告/被告，针对我上传的意见和证据，请综合证据的真实性、合法性和关联性进行分析，并对证明力有无及大小进行评估；判断前述我方证据是否能实现证明目的，是否能有效支持我方主张，并判断证据链是否完善，证据是否存在薄弱之处并提出证据补强的建议。", span1, span2, span3, span4, span5);
		} else if ("草拟质证意见".equals(selectedText)) {
			analysisType = "cross_examination_opinion";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(2, 7, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(29, 33, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(39, 48, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(55, 66, highlightColor, backgroundColor);
			StyledText.SpanStyle span6 = new StyledText.SpanStyle(75, 86, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "我是原告/被告方，请基于我上传的对方证据材料，结合我上传的己方意见，按照对方的证据编号及证据名称，逐项对证据的真实性、合法性、关联性进行分析，并对证据有无证明力及证明力大小进行综合评价，输出一份质证意见。", span1, span2, span3, span4, span5, span6);
		} else if ("合同核心要素与摘要".equals(selectedText)) {
			analysisType = "contract_core";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(17, 48, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(67, 81, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的合同文件，提取合同的当事人、标的、金额、履行期限、付款方式、合同有效期、核心要点等核心要素，生成一份合同摘要，概括合同的主要内容和各方核心权利义务。", span1, span2);
		} else if ("合同义务清单梳理".equals(selectedText)) {
			analysisType = "contract_obligation";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(19, 32, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(43, 57, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的合同文件，为合同各方生成一份清晰的“待办事项”清单，列出在合同履行过程中需要完成的所有义务和时间节点，便于项目管理。", span1, span2);
		} else if ("合同一致性对比".equals(selectedText)) {
			analysisType = "contract_compare";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(47, 85, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的两份合同，对比分析合同的条款内容，找出其中的差异和矛盾之处，并说明这些差异和矛盾可能对合同履行和合作关系产生的影响，提出修正建议，以保证合同之间的协调一致。", span1);
		} else if ("法规政策分析".equals(selectedText)) {
			analysisType = "law_policy_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 12, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(65, 83, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(85, 97, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的法规和政策文件，分析文件的核心条款内容，并结合近年来的政策变化趋势，提供一份详细的解读报告，报告中需包含该法规政策的适用范围、核心要点、对相关行业的影响以及未来可能的发展方向预测。", span1, span2, span3);
		} else if ("文献分析".equals(selectedText)) {
			analysisType = "literature_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(37, 45, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(50, 68, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请阅读并分析我上传的学术文献，提炼文献的核心观点、研究方法和结论，梳理出在xx法律研究主题方面的主要研究成果、争议焦点以及未来的研究方向，按照一定的逻辑结构形成一篇综述报告。", span1, span2);
		} else if ("刑事阅卷笔录".equals(selectedText)) {
			// This branch's ranges start at 1, and the last one ends at 183, which sets how long
			// the prompt must stay.
			analysisType = "record";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(1, 35, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(102, 116, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(119, 140, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(157, 183, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "按阅卷概述→程序性文书审查→证据摘录与分析→综合分析论证→辩护方向提炼五部分结构输出报告：首先明确案件信息与阶段侧重点，其次逐项审查程序性文书的合法性瑕疵，核心环节按“先客观后主观”顺序逐类摘录证据并附带来源标注、证明事项与问题分析，随后对证据的三性、链完整性、矛盾点进行整体评价并区分非法证据与瑕疵证据，最终输出时间轴、量刑情节检索表、四线辩点清单及辩护方向建议。", span1, span2, span3, span4);
		}
	}

    /**
     * Makes item the current expert: it loads the matching skills when the expert changes, updates
     * the icon, label and hint, and closes the expert dialog.
     */
    public final void selectExpert(AiExpertListVO.BodyBean item) {
        // 如果新选的专家和当前已选的专家名称不同，则加载对应的推荐技能
        if (item != null && selectedExpert != null && !item.getExpertShowName().equals(selectedExpert.getExpertShowName())) {
            // Skills are reloaded only when a different expert is chosen and one was already
            // selected.
            List<String> expertName = new ArrayList<>();
            expertName.add(item.getExpertName());
            loadSkillsByExperts(expertName);
        }

        // 获取当前输入框文字状态，避免不必要的强制覆盖
        String currentInput = editView.getText().toString().trim();

        // item is read without a null check from here on, so callers must pass an expert.
        expertImgView.setImageResource(item.getExpertIcon());
        // A missing show name clears the label and leaves the hint unchanged.
        if (!TextUtils.isEmpty(item.getExpertShowName())) {
            expertTextView.setText(AiExpertUtil.shortenName(item.getExpertShowName()));
            // 只有在输入框完全为空时，才更新 Hint，避免干扰用户
            if (TextUtils.isEmpty(currentInput)) {
                // The default expert gets the general hint; any other expert gets a hint naming
                // its field.
                if ("全能专家".equals(item.getExpertShowName())) {
                    editView.setHint("输入需求，为您自动匹配法律技能...");
                } else {
                    String showName = item.getExpertShowName();
                    // The field name is the show name with the expert suffix removed; a show name
                    // without that suffix is used whole.
                    String domain = showName.contains("专家") ? showName.replace("专家", "") : showName;
                    editView.setHint("将优先为您匹配" + domain + "领域的案例与法规...");
                }
            }
        } else {
            expertTextView.setText("");
        }

        // expertNames ends up holding just this one name, which the skill dialog reads.
        if (expertNames != null && !expertNames.isEmpty()){
            expertNames.clear();
        }
        expertNames.add(item.getExpertName());
        selectedExpert = item;
        // Relies on expertDialog set by onExpertViewClick.
        expertDialog.dismiss();
    }

    /**
     * Lays out the views for currentMode, records a tracking event, and always ends by redrawing
     * the membership banner.
     */
    public final void switchMode() {
        int mode = currentMode;
        // Mode 0 (text analysis) shows the book pages and the file button, and hides the chat
        // controls.
        if (mode == 0) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击文本分析快捷按钮","小理AI页面_点击文本分析快捷按钮");
            // 模式：文本分析 (bookView)
            editView.setHint("输入问题，开始分析...");
            useView.setVisibility(View.GONE);
            aiCaseLayout.setVisibility(View.GONE);
            topCommonView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            contentWriteView.setVisibility(View.GONE);
            contentBookView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            editFileView.setVisibility(View.VISIBLE);
            fileView.setVisibility(View.GONE);
            deepImgView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);

            contentFileView.setVisibility(View.GONE);
            hiView.setImageResource(R.mipmap.ai_hi_view_01e2);
            hiTextView.setText("一键上传，即享专业解读服务，法律文书分析从此轻松高效");
            hiTextView.setVisibility(View.VISIBLE);

        } else if (mode == 5) {
            // Mode 5 always starts on case search, setting the toggle styles directly and loading
            // caseItems through showHelloView.
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击AI检索快捷按钮","小理AI页面_点击AI检索快捷按钮");
            // 模式：AI检索
            caseSearchType = 0;
            editView.setHint("请输入争议焦点/案情描述/法律问题搜索类案...");
            caseTextView.setBackgroundResource(R.drawable.ai_case_text_view_00f5);
            ruleTextView.setBackgroundResource(R.drawable.ai_rule_text_view_00ed);

            caseTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ruleTextView.setTypeface(Typeface.DEFAULT);

            // The case-search greeting; showHelloView shows the toggle because currentMode is 5.
            showHelloView(R.mipmap.ai_hi_view_01e6, "智能匹配案例法规，从海量法律数据中一搜即得", caseItems);
        } else if (mode == 3) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击合同生成快捷按钮","小理AI页面_点击合同生成快捷按钮");
            // 模式：合同生成
            showModeView(R.mipmap.ai_hello_01e4, "高效、精准、安全，一键生成专业级合同文本", contractItems);

        } else if (mode == 2) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击合同审查快捷按钮","小理AI页面_点击合同审查快捷按钮");
            // 模式：合同审查
            showModeView(R.mipmap.ai_hello_01e3, "精准识别合同风险，让合同审查更高效无忧", contractItems);

        } else if (mode == 4) {
            // 模式：法律研究
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击法律研究快捷按钮","小理AI页面_点击法律研究快捷按钮");
            // Mode 4 uses the shared greeting with the research examples.
            editView.setHint("请输入您想要研究的问题...");
            showHelloView(R.mipmap.ai_hello_01e5, "深入探索法律问题，助您精研法律专业，解锁法律难题", gridFiveItems);

        }else if (mode == 1) {
            // 模式：文书起草
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击文书起草快捷按钮","小理AI页面_点击文书起草快捷按钮");
            // Mode 1 shows the write pages and the attach button, and hides the deep toggle and
            // skill button.
            editView.setHint("描述案情，起草文书...");
            useView.setVisibility(View.GONE);
            aiCaseLayout.setVisibility(View.GONE);
            topCommonView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            contentBookView.setVisibility(View.GONE);
            contentWriteView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            editFileView.setVisibility(View.GONE);
            fileView.setVisibility(View.VISIBLE);
            deepImgView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);
            contentFileView.setVisibility(View.GONE);
            hiView.setImageResource(R.mipmap.ai_hi_view_01e7);
            hiTextView.setText("传统法律文书起草，帮助您生成传统文书");
            hiTextView.setVisibility(View.VISIBLE);


            // 稍后再同步起草页面
            rootView.postDelayed(() -> {
                // After 200 ms, the drafting template is synced with what the input then holds.
                syncWriteFragmentWithInput();
            }, 200L);
        }  else {
            // Any other mode gets the chat hint and welcome view, which also forces currentMode to
            // -1.
            editView.setHint("开始提问，或选择其他进阶功能...");
            showDefaultWelcome();
        }

        // Redrawn last because its text depends on the mode just set.
        refreshVipView();
    }

    /**
     * Another screen signals that the trial count changed, so it is fetched again.
     */
    @com.squareup.otto.Subscribe
    public void updateLimitTime(UpdateLimitTimeEvent event){
        fetchLimitTimes();
    }

    /**
     * For choosing a legal-document template; the chosen tab decides the codes and the prompt
     * placed in the input field.
     */
    // Selects the document template for the given tab and fills the input with its prompt,
    // highlighting the placeholder ranges.
    public final void applyTemplate2(String tab) {
        // Unknown tab names change nothing: not the codes, not the input.
        int spanColor = Color.parseColor("#585EF8");
        int bgColor = Color.parseColor("#F1F5FE");
        // Each document branch sets docCode and templateCode together, then writes the prompt with
        // its placeholder ranges highlighted.
        if ("起诉状撰写".equals(tab)) {
            this.docCode = "qszzx";
            this.templateCode = "template02";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(4, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(17, 24, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(31, 35, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(43, 52, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(59, 65, spanColor, bgColor);

            // The five ranges mark placeholder spans in this text and must move with any wording
            // change.
            String text = "我是原告原告姓名/信息，现起诉被告被告姓名/信息。本案的案由是纠纷类型，事实与理由是：案件事实及法律依据，诉讼请求是：具体诉讼请求。请基于上述信息，起草一份民事起诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4,s5);
        }else if ("答辩状撰写".equals(tab)) {
            this.docCode = "dbzzx";
            this.templateCode = "template03";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(4, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(17, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(24, 26, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(42, 55, spanColor, bgColor);

            String text = "我是被告被告姓名/信息，现针对原告原告姓名起诉的案由一案进行答辩。我的答辩意见是：逐条反驳原告诉请及事实理由。请结合起诉状内容，起草一份民事答辩状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("代理词撰写".equals(tab)) {
            this.docCode = "dlczx";
            this.templateCode = "template04";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 7, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(15, 17, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(37, 45, spanColor, bgColor);

            String text = "我是原告/被告的代理人，针对案由一案，经庭审质证，我方的代理意见归纳为：分点叙述核心观点。请基于庭审实录及证据，起草一份逻辑严密的代理词。";
            StyledText.applySpans(editView, text, s1, s2, s3);
        }else if ("上诉状撰写".equals(tab)) {
            this.docCode = "sszzx";
            this.templateCode = "template10";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(3, 8, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(13, 18, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(22, 28, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(31, 35, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(52, 66, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(71, 88, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(97, 112, spanColor, bgColor);

            String text = "上诉人姓名/名称，被上诉人姓名/名称，因不服一审法院名称作出的一审案号民事判决，现提起上诉。上诉请求是：如：撤销一审判决，改判...，理由是：如：一审认定事实不清/适用法律错误。新证据（如有）：证据和证据来源，证人姓名和住所。请起草一份民事上诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4,s5,s6,s7);
        }else if ("反诉状撰写".equals(tab)) {
            this.docCode = "fszzx";
            this.templateCode = "template11";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(6, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(32, 36, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(44, 63, spanColor, bgColor);

            String text = "我是本案被告姓名/名称，现对原告姓名/名称提起反诉。反诉请求为：具体请求，事实与理由是：描述反诉的事实依据，如：原告也存在违约。请结合原告诉请，起草一份民事反诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("刑事辩护词".equals(tab)) {
            this.docCode = "xsbhc";
            this.templateCode = "template12";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(6, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(19, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(59, 83, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(96, 103, spanColor, bgColor);

            String text = "我作为被告人被告人姓名的辩护律师，针对指控罪名的指控，现基于本案卷宗材料、证据情况以及庭审调查，提出以下核心辩护意见：请具体说明辩护方向，例如：作无罪辩护/罪轻辩护等。根据以上核心观点，并结合关键事实或证据，起草一份刑事辩护词。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("要素转传统".equals(tab)) {
            this.docCode = "yszct";
            this.templateCode = "template13";

            // This template needs no highlighted placeholders, so it sets plain text.
            String text = "请根据附件内容要素帮我生成相应的传统自然语言文书。";
            this.editView.setText(text);
        }else if ("法律意见书".equals(tab)) {
            this.docCode = "flyjs";
            this.templateCode = "template14";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(23, 56, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(57, 69, spanColor, bgColor);

            String text = "请根据我提供的背景资料与文件，起草一份用于支持交易或投融资或并购的合规审查/监管问询回应/一般合规咨询/内部风控的法律意见书或合规审查报告。报告应以明确结论为导向，结构需完整、论证透明且边界清晰。具体应涵盖以下内容：委托背景与目的声明、事实来源与相关核查程序说明、所依据的核心法律与监管规范、对关键法律与合规问题的逐项分析与论证、分级结论（如无保留、保留、否定或无法表示）与具体行动建议，以及全面的特别风险提示与保留事项（如缺乏法律及事实依据事项、某些非法律因素会影响判断结果等）。报告最终旨在为客户提供具有直接可操作性的法律风险评估与解决方案。";
            StyledText.applySpans(editView, text, s1, s2);
        }else if ("案情报告/分析".equals(tab)) {
            this.docCode = "aqbgfx";
            this.templateCode = "template15";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(20, 29, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(30, 40, spanColor, bgColor);

            String text = "请根据我提供的案件材料，为我起草一份用于诉讼/仲裁策略分析的法律意见书/审查报告具体应涵盖以下内容：意见书委托背景与目的声明、按顺序梳理案件基本事实并标注关键节点的案件基本事实梳理、核心争议焦点、结合法律依据及事实基础对焦点问题严谨论证并形成的明确论证意见、结论性意见需包含具体的诉讼或仲裁策略建议、对缺乏法律及事实依据事项作出提示及保留意见、对各类风险的全面评估。";
            StyledText.applySpans(editView, text, s1, s2);
        }else if ("律师函".equals(tab)) {
            this.docCode = "lsh";
            this.templateCode = "template16";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(19, 25, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(31, 39, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(44, 54, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(72, 92, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(98, 107, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(117, 159, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(170, 184, spanColor, bgColor);
            StyledText.SpanStyle s8 = new StyledText.SpanStyle(203, 207, spanColor, bgColor);
            StyledText.SpanStyle s9 = new StyledText.SpanStyle(216, 222, spanColor, bgColor);
            StyledText.SpanStyle s10 = new StyledText.SpanStyle(230, 249, spanColor, bgColor);
            StyledText.SpanStyle s11 = new StyledText.SpanStyle(256, 265, spanColor, bgColor);

            String text = "请根据以下信息为我起草一份律师函。我是发函律所全称的律师，接受委托人姓名/名称的委托，就对方当事人姓名/名称涉及的相关事宜致函。本函的核心目的是催告履行义务/答复对方来函/询问特定事实，具体背景为基础事实或争议焦点。本函的诉求/主张是请具体说明，例如：要求对方在X年X月X日前支付XX款项、停止XX行为，或澄清XX事实。支持我方主张的依据是合同条款、法律条文或关键事实。（若为催告函，请明确警示：如对方未在指定期限履行，我方将采取后续法律行动。请生成函号为（年份)行政区划律所简称律函字第XX号、落款日期为XXXX年X月X日的正式函件。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11);
        }else if ("信访行政".equals(tab)) {
            this.docCode = "xfxz";
            this.templateCode = "template17";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 7, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(10, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(40, 55, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(67, 78, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(85, 100, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(107, 122, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(128, 142, spanColor, bgColor);

            String text = "我是姓名/名称，现就被反映的单位或个人全称的相关问题提出信访。我所反映的事项属于问题性质，如：土地征收补偿纠纷，涉及的具体部门/领域是行政机关名称或管理领域。具体经过是：事实经过、涉嫌违反的规定或政策。具体诉求是：分条列明希望行政机关处理的事项，相关依据是政策文件名称、文号或法律条文。请生成格式规范、陈述清晰的一份正式信访材料。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5,s6,s7);
        }else if ("律师见证书".equals(tab)) {
            this.docCode = "lsjzs";
            this.templateCode = "template18";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 30, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(45, 52, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(56, 60, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(61, 65, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(71, 92, spanColor, bgColor);

            String text = "我是委托人姓名/名称的律师，现对描述需要见证的法律事实或行为进行律师见证。见证的核心内容是行为性质及内容，发生于具体日期在具体地点。主要材料：如身份证明、合同文本、产权证书、决议文件等。请根据上述情况及提供的文件，制作一份结论明确、格式规范的律师见证书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("仲裁申请书".equals(tab)) {
            // All application-type templates share docCode "sqszx" and differ only in
            // templateCode.
            this.docCode = "sqszx";
            this.templateCode = "template05";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(26, 30, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(45, 52, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(64, 68, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(76, 85, spanColor, bgColor);

            String text = "我是申请人姓名/名称，现就与被申请人姓名/名称之间的纠纷类型，依据双方合同中的仲裁条款，向XX仲裁委员会提起仲裁。我的仲裁请求是具体请求。事实与理由是：案件事实及法律依据。请起草一份仲裁申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("强制执行申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template06";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(7, 12, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(30, 42, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(50, 68, spanColor, bgColor);

            String text = "我是申请执行人姓名/名称，被执行人是姓名/名称。根据已生效的法律文书编号/上传的文书，被执行人应履行具体义务，如：支付金钱金额/交还房产，但至今未履行。请基于上述信息，起草一份强制执行申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("行为/财产/证据保全申情书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template07";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 55, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(68, 84, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(96, 102, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(116, 130, spanColor, bgColor);

            String text = "我是申请人姓名/名称，被申请人是姓名/名称。请求法院对保全对象，例如：银行存款、房产、某特定行为或某份证据材料采取保全措施。事实与理由：行为损害/转移财产/证据可能灭失。具体案件（仅诉讼中填）当事人及案号。担保方式（证据保全不填）：如：提供保单/现金/保函担保。请起草一份保全申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("恢复强制执行申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template08";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(7, 12, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 41, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(79, 101, spanColor, bgColor);

            String text = "我是申请执行人姓名/名称，案号为原执行案号，执行依据为XX法院XX案号XX裁判文书。此前因被执行人无财产可供执行而终结执行程序，现我发现被执行人有新财产线索：描述财产线索，如：发现其名下有车辆/银行账号。现申请恢复执行，请起草一份恢复强制执行申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("行政复议申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template09";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 24, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 39, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(42, 48, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(54, 85, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(90, 116, spanColor, bgColor);

            String text = "我是申请人姓名/名称，因不服被申请人行政机关名称作出的具体行政行为/决定书文号，现向行政机关名称申请行政复议如：撤销该决定/请求履行申请人曾要求被申请人履行的XX法定职责，理由是：简述该行为违法或不当之处/曾经要求履行法定职责的事实。请起草一份行政复议申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("自由起草".equals(tab)) {
            this.docCode = "zyqc";
            this.templateCode = "template01";

            this.editView.setHint("描述案情，起草文书...");
        }else if ("申请书撰写".equals(tab)) {
            // Position the grid below the anchor view and show it
            int[] p = new int[2];
            // The grid's top spacer is sized from the anchor's on-screen position so the grid
            // panel opens just under it.
            this.gridPointView.getLocationOnScreen(p);

            // Example: an anchor at screen y 900 px on a 3x density screen gives a spacer of 900 −
            // 45 = 855 px, if dpToPx scales by density.
            this.tabGridTopView.getLayoutParams().height = p[1] - DensityUtil.dpToPx(15.0F, this.getActivity());
            this.tabGridTopView.requestLayout();
            // Opening the grid sets no codes; they are set when an entry inside it calls
            // applyTemplate2.
            this.tabGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all four book dots, then highlights the one for index; index 2 highlights the third
     * dot, and 0 or any other value highlights the first.
     */
    public final void updateBookIndex(int index) {
        bookIndexView1.setImageResource(R.drawable.ai_book_index_view1_02c3);
        bookIndexView2.setImageResource(R.drawable.ai_book_index_view1_02c3);
        bookIndexView3.setImageResource(R.drawable.ai_book_index_view1_02c3);
        bookIndexView4.setImageResource(R.drawable.ai_book_index_view1_02c3);
        // Indices 1 to 3 map to dots 2 to 4 in the order of bookFragments.
        if (index == 1) {
            bookIndexView2.setImageResource(R.drawable.history_circle_view_0297);
        } else if (index == 2) {
            bookIndexView3.setImageResource(R.drawable.history_circle_view_0297);
        } else if (index == 3) {
            bookIndexView4.setImageResource(R.drawable.history_circle_view_0297);
        } else {
            bookIndexView1.setImageResource(R.drawable.history_circle_view_0297);
        }
    }

    /**
     * Same scheme for the three write dots; any index other than 1 or 2 highlights the first.
     */
    public final void updateWriteIndex(int index) {
        writeIndexView1.setImageResource(R.drawable.ai_book_index_view1_02c3);
        writeIndexView2.setImageResource(R.drawable.ai_book_index_view1_02c3);
        writeIndexView3.setImageResource(R.drawable.ai_book_index_view1_02c3);
        // Index 1 highlights the second dot, and index 2 the third.
        if (index == 1) {
            writeIndexView2.setImageResource(R.drawable.history_circle_view_0297);
        } else if (index == 2) {
            writeIndexView3.setImageResource(R.drawable.history_circle_view_0297);
        } else {
            writeIndexView1.setImageResource(R.drawable.history_circle_view_0297);
        }
    }

    /**
     * Switches to case search; the hint, styles and examples change only when the type was
     * different.
     */
    public final void selectCaseTab() {
        // Calling it when case search is already on leaves the hint and examples untouched.
        if (caseSearchType != 0) {
            editView.setHint("请输入争议焦点/案情描述/法律问题搜索类案...");
            caseTextView.setBackgroundResource(R.drawable.ai_case_text_view_00f5);
            ruleTextView.setBackgroundResource(R.drawable.ai_rule_text_view_00ed);
            caseTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ruleTextView.setTypeface(Typeface.DEFAULT);
            oneTextAdapter.setItems(caseItems);
            oneTextAdapter.notifyDataSetChanged();
        }
        // Always set, so the next send searches cases.
        caseSearchType = 0;
    }

    /**
     * Switches to rule search; it restyles and swaps in caseTypeItems only when the type changes.
     */
    public final void selectRuleTab() {
        if (caseSearchType != 1) {
            editView.setHint("请输入法律问题/法律观点搜索相关法规...");
            caseTextView.setBackgroundResource(R.drawable.ai_rule_text_view_00ed);
            ruleTextView.setBackgroundResource(R.drawable.ai_case_text_view_00f5);
            caseTextView.setTypeface(Typeface.DEFAULT);
            ruleTextView.setTypeface(Typeface.DEFAULT_BOLD);
            oneTextAdapter.setItems(caseTypeItems);
            oneTextAdapter.notifyDataSetChanged();
        }
        // Always set, so the next send in mode 5 searches laws.
        caseSearchType = 1;
    }
}
