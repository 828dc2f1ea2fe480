/*
 * Builds a full-screen dialog that shows a user's card from a UserCardDto and offers save and
 * share actions. The caller creates a CardShareDialogBuilder, calls bindCard to supply the card,
 * an optional custom URL and a ShareCallback, then calls createDialog, which fills the layout and
 * wires every button. Saving asks for storage permission, renders the card layout into a bitmap
 * and saves it in the background. Each share button notifies the callback, starts a worker thread
 * that loads the portrait bitmap and passes the builder's message, description and URL to a share
 * helper, and dismisses the dialog without waiting for that thread.
 */
package com.fenverex.dls.ui.my.userinfo

import share.AiChatParamBuilder
import share.DingShareHelper
import share.ShareHelper
import share.ShareUtils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.evmenex.dialog.FullScreenDialog
import app.ui.binding.SearchPanelBinding2
import app.util2.MediaFileUtil
import app.util2.PermissionRequester

import com.fenverex.dls.R
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.ui.my.view.card.StringListAdapter
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout
import com.google.android.flexbox.FlexboxLayoutManager

import permission.PermissionCallback
import callback.ShareCallback

class CardShareDialog : FullScreenDialog {

    constructor(context: Context) : super(context)
    /**
     * Holds the card data and the texts shared by the dialog and its worker threads; the nested
     * task classes read its private fields directly.
     */
    class CardShareDialogBuilder(private val context: Context) {
        // Must be set through bindCard before createDialog or any task runs, otherwise reading it
        // throws UninitializedPropertyAccessException.
        private lateinit var cardDto: UserCardDto
        private var customUrl: String? = null
        private var message = ""
        private var description = ""
        private var callback: ShareCallback? = null


        // Collects at most three honors for the tag list; stays empty, and adapter stays null,
        // when the card has no honors.
        private val honors: MutableList<String> = ArrayList()
        private var adapter: StringListAdapter? = null

        /**
         * 绑定数据
         */
        fun bindCard(cardDto: UserCardDto,customUrl: String? = null, callBack: ShareCallback): CardShareDialogBuilder {
            this.customUrl = customUrl
            this.cardDto = cardDto
            this.callback = callBack
            return this
        }

        /**
         * 生成弹窗
         */
        fun createDialog(): CardShareDialog {
            val dialog = CardShareDialog(context)

            val binding: SearchPanelBinding2 =
                SearchPanelBinding2.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            this.message ="您好，这是我的电子名片，谢谢"
            // Joins name, work unit and practice areas; the tasks send this as the share
            // description.
            this.description = cardDto.nickName + '\n' + cardDto.workUnit + "  " + cardDto.practiceAreas

            //荣誉认证
            if (cardDto.honors != null && cardDto.honors!!.isNotEmpty() ) {
                // A list longer than two keeps only indices 0..2; for example, five honors yield
                // the first three, and two honors are copied whole.
                if (cardDto.honors!!.size > 2) {
                    for (index in 0..2) {
                        honors.add(cardDto.honors!![index])
                    }
                } else {
                    for (item in cardDto.honors!!) {
                        honors.add(item)
                    }
                }
                adapter = StringListAdapter(honors)
            }
            //纹理背景
            when (cardDto.backgroundType) {
                1 -> binding.imageIcon.setBackgroundResource(R.drawable.bg_card_share_01)
                2 -> binding.imageIcon.setBackgroundResource(R.drawable.bg_card_share_02)
                3 -> binding.imageIcon.setBackgroundResource(R.drawable.bg_card_share_03)
                4 -> binding.imageIcon.setBackgroundResource(R.drawable.bg_card_share_04)
            }

            //访问量
            if (cardDto.pageView != null && cardDto.pageView!! > 0) {
                binding.textInfoStart.text = cardDto.pageView!!.toString()
            } else {
                binding.textInfoStart.text = "0"
            }

            //赋值
            setLimitedText(cardDto.nickName, 20, binding.textNote)
            setLimitedText(cardDto.practiceAreas, 8, binding.textType)
            setLimitedText(cardDto.workUnit, 16, binding.textName)
            setLimitedText(cardDto.encryptMobile, -1, binding.textInfoEnd)
            setLimitedText(cardDto.email, -1, binding.textContent)
            setLimitedText(cardDto.address, -1, binding.textTitle)

            // With the Flexbox constants used here, honor tags flow in rows that wrap, packed to
            // the start.
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexWrap = 1
            flexboxLayoutManager.flexDirection = 0
            flexboxLayoutManager.justifyContent = 0
            flexboxLayoutManager.alignItems = 0

            binding.recyclerList.setLayoutManager(flexboxLayoutManager)
            binding.recyclerList.setAdapter(adapter)

            binding.layoutRight.setOnClickListener { v -> onSaveClick(binding, dialog, v) }
            binding.layoutRow2.setOnClickListener { v -> onShareFriendClick(dialog, v) }
            binding.layoutRow3.setOnClickListener { v -> onShareMomentsClick(dialog, v) }
            binding.layoutLeft.setOnClickListener { v -> onShareQqClick(dialog, v) }
            binding.layoutRow1.setOnClickListener { v -> onShareMoreClick(dialog, v) }
            binding.textBadge.setOnClickListener { v -> onCloseClick(dialog, v) }

            dialog.setContentView(binding.root)
            // Touching outside does not close the dialog; the close badge and the action buttons
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false)

