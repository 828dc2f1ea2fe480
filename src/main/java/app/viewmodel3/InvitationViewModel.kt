/*
 * Joins with an invitation code by calling the repository on the IO dispatcher within
 * viewModelScope, and the repository reports into inviteState. Any exception thrown out of the
 * call is logged and printed, not rethrown.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import log.Logger
import app.remote2.InvitationRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationViewModel : BaseViewModel() {

    private val repository = InvitationRepository()

    var inviteState = StateLiveData<String?>()

    fun joinWithInvitation(invitationCode: String) {
        viewModelScope.launch(Dispatchers.IO){
           try{
               repository.invite(invitationCode, inviteState)
           }catch (e: Exception){
               Logger.error(e.message)
               e.printStackTrace()
           }
        }
    }
}
