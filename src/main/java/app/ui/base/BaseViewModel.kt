package app.ui.base

import androidx.lifecycle.ViewModel

/**
 * Common parent of the app's view models. Subclasses launch their requests in viewModelScope,
 * so pending work is cancelled when the view model is cleared.
 */
open class BaseViewModel : ViewModel()
