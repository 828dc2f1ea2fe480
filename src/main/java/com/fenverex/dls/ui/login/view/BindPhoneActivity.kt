/*
 * Binds a phone number during login. The user asks for a verification code, then submits the
 * phone, the code and the temp code from the launching intent, and the screen follows a chain of
 * view-model results that ends either at RegInfoActivity or at the main screen. Each observer set
 * up in initView starts the next request: register, fetchTokenInfo, loadLastLoginCorpId, then
 * checkDlsUser, with tokens and corp id written to UserSession along the way. The EventBus
 * registration made in initView is undone in onDestroy, and a LOGIN_SUCCESS event closes this
 * screen.
 */
package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.login.AuthViewModel
import app.login.AuthViewModel2
import app.ui.binding.EditFormBinding2
import app.util2.ClickThrottle
import app.util2.DialogHelper
import app.util2.PhoneValidator
import app.util2.ToastUtil
import app.util2.UserSession
import app.util2.VerifyCodeTimer
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CorpListDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.TokenDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.main.MainActivity
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The binding's codeInput holds the phone number, etInputCode the verification code, labelSecond
 * sends the code and labelFifth submits.
 */
class BindPhoneActivity : BaseActivity<EditFormBinding2>() {

    /**
     * Only register and loginResult go through this view model; every later step of the chain uses
     * bindViewModel.
     */
    private val loginViewModel: AuthViewModel2 by viewModels()
    private val bindViewModel: AuthViewModel by viewModels()

    /**
     * Kept so onDestroy can cancel the countdown still running on labelSecond.
     */
    private var countDownTimer: VerifyCodeTimer? = null

    private var tempCode: String? = null
    /**
     * Stays "" until a loginResult carries a non-null tempId; the later RegInfoActivity mode 1
     * calls pass whatever is stored here.
     */
    private var tempId: String = ""
    private var wxCode: String? = null
    /**
     * Matches the default used when the intent has no TYPE_REGIST extra.
     */
    private var registType = 1
    /**
     * The value can be read from outside this class but only set inside it. It is needed before
     * statusResult will call fetchTokenInfoWithCorp.
     */
    var cachedCode: String? = null
        private set

    override fun initData() {}

    override fun initView() {
        // Registered before any request starts, so a LOGIN_SUCCESS posted by any screen closes
        // this one until onDestroy unregisters.
        EventBus.getDefault().register(this)
        tempCode = intent.getStringExtra(TYPE_TEMP_CODE)
        wxCode = intent.getStringExtra(TYPE_WXCODE)
        registType = intent.getIntExtra(TYPE_REGIST, 1)

        Logger.info("tempCode $tempCode")
        // Result of register from onSubmitClick; the dialog shown there is dismissed through
        // onDissmiss.
        loginViewModel.loginResult.observe(this, object : IStateObserver<LoginDto?>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@BindPhoneActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<LoginDto?>?) {
                // The error dialog appears only when both data and its msg are non-null; otherwise
                // the failure passes silently.
                if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            override fun onDataChange(data: LoginDto?) {
                data?.let {
                    // A result without a type does nothing at all, not even storing tempId.
                    if (it.type == null) return@let

                    it.tempId?.let { tempId = it }
                    // Type 1 goes straight to RegInfoActivity in mode 0, while type 2 continues
                    // the token chain.
                    if (it.type == 1) {
                        // If it.tempId is null, an empty string is passed.
                        RegInfoActivity.start(this@BindPhoneActivity,0, it.tempId ?: "", null);

                    } else if (it.type == 2) {
                        // With type 2 but no uid the chain stops here after logging.
                        if (it.uid != null) {
                            showLoadingDialog()
                            bindViewModel.fetchTokenInfo(it.uid!!)
                        } else {
                            Logger.info("data.uid " + it.uid)
                        }
                    } else {
                        Logger.info("data.type " + it.type)
                    }
                }
            }
        })

