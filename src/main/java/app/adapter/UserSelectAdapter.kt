/*
 * Lists selectable users as avatar rows and tracks which are picked, writing the choice into each
 * UserDto's isSelect flag. A click on a row's content goes to onItemClicked, which updates the
 * flags and asks RecyclerView to redraw the touched rows. It then reports the clicked user to the
 * listener. In single mode selectedPosition remembers the one picked index so the previous pick
 * can be cleared; any other mode value toggles rows independently.
 */
package app.adapter

import com.fenverex.dls.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarRowBinding
import app.util2.ImageLoader
import com.fenverex.dls.dto.UserDto

class UserSelectAdapter(val userList: MutableList<UserDto>) : RecyclerView.Adapter<UserSelectAdapter.UserViewHolder>() {
    private var listener: ((UserDto) -> Unit)? = null
    /**
     * Only SELECTION_MODE_SINGLE (1) is tested for; every other value behaves as multi-select.
     */
    private var selectionMode: Int = SELECTION_MODE_SINGLE // 默认单选
    /**
     * -1 means nothing is picked in single mode.
     */
    private var selectedPosition: Int = -1

    /**
     * Changes only the remembered index; it sets no isSelect flag and triggers no redraw.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition =position
    }

     fun setSelectionMode(mode: Int) {
        selectionMode = mode

    }
    inner class UserViewHolder(val binding: AvatarRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = userList.size

    fun bindItem(holder: UserViewHolder, position: Int) {
        val item = userList[position]
        // The badge image mirrors isSelect, so a flag changed in onItemClicked shows once
        // notifyItemChanged rebinds the row.
        if (item.isSelect){
            holder.binding.badge.setImageResource( R.drawable.ic_select)
        }else{
            holder.binding.badge.setImageResource( R.drawable.ic_select_normal)
        }
        item.avatar?.let {
            holder.binding.avatar.visibility= View.VISIBLE
            ImageLoader.loadWithPlaceholder(it,holder.binding.avatar)
        }

        item.name?.let {
            holder.binding.label.text = it

        }

        holder.binding.content.setOnClickListener {
            onItemClicked(position, it)
        }
    }

    fun onItemClicked(position: Int, view: View) {
        // Example in single mode: with row 2 picked, tapping row 5 clears row 2, sets row 5 and
        // redraws both. Tapping row 5 again clears it and resets selectedPosition to -1.
        if (selectionMode == SELECTION_MODE_SINGLE) {

            // 如果再次点击了同一个位置，取消选中
            if (selectedPosition == position) {
                selectedPosition = -1  // 取消选中
                userList[position].isSelect = false
                notifyItemChanged(position)  // 更新当前位置
            } else {
                // 单选模式：只选择一个元素，更新新选中项
                if (selectedPosition != -1) {
                    userList[selectedPosition].isSelect = false
                    notifyItemChanged(selectedPosition)  // 更新旧选中项
                }
                // 选中当前点击的项
                userList[position].isSelect = true
                selectedPosition = position

                // 更新当前位置
                notifyItemChanged(position)
            }

            // 通过 listener 返回点击的元素
            listener?.invoke(userList[position])
        } else {
            // 多选模式：切换当前项的选择状态
            userList[position].isSelect = !userList[position].isSelect
            notifyItemChanged(position) // 只刷新该项

            // 通过 listener 返回点击的元素
            listener?.invoke(userList[position])
        }
    }

    // 设置监听器
    fun setOnItemClickListener(listener: (UserDto) -> Unit) {
        this.listener = listener
    }

    companion object {
        const val SELECTION_MODE_SINGLE = 1  // 单选模式
    }
}
