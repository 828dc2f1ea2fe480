package app.api2;

import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.MyCollectDetailListVO;
import com.fenverex.dls.dto.vo.MyCollectDirListVO;
import com.fenverex.dls.dto.vo.MyHistoryListVO;
import com.fenverex.dls.dto.vo.SearchCollectListVO;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for collections, folders and history. Paths have no leading slash, so they
 * resolve relative to the client's base URL. Body methods take a ready RequestBody that no
 * converter touches, so callers build the JSON themselves, for example with
 * DiscussRequests.toJsonBody. Each returned Call can run only once; clone it to repeat the
 * request.
 */
public interface CollectHistoryApi {
    /**
     * @title 删除文件夹
     * @desc 删除文件夹
     */
    @POST("api/app/v1/collect/delete_dir")
    Call<BaseVO> deleteDir(@Body RequestBody body);

    /**
     * @title 删除全部历史记录
     * @desc 删除全部历史记录
     */
    @GET("api/app/v1/history/delete_history")
    Call<BaseVO> deleteHistory();

    /**
     * @title 删除收藏
     * @desc 删除收藏
     */
    @POST("api/app/v1/collect/delete")
    Call<BaseVO> deleteCollect(@Body RequestBody body);

    /**
     * @title 搜索文件夹
     * @desc 搜索文件夹
     */
    @GET("api/app/v1/collect/query_collect")
    Call<SearchCollectListVO> queryCollect(@Query("queryText") String queryText);

    /**
     * @title 添加收藏记录
     * @desc 添加收藏记录
     */
    @POST("api/app/v1/userBehavior/collectAddV1")
    Call<BaseVO> addCollectRecord(@Body RequestBody body);

    /**
     * @title 移动收藏
     * @desc 移动收藏
     */
    @POST("api/app/v1/collect/transfer")
    Call<BaseVO> transferCollect(@Body RequestBody body);

    /**
     * @title 添加文件夹
     * @desc 添加文件夹
     */
    @POST("api/app/v1/collect/add_dir")
    Call<BaseVO> addDir(@Body RequestBody body);

    /**
     * @title 我的收藏数据
     * @desc 我的收藏数据
     */
    @POST("api/app/v1/collect/collect_list")
    Call<MyCollectDetailListVO> collectList(@Body RequestBody body);

    /**
     * @title 我的历史数据
     * @desc 我的历史数据
     */
    @GET("api/app/v1/history/history_list")
    Call<MyHistoryListVO> historyList();

    /**
     * @title 移除收藏列表的法律法规/文章/案例
     * @desc 移除收藏列表的法律法规/文章/案例
     */
    @POST("api/app/v1/userBehavior/collectDeleteV1")
    Call<BaseVO> deleteCollectRecord(@Body RequestBody body);

    /**
     * @title 我的收藏文件夹列表
     * @desc 我的收藏文件夹列表
     */
    @GET("api/app/v1/collect/dir_list")
    Call<MyCollectDirListVO> dirList();

    /**
     * @title 修改文件夹
     * @desc 修改文件夹
     */
    @POST("api/app/v1/collect/update_dir")
    Call<BaseVO> updateDir(@Body RequestBody body);

}
