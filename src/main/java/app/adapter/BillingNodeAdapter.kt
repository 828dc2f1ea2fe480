/*
 * Binds BillingNodeDto items to icon rows in a RecyclerView with single selection. Each item's
 * isSelect flag picks the row's icon, and selectedPosition holds the chosen index or -1. A tap
 * moves or clears the selection, rebinds the rows involved, then passes the tapped item to the
 * optional click listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconRowBinding
import app.util2.DecimalFormatter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BillingNodeDto

class BillingNodeAdapter(private val items: List<BillingNodeDto>) :
    RecyclerView.Adapter<BillingNodeAdapter.BillingNodeViewHolder>() {
    private var onItemClickListener: ((BillingNodeDto) -> Unit)? = null
    /**
     * Selected index, or -1 for none; kept in step with the items' isSelect flags.
     */
    private var selectedPosition = -1

    inner class BillingNodeViewHolder(val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun clearSelection() {
        /**
         * The range check lets -1 or a stale index pass without throwing.
         */
        if (selectedPosition in items.indices) {
            items[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = -1
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setOnItemClickListener(listener: (BillingNodeDto) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        // Negative values are ignored; only the index is stored, and no isSelect flag changes.
        if (position>=0)
        this.selectedPosition = position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingNodeViewHolder {
        val binding = IconRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BillingNodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BillingNodeViewHolder, position: Int) {
        val item = items[position]
        if (item.isSelect)
        {
            holder.binding.icon.setImageResource(R.drawable.duihao)
        }
        else
        {
            holder.binding.icon.setImageResource(R.drawable.linglyan)
        }
        item.amountReceivable?.let {
            holder.binding.title.text = DecimalFormatter.formatDecimalString(it)
        }
        holder.binding.subtitle.text = item.title
        holder.binding.content.setOnClickListener {
            // Single selection: tapping the selected row clears it
            val prev = selectedPosition
            // Example: with row 2 selected, tapping row 2 deselects it; tapping row 5 clears row
            // 2, selects row 5 and rebinds both.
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
            // Called after both outcomes, so a deselecting tap also reports its item.
            onItemClickListener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
