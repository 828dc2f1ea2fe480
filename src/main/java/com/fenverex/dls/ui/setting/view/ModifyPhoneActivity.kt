/*
 * Changes the account phone number in two requests. Tapping labelText1 checks the new number and
 * asks the view model to send a code for "updatePhone". A successful send starts a 60-second
 * countdown on that same label. Submitting checks the number and a code of at least six
 * characters, then calls bindPhone. On success the screen shows a toast, posts an
 * UpdateUserInfoEvent for the phone, and closes. Both requests show the loading dialog, and each
 * observer's onDissmiss hides it.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.auth2.AuthViewModel
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.TitleFormBinding2
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.util2.PhoneValidator
import app.util2.ToastUtil
import app.util2.VerifyCodeTimer

/**
 * 修改手机号
 */
class ModifyPhoneActivity : BaseActivity<TitleFormBinding2>() {

	/**
	 * Only one countdown runs at a time; it is replaced on each resend and cancelled in onDestroy.
	 */
	private var countDownTimer: VerifyCodeTimer? = null
	private val viewModel: AuthViewModel by viewModels()
	private var originalPhone: String? = null

	override fun initData() {}

	override fun initListener() {
		binding.titleView.setBackClickListener { finish() }
		binding.actionButton.setOnClickListener { submitPhoneChange() }
		binding.labelText1.setOnClickListener {
			val phone = binding.phoneInput.text.toString().trim()
			if (!PhoneValidator.isValid(phone)) {
				ToastUtil.show(this@ModifyPhoneActivity, "请输入正确的手机号")
				return@setOnClickListener
			}
			showLoadingDialog()
			viewModel.sendCode("updatePhone",phone)
		}
		// Shows the number passed in through "oriPhone", which initView has to read before this
		// runs.
		binding.labelText2.text = "当前手机号：${originalPhone}"
	}

	override fun initView() {
		originalPhone = intent.getStringExtra("oriPhone")
		// resultState holds the outcome of sending the code, and only its success case starts the
		// countdown.
		viewModel.resultState.observe(this, object : IStateObserver<String?>(null) {
			override fun onReload(v: View?) {

			}

			override fun onError(e: Throwable?) {
				ToastUtil.show(this@ModifyPhoneActivity, e?.message)
			}

			override fun onDissmiss() {
				dismissLoadingDialog()
			}

			override fun onFailed(data: BaseDto<String?>?) {
				// A failure without a body shows no toast.
				if (data == null) return
				ToastUtil.show(this@ModifyPhoneActivity, data.msg)
			}

			override fun onDataChange(data: String?) {
				startCountDown()
			}
		})
		// phoneBindState holds the outcome of bindPhone. On success, subscribers are told to
		// refresh the user's phone and the screen closes.
		viewModel.phoneBindState.observe(this, object : IStateObserver<String?>(null) {
			override fun onReload(v: View?) {

			}

			override fun onError(e: Throwable?) {
				ToastUtil.show(this@ModifyPhoneActivity, e?.message)
			}

			override fun onDissmiss() {
				dismissLoadingDialog()
			}

			override fun onFailed(data: BaseDto<String?>?) {
				if (data == null) return
				ToastUtil.show(this@ModifyPhoneActivity, data.msg)
			}

			override fun onDataChange(data: String?) {
				ToastUtil.show(this@ModifyPhoneActivity, "修改成功")
				EventBus.getDefault().post(UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_PHONE))
				finish()
			}
		})
	}

	fun submitPhoneChange() {
		val phone = binding.phoneInput.text.toString().trim()
		if (!PhoneValidator.isValid(phone)) {
			ToastUtil.show(this@ModifyPhoneActivity, "请输入正确的手机号")
			return
		}
		val code = binding.nameInput.text.toString().trim()

		// Only codes shorter than six characters are rejected here; longer input goes to the
		// server unchanged.
		if (code.length < 6) {
			ToastUtil.show(this@ModifyPhoneActivity, "请输入正确的验证码")
			return
		}
		showLoadingDialog()
		viewModel.bindPhone(phone, code)
	}

	private fun startCountDown() {
		Logger.log("startCountDownTime")
		// Cancelling first stops an older timer from writing to labelText1 alongside the new one.
		countDownTimer?.cancel()
		// Runs for 60000 ms in 1000 ms steps on the label that requests the code.
		countDownTimer = VerifyCodeTimer(binding.labelText1, 60000, 1000)
		countDownTimer!!.start()
	}

	override fun onDestroy() {
		// The timer is stopped before the view is destroyed, so it cannot update the label after
		// the activity is gone.
		countDownTimer?.cancel()
		countDownTimer = null
		super.onDestroy()
	}

	companion object Launcher {
		fun start(act: Activity, oriPhone: String?) {
			val intent = Intent(act, ModifyPhoneActivity::class.java)
			intent.putExtra("oriPhone", oriPhone)
			act.startActivity(intent)
		}
	}
}
