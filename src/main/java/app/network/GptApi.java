/*
 * Declares the chat, session, file, contract, case-search, leave-message and lawyer endpoints as
 * Retrofit methods; each returns an unstarted Call that the caller runs with enqueue or execute,
 * and a Call runs once, so reuse needs clone. Paths have no leading slash, so they resolve under
 * the base URL's own path, and the prefixes ai/api, api/app and api/v1 sit side by side. Some
 * paths appear under two methods: generateSharingV3 twice with one reply type, and
 * createSessionTool parsed as SessionInfoVO or QuestionModelListVO depending on which method is
 * called.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.fenverex.dls.dto.AiLoadFileData;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.UploadChatFileVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.AnswerLawHistoryVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseNumberVo;
import com.fenverex.dls.dto.vo.BaseStringListVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.CaseListDataVo;
import com.fenverex.dls.dto.vo.ContractListVO;
import com.fenverex.dls.dto.vo.FileTempPathVO;
import com.fenverex.dls.dto.vo.HistoryBookListVO;
import com.fenverex.dls.dto.vo.LawyerInfoVo;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.MyWordDetailVo;
import com.fenverex.dls.dto.vo.MyWordListVO;
import com.fenverex.dls.dto.vo.OneKeyVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.dto.vo.QuestionModelListVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.QuestionSuggestListVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.dto.vo.TipWordDescVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.WordDetailList;
import com.fenverex.dls.dto.vo.WordDetailPageListVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create supplies the implementation, and a method's annotations are parsed when it is
 * first invoked (or at creation with eager validation), so a bad declaration fails before any
 * request is sent.
 */
public interface GptApi {

    /**
     * Shares LimitTimesVO with getLimitUser below but reads the gptIm study path rather than the
     * v2 question path, so the two results come from separate endpoints.
     */
    @GET("api/app/v1/gptIm/getStudyLimitUserV2")
    Call<LimitTimesVO> getStudyLimitUser();

    /**
     * Plain GET with no parameters, decoded into the same LimitTimesVO shape as the study variant
     * above.
     */
    @GET("api/app/v2/gpt/question/getLimitUserV2")
    Call<LimitTimesVO> getLimitUser();

    @GET("ai/api/v1/gptIm/sessionUploadFileNum")
    Call<BaseNumberVo> sessionUploadFileNum(@Query("sessionId") String sessionId);

    /**
     * Like most POSTs here, the body is a ready-built RequestBody, so the caller chooses the
     * content and media type and Retrofit sends it without running a converter.
     */
    @POST("api/app/v1/gptIm/downloadContractAnswer")
    Call<BaseStringVo> downloadContractAnswer(@Body RequestBody body);

    //ai合同审查
    @GET("ai/api/v1/gptIm/contractReviewListSession")
    Call<HistoryBookListVO> contractReviewListSession();

    /**
     * Plain GET with no parameters; its reply is decoded into BaseStringListVo by the client's
     * converter.
     */
    @GET("api/app/v1/gptIm/selectCategory")
    Call<BaseStringListVo> selectCategory();

    /**
     * Under the ai/api prefix like sessionUploadFileNum, so both resolve beneath the same base URL
     * path; the body fields are set entirely by the caller.
     */
    @POST("ai/api/v1/gptIm/resetFileLimit")
    Call<BaseBooleanVo> resetFileLimit(@Body RequestBody body);

    /** Binds the files attached in the chat to its question ({uniqueId, fileIds}); the chat does not read the reply. */
    @POST("api/app/v2/gpt/question/bindFiles")
    Call<BaseBooleanVo> bindFiles(@Body RequestBody body);

    /** Hands back the id of a file the server pushed into the chat ({fileId}); the chat does not read the reply. */
    @POST("api/app/v2/gpt/question/submitFileId")
    Call<BaseBooleanVo> submitFileId(@Body RequestBody body);

    //创建会话
    @POST("api/app/v1/gptIm/createSession")
    Call<SessionInfoVO> createSession();

    //创建学习会话
    @POST("api/app/v1/gptIm/studyCreateSession")
    Call<SessionInfoVO> studyCreateSession();

    //选择新建会话
    @POST("api/app/v1/gptIm/selectNewSession")
    Call<SessionInfoVO> selectNewSession(@Body RequestBody body);

    /**
     * The body shape is not fixed here; callers build the RequestBody body themselves.
     */
    @POST("api/app/v1/gptIm/regenerateChart")
    Call<BaseStringVo> regenerateChart(@Body RequestBody body);

    //获取ai问法
    @POST("api/v1/lawQuestion/suggestPost")
    Call<QuestionSuggestListVO> suggestPost(@Body RequestBody body);

    //创建合同会话
    @POST("api/app/v1/gptIm/createContractSession")
    Call<BaseStringVo> createContractSession();

    //删除合同会话
    @HTTP(method = "DELETE", path = "api/app/v1/gptIm/delContractSession", hasBody = true)
    Call<BaseBooleanVo> deleteContractSession(@Body RequestBody body);

