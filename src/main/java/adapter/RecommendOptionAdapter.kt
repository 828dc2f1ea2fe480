/*
 * Binds OptionTime items as recommendable package cards. Each call writes every view, so recycled
 * rows are fully overwritten: the recommend badge, title, optional discount, selected styling,
 * price, added-people text and remark. Entries that are not OptionTime fail the cast in convert.
 */
package adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.OptionTime

class RecommendOptionAdapter(setMealList: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_recommend_option, setMealList) {

    fun convertRecommendOption(holder: BaseViewHolder, item: OptionTime) {
        if (item.recommend) {
            holder.setVisible(R.id.iv_recommend, true)
        } else {
            holder.setVisible(R.id.iv_recommend, false)
        }
        // title, amountPrice, value and remark are written when non-null and cleared otherwise.
        if(item.title!=null) {
            holder.setText(R.id.tv_title, item.title)
        } else {
            holder.setText(R.id.tv_title, "")
        }
        // The discount is shown only when it is non-null and non-empty, and it is formatted
        // through the discount string resource.
        if (!TextUtils.isEmpty(item.discount)) {
            holder.setVisible(R.id.tv_discount, true)
            holder.setText(R.id.tv_discount,
                    java.lang.String.format(context.resources.getString(R.string.discount), item.discount))
        } else {
            holder.setVisible(R.id.tv_discount, false)
        }
        // isSelect, not recommend, drives tv_recommend and swaps ll_recommend_item between the
        // select and normal shapes.
        if (item.isSelect) {
            holder.setVisible(R.id.tv_recommend, true)
            holder.setBackgroundResource(R.id.ll_recommend_item, R.drawable.shape_set_meal_select)
        } else {
            holder.setVisible(R.id.tv_recommend, false)
            holder.setBackgroundResource(R.id.ll_recommend_item, R.drawable.shape_set_meal_normal)
        }
        if(item.amountPrice!=null){
            // The price is divided by 100 and truncated to a whole number. An amountPrice of 1990
            // shows "19", and the fraction is dropped.
            holder.setText(R.id.tv_price,"${(item.amountPrice!!/100).toInt()}")
        } else {
            holder.setText(R.id.tv_price, "")
        }

        if(item.value!=null){
            // value is passed as the single argument of the add_peole format string.
            holder.setText(R.id.tv_add, java.lang.String.format(context.resources.getString(R.string.add_peole),item.value))
        } else {
            holder.setText(R.id.tv_add, "")
        }

        if(item.remark!=null){
            holder.setText(R.id.tv_sub, item.remark)
        } else {
            holder.setText(R.id.tv_sub, "")
        }

    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        convertRecommendOption(helper, item as OptionTime)
    }

}
