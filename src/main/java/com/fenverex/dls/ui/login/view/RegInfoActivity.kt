/*
 * Collects a user's name, unit, position, email and count, and submits them either as a new
 * registration or, when type is 1, as an update to existing basic info. initView registers for
 * EventBus and wires the LiveData observers, and initData then loads job titles and, in type 1,
 * the current user's status to prefill the form. A registration runs as a chain: submitProfile
 * fills registerResult, whose value feeds fetchTokenInfo; tokenInfoResult stores the tokens and
 * calls loadLastLoginCorpId; lastLoginCorpResult saves the corp id, navigates home and finishes.
 * The positions list and the position field are shared between the job-title observer, the prefill
 * observer and the option popup.
 */
package com.fenverex.dls.ui.login.view

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.login.AuthViewModel
import app.login.AuthViewModel2
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.dto.TokenDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.main.MainActivity
import databinding.ActivityRegInfoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnItemSelectedListener
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.PermissionCallback
import app.viewmodel3.FileViewModel
import app.viewmodel2.DocumentViewModel
import app.util2.ClickThrottle
import app.util2.DialogHelper
import app.util2.ImageSaver
import app.util2.PermissionRequester
import app.util2.StringUtils
import app.util2.ToastUtil
import app.util2.UserSession

class RegInfoActivity : BaseActivity<ActivityRegInfoBinding>() {

    /**
     * A value of 1 selects edit mode, which hides the title bar, prefills from loadStatus, sends
     * submit to codeViewModel and ignores back presses. Any other value selects registration mode.
     */
    private var type = 0
    /**
     * submit requires this to be non-null in both modes. When it is null, submit does nothing
     * after the email check passes.
     */
    private var tempId: String? = null
    private var wxCode: String? = null
    /**
     * Holds the currently chosen or prefilled title. It is passed to showWithItem so the popup can
     * mark the current choice.
     */
    private var position: String = ""
    /**
     * Built on the first showPositionPopup call and reused after that. Its listener writes back
     * into etInputPosition and position.
     */
    var positionPopup: OptionPopup? = null
        private set
    /**
     * Filled by the jobTitlesResult observer, one entry per JobTitleDto value. It is handed to
     * OptionPopup when the popup is first built.
     */
    val positions = ArrayList<String>()

    private val regViewModel: AuthViewModel2 by viewModels()
    private val loginViewModel: AuthViewModel by viewModels()
    val userInfoViewModel: DocumentViewModel by viewModels()
    val codeViewModel: FileViewModel by viewModels()

    companion object {
        // tempId is required here, but wxCode may be null. The extra keys must match the ones
        // initView reads.
        fun start(act : Activity , type : Int , tempId : String , wxCode : String?) {
            val intent = Intent(act , RegInfoActivity::class.java)
            intent.putExtra("type" , type)
            intent.putExtra("tempId" , tempId)
            intent.putExtra("wxCode" , wxCode)
            act.startActivity(intent)
        }
    }

    override fun initView() {
        // Paired with the unregister call in onDestroy, so onLoginEvent receives events only while
        // this activity exists.
        EventBus.getDefault().register(this)

        // The type falls back to 0, which is registration mode, when the extra is absent.
        type = intent.extras?.getInt("type" , 0)!!
        tempId = intent.extras?.getString("tempId")
        wxCode = intent.extras?.getString("wxCode")

        // This is the final step of registration, reached only after tokenInfoResult has stored
        // the tokens.
        loginViewModel.lastLoginCorpResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegInfoActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                if (data != null && data.msg != null) {
                    DialogHelper.showErrorDialog(data.code, data.msg!!, this@RegInfoActivity)
                }
            }

