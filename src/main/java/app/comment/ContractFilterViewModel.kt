/*
 * Runs a contract filter query in the background: fetchContracts launches a coroutine in
 * viewModelScope on the IO dispatcher and passes the request together with filterResult to the
 * repository, which fills that holder itself.
 */
package app.comment

import androidx.lifecycle.viewModelScope
import log.Logger
import app.order.ContractFilterApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.ContractFilterRequest
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenverex.dls.dto.ConstractDto

/**
 * 合同筛选ViewModel
 */
class ContractFilterViewModel : BaseViewModel() {

    // 筛选结果
    val filterResult = StateLiveData<List<ConstractDto>?>()

    var repository = ContractFilterApi()

    /**
     * 根据条件筛选合同
     */
    fun fetchContracts(request: ContractFilterRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.filterContracts(request, filterResult)
            } catch (e: Exception) {
                // A failure is only logged here; this class never puts an error state into
                // filterResult.
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

}
