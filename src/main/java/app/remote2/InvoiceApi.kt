/*
 * Sends invoice-related requests. addInvoiceTitle turns its arguments into a JSON body and posts
 * it through createOrderInvoice, while fetchInvoiceTitles requests one page of
 * getPayOrderPageList. Both pass a suspending call lambda, together with the caller's
 * StateLiveData, to the inherited loadWithState.
 */
package app.remote2

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.UserOrderDto
import com.google.gson.Gson

class InvoiceApi : StateRequestHelper(){

    suspend fun addInvoiceTitle(
        id: String,
        invoiceType: Int,
        name: String,
        taxNo: String?,
        data: StateLiveData<String?>
    ) {
        val map = HashMap<String, Any>()
        map["id"] = id
        map["invoiceType"] = invoiceType
        map["name"] = name
        // When taxNo is null it is left out of the map, so the JSON has no taxNo key at all rather
        // than a null field.
        taxNo?.let {
            map["taxNo"] = it
        }
        val gson  = Gson()
        val jsonstring = gson.toJson(map)
        val body = jsonstring.toRequestBody("application/json;charset=utf-8".toMediaType())
        loadWithState({ RetrofitProvider.instance.getDlsApi().createOrderInvoice(body) }, data)
    }

    // Page size is fixed at 10
    suspend fun fetchInvoiceTitles( pageIndex: Int, data: StateLiveData<PageDto<UserOrderDto?>?>){
        loadWithState({ RetrofitProvider.instance.getDlsApi().getPayOrderPageList( pageIndex, 10) }, data)
    }



}
