/*
 * Exposes six state holders for the UI, each filled by one repository call. Each call runs on the
 * IO dispatcher within viewModelScope, so running calls are cancelled when the view model is
 * cleared. The load methods are independent and may be called in any order. submitPayment forwards
 * the amount, pay type and code and reports through paymentResult. Exceptions are only printed, so
 * a failed call leaves its state however the repository left it.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import app.remote2.ActionRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenverex.dls.dto.activity.PromoteInfoDto
import com.fenverex.dls.dto.activity.RewardAmountDto
import com.fenverex.dls.dto.activity.RewardInfoDto
import com.fenverex.dls.dto.activity.WithdrawDto

class PaymentViewModel : BaseViewModel() {

    private val repository = ActionRepository()

    /**
     * Pairing: prepare fills primaryState, load fills secondaryState, sync fills tertiaryState,
     * reset fills quaternaryState, and refresh fills paymentState.
     */
    var primaryState = StateLiveData<PromoteInfoDto?>()
    var secondaryState = StateLiveData<RewardAmountDto?>()
    var tertiaryState = StateLiveData<MutableList<RewardInfoDto>?>()
    var quaternaryState = StateLiveData<MutableList<WithdrawDto>?>()
    var paymentResult = StateLiveData<Boolean?>()
    var paymentState = StateLiveData<String?>()

    fun loadPrimaryData() {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                repository.prepare(primaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadSecondaryData() {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                repository.load(secondaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadTertiaryData() {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                repository.sync(tertiaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadQuaternaryData() {
        viewModelScope.launch(Dispatchers.IO) {

            try{
                repository.reset(quaternaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadPaymentData() {
        viewModelScope.launch(Dispatchers.IO) {
           try{
               repository.refresh(paymentState)
           }catch (e: Exception){
               e.printStackTrace()
           }
        }
    }

    /**
     * The amount stays text and is not checked here; any parsing or validation is left to the
     * repository.
     */
    fun submitPayment(amount: String, payType: Int, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
           try {
               repository.submitPayment(amount, payType, code, paymentResult)
           }catch (e: Exception){
                e.printStackTrace()
           }
        }
    }
}
