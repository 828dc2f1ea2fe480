/*
 * Loads one page of service times: loadServiceTimeList launches an IO coroutine in viewModelScope
 * and passes pageNo, pageSize and the results holder to PageRepository.fetchServiceTimeList,
 * logging any exception instead of rethrowing it.
 */
package app.project

import androidx.lifecycle.viewModelScope
import app.repository.PageRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.ServiceTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeViewModel : BaseViewModel() {
    val results = StateLiveData<ServiceTime?>()

    var repository: PageRepository = PageRepository()

    fun loadServiceTimeList(pageNo: Int, pageSize: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.fetchServiceTimeList(pageNo, pageSize, results)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }
}
