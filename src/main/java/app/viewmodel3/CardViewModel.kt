/*
 * A view model for the card screens that sends every request for them and exposes each outcome
 * through its own observable field. Most methods start a coroutine on Dispatchers.IO in
 * viewModelScope and hand one fixed field to LawyerApiClient, so whatever that field receives
 * comes from the repository call. The four upload methods instead build multipart parts and
 * enqueue a Retrofit call, and its callback posts a BaseDto to a MutableLiveData. No call order is
 * required, but two requests that share a target overwrite each other, and the last post wins.
 */
package app.viewmodel3

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.RetrofitProvider
import log.Logger
import app.remote2.LawyerApiClient
import app.ui.base.BaseViewModel
import app.util2.MediaFileUtil
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.UserLawyerDto
import com.fenverex.dls.dto.CardIdDto
import com.fenverex.dls.dto.judge.CardCaseInfoDto
import com.fenverex.dls.dto.vo.CardAddressInfoVO
import com.fenverex.dls.dto.vo.CardAddressCommonVO
import com.fenverex.dls.dto.vo.LawyerInfoVo
import com.fenverex.dls.dto.judge.CardCaseFileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Each coroutine method catches any Exception that its repository call throws, then logs it and
 * prints the stack trace. In that case the method posts nothing itself, so an observer of the
 * target field gets no error value from this class.
 */
class CardViewModel : BaseViewModel() {

    /**
     * cardList, cardPreview and cardInfo are filled through loadCardDomains, loadCardDescTemplates
     * and saveCard.
     */
    val cardList = StateLiveData<List<String>?>()
    val cardPreview: StateLiveData<Any?> = StateLiveData<Any?>()
    val cardInfo = StateLiveData<String?>()

    /**
     * Built once for each view model instance and shared by every coroutine method. The four
     * upload methods bypass it and go through RetrofitProvider.
     */
    val repository = LawyerApiClient()

    /**
     * Each of the following StateLiveData fields is handed to exactly one repository call in this
     * class. searchResults is the exception, because two query methods share it.
     */
    val detailResult = StateLiveData<List<String>?>()
    val loadResult = StateLiveData<CardAddressInfoVO?>()
    val typeResult = StateLiveData<String?>()
    val firmResult = StateLiveData<String?>()
    val lawyerResult = StateLiveData<CardCaseInfoDto?>()
    val lawfirmResult = StateLiveData<List<UserCardDto>?>()
    val keywordResult = StateLiveData<List<CardAddressCommonVO>?>()
    val flagResult: StateLiveData<Any?> = StateLiveData<Any?>()
    val idResult = StateLiveData<String?>()
    val extraResult = StateLiveData<String?>()
    /**
     * Shared by queryCardInfoV2 and queryCardInfo. An observer cannot tell which request produced a value,
     * and the last post wins.
     */
    val searchResults = StateLiveData<UserCardDto?>()
    val profileResult = StateLiveData<String?>()
    val updateResult = StateLiveData<String?>()
    val optionsResult = StateLiveData<LawyerInfoVo.BodyBean?>()
    /**
     * cardPictureMessage, cardUploadMessage, businessCardMessage and uploadResult are written only
     * from Retrofit callbacks, through postValue. If two posts land before the main thread
     * dispatches them, LiveData delivers only the later one.
     */
    val cardPictureMessage = MutableLiveData<BaseDto<String?>>()
    val infoResult = StateLiveData<Int?>()
    val cardUploadMessage = MutableLiveData<BaseDto<*>>()
    val businessCardMessage = MutableLiveData<BaseDto<String?>>()
    val uploadResult = MutableLiveData<BaseDto<String?>>()
    val cardSaveResult = StateLiveData<CardIdDto?>()

    /**
     * Fills cardPreview, not cardList. loadCardDomains is the one that fills cardList.
     */
    fun loadCardDescTemplates(){
        // viewModelScope cancels this coroutine when the view model is cleared, so a request that
        // is still running then does not reach its target through this launch.
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchCardDescTemplates(cardPreview)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }




