/*
 * Shows the account settings screen: the phone number, whether a password is set, and toggles for
 * DingTalk and WeChat binding. initView registers with EventBus, creates the DingTalk API and
 * observes three LiveData streams. initData then asks accountViewModel for the user status, and
 * the result fills userInfo, the labels and the WeChat toggle. WeChat binding is a round trip:
 * loginWechat hands off to the application's WeChat API, the code comes back as a
 * WxLoginResultEvent, and bindWechatCode sends it to bindViewModel, whose observer updates the
 * toggle. iddShareApi is lateinit, so loginDingtalk depends on initView having run first.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.auth2.AuthViewModel
import log.Logger
import app.ui.binding.MyInfoBinding2
import app.util2.MessageDialogFragment
import app.util2.ToastUtil
import app.viewmodel2.DocumentViewModel
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.WxLoginResultEvent
import com.fenverex.dls.event.DingLoginEvent
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 帐号设置
 */
class AccountSettingsActivity : BaseActivity<MyInfoBinding2>() {
    /**
     * Its statusData is filled by loadStatus and read by the first observer registered in
     * initView.
     */
    private val accountViewModel: DocumentViewModel by viewModels()
    /**
     * Runs the WeChat bind and unbind requests; their results arrive through bindWechatState and
     * unbindWechatState.
     */
    val bindViewModel:AuthViewModel by viewModels()
    /**
     * Stays null until a load returns non-null data, so every read goes through ?.
     */
    var userInfo:UserInfoDto?=null
    /**
     * In the shown code only the unbind dialog in onDingClick changes this, by flipping it
     * locally.
     */
    var dingBound = false
    /**
     * Set from accountBind.wechat on each load and by the bind and unbind observers; onWechatClick
     * chooses login or unbind from it.
     */
    var wechatBound = false

    lateinit var iddShareApi: IDDShareApi
    override fun initData() {
        loadUserInfo()
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        // Shows a confirmation dialog first, then opens ModifyPhoneActivity with the current
        // phone, which may be null if nothing has loaded.
        binding.infoItem.setItemClickListener {
            val titleColor = ContextCompat.getColor(this,R.color.libui_core_gray_normal)
            val messageDialogFragment = MessageDialogFragment.newInstanceWithColor("","您正在修改手机号，修改成功后，需使用新手机号进行登录","","修改",null,titleColor)
            messageDialogFragment.setLeftClickListener {
                messageDialogFragment.dismiss()
            }
            messageDialogFragment.setRightClickListener {// 修改
                messageDialogFragment.dismiss()
                ModifyPhoneActivity.start(this, userInfo?.phone)
            }
            //最后用show方法显示出来即可
            messageDialogFragment.show(supportFragmentManager, "")

        }
        binding.secondLayout.setOnClickListener { onPhoneClick(it) }
        // Both toggles are seeded with the initial false values here; later loads and observers
        // update them.
        binding.toggle1.setChecked(dingBound)
        binding.toggle2.setChecked(wechatBound)

        binding.firstRow.setOnClickListener { onDingClick(it)  }
        // The toggles ignore taps, so the rows' listeners decide whether to log in or confirm an
        // unbind.
        binding.toggle2.setClickable(false)
        binding.toggle1.setClickable(false)
        binding.secondRow.setOnClickListener { onWechatClick(it) }
    }

