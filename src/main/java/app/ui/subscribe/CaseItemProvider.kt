/*
 * Binds an ArticleModel row in the left-picture article layout: title, first tag, source and time
 * text, then the cover. The cover decides the layout. With no cover URL the image is hidden and
 * the source text is anchored under the title. Otherwise the image loads rounded and the source
 * text sits under it. CaseGroupAdapter asks for view type 0, which itemViewType returns only while
 * spanSize is 0.
 */
package app.ui.subscribe

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.list.ArticleModel
import app.util2.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R

class CaseItemProvider : BaseNodeProvider() {
    val layoutResId: Int = R.layout.item_article_left_pic
    /**
     * Returned as itemViewType. The registering adapter's getItemType always returns 0, so this
     * must stay 0 for rows to reach this provider.
     */
    var spanSize: Int = 0

    override val itemViewType: Int
        get() = spanSize

    override val layoutId: Int
        get() = layoutResId

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        bindItem(baseViewHolder, item)
    }

    fun bindItem(baseViewHolder: BaseViewHolder, item: BaseNode) {
        // Only ArticleModel items are supported; any other BaseNode throws here.
        val articleMode = item as ArticleModel
        baseViewHolder.setText(R.id.title_text_view, articleMode.title)
        // Only the first tag is shown. With no tags the label text is cleared.
        if (articleMode.tag.isNotEmpty()) {
            baseViewHolder.setText(R.id.label_text_view, articleMode.tag[0])
        } else {
            baseViewHolder.setText(R.id.label_text_view, "")
        }
        baseViewHolder.setText(R.id.source_text_view, articleMode.source)
        baseViewHolder.setText(R.id.date_text_view, articleMode.time)
        // These casts assume the layout's view classes and a ConstraintLayout parent, and a
        // different layout throws ClassCastException. Of the three params fetched, only the source
        // text's are changed below.
        val sourceTextView = baseViewHolder.getView<View>(R.id.source_text_view) as AppCompatTextView
        val titleTextView = baseViewHolder.getView<View>(R.id.title_text_view) as AppCompatTextView
        val imageView = baseViewHolder.getView<View>(R.id.cover_image_view) as ImageView
        val titleViewParms = titleTextView.layoutParams as ConstraintLayout.LayoutParams
        val sourceViewParms = sourceTextView.layoutParams as ConstraintLayout.LayoutParams
        val coverViewParms = imageView.layoutParams as ConstraintLayout.LayoutParams
        val cover = articleMode.cover
        // Null and empty covers are handled alike. The params are edited in place on a possibly
        // recycled view, so each branch sets both the top and bottom constraints again rather than
        // relying on the previous bind.
        if (cover == null || cover.isEmpty()) {

            baseViewHolder.setGone(R.id.cover_image_view, true)
            sourceViewParms.topToBottom = R.id.title_text_view
            sourceViewParms.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            //加载图片
            baseViewHolder.setVisible(R.id.cover_image_view, true)
            ImageLoader.loadRounded(cover, imageView)
            sourceViewParms.topToBottom = R.id.cover_image_view
            sourceViewParms.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
    }
}
