/*
 * Account and login operations. Each runs in viewModelScope on the IO dispatcher, so it is
 * cancelled when the ViewModel is cleared. The repository receives a StateLiveData and puts the
 * result into it. Exceptions are logged and swallowed, so callers observe these fields rather than
 * a return value.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import log.Logger
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel2 : BaseViewModel() {

    /**
     * login and register both put their result into loginResult; registerResult only receives
     * submitProfile results.
     */
    val loginResult = StateLiveData<LoginDto?>()
    val registerResult = StateLiveData<String?>()
    val loginByThirdParse = StateLiveData<Any?>()
    val bindPhone = StateLiveData<Any?>()
    var jobTitlesResult = StateLiveData<MutableList<JobTitleDto>?>()

    val repository = UserRepository2()
    fun loadJobTitles() {
        // The exception is printed and swallowed, so after a failure jobTitlesResult gets nothing
        // unless the repository posted before throwing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchJobTitles(jobTitlesResult)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Calls repository.register with an empty name, so the only difference from register is that
     * name value.
     */
    fun login(phone: String, code: String, password: String, type: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.register(phone, code, password, "", type, loginResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    fun register(phone: String, code: String, password: String, name: String?, type: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.register(phone, code, password, name, type, loginResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the profile fields for tempId and reports through registerResult. After an exception,
     * that field gets nothing unless the repository posted before throwing.
     */
    fun submitProfile(tempId: String, name: String, workUnit: String, title: String, email: String, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.submitProfile(tempId, name, workUnit, title, email, remark, registerResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

}
