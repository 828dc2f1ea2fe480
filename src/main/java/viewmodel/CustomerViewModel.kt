package viewmodel

import androidx.lifecycle.viewModelScope
import customer.api.CustomerApi
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.dto.customer.CustomerUserDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * Every load method starts its own coroutine on the IO dispatcher in viewModelScope, so pending
 * work is cancelled when the ViewModel is cleared. Results never come back as return values; they
 * reach observers only through the StateLiveData handed to the repository.
 */
class CustomerViewModel : BaseViewModel() {
    /**
     * The private setter means only this class can swap the repository.
     */
    var repository = CustomerApi()
        private set
    
    /**
     * Each request has its own StateLiveData, so observers of one request never receive another's
     * result.
     */
    val pageState = StateLiveData<PageDto<CustomerUserDto>?>()
    val rangeState = StateLiveData<PageDto<CustomerUserDto>?>()
    val statusState = StateLiveData<CustomerDetailDto?>()
    val itemState = StateLiveData<CustomerDetailDto?>()
    val profileState = StateLiveData<MutableList<CustomerServiceRecordDto>>()
    val orderState = StateLiveData<MutableList<CustomerServiceRecordDto>>()
    val balanceState = StateLiveData<String?>()
    val limitState = StateLiveData<String?>()
    val historyState = StateLiveData<String?>()
    val contactState = StateLiveData<String?>()
    val summaryState = StateLiveData<MutableList<CustomerLeadOriDto>?>()
    val detailState = StateLiveData<CustomerServiceRecordDto?>()
    val noteState = StateLiveData<CustomerServiceRecordDto?>()
    val cartState = StateLiveData<String?>()
    val favoriteState = StateLiveData<String?>()
    val addressState = StateLiveData<String?>()
    val invoiceState = StateLiveData<String?>()
    val tagState = StateLiveData<MutableList<ConstractHomeDto>?>()

    fun loadPages(keyword: String?, pageNum: Int, pageSize: Int) {
        // Overlapping calls are neither deduplicated nor cancelled. Two pages requested back to
        // back post to pageState in whatever order they finish.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.pageCustomers(keyword, pageNum, pageSize, pageState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadRanges(keyword: String?, pageNum: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.pageClues(keyword, pageNum, pageSize, rangeState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadStatus(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerDetail(id, statusState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadItems(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerFollowUps(id, itemState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadProfile(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchCustomerFollowUps(keyword, customerId, profileState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadOrders(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchClueFollowUps(keyword, customerId, orderState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Despite the load prefix, this forwards to addCustomerFollowUp. amount is passed through
     * unchanged as a Long.
     */
    fun loadBalance(keyword: String?, customerId: String, description: String?, amount: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addCustomerFollowUp(keyword, customerId, description, amount, balanceState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadLimit(keyword: String?, customerId: String, description: String?, amount: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addClueFollowUp(keyword, customerId, description, amount, limitState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * This forwards to deleteCustomerFollowUp, not a read.
     */
    fun loadHistory(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteCustomerFollowUp(keyword, customerId, historyState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadContacts(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteClueFollowUp(keyword, customerId, contactState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerTypes(summaryState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getClueFollowUps(id, detailState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadNotes(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getClueDetail(id, noteState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadCart(id: String) {
        // The batch call takes a list, so the single id is wrapped in one. A fresh list is built
        // on every call, so concurrent calls never share it.
        val removeList = ArrayList<String>()
        removeList.add(id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.batchDeleteClues(removeList, cartState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * This deletes through batchDeleteCustomers, using the same one-element list pattern as
     * loadCart.
     */
    fun loadFavorites(id: String) {
        val removeList = ArrayList<String>()
        removeList.add(id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.batchDeleteCustomers(removeList, favoriteState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadAddresses(keyword: String?, name: String?, alias: String?, tags: List<CustomerContactWayDto>?, tag: String?, value: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The seventh argument to updateCustomer is always null from this method.
                repository.updateCustomer(keyword, name, alias, tags, tag, value, 
                    null, 
                    addressState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadInvoices(name: String?, type: Int, tag: String?, value: String?, tags: String?, 
                     labels: List<CustomerContactWayDto>?, contacts: List<String>?, phones: List<String>?, email: String?, icon: String?, 
                     extras: List<CustomerContactDto>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The eleventh argument to addCustomer is always null here.
                repository.addCustomer(name, type, tag, value, tags, labels, contacts, phones, email, icon,
                    null, 
                    extras, 
                    invoiceState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadTags(customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerById(customerId, tagState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
