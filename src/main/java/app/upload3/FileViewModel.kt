/*
 * Each public method starts a coroutine in viewModelScope on the IO dispatcher and passes the
 * method's arguments to FileRepository. It also passes one of two shared StateLiveData holders,
 * and the repository posts the outcome into that holder. The two URL requests feed uploadUrlState,
 * and the two save requests feed savedFileState. An exception from the repository is only logged
 * and printed, and the catch block posts nothing to either holder. No call order is enforced
 * between the four methods.
 */
package app.upload3

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.launch
import log.Logger
import kotlinx.coroutines.Dispatchers
import app.upload2.FileRepository
import com.fenverex.dls.dto.UploadFileDto

/**
 * 文件上传流程
 */
class FileViewModel : BaseViewModel(){

    /**
     * Fed by both fetchTempUploadUrl and fetchUploadUrl, so an observer cannot tell from this object alone which call a
     * value came from.
     */
    val uploadUrlState = StateLiveData<String?>()

    /**
     * Fed by both saveTempFile and saveUploadFile in the same way.
     */
    val savedFileState = StateLiveData<UploadFileDto?>()

    private val repository = FileRepository()

    fun fetchTempUploadUrl(fileHash: String, fileName: String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a request still
        // running at that point may never post a result.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTempUploadUrl(fileHash, fileName, uploadUrlState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetchUploadUrl(fileHash: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Launches are not serialised, so a fetchTempUploadUrl started around the same
                // time may post to uploadUrlState after this call does.
                repository.fetchUploadUrl(fileHash, uploadUrlState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun saveTempFile(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.saveTempFile(fileHash, fileName, savedFileState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun saveUploadFile(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.saveUploadFile(fileHash, fileName, savedFileState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

}
