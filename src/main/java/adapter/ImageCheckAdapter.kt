package adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.CommonImageCheckDto

/**
 * The list type allows null, but convert casts to a non-null CommonImageCheckDto, so null entries
 * throw.
 */
class ImageCheckAdapter(data: MutableList<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_image_check, data) {

    fun convertImageCheck(holder: BaseViewHolder, item: CommonImageCheckDto) {
        val view = holder.getView<ImageView>(R.id.iv_image)
        // checkUrl and normalUrl go to setImageResource, so they hold drawable resource ids.
        if (item.check) {
            view.setImageResource(item.checkUrl)
        } else {
            view.setImageResource(item.normalUrl)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        convertImageCheck(helper, item as CommonImageCheckDto)
    }


}
