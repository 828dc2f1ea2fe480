/*
 * Runs the launch screen. It loads settings through mainViewModel, saves the returned links and
 * texts to PreferenceStore, then routes the user by privacy-agreement state and session status.
 * Control flows from onCreate to loadFirst, then firstResult, then checkPrivacyState. That step
 * either shows the agreement dialog or calls userViewModel.loadStatus, whose result opens
 * MainActivity or LoginActivity and finishes this screen. MyApplication.isDebug is shared state:
 * resetState clears it, and both the agreement handler and startInitIfAgreed set it before calling
 * loadSecond.
 */
package com.fenverex.dls.ui.main.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BasicInfoDto
import com.fenverex.dls.dto.PushExtrasDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.ui.main.MainActivity
import app.config2.AppConfig
import app.evmenex.dialog.AgreementDialogFragment
import app.evmenex.dialog.LoadingDialog
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.PreferenceStore
import app.util2.StringUtils
import app.util2.UserSession
import app.viewmodel2.DetailViewModel
import app.viewmodel2.DocumentViewModel
import java.io.Serializable

class SplashActivity : AppCompatActivity() {

    lateinit var loadingDialog: LoadingDialog
    lateinit var btnReLoad: AppCompatButton
    val mainViewModel by viewModels<DetailViewModel>()
    private val userViewModel by viewModels<DocumentViewModel>()
    /**
     * Set only from the "pushExtra" intent extra in observeViewModels and forwarded unchanged to
     * MainActivity. It stays null when no PushExtrasDto was passed.
     */
    private var pushExtras: PushExtrasDto? = null // 推送的数据

    companion object {

        /**
         * Stores dto under the "pushExtra" key that observeViewModels reads back; a null dto
         * leaves pushExtras null.
         */
        fun start(act: Activity, dto: PushExtrasDto?) {
            val intent = Intent(act, SplashActivity::class.java)
            intent.putExtra("pushExtra", dto)
            act.startActivity(intent)

        }


    }

    /**
     * 显示loading
     */
    private fun showLoading() {
        loadingDialog.showDialog(this, false)
    }

    /**
     * 显示隐私政策弹框
     */
    private fun showPrivacyDialog() {
        val privacyDialog = AgreementDialogFragment.newInstance()
        // Declining closes the splash screen without any navigation.
        privacyDialog.setOnDisagreeListener { finish() }
        // Accepting initialises the SDKs and records agreement under splashGuideKey, so later
        // launches skip this dialog. It sets isDebug before loadSecond, so startInitIfAgreed will
        // not request it again, then opens SplashGuideActivity instead of checking the session.
        privacyDialog.setOnAgreeListener {
            // 我同意的情况
            MyApplication.instance.initSdks()
            PreferenceStore.putPreference(AppConfig.splashGuideKey, true)
            MyApplication.isDebug = true
            mainViewModel.loadSecond()
            SplashGuideActivity.start(this)
            finish()
        }
        privacyDialog.show(supportFragmentManager, "")
    }

    /**
     * 检查状态并跳转
     */
    private fun checkPrivacyAndEnter() {
        checkPrivacyState()
    }

    /**
     * 检查隐私政策同意状态
     */
    private fun checkPrivacyState() {
        // false is passed as the default, so a first launch with nothing stored shows the dialog.
        val hasAgreed = PreferenceStore.getPreference(AppConfig.splashGuideKey, false) as Boolean
        if (!hasAgreed) {
            showPrivacyDialog()
            return
        }
        showLoading()
        // Once isDebug is true this does nothing, so loadSecond is requested at most once between
        // resets.
        startInitIfAgreed()
        userViewModel.loadStatus()
    }

