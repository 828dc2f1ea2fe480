package com.fenverex.dls.ui.my.view

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.binding.ItemBadgeBinding
import callback.PermissionCallback
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.event.BuyEvent
import eventbus.EventBus
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.StringUtils

/**
 * Result screen after a payment. A long press on the icon saves it as an image.
 */
class WebPayResultActivity : BaseActivity<ItemBadgeBinding>() {

    private var orderInfo: OrderInfoDto? = null

    override fun initView() {
        // Same key that start() writes below.
        orderInfo = intent.getParcelableExtra("orderInfoDto")
    }

    override fun initListener() {
        mBinding.headerLayout.setOnClickListener {
            finish()
        }
        mBinding.iconImage.setOnLongClickListener {
            // Returning true consumes the long press, so no ordinary click follows it.
            saveImage(it!!)
            true
        }
    }

    override fun initData() {

        orderInfo?.let {
            // A null paymentSuccess takes the failure branch. Only success tracks PURCHASE and
            // posts BuyEvent(1); failure posts no event.
            if (it.paymentSuccess == true) {
                mBinding.badgeImage.setImageResource(R.mipmap.pay_success)
                mBinding.footerLayout.visibility = View.VISIBLE

                mBinding.titleText.text = "恭喜您，付款成功！"
                mBinding.titleText.setTextColor(resources.getColor(R.color.colorPrimary))
                Analytics.track("PURCHASE")
                EventBus.getDefault().post(BuyEvent(1))
            } else {
                mBinding.badgeImage.setImageResource(R.mipmap.pay_fail)
                mBinding.footerLayout.visibility = View.GONE

                mBinding.titleText.text = "很抱歉，付款失败！"
                mBinding.titleText.setTextColor(resources.getColor(R.color.toast_failed))
            }
        }
    }

    private fun saveImage(b: View) {
        PermissionRequester.requestStoragePermission(
            this,
            "保存图片需申请读写内容的权限才能进行存储。",
            object : PermissionCallback {
                override fun onGranted() {
                    // The view is captured only after storage permission is granted.
                    shareView(b)
                }

                // Denial does nothing and shows no message.
                override fun onDenied() {

                }
            })
    }


    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to the foreground is reported again.
        StringUtils.reportUsageStat(this, "支付结果界面")
    }

    private fun shareView(view: View) {
        /**保存图片 */
        val bitmap = MediaFileUtil.viewToBitmap(view)
        MediaFileUtil.saveBitmapAsImage(this, bitmap)
    }

    companion object {
        fun start(act: Activity, orderInfoDto: OrderInfoDto) {
            val intent = Intent(act, WebPayResultActivity::class.java).apply {
                putExtra("orderInfoDto", orderInfoDto)
            }
            act.startActivity(intent)
        }
    }
}
