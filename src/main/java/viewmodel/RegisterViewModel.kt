package viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * Registration with phone, SMS code and password (RegistActivity). The server answers with a
 * LoginDto: type 1 carries the tempId of the profile still to fill in, type 2 the uid of an
 * account that already has this phone.
 */
class RegisterViewModel : BaseViewModel() {
    private val repository = UserRepository2()
    val registerResult = StateLiveData<LoginDto?>()

    fun login(phone: String, code: String, password: String, passwordLevel: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.register(phone, code, password, null, passwordLevel, registerResult)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
