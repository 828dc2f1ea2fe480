/*
 * Forwards customer and clue requests (paging, details, follow-up records, clue types, deletes,
 * saves and contracts) to a single CustomerApi instance, each on Dispatchers.IO inside
 * viewModelScope. Every public method hands the repository the StateLiveData field that matches
 * the request, and the repository posts the outcome there, so screens observe a field instead of
 * reading a return value. Each method returns as soon as its coroutine is launched, so callers
 * cannot assume the state is updated on return. Any Exception thrown by the repository call is
 * caught, logged through Logger.d and printed, and this class posts nothing to the state in that
 * case.
 */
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

class CustomerViewModel : BaseViewModel() {
    /**
     * The private setter means only this class could replace the repository; nothing here does, so
     * every request in one ViewModel goes through the same CustomerApi instance.
     */
    var repository = CustomerApi()
        private set
    
    /**
     * Each request has its own StateLiveData, so observers of one request never receive another's
     * result.
     */
    val customersState = StateLiveData<PageDto<CustomerUserDto>?>()
    /**
     * Clue pages use the same PageDto<CustomerUserDto> shape as customer pages but arrive on their
     * own field.
     */
    val cluesState = StateLiveData<PageDto<CustomerUserDto>?>()
    val customerDetailState = StateLiveData<CustomerDetailDto?>()
    val clueDetailState = StateLiveData<CustomerDetailDto?>()
    /**
     * Unlike most fields, the follow-up list states carry a non-nullable list type.
     */
    val customerFollowUpsState = StateLiveData<MutableList<CustomerServiceRecordDto>>()
    val clueFollowUpsState = StateLiveData<MutableList<CustomerServiceRecordDto>>()
    /**
     * The add, delete and save states carry a nullable String, which is whatever the repository
     * posts for that request.
     */
    val addCustomerFollowUpState = StateLiveData<String?>()
    val addClueFollowUpState = StateLiveData<String?>()
    val deleteCustomerFollowUpState = StateLiveData<String?>()
    val deleteClueFollowUpState = StateLiveData<String?>()
    val clueTypesState = StateLiveData<MutableList<CustomerLeadOriDto>?>()
    /**
     * Holds one follow-up record loaded by id, as opposed to the searched lists in
     * clueFollowUpsState.
     */
    val clueFollowUpState = StateLiveData<CustomerServiceRecordDto?>()
    val customerFollowUpState = StateLiveData<CustomerServiceRecordDto?>()
    val deleteClueState = StateLiveData<String?>()
    val deleteCustomerState = StateLiveData<String?>()
    val saveClueState = StateLiveData<String?>()
    val saveCustomerState = StateLiveData<String?>()
    /**
     * Filled by loadCustomerContracts with the contracts tied to one customer id.
     */
    val customerContractsState = StateLiveData<MutableList<ConstractHomeDto>?>()

    fun loadCustomers(keyword: String?, pageNum: Int, pageSize: Int) {
        // Overlapping calls are neither deduplicated nor cancelled. Two pages requested back to
        // back post to customersState in whatever order they finish.
        viewModelScope.launch(Dispatchers.IO) {
            // Catching Exception also catches the CancellationException raised when viewModelScope
            // is cancelled, so a cancelled request is logged here rather than rethrown.
            try {
                // The repository receives the state itself, so paging results are published from
                // the repository and not from this method.
                repository.pageCustomers(keyword, pageNum, pageSize, customersState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as loadCustomers, but results go to cluesState, so customer and clue lists never
     * overwrite each other.
     */
    fun loadClues(keyword: String?, pageNum: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.pageClues(keyword, pageNum, pageSize, cluesState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads one customer by id into customerDetailState; loadClueDetail does the same for clues on
     * a separate field.
     */
    fun loadCustomerDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerDetail(id, customerDetailState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadClueDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getClueDetail(id, clueDetailState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * keyword may be null while customerId is required; results land in customerFollowUpsState.
     */
    fun searchCustomerFollowUps(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchCustomerFollowUps(keyword, customerId, customerFollowUpsState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * The parameter is named customerId but is passed to the clue follow-up search and feeds
     * clueFollowUpsState.
     */
    fun searchClueFollowUps(keyword: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.searchClueFollowUps(keyword, customerId, clueFollowUpsState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * createTime is passed through
     * unchanged as a Long.
     */
    fun addCustomerFollowUp(id: String?, customerId: String, content: String?, createTime: Long) {
        // id is nullable and passed through unchanged alongside customerId and content, and the
        // outcome lands in addCustomerFollowUpState.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addCustomerFollowUp(id, customerId, content, createTime, addCustomerFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors addCustomerFollowUp, with the outcome posted to addClueFollowUpState.
     */
    fun addClueFollowUp(id: String?, customerId: String, content: String?, createTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.addClueFollowUp(id, customerId, content, createTime, addClueFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * id is nullable and passed straight through with customerId; the result arrives on
     * deleteCustomerFollowUpState.
     */
    fun deleteCustomerFollowUp(id: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteCustomerFollowUp(id, customerId, deleteCustomerFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors deleteCustomerFollowUp, with the outcome posted to deleteClueFollowUpState.
     */
    fun deleteClueFollowUp(id: String?, customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteClueFollowUp(id, customerId, deleteClueFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes no input; the list of clue source types is posted to clueTypesState.
     */
    fun loadClueTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getClueTypes(clueTypesState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches one clue follow-up by id into clueFollowUpState.
     */
    fun loadClueFollowUp(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getClueFollowUp(id, clueFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches one customer follow-up by id into customerFollowUpState.
     */
    fun loadCustomerFollowUp(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerFollowUp(id, customerFollowUpState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun deleteClue(id: String) {
        // The single id is wrapped in a fresh list before launching, so deleting id "42" sends the
        // list ["42"] to the batch delete; each call builds its own list.
        val removeList = ArrayList<String>()
        removeList.add(id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The batch endpoint's result is posted to deleteClueState.
                repository.batchDeleteClues(removeList, deleteClueState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * This deletes through batchDeleteCustomers, using the same one-element list pattern as
     * deleteClue.
     */
    fun deleteCustomer(id: String) {
        // The list is built on the calling thread before the coroutine starts and is not shared
        // between calls.
        val removeList = ArrayList<String>()
        removeList.add(id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.batchDeleteCustomers(removeList, deleteCustomerState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * id is nullable and passed through as given, and every other field is forwarded unchanged
     * with the outcome posted to saveClueState.
     */
    fun saveClue(id: String?, name: String?, contactName: String?, contactway: List<CustomerContactWayDto>?, sourceType: String?, remark: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The seventh argument to saveClue is always null from this method.
                repository.saveClue(id, name, contactName, contactway, sourceType, remark, 
                    null, 
                    saveClueState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * contactIdList defaults to null so callers may omit it, while customerType is a required Int.
     */
    fun saveCustomer(id: String?, customerType: Int, name: String?, identityCard: String?, contact: String?, 
                     contactway: List<CustomerContactWayDto>?, companyList: List<String>?, addressList: List<String>?, sourceType: String?, remark: String?, 
                     contactIdList: List<CustomerContactDto>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The eleventh argument to addCustomer is always null here.
                repository.addCustomer(id, customerType, name, identityCard, contact, contactway, companyList, addressList, sourceType, remark,
                    null, 
                    contactIdList, 
                    saveCustomerState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Requires a customer id; the matching contract list is posted to customerContractsState.
     */
    fun loadCustomerContracts(customerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCustomerContracts(customerId, customerContractsState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