        // Result of sendVerifyCode from onSendCodeClick; no loading dialog is shown for this
        // request.
        bindViewModel.sendCodeResult.observe(this, object : IStateObserver<String?>(null) {

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@BindPhoneActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
               if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            // The countdown starts only on success, so a failed send leaves labelSecond clickable.
            override fun onDataChange(data: String?) {
                // 发送验证码成功
                startCountDown()
            }

            override fun onReload(v: View?) {}
        })

        // Only the first corp in the list is used; an empty list, a null corpId or a null
        // cachedCode ends this path without a request.
        bindViewModel.statusResult.observe(this, object : IStateObserver<List<CorpListDto>>(null) {

            override fun onDissmiss() {
                super.onDissmiss()
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@BindPhoneActivity, e?.message)
                Logger.error(e?.message)
            }

            override fun onFailed(data: BaseDto<List<CorpListDto>>?) {
                if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            override fun onDataChange(data: List<CorpListDto>?) {
                super.onDataChange(data)
                Logger.info("onDataChange")
                data?.let {
                    if (it.isNotEmpty()) {
                        val corpDto = it[0]

                        corpDto.corpId?.let {
                            cachedCode?.let { code ->
                                showLoadingDialog()
                                bindViewModel.fetchTokenInfoWithCorp(it, code)
                            }
                        }
                    }
                }
            }

            override fun onReload(v: View?) {}
        })

        // Reached after fetchTokenInfo from the type 2 login branch.
        bindViewModel.tokenInfoResult.observe(this, object : IStateObserver<TokenDto?>(null) {

            override fun onDissmiss() {
                super.onDissmiss()
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@BindPhoneActivity, e?.message)
                Logger.error(e?.message)
            }

            override fun onFailed(data: BaseDto<TokenDto?>?) {
                if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            override fun onDataChange(data: TokenDto?) {
                super.onDataChange(data)
                Logger.info(data?.accessToken)
                data?.let {

                    // Both tokens are stored before the next request, so loadLastLoginCorpId runs
                    // with the new session.
                    UserSession.setUserToken(it.accessToken)
                    UserSession.setRefreshToken(it.refreshToken)

                    // Shows the dialog again for the next request, dismissed by the
                    // lastLoginCorpResult observer.
                    showLoadingDialog()
                    bindViewModel.loadLastLoginCorpId()
                }
            }
        })

