/*
 * Callback that writes a string into text5 of the CardStepTwoActivity binding. Empty input sets an
 * empty string there.
 */
package com.fenverex.dls.ui.my.view.card

import android.text.TextUtils
import app.ui.binding.WisdomSearchBinding3

class FirstFieldTextSetter(private val activity: CardStepTwoActivity): (String) -> Unit {
    override fun invoke(it: String) {
        if (TextUtils.isEmpty(it)) {
            activity.binding.text5.setText("")
        } else {
            activity.binding.text5.setText(it)
        }
    }
}
