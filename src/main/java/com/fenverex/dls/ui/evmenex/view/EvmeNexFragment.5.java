package com.fenverex.dls.ui.evmenex.view;
import app.util2.MediaFileUtil;
import app.util2.FileHelper;
import app.util2.UserSession;
import app.util2.PermissionRequester;
import util.ToastUtil;
import app.util2.WeChatUtils;
import app.util2.AiExpertUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.blankj.utilcode.util.n_2;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.HomeDemoListVO;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.event.AiWeiUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.DeepStatusEvent;
import com.fenverex.dls.event.PageBackEvent;
import com.fenverex.dls.ui.evmenex.adapter.CommonTabTextAdapter;
import com.fenverex.dls.ui.evmenex.fragment.BookGridFragment;
import com.fenverex.dls.ui.evmenex.fragment.BookListFragment;
import com.fenverex.dls.ui.evmenex.fragment.WriteGridFragment;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api2.UserPointsApi;
import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class EvmeNexFragment extends BaseFragment2 {
    public FilePushVO.BodyData fileBody;
    public AiExpertListVO.BodyBean selectedExpert; // 选中的专家
    public CommonTabTextAdapter tabTextAdapter;
    public BookGridFragment bookGridFragment1;
    public BookGridFragment bookGridFragment2;
    public BookGridFragment bookGridFragment3;
    public BookListFragment bookListFragment;
    public WriteGridFragment writeGridFirst;
    @BindView(R.id.bookPageView)
    ViewPager2 bookPageView;
    @BindView(R.id.bookTabView)
    TabLayout bookTabView;
    public WriteGridFragment writeGridFragment2;
    @BindView(R.id.deepImgView)
    ImageView deepImgView;
    @BindView(R.id.demoListView)
    RecyclerView demoListView;
    public UserPointsApi apiService;
    public WriteGridFragment writeGridFragment3;
    @BindView(R.id.editAiNumberView)
    TextView editAiNumberView;
    @BindView(R.id.editAiView)
    LinearLayout editAiView;
    @BindView(R.id.editView)
    EditText editView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.expertImgView)
    ImageView expertImgView;
    @BindView(R.id.expertTextView)
    TextView expertTextView;
    public String argument1;
    public String argument2;
    @BindView(R.id.noDataView)
    TextView noDataView;
    public View rootView;
    public MainActivity mainActivity;
    @BindView(R.id.skillTextView)
    TextView skillTextView;
    @BindView(R.id.skillView)
    LinearLayout skillView;
    public VipCommonDialog vipDialog;
    @BindView(R.id.tabListView)
    RecyclerView tabListView;
    @BindView(R.id.vipView)
    RelativeLayout vipView;
    @BindView(R.id.writePageView)
    ViewPager2 writePageView;
    public int fileIndex = 0;
    public int fileCount = 0; // 需要上传文件的总个数
    public boolean fileSelecting = false; // 标记文件选择过程是否已开始
    public List fileList = new ArrayList<>();
    public String expireDate = "";
    public int memberType = 1;
    public boolean expired = false;
    public boolean deepThinkEnabled = true;
    public String docCode = "zyqc";
    public String templateCode = "template01";
    public int currentMode = -1;
    public String analysisType = "";
    public Uri imageUri = null;
    public int uploadStatus = 0;
    public List analysisResults = new ArrayList<>();
    public List selectedExpertNames = new ArrayList<>();
    public List skillList = new ArrayList<>(); // 用于存储技能列表
    public List expertItems = new ArrayList<>();
    public List bookFragments = new ArrayList<>();
    public List writeFragments = new ArrayList<>();
    public List checkItems = new ArrayList<>();

    public class BookPagerAdapter extends FragmentStateAdapter {
        public BookPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
            super(manager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            return (Fragment) EvmeNexFragment.getBookFragments(EvmeNexFragment.this).get(position);
        }

        @Override
        public int getItemCount() {
            return EvmeNexFragment.getBookFragments(EvmeNexFragment.this).size();
        }
    }

    public class WritePagerAdapter extends FragmentStateAdapter {
        public WritePagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
            super(manager, lifecycle);
        }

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
        if (writeGridFirst != null) {
            // Any non-blank input drops the document and template selection. Clearing the input
            // restores the same defaults the fields start with. This does nothing before
            // initViewPagers has created writeGridFirst.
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

    public final void showSkills(List list) {
        if (list != null && !list.isEmpty()) {
            if (skillList != null && !skillList.isEmpty()) {
                skillList.clear();
            }
            skillList.addAll(list);
            if (list.size() > 1) {
                skillTextView.setText("技能*" + list.size());
                skillView.setVisibility(View.VISIBLE);
            } else {
                String skillShowName = ((AiSkillListVO.BodyBean) skillList.get(0)).getSkillShowName();
                skillTextView.setText(skillShowName == null ? "" : skillShowName);
                skillView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideVipViews() {
        vipView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public final void goToMemberBuy() {
        MemberBuyActivity.start(getActivity(), memberType);
        // vipDialog must already exist; this method does not create it.
        vipDialog.dismiss();
    }

    public final void loadExpertList() {
        request(apiService.getAiExpertList(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null &&
                        ((AiExpertListVO) response.body()).getBody() != null &&
                        !((AiExpertListVO) response.body()).getBody().isEmpty()) {
                    // Old experts are cleared only once a non-empty list arrives. A failure or
                    // empty reply keeps the previous list.
                    if (EvmeNexFragment.getExpertItems(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getExpertItems(EvmeNexFragment.this).isEmpty()) {
                        EvmeNexFragment.getExpertItems(EvmeNexFragment.this).clear();
                    }
                    // There is no break, so if several items are named 全能专家 the last one becomes
                    // selectedExpert.
                    for (AiExpertListVO.BodyBean item : ((AiExpertListVO) response.body()).getBody()) {
                        if ("全能专家".equals(item.getExpertShowName())) {
                            EvmeNexFragment.setSelectedExpert(EvmeNexFragment.this, item);
                        }
                    }
                    EvmeNexFragment.getExpertItems(EvmeNexFragment.this)
                            .addAll(AiExpertUtil.copyExperts(((AiExpertListVO) response.body()).getBody()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    public final void loadDemoList() {
        request(apiService.getHomeDemoList(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((HomeDemoListVO) response.body()).getBody() != null
                        && !((HomeDemoListVO) response.body()).getBody().isEmpty()) {
                    demoListView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // pendingList keeps the full reply, while only the first three items reach the
                    // adapter. For example, 5 items leave pendingList at 5 and display 3.
                    if (EvmeNexFragment.getPendingList(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getPendingList(EvmeNexFragment.this).isEmpty()) {
                        EvmeNexFragment.getPendingList(EvmeNexFragment.this).clear();
                    }
                    // The demo page counter goes back to 1 on each fresh load.
                    EvmeNexFragment.setDemoPage(EvmeNexFragment.this, 1);
                    EvmeNexFragment.getPendingList(EvmeNexFragment.this).addAll(((HomeDemoListVO) response.body()).getBody());
                    // 只展示前三条
                    if (EvmeNexFragment.getPendingList(EvmeNexFragment.this).size() > 3) {
                        EvmeNexFragment.getMoreList(EvmeNexFragment.this)
                                .addAll(EvmeNexFragment.getPendingList(EvmeNexFragment.this).subList(0, 3));
                    } else
                        EvmeNexFragment.getMoreList(EvmeNexFragment.this).addAll(((HomeDemoListVO) response.body()).getBody());
                    EvmeNexFragment.getDemoHomeAdapter(EvmeNexFragment.this).setData(EvmeNexFragment.getMoreList(EvmeNexFragment.this));
                    EvmeNexFragment.getDemoHomeAdapter(EvmeNexFragment.this).notifyDataSetChanged();

                } else {
                    demoListView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    public final void initViewPagers() {
        bookGridFragment1 = BookGridFragment.newInstance(1);
        bookGridFragment2 = BookGridFragment.newInstance(2);
        bookGridFragment3 = BookGridFragment.newInstance(3);
        bookListFragment = BookListFragment.newInstance();
        // The list fragment sits at index 2, between grid pages 2 and 3. Tab titles are taken by
        // position, so this order must match the title array.
        bookFragments.add(bookGridFragment1);
        bookFragments.add(bookGridFragment2);
        bookFragments.add(bookListFragment);
        bookFragments.add(bookGridFragment3);
        String[] tabTitles = getResources().getStringArray(2130903047);
        // Both adapters read the fragment lists on every call, so the lists are filled before
        // setAdapter.
        bookPageView.setAdapter(new BookPagerAdapter(getChildFragmentManager(), getLifecycle()));
        new TabLayoutMediator(bookTabView, bookPageView, (tab, position) -> setBookTabText(tabTitles, tab, position)).attach();
        bookPageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                EvmeNexFragment.setBookPosition(EvmeNexFragment.this, position);
                EvmeNexFragment.onBookPageChanged(EvmeNexFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        writeGridFirst = WriteGridFragment.newInstance(1);
        writeGridFragment2 = WriteGridFragment.newInstance(2);
        writeGridFragment3 = WriteGridFragment.newInstance(3);
        writeFragments.add(writeGridFirst);
        writeFragments.add(writeGridFragment2);
        writeFragments.add(writeGridFragment3);
        writePageView.setAdapter(new WritePagerAdapter(getChildFragmentManager(), getLifecycle()));
        writePageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                EvmeNexFragment.setWritePosition(EvmeNexFragment.this, position);
                EvmeNexFragment.onWritePageChanged(EvmeNexFragment.this, position);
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
        if (skillList != null && !skillList.isEmpty()) {
            skillList.clear();
        }
        if (selectedExpertNames != null && !selectedExpertNames.isEmpty()) {
            selectedExpertNames.clear();
        }
        if (expertItems != null && !expertItems.isEmpty()) {
            for (Object item : expertItems) {
                AiExpertListVO.BodyBean expert = (AiExpertListVO.BodyBean) item;
                // selectedExpertNames stores the expert's internal name, not the show name. Only
                // the first 全能专家 found is used.
                if ("全能专家".equals(expert.getExpertShowName())) {
                    selectedExpertNames.add(expert.getExpertName());
                    selectedExpert = expert;
                    break;
                }
            }
        }
        // The image, label and hint are reset even when no 全能专家 is in expertItems. In that case
        // selectedExpert keeps its earlier value.
        expertImgView.setImageResource(2131689551);
        expertTextView.setText("全能专家");
        editView.setHint("输入需求，为您自动匹配法律技能...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker or camera leaves every field
        // unchanged.
        if (resultCode == -1) {
            // Request codes 100 and 1002 share the picked-file path. uploadStatus is reset before
            // each new upload starts.
            if (requestCode == 100 || requestCode == 1002) {
                loadingDialog.show();
                uploadStatus = 0;
                handleFilePicked(data);
            } else if (requestCode == 1000) {
                // 拍照返回，通过 imageUri 取得图片
                if (imageUri != null) {
                    loadingDialog.show();
                    uploadStatus = 0;
                    uploadImageFile(FileHelper.getPathFromUri(getActivity(), imageUri));
                } else {
                    // fileSelecting is cleared so the user can start another selection after the
                    // camera result is lost.
                    fileSelecting = false;
                    ToastUtil.INSTANCE.showTextToast(getActivity(), "获取图片失败");
                }
            }
        }
    }

    @Subscribe
    public void onAiPushData(AiPushDataEvent data) {
        n_2.e(() -> onAiPushData3(data));
    }

    @Subscribe
    public void onAiUpload(AiWeiUploadEvent data) {
        // Only events of type "AI" with non-empty data are parsed. Others are ignored.
        if (data != null && "AI".equals(data.getType()) && !TextUtils.isEmpty(data.getData())) {
            parseUploadedFileList(data.getData());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity. Any other host fails here with a ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Subscribe
    public void onBuyEvent(BuyEvent message) {
        // Only type 1 purchases refresh the state: the VIP banner is hidden and team info is
        // reloaded.
        if (message.getType() == 1) {
            MyApplication.isPushReady = true;
            hideVipViews();
            expired = true;
            loadTeamInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both buses are registered once per instance here and released in onDestroy, so events
        // keep arriving while the view is destroyed and recreated.
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached. Binding, view setup and the team-info load run only on the
        // first creation, not when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_law_qa, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            loadTeamInfo();
        }
        return rootView;
    }

    @Subscribe
    public void onDeepChangeEvent(DeepStatusEvent event) {
        setDeepThinking(event.isStatus());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onPageBack(PageBackEvent event) {
        // Any name other than "law", including null, selects the case tab.
        if (event != null) {
            if ("law".equals(event.getName())) {
                selectRuleTab();
            } else {
                selectCaseTab();
            }
        }
    }

    //选择应用模板2，排除自己
    public void clearOtherWriteFragments(int keepTab, String template) {
        // keepTab 2 or 3 keeps that page's selection. Any other value is treated as page 1. The
        // template is applied after the other pages are cleared.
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
        applyTemplate2(template);
    }

    public final void scrollTabsToEnd() {
        tabListView.smoothScrollToPosition(checkItems.size()); // 滚动到最后一项
    }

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

    public final void scrollTabsToStart() {
        tabListView.smoothScrollToPosition(0); // 滚动到第一项
    }

    // 清空上传文件状态并恢复专家选择
    public void resetUploadState() {
        // This also hides the skill and file badges and resets the count text to "0". resetExpert
        // then clears the skills and selects 全能专家 again.
        fileIndex = 0;
        fileBody = null;
        fileCount = 0;
        editAiNumberView.setText("0");
        skillView.setVisibility(View.GONE);
        editAiView.setVisibility(View.GONE);
        if (fileList != null && !fileList.isEmpty()) {
            fileList.clear();
        }
        if (analysisResults != null && !analysisResults.isEmpty()) {
            analysisResults.clear();
        }
        resetExpert();
    }

    public final void handleUploadOption(int position) {
        // Option positions: 0 is file storage, 1 is WeChat upload, 2 is camera, 3 is album.
        if (position == 0) {
            PermissionRequester.requestStoragePermission(getActivity(), "APP请求读写文件的权限，才能进行文件的下载。",
                    new StoragePermissionCallback(this));
        } else if (position == 1) {
            if (WeChatUtils.isWeChatInstalled(getActivity())) {

                StringBuilder redirectUrl = new StringBuilder();
                // The session id is appended to the token string, so it travels as a separate
                // query parameter right after token.
                String token = UserSession.getUserToken() + "&sessionId=" + MediaFileUtil.INSTANCE.generateUniqueId();
                redirectUrl.append("/module/base/temporary-upload/index?type=2&source=app&token=").append(token);

                // Mode 0 adds the typed prompt and analysis scene only when they are non-empty.
                // wxAppId records which flow started the upload, for later use elsewhere.
                if (currentMode == 0) {// 文本分析 ：专家、需求
                    redirectUrl.append("&from=text-analysis");
                    String prompt = editView.getText().toString().trim();
                    if (!TextUtils.isEmpty(prompt)) {
                        redirectUrl.append("&prompt=").append(prompt);
                    }
                    if (!TextUtils.isEmpty(analysisType)) {
                        redirectUrl.append("&scene=").append(analysisType);
                    }
                    MyApplication.wxAppId = "BOOK_CHECK";
                } else if (currentMode == 1) {// 法律文书
                    redirectUrl.append("&from=traditional-document&origin=external");
                    MyApplication.wxAppId = "WRITE_WEB";
                } else {
                    redirectUrl.append("&from=text-analysis");
                    MyApplication.wxAppId = "AI";
                }

                MyApplication.isX5Ready = true;

                WeChatUtils.launchMiniProgram(getActivity(), redirectUrl.toString());

            } else {
                // fileSelecting is cleared so another option can be chosen when WeChat is not
                // installed.
                fileSelecting = false;
                ToastUtil.INSTANCE.showPlainToast(getActivity(), "请先安装微信APP");
            }
        } else if (position == 2) {
            PermissionRequester.requestAllPermissions(getActivity(), "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new CameraPermissionCallback(this));
        } else if (position == 3) {
            PermissionRequester.requestStoragePermission(getActivity(), "APP请求访问相册的权限，进行图片选择的操作。",
                    new AlbumPermissionCallback(this));
        }
    }

    // 选中功能 tab 并切换对应的模式
    public final void checkTab(String name, String subName) {
        // name must not be null. Items are re-flagged so only the tab matching name stays checked.
        // Picking 法律文书 also keeps the 文书起草 item checked.
        for (CommonItemCheckVO item : (List<CommonItemCheckVO>) checkItems) {
            if (name.equals(item.getName())) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
            if ("法律文书".equals(name) && "文书起草".equals(item.getName())) {
                item.setCheck(true);
            }
        }
        if ("文本分析".equals(name)) {
            currentMode = 0;
            switchMode();
        } else if ("法律研究".equals(name)) {
            currentMode = 4;
            switchMode();
        } else if ("AI检索".equals(name.toUpperCase())) {
            currentMode = 5;
            // With subName 搜法规 or 法规, the regulation search is opened instead of switchMode,
            // although currentMode is still 5.
            if (!"搜法规".equals(subName) && !"法规".equals(subName)) {
                switchMode();
            } else {
                showRegulationSearch();
            }
        } else if (!"法律文书".equals(name) && !"文书起草".equals(name)) {
            currentMode = -1;
        } else {
            currentMode = 1;
            switchMode();
        }
        // For mode -1, deep thinking is re-applied from deepThinkEnabled and its icon shown before
        // switching, so the stored flag survives the switch.
        if (currentMode == -1) {
            setDeepThinking(deepThinkEnabled);
            deepImgView.setVisibility(View.VISIBLE);
            switchMode();
        }
        // The adapter is refreshed last so it sees the check flags set above.
        tabTextAdapter.setData(checkItems);
        tabTextAdapter.notifyDataSetChanged();
    }
}