            return dialog

        }


        //名片布局转bitmap
        private fun renderLayoutToBitmap(layout: MyRoundLayout): Bitmap {
            // Uses the view's current size, so the card must already be laid out; a zero width or
            // height makes createBitmap throw.
            val width = layout.width
            val height = layout.height

            // 创建一个Bitmap，大小与布局相同
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)  // 设置背景为白色

            // Lays the view out again at the origin with its own size before it is drawn onto the
            // canvas.
            layout.layout(0,0,width,height)
            // 绘制布局到Canvas
            layout.draw(canvas)
            return bitmap
        }


        /**
         * 设置展示文案
         */
        private fun setLimitedText(text: String?, limit: Int, view: TextView) {
            if (!TextUtils.isEmpty(text)) {
                if (limit > 0 && text!!.length > limit) {
                    view.text = text.substring(0, limit) + "..."
                } else {
                    view.text = text
                }
            } else {
                view.text = "未填写"
            }
        }


        /**
         * 保存
         */
        private fun requestSaveCard(layout: MyRoundLayout) {
            // Rendering and saving run only in onGranted; a denial does nothing, with no message
            // to the user.
            PermissionRequester.requestStoragePermission(
                context,
                "保存图片需申请读写内容的权限才能进行存储。",
                object : PermissionCallback {
                    override fun onGranted() {
                        val bitmap = renderLayoutToBitmap(layout)
                        MediaFileUtil.saveBitmapInBackground(context, bitmap)
                    }

                    override fun onDenied() {}
                })
        }

        /**
         * 保存
         */
        private fun onSaveClick(binding: SearchPanelBinding2, dialog: CardShareDialog, v: View) {
            // The dialog is dismissed right after the permission request, so the bitmap may be
            // rendered after the dialog has closed.
            requestSaveCard(binding.roundLayout)
            dialog.dismiss()
        }

        /**
         * 分享给微信好友
         */
        private fun onShareFriendClick(dialog: CardShareDialog, view: View) {
            // The callback fires before the thread starts, so it is notified even when no link is
            // sent later.
            callback?.onShare()
            ShareWeChatFriendTask(this).start()
            dialog.dismiss()
        }

        /**
         * 分享到朋友圈
         */
        private fun onShareMomentsClick(dialog: CardShareDialog, view: View) {
            callback?.onShare()
            ShareWeChatMomentsTask(this).start()
            dialog.dismiss()
        }

        /**
         * 分享给QQ群组
         */
        private fun onShareQqClick(dialog: CardShareDialog, view: View) {
            callback?.onShare()
            ShareQqTask(this).start()
            dialog.dismiss()
        }

        /**
         * 分享到更多
         */
        private fun onShareMoreClick(dialog: CardShareDialog, view: View) {
            callback?.onShare()
            ShareMoreTask(this).start()
            dialog.dismiss()
        }

        /**
         * 关闭
         */
        private fun onCloseClick(dialog: CardShareDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * 微信好友
         */
        private fun sendToWeChat(
            message: String,
            description: String,
            url: String,
            bitmap: Bitmap?,
            pathUrl: String?
        ) {
            if (DingShareHelper.isAppInstalled(context)) {
                DingShareHelper.shareLink(true, context, message, description, pathUrl, url)
            }
        }

        /**
         * 微信好友、朋友圈
         */
        private fun sendToWeChatType(
            message: String,
            description: String,
            url: String,
            bitmap: Bitmap?,
            type: Int
        ) {
            ShareUtils.shareImage(context, url, message, description, bitmap, type)
        }


        /**
         * 分享给Activity
         */
        private fun sendToActivity(
            message: String,
            description: String,
            url: String,
            bitmap: Bitmap?
        ) {
            // The cast throws ClassCastException unless the builder was created with an Activity
            // context.
            val activity = context as Activity
            ShareHelper.share(activity, activity, message, description, url, bitmap)
        }




        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        //线程类

        /**
         * 微信好友
         */
        private class ShareWeChatFriendTask(private val builder: CardShareDialogBuilder) :
            Thread() {
            override fun run() {
                //获取bitmap
                val bitmap = AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                // A non-empty custom URL takes precedence over the card's shareUrl; with neither,
                // nothing is shared.
                if (!TextUtils.isEmpty(builder.customUrl)) {
                    builder.sendToWeChatType(
                        builder.message,
                        builder.description,
                        builder.customUrl!!,
                        bitmap,
                        1
                    )
                } else {
                    val shareUrl = builder.cardDto.shareUrl
                    if (shareUrl != null) {
                        builder.sendToWeChatType(
                            builder.message,
                            builder.description,
                            shareUrl,
                            bitmap,
                            1
                        )
                    }
                }
            }
        }

        /**
         * 微信朋友圈
         */
        private class ShareWeChatMomentsTask(private val builder: CardShareDialogBuilder) :
            Thread() {
            override fun run() {
                //获取bitmap
                val bitmap = AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                // Same URL choice as the friend task, but passes type 2.
                if (!TextUtils.isEmpty(builder.customUrl)) {
                    builder.sendToWeChatType(
                        builder.message,
                        builder.description,
                        builder.customUrl!!,
                        bitmap,
                        2
                    )
                } else {
                    val shareUrl = builder.cardDto.shareUrl
                    if (shareUrl != null) {
                        builder.sendToWeChatType(
                            builder.message,
                            builder.description,
                            shareUrl,
                            bitmap,
                            2
                        )
                    }
                }
            }
        }


        /**
         * QQ群组
         */
        private class ShareQqTask(private val builder: CardShareDialogBuilder) : Thread() {
            override fun run() {
                //获取bitmap
                val bitmap = AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                // Uses only the card's shareUrl, never customUrl; if it is null the portrait is
                // loaded but nothing is shared.
                val shareUrl = builder.cardDto.shareUrl
                if (shareUrl != null) {
                    builder.sendToWeChat(
                        builder.message,
                        builder.description,
                        shareUrl,
                        bitmap,
                        builder.cardDto.portrait
                    )
                }
            }
        }

        /**
         * 分享给Activity
         */
        private class ShareMoreTask(private val builder: CardShareDialogBuilder) : Thread() {
            override fun run() {
                // Also ignores customUrl and shares nothing when shareUrl is null.
                val bitmap = AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                val shareUrl = builder.cardDto.shareUrl
                if (shareUrl != null) {
                    builder.sendToActivity(
                        builder.message,
                        builder.description,
                        shareUrl,
                        bitmap
                    )
                }
            }
        }

    }
}
