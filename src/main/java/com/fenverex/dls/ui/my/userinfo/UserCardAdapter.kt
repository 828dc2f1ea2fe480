/*
 * Shows user cards (nickname, practice areas, work unit and portrait) in a BaseQuickAdapter list
 * and reports taps on two areas of each card. convert binds each row through bindItem, which also
 * wires up the click targets. The callback set by setListener receives an action code and the
 * row's item.
 */
package com.fenverex.dls.ui.my.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.UserCardDto

class UserCardAdapter(data: MutableList<UserCardDto>) :
    BaseQuickAdapter<UserCardDto, BaseViewHolder>(R.layout.adapter_user_card_layout, data) {

    /**
     * Stays null until setListener is called, so taps made before then are ignored.
     */
    private var listener: ((Int, UserCardDto) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: UserCardDto) {
        bindItem(helper,item)
    }
    private fun bindItem(holder: BaseViewHolder,item: UserCardDto){
        item?.let {
            // A null field clears its view; a null portrait shows the default head.
            holder.setText(R.id.username_text, item.nickName ?: "")
            holder.setText(R.id.option_text, item.practiceAreas ?: "")
            holder.setText(R.id.profession_text, item.workUnit ?: "")
            if (item.portrait == null) holder.setImageResource(R.id.user_image, R.drawable.ic_default_head)
            // A non-null portrait is loaded into the same view through ImageLoader's cache-backed
            // load.
            item.portrait?.let {
                val imageLoader = ImageLoader.loadCachedImage(it,holder.getView<ImageView>(R.id.user_image))
            }
        }

        // The listeners are set again on every bind, so a recycled row reports the item it
        // currently shows.
        holder.getView<LinearLayout>(R.id.option_layout).setOnClickListener {
            onSecondActionClick(this,item,it)
        }
        holder.getView<LinearLayout>(R.id.opinion_layout).setOnClickListener {
            onFirstActionClick(this,item,it)
        }
    }
    private fun onFirstActionClick(
        adapter: UserCardAdapter,
        item: UserCardDto,
        view: View
    ) {
        // Code 1 marks a tap on opinion_layout and code 2 a tap on option_layout.
        adapter.listener?.invoke(1, item)
    }
    private fun onSecondActionClick(
        adapter: UserCardAdapter,
        item: UserCardDto,
        view: View
    ) {
        adapter.listener?.invoke(2, item)
    }

    // 提供外部监听的设置方法
    fun setListener(listener: (Int, UserCardDto) -> Unit) {
        this.listener = listener
    }
}
