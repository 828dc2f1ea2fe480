/*
 * Wraps account calls to the login and Dls APIs as suspend functions. Each method either builds a
 * JSON body with Gson from a string map or passes plain arguments. It then hands loadWithState a
 * lambda that makes the Retrofit call, and loadWithState reports the result into the caller's
 * StateLiveData. The repository keeps no state of its own, so callers run these methods from a
 * coroutine and observe the live data they pass in.
 */
package app.account

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TokenDto
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository : StateRequestHelper() {

    /**
     * Takes no inputs, and the String result comes entirely from the Dls API call.
     */
    suspend fun checkDlsUser(data: StateLiveData<String?>) {
        loadWithState(
            function = {RetrofitProvider.instance.getDlsApi().checkDlsUser()},
            liveData = data
        )
    }

    /**
     * The token is sent as a JSON body of the form {"token": ...}, and unlike the other calls here
     * the result type is a non-null Boolean.
     */
    suspend fun deleteAccount(token: String, data: StateLiveData<Boolean>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["token"] = token
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            function = {RetrofitProvider.instance.getLoginApi().deleteAccount(requestBody)},
            liveData = data
        )
    }
    
    suspend fun getLastLoginCorpId(data: StateLiveData<String?>) {
        loadWithState(
            function = {RetrofitProvider.instance.getDlsApi().getLastLoginCorpId()},
            liveData = data
        )
    }

    suspend fun sendVerifyCode(type: String, phone : String,  data: StateLiveData<String?>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["type"] = type
        jsonParams["phone"] = phone
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().sendSmsCaptcha(requestBody) },
            liveData = data
        )
    }

    suspend fun getTokenInfo(corpId: String?, uid: String, data: StateLiveData<TokenDto?>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["uid"] = uid
        // HashMap<String, String> cannot hold null, so corpId is added only when present.
        if (corpId != null) {
            jsonParams["corpId"] = corpId
        }
        val body = Gson().toJson(jsonParams)
        // The body is built, but the request is a GET, so uid and corpId go in its query
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().getTokenInfo(uid, corpId) },
            liveData = data
        )
    }

    /**
     * All four fields are always put in the body, whichever type is given.
     */
    suspend fun loginByPhone(type: String, phone: String, password: String, phoneVerifyCode : String, data: StateLiveData<LoginDto?>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["type"] = type
        jsonParams["phone"] = phone
        jsonParams["password"] = password
        jsonParams["phoneVerifyCode"] = phoneVerifyCode
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().phoneAuthLogin(requestBody) },
            liveData = data
        )
    }

    /**
     * The second argument is the fixed string "STATE", so only the access token varies between
     * calls.
     */
    suspend fun loginByDingtalkScan(accessToken : String, data: StateLiveData<LoginDto?>) {
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().loginByDingtalkScan(accessToken, "STATE") },
            liveData = data
        )
    }

    /**
     * The random string is passed as a direct argument rather than in a JSON body.
     */
    suspend fun loginByWechatScan(randomStr: String, data: StateLiveData<LoginDto?>) {
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().wechatScanLogin(randomStr) },
            liveData = data
        )
    }
}
