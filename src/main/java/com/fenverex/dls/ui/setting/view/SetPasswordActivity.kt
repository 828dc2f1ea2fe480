/*
 * Lets the user enter a new password twice and submits it after phone verification. The authId
 * from the code check and the type read in initView are used here, and the type chooses the title.
 * The two eye icons toggle each field between hidden and visible text. On confirm, the entries
 * must match and pass PhoneValidator, and then the MD5 hex of the password and its type go to
 * AuthViewModel.resetPassword. Success on passwordState posts UpdateUserInfoEvent, so
 * PhoneVerificationActivity also closes.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View

import androidx.activity.viewModels

import app.auth2.AuthViewModel
import app.ui.binding.DualInputBinding
import app.util2.Md5Util
import app.util2.PhoneValidator
import app.util2.ToastUtil

import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver

import org.greenrobot.eventbus.EventBus

class SetPasswordActivity : BaseActivity<DualInputBinding>() {
    private var authId: String? = null
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Becomes 2 when PARAM_TYPE is missing. initListener shows a title for 1 or 2 and leaves it
     * unset for any other value.
     */
    var type = 2
    override fun initData() {

    }

    override fun initListener() {
        // Reads type as set by initView; if this runs before initView, the field default of 2
        // applies.
        if (type == 2) {
            binding.titleView.setTitleText("修改密码")

        } else if (type == 1) {
            binding.titleView.setTitleText("设置登录密码")
        }
        // 初始状态设置
        binding.inputSecond.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.inputFirst.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // 密码可见切换
        binding.iconSecond.setOnClickListener {
            onTogglePasswordVisible(it)
        }

        // 确认密码可见切换
        binding.iconFirst.setOnClickListener {
            onToggleConfirmVisible(it)
        }

        // 确认按钮
         binding.button.setOnClickListener {
             onConfirmClick(it)
         }
    }

    override fun initView() {
        type = intent.getIntExtra("PARAM_TYPE", 2)
        authId =
            intent.getStringExtra("PARAM_AUTHID")
        // 添加密码设置状态监察
        viewModel.passwordState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@SetPasswordActivity, e?.message)
            }


            override fun onFailed(data: BaseDto<String>?) {
                data?.let {
                    ToastUtil.show(this@SetPasswordActivity, it.msg)
                }
            }

            override fun onDataChange(data: String?) {
                ToastUtil.show(this@SetPasswordActivity, "密码修改成功")
                // PhoneVerificationActivity subscribes to this type and finishes, so both screens
                // close after the toast.
                EventBus.getDefault().post(UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_PWD))
                finish()
            }
        })
    }

    /**
     * 密码可见切换处理
     */
    private fun onTogglePasswordVisible(view: View) {
        // The icon's selected state doubles as the visibility flag: unselected means hidden, so
        // the first tap shows the text and selects the icon.
        val isPasswordVisible = binding.iconSecond.isSelected

        // Saved before inputType changes and restored afterwards, so the caret stays where the
        // user left it.
        val cursorPos = binding.inputSecond.selectionEnd

        if (!isPasswordVisible) {
            // 显示密码
            binding.inputSecond.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            // 隐藏密码
            binding.inputSecond.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        binding.inputSecond.setSelection(cursorPos)

        binding.iconSecond.isSelected = !isPasswordVisible
    }

    /**
     * 确认密码可见切换处理
     */
    fun onToggleConfirmVisible(view: View) {
        val isConfirmVisible = binding.iconFirst.isSelected
        val cursorPos = binding.inputFirst.selectionEnd

        if (!isConfirmVisible) {
            // 显示密码
            binding.inputFirst.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            // 隐藏密码
            binding.inputFirst.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        binding.inputFirst.setSelection(cursorPos)

        binding.iconFirst.isSelected = !isConfirmVisible
    }

    /**
     * 确认按钮点击处理
     */
    fun onConfirmClick(view: View) {
        submitPassword()
    }

    /**
     * 提交密码处理
     */
    private fun submitPassword() {
        val etPassword = binding.inputSecond.text.toString().trim()
        val etConfirmPassword = binding.inputFirst.text.toString().trim()

        // 检查两次输入是否一致
        if (etPassword != etConfirmPassword) {
            ToastUtil.show(this, "两次密码不一致")
            return
        }

        // 检查密码复杂度
        val password = etPassword
        // The rule itself lives in PhoneValidator; the message describes it to the user as 6-32
        // characters with at least two kinds of characters.
        if (!PhoneValidator.isValidPassword(password)) {
            ToastUtil.show(this, "密码为6-32位数字/字母/符号，至少2种组合")
            return
        }

        // Uses the confirm field, which equals the password at this point; only the MD5 hex digest
        // is sent, never the plain text.
        val md5Password = Md5Util.instance.md5Hex(etConfirmPassword)
        val pwdType = PhoneValidator.getPasswordType(etConfirmPassword)
        // 发送设置密码请求
        showLoadingDialog()
        viewModel.resetPassword(authId, md5Password,pwdType)
    }

    companion object {
        fun start(act: Activity, authId: String,type:Int?) {
            val intent = Intent(act, SetPasswordActivity::class.java)
            intent.putExtra("PARAM_TYPE", type)
            intent.putExtra(
                "PARAM_AUTHID",
                authId
            )
            act.startActivity(intent)
        }
    }
}
