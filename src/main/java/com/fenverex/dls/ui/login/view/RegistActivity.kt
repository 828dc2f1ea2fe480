/*
 * Runs the phone registration screen: the user enters a phone number, a verification code and a
 * password, ticks the agreement icon, and submits. Code sending goes through AuthViewModel and
 * registration through RegisterViewModel, and both answer through LiveData observers set up in
 * initView. Selected flags on views carry state between handlers: ivProtocol holds the agreement
 * flag and ivEyeToggle holds password visibility. initView registers with EventBus and onDestroy
 * unregisters, so a LOGIN_SUCCESS event closes the screen.
 */
package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.TokenDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.setting.view.AgreementActivity
import app.ui.binding.EditProfileBinding
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.ClickThrottle
import app.util2.DialogHelper
import app.util2.Md5Util
import app.util2.PhoneValidator
import app.util2.StringUtils
import app.util2.ToastUtil
import app.util2.VerifyCodeTimer
import app.login.AuthViewModel
import viewmodel.RegisterViewModel

class RegistActivity : BaseActivity<EditProfileBinding>() {
    /**
     * Activity-scoped view model that is created on first access; the getter below only aliases
     * the delegate, so both names reach the same instance.
     */
    private val registerViewModelLazy by viewModels<RegisterViewModel>()
    private val registerViewModel: RegisterViewModel get() = registerViewModelLazy

    private val verifyViewModelLazy by viewModels<AuthViewModel>()
    private val verifyViewModel: AuthViewModel get() = verifyViewModelLazy

    // CountDownTimer类实例
    var countDownTimer: VerifyCodeTimer? = null

    override fun initData() {

    }

    override fun initListener() {
        binding.header.setBackClickListener { finish() }
        binding.ivEyeToggle.setOnClickListener { togglePasswordVisibility(it) } // 眼睛切换
        binding.tvSendCode.setOnClickListener { onSendCodeClick(it) }            // 发送验证码
        binding.btnSubmit.setOnClickListener { onRegisterClick(it) }
        binding.etPhone.addAfterTextChangedListener { updateSubmitButton() }
        binding.etInputCode.addAfterTextChangedListener { updateSubmitButton() }
        binding.etInputPassword.addAfterTextChangedListener { updateSubmitButton() }
        setupPrivacyLink()
        // 勾选图标点击
        binding.ivProtocol.setOnClickListener { onAgreementIconClick(it) }
        // 协议文字点击
        binding.tvProtocol.setOnClickListener { onAgreementLabelClick(it) }
        setupAgreementLinks()
        // 初始为密码隐藏状态
        val originalInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Starts the field hidden to match the eye icon's initial unselected state, which
        // togglePasswordVisibility reads to choose the next type.
        binding.etInputPassword.inputType = originalInputType
    }

    /**
     * Changing inputType can move the cursor, so the selection end is read first and restored
     * afterwards; the icon's selected flag records which type is active.
     */
    private fun togglePasswordVisibility(view: View) {
        if (!binding.ivEyeToggle.isSelected) {
            val selectionStart = binding.etInputPassword.selectionEnd
            binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.etInputPassword.setSelection(selectionStart)
            binding.ivEyeToggle.isSelected = true
        } else {
            val selectionStart = binding.etInputPassword.selectionEnd
            binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etInputPassword.setSelection(selectionStart)
            binding.ivEyeToggle.isSelected = false
        }
    }
    private fun onSendCodeClick(view: View) {
        // The phone number is trimmed before it is validated and sent, and an invalid number gets
        // only a toast. The countdown starts later, when sendCodeResult delivers data.
        if (PhoneValidator.isValidPhone(binding.etPhone.text.toString().trim())) {
            verifyViewModel.sendVerifyCode("register",binding.etPhone.text.toString().trim())
        } else {
            ToastUtil.show(this, "请输入正确的手机号码")
        }
    }
    private fun onRegisterClick(view: View) {
        // Returns early whenever ClickThrottle.allowClick() refuses the tap.
        if (!ClickThrottle.allowClick()) {
            return
        }
        // Only the MD5 hex of the password is sent, while the strength is computed from the plain
        // text; both use the untrimmed text.
        val password = Md5Util.instance.md5Hex(binding.etInputPassword.text.toString())
        val passwordLevel = PhoneValidator.getPasswordStrength(binding.etInputPassword.text.toString())
        // The agreement flag is ivProtocol's selected state, which both the icon and the label
        // toggle.
        if (binding.ivProtocol.isSelected) {
            // The registerResult observer's onDissmiss in initView closes this dialog.
            showLoadingDialog()
            registerViewModel.login(binding.etPhone.text.toString().trim(), binding.etInputCode.text.toString().trim(),password,passwordLevel)
        } else {
            ToastUtil.show(this, "请勾选同意后再进行登录")
        }
    }
    private fun onAgreementIconClick(view: View) {
        // Flips the flag that onRegisterClick reads; onAgreementLabelClick flips the same flag, so
        // the icon and the text behave alike.
        binding.ivProtocol.isSelected = !binding.ivProtocol.isSelected
        Logger.log("ivProtocol")
    }