            override fun onDataChange(data: String?) {
                if (data != null) {
                    val activity: Activity = this@RegInfoActivity
                    UserSession.setCoripId(data)
                    ToastUtil.show(activity, "注册成功，恭喜您已获得7天免费使用！")
                    // If the application already reports a logged-in user, navigation carries its
                    // token and id. Otherwise it takes the plain home route.
                    if (MyApplication.isLoggedIn) {
                        MainActivity.navigator.navigateHomeWithUser(
                            activity,
                            false,
                            MyApplication.userToken,
                            MyApplication.userId)
                    } else {
                        MainActivity.navigator.navigateHome(activity)
                    }
                    // This activity also receives the event, because it subscribes in
                    // onLoginEvent, so finish can be reached twice.
                    EventBus.getDefault().post(LoginEvent(LoginEvent.LOGIN_SUCCESS))
                    activity.finish()
                }
            }
        })

        // The second step of registration: a non-null token replaces the stored access and refresh
        // tokens before the corp id is requested.
        loginViewModel.tokenInfoResult.observe(this, object : IStateObserver<TokenDto?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegInfoActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<TokenDto?>?) {
                if (data != null && data.msg != null) {
                    DialogHelper.showErrorDialog(data.code, data.msg!!, this@RegInfoActivity)
                }
            }

            override fun onDataChange(data: TokenDto?) {
                Logger.log("  id  " + data?.corpId)
                if (data != null) {
                    UserSession.setUserToken(data.accessToken)
                    UserSession.setRefreshToken(data.refreshToken)
                    loginViewModel.loadLastLoginCorpId()
                }
            }
        })

        // The first step of registration. A non-null result string is passed directly to
        // fetchTokenInfo.
        regViewModel.registerResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegInfoActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                if (data != null && data.msg != null) {
                    DialogHelper.showErrorDialog(data.code, data.msg!!, this@RegInfoActivity)
                }
            }

            override fun onDataChange(data: String?) {
                if (data != null) {
                    // Reopens the loading dialog for the token request, whose own observer
                    // dismisses it again.
                    showLoadingDialog()
                    loginViewModel.fetchTokenInfo(data)
                    Analytics.trackEvent("REGIST")
                }
            }
        })

        // Failures here show the inline error layout instead of a toast. initListener makes that
        // layout tappable to reload the list.
        regViewModel.jobTitlesResult.observe(this , object : IStateObserver<MutableList<JobTitleDto>?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                binding.errorInclude.errorLayout.visibility = View.VISIBLE
                binding.errorInclude.errorText.text = e?.message
            }

            override fun onFailed(data: BaseDto<MutableList<JobTitleDto>?>?) {
                binding.errorInclude.errorLayout.visibility = View.VISIBLE
                binding.errorInclude.errorText.text = data?.msg
            }

            override fun onDataChange(data: MutableList<JobTitleDto>?) {
                // A successful reload hides the error layout, even when the returned list is null.
                binding.errorInclude.errorLayout.visibility = View.GONE
                if (data != null) {
                    for (i in data) {
                        positions.add(i.value)
                    }
                }
            }
        })

        // Only type 1 triggers loadStatus, so this observer prefills the form only in edit mode.
        userInfoViewModel.statusData.observe(this , object : IStateObserver<UserInfoDto?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: UserInfoDto?) {
                if (data != null) {
                    // Blank fields in the response leave the matching input as it is, rather than
                    // clearing it.
                    if (!TextUtils.isEmpty(data.name)) {
                        binding.etInputName.setText(data.name)
                    }
                    if (!TextUtils.isEmpty(data.workUnit)) {
                        binding.etInputUnitName.setText(data.workUnit)
                    }
                    if (!TextUtils.isEmpty(data.title)) {
                        binding.etInputPosition.setText(data.title)
                        // Keeps position in step with the prefilled text so the popup marks that
                        // title.
                        position = data.title!!
                    }
                    if (!TextUtils.isEmpty(data.email)) {
                        binding.etInputEmail.setText(data.email)
                    }
                    if (!TextUtils.isEmpty(data.applyCount)) {
                        binding.etApplyCount.setText(data.applyCount)
                    }
                }
                // Runs even when data is null, so the button state reflects whatever the inputs
                // currently hold.
                updateSubmitEnabled()
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<UserInfoDto?>?) {
            }
        })

        // The result of a type 1 update. Any successful value, including null, navigates home and
        // finishes.
        codeViewModel.resultData.observe(this , object : IStateObserver<String?>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@RegInfoActivity , e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@RegInfoActivity , data?.msg)
            }

            override fun onDataChange(data: String?) {
                if (MyApplication.isLoggedIn) {
                    MainActivity.navigator.navigateHomeWithUser(
                        this@RegInfoActivity,
                        false,
                        MyApplication.userToken,
                        MyApplication.userId)
                } else {
                    MainActivity.navigator.navigateHome(this@RegInfoActivity)
                }
                finish()
            }
        })
    }

    override fun initData() {
        // The jobTitlesResult and statusData observers dismiss this dialog in their onDissmiss.
        showLoadingDialog()
        regViewModel.loadJobTitles()
        //获取用户信息接口

        if (type == 1) {
            userInfoViewModel.loadStatus()
        }
    }

    override fun initListener() {
        // In type 1 the title bar is hidden and onBackPressed is ignored, so only a completed
        // submit leaves the screen.
        if (type == 1) {
            binding.titleBar.visibility = View.GONE
        } else {
            binding.titleBar.visibility = View.VISIBLE
        }
        binding.titleBar.setBackClickListener {
            finish()
        }

        // The position field has no text watcher. It changes only through the popup or the
        // prefill, and both call updateSubmitEnabled themselves.
        binding.etInputName.addAfterTextChangedListener {
            updateSubmitEnabled()
        }
        binding.etInputUnitName.addAfterTextChangedListener {
            updateSubmitEnabled()
        }
        binding.etInputEmail.addAfterTextChangedListener {
            updateSubmitEnabled()
        }

        // Returns false, so the long press is not consumed.
        binding.longClickView.setOnLongClickListener {
            requestStoragePermission()
            false
        }

        binding.btnSubmit.setOnClickListener {
            // Taps rejected by ClickThrottle are dropped, which keeps a quick double tap from
            // sending two requests.
            if (!ClickThrottle.allowClick()) return@setOnClickListener
            submit()
        }

        binding.etInputPosition.setOnClickListener {
            // The popup opens 200 ms after the keyboard is hidden. Because it runs in
            // lifecycleScope, it is cancelled if the activity is destroyed first.
            hideKeyboard(); showPositionPopupDelayed() }

        // Retrying does not clear positions, so a reload adds new entries to the existing ones.
        binding.errorInclude.errorLayout.setOnClickListener {
            showLoadingDialog()
            regViewModel.loadJobTitles()
        }
    }

    fun requestStoragePermission() {
        PermissionRequester.requestStoragePermission(
            this,
            "保存图片需申请读写内容的权限才能进行存储。",
            object : PermissionCallback {
                // When permission is granted, the bundled QR drawable is saved asynchronously. A
                // denial does nothing.
                override fun onGranted() {
                    ImageSaver.saveResourceAsync(this@RegInfoActivity, R.drawable.ic_wechat_qrcode)
                }
                override fun onDenied() {
                }
            }
        )
    }

    /**
     * Returns the launched Job so a caller can cancel the pending popup.
     */
    fun showPositionPopupDelayed() :Job {
        return lifecycleScope.launch {
            delay(200)
            showPositionPopup()
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when the input method is active, using the window tokens of both
        // text fields.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.etInputName.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            imm.hideSoftInputFromWindow(
                binding.etInputUnitName.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showPositionPopup() {
        updateSubmitEnabled()
        if (positionPopup == null) {
            positionPopup = OptionPopup(this , positions , binding.etInputPosition , object :
                OnItemSelectedListener {
                // A selection updates the field text and position, rechecks the button and closes
                // the popup.
                override fun onItemSelected(index: Int, name: String) {
                    binding.etInputPosition.setText(name)
                    position = name
                    updateSubmitEnabled()
                    positionPopup?.dismiss()
                }
            })
        }
        // Called on every open, not just the first, so the current position is passed in each
        // time.
        positionPopup?.showWithItem(binding.etInputPosition, position)
    }

    private fun updateSubmitEnabled() {
        // The button is enabled only when position, name, unit and email are all non-empty. For
        // example, name "a", unit "" and a filled email gives false. etApplyCount is not checked.
        // Lengths are taken before trimming, so a field holding only spaces still counts.
        binding.btnSubmit.isEnabled = if (binding.etInputPosition.length() > 0) {
            if (binding.etInputName.length() > 0) {
                if (binding.etInputUnitName.length() > 0) binding.etInputEmail.length() > 0
                else false
            } else false
        } else false
    }

    private fun submit() {
        val name = binding.etInputName.text.toString().trim()
        val unitName = binding.etInputUnitName.text.toString().trim()
        val position = binding.etInputPosition.text.toString().trim()
        val email = binding.etInputEmail.text.toString().trim()
        val count  = binding.etApplyCount.text.toString().trim()

        // Only the email format is checked here. The other fields rely on the button's enabled
        // state, although submit sends the trimmed text.
        if (StringUtils.instance.isEmail(email)) {
            val tempId = this.tempId
            if (tempId != null) {
                showLoadingDialog()
                // Type 1 does not pass tempId to updateBasicInfo, but it still needs tempId to be
                // non-null to get this far.
                if (type == 1) {
                    codeViewModel.updateBasicInfo(name , unitName , position , email , count)
                } else {
                    regViewModel.submitProfile(tempId , name , unitName , position , email , count)
                }
            }
        } else {
            ToastUtil.show(this , "您输入的邮箱格式不正确")
        }
    }

    /**
     * In type 1 the back press is ignored completely.
     */
    override fun onBackPressed() {
        if (type != 1) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Finishes on LOGIN_SUCCESS, including the event this activity posts itself after
     * registration.
     */
    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports a usage stat with this screen's label every time the activity starts, including
        // returns from the background.
        StringUtils.instance.reportUsageStat(this, "完善信息界面")
    }
}
