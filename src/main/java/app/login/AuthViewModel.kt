package app.login

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.CorpListDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.TokenDto
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each action below launches its own coroutine in viewModelScope on Dispatchers.IO. Repeated calls
 * are not merged, so overlapping requests run at the same time, and all of them are cancelled when
 * the ViewModel is cleared.
 */
class AuthViewModel : BaseViewModel() {
    val repository = UserRepository()
    val userInfoResult = StateLiveData<String?>()
    val sendCodeResult = StateLiveData<String?>()
    val registerResult = StateLiveData<LoginDto?>()
    val bindPhoneResult = StateLiveData<String?>()
    val tokenCheckResult = StateLiveData<LoginDto?>()
    val unbindResult = StateLiveData<TokenDto?>()
    val statusResult = StateLiveData<List<CorpListDto>>()
    val verifyCodeResult = StateLiveData<LoginDto?>()
    val checkCodeResult = StateLiveData<Boolean>()

    companion object{

    }


    fun loadUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the repository is only logged, so the result LiveData gets no
            // value for that failure. Observers see only what the repository itself posts. This
            // catch also receives the CancellationException raised when the scope is cancelled.
            try {
                repository.getCurrentUser(userInfoResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun sendBindPhone(type: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.sendVerifyCode(type, phone, bindPhoneResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun bindPhone() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.logout(sendCodeResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes the same switchCorp request as unbindByPhone with a null phone and reports into the
     * same unbindResult.
     */
    fun unbindByUid(uid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.switchCorp(null, uid, unbindResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun unbindByPhone(phone: String?, uid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.switchCorp(phone, uid, unbindResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun register(type: String, phone: String, password: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loginByPhone(type, phone, password, code, registerResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun checkToken(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.verifyToken(token, checkCodeResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }


    fun verifyCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.queryStatus(code, tokenCheckResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun checkCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.queryDetail(code, verifyCodeResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

}
