package app.comment

import androidx.lifecycle.viewModelScope
import app.order.ProcessApi2
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StampDetailDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentViewModel : BaseViewModel() {
    fun getAddResult(): StateLiveData<String?> {
        return addResult
    }

    fun getUpdateResult(): StateLiveData<String?> {
        return updateResult
    }

    fun getStatusResult(): StateLiveData<String?> {
        return statusResult
    }

    @JvmField
    val addResult = StateLiveData<String?>()
    @JvmField
    val updateResult = StateLiveData<String?>()
    @JvmField
    val approveResult = StateLiveData<String?>()
    @JvmField
    val deleteResult = StateLiveData<StampDetailDto?>()
    @JvmField
    val statusResult = StateLiveData<String?>()
    var repository: ProcessApi2 = ProcessApi2()

    fun addComment(id: String, comment: String) {
        // viewModelScope cancels this call when the ViewModel is cleared. A repository exception
        // is only logged, so nothing reaches addResult from here.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.addComment(id, comment, getAddResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
    fun deleteComment(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.deleteComment(id, getDeleteResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun getDeleteResult(): StateLiveData<StampDetailDto?> {
        return deleteResult
    }

    fun updateComment(id: String, comment: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.updateComment(id, comment, getUpdateResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * The approveResult parameter shadows the property, so getApproveResult() is what passes the
     * LiveData rather than the String.
     */
    fun approveComment(id:String?,  markdown:String?,  approveResult:String,  reason:String?,  additionalFiles: Any?,) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.submitApproval(id,markdown,approveResult,reason,additionalFiles,getApproveResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun getApproveResult(): StateLiveData<String?> {
        return approveResult
    }

    /**
     * Delegates to uploadArchive, with the outcome going to statusResult.
     */
    fun updateStatus(id:String?, status: Any?,) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.uploadArchive(id,status,getStatusResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
