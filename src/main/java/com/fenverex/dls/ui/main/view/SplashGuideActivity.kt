/*
 * Shows a four-page swipeable intro before login. initListener fills the banner with
 * LocalImageInfo pages, binds each page view in the loadImage callback and hides the indicator
 * points while the last page is scrolled. Both the start button and the skip link open the login
 * screen and finish this activity, so back does not return here. LocalImageInfo adapts a drawable
 * id and two text lines to BannerInfo.
 */
package com.fenverex.dls.ui.main.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import banner.BannerInfo
import app.ui.binding.BannerPageBinding
import app.viewmodel2.DocumentViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.ui.login.view.LoginActivity
import log.Logger

class SplashGuideActivity : BaseActivity<BannerPageBinding>() {
    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, SplashGuideActivity::class.java))
        }
    }

    val viewModel by viewModels<DocumentViewModel>()

    override fun initView() {

    }

    override fun initData() {
    }


    override fun initListener() {
        // Insertion order sets page position: index 3, the fourth entry, is the last page that the
        // bind callback checks for.
        val banner7= java.util.ArrayList<LocalImageInfo>()
        banner7.add(LocalImageInfo(R.drawable.splash_1_1,   "数字化法律服务先行者",  "法律人专属的智能助手"))
        banner7.add(LocalImageInfo(R.drawable.splash_1_3,"智慧法搜", "15项AI专利技术构筑超强法律\n数据引擎"))
        banner7.add(LocalImageInfo(R.drawable.splash_1_2,"智慧法秘",  "让每个律师拥有一个智能助手"))
        banner7.add(LocalImageInfo(R.drawable.splash_1_4, "智慧订阅", "推荐算法帮您精准掌握法律资讯\n和商业机会"))
        binding.banner.setBannerData(R.layout.banner_page_item, banner7)
        // Runs each time a page is bound; the model must be a LocalImageInfo or the cast below
        // throws.
        binding.banner.loadImage { banner, model, view, position ->
            val ivIcon = view.findViewById<AppCompatImageView>(R.id.iv_icon)
            val tvHeader = view.findViewById<AppCompatTextView>(R.id.tv_header)
            val tvContent = view.findViewById<AppCompatTextView>(R.id.tv_content)
            val tvSkip = view.findViewById<AppCompatTextView>(R.id.tv_skip)
            val btStart = view.findViewById<android.widget.Button>(R.id.bt_start)

            // 加载图片
            val imageInfo = model as LocalImageInfo
            ivIcon.setImageResource(imageInfo.getBannerImage())
            tvHeader.text = imageInfo.topStr
            tvContent.text = imageInfo.bottomStr
            // The start button only shows on the last page
            if (position==3){
                btStart.visibility = View.VISIBLE
                tvSkip.visibility = View.GONE
            }else{
                // INVISIBLE rather than GONE keeps the button's space reserved on the earlier
                // pages.
                btStart.visibility = View.INVISIBLE
                tvSkip.visibility = View.VISIBLE
            }
            // Listeners are reassigned on every bind, replacing any set on a reused view.
            btStart.setOnClickListener {
                onStartClick(it)
            }
            tvSkip.setOnClickListener {
                skipToLogin(it)
            }
        }

        binding.banner.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Logs on every scroll callback, which fires repeatedly during a drag.
                Logger.log("position " + position + " RealCount " + binding.banner.realCount)
                // Example: if realCount is 4, the points hide while position is 3 and reappear on
                // any earlier page.
                if (position == binding.banner.realCount - 1) {
                    binding.banner.setPointsIsVisible(false)
                } else {
                    binding.banner.setPointsIsVisible(true)
                }
            }
        })


    }


    private fun onStartClick(it: View) {
        LoginActivity.launcher.start(this)
        finish()
    }

    private fun skipToLogin(it: View) {
        LoginActivity.launcher.start(this)
        finish()
    }
    /**
     * Holds one page's drawable and its two text lines; getBannerImage exposes the drawable id to
     * the banner.
     */
    class LocalImageInfo(val imageResId: Int, var topStr: String,var bottomStr:String) :
        BannerInfo() {
        override fun getBannerImage(): Int = imageResId
    }
}
