/*
 * Verifies the account's phone number with an SMS code before a password is set or changed.
 * Tapping primaryText asks AuthViewModel to send an "updatePwd" code. Once resultState reports
 * success, a 60-second countdown starts on that same view. Tapping submitButton sends the typed
 * code for checking, and a successful codeCheckState yields a string that is handed to
 * SetPasswordActivity together with the type. The screen stays registered on EventBus from
 * initView to onDestroy and closes itself when a password update event arrives.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import app.auth2.AuthViewModel
import app.ui.binding.LoginFormBinding
import app.util2.ToastUtil
import app.util2.VerifyCodeTimer

import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver

import log.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PhoneVerificationActivity : BaseActivity<LoginFormBinding>() {

    private var phone: String? = null
    /**
     * Passed through to SetPasswordActivity unchanged; it is 1 when the PARAM_TYPE extra is
     * absent.
     */
    var type: Int? = null
    private var countDownTimer: VerifyCodeTimer? = null
    private val viewModel: AuthViewModel by viewModels()

    override fun initData() {
        (binding.secondaryText.setText("为保障你的帐号安全，请验证手机${phone}"))
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        // 验证码输入完成按钮
        binding.submitButton.setOnClickListener {
            onVerifyClick(it)
        }
        // 发送验证码
        binding.primaryText.setOnClickListener {
            onSendCodeClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // Cancels any running countdown and drops the EventBus registration made in initView, so
        // events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateInfo(updateEvent: UpdateUserInfoEvent) {
        // SetPasswordActivity posts this type after a successful save, so the verification screen
        // does not stay on the back stack behind it.
        if (updateEvent.type == UpdateUserInfoEvent.TYPE_PWD) {
            finish()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        phone = intent.getStringExtra("PARAM_PHONE")
        type = intent.getIntExtra("PARAM_TYPE", 1)
        // 添加验证码发送状态监察
        viewModel.resultState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@PhoneVerificationActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                data?.let {
                    ToastUtil.show(this@PhoneVerificationActivity, it.msg)
                }
            }

            // The returned data is ignored; any success only starts the countdown.
            override fun onDataChange(data: String?) {
                onCodeSent()
            }
        })
        // 验证码校验成功监察
        viewModel.codeCheckState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@PhoneVerificationActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                data?.let {
                    ToastUtil.show(this@PhoneVerificationActivity, it.msg)
                }
            }

            override fun onDataChange(data: String?) {
                // The returned string becomes SetPasswordActivity's authId; a null result opens
                // nothing.
                data?.let {
                    SetPasswordActivity.start(
                        this@PhoneVerificationActivity,
                        it,
                        type
                    )
                }
            }
        })
    }

    /**
     * 验证码发送成功处理
     */
    private  fun onCodeSent() {
        startCountDown()
    }

    /**
     * 验证码输入完成按钮点击处理
     */
    fun onVerifyClick(view: View) {
        verifyCode()
    }

    /**
     * 发送验证码按钮点击处理
     */
    fun onSendCodeClick(view: View) {
        showLoadingDialog()
        // phone comes from the PARAM_PHONE extra; the !! throws if the screen was opened without
        // it.
        viewModel.sendCode("updatePwd",phone!!)
    }
    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        Logger.log("startCountDownTime")
        // Runs 60000 ms in total with a tick every 1000 ms, so primaryText counts down for 60
        // seconds.
        countDownTimer = VerifyCodeTimer(binding.primaryText, 60000, 1000)
        countDownTimer!!.start()
    }

    /**
     * 验证验证码
     */
    private fun verifyCode() {
        val code = binding.inputField.text.toString().trim()
        // Codes shorter than 6 characters after trimming are ignored without any message; for
        // example, "12345" sends nothing.
        if (code.length >= 6) {
            // 验证码验证
            showLoadingDialog()
            viewModel.verifyCodeWithType(code, "updatePwd")
        }
    }

    companion object {
        fun start9(act: Activity, phone: String, type: Int?) {
            val intent = Intent(act, PhoneVerificationActivity::class.java)
            intent.putExtra("PARAM_PHONE", phone)
            intent.putExtra("PARAM_TYPE", type)
            act.startActivity(intent)

        }
    }


}