    /**
     * 如果当前同意了隐私政策，则启动一些东西
     */
    private fun startInitIfAgreed() {
        val hasAgreed = PreferenceStore.getPreference(AppConfig.splashGuideKey, false) as Boolean
        // Worked case: an agreed user's first load fails, so onError calls this with isDebug false
        // and loadSecond runs. After a reload succeeds, checkPrivacyState calls it again, isDebug
        // is now true, and loadSecond is skipped.
        if (hasAgreed && !MyApplication.isDebug) {
            MyApplication.isDebug = true
            mainViewModel.loadSecond()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // loadingDialog and btnReLoad are lateinit and must be assigned before observeViewModels
        // and resetState, because the observers and showLoading use them.
        loadingDialog = LoadingDialog(this, false)
        btnReLoad = findViewById(R.id.btn_reload)
        observeViewModels()
        bindReloadButton()
        // Runs last so every observer is attached before loadFirst can deliver a result.
        resetState()
    }

    /**
     * 重新同步配置参数
     */
    private fun resetState() {
        showLoading()
        // Clearing the flag lets startInitIfAgreed request loadSecond once more in this launch.
        MyApplication.isDebug = false
        mainViewModel.loadFirst()
    }

    /**
     * 关闭loading
     */
    fun dismissLoading() {
        loadingDialog.dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the single register call in observeViewModels, which only onCreate invokes.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Other login event codes are ignored and the splash stays open.
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reported each time the screen becomes visible, not only on creation.
        StringUtils.instance.reportUsageStat(this, "启动页")
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * 观察绑定模型
     */
    private fun observeViewModels() {

        // Only a PushExtrasDto is kept; any other Serializable under this key is ignored.
        val extras: Serializable? = intent.getSerializableExtra("pushExtra")
        if (extras != null && extras is PushExtrasDto) {
            Logger.log("push $extras")
            pushExtras = extras
        }
        EventBus.getDefault().register(this)

        mainViewModel.firstResult.observe(this, object : IStateObserver<BasicInfoDto>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // Even when settings fail, an agreed user still gets loadSecond started; the
                // reload button then offers a retry.
                startInitIfAgreed()
                btnReLoad.visibility = View.VISIBLE
            }

            override fun onFailed(data: BaseDto<BasicInfoDto>?) {
                startInitIfAgreed()
                btnReLoad.visibility = View.VISIBLE
            }

            override fun onDataChange(data: BasicInfoDto?) {
                // A null payload saves nothing and does not call checkPrivacyAndEnter, so no
                // navigation starts from this callback.
                data?.let {
                    // The first six values are stored only when non-empty, so an empty
                    // userProtocol keeps the previously saved URL. The last four are checked only
                    // for null, so an empty aboutUrl overwrites the stored one.
                    if (!TextUtils.isEmpty(data.userProtocol)) {
                        PreferenceStore.putPreference("USER_AGREEMENT_URL", data.userProtocol)
                    }
                    if (!TextUtils.isEmpty(data.privacyProtocol)) {
                        PreferenceStore.putPreference("PRIVACY_POLICY_URL", data.privacyProtocol)
                    }
                    if (!TextUtils.isEmpty(data.payLicense)) {
                        PreferenceStore.putPreference("USER_UPDATE_DESC_URL", data.payLicense)
                    }
                    if (!TextUtils.isEmpty(data.cancelUrl)) {
                        PreferenceStore.putPreference("USER_CANCELLATION_AGREEMENT", data.cancelUrl)
                    }
                    if (!TextUtils.isEmpty(data.miniCustomerUrl)) {
                        PreferenceStore.putPreference("URL_MIN_CUSTOMER", data.miniCustomerUrl)
                    }
                    if (!TextUtils.isEmpty(data.shareQaUrl)) {
                        PreferenceStore.putPreference("question_share_url", data.shareQaUrl)
                    }
                    if (data.halfScreenText != null) {
                        UserSession.savePointPayDetail(data.halfScreenText)
                    }
                    if (data.customerServiceQrCode != null) {
                        PreferenceStore.putPreference("CUSTOMER_SERVICE_QRCODE", data.customerServiceQrCode)
                    }
                    if (data.aboutUrl != null) {
                        PreferenceStore.putPreference("USER_COMPANY_PROFILE_AGREEMENT", data.aboutUrl)
                    }
                    if (data.recordNumber != null) {
                        PreferenceStore.putPreference("ABOUT_COPYRIGHT_DESCRIPTION", data.recordNumber)
                    }

                    // Runs after all values are saved, so they are stored before any navigation
                    // starts.
                    checkPrivacyAndEnter()
                }
            }
        })

        mainViewModel.secondResult.observe(this, object : IStateObserver<BasicInfoDto>(null) {
            override fun onDissmiss() {
            }

            override fun onDataChange(data: BasicInfoDto?) {

            }

            override fun onError(e: Throwable?) {

            }

            override fun onFailed(data: BaseDto<BasicInfoDto>?) {

            }
        })
        userViewModel.statusData.observe(this, object : IStateObserver<UserInfoDto>(null) {
            override fun onDissmiss() {
                dismissLoading()

            }

            override fun onDataChange(data: UserInfoDto?) {
                if (data != null) {
                    // pushExtras goes to the main screen; it is null when this splash was started
                    // without one.
                    MainActivity.navigate(this@SplashActivity, pushExtras)
                    this@SplashActivity.finish()
                }
            }

            // No valid session (no token, signed out, expired): sign-in opens, as signing out does.
            override fun onError(e: Throwable?) {
                // Both error and failed results open sign-in and finish the splash, so Back does
                // not return here.
                LoginActivity.launcher.start(this@SplashActivity)
                finish()
            }

            override fun onFailed(data: BaseDto<UserInfoDto>?) {
                LoginActivity.launcher.start(this@SplashActivity)
                finish()
            }

        })

    }

    private fun setFullScreenStyle() {
        val decorView = window.decorView
        // Lets content lay out under the status bar while keeping stable insets.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set first for the transparent colour to take
        // effect.
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 绑定按钮
     */
    private fun bindReloadButton() {
        btnReLoad.setOnClickListener {
            onReloadClick(it)
        }
        // Full-screen styling is applied here, after setContentView in onCreate.
        setFullScreenStyle()
    }

    private fun onReloadClick(view: View?) {
        // Unlike resetState, this does not clear isDebug, so a retry does not repeat a loadSecond
        // that already ran.
        showLoading()
        mainViewModel.loadFirst()
    }

}
