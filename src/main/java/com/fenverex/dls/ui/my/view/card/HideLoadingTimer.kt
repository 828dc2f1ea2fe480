/*
 * Waits once for 200 ms, then calls dismissLoading on the given WebCardFragment.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.CountDownTimer

internal class HideLoadingTimer(private val fragment: WebCardFragment) : CountDownTimer(200, 200) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        fragment.dismissLoading()
    }
}
