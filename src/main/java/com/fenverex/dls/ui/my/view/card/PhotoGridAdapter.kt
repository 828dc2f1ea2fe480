/*
 * Shows the photos as grid cells, capped at nine. It adds one trailing placeholder cell while
 * there is still room. The list is held by reference, so the caller changes it and notifies the
 * adapter. Taps on a cell or its delete button are passed to optional listeners as the position
 * captured at bind time.
 */
package com.fenverex.dls.ui.my.view.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenverex.dls.R
import com.fenverex.dls.ui.my.view.album.PhotoBean
import app.ui.binding.PhotoItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PhotoGridAdapter(private val photos: MutableList<PhotoBean>) :
    RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    /**
     * Cell cap. Once photos plus the placeholder would exceed this, the placeholder cell is
     * dropped.
     */
    private val maxCount = 9
    /**
     * Listeners are optional; while they are null, taps are ignored.
     */
    private var onDeleteListener: ((Int) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        onDeleteListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    private fun onDeleteClick(position: Int, view: View) {
        onDeleteListener?.invoke(position)
    }

    private fun onItemClick(position: Int, view: View) {
        onItemClickListener?.invoke(position)
    }

    /**
     * Positions below photos.size show that photo with a visible delete button. The single extra
     * position shows the placeholder with delete hidden. Both listeners capture position when
     * bound, so the caller must notify after editing photos for the positions to stay current.
     */
    fun PhotoViewHolder.bind(position: Int) {
        if (position < photos.size) {
            // 加载图片
            val photo = photos[position]
            // 使用Glide加载图片
            Glide.with(binding.photoImage.context)
                .load(photo.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.photoImage)
            // 显示删除按钮
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            // 显示占位图
            binding.photoImage.setImageResource(R.drawable.placeholder_photo)
            // 隐藏删除按钮
            binding.deleteButton.visibility = View.INVISIBLE
        }

        // 设置点击事件
        binding.deleteButton.setOnClickListener { v -> onDeleteClick(position, v) }
        itemView.setOnClickListener { v -> onItemClick(position, v) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val binding = PhotoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    // One extra cell for the placeholder until the limit is reached
    override fun getItemCount(): Int {
        // Worked cases: 3 photos give 4 cells, the last being the placeholder. 8 photos give 9.
        // With 9 photos, count is 10, which exceeds 9, so 9 cells with no placeholder.
        val count = photos.size + 1
        return if (count > maxCount) photos.size else count
    }


    /**
     * Holds the inflated PhotoItemBinding so bind can reach the image and the delete button
     * directly.
     */
    inner class PhotoViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
