/*
 * A single-choice list of KeyValueDto values shown in SimpleTextBinding rows. The selection is
 * kept twice, as selectedPosition and as the items' isSelect flags. A tap on another row updates
 * both and redraws the whole list, and a tap on the selected row does nothing.
 */
package app.ui.subscribe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleTextBinding
import com.fenverex.dls.dto.KeyValueDto

class KeyValueAdapter(val keyList: List<KeyValueDto>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onSelected: ((KeyValueDto) -> Unit)? = null
    /**
     * Starts at 0 and is public. A tap clears the flag of the item at this index, so it has to
     * point at the item whose isSelect is true, or two items stay flagged.
     */
    var selectedPosition = 0
    fun setOnSelected(selectItem: (KeyValueDto) -> Unit) {
        this.onSelected = selectItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SimpleTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return KeyValueViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return keyList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as KeyValueViewHolder, position)
    }

    fun bindItem(keyValueViewHolder: KeyValueViewHolder, position: Int) {
        val keyValueDto = keyList[position]
        keyValueViewHolder.binding.titleText.text = keyValueDto.value
        keyValueViewHolder.binding.titleText.isSelected = keyValueDto.isSelect

        // position is captured when the row is bound. Example: with 0 selected, a tap on row 2
        // passes item 2 to the callback before any state changes, then clears item 0, flags item
        // 2, sets selectedPosition to 2 and rebinds every row.
        keyValueViewHolder.binding.titleText.setOnClickListener {
            if (selectedPosition != position) {
                if (onSelected != null) {
                    onSelected!!(keyValueDto)
                }
                keyList[selectedPosition].isSelect = false
                keyList[position].isSelect = true
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    inner class KeyValueViewHolder(val binding: SimpleTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
