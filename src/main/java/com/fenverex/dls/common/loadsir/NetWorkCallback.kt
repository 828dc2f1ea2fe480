/*
 * Provides the LoadSir page for when no network connection is available, inflated from
 * base_layout_network.
 */
package com.fenverex.dls.common.loadsir

import android.content.Context
import android.view.View
import com.fenverex.dls.R
import com.kingja.loadsir.callback.Callback

/**
 * 网络连接不可用的时候加载的页面
 */
class NetWorkCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_network
    }

    /**
     * Returning false passes taps on to the reload listener, allowing a retry.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }
}
