/*
 * Resolves CreationExtras for ViewModel creation. A supplied producer wins, and a null producer
 * falls back to the activity's default extras.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity):() -> CreationExtras {
    override fun invoke(): CreationExtras {

        // When extrasProducer is null the elvis operator picks
        // activity.defaultViewModelCreationExtras; otherwise the producer runs on every invoke.
        val result = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        return result
    }
}
