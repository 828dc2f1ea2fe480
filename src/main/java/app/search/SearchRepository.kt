/*
 * Sends search, detail, follow and statistics requests to the backend API and publishes each
 * outcome into a StateLiveData that the caller supplies. Paged searches collect their filters in a
 * string-keyed map, serialize it with Gson into a UTF-8 JSON request body, and pass a lambda
 * calling the matching RetrofitProvider.getDlsApi() endpoint to the inherited loadWithState.
 * Single-item lookups and follow toggles skip the body and pass the id straight to the endpoint.
 * No state is kept between calls, so methods can run in any order, and results reach callers only
 * through the StateLiveData they pass in.
 */
package app.search

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.KeyValueDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.SubscribeCase
import com.fenverex.dls.dto.SubscribeLead
import com.fenverex.dls.dto.SubscribeLeadDetail
import com.fenverex.dls.dto.SubscribeNewLaw
import com.fenverex.dls.dto.SubscribeNewLawDetail
import com.fenverex.dls.dto.SubscribeNews
import com.fenverex.dls.dto.SubscribeNewsDetail
import com.fenverex.dls.dto.SubscribeTopic
import com.fenverex.dls.dto.SubscribeViewPoint
import com.fenverex.dls.dto.Territory
import com.fenverex.dls.dto.delv.LawnewsDetailVO
import com.fenverex.dls.dto.vo.DynamicListVO
import com.fenverex.dls.dto.vo.DynamicTypeVO
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every public method ends by calling the inherited loadWithState, so none returns its result
 * directly.
 */
class SearchRepository : StateRequestHelper() {
    suspend fun fetchBusinessPage(
        keyword: String,
        page: Int,
        pageSize: Int,
        category: Int?,
        region: String?,
        type: String,
        data: StateLiveData<SubscribeLead?>,
    ) {
        // The map is typed HashMap<String, Any>, so it cannot hold null values, and optional
        // filters are added only when present. Example: category null, region "11", type "1", page
        // 1, pageSize 20 gives JSON with keyword, provinceId "11", dataType "1", pageNo 1 and
        // pageSize 20, and no businessType key.
        val map = hashMapOf<String, Any>().apply {
            put("keyword", keyword)
            // The parameter names differ from the JSON keys: category is sent as businessType and
            // region as provinceId.
            category?.let { put("businessType", it) }
            region?.let { put("provinceId", region) }
            put("dataType", type)
            put("pageNo", page)
            put("pageSize", pageSize)
        }
        // pageNo and pageSize are Int values, so Gson writes them as JSON numbers rather than
        // strings. Key order follows HashMap iteration and is not fixed.
        val requestBody = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // The endpoint call is wrapped in a lambda, so it runs inside loadWithState rather than
        // before it, and its result is reported through data.
        loadWithState({ RetrofitProvider.getDlsApi().getBusinessPageList(requestBody) }, data)
    }

    /**
     * The id is passed as a direct argument with no JSON body. focusWxPublic has the same shape
     * and result type.
     */
    suspend fun cancelFocusWxPublic(id: String, data: StateLiveData<String?>) {
        loadWithState({ RetrofitProvider.getDlsApi().cancelFocusWxPublic(id) }, data)
    }