    /**
     * The outcome is delivered to the bindWechatState observer, which sets wechatBound on success.
     */
    fun bindWechatCode(code:String){
        showLoadingDialog()
        bindViewModel.bindWechat(code)
    }
    fun loadUserInfo(){
        showLoadingDialog()
        accountViewModel.loadStatus()
    }
     /**
      * A null or empty phone shows a toast and returns, so phone is non-null past the check, which
      * the !! calls rely on. With accountBind.password true the user goes to phone verification
      * with mode 2; a missing accountBind or a false password leads to SetPasswordActivity with
      * mode 1.
      */
     fun onPhoneClick(view: View){
        val phone = userInfo?.phone
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this,"请先设置手机号")
            return
        }
        val bind = userInfo?.accountBind
        if (bind !=null &&bind.password){
            //验证手机
            PhoneVerificationActivity.start9(this,phone!!,2)
        }else{
            //设置密码
            SetPasswordActivity.start(this,phone!!,1)
        }
    }
    fun onDingClick(view: View){
        // When not bound, starts DingTalk authorization. When bound, a confirmation dialog flips
        // dingBound and toggle1 on the right button without any request.
        if (!dingBound){
            loginDingtalk()
        }else{
            //解除绑定
            val messageDialogFragment =
                MessageDialogFragment.newInstance("", "确认解除绑定钉钉？", null,null,null)


            messageDialogFragment.setLeftClickListener {
                messageDialogFragment.dismiss()
            }
            messageDialogFragment.setRightClickListener {
                messageDialogFragment.dismiss()
                dingBound = !dingBound
                binding.toggle1.setChecked(dingBound)
            }
            //最后用show方法显示出来即可
            messageDialogFragment.show(supportFragmentManager, "")

        }
    }
    fun onWechatClick(view: View){
        // Unlike DingTalk, confirming here only sends the request; the toggle changes later in the
        // unbindWechatState observer.
        if (!wechatBound){
            loginWechat()
        }else{
            //解除绑定
            val messageDialogFragment =
                MessageDialogFragment.newInstance("", "确认解除绑定微信？", null,null,null)


            messageDialogFragment.setLeftClickListener {
                messageDialogFragment.dismiss()
            }
            messageDialogFragment.setRightClickListener {
                messageDialogFragment.dismiss()
                unbindWechat()
            }
            //最后用show方法显示出来即可
            messageDialogFragment.show(supportFragmentManager, "")
        }
    }

    fun loginDingtalk() {
        // The request is sent only when the installed app's supported API level is at least the
        // request's supportVersion; otherwise a toast is shown.
        val mSendAuth = SendAuth.Req()
        mSendAuth.scope = "sns_login";
        mSendAuth.state = "test";
        Logger.log("isInstalled ${iddShareApi.isDDAppInstalled} isSupport ${(mSendAuth.supportVersion <= iddShareApi.ddSupportAPI)}  pkg name ${ packageName}")
        //判断DingTalk的版本是否支持登录授权
        if (mSendAuth.supportVersion <= iddShareApi.ddSupportAPI) {
            iddShareApi.sendReq(mSendAuth);
        } else {
            Toast.makeText(this, "不支持登录授权", Toast.LENGTH_SHORT).show();
        }
    }
    fun loginWechat(){
        Logger.log("AccountSettingsActivity loginWechat")
        // If initWeixinApi returns null, the tap does nothing.
        val  mWeixinAPI = MyApplication.instance.initWeixinApi(this, "YOUR_WECHAT_APP_ID")
        if (mWeixinAPI != null) {
            MyApplication.instance.loginWeixin(this, mWeixinAPI);
        }
    }
    /**
     * The outcome is delivered to the unbindWechatState observer, which clears wechatBound on success.
     */
    fun unbindWechat(){
        showLoadingDialog()
        bindViewModel.unbindWechat()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDingdingCodeEvent(ding: DingLoginEvent) {
        Logger.log("DingLoginEvent received")

    }
    @Subscribe
    fun onUpdateInfo(updateEvent: UpdateUserInfoEvent){
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCodeEvent(event: WxLoginResultEvent) {
        // A null code makes the !! below throw a NullPointerException.
        val code = event.code
        showLoadingDialog()
        bindWechatCode(code!!)
        Logger.log("code received")
    }

    override fun initView() {
        EventBus.getDefault().register(this);
         iddShareApi = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true)

        // Null data is ignored, so the previous userInfo and labels stay. Non-null data replaces
        // userInfo, shows the phone if present and sets the password label. An empty label means a
        // password exists, and "未设置" in the warning color means none. It also copies the wechat
        // flag into the toggle.
        accountViewModel.statusData.observe(this, object : IStateObserver<UserInfoDto>(null){
            override fun onDataChange(data: UserInfoDto?) {
               if (data !=null){
                    userInfo = data
                     data.phone?.let { binding.infoItem.setRightText(it) }
                      data.accountBind?.let {
                          if (it.password){
                              binding.text2.setText("")
                          }else{
                              binding.text2.setText("未设置")
                              binding.text2.setTextColor(ContextCompat.getColor(this@AccountSettingsActivity,R.color.libui_warning_color))
                          }
                          // Equivalent to assigning it.wechat directly.
                          wechatBound = if(it.wechat){
                              true
                          }else{
                              false
                          }
                          binding.toggle2.setChecked(wechatBound)
                      }
               }
            }

            override fun onFailed(data: BaseDto<UserInfoDto>?) {
                ToastUtil.show(this@AccountSettingsActivity, data?.msg)
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@AccountSettingsActivity, error?.message)
            }

            // Closes the loading dialog that loadUserInfo opened.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        bindViewModel.bindWechatState.observe(this, object : IStateObserver<String>(null){
            // The string payload is not used; any success marks WeChat as bound.
            override fun onDataChange(data: String?) {
                    wechatBound = true
                binding.toggle2.setChecked(wechatBound)

            }

            override fun onFailed(data: BaseDto<String>?) {
                // A null failure body shows no message.
                if (data !=null)
                    ToastUtil.show(this@AccountSettingsActivity,data.msg)
            }

            override fun onError(error: Throwable?) {
                // The base class handling runs before the toast.
                super.onError(error)
                ToastUtil.show(this@AccountSettingsActivity,error?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        bindViewModel.unbindWechatState.observe(this,object : IStateObserver<String>(null){
            // This mirrors the bind observer, clearing wechatBound on success.
            override fun onDataChange(data: String?) {
                wechatBound = false
                binding.toggle2.setChecked(wechatBound)
            }

            override fun onFailed(data: BaseDto<String>?) {
                if (data !=null)
                    ToastUtil.show(this@AccountSettingsActivity,data.msg)
            }

            override fun onError(error: Throwable?) {
                super.onError(error)
                ToastUtil.show(this@AccountSettingsActivity,error?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })


    }
    companion object {
        /**
         * Needs only a launching Activity; no extras are passed, since the screen loads its own
         * data.
         */
        fun start(act:Activity) {
            act.startActivity(Intent(act, AccountSettingsActivity::class.java))
        }
    }
}
