/*
 * Shows the confirmation screen for a team purchase, requests the fee quote and submits a WeChat
 * Pay or Alipay payment, then polls the order until payment succeeds or the retries run out.
 * Launch extras are read in initView, initListener fills the people and duration rows from them,
 * and initData asks the view model for a quote. A tap on Pay moves through paymentState (order
 * id), detailState (pay parameters), then the payment SDK, then repeated cancel calls whose
 * cancelState result carries paymentSuccess. The flags payEnable and payStatus, with the shared
 * payCount, keep this chain from running twice at once.
 */
package com.fenverex.dls.ui.my.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.ui.binding.TeamConfirmOrderBinding
import app.util2.DateUtil2
import app.util2.DecimalFormatter
import app.util2.ToastUtil
import app.viewmodel3.OrderViewModel
import com.alipay.sdk.app.PayTask
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.OrderInfoDto
import com.fenverex.dls.dto.PayInfoDto
import com.fenverex.dls.dto.PayResult
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.WeChatPay
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.event.WechatPayEvent
import com.fenverex.dls.net.IStateObserver
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * The EventBus registration in initView is paired with the unregister in onDestroy, so that order
 * must be kept.
 */
class TeamConfirmOrderActivity : BaseActivity<TeamConfirmOrderBinding>() {
    private var currentTeamDto: CurrentTeamDto? = null

    //购买人数
    private var peopleNumber = -1

    //购买时长
    private var duration = 0

    /**
     * Goes to update and submitPayment unchanged; initData and submitOrder do nothing while it is
     * null.
     */
    private var id: String? = null

    /**
     * Each request method reports through its own LiveData (updateState, paymentState,
     * detailState, cancelState), and initView observes all of them.
     */
    private val viewModel by viewModels<OrderViewModel>()

    private var webPay = false
    /**
     * Set from paymentState and cleared in submitOrder before each new submit, so polling never
     * reuses an id from an earlier attempt.
     */
    var orderId: String? = null
    /**
     * True while a status check started by a WeChat callback is running, so a repeated
     * WechatPayEvent cannot start a second polling chain. Every final outcome of cancelState sets
     * it back to false.
     */
    var payStatus = false
    /**
     * Allows five re-queries in checkPayStatus. It is declared once and counts down across the
     * whole activity.
     */
    private var payCount = 5
    /**
     * Blocks repeated taps on Pay while a payment is being set up; each error path and each
     * handed-off payment sets it back to true.
     */
    var payEnable = true

