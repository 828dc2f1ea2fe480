/*
 * Shows a list of FieldDto entries as selectable labels. It stores the choice in each item's
 * checked flag and caps it at three. Each tap notifies the listener with the toggled item, or with
 * null when a fourth pick is refused. getSelectedNames and getCheckedCount read the same flags.
 */
package com.fenverex.dls.ui.my.view.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FieldItemBinding
import com.fenverex.dls.dto.FieldDto

class FieldSelectAdapter(val dataList: List<FieldDto>) :
    RecyclerView.Adapter<FieldSelectAdapter.FieldViewHolder>() {

    /**
     * Receives the changed item, or null for a pick refused at the cap.
     */
    private var selectionListener: ((FieldDto?) -> Unit)? = null;

    inner class FieldViewHolder(val binding: FieldItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val binding = FieldItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val itemData: FieldDto = dataList.get(position);
        holder.binding.label.text = itemData.goodAtDomain;
        if (itemData.checked) {
            holder.binding.label.isSelected = true;
        } else {
            holder.binding.label.isSelected = false;
        }
        holder.binding.label.setOnClickListener {
            // At three checked items only unchecking works. For example, with three picked,
            // tapping a picked label unchecks it (count 2), while tapping an unpicked one leaves
            // every flag as it was.
            if (getCheckedCount() >= 3) {
                if (itemData.checked) {
                    itemData.checked = false;
                    notifyItemChanged(position);
                    selectionListener?.invoke(itemData);
                } else {
                    selectionListener?.invoke(null);
                }
                return@setOnClickListener;

            }
            itemData.checked = !itemData.checked;
            notifyItemChanged(position);
            selectionListener?.invoke(itemData);
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Resets every flag and redraws the whole list without calling the listener.
     */
    fun clearSelection() {
        dataList.forEach {
            if (it.checked) {
                it.checked = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins checked names with 、 and trims the last one. With A and B checked it builds A、B、 and
     * returns A、B; with none checked it returns the empty string.
     */
    fun getSelectedNames(): String? {
        var selectedNames = "";
        dataList.forEach {
            if (it.checked) {
                selectedNames += it.goodAtDomain + "、"
            }
        }
        return removeTrailingSeparator(selectedNames)
    }

    /**
     * Drops the final character, whatever it is. Null and empty input come back unchanged.
     */
    fun removeTrailingSeparator(input: String?): String? {
        return if (!input.isNullOrEmpty()) {
            input.substring(0, input.length - 1)
        } else {
            input
        }
    }

    fun getCheckedCount(): Int {
        return dataList.count { it.checked }
    }

    /**
     * 添加选择监听
     */
    fun setSelectionListener(listener: (FieldDto?) -> Unit) {
        this.selectionListener = listener
    }
}
