/*
 * Builds a full-screen banner dialog from a BannerVO: build() inflates the two-image layout, loads
 * data.banner into the second image and wires both images to clicks. Tapping the banner dismisses
 * the dialog and hands data.linkUrl to handleLinkClick, which picks an in-app web page, a named
 * internal screen, a WeChat mini program or the agreement screen from the VO flags and the link's
 * shape. Several targets cast the builder's context to Activity, so it must be one.
 */
package com.fenverex.dls.ui.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evmenex.dialog.FullScreenDialog
import app.ui.binding.ImagePairItemBinding
import app.util2.ImageLoader
import app.util2.UserSession
import app.util2.WeChatUtils
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.ui.mine.MemberBuyActivity
import com.fenverex.dls.ui.my.view.card.CardInfoActivity
import com.fenverex.dls.ui.setting.view.AgreementActivity

class BannerDialog(context:Context) : FullScreenDialog(context)  {

    /**
     * position is only passed on to MemberBuyActivity.start; data supplies the image, link, title
     * and open-mode flags.
     */
    class BannerDialogBuilder(val context: Context,
        private val position: Int,
        private val data: BannerVO
    ) {

        fun build(): BannerDialog {
            val dialog = BannerDialog(context)
            val view = ImagePairItemBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(view.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            val url = data.banner
            val ivIcon = view.secondIcon
            ImageLoader.loadUrl(url,ivIcon)

            view.secondIcon.setOnClickListener {
                onBannerClick(this,dialog,it)
            }

            view.firstIcon.setOnClickListener {
                onCloseClick(dialog,it)
            }

            dialog.setContentView(view.root)
            // Outside taps do not close the dialog, so firstIcon is the way to close it.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }

        private companion object {
            private fun onBannerClick(builder: BannerDialogBuilder, dialog: BannerDialog, it: View) {
                // A null or empty linkUrl makes the banner inert: the dialog stays open and
                // nothing navigates.
                if (!TextUtils.isEmpty(builder.data.linkUrl)) {
                    dialog.dismiss()
                    builder.handleLinkClick()
                }
            }
            private fun onCloseClick(dialog: BannerDialog, it: View) {
                dialog.dismiss()
            }
        }

        private fun handleLinkClick() {
            if (data.isOpenInApp) {
                // Example: a link ending in ?{token} becomes ?token=<current user token>, then
                // opens in FullWebViewActivity with an empty title.
                if (data.linkUrl.contains("{token}")) {
                    val token = "token=${UserSession.getUserToken()}"
                    val linkUrl = data.linkUrl.replace("{token}", token)

                    val intent = Intent(context,FullWebViewActivity::class.java)
                    intent.putExtra("http_title","")
                    intent.putExtra("http_url",linkUrl)
                    context.startActivity(intent)
                } else if (data.linkUrl.contains("&")) {
                    // contains("&") guarantees at least two parts; for a link a&b&c only b is used
                    // and anything after a second & is dropped.
                    val linkUrl = data.linkUrl.split("&")[1]
                    if (!TextUtils.isEmpty(linkUrl.trim())) {
                        openInternalPage(linkUrl)
                    }
                } else {
                    openAgreement(data.title)
                }
            } else  if (data.isOpenInWechat) {
                // Without WeChat installed this branch does nothing, and the dialog has already
                // been dismissed.
                if (WeChatUtils.isWeChatInstalled(context)) {
                    // 调用微信接口
                    val path = "pages/base/webview/index?url=${data.linkUrl}"
                    WeChatUtils.launchMiniProgram(context, path)
                }
            }
            else {
                openAgreement(data.title)
            }
        }

        private fun openInternalPage(linkUrl: String) {
            // Only these two exact labels are handled; any other value falls through the when and
            // opens nothing.
            when (linkUrl) {
                "购买页面" -> MemberBuyActivity.start(context as Activity, position)
                "我的名片" -> CardInfoActivity.launch(context as Activity)
            }
        }

        private fun openAgreement(title: String?) {
            // A null or empty title is sent as an empty string, so AgreementActivity always
            // receives a non-null title.
            if (!TextUtils.isEmpty(title)) {
                AgreementActivity.start(context as Activity,
                    4, data.linkUrl, title!!)
            } else {
                AgreementActivity.start(context as Activity,
                    4, data.linkUrl, "")
            }
        }


    }
}
