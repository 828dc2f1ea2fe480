package app.viewmodel3

import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.remote2.InvitationRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import coroutine.util.CoroutineLauncher
import coroutine.util.DispatcherProvider

class InvitationViewModel : BaseViewModel() {

    private val repository = InvitationRepository()

    var inviteState = StateLiveData<Any?>()

    fun joinWithInvitation(invitationCode: String) {
        CoroutineLauncher.launch(viewModelScope, DispatcherProvider.background()){
           try{
               // The outcome arrives through inviteState. On an exception this class only logs and
               // prints it and posts nothing to inviteState.
               repository.invite(invitationCode, inviteState)
           }catch (e: Exception){
               Logger.error(e.message)
               e.printStackTrace()
           }
        }
    }
}
