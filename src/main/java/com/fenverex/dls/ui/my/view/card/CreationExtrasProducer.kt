/*
 * Supplies CreationExtras for view model creation, reading them at each call: the given producer's
 * result when one is passed, otherwise the activity's default extras.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
