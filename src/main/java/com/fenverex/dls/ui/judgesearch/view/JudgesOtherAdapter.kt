/*
 * Shows each other judge as a single text line built from the name, a space, the total case count
 * and a fixed unit suffix.
 */
package com.fenverex.dls.ui.judgesearch.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.judge.JudgesOtherDto

class JudgesOtherAdapter(data: MutableList<JudgesOtherDto>) :
    BaseQuickAdapter<JudgesOtherDto, BaseViewHolder>(R.layout.judges_other_item, data) {

    override fun convert(holder: BaseViewHolder, item: JudgesOtherDto) {
        bindOtherItem(holder, item)
    }

    fun bindOtherItem(holder: BaseViewHolder, item: JudgesOtherDto) {
        holder.setText(R.id.text_one, item.name + " " + item.caseTotal + "件")
    }
}
