/*
 * Renders a user's business card in one of two layouts and turns it into an image to save or
 * share. initView reads the layout index and the parcelled card from the launch intent. initData
 * then fills either the header layout (index 0) or a card layout inflated from a stub (index 1).
 * The save and share rows capture that same layout into a Bitmap, hand it to storage or a share
 * helper, and close the activity. The value in position drives both which layout is filled and
 * which view is captured, so the two agree.
 */
package com.fenverex.dls.ui.my.view.card

import share.DingShareHelper
import share.ShareHelper
import share.ShareUtils
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.ui.binding.ProfileBinding2
import app.ui.binding.UserCenterBinding
import permission.PermissionCallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.UserCardDto

//电子名片分享
class CardShareActivity : BaseActivity<ProfileBinding2>() {
    /**
     * Set to this activity in initView; bindCardView passes it to the layout manager and the
     * drawable lookups, so it must be set before initData runs.
     */
    var context: Context? = null
    var userCard: UserCardDto? = null
    /**
     * Non-null only after bindCardView has inflated the stub, which happens only for position 1.
     */
    var cardBinding: UserCenterBinding? = null
    /**
     * 0 selects the header layout and 1 the inflated card layout; any other value binds nothing,
     * and both capture methods return null.
     */
    var position = 0
    /**
     * Backing list handed to TextAdapter; honors are appended to it through the adapter.
     */
    var dataList: MutableList<String> = mutableListOf()

    companion object {
        // The card is passed as a Parcelable extra and read back with getParcelableExtra in
        // initView.
        fun start(act: Activity, position: Int, userCard: UserCardDto?) {
            val intent = Intent(act, CardShareActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("cardDto", userCard)
            act.startActivity(intent)
        }
    }

    private fun requestStoragePermission() {
        PermissionRequester.requestStoragePermission(
            this,
            "保存图片需申请读写内容的权限才能进行存储。",
            object : PermissionCallback {
                // Saving happens only when a bitmap was captured. On a null capture or a denial,
                // the activity stays open.
                override fun onGranted() {
                    val bitmap = captureDrawingCache()
                    if (bitmap != null) {
                        MediaFileUtil.saveBitmapInBackground(this@CardShareActivity, bitmap)
                        finish()
                    }
                }

                override fun onDenied() {
                }
            }
        )
    }

    override fun initData() {
        // position and userCard come from initView, so that must run first; a missing card gives
        // only an error toast.
        if (userCard != null) {
            if (position == 0) {
                bindUniversalCard(userCard!!)
            } else if (position == 1) {
                bindCardView(userCard!!)
            }
        } else {
            ToastUtil.show(this, "获取数据错误")
        }
    }

    override fun initListener() {
        binding.itemRow3.setOnClickListener { requestStoragePermission() }
        // Each share row captures the current layout and passes the result straight to its helper
        // before closing; the result may be null for an unknown position. The two ShareUtils rows
        // differ only in the boolean.
        binding.itemRow6.setOnClickListener {
            val bitmap = captureBitmap()
            ShareUtils.shareBitmap(this, bitmap, true)
            finish()
        }
        binding.itemRow7.setOnClickListener {
            val bitmap = captureBitmap()
            ShareUtils.shareBitmap(this, bitmap, false)
            finish()
        }
        binding.itemRow2.setOnClickListener {
            val bitmap = captureBitmap()
            DingShareHelper.shareBitmap(this, bitmap)
            finish()
        }
        binding.itemRow5.setOnClickListener {
            val bitmap = captureBitmap()
            ShareHelper.shareBitmap(this, bitmap)
            finish()
        }
        binding.noteText.setOnClickListener {
            // overridePendingTransition is called after finish so the given animations apply to
            // this activity's exit.
            finish()
            overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom)
        }
    }

