/*
 * Binds SubscribeViewPointData rows into the view-point layout through BaseQuickAdapter, which
 * takes the given list as its data. Each bind sets the avatar and shows exactly one of the focus
 * icon or focus text, based on isFocusWxPublic. It then fills the source, relative date, title and
 * summary, and shows the large cover only for a non-empty coverImage.
 */
package app.ui.subscribe

import androidx.appcompat.widget.AppCompatImageView
import app.util2.DateUtil2
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeViewPointData
import de.hdodenhof.circleimageview.CircleImageView

class ViewPointAdapter(woekList: MutableList<SubscribeViewPointData>) :
    BaseQuickAdapter<SubscribeViewPointData, BaseViewHolder>(R.layout.item_subscribe_view_point, woekList) {

    override fun convert(baseViewHolder: BaseViewHolder, item: SubscribeViewPointData) {
        bindViewPoint(baseViewHolder, item)
    }

    fun bindViewPoint(baseViewHolder: BaseViewHolder, viewPointData: SubscribeViewPointData) {
        val bigImageView = baseViewHolder.getView<AppCompatImageView>(R.id.big_image_view)
        val circleImageView = baseViewHolder.getView<CircleImageView>(R.id.circle_image_view)
        // A null pictureUrl still calls the loader, with an empty string, so the avatar view is
        // bound on every call.
        viewPointData.pictureUrl?.let { ImageLoader.loadWithPlaceholder(it, circleImageView) }
            ?: ImageLoader.loadWithPlaceholder(
                "",
                circleImageView
            )
        // Visibility is set in pairs so a recycled row never shows both focus views or keeps the
        // state from its previous item.
        if (viewPointData.isFocusWxPublic) {
            baseViewHolder.setVisible(R.id.focus_image_view, true)
            baseViewHolder.setGone(R.id.focus_text_view, true)
        } else {
            baseViewHolder.setVisible(R.id.focus_text_view, true)
            baseViewHolder.setGone(R.id.focus_image_view, true)
        }
        baseViewHolder.setText(R.id.source_text_view, viewPointData.wxPublicName)
        baseViewHolder.setText(R.id.publish_date_text_view, DateUtil2.formatRelativeTime(viewPointData.publishDate))
        baseViewHolder.setText(R.id.title_text_view, viewPointData.title)
        baseViewHolder.setText(R.id.content_text_view, viewPointData.summary)
        // A null or empty coverImage hides the large image. Only a non-empty URL loads it rounded
        // and makes it visible.
        viewPointData.coverImage?.let {
            if (it.isNotEmpty()) {
                ImageLoader.loadRounded(it, bigImageView)
                baseViewHolder.setVisible(R.id.big_image_view, true)
            } else {
                baseViewHolder.setGone(R.id.big_image_view, true)
            }
        } ?: run {
            baseViewHolder.setGone(R.id.big_image_view, true)
        }
    }
}
