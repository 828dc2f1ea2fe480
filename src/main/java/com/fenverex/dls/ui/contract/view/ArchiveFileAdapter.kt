/*
 * Fills each row of a list of ArchiveFileDto items with the item's name and a file-type icon.
 * BaseQuickAdapter inflates item_file_step2 for each row and calls convert with the bound item.
 * The icon is picked by matching the string that MediaFileUtil.getExtensionOrTimestamp returns for
 * the name against a fixed set of keys.
 */
package com.fenverex.dls.ui.contract.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ArchiveFileDto
import app.util2.MediaFileUtil

class ArchiveFileAdapter(data: MutableList<ArchiveFileDto>) :
    BaseQuickAdapter<ArchiveFileDto, BaseViewHolder>(R.layout.item_file_step2, data) {

    /**
     * A null name skips the lookup, so the when subject is null and the else branch applies.
     * Matching is exact string equality, so a returned "docx" gets the word icon and "mp4" gets
     * the video icon, but "PDF" does not match "pdf".
     */
    override fun convert(holder: BaseViewHolder, item: ArchiveFileDto) {
        holder.setText(R.id.file_name_text, item.name)
        // Icon by file type; unknown types and missing names fall back to the text icon
        when (item.name?.let { MediaFileUtil.getExtensionOrTimestamp(it) }) {
            "folder" -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_folder)
            "doc", "word", "docx" -> holder.setImageResource(
                R.id.icon_image,
                R.drawable.file_type_word
            )

            "xls", "excel", "xlsx" -> holder.setImageResource(
                R.id.icon_image,
                R.drawable.file_type_excel
            )

            "ppt", "pptx" -> holder.setImageResource(
                R.id.icon_image,
                R.drawable.file_type_ppt
            )

            "pdf" -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_pdf)
            "jpg", "image", "png" -> holder.setImageResource(
                R.id.icon_image,
                R.drawable.file_type_image
            )

            "txt" -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_txt)
            "mp4" -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_video)
            "file" -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_common)
            else -> holder.setImageResource(R.id.icon_image, R.drawable.file_type_txt)
        }
    }

}
