/*
 * Shows one page at a time of case search results for the query held by the host
 * MainWisdomSearchResultActivity, and handles the actions on each row. loadList builds a JSON
 * request from the host's searchKey, lawIdFilter, referLevelTypes and caseFilterDraft, plus this
 * fragment's sort fields and categoryId. It fills resultList, which the adapter renders under a
 * header view holding the total count and filter bar. Row taps open case detail, mark a case
 * irrelevant with the same filter snapshot, share it, or toggle its collected flag. submitQuestion
 * sends the query to the question session service, and bus subscribers keep collected flags in
 * sync. onAttach must store the host before any of this runs, because almost every method reads
 * it.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util.PagingParams;

import app.network.GptApi;

import app.util2.PreferenceStore;
import app.util2.StringUtils;
import app.util2.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import org.greenrobot.eventbus.EventBus;

import listener.ItemActionListener;
import listener.OnItemActionListener;

import app.config2.EventTracker;

import app.util.HtmlUtil;
import app.util.LoadingFooterHelper;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.WisdomCaseListVO;
import com.fenverex.dls.event.AddQuestionEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.CollectEditCaseEvent;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.event.WisdomResultQuestionEvent;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.fenverex.dls.widget.LightingAnimationView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import app.evmenex.dialog.SingleButtonDialogFragment;

import callback.ApiCallback;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Most state is public fields read and written across callbacks. resultList is the single list
 * instance handed to the adapter, so every change to it is followed by notifyDataSetChanged rather
 * than by passing a new list.
 */
public class WisdomSearchResultCaseFragment extends BaseFragment2 {

