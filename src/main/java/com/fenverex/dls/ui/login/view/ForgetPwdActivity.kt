/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code,
 * types a new password twice and submits. Two view models do the network work. A sent code starts
 * a countdown on the send button, and a successful reset opens the login screen and closes this
 * one. Each request shows a loading dialog before the call, and its observer hides it and shows an
 * error dialog on failure. The screen is registered with EventBus from initView until onDestroy
 * and closes itself when a login-success event arrives.
 */
package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.fenverex.dls.R
import app.login.AuthViewModel
import login.ResetViewModel
import app.ui.binding.EditFormBinding
import app.util2.DialogHelper
import app.util2.Md5Util
import app.util2.PhoneValidator
import app.util2.ToastUtil
import app.util2.VerifyCodeTimer
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class ForgetPwdActivity : BaseActivity<EditFormBinding>() {

    /**
     * Set only after a code is sent and cleared in onDestroy, so it is null until the first
     * successful send.
     */
    private var countDownTimer: VerifyCodeTimer? = null
    private val sendCodeViewModel: AuthViewModel by viewModels()
    /**
     * Its result is observed in initView; the request itself is issued from submitReset.
     */
    val resetViewModel: ResetViewModel by viewModels()

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, ForgetPwdActivity::class.java)
            act.startActivity(intent)
        }

        // The type only picks the screen title: 0 (also the default when start is used and no
        // extra is present) shows key_title7, and any other value shows key_title7_2_users.
        fun startWithType(act: Activity, type: Int) {
            val intent = Intent(act, ForgetPwdActivity::class.java).apply {
                putExtra("KEY_TYPE", type)
            }
            act.startActivity(intent)
        }

    }



    override fun initData() {
    }

    override fun initView() {
        // Must be balanced by the unregister in onDestroy; onLoginEvent only receives events
        // between these two calls.
        EventBus.getDefault().register(this)
        // Read once here and captured by the reset observer below.
        val type = intent.getIntExtra("KEY_TYPE", 0)
        if(type == 0){
            val title = (getString(R.string.key_title7))
            binding.tvTitle.setText(title)
        }else{
            val title = (getString(R.string.key_title7_2_users))
            binding.tvTitle.setText(title)
        }

        // showLoadingDialog in onSendCodeClick is paired with onDissmiss here, which hides the
        // dialog whatever the outcome.
        sendCodeViewModel.sendCodeResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                startCountDownTime()
            }

            // A failure without a message shows nothing beyond hiding the loading dialog.
            override fun onFailed(data: BaseDto<String?>?) {
                data?.let {
                    it.msg?.let { msg ->
                        DialogHelper.showErrorDialog(it.code, msg, this@ForgetPwdActivity)
                    }
                }


            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                DialogHelper.showErrorDialog(0, e?.message, this@ForgetPwdActivity)
                Logger.log("onError ${e?.message} ${e?.toString()}")
            }

            override fun onReload(v: View?) {
            }
        })

        // Observes the request started in submitReset; on success the user is sent to the login
        // screen and this activity finishes.
        resetViewModel.resetResult().observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                if(type == 0)
                    LoginActivity.start(this@ForgetPwdActivity)
                else
                    LoginActivity.start(this@ForgetPwdActivity)
                finish()
            }

            override fun onFailed(data: BaseDto<String?>?) {
                data?.let {
                    it.msg?.let { msg ->
                        DialogHelper.showErrorDialog(it.code, msg, this@ForgetPwdActivity)
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                DialogHelper.showErrorDialog(0, e?.message, this@ForgetPwdActivity)
                Logger.log("onError ${e?.message} ${e?.toString()}")
            }

            override fun onReload(v: View?) {
            }
        })
    }

    override fun initListener() {

        // 点击事件
        binding.titleView.setBackClickListener {
            finish()
        }
        // The trailing icon toggles the new-password field and the leading icon toggles the
        // confirmation field.
        binding.trailingIcon.setOnClickListener(::togglePasswordVisible)
        binding.leadingIcon.setOnClickListener(::toggleConfirmPasswordVisible)
        binding.tvSendCode.setOnClickListener(::onSendCodeClick)
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        // 输入变化刷新 Submit 状态
        binding.etPhoneNum.addAfterTextChangedListener { updateSubmitEnabled() }
        binding.etInputCode.addAfterTextChangedListener { updateSubmitEnabled() }
        binding.etInputPassword.addAfterTextChangedListener { updateSubmitEnabled() }
        binding.etConfirmPassword.addAfterTextChangedListener { updateSubmitEnabled() }
        // 默认隐藏密码
        binding.etInputPassword.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etConfirmPassword.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    /**
     * Runs after every edit in any of the four fields. The button is enabled only when phone,
     * code, password and confirmation are all non-empty; format and match are checked later in
     * submitReset.
     */
    private fun updateSubmitEnabled() {
        val s = binding.etPhoneNum.text.toString().trim()
        val pwd = binding.etInputPassword.text.toString().trim()
        val pwd2 = binding.etConfirmPassword.text.toString().trim()
        val valid = (s.isNotEmpty() && binding.etInputCode.length()>0 && pwd.isNotEmpty() && pwd2.isNotEmpty())
        binding.btnSubmit.setEnabled(valid)
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.etPhoneNum.text.toString().trim()
        // The phone is checked before the loading dialog appears, so an invalid number never
        // starts a request.
        if (!PhoneValidator.isPhoneNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号码");
        }else {
            showLoadingDialog()
            sendCodeViewModel.sendVerifyCode( "resetPassword", phone)
        }
    }


    /**
     * Cancelling the timer stops it from updating tvSendCode after the views are gone.
     */
    override fun onDestroy() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    private fun startCountDownTime() {
        Logger.log("startCountDownTime")
        // 60000 ms with a 1000 ms interval gives 60 one-second ticks on the send-code button. A
        // new timer replaces the field on each successful send.
        countDownTimer = VerifyCodeTimer(binding.tvSendCode, 60000L, 1000L).apply { start() }
    }

    private fun onSubmitClick(view: View) {
        submitReset()

    }

    /**
     * Checks run in order (phone format, then matching passwords, then strength), and the first
     * failure shows a toast and returns before any request is made.
     */
    private fun submitReset() {

        // 收集输入
        val phone = binding.etPhoneNum.text.toString().trim()
        val pwd1 = binding.etInputPassword.text.toString().trim()
        val pwd2 = binding.etConfirmPassword.text.toString().trim()
        val securityCode = binding.etInputCode.text.toString().trim()
        if (!PhoneValidator.isPhoneNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return
        }
        if (pwd2 != pwd1) {
            ToastUtil.show(this, "两次密码不一致");
            return
        }
        if (!PhoneValidator.isValidPassword(pwd1)) {
            ToastUtil.show(this, "密码为6-32位数字/字母/符号，至少2种组合");
            return
        }

        showLoadingDialog()
        // pwd2 equals pwd1 at this point, so the MD5 hex of the typed password is what is sent,
        // never the plain text. The strength level is computed from the plain password before it
        // leaves the screen.
        val md5pwd = Md5Util.instance.md5Hex(pwd2)
        val level = PhoneValidator.passwordLevel(pwd2)
        resetViewModel.resetPassword(phone, md5pwd, securityCode, level)

    }

    private fun togglePasswordVisible(view: View) {
        val current = binding.trailingIcon
        // The icon's selected state records visibility: unselected means masked. A click on a
        // masked field switches it to the visible-password type and selects the icon.
        val isVisible = current.isSelected
        val start = binding.etInputPassword.selectionEnd
        binding.etInputPassword.inputType = if (!isVisible) {
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Restores the cursor to its earlier end position after the input type change.
        binding.etInputPassword.setSelection(start)
        current.isSelected = !isVisible
    }

    /**
     * Same toggle as togglePasswordVisible, applied to the confirmation field and its leading
     * icon.
     */
    private fun toggleConfirmPasswordVisible(view: View) {
        val current = binding.leadingIcon
        val isVisible = current.isSelected
        val start = binding.etConfirmPassword.selectionEnd
        binding.etConfirmPassword.inputType = if (!isVisible) {
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.etConfirmPassword.setSelection(start)
        current.isSelected = !isVisible
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS) {
            finish()
        }
    }
}
