/*
 * Repository that loads library recommendations through the Dls API and hands each call to the
 * inherited loadWithState, which reports the result into the given StateLiveData. The question
 * request packs its paging and filter arguments into a JSON body. The list request passes
 * libraryType and id straight to the API method.
 */
package app.library.repo

import app.api.RetrofitProvider
import app.api2.DiscussRequests
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.professional.EstateHomeHotSearchDto
import com.fenverex.dls.dto.professional.EstateHomeLatestDto

class LibraryRepository: StateRequestHelper() {

    suspend fun fetchRecommendQuestions(
        pageNo: Int,
        pageSize: Int,
        libraryType: String?,
        type: String?,
        data: StateLiveData<PageDto<EstateHomeHotSearchDto?>?>
    ){
        // Keys are the request field names; a null libraryType or type is still stored under its
        // key.
        val body = HashMap<String, Any?>()
        body["pageNo"] = pageNo
        body["pageSize"] = pageSize
        body["libraryType"] = libraryType
        body["type"] = type
        val body1 = DiscussRequests.toJsonBody(body)
        loadWithState({
            RetrofitProvider.instance.getDlsApi().recommendQuestion(body1)
        }, data)
    }

    suspend fun fetchRecommendList(
        libraryType: String,
        id: String,
        data: StateLiveData<MutableList<EstateHomeLatestDto>?>
    ){
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getRecommendList(libraryType, id)
        }, data)
    }
}
