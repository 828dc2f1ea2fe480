/*
 * Runs sign-in as a chain of view-model calls, each started by the observer of the one before.
 * onLoginResult routes a phone, WeChat or DingTalk login result. An account uid fetches tokens,
 * which are stored and then load the last company id. That id is stored, and checkDlsUser then
 * picks between home and the profile page. Click handlers check the input and the agreement box
 * before any request. EventBus subscribers bring in the third-party codes and results finished on
 * other pages. tempId, wxCode and registType are remembered across these steps for the pages that
 * follow.
 */
package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.login.AuthViewModel
import app.util2.ClickThrottle
import app.util2.Md5Util
import app.util2.PhoneValidator
import app.util2.ToastUtil
import app.util2.UserSession
import app.util2.VerifyCodeTimer
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.LoginDto
import com.fenverex.dls.dto.TokenDto
import com.fenverex.dls.dto.WxLoginResultEvent
import com.fenverex.dls.event.DingLoginEvent
import com.fenverex.dls.event.LoginAgreeEvent
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.main.MainActivity
import com.fenverex.dls.ui.setting.view.AgreementActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The sign-in screen, opened from the welcome pages, on logout and wherever sign-in is needed.
 * Phone with SMS code or with password; WeChat and DingTalk sign-in hand back a code
 * (WxLoginResultEvent from WXEntryActivity, DingLoginEvent from DDAuthActivity) that the server
 * turns into an account, or into a tempCode for binding a phone (BindPhoneActivity). A phone the
 * server does not know goes on to the profile (RegInfoActivity). On success: LoginEvent.LOGIN_SUCCESS and home.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        /** LoginDto.type: 1 a phone without an account (profile next), 2 an account (uid), 3 a scan code bound to no phone. */
        const val TYPE_NEW_PHONE = 1
        const val TYPE_ACCOUNT = 2
        const val TYPE_BIND_PHONE = 3

        /**
         * A static field, so Java callers reach start through LoginActivity.launcher.
         */
        @JvmField
        val launcher = Launcher()

        fun start(act: Activity) {
            launcher.start(act)
        }
    }

    class Launcher {
        fun start(act: Activity) {
            act.startActivity(Intent(act, LoginActivity::class.java))
        }

        /**
         * Another name for start, with the same effect.
         */
        fun launchFromActivity(act: Activity) {
            start(act)
        }
    }

    private val authViewModel: AuthViewModel by viewModels()

    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var sendCodeText: TextView
    private lateinit var switchModeText: TextView
    private lateinit var agreeIcon: ImageView
    private var countDownTimer: VerifyCodeTimer? = null

    /** true: phone + password; false: phone + SMS code. */
    var passwordMode = false
        private set
    /**
     * tempId from the last login result that had one. It goes to RegInfoActivity when checkDlsUser
     * reports an unfinished account.
     */
    private var tempId: String? = null
    /**
     * Holds either the WeChat or the DingTalk code of the current sign-in. It is cleared on phone
     * login, so the profile and bind pages then get null.
     */
    private var wxCode: String? = null
    /**
     * 1 after a WeChat code, 2 after a DingTalk code; passed on to BindPhoneActivity.start11.
     */
    private var registType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Registered before any click can start a third-party sign-in, so the code events arriving
        // later are received; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        phoneInput = findViewById(R.id.et_login_phone)
        codeInput = findViewById(R.id.et_login_code)
        passwordInput = findViewById(R.id.et_login_password)
        sendCodeText = findViewById(R.id.tv_login_send_code)
        switchModeText = findViewById(R.id.tv_login_switch_mode)
        agreeIcon = findViewById(R.id.iv_login_agree)
        passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        sendCodeText.setOnClickListener { onSendCodeClick() }
        switchModeText.setOnClickListener { setPasswordMode(!passwordMode) }
        agreeIcon.setOnClickListener { agreeIcon.isSelected = !agreeIcon.isSelected }
        findViewById<View>(R.id.btn_login).setOnClickListener { onLoginClick() }
        findViewById<View>(R.id.tv_login_register).setOnClickListener { RegistActivity.start(this) }
        findViewById<View>(R.id.tv_login_forget).setOnClickListener { ForgetPwdActivity.start(this) }
        findViewById<View>(R.id.tv_login_user_agreement).setOnClickListener { AgreementActivity.startWithCode(this, 1, true) }
        findViewById<View>(R.id.tv_login_privacy).setOnClickListener { AgreementActivity.startWithCode(this, 2, true) }
        findViewById<View>(R.id.iv_login_wechat).setOnClickListener { onWechatClick() }
        findViewById<View>(R.id.iv_login_dingtalk).setOnClickListener { onDingtalkClick() }
        // Starts in SMS code mode, with visibility and the switch text set to match.
        setPasswordMode(false)
        observe()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Only one input is shown at a time: the code field with its send button, or the password
     * field. The switch text names the other mode.
     */
    private fun setPasswordMode(password: Boolean) {
        passwordMode = password
        codeInput.visibility = if (password) View.GONE else View.VISIBLE
        sendCodeText.visibility = if (password) View.GONE else View.VISIBLE
        passwordInput.visibility = if (password) View.VISIBLE else View.GONE
        switchModeText.setText(if (password) R.string.login_by_code else R.string.login_by_password)
    }

    private fun onSendCodeClick() {
        val phone = phoneInput.text.toString().trim()
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtil.show(this, getString(R.string.login_phone_invalid))
            return
        }
        // "login" is passed as the first argument. The countdown starts only when the server
        // accepts the send, in the sendCodeResult observer.
        authViewModel.sendVerifyCode("login", phone)
    }

    private fun onLoginClick() {
        // Drops rapid repeat taps before any check or request.
        if (!ClickThrottle.allowClick()) {
            return
        }
        val phone = phoneInput.text.toString().trim()
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtil.show(this, getString(R.string.login_phone_invalid))
            return
        }
        val code = codeInput.text.toString().trim()
        val password = passwordInput.text.toString().trim()
        // Only the field of the current mode is required; the other may be empty.
        if (passwordMode && password.isEmpty()) {
            ToastUtil.show(this, getString(R.string.login_password_empty))
            return
        }
        if (!passwordMode && code.isEmpty()) {
            ToastUtil.show(this, getString(R.string.login_code_empty))
            return
        }
        // The agreement is checked after the inputs, so input errors are shown first.
        if (!agreeIcon.isSelected) {
            ToastUtil.show(this, getString(R.string.login_agree_first))
            return
        }
        // A phone login has no third-party code, so a later RegInfoActivity or BindPhoneActivity
        // gets null rather than an earlier code.
        wxCode = null
        if (passwordMode) {
            // Type "2" sends the MD5 hex of the trimmed password and no code; type "1" sends the
            // code and an empty password.
            authViewModel.loginByPhone("2", phone, Md5Util.instance.md5Hex(password), "")
        } else {
            authViewModel.loginByPhone("1", phone, "", code)
        }
    }

    private fun onWechatClick() {
        if (!agreeIcon.isSelected) {
            ToastUtil.show(this, getString(R.string.login_agree_first))
            return
        }
        // If the WeChat API cannot be set up, nothing happens and no message is shown.
        val api = MyApplication.instance.initWeixinApi(this, MyApplication.wxAppId)
        if (api != null) {
            MyApplication.instance.loginWeixin(this, api)
        }
    }

    private fun onDingtalkClick() {
        if (!agreeIcon.isSelected) {
            ToastUtil.show(this, getString(R.string.login_agree_first))
            return
        }
        val api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true)
        val req = SendAuth.Req()
        req.scope = "sns_login"
        req.state = "login"
        // A missing app gets one message. If the app's supported API level is below the request's,
        // or sending fails, the other message shows. sendReq runs only when the version check
        // passes, because || stops at the first true side.
        if (!api.isDDAppInstalled) {
            ToastUtil.show(this, getString(R.string.login_dingtalk_missing))
        } else if (req.supportVersion > api.ddSupportAPI || !api.sendReq(req)) {
            ToastUtil.show(this, getString(R.string.login_dingtalk_unsupported))
        }
    }

    /** The WeChat code of WXEntryActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCode(event: WxLoginResultEvent) {
        // A failed WeChat sign-in only shows a toast; wxCode and registType keep their previous
        // values.
        if (event.code == WxLoginResultEvent.CODE_FAIL) {
            ToastUtil.show(this, getString(R.string.login_third_failed))
            return
        }
        wxCode = event.code
        registType = 1
        authViewModel.loginByWechatScan(event.code)
    }

    /** The DingTalk code of DDAuthActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDingtalkCode(event: DingLoginEvent) {
        // Also stored in wxCode, with registType 2 marking DingTalk for the bind-phone page.
        wxCode = event.code
        registType = 2
        authViewModel.loginByDingtalkScan(event.code)
    }

    /** Agreed on the agreement page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginAgree(event: LoginAgreeEvent) {
        // Ticks the agreement box without a tap from the user.
        agreeIcon.isSelected = true
    }

    /** Registration or phone binding finished elsewhere and went home. */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Any other code leaves the screen open.
        if (event.code == LoginEvent.LOGIN_SUCCESS) {
            finish()
        }
    }

    private fun observe() {
        authViewModel.sendCodeResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                // A 60-second countdown on the send button, ticking every second.
                countDownTimer = VerifyCodeTimer(sendCodeText, 60000L, 1000L)
                countDownTimer?.start()
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@LoginActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@LoginActivity, e?.message)
            }
        })
        // One observer serves phone, WeChat and DingTalk logins, because all three deliver a
        // LoginDto that onLoginResult routes.
        val loginObserver = object : IStateObserver<LoginDto?>(null) {
            override fun onDataChange(data: LoginDto?) {
                onLoginResult(data)
            }

            override fun onFailed(data: BaseDto<LoginDto?>?) {
                ToastUtil.show(this@LoginActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@LoginActivity, e?.message)
            }
        }
        authViewModel.loginResult.observe(this, loginObserver)
        authViewModel.wechatLoginResult.observe(this, loginObserver)
        authViewModel.dingtalkLoginResult.observe(this, loginObserver)
        authViewModel.tokenInfoResult.observe(this, object : IStateObserver<TokenDto?>(null) {
            override fun onDataChange(data: TokenDto?) {
                // A null token body ends the chain here with no message.
                if (data != null) {
                    UserSession.setUserToken(data.accessToken)
                    UserSession.setRefreshToken(data.refreshToken)
                    authViewModel.loadLastLoginCorpId()
                }
            }

            override fun onFailed(data: BaseDto<TokenDto?>?) {
                ToastUtil.show(this@LoginActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@LoginActivity, e?.message)
            }
        })
        authViewModel.lastLoginCorpResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                if (data != null) {
                    // The company id is stored before the final check. A null id ends the chain
                    // without a message.
                    UserSession.setCoripId(data)
                    authViewModel.checkDlsUser()
                }
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@LoginActivity, data?.msg)
            }
        })
        // checkDlsUser: "dls" is a finished account; anything else still needs its profile.
        authViewModel.checkUserResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                if (data == "dls") {
                    MyApplication.isLoggedIn = true
                    // isLoggedIn is set before home opens. The LOGIN_SUCCESS post also reaches
                    // this activity's onLoginEvent.
                    MainActivity.navigator.open(this@LoginActivity)
                    ToastUtil.show(this@LoginActivity, getString(R.string.login_success))
                    EventBus.getDefault().post(LoginEvent(LoginEvent.LOGIN_SUCCESS))
                    finish()
                } else {
                    // Profile page in mode 1 with the remembered tempId, or an empty string when
                    // no result carried one.
                    RegInfoActivity.start(this@LoginActivity, 1, tempId ?: "", null)
                }
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@LoginActivity, data?.msg)
            }
        })
    }

    private fun onLoginResult(data: LoginDto?) {
        if (data == null) {
            return
        }
        // Overwritten only by a non-null value, so an earlier tempId survives a result without
        // one.
        data.tempId?.let { tempId = it }
        when (data.type) {
            // A new phone goes to the profile page in mode 0, with this result's tempId and the
            // third-party code, if any.
            TYPE_NEW_PHONE -> RegInfoActivity.start(this, 0, data.tempId ?: "", wxCode)
            // An account result without a uid goes nowhere.
            TYPE_ACCOUNT -> data.uid?.let { authViewModel.fetchTokenInfo(it) }
            // For example, a type 3 result after a WeChat code opens binding with its tempCode,
            // that code and registType 1. Any type other than 1, 2 or 3 does nothing.
            TYPE_BIND_PHONE -> BindPhoneActivity.start11(this, data.tempCode, wxCode, registType)
        }
    }
}
