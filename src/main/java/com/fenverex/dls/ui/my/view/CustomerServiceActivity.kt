/*
 * Shows a customer service QR code from a stored preference URL, with an optional title and
 * description from the launching intent, and lets the user save the image. initView reads the
 * extras and observes the view model's uploadResult. initListener applies the extras, builds a
 * timestamped file name and starts the download on a button tap. When a result arrives, the file
 * is handed to FileSaver and a toast reports the outcome.
 */
package com.fenverex.dls.ui.my.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import app.ui.binding.HeaderBinding
import storage.FileSaver
import app.util2.ImageLoader
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.viewmodel3.UploadViewModel
import java.io.File

/**
 * 客服页面，展示并可保存客服二维码。
 */
class CustomerServiceActivity : BaseActivity<HeaderBinding>() {

    private var title: String? = null
    private var content: String? = null

    private val viewModel: UploadViewModel by viewModels()

    companion object Launcher {

        fun start(act: Activity) =
            act.startActivity(Intent(act, CustomerServiceActivity::class.java))

        // Either extra may be null; in that case initListener leaves the title or the description
        // unchanged.
        fun startWithContent(act: Activity, title: String?, content: String?) {
            val intent = Intent(act, CustomerServiceActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            act.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initListener() {

        binding.titleView.setBackClickListener {
            finish()
        }
        // initListener depends on title and content having already been read from the intent in
        // initView.
        title?.let {
            binding.titleView.setTitleText(title!!)
        }

        content?.let {
            binding.descriptionText.text = content
            binding.descriptionText.visibility = View.VISIBLE
        }

        // The name is fixed once per initListener call, so repeated saves on the same screen reuse
        // the same file name.
        imgName = "dls" + System.currentTimeMillis() + ".png"

        // The cast assumes a String was stored under CUSTOMER_SERVICE_QRCODE.
        val url = PreferenceStore.getPreference("CUSTOMER_SERVICE_QRCODE", "") as String
        ImageLoader.loadRounded(url, binding.iconView)

        binding.actionButton.setOnClickListener {
            onSaveClick(url,it)
        }

    }

    private fun onSaveClick(url: String,view: View) {
        // This loading dialog is dismissed in every branch of the uploadResult observer.
        showLoadingDialog()
        viewModel.downloadFile(url, imgName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reading this before initListener assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var imgName: String

    override fun initView() {

        title = intent.getStringExtra("title")
        content = intent.getStringExtra("content")

        viewModel.uploadResult.observe(this) { result ->
            if (result.success) {
                // The file is looked up at the external files dir plus "/dls" and imgName, so this
                // must match where downloadFile writes.
                val cacheImgPath = getExternalFilesDir(null).toString() + "/" + "dls"
                val newUri = FileSaver.save(
                    File(cacheImgPath, imgName),
                    this@CustomerServiceActivity,
                    "save_${imgName}",
                    null
                )

                dismissLoadingDialog()

                // A null URI from FileSaver is treated as a failed save.
                if (newUri != null) {
                    ToastUtil.showIconToastShort(this, "已保存到手机相册", R.drawable.toast_success)
                } else {
                    ToastUtil.show(this, "保存失败")
                }
            } else {
                ToastUtil.show(this, "下载失败")
                dismissLoadingDialog()
            }
        }
    }

}
