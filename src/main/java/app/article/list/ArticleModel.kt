/*
 * A node item for BaseRecyclerViewAdapterHelper tree adapters; a null childNode gives it no
 * children.
 */
package app.article.list

import com.chad.library.adapter.base.entity.node.BaseNode

data class ArticleModel(
    var title: String,
    var source: String,
    var tag: List<String>,
    var cover: String?,
    var time: String,
    var id: String,
    override val childNode: MutableList<BaseNode>?
) : BaseNode()
