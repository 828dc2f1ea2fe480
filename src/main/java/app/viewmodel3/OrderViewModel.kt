/*
 * Exposes remote order, payment, team and feedback operations to the UI, each as a fire-and-forget
 * call paired with an observable state holder. Every public method starts a coroutine in
 * viewModelScope on Dispatchers.IO. It then passes its arguments, plus one StateLiveData field, to
 * a RemoteRepository method, so results arrive through that field rather than as a return value.
 * Callers should observe the relevant state field before invoking its method. Some fields are
 * shared: listAll and refresh both feed listState, and update and updateOther both feed
 * updateState.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import log.Logger
import app.remote2.RemoteRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.dto.PayInfoDto
import com.fenverex.dls.dto.SetMealDto
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.TeamContractDto
import com.fenverex.dls.dto.TeamInfoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderViewModel : BaseViewModel() {

    /**
     * One repository per view model instance, created at construction; every call below goes
     * through it.
     */
    private val repository = RemoteRepository()

    /**
     * Filled by both listAll and refresh, so an observer sees whichever of the two wrote last.
     */
    var listState = StateLiveData<MutableList<SetMealDto>?>()

    fun listAll() {
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared; Dispatchers.IO keeps the remote work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchCount(listState)
            } catch (e: Exception) {
                // A thrown exception is only logged and printed here; this code posts nothing to
                // listState, so any failure signal must come from the repository itself.
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by update and updateOther; a value here does not show which of the two requests
     * produced it.
     */
    var updateState = StateLiveData<SetMealFeeDto?>()

    /**
     * quantity and remark may be null and go unchanged to updateOrder, while number is required.
     */
    fun update(id: String, corpId: String, quantity: Int?, number: Int, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateOrder(
                    id,
                    corpId,
                    quantity,
                    number,
                    remark,
                    updateState
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes the same arguments and writes to the same state as update, but goes through
     * modifyOrder instead of updateOrder.
     */
    fun updateOther(id: String, corpId: String, quantity: Int?, number: Int, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.modifyOrder(
                    id,
                    corpId,
                    quantity,
                    number,
                    remark,
                    updateState
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }


    fun cancel(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // cancelState is declared below this method, but as a property it is initialized
                // at construction, before cancel can run.
                repository.deleteById(id, cancelState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var cancelState = StateLiveData<OrderInfoDto?>()


    /**
     * Takes the same arguments as update plus payment; the String result is delivered to
     * paymentState.
     */
    fun submitPayment(
        id: String,
        corpId: String,
        quantity: Int?,
        number: Int,
        remark: String?,
        payment: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.createOrder(
                    id, corpId, quantity, number,
                    remark, payment, paymentState
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var paymentState = StateLiveData<String?>()

    fun count() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result lands in countState, declared further down, by way of fetchAll.
                repository.fetchAll(countState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var detailState = StateLiveData<PayInfoDto?>()

    fun detail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id selects the record, and the PayInfoDto result is delivered to
                // detailState.
                repository.fetchById(id, detailState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var countState = StateLiveData<MutableList<String>?>()

    var removeState = StateLiveData<CurrentTeamDto?>()

    fun remove(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id is nullable and is passed to fetchByCode as is; the result is delivered
                // to removeState.
                repository.fetchByCode(id, removeState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.refresh(listState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var loadState = StateLiveData<TeamContractDto?>()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes no input; fetchList fills loadState with a TeamContractDto.
                repository.fetchList(loadState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var feedbackState = StateLiveData<String?>()


    fun submitFeedback(feedbackType: String, feedbackDesc: String, pictureUrls: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // pictureUrls may be empty; it is passed unchanged along with the type and
                // description.
                repository.submitFeedback(
                    feedbackType, feedbackDesc, pictureUrls,
                    feedbackState
                )
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun fetch() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Repeated calls start independent coroutines with no deduplication, so
                // overlapping requests may finish in any order and the last write to fetchState
                // wins.
                repository.sync(fetchState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    var fetchState = StateLiveData<TeamInfoDto?>()

}
