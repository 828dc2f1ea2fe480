/*
 * Sends three message requests to the dls service, each as a suspend lambda handed to the
 * inherited loadWithState together with the caller's StateLiveData, so results reach callers only
 * through that live data.
 */
package repository

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.MessageCountDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MessageRepository : StateRequestHelper() {
    suspend fun fetchMessageCounts(data: StateLiveData<MessageCountDto?>) {
        loadWithState({ RetrofitProvider.getDlsApi().getCurrentMessageInfo() }, data)
    }

    suspend fun fetchMessagePage(
        pageNum: Int,
        pageSize: Int,
        readStatus: Int,
        data: StateLiveData<PageDto<MessageDto?>?>
    ) {
        loadWithState({ RetrofitProvider.getDlsApi().getMessagePageList(pageNum, pageSize, readStatus) }, data)
    }


    suspend fun markRead(
        idList: List<String>,
        readStatus: Int,
        data: StateLiveData<String?>
    ) {
        // Gson turns the map into a JSON object, e.g. idList ["a","b"] with readStatus 1 gives
        // {"idList":["a","b"],"readStatus":1}, in whatever key order the HashMap yields.
        val map = HashMap<String, Any>()
        map["idList"] = idList
        map["readStatus"] = readStatus
        val gsonString = Gson().toJson(map)
        val body = gsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.getDlsApi().batchUpdateMessageStatus(body) }, data)
    }
}
