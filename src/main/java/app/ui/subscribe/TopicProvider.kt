/*
 * Binds a SubscribeTopicData row: the title, the source name, a relative publish time from
 * DateUtil2.formatRelativeTime, and a rounded cover from pictureUrl. Type 0 from TopicGroupAdapter
 * matches itemViewType only while spanSize is 0.
 */
package app.ui.subscribe

import app.util2.DateUtil2
import app.util2.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.SubscribeTopicData

class TopicProvider : BaseNodeProvider() {
    val layoutResId: Int = R.layout.item_subscribe_topic
    var spanSize: Int = 0

    override val itemViewType: Int
        get() = spanSize

    override val layoutId: Int
        get() = layoutResId

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        bindItem(baseViewHolder, item)
    }

    /**
     * 内容
     */
    fun bindItem(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val topicData = item as SubscribeTopicData
        baseViewHolder.setText(R.id.title_text_view, topicData.title)
        baseViewHolder.setText(R.id.author_text_view, topicData.sourceName)
        baseViewHolder.setText(
            R.id.date_text_view,
            DateUtil2.formatRelativeTime(topicData.publishDate)
        )
        // pictureUrl is passed straight to the loader with no empty check here, so every row,
        // recycled or not, has its cover bound again.
        ImageLoader.loadRounded(
            topicData.pictureUrl,
            baseViewHolder.getView(R.id.cover_image_view)
        )
    }
}
