/*
 * Binds one CurrentTeamDto to a member row: selection mark, corp type label, team name, logo,
 * trial or expiry badge, expiry text and member count. For non-person teams with no URL, the logo
 * falls back to the first character of the name. The trial flag takes precedence over expire, and
 * both decide whether the expiry line is shown before expireTime sets its text.
 */
package app.teamlist

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util2.DateUtil2
import app.util2.ImageLoader
import app.util2.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.CurrentTeamDto
import de.hdodenhof.circleimageview.CircleImageView

class TeamListAdapter(teamList: MutableList<CurrentTeamDto>) :
    BaseQuickAdapter<CurrentTeamDto, BaseViewHolder>(R.layout.layout_member_item, teamList) {

    override fun convert(helper: BaseViewHolder, item: CurrentTeamDto) {
        val imageView  = helper.getView<CircleImageView>(R.id.picIv)
        if (item.isSelect){
            helper?.setVisible(R.id.checkLayout, true)
        }else{
            helper?.setVisible(R.id.checkLayout, false)
        }
        // A null or unlisted type leaves corpTypeTv unchanged, so it keeps whatever the reused row
        // view held.
        item.corpType?.let {
            when (it) {
                "person" -> {
                    helper?.setText(R.id.corpTypeTv,"个人版")
                }
                "lawyer" -> {
                    helper?.setText(R.id.corpTypeTv,"机构版")
                }
                "team" -> {
                    helper?.setText(R.id.corpTypeTv,"团队版")
                }
                "lawyerTeam" -> {
                    helper?.setText(R.id.corpTypeTv,"机构版")
                }
            }
        }
        //团队名称
        helper.setText(R.id.nameTv,item.corpName)
        // Person rows hide the member count and load corpLogoUrl even when it is empty.
        if (item.corpType == "person"){
            helper?.setGone(R.id.peopleTag,true)
            ImageLoader.loadWithPlaceholder( item.corpLogoUrl, imageView)
            helper?.setVisible(R.id.defaultLogoTv, false)
            helper?.setVisible(R.id.picIv, true)
        }else{
            helper?.setGone(R.id.peopleTag,false)
            if (!TextUtils.isEmpty(item.corpLogoUrl)) {
                ImageLoader.loadWithPlaceholder( item.corpLogoUrl, imageView)
                helper?.setVisible(R.id.defaultLogoTv, false)
                helper?.setVisible(R.id.picIv, true)
            } else {
                // The fallback text is the first character of corpName as given by StringUtils, or
                // null when corpName is null.
                helper?.setText(R.id.defaultLogoTv, item.corpName?.let { StringUtils.instance.firstChar(it) })
                helper?.setVisible(R.id.defaultLogoTv, true)
                helper?.setVisible(R.id.picIv, false)
            }
        }
        //有效期过期
        if (item.trial == true) {
            // Checked before expire, so a row with both flags shows the trial badge and keeps the
            // expiry line.
            helper?.setText(R.id.logoDesTv, context.getString(R.string.trialing))
            helper?.setTextColor(R.id.logoDesTv,
                ContextCompat.getColor(context, R.color.color12FF99))
            helper?.setBackgroundResource(R.id.logoDesTv,R.drawable.shape_stroke_brush_12ff99_3dp)
            helper?.setGone(R.id.logoDesTv,false)
            helper?.setGone(R.id.timeTv,false)
        } else if (item.expire == true) {
            //已过期
            helper?.setGone(R.id.peopleTag,item.corpType == "person")
            helper?.setGone(R.id.logoDesTv,false)
            // Expired rows hide the expiry line; the expireTime block below only sets its text, so
            // it stays hidden.
            helper?.setGone(R.id.timeTv,true)
            helper?.setText(R.id.logoDesTv, context.getString(R.string.expired))
            helper?.setTextColor(R.id.logoDesTv,
                ContextCompat.getColor(context, R.color.color_ff5547))
            helper?.setBackgroundResource(R.id.logoDesTv,R.drawable.shape_stroke_brush_ff5547_3dp)
        } else {
            // Normal rows hide the badge and show the expiry line unless expireTime turns it off
            // below.
            helper?.setGone(R.id.logoDesTv,true)
            helper?.setGone(R.id.timeTv,false)
        }
        item.expireTime?.let {
            // A null, zero or negative timestamp hides the expiry line.
            if (it > 0) {
                // Negative days show the formatted expiry date, zero shows the due-today text, and
                // a positive count such as 5 is passed as the formatExpireDays1 argument.
                val expireDays = DateUtil2.shortDaysFrom(it)
                if (expireDays < 0) {
                    var msg: String =
                        context.getResources().getString(R.string.formatExpireDays)
                    msg = String.format(msg, DateUtil2.formatWith(it, DateUtil2.getDateFormat()))
                    helper?.setText(R.id.timeTv, msg)
                } else if (expireDays == 0) {
                    helper?.setText(R.id.timeTv, "今天到期")
                } else {
                    var msg: String =
                        context.getResources().getString(R.string.formatExpireDays1)
                    msg = String.format(msg, expireDays)
                    helper?.setText(R.id.timeTv, msg)
                }
            } else {
                helper?.setGone(R.id.timeTv,true)
            }
        } ?: run{
            helper?.setGone(R.id.timeTv,true)
        }
        //人数
        var countMsg: String =
            context.getResources().getString(R.string.teamMemberNum)
        // Set even on person rows, where peopleTag is gone.
        countMsg = String.format(countMsg, item.corpPeopleNumber)
        helper?.setText(R.id.peopleTag,countMsg)
    }
}
