/*
 * Renders a list of FileDto rows, each with a file name, an icon picked from the name's extension,
 * and an optional trailing action image. BaseQuickAdapter calls convert for each item, which
 * defers to convertItem. The showAction flag is fixed at construction and decides for every row
 * whether right_image is shown.
 */
package app.adapter

import com.fenverex.dls.R

import log.Logger
import app.util2.MediaFileUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.dto.FileDto

class FileTypeAdapter(data: MutableList<FileDto>, val showAction: Boolean = true) :
    BaseQuickAdapter<FileDto, BaseViewHolder>(R.layout.adapter_file_type, data) {
    override fun convert(holder: BaseViewHolder, item: FileDto) {
        convertItem(holder, item)
    }

    fun convertItem(helper: BaseViewHolder, item: FileDto) {
        // Stays "jpg" when both fileName and name are null, so such a row gets the photo icon and
        // its text view is not set.
        var fileType = "jpg"
        // fileName wins over name. The chosen field supplies both the shown text and the string
        // that MediaFileUtil.getExtensionOrTimestamp reduces to a type.
        if (item.fileName != null) {
            fileType= MediaFileUtil.getExtensionOrTimestamp(item.fileName!!);
            helper.setText(R.id.textView, item.fileName)
        }else if (item.name !=null){
            fileType= MediaFileUtil.getExtensionOrTimestamp(item.name!!)
            helper.setText(R.id.textView, item.name)
        }
        // Matches exact strings. doc and docx share the Word icon, and ppt/pptx, xls/xlsx and
        // jpg/png pair up the same way, while pdf has its own icon. Any other result, such as
        // "DOCX" or "txt", falls to the generic icon.
        when (fileType) {
            "doc" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_wordshenhetongguo)
            }

            "docx" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_wordshenhetongguo)
            }
            "ppt" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_pptshenhetongguo)
            }

            "pptx" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_pptshenhetongguo)
            }

            "xls" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_excelshenhetongguo)
            }

            "xlsx" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_excelshenhetongguo)
            }

            "pdf" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_pdfshenhetongguo)
            }

            "jpg" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_zhaopianshenhetongguo)
            }

            "png" -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_zhaopianshenhetongguo)
            }

            else -> {
                helper.setImageResource(R.id.leftImgage, R.drawable.lufa_fujian_qitashenhetongguo)
            }
        }
        // setGone takes the inverse flag, so showAction = false hides right_image.
        helper.setGone(R.id.right_image,!showAction)
        Logger.log("fileType $fileType")

    }
}
