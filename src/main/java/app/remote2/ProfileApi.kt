/*
 * Sends profile queries and updates for the current user. The two update methods copy only the
 * non-null arguments into a map and serialize it with Gson into a UTF-8 JSON body. They then pass
 * a call to updateCurrentUserInfo or updateUserInfo, along with the caller's StateLiveData, to the
 * inherited loadWithState. fetchUserPractices does the same with a query that takes no body.
 */
package app.remote2

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.StateLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson

class ProfileApi : StateRequestHelper() {
    suspend fun fetchUserPractices(data: StateLiveData<MutableList<JobTitleDto>?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().queryUserPractices() }, data)
    }

    suspend fun updateProfile(
        name: String?,
        workUnit: String?,
        title: String?,
        avatar: String?,
        gender: String?,
        description: String?,
        city: String?,
        practiceAreas: String?,
        academyList: ArrayList<String>?,
        email: String?,
        applyCount: String?,
        data: StateLiveData<String?>
    ) {
        // Each null argument is skipped, so a call that passes only city = "X" and leaves all the
        // other fields null yields the body {"city":"X"}.
        val map = HashMap<String, Any>()
        name?.let { map["name"] = name }
        workUnit?.let { map["workUnit"] = workUnit }
        title?.let { map["title"] = title }
        avatar?.let { map["avatar"] = avatar }
        gender?.let { map["gender"] = gender }
        description?.let { map["description"] = description }
        city?.let { map["city"] = city }
        practiceAreas?.let { map["practiceAreas"] = practiceAreas }

        // academyList is sent only when it is non-null and has at least one element. An empty list
        // is dropped just like null, so this method can never send an empty academyList.
        if (academyList != null) {
            if (academyList.size > 0) {
                map["academyList"] = academyList
            }
        }
        email?.let { map["email"] = email }
        applyCount?.let { map["applyCount"] = applyCount }
        var gson = Gson();
        var jsonstring = gson.toJson(map)
        var body = jsonstring.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.instance.getDlsApi().updateCurrentUserInfo(body) }, data)
    }

    suspend fun updateBasicInfo(
        name: String?,
        workUnit: String?,
        title: String?,
        email: String?,
        applyCount: String?,
        data: StateLiveData<String?>
    ) {
        // Builds the same kind of body as updateProfile but from a subset of its fields, and posts
        // it to updateUserInfo rather than updateCurrentUserInfo.
        val map = HashMap<String, Any>()
        name?.let { map["name"] = name }
        workUnit?.let { map["workUnit"] = workUnit }
        title?.let { map["title"] = title }
        email?.let { map["email"] = email }
        applyCount?.let { map["applyCount"] = applyCount }
        var gson = Gson();
        var jsonstring = gson.toJson(map)
        var body = jsonstring.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.instance.getDlsApi().updateUserInfo(body) }, data)

    }
}
