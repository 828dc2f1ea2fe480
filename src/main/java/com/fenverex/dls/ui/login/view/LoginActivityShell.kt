package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenverex.dls.R

/**
 * The sign-in screen's first shell (launcher, start, the layout), compiled while the full screen,
 * LoginActivity.kt beside it, waits in build/kept-out.txt for AuthViewModel/UserRepository (and
 * so StateRequestHelper and DialogHelper) to join the build. Delete this file when LoginActivity.kt
 * joins the build.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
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

        fun launchFromActivity(act: Activity) {
            start(act)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
