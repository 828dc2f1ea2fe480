/*
 * Swaps one ImageView between two drawable resources for each CommonImageCheckDto: checkUrl when
 * isCheck is true, and normalUrl otherwise.
 */
package adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.CommonImageCheckDto

/**
 * The cast reuses the caller's list object as the adapter data instead of copying it. A null entry
 * fails the cast in convert.
 */
@Suppress("UNCHECKED_CAST")
class ImageCheckAdapter(data: MutableList<out Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_image_check, data as MutableList<Any?>) {

    fun convertImageCheck(holder: BaseViewHolder, item: CommonImageCheckDto) {
        val view = holder.getView<ImageView>(R.id.iv_image)
        if (item.isCheck) {
            view.setImageResource(item.checkUrl)
        } else {
            view.setImageResource(item.normalUrl)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        convertImageCheck(helper, item as CommonImageCheckDto)
    }


}
