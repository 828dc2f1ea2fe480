/*
 * Issues the contract detail request and the paged contract list request. Each one hands a
 * Retrofit call and its target StateLiveData to the inherited loadWithState.
 */
package app.task.service

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.dto.constract.ContractDetailDto

class TaskSyncDispatcher : StateRequestHelper() {

    suspend fun fetchContractDetail(contractId: String, liveData: StateLiveData<ContractDetailDto?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getContractDetail(contractId) }, liveData)
    }

    /**
     * Nullable query and date bounds pass through unchanged. Both methods suspend, so callers must
     * run them inside a coroutine.
     */
    suspend fun fetchContractList(pageNum: Int, type: Int, fuzzyQuery: String?, dateMin: String?, dateMax: String?, liveData: StateLiveData<PageDto<ConstractHomeDto>?>) {
        loadWithState({ RetrofitProvider.instance.getDlsApi().getContractList(pageNum, type, fuzzyQuery, dateMin, dateMax) }, liveData)
    }
}
