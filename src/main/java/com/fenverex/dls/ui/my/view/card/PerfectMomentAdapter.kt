/*
 * Binds each PerfectMomentDto to a row showing its description and its pictures. One picture goes
 * into a single image view and the grid is hidden. Any other count fills a three-column grid
 * through an ImageAdapter, where a tap opens PicturePreviewActivity at that index with the full
 * list. When pictureUrls is null only the text is set and neither image view is touched.
 */
package com.fenverex.dls.ui.my.view.card

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evmenex.dialog.GridSpacingItemDecoration
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.PerfectMomentDto

class PerfectMomentAdapter(data: MutableList<PerfectMomentDto>) :
    BaseQuickAdapter<PerfectMomentDto, BaseViewHolder>(
        R.layout.item_perfect_moment, data
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PerfectMomentDto) {
        holder.apply {
            setText(R.id.desc, item.perfectDesc)
            val photoRv = getView<RecyclerView>(R.id.photo_rv);
            item.pictureUrls?.let { pictureUrls ->
                if (pictureUrls.size == 1) {
                    val image = getView<AppCompatImageView>(R.id.image);
                    ImageLoader.loadUrl(pictureUrls!![0], image)
                    setVisible(R.id.image, true);
                    setGone(R.id.photo_rv, true);
                } else {
                    photoRv.layoutManager = GridLayoutManager(context, 3)
                    // Rows are recycled, so the spacing decoration is added only once per
                    // RecyclerView to keep the gaps from stacking.
                    if (photoRv.itemDecorationCount == 0) photoRv.addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            10,
                            30
                        )
                    )

                    // A new ImageAdapter is built on each bind, so the click listener always
                    // refers to this item's own list.
                    val photoAdapter = ImageAdapter(pictureUrls);
                    photoRv.adapter = photoAdapter;
                    setVisible(R.id.photo_rv, true);
                    setGone(R.id.image, true);
                    photoAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                            // The cast requires the list to be an ArrayList and the adapter's
                            // context to be an Activity.
                            PicturePreviewActivity.start(
                                context as Activity,
                                i,
                                pictureUrls as ArrayList<String>
                            );
                        }

                    })

                }
            }
        }
    }
}
