/*
 * Callable that, when invoked, calls startCameraPickDefault on the given CardEditActivity.
 */
package com.fenverex.dls.ui.my.view.card

class ReloadAction(
    private val activity: CardEditActivity
) : () -> Unit {
    fun reload() {
        activity.startCameraPickDefault()
    }

    override fun invoke() {
        reload()
    }
}
