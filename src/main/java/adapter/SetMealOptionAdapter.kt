/*
 * Binds OptionTime items as package choices, showing the name, an optional discount and the
 * selected styling. The adapter is typed, so convert needs no cast. Unlike RecommendOptionAdapter,
 * it reads name instead of title and shows no price, added people or remark.
 */
package adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.OptionTime

class SetMealOptionAdapter(setMealList: MutableList<OptionTime>) : BaseQuickAdapter<OptionTime, BaseViewHolder>(R.layout.item_set_meal_option, setMealList) {

    fun convertSetMealOption(holder: BaseViewHolder, item: OptionTime) {
        holder.setText(R.id.tv_title, item.name)
        // A null or empty discount hides tv_discount. Otherwise the discount string resource
        // formats it.
        if (!TextUtils.isEmpty(item.discount)) {
            holder.setVisible(R.id.tv_discount, true)
            holder.setText(R.id.tv_discount,
                    java.lang.String.format(context.resources.getString(R.string.discount), item.discount))
        } else {
            holder.setVisible(R.id.tv_discount, false)
        }
        // isSelect toggles tv_recommend and swaps ll_recommend_item between the select and normal
        // shapes.
        if (item.isSelect) {
            holder.setVisible(R.id.tv_recommend, true)
            holder.setBackgroundResource(R.id.ll_recommend_item, R.drawable.shape_set_meal_select)
        } else {
            holder.setVisible(R.id.tv_recommend, false)
            holder.setBackgroundResource(R.id.ll_recommend_item, R.drawable.shape_set_meal_normal)
        }
    }

    override fun convert(helper: BaseViewHolder, item: OptionTime) {
        convertSetMealOption(helper, item)
    }

}
