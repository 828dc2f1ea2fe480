/*
 * Shows the app's prompt dialogs: a message dialog that finishes its activity, dialogs keyed by
 * numeric error code, and membership-expiry prompts. The expiry methods read UserSession's
 * pay-expire record and user type, then use CorpTypeLabels to choose between a buy offer and an
 * acknowledge-only notice. showServiceOrBuy makes the same person-type split but opens a screen
 * directly. runExpireCheckOnUiThread lets code on any thread raise the expiry dialog on whatever
 * activity ActivityTracker reports as current. Fragment dialogs need a FragmentActivity, and the
 * Activity-typed methods cast to it.
 */
package app.util2

import android.app.Activity
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.config2.CorpTypeLabels
import app.evmenex.dialog.ConfirmDialogFragment
import app.evmenex.dialog.MessageDialog
import log.Logger
import com.fenverex.dls.R
import com.fenverex.dls.ui.login.view.ForgetPwdActivity
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.ui.login.view.RegistActivity
import com.fenverex.dls.ui.my.view.CustomerServiceActivity
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity

object DialogHelper {

    /**
     * Confirming dismisses the dialog and finishes context, so the screen closes once the user
     * acknowledges msg.
     */
    fun showMessageDialog(context: Activity, msg: String) {
        val dialog = ConfirmDialogFragment.newInstanceWithSure("提示", msg, null, null, "确定", true)
        dialog.setSureListener {
            dialog.dismiss()
            context.finish()
        }
        // context must be a FragmentActivity; otherwise this cast throws ClassCastException.
        dialog.show((context as FragmentActivity).supportFragmentManager, "")
    }

