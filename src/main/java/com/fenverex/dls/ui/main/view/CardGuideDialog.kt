/*
 * Builds a full-screen guide dialog with two controls: closeButton only dismisses it, while
 * cardButton starts CardGuideActivity from the builder's context and then dismisses it.
 */
package com.fenverex.dls.ui.main.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evmenex.dialog.FullScreenDialog
import databinding.CardGuideDialogBinding
import com.fenverex.dls.ui.my.view.card.CardGuideActivity

class CardGuideDialog(context:Context) : FullScreenDialog(context)  {

    class CardGuideDialogBuilder(private val context: Context) {

        fun build(): CardGuideDialog {
            val dialog = CardGuideDialog(context)
            val view = CardGuideDialogBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(view.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            view.closeButton.setOnClickListener { onCloseClick(dialog, it) }
            view.cardButton.setOnClickListener { onCardClick(this@CardGuideDialogBuilder, dialog, it) }

            dialog.setContentView(view.root)
            // Outside taps are ignored, so one of the two buttons must be used to leave.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }

        private companion object {
            private fun onCloseClick(dialog: CardGuideDialog, view: View) {
                dialog.dismiss()
            }

            private fun onCardClick( builder: CardGuideDialogBuilder, dialog: CardGuideDialog, view: View) {
                val context = builder.context
                // The cast requires the builder to have been created with an Activity context; the
                // activity is started before the dialog is dismissed.
                CardGuideActivity.start(context as Activity)
                dialog.dismiss()
            }
        }
    }
}
