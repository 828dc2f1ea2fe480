/*
 * Wraps the lawyer-card endpoints of the API returned by RetrofitProvider.instance.getDlsApi(),
 * one suspend method per endpoint. Each public method turns its arguments into path-style values
 * or a Gson-serialized JSON body and passes a call to loadAny together with the caller's
 * StateLiveData. loadAny widens both to Any? types and delegates to the inherited loadWithState,
 * so results reach callers only through that live data. The class holds no fields, so calls share
 * no state here and need no particular order.
 */
package app.remote2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserCardDto
import com.google.gson.Gson

/** 律师名片相关的请求。 */
class LawyerApiClient : StateRequestHelper() {

    /**
     * The body carries only the type field, so it serializes as a one-key object such as
     * {"type":"2"}.
     */
    suspend fun submitPointsTask(type: String, data: StateLiveData<*>) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    // type is a String here, so it is sent as a JSON string ("2"). searchAiCardPolish
                    // sends its Int type as a number (2).
                    put("type", type)
                }
            )
        // The same media type string is used for every JSON body this class sends.
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().submitPointsTask(
                    body
                )
            }, data
        )
    }

    suspend fun deleteCard(id: String, data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().deleteCard(
                id
            )
        }, data)
    }

    suspend fun fetchCityList(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getCityList(

            )
        }, data)
    }

    suspend fun searchWildcardArea(code: String?, data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().searchWildcardArea(
                code
            )
        }, data)
    }

    suspend fun fetchCardDomains(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getCardDomains(

            )
        }, data)
    }

    suspend fun fetchCardPositions(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getCardPositions(

            )
        }, data)
    }

    /**
     * The endpoint called here is getAiImgLimit, so the payload delivered to data is whatever that
     * call returns.
     */
    suspend fun fetchBanners(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getAiImgLimit(

            )
        }, data)
    }

    suspend fun fetchCardDescTemplates(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getCardDescTemplates(

            )
        }, data)
    }

    suspend fun queryCardInfo(type: Int, data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().queryCardInfo(
                type
            )
        }, data)
    }

    /**
     * name may be null and is forwarded unchanged alongside page; how Retrofit encodes a null
     * depends on the interface declaration.
     */
    suspend fun queryCardInfoV2(name: String?, page: Int, data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().queryCardInfoV2(
                name, page
            )
        }, data)
    }

    suspend fun queryAllCards(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().queryAllCards(

            )
        }, data)
    }

    suspend fun fetchLawyerInfo(data: StateLiveData<*>) {
        loadAny({
            RetrofitProvider.instance.getDlsApi().getLawyerInfo(

            )
        }, data)
    }

    /**
     * Both names are sent as JSON strings under the keys lawyerName and lawfirmName rather than as
     * request parameters.
     */
    suspend fun fetchLawyerCaseInfo(lawyerName: String, lawfirmName: String, data: StateLiveData<*>) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    put("lawyerName", lawyerName)
                    put("lawfirmName", lawfirmName)
                }
            )
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().getLawyerCaseInfo(
                    body
                )
            }, data
        )
    }

    suspend fun updateVisibility(visible: Boolean, data: StateLiveData<*>) {
        // The visibility flag is sent as a string: true becomes "1" and false becomes "0".
        val flag = if (visible) "1" else "0"
        loadAny({
            RetrofitProvider.instance.getDlsApi().changeLawyerShow(
                flag
            )
        }, data)
    }

    /**
     * A default Gson instance omits null map values, so a null content yields {"firmName":"..."}
     * with no content key at all.
     */
    suspend fun polishLawFirm(firmName: String, content: String?, data: StateLiveData<*>) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    put("firmName", firmName)
                    put("content", content)
                }
            )
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().polishLawFirm(
                    body
                )
            }, data
        )
    }

    /**
     * Builds one JSON object from all profile fields; type goes in as a JSON number, and null
     * lists drop out of the body under Gson's default null handling.
     */
    suspend fun searchAiCardPolish(
        type: Int,
        nickName: String,
        workUnit: String,
        positions: String,
        goodDomains: String,
        practiceIntroduction: String,
        educationalBackground: List<Any?>?,
        honor: List<Any?>?,
        socialPositions: List<Any?>?,
        data: StateLiveData<*>
    ) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    put("type", type)
                    put("nickName", nickName)
                    put("workUnit", workUnit)
                    put("positions", positions)
                    put("goodDomains", goodDomains)
                    // Non-null lists serialize as JSON arrays whose element shape depends on the
                    // runtime objects inside them.
                    put(
                        "educationalBackground",
                        educationalBackground
                    )
                    put("practiceIntroduction", practiceIntroduction)
                    put("socialPositions", socialPositions)
                    put("honor", honor)
                }
            )
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().searchAiCardPolish(
                    body
                )
            }, data
        )
    }

    /**
     * Sends content with nickName, workUnit, positions, goodDomains and honor; only honor can be
     * null, in which case its key is left out.
     */
    suspend fun polishPersonalProfile(
        content: String,
        nickName: String,
        workUnit: String,
        positions: String,
        goodDomains: String,
        honor: List<Any?>?,
        data: StateLiveData<*>
    ) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    put("content", content)
                    put("nickName", nickName)
                    put("workUnit", workUnit)
                    put("positions", positions)
                    put("goodDomains", goodDomains)
                    put("honor", honor)
                }
            )
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().polishPersonalProfile(
                    body
                )
            }, data
        )
    }

    /**
     * omitRecommend decides whether the body only identifies the card or also carries the
     * recommendation fields.
     */
    suspend fun updateCard(
        omitRecommend: Boolean,
        cardId: String,
        recommendStatus: Int,
        cardCovers: List<Any>?,
        data: StateLiveData<*>
    ) {
        val json =
            Gson().toJson(
                HashMap<String, Any?>().apply {
                    put("cardId", cardId)
                    // With omitRecommend true the body is just {"cardId":"..."}. With false and
                    // cardCovers null it is {"cardId":"...","recommendStatus":1} for a status of
                    // 1. Covers are added only when a list is given.
                    if (!omitRecommend) {
                        put("recommendStatus", recommendStatus)
                        if (cardCovers != null) {
                            put("cardCovers", cardCovers)
                        }
                    }
                }
            )
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadAny(
            {
                RetrofitProvider.instance.getDlsApi().updateCard(
                    body
                )
            }, data
        )
    }

    /**
     * Unlike the map-based methods, serialization happens inside the lambda, so it runs only when
     * loadWithState invokes the call.
     */
    suspend fun saveCard(dto: UserCardDto?, data: StateLiveData<*>) {
        loadAny({
            // A null dto makes Gson produce the text null, which is then sent as the request body.
            val json = Gson().toJson(dto)
            val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            RetrofitProvider.instance.getDlsApi().saveCard(body)
        }, data)
    }

    /**
     * Same body construction as saveCard, posted to saveCardV2 instead.
     */
    suspend fun saveCardV2(dto: UserCardDto?, data: StateLiveData<*>) {
        loadAny({
            val json = Gson().toJson(dto)
            val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            RetrofitProvider.instance.getDlsApi().saveCardV2(body)
        }, data)
    }

    /** The view model's live data are typed by their observers; each call's payload is handed on as it came. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAny(function: suspend () -> BaseDto<*>, liveData: StateLiveData<*>) {
        // The casts are unchecked and erased at run time, so no type check happens here. The
        // caller's live data must expect the payload type that this endpoint actually returns, or
        // a mismatch shows up only when an observer reads the value.
        loadWithState(function as suspend () -> BaseDto<Any?>, liveData as StateLiveData<Any?>)
    }
}
