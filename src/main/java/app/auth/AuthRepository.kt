/*
 * Wraps the API's account-binding, SMS-code, phone and password requests as suspend calls. Methods
 * that send a body build a map, serialize it to JSON with Gson and wrap it as a UTF-8 JSON request
 * body. Every method then passes a lambda that makes the Retrofit call to the inherited
 * loadWithState, together with the caller's StateLiveData. The class keeps no state of its own, so
 * the methods do not depend on one another or on call order.
 */
package app.auth

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson

class AuthRepository: StateRequestHelper() {
    suspend fun bindWechat(returnId: String, data: StateLiveData<String?>) {
        this.loadWithState({
            RetrofitProvider.getDlsApi().wechatBind(returnId)
        }, data)
    }

    suspend fun verifyCode(code: String, type: String, data: StateLiveData<String?>) {
        val map = HashMap<String, String>()
        map["code"] = code
        map["type"] = type
        val json = Gson().toJson(map)
        // The body is labelled as JSON so the server parses the two map entries as fields of one
        // JSON object.
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        this.loadWithState({
            RetrofitProvider.getDlsApi().checkUserCode(body)
        }, data)
    }

    suspend fun sendCode(type: String, phone: String, data: StateLiveData<String?>) {
        val map = HashMap<String, String>()
        map["type"] = type
        map["phone"] = phone
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        this.loadWithState({
            RetrofitProvider.getDlsApi().sendSmsCode(body)
        }, data)
    }

    suspend fun unbindWechat(data: StateLiveData<String?>) {
        this.loadWithState({
            RetrofitProvider.getDlsApi().unbindWechat()
        }, data)
    }

    suspend fun updatePhone(phone: String, captcha: String, data: StateLiveData<String?>) {
        val map = HashMap<String, String>()
        // The captcha argument goes out under the key code, not captcha.
        map["code"] = captcha
        map["phone"] = phone
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        this.loadWithState({
            RetrofitProvider.getDlsApi().updateCurrentPhone(body)
        }, data)
    }

    suspend fun updatePassword(authId: String?, password: String, passwordLevel: Int, data: StateLiveData<String?>) {
        // The map is typed Any because passwordLevel is an Int, which Gson writes as a JSON number
        // rather than a string.
        val map = HashMap<String, Any>()
        // When authId is null, the authId key is left out of the JSON entirely rather than sent as
        // null.
        authId?.let {
            map["authId"] = it
        }
        map["password"] = password
        map["passwordLevel"] = passwordLevel
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        this.loadWithState({
            RetrofitProvider.getDlsApi().updatePassword(body)
        }, data)
    }
}
