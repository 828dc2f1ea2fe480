/*
 * Starts two independent background loads that each pass one of two observable holders to a shared
 * StateLoader, which delivers results through them. Both run in viewModelScope on the IO
 * dispatcher and end when this view model is cleared.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import log.Logger
import app.network2.StateLoader
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.BasicInfoDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailViewModel : BaseViewModel() {
    val firstResult = StateLiveData<BasicInfoDto?>()
    val secondResult = StateLiveData<BasicInfoDto?>()
    val repository = StateLoader()

    fun loadFirst() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadState(firstResult)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadSecond() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loadState(secondResult)
            } catch (e: Exception) {
                // Failures here skip the Logger call and only print the stack trace.
                e.printStackTrace()
            }
        }
    }
}
