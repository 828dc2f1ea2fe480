/*
 * Wraps the remote calls for signed customers and for clues: paged lists, details, follow-up
 * records, contracts, saving and batch deletion. Methods either pass an id straight to a call on
 * RetrofitProvider.instance.dlsApi, or first collect request fields in a HashMap, serialize it
 * with Gson and wrap the JSON as a request body. Every call is handed as a lambda to
 * loadWithState, inherited from StateRequestHelper, together with the caller's StateLiveData. The
 * methods are suspend functions and keep no state between calls, so they can be called in any
 * order.
 */
package customer.api

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.dto.customer.CustomerUserDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.customer.CustomerAddressDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.google.gson.Gson
import log.Logger

/**
 * Has no fields; every method builds its own map, Gson instance and request body, so no call
 * depends on an earlier one.
 */
class CustomerApi : StateRequestHelper() {

    suspend fun pageCustomers(
        keyword: String?, pageNo: Int, pageSize: Int, data: StateLiveData<PageDto<CustomerUserDto>?>
    ) {
        // The map is typed HashMap<String, Any>, so it cannot hold null values; an optional field
        // is added only when present, and otherwise its key is absent from the JSON.
        val map = HashMap<String, Any>()
        // A null keyword adds no key, so keyword=null, pageNo=1, pageSize=20 yields a JSON object
        // holding only pageNo and pageSize, in HashMap iteration order.
        keyword?.apply { map["keyword"] = this }
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        val json = Gson().toJson(map)
        // toRequestBody encodes the string as UTF-8, which matches the charset named in the media
        // type.
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // The call is wrapped in a lambda rather than made here, so the request runs inside
        // loadWithState.
        loadWithState({
            RetrofitProvider.instance.dlsApi.getSignedCustomerList(body)
        }, data)
    }

