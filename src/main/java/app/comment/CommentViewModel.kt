/*
 * Holds one StateLiveData per stamp action and starts each action from the UI. Each action method
 * launches a coroutine in viewModelScope on the main dispatcher and hands its matching holder to
 * the ProcessApi2 repository together with the request arguments. Exceptions thrown by the
 * repository are only logged, so observers of a holder see nothing from that failure. The getters
 * return the same instances as the public fields, so either access path observes the same data.
 */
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
    fun getDiscardResult(): StateLiveData<String?> {
        return discardResult
    }

    fun getRevokeResult(): StateLiveData<String?> {
        return revokeResult
    }

    fun getArchiveResult(): StateLiveData<String?> {
        return archiveResult
    }

    @JvmField
    val discardResult = StateLiveData<String?>()
    @JvmField
    val revokeResult = StateLiveData<String?>()
    @JvmField
    val approveResult = StateLiveData<String?>()
    @JvmField
    val stampInfoResult = StateLiveData<StampDetailDto?>()
    @JvmField
    val archiveResult = StateLiveData<String?>()
    /**
     * This is a var, so it can be reassigned. Each coroutine reads the current value when it runs,
     * not when the action method is called.
     */
    var repository: ProcessApi2 = ProcessApi2()

    fun discardFileStamp(id: String, comment: String) {
        // viewModelScope cancels this call when the ViewModel is cleared. A repository exception
        // is only logged, so nothing reaches discardResult from here.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.discardFileStamp(id, comment, getDiscardResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
    /**
     * This is the only action whose holder carries a StampDetailDto? rather than a String?.
     */
    fun fetchFileStampInfo(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.fetchFileStampInfo(id, getStampInfoResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun getStampInfoResult(): StateLiveData<StampDetailDto?> {
        return stampInfoResult
    }

    /**
     * Unlike discardFileStamp, comment may be null here and is passed on unchanged.
     */
    fun revokeFileStamp(id: String, comment: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.revokeFileStamp(id, comment, getRevokeResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


    fun submitApproval(id:String?,  currentProcess:String?,  approveResult:String,  reason:String?,  additionalFiles: Any?,) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.submitApproval(id,currentProcess,approveResult,reason,additionalFiles,getApproveResult())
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
     * Delegates to uploadArchive, with the outcome going to archiveResult.
     */
    fun uploadArchive(id:String?, archiveFiles: Any?,) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.uploadArchive(id,archiveFiles,getArchiveResult())
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


}
