/*
 * A single-choice list of WorkSceneDto rows in which each DTO's isSelect flag holds the choice and
 * selectedPosition mirrors it. Binding picks the check icon from isSelect and records the selected
 * index. A click clears other selected DTOs, toggles the tapped one and notifies each changed row
 * so it rebinds. items is the list passed in, so the flags changed here show in the caller's list.
 */
package app.worktime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import com.fenverex.dls.R
import com.fenverex.dls.dto.WorkSceneDto

class WorkSceneAdapter(woekList: List<WorkSceneDto>) :
    RecyclerView.Adapter<WorkSceneAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * -1 means that nothing is selected.
     */
    private var selectedPosition: Int = -1
    private var anchorPosition: Int = -1

    fun getSelectedPosition(): Int = selectedPosition

    val items: List<WorkSceneDto> = woekList

    private fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding: ItemHeaderBinding = holder.binding
        binding.caption.text = item.title

        if (item.isSelect) {
            binding.icon.setImageResource(R.drawable.check_circle)
            // A DTO that arrives already selected becomes selectedPosition only once its row is
            // bound. If several are preselected, the last one bound wins, and before any bind
            // getSelectedPosition returns -1.
            selectedPosition = position
        } else {
            binding.icon.setImageResource(R.drawable.baseline_radio_button_unchecked_black_24)
        }

        binding.content.setOnClickListener {
            onItemClick(position, it)
        }
    }

    inner class ViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(position: Int, view: View) {
        /**
         * With row 2 selected, tapping 2 clears the selection. Tapping 4 instead unchecks 2,
         * checks 4 and refreshes both rows.
         */
        if (selectedPosition == position) {
            // Tapping the selected item again clears the selection
            selectedPosition = -1
            items[position].isSelect = false
            notifyItemChanged(position)
            return
        }
        /**
         * Scans every DTO rather than only selectedPosition, so several preselected items are all
         * cleared.
         */
        items.forEachIndexed { index, dto ->
            if (dto.isSelect && index != position) {
                dto.isSelect = false
                notifyItemChanged(index)
            }
        }
        // Update selection
        items[position].isSelect = true
        selectedPosition = position
        notifyItemChanged(position)
    }
}
