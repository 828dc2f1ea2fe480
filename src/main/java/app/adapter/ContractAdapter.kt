/*
 * Binds ConstractDto items to image-text rows in a RecyclerView with single selection. Each item's
 * isSelect flag picks the row icon, and selectedPosition tracks the chosen index or -1. A tap
 * moves or clears the selection before handing the item to the optional listener. Rows show name,
 * business type, customer, service charge and formatted dates.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextRowBinding
import app.util2.DateUtil2
import app.util2.DecimalFormatter
import com.fenverex.dls.R
import com.fenverex.dls.dto.ConstractDto

class ContractAdapter(private val items: List<ConstractDto>) :
    RecyclerView.Adapter<ContractAdapter.ContractViewHolder>() {
    private var onItemClickListener: ((ConstractDto) -> Unit)? = null
    /**
     * Selected index or -1; read with getSelectedPosition and reset with clearSelection.
     */
    private var selectedPosition = -1
    private var mode = 1

    inner class ContractViewHolder(val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun clearSelection() {
        /**
         * The index is reset first; getOrNull then skips the flag change and the notify when the
         * old index was -1 or beyond the list.
         */
        val prev = selectedPosition
        selectedPosition = -1
        items.getOrNull(prev)?.let {
            it.isSelect = false
            notifyItemChanged(prev)
        }
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setOnItemClickListener(listener: (ConstractDto) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        if (position>=0)
        this.selectedPosition = position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val binding = ImageTextRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContractViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = item.name
        holder.binding.noteText.text = item.businessType
        holder.binding.timeText.text = item.customerName
        item.serviceCharge?.let {
            // Converts serviceCharge to Double for formatTwoDecimals and appends "元"; a null
            // charge leaves the previous price text in place.
            holder.binding.priceText.text = DecimalFormatter.formatTwoDecimals(it.toDouble().toDouble())+"元"
        }
        // A null contractDate yields a null result, which clears the subtitle.
        holder.binding.subtitleText.text = item.contractDate?.toLong()?.let {
            DateUtil2.formatWith(it,
                DateUtil2.getDateFormat())
        }

        // The expiry date and status label share one visibility: both are shown when expireDate is
        // present and both are gone when it is null.
        item.expireDate?.toLong()?.let {
            holder.binding.dateText.text = DateUtil2.formatWith(it,
                DateUtil2.getDateFormat())
            holder.binding.dateText.visibility = View.VISIBLE
            holder.binding.statusText.visibility = View.VISIBLE
        } ?: run {
            holder.binding.dateText.visibility = View.GONE
            holder.binding.statusText.visibility = View.GONE
        }
        if (item.isSelect)
        {
            holder.binding.iconImage.setImageResource(R.drawable.duihao)
        }
        else
        {
            holder.binding.iconImage.setImageResource(R.drawable.linglyan)
        }
        holder.binding.contentRow.setOnClickListener {
            // Single selection: tapping the selected row clears it
            val prev = selectedPosition
            // Tapping the selected row deselects it; tapping another row clears the old one first,
            // so taps leave at most one item with isSelect set.
            if (selectedPosition == position)
            {
                selectedPosition=-1;
                items[position].isSelect=false;
                notifyItemChanged(prev)
            }
            else
            {
                if (selectedPosition!=-1)
                {
                    items[selectedPosition].isSelect=false
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition=position
                items[selectedPosition].isSelect=true;
                notifyItemChanged(selectedPosition)
            }
            // Runs for selecting and deselecting taps alike.
            onItemClickListener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
