/*
 * Fetches the stamp type list through loadWithState, which delivers the outcome into the caller's
 * StateLiveData.
 */
package app.upload2

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.StampTypeDto

class ReloadRepository : StateRequestHelper() {

    suspend fun fetchStampTypes(data: StateLiveData<MutableList<StampTypeDto>?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getStampTypes()
        }, data)
    }
}
