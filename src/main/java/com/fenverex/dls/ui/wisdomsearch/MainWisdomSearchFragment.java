/*
 * Hosts a search home screen with three category toggles (case, law, viewpoint), a search box that
 * opens MainWisdomSearchActivity, and a short recommended list loaded from SearchApi. Toggling a
 * category recomputes searchType in updateSearchType, which reaches requestSearchPage. That method
 * maps the type to a string and skips the request when the string is unchanged. On a good reply it
 * replaces resultList in place and notifies the adapter, which holds the same list. The change
 * button pages through results three at a time, and tapping a row opens WisdomLawDetailActivity
 * for logged-in users.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util2.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import app.config2.EventTracker;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomRecommendListVTwoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import listener.ItemActionListener;

public class MainWisdomSearchFragment extends BaseFragment2 {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_select_case)
    TextView tvSelectCase;
    @BindView(R.id.tv_select_law)
    TextView tvSelectLaw;
    @BindView(R.id.tv_select_point)
    TextView tvSelectPoint;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_change_question)
    TextView tvChangeQuestion;
    @BindView(R.id.rc_hot_search)
    RecyclerView rcHotSearch;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String argument1;
    public String argument2;
    public View rootView;
    public SearchApi api;

    /**
     * Shared with the adapter by reference and only ever cleared and refilled, never reassigned,
     * so the adapter keeps seeing it.
     */
    public final List resultList = new ArrayList();
    /**
     * Set from the last reply's isHasNextPage; it decides whether a refresh moves to the next page
     * or back to page 1.
     */
    public boolean hasNextPage;
    public int pageNo = 1;
    /**
     * 2 means case, 3 laws and 4 viewpoint, as mapped in requestSearchPage.
     */
    public int searchType = 2;
    public String caseHint = "输入关键词、问题或案情描述";
    public String lawHint = "输入关键词或法规名称";
    public String pointHint = "输入关键词或问题";
    public MainWisdomSearchAdapter adapter;
    /**
     * Type string of the last request started. It starts empty, so the first load with type "case"
     * is not skipped.
     */
    public String lastType = "";


    public MainWisdomSearchFragment() {
        super();
        // Required empty public constructor
    }

    private void loadFirstPage() {
        requestSearchPage(false);
    }

    /**
     * refresh is true only for the change button; calls with false come from type changes and the
     * initial load.
     */
    private void requestSearchPage(final boolean refresh) {
        String type = "";
        if (searchType == 2) {
            type = "case";
        } else if (searchType == 3) {
            type = "laws";
        } else if (searchType == 4) {
            type = "viewpoint";
        }
        // A non-refresh call with the same type as the last one does nothing, so toggling a
        // category that leaves the leading selection unchanged sends no request.
        if (!refresh && TextUtils.equals(lastType, type)) {
            return;
        }
        // A non-refresh call always starts at page 1. For example, if page 1 replies "1", a
        // refresh asks for page 2; if that replies "0", the next refresh goes back to page 1.
        if (!refresh) hasNextPage = false;
        if (hasNextPage) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // Recorded before the reply arrives, so even a failed request blocks a repeat non-refresh
        // request for the same type.
        lastType = type;
        Map params = new HashMap<>();
        params.put("type", type);
        params.put("pageNo", pageNo);
        params.put("pageSize", 3);

        Call call = api.getEveryoneLikeList(DiscussRequests.toJsonBody(params));

        request(call, new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Unsuccessful HTTP replies, replies whose isSuccess is false and replies without
                // a body are dropped, leaving the list and paging state as they were.
                if (!response.isSuccessful()) {
                    return;
                }
                if (!((WisdomRecommendListVTwoVO) response.body()).isSuccess()
                        || ((WisdomRecommendListVTwoVO) response.body()).getBody() == null)
                    return;
                // Values other than "1" and "0" keep the previous hasNextPage.
                if (TextUtils.equals(((WisdomRecommendListVTwoVO) response.body()).getBody().getIsHasNextPage(), "1")) {
                    hasNextPage = true;
                } else if (TextUtils.equals(((WisdomRecommendListVTwoVO) response.body()).getBody().getIsHasNextPage(), "0")) {
                    hasNextPage = false;
                }

                // Replaces rather than appends, so the list only ever shows the latest page.
                resultList.clear();
                resultList.addAll(((WisdomRecommendListVTwoVO) response.body()).getBody().getResultList());
                adapter.notifyDataSetChanged();
            }
        }, false);
    }

    /**
     * The first selected toggle in the order case, law, viewpoint wins. For example, with case off
     * and law and viewpoint on, searchType becomes 3. With none selected it falls back to case.
     */
    private void updateSearchType() {
        if (tvSelectCase.isSelected()) {
            tvSearchContent.setHint(caseHint);
            searchType = 2;
        } else if (tvSelectLaw.isSelected()) {
            tvSearchContent.setHint(lawHint);
            searchType = 3;
        } else if (tvSelectPoint.isSelected()) {
            tvSearchContent.setHint(pointHint);
            searchType = 4;
        } else {
            tvSearchContent.setHint(caseHint);
            searchType = 2;
        }
        loadFirstPage();
    }

    private void initViews() {
        api = createApi(SearchApi.class);
        statusBarView.getLayoutParams();
        tvSelectCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectCase.setSelected(!tvSelectCase.isSelected());
                updateSearchType();
                tvSelectLaw.isSelected();
            }
        });
        tvSelectLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectLaw.setSelected(!tvSelectLaw.isSelected());
                updateSearchType();
                tvSelectLaw.isSelected();
            }
        });
        tvSelectPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectPoint.setSelected(!tvSelectPoint.isSelected());
                updateSearchType();
                tvSelectPoint.isSelected();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcHotSearch.setLayoutManager(manager);
        adapter = new MainWisdomSearchAdapter(getActivity(), resultList, new ItemActionListener() {
            @Override
            public void onItemAction(int mainPosition, int cat, String content) {
                // Guards against the -1 position of a row that is no longer bound, and against a
                // position beyond a list replaced since the tap.
                if (mainPosition < 0 || mainPosition >= resultList.size()) return;
                if (UserSession.checkLoggedIn(getActivity())) {
                    Intent commonListIntent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                    commonListIntent.putExtra("lawId", ((WisdomRecommendListVTwoVO.BodyBean.ResultListBean) resultList.get(mainPosition)).getId());
                    commonListIntent.putExtra("queryId", "");
                    startActivity(commonListIntent);
                    EventTracker.trackLawDetailFromNewExpress(((WisdomRecommendListVTwoVO.BodyBean.ResultListBean) resultList.get(mainPosition)).getId(), "laws");
                }

            }
        });
        rcHotSearch.setAdapter(adapter);
        // Runs while searchType still holds its default of 2, so the first request is for "case".
        loadFirstPage();
        tvSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.checkLoggedIn(getActivity())) {
                    // Sum of the selected categories (case 2, law 3, point 4); 9 when none is selected
                    int selectKey = tvSelectCase.isSelected() ? 2 : 0;
                    if (tvSelectLaw.isSelected()) {
                        selectKey += 3;
                    }
                    if (tvSelectPoint.isSelected()) {
                        selectKey += 4;
                    }
                    // With all three selected the sum is also 2 + 3 + 4 = 9, the same key as no
                    // selection; law and viewpoint alone give 7.
                    if (selectKey == 0) {
                        selectKey = 9;
                    }
                    Intent searchIntent = new Intent(getActivity(), MainWisdomSearchActivity.class);
                    searchIntent.putExtra("selectKey", selectKey);
                    searchIntent.putExtra("fromStr", "法搜Home页");
                    searchIntent.putExtra("searchType", "");
                    startActivity(searchIntent);
                }
            }
        });
        // setSelected does not fire click listeners, so switching all three on here does not call
        // updateSearchType. Case keeps priority and the type stays "case".
        tvSelectCase.setSelected(true);
        tvSelectLaw.setSelected(true);
        tvSelectPoint.setSelected(true);
        tvChangeQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSearchPage(true); //手动刷新
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null.
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated, bound and initialised only once per fragment instance. Later calls
        // return the cached root, which keeps its listeners and loaded list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_wisdom_search, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
