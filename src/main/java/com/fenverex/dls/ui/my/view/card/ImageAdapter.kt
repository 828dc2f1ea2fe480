/*
 * Displays a list of strings as rounded images. BaseQuickAdapter inflates im_layout_item for each
 * row, and convert delegates to bindItem, which passes the string and the row's ShapeableImageView
 * to ImageLoader.loadRounded.
 */
package com.fenverex.dls.ui.my.view.card

import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.google.android.material.imageview.ShapeableImageView

internal class ImageAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.im_layout_item, data as MutableList<String>
) {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindItem(helper,item)
    }
    fun bindItem(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ShapeableImageView>(R.id.imageview)
        ImageLoader.loadRounded(item,imageView)

        imageView.outlineProvider
    }


}
