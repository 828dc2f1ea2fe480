/*
 * Binds file and folder entries to list rows, each showing the entry's name, an icon chosen from
 * its type and a delete cross. For type "file", the icon comes from the string MediaFileUtil
 * derives from the name. Types such as "image", "word" or "excel" are matched directly.
 */
package ui.filelist

import android.text.TextUtils
import app.util2.MediaFileUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.FileBaseDto

/**
 * editable is a val, so the delete cross shows the same way for every row for the whole life of
 * this adapter; data is handed to BaseQuickAdapter as its backing list.
 */
class FileListAdapter(data: MutableList<FileBaseDto>, val editable: Boolean):BaseQuickAdapter<FileBaseDto,BaseViewHolder>(R.layout.item_filelist_layout,data){

    override fun convert(holder: BaseViewHolder, item: FileBaseDto) {
        holder.setText(R.id.text_filename, item.name)
        var type = item.type
        if (TextUtils.equals(type, "file")) {
            // The derived string replaces "file" before matching, so a name whose result is "pdf"
            // gets the pdf icon; a result that no branch lists falls to the else icon.
            type = MediaFileUtil.getExtensionOrTimestamp(
                item.name
            )
        } else if (TextUtils.equals(type, "folder")) {
            type = "folder"
        }

        // Matching uses String equality, so it is case-sensitive: "PDF" or a null type goes to the
        // else branch.
        when (type) {
            "folder" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_file_white_btn_blue_background_fill
                )
            }
            "png", "jpg","image" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_image_camera_white_btn_blue_background_fill
                )
            }
            "mp4" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_media_white_btn_blue_background_fill
                )
            }
            "doc","docx","word" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_word_white_btn_blue_background_fill
                )
            }
            "xls","xlsx","excel" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_excel_white_btn_blue_background_fill
                )
            }
            "ppt","pptx" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_ppt_white_btn_blue_background_fill
                )
            }
            "pdf" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_pdf_white_btn_blue_background_fill
                )
            }
            "file" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_general_white_btn_blue_background_fill
                )
            }
            "txt" -> {
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_text_white_btn_blue_background_fill
                )
            }
            else -> {
                // Unlisted types share the text icon with "txt" rather than the general file icon.
                holder.setImageResource(
                    R.id.image_fileicon,
                    R.drawable.ic_grid_text_white_btn_blue_background_fill
                )
            }
        }

        // setGone hides the view when its flag is true, so the cross shows only when editable.
        holder.setGone(R.id.imageview_delete_cross, !editable)
    }

}
