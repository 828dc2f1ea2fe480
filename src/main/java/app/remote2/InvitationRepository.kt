/*
 * Sends an invitation code. invite puts it under a single invitationCode key, serializes that map
 * with Gson, wraps the JSON as a UTF-8 request body, then hands the createInvitationCode call and
 * the caller's StateLiveData to the inherited loadWithState.
 */
package app.remote2

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InvitationRepository : StateRequestHelper() {
    suspend fun invite(scene: String, bean: StateLiveData<String?>) {
        val payload = HashMap<String, String>()
        payload["invitationCode"] = scene
        val json = Gson().toJson(payload)
        val body: okhttp3.RequestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        loadWithState({ RetrofitProvider.dlsApi.createInvitationCode(body) }, bean)
    }
}
