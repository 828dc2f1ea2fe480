/*
 * Lists ten generated user names in a RecyclerView and closes when the title bar's back button is
 * pressed. initData builds the items and the adapter, and initListener wires up the back button.
 * initView registers the activity on the default EventBus, where update receives TimeUpdateEvent
 * without acting on it.
 */
package com.fenverex.dls.ui.project.view

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.TimeUpdateEvent
import app.ui.binding.TitleRecyclerBinding
import org.greenrobot.eventbus.Subscribe

class UserChooseActivity : BaseActivity<TitleRecyclerBinding>() {


    companion object {
    }

    override fun initData() {
        val recyclerView = binding.rvUserList
        // 设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(this)
        val list = mutableListOf<UserItem>()
        // The half-open range 1..<11 gives 1 to 10, so there are ten items, Clara1 through
        // Clara10.
        for (index in 1..<11) {
            val userItem = UserItem()
            userItem.name = "Clara$index"
            userItem.code = ""
            list.add(userItem)
        }
        val adapter = UserAdapter(list)
        // 设置适配器
        recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
    }

    override fun initView() {
        // EventBus rejects registering a class with no @Subscribe method, so update must stay
        // annotated for this call to work.
        EventBus.getDefault().register(this)
        
    }

    @Subscribe
    fun update(event: TimeUpdateEvent) {
        
    }


    // 数据类
    inner class UserItem {
        /**
         * Both fields are nullable; the adapter displays only name.
         */
        var name: String? = null
        var code: String? = null
    }

    // 适配器
    class UserAdapter() : RecyclerView.Adapter<UserViewHolder>() {

        lateinit var data: List<UserItem>

        /**
         * Asserts the list is non-null, so passing null fails here rather than later in
         * getItemCount.
         */
        constructor(list: List<UserItem>?) : this() {
            data = list!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_simple, parent, false)
            return UserViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val item = data[position]
            // A null name leaves the row's text empty.
            holder.nameView.text = item.name
            // 设置点击事件
            holder.itemView.setOnClickListener {
            }
        }

        override fun getItemCount(): Int = data.size

    }

    // ViewHolder类
    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)

        val iconView = itemView.findViewById<AppCompatImageView>(R.id.icon)

    }


}
