/*
 * loadAll starts a coroutine in viewModelScope on the IO dispatcher and hands state to
 * ReloadRepository.fetchStampTypes, which fills it. A thrown exception is only logged.
 */
package app.upload3

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.launch
import log.Logger
import kotlinx.coroutines.Dispatchers
import app.upload2.ReloadRepository
import com.fenverex.dls.dto.StampTypeDto

class ListViewModel : BaseViewModel() {

    val state = StateLiveData<MutableList<StampTypeDto>?>()
    private val repository = ReloadRepository()

    /**
     * Each call launches a new coroutine, so calls that overlap can both write to state.
     */
    fun loadAll() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchStampTypes(state)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