    /**
     * Every dialog is built with MessageDialog.Builder on context and shown at once; buttons that
     * navigate start the next screen before dismissing.
     */
    fun showErrorDialog(code: Int, msg: String?, context: Activity) {
        // Each listed code gets a fixed title and its own buttons; msg is ignored for them and
        // read only in the else branch.
        when (code) {
            82288009 -> MessageDialog.Builder(context)
                .setTitle("验证码错误，请重新输入")
                .setConfirmButton("确定"
                ) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
                .create()
                .show()

            // Its only button starts LoginActivity, then dismisses.
            82288010 -> MessageDialog.Builder(context)
                .setTitle("手机号已注册，请前往登录")
                .setConfirmButton("立即登录"
                ) { dialog: DialogInterface?, which: Int ->
                    LoginActivity.start(context)
                    dialog?.dismiss()
                }
                .create()
                .show()

            // Here the confirm slot only dismisses while the cancel slot opens ForgetPwdActivity
            // with type 1; the confirm color comes from R.color.color_main.
            82288014 -> MessageDialog.Builder(context)
                .setTitle("手机号尚未设置密码")
                .setConfirmColor(ContextCompat.getColor(context, R.color.color_main))
                .setConfirmButton(
                    "取消"
                ) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
                .setCancelButton("设置密码"
                ) { dialog, which ->
                    ForgetPwdActivity.startWithType(
                        context,
                        1
                    )
                    dialog?.dismiss()
                }
                .create()
                .show()

            82288015 -> MessageDialog.Builder(context)
                .setTitle("账号或密码错误，请重新输入")
                .setConfirmButton("确定"
                ) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
                .create()
                .show()

            // Its only button starts RegistActivity, then dismisses.
            82288030 -> MessageDialog.Builder(context)
                .setTitle("手机号尚未注册，请先注册账号")
                .setConfirmButton("立即注册"
                ) { dialog: DialogInterface?, which: Int ->
                    RegistActivity.start(
                        context
                    )
                    dialog?.dismiss()
                }
                .create()
                .show()

            else -> if (msg != null) {
                // Any other code shows msg as the title with one dismiss button; a null msg shows
                // nothing.
                MessageDialog.Builder(context)
                    .setTitle(msg)
                    .setConfirmButton("确定") { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
                    .create()
                    .show()
            }
        }
    }

    /**
     * A dialog appears only when expire is true (the membership has run out) and userType is
     * non-null. Person types get a buy offer, other types an acknowledge-only notice.
     */
    fun showExpireDialog(context: Activity) {
        // Expiry state and user type are read fresh from UserSession on each call.
        val expireDto = UserSession.getPayExpire()
        val expire = expireDto.expire
        val expireMessage = expireDto.expireMessage
        Logger.log("expire $expire")
        val userType = UserSession.getUserInfo().userType
        if (expire != null) {
            if (expire) {
                if (userType != null) {
                    if (CorpTypeLabels.instance.isPersonType(userType)) {
                        val dialog = ConfirmDialogFragment.newInstance(
                            "温馨提示",
                            expireMessage,
                            "取消",
                            "立即购买"
                        )
                        dialog.setLeftListener {
                            dialog.dismiss()
                        }
                        // The buy button dismisses first, then opens PersonalBuyInfoActivity for
                        // the current UserSession.getCoripId().
                        dialog.setRightListener {
                            dialog.dismiss()
                            PersonalBuyInfoActivity.start(context,
                                UserSession.getCoripId()
                            )
                        }
                        // Like showMessageDialog, this cast requires a FragmentActivity.
                        dialog.show((context as FragmentActivity).supportFragmentManager, "")
                    } else {
                        // Only a right listener is set here; it just dismisses.
                        val dialog = ConfirmDialogFragment.newInstance(
                            "温馨提示",
                            expireMessage,
                            null,
                            "我知道了"
                        )
                        dialog.setRightListener {
                            dialog.dismiss()
                        }
                        dialog.show((context as FragmentActivity).supportFragmentManager, "")
                    }
                }
            }
        }
    }
    /**
     * Shows the same dialogs as showExpireDialog. Returns true whenever expire is true, even if a
     * null userType means no dialog. A null or false expire returns false.
     */
    fun handleExpiredUser(context: FragmentActivity): Boolean {
        // Mirrors showExpireDialog step for step but takes a FragmentActivity, so showing the
        // dialog needs no cast.
        val expireDto = UserSession.getPayExpire()
        val expire = expireDto.expire
        var expireMessage = expireDto.expireMessage
        Logger.log("expire $expire")
        val userType: String? = UserSession.getUserInfo().userType
        if (expire != null) {
            if (expire) {
                if (userType != null) {
                    if (CorpTypeLabels.instance.isPersonType(userType)) {
                        val dialog = ConfirmDialogFragment.newInstance(
                            "温馨提示",
                            expireMessage,
                            "取消",
                            "立即购买"
                        )
                        dialog.setLeftListener {
                            dialog.dismiss()
                        }
                        dialog.setRightListener {
                            dialog.dismiss()
                            PersonalBuyInfoActivity.start(context,
                                UserSession.getCoripId()
                            )
                        }
                        dialog.show(context.supportFragmentManager, "")
                    } else {
                        val dialog = ConfirmDialogFragment.newInstance(
                            "温馨提示",
                            expireMessage,
                            null,
                            "我知道了"
                        )
                        dialog.setRightListener {
                            dialog.dismiss()
                        }
                        dialog.show(context.supportFragmentManager, "")
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Skips the expiry check entirely: a person type goes straight to PersonalBuyInfoActivity, any
     * other non-null type to CustomerServiceActivity with name as content, and a null userType
     * opens nothing.
     */
    fun showServiceOrBuy(context: FragmentActivity, name: String?): Boolean {
        val expireDto = UserSession.getPayExpire()
        val expire = expireDto.expire
        var expireMessage = expireDto.expireMessage
        Logger.log("expire $expire")
        val userType: String? = UserSession.getUserInfo().userType
        userType?.let {
            if (CorpTypeLabels.instance.isPersonType(userType)) {
                PersonalBuyInfoActivity.start(context, UserSession.getCoripId())
            } else {
                CustomerServiceActivity.startWithContent(context, "消息提醒", name)
            }
        }
        // Returns false on every path, whichever screen was opened.
        return false
    }

    /**
     * With no current activity in ActivityTracker nothing is posted.
     */
    fun runExpireCheckOnUiThread() {
        val activityTracker = ActivityTracker.instance
        if (activityTracker.getCurrentActivity() != null) {
            val topActivity = activityTracker.getCurrentActivity()
            topActivity?.runOnUiThread {
                // Fetches the current activity again inside the runnable, so the dialog goes to
                // whichever activity is current when it runs, and is skipped if there is none by
                // then.
                ActivityTracker.instance.getCurrentActivity()?.let { showExpireDialog(it) }
            }
        }
    }
}
