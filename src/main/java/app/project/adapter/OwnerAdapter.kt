/*
 * Simple owner list that shows each user's name and a round avatar; ImageLoader fetches the avatar
 * and supplies the placeholder.
 */
package app.project.adapter

import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.OwnerUser
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The list passed in becomes the adapter's data.
 */
class OwnerAdapter(data: MutableList<OwnerUser>) :
    BaseQuickAdapter<OwnerUser, BaseViewHolder>(R.layout.item_owner, data) {

    override fun convert(holder: BaseViewHolder, item: OwnerUser) {
        holder.setText(R.id.tv_name, item.name)
        val imageView = holder.getView<CircleImageView>(R.id.iv_avatar)
        ImageLoader.loadWithPlaceholder(item.avatar, imageView)
    }
}
