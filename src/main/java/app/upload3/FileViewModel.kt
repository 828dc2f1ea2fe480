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
     * Fed by both load and remove, so an observer cannot tell from this object alone which call a
     * value came from.
     */
    val primaryState = StateLiveData<String?>()

    /**
     * Fed by both save and sync in the same way.
     */
    val secondaryState = StateLiveData<UploadFileDto?>()

    private val repository = FileRepository()

    fun load(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are only logged here. Nothing in this class posts them to a state, so
            // observers may get no update.
            try {
                repository.uploadFile(fileHash, fileName, primaryState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun remove(fileHash: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.checkFile(fileHash, primaryState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun save(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.postFileInfo(fileHash, fileName, secondaryState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun sync(fileHash: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.postFileInfoAlt(fileHash, fileName, secondaryState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

}
