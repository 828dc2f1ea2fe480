/*
 * Shows the about screen with the current year, the version name, and rows that open
 * AgreementActivity with codes 3, 1 and 2 or start an update check. When UpdateChecker passes back
 * an update bean, showUpdateDialog shows a dialog. Confirming starts a DownloadManager download
 * whose listener feeds percentage progress into the dialog and closes it at 100, and declining
 * closes it right away. The dialog and the download manager live in fields that these callbacks
 * share.
 */
package com.fenverex.dls.ui.setting.view

import android.app.Activity
import android.content.Intent
import app.ui.binding.MyInfoBinding
import com.azhon.appupdate.manager.DownloadManager
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.bean.UpdateAppBean
import com.fenverex.dls.widget.UpdateAppDialog
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import java.util.Calendar
import log.Logger
import update.UpdateChecker
import app.util2.AppInfoUtils

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<MyInfoBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        val calendar = Calendar.getInstance()
        // The year is read from the device clock each time the listeners are set up.
        binding.tvText2.text = calendar[Calendar.YEAR].toString()
        binding.titleView.setBackClickListener { finish() }
        binding.infoName.setItemClickListener {
            AgreementActivity.startWithCode(this, 3)
        }

        binding.infoAddress.setItemClickListener {
            Logger.log("userAgreement")
            AgreementActivity.startWithCode(this, 1)
        }
        binding.infoEmail.setItemClickListener {
            AgreementActivity.startWithCode(this, 2)
        }
        binding.tvText1.text = "Version" + AppInfoUtils.getVersionName()
        binding.infoPhone.setItemClickListener {
            UpdateChecker.check(this, true) { bean ->
                showUpdateDialog(bean)
            }

        }
    }

    // 更新 Dialog
    private var updateDialog: UpdateAppDialog? = null
    private var downloadManager: DownloadManager? = null
    private val downloadListener = object : OnDownloadListenerAdapter() {
        override fun downloading(total: Int, current: Int) {
            // The percentage uses double division, so 512 of 2048 gives 25.0, which becomes 25. A
            // total of 0 gives Infinity when current is above 0, and toInt turns that into
            // Int.MAX_VALUE, which closes the dialog.
            val progress = (current.toDouble() / total * 100).toInt()
            if (updateDialog != null) {
                updateDialog!!.updateProgress(progress)
            }
            if (progress >= 100) {
                // 下载完成时关闭对话框
                if (updateDialog != null) {
                    updateDialog!!.dismiss()
                    // The field is cleared so that later progress callbacks skip the dialog.
                    updateDialog = null
                }
            }
        }
    }

    // 显示更新对话框
    private fun showUpdateDialog(bean: UpdateAppBean) {
        // Each call builds a new dialog and overwrites the field. Its callback hands the bean on
        // together with the user's choice.
        updateDialog = UpdateAppDialog(
            this,
            bean.isForce,
            bean.content,
            bean.version
        ) { confirmed -> onUpdateConfirmed(bean, confirmed) }
        updateDialog!!.show()
    }

    // 处理确认或取消的逻辑
    private fun onUpdateConfirmed(bean: UpdateAppBean, confirmed: Boolean?) {
        // The dialog must pass a non-null choice: true starts the download and false closes the
        // dialog.
        if (confirmed!!) { // 确认更新
            val builder = DownloadManager.Builder(this)
                .apkUrl(bean.url)
                .apkName(bean.name)
                .smallIcon(applicationInfo.icon)
                .onDownloadListener(downloadListener)

            // The manager is kept in a field so it outlives this callback, and the dialog stays
            // open to show progress.
            downloadManager = builder.build()
            downloadManager!!.download()
        } else { // 取消更新
            if (updateDialog != null) {
                updateDialog!!.dismiss()
                updateDialog = null
            }
        }
    }

    companion object {
        /**
         * Plain launch with no extras, started from the caller's activity.
         */
        fun start(act: Activity) {
            val intent = Intent(act, AboutUsActivity::class.java)
            act.startActivity(intent)
        }
    }
}
