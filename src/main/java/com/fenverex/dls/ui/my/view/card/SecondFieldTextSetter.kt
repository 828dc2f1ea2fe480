/*
 * Callback that writes a string into the subtitleText view of the CardStepTwoActivity binding.
 * Empty input clears it to an empty string.
 */
package com.fenverex.dls.ui.my.view.card

import android.text.TextUtils
import app.ui.binding.WisdomSearchBinding3

class SecondFieldTextSetter(private val activity: CardStepTwoActivity): (String) -> Unit {
    override fun invoke(it: String) {
        if (TextUtils.isEmpty(it)) {
            activity.binding.subtitleText.setText("")
        } else {
            activity.binding.subtitleText.setText(it)
        }
    }
}
