/*
 * Shows a list of `CustomerUserDto` items in `customer_user_item` rows, filling only each row's
 * title view with the user's name.
 */
package com.fenverex.dls.ui.customer.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.customer.CustomerUserDto

class CustomerUserAdapter(data: MutableList<CustomerUserDto>) :
    BaseQuickAdapter<CustomerUserDto, BaseViewHolder>(R.layout.customer_user_item, data) {

    /**
     * `BaseQuickAdapter` calls this for each bound row; it delegates to `bindUser`.
     */
    override fun convert(holder: BaseViewHolder, item: CustomerUserDto) {
        bindUser(holder, item)
    }

    fun bindUser(helper: BaseViewHolder, item: CustomerUserDto) {
        helper.setText(R.id.title, item.name)
    }
}