    private fun onAgreementLabelClick(view: View) {
        binding.ivProtocol.isSelected = !binding.ivProtocol.isSelected
    }

    private fun updateSubmitButton() {
        val isPhoneValid = PhoneValidator.isValidPhone(binding.etPhone.text.toString().trim())
        // True when the code has fewer than six characters, and the negation below requires six or
        // more: with 5 digits the button stays disabled, with 6 it is enabled.
        val isCodeValid = binding.etInputCode.length() < 6
        val isPasswordValid = PhoneValidator.isValidPassword(binding.etInputPassword.text.toString().trim())
        // All three checks must pass for the button to be enabled; the agreement flag is left out
        // and is checked only on submit.
        binding.btnSubmit.isEnabled = isPhoneValid && !isCodeValid && isPasswordValid
    }
    /**
     * Makes indices 7 up to 11 open AgreementActivity with code 1 and index 12 to the end open it
     * with code 2. These fixed offsets need a string of at least 12 characters, or setSpan throws.
     */
    private fun setupAgreementLinks() {
        val fullText = getString(R.string.a_3_prompt)
        val spannableString = SpannableStringBuilder(fullText)

        val linkColor = ContextCompat.getColor(this, R.color.hex_7355E6)

        val clickableSpanOne = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (widget as? AppCompatTextView)?.setHighlightColor(Color.TRANSPARENT) // 避免点击闪烁
                Logger.log("clickableSpanOne")
                AgreementActivity.startWithCode(this@RegistActivity, 1)
            }

