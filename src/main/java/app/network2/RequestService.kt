/*
 * Wraps requests from the API returned by RetrofitProvider.getDlsApi() as suspend functions. Each
 * function passes a lambda that makes one API call, together with the caller's StateLiveData, to
 * loadWithState inherited from StateRequestHelper. The call is therefore made inside loadWithState
 * rather than before it. Only postCorp does work of its own first, turning corpId into a JSON
 * request body. The function names do not always match the API methods they call, so callers
 * should check the call inside each lambda.
 */
package app.network2

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper

import com.fenverex.dls.dto.ChangeTeamDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PayExpireDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.vo.TotalScoreVO
import com.fenverex.dls.dto.vo.UserVipDialogVO
import com.google.gson.Gson

import java.util.HashMap

class RequestService : StateRequestHelper() {

    suspend fun loadAll(data: StateLiveData<PayExpireDto?>) {
        // Only the lambda is passed here, so checkExpire runs when loadWithState invokes it.
        loadWithState(
            {
                RetrofitProvider.getDlsApi().checkExpire()

            }, data
        )
    }


    /**
     * Gson serialises the single-entry map, so a corpId of "42" produces the body {"corpId":"42"}.
     */
    suspend fun postCorp(corpId: String, data: StateLiveData<ChangeTeamDto?>) {
        val params = HashMap<String, String>()
        params["corpId"] = corpId
        val paramsStr = Gson().toJson(params)
        val body =
            paramsStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            {
                RetrofitProvider.getDlsApi().changeCorp(body)
            }, data
        )
    }

    /**
     * The page, size and messageType values are passed to getMessageList unchanged, with no range
     * checks here.
     */
    suspend fun loadPage(
        page: Int, size: Int, messageType: Int, data: StateLiveData<MutableList<MessageDto>?>,
    ) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().getMessageList(page, size, messageType)
            }, data
        )
    }


    suspend fun loadUser(data: StateLiveData<MutableList<CurrentTeamDto>?>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().getCurrentTeamList()
            }, data
        )
    }

    suspend fun loadPlans(data: StateLiveData<TotalScoreVO?>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().queryMyPoints()
            }, data
        )
    }

    suspend fun loadTrial(data: StateLiveData<UserInfoDto?>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().getUserInfo()
            }, data
        )

    }

    /**
     * Unlike the other targets, this StateLiveData has a non-nullable type parameter.
     */
    suspend fun loadList(data: StateLiveData<UserVipDialogVO>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().getExpirationNotice()
            }, data
        )

    }

    suspend fun loadNotice(data: StateLiveData<String?>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().registerLawyerIm()
            }, data
        )
    }

}
