/*
 * Declares user, points, team payment, subscription content, AI example and reporting endpoints as
 * a Retrofit service. Each method describes one request relative to the base URL of the Retrofit
 * instance that builds the proxy. POST methods take a ready-made RequestBody, and GET methods take
 * query or path values. Several methods share one path and differ only in parameters or response
 * type, so the method the caller picks decides what is sent or how the reply is parsed. Team
 * endpoints wrap their payloads in BaseDto, and the others return VO types. Every Call runs only
 * when the caller executes or enqueues it.
 */
package app.api2;

import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.OrderInfoDto;
import com.fenverex.dls.dto.PayInfoDto;
import com.fenverex.dls.dto.SetMealDto;
import com.fenverex.dls.dto.SetMealFeeDto;
import com.fenverex.dls.dto.delv.FocusDetailLawVO;
import com.fenverex.dls.dto.delv.FocusDetailNewsListVO;
import com.fenverex.dls.dto.delv.FocusDetailPointListVO;
import com.fenverex.dls.dto.delv.FocusDetailTimelineVO;
import com.fenverex.dls.dto.delv.LawNewsDetailRecommendVO;
import com.fenverex.dls.dto.delv.LawnewsDetailVO;
import com.fenverex.dls.dto.delv.MainFocusDetailVO;
import com.fenverex.dls.dto.delv.MainNewLawDetailVO;
import com.fenverex.dls.dto.delv.NewLawDetailLawVO;
import com.fenverex.dls.dto.delv.NewLawDetailNewsVO;
import com.fenverex.dls.dto.delv.NewLawDetailPointVO;
import com.fenverex.dls.dto.delv.NewLawDetailTimelineVO;
import com.fenverex.dls.dto.delv.PointAuthorDetailVO;
import com.fenverex.dls.dto.delv.VersionUpdateVO;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiRuleListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseNumberVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.ChangeHistoryVo;
import com.fenverex.dls.dto.vo.DemoDataVO;
import com.fenverex.dls.dto.vo.DynamicItemDetailVO;
import com.fenverex.dls.dto.vo.HomeDemoListVO;
import com.fenverex.dls.dto.vo.LocalCityListVO;
import com.fenverex.dls.dto.vo.MySchoolSearchVO;
import com.fenverex.dls.dto.vo.NewScoreDetailListVo;
import com.fenverex.dls.dto.vo.NewScoreDetailVo;
import com.fenverex.dls.dto.vo.SearchExecutiveInputVO;
import com.fenverex.dls.dto.vo.SearchFileInputVO;
import com.fenverex.dls.dto.vo.SearchTextListVO;
import com.fenverex.dls.dto.vo.TotalScoreDataVO;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.VipCenterGiftVo;
import com.fenverex.dls.dto.vo.VipCenterInfoVo;
import com.fenverex.dls.dto.vo.VipCenterRuleVo;
import com.fenverex.dls.dto.vo.VipGiftDetailVo;
import com.fenverex.dls.dto.vo.search.SearchBrandListVO;
import com.fenverex.dls.dto.vo.search.SearchPatentListVO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserPointsApi {

    // 根据主题名称获取详情列表
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<NewLawDetailPointVO> getNewLawPointDetail(@Body RequestBody body);

    // 根据主题名称获取详情列表
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<FocusDetailLawVO> getFocusLawDetail(@Body RequestBody body);

    /**
     * Takes no argument, so nothing in this call selects the user. updateUserInfo posts changes to
     * a separate path, and getTeamInfo and getMyPoints read related data from their own paths.
     */
    @GET("api/app/v1/user/info")
    Call<UserInfoVo> getUserInfo();

    /**
     * @title 积分记录
     * @param pageNo 页码
     * @param pageSize 每页条数
     */
    @GET("api/app/v1/points/findPointsRecordPageList")
    Call<ChangeHistoryVo> getPointsRecordPage(@Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    /**
     * @title 联想词查询
     * @desc 联想词查询
     */
    @POST("api/app/v1/query/smart_query_suggest")
    Call<SearchTextListVO> querySmartSuggest(@Body RequestBody body);

    /**
     * @title 查询大学信息
     * @desc 查询大学信息
     * @param keyword 大学名称
     */
    @GET("api/app/v1/user/academyQuery")
    Call<MySchoolSearchVO> queryAcademy(@Query("keyword") String keyword);

    /**
     * @title 公众号观点
     * @desc 公众号观点列表
     */
    @POST("api/app/v1/viewpoint/wx_public_viewpoint_list")
    Call<PointAuthorDetailVO> getWxPublicViewpointList(@Body RequestBody body);

    /**
     * 获取AI案例检索的法规条件列表
     */
    @POST("api/app/v1/gptIm/ai_case_search_law_condition_query_list")
    Call<AiRuleListVO> queryAiLawCondition(@Body RequestBody body);

    /**
     * @title 获取分享链接
     * @desc 获取分享链接
     */
    @GET("api/app/v1/points/getShareUrl")
    Call<BaseStringVo> getShareUrl();

    /**
     * @title 文书联想词接口
     * @desc 文书联想词接口
     */
    @POST("api/app/v1/pd/suggest_all")
    Call<SearchFileInputVO> suggestAll(@Body RequestBody body);


    /**
     * 获取AI专家选择列表
     */
    @GET("api/app/v1/gptIm/expertChooseList")
    Call<AiExpertListVO> getExpertChooseList();

    /**
     * @title 积分规则列表
     * @desc 积分规则列表
     */
    @GET("api/app/v1/points/queryPointsRuleList")
    Call<VipCenterRuleVo> getPointsRuleList();

    // 积分情况查询
    @GET("api/app/v1/points/queryMyPointsInfo")
    Call<VipCenterInfoVo> getMyPointsInfo();

    /**
     * @title 提交积分任务
     * @desc 提交积分任务
     */
    @POST("api/app/v1/points/pointsTask")
    Call<BaseStringVo> submitPointsTask(@Body RequestBody body);

    /**
     * @title 积分兑换
     * @desc 积分兑换
     */
    @POST("api/app/v1/points/exchangePoints")
    Call<BaseNumberVo> exchangePoints(@Body RequestBody body);


    /**
     * @title 获取积分方式
     * @desc 获取积分方式
     */
    @GET("api/app/v1/points/queryGetPointsWays")
    Call<NewScoreDetailVo> getPointsWays();

    /**
     * @title 模型示例题库
     * @desc 模型示例题库
     */
    @GET("api/app/v1/gptIm/exampleBase/selectExample")
    Call<DemoDataVO> getExampleList();

    /**
     * 执行联想词
     */
    @POST("api/app/v1/ap/suggest_all")
    Call<SearchExecutiveInputVO> suggestExecutiveAll(@Body RequestBody body);

    /**
     * 团队获取支付二维码
     */
    @POST("api/app/v1/team/getPayQrCode")
    Call<BaseDto<PayInfoDto>> getPayQrCode(@Body RequestBody body);

    /**
     * 获取观点详情
     */
    @POST("api/app/v1/jianwei/viewpoint/detail")
    Call<LawnewsDetailVO> getViewpointDetail(@Body RequestBody body);

    /**
     * 团队-获取套餐列表
     */
    @GET("api/app/v1/team/getSetMealListV1")
    Call<BaseDto<List<SetMealDto>>> getSetMealList();

    /**
     * @title 更新用户信息
     * @desc 更新用户信息
     */
    @POST("api/app/v1/user/updateCurrentUserInfo")
    Call<BaseVO> updateUserInfo(@Body RequestBody body);

    /**
     * 团队-计算套餐价格
     */
    @POST("api/app/v1/team/computeSetMealFeeV1")
    Call<BaseDto<SetMealFeeDto>> computeSetMealFee(@Body RequestBody body);

    /**
     * @desc 团队-订单详情
     */
    @GET("api/app/v1/team/getOrderInfo")
    Call<BaseDto<OrderInfoDto>> getOrderInfo(@Query("id") String id);


    /**
     * 获取模型Skill列表
     *
     * @param body 请求体
     * @return 模型skill列表
     */
    @POST("api/app/v1/gptIm/skillChooseListPost")
    Call<AiSkillListVO> getSkillChooseList(@Body RequestBody body);

    /**
     * @title 删除模型示例题库
     * @desc 删除模型示例题库
     */
    @HTTP(method = "GET", path = "api/app/v1/gptIm/exampleBase/deleteExample/{exampleId}")
    Call<BaseBooleanVo> deleteExample(@Path("exampleId") int exampleId);

    /**
     * @title 积分任务签到
     * @desc 积分任务签到
     */
    @POST("api/app/v1/points/pointsSignIn")
    Call<BaseBooleanVo> signInPoints(@Body RequestBody args);


    /**
     * @title 获取分享链接
     * @desc 按分享类型获取分享链接
     */
    @GET("api/app/v1/points/getShareUrl")
    Call<BaseStringVo> getShareUrlByType(@Query("shareType") String shareType);

    /**
     * 获取新闻推荐列表
     *
     * @param id 新闻ID
     * @return 新闻推荐列表
     */
    @GET("api/app/v1/subscribe/newsList")
    Call<LawNewsDetailRecommendVO> getNewsRecommendList(@Query("newsId") String id);

    // 根据主题名称获取新法法律列表
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<NewLawDetailLawVO> getNewLawLawDetail(@Body RequestBody body);

    // 根据主题名称获取新法时间线
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<NewLawDetailTimelineVO> getNewLawTimelineDetail(@Body RequestBody body);

    // 重点关注详情内容
    @GET("api/app/v1/subscribe/hotnewsDetail")
    Call<MainFocusDetailVO> getHotNewsDetail(@Query("id") String id);

    /**
     * @title 查询团队信息
     * @desc 查询团队信息
     */
    @GET("api/app/v1/team/getTeamInfo")
    Call<UserTeamVo> getTeamInfo(@Query("corpId") String corpId);

    /**
     * @title 重点关注文章详情
     * @desc 重点关注文章详情
     */
    @GET("api/app/v1/subscribe/focuAarticleDetail")
    Call<LawnewsDetailVO> getFocusArticleDetail(@Query("id") String id);

    /**
     * 获取观点详情v1接口
     *
     * @param id 观点ID
     * @param channel 渠道
     * @return 观点详情
     */
    @GET("api/app/v1/subscribe/viewpointDetailV1")
    Call<LawnewsDetailVO> getViewpointDetailV1(
            @Query("id") String id,
            @Query("channel") String channel
    );

    /**
     * @title 根据文件ID获取下载ID
     * @desc 根据文件ID获取下载ID
     */
    @GET("api/app/v1/file/getDownloadId")
    Call<BaseStringVo> getDownloadId(@Query("fileId") String fileId);

    /**
     * 取消关注公众号
     */
    @GET("api/app/v1/userBehavior/userCancleFocusWxPublic")
    Call<BaseVO> unfocusWxPublic(@Query("wxPublicId") String wxPublicId);

    /**
     * 关注公众号
     */
    @GET("api/app/v1/userBehavior/userFocusWxPublic")
    Call<BaseVO> focusWxPublic(@Query("wxPublicId") String wxPublicId);


    /**
     * 获取礼品详情
     */
    @GET("api/app/v1/points/queryGiftDetail")
    Call<VipGiftDetailVo> getGiftDetail(@Query("giftId") String id);

    /**
     * 观点详情v2
     */
    @POST("api/app/v1/viewpoint/detailV2")
    Call<LawnewsDetailVO> getViewpointDetailV2(@Body RequestBody body);

    // 按类型分页查询积分记录
    @GET("api/app/v1/points/findPointsRecordPageList")
    Call<ChangeHistoryVo> getPointsRecordPageByType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 移动端获取当前省包含的市区信息
     */
    @GET("api/app/v1/user/cityList")
    Call<LocalCityListVO> getCityList();

    // 查询我的总积分
    @GET("api/app/v1/points/queryMyPoints")
    Call<TotalScoreDataVO> getMyPoints();

    /**
     * 获取当前用户积分详情
     */
    @GET("api/app/v1/points/findPointsInfoList")
    Call<NewScoreDetailListVo> getPointsInfoList();

    // 根据主题名称获取重点关注观点列表
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<FocusDetailPointListVO> getFocusPointList(@Body RequestBody body);

    /**
     * 获取专题详情
     *
     * @param id 专题ID
     * @return 专题详情
     */
    @GET("api/app/v1/subscribe/bigSpecialDetail")
    Call<MainNewLawDetailVO> getBigSpecialDetail(@Query("id") String id);

    /**
     * 获取观点详情v3接口
     *
     * @param body 请求参数体
     * @return 观点详情
     */
    @POST("api/app/v1/subscribe/viewpointDetailV3")
    Call<LawnewsDetailVO> getViewpointDetailV3(@Body RequestBody body);
    // 根据主题名称获取重点关注新闻列表
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<FocusDetailNewsListVO> getFocusNewsList(@Body RequestBody body);

    /**
     * 首页示例题库
     */
    @GET("api/app/v1/gptIm/exampleBase/selectTopExample")
    Call<HomeDemoListVO> getTopExampleList();

    /**
     * @title 保存为模型示例
     * @desc 保存为模型示例
     */
    @POST("api/app/v1/gptIm/exampleBase/saveExample")
    Call<BaseBooleanVo> saveExample(@Body RequestBody body);


    // 根据主题名称获取重点关注时间线
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<FocusDetailTimelineVO> getFocusTimelineDetail(@Body RequestBody body);

    /**
     * 获取动态详情
     *
     * @param id 动态ID
     * @return 动态详情
     */
    @GET("api/app/v1/subscribe/dynamicsDetail")
    Call<DynamicItemDetailVO> getDynamicDetail(@Query("id") String id);

    /**
     * @title 获取礼品列表
     * @desc 获取礼品列表
     */
    @GET("api/app/v1/points/queryGiftList")
    Call<VipCenterGiftVo> getGiftList();

    /**
     * 获取新法文章详情
     *
     * @param id 文章ID
     * @return 文章详情
     */
    @GET("api/app/v1/subscribe/newLawsArticleDetail")
    Call<LawnewsDetailVO> getNewLawArticleDetail(@Query("id") String id);

    // 根据主题名称获取新法相关新闻
    @POST("api/app/v1/subscribe/topicTabDetail")
    Call<NewLawDetailNewsVO> getNewLawNewsDetail(@Body RequestBody body);

    /**
     * 获取新闻详情
     *
     * @param newsId 新闻ID
     * @return 新闻详情
     */
    @GET("api/app/v1/subscribe/newsDetail")
    Call<LawnewsDetailVO> getNewsDetail(@Query("id") String newsId);

    /**
     * 埋点上报接口
     */
    @POST("api/app/v1/report/data")
    Call<BaseVO> reportData(@Body RequestBody body);

    /**
     * @title 商标搜索
     * @desc 商标搜索
     */
    @POST("api/app/v1/trademark/wildcard_all")
    Call<SearchBrandListVO> searchTrademarks(@Body RequestBody body);

    /**
     * @title 搜索专利
     * @desc 搜索专利列表
     */
    @POST("api/app/v1/patent/wildcard_all")
    Call<SearchPatentListVO> searchPatents(@Body RequestBody body);

    /**
     * @title 版本更新
     * @desc 获取版本更新信息
     */
    @POST("api/app/v1/version/version_update")
    Call<VersionUpdateVO> getVersion();

}
