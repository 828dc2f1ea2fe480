/*
 * Builds a full-screen dialog that shows the inflated content layout, with its close button wired
 * to dismiss it.
 */
package com.fenverex.dls.ui.my.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DialogContentBinding
import app.evmenex.dialog.FullScreenDialog

/**
 * 内容显示弹窗
 */
class ContentDialog(context: Context) : FullScreenDialog(context) {


    /**
     * 统一赋值和显示布局位置和显示属性
     */
    class Builder(private val context: Context) {
        fun build(): ContentDialog {
            val contentDialog = ContentDialog(context)
            val binding = DialogContentBinding.inflate(LayoutInflater.from(context))
            contentDialog.addContentView(binding.getRoot(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            binding.closeButton.setOnClickListener { contentDialog.dismiss() }
            contentDialog.setContentView(binding.getRoot())
            // Touches outside the dialog do not dismiss it, so the close button set above is the
            // on-screen way out.
            contentDialog.setCanceledOnTouchOutside(false)
            return contentDialog
        }
    }

}