    /**
     * Draws the view into a new RGB_565 bitmap of its current size. RGB_565 has no alpha, so the
     * canvas is filled white first to give a solid background. At 1080 x 1920 that is 2,073,600
     * pixels at 2 bytes each, about 4.1 MB. The view must already be laid out, because a width or
     * height of 0 makes createBitmap throw.
     */
    fun captureBitmap(): Bitmap? {
        var view: View? = null
        if (position == 0) {
            view = binding.headerLayout
        } else if (position == 1) {
            view = cardBinding?.container
        }
        if (view == null)//位置无效时返回null
            return null
        val width = view.width
        val height = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Lays the view out again at the origin with its own size, so it draws into the canvas
        // from 0,0.
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Gets the same image through the view's drawing cache; the save path uses this, while the
     * share rows use captureBitmap.
     */
    fun captureDrawingCache(): Bitmap? {
        var view: View? = null
        if (position == 0) {
            view = binding.headerLayout
        } else if (position == 1) {
            view = cardBinding?.container
        }
        if (view == null)//位置无效时返回null
            return null
        // 确保绘制缓存是启用的
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // 按当前尺寸重新测量和布局
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                view.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                view.height,
                View.MeasureSpec.EXACTLY
            )
        )
        // Lays the view out again at its current position with the measured size, which equals its
        // old size because both specs are EXACTLY.
        view.layout(
            view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // Takes the top-left measuredWidth x measuredHeight region of the cache; this has to
        // happen before the cache is disabled and destroyed below.
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0,
            view.measuredWidth, view.measuredHeight
        )
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    fun bindCardView(data: UserCardDto) {
        // The inflate listener runs inside inflate(), so cardBinding is already set when the null
        // check below runs. A ViewStub can be inflated only once, so this method can run only once
        // per activity.
        binding.extraStub.setOnInflateListener { stub, inflated -> cardBinding = UserCenterBinding.bind(inflated) }
        binding.extraStub.inflate()
        if (cardBinding != null) {
            val adapter = TextAdapter(dataList)
            cardBinding!!.recycler.adapter = adapter
            cardBinding!!.recycler.layoutManager = LinearLayoutManager(context)
            if (!TextUtils.isEmpty(data.portrait)) ImageLoader.loadRounded(
                data.portrait,
                cardBinding!!.avatar
            )

            // Each text field falls back to a placeholder when its value is null or empty, since
            // TextUtils.isEmpty treats both alike.
            if (!TextUtils.isEmpty(data.nickName)) cardBinding!!.textFour.text =
                data.nickName else cardBinding!!.textFour.text = "暂未填写姓名"

            if (!TextUtils.isEmpty(data.practiceAreas)) cardBinding!!.textSix.text =
                data.practiceAreas else cardBinding!!.textSix.text = "暂未填写职务"

            if (!TextUtils.isEmpty(data.workUnit)) cardBinding!!.textSeven.text =
                data.workUnit else cardBinding!!.textSeven.text = "暂未填写企业/单位"

            if (!TextUtils.isEmpty(data.encryptMobile)) cardBinding!!.textFive.text =
                data.encryptMobile else cardBinding!!.textFive.text = "暂未填写电话"

            if (!TextUtils.isEmpty(data.email)) cardBinding!!.textThree.text =
                data.email else cardBinding!!.textThree.text = "暂未填写邮箱"

            if (!TextUtils.isEmpty(data.address)) cardBinding!!.textOne.text =
                data.address else cardBinding!!.textOne.text = "暂未填写地址"

            // A non-empty honors list switches to the honors icon and shows the list in the
            // recycler; otherwise the other icon and textTwo are shown and the recycler is hidden.
            if (data.honors != null && data.honors!!.size > 0) {
                cardBinding!!.iconOne.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.mipmap.nobg_hz
                    )
                })
                cardBinding!!.recycler.visibility = View.VISIBLE
                cardBinding!!.textTwo.visibility = View.GONE
                adapter.addData(data.honors!!)
            } else {
                cardBinding!!.iconOne.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.mipmap.icon_one_lvsxz
                    )
                })
                cardBinding!!.recycler.visibility = View.GONE
                cardBinding!!.textTwo.visibility = View.VISIBLE
            }
        }
    }

    fun bindUniversalCard(data: UserCardDto) {
        // Made visible here; it is the view that both capture methods use for position 0.
        binding.headerLayout.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(data.portrait)) ImageLoader.loadRounded(
            data.portrait,
            binding.avatarImage
        )

        // Same placeholder rule as bindCardView, but the fields map to differently named views;
        // for example, the address goes to titleText.
        if (!TextUtils.isEmpty(data.nickName)) binding.infoText2.text =
            data.nickName else binding.infoText2.text = "暂未填写姓名"

        if (!TextUtils.isEmpty(data.practiceAreas)) binding.infoText4.text =
            data.practiceAreas else binding.infoText4.text = "暂未填写职务"

        if (!TextUtils.isEmpty(data.workUnit)) binding.infoText5.text =
            data.workUnit else binding.infoText5.text = "暂未填写企业/单位"

        if (!TextUtils.isEmpty(data.encryptMobile)) binding.infoText3.text =
            data.encryptMobile else binding.infoText3.text = "暂未填写电话"

        if (!TextUtils.isEmpty(data.email)) binding.infoText1.text =
            data.email else binding.infoText1.text = "暂未填写邮箱"

        if (!TextUtils.isEmpty(data.address)) binding.titleText.text =
            data.address else binding.titleText.text = "暂未填写地址"
    }

    override fun initView() {
        // Defaults to 0, the header layout, when the extra is missing.
        position = intent.getIntExtra("position", 0)
        userCard = intent.getParcelableExtra<UserCardDto>("cardDto")
        context = this@CardShareActivity
    }


}
