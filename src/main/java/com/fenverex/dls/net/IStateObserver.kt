package com.fenverex.dls.net

import android.view.View
import androidx.lifecycle.Observer
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState

/**
 * Observes a StateLiveData: each BaseDto that StateRequestHelper posts is handed to the callback
 * its dataState names, then onDissmiss() closes the request (loading dialogs, refresh spinners).
 * [view] is the page the result is shown on; onReload(view) is the retry for it.
 * An IStateObserver<T> also observes results whose payload type is T? (the API declarations
 * mostly give nullable payloads).
 */
abstract class IStateObserver<T>(val view: View?) : Observer<BaseDto<out T?>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: BaseDto<out T?>) {
        when (value.dataState) {
            DataState.STATE_LOADING, DataState.STATE_CREATE -> return
            DataState.STATE_SUCCESS -> onDataChange(value.body)
            DataState.STATE_FAILED -> onFailed(value as BaseDto<T>)
            DataState.STATE_ERROR -> onError(value.error)
            else -> {}
        }
        onDissmiss()
    }

    open fun onDataChange(data: T?) {}

    open fun onFailed(data: BaseDto<T>?) {}

    open fun onError(e: Throwable?) {}

    open fun onDissmiss() {}

    open fun onReload(v: View?) {}
}
