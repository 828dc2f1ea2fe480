/*
 * Inflates the WheelBinding layout as children of this LinearLayout and then calls initViews, so
 * initViews can rely on binding being set.
 */
package com.fenverex.dls.widget.wheelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WheelBinding

class StampWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    //绑定布局
    var binding: WheelBinding



    init {
        //1. 填充布局
        binding = WheelBinding.inflate(LayoutInflater.from(context), this, true)

        //2. 初始化 UI
        initViews()


    }

    fun initViews() {


    }
}
