/*
 * Groups the work-clock requests: saving an entry, deleting or stopping one by id, and fetching
 * the current timing info. Requests that need a body put their values in a HashMap, turn it into
 * JSON with Gson, and wrap that as a UTF-8 JSON RequestBody. Every request then goes through the
 * inherited loadWithState with the caller's StateLiveData.
 */
package app.repository

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.google.gson.Gson
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TimeingCurrentDto

class WorkRepository: StateRequestHelper() {

    suspend fun saveClock(
        content: String?,
        workType: String?,
        workScene: String?,
        startTime: Long?,
        endTime: Long?,
        relevanceId: String?,
        id: Int?,
        stateLiveData: StateLiveData<ServeTimeAddDto?>
    ) {
        // Only non-null arguments become keys, so a null field is left out of the JSON instead of
        // being sent as null; content "x" with every other argument null gives {"content":"x"}.
        val params = HashMap<String, Any>().apply{
            content?.let { put("content", it) }
            workType?.let { put("workType", it) }
            workScene?.let { put("workScene", it) }
            // startTime and endTime are Long values, and Gson writes them as plain JSON numbers.
            startTime?.let { put("startTime", it) }
            endTime?.let { put("endTime", it) }
            relevanceId?.let { put("relevanceId", it) }
            id?.let { put("id", it) }
        }
        val json = Gson().toJson(params);
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.saveClock(body) }, stateLiveData)
    }

    suspend fun deleteClock(id:Int, stateLiveData: StateLiveData<String?>) {
        loadWithState({ RetrofitProvider.dlsApi.deleteClock(id) }, stateLiveData)
    }

    suspend fun fetchServiceTimeInfo(stateLiveData: StateLiveData<TimeingCurrentDto?>) {
        // No arguments or body are sent; the caller only gets back the current timing data as a
        // TimeingCurrentDto.
        loadWithState({ RetrofitProvider.dlsApi.getServiceTimeInfo() }, stateLiveData)
    }

    /**
     * Unlike deleteClock, the id here travels in a JSON body.
     */
    suspend fun stopClock(id: Int, stateLiveData: StateLiveData<String?>) {
        val params = HashMap<String, Any>().apply{
            put("id", id)
        }
        val json = Gson().toJson(params);
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.dlsApi.stopClock(body) }, stateLiveData)
    }
}
