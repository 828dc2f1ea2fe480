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
     * query string.
     */
    suspend fun fetchWithFlag(str: String, boolean: Boolean, stateData: StateLiveData<MutableList<BannerVO>>) {
        loadWithState({
            if (boolean) {
                RetrofitProvider.instance.getWebApi().queryPlatformBanners("6", str, true)
            } else {
                RetrofitProvider.instance.getWebApi().getPositionBanners("6", str)
            }
        }, stateData)
    }

    suspend fun postSearchPage(
        str: String,
        type: String,
        pageNo: Int,
        pageSize: Int,
        stateData: StateLiveData<PageDto<CaseNewDto?>?>
    ) {
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["keyword"] = str
        param["dataType"] = type
        // Gson writes the page fields as JSON numbers, e.g.
        // {"pageNo":1,"pageSize":20,"keyword":"x","dataType":"y"}, with key order following
        // HashMap iteration.
        val paramJson = Gson().toJson(param)
        // The body is labelled as JSON with a UTF-8 charset.
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        loadWithState({ RetrofitProvider.instance.getDlsApi().getSearchCasePageList(body) }, stateData)
    }

    suspend fun fetchAll(stateData: StateLiveData<MutableList<CommonTabsVO>?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getQueryTabs() }, stateData)
    }

    suspend fun fetchCurrent(stateData: StateLiveData<LawSearchMainDto?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getLawsQueryCount() }, stateData)
    }


    suspend fun postSearchList(
        str: String,
        type: String,
        current: Int,
        size: Int,
        stateData: StateLiveData<PageDto<LawNewDto?>?>
    ) {
        // current and size go out under the same pageNo and pageSize keys that the other page
        // requests use.
        val param = HashMap<String, Any>()
        param["pageNo"] = current
        param["pageSize"] = size
        param["keyword"] = str
        param["dataType"] = type
        val paramJson = Gson().toJson(param)
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )

        loadWithState({ RetrofitProvider.instance.getDlsApi().searchNewLawPage(body) }, stateData)
    }

    suspend fun postFilterPage(
        str: String,
        type: String,
        pageNo: Int,
        pageSize: Int,
        stateData: StateLiveData<PageDto<PointNewDto?>?>
    ) {
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        param["keyword"] = str
        param["dataType"] = type
        val paramJson = Gson().toJson(param)
        val body = paramJson.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        loadWithState({ RetrofitProvider.instance.getDlsApi().searchViewpointPage(body) }, stateData)
    }
}
