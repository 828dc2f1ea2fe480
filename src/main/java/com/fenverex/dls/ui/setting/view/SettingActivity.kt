package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.view.View
import analytics.Logger
import app.ui.binding.InfoPageBinding
import events.EventDispatcher
import app.util2.MessageDialogFragment
import app.util2.UserSession
import com.fenverex.dls.MyApplication
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.ui.my.view.DeleteUserCountActivity

class SettingActivity : BaseActivity<InfoPageBinding>() {
    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            onBackPressed()
        }
        binding.cancelButton.setOnClickListener {
            showLogoutDialog(it)
        }
        binding.infoSecond.setItemClickListener {
            AccountSettingsActivity.Launcher.start(this)
        }
        binding.infoThird.setItemClickListener {
            MoreProductActivity.start(this)
        }
        binding.infoFirst.setItemClickListener {
            AboutUsActivity.Launcher.start(this)
        }
        binding.confirmButton.setOnClickListener {
            openDeleteAccount(it)
        }
        binding.infoFifth.setItemClickListener {
            Logger.f("userAgreement")
            AgreementActivity.Launcher.start(this, 1)
        }
        binding.infoFourth.setItemClickListener {
            AgreementActivity.Launcher.start(this, 2)
        }
    }

    companion object Launcher {
        fun start(act: Activity) {
            val intent = Intent(act, SettingActivity::class.java)
            act.startActivity(intent)
        }
    }

    fun showLogoutDialog(view: View) {
        val messageDialogFragment = MessageDialogFragment.newInstance("", "", "", "确定",null)
        messageDialogFragment.setLeftClickListener { messageDialogFragment.leftText() }
        // Only the right button calls logout; the left one never does.
        messageDialogFragment.setRightClickListener {
            messageDialogFragment.leftText()
            logout()
        }
        messageDialogFragment.showDialog(supportFragmentManager, "")

    }

    fun openDeleteAccount(view: View) {
        DeleteUserCountActivity.Launcher.start(this)
    }

    /**
     * 注销当前用户
     */
    fun logout() {
        // Session and application flags are cleared before the login screen starts and LoginEvent
        // is posted, so anything reacting to either already sees the logged-out state.
        UserSession.clearSession()
        MyApplication.userAvatar = ""
        MyApplication.isLoggedIn = false

        LoginActivity.launcher.start(this)
        EventDispatcher.getDefault().post(LoginEvent(1))
        // Hidden right away because onResume only re-checks the token when this screen resumes.
        binding.cancelButton.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so coming back from login or account screens updates the
        // button. A null or empty token counts as logged out.
        UserSession.userToken.let {
            if (it.isNullOrEmpty()) {
                binding.cancelButton.visibility = View.INVISIBLE
            } else {
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
    }
}
