/*
 * Collects class-to-lambda pairs in registration order and turns them into an InitializerFactory
 * that builds view models on request.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerBuilder {
    val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        val viewModelInitializer = ViewModelInitializer(
            clazz = clazz.java,
            initializer = initializer
        )
        initializers.add(viewModelInitializer)
    }

    fun build(): ViewModelProvider.Factory {
        // The factory receives a copied array, so initializers added after build do not reach an
        // already built factory.
        return InitializerFactory(*initializers.toTypedArray())
    }
}