    //修改合同会话
    @PUT("api/app/v1/gptIm/updateContractSession")
    Call<BaseBooleanVo> updateContractSession(@Body RequestBody body);

    //修改文件会话
    @PUT("ai/api/v1/gptIm/editFileSession")
    Call<BaseBooleanVo> editFileSession(@Body RequestBody body);

    //删除文件会话
    @HTTP(method = "DELETE", path = "api/v1/gptIm/delFileSession", hasBody = true)
    Call<BaseBooleanVo> deleteFileSession(@Body RequestBody body);

    //公司id获取团队信息
    @GET("api/app/v1/team/getTeamInfo")
    Call<UserTeamVo> getTeamInfo(@Query("corpId") String corpId);

    @HTTP(method = "DELETE", path = "ai/api/v1/gptIm/delSession", hasBody = true)
    Call<BaseBooleanVo> deleteSessionAi(@Body RequestBody body);

    //保存我的提问数据
    @POST("api/app/v1/leave_message/saveLeaveMessage")
    Call<BaseStringVo> saveLeaveMessage(@Body RequestBody body);

    //查询我的提问数量
    @GET("api/app/v1/leave_message/queryLeaveMessageCount")
    Call<BaseNumberVo> queryLeaveMessageCount();

    //查询我的提问列表
    @GET("api/app/v1/leave_message/queryLeaveMessageList")
    Call<MyWordListVO> queryLeaveMessageList(@Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize,
                                             @Query("justMe") int justMe,
                                             @Query("keyword") String keyword);

    //查询我的提问详情
    @GET("api/app/v1/leave_message/queryLeaveMessageDetail")
    Call<MyWordDetailVo> queryLeaveMessageDetail(@Query("messageId") String messageId);

    //删除会话
    @HTTP(method = "DELETE", path = "api/app/v1/gptIm/delSession", hasBody = true)
    Call<QuestionModelOperSessionVO> deleteSession(@Body RequestBody body);

    /**
     * Replies with BaseBooleanVo; the chat-history POSTs further down are the methods typed
     * AnswerHistoryVO or AnswerLawHistoryVO.
     */
    @POST("api/app/v1/gptIm/sendGptMessage")
    Call<BaseBooleanVo> sendGptMessage(@Body RequestBody body);

    //获取合同会话列表
    @GET("api/app/v1/gptIm/selectContractSession")
    Call<ContractListVO> selectContractSession();

    /**
     * POST with a caller-built body; the reply is read as BaseStringVo, the same wrapper used by
     * createContractSession and the sharing calls.
     */
    @POST("api/app/v1/gptIm/addInterruptedLog")
    Call<BaseStringVo> addInterruptedLog(@Body RequestBody body);

    //生成分享链接
    @POST("api/app/v1/gptIm/generateSharingV3")
    Call<BaseStringVo> generateSharing(@Body RequestBody body);

    //生成分享链接
    @POST("api/app/v1/gptIm/generateSharingV3")
    Call<BaseStringVo> generateSharingCopy(@Body RequestBody body);

    //获取案件检索列表
    @GET("api/app/v1/gptIm/ai_case_search_session_list")
    Call<HistoryBookListVO> aiCaseSearchSessionList();

    //修改案件检索列表
    @POST("api/app/v1/gptIm/update_ai_case_search_session")
    Call<BaseBooleanVo> updateAiCaseSearchSession(@Body RequestBody body);

    //删除案件检索列表
    @HTTP(method = "DELETE", path = "api/app/v1/gptIm/del_ai_case_search_session", hasBody = true)
    Call<BaseBooleanVo> deleteAiCaseSearchSession(@Body RequestBody body);

    //获取案件检索报告列表
    @GET("api/app/v1/gptIm/ai_case_search_search_case_report_list")
    Call<CaseListDataVo> aiCaseSearchReportList();

    //问答检索：学习模式消息回复
    @POST("api/app/v1/gptIm/selectStudyGptChatHistoryV3")
    Call<AnswerLawHistoryVO> selectStudyChatHistory(@Body RequestBody body);

    //问答检索：检索模式（法条/案例）消息回复
    @POST("api/app/v1/gptIm/selectGptChatHistoryToolV2")
    Call<AnswerHistoryVO> selectChatHistoryTool(@Body RequestBody body);

    /**
     * Decodes the same AnswerHistoryVO type as selectChatHistoryTool above but from a different
     * path, so both replies can be handled by one parser.
     */
    @POST("api/app/v1/gptIm/selectGptChatHistory")
    Call<AnswerHistoryVO> selectChatHistory(@Body RequestBody body);

    //创建会话
    @POST("api/app/v2/gpt/question/createSessionTool")
    Call<SessionInfoVO> createToolSession();

    //创建检索会话
    @POST("api/app/v2/gpt/question/createSessionTool")
    Call<QuestionModelListVO> createToolSessionList();

