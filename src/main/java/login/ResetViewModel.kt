package login

import androidx.lifecycle.viewModelScope
import app.account.RegisterRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * Sets a new password for a phone with the SMS code sent for "resetPassword"
 * (ForgetPwdActivity). The outcome arrives in resetResult().
 */
class ResetViewModel : BaseViewModel() {
    private val repository = RegisterRepository()
    private val resetData = StateLiveData<String?>()

    fun resetResult() = resetData

    fun resetPassword(phone: String, password: String, phoneVerifyCode: String, passwordLevel: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.resetPassword(phone, password, phoneVerifyCode, passwordLevel, resetData)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
