/*
 * Hands the getAppBaseInfo API call, as a lambda, to the inherited loadWithState with the caller's
 * StateLiveData of BasicInfoDto.
 */
package app.network2

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper

import com.fenverex.dls.dto.BasicInfoDto
import com.fenverex.dls.dto.StateLiveData

class StateLoader : StateRequestHelper() {

    suspend fun loadState(data: StateLiveData<BasicInfoDto?>) {
        loadWithState(
            {
                RetrofitProvider.getDlsApi().getAppBaseInfo()
            }, data
        )
    }


}
