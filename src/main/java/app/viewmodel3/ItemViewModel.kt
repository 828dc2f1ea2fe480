/*
 * Wraps two InvoiceApi calls in IO coroutines, logging and swallowing any exception. Each call
 * receives its own holder: the add call gets statusData and the paged listing gets resultData.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import log.Logger
import app.remote2.InvoiceApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserOrderDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemViewModel : BaseViewModel() {


    var resultData = StateLiveData<PageDto<UserOrderDto?>?>()
    private val repository = InvoiceApi()

    var statusData = StateLiveData<String?>()

    /**
     * All four arguments go to addInvoiceTitle, and the outcome holder is statusData, not
     * resultData.
     */
    fun loadItem(
        id: String,
        type: Int,
        name: String,
        tno: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addInvoiceTitle(id, type, name, tno, statusData)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * The type is forwarded unchanged, and the paged listing holder resultData is the output
     * target.
     */
    fun fetchItemDetail(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchInvoiceTitles(type, resultData)
            } catch (e: Exception) {
                Logger.error(e.message)
                e.printStackTrace()
            }
        }
    }
}
