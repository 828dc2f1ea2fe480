/*
 * Sends each payment, billing and process request from the UI to OrderRepository in a coroutine on
 * Dispatchers.IO, passing along the StateLiveData that the repository call is given for its
 * result. Each public method starts one independent coroutine in viewModelScope, so calls are not
 * serialized and are cancelled when the ViewModel is cleared. The three submit methods all call
 * submitContractPerform and all pass processState, so their results share one observable. Every
 * method catches any Exception, logs it and prints its stack trace without rethrowing, so a
 * failure is never reported to the caller of the method.
 */
package app.comment

import androidx.lifecycle.viewModelScope
import app.order.OrderRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenverex.dls.dto.BillingDetailDto
import com.fenverex.dls.dto.BillingNodeDto

class PaymentViewModel : BaseViewModel() {

    /**
     * Each state object is handed to exactly one kind of repository call, except processState,
     * which submitProcessCode, submitProcessAmount and submitProcessDetails all share.
     */
    val paymentState = StateLiveData<String?>()
    val performListState = StateLiveData<MutableList<BillingNodeDto>?>()
    val processState = StateLiveData<String?>()
    val discardState = StateLiveData<String?>()
    val revokeState = StateLiveData<String?>()

    val performInfoState = StateLiveData<BillingDetailDto?>()

    /**
     * Each ViewModel instance constructs its own repository when it is created.
     */
    val repository = OrderRepository()

    /**
     * Returns at once; the outcome arrives only through paymentState, never as a return value or
     * exception.
     */
    fun requestPayment(
        serviceId: String?,
        cardCount: String?,
        amountReceivable: String,
        handlerId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.startContractPerform(
                    serviceId, cardCount, amountReceivable, handlerId, paymentState
                )
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }

    /**
     * Loads one billing detail by id into performInfoState.
     */
    fun loadPerformInfo(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchPerformInfo(id, performInfoState)
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }


    /**
     * The title may be null and is forwarded unchanged with the contract id.
     */
    fun loadPerformList(contractId: String, title: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchPerformList(contractId, title, performListState)
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }

    /**
     * Discard results go to discardState, separate from revokeState, so observers can tell the two
     * actions apart.
     */
    fun discardPerform(id: String, comment: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.discardPerform(id, comment, discardState)
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }
    /**
     * Sends only code, caseNo and caseNumber, and sets every other detail slot to null. caseNumber
     * goes into the twelfth slot, which submitProcessDetails fills with caseName, not into the
     * fifth slot where it passes its own caseNumber.
     */
    fun submitProcessCode(
        processId: String,
        code: Int,
        caseNo: Int?,
        caseNumber: String?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitContractPerform(
                    processId,
                    code,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    caseNo,
                    caseNumber,
                    null,
                    null,
                    null,
                    processState
                )

            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }

    /**
     * Puts the values into slots that submitProcessDetails uses for other fields: arrivalAmount
     * goes in the vat slot, arrivalDate in the subTotal slot and invoiceDate in the expense slot.
     * Their types match those parameters (Float? and Long?).
     */
    fun submitProcessAmount(
        processId: String,
        code: Int,
        invoiceDate: Long?,
        arrivalDate: Long?,
        invoiceCode: String?,
        remark: String?,
        arrivalAmount: Float?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The slot after emergentDate is always 1 here; remark and invoiceCode are passed
                // in the slots submitProcessDetails fills with caseName and caseNumber2.
                repository.submitContractPerform(
                    processId,
                    code,
                    null,
                    null,
                    null,
                    null,
                    arrivalAmount,
                    arrivalDate,
                    invoiceDate,
                    null,
                    1,
                    remark,
                    null,
                    invoiceCode,
                    null,
                    processState
                )

            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }

    /**
     * Takes one argument for each slot of submitContractPerform apart from the state, so the other
     * two submit methods are narrower callers of the same repository call.
     */
    fun submitProcessDetails(
        processId: String,
        code: Int,
        caseDescription: String?,
        caseDate: Long?,
        caseNumber: String?,
        currency: String?,
        vat: Float?,
        subTotal: Long?,
        expense: Long?,
        emergentDate: String?,
        caseNo: Int?,
        caseName: String?,
        caseCount: Int?,
        caseNumber2: String?,
        caseNumberData: Any?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every argument is passed through unchanged, so a null here reaches submitContractPerform
                // as null.
                repository.submitContractPerform(
                    processId,
                    code,
                    caseDescription,
                    caseDate,
                    caseNumber,
                    currency,
                    vat,
                    subTotal,
                    expense,
                    emergentDate,
                    caseNo,
                    caseName,
                    caseCount,
                    caseNumber2,
                    caseNumberData,
                    processState
                )
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }

    /**
     * Revokes by id with an optional remark and reports the result through revokeState.
     */
    fun revokePerform(id: String, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.revokePerform(id, remark, revokeState)
            } catch (error: Exception) {
                Logger.d(error.message)
                error.printStackTrace()
            }
        }
    }
}
