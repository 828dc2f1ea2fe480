/*
 * Supplies the activity's ViewModelStore on each call, so view models created through it are held
 * in that activity's store.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
