/*
 * Shows an account deletion screen: it loads an agreement page from a stored preference into a
 * WebView, and the cancel button opens a yes/no confirmation only after the agreement toggle is
 * on. Confirming shows a loading dialog and passes the session token to the view model's
 * deleteUser. The deleteResult observer set up in initView handles the outcome: on success it
 * clears the session, resets the app-wide login flag and opens the login screen, while errors and
 * failures only show a toast.
 */
package com.fenverex.dls.ui.my.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.widget.CommonYesNoDialog
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.util2.UserSession
import viewmodel.DeleteUserCountViewModel
import databinding.ActivityDeleteUserCountBinding

@Suppress("DEPRECATION")
class DeleteUserCountActivity :
    BaseActivity<ActivityDeleteUserCountBinding>() {

    companion object {
        /**
         * The intent carries no extras, so this screen takes no input from its caller.
         */
        fun start(act: Activity) {
            val intent =
                Intent(act, DeleteUserCountActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Holds the confirmation so performCancellation can dismiss it; onCancelClick assigns it right
     * before show, and that dialog's callback is the only caller of performCancellation.
     */
    private var dialog: CommonYesNoDialog? = null

    private val viewModel: DeleteUserCountViewModel by viewModels()

    /**
     * false：未同意   true：同意
     */
    private var agreed = false

    override fun initView() {
        viewModel.deleteResult.observe(this, object : IStateObserver<Boolean>(null) {
            override fun onDataChange(data: Boolean?) {
                ToastUtil.show(this@DeleteUserCountActivity, "注销成功")
                UserSession.clearSession()
                MyApplication.isLoggedIn = false
                LoginActivity.start(this@DeleteUserCountActivity)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@DeleteUserCountActivity, "注销失败")
            }

            override fun onFailed(dto: BaseDto<Boolean>?) {
                ToastUtil.show(this@DeleteUserCountActivity, "注销失败")
            }

        });
    }

    private fun onAgreeCheckClick(view: View) {
        // The icon follows the state before the flip: when agreed is false, the highlighted icon
        // is set and agreed becomes true.
        if (agreed) {
            binding.checkIcon.setImageResource(R.mipmap.icon_nor_sel)
        } else {
            binding.checkIcon.setImageResource(R.mipmap.icon_highlight_sel)
        }
        agreed = !agreed
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCancelClick(view: View) {
        if (agreed) {
            // Each click builds a new dialog and replaces the previous reference.
            dialog = CommonYesNoDialog(this, "", "您是否确定注销账户？") {
                performCancellation()
            }
            dialog!!.show()
        } else {
            ToastUtil.show(this, "您还未阅读并同意《账户注销协议》")
        }
    }

    /**
     * 执行注销
     */
    private fun performCancellation() {
        // The confirmation closes before the loading dialog appears; the observer's onDissmiss
        // callback later hides the loading dialog.
        dialog!!.dismiss()
        showLoadingDialog()
        val token = UserSession.getUserToken()
        viewModel.deleteUser(token)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // When no URL is stored, the WebView is left unconfigured and loads nothing.
        val url = PreferenceStore.getPreference("USER_CANCELLATION_AGREEMENT", "") as String
        if (!TextUtils.isEmpty(url)) {
            binding.webView.let {
                it.settings.useWideViewPort = true // 将图片调整到适合WebView的大小
                it.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
                it.settings.javaScriptEnabled = true // 启用支持javascript
                it.settings.javaScriptCanOpenWindowsAutomatically = true
                it.requestFocus()
                it.webChromeClient = ReceivedTitleChromeClient()
                it.loadUrl(url)
            }
        }
    }

    override fun initListener() {
        binding.let {
            it.back.setOnClickListener {
                onBackClick(it)
            }
            it.agreeCheck.setOnClickListener {
                onAgreeCheckClick(it)
            }
            it.cancelButton.setOnClickListener {
                onCancelClick(it)
            }
        }
    }
}
