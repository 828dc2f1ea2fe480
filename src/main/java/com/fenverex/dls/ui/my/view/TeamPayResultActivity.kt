/*
 * Shows the outcome of a payment from the OrderInfoDto passed under "orderInfoDto": a success or
 * failure text, the order number, time, method and amount. initView reads the extra and
 * initListener fills the views from it, so initView must run first or the views stay unfilled. It
 * posts BuyEvent(1) over EventBus on success and BuyEvent(2) otherwise. Both buttons just go back.
 */
package com.fenverex.dls.ui.my.view

import analytics.Analytics
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import app.ui.binding.ActivityTeamPayResultBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.event.BuyEvent
import org.greenrobot.eventbus.EventBus
import log.Logger
import app.util2.DateUtil2
import app.util2.PriceFormatter
import app.util2.StringUtils

class TeamPayResultActivity : BaseActivity<ActivityTeamPayResultBinding>() {

    private var orderInfo: OrderInfoDto? = null

    override fun initView() {
        orderInfo = intent.getParcelableExtra("orderInfoDto")
    }

    override fun initListener() {
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.doneButton.setOnClickListener { onBackPressed() }
        orderInfo?.let {
            //是否支付成功
            if (it.paymentSuccess == true) {
                binding.resultText.text = "恭喜您，支付成功"
                EventBus.getDefault().post(BuyEvent(1))

                Analytics.track("PURCHASE")

            } else {
                binding.successView.visibility = View.INVISIBLE
                binding.resultText.text = "很抱歉，支付失败"
                EventBus.getDefault().post(BuyEvent(2))
            }
            Logger.log("it.paymentSuccess ${it.paymentSuccess}")
            binding.orderNoText.text = it.orderNo?.let { orderNo -> StringUtils.instance.lastFifteenChars(orderNo) }
            // payTime is converted to Long and formatted with DateUtil2's time format. A null
            // payTime sets null text, which leaves the field empty.
            binding.payTimeText.text = it.payTime?.toLong()
                ?.let { payTime -> DateUtil2.formatWith(payTime, DateUtil2.getTimeFormat()) }
            // Any payment value other than "wechat" or "alipay" shows an empty method.
            binding.payMethodText.text =
                if ("wechat" == it.payment) "微信支付" else if ("alipay" == it.payment) "支付宝支付" else ""
            it.paymentAmount?.let { paymentAmount ->
                val formattedPrice = String.format(
                    resources.getString(R.string.str_balance),
                    PriceFormatter.formatMoney(paymentAmount.toDouble())
                )
                val textSizeSp = resources.getDimensionPixelSize(R.dimen.bal)
                val spannableText = SpannableString(formattedPrice)
                // Only the first character of the formatted string gets the size from R.dimen.bal.
                // The rest keeps the view's own text size.
                spannableText.setSpan(AbsoluteSizeSpan(textSizeSp), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.amountText.text = spannableText

            }

        }
    }

    override fun initData() {

    }

    companion object
}
