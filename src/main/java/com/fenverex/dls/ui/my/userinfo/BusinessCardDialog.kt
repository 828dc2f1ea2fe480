/*
 * Builds a full-screen dialog that shows a user's electronic business card from a UserCardDto and
 * offers saving it as an image plus several share actions. Callers hand in the data with
 * setCardData and then call createDialog. That call inflates the binding, fills text, avatar,
 * honour tags, background and cover from the DTO's type fields, and wires the buttons. Saving asks
 * for storage permission and renders the card layout to a bitmap. Each share button notifies the
 * ShareCallback, starts a worker thread that loads the portrait bitmap and passes message, detail
 * and URL to a share helper, then dismisses the dialog.
 */
package com.fenverex.dls.ui.my.userinfo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import permission.PermissionCallback
import callback.ShareCallback
import com.fenverex.dls.R
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.ui.my.view.card.StringListAdapter
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.WisdomSearchItemBinding
import app.evmenex.dialog.FullScreenDialog
import share.AiChatParamBuilder
import share.DingShareHelper
import share.ShareHelper
import share.ShareUtils
import app.util2.DensityUtil
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester

/**
 * The dialog class adds no behaviour itself; all setup and share logic lives in the nested
 * builder, which the worker threads read from.
 */
class BusinessCardDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Holds the card data and the texts that the share threads read after the dialog is gone, so a
     * builder must outlive its dialog until those threads finish.
     */
    class CardDialogBuilder(private val context: Context) {
        /**
         * Optional share URL from setCardData; the two image-share threads prefer it over
         * cardDto.shareUrl whenever it is non-empty.
         */
        private var link: String? = null
        var callback: ShareCallback? = null
        /**
         * Must be set through setCardData before createDialog, otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var cardDto: UserCardDto
        /**
         * Both message and detail are overwritten on every createDialog call, so values assigned
         * earlier are lost.
         */
        var message: String = ""
        var detail: String = ""
        /**
         * Stays null when the card has no honours, and the tag RecyclerView then gets a null
         * adapter and shows nothing.
         */
        var adapter: StringListAdapter? = null
        /**
         * Filled only by createDialog and never cleared here.
         */
        private val honors: MutableList<String> = ArrayList()

        fun createDialog(): BusinessCardDialog {
            val dialog = BusinessCardDialog(context)
            val binding = WisdomSearchItemBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val itemView = binding.root
            message = "您好，这是我的电子名片，谢谢"
            // Name on the first line, then work unit and practice areas separated by two spaces.
            detail = cardDto.nickName + "\n" + cardDto.workUnit + "  " + cardDto.practiceAreas
            // 荣誉 列表
            if (cardDto.honors != null && cardDto.honors!!.isNotEmpty()) {
                // The range 0..2 is inclusive, so a list of five honours yields the first three,
                // while a list of two copies both.
                if (cardDto.honors!!.size > 2) {
                    for (i in 0..2) {
                        honors.add(cardDto.honors!![i])
                    }
                } else {
                    for (honor in cardDto.honors!!) {
                        honors.add(honor)
                    }
                }
                adapter = StringListAdapter(honors)
            }

            // 背景
            when (cardDto.backgroundType) {
                // A null background type, or any value outside 1 to 4, leaves the layout's own
                // background in place.
                null -> {}
                1 -> binding.layoutWrapper.setBackgroundResource(R.drawable.bg_card1)
                2 -> binding.layoutWrapper.setBackgroundResource(R.drawable.bg_card2)
                3 -> binding.layoutWrapper.setBackgroundResource(R.drawable.bg_card3)
                4 -> binding.layoutWrapper.setBackgroundResource(R.drawable.bg_card4)
            }

            // With no cover images the card is drawn from text fields; otherwise only the cover
            // image is shown and the text container is hidden.
            if (cardDto.cardCovers == null || cardDto.cardCovers?.isEmpty() == true) {
                binding.roundLayoutExtra.setVisibility(View.GONE)
                binding.layoutContainer.setVisibility(View.VISIBLE)

                // 设置 RelativeLayout 的布局参数
                val layoutParams = binding.layoutContainer.getLayoutParams() as RelativeLayout.LayoutParams
                // 根据不同的类型设置水平边距
                when (cardDto.layoutType) {
                    // A null layout type, or one outside 1 to 7, leaves margins untouched and sets
                    // neither the top nor the bottom section.
                    null -> {}
                    // Types 1, 2, 5 and 6 use the top section; 1 and 2 get 40dp side margins and 5
                    // and 6 get 10dp.
                    1, 2, 5, 6 -> {
                        if (cardDto.layoutType == 1 || cardDto.layoutType == 2) {
                            layoutParams.leftMargin = DensityUtil.dpToPx(40f, context)
                            layoutParams.rightMargin = DensityUtil.dpToPx(40f, context)
                        } else {
                            layoutParams.leftMargin = DensityUtil.dpToPx(10f, context)
                            layoutParams.rightMargin = DensityUtil.dpToPx(10f, context)
                        }
                        // 应用新的布局参数
                        binding.layoutContainer.setLayoutParams(layoutParams)
                        // 显示上部分布局，隐藏下部分布局
                        binding.layoutTop.setVisibility(View.VISIBLE)
                        binding.layoutBottom.setVisibility(View.GONE)

                        when (cardDto.layoutType) {
                            // Only types 1 and 5 show the large avatar; a blank portrait falls
                            // back to a bundled drawable.
                            1, 5 -> {
                                binding.avatarImage.setVisibility(View.VISIBLE)
                                // 设置头像
                                if (!TextUtils.isEmpty(cardDto.portrait)) {
                                    ImageLoader.loadCachedImage(cardDto.portrait, binding.avatarImage)
                                } else {
                                    binding.avatarImage.setImageResource(R.drawable.instead)
                                }
                            }

                            else -> {
                                binding.avatarImage.setVisibility(View.GONE)
                            }
                        }

                        // A null, zero or negative view count is shown as "0".
                        if (cardDto.pageView != null && cardDto.pageView!! > 0) {
                            binding.textFooter.setText(cardDto.pageView.toString())
                        } else {
                            binding.textFooter.setText("0")
                        }

                        // Name and practice areas are cut to 8 characters; -1 means no limit for
                        // the remaining fields.
                        setEllipsizedText(cardDto.nickName, 8, binding.textHeader)
                        setEllipsizedText(cardDto.practiceAreas, 8, binding.textSource)
                        setEllipsizedText(cardDto.workUnit, -1, binding.textAuthor)
                        setEllipsizedText(cardDto.encryptMobile, -1, binding.textMeta)
                        setEllipsizedText(cardDto.email, -1, binding.textSummary)
                        setEllipsizedText(cardDto.address, -1, binding.textTitle)
                        // 设置 RecyclerView 的布局管理器
                        val layoutManager = FlexboxLayoutManager(context)
                        // Flexbox constants: wrap lines (1), row direction (0), and start
                        // alignment on both axes (0).
                        layoutManager.flexWrap = 1
                        layoutManager.flexDirection = 0
                        layoutManager.justifyContent = 0
                        layoutManager.alignItems = 0
                        binding.recyclerTags.setLayoutManager(layoutManager)
                        binding.recyclerTags.setAdapter(adapter)
                    }

                    // Types 3, 4 and 7 use the bottom section; 7 gets 10dp side margins and 3 and
                    // 4 get 40dp.
                    3, 4, 7 -> {
                        if (cardDto.layoutType == 7) {
                            layoutParams.leftMargin = DensityUtil.dpToPx(10f, context)
                            layoutParams.rightMargin = DensityUtil.dpToPx(10f, context)
                        } else {
                            layoutParams.leftMargin = DensityUtil.dpToPx(40f, context)
                            layoutParams.rightMargin = DensityUtil.dpToPx(40f, context)
                        }
                        // 应用新的布局参数
                        binding.layoutContainer.setLayoutParams(layoutParams)
                        // 隐藏上部分布局，显示下部分布局
                        binding.layoutTop.setVisibility(View.GONE)
                        binding.layoutBottom.setVisibility(View.VISIBLE)

                        // Every bottom-section type except 4 shows the small avatar.
                        if (cardDto.layoutType != 4) {
                            binding.avatarSmall.setVisibility(View.VISIBLE)
                            // 设置头像
                            if (!TextUtils.isEmpty(cardDto.portrait)) {
                                ImageLoader.loadCachedImage(cardDto.portrait, binding.avatarSmall)
                            } else {
                                binding.avatarSmall.setImageResource(R.drawable.instead)
                            }
                        } else {
                            binding.avatarSmall.setVisibility(View.GONE)
                        }

                        if (cardDto.pageView != null && cardDto.pageView!! > 0) {
                            binding.textExtra.setText(cardDto.pageView.toString())
                        } else {
                            binding.textExtra.setText("0")
                        }

                        // This section allows longer text: name up to 20 characters, work unit up
                        // to 16, practice areas up to 8.
                        setEllipsizedText(cardDto.nickName, 20, binding.textBody)
                        setEllipsizedText(cardDto.practiceAreas, 8, binding.textTags)
                        setEllipsizedText(cardDto.workUnit, 16, binding.textDate)
                        setEllipsizedText(cardDto.encryptMobile, -1, binding.textRank)
                        setEllipsizedText(cardDto.email, -1, binding.textCount)
                        setEllipsizedText(cardDto.address, -1, binding.textSubtitle)
                        // 设置 RecyclerView 的布局管理器
                        val layoutManager = FlexboxLayoutManager(context)
                        layoutManager.flexWrap = 1
                        layoutManager.flexDirection = 0
                        layoutManager.justifyContent = 0
                        layoutManager.alignItems = 0
                        binding.recyclerList.setLayoutManager(layoutManager)
                        binding.recyclerList.setAdapter(adapter)
                    }
                }
            } else {
                binding.roundLayoutExtra.setVisibility(View.VISIBLE)
                binding.layoutContainer.setVisibility(View.GONE)
                // 设置图片
                if (cardDto.cardCovers!!.size == 1) {
                    if (!TextUtils.isEmpty(cardDto.cardCovers!![0].url)) {
                        ImageLoader.loadCached(cardDto.cardCovers!![0].url, binding.imageBadge)
                    }
                } else {
                    for (cover in cardDto.cardCovers!!) {
                        if (cover.showType == 1) {
                            if (!TextUtils.isEmpty(cover.url)) {
                                ImageLoader.loadCached(cover.url, binding.imageBadge)
                            }
                        }
                    }
                }
            }

            // Renders the card into a bitmap before dismissing, while the layout still has its
            // measured size.
            binding.layoutRight.setOnClickListener { v: View? ->
                requestStoragePermissionAndSave(binding.roundLayout)
                dialog.dismiss()
            }
            // Each share button calls onShare first, then starts a background thread so bitmap
            // loading stays off the click handler, and closes the dialog at once.
            binding.layoutRow2.setOnClickListener { v: View? ->
                if (this.callback != null) {
                    this.callback!!.onShare()
                }
                ShareCardThreadOne(this).start()
                dialog.dismiss()
            }
            binding.layoutRow3.setOnClickListener { v: View? ->
                if (this.callback != null) {
                    this.callback!!.onShare()
                }
                ShareCardThreadTwo(this).start()
                dialog.dismiss()
            }
            // Despite its name, this thread's path ends in saveImage, which shares to DingTalk.
            binding.layoutLeft.setOnClickListener { v: View? ->
                if (this.callback != null) {
                    this.callback!!.onShare()
                }
                ShareCardPortraitThread(this).start()
                dialog.dismiss()
            }
            binding.layoutRow1.setOnClickListener { v: View? ->
                if (this.callback != null) {
                    this.callback!!.onShare()
                }
                ShareCardLinkThread(this).start()
                dialog.dismiss()
            }
            // Only dismisses the dialog; no callback is invoked.
            binding.textBadge.setOnClickListener { v: View? -> dialog.dismiss() }
            dialog.setContentView(itemView)
            // The card can be closed only through its own buttons, not by tapping outside it.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }

        private fun requestStoragePermissionAndSave(layout: MyRoundLayout) {
            // When permission is denied the callback is empty, so nothing is saved and no message
            // is shown.
            PermissionRequester.requestStoragePermission(context, "保存图片需申请读写内容的权限才能进行存储。", object : PermissionCallback {
                override fun onGranted() {
                    val bitmap: Bitmap? = renderLayoutToBitmap(layout)
                    MediaFileUtil.saveBitmapInBackground(context, bitmap)
                }

                override fun onDenied() {}
            })
        }

        /**
         * Same flow as ShareCardThreadTwo, except that it passes 1 as the share target.
         */
        private class ShareCardThreadOne(private val builder: CardDialogBuilder) : Thread() {
            override fun run() {
                val file: Bitmap? =
                    AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                val shareUrl = builder.link
                // Prefers the builder's link and falls back to the card's own shareUrl. When both
                // are missing nothing is shared, but onShare has already been called.
                if (!TextUtils.isEmpty(shareUrl)) {
                    builder.shareImage(
                        builder.message,
                        builder.detail,
                        shareUrl!!,
                        file,
                        1
                    )
                } else {
                    val cardShareUrl = builder.cardDto.shareUrl
                    if (cardShareUrl != null) {
                        builder.shareImage(
                            builder.message,
                            builder.detail,
                            cardShareUrl,
                            file,
                            1
                        )
                    }
                }
            }
        }

        /**
         * Same as ShareCardThreadOne apart from share target 2.
         */
        private class ShareCardThreadTwo(private val builder: CardDialogBuilder) : Thread() {
            override fun run() {
                val file: Bitmap? =
                    AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                val shareUrl = builder.link
                if (!TextUtils.isEmpty(shareUrl)) {
                    builder.shareImage(
                        builder.message,
                        builder.detail,
                        shareUrl!!,
                        file,
                        2
                    )
                } else {
                    val cardShareUrl = builder.cardDto.shareUrl
                    if (cardShareUrl != null) {
                        builder.shareImage(
                            builder.message,
                            builder.detail,
                            cardShareUrl,
                            file,
                            2
                        )
                    }
                }
            }
        }

        /**
         * Shares only when the card has a shareUrl; the builder's link is not used on this path.
         */
        private class ShareCardPortraitThread(private val builder: CardDialogBuilder) : Thread() {
            override fun run() {
                val file: Bitmap? =
                    AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                val cardShareUrl = builder.cardDto.shareUrl
                if (cardShareUrl != null) {
                    builder.saveImage(
                        builder.message,
                        builder.detail,
                        cardShareUrl,
                        file,
                        builder.cardDto.portrait
                    )
                }
            }
        }

        /**
         * Ignores the builder's link and shares the card's shareUrl as a link together with the
         * loaded portrait bitmap.
         */
        private class ShareCardLinkThread(private val builder: CardDialogBuilder) : Thread() {
            override fun run() {
                val file: Bitmap? =
                    AiChatParamBuilder.loadBitmap(builder.context, builder.cardDto.portrait)
                val cardShareUrl = builder.cardDto.shareUrl
                if (cardShareUrl != null) {
                    builder.shareLink(
                        builder.message,
                        builder.detail,
                        cardShareUrl,
                        file
                    )
                }
            }
        }

        /**
         * Acts only when DingTalk is installed. It passes the portrait URL string rather than the
         * img bitmap, so the loaded bitmap plays no part here.
         */
        fun saveImage(
            title: String,
            content: String,
            url: String,
            img: Bitmap?,
            portrait: String?
        ) {
            if (DingShareHelper.isDingInstalled(context)) {
                DingShareHelper.shareToDing(
                    true,
                    context,
                    title,
                    content,
                    portrait,
                    url
                )
            }
        }

        /**
         * Forwards to ShareUtils with the share target picked by the calling thread (1 or 2).
         */
        fun shareImage(
            title: String,
            content: String,
            url: String,
            img: Bitmap?,
            shareWhere: Int
        ) {
            ShareUtils.shareCardImage(context, url, title, content, img, shareWhere)
        }

        /**
         * The context given to the builder must be an Activity, or this cast throws
         * ClassCastException.
         */
        fun shareLink(title: String, content: String, url: String, img: Bitmap?) {
            ShareHelper.share(
                context as Activity, context, title, content, url, img
            )
        }

        /**
         * Uses the layout's current size, so it must run after layout. A width or height of 0
         * makes Bitmap.createBitmap throw IllegalArgumentException.
         */
        private fun renderLayoutToBitmap(layout: MyRoundLayout): Bitmap {
            val width = layout.width
            val height = layout.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            // RGB_565 has no alpha channel, so a white fill makes transparent areas come out white
            // rather than black.
            canvas.drawColor(Color.WHITE)
            // Re-lays out the view at the origin with its own size so that drawing starts at the
            // bitmap's top-left corner.
            layout.layout(0, 0, width, height)
            layout.draw(canvas)
            return bitmap
        }

        /**
         * Shows the placeholder text for null or empty input. A maxLength of 0 or less means no
         * cut. For example, "ABCDEFGHIJ" with a limit of 8 becomes "ABCDEFGH...", while an
         * 8-character text stays whole.
         */
        private fun setEllipsizedText(text: String?, maxLength: Int, textView: TextView) {
            if (!TextUtils.isEmpty(text)) {
                if (maxLength <= 0 || text!!.length <= maxLength) {
                    textView.setText(text)
                } else {
                    val shortenedText = text.substring(0, maxLength)
                    textView.setText("$shortenedText...")
                }
            } else {
                textView.setText("未填写")
            }
        }

        /**
         * Returns the same builder for chaining. Leaving link null makes the image-share threads
         * fall back to cardDto.shareUrl.
         */
        fun setCardData(
            cardDto: UserCardDto,
            link: String? = null,
            callBack: ShareCallback
        ): CardDialogBuilder {
            this.link = link
            this.cardDto = cardDto
            callback = callBack
            return this
        }
    }
}