    /**
     * Sends the id as a call argument with no JSON body; the clue and contract lookups below do
     * the same.
     */
    suspend fun getCustomerDetail(id: String, data: StateLiveData<CustomerDetailDto?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getCustomerInfo(id)
        }, data)
    }

    suspend fun getCustomerFollowUp(id: String, data: StateLiveData<CustomerServiceRecordDto?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.querySignedCustomerServiceRecord(id)
        }, data)
    }

    /**
     * Builds the same body as pageCustomers but calls the clue list endpoint; results share the
     * PageDto<CustomerUserDto> type.
     */
    suspend fun pageClues(
        keyword: String?, pageNo: Int, pageSize: Int, data: StateLiveData<PageDto<CustomerUserDto>?>
    ) {
        val map = HashMap<String, Any>()
        keyword?.apply { map["keyword"] = this }
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.getClueCustomerList(body)
        }, data)
    }

    suspend fun getClueDetail(id: String, data: StateLiveData<CustomerDetailDto?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getClueCustomerInfo(id)
        }, data)
    }

    suspend fun getClueFollowUp(id: String, data: StateLiveData<CustomerServiceRecordDto?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.queryCustomerServiceRecord(id)
        }, data)
    }

    /**
     * customerId is always sent and keyword only when non-null; unlike most methods here, the
     * target StateLiveData holds a non-null list.
     */
    suspend fun searchCustomerFollowUps(
        keyword: String?,
        customerId: String,
        data: StateLiveData<MutableList<CustomerServiceRecordDto>>
    ) {
        val map = HashMap<String, Any>()
        keyword?.apply { map["keyword"] = this }
        map["customerId"] = customerId
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.getSignedCustomerServiceRecordList(body)
        }, data)
    }

    /**
     * id and content are sent only when non-null, while customerId and createTime are always sent;
     * createTime goes out unchanged as a Long.
     */
    suspend fun addCustomerFollowUp(
        id: String?,
        customerId: String,
        content: String?,
        createTime: Long,
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        content?.apply { map["content"] = this }
        map["customerId"] = customerId
        map["createTime"] = createTime
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.saveSignedCustomerServiceRecord(body)
        }, data)
    }

    /**
     * Same body as addCustomerFollowUp, except that the owner key is "clueId" and the clue
     * service-record endpoint is called.
     */
    suspend fun addClueFollowUp(
        id: String?,
        clueId: String,
        content: String?,
        createTime: Long,
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        content?.apply { map["content"] = this }
        map["clueId"] = clueId
        map["createTime"] = createTime
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.saveCustomerServiceRecord(body)
        }, data)
    }

    /**
     * With a null id the body carries only customerId.
     */
    suspend fun deleteCustomerFollowUp(id: String?, customerId: String, data: StateLiveData<String?>) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        map["customerId"] = customerId
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.deleteSignedCustomerServiceRecord(body)
        }, data)
    }

    /**
     * Clue counterpart of deleteCustomerFollowUp; the owner key is "clueId".
     */
    suspend fun deleteClueFollowUp(id: String?, clueId: String, data: StateLiveData<String?>) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        map["clueId"] = clueId
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.deleteCustomerServiceRecord(body)
        }, data)
    }

    /**
     * Mirrors searchCustomerFollowUps, with "clueId" as the owner key and the clue record-list
     * endpoint.
     */
    suspend fun searchClueFollowUps(
        keyword: String?,
        clueId: String,
        data: StateLiveData<MutableList<CustomerServiceRecordDto>>
    ) {
        val map = HashMap<String, Any>()
        keyword?.apply { map["keyword"] = this }
        map["clueId"] = clueId
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.getCustomerServiceRecordList(body)
        }, data)
    }

    /**
     * Takes no request data and fetches the list of clue types.
     */
    suspend fun getClueTypes(data: StateLiveData<MutableList<CustomerLeadOriDto>?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getClueTypes()
        }, data)
    }

    /**
     * Sends the customer id as a call argument and fills the caller's StateLiveData with that
     * customer's contracts.
     */
    suspend fun getCustomerContracts(id: String, data: StateLiveData<MutableList<ConstractHomeDto>?>) {
        loadWithState({
            RetrofitProvider.instance.dlsApi.getCustomerContractList(id)
        }, data)
    }

    /**
     * Every argument except customerType and data is optional and is sent only when non-null.
     */
    suspend fun addCustomer(
        id: String?,
        customerType: Int,
        name: String?,
        identityCard: String?,
        contact: String?,
        contactway: List<CustomerContactWayDto>?,
        companyList: List<String>?,
        addressList: List<String>?,
        sourceType: String?,
        remark: String?,
        status: Int?,
        contactIdList: List<CustomerContactDto>?,
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        // customerType is a non-null Int, so it is always in the body.
        map["customerType"] = customerType
        name?.apply { map["name"] = this }
        identityCard?.apply { map["identityCard"] = this }
        contact?.apply { map["contact"] = this }
        contactway?.apply { map["contactway"] = this }
        // Each company string is wrapped in a CustomerAddressDto, so ["A", "B"] is sent as a
        // two-element array of objects, serialized by Gson from that class's fields.
        companyList?.apply {
            val arrayList = ArrayList<CustomerAddressDto>()
            forEach {
                arrayList.add(CustomerAddressDto(it))
            }
            map["companyList"] = arrayList
        }
        // Address strings are converted in the same way as the company list.
        addressList?.apply {
            val arrayList = ArrayList<CustomerAddressDto>()
            forEach {
                arrayList.add(CustomerAddressDto(it))
            }
            map["addressList"] = arrayList
        }
        sourceType?.apply { map["sourceType"] = this }
        remark?.apply { map["remark"] = this }
        status?.apply { map["status"] = this }
        // The contactIdList argument is sent under the key "contactList".
        contactIdList?.apply { map["contactList"] = this }

        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        Logger.log("data $body")
        loadWithState({
            RetrofitProvider.instance.dlsApi.saveCustomer(body)
        }, data)
    }

    /**
     * Sends a narrower set of fields than addCustomer: the contact goes under "contactName" rather
     * than "contact", and there are no company or address lists.
     */
    suspend fun saveClue(
        id: String?,
        name: String?,
        contactName: String?,
        contactway: List<CustomerContactWayDto>?,
        sourceType: String?,
        remark: String?,
        status: Int?,
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any>()
        id?.apply { map["id"] = this }
        name?.apply { map["name"] = this }
        contactName?.apply { map["contactName"] = this }
        contactway?.apply { map["contactway"] = this }
        sourceType?.apply { map["sourceType"] = this }
        remark?.apply { map["remark"] = this }
        status?.apply { map["status"] = this }

        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        loadWithState({
            RetrofitProvider.instance.dlsApi.saveClueCustomer(body)
        }, data)
    }

    /**
     * idList is always sent, so an empty list produces {"idList":[]}.
     */
    suspend fun batchDeleteCustomers(idList: List<String>, data: StateLiveData<String?>) {
        val map = HashMap<String, Any>()
        map["idList"] = idList

        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.batchDeleteSignedCustomer(body)
        }, data)
    }

    /**
     * Clue counterpart of batchDeleteCustomers; the body is the same and only the endpoint
     * differs.
     */
    suspend fun batchDeleteClues(idList: List<String>, data: StateLiveData<String?>) {
        val map = HashMap<String, Any>()
        map["idList"] = idList

        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({
            RetrofitProvider.instance.dlsApi.batchDeleteCustomer(body)
        }, data)
    }
}
