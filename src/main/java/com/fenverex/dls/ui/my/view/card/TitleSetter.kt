/*
 * Callable that writes the given text into labelText8 and clears the label for empty text, then
 * calls refreshPreview so the preview picks up the new text.
 */
package com.fenverex.dls.ui.my.view.card

import android.text.TextUtils

class TitleSetter(
    private val activity: CardEditActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (TextUtils.isEmpty(text)) {
            activity.binding.labelText8.text = ""
        } else {
            activity.binding.labelText8.text = text
        }
        activity.refreshPreview()
    }
}
