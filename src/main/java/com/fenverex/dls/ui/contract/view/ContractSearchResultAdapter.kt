/*
 * Binds one ConstractHomeDto into an item_contract_search_result_view card for the contract search
 * results list. convert hands each item to convertItem, which fills every text field and shows
 * "--" for any empty one. The fee goes through PriceFormatter for serviceChargeType 1 or 2 and
 * shows "其他" otherwise. caseDate is formatted with DateUtil2, and contractStatus is mapped to a
 * colored badge. Rows still being created show a placeholder title instead of the contract name.
 */
package com.fenverex.dls.ui.contract.view

import android.graphics.Typeface
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util2.DateUtil2
import app.util2.PriceFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.constract.ConstractHomeDto

/**
 * 合同搜索结果
 */
class ContractSearchResultAdapter(woekList: MutableList<ConstractHomeDto>) :
    BaseQuickAdapter<ConstractHomeDto,BaseViewHolder>(R.layout.item_contract_search_result_view,woekList){

    override fun convert(holder: BaseViewHolder, item: ConstractHomeDto) {
        convertItem(holder, item)
    }

    fun convertItem (holder : BaseViewHolder, item : ConstractHomeDto){

        val contractNameTv = holder.getView<AppCompatTextView>(R.id.contract_name_result)
        // Both branches set the color and typeface because holders are reused. A row in creation
        // gets the placeholder in normal weight. Other rows get bold black text with the name, or
        // "--" when it is empty.
        if (item.isCreateStatus == true) {
            holder.setText(R.id.contract_name_result, "合同创建中...")
            holder.setTextColor(R.id.contract_name_result, ContextCompat.getColor(context,R.color.colorCalendarValue))
            contractNameTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }else{
            holder.setTextColor(R.id.contract_name_result, ContextCompat.getColor(context,R.color.colorBlack))
            contractNameTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (!TextUtils.isEmpty(item.contractName)){
                holder.setText(R.id.contract_name_result,item?.contractName)
            }else{
                holder.setText(R.id.contract_name_result,"--")
            }
        }


        // Types 1 and 2 both pass the type on to formatPrice. Any other value, including null,
        // shows "其他".
        if (item.serviceChargeType == 1) {
            holder.setText(R.id.fees_result, PriceFormatter.formatPrice(item?.serviceCharge,item?.serviceChargeType))
        } else if (item.serviceChargeType == 2) {
            holder.setText(R.id.fees_result, PriceFormatter.formatPrice(item?.serviceCharge,item?.serviceChargeType))
        }else{
            holder.setText(R.id.fees_result,  "其他")
        }

        // Customer names are joined with "、", so ["A","B"] becomes "A、B". A null or empty list
        // gives null or "", which shows "--".
        val clientName = item.customerNameList?.joinToString("、")
        if (!TextUtils.isEmpty(clientName)){
            holder.setText(R.id.client_result,clientName)
        }else{
            holder.setText(R.id.client_result,"--")
        }

        if(item?.caseDate==null){
            holder.setText(R.id.close_case_result,"--")
        }else{
            // caseDate is converted to a Long timestamp for DateUtil2.formatWith. closeCaseSuccess
            // is null only when that chain yields null, and then "--" is shown instead.
            var closeCaseSuccess =item?.caseDate?.toLong()?.let {
                holder.setText(R.id.close_case_result, DateUtil2.formatWith(it,DateUtil2.dateFormat))
            }
            if (null == closeCaseSuccess){
                holder.setText(R.id.close_case_result,"--")
            }
        }

        if (!TextUtils.isEmpty(item.projectName)){
            holder.setText(R.id.belong_case_result,item?.projectName)
        }else{
            holder.setText(R.id.belong_case_result,"--")
        }

        if (!TextUtils.isEmpty(item.contractNo)){
            holder.setText(R.id.recharge_order_result,item?.contractNo)
        }else{
            holder.setText(R.id.recharge_order_result,"--")
        }


        // The status codes map to badges: 1 is under approval, 2 is in performance, 3 is closed
        // and -1 is discarded. Each sets the background, text color and label. Any other value
        // leaves the badge as the reused holder last had it.
        when (item?.contractStatus){
            1->{
                holder.setBackgroundResource(R.id.state_contract,R.drawable.shape_contract_status_audition)
                holder.setTextColor(R.id.state_contract,ContextCompat.getColor(context,R.color.colorQA_Readed))
                holder.setText(R.id.state_contract,"正在审批")
            }
            2->{
                holder.setBackgroundResource(R.id.state_contract,R.drawable.shape_contract_status_reject)
                holder.setTextColor(R.id.state_contract,ContextCompat.getColor(context,R.color.colorQA_Deleted))
                holder.setText(R.id.state_contract,"正在履约")
            }
            3->{
                holder.setBackgroundResource(R.id.state_contract,R.drawable.shape_contract_status_close_case)
                holder.setTextColor(R.id.state_contract,ContextCompat.getColor(context,R.color.colorGray2))
                holder.setText(R.id.state_contract,"已结案")
            }
            -1->{
                holder.setBackgroundResource(R.id.state_contract,R.drawable.shape_contract_status_discarded)
                holder.setTextColor(R.id.state_contract,ContextCompat.getColor(context,R.color.colorAppGreen))
                holder.setText(R.id.state_contract,"已废弃")
            }
        }

    }

}
