/*
 * Hands out the activity's defaultViewModelProviderFactory whenever invoked, as a function value
 * usable where a factory producer is expected.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FallbackFactoryProvider(private val activity: ComponentActivity):() -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
