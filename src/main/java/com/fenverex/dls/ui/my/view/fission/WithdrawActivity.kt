/*
 * Lets the user withdraw their available reward balance through Alipay or WeChat. The balance
 * comes from PaymentViewModel.loadSecondaryData and is kept in amount and cashOutAmount, which
 * drive the hint label, the enabled state of the submit button and the check made before
 * submitting. For Alipay, loadPaymentData yields a string that payWithAlipay hands to AuthTask,
 * and the returned auth_code goes to submitPayment. For WeChat, a login request is sent and the
 * code returns as a WxLoginResultEvent on EventBus. A successful payment result clears the input
 * and reloads the balance. initSpans must run before updateAmountHint, which force-unwraps the
 * texts that initSpans sets.
 */
package com.fenverex.dls.ui.my.view.fission

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CaseDetailBinding
import com.alipay.sdk.app.AuthTask
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.WxLoginResultEvent
import com.fenverex.dls.dto.activity.RewardAmountDto
import com.fenverex.dls.event.WithdrawEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.wxapi.WXEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.ToastUtil
import app.util2.UrlParams
import app.viewmodel3.PaymentViewModel

class WithdrawActivity : BaseActivity<CaseDetailBinding>() {
    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, WithdrawActivity::class.java))
        }
    }

    /**
     * Numeric balance that every input is compared against; it stays 0.0 until the first balance
     * load, so any positive input counts as over the limit until then.
     */
    private var amount = 0.0 // 可提现金额.
    private var payType = 2 // 1微信，2支付宝.
    private lateinit var viewModel: PaymentViewModel
    /**
     * Raw balance string from the server, kept so the hint shows the value as received, for
     * example "100" rather than amount's "100.0".
     */
    private var cashOutAmount: String? = null

    override fun initView() {
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // Registration is needed for onWechatCodeEvent to receive the WeChat login code; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        viewModel.secondaryState.observe(this, object : IStateObserver<RewardAmountDto>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@WithdrawActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<RewardAmountDto>?) {
                ToastUtil.show(this@WithdrawActivity, data?.msg)
            }

            // Rebuilds the hint texts before refreshing the label, because hintText embeds
            // cashOutAmount as it was when initSpans last ran.
            override fun onDataChange(data: RewardAmountDto?) {
                data?.let {
                    it?.cashOutAmount?.let {
                        amount = it.toDouble()
                        cashOutAmount = it
                        initSpans()
                        updateAmountHint(amount.toString())
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        // paymentState carries the Alipay auth string requested by submit for payType 2.
        viewModel.paymentState.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@WithdrawActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@WithdrawActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                data?.let {
                    // 支付宝支付
                    payWithAlipay(it)
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        viewModel.paymentResult.observe(this, object : IStateObserver<Boolean>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@WithdrawActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<Boolean>?) {
                ToastUtil.show(this@WithdrawActivity, data?.msg)
            }

            // Clearing the input fires the afterTextChanged watcher, which resets the hint and
            // disables the button. The balance is then reloaded so that amount reflects the
            // withdrawal.
            override fun onDataChange(data: Boolean?) {
                binding.inputEdit.setText(null)
                ToastUtil.showWithDuration(this@WithdrawActivity, "提现申请请关注您的提现平台信息", 1)
                EventBus.getDefault().post(WithdrawEvent())
                showLoadingDialog()
                viewModel.loadSecondaryData()
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Runs the Alipay authorization and, if the result passes the check, submits the current input
     * with the auth_code and type 1. Otherwise it shows the returned memo as a toast.
     */
    private fun payWithAlipay(info: String) {
        lifecycleScope.launch {
            // authV2 runs on Dispatchers.IO so it does not run on the main thread; the rest of the
            // coroutine resumes on lifecycleScope's main dispatcher, where binding and dialogs can
            // be touched.
            val result = withContext(Dispatchers.IO) {
                val task = AuthTask(this@WithdrawActivity)
                val map = task.authV2(info, true)
                map
            }
            // Map.getValue throws if a key is absent, so resultStatus, memo and result must all be
            // in the returned map.
            val resultStatus = result!!.getValue("resultStatus")
            val memo = result.getValue("memo")
            val resultResult = result.getValue("result")
            // params may be null, which leaves result_code and auth_code null and sends control to
            // the toast branch.
            val params = UrlParams.instance.parseQuery(resultResult)
            val result_code = params?.get("result_code")
            val auth_code = params?.get("auth_code")
            val success = params?.get("success")
            // The branch the code treats as authorization success needs all three conditions:
            // resultStatus "9000", result_code "200", and a non-null auth_code.
            if (resultStatus == "9000" && "200" == result_code && auth_code != null) {
//                支付宝授权成功
                val payValue = binding.inputEdit.text.toString()
                showLoadingDialog()
                // submitPayment gets 1 on this Alipay path, while payType uses 2 for Alipay; the
                // WeChat path passes 2.
                viewModel.submitPayment(payValue, 1, auth_code.toString())
            } else {
                ToastUtil.show(this@WithdrawActivity, memo)
            }
        }

    }

    /**
     * Dispatches on payType. Type 1 finishes asynchronously in onWechatCodeEvent and type 2 in
     * payWithAlipay, and any other value does nothing.
     */
    private fun submit() {
        when (payType) {
            1 -> {
                launchWechatLogin()
            }

            2 -> {
                // 支付宝支付
                showLoadingDialog()
                viewModel.loadPaymentData()
            }
        }
    }

    override fun initData() {
        showLoadingDialog()
        viewModel.loadSecondaryData()
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.titleView.setRightClickListener {
            // 提现记录.
            WithdrawRecordActivity.start(this)
        }
        binding.leftLayout.setOnClickListener {
            // The sheet opens with the current payType preselected. Any value returned other than
            // 1 shows the Alipay icon and label.
            val sheet = ChoiceBottomSheet.newInstance(payType, "")
            sheet.setListener {
                this.payType = it!!
                if (payType == 1) {
                    binding.iconImage.setImageResource(R.drawable.ic_wchat_icon)
                    binding.labelTwo.setText("微信")
                } else {
                    binding.iconImage.setImageResource(R.drawable.ic_aplipay_icon)
                    binding.labelTwo.setText("支付宝")
                }
            }
            sheet.show(supportFragmentManager, "")
        }
        // The larger size is used while the field has text, and the smaller one while it is empty
        // and shows its hint.
        val inputSize = resources.getDimensionPixelSize(R.dimen.dimen_24)
        val inputSize2 = resources.getDimensionPixelSize(R.dimen.dimen_18)
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    // 空状态.
                    // 缩小字体.
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize2.toFloat())
                } else {
                    // 放大字体
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize.toFloat())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // A second watcher, so that every edit refreshes both the over-limit hint and the enabled
        // state of the button.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateAmountHint(s?.toString())
                updateSubmitButton()
            }

        })
        binding.backText.setOnClickListener {
            // trySubmit repeats the validation that updateSubmitButton applies, so a click still
            // cannot submit invalid input.
            trySubmit()
        }
        initSpans()
        updateAmountHint(amount.toString())
        // The size watcher only fires on changes, so the empty-state size is set here once.
        binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize2.toFloat())
    }

    private var normalColorSpan: ForegroundColorSpan? = null
    private var linkColorSpan: ForegroundColorSpan? = null
    private var errorColorSpan: ForegroundColorSpan? = null // 错误颜色.
    private var overLimitText: String? = null
    private var hintText: String? = null
    /**
     * Creates the color spans and texts read by updateAmountHint; it has to be called again after
     * cashOutAmount changes so the hint shows the new balance.
     */
    fun initSpans() {
        normalColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_c8cdd6))
        linkColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_335cf6))
        errorColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff441a))
        overLimitText = "超出可提现金额"
        hintText = "当前可提现金额${cashOutAmount}元。全部提现"
    }

    /**
     * Over the limit, the whole label shows overLimitText in red. Otherwise, with balance 100, it
     * shows "当前可提现金额100元。全部提现": the text before the last 4 characters is grey, and "全部提现" is blue
     * and clickable. An s that does not parse as a Double is not treated as over the limit.
     */
    fun updateAmountHint(s: String?) {
        val spannableStringBuilder: SpannableStringBuilder
        if (s != null && !TextUtils.isEmpty(s) && (s.toDoubleOrNull() ?: 0.0) > amount) {
            spannableStringBuilder = SpannableStringBuilder(overLimitText)
            spannableStringBuilder.setSpan(
                errorColorSpan,
                0,
                overLimitText!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder = SpannableStringBuilder(hintText)
            spannableStringBuilder.setSpan(
                normalColorSpan,
                0,
                hintText!!.length - 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // With amount 100.0 this fills in "100.0" and places the cursor at index
                        // 5, the end of that text.
                        binding.inputEdit.setText(amount.toString())
                        binding.inputEdit.setSelection(amount.toString().length)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                hintText!!.length - 4,
                hintText!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                linkColorSpan,
                hintText!!.length - 4,
                hintText!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.labelOne.setText(spannableStringBuilder)
        // Without LinkMovementMethod, the ClickableSpan on "全部提现" would not receive taps.
        binding.labelOne.movementMethod = LinkMovementMethod.getInstance()
    }

    fun updateSubmitButton() {
        val input = binding.inputEdit.text.toString()
        // Input that does not parse counts as 0.0 and is rejected. With amount 100: "150" and "0"
        // disable the button, "abc" disables it, and "50" enables it.
        if (TextUtils.isEmpty(input) || (input.toDoubleOrNull() ?: 0.0) > amount || (input.toDoubleOrNull() ?: 0.0) <= 0) {
            binding.backText.isEnabled = false
        } else {
            binding.backText.isEnabled = true
        }
    }

    private fun trySubmit() {
        val input = binding.inputEdit.text.toString()
        if (TextUtils.isEmpty(input) || (input.toDoubleOrNull() ?: 0.0) > amount || (input.toDoubleOrNull() ?: 0.0) <= 0) {
            // do nothing.
        } else {
            submit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun launchWechatLogin() {
        // createApi may return null, in which case no request is sent and no WxLoginResultEvent
        // follows.
        val wxapi = WXEntryActivity.createApi(this, "YOUR_WECHAT_APP_ID")
        wxapi?.let {
            WXEntryActivity.sendLoginRequest(this, wxapi)
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so binding and the loading dialog can be used
     * here. The amount submitted is the input as it is when the code arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCodeEvent(event: WxLoginResultEvent) {
        // 微信支付
        val payValue = binding.inputEdit.text.toString()
        showLoadingDialog()
        viewModel.submitPayment(payValue, 2, event.code)
    }
}
