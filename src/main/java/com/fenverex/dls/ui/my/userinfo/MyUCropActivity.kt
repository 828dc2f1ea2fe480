/*
 * Reuses uCrop's crop screen but swaps its toolbar for a custom bar holding cancel and complete
 * buttons. onCreate adds the bar after the parent has built its views. onClick sends the buttons
 * either back or to the parent's crop-and-save.
 */
package com.fenverex.dls.ui.my.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.fenverex.dls.R
import com.yalantis.ucrop.UCropActivity

class MyUCropActivity : UCropActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 把我们的布局添加进去
        val view = LayoutInflater.from(this).inflate(R.layout.custor_ucrop_view, null, false)
        // The bar sits below the toolbar's position and is pinned to the bottom of the crop frame,
        // raised by the dp_45 dimension.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.BELOW, R.id.toolbar)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.bottomMargin = resources.getDimension(R.dimen.dp_45).toInt()
        // The toolbar is hidden rather than removed, so the BELOW rule above still finds its
        // anchor view.
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        val realRoot = findViewById<RelativeLayout>(R.id.ucrop_view_frame)
        realRoot.addView(view,params)
        // 取消按钮
        view.findViewById<AppCompatTextView>(R.id.cancel_btn).setOnClickListener(this)
        // 完成按钮
        view.findViewById<AppCompatTextView>(R.id.complete_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_btn -> {
                // 取消
                onBackPressed()
            }
            R.id.complete_btn -> {
                // 裁剪图片, 这个方法是 UCropActivity 当中的
                cropAndSaveImage()
            }
            else -> {}
        }
    }
}
