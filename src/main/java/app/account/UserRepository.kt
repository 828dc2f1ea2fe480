package app.account

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every method reports its outcome through the given StateLiveData via loadWithState and returns
 * nothing, so callers observe data rather than a return value.
 */
class UserRepository : StateRequestHelper() {

    suspend fun logout(data: StateLiveData<BaseResp>) {
        loadWithState(
            call = {RetrofitProvider.instance.getDlsApi().checkDlsUser()},
            data = data
        )
    }

    suspend fun verifyToken(token: String, data: StateLiveData<BaseResp>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["token"] = token
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            call = {RetrofitProvider.instance.getLoginApi().deleteAccount(requestBody)},
            data = data
        )
    }
    
    suspend fun getCurrentUser(data: StateLiveData<BaseResp>) {
        loadWithState(
            call = {RetrofitProvider.instance.getDlsApi().getLastLoginCorpId()},
            data = data
        )
    }

    suspend fun sendVerifyCode(type: String, phone : String,  data: StateLiveData<BaseResp>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["type"] = type
        jsonParams["phone"] = phone
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            call = { RetrofitProvider.instance.getLoginApi().sendSmsCaptcha(requestBody) },
            data = data
        )
    }

    suspend fun switchCorp(corpId: String?, uid: String, data: StateLiveData<BaseResp>) {
        val jsonParams = HashMap<String, String>()
        jsonParams["uid"] = uid
        // A null corpId leaves the key out of the JSON entirely, so no corpId field is sent rather
        // than a null one.
        if (corpId != null) {
            jsonParams["corpId"] = corpId
        }
        val body = Gson().toJson(jsonParams)
        // The body is built, but the request itself only sends the uid
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            call = { RetrofitProvider.instance.getLoginApi().getTokenInfo(uid) },
            data = data
        )
    }

    suspend fun loginByPhone(type: String, phone: String, password: String, phoneVerifyCode : String, data: StateLiveData<BaseResp>) {
        // The map holds only Strings, so every field, including type, is sent as a JSON string.
        val jsonParams = HashMap<String, String>()
        jsonParams["type"] = type
        jsonParams["phone"] = phone
        // Gson escapes quotes and backslashes in the password, so any characters still produce
        // valid JSON.
        jsonParams["password"] = password
        jsonParams["phoneVerifyCode"] = phoneVerifyCode
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            call = { RetrofitProvider.instance.getLoginApi().phoneAuthLogin(requestBody) },
            data = data
        )
    }

    suspend fun queryStatus(accessToken : String, data: StateLiveData<BaseResp>) {
        loadWithState(
            call = { RetrofitProvider.instance.getLoginApi().loginByDingtalkScan(accessToken, "STATE") },
            data = data
        )
    }

    suspend fun queryDetail(randomStr: String, data: StateLiveData<BaseResp>) {
        loadWithState(
            call = { RetrofitProvider.instance.getLoginApi().wechatScanLogin(randomStr) },
            data = data
        )
    }
}
