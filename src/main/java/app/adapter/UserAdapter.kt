/*
 * Shows each UserDto as a name plus avatar in a user_worflow_adapter row; WorkflowAdapter builds
 * one of these per step for its horizontal handler list.
 */
package app.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.UserDto

class UserAdapter(woekList: MutableList<UserDto>) : BaseQuickAdapter<UserDto, BaseViewHolder>(R.layout.user_worflow_adapter, woekList) {
    override fun convert(holder: BaseViewHolder, item: UserDto) {
        convertItem(holder,item)
    }

    fun convertItem(helper: BaseViewHolder, item: UserDto) {
        helper.setText(R.id.textView, item.name)
        // The avatar is loaded only for a non-empty value; otherwise imageView is not touched.
        if (item.avatar!=null&&!TextUtils.isEmpty(item.avatar)){
            val imageView =  helper.getView<ImageView>(R.id.imageView)
            ImageLoader.loadWithPlaceholder(item.avatar, imageView)
        }


    }
}
