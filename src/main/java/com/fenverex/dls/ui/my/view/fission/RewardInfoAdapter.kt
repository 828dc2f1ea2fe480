/*
 * Binds each RewardInfoDto into an item_reward_info row, showing the invited user, the amount paid
 * and the reward.
 */
package com.fenverex.dls.ui.my.view.fission

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.activity.RewardInfoDto

class RewardInfoAdapter(data: MutableList<RewardInfoDto>) :
    BaseQuickAdapter<RewardInfoDto, BaseViewHolder>(
    R.layout.item_reward_info,
    data
) {

    /**
     * The amounts are shown with toString, so no currency or decimal formatting is applied.
     */
    override fun convert(holder: BaseViewHolder, item: RewardInfoDto) {
        holder.setText(R.id.vipName, item.inviteUser)
        holder.setText(R.id.vipSize, item.payAmount.toString())
        holder.setText(R.id.vipAccount, item.rewardAmount.toString())
    }
}
