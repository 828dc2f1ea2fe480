/*
 * Declares search, filter and detail endpoints as a Retrofit service. Retrofit builds the
 * implementation, and each method only describes one HTTP request relative to the base URL of the
 * Retrofit instance that creates it. Condition and suggestion methods feed the filter screens,
 * list methods run the searches, and detail methods load one record by id or by body. Methods that
 * take a RequestBody send it unchanged, so callers serialize their parameters first, as
 * DiscussRequests.toJsonBody does for a map. Each returned Call does nothing until the caller runs
 * execute or enqueue, and a Call can be run only once.
 */
package app.api2;

import com.fenverex.dls.dto.CaseSearchListVO;
import com.fenverex.dls.dto.judge.JudgeFiterConditionVO;
import com.fenverex.dls.dto.judge.JudgeSearchItemApi;
import com.fenverex.dls.dto.judge.LawFirmSearchItemApi;
import com.fenverex.dls.dto.judge.LawyerSearchItemApi;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterPublisherVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.CaseFiterConditionVO;
import com.fenverex.dls.dto.vo.LawFiterConditionVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.SearchAreaResultVO;
import com.fenverex.dls.dto.vo.SearchCaseResultVO;
import com.fenverex.dls.dto.vo.SearchExecutiveConditionVO;
import com.fenverex.dls.dto.vo.SearchExecutiveDetailVO;
import com.fenverex.dls.dto.vo.SearchExecutiveVO;
import com.fenverex.dls.dto.vo.SearchFileConditionVO;
import com.fenverex.dls.dto.vo.SearchFileDetailVO;
import com.fenverex.dls.dto.vo.SearchFileVO;
import com.fenverex.dls.dto.vo.WisdomCaseDetailVO;
import com.fenverex.dls.dto.vo.WisdomCaseListVO;
import com.fenverex.dls.dto.vo.WisdomLawDetailVO;
import com.fenverex.dls.dto.vo.WisdomLawListThreeVO;
import com.fenverex.dls.dto.vo.WisdomLawMoreListVO;
import com.fenverex.dls.dto.vo.WisdomPointListVO;
import com.fenverex.dls.dto.vo.WisdomRecommendListVTwoVO;
import com.fenverex.dls.dto.vo.search.BrandFilterVO;
import com.fenverex.dls.dto.vo.search.BrandTypeVO;
import com.fenverex.dls.dto.vo.search.IpcPatentTypeVO;
import com.fenverex.dls.dto.vo.search.PatentTypeVO;
import com.fenverex.dls.dto.vo.search.SearchAreaItemVO;
import com.fenverex.dls.dto.vo.search.SearchBrandDetailVO;
import com.fenverex.dls.dto.vo.search.SearchPatentDetailVO;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GET methods put their arguments in the query string, so getFileDetail("12", "q1") requests
 * api/app/v1/pd/detail?pdId=12&queryId=q1, and a null argument leaves that parameter out. Several
 * paths share a response type: getCaseDetailV1 and getCaseDetailV2 both return WisdomCaseDetailVO,
 * and suggestRegions and suggestExecutiveRegions both return SearchAreaResultVO. For these, the
 * method chosen only sets the server path and the parsing stays the same. Each path string is
 * fixed in its annotation, so changing one letter sends the request to a different server route.
 */
public interface SearchApi {

    /**
     * @title 点赞差评
     * @desc 用户添加差评功能（工单） 功能点：点击差评按钮后可以写评论，评论后添加工单。
     */
    @POST("api/app/v1/smart_query/unUseful")
    Call<BaseVO> markUnuseful(@Body RequestBody body);

    /**
     * @title 通用接口（页面详情）访问日志记录
     * @desc 通用接口（页面详情）访问日志记录
     */
    @POST("api/app/v1/log/accessDetailLog")
    Call<BaseVO> logAccessDetail(@Body RequestBody body);


    /**
     * @title 执行地区联想词接口
     * @desc 获取执行地区联想词
     */
    @POST("api/app/v1/ap/suggest_region")
    Call<SearchAreaResultVO> suggestExecutiveRegions(@Body RequestBody body);


