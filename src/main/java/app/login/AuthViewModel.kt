/*
 * Runs each sign-in and account request through UserRepository on the IO dispatcher inside
 * viewModelScope, so pending work is cancelled when the view model is cleared. No method returns a
 * value. Each one passes a StateLiveData field to the repository, which fills it, and the screen
 * observes that field. Any exception from a call is logged and printed, and this code posts
 * nothing for it, so observers see no update on that path. The calls are independent and need no
 * particular order.
 */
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

class AuthViewModel : BaseViewModel() {
    /**
     * Each view model instance builds its own repository. The result holders below are its only
     * other state.
     */
    val repository = UserRepository()
    /**
     * There is one holder per kind of request. Repeated or overlapping calls of the same method
     * report into the same holder, and the launches are not ordered, so responses can land in
     * either order.
     */
    val lastLoginCorpResult = StateLiveData<String?>()
    val checkUserResult = StateLiveData<String?>()
    val loginResult = StateLiveData<LoginDto?>()
    val sendCodeResult = StateLiveData<String?>()
    val dingtalkLoginResult = StateLiveData<LoginDto?>()
    val tokenInfoResult = StateLiveData<TokenDto?>()
    val statusResult = StateLiveData<List<CorpListDto>>()
    val wechatLoginResult = StateLiveData<LoginDto?>()
    val deleteAccountResult = StateLiveData<Boolean>()

    companion object{

    }


    fun loadLastLoginCorpId() {
        // Dispatchers.IO keeps the repository call off the main thread. The same launch-and-catch
        // pattern repeats in every method below.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getLastLoginCorpId(lastLoginCorpResult)
            } catch (e: Exception) {
                // e.message can be null, and it is passed to the logger as is.
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun sendVerifyCode(type: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.sendVerifyCode(type, phone, sendCodeResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun checkDlsUser() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.checkDlsUser(checkUserResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes the same getTokenInfo request as fetchTokenInfoWithCorp with a null phone and reports
     * into the same tokenInfoResult.
     */
    fun fetchTokenInfo(uid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getTokenInfo(null, uid, tokenInfoResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * The phone is passed through unchanged, including null, which makes this call the same as
     * fetchTokenInfo.
     */
    fun fetchTokenInfoWithCorp(phone: String?, uid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getTokenInfo(phone, uid, tokenInfoResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loginByPhone(type: String, phone: String, password: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // All four arguments are forwarded without validation or trimming.
                repository.loginByPhone(type, phone, password, code, loginResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun deleteAccount(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token is forwarded as given. The outcome arrives as a Boolean in
                // deleteAccountResult.
                repository.deleteAccount(token, deleteAccountResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }


    fun loginByDingtalkScan(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Scan logins report into their own holders rather than loginResult, so observers
                // of loginResult do not see them.
                repository.loginByDingtalkScan(code, dingtalkLoginResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loginByWechatScan(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.loginByWechatScan(code, wechatLoginResult)
            } catch (e: Exception) {
                Logger.debug(e.message)
                e.printStackTrace()
            }
        }
    }

}
