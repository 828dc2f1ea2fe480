/*
 * Wraps six dls API calls: promotion info, activity auth, cash-out, reward detail, reward list and
 * cash-out log. Each suspending method passes its API call as a lambda, along with the caller's
 * StateLiveData, to the inherited loadWithState. The methods return Unit, so the bean is their
 * only output.
 */
package app.remote2

import androidx.collection.ArrayMap
import app.api.RetrofitProvider
import app.api2.DiscussRequests
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.activity.PromoteInfoDto
import com.fenverex.dls.dto.activity.RewardAmountDto
import com.fenverex.dls.dto.activity.RewardInfoDto
import com.fenverex.dls.dto.activity.WithdrawDto

class ActionRepository : StateRequestHelper() {
    suspend fun prepare(bean: StateLiveData<PromoteInfoDto?>) {
        loadWithState({ RetrofitProvider.dlsApi.getPromoteInfo() }, bean)
    }

    suspend fun refresh(bean: StateLiveData<String?>) {
        loadWithState({ RetrofitProvider.dlsApi.getActivityAuth() }, bean)
    }

    suspend fun submitPayment(draft: String, mode: Int, scene: String, bean: StateLiveData<Boolean?>) {
        // The body is built before loadWithState runs. For example, draft "10", mode 2 and scene
        // "S" give amount "10" and code "S" as strings and type 2 as an Int, and
        // DiscussRequests.toJsonBody turns that map into the request body.
        val params = ArrayMap<String, Any>()
        params.put("amount", draft)
        params.put("code", scene)
        params.put("type", mode)
        val rb = DiscussRequests.toJsonBody(params)
        loadWithState({ RetrofitProvider.dlsApi.cashOut(rb) }, bean)
    }

    suspend fun load(bean: StateLiveData<RewardAmountDto?>) {
        loadWithState({ RetrofitProvider.dlsApi.getRewardDetail() }, bean)
    }

    suspend fun sync(bean: StateLiveData<MutableList<RewardInfoDto>?>) {
        loadWithState({ RetrofitProvider.dlsApi.getRewardList() }, bean)
    }

    suspend fun reset(bean: StateLiveData<MutableList<WithdrawDto>?>) {
        loadWithState({ RetrofitProvider.dlsApi.getCashOutLog() }, bean)
    }
}