    /**
     * 获取文书搜索条件
     * @return 文书搜索条件列表
     */
    @GET("api/app/v1/pd/screening_condition")
    Call<SearchFileConditionVO> getFileScreeningConditions();

    /**
     * 获取法条搜索条件
     * @return 法条搜索条件列表
     */
    @GET("api/app/v1/laws/screening_condition")
    Call<LawFiterConditionVO> getLawScreeningConditions();

    /**
     * 获取执行搜索条件
     * @return 执行搜索条件列表
     */
    @GET("api/app/v1/ap/screening_condition")
    Call<SearchExecutiveConditionVO> getExecutiveScreeningConditions();

    /**
     * 获取案例搜索条件
     *
     * @return 案例搜索条件列表
     */
    @GET("api/app/v1/case/screening_condition")
    Call<CaseFiterConditionVO> getCaseScreeningConditions();


    /**
     * 获取文书搜索详情
     * @param id 文书ID
     * @return 文书搜索详情
     */
    @GET("api/app/v1/pd/detail")
    Call<SearchFileDetailVO> getFileDetail(@Query("pdId") String id, @Query("queryId") String queryId);

    /**
     * 按类型获取更多法律列表
     *
     * @param body 请求参数
     * @return 法律列表
     */
    @POST("api/app/v1/laws/more_laws_list_by_type")
    Call<WisdomLawMoreListVO> getMoreLawsByType(@Body RequestBody body);

    /**
     * @title IPC及专利类型
     * @desc IPC及专利类型
     */
    @GET("api/app/v1/patent/queryIpcAndPatentType")
    Call<IpcPatentTypeVO> getIpcPatentTypes();


    /**
     * @title 案由联想词接口
     * @desc 案由联想词接口
     */
    @POST("api/app/v1/pd/suggest_cause")
    Call<SearchCaseResultVO> suggestCause(@Body RequestBody body);

    /**
     * @title 获取执行详细数据
     * @desc 获取执行详细数据
     */
    @GET("api/app/v1/ap/detail")
    Call<SearchExecutiveDetailVO> getExecutiveDetailV1(@Query("apId") String apId,
                                                       @Query("queryId") String queryId);

    /**
     * @title 案例详情
     * @desc 案例详情V1
     */
    @POST("api/app/v1/case/case_detail_V1")
    Call<WisdomCaseDetailVO> getCaseDetailV1(@Body RequestBody body);

    /**
     * @title 文书查询
     * @desc 文书查询
     */
    @POST("api/app/v1/pd/query_list")
    Call<SearchFileVO> queryFile(@Body RequestBody body);

    /**
     * @title 法规制度库法规列表
     * @desc 法规制度库法规列表
     */
    @POST("api/app/v1/laws/laws_list")
    Call<WisdomLawListThreeVO> regulationSystemList(@Body RequestBody body);

    /**
     * @title 文书地区联想词接口
     * @desc 文书地区联想词接口
     */
    @POST("api/app/v1/pd/suggest_region")
    Call<SearchAreaResultVO> suggestRegions(@Body RequestBody body);

    /**
     * @title 案例列表
     * @desc 案例列表
     */
    @POST("api/app/v1/case/case_list")
    Call<WisdomCaseListVO> getCaseListV1(@Body RequestBody body);

    /**
     * @title 执行搜索
     * @desc 执行搜索
     */
    @POST("api/app/v1/ap/query_list")
    Call<SearchExecutiveVO> queryExecutives(@Body RequestBody body);

    /**
     * @title 法官列表
     * @desc 法官列表
     */
    @POST("api/app/v1/judge/queryList")
    Call<JudgeSearchItemApi> judgeQueryList(@Body RequestBody body);

    /**
     * @title 专利列表
     * @desc 专利列表
     */
    @POST("api/app/v1/patent/queryList")
    Call<PatentTypeVO> queryPatentList(@Body RequestBody body);

    /**
     * @title 商标查询
     * @desc 商标查询
     */
    @POST("api/app/v1/trademark/queryList")
    Call<BrandTypeVO> trademarkQueryList(@Body RequestBody body);

    /**
     * @title 商标国际分类
     * @desc 查询全部商标国际分类
     */
    @GET("api/app/v1/trademark/queryAllInterClassification")
    Call<BrandFilterVO> trademarkQueryListV1();