        // 用户信息
        bindViewModel.lastLoginCorpResult.observe(this, object : IStateObserver<String?>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@BindPhoneActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            override fun onDataChange(data: String?) {
                // A null corp id stops the chain: checkDlsUser is never called and the screen
                // stays open.
                data?.let {
                    UserSession.setCoripId(it)
                    bindViewModel.checkDlsUser()
                }
            }
        })

        bindViewModel.checkUserResult.observe(this, object : IStateObserver<String?>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@BindPhoneActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                if (data != null) data.msg?.let { DialogHelper.showErrorDialog(data.code, it, this@BindPhoneActivity) }
            }

            override fun onDataChange(data: String?) {
                // TextUtils.isEmpty is true for both null and "", which go to the same
                // RegInfoActivity call as any other value.
                if (!TextUtils.isEmpty(data)) {
                    // Only the exact string "dls" counts as a finished login: the main screen
                    // opens, LoginEvent.LOGIN_SUCCESS is posted and this screen closes. Any other value,
                    // empty or null, opens RegInfoActivity in mode 1 with the stored tempId.
                    if (data == "dls") {
                        MainActivity.navigator.open(this@BindPhoneActivity)
                        ToastUtil.show(this@BindPhoneActivity, "登录成功")
                        // Posting also reaches onLoginEvent on this activity and any other
                        // registered login screen, so all of them finish.
                        EventBus.getDefault().post(LoginEvent(LoginEvent.LOGIN_SUCCESS))
                        finish()
                    } else {
                        RegInfoActivity.start(this@BindPhoneActivity,1, tempId, null)
                    }
                } else {
                    RegInfoActivity.start(this@BindPhoneActivity,1, tempId, null)
                }
            }
        })
    }


    override fun initListener() {
        binding.titleView.setBackClickListener { finish() }
        binding.labelSecond.setOnClickListener { onSendCodeClick(it) }
        binding.labelFifth.setOnClickListener { onSubmitClick(it) }

        // Both fields re-run the check after every edit, so the submit button tracks the current
        // input.
        binding.codeInput.addAfterTextChangedListener { updateSubmitButton() }
        binding.etInputCode.addAfterTextChangedListener { updateSubmitButton() }
    }

    private fun onSendCodeClick(view: View) {
        // Returns early when ClickThrottle.allowClick() is false, so rapid taps do not send
        // duplicate requests.
        if (!ClickThrottle.allowClick()) return
        val phone = binding.codeInput.text.toString().trim()
        // The phone is trimmed before validation; an invalid number shows a toast and sends
        // nothing.
        if (PhoneValidator.isValidPhone(phone)) {
            val type = "register"
            bindViewModel.sendVerifyCode(type, phone)
        } else ToastUtil.show(this, "请输入正确的手机号码")
    }

    private fun onSubmitClick(view: View) {
        if (!ClickThrottle.allowClick()) return
        // Types 1 and 2 send the same register call; any other registType, or a null tempCode,
        // sends nothing and shows no dialog.
        if (registType == 2) {
            if (tempCode != null) {
                showLoadingDialog()
                loginViewModel.register(
                    binding.codeInput.text.toString().trim(),
                    binding.etInputCode.text.toString().trim(),
                    "",
                    tempCode!!,
                    null
                )
            }
        } else if (registType == 1) {
            if (tempCode != null) {
                showLoadingDialog()
                loginViewModel.register(
                    binding.codeInput.text.toString().trim(),
                    binding.etInputCode.text.toString().trim(),
                    "",
                    tempCode!!,
                    null
                )
            }
        }
    }


    private fun updateSubmitButton() {
        // Uses raw field lengths, before trimming: 11 characters of phone and at least 6 of code
        // enable submit, so 10 and 6 leave it disabled.
        if (binding.codeInput.length() == 11 && binding.etInputCode.length() >= 6) {
            binding.labelFifth.isEnabled = true
        } else {
            binding.labelFifth.isEnabled = false
        }
    }


    private fun startCountDown() {
        Logger.info("startCountDownTime")
        // Runs 60 seconds with a tick each second, driving labelSecond; each successful send
        // creates a new timer.
        countDownTimer = VerifyCodeTimer(binding.labelSecond, 60000L, 1000L)
        countDownTimer?.start()
    }

    /**
     * Finishes this screen on LOGIN_SUCCESS whichever screen posted it; other codes are ignored.
     */
    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS) {
            finish()
        }
    }

    override fun onDestroy() {
        // 取消倒计时
        countDownTimer?.let {
            // Cancelled so the timer stops touching labelSecond once the activity is gone.
            it?.cancel()
            countDownTimer = null
        }

        // Matches the register in initView; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {

        private const val TYPE_TEMP_CODE = "TYPE_TEMP_CODE"
        private const val TYPE_REGIST = "TYPE_REGIST"
        private const val TYPE_WXCODE = "TYPE_WXCODE"

        /**
         * The extras written here are read back in initView; registType falls back to 1 there only
         * if the extra is absent.
         */
        fun start11(act: Activity, tempCode: String?, wxCode: String?, registType: Int) {
            val intent = Intent(act, BindPhoneActivity::class.java)
            intent.putExtra(TYPE_TEMP_CODE, tempCode)
            intent.putExtra(TYPE_WXCODE, wxCode)
            intent.putExtra(TYPE_REGIST, registType)
            act.startActivity(intent)
        }
    }
}
