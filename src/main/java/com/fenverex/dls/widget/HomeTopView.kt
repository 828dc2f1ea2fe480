/*
 * Top bar with a title, a user name, an avatar and add and message icons, where the message icon
 * carries a numeric badge. init reads the title attribute, inflates the binding and calls
 * setupViews. setupViews wires each click to an optional lambda, creates the badge and posts its
 * attachment to the message icon. The setters change the lambdas, the texts, the avatar image and
 * the badge count.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenverex.dls.R
import com.google.android.material.badge.BadgeDrawable
import app.ui.binding.HomeTopViewBinding
import log.Logger
import app.util2.ImageLoader
import kotlin.jvm.JvmOverloads

class HomeTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: HomeTopViewBinding
    var textTitle: String? = null
    var messageListener: (() -> Unit)? = null
    var addListener: (() -> Unit)? = null
    var avaterListener: (() -> Unit)? = null
    /**
     * Assigned in setupViews before attachBadge is posted, so it is non-null by the time the badge
     * is attached and whenever setMessageCount is called after construction.
     */
    var badgeDrawable: BadgeDrawable? = null

    init {
        attrs?.let {
            val ta: TypedArray = context.obtainStyledAttributes(it, R.styleable.HomeTopView)
            textTitle = ta.getString(R.styleable.HomeTopView_title)
            ta.recycle()
        }
        binding = HomeTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    fun setupViews() {
        textTitle?.let { binding.tvStampName.text = it }
        binding.ivAdd.setOnClickListener { onAddClicked(it) }
        binding.ivMessage.setOnClickListener { onMessageClicked(it) }
        binding.ivHead.setOnClickListener { onAvatarClicked(it) }

        // 设置徽章
        val badgeDrawable = BadgeDrawable.create(context)
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END)
        badgeDrawable.setBackgroundColor(Color.RED)
        badgeDrawable.setBadgeTextColor(Color.WHITE)
        badgeDrawable.setHorizontalOffset(10)
        badgeDrawable.setVerticalOffset(10)
        // The badge text is limited to three characters.
        badgeDrawable.setMaxCharacterCount(3)
        // 保存
        this.badgeDrawable = badgeDrawable
        // Posting delays the attachment until the icon has been laid out, so getDrawingRect in
        // attachBadge gets the icon's real size instead of an empty rect.
        binding.ivMessage.post {
            attachBadge()
        }
    }

    public fun getAddView(): View{
        return binding.ivAdd
    }

    private fun onAddClicked(v: View) {
        Logger.log("ivAdd")
        addListener?.invoke()
    }

    private fun onMessageClicked(v: View) {
        Logger.log("ivAdd")
        messageListener?.invoke()
    }

    private fun onAvatarClicked(ivAvatar: View) {
        avaterListener?.invoke()
    }

    private fun attachBadge() {
        val view = binding.ivMessage
        // 获取 view 的位置信息
        val viewRect = Rect()
        view.getDrawingRect(viewRect)
        badgeDrawable?.setBounds(viewRect)
        // Places the badge relative to the message icon, taking the gravity and the 10-pixel
        // offsets into account.
        badgeDrawable?.updateBadgeCoordinates(view, null)
        val badgeOverlay = view.overlay
        // The badge is drawn in the icon's overlay, on top of it, without adding a child view.
        badgeOverlay.add(badgeDrawable!!)
    }

    fun setMessageCount(count: Int){
        // A count of 0 hides the badge and any other value shows it with that number. Because this
        // only changes the drawable, a count set before the posted attachment runs still appears
        // once the badge is attached.
        if (count == 0) {
            badgeDrawable?.setVisible(false)
        } else {
            badgeDrawable?.setVisible(true)
            badgeDrawable?.setNumber(count)
        }
    }

    fun setAvatarListener(listener: (() -> Unit)) {
        avaterListener = listener
    }

    fun setFastListener(listener: (() -> Unit)) {
        addListener = listener
    }

    fun setMsgListener(listener: (() -> Unit)) {
        messageListener = listener
    }

    fun setContent(content: String?) {
        // Null or empty content is ignored, so the name view keeps its previous text and
        // visibility.
        if (!TextUtils.isEmpty(content)) {
            binding.tvUserName.text = content
            binding.tvUserName.visibility = VISIBLE
        }
    }

    fun setHead(url: String?) {
        ImageLoader.loadOrPlaceholder(url,binding.ivHead)
    }

    fun setTitleText(title: String) {
        binding.tvStampName.text = title
    }

}
