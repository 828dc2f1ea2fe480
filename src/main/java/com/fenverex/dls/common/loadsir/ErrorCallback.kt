/*
 * Provides the LoadSir error page, inflated from base_layout_error.
 */
package com.fenverex.dls.common.loadsir

import android.content.Context
import android.view.View
import com.fenverex.dls.R
import com.kingja.loadsir.callback.Callback

/**
 * 错误页
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_error
    }

    /**
     * Returning false passes taps on the error page on to the reload listener, so the user can
     * retry.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)

    }
}
