/*
 * Each suspend method wraps a single call on the Dls API from RetrofitProvider.instance in a block
 * and hands that block, with the caller's StateLiveData, to the inherited loadWithState. POST
 * payloads are built as maps, turned into JSON by a fresh Gson and sent as a UTF-8 JSON request
 * body. GET-style calls pass their arguments straight through. The repository keeps no state of
 * its own, so the methods can be called in any order.
 */
package app.remote2

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.dto.PayInfoDto
import com.fenverex.dls.dto.SetMealDto
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TeamContractDto
import com.fenverex.dls.dto.TeamInfoDto
import com.google.gson.Gson

/**
 * Callers must run these methods inside a coroutine, since every method is a suspend function.
 */
class RemoteRepository : StateRequestHelper() {

    /**
     * Gson writes pictureUrls as a JSON array. For example, two URLs become
     * "pictureUrls":["u1","u2"], and an empty list becomes [].
     */
    suspend fun submitFeedback(feedbackType: String, feedbackDesc: String, pictureUrls: List<String>,data: StateLiveData<String?>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["feedbackType"] = feedbackType
        hashMap["feedbackDesc"] = feedbackDesc
        hashMap["pictureUrls"] = pictureUrls
        hashMap["feedbackUrl"] = ""
        // HashMap does not fix key order, so the JSON field order can vary between calls.
        RetrofitProvider.instance.getDlsApi().addFeedback(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    suspend fun fetchAll(data: StateLiveData<MutableList<String>?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getFeedbackTypes()
    }, data)

    /**
     * The id is sent as a one-entry JSON object, so id "42" gives the body {"id":"42"}, which goes
     * to getPayQrCode.
     */
    suspend fun fetchById(id: String, data: StateLiveData<PayInfoDto?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getPayQrCode(Gson().toJson(hashMapOf("id" to id)).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    suspend fun fetchList(data: StateLiveData<TeamContractDto?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().checkTeamContract()
    }, data)

    /**
     * peopleNumber and couponId are put in the map only when they are non-null. With peopleNumber
     * null and couponId "c1", the keys sent are id, corpId, duration, couponId and payment.
     */
    suspend fun createOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?, payment: String,data: StateLiveData<String?>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        hashMap["payment"] = payment
        RetrofitProvider.instance.getDlsApi().buySetMeal(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    /**
     * Despite the name, this reads order info through getTeamOrderInfo and passes the id
     * unchanged.
     */
    suspend fun deleteById(id: String,data: StateLiveData<OrderInfoDto?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getTeamOrderInfo(id)
    }, data)

    /**
     * Same body as modifyOrder. It differs only in calling computeSetMealFee.
     */
    suspend fun updateOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?,data: StateLiveData<SetMealFeeDto?>) = loadWithState({
        // Unlike createOrder, this body has no payment key.
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        RetrofitProvider.instance.getDlsApi().computeSetMealFee(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()), )
    }, data)

    /**
     * Calls computeSetMealFeeV1; the result is the same fee as updateOrder's.
     */
    suspend fun modifyOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?,data: StateLiveData<SetMealFeeDto?>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        RetrofitProvider.instance.getDlsApi().computeSetMealFeeV1(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()), )
    }, data)

    /**
     * Fills a SetMealDto list from getSetMealList, while refresh fills the same type from
     * getSetMealListV1.
     */
    suspend fun fetchCount(data: StateLiveData<MutableList<SetMealDto>?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getSetMealList()
    }, data)

    suspend fun refresh(data: StateLiveData<MutableList<SetMealDto>?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getSetMealListV1()
    }, data)

    /**
     * A null code is passed on to getTeamInfo unchanged.
     */
    suspend fun fetchByCode(code: String?, data: StateLiveData<CurrentTeamDto?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getTeamInfo(code)
    }, data)

    /**
     * Takes no input and delivers a TeamInfoDto obtained from getModuleStatistics.
     */
    suspend fun sync(data: StateLiveData<TeamInfoDto?>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getModuleStatistics()
    }, data)

}
