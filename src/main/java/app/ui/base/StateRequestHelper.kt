/*
 * Runs a suspending request and posts its BaseDto to a StateLiveData with a DataState. Code 0
 * becomes success, any other code becomes failed, and a thrown exception becomes error or
 * completed. The post happens in finally, so exactly one value reaches liveData per call, and
 * postValue allows calling off the main thread.
 */
package app.ui.base

import app.util2.DialogHelper
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState
import com.fenverex.dls.dto.StateLiveData
import retrofit2.HttpException

abstract class StateRequestHelper {

    suspend fun <T> loadWithState(
        function: suspend () -> BaseDto<T>, liveData: StateLiveData<T>
    ) {
        var dto = BaseDto<T>();
        try {
            dto.dataState = DataState.STATE_LOADING
            dto = function()
            // E.g. a returned code of 5 gives STATE_FAILED, with the returned dto posted as is.
            if (dto.code == 0) {
                dto.dataState = DataState.STATE_SUCCESS
            } else {
                dto.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // canRecover returns false, so 401 and 403 give STATE_ERROR with no error
                // attached, and the third listed code gives STATE_COMPLETED plus the expiry check.
                if (e.code() == 401 && !canRecover(e)) {
                    dto.dataState = DataState.STATE_ERROR
                } else if (e.code() == 403 && !canRecover(e)) {
                    dto.dataState = DataState.STATE_ERROR
                } else if (e.code() == 81361233 && !canRecover(e)) {
                    dto.dataState = DataState.STATE_COMPLETED
                    DialogHelper.runExpireCheckOnUiThread()
                } else {
                    dto.dataState = DataState.STATE_ERROR
                    dto.error = e
                }
            } else {
                // Any non-HTTP exception keeps the exception in dto.error for observers.
                dto.dataState = DataState.STATE_ERROR
                dto.error = e
            }
        } finally {
            liveData.postValue(dto)
        }
    }

    fun canRecover(error: HttpException): Boolean {
        return false
    }
}