    public int selectedCount=0;
    /**
     * Read from argument "param2"; the values 14 and 15 choose a libraryType in loadList, and it
     * is forwarded as "selectKey" to the detail screens.
     */
    public int categoryId;
    public String extraText = "";
    public String fallbackText = "";
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.rl_show_loading)
    LinearLayout rlShowLoading;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_hidden)
    TextView tvHidden;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_no_vip_buy)
    TextView tvNoVipBuy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_show_detail)
    RelativeLayout rlShowDetail;
    @BindView(R.id.show_anim_1)
    LightingAnimationView showAnim1;
    @BindView(R.id.show_anim_2)
    LightingAnimationView showAnim2;
    @BindView(R.id.show_anim_3)
    LightingAnimationView showAnim3;
    @BindView(R.id.show_anim_4)
    LightingAnimationView showAnim4;
    @BindView(R.id.ll_no_vip_show)
    LinearLayout llNoVipShow;
    @BindView(R.id.ll_contentdetail)
    LinearLayout llContentdetail;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    @BindView(R.id.iv_goto_top)
    ImageView ivGotoTop;
    /**
     * Set to true whenever a page returns rows, and to false only by showEmptyState on the first
     * page.
     */
    public boolean hasData=true;
    /**
     * Running sum of vertical scroll deltas in pixels, used to decide whether the header filter or
     * the bottom buttons are shown; reset to 0 at the top of the list and by the go-to-top button.
     */
    public int scrollOffset=0;
    /**
     * From argument "param1". "1" is the only value that lets a row tap open case detail, "3"
     * hides both filter controls, and the value is passed on in FilterOnclickEvent.
     */
    public String searchType;
    public WisdomSearchResultCaseAdapter adapter;
    public String extraValue;
    /**
     * Holds WisdomCaseListVO.BodyBean.ResultListBean items, so every read casts to that type; the
     * adapter and the row callbacks index into this same list by position.
     */
    public List resultList = new ArrayList<WisdomCaseListVO.BodyBean.ResultListBean>();
    /**
     * Fixed to "案例" in onCreate when arguments exist, then forwarded to detail, question and
     * common-detail screens.
     */
    public String selectList;
    public MainWisdomSearchResultActivity activity;
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore increments it before the request,
     * and a failed request steps it back so the same page is asked for again.
     */
    public int pageNo = 1;
    public boolean showDetail=true;
    /**
     * Sent as "answer" by submitQuestion and passed to QuestionModelActivity under the key
     * "anwser".
     */
    public String answer;
    public String regulations ="";
    public List relatedCases=new ArrayList();
    /**
     * Replaced from every successful list response, even one with no rows, and passed to case
     * detail so it can relate the visit to this query.
     */
    public String queryId="";
    public GptApi questionApi;
    public String filterParam = "";
    /**
     * Defaults send relevance in descending order; setSort replaces both and reloads from page 1.
     */
    public String sortField="correlation",sortOrder="desc";
    /**
     * These header views belong to layout_top_detail, which is inflated in initView and added as
     * the list header, so they scroll with the rows and are hidden whenever the list itself is
     * hidden.
     */
    public LinearLayout llDetail;
    public TextView tvTitle;
    public TextView tvCommonDetail;
    public TextView tvAskQuestion;
    public TextView tvCloseDetail;
    public LinearLayout llExtra;
    public TextView tvBuy;
    public SearchApi searchApi;
    public RelativeLayout rlTotalBar;
    public TextView tvTotal;
    /**
     * Set only when page 1 loads, from the response total.
     */
    public int totalCount=0;
    public LinearLayout llFilter;
    /**
     * Cached so that onCreateView returns the same view when the fragment's view is recreated,
     * which also keeps initView, ButterKnife binding and EventBus registration to a single run.
     */
    public View rootView;

    /**
     * State reaches the fragment only through the argument bundle set by newInstance, which
     * Android restores when it recreates the fragment.
     */
    public WisdomSearchResultCaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity; loadList, the
        // filter code, the detail intents and submitQuestion all read fields of this reference.
        activity=(MainWisdomSearchResultActivity)context;
    }
    /**
     * onCreate maps "param1" to searchType, "param2" to categoryId and "param3" to extraValue.
     */
    public static WisdomSearchResultCaseFragment newInstance( String type, int id,String param3,String param4) {
        WisdomSearchResultCaseFragment fragment = new WisdomSearchResultCaseFragment();
        Bundle args = new Bundle();
        args.putString("param1", type);
        args.putInt("param2", id);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with the Otto bus lasts from creation until onDestroy, so the Otto
        // subscribers below still receive events while the view is detached.
        BusProvider.getInstance().register(this);
        // Without arguments, searchType, extraValue and selectList stay null and categoryId stays
        // 0.
        if (getArguments() != null) {
            searchType = getArguments().getString("param1");
            categoryId = getArguments().getInt("param2");
            extraValue = getArguments().getString("param3");
            selectList="案例";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wisdom_search_result_case, container, false);
            // Done only together with the first inflation so the fragment is never registered
            // twice with greenrobot EventBus, which requires at least one method carrying its
            // Subscribe annotation; onBuyEvent is that method.
            EventBus.getDefault().register(this);
            // Binding must precede initView, which uses the bound views straight away.
            ButterKnife.bind(this, rootView);
            initView();

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both buses are released here, matching the Otto registration in onCreate and the
        // EventBus registration made with the first view.
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Order matters: the API clients, layout manager, header, adapter and loading listener must
     * all exist before recyclerview.refresh() fires onRefresh, which calls loadList.
     */
    private void initView() {
        questionApi = createApi(GptApi.class);
        searchApi=createApi(SearchApi.class);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        // The header is inflated with no parent, so its views are looked up on topView; its
        // rl_show_detail is a different view from the rlShowDetail bound from the fragment root.
        View topView=LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_detail,null);
        llDetail=topView.findViewById(R.id.rl_show_detail);
        tvTitle=topView.findViewById(R.id.tv_title);
        tvCommonDetail=topView.findViewById(R.id.tv_common_detail);
        tvAskQuestion=topView.findViewById(R.id.tv_ask_question);
        tvCloseDetail=topView.findViewById(R.id.tv_close_detail);
        llExtra=topView.findViewById(R.id.ll_extra);
        tvBuy=topView.findViewById(R.id.tv_buy);
        rlTotalBar=topView.findViewById(R.id.rl_total_bar);
        tvTotal=topView.findViewById(R.id.tv_total);
        llFilter=topView.findViewById(R.id.ll_filter);
        tvCommonDetail.setOnClickListener(this::onCommonDetailClick);
        tvCloseDetail.setOnClickListener(this::onCloseDetailClick);
        tvAskQuestion.setOnClickListener(this::onAskClick);
        tvBuy.setOnClickListener(this::onBuyClick);
        llFilter.setOnClickListener(this::onFilterLayoutClick);
        recyclerview.addHeaderView(topView);
        // type: 0 open detail, 1 mark irrelevant, 2 share, 3 collect or cancel collect
        adapter=new WisdomSearchResultCaseAdapter(getActivity(),resultList, new ItemActionListener() {
            @Override
            public void onItemAction(int position, int type,String param) {
                if(type==0){
                    // For any other searchType, tapping a row does nothing.
                    if(TextUtils.equals("1",searchType)){
                        Intent intent=new Intent(getActivity(), WisdomCaseDetailActivity.class);
                        intent.putExtra("caseId",((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId());
                        intent.putExtra("queryText",activity.searchKey);
                        intent.putExtra("selectKey",categoryId);
                        intent.putExtra("selectList",selectList);
                        intent.putExtra("queryId",queryId);
                        intent.putExtra("type",0);
                        // Passes the row's own list of related case ids so the detail screen can
                        // move between them.
                        intent.putStringArrayListExtra("relatedCaseIdList",((WisdomCaseListVO.BodyBean.ResultListBean) resultList.get(position)).getCaseIdList());
                        startActivity(intent);
                        // The id is recorded as read locally, and the row is flagged at once so it
                        // redraws as read without reloading; loadList reads the same repository to
                        // restore the flag on later pages and refreshes.
                        ReadHasRepository.recordReadHas(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(), "case");
                        ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).setRead(true);
                        adapter.notifyDataSetChanged();
                        EventTracker.trackCaseDetailFromResult(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(), "case");
                    }

                }else if(type==1){
                    // Nothing is sent until the user confirms in the dialog.
                    NormalTipsShowDialog normalTipsShowDialog=new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            markIrrelevant(position);
                        }
                    },"确实要标记为无关吗？");
                    normalTipsShowDialog.show();
                }else if(type==2){
                    // Title and summary have the literal <font> and </font> tags removed, and null
                    // or empty values become "", before the share sheet opens in the child
                    // fragment manager.
                    ShareCommonFragment.newInstance(
                            TextUtils.isEmpty(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getTitle())?"":
                                    ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getTitle().replaceAll("<font>","").replaceAll("</font>",""),
                            TextUtils.isEmpty(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getSummary())?"":
                                    ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getSummary().replaceAll("<font>","").replaceAll("</font>","")
                            ,"",
                            ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getForwardUrl(),
                            ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(),"case" ).show(getChildFragmentManager(), "fragment");
                }else if(type==3){
                    // Only the exact string "0" counts as not collected and opens the add sheet;
                    // any other value, null included, takes the cancel path.
                    if(TextUtils.equals(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getIsCollect(),"0")){
                        MyCollectAddFragment fragment=MyCollectAddFragment.newInstance("search",((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(),"case",
                                position, HtmlUtil.stripFontTags(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getTitle()));
                        // The callback's own position parameter hides the outer one, so the row
                        // updated is the one the sheet reports back.
                        fragment.setCallback(new OnItemActionListener() {
                            @Override
                            public void onItemAction(int position, int status) {
                                ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).setIsCollect("1");
                                adapter.notifyDataSetChanged();
                                NormalTextShowDialog dialog2=new NormalTextShowDialog(getActivity(),"已收藏");
                                dialog2.show();
                                // A one-second timer with a one-second interval acts as a delay:
                                // onTick does nothing and onFinish closes the notice dialog if it
                                // is still showing.
                                new CountDownTimer(1000,1000){

                                    @Override
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    @Override
                                    public void onFinish() {
                                        if(dialog2!=null&&dialog2.isShowing()){
                                            dialog2.dismiss();
                                        }
                                    }
                                }.start();
                            }
                        });
                        // Unlike the share sheet, this sheet uses the parent fragment manager.
                        fragment.show(getFragmentManager(), "fragment");
                    }else{
                        DiscussRequests.submitDiscuss(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(),
                                "case",null,WisdomSearchResultCaseFragment.this,
                                new ApiCallback(){

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        // The row goes back to "0" only when both the HTTP call
                                        // and the body's success flag succeed; any other outcome
                                        // leaves the row and the screen unchanged.
                                        if(response.isSuccessful()){
                                          if(((BaseVO)response.body()).isSuccess()){
                                              ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).setIsCollect("0");
                                              adapter.notifyDataSetChanged();

                                              NormalTextShowDialog dialog2=new NormalTextShowDialog(getActivity(),"已取消收藏");
                                              dialog2.show();
                                              new CountDownTimer(1000,1000){

                                                  @Override
                                                  public void onTick(long millisUntilFinished) {


                                                  }

                                                  @Override
                                                  public void onFinish() {
                                                      if(dialog2!=null&&dialog2.isShowing()){
                                                          dialog2.dismiss();
                                                      }
                                                  }
                                              }.start();
                                          }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call call, Throwable t) {

                                    }
                                });
                    }
                }


            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request; loadList's failure handler
                // steps it back.
                pageNo++;
                loadList();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Re-enables load-more in case an earlier state turned it off, since a refresh
                // starts a new result set.
                recyclerview.setLoadingMoreEnabled(true);
                loadList();
            }
        });
        // Starts the first load through onRefresh, so page 1 is requested as soon as the view is
        // built.
        recyclerview.refresh();
        tvOpen.setOnClickListener(this::onOpenDetailClick);
        tvHidden.setOnClickListener(this::onHideDetailClick);
        tvAsk.setOnClickListener(this::onAskTextClick);
        tvNoVipBuy.setOnClickListener(this::onNoVipBuyClick);
        ivGotoTop.setOnClickListener(this::onGotoTopClick);
        // For searchType "3" no scroll listener is added, so both filter controls stay hidden for
        // the fragment's life.
        if (TextUtils.equals("3", searchType)) {
            llFilter.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);

        } else {
            // Toggles between the header filter and the bottom buttons depending on the scroll offset
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: scrolling down 40 px makes the offset 40, which is at least 30, so
                    // the bottom buttons replace the header filter.
                    scrollOffset += dy;
                    // When the list cannot scroll further up it is at the top, so any small
                    // leftover offset under 100 is treated as drift and cleared.
                    if (scrollOffset < 100 && scrollOffset != 0 && !recyclerview.canScrollVertically(-1)) {
                        scrollOffset = 0;
                    }
                    // Example: from 40, scrolling up 20 leaves 20, below 30 with dy negative, so
                    // the header filter returns. Scrolling down while still under 30 changes
                    // neither view.
                    if (scrollOffset < 30 && dy < 0) {
                        llFilter.setVisibility(View.VISIBLE);
                        llBottomBtn.setVisibility(View.GONE);
                    } else if (scrollOffset >= 30) {
                        llFilter.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.VISIBLE);

                    }
                }
            });
        }
        // The bottom filter icon and the header filter bar both call openFilter, so they open the
        // same filter screen.
        ivBottomFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilter();
            }
        });
    }



    /**
     * Reports the row at position as not useful, sending its id together with the current case
     * filter so the server can see what was being searched.
     */
    private void markIrrelevant(int position) {
        Map<String,Object> map=new HashMap<>();
        map.put("type","1");
        Map<String,Object> condition=new HashMap<>();
        // With no filter draft the condition map stays empty and is still sent.
        if(activity.caseFilterDraft!=null){
            if(!TextUtils.isEmpty(activity.caseFilterDraft.getStartDate())){
                condition.put("startTime",activity.caseFilterDraft.getStartDate());
            }
            if(!TextUtils.isEmpty(activity.caseFilterDraft.getEndDate())){
                condition.put("endTime",activity.caseFilterDraft.getEndDate());
            }
            // Adds the id of every reason entry except the last, without checking selection.
            // Example: three entries send the first two ids; a list of one sends nothing.
            if(activity.caseFilterDraft.getReasonList().size()>1){
                List reasonListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getReasonList().size()-1; i++) {
                    reasonListParam.add(activity.caseFilterDraft.getReasonList().get(i).getId());
                }
                condition.put("causeTypeArr", reasonListParam);
            }
            if(activity.caseFilterDraft.getAreaList().size()>1){
                List areaListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getAreaList().size()-1; i++) {
                    areaListParam.add(activity.caseFilterDraft.getAreaList().get(i).getId());
                }
                condition.put("regionArr", areaListParam);
            }
            // For these lists only entries marked selected are sent, and the key is present,
            // possibly with an empty list, whenever the list itself is non-empty.
            if(activity.caseFilterDraft.getTrialLevelList().size()>0){
                List trialLevelListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getTrialLevelList().size(); i++) {
                    if(activity.caseFilterDraft.getTrialLevelList().get(i).isSelect()){
                        trialLevelListParam.add(activity.caseFilterDraft.getTrialLevelList().get(i).getId());

                    }
                }
                condition.put("trialTypeArr", trialLevelListParam);
            }
            if(activity.caseFilterDraft.getCaseTypeList().size()>0){
                List caseTypeListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getCaseTypeList().size(); i++) {
                    if(activity.caseFilterDraft.getCaseTypeList().get(i).isSelect()){
                        caseTypeListParam.add(activity.caseFilterDraft.getCaseTypeList().get(i).getId());

                    }
                }
                condition.put("caseTypeArr", caseTypeListParam);
            }
            if(activity.caseFilterDraft.getCourtLevelList().size()>0){
                List courtLevelListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getCourtLevelList().size(); i++) {
                    if(activity.caseFilterDraft.getCourtLevelList().get(i).isSelect()){
                        courtLevelListParam.add(activity.caseFilterDraft.getCourtLevelList().get(i).getId());

                    }
                }
                condition.put("courtLevelArr", courtLevelListParam);
            }
            if(activity.caseFilterDraft.getDocumentTypeList().size()>0){
                List documentTypeListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getDocumentTypeList().size(); i++) {
                    if(activity.caseFilterDraft.getDocumentTypeList().get(i).isSelect()){
                        documentTypeListParam.add(activity.caseFilterDraft.getDocumentTypeList().get(i).getId());

                    }
                }
                condition.put("documentTypeArr", documentTypeListParam);
            }
        }
        // The condition map is serialised to a JSON string and stored as one value, so the request
        // carries the filter as a string inside the outer JSON body.
        map.put("condition",new Gson().toJson(condition));
        map.put("dataId",((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId());
        enqueue(searchApi.markUnuseful(DiscussRequests.toJsonBody(map)),new ApiCallback(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((BaseVO) response.body()).isSuccess()) {
                        EventTracker.trackLegalSearchFeedback(((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(position)).getId(), "case");

                        // Uses the dialog's constructor without text, unlike the collect notices,
                        // which pass their own message.
                        NormalTextShowDialog dialog2=new NormalTextShowDialog(getActivity());
                        dialog2.show();
                        new CountDownTimer(1000,1000){

                            @Override
                            public void onTick(long millisUntilFinished) {


                            }

                            @Override
                            public void onFinish() {
                                if(dialog2!=null&&dialog2.isShowing()){
                                    dialog2.dismiss();
                                }
                            }
                        }.start();
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Filtering is handled by the host activity; searchType tells it which result tab asked.
     */
    private void openFilter() {
        activity.onFilterOnclick(new FilterOnclickEvent(searchType));
    }

    private void loadList() {
        // pageNo is put after the defaults, so it replaces any page value they contain.
        Map<String,Object> params = PagingParams.defaultParams();
        params.put("pageNo",pageNo);
        params.put("queryText",activity.searchKey);
        params.put("sortField",sortField);
        params.put("sortOrder",sortOrder);
        // Example: searchKey "  a  b " is trimmed to "a  b", split on single spaces into "a", ""
        // and "b", and the empty piece is skipped, giving keywords [a, b]. Only the ASCII space
        // character splits words.
        List keyColectParam=new ArrayList();
        if(!TextUtils.isEmpty(activity.searchKey)){
            String key = activity.searchKey.trim() ;
            if(!TextUtils.isEmpty(key)){
                if(key.contains(" ")){
                    String[] keyArr = key.split(" ");
                    for (int i = 0; i < keyArr.length; i++) {
                        String k = keyArr[i].trim();
                        if(!TextUtils.isEmpty(k)){
                            keyColectParam.add(k);
                        }
                    }
                }else{
                    keyColectParam.add(key);
                }
            }
        }
        // Always put, as an empty list when there is no search text.
        params.put("keywords",keyColectParam);
        // Each of these host values is sent as a list holding that one value.
        if(activity.lawIdFilter!=null){
            List relatedLawsArticleParam=new ArrayList();
            relatedLawsArticleParam.add(activity.lawIdFilter);
            params.put("relatedLawsArticles",relatedLawsArticleParam);
        }
        if(activity.referLevelTypes!=null){
            List referLevelParam=new ArrayList();
            referLevelParam.add(activity.referLevelTypes);
            params.put("referLevelTypes",referLevelParam);
        }
        // Same filter mapping as markIrrelevant, except that here every value goes straight into
        // the top-level request instead of into a condition string.
        if(activity.caseFilterDraft!=null){
            if(!TextUtils.isEmpty(activity.caseFilterDraft.getStartDate())){
                params.put("startTime",activity.caseFilterDraft.getStartDate());
            }
            if(!TextUtils.isEmpty(activity.caseFilterDraft.getEndDate())){
                params.put("endTime",activity.caseFilterDraft.getEndDate());
            }
            if(activity.caseFilterDraft.getReasonList().size()>1){
                List reasonListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getReasonList().size()-1; i++) {
                    reasonListParam.add(activity.caseFilterDraft.getReasonList().get(i).getId());
                }
                params.put("causeTypeArr", reasonListParam);
            }
            if(activity.caseFilterDraft.getAreaList().size()>1){
                List areaListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getAreaList().size()-1; i++) {
                    areaListParam.add(activity.caseFilterDraft.getAreaList().get(i).getId());
                }
                params.put("regionArr", areaListParam);
            }
            if(activity.caseFilterDraft.getTrialLevelList().size()>0){
                List trialLevelListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getTrialLevelList().size(); i++) {
                    if(activity.caseFilterDraft.getTrialLevelList().get(i).isSelect()){
                        trialLevelListParam.add(activity.caseFilterDraft.getTrialLevelList().get(i).getId());

                    }
                }
                params.put("trialTypeArr", trialLevelListParam);
            }
            if(activity.caseFilterDraft.getCaseTypeList().size()>0){
                List caseTypeListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getCaseTypeList().size(); i++) {
                    if(activity.caseFilterDraft.getCaseTypeList().get(i).isSelect()){
                        caseTypeListParam.add(activity.caseFilterDraft.getCaseTypeList().get(i).getId());

                    }
                }
                params.put("caseTypeArr", caseTypeListParam);
            }
            if(activity.caseFilterDraft.getCourtLevelList().size()>0){
                List courtLevelListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getCourtLevelList().size(); i++) {
                    if(activity.caseFilterDraft.getCourtLevelList().get(i).isSelect()){
                        courtLevelListParam.add(activity.caseFilterDraft.getCourtLevelList().get(i).getId());

                    }
                }
                params.put("courtLevelArr", courtLevelListParam);
            }
            if(activity.caseFilterDraft.getDocumentTypeList().size()>0){
                List documentTypeListParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getDocumentTypeList().size(); i++) {
                    if(activity.caseFilterDraft.getDocumentTypeList().get(i).isSelect()){
                        documentTypeListParam.add(activity.caseFilterDraft.getDocumentTypeList().get(i).getId());

                    }
                }
                params.put("documentTypeArr", documentTypeListParam);
            }
            // This runs after activity.referLevelTypes was put under the same key, so a non-empty
            // referLevels list in the filter draft replaces that single-element list.
            if(activity.caseFilterDraft.getReferLevels().size()>0){
                List referLevelsParam=new ArrayList();
                for (int i = 0; i < activity.caseFilterDraft.getReferLevels().size(); i++) {
                    if(activity.caseFilterDraft.getReferLevels().get(i).isSelect()){
                        referLevelsParam.add(activity.caseFilterDraft.getReferLevels().get(i).getId());

                    }
                }
                params.put("referLevelTypes", referLevelsParam);
            }
        }
        // Any categoryId other than 14 or 15 sends no libraryType.
        if(categoryId==14){
            params.put("libraryType","estate");
        }else
        if(categoryId==15){
            params.put("libraryType","property");
        }

        enqueueWithDialog(searchApi.getCaseListV1(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((WisdomCaseListVO) response.body()).isSuccess()&&((WisdomCaseListVO)response.body()).getBody()!=null) {
                        // Updated before the row check, so an empty result still replaces the
                        // previous queryId.
                        queryId=((WisdomCaseListVO)response.body()).getBody().getQueryId();
                        // A non-empty list restores the list and total bar, which showEmptyState
                        // may have hidden earlier.
                        if (((WisdomCaseListVO) response.body()).getBody().getResultList()!=null&&((WisdomCaseListVO) response.body()).getBody().getResultList().size() > 0) {
                            hasData=true;
                            llNoneData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            rlTotalBar.setVisibility(View.VISIBLE);
                            // Only page 1 clears old rows and refreshes the total; later pages
                            // append to what is shown.
                            if (pageNo == 1) {

                                if(resultList.size()>0){
                                    resultList.clear();
                                }

                                totalCount=((WisdomCaseListVO) response.body()).getBody().getTotal();
                                tvTotal.setText("共有"+((WisdomCaseListVO) response.body()).getBody().getTotal()+"条相关信息");

                            }
                            // Rows with an empty id keep the read flag given by the response; all
                            // others are set from local read history.
                            for (int i = 0; i < ((WisdomCaseListVO) response.body()).getBody().getResultList().size(); i++) {
                                if (!TextUtils.isEmpty(((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).getId())) {
                                    List readHasList = ReadHasRepository.getReadHasList(((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).getId());
                                    ((WisdomCaseListVO) response.body()).getBody().getResultList().get(i).setRead(readHasList.size() != 0);
                                }
                            }

                            resultList.addAll(((WisdomCaseListVO) response.body()).getBody().getResultList());
                            adapter.notifyDataSetChanged();

                        }else{
                            // On pages after the first, showEmptyState changes nothing, so the
                            // rows already loaded stay visible.
                            showEmptyState();
                        }
                    }else{
                        showEmptyState();
                    }
                }else{
                    showEmptyState();
                }
            }

            @Override
            public void onComplete() {
                // Both calls are made so that whichever of refresh or load-more started this
                // request stops its indicator.
                if(recyclerview!=null){
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showEmptyState();
                // Example: if page 3 fails, pageNo goes back to 2 and the next load-more asks for
                // page 3 again; page 1 is never stepped below 1.
                if(pageNo>1){
                    pageNo--;
                }
            }
        }, false);
    }

    /**
     * Fetches the quote window for a law id and shows it in a dialog whose action passes the same
     * response to openLawDetail; a failed request shows nothing.
     */
    private void loadLawDetail(String lawId) {
        enqueue(searchApi.getQuoteLawWindow(lawId), new ApiCallback(){
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    LawWindowShowDialog lawWindowShowDialog=new LawWindowShowDialog(getActivity(), () -> openLawDetail(response),
                            ((LawQuoteWindowVO)response.body()).getBody());
                    lawWindowShowDialog.show();

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Opens the law detail screen only when the quote body exists and carries a non-empty law id,
     * passing an empty queryId.
     */
    private void openLawDetail(Response response) {
        if(((LawQuoteWindowVO)response.body()).getBody()!=null&&!TextUtils.isEmpty(((LawQuoteWindowVO)response.body()).getBody().getLawId())){
            Intent intent=new Intent(getActivity(), WisdomLawDetailActivity.class);
            intent.putExtra("queryText",activity.searchKey);
            intent.putExtra("selectKey", categoryId);
            intent.putExtra("selectList", selectList);
            intent.putExtra("queryId","");
            intent.putExtra("lawId", ((LawQuoteWindowVO)response.body()).getBody().getLawId());
            intent.putExtra("type", WisdomLawDetailActivity.SEARCH_TYPE);
            startActivity(intent);
        }
    }


    /**
     * Scrolls to the top and reloads page 1 with whatever filters the host holds now.
     */
    public void resetList(){

        recyclerview.smoothScrollToPosition(0);
        recyclerview.refresh();

    }
    /**
     * Both values are stored before refresh, so the page-1 request and every later page use the
     * new sort.
     */
    public void setSort(String sortField,String sortOrder){
        this.sortField=sortField;
        this.sortOrder=sortOrder;
        recyclerview.smoothScrollToPosition(0);
        recyclerview.refresh();
    }
    /**
     * Applies only on page 1. Because the header lives inside the list, hiding the list also hides
     * the total and filter bar until rows load again.
     */
    public final void showEmptyState(){
        if(pageNo==1){
            hasData=false;
            recyclerview.setVisibility(View.GONE);
            llNoneData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Channel "person" opens the purchase info screen; any other channel shows a single-button
     * dialog whose button only closes it.
     */
    private void onBuyClick(View view) {
        if(MyApplication.appChannel.equals("person")){
            PersonalBuyInfoActivity.start(getActivity(), null);
        }else{
            SingleButtonDialogFragment fragment1=new SingleButtonDialogFragment();
            fragment1.setListener(() -> {
                fragment1.dismiss();
                return null;
            });
            fragment1.show(getActivity().getSupportFragmentManager(), "ExpireDialogFragment1");
        }
    }

    private void onAskClick(View view) {
        submitQuestion();
    }
    /**
     * Sends the query with the current answer, regulations and related cases; only a body of true
     * posts AddQuestionEvent and opens the question screen, and every other outcome shows the same
     * failure toast.
     */
    public final void submitQuestion() {
        Map<String,Object> questionParam=new HashMap<>();
        questionParam.put("question",activity.searchKey);
        questionParam.put("answer",answer);
        questionParam.put("regulations",regulations);
        questionParam.put("relatedCases",relatedCases);
        enqueueWithDialog(questionApi.addHistoryToSession(DiscussRequests.toJsonBody(questionParam)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null) {
                        if(((BaseBooleanVo)response.body()).getBody()){
                            BusProvider.getInstance().post(new AddQuestionEvent(true));
                            Intent intent=new Intent(getActivity(), QuestionModelActivity.class);
                            intent.putExtra("question",activity.searchKey);
                            intent.putExtra("anwser", answer);
                            intent.putExtra("selectList", selectList);
                            startActivity(intent);

                        }else{
                            ToastUtil.instance.show(getActivity(), "请求失败，请稍后再试...");
                        }
                    }else{
                        ToastUtil.instance.show(getActivity(), "请求失败，请稍后再试...");
                    }
                }else{
                    ToastUtil.instance.show(getActivity(), "请求失败，请稍后再试...");
                }
            }

            @Override
            public void onComplete() {
                // loadingDialog comes from BaseFragment2 and is closed here on completion,
                // whatever the outcome.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.instance.show(getActivity(), "请求失败，请稍后再试...");
            }
        }, true);

    }

    private void onAskTextClick(View view) {
        submitQuestion();
    }

    /**
     * Hides the detail block in the fragment's own layout; onCloseDetailClick does the same for
     * the copy in the list header. Both set showDetail to false and clear the flag through
     * PreferenceStore.setLoginFlag.
     */
    private void onHideDetailClick(View view) {
        showDetail=false;
        PreferenceStore.setLoginFlag(false);
        llContentdetail.setVisibility(View.GONE);
    }

    /**
     * Opens the same sheet as onCommonDetailClick with the same arguments, routing its result to
     * handleCommonResult instead of handleSelectResult.
     */
    private void onOpenDetailClick(View view) {
        SearchCommonDetailFragment fragment = SearchCommonDetailFragment.newInstance(activity.searchKey,filterParam,selectList);
        fragment.setCallback((status, param) -> handleCommonResult(status,param));
        fragment.show(getFragmentManager(),"SearchCommonDetailFragment");
    }

    /**
     * Jumps without animation, then clears the scroll offset and shows the header filter directly,
     * since the jump may not produce scroll callbacks that would reset them.
     */
    private void onGotoTopClick(View view) {
        ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPosition(0);
        scrollOffset = 0;
        llFilter.setVisibility(View.VISIBLE);
        llBottomBtn.setVisibility(View.GONE);
    }

    private void onNoVipBuyClick(View view) {
        if(MyApplication.appChannel.equals("person")){
            PersonalBuyInfoActivity.start(getActivity(), null);
        }else{
            SingleButtonDialogFragment fragment=new SingleButtonDialogFragment();
            fragment.setListener(() -> {
                fragment.dismiss();
                return null;
            });
            fragment.show(getActivity().getSupportFragmentManager(), "ExpireDialogFragment1");
        }
    }

    private void onCloseDetailClick(View view) {
        showDetail=false;
        PreferenceStore.setLoginFlag(false);
        llDetail.setVisibility(View.GONE);

    }

    private void onCommonDetailClick(View view) {
        SearchCommonDetailFragment fragment = SearchCommonDetailFragment.newInstance(activity.searchKey,filterParam,selectList);
        fragment.setCallback((status, param) -> handleSelectResult(status,param));
        fragment.show(getFragmentManager(),"SearchCommonDetailFragment");
    }
    private void onFilterLayoutClick(View view) {
        openFilter();
    }

    // status 0 asks the question, -1 opens the quoted law
    private void handleSelectResult(int status,String param){
        // Other status values are ignored; for -1 the law id is pulled out of param by
        // StringUtils.extractValue, and an empty param does nothing.
        if(status==0){
            submitQuestion();
        }else if(status==-1){
            if(!TextUtils.isEmpty(param)){
                loadLawDetail(StringUtils.instance.extractValue(param));
            }
        }
    }
    /**
     * Same handling as handleSelectResult, kept public.
     */
    public final void handleCommonResult(int status,String param){
        if(status==0){
            submitQuestion();
        }else if(status==-1){
            if(!TextUtils.isEmpty(param)){
                loadLawDetail(StringUtils.instance.extractValue(param));
            }
        }
    }
    @Subscribe
    public void onQuestionLoaded(WisdomResultQuestionEvent e){
    }

    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {

    }


    /**
     * Updates the collected flag on the first row whose id matches the event, then redraws; if no
     * row matches, the list is redrawn unchanged.
     */
    @Subscribe
    public void onCollectEdit(CollectEditCaseEvent event) {
        for (int i = 0; i < resultList.size(); i++) {
            if(TextUtils.equals(event.id,((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(i)).getId())){
                ((WisdomCaseListVO.BodyBean.ResultListBean)resultList.get(i)).setIsCollect(event.isCollect);
                break;
            }

        }
        adapter.notifyDataSetChanged();

    }
}
