package com.fenverex.dls.ui.evmenex.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import api.RequestBodyBuilder;
import app.api2.UserPointsApi;
import app.ui.base.BaseFragment2;
import callback.ApiCallback;
import listener.UploadListener;
import app.network.GptApi;
import app.util2.EventTracker;
import app.util2.FileUploadUtil;

import butterknife.BindView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonOneTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTabTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.HomeDemoListAdapter;
import com.fenverex.dls.ui.evmenex.fragment.BookGridFragment;
import com.fenverex.dls.ui.evmenex.fragment.BookListFragment;
import com.fenverex.dls.ui.evmenex.fragment.WriteGridFragment;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.fenverex.dls.widget.AiSkillListDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class EvmeNexFragment extends BaseFragment2 {

    public View fragmentRoot;
    public UserPointsApi apiService;

    @BindView(R.id.cl_top)
    LinearLayout topCommonView;
    @BindView(R.id.ai_check_bar)
    View barView;
    @BindView(R.id.ai_check_view)
    LinearLayout aiCheckView;
    @BindView(R.id.ai_check_create_view)
    LinearLayout aiCreateView;
    @BindView(R.id.ai_check_book_view)
    LinearLayout aiBookView;
    @BindView(R.id.ai_check_search_view)
    LinearLayout aiSearchView;
    @BindView(R.id.ai_check_write_view)
    LinearLayout aiWriteView;
    @BindView(R.id.ai_check_law_view)
    LinearLayout aiLawView;
    @BindView(R.id.ai_check_case_layout)
    LinearLayout aiCaseLayout;
    @BindView(R.id.ai_check_more_layout)
    LinearLayout aiMoreLayout;
    @BindView(R.id.ai_chat_layout)
    LinearLayout aiChatLayout;
    @BindView(2131298995)
    LinearLayout contentFileView;
    @BindView(R.id.vip_text_view)
    TextView vipTextView;
    @BindView(R.id.vip_text_view1)
    TextView vipTextView1;
    @BindView(R.id.vip_text_view2)
    TextView vipTextView2;
    @BindView(R.id.vip_text_view3)
    TextView vipTextView3;
    @BindView(R.id.vip_text_layout)
    LinearLayout vipTextLayout;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.vip_view)
    RelativeLayout vipView;

    public AiFileAdapter fileAdapter;
    /**
     * Position in bookFileList of the next book file to upload.
     */
    public int fileIndex = 0;
    /**
     * Compared against 20 to cap the pending uploads. It is not changed by the upload loop itself.
     */
    public int fileCount = 0;
    public boolean fileSelecting = false;
    public GptApi fileClient;
    public boolean isBookWeiMode = false;
    public MainActivity mainActivity;
    public String cameraFileName = "";
    public List fileList = new ArrayList<>();
    public List pendingBookWeiFiles = new ArrayList<>();
    public AiExpertListDialog expertDialog;
    public String expireDate = "";
    public VipCommonDialog vipDialog;
    public int memberType = 1;
    public int freeTimes = 0;
    public boolean expired = false;
    public boolean deepThinkEnabled = true;
    public boolean deepAnalysisEnabled = true;

    /**
     * Default value returned by getSceneCode until it is replaced.
     */
    public String docCode = "zyqc";
    /**
     * Default value returned by getTemplateCode until it is replaced.
     */
    public String templateCode = "template01";
    /**
     * Starts at -1 and is read back through getSelectedPosition.
     */
    public int currentMode = -1;
    public String analysisType = "";
    public List fileInfoList = new ArrayList<>();
    public List bookFileList = new ArrayList<>();
    public Uri imageUri = null;
    /**
     * Position in pendingBookWeiFiles of the next file to upload.
     */
    public int uploadStatus = 0;

    public FilePushVO.BodyData fileBody;
    public List analysisResults = new ArrayList<>();
    public AiExpertListVO.BodyBean selectedExpert;
    public List expertNames = new ArrayList<>();
    @BindView(2131298998)
    View emptyView;
    public List skillList = new ArrayList<>();
    public CommonOneTextAdapter oneTextAdapter;
    public int gridType = 0;
    public HomeDemoListAdapter demoAdapter;
    public List expertItems = new ArrayList<>();
    public BookGridFragment bookGridFragment1;
    public BookGridFragment bookGridFragment2;
    public BookGridFragment bookGridFragment3;
    public BookListFragment bookListFragment;
    public List bookFragments = new ArrayList<>();
    public CommonTabTextAdapter tabTextAdapter;
    public int scrollPosition = 0;
    public WriteGridFragment writeGridFragment1;
    public WriteGridFragment writeGridFragment2;
    public WriteGridFragment writeGridFragment3;
    public List gridOneItems = new ArrayList<>();
    public List gridTwoItems = new ArrayList<>();
    public List gridThreeItems = new ArrayList<>();
    public GptApi apiService2;
    public int caseSearchType = 0;
    public List tabOneItems = new ArrayList<>();
    public List tabTwoItems = new ArrayList<>();
    public List tabThreeItems = new ArrayList<>();
    public List tabFourItems = new ArrayList<>();
    public List tabFiveItems = new ArrayList<>();
    public String currentTitle;
    public String currentContent;
    // Which page of the demo list is shown: 1 = first three items, 2 = following items
    public int demoPage = 0;
    /**
     * The demos currently shown. Refilled from demoList on each switch and handed to demoAdapter.
     */
    public List shownDemoList = new ArrayList<>();

    public static int setScrollPosition(EvmeNexFragment fragment, int position) {
        fragment.scrollPosition = position;
        return position;
    }

    private void onTextAnalysisClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u672c\u5206\u6790\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u672c\u5206\u6790\u5361\u7247");
        BookWebActivity.start(getActivity(), "", "", "", "");
    }

    /**
     * Delegates to updateWriteIndex with the same index.
     */
    public static void openTabAt(EvmeNexFragment fragment, int index) {
        fragment.updateWriteIndex(index);
    }

    private void onDocDraftClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u4e66\u8d77\u8349\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6587\u4e66\u8d77\u8349\u5361\u7247");
        WriteWebActivity.start(getActivity(), "ask", "", "", "", "", "");
    }

    /**
     * Returns bookFragments itself, not a copy, so changes by the caller affect this fragment's
     * list.
     */
    public static List getRecentItems(EvmeNexFragment fragment) {
        return fragment.bookFragments;
    }

    private void onLawResearchClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6cd5\u5f8b\u7814\u7a76\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u6cd5\u5f8b\u7814\u7a76\u5361\u7247");
        LawWebActivity.start(getActivity(), "", "");
    }

    private void showSkillDialog() {
        EvmeNexFragment fragment = this;
        // expertNames and skillList are handed to the dialog as they stand; the list the dialog
        // returns is passed to setSkills.
        new AiSkillListDialog(getActivity(), apiService, expertNames, loadingDialog, skillList, list -> fragment.setSkills(list)).show();
    }

    public static List getGridOneItems(EvmeNexFragment fragment) {
        return fragment.gridOneItems;
    }

    private void onContractGenerateClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u751f\u6210\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u751f\u6210\u5361\u7247");
        ContractProduceActivity.start(getActivity());
    }

    /**
     * Stores number in memberType and returns it, so the call can be used as an expression.
     */
    public static int setPageNumber(EvmeNexFragment fragment, int number) {
        fragment.memberType = number;
        return number;
    }

    private void onContractReviewClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u5ba1\u67e5\u5361\u7247",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5408\u540c\u5ba1\u67e5\u5361\u7247");
        FullScreenWebActivity.start(getActivity());
    }

    /**
     * Returns fileInfoList itself, so callers share the same list.
     */
    public static List getFileInfoList(EvmeNexFragment fragment) {
        return fragment.fileInfoList;
    }

    private void onExpertViewClick(View view) {
        EvmeNexFragment fragment = this;
        (expertDialog = new AiExpertListDialog(getActivity(), expertItems, expertNames, bean -> fragment.selectExpert(bean))).show();
    }

    /**
     * Returns currentMode, which starts at -1.
     */
    public static int getSelectedPosition(EvmeNexFragment fragment) {
        return fragment.currentMode;
    }

    // Uploads the book files one after another, starting at fileIndex
    private void uploadBookFile() {
        // fileIndex is the position in bookFileList, and the chain stops once it reaches the end.
        // Only onComplete moves it forward, so if an upload never completes, the remaining files
        // are not uploaded.
        if (fileIndex >= bookFileList.size()) {
            return;
        }
        FileUploadUtil.uploadFile(fileClient, (BookFileVO) bookFileList.get(fileIndex), new UploadListener() {
            @Override
            public void onStart() {}

            @Override
            public void onComplete(String result) {
                // The index must be advanced before the next upload starts. Otherwise the same
                // file would be uploaded again.
                EvmeNexFragment.incrementFileIndex(EvmeNexFragment.this);
                EvmeNexFragment.uploadNextFile(EvmeNexFragment.this);
            }
        });
    }

    public static String getSceneCode(EvmeNexFragment fragment) {
        return fragment.docCode;
    }

    private void onSwitchDemoClick(View view) {
        EventTracker.trackEvent(getActivity(), "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5207\u6362\u793a\u4f8b",
                "\u5c0f\u7406AI\u9875\u9762_\u70b9\u51fb\u5207\u6362\u793a\u4f8b");
        List demos = this.demoList;
        if (demos != null && !demos.isEmpty()) {
            List shownDemos = this.shownDemoList;
            // The list is emptied before it is refilled, so addAll does not append the new page to
            // the old one.
            if (shownDemos != null && !shownDemos.isEmpty()) {
                this.shownDemoList.clear();
            }
            // Paging applies only when there are more than three demos. With three or fewer,
            // nothing is switched and the adapter is not refreshed.
            if (this.demoList.size() > 3) {
                // demoPage starts at 0, so the first click takes the else branch and shows the
                // first page. With 8 demos, the second page shows indices 3 to 5, and items 6 and
                // 7 are never shown. With 5 demos it shows indices 3 and 4.
                if (demoPage == 1) {
                    demoPage = 2;
                    // More than five items means at least six, so subList(3, 6) stays in range.
                    // Otherwise the tail from index 3 holds one or two items.
                    if (this.demoList.size() > 5) {
                        this.shownDemoList.addAll(this.demoList.subList(3, 6));
                    } else {
                        List targetList = this.shownDemoList;
                        List sourceList = this.demoList;
                        targetList.addAll(sourceList.subList(3, sourceList.size()));
                    }
                } else {
                    demoPage = 1;
                    this.shownDemoList.addAll(this.demoList.subList(0, 3));
                }
                demoAdapter.setData(this.shownDemoList);
                demoAdapter.notifyDataSetChanged();
            }
        }
    }

    // Converts the pending files to BookFileVO and uploads them one by one, at most 20
    private void uploadNextWeiFile() {
        // uploadStatus is the position in pendingBookWeiFiles. fileCount is not changed here, so
        // the early stop happens only when fileCount is already 20 or more.
        if (uploadStatus < pendingBookWeiFiles.size() && fileCount < 20) {
            BookWeiFileVO.FileBody body = (BookWeiFileVO.FileBody) pendingBookWeiFiles.get(uploadStatus);
            // Only name, hash, size and session id are copied into the upload object.
            BookFileVO vo = new BookFileVO();
            vo.setName(body.getName());
            vo.setFileHash(body.getFileHash());
            vo.setFileSize(body.getFileSize());
            vo.setSessionId(body.getSessionId());
            FileUploadUtil.uploadWeiFile(fileClient, vo, new UploadListener() {
                @Override
                public void onStart() {}

                @Override
                public void onComplete(String result) {
                    // Moves uploadStatus past the finished file before refreshView runs.
                    EvmeNexFragment.incrementWeiFileIndex(EvmeNexFragment.this);
                    EvmeNexFragment.refreshView(EvmeNexFragment.this);
                }
            });
        } else {
            // Reached once every pending file is taken or the cap is hit. The file count is shown
            // and the loading dialog dismissed only on this path.
            editAiView.setVisibility(View.VISIBLE);
            editAiNumberView.setText(String.valueOf(fileCount));
            fileAdapter.setData(fileList);
            fileAdapter.notifyDataSetChanged();
            loadingDialog.dismiss();
        }
    }

    public static String getTemplateCode(EvmeNexFragment fragment) {
        return fragment.templateCode;
    }

    /**
     * Returns analysisType, which starts as an empty string.
     */
    public static String getSelectedTitle(EvmeNexFragment fragment) {
        return fragment.analysisType;
    }

    /**
     * Post-increment: returns the index before the step, not the new one.
     */
    public static int incrementFileIndex(EvmeNexFragment fragment) {
        return fragment.fileIndex++;
    }

    public static void uploadNextFile(EvmeNexFragment fragment) {
        fragment.uploadBookFile();
    }

    /**
     * Stores loading in fileSelecting and returns it.
     */
    public static boolean setLoading(EvmeNexFragment fragment, boolean loading) {
        fragment.fileSelecting = loading;
        return loading;
    }

    public static Uri setPhotoUri(EvmeNexFragment fragment, Uri uri) {
        fragment.imageUri = uri;
        return uri;
    }

    /**
     * Delegates to fetchLimitTimes.
     */
    public static void runPhotoAction(EvmeNexFragment fragment) {
        fragment.fetchLimitTimes();
    }

    /**
     * Delegates to startCamera with the given context and returns its Uri.
     */
    public static Uri createPhotoUri(EvmeNexFragment fragment, Context context) {
        return fragment.startCamera(context);
    }

    /**
     * Stores index in freeTimes and returns it.
     */
    public static int setTabIndex(EvmeNexFragment fragment, int index) {
        fragment.freeTimes = index;
        return index;
    }

    private void onGridCloseClick(View view) {
        tabGridView.setVisibility(View.GONE);
    }

    /**
     * Delegates to refreshVipView.
     */
    public static void reloadPage(EvmeNexFragment fragment) {
        fragment.refreshVipView();
    }

    public static List getExpertItems(EvmeNexFragment fragment) {
        return fragment.expertItems;
    }

    public static AiExpertListVO.BodyBean setSelectedExpert(EvmeNexFragment fragment, AiExpertListVO.BodyBean expert) {
        fragment.selectedExpert = expert;
        return expert;
    }

    public static List getSelectedSkills(EvmeNexFragment fragment) {
        return fragment.skillList;
    }

    /**
     * Post-increment: returns the old value of uploadStatus and leaves it one higher.
     */
    public static int incrementWeiFileIndex(EvmeNexFragment fragment) {
        return fragment.uploadStatus++;
    }

    // Swallows the click so it does not reach the views below
    private static void consumeClick(View view) {}

    /**
     * Each template handler hides the grid first, then applies the named template.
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

    private void postFileId(String fileId) {
        Map map = new HashMap<>();
        map.put("fileId", fileId);
        // Every callback is empty, so neither a failure nor the response changes any state here.
        request(fileClient.sendFileId(RequestBodyBuilder.create(map)), new ApiCallback() {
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

    @BindView(R.id.file_view)
    ImageView fileView;
    @BindView(R.id.file_list_view)
    LinearLayout editAiView;
    @BindView(R.id.file_count_view)
    LinearLayout editAiLoadView;
    @BindView(R.id.ai_file_list_view)
    LinearLayout editFileView;
    @BindView(R.id.ai_edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.ai_edit_send_view)
    ImageView sendView;
    @BindView(R.id.ai_list_view)
    RecyclerView editAiListView;
    @BindView(R.id.ai_number_view)
    TextView editAiNumberView;
    @BindView(R.id.ai_edit_view)
    EditText editView;
    @BindView(R.id.ai_skill_view)
    LinearLayout editSkillView;
    @BindView(R.id.ai_skill_delete_view)
    ImageView skillDeleteView;
    @BindView(R.id.ai_skill_text_view)
    TextView skillTextView;
    @BindView(R.id.ai_skill_layout)
    LinearLayout skillView;
    @BindView(R.id.vip_common_view)
    RelativeLayout rootView;
    @BindView(R.id.expert_view)
    LinearLayout expertView;
    @BindView(R.id.expert_img_view)
    ImageView expertImgView;
    @BindView(R.id.expert_text_view)
    TextView expertTextView;
    @BindView(R.id.hi_img_view)
    ImageView hiView;
    @BindView(R.id.hi_text_view)
    TextView hiTextView;
    @BindView(R.id.deep_img_view)
    ImageView deepImgView;
    @BindView(R.id.file_img_view)
    ImageView fileImgView;
    @BindView(R.id.file_name_view)
    TextView fileNameView;
    @BindView(R.id.file_desc_view)
    TextView fileDescView;
    @BindView(R.id.file_enter_view)
    ImageView fileEnterView;

    @BindView(R.id.ai_book_view)
    LinearLayout contentBookView;
    @BindView(R.id.ai_book_page_view)
    ViewPager2 bookPageView;

    @BindView(R.id.ai_book_tab_view)
    TabLayout bookTabView;

    @BindView(R.id.ai_book_search_view)
    ImageView historyView;

    @BindView(R.id.ai_another_view)
    LinearLayout contentWriteView;
    @BindView(R.id.ai_another_page_view)
    ViewPager2 writePageView;

    @BindView(R.id.ai_grid_point_a)
    ImageView bookIndexView1;
    @BindView(R.id.ai_grid_point_b)
    ImageView bookIndexView2;
    @BindView(R.id.ai_grid_point_c)
    ImageView bookIndexView3;
    @BindView(R.id.ai_grid_point_d)
    ImageView bookIndexView4;

    @BindView(R.id.ai_another_point_a)
    ImageView writeIndexView1;
    @BindView(R.id.ai_another_point_b)
    ImageView writeIndexView2;
    @BindView(R.id.ai_another_point_c)
    ImageView writeIndexView3;

    @BindView(R.id.ai_book_more_flush)
    ImageView moreFlushView;

    @BindView(R.id.ai_check_more_text)
    TextView caseTextView;
    @BindView(R.id.ai_check_more_list)
    RecyclerView moreListView;
    @BindView(2131297182)
    RecyclerView demoListView;
    @BindView(R.id.ai_check_more_loading)
    TextView moreLoadView;
    @BindView(R.id.ai_check_more_more)
    TextView ruleTextView;
    @BindView(R.id.ai_check_more_bottom)
    TextView noDataView;
    @BindView(2131297215)
    LinearLayout useView;

    @BindView(R.id.ai_grid_content_view)
    LinearLayout tabGridContentView;
    @BindView(R.id.gridPointLayout)
    LinearLayout gridPointView;
    @BindView(R.id.ai_grid_tab_list)
    RecyclerView tabListView;
    @BindView(R.id.tab_grid_top_view)
    View tabGridTopView;
    @BindView(R.id.tab_grid_view)
    LinearLayout tabGridView;

    @BindView(R.id.tab_grid_one_view)
    LinearLayout tabGridOneView;
    @BindView(2131299005)
    LinearLayout tabGridTwoView;
    @BindView(2131299003)
    LinearLayout tabGridThreeView;
    @BindView(2131299001)
    LinearLayout tabGridFourView;
    @BindView(2131299000)
    LinearLayout tabGridFiveView;

    @BindView(R.id.bottom_content_view)
    LinearLayout bottomContentView;
    /**
     * Full demo source that shownDemoList is cut from, at most three items at a time.
     */
    public List demoList = new ArrayList<>();
}
