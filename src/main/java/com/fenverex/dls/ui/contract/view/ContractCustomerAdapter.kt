/*
 * Binds one customer record into an item_customer_view row for a contract's detail screen. convert
 * hands every item to convertCustomer. convertCustomer first fills the name and contact rows. It
 * then branches on customerType: 1 shows the institution layout with contact, phone and address
 * rows, and 2 shows the natural-person layout with an identity card row and no contact. For any
 * other customerType value, the type-dependent views stay as the reused holder last left them.
 */
package com.fenverex.dls.ui.contract.view

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.constract.ContractCustomerDto
import com.fenverex.dls.widget.ConstractDetailItemView

/**
 * 详情-客户
 */
class ContractCustomerAdapter(woekList: MutableList<ContractCustomerDto>) :
    BaseQuickAdapter<ContractCustomerDto,BaseViewHolder>(R.layout.item_customer_view, woekList) {

    /**
     * BaseQuickAdapter calls this for each visible row, and the work is delegated so the binding
     * can also be reached from outside the adapter.
     */
    override fun convert(holder: BaseViewHolder, item: ContractCustomerDto) {
        convertCustomer(holder, item)
    }


    fun convertCustomer (holder : BaseViewHolder, item : ContractCustomerDto){


        (holder.getView<ConstractDetailItemView>(R.id.customer_manager_name)).setContent(item.customerName)

        val contactView = holder.getView<ConstractDetailItemView>(R.id.customer_manager_contacts)
        contactView.setContent(item.contactName)

        val typeView = holder.getView<ConstractDetailItemView>(R.id.customer_type)
        val identityView = holder.getView<ConstractDetailItemView>(R.id.identity_card)

        // Only customerType 1 (institution) and 2 (natural person) are handled, and each branch
        // sets the visibility of every row it relies on.
        when (item.customerType){
            1-> {
                typeView.setContent("机构")
                // setGone with false keeps the phone divider and identity-card bottom line shown
                // for institutions.
                holder.setGone(R.id.tel_line_view,false)
                holder.setGone(R.id.identity_card_bottom_line,false)
                contactView.visibility = View.VISIBLE
                identityView.visibility = View.GONE
                // An empty or null contactway hides tel_item and shows "--" in black. Otherwise
                // the number is shown in gray, so "" displays as "--".
                if(TextUtils.isEmpty(item.contactway)){
                    holder.setVisible(R.id.tel_item,false)
                    holder.setTextColor(R.id.tel,ContextCompat.getColor(context,R.color.colorBlack))
                    holder.setText(R.id.tel,"--")
                }else{
                    holder.setVisible(R.id.tel_item,true)
                    holder.setTextColor(R.id.tel,ContextCompat.getColor(context,R.color.colorGray))
                    holder.setText(R.id.tel,item.contactway)
                }

                // The address follows the same rule as the phone: empty gives a hidden adress_item
                // and a black "--", and non-empty gives the gray address text.
                if(TextUtils.isEmpty(item.address)){
                    holder.setVisible(R.id.adress_item,false)
                    holder.setTextColor(R.id.adress,ContextCompat.getColor(context,R.color.colorBlack))
                    holder.setText(R.id.adress,"--")
                }else{
                    holder.setVisible(R.id.adress_item,true)
                    holder.setTextColor(R.id.adress,ContextCompat.getColor(context,R.color.colorGray))
                    holder.setText(R.id.adress,item.address)
                }
            }

            2->{
                typeView.setContent("自然人")
                // Natural persons have no contact person, so the contact row and both divider
                // lines are removed and the identity card row is shown instead.
                contactView.visibility = View.GONE
                holder.setGone(R.id.tel_line_view,true)
                holder.setGone(R.id.identity_card_bottom_line,true)
                identityView.setContent(item.identityCard)
                identityView.visibility = View.VISIBLE

            }
        }

    }

}
