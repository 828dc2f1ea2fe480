/*
 * A result screen for a payment, started through start with an OrderInfoDto. It shows a success or
 * failure badge and title, and lets the user save an image of the icon view. initView reads the
 * extra and initData then styles the screen, so initView must run first. Only a successful payment
 * shows the footer, tracks PURCHASE and posts BuyEvent(1); a failure posts no event, unlike
 * TeamPayResultActivity.
 */
package com.fenverex.dls.ui.my.view

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.binding.ItemBadgeBinding
import permission.PermissionCallback
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.event.BuyEvent
import org.greenrobot.eventbus.EventBus
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.StringUtils

class WebPayResultActivity : BaseActivity<ItemBadgeBinding>() {

    private var orderInfo: OrderInfoDto? = null

    override fun initView() {
        orderInfo = intent.getParcelableExtra("orderInfoDto")
    }

    override fun initListener() {
        binding.headerLayout.setOnClickListener {
            finish()
        }
        // A long press asks for storage permission and, once it is granted, saves this view as an
        // image. Returning true consumes the long press.
        binding.iconImage.setOnLongClickListener {
            saveImage(it!!)
            true
        }
    }

    override fun initData() {

        // With no orderInfo, the screen keeps its layout defaults.
        orderInfo?.let {
            if (it.paymentSuccess == true) {
                binding.badgeImage.setImageResource(R.mipmap.pay_success)
                binding.footerLayout.visibility = View.VISIBLE

                binding.titleText.text = "恭喜您，付款成功！"
                binding.titleText.setTextColor(resources.getColor(R.color.colorPrimary))
                Analytics.track("PURCHASE")
                EventBus.getDefault().post(BuyEvent(1))
            } else {
                binding.badgeImage.setImageResource(R.mipmap.pay_fail)
                binding.footerLayout.visibility = View.GONE

                binding.titleText.text = "很抱歉，付款失败！"
                binding.titleText.setTextColor(resources.getColor(R.color.toast_failed))
            }
        }
    }

    private fun saveImage(b: View) {
        PermissionRequester.requestStoragePermission(
            this,
            "保存图片需申请读写内容的权限才能进行存储。",
            object : PermissionCallback {
                override fun onGranted() {
                    shareView(b)
                }

                override fun onDenied() {

                }
            })
    }


    /**
     * The usage stat is reported on every onStart, so returning to this screen reports it again.
     */
    override fun onStart() {
        super.onStart()
        StringUtils.instance.reportUsageStat(this, "支付结果界面")
    }

    /**
     * Renders the view's current content to a bitmap and saves it through MediaFileUtil. It is
     * only reached after the permission is granted.
     */
    private fun shareView(view: View) {
        /**保存图片 */
        val bitmap = MediaFileUtil.viewToBitmap(view)
        MediaFileUtil.saveBitmapAsImage(this, bitmap)
    }

    companion object {
        /**
         * The extra key must match "orderInfoDto", which initView reads.
         */
        fun start(act: Activity, orderInfoDto: OrderInfoDto) {
            val intent = Intent(act, WebPayResultActivity::class.java).apply {
                putExtra("orderInfoDto", orderInfoDto)
            }
            act.startActivity(intent)
        }
    }
}
