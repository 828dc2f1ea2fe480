/*
 * Shows each ArchiveFileDto's name as the only text of an adapter_archive_file row; convert
 * delegates to the public convertItem, which does the same binding.
 */
package app.adapter

import com.fenverex.dls.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.dto.ArchiveFileDto

class ArchiveFileAdapter(data: MutableList<ArchiveFileDto>) :
    BaseQuickAdapter<ArchiveFileDto, BaseViewHolder>(
        R.layout.adapter_archive_file,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: ArchiveFileDto) {
        convertItem(holder, item)
    }

    fun convertItem(helper: BaseViewHolder, item: ArchiveFileDto) {
        helper.setText(R.id.textView, item.name)
    }
}
