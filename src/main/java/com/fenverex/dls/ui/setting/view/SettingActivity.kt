/*
 * A settings screen that sends each item click to another screen and shows a logout button only
 * while a session token exists. Logout asks for confirmation first; confirming clears the stored
 * session and the app-wide login fields, opens the login screen, posts an exit event on EventBus
 * and hides the button. onResume checks the token again on every return, so the button matches any
 * login done elsewhere.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.view.View
import log.Logger
import app.ui.binding.InfoPageBinding
import app.util2.MessageDialogFragment
import app.util2.UserSession
import com.fenverex.dls.MyApplication
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.ui.my.view.DeleteUserCountActivity
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<InfoPageBinding>() {
    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            onBackPressed()
        }
        binding.compatButton.setOnClickListener {
            showLogoutDialog(it)
        }
        binding.secondItemView.setItemClickListener {
            AccountSettingsActivity.start(this)
        }
        binding.thirdItemView.setItemClickListener {
            MoreProductActivity.start(this)
        }
        binding.firstItemView.setItemClickListener {
            AboutUsActivity.start(this)
        }
        binding.button.setOnClickListener {
            openDeleteAccount(it)
        }
        binding.fifthItemView.setItemClickListener {
            Logger.f("userAgreement")
            // The fifth item passes code 1 and the fourth passes code 2, so both open the same
            // screen with different codes.
            AgreementActivity.Launcher.startWithCode(this, 1)
        }
        binding.fourthItemView.setItemClickListener {
            AgreementActivity.Launcher.startWithCode(this, 2)
        }
    }

    companion object Launcher {
        fun start(act: Activity) {
            val intent = Intent(act, SettingActivity::class.java)
            act.startActivity(intent)
        }
    }

    fun showLogoutDialog(view: View) {
        // Only the right button label is given. The left button just dismisses the dialog.
        val messageDialogFragment = MessageDialogFragment.newInstance("", "", "", "确定",null)
        messageDialogFragment.setLeftClickListener { messageDialogFragment.dismiss() }
        messageDialogFragment.setRightClickListener {
            messageDialogFragment.dismiss()
            // The dialog is dismissed before logout, so it is not left showing behind the login
            // screen.
            logout()
        }
        messageDialogFragment.show(supportFragmentManager, "")

    }

    fun openDeleteAccount(view: View) {
        DeleteUserCountActivity.start(this)
    }

    /**
     * 注销当前用户
     */
    fun logout() {
        UserSession.clearSession()
        MyApplication.userAvatar = ""
        MyApplication.isLoggedIn = false

        LoginActivity.launcher.start(this)
        EventBus.getDefault().post(LoginEvent(LoginEvent.LOGIN_EXIT))
        // This activity is not finished, so the button is hidden here. onResume shows it again if
        // a token exists when the user comes back.
        binding.compatButton.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        UserSession.getUserToken().let {
            // Both a null and an empty token count as logged out.
            if (it.isNullOrEmpty()) {
                binding.compatButton.visibility = View.INVISIBLE
            } else {
                binding.compatButton.visibility = View.VISIBLE
            }
        }
    }
}