    /**
     * @title 获取专利详情
     */
    @GET("api/app/v1/patent/detail")
    Call<SearchPatentDetailVO> getPatentDetail(@Query("id") String patentId);

    /**
     * @title 专利区域搜索
     * @desc 专利区域搜索
     */
    @POST("api/app/v1/patent/wilcard_area")
    Call<SearchAreaItemVO> getFilterPatentArea(@Body RequestBody args);

    // AI案例检索列表
    @POST("api/app/v1/gptIm/ai_case_search_case_query_list")
    Call<CaseSearchListVO> queryAiCases(@Body RequestBody body) ;

    /**
     * @title 观点列表
     * @desc 观点列表
     */
    @POST("api/app/v1/jianwei/viewpoint/queryList")
    Call<WisdomPointListVO> queryViewpointsList(@Body RequestBody bodyPointY);

    /**
     * @title 法规详情V2
     */
    @POST("api/app/v1/laws/detailV2")
    Call<WisdomLawDetailVO> getLawDetailV2(@Body RequestBody body);

    /**
     * @title 案由筛选搜索
     */
    @POST("api/app/v1/case/wilcard_cause")
    Call<CaseFilterCauseVO> searchCaseCauses(@Body RequestBody body);

    /**
     * @title 引用法条弹窗
     */
    @GET("api/app/v1/quoteLaws/quote_laws_windows")
    Call<LawQuoteWindowVO> getQuoteLawWindow(@Query("id") String id);

    /**
     * @title 换一批
     */
    @POST("api/app/v1/smart_query/everyone_like_query_v1")
    Call<WisdomRecommendListVTwoVO> getEveryoneLikeList(@Body RequestBody body);

    /**
     * @title 律师列表
     */
    @POST("api/app/v1/lawyer/queryList")
    Call<LawyerSearchItemApi> queryLawyers(@Body RequestBody body);

    /**
     * @title 审理法院筛选搜索
     */
    @POST("api/app/v1/case/wildcard_trial_name")
    Call<CaseFilterTrialVO> searchTrialNames(@Body RequestBody body);

    /**
     * @title 商标详情
     */
    @GET("api/app/v1/trademark/detail")
    Call<SearchBrandDetailVO> getTrademarkDetail(@Query("trademarkId") String trademarkId);

    /**
     * @title 法规地区筛选搜索
     */
    @POST("api/app/v1/laws/wildcard_area")
    Call<CaseFilterAreaVO> searchLawAreas(@Body RequestBody body);

    /**
     * @title 法官搜索条件
     */
    @GET("api/app/v1/judge/screening_condition")
    Call<JudgeFiterConditionVO> getJudgeScreeningConditions();

    /**
     * @title 律所列表
     */
    @POST("api/app/v1/lawFirm/queryList")
    Call<LawFirmSearchItemApi> queryLawFirms(@Body RequestBody body);

    /**
     * @title 案例详情V2
     */
    @POST("api/app/v1/case/case_detail_V2")
    Call<WisdomCaseDetailVO> getCaseDetailV2(@Body RequestBody body);

    /**
     * @title 律师地区联想
     */
    @POST("api/app/v1/lawyer/suggestRegions")
    Call<CaseFilterAreaVO> suggestLawyerRegions(@Body RequestBody body);

    /**
     * @title 案例地区筛选搜索
     */
    @POST("api/app/v1/case/wilcard_area")
    Call<CaseFilterAreaVO> searchCaseAreas(@Body RequestBody body);

    /**
     * @title 观点智能检索列表
     */
    @POST("api/app/v1/viewpoint/viewpoint_smart_query_list")
    Call<WisdomPointListVO> queryViewpointSmartList(@Body RequestBody body);

    /**
     * @title 发布机关筛选搜索
     */
    @POST("api/app/v1/laws/wildcard_publisher_name")
    Call<CaseFilterPublisherVO> searchPublishers(@Body RequestBody body);

    /**
     * @title 法规详情V1
     */
    @POST("api/app/v1/laws/detailV1")
    Call<WisdomLawDetailVO> getLawDetailV1(@Body RequestBody body);

}
