/*
 * Callable that writes the given text into labelText2 of the CardEditActivity binding and clears
 * the label for empty text; unlike TitleSetter, it does not refresh the preview.
 */
package com.fenverex.dls.ui.my.view.card

import android.text.TextUtils

class DescriptionSetter(
    private val activity: CardEditActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (TextUtils.isEmpty(text)) {
            activity.binding.labelText2.text = ""
        } else {
            activity.binding.labelText2.text = text
        }
    }
}