    //修改会话
    @PUT("api/app/v2/gpt/question/updateSession")
    Call<QuestionModelOperSessionVO> updateQuestionSession(@Body RequestBody body);

    //修改会话
    @PUT("api/app/v1/gptIm/updateSession")
    Call<QuestionModelOperSessionVO> updateSession(@Body RequestBody body);

    //删除会话
    @DELETE("api/app/v2/gpt/question/delSession")
    Call<QuestionModelOperSessionVO> deleteQuestionSession(@Query("sessionId") String sessionId);

    //查询会话列表
    @GET("api/app/v2/gpt/question/listSessionTool")
    Call<QuestionModelMenuVO> listSessionTool();

    //查询学习会话列表
    @GET("api/app/v1/gptIm/studyListSession")
    Call<QuestionModelMenuVO> studyListSession();

    //查询起诉状/答辩状列表
    @GET("api/app/v1/gptIm/indictmentSession")
    Call<QuestionModelMenuVO> indictmentSession(@Query("indictmentType") int indictmentType);

    //添加法条或案例到会话
    @POST("api/app/v2/gpt/question/addHistoryToSession")
    Call<BaseBooleanVo> addHistoryToSession(@Body RequestBody body);

    //自动分析关联案例
    @POST("api/app/v2/gpt/question/relatedCase")
    Call<QuestionModelCaseListVO> relatedCase(@Body RequestBody body);

    /**
     * The method name differs from the path segment textAnalysisVerifyLawCase; the request goes
     * under the ai/api prefix and its reply is decoded as OneKeyVO.
     */
    @POST("ai/api/v1/gptIm/textAnalysisVerifyLawCase")
    Call<OneKeyVO> verifyLawCase(@Body RequestBody body);

    //获取加密临时上传地址
    @POST("ai/api/file/fileSecretUploadUrl")
    Call<FileTempPathVO> fileSecretUploadUrl(@Body RequestBody body);

    //获取加密文件下载地址
    @POST("ai/api/file/fileSecretDownload")
    Call<BaseStringVo> fileSecretDownload(@Body RequestBody body);

    //answerValid
    @POST("api/app/v1/gptIm/answerValid")
    Call<QuestionModelOperSessionVO> answerValid(@Body RequestBody body);
    //answerValid
    @POST("api/app/v2/gpt/question/answerValid")
    Call<QuestionModelOperSessionVO> answerValidV2(@Body RequestBody body);

    //report
    @POST("api/app/v2/gpt/question/messageReport")
    Call<BaseBooleanVo> reportMessage(@Body RequestBody body);

    //查询提示词信息
    @POST("api/app/v1/gptIm/selectPrompt")
    Call<TipWordDescVO> selectPrompt(@Body RequestBody body);


    //    在线律师相关的接口
    @POST("api/app/applet/v3/lawyer/register")
    Call<BaseBooleanVo> registerLawyer(@Body RequestBody body);

    /**
     * GET under the applet/v3 lawyer path shared with registerLawyer; it takes no parameters and
     * decodes into LawyerInfoVo.
     */
    @GET("api/app/applet/v3/lawyer/info")
    Call<LawyerInfoVo> getLawyerInfo();


    @Multipart
    @POST("api/app/v1/file/uploadFileIm")
    Call<UploadChatFileVO> uploadFileIm(@Part MultipartBody.Part filePart);

    //获取文档审查 上传文件
    @POST("ai/api/v1/gptIm/uploadMultiFileV2")
    Call<AiLoadFileData> uploadMultiFile(@Body RequestBody body);

    //删除文档审查缓存
    @HTTP(method = "DELETE", path = "ai/api/v1/gptIm/deleteFileAnalysisCache", hasBody = true)
    Call<BaseBooleanVo> deleteFileAnalysisCache(@Body RequestBody body);

    /**
     * Like delFileSession, this path has neither the app segment nor the ai prefix, so it resolves
     * to a third location under the base URL.
     */
    @GET("api/v1/gptIm/selectFileSession")
    Call<HistoryBookListVO> getFileSession();


    /**
     * messageId goes out as a query parameter and is omitted if null; the reply is a BaseStringVo.
     */
    @GET("api/app/v1/leave_message/queryPhone")
    Call<BaseStringVo> queryPhone(@Query("messageId") String messageId);

    //查询我的提问回复列表
    @GET("api/app/v1/leave_message/findReplyMessagePageList")
    Call<WordDetailList> findReplyMessagePageList(@Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("messageId") String messageId);


    //拉取分段的回复消息
    @GET("api/app/v1/leave_message/findReplyMessageItemPageList")
    Call<WordDetailPageListVO> findReplyMessageItemPageList(@Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("messageId") String messageId);

    //法律法条或案例的详情
    @GET("api/app/v1/gptIm/case/queryRelatedCaseByCaseId")
    Call<BaseDto<QuestionLawCaseVO>> queryRelatedCaseByCaseId(@Query("caseId") String caseId);
}
