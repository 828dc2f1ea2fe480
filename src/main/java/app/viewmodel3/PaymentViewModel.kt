package app.viewmodel3

import androidx.lifecycle.viewModelScope
import app.remote2.ActionRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import coroutine.util.CoroutineLauncher
import coroutine.util.DispatcherProvider

/**
 * Each method launches one repository call in viewModelScope on a background dispatcher and
 * reports through the matching StateLiveData. Exceptions are only printed, so this class posts
 * nothing on failure.
 */
class PaymentViewModel : BaseViewModel() {

    private val repository = ActionRepository()

    var primaryState = StateLiveData<Any?>()
    var secondaryState = StateLiveData<Any?>()
    var tertiaryState = StateLiveData<Any?>()
    var quaternaryState = StateLiveData<Any?>()
    /**
     * Filled by submitPayment, whereas paymentState is filled by loadPaymentData.
     */
    var paymentResult = StateLiveData<Any?>()
    var paymentState = StateLiveData<Any?>()

    fun loadPrimaryData() {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
            try{
                repository.prepare(primaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadSecondaryData() {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
            try{
                repository.load(secondaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadTertiaryData() {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
            try{
                repository.sync(tertiaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadQuaternaryData() {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){

            try{
                repository.reset(quaternaryState)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadPaymentData() {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
           try{
               repository.refresh(paymentState)
           }catch (e: Exception){
               e.printStackTrace()
           }
        }
    }

    /**
     * amount is passed to the repository as the unparsed string.
     */
    fun submitPayment(amount: String, payType: Int, code: String) {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
           try {
               repository.submitPayment(amount, payType, code, paymentResult)
           }catch (e: Exception){
                e.printStackTrace()
           }
        }
    }
}
