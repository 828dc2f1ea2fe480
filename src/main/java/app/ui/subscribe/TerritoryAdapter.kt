/*
 * A single-choice list of TerritoryItem labels. The selected row shows its indicator and blue
 * text, and the other rows hide the indicator and use black. The selection is held in
 * selectedPosition and in the isSelect flags, and a tap updates both and redraws only the old and
 * new rows. Unlike KeyValueAdapter, the callback runs after the state changes, and it also fires
 * when the selected row is tapped again.
 */
package app.ui.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTerritoryBinding
import com.fenverex.dls.R
import com.fenverex.dls.dto.TerritoryItem

class TerritoryAdapter(val constractList: List<TerritoryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0 and can be set from outside. RecyclerView.NO_POSITION (-1) means there is no
     * previous row to clear.
     */
    var selectedPosition = 0
    private var onSelected: ((TerritoryItem) -> Unit)? = null

    fun setOnSelected(selectItem: (TerritoryItem) -> Unit) {
        this.onSelected = selectItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemTerritoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TerritoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return constractList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as TerritoryViewHolder, position)
    }

    fun bindItem(baseViewHolder: TerritoryViewHolder, position: Int) {
        val territoryItem = constractList[position]
        baseViewHolder.binding.labelText.text = territoryItem.label
        // Both branches set visibility and color because the holder may be recycled from a row in
        // the other state.
        if (territoryItem.isSelect) {
            baseViewHolder.binding.selectedIndicator.visibility = View.VISIBLE
            baseViewHolder.binding.labelText.setTextColor(
                ContextCompat.getColor(
                    baseViewHolder.binding.labelText.context,
                    R.color.search_blue
                )
            )
        } else {
            baseViewHolder.binding.selectedIndicator.visibility = View.GONE
            baseViewHolder.binding.labelText.setTextColor(
                ContextCompat.getColor(
                    baseViewHolder.binding.labelText.context,
                    R.color.search_black
                )
            )
        }
        //item点击事件
        baseViewHolder.itemView.setOnClickListener {
            // position is captured at bind time. Example: with 1 selected, a tap on row 3 clears
            // and redraws item 1, sets selectedPosition to 3, flags item 3, passes item 3 to the
            // callback, and then redraws row 3.
            if (selectedPosition != position) {
                selectedPosition?.let {
                    // Skipping -1 keeps the list from being indexed at -1.
                    if (it != RecyclerView.NO_POSITION) {
                        constractList[selectedPosition].isSelect = false
                        notifyItemChanged(selectedPosition!!)
                    }
                }
                selectedPosition = position
                constractList[position].isSelect = true
                if (onSelected != null) {
                    onSelected!!(constractList[position])
                }
                notifyItemChanged(position)
            } else if (onSelected != null) {
                onSelected!!(constractList[position])
            }
        }
    }

    inner class TerritoryViewHolder(val binding: ItemTerritoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
