/*
 * Declares the client's HTTP endpoints for Retrofit, which generates the implementation. Each
 * method pairs a verb and relative path with its query, path, body or multipart arguments, and
 * with the BaseDto envelope that the JSON reply is read into. Most methods suspend and return the
 * envelope directly, so a non-2xx reply reaches the caller as an HttpException rather than as a
 * value. The multipart uploads and the refresh_token GET instead return Call objects that the
 * caller must execute or enqueue. The methods share no state, and callers build each request body
 * as a RequestBody that is sent unchanged.
 */
package app.api

import com.fenverex.dls.dto.ApplyConflictResultDto
import com.fenverex.dls.dto.ApprovalDto
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalPageDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BasicInfoDto
import com.fenverex.dls.dto.BillingDetailDto
import com.fenverex.dls.dto.BillingNodeDto
import com.fenverex.dls.dto.CardIdDto
import com.fenverex.dls.dto.CaseNewDto
import com.fenverex.dls.dto.ChangeTeamDto
import com.fenverex.dls.dto.ConflactQuerryDto
import com.fenverex.dls.dto.ConflictDetailDto
import com.fenverex.dls.dto.ConflictQueryPageDto
import com.fenverex.dls.dto.ConstractDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.DepartmentDto
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.FileDetail
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.KeyValueDto
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.LawSearchMainDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.MessageCountDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.PayExpireDto
import com.fenverex.dls.dto.PayInfoDto
import com.fenverex.dls.dto.PointNewDto
import com.fenverex.dls.dto.ProjectCustomer
import com.fenverex.dls.dto.ProjectDetailData
import com.fenverex.dls.dto.ProjectFileList
import com.fenverex.dls.dto.ProjectInfoList
import com.fenverex.dls.dto.ProjectLogList
import com.fenverex.dls.dto.ProjectTaskList
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.dto.SetMealDto
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.StampDetailDto
import com.fenverex.dls.dto.StampTypeDto
import com.fenverex.dls.dto.SubscribeCase
import com.fenverex.dls.dto.SubscribeLead
import com.fenverex.dls.dto.SubscribeLeadDetail
import com.fenverex.dls.dto.SubscribeNewLaw
import com.fenverex.dls.dto.SubscribeNewLawDetail
import com.fenverex.dls.dto.SubscribeNews
import com.fenverex.dls.dto.SubscribeNewsDetail
import com.fenverex.dls.dto.SubscribeTopic
import com.fenverex.dls.dto.SubscribeViewPoint
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.dto.TaskList
import com.fenverex.dls.dto.TeamContractDto
import com.fenverex.dls.dto.TeamInfoDto
import com.fenverex.dls.dto.Territory
import com.fenverex.dls.dto.TimeDetailDto
import com.fenverex.dls.dto.TimeingCurrentDto
import com.fenverex.dls.dto.TokenDto
import com.fenverex.dls.dto.UploadFileDto
import com.fenverex.dls.dto.UploadImageDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.UserOrderDto
import com.fenverex.dls.dto.WorkSceneDto
import com.fenverex.dls.dto.activity.PromoteInfoDto
import com.fenverex.dls.dto.activity.RewardAmountDto
import com.fenverex.dls.dto.activity.RewardInfoDto
import com.fenverex.dls.dto.activity.WithdrawDto
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.dto.constract.ContractDetailDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.dto.customer.CustomerUserDto
import com.fenverex.dls.dto.delv.LawnewsDetailVO
import com.fenverex.dls.dto.judge.CardCaseInfoDto
import com.fenverex.dls.dto.judge.JudgeDetailDto
import com.fenverex.dls.dto.judge.JudgeLatestDto
import com.fenverex.dls.dto.judge.LawFirmDetailDto
import com.fenverex.dls.dto.judge.LawyerDetailDto
import com.fenverex.dls.dto.professional.EstateHomeHotSearchDto
import com.fenverex.dls.dto.professional.EstateHomeLatestDto
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.dto.vo.CardAddressCommonVO
import com.fenverex.dls.dto.vo.CardAddressInfoVO
import com.fenverex.dls.dto.vo.CommonTabsVO
import com.fenverex.dls.dto.vo.DynamicListVO
import com.fenverex.dls.dto.vo.DynamicTypeVO
import com.fenverex.dls.dto.vo.LawyerInfoVo
import com.fenverex.dls.dto.vo.TotalScoreVO
import com.fenverex.dls.dto.vo.UploadCardImgVo
import com.fenverex.dls.dto.vo.UserVipDialogVO

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL it was built
 * with, and that base URL must end with a slash. For every suspend method here the declared return
 * type is a non-null BaseDto. Retrofit therefore raises an exception when a successful reply has
 * an empty body, instead of returning null. Any nullability sits only inside the envelope's type
 * argument.
 */
interface ApiService {

    @POST("api/v1/deli_app_user/register_check_user")
    suspend fun registerCheckUser(@Body body: RequestBody): BaseDto<LoginDto?>

    /**
     * Returns the same LoginDto envelope as registerCheckUser and the two scan logins below, so
     * one result handler can serve all four.
     */
    @POST("api/v1/deli_app_user/phone_auth_code")
    suspend fun phoneAuthLogin(@Body body: RequestBody): BaseDto<LoginDto?>

    /**
     * The scanned code travels in the URL query, and Retrofit URL-encodes it. Both parameters are
     * non-null Strings, so each request carries both of them.
     */
    @GET("api/v1/deli_app_user/wechat_scan_auth_code")
    suspend fun wechatScanLogin(@Query("code") code: String): BaseDto<LoginDto?>

