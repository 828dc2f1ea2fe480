/*
 * Exposes account actions (sending and checking codes, binding a phone, resetting a password, and
 * binding or unbinding WeChat) as fire-and-forget calls. Each public method starts a coroutine in
 * viewModelScope on Dispatchers.IO and hands its arguments to the shared AuthRepository, passing
 * along the matching StateLiveData field for the result. Observers watch that field rather than a
 * return value. The calls are independent, and no order is enforced between them.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel : BaseViewModel() {

    /**
     * Receives the outcome of sendCode only, despite its general name.
     */
    val resultState = StateLiveData<String?>()
    val phoneBindState = StateLiveData<String?>()
    /**
     * verifyCodeWithType uses this one channel for every type value.
     */
    val codeCheckState = StateLiveData<String?>()
    val passwordState = StateLiveData<String?>()
    val bindWechatState = StateLiveData<String?>()
    val unbindWechatState = StateLiveData<String?>()

    /**
     * One repository per ViewModel, shared by every action.
     */
    val repository = AuthRepository()

    fun bindWechat(code: String) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.bindWechat(code, bindWechatState)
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

    fun unbindWechat() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Runs repository.unbindWechat, and its outcome is posted to unbindWechatState.
                repository.unbindWechat(unbindWechatState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun bindPhone(phone: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses repository.updatePhone, and the result arrives on
                // phoneBindState.
                repository.updatePhone(phone, code, phoneBindState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * phone may be null and type is an Int; both go to updatePassword unchanged.
     */
    fun resetPassword(phone: String?, password: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updatePassword(phone, password, type, passwordState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    companion object

}
