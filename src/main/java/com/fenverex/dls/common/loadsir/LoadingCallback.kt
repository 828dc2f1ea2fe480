/*
 * Provides the LoadSir loading view and logs each time its layout is requested.
 */
package com.fenverex.dls.common.loadsir

import android.content.Context
import android.view.View
import com.fenverex.dls.R
import com.kingja.loadsir.callback.Callback
import log.Logger

/**
 * 加载中
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        Logger.log("LoadingCallback onCreateView")
        return R.layout.base_layout_loading
    }

    /**
     * Returning true consumes the tap, so touching the loading view does not call the reload
     * listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }

    /**
     * Keeps the success content visible underneath the loading layout.
     */
    override fun getSuccessVisible(): Boolean {
        return true
    }

}
