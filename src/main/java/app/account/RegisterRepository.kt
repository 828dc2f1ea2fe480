/*
 * Resets a password through the login API by packing the phone, new password, SMS code and
 * password level into a JSON body, then letting loadWithState run the call and report into the
 * given StateLiveData.
 */
package app.account

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class RegisterRepository : StateRequestHelper() {
    
    suspend fun resetPassword(
        phone: String,
        password: String,
        phoneVerifyCode: String,
        passwordLevel: Int,
        data: StateLiveData<String?>
    ) {
        val jsonParams = HashMap<String, Any>()
        jsonParams["phone"] = phone
        jsonParams["password"] = password
        jsonParams["phoneVerifyCode"] = phoneVerifyCode
        // passwordLevel is an Int, so the map is typed Any and Gson writes this value as a JSON
        // number rather than a string.
        jsonParams["passwordLevel"] = passwordLevel
        val body = Gson().toJson(jsonParams)
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState(
            function = { RetrofitProvider.instance.getLoginApi().resetPassword(requestBody) },
            liveData = data
        )
    }
}
