package com.fenverex.dls.ui.my.view.card

import android.content.DialogInterface
import log.Logger

class SaveClickListener(
    private val position: Int,
    private val activity: EditCardActivity
) : DialogInterface.OnClickListener {

    /**
     * Saves the page the ViewPager is showing, which is read from currentItem rather than
     * currentPosition, and passes the target page to submitCard.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        Logger.debug("position $position")
        when (activity.binding.viewPager.currentItem) {
            0 -> {
                activity.universalEditFragment.submitCard(position)
            }

            1 -> {
                activity.socialEditFragment.submitCard(position)
            }

            2 -> {
                activity.webEditFragment.submitCard(position)
            }

        }
    }
}
