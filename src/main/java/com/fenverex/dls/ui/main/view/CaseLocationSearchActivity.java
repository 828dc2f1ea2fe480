/*
 * Runs a keyword search screen whose endpoint is chosen by the search type passed in the launching
 * intent: "案由", "地域" or "审理程序". Every edit of the search box empties items, resets pageNo to 1 and
 * requests page 1 for the trimmed text. Scrolling to the end raises pageNo and appends the next
 * page to the same items list. Tapping an entry strips font tags from its name, posts a
 * CommonItemCheckVO on the event bus and closes the screen. The activity registers with the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.fenverex.dls.ui.main.view;

import app.util.LoadingFooterHelper;
import app.util.PagingParams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

public class CaseLocationSearchActivity extends BaseOriActivity {

    /**
     * One-based page index sent with every request; afterTextChanged resets it to 1 and onLoadMore
     * raises it before loading.
     */
    public int pageNo = 1;
    /**
     * Backing list for the adapter: load callbacks append to it, and text changes and clearing
     * empty it; onItemClicked reads entries by adapter position, so its order must match what is
     * shown.
     */
    public List<WisdomSearchResultFilterLawBean.ChildBean> items = new ArrayList<>();
    public WisdomSearchListAdapter adapter;
    public SearchApi api;
    /**
     * Selects the endpoint by exact string match; any other value, including the empty string set
     * in initView, sends no request at all.
     */
    public String searchType;//案由地域审理程序等


    @BindView(R.id.title_back_view)
    RelativeLayout backView;//返回按钮
    @BindView(R.id.title_title)
    TextView titleView;//标题
    @BindView(R.id.edit_view)
    EditText editView;//搜索框
    @BindView(R.id.edit_delete_view)
    ImageView deleteView;//清空文字
    @BindView(R.id.gone_history_search_banner_lv)
    XRecyclerView listView;//listview

    /**
     * The search type travels under "PARAM_DATA", the key initView reads back; it also becomes the
     * screen title.
     */
    public static void start(Activity activity, String searchType) {
        Intent intent = new Intent(activity, CaseLocationSearchActivity.class);
        intent.putExtra("PARAM_DATA", searchType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_location_search);
        // The registration is undone in onDestroy. ButterKnife.bind must run before initView,
        // which uses every bound view.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        api = createService(SearchApi.class);
        searchType = getIntent().getStringExtra("PARAM_DATA");
        if (!TextUtils.isEmpty(searchType)) {
            titleView.setText(searchType);
        } else {
            // A missing extra gives a blank title and a type that matches none of the three
            // searches, so typing then loads nothing.
            searchType = "";
            titleView.setText("");
        }
        backView.setOnClickListener(this::onBackClicked);
        deleteView.setOnClickListener(this::onClearClicked);
        editView.setOnEditorActionListener(this::onEditorAction);
        LoadingFooterHelper.setupDefaultFooter(listView, this);
        //创建布局管理
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLinearLayoutManager);
        listView.setPullRefreshEnabled(false);//禁用下拉刷新
        listView.setLoadingMoreEnabled(true);//启用加载
        // The adapter is handed items, and each change to items below is followed by
        // notifyDataSetChanged.
        adapter = new WisdomSearchListAdapter(this, items, this::onItemClicked);
        listView.setAdapter(adapter);

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so after page 1 a scroll to the end asks
                // for pageNo 2 with the current trimmed text, and the new results are appended
                // after the existing ones.
                pageNo++;
                if ("案由".equals(searchType)) {
                    loadCause(editView.getText().toString().trim());
                } else if ("地域".equals(searchType)) {
                    loadArea(editView.getText().toString().trim());
                } else if ("审理程序".equals(searchType)) {
                    loadTrialType(editView.getText().toString().trim());
                }
                //网络获取数据.如地域
            }
        });
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the list and resetting the page before the new request makes results
                // for the new text replace the old ones instead of extending them.
                if (items.size() > 0) {
                    items.clear();
                }
                pageNo = 1;
                adapter.notifyDataSetChanged();
                // Text that trims to nothing hides the delete button and sends no request, so the
                // list stays empty.
                if (editView.getText().toString().trim().length() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                    //网络获取数据.如案由,地域,审理程序
                    if ("案由".equals(searchType)) {
                        loadCause(editView.getText().toString().trim());
                    } else if ("地域".equals(searchType)) {
                        loadArea(editView.getText().toString().trim());
                    } else if ("审理程序".equals(searchType)) {
                        loadTrialType(editView.getText().toString().trim());
                    }
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }
        });

        // Runs last so the field has focus and the keyboard is shown when the screen opens.
        focusEditText(this, editView);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onClearClicked(View view) {
        // Setting the text fires afterTextChanged, which also resets pageNo and hides the delete
        // button.
        editView.setText("");
        if (items.size() > 0) {
            items.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the large paging defaults from PagingParams plus the keyword and current pageNo as a
     * JSON body. Results are appended only when the response succeeded and the body, its inner
     * body and the cause list are all non-null and the list is non-empty; otherwise items is left
     * as it was.
     */
    private void loadCause(String wildcardCause){
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardCause", wildcardCause);
        params.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchCaseCauses(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null){
                        if (((CaseFilterCauseVO)response.body()).getBody()!=null){
                            if (((CaseFilterCauseVO)response.body()).getBody().getCause()!=null){
                                if (((CaseFilterCauseVO)response.body()).getBody().getCause().size()>0){
                                    items.addAll(((CaseFilterCauseVO)response.body()).getBody().getCause());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            // Ends the footer's load-more state whether the call succeeded or not; the null check
            // covers listView having been cleared.
            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.loadMoreComplete();
                }
            }
        }, false);
    }

    /**
     * Same flow as loadCause, but it uses the area endpoint, sends the keyword as wildcardArea and
     * appends the getArea list.
     */
    private void loadArea(String wildcardArea) {
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardArea", wildcardArea);
        params.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchCaseAreas(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (((CaseFilterAreaVO) response.body()).getBody() != null) {
                            if (((CaseFilterAreaVO) response.body()).getBody().getArea() != null) {
                                if (((CaseFilterAreaVO) response.body()).getBody().getArea().size() > 0) {
                                    items.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.loadMoreComplete();
                }
            }
        }, false);

    }


    /**
     * Same flow as loadCause, but it uses the trial-name endpoint, sends the keyword as
     * wildcardTrialTypeName and appends the getTrialTypeName list.
     */
    private void loadTrialType(String wildcardTrialTypeName) {
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardTrialTypeName", wildcardTrialTypeName);
        params.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchTrialNames(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null){
                        if (((CaseFilterTrialVO)response.body()).getBody()!=null){
                            if (((CaseFilterTrialVO)response.body()).getBody().getTrialTypeName()!=null){
                                if (((CaseFilterTrialVO)response.body()).getBody().getTrialTypeName().size()>0){
                                    items.addAll(((CaseFilterTrialVO)response.body()).getBody().getTrialTypeName());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
                if (listView != null) {
                    listView.loadMoreComplete();
                }
            }
        }, false);

    }


    /**
     * Any editor action, such as the keyboard's search key, only hides the keyboard, because
     * searching is already driven by the text watcher. Returning false leaves the default handling
     * of the action in place.
     */
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        InputMethodManager imm = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
        }
        return false;
    }
    /**
     * item点击事件
     *
     * @param index position访问
     */
    public final void onItemClicked(int index, int id, String text) {
        // The shown name may contain font tags, which are removed before publishing, so
        // "<font>Bei</font>jing" is sent as "Beijing". The id is taken from the same items entry.
        publishSelection(items.get(index).getName().replaceAll("<font>","").replaceAll("</font>",""), items.get(index).getId());
    }

    /**
     * 发送选中项
     */
    public final void publishSelection(String caseInfo, String id) {
            // Builds the selection as type 2, marked both checked and deletable, and posts it to
            // bus subscribers. The screen closes only after the post.
            CommonItemCheckVO item = new CommonItemCheckVO();
            item.setId(id);
            item.setType(2);
            item.setName(caseInfo);
            item.setCheck(true);
            item.setDel(true);
            BusProvider.getInstance().post(item);
        finish();
    }


    /**
     * 获取焦点和打开键盘
     *
     * @param activity activity
     * @param editText editText
     */
    public final void focusEditText(Activity activity, EditText editText) {
        // Making the field focusable both normally and in touch mode lets requestFocus succeed.
        // The window flag asks for the soft keyboard to be shown when the window gets focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so the destroyed activity stays off the bus.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