    override fun initView() {
        EventBus.getDefault().register(this)
        currentTeamDto = intent.getParcelableExtra("currentTeamDto")
        id = intent.getStringExtra("id")
        peopleNumber = intent.getIntExtra("peopleNumber", -1)
        duration = intent.getIntExtra("duration", 0)
        webPay = intent.getBooleanExtra(WEB_PAY, false)
        // Fills the fee rows from the quote that initData requested, then hides any rows whose fee
        // is absent or zero.
        viewModel.updateState.observe(this, object : IStateObserver<SetMealFeeDto?>(null) {
            override fun onDataChange(data: SetMealFeeDto?) {
                if (data != null) {
                    binding.tvExpireDate.text =
                        DateUtil2.formatWith(data.expireDate, DateUtil2.chineseDateFormat)
                    val pf = data.peopleNumberFee
                    if (pf != null) {
                        val p = DecimalFormatter.centsToYuan(pf.toDouble())
                        binding.tvPeopleFee.text = String.format(resources.getString(R.string.price_format), p)
                    }

                    val df = data.durationFee
                    if (df != null) {
                        binding.tvDurationFee.text =
                            String.format(
                                resources.getString(R.string.price_format),
                                DecimalFormatter.centsToYuan(df.toDouble())
                            )
                    }

                    binding.tvTotalFee.text = String.format(
                        resources.getString(R.string.price_format),
                        DecimalFormatter.centsToYuan(data.amountPayable)
                    )
                    val money = String.format(
                        resources.getString(R.string.price_format),
                        DecimalFormatter.centsToYuan(data.amountPayable)
                    )
                    // The span covers only index 0 to 1, so just the first character of the
                    // formatted amount is drawn at the sp14 pixel size and the rest keeps the
                    // view's own size.
                    val ss = SpannableString(money)
                    val size = resources.getDimensionPixelSize(R.dimen.sp14) // sp 转 px
                    ss.setSpan(AbsoluteSizeSpan(size), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPayAmount.text = ss
                    updateFeeVisibility(data)
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<SetMealFeeDto?>?) {
            }
        }
        )

        // A successful submit returns the new order id. It is stored for later polling and used to
        // fetch the pay parameters. The loading dialog is shown again because onDissmiss hides it
        // for this step.
        viewModel.paymentState.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                if (data != null) {
                    showLoadingDialog()
                    orderId = data
                    viewModel.detail(data)
                }
            }

            override fun onError(e: Throwable?) {
                payEnable = true
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, e?.message, 1)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<String?>?) {
                payEnable = true
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, data?.msg, 1)
            }
        })

        viewModel.detailState.observe(this, object : IStateObserver<PayInfoDto?>(null) {
            override fun onDataChange(data: PayInfoDto?) {
                data?.let {
                    // For WeChat the button is enabled again at once, because the outcome arrives
                    // later as a WechatPayEvent. For Alipay it stays disabled until payHandler
                    // receives the SDK result.
                    if ("wechat" == it.payment) {
                        payEnable = true
                        it.weixinPay?.let {
                            startWechatPay(it)
                        }
                    } else if ("alipay" == data.payment) {
                        val orderInfo = data.alipay?.orderInfo
                        if (orderInfo != null) {
                            startAlipay(orderInfo)
                        } else {
                            payEnable = true
                        }
                    } else {
                        payEnable = true
                        ToastUtil.show(this@TeamConfirmOrderActivity, "支付方式错误")
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                payEnable = true
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, e?.message, 1)
            }

            override fun onFailed(data: BaseDto<PayInfoDto?>?) {
                payEnable = true
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, data?.msg, 1)
            }
        })
        // The result here is read as an order status. paymentSuccess true opens the result screen,
        // and any other value, including null data, goes to checkPayStatus for another try.
        // onDissmiss is left empty so the loading dialog stays up across the retries, and each
        // final branch hides it itself.
        viewModel.cancelState.observe(this, object : IStateObserver<OrderInfoDto?>(null) {
            override fun onDissmiss() {
            }

            override fun onError(e: Throwable?) {
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, e?.message, 1)
                payStatus = false
                dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<OrderInfoDto?>?) {
                ToastUtil.showWithDuration(this@TeamConfirmOrderActivity, data?.msg, 1)
                payStatus = false
                dismissLoadingDialog()
            }

            override fun onDataChange(data: OrderInfoDto?) {
                if (data != null) {
                    if (data.paymentSuccess != null) {
                        if (data.paymentSuccess!!) {
                            dismissLoadingDialog()
                            payStatus = false
                            WebPayResultActivity.start(
                                this@TeamConfirmOrderActivity,
                                data
                            )
                            finish()
                        } else {
                            checkPayStatus()
                        }
                    } else {
                        checkPayStatus()
                    }
                } else {
                    checkPayStatus()
                }
            }
        })
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { finish() }

        binding.tvPay.setOnClickListener {
            if (payEnable) {
                pay()
            }
        }

        // Example: peopleNumber 10 with corpPeopleNumber 8 gives numberMeal 2, so the rows show 2
        // added and 10 total with 2 added. With 10 and 10 the value is 0, and the plain total
        // format is used.
        val numberMeal = peopleNumber - currentTeamDto!!.corpPeopleNumber!!
        // Both -1 (the extra was missing) and 0 mean no people change was ordered, so the whole
        // people section is hidden.
        if (peopleNumber == -1 || peopleNumber == 0) {
            binding.tvPeopleTitle.visibility = View.GONE
            binding.tvTotalPeople.visibility = View.GONE
            binding.tvAddedPeople.visibility = View.GONE
            binding.tvPeopleFee.visibility = View.GONE
            binding.tvPeopleFeeDesc.visibility = View.GONE
            binding.tvDurationNote.visibility = View.GONE
        } else {
            binding.tvAddedPeople.text = String.format(
                resources.getString(R.string.added_people_format),
                (peopleNumber - currentTeamDto!!.corpPeopleNumber!!)
            )
            if (numberMeal == 0) {
                binding.tvTotalPeople.text = String.format(
                    resources.getString(R.string.total_people_format),
                    peopleNumber
                )
            } else {
                binding.tvTotalPeople.text = String.format(
                    resources.getString(R.string.total_added_people_format),
                    peopleNumber,
                    (peopleNumber - currentTeamDto!!.corpPeopleNumber!!)
                )
            }
        }

        Logger.f("duration " + duration)
        // When duration is 0 only the title and value rows are hidden here. The duration fee rows
        // are left to updateFeeVisibility.
        if (duration == 0) {
            binding.tvDurationTitle.visibility = View.GONE
            binding.tvDuration.visibility = View.GONE
        } else {
            binding.tvDuration.text = String.format(
                resources.getString(R.string.duration_format),
                this.duration
            )
            binding.tvDurationFeeDesc.text = String.format(
                resources.getString(R.string.duration_fee_desc_format),
                this.duration
            )
            binding.tvDurationNote.text = String.format(
                resources.getString(R.string.duration_note_format),
                this.duration
            )
        }

        if ("team" == currentTeamDto!!.corpType) {
            binding.tvCorpTitle.text = resources.getString(R.string.team_type_title)
        } else {
            binding.tvCorpTitle.text = resources.getString(R.string.corp_type_title)
        }

        // Neither option is checked at the start, so pay() shows a prompt until the user taps one
        // of these.
        binding.payWechat.setOnClickListener { v -> selectPayType(1) }
        binding.payAlipay.setOnClickListener { v -> selectPayType(2) }
    }

    override fun initData() {
        // Without a corp id or the id extra no quote is requested and the loading dialog is never
        // shown.
        if (currentTeamDto?.corpId == null || id == null) {
            return
        }
        showLoadingDialog()
        viewModel.update(
            id!!,
            currentTeamDto!!.corpId!!,
            peopleNumber,
            duration,
            null
        )
    }

    /**
     * payV2 is a blocking call, so it runs on a new thread. Its result map comes back to the main
     * thread through payHandler.
     */
    fun startAlipay(orderInfo: String) {
        Thread(Runnable {
            val alipay = PayTask(this@TeamConfirmOrderActivity) // 构造PayTask 对象
            val result = alipay.payV2(orderInfo, true) // 调用支付接口，获取支付结果
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            payHandler.sendMessage(msg)
        })
            .start()
    }

    /**
     * The handler is bound to the main looper, so its UI and view-model calls run on the main
     * thread whichever thread posted the message.
     */
    protected val payHandler: Handler = @SuppressLint("HandlerLeak")
    object :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // This is set back before the result is checked, so a failed or cancelled Alipay
            // attempt lets the user pay again.
            payEnable = true
            if (msg.what == SDK_PAY_FLAG) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // Only status "9000" starts the order status check. Any other status is just
                // logged and leaves the order unchecked.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Logger.f("success resultStatus $resultStatus")
                    if (orderId != null) {
                        showLoadingDialog()
                        viewModel.cancel(orderId!!)
                    }
                } else {
                    Logger.f("fail resultStatus $resultStatus")
                }
            }
        }
    }

    /**
     * 1 selects WeChat and 2 selects Alipay, and the two check states are always set opposite to
     * each other. Any other value changes nothing.
     */
    private fun selectPayType(type: Int) {
        when (type) {
            1 -> {
                binding.payWechat.check = true
                binding.payAlipay.check = false
            }

            2 -> {
                binding.payWechat.check = false
                binding.payAlipay.check = true
            }
        }
    }

    /**
     * It sends the same id, corp id, people count and duration as the quote in initData, plus the
     * chosen payment name, which detailState later matches as "wechat" or "alipay".
     */
    private fun submitOrder(payment: String) {
        if (currentTeamDto?.corpId == null || id == null) {
            return
        }
        showLoadingDialog()
        orderId = null
        viewModel.submitPayment(
            id!!,
            currentTeamDto!!.corpId!!,
            peopleNumber,
            duration,
            null,
            payment
        )
    }

    /**
     * Each call issues one more status request straight away, with no delay, while payCount is
     * above zero. Example: from 5 the counter runs 4, 3, 2, 1, 0 over five unpaid replies. The
     * sixth unpaid reply then ends polling, clears payStatus and hides the dialog. If orderId is
     * null it stops at once.
     */
    private fun checkPayStatus() {
        if (orderId != null) {
            if (payCount > 0) {
                viewModel.cancel(orderId!!)
                payCount--
            } else {
                payStatus = false
                dismissLoadingDialog()
            }
        } else {
            payStatus = false
            dismissLoadingDialog()
        }
    }

    /**
     * The button is disabled only after a payment method is confirmed to be checked. WeChat is
     * used when both appear checked.
     */
    private fun pay() {
        if (binding.payWechat.check) {
            payEnable = false
            submitOrder("wechat")
        } else if (binding.payAlipay.check) {
            payEnable = false
            submitOrder("alipay")
        } else {
            payEnable = true
            ToastUtil.show(this@TeamConfirmOrderActivity, "请选择支付方式")
        }
    }

    /**
     * This only ever hides rows and never makes one visible again. A zero duration fee therefore
     * also hides the duration note, even when a duration was ordered.
     */
    fun updateFeeVisibility(data: SetMealFeeDto) {
        val pf = data.peopleNumberFee
        val df = data.durationFee
        if (pf == null || pf.toDouble() == 0.0) {
            binding.tvAddedPeople.visibility = View.GONE
            binding.tvPeopleFee.visibility = View.GONE
            binding.tvPeopleFeeDesc.visibility = View.GONE
        }

        if (df == null || df.toDouble() == 0.0) {
            binding.tvDurationFee.visibility = View.GONE
            binding.tvDurationFeeDesc.visibility = View.GONE
            binding.tvDurationNote.visibility = View.GONE
        }
    }

    /**
     * The prepay fields come from the server's pay parameters, and the package value is the fixed
     * "Sign=WXPay". The request is sent only when the installed app reports a supported API level
     * at or above the fixed threshold; otherwise a toast is shown.
     */
    fun startWechatPay(weixinPay: WeChatPay) {
        val appId = "YOUR_WECHAT_APP_ID" // 填应用AppId
        val req = PayReq()
        req.appId = appId
        req.partnerId = weixinPay.partnerId
        req.prepayId = weixinPay.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = weixinPay.nonceStr
        req.timeStamp = weixinPay.timeStamp
        req.sign = weixinPay.sign
        val msgApi = WXAPIFactory.createWXAPI(this, weixinPay.appId, false)

        val timelineSupported: Int = msgApi.getWXAppSupportAPI()
        if (timelineSupported >= 0x25010500) {
            val result: Boolean = msgApi.sendReq(req)
            Logger.f("sendReq $result")
        } else {
            Toast.makeText(this, "not supported", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This uses the default thread mode. Only type 1 closes the screen, and other types are
     * ignored.
     */
    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        if (buyEvent.type == 1) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val WEB_PAY = "WEB_PAY"
        private const val SDK_PAY_FLAG = 1

        /**
         * The extra keys written here must match the ones initView reads, or the screen falls back
         * to its defaults (-1 people, 0 duration).
         */
        fun launch(
            act: Activity,
            currentTeamDto: CurrentTeamDto,
            id: String,
            peopleNumber: Int,
            duration: Int,
            webPay: Boolean
        ) {
            val intent = Intent(act, TeamConfirmOrderActivity::class.java)
            intent.putExtra("currentTeamDto", currentTeamDto)
            intent.putExtra("id", id)
            intent.putExtra("peopleNumber", peopleNumber)
            intent.putExtra("duration", duration)
            intent.putExtra(WEB_PAY, webPay)
            act.startActivity(intent)
        }
    }

    /**
     * This is delivered on the main thread. Type 0 starts the status check, and only when an order
     * exists and no check is already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayEvent(event: WechatPayEvent) {
        if (event.type == 0) {
            if (orderId != null && !payStatus) {
                payStatus = true
                showLoadingDialog()
                viewModel.cancel(orderId!!)
            }
        }
    }
}
