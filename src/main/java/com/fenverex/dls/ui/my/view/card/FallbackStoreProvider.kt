/*
 * Returns the activity's ViewModelStore on each call, tying ViewModels obtained through it to that
 * activity.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FallbackStoreProvider(private val activity: ComponentActivity):() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
