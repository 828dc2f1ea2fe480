package viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * Account cancellation: deleteUser sends the signed-in user's token to the delete-account
 * endpoint (UserRepository.verifyToken); the outcome arrives on deleteResult.
 */
class DeleteUserCountViewModel : BaseViewModel() {

    private val repository = UserRepository()

    val deleteResult = StateLiveData<Boolean>()

    fun deleteUser(token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteAccount(token ?: "", deleteResult)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }
}
