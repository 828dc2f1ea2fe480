/*
 * Shows a menu whose three entries each launch a different application screen, and it closes
 * itself when an APPLY_SUCCESS ApplyEcent arrives on the default EventBus. It registers in
 * initView and unregisters in onDestroy, so it receives events only while it is alive.
 */
package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.ApplyEcent
import app.ui.binding.TitleBarBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InitiateTypeActivity : BaseActivity<TitleBarBinding>() {


    override fun initData() {


    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.firstLayout.setOnClickListener {
            AppliConflictActivity.launch(this)
        }
        binding.secondLayout.setOnClickListener {
            ApplyStampActivity.start(this)
        }
        binding.thirdLayout.setOnClickListener {
            ApplyBillingActivity.start(this)
        }
    }

    /**
     * Any other event type is ignored. ConflictDetailActivity posts this event after a submit
     * succeeds.
     */
    @Subscribe
    fun onApplyEnent(applyevent: ApplyEcent) {
        if (applyevent.type == "APPLY_SUCCESS") {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    companion object InitiateTypeLauncher{
        fun start(act: Activity){
            act.startActivity(Intent(act, InitiateTypeActivity::class.java))
        }
    }
}