    /**
     * code and state are both non-null, so both query parameters are always sent, even when a
     * value is an empty string.
     */
    @GET("api/v1/deli_app_user/dingtalk_scan_auth_code_v2")
    suspend fun loginByDingtalkScan(
        @Query("code") code: String,
        @Query("state") state: String
    ): BaseDto<LoginDto?>

    /**
     * Two SMS senders exist: this one under the api/v1/deli_app_user prefix used by the login and
     * register calls, and sendSmsCode under api/app/v1/user.
     */
    @POST("api/v1/deli_app_user/send_sms_captcha")
    suspend fun sendSmsCaptcha(@Body body: RequestBody): BaseDto<String?>

    @POST("api/v1/deli_app_user/register_userinfo")
    suspend fun registerUserInfo(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/user/sendSmsCode")
    suspend fun sendSmsCode(@Body body: RequestBody): BaseDto<String?>

    /**
     * The reset goes through the deli_app_user prefix with the login calls, while updatePassword
     * below changes the current password under api/app/v1/user.
     */
    @POST("api/v1/deli_app_user/reset_password")
    suspend fun resetPassword(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/user/updateCurrentPwd")
    suspend fun updatePassword(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/user/updateCurrentPhone")
    suspend fun updateCurrentPhone(@Body body: RequestBody): BaseDto<String?>

    /**
     * updateCurrentUserInfo further down posts to a separate endpoint with the same body and
     * result shape, so the path alone decides which server action runs.
     */
    @POST("api/app/v1/user/updateUserInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/user/unbindWechat")
    suspend fun unbindWechat(): BaseDto<String?>

    /**
     * uid and corpId are sent as query parameters on a GET, so they appear in the request URL. A
     * null corpId drops its parameter.
     */
    @GET("api/v1/deli_app_user/token_info")
    suspend fun getTokenInfo(@Query("uid") uid: String, @Query("corpId") corpId: String?): BaseDto<TokenDto?>

    /**
     * Returns the same JobTitleDto list type as queryUserPractices, but from the deli_app_user
     * prefix rather than api/app/v1/user.
     */
    @GET("api/v1/deli_app_user/query_user_practices")
    suspend fun getJobTitles(): BaseDto<MutableList<JobTitleDto>?>

    @GET("api/app/v1/user/query_user_practices")
    suspend fun queryUserPractices(): BaseDto<MutableList<JobTitleDto>?>

    @POST("api/app/v1/user/checkCode")
    suspend fun checkUserCode(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/user/updateCurrentUserInfo")
    suspend fun updateCurrentUserInfo(@Body body: RequestBody): BaseDto<String?>

    /**
     * Unlike the other user updates, which return only a String payload, this one returns a
     * ChangeTeamDto describing the outcome of the switch.
     */
    @POST("api/app/v1/user/changeCorp")
    suspend fun changeCorp(@Body body: RequestBody): BaseDto<ChangeTeamDto?>

    @GET("api/app/v1/user/info")
    suspend fun getUserInfo(): BaseDto<UserInfoDto?>

    @GET("api/app/v1/user/checkDlsUser")
    suspend fun checkDlsUser(): BaseDto<String?>

    @GET("api/app/v1/user/getLastLoginCorpId")
    suspend fun getLastLoginCorpId(): BaseDto<String?>

    /**
     * A null corpId leaves the parameter out of the URL, so the request goes out without naming a
     * team.
     */
    @GET("api/app/v1/team/getTeamInfo")
    suspend fun getTeamInfo(@Query("corpId") corpId: String?): BaseDto<CurrentTeamDto?>

    /**
     * This is the only team endpoint on the api/v2 prefix. Its list holds the same CurrentTeamDto
     * type that getTeamInfo returns singly.
     */
    @GET("api/v2/team/getCurrentTeamList")
    suspend fun getCurrentTeamList(): BaseDto<MutableList<CurrentTeamDto>?>

    @GET("api/app/v1/user/wechatBind")
    suspend fun wechatBind(@Query("code") code: String): BaseDto<String?>

    @GET("api/app/v1/userBehavior/userFocusWxPublic")
    suspend fun focusWxPublic(@Query("wxPublicId") wxPublicId: String): BaseDto<String?>

    /**
     * The query parameter name and its value type match focusWxPublic, so a follow and an unfollow
     * differ only in path.
     */
    @GET("api/app/v1/userBehavior/userCancleFocusWxPublic")
    suspend fun cancelFocusWxPublic(@Query("wxPublicId") wxPublicId: String): BaseDto<String?>

    /**
     * The Kotlin parameter is corpId, but the query key is "id". Retrofit sends the value as id=….
     */
    @GET("api/app/v1/team/getOrderInfo")
    suspend fun getTeamOrderInfo(@Query("id") corpId: String): BaseDto<OrderInfoDto?>

    @GET("api/app/v1/user/getDepartmentList")
    suspend fun getDepartmentList(): BaseDto<MutableList<DepartmentDto>?>

    /**
     * A null name drops the parameter, while an empty string is still sent as "name=".
     */
    @GET("api/app/v1/user/queryUserList")
    suspend fun queryUserList(@Query("name") name: String?): BaseDto<MutableList<UserDto>?>

    @GET("api/app/v1/user/checkExpire")
    suspend fun checkExpire(): BaseDto<PayExpireDto?>

    @GET("api/app/v1/user/cityListV1")
    suspend fun getCityList(): BaseDto<CardAddressInfoVO?>

    /**
     * The Kotlin parameter is name, but the value goes out under the query key "keyword".
     */
    @GET("api/app/v1/user/wildcardArea")
    suspend fun searchWildcardArea(@Query("keyword") name: String?): BaseDto<MutableList<CardAddressCommonVO>?>

    @GET("api/app/v1/card/positions")
    suspend fun getCardPositions(): BaseDto<MutableList<String>?>

    @GET("api/app/v1/card/domains")
    suspend fun getCardDomains(): BaseDto<MutableList<String>?>

    /**
     * Unlike the two card lookups above, the list type argument is declared non-null here.
     */
    @GET("api/app/v1/card/desc_templates")
    suspend fun getCardDescTemplates(): BaseDto<MutableList<String>>

    @GET("api/app/v1/card/query_card_info")
    suspend fun queryCardInfo(@Query("cardType") cardType: Int): BaseDto<UserCardDto?>

    /**
     * cardId may be null and is then omitted. type is a primitive Int, so it is always sent; for
     * example, queryCardInfoV2(null, 1) requests ...query_card_info_v2?type=1.
     */
    @GET("api/app/v1/card/query_card_info_v2")
    suspend fun queryCardInfoV2(@Query("cardId") cardId: String?, @Query("type") type: Int): BaseDto<UserCardDto?>

    @GET("api/app/v1/card/query_all_cards")
    suspend fun queryAllCards(): BaseDto<MutableList<UserCardDto>?>

    /**
     * A DELETE with no body. The id is passed as the query key cardId, not as a path segment.
     */
    @DELETE("api/app/v1/card/del_card")
    suspend fun deleteCard(@Query("cardId") id: String): BaseDto<String?>

    @POST("api/app/v1/card/save_card")
    suspend fun saveCard(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/card/updateCard")
    suspend fun updateCard(@Body body: RequestBody): BaseDto<String?>

    /**
     * Returns the count as a nullable Int inside the envelope, so callers must handle a missing
     * value.
     */
    @GET("api/app/v1/card/aiImgLimit")
    suspend fun getAiImgLimit(): BaseDto<Int?>

    /**
     * This is not a suspend method, so the caller must run the returned Call. A Call runs only
     * once; use clone() to send it again. Each given part (the text fields and the file) is sent in
     * order, and a multipart body with no parts cannot be built, so an empty list makes the call
     * fail instead of posting an empty form.
     */
    @Multipart
    @POST("api/app/v1/card/aiGenerateImg")
    fun generateAiImg(@Part parts: List<MultipartBody.Part>): Call<BaseDto<String?>?>?

    // 大模型润色
    @POST("api/app/v1/card/aiCardPolishSearchV2")
    suspend fun searchAiCardPolish(
        @Body body: RequestBody
    ): BaseDto<String?>

    // 大模型润色 个人简介
    @POST("api/app/v1/card/aiPersonalProfilePolish")
    suspend fun polishPersonalProfile(
        @Body body: RequestBody
    ): BaseDto<String?>

    // 大模型润色 执业律所
    @POST("api/app/v1/card/aiLawFirmPolish")
    suspend fun polishLawFirm(
        @Body body: RequestBody
    ): BaseDto<String?>

    /**
     * Like generateAiImg, this returns a Call that the caller runs once. If the part is null, it
     * is left out, and with no parts the multipart body cannot be built, so the call fails.
     */
    @Multipart
    @POST("api/app/v1/card/viewBusinessCard")
    fun uploadBusinessCard(@Part file: MultipartBody.Part?): Call<BaseDto<UploadCardImgVo?>?>?

    @POST("api/app/v1/card/save_card_v2")
    suspend fun saveCardV2(@Body body: RequestBody): BaseDto<CardIdDto?>

    /**
     * The serviceTime endpoints identify clocks by Int ids in queries, while most other resources
     * in this interface use String ids.
     */
    @GET("api/app/v1/serviceTime/info")
    suspend fun getServiceTimeInfo(): BaseDto<TimeingCurrentDto?>

    @POST("api/app/v1/serviceTime/saveClock")
    suspend fun saveClock(@Body body: RequestBody): BaseDto<ServeTimeAddDto?>

    /**
     * Sent as a DELETE with ?id=<n>. Retrofit converts the Int with toString.
     */
    @DELETE("api/app/v1/serviceTime/deleteClock")
    suspend fun deleteClock(@Query("id") id: Int): BaseDto<String?>

    @POST("api/app/v1/serviceTime/stopClock")
    suspend fun stopClock(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/serviceTime/clockConfirm")
    suspend fun confirmClock(
        @Body body: RequestBody
    ): BaseDto<String?>

    /**
     * Although this is a list lookup, the filter travels as a POST body rather than as query
     * parameters.
     */
    @POST("api/app/v1/serviceTime/getServiceTimeList")
    suspend fun getServiceTimeList(
        @Body body: RequestBody
    ): BaseDto<ServiceTime?>

    @GET("api/app/v1/serviceTime/getServiceTimeDetail")
    suspend fun getServiceTimeDetail(@Query("id") id: Int): BaseDto<TimeDetailDto?>

    /**
     * computeSetMealFee/getSetMealList and their V1 counterparts return the same DTO types. The
     * result type therefore does not show which version produced a value.
     */
    @POST("api/app/v1/team/computeSetMealFee")
    suspend fun computeSetMealFee(@Body body: RequestBody): BaseDto<SetMealFeeDto?>

    @GET("api/app/v1/team/getSetMealList")
    suspend fun getSetMealList(): BaseDto<MutableList<SetMealDto>?>

    @GET("api/app/v1/team/checkContract")
    suspend fun checkTeamContract(): BaseDto<TeamContractDto?>

    @POST("api/app/v1/team/computeSetMealFeeV1")
    suspend fun computeSetMealFeeV1(@Body body: RequestBody): BaseDto<SetMealFeeDto?>

    @GET("api/app/v1/team/getSetMealListV1")
    suspend fun getSetMealListV1(): BaseDto<MutableList<SetMealDto>?>

    @POST("api/app/v1/team/buySetMeal")
    suspend fun buySetMeal(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/pay/orderCreateInvoice")
    suspend fun createOrderInvoice(@Body body: RequestBody): BaseDto<String?>

    /**
     * The statistics arrive as a TeamInfoDto rather than a dedicated type.
     */
    @GET("api/app/v1/user/moduleStatistics")
    suspend fun getModuleStatistics(): BaseDto<TeamInfoDto?>

    /**
     * Both paging values are primitive Ints, so both are always present in the query.
     */
    @GET("api/app/v1/pay/getPayOrderPageList")
    suspend fun getPayOrderPageList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseDto<PageDto<UserOrderDto?>?>

    @GET("api/app/v1/component/getServiceScene")
    suspend fun getServiceSceneList(@Query("name") name: String?): BaseDto<MutableList<WorkSceneDto>?>

    /**
     * level is a required, non-null String, so an empty value is still sent as "level=".
     */
    @GET("api/app/v1/component/getTerritory")
    suspend fun getTerritory(@Query("level") level: String): BaseDto<Territory?>

    @GET("api/app/v1/component/getIndustryListV1")
    suspend fun getIndustryList(): BaseDto<MutableList<KeyValueDto>?>

    @GET("api/app/v1/component/appBaseInfo")
    suspend fun getAppBaseInfo(): BaseDto<BasicInfoDto?>

    @GET("api/app/v1/component/getLawsQueryCount")
    suspend fun getLawsQueryCount(): BaseDto<LawSearchMainDto?>

    @GET("api/app/v1/component/getQueryTab")
    suspend fun getQueryTabs(): BaseDto<MutableList<CommonTabsVO>?>

    /**
     * The argument order is messageType, pageNo, pageSize. getMessagePageList takes pageNo,
     * pageSize, messageType, so positional calls must not be swapped between the two. This one
     * returns a bare list, with no page wrapper.
     */
    @GET("api/app/v1/message/getMessageList")
    suspend fun getMessageList(@Query("messageType") messageType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseDto<MutableList<MessageDto>?>

    /**
     * All three arguments are nullable, and each null drops its parameter. For example,
     * getMessagePageList(1, 20, null) sends only pageNo=1&pageSize=20.
     */
    @GET("api/app/v1/message/getMessagePageList")
    suspend fun getMessagePageList(@Query("pageNo") pageNo: Int?, @Query("pageSize") pageSize: Int?, @Query("messageType") messageType: Int?): BaseDto<PageDto<MessageDto?>?>

    @GET("api/app/v1/message/getCurrentMessageInfo")
    suspend fun getCurrentMessageInfo(): BaseDto<MessageCountDto?>

    /**
     * Marks many messages in one request. The ids and the target status are whatever the caller's
     * body contains.
     */
    @POST("api/app/v1/message/batchUpdateMessageStatus")
    suspend fun batchUpdateMessageStatus(@Body body: RequestBody): BaseDto<String?>

    @GET("api/app/v1/feedback/types")
    suspend fun getFeedbackTypes(): BaseDto<MutableList<String>?>

    @POST("api/app/v1/feedback/add")
    suspend fun addFeedback(@Body body: RequestBody): BaseDto<String?>

    @GET("api/app/v1/activity/auth")
    suspend fun getActivityAuth(): BaseDto<String?>

    /**
     * Unlike the other activity posts, this one reports its outcome as a nullable Boolean payload.
     */
    @POST("api/app/v1/activity/cashOut")
    suspend fun cashOut(@Body body: RequestBody): BaseDto<Boolean?>

    @POST("api/app/v1/activity/invitationCode")
    suspend fun createInvitationCode(@Body body: RequestBody): BaseDto<String?>

    @GET("api/app/v1/activity/rewardList")
    suspend fun getRewardList(): BaseDto<MutableList<RewardInfoDto>?>

    @GET("api/app/v1/activity/info")
    suspend fun getPromoteInfo(): BaseDto<PromoteInfoDto?>

    @GET("api/app/v1/activity/rewardDetail")
    suspend fun getRewardDetail(): BaseDto<RewardAmountDto?>

    @GET("api/app/v1/activity/cashOutLog")
    suspend fun getCashOutLog(): BaseDto<MutableList<WithdrawDto>?>

    //客户
    @POST("api/app/v2/customer/saveCustomer")
    suspend fun saveCustomer(@Body body: RequestBody): BaseDto<String?>

    /**
     * The customer endpoints use the api/app/v2 prefix, and lookups take a String id in the query.
     */
    @GET("api/app/v2/customer/getCustomerInfo")
    suspend fun getCustomerInfo(@Query("id") id:String): BaseDto<CustomerDetailDto?>

    //获取签约客户信息
    @POST("api/app/v2/customer/getSignedCustomerList")
    suspend fun getSignedCustomerList(@Body body: RequestBody): BaseDto<PageDto<CustomerUserDto>?>

    //查询全部服务记录
    @POST("api/app/v2/customer/getSignedCustomerServiceRecordList")
    suspend fun getSignedCustomerServiceRecordList(@Body body: RequestBody): BaseDto<MutableList<CustomerServiceRecordDto>>

    //删除服务记录
    @POST("api/app/v2/customer/deleteSignedCustomerServiceRecord")
    suspend fun deleteSignedCustomerServiceRecord(@Body body: RequestBody): BaseDto<String?>

    //签约客户删除
    @PUT("api/app/v2/customer/batchDeleteSignedCustomer")
    suspend fun batchDeleteSignedCustomer(@Body body: RequestBody): BaseDto<String?>

    //查看服务记录
    @GET("api/app/v2/customer/querySignedCustomerServiceRecord")
    suspend fun querySignedCustomerServiceRecord(@Query("id") id:String): BaseDto<CustomerServiceRecordDto?>

    //新增服务记录
    @POST("api/app/v2/customer/saveSignedCustomerServiceRecord")
    suspend fun saveSignedCustomerServiceRecord(@Body body: RequestBody): BaseDto<String?>

    //线索
    @POST("api/app/v2/clue/saveCustomer")
    suspend fun saveClueCustomer(@Body body: RequestBody): BaseDto<String?>

    /**
     * This paged list mirrors getSignedCustomerList: both return PageDto<CustomerUserDto>, so the
     * same list handling fits both.
     */
    @POST("api/app/v2/clue/getCustomerList")
    suspend fun getClueCustomerList(@Body body: RequestBody): BaseDto<PageDto<CustomerUserDto>?>

    /**
     * Returns the same CustomerDetailDto as getCustomerInfo, but from the clue endpoint.
     */
    @GET("api/app/v2/clue/getCustomerInfo")
    suspend fun getClueCustomerInfo(@Query("id") id:String): BaseDto<CustomerDetailDto?>

    @GET("api/app/v2/clue/queryClueType")
    suspend fun getClueTypes(): BaseDto<MutableList<CustomerLeadOriDto>?>

    /**
     * The record list type argument is declared non-null, unlike most list results here.
     */
    @POST("api/app/v2/clue/getCustomerServiceRecordList")
    suspend fun getCustomerServiceRecordList(
        @Body body: RequestBody
    ): BaseDto<MutableList<CustomerServiceRecordDto>>

    @POST("api/app/v2/clue/saveCustomerServiceRecord")
    suspend fun saveCustomerServiceRecord(
        @Body body: RequestBody
    ): BaseDto<String?>

    //查询服务记录
    @GET("api/app/v2/clue/queryCustomerServiceRecord")
    suspend fun queryCustomerServiceRecord(@Query("id") id:String): BaseDto<CustomerServiceRecordDto?>

    //删除线索
    @PUT("api/app/v2/clue/batchDeleteCustomer")
    suspend fun batchDeleteCustomer(@Body body: RequestBody): BaseDto<String?>

    //删除线索 服务记录
    @POST("api/app/v2/clue/deleteCustomerServiceRecord")
    suspend fun deleteCustomerServiceRecord(@Body body: RequestBody): BaseDto<String?>

    //合同
    @POST("api/app/v1/contract/submitContractApprove")
    suspend fun submitContractApprove(@Body body: RequestBody): BaseDto<String?>

    /**
     * The contract endpoints stay on the v1 prefix with a String id. Most actions are posts whose
     * path names the step, several ending in V1.
     */
    @GET("api/app/v1/contract/getContractDetail")
    suspend fun getContractDetail(@Query("id") id: String): BaseDto<ContractDetailDto?>

    /**
     * The performance info for a contract arrives as a BillingDetailDto, keyed by the same query
     * key "id" as getContractDetail.
     */
    @GET("api/app/v1/contract/getContractPerformInfoV1")
    suspend fun getContractPerformInfo(@Query("id") id: String): BaseDto<BillingDetailDto?>

    @POST("api/app/v1/contract/submitContractPerform")
    suspend fun submitContractPerform(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/contract/submitPerfromDiscardV1")
    suspend fun submitPerformDiscard(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/contract/startContractPerform")
    suspend fun startContractPerform(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/contract/submitRevokePerfromV1")
    suspend fun submitRevokePerform(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/contract/submitContractDiscardV1")
    suspend fun submitContractDiscard(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/contract/submitRevokeContractV1")
    suspend fun submitRevokeContract(@Body body: RequestBody): BaseDto<String?>

    /**
     * contractId is always sent. A null keyword drops the filter, while an empty one is sent as
     * "keyword=".
     */
    @GET("api/app/v1/contract/getContractPerformList")
    suspend fun getContractPerformList(
        @Query("contractId") contractId: String,
        @Query("keyword") keyword: String?
    ): BaseDto<MutableList<BillingNodeDto>?>

    /**
     * Returns a ConflictDetailDto for the contract's approval info. A null id leaves the parameter
     * out.
     */
    @GET("api/app/v1/contract/getContractApproveInfoV1")
    suspend fun getContractApproveInfo(
        @Query("id") id: String?
    ): BaseDto<ConflictDetailDto?>

    /**
     * Each filter list is a single String query value that Retrofit sends exactly as given, so the
     * caller must join several values into that one string. Null filters are omitted, while pageNo
     * and pageSize are always sent.
     */
    @GET("api/app/v1/contract/getContractList")
    suspend fun getContractList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("serviceTypeStringList") serviceTypeStringList: String?,
        @Query("keyword") keyword: String?,
        @Query("contractStatusStringList") contractStatusStringList: String?
    ): BaseDto<PageDto<ConstractHomeDto>?>

    @GET("api/app/v1/contract/getCustomerContractList")
    suspend fun getCustomerContractList(
        @Query("customerId") customerId: String
    ): BaseDto<MutableList<ConstractHomeDto>?>

    /**
     * This is the only call here that declares a plain List<String> payload for a keyword search.
     */
    @GET("api/app/v1/contract/getCustomerByKeyword")
    suspend fun searchContractCustomers(@Query("keyword") keyword: String?): BaseDto<List<String>?>

    // 审批
    @GET("api/app/v1/approval/getApprovalList")
    suspend fun getApprovalList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): BaseDto<ApprovalPageDto<ApprovalDto>?>

    @GET("api/app/v1/approval/queryTodoInfo")
    suspend fun queryTodoInfo(
        @Query("queryId") queryId: String,
        @Query("todoId") todoId: String
    ): BaseDto<ApprovalNextDto?>

    // 项目
    @GET("api/app/v1/project/getProjectList")
    suspend fun getProjectList(
        @Query("dataType") dataType: Int?,
        @Query("keyword") keyword: String,
        @Query("startOpenDate") startOpenDate: Long?,
        @Query("endOpenDate") endOpenDate: Long?,
        @Query("projectType") projectType: Int?,
        @Query("projectStatusStringList") projectStatusStringList: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseDto<ProjectInfoList?>

    /**
     * Detail and save share the project prefix, but saving returns only a String payload, not the
     * updated ProjectDetailData.
     */
    @GET("api/app/v1/project/getProjectDetail")
    suspend fun getProjectDetail(@Query("id") id: String): BaseDto<ProjectDetailData?>

    @POST("api/app/v1/project/saveProjectInfo")
    suspend fun saveProjectInfo(@Body body: RequestBody): BaseDto<String?>

    /**
     * The list may be null, as may each member entry.
     */
    @GET("api/app/v1/project/getProjectMember")
    suspend fun getProjectMembers(@Query("projectId") projectId: String): BaseDto<MutableList<UserDto>?>

    /**
     * keyword is non-null and always sent, while a null status drops that filter and returns tasks
     * of any status as far as the query is concerned.
     */
    @GET("api/app/v1/project/getProjectTaskList")
    suspend fun getProjectTaskList(
        @Query("projectId") projectId: String,
        @Query("keyword") keyword: String,
        @Query("status") status: Int?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseDto<ProjectTaskList?>

    /**
     * The log list is keyed by the query key id, while the other project lists use projectId.
     */
    @GET("api/app/v1/project/getProjectLogList")
    suspend fun getProjectLogList(
        @Query("id") id: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseDto<ProjectLogList?>

    /**
     * This call is grouped with the project calls but posts to the v2 customer endpoint.
     */
    @POST("api/app/v2/customer/getRelatedCustomerList")
    suspend fun getRelatedCustomerList(
        @Body body: RequestBody
    ): BaseDto<MutableList<ProjectCustomer>?>

    /**
     * projectId and parentId are always sent. A null keywrod drops only that parameter.
     */
    @GET("api/app/v1/project/getProjectFileList")
    suspend fun getProjectFileList(
        @Query("projectId") projectId: String,
        @Query("parentId") parentId: String,
        @Query("keywrod") keywrod: String?
    ): BaseDto<ProjectFileList?>

    /**
     * Returns the saved file as a DlsFile, the same type saveTaskFile returns for task
     * attachments.
     */
    @POST("api/app/v1/project/saveFile")
    suspend fun saveProjectFile(
        @Body body: RequestBody
    ): BaseDto<DlsFile?>

    @POST("api/app/v1/project/addDocumentFolder")
    suspend fun addDocumentFolder(@Body body: RequestBody): BaseDto<String?>

    /**
     * A GET that copies by taskId and returns only a String payload.
     */
    @GET("api/app/v1/project/copyTask")
    suspend fun copyTask(@Query("taskId") taskId: String): BaseDto<String?>

    @POST("api/app/v1/project/saveTaskGroup")
    suspend fun saveTaskGroup(@Body body: RequestBody): BaseDto<String?>

    /**
     * The groups come back as WorkSceneDto items, the same type used for scenes and project lists.
     */
    @GET("api/app/v1/project/getProjectGroupList")
    suspend fun getProjectGroupList(@Query("projectId") projectId: String): BaseDto<List<WorkSceneDto>?>

    /**
     * queryAll is sent as the text "true" or "false". A null name drops that query parameter.
     */
    @GET("api/app/v1/project/getMyAppProjectList")
    suspend fun getMyAppProjectList(
        @Query("userId") userId: String,
        @Query("queryAll") queryAll: Boolean,
        @Query("name") name: String?
    ): BaseDto<MutableList<WorkSceneDto>?>

    /**
     * Both parameters are non-null, so name is always present, even when empty.
     */
    @GET("api/app/v1/project/getAppProjectTaskListById")
    suspend fun getAppProjectTasksById(
        @Query("projectId") projectId: String,
        @Query("name") name: String
    ): BaseDto<List<WorkSceneDto>?>

    /**
     * Returns an OssFile describing the upload target. The file itself is not sent through this
     * interface.
     */
    @POST("api/app/v1/project/getUploadUrl")
    suspend fun getProjectUploadUrl(@Body body: RequestBody): BaseDto<OssFile?>

    //任务
    @POST("api/app/v1/task/getTaskList")
    suspend fun getTaskList(@Body body: RequestBody): BaseDto<TaskList?>

    @POST("api/app/v1/task/saveTask")
    suspend fun saveTask(@Body body: RequestBody): BaseDto<String?>

    @GET("api/app/v1/task/getTaskDetails")
    suspend fun getTaskDetails(@Query("taskId") taskId: String): BaseDto<TaskDetail?>

    /**
     * A DELETE keyed by the query key taskId, with no body.
     */
    @DELETE("api/app/v1/task/removeTask")
    suspend fun removeTask(@Query("taskId") taskId: String): BaseDto<String?>

    @POST("api/app/v1/task/completeTask")
    suspend fun completeTask(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/task/saveFile")
    suspend fun saveTaskFile(@Body body: RequestBody): BaseDto<DlsFile?>

    // 文件
    @POST("api/app/v1/file/saveFile")
    suspend fun saveUploadFile(@Body body: RequestBody): BaseDto<UploadFileDto?>

    @POST("api/app/v1/file/saveTempFile")
    suspend fun saveTempFile(@Body body: RequestBody): BaseDto<UploadFileDto?>

    /**
     * fileHash and fileName are both required and URL-encoded into the query. The reply is a
     * String payload.
     */
    @GET("api/app/v1/file/fileUploadTempUrl")
    suspend fun getFileUploadTempUrl(@Query("fileHash") fileHash: String, @Query("fileName") fileName: String): BaseDto<String?>
    @POST("api/app/v1/report/data")
    suspend fun reportData(@Body body: RequestBody): BaseDto<String?>

    /**
     * Takes only the hash, without the file name that getFileUploadTempUrl requires.
     */
    @GET("api/app/v1/file/getFileUploadUrl")
    suspend fun getFileUploadUrl(@Query("fileHash") fileHash: String): BaseDto<String?>

    /**
     * Returns a FileDetail for the file id, not the file's bytes.
     */
    @GET("api/app/v1/file/downloadV1")
    suspend fun downloadFile(@Query("fileId") fileId: String): BaseDto<FileDetail?>

    //积分
    @GET("api/app/v1/points/queryMyPoints")
    suspend fun queryMyPoints(): BaseDto<TotalScoreVO?>

    @POST("api/app/v1/points/pointsTask")
    suspend fun submitPointsTask(@Body body: RequestBody): BaseDto<String?>

    //订阅

    @POST("api/app/v1/subscribe/getSearchNewLawPageListV1")
    suspend fun searchNewLawPage(@Body body: RequestBody): BaseDto<PageDto<LawNewDto?>?>

    @POST("api/app/v1/subscribe/getSearchViewpointPageListV1")
    suspend fun searchViewpointPage(@Body body: RequestBody): BaseDto<PageDto<PointNewDto?>?>

    @POST("api/app/v1/subscribe/getSearchCasePageListV1")
    suspend fun getSearchCasePageList(@Body body: RequestBody): BaseDto<PageDto<CaseNewDto?>?>

    //专业图书馆
    @POST("api/app/v1/prolibrary/recommendQuestion")
    suspend fun recommendQuestion(@Body body: RequestBody): BaseDto<PageDto<EstateHomeHotSearchDto?>?>

    //专业图书馆最新动态
    @GET("api/app/v1/prolibrary/recommendList")
    suspend fun getRecommendList(
        @Query("recommendType") recommendType: String,
        @Query("libraryType") libraryType: String
    ): BaseDto<MutableList<EstateHomeLatestDto>?>

    //订阅
    @POST("api/app/v1/subscribe/getNewLawPageList")
    suspend fun getNewLawPageList(@Body body: RequestBody?): BaseDto<SubscribeNewLaw?>

    @POST("api/app/v1/subscribe/getNewsPageList")
    suspend fun getNewsPageList(@Body body: RequestBody): BaseDto<SubscribeNews?>

    @POST("api/app/v1/subscribe/getBusinessPageList")
    suspend fun getBusinessPageList(@Body body: RequestBody): BaseDto<SubscribeLead?>

    @POST("api/app/v1/subscribe/getCasePageList")
    suspend fun getCasePageList(@Body body: RequestBody): BaseDto<SubscribeCase?>

    @POST("api/app/v1/subscribe/getViewpointPageList")
    suspend fun getViewpointPageList(@Body body: RequestBody): BaseDto<SubscribeViewPoint?>

    @POST("api/app/v1/subscribe/getTopicPageList")
    suspend fun getTopicPageList(@Body body: RequestBody?): BaseDto<SubscribeTopic?>

    /**
     * The detail lookups take a nullable id. A null id sends no id parameter at all.
     */
    @GET("api/app/v1/subscribe/newsDetail")
    suspend fun getNewsDetail(@Query("id") id: String?): BaseDto<SubscribeNewsDetail?>

    @GET("api/app/v1/subscribe/lawsDetail")
    suspend fun getLawsDetail(@Query("id") id: String?): BaseDto<SubscribeNewLawDetail?>

    @GET("api/app/v1/subscribe/businessDetail")
    suspend fun getBusinessDetail(@Query("id") id: String?): BaseDto<SubscribeLeadDetail?>

    /**
     * The reply is read straight into the nested LawnewsDetailVO.BodyBean type, not into the outer
     * VO.
     */
    @GET("api/app/v1/subscribe/viewpointDetailV1")
    suspend fun getViewpointDetail(@Query("id") id: String?): BaseDto<LawnewsDetailVO.BodyBean?>

    @GET("api/app/v1/subscribe/dynamicsCategoryList")
    suspend fun getDynamicsCategories(): BaseDto<MutableList<DynamicTypeVO>?>

    @POST("api/app/v1/subscribe/getDynamicsPageList")
    suspend fun getDynamicsPageList(@Body body: RequestBody?): BaseDto<DynamicListVO?>

    @POST("api/app/v1/card/lawyer_case_info")
    suspend fun getLawyerCaseInfo(@Body body: RequestBody): BaseDto<CardCaseInfoDto?>

    /**
     * id is always sent. A null year or causeId is left out, so getJudgeDetail("x", null, null)
     * sends only id=x.
     */
    @GET("api/app/v1/judge/detail")
    suspend fun getJudgeDetail(@Query("id") id: String, @Query("year") year: Int?, @Query("causeId") causeId: String?): BaseDto<JudgeDetailDto?>

    @GET("api/app/v1/judge/getJudgeRecentDynamic")
    suspend fun getJudgeRecentDynamic(@Query("id") id: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseDto<PageDto<JudgeLatestDto?>?>

    @GET("api/app/v1/lawyer/detail")
    suspend fun getLawyerDetail(@Query("id") id: String): BaseDto<LawyerDetailDto?>

    @GET("api/app/v1/lawFirm/detail")
    suspend fun getLawFirmDetail(@Query("id") id: String): BaseDto<LawFirmDetailDto?>

    /**
     * The annotation order does not matter to Retrofit. As with the other uploads, a null part is
     * left out, and the call fails if no part remains.
     */
    @POST("api/app/v1/file/appFileUpload")
    @Multipart
    fun uploadAppFile(@Part file: MultipartBody.Part?): Call<BaseDto<String?>?>?

    @POST("api/app/v1/file/uploadFileIm")
    @Multipart
    fun uploadImFile(@Part file: MultipartBody.Part?): Call<BaseDto<UploadImageDto?>?>

    /**
     * This is the single-part overload. The list overload below posts to the same path, so Kotlin
     * picks between them by the argument type.
     */
    @POST("api/app/v1/file/appCardPictureUpload")
    @Multipart
    fun uploadCardPicture(@Part file: MultipartBody.Part?): Call<BaseDto<String?>?>?

    /**
     * The same upload with each given part (the fileSuffix field and the file) sent in order.
     */
    @POST("api/app/v1/file/appCardPictureUpload")
    @Multipart
    fun uploadCardPicture(@Part parts: List<MultipartBody.Part>): Call<BaseDto<String?>?>?

    @GET("api/v1/deli_app_user/refresh_token")
    fun refreshToken(@Query("refreshToken") refreshToken: String): Call<BaseDto<TokenDto?>?>

    /**
     * The Boolean payload type is declared non-null here, unlike cashOut and changeLawyerShow.
     */
    @POST("api/v1/deli_app_user/delete_account")
    suspend fun deleteAccount(@Body body: RequestBody): BaseDto<Boolean>

    @GET("api/app/v1/notify/expirationNotice")
    suspend fun getExpirationNotice(): BaseDto<UserVipDialogVO>

    //轮播图
    @GET("api/v1/promotion/queryPlatformBanners")
    suspend fun getPositionBanners(@Query("platform") platform:String, @Query("position") position:String):BaseDto<MutableList<BannerVO>>

    //轮播图
    @GET("api/v1/promotion/queryPlatformBanners")
    suspend fun queryPlatformBanners(@Query("platform") platform:String, @Query("position") position:String, @Query("close") isClose:Boolean):BaseDto<MutableList<BannerVO>>

    @GET("api/app/v1/fileStamp/queryStampType")
    suspend fun getStampTypes(): BaseDto<MutableList<StampTypeDto>?>

    @POST("api/app//v1/fileStamp/createFileStamp")
    suspend fun createFileStamp(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/fileStamp/submitFileStamp")
    suspend fun submitFileStamp(@Body body: RequestBody): BaseDto<String?>

    @GET("api/app/v1/fileStamp/getFileStampInfoV1")
    suspend fun getFileStampInfo(@Query("id") id: String): BaseDto<StampDetailDto?>

    /**
     * show replaces {show} in the path and is URL-encoded. For example, "1" yields
     * …/lawyer/changeShow/1.
     */
    @PUT("api/app/applet/v3/lawyer/changeShow/{show}")
    suspend fun changeLawyerShow(@Path("show") show: String): BaseDto<Boolean?>

    @GET("api/app/applet/v3/lawyer/info")
    suspend fun getLawyerInfo(): BaseDto<LawyerInfoVo.BodyBean?>

    @POST("api/app/applet/v3/lawyer/lawyerRegisterIm")
    suspend fun registerLawyerIm(): BaseDto<String?>

    @POST("api/app/v1/fileStamp/submitRevokeFileStampV1")
    suspend fun submitRevokeFileStamp(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/fileStamp/fileStampArchiveFilesSave")
    suspend fun archiveFileStampFiles(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/fileStamp/submitFileStampDiscardV1")
    suspend fun submitFileStampDiscard(@Body body: RequestBody): BaseDto<String?>

    @POST("api/app/v1/conflictInterest/submitConflictInterest")
    suspend fun submitConflictInterest(@Body body: RequestBody): BaseDto<ApplyConflictResultDto?>

    /**
     * serviceType is always sent, and each null name filter is omitted. The reply uses its own
     * ConflictQueryPageDto wrapper rather than PageDto.
     */
    @GET("api/app/v1/conflictInterest/getConflictInterestList")
    suspend fun getConflictInterestList(
        @Query("serviceType") serviceType: String,
        @Query("targetParties") targetParties: String?,
        @Query("customerName") customerName: String?,
        @Query("targetName") targetName: String?,
        @Query("projectName") projectName: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseDto<ConflictQueryPageDto<ConflactQuerryDto>?>

    /**
     * The payment details come back as a PayInfoDto built from the posted body.
     */
    @POST("api/app/v1/team/getPayQrCode")
    suspend fun getPayQrCode(@Body body: RequestBody): BaseDto<PayInfoDto?>

    /**
     * Posts to the v2 contract prefix, while every other contract call here uses v1.
     */
    @POST("api/app/v2/contract/getRelatedContractList")
    suspend fun getRelatedContractList(@Body body: RequestBody): BaseDto<List<ConstractDto>?>

}