    /**
     * The result lands in extraResult, not detailResult, even though the name is close to
     * loadCardPositions.
     */
    fun updateCard(
        pass: Boolean,
        id: String,
        type: Int,
        top: List<Any>? = null,
    ){
        // top defaults to null, and pass, id, type and top are forwarded to the repository
        // unchanged.
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.updateCard(pass,id,type,top,extraResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    fun saveCard(
        param: UserCardDto?
    ){
        // The result goes to cardInfo as a String. saveCardWithCases saves through saveCardV2 and
        // reports a CardIdDto in cardSaveResult instead.
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.saveCard(param,cardInfo)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }
    /**
     * Cleans param.caseList first, then saves through saveCardV2 into cardSaveResult. A null
     * param, a null caseList or an empty caseList skips the cleaning and is passed on as it is.
     */
    fun saveCardWithCases(param: UserCardDto?) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    // 过滤掉空的案例数据
                    if (param != null && param.caseList != null && !param.caseList!!.isEmpty()) {
                        // A case is kept when its id or its name is non-empty, and
                        // TextUtils.isEmpty treats both null and "" as empty. For example, the
                        // cases (id=null, name=""), (id="7", name=null) and (id="", name="A")
                        // leave only the second and third. Each kept case is rebuilt from name,
                        // url, id and type only.
                        val validCases = ArrayList<CardCaseFileDto>()
                        // caseList is a mutable property, so Kotlin cannot smart-cast it after the
                        // null check, and the non-null assertion is used instead.
                        for (caseItem in param.caseList!!) {
                            if (!TextUtils.isEmpty(caseItem.id) || !TextUtils.isEmpty(caseItem.name)) {
                                validCases.add(
                                    CardCaseFileDto(
                                        caseItem.name,
                                        caseItem.url,
                                        caseItem.id,
                                        caseItem.type
                                    )
                                )
                            }
                        }
                        // Replaces the list on the caller's own object, inside the coroutine.
                        // After this runs, the caller sees the filtered list. If every case was
                        // dropped, the list is empty rather than null.
                        param.caseList = validCases
                    }
                    // Runs even when filtering was skipped, so a null param is still sent to
                    // saveCardV2.
                    repository.saveCardV2(param, cardSaveResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The city data lands in loadResult as a CardAddressInfoVO.
     */
    fun loadCityList(){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchCityList(loadResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    fun loadCardDomains(){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchCardDomains(cardList)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }


    /**
     * The outcome of the delete is reported in idResult as a String.
     */
    fun  deleteCard(id: String){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.deleteCard(id, idResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The type string is passed through unchanged, and the result goes to typeResult.
     */
    fun  submitPointsTask(type: String){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.submitPointsTask(type, typeResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * status may be null and is forwarded as it is. The result goes to firmResult.
     */
    fun  polishLawFirm(
        firmName: String,
        status:  String?,
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.polishLawFirm(firmName, status, firmResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Fills detailResult. updateCard fills extraResult.
     */
    fun loadCardPositions(){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchCardPositions(detailResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    fun queryCardInfoV2(
        keyword: String?,
        typeKey: Int,
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    // Posts into searchResults, the same target as queryCardInfo.
                    repository.queryCardInfoV2(keyword, typeKey, searchResults)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    fun queryCardInfo(
        nameSpecId: Int,
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.queryCardInfo(nameSpecId, searchResults)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * keyword may be null. Matches arrive in keywordResult as a list of CardAddressCommonVO.
     */
    fun searchWildcardArea(
        keyword: String?
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.searchWildcardArea(keyword, keywordResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The repository call that is used here is updateVisibility, and its result lands in
     * flagResult.
     */
    fun setVisibility(
        visibilityState: Boolean
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.updateVisibility(visibilityState,flagResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Despite the method name, the repository call is queryAllCards and the list lands in
     * lawfirmResult.
     */
    fun loadAllCards(){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.queryAllCards(lawfirmResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The lawyer info body is posted to optionsResult.
     */
    fun loadLawyerInfo(){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchLawyerInfo(optionsResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Both names are passed in this order, and the case info goes to lawyerResult.
     */
    fun loadLawyerCaseInfo(lawyerName: String,lawfirmName:String){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchLawyerCaseInfo(lawyerName, lawfirmName, lawyerResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }


    /**
     * Calls fetchBanners, which reports an Int through infoResult.
     */
    fun  loadExtra() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchBanners(infoResult)
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            }
        );
    }

    /**
     * The nine inputs go to searchAiCardPolish in the same order, and the text comes back in
     * profileResult. polishPersonalProfile uses updateResult instead.
     */
    fun polishCardProfile(
         indexTabState: Int,
         nickName: String,
         workUnit: String,
         positions: String,
         goodDomains: String,
         introduction: String,
         ownNameSpecList: List<String>?,
         positionChoiceList: List<String>?,
         personalCaseList: List<String>?,

    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.searchAiCardPolish(
                            indexTabState,
                            nickName,
                            workUnit,
                            positions,
                            goodDomains,
                            introduction,
                            ownNameSpecList,
                            positionChoiceList,
                            personalCaseList,
                            profileResult
                    )
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The six inputs are forwarded in order to polishPersonalProfile, and the result lands in
     * updateResult.
     */
    fun polishPersonalProfile(
        content: String,
        nickName: String,
        workUnit: String,
        positions: String,
        goodDomains: String,
        caseList: List<String>?,
    ){
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.polishPersonalProfile(
                            content,
                            nickName,
                            workUnit,
                            positions,
                            goodDomains,
                            caseList,
                            updateResult
                    )
                } catch (e: Exception) {
                    Logger.error(e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * set name card picture
     */
    fun uploadCardPicture(filePath: String){
        // The upload runs on Retrofit's own queue rather than in viewModelScope, so clearing the
        // view model does not cancel it. The callback can still post afterwards.
        val retrofitProvider: RetrofitProvider = RetrofitProvider
        val client: OkHttpClient = retrofitProvider.buildHttpClient()

        val file: File = File(filePath)

        val type1: MediaType? = "multipart/form-data".toMediaTypeOrNull()
        // asRequestBody reads the file only when the body is written. A missing or unreadable path
        // therefore fails during the send and reaches onFailure, not this line.
        val requestFile: RequestBody = file.asRequestBody(type1)

        val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", MediaFileUtil.getFileNameFromPath(filePath), requestFile)
                .build()

        val request: Request = Request.Builder()
                .header("Content-Type", "multipart/form-data")
                .post(requestBody)
                .url("https://service.example/api/app/v1/file/appCardPictureUpload")
                .build()

        client.newCall(request)

        // This is the part that the Retrofit call sends. Its form name is "file" and its file name
        // comes from file.name.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                file.name,
                requestFile
        )

        // If the API hands back a null call, nothing is enqueued and cardPictureMessage keeps its
        // previous value.
        val call: Call<BaseDto<String?>?>? = retrofitProvider.getDlsApi().uploadCardPicture(filePart)
        call?.enqueue(object : Callback<BaseDto<String?>?> {
            override fun onFailure(call: Call<BaseDto<String?>?>, t: Throwable) {
                // A transport failure becomes a BaseDto built from false, -1 and the throwable's
                // message, so an observer can show that message.
                val response: BaseDto<String?> = BaseDto<String?>(false, -1, t.message)
                cardPictureMessage.postValue(response)
                Logger.info("response " + t.message)
            }
            override fun onResponse(call: Call<BaseDto<String?>?>, response: Response<BaseDto<String?>?>) {
                Logger.info("response " + response.body())
                if (response.code() == 200) {
                    // The body's own success flag is kept. A 200 with no body posts null.
                    cardPictureMessage.postValue(response.body())
                } else {
                    // Any code other than 200 counts as a failure, including other 2xx codes. For
                    // example, a 500 posts a BaseDto built from false, -1 and "500".
                    val response1: BaseDto<String?> = BaseDto<String?>(
                            false, -1, response.code().toString() + ""
                    )
                    cardPictureMessage.postValue(response1)
                }
            }
        })
    }

    /**
     * Reports to cardUploadMessage. Every failure posts the same BaseDto of false, -1 and "", so
     * an observer cannot tell a transport error from a bad status or an empty body.
     */
    fun uploadBusinessCard(filePath: String) {
        val retrofitProvider = RetrofitProvider
        val client: OkHttpClient = retrofitProvider.buildHttpClient()

        val file: File = File(filePath) //生成文件
        val type1: MediaType? = "multipart/form-data".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(type1)

        val requestBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", "test.jpeg", requestFile)
            .build()
        val request: Request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(requestBody)
            .url("https://service.example/api/app/v1/card/viewBusinessCard")
            .build()

        client.newCall(request)

        // The Retrofit call sends this part, with the file named "test.jpeg" whatever the real
        // file is called.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "test.jpeg",
            requestFile
        )

        val call: Call<BaseDto<*>?>? = retrofitProvider.getDlsApi().uploadBusinessCard(filePart) as Call<BaseDto<*>?>?
        call?.enqueue(object : Callback<BaseDto<*>?> {
            override fun onFailure(call: Call<BaseDto<*>?>, t: Throwable) {
                val response: BaseDto<Any> = BaseDto<Any>(false, -1, "")
                cardUploadMessage.postValue(response)
            }
            override fun onResponse(call: Call<BaseDto<*>?>, response: Response<BaseDto<*>?>) {
                if (response.code() == 200) {
                    // Unlike uploadCardPicture, a 200 with no body is turned into the failure DTO
                    // instead of posting null.
                    if (response.body() != null) {
                        cardUploadMessage.postValue(response.body())
                    } else {
                        val response1: BaseDto<Any> = BaseDto<Any>(false, -1, "")
                        cardUploadMessage.postValue(response1)
                    }
                } else {
                    val response1: BaseDto<Any> = BaseDto<Any>(false, -1, "")
                    cardUploadMessage.postValue(response1)
                }
            }
        })
    }

    /**
     * set name card picture
     */
    fun uploadCardPictureWithSuffix(filePath: String){
        // Sends a fileSuffix form field together with the file and reports to businessCardMessage,
        // not to cardPictureMessage, even though the upload path is the same one.
        val retrofitProvider: RetrofitProvider = RetrofitProvider
        val client: OkHttpClient = retrofitProvider.buildHttpClient()
        val file: File = File(filePath)

        //创建MultipartBody.Builder，用于添加请求的数据
        val builder: MultipartBody.Builder
        val type1: MediaType? = "multipart/form-data".toMediaTypeOrNull()

        // When getExtension gives null or an empty string, fileSuffix becomes "". This means the
        // non-null assertion below cannot throw.
        val suffix: String? = MediaFileUtil.getExtension(filePath)
        val fileSuffix: String? =
            if (TextUtils.isEmpty(suffix)) "" else suffix

        val requestFile: RequestBody = file.asRequestBody(type1)

        builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // fileSuffix is added before the file, so it is the first part in requestBody.parts.
        builder.addFormDataPart("fileSuffix", fileSuffix!!)
            .addFormDataPart("file", "test.jpeg", requestFile)

        val requestBody: MultipartBody = builder.build()

        val request : Request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(requestBody)
            .url("https://service.example/api/app/v1/file/appCardPictureUpload")
            .build()

        client.newCall(request)

        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "test.jpeg",
            requestFile
        )

        // The parts of requestBody (fileSuffix and the file, named "test.jpeg") are passed to this call.
        val call: Call<BaseDto<String?>?>? = retrofitProvider.getDlsApi().uploadCardPicture(requestBody.parts)
        call?.enqueue(object : Callback<BaseDto<String?>?> {
            override fun onFailure(
                call: Call<BaseDto<String?>?>,
                t: Throwable
            ) {
                val response: BaseDto<String?> = BaseDto<String?>(false, -1, t.message)
                // The error shape is the same as in uploadCardPicture: false, -1 and the
                // throwable's message.
                businessCardMessage.postValue(response)

                Logger.info("response " + t.message)
            }

            override fun onResponse(
                call: Call<BaseDto<String?>?>,
                response: Response<BaseDto<String?>?>
            ) {
                Logger.info("response " + response.body())
                // Same status handling as uploadCardPicture: only 200 counts, the body's success
                // flag is kept, and other codes become a message with the code as text.
                if (response.code() == 200) {
                    businessCardMessage.postValue(response.body())
                } else {
                    val response1: BaseDto<String?> = BaseDto<String?>(
                        false, -1, response.code().toString() + ""
                    )
                    businessCardMessage.postValue(response1)
                }
            }
        })
    }

    /**
     * set ai generate pictures
     */
    fun generateCardImage(
        filePath: String, text: String?,
    ) {
        // Sends the prompt text with the image and reports through uploadResult.
        val retrofitProvider: RetrofitProvider = RetrofitProvider
        val client: OkHttpClient = retrofitProvider.buildHttpClient()

        val file = File(filePath)

        val type1: MediaType? = "multipart/form-data".toMediaTypeOrNull()
        var suffix: String? = MediaFileUtil.getExtension(filePath)
        if (TextUtils.isEmpty(suffix)) {
            suffix = ""
        }
        val requestFile = file.asRequestBody(type1)

        //创建MultipartBody.Builder，用于添加请求的数据
        val builder: MultipartBody.Builder

        builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A null text is sent as an empty content field, and fileUrl is always sent empty.
        builder.addFormDataPart("content", text ?: "")
            .addFormDataPart("fileUrl", "")

        // suffix was set to "" when it was empty or null, so this assertion holds.
        builder.addFormDataPart("fileSuffix", suffix!!)
        val requestBody: MultipartBody =  builder
            .addFormDataPart("file", "test.jpeg", requestFile)
            .build()

        val request: Request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(requestBody)
            .url("https://service.example/api/app/v1/card/aiGenerateImg")
            .build()

        client.newCall(request)

        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "test.jpeg",
            requestFile
        )
        // The parts of requestBody (content, fileUrl, fileSuffix and the file, named "test.jpeg")
        // are passed to this call.
        val call: Call<BaseDto<String?>?>? = retrofitProvider.getDlsApi().generateAiImg(requestBody.parts)
        call?.enqueue(object : Callback<BaseDto<String?>?> {
            override fun onFailure(call: Call<BaseDto<String?>?>, t: Throwable) {
                val response: BaseDto<String?> = BaseDto<String?>(false, -1, t.message)
                uploadResult.postValue(response)
            }
            override fun onResponse(call: Call<BaseDto<String?>?>, response: Response<BaseDto<String?>?>) {
                // On a 200 the body's success flag is forced to true before posting, unlike the
                // other uploads, which keep the server's flag. A 200 with no body posts null.
                if (response.code() == 200) {
                    val dto: BaseDto<String?>? = response.body()
                    if (dto != null) {
                        dto.success = true
                    }
                    uploadResult.postValue(response.body())
                } else {
                    // Other status codes post a failure BaseDto whose message is the code as text.
                    // For example, a 413 gives "413".
                    val response1: BaseDto<String?> = BaseDto<String?>(
                        false, -1, response.code().toString() + ""
                    )
                    uploadResult.postValue(response1)
                }
            }
        })
    }
}
