/*
 * Builds a confirm dialog from an inflated TextQuadBinding layout, with labelTwo acting as the
 * negative action and labelThree as the positive one. The nested Builder stores the optional
 * listeners, and create() wires them to the layout and sizes the window. The window width and
 * height are set as ratios of the host Activity's display.
 */
package com.fenverex.dls.ui.square.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextQuadBinding
import com.fenverex.dls.R

class ConfirmDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * The setters return the same Builder so calls can be chained; nothing is built until create()
     * runs.
     */
    class Builder(private val context: Context) {
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * A ratio of 0 means "not set": create() then uses a default width and leaves the height
         * unchanged.
         */
        private var widthRatio = 0f;
        private var heightRatio = 0f;
        private var cancelableOnTouchOutside = false;

        fun setPositiveButton(listener: DialogInterface.OnClickListener): Builder {
            positiveListener = listener
            return this
        }

        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder {
            negativeListener = listener
            return this
        }

        /**
         * The context passed to the Builder must be an Activity, because its window manager
         * supplies the display size; any other Context fails the cast here.
         */
        fun create(): ConfirmDialog {
            val dialog = ConfirmDialog(context, R.style.ConfirmDialog)
            val itemQuadBinding = TextQuadBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(itemQuadBinding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // Clicking a label only calls the listener, passing this dialog and the matching
            // DialogInterface button constant, so the listener has to dismiss the dialog itself. A
            // label with no listener gets no click handler.
            if (negativeListener != null) {
                itemQuadBinding.labelTwo.setOnClickListener {
                    negativeListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            if (positiveListener != null) {
                itemQuadBinding.labelThree.setOnClickListener {
                    positiveListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
            dialog.setContentView(itemQuadBinding.root);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
            val window = dialog.window
            val d = (context as Activity).windowManager.defaultDisplay
            val lp = window!!.attributes
            // With no ratio set, the width defaults to 77% of the display, so a 1080 px wide
            // display gives (1080 * 0.77).toInt() = 831 px.
            if (widthRatio == 0f) {
                lp.width = (d.width * 0.77).toInt()
            } else {
                lp.width = (d.width * widthRatio).toInt()
            }
            // A zero height ratio keeps the height that the theme and layout already give the
            // window.
            if (heightRatio != 0f) {
                lp.height = (d.height * heightRatio).toInt()
            }
            window.attributes = lp
            return dialog
        }
    }
}
