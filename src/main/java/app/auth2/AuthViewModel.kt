package app.auth2

import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each action runs on Dispatchers.IO in viewModelScope, so pending calls are cancelled when the
 * ViewModel is cleared. Results reach the UI only through the StateLiveData handed to the
 * repository.
 */
class AuthViewModel : BaseViewModel() {

    val resultState = StateLiveData<String?>()
    val phoneBindState = StateLiveData<String?>()
    val codeCheckState = StateLiveData<String?>()
    val passwordState = StateLiveData<String?>()
    val verifyState = StateLiveData<String?>()
    val phoneState = StateLiveData<String?>()

    val repository = AuthRepository()

    fun verifyCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchCaptcha(code, verifyState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun verifyCodeWithType(code: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.verifyCode(code, type, codeCheckState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun sendCode(type: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.sendCode(type, phone, resultState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Runs repository.logout, and its outcome is posted to phoneState.
                repository.logout(phoneState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun bindPhone(phone: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses repository.loginByCode, and the result arrives on
                // phoneBindState.
                repository.loginByCode(phone, code, phoneBindState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun resetPassword(phone: String?, password: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.resetPassword(phone, password, type, passwordState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    companion object

}
