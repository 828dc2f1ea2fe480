/*
 * Binds UserDto items to avatar-only rows of user_worflow_adapter_2, logging each avatar value and
 * loading it into a CircleImageView.
 */
package app.adapter

import com.fenverex.dls.R

import log.Logger
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.dto.UserDto
import de.hdodenhof.circleimageview.CircleImageView

class UserAvatarAdapter(woekList: MutableList<UserDto>) : BaseQuickAdapter<UserDto, BaseViewHolder>(R.layout.user_worflow_adapter_2, woekList) {
    override fun convert(holder: BaseViewHolder, item: UserDto) {
        convertItem(holder,item)
    }

    fun convertItem(helper: BaseViewHolder, item: UserDto) {
        Logger.log("item ${item.avatar}")
        val view = helper.getView<CircleImageView>(R.id.imageView)
        // Only a null avatar skips loading. An empty string still reaches
        // ImageLoader.loadWithPlaceholder, unlike UserAdapter's emptiness check.
        item.avatar?.let {
            ImageLoader.loadWithPlaceholder(it, view )
        }



    }
}