            // Not calling super drops ClickableSpan's default underline and link colour, which is
            // why a separate ForegroundColorSpan supplies the colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
            }
        }
        val clickableSpanTwo = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (widget as? AppCompatTextView)?.setHighlightColor(Color.TRANSPARENT) // 避免点击闪烁
                Logger.log("clickableSpanOne")
                AgreementActivity.startWithCode(this@RegistActivity, 2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
            }
        }

        //2.实现clickSpan，更改ds
        spannableString.setSpan(
            clickableSpanOne, // 添加点击事件
            7,                      // 开始位置
            11,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )
        // Index 11 lies between the two spans and stays unstyled and unclickable.
        spannableString.setSpan(
            clickableSpanTwo, // 添加点击事件
            12,                      // 开始位置
            fullText.length,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )

        //3.设置文本span
        val colorOneSpan = ForegroundColorSpan(linkColor)
        spannableString.setSpan(
            colorOneSpan, // 添加颜色
            7,                      // 开始位置
            11,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )
        val colorTwoSpan = ForegroundColorSpan(linkColor)

        spannableString.setSpan(
            colorTwoSpan, // 添加颜色
            12,                      // 开始位置
            fullText.length,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )
        //4.设置textView文本，设置文本可点击样式
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set above is what routes taps to the ClickableSpans; without it
        // the spans are drawn but do nothing.
        binding.tvProtocol.text = spannableString
    }

    /**
     * Only the sendCodeResult observer calls this. Each call builds a new timer on tvSendCode and
     * stores it so that onDestroy can cancel it.
     */
    private fun startCountDown() {
        Logger.log("startCountDownTime")
        countDownTimer = VerifyCodeTimer(binding.tvSendCode, 60000, 1000)
        countDownTimer?.start()
    }

    /**
     * Makes the prompt from index 5 to its end a coloured, non-underlined link that finishes this
     * activity, so the string needs at least 5 characters.
     */
    fun setupPrivacyLink() {
        val fullText = getString(R.string.content_1_prompt)
        val spannableString = SpannableStringBuilder(fullText)
        val linkColor = ContextCompat.getColor(this, R.color.hex_7355E6)
        val clickableSpanOne = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (widget as? AppCompatTextView)?.setHighlightColor(Color.TRANSPARENT) // 避免点击闪烁
                finish()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 取消下划线
            }
        }
        //2.实现clickSpan，更改ds
        spannableString.setSpan(
            clickableSpanOne, // 添加点击事件
            5,                      // 开始位置
            fullText.length,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )
        //3.设置文本span
        val colorOneSpan = ForegroundColorSpan(linkColor)
        spannableString.setSpan(
            colorOneSpan, // 添加颜色
            5,                      // 开始位置
            fullText.length,                    // 结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 边界不包含
        )
        //4.设置textView文本，设置文本可点击样式
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = spannableString
    }
    /**
     * Cancels any stored countdown so it is not left running against tvSendCode, then undoes the
     * EventBus registration made in initView.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered by EventBus while the activity is registered; only LOGIN_SUCCESS is handled, by
     * closing this screen, and every other code is ignored.
     */
    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        when (loginEvent.code) {
            LoginEvent.LOGIN_SUCCESS -> {
                finish()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        StringUtils.instance.reportUsageStat(this, "注册界面")
    }


    /**
     * Opens the screen with a bare intent that carries no extras.
     */
    companion object Launcher {
        fun start(act: Activity) {
            val intent = Intent(act, RegistActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Registers with EventBus to match the unregister in onDestroy, then attaches three observers
     * tied to this activity's lifecycle.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        MyApplication.isDebug = true
        // On error a toast is shown, on failure with a message an error dialog shows the server
        // code, and on success the branch follows data.type.
        registerViewModel.registerResult.observe(this, object : IStateObserver<LoginDto?>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegistActivity, e?.message)
            }

            override fun onFailed(it: BaseDto<LoginDto?>?) {
                if (it != null) {
                    it.msg?.let { msg -> DialogHelper.showErrorDialog(it.code, msg, this@RegistActivity) }
                }
            }

            override fun onDataChange(data: LoginDto?) {
                Logger.log("uid " + data?.uid + " uid");
                // Nothing happens without a tempId. Type 1 opens RegInfoActivity with that tempId;
                // type 2 with a uid shows loading and fetches token info; other types are ignored.
                if (data != null && data.tempId != null) {
                    if (data.type != null && data.type == 1) {
                        RegInfoActivity.start(this@RegistActivity, 0, data.tempId!!, null)
                    } else if (data.type != null && data.type == 2 && data.uid != null) {
                        showLoadingDialog()
                        verifyViewModel.fetchTokenInfo(data.uid!!)
                    }
                }
            }

            override fun onReload(v: View?) {

            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        // Uses the same error handling as above, and any delivered data, even null, starts the
        // countdown.
        verifyViewModel.sendCodeResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegistActivity, e?.message)
            }

            override fun onFailed(it: BaseDto<String?>?) {
                if (it != null) {
                    it.msg?.let { msg -> DialogHelper.showErrorDialog(it.code, msg, this@RegistActivity) }
                }
            }

            override fun onDataChange(it: String?) {
                startCountDown()
            }
        })

        // Result of the token lookup after a type 2 registration; its onDissmiss closes the
        // loading dialog opened before fetchTokenInfo.
        verifyViewModel.tokenInfoResult.observe(this, object : IStateObserver<TokenDto?>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegistActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: TokenDto?) {
            }
        })
    }
}
