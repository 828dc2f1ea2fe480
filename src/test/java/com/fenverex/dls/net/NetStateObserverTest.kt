/*
 * Feeds one BaseDto into a fresh StateLiveData per test and records the observer callbacks in the
 * order they fire. The dto's dataState picks the path. With STATE_SUCCESS, onDataChange gets the
 * body. With STATE_FAILED, onFailed gets the dto's code and msg, and with STATE_ERROR, onError
 * gets its error. In all three shown cases the recorded list ends with dismiss.
 */
package com.fenverex.dls.net

import android.app.Application
import android.os.Looper
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState
import com.fenverex.dls.dto.StateLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * A request's outcome, as the request helper posts it into a StateLiveData, reaches the matching
 * IStateObserver callback, and the request is closed (onDissmiss) in every case.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetStateObserverTest {

    /**
     * Each call builds its own live data and observer, so no calls leak between tests; the
     * returned list is in call order.
     */
    private fun observe(dto: BaseDto<String?>): List<String> {
        val calls = ArrayList<String>()
        val live = StateLiveData<String?>()
        // observeForever needs no lifecycle owner, so the observer is active without any screen.
        live.observeForever(object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) { calls.add("data:$data") }
            override fun onFailed(data: BaseDto<String>?) { calls.add("failed:${data?.code}:${data?.msg}") }
            override fun onError(e: Throwable?) { calls.add("error:${e?.message}") }
            override fun onDissmiss() { calls.add("dismiss") }
        })
        live.postValue(dto)
        // postValue hands the value to the main looper, so nothing reaches the observer until the
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()
        return calls
    }

    @Test
    fun successDeliversTheBody() {
        // Success: the body "hello" reaches onDataChange as data:hello, then dismiss follows.
        assertEquals(listOf("data:hello", "dismiss"), observe(BaseDto(success = true, code = 0, msg = "ok",
                body = "hello", dataState = DataState.STATE_SUCCESS)))
    }

    @Test
    fun errorCodeDeliversTheEnvelope() {
        // Failure: code 500 and msg "busy" arrive through onFailed, recorded as failed:500:busy.
        assertEquals(listOf("failed:500:busy", "dismiss"), observe(BaseDto(success = false, code = 500,
                msg = "busy", dataState = DataState.STATE_FAILED)))
    }

    @Test
    fun networkFailureDeliversTheException() {
        // Network failure: the IOException's message "no route" reaches onError.
        assertEquals(listOf("error:no route", "dismiss"), observe(BaseDto(dataState = DataState.STATE_ERROR,
                error = IOException("no route"))))
    }
}
