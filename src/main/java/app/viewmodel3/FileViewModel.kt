/*
 * Lets the UI request profile updates, load the user's practices and upload a file. The profile
 * and practice calls each launch a coroutine on the IO dispatcher and pass a LiveData holder to
 * ProfileApi as the place for the result. The upload builds a multipart part from a file path and
 * enqueues a Retrofit call. Its callback turns every HTTP or transport outcome into a BaseDto
 * posted to uploadResult.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.RetrofitProvider
import log.Logger
import app.remote2.ProfileApi
import app.ui.base.BaseViewModel
import app.util2.MediaFileUtil
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class FileViewModel : BaseViewModel() {


    /**
     * Never written in this class; it is passed by reference as the output holder to updateProfile
     * and updateBasicInfo.
     */
    var resultData = StateLiveData<String?>()
    private val repository = ProfileApi()

    /**
     * Output holder handed to fetchUserPractices.
     */
    var practicesData = StateLiveData<MutableList<JobTitleDto>?>()


    /**
     * Written only from the upload callback, through postValue, which works from any thread.
     */
    var uploadResult = MutableLiveData<BaseDto<String?>?>()

    /**
     * Exceptions are logged and swallowed; practicesData changes only if the repository sets it.
     */
    fun loadUserPractices() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchUserPractices(practicesData)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }
    /**
     * All eleven values go positionally to updateProfile in this order, so both parameter lists
     * must stay aligned; for example, updateUserInfo("A", null, null, null, "170") sends nation
     * through field as null.
     */
    fun updateUserInfo(
        name: String?,
        mask: String?,
        idNo: String?,
        addr: String?,
        height: String?,
        nation: String? = null,
        weight: String? = null,
        billPeriod: String? = null,
        types: ArrayList<String>? = null,
        serialNo: String? = null,
        field: String? = null,
    ) {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared; a
        // thrown exception is only logged, so the caller gets no signal beyond what resultData
        // receives.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateProfile(
                    name, mask, idNo, addr,height,nation,weight,billPeriod,types,serialNo,field,resultData
                )
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * Shares resultData with updateUserInfo, so observers cannot tell which call produced a value.
     */
    fun updateBasicInfo(name: String?,  workUnit: String?, title: String?,email: String?, applyCount: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateBasicInfo(
                    name, workUnit, title, email, applyCount,resultData
                )
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Not suspending: everything up to enqueue runs on the caller's thread, and the file contents
     * are read only when the request body is written.
     */
    fun uploadFile(filePath:String) {


            val retrofitProvider = RetrofitProvider
            val clien=retrofitProvider.buildHttpClient()



            val f=File(filePath)


            val cmediaType: MediaType? =  "multipart/form-data".toMediaTypeOrNull()
            // A file-backed body that streams from disk at send time; the same instance is used in
            // both multipart constructions below.
            val cRequestBody = f.asRequestBody(cmediaType)

        var multiPartBody=okhttp3.MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file",
                MediaFileUtil.getFileNameFromPath(filePath),cRequestBody)
            .build()

            // This call is only created, never executed; the upload itself goes through the Retrofit call below
            var requestBuilder =Request.Builder().header("Content-Type","multipart/form-data").post(multiPartBody).url("https://files.example/dls/api/app/v1/file/appFileUpload")
            clien.newCall(requestBuilder.build())



            // The part's filename comes from File.name, the last segment of filePath.
            val cfileToUpload = MultipartBody.Part.createFormData("file", f.name, cRequestBody)

            // The call is nullable; when it is null, enqueue is skipped and uploadResult receives
            // nothing.
            val call=retrofitProvider.dlsApi.uploadAppFile(cfileToUpload)
        call?.enqueue(object : Callback<BaseDto<String?>?> {
            override fun onResponse(
                call: Call<BaseDto<String?>?>,
                response: Response<BaseDto<String?>?>
            ) {
                Logger.info("response "+response.body())
                // Only exactly 200 counts as a response to forward; 201 or 404, for example, take
                // the else branch.
                if(response.code()==200){

                    // The body's own success flag is kept; a null body is posted to uploadResult
                    // as null.
                    uploadResult.postValue(response.body())
                }else{
                    // Builds a local failure result: code -1 marks it as made here, and msg
                    // carries the HTTP status as text, so a 500 gives msg "500".
                    var tempDto= BaseDto<String?>(
                        success = false,
                        code = -1,
                        msg = response.code().toString()
                    )
                    uploadResult.postValue(tempDto)
                }



            }

            // Called for transport errors or failures while building the request or reading the
            // response; msg may be null when the throwable has no message.
            override fun onFailure(call: Call<BaseDto<String?>?>, t: Throwable) {

                var tempDto= BaseDto<String?>(
                    success = false,
                    code = -1,
                    msg = t.message
                )
                uploadResult.postValue(tempDto)

                Logger.info("response "+t.message)
            }
        })
        }

}