    suspend fun fetchCasePage(
        keyword: String,
        pageNo: Int,
        pageSize: Int,
        dataType: String,
        data: StateLiveData<SubscribeCase?>
    ) {
        // The body has the same shape as in fetchNewLawPage and searchViewpoints: keyword,
        // dataType, pageNo and pageSize, with no optional filters.
        val map = HashMap<String, Any>()
        map.put("keyword", keyword)
        map.put("dataType", dataType)
        map.put("pageNo", pageNo)
        map.put("pageSize", pageSize)
        val jsonStr = Gson().toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getCasePageList(requestBody) }, data)
    }

    suspend fun fetchBusinessDetail(id: String, data: StateLiveData<SubscribeLeadDetail?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getBusinessDetail(id) }, data)
    }

    suspend fun listByCategory(
        page: Int,
        pageSize: Int,
        categoryListStr: String,
        data: StateLiveData<DynamicListVO?>,
    ) {
        val map = hashMapOf<String, Any>().apply {
            // The keyword is fixed here rather than taken from the caller, and categoryListStr is
            // sent as a single string value.
            put("keyword", "")
            put("pageNo", page)
            put("pageSize", pageSize)
            put("categoryListStr", categoryListStr)
        }
        val requestBody = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getDynamicsPageList(requestBody) }, data)
    }

    suspend fun fetchCategoryList(data: StateLiveData<MutableList<DynamicTypeVO>?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getDynamicsCategories() }, data)
    }

    suspend fun focusWxPublic(id: String, data: StateLiveData<String?>) {
        loadWithState({ RetrofitProvider.getDlsApi().focusWxPublic(id) }, data)
    }

    suspend fun fetchIndustryList(data: StateLiveData<MutableList<KeyValueDto>?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getIndustryList() }, data)
    }

    suspend fun fetchNewLawPage(
        keyword: String,
        pageNo: Int,
        pageSize: Int,
        dataType: String,
        data: StateLiveData<SubscribeNewLaw?>
    ) {
        val map = HashMap<String, Any>()
        map.put("keyword", keyword)
        map.put("dataType", dataType)
        map.put("pageNo", pageNo)
        map.put("pageSize", pageSize)
        val jsonStr = Gson().toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getNewLawPageList(requestBody) }, data)
    }

    suspend fun fetchNewsPage(
        keyword: String,
        pageNo: Int,
        pageSize: Int,
        type: String,
        industry: String?,
        data: StateLiveData<SubscribeNews?>,
    ) {
        // A null industry omits the key rather than sending null, as in fetchBusinessPage.
        val map = hashMapOf<String, Any>().apply {
            put("keyword", keyword)
            put("dataType", type)
            industry?.let { put("industry", it) }
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        val requestBody = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getNewsPageList(requestBody) }, data)
    }

    suspend fun fetchTerritoryList(id: String, data: StateLiveData<Territory?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getTerritory(id) }, data)
    }

    suspend fun fetchNews(id: String, data: StateLiveData<SubscribeNewsDetail?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getNewsDetail(id) }, data)
    }

    /**
     * This is the only paged search that sends no dataType; its body holds just keyword, pageNo
     * and pageSize.
     */
    suspend fun searchTopics(keyword: String, pageNo: Int, pageSize: Int, data: StateLiveData<SubscribeTopic?>) {
        val map = HashMap<String, Any>()
        map.put("keyword", keyword)
        map.put("pageNo", pageNo)
        map.put("pageSize", pageSize)
        val jsonStr = Gson().toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getTopicPageList(requestBody) }, data)
    }

    suspend fun searchViewpoints(
        keyword: String,
        pageNo: Int,
        pageSize: Int,
        type: String,
        data: StateLiveData<SubscribeViewPoint?>,
    ) {
        val map = HashMap<String, Any>()
        map.put("keyword", keyword)
        map.put("dataType", type)
        map.put("pageNo", pageNo)
        map.put("pageSize", pageSize)
        val jsonStr = Gson().toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().getViewpointPageList(requestBody) }, data)
    }

    suspend fun fetchLawsDetail(id: String, data: StateLiveData<SubscribeNewLawDetail?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getLawsDetail(id) }, data)
    }

    /**
     * Unlike the other detail lookups, the result type is the nested BodyBean of LawnewsDetailVO.
     */
    suspend fun fetchViewpointDetail(id: String, data: StateLiveData<LawnewsDetailVO.BodyBean?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getViewpointDetail(id) }, data)
    }

    suspend fun reportStatistics(
        dataId: String,
        type: Int,
        statisticType: String,
        data: StateLiveData<String?>
    ) {
        // The map is declared as MutableMap so the indexing operator can be used, but it still
        // cannot hold null values.
        val map: MutableMap<String, Any> = HashMap()
        map["dataId"] = dataId
        // The Int parameter named type is sent under "number", and statisticType fills the "type"
        // key. Example: reportStatistics("42", 1, "view", data) sends dataId "42", number 1 and
        // type "view".
        map["number"] = type
        map["type"] = statisticType
        val json = Gson().toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.getDlsApi().reportData(requestBody) }, data)
    }
}
