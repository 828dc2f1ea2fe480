/*
 * Lets a user type an invitation code and submit it to redeem a gift. submitCode shows a loading
 * dialog and calls viewModel.joinWithInvitation. The result comes back through inviteState,
 * observed in initView, whose observer closes the loading dialog and shows errors or failures as
 * toasts. On non-null data it posts BuyEvent(1) and opens a ChangeGiftDialog whose callback goes
 * back. A long press on the image asks for storage permission and then saves the qr_code resource,
 * and other screens open this one through start.
 */
package com.fenverex.dls.ui.my.view.invite

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.ui.binding.TitleSearchBinding
import app.util2.ImageSaver
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.viewmodel3.InvitationViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import com.fenverex.dls.widget.ChangeGiftDialog
import permission.PermissionCallback
import org.greenrobot.eventbus.EventBus

class MemberInvitationCodeActivity: BaseActivity<TitleSearchBinding>() {
    private val viewModel: InvitationViewModel by viewModels()
    /**
     * Assigned only on a successful result, just before show is called, so it is never read while
     * unset.
     */
    private lateinit var knowDialog: ChangeGiftDialog

    override fun initView() {
        // Observing with this activity as owner stops the updates once the activity is destroyed.
        viewModel.inviteState.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@MemberInvitationCodeActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@MemberInvitationCodeActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                // A null result shows no dialog and posts no event.
                data?.let {
                    //兑换成功
                    EventBus.getDefault().post(BuyEvent(1))
                    knowDialog = ChangeGiftDialog(this@MemberInvitationCodeActivity) {
                        onBackPressed()
                    }
                    knowDialog.show()
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            onBackPressed()
        }
        binding.textTitle.setOnClickListener {
            submitCode()
        }

        binding.editSearch.addAfterTextChangedListener {
            // Enabled on any non-empty text, spaces included, though submitCode trims the text
            // before sending it.
            binding.textTitle.isEnabled = it.isNotEmpty()
        }

        binding.imageIcon.setOnLongClickListener{
            requestSaveImage()
            // Returning false leaves the long click unconsumed.
            return@setOnLongClickListener false
        }
    }

    private fun requestSaveImage() {
        PermissionRequester.requestStoragePermission(
            this,
            rationaleMessage = "保存图片需申请读写内容的权限才能进行存储。",
            callback = object : PermissionCallback {
                override fun onGranted() {
                    ImageSaver.saveResourceAsync(this@MemberInvitationCodeActivity,R.mipmap.qr_code)
                }

                override fun onDenied() {
                }

            }
        )
    }


    private fun submitCode() {
        val invitationCode = binding.editSearch.text.toString().trim()
        // The loading dialog opened here is closed by the observer's onDissmiss.
        showLoadingDialog()
        viewModel.joinWithInvitation(invitationCode)
    }

    companion object {

        fun start(act: Activity) {
            val intent = Intent(act, MemberInvitationCodeActivity::class.java)
            act.startActivity(intent)
        }
    }
}
