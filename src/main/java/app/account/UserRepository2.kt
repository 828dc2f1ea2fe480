/*
 * Builds JSON request bodies for the login API's registration and profile calls and hands each
 * call to the inherited loadWithState along with a StateLiveData that the caller supplies. Each
 * method puts its arguments into a HashMap and serializes the map with Gson. It wraps the text as
 * an application/json RequestBody and passes the API call as a lambda, so loadWithState decides
 * when the call runs.
 */
package app.account

import android.text.TextUtils
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository2 : StateRequestHelper() {
    suspend fun fetchJobTitles(request: StateLiveData<MutableList<JobTitleDto>?>) {
        loadWithState({ RetrofitProvider.getLoginApi().getJobTitles() }, request)
    }

    /**
     * 注册提交账户
     */
    suspend fun register(phone: String, phoneVerifyCode: String, password: String?, tempCode: String?,passwordLevel: Int?,request: StateLiveData<LoginDto?>) {
        val params = java.util.HashMap<String, Any>()
        params["phone"] = phone
        params["phoneVerifyCode"] = phoneVerifyCode
        // A null optional field is never added to the map, so its key is left out of the JSON. For
        // example, with password = null and the other two set, the body has phone,
        // phoneVerifyCode, tempCode and passwordLevel.
        if (password != null) params["password"] = password
        if (tempCode != null) params["tempCode"] = tempCode
        if (passwordLevel != null) params["passwordLevel"] = passwordLevel
        val json =  Gson().toJson(params)

        val requestBody: RequestBody =  json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        loadWithState({ RetrofitProvider.getLoginApi().registerCheckUser(requestBody) }, request)
    }


    /**
     * 更新用户资料的一条记录
     */
    suspend fun submitProfile(tempId: String, name: String, workUnit: String, title: String, email: String, applyCount: String?, requestLiveData:StateLiveData<String?>) {



        val params = java.util.HashMap<String, Any>()
        params["tempId"] = tempId
        params["name"] = name
        params["workUnit"] = workUnit
        params["title"] = title
        params["email"] = email

        // Unlike the optional fields in register, this key is always sent. A null or "" applyCount
        // becomes "applyCount":"", and any other value is sent as given.
        if(!TextUtils.isEmpty(applyCount)){
            params["applyCount"] = applyCount!!
        }else{
            params["applyCount"] = ""
        }

        val json =  Gson().toJson(params)

        val requestBody: RequestBody =  json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        loadWithState({ RetrofitProvider.getLoginApi().registerUserInfo(requestBody) }, requestLiveData)
    }



}
