package app.remote2

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

/**
 * Every method passes its request block and the caller's StateLiveData to loadWithState, and
 * returns whatever loadWithState returns.
 */
class RemoteRepository : StateRequestHelper() {

    suspend fun submitFeedback(feedbackType: String, feedbackDesc: String, pictureUrls: List<String>,data: StateLiveData<FeedbackBean>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["feedbackType"] = feedbackType
        hashMap["feedbackDesc"] = feedbackDesc
        hashMap["pictureUrls"] = pictureUrls
        // feedbackUrl is always sent, with a fixed value rather than one from the caller.
        hashMap["feedbackUrl"] = ""
        RetrofitProvider.instance.getDlsApi().addFeedback(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    suspend fun fetchAll(data: StateLiveData<List<String>>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getFeedbackTypes()
    }, data)

    suspend fun fetchById(id: String, data: StateLiveData<String>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getPayQrCode(Gson().toJson(hashMapOf("id" to id)).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    suspend fun fetchList(data: StateLiveData<List<TeamContractEntity>>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().checkTeamContract()
    }, data)

    /**
     * Unlike updateOrder and modifyOrder, this body also carries payment, and it posts to
     * buySetMeal.
     */
    suspend fun createOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?, payment: String,data: StateLiveData<Pair<String,String>>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        // A null peopleNumber or couponId leaves the key out of the JSON body, rather than sending
        // it as null.
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        hashMap["payment"] = payment
        RetrofitProvider.instance.getDlsApi().buySetMeal(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()))
    }, data)

    /**
     * Despite the name, this only reads the team order info for id through getTeamOrderInfo.
     */
    suspend fun deleteById(id: String,data: StateLiveData<TeamEntity>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getTeamOrderInfo(id)
    }, data)

    /**
     * Same body as modifyOrder. It differs only in calling computeSetMealFee and in its result
     * type.
     */
    suspend fun updateOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?,data: StateLiveData<LiveDataOfOrderInfo>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        RetrofitProvider.instance.getDlsApi().computeSetMealFee(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()), )
    }, data)

    /**
     * Calls computeSetMealFeeV1, and the result is delivered as OrderInfo.
     */
    suspend fun modifyOrder(id: String, corpId: String, peopleNumber: Int?, duration: Int, couponId: String?,data: StateLiveData<OrderInfo>) = loadWithState({
        val hashMap = HashMap<String, Any?>()
        hashMap["id"] = id
        hashMap["corpId"] = corpId
        peopleNumber?.run { hashMap["peopleNumber"] = this }
        hashMap["duration"] = duration
        couponId?.run { hashMap["couponId"] = this }
        RetrofitProvider.instance.getDlsApi().computeSetMealFeeV1(Gson().toJson(hashMap).toRequestBody("application/json;charset=utf-8".toMediaType()), )
    }, data)

    suspend fun fetchCount(data: StateLiveData<List<SetMealBean>>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getSetMealList()
    }, data)

    suspend fun refresh(data: StateLiveData<List<TeamSetMealEntity>>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getSetMealListV1()
    }, data)

    suspend fun fetchByCode(code: String, data: StateLiveData<TeamBean>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getTeamInfo(code)
    }, data)

    suspend fun sync(data: StateLiveData<List<ModuleInfo>>) = loadWithState({
        RetrofitProvider.instance.getDlsApi().getModuleStatistics()
    }, data)

}
