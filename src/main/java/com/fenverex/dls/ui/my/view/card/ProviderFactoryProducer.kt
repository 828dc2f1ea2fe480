/*
 * Supplies the activity's default ViewModelProvider.Factory, read afresh on each call, wherever a
 * factory producer function is expected.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ProviderFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
