/*
 * Shows a screen whose only behavior is a back button in the title bar; other screens open it
 * through start.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent

import app.ui.binding.MoreProductBinding

import com.fenverex.dls.base.BaseActivity

class MoreProductActivity:BaseActivity<MoreProductBinding>() {
    override fun initData() {

    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {
              onBackPressed()
        }
    }

    override fun initView() {

    }

    companion object{
        /**
         * Launched from the given activity with no extras.
         */
        fun start(act: Activity){
            act.startActivity(Intent(act,MoreProductActivity::class.java))
        }
    }
}
