/*
 * Supplies the LoadSir empty-state view by inflating base_layout_empty.
 */
package com.fenverex.dls.common.loadsir

import android.content.Context
import android.view.View
import com.fenverex.dls.R
import com.kingja.loadsir.callback.Callback

/**
 * 空界面
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_empty
    }

    /**
     * Returning false lets a tap on the empty view reach the registered reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }

}
