/*
 * Callable that, when invoked, calls openAlbumFromSheet on the given CardEditActivity.
 */
package com.fenverex.dls.ui.my.view.card

class DismissAction(
    private val activity: CardEditActivity
) : () -> Unit {
    fun dismiss() {
        activity.openAlbumFromSheet()
    }

    override fun invoke() {
        dismiss()
    }
}
