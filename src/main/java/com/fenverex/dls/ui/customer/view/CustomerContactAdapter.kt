/*
 * Renders each customer contact as a card in a RecyclerView, filling a fixed set of binding views
 * from one CustomerContactDto. bindItem sets the post and name rows, then three helpers rebuild
 * the contact-way, address and company lists. Each helper clears a container and inflates one
 * child row per entry. Most section visibility depends on customerType (2 versus anything else,
 * null included) and on whether each list is empty. Clicks on contact-way rows and address rows go
 * to the single listener registered with setOnClickListener, which receives a
 * CustomerContactWayDto in both cases.
 */
package com.fenverex.dls.ui.customer.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingsPageBinding
import com.fenverex.dls.R
import com.fenverex.dls.dto.customer.CustomerAddressDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto

/**
 * The adapter keeps the caller's list itself, so changes to it show only after the caller notifies
 * the adapter.
 */
class CustomerContactAdapter(val items: MutableList<CustomerContactDto>) :
    RecyclerView.Adapter<CustomerContactAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SettingsPageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only one listener is kept, and each call to setOnClickListener replaces it. Row click
     * lambdas read it at click time, so a listener set after binding still receives clicks. Clicks
     * made before any listener is set are dropped.
     */
    private var clickListener: ((CustomerContactWayDto) -> Unit)? = null
    fun setOnClickListener(listener: (CustomerContactWayDto) -> Unit) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingsPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Any customerType other than 2, null included, shows the post row, while type 2 hides it. An
     * empty or null post or name shows "--" instead, since TextUtils.isEmpty treats null as empty.
     */
    fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (null == item.customerType || 2 != item.customerType) {
            holder.binding.tenthLayout.visibility = View.VISIBLE
            holder.binding.firstView.visibility = View.VISIBLE
            holder.binding.firstTextView.text = "职务"
            if (!TextUtils.isEmpty(item.post)) {
                holder.binding.thirdTextView.text = item.post
            } else {
                holder.binding.thirdTextView.text = "--"
            }
        } else {
            holder.binding.tenthLayout.visibility = View.GONE
            holder.binding.firstView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.contactName)) {
            holder.binding.secondTextView.text = item.contactName
        } else {
            holder.binding.secondTextView.text = "--"
        }
        bindContactWays(holder, item)
        bindAddresses(holder, item)
        bindCompanies(holder, item)
    }

    override fun getItemCount(): Int = items.size

    private fun bindContactWays(holder: ViewHolder, item: CustomerContactDto) {
        // Clearing first matters because view holders are recycled. Without it, rows from the item
        // bound earlier would stay above this item's rows.
        holder.binding.seventhLayout.removeAllViews()
        if (null != item.contactway && item.contactway!!.size > 0) {
            holder.binding.eighthLayout.visibility = View.VISIBLE
            holder.binding.ninthLayout.visibility = View.GONE
            for (way in item.contactway!!) {
                val childView = LayoutInflater.from(holder.binding.seventhLayout.context)
                    .inflate(R.layout.item_customer_contact_way, null)
                val type = childView.findViewById<AppCompatTextView>(R.id.contact_type_text)
                val value = childView.findViewById<AppCompatTextView>(R.id.tv_content)
                // Types 1, 2 and 3 set their own label and text colour. Any other type keeps
                // whatever label and colour the inflated row layout already has.
                if (1 == way.type) {
                    type.setText("电话")
                    value.setTextColor(
                        ContextCompat.getColor(
                            value.context, R.color.tag_bid_text
                        )
                    )
                } else if (2 == way.type) {
                    type.setText("微信")
                    value.setTextColor(
                        ContextCompat.getColor(
                            value.context, R.color.contact_way_text
                        )
                    )
                } else if (3 == way.type) {
                    type.setText("邮箱")
                    value.setTextColor(
                        ContextCompat.getColor(
                            value.context, R.color.contact_way_text
                        )
                    )
                }
                value.text = way.text
                childView.setOnClickListener {
                    onContactWayClick(way, it)
                }
                holder.binding.seventhLayout.addView(childView)
            }
        } else {
            // With no contact ways, the list section is hidden and the alternate section is shown
            // in its place.
            holder.binding.eighthLayout.visibility = View.GONE
            holder.binding.ninthLayout.visibility = View.VISIBLE
        }
    }

    private fun bindAddresses(holder: ViewHolder, item: CustomerContactDto) {
        // In the end this block only decides thirdView, because the list check below sets
        // secondLayout and firstLayout again in both branches. For example, a type 1 contact with
        // no addresses ends with secondLayout visible and thirdView gone.
        if (null != item.customerType && 2 == item.customerType) {
            holder.binding.secondLayout.visibility = View.VISIBLE
            holder.binding.firstLayout.visibility = View.GONE
            holder.binding.thirdView.visibility = View.VISIBLE
        } else {
            holder.binding.secondLayout.visibility = View.GONE
            holder.binding.firstLayout.visibility = View.GONE
            holder.binding.thirdView.visibility = View.GONE
        }
        holder.binding.sixthLayout.removeAllViews()
        if (null != item.addressList && item.addressList!!.size > 0) {
            holder.binding.secondLayout.visibility = View.GONE
            holder.binding.firstLayout.visibility = View.VISIBLE
            for (addr in item.addressList!!) {
                val childView = LayoutInflater.from(holder.binding.seventhLayout.context)
                    .inflate(R.layout.item_customer_contact_value, null)
                val value = childView.findViewById<AppCompatTextView>(R.id.contact_value_text)
                value.text = addr.text
                holder.binding.sixthLayout.addView(childView)
                // Address rows are clickable, unlike company rows.
                childView.setOnClickListener {
                    onAddressClick(addr, it)
                }
            }
        } else {
            holder.binding.secondLayout.visibility = View.VISIBLE
            holder.binding.firstLayout.visibility = View.GONE
        }
    }

    private fun bindCompanies(holder: ViewHolder, item: CustomerContactDto) {
        holder.binding.fourthLayout.removeAllViews()
        if (null != item.companyList && item.companyList!!.size > 0) {
            holder.binding.fifthLayout.visibility = View.GONE
            holder.binding.thirdLayout.visibility = View.VISIBLE
            // Company rows get no click listener, so they never reach clickListener.
            for (company in item.companyList!!) {
                val childView = LayoutInflater.from(holder.binding.seventhLayout.context)
                    .inflate(R.layout.item_customer_contact_value, null)
                val value = childView.findViewById<AppCompatTextView>(R.id.contact_value_text)
                value.text = company.text
                holder.binding.fourthLayout.addView(childView)
            }
        } else {
            holder.binding.fifthLayout.visibility = View.VISIBLE
            holder.binding.thirdLayout.visibility = View.GONE
        }
    }

    /**
     * Does nothing while no listener is set. The contact way is passed exactly as bound, whatever
     * its type.
     */
    private fun onContactWayClick(way: CustomerContactWayDto, it: View) {
        if (null != clickListener) {
            clickListener!!.invoke(way)
        }
    }

    // An address is handed to the listener as a contact way of type 4
    private fun onAddressClick(addr: CustomerAddressDto, it: View) {
        // Addresses with null text are not forwarded, because the CustomerContactWayDto is built
        // from that text.
        if (null != addr.text && null != clickListener) {
            clickListener!!.invoke(CustomerContactWayDto(addr.text!!, 4))
        }
    }
}
