/*
 * Creates view models by scanning the registered initializers for an exact class match and running
 * every matching lambda.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // No early exit: the last initializer registered for the class wins
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                val candidate = initializer.initializer(extras)
                viewModel = candidate as? T
            }
        }
        // With no registered match, creation fails with IllegalArgumentException naming the class,
        // so a factory built from an empty builder always throws.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
