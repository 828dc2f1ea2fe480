/*
 * Wraps remote calls for banners, search tabs, a law query count and paged searches of cases, laws
 * and viewpoints. Each method builds its Retrofit call inside a lambda and hands it, together with
 * the caller's StateLiveData, to the inherited loadWithState. The methods return nothing, so
 * results reach callers only through what loadWithState does with that holder. The three search
 * methods encode the same four fields as a JSON body and differ only in endpoint and result type.
 * Each call looks up its API through RetrofitProvider.instance, and this class declares no fields.
 */
package app.remote

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.fenverex.dls.dto.CaseNewDto
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.LawSearchMainDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.PointNewDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.dto.vo.CommonTabsVO
import com.google.gson.Gson
import java.util.HashMap

class PageRemoteSource:StateRequestHelper() {

    /**
     * The flag picks the banner endpoint; both calls pass the same fixed first argument and the
     * position.
     */
    suspend fun fetchBanners(position: String, close: Boolean, stateData: StateLiveData<MutableList<BannerVO>>) {
        // The lambda is only passed here, not invoked; loadWithState decides when the call runs.
        loadWithState({
            if (close) {
                RetrofitProvider.instance.getWebApi().queryPlatformBanners("6", position, true)
            } else {
                RetrofitProvider.instance.getWebApi().getPositionBanners("6", position)
            }
        }, stateData)
    }

    suspend fun searchCases(
        keyword: String,
        type: String,
        pageNo: Int,
        pageSize: Int,
        stateData: StateLiveData<PageDto<CaseNewDto?>?>
    ) {
        // pageNo and pageSize go in as Ints and serialize as JSON numbers, while keyword and type
        // stay strings.
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["keyword"] = keyword
        param["dataType"] = type
        // Gson writes the map as one flat JSON object, for example
        // {"pageNo":1,"pageSize":20,"keyword":"x","dataType":"y"}, with key order following
        // HashMap iteration.
        val paramJson = Gson().toJson(param)
        // The charset in the media type makes OkHttp encode the JSON as UTF-8 bytes, so non-ASCII
        // keywords keep their characters.
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        loadWithState({ RetrofitProvider.instance.getDlsApi().getSearchCasePageList(body) }, stateData)
    }

    suspend fun fetchQueryTabs(stateData: StateLiveData<MutableList<CommonTabsVO>?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getQueryTabs() }, stateData)
    }

    suspend fun fetchLawsQueryCount(stateData: StateLiveData<LawSearchMainDto?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getLawsQueryCount() }, stateData)
    }


    suspend fun searchNewLaws(
        keyword: String,
        type: String,
        pageNo: Int,
        pageSize: Int,
        stateData: StateLiveData<PageDto<LawNewDto?>?>
    ) {
        // Same body layout as searchCases; only the endpoint and page item type differ.
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["keyword"] = keyword
        param["dataType"] = type
        val paramJson = Gson().toJson(param)
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )

        loadWithState({ RetrofitProvider.instance.getDlsApi().searchNewLawPage(body) }, stateData)
    }

    suspend fun searchViewpoints(
        keyword: String,
        type: String,
        pageNo: Int,
        pageSize: Int,
        stateData: StateLiveData<PageDto<PointNewDto?>?>
    ) {
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["keyword"] = keyword
        param["dataType"] = type
        val paramJson = Gson().toJson(param)
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        loadWithState({ RetrofitProvider.instance.getDlsApi().searchViewpointPage(body) }, stateData)
    }
}
