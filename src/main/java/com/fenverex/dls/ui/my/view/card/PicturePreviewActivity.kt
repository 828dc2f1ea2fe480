/*
 * Shows full-size pictures from a list in a ViewPager, starting at a given index, with one dot per
 * picture when there are two or more. start passes the index and list as extras, initView reads
 * them, and initListener builds the pager and dots, so initView has to run first. Closing is
 * handed to the pager adapter's close listener, and each page change moves the selected state to
 * the matching dot.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ViewPagerBinding
import app.util2.DensityUtil
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import preview.PreviewPagerAdapter
import java.util.ArrayList

/**
 * 图片大图显示查看
 */
class PicturePreviewActivity : BaseActivity<ViewPagerBinding>() {

    /**
     * The page opened first, from the index extra, default 0.
     */
    private var startIndex: Int = 0;
    private var photoPaths: ArrayList<String>? = null;
    override fun initData() {

    }

    companion object {
        fun start(act: Activity, index: Int, photoLost: ArrayList<String>) {
            val intent = Intent(act, PicturePreviewActivity::class.java);
            intent.putExtra("index", index);
            intent.putStringArrayListExtra("data", photoLost);
            act.startActivity(intent);
        }
    }

    override fun initListener() {
        val previewPagerAdapter = PreviewPagerAdapter(this, photoPaths)
        binding.pager.adapter = previewPagerAdapter;
        binding.pager.setCurrentItem(startIndex, false);
        previewPagerAdapter.setOnCloseListener {
            finish();
        };

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position);
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        });
        binding.pager.currentItem = startIndex;
        // Dots appear only for two or more pictures; a single picture shows none. updateIndicator
        // is called here to mark the starting dot.
        if (photoPaths != null) {
            if (photoPaths!!.size > 1) {
                addIndicatorDots();
                updateIndicator(startIndex);
            }
        }
    }

    /**
     * 添加指示器点
     */
    private fun addIndicatorDots() {
        if (photoPaths == null) return;
        if (photoPaths!!.size <= 1) return;
        // Each dot is 6dp square with a 10dp left gap. updateIndicator changes only the isSelected
        // flag of these views.
        for (i in photoPaths!!.indices) {
            val layoutParams =
                LinearLayout.LayoutParams(
                    DensityUtil.dp2px(6f, this),
                    DensityUtil.dp2px(6f, this)
                )
            layoutParams.leftMargin = DensityUtil.dp2px(10f, this);
            val tabView = View(this);
            tabView.setBackgroundResource(R.drawable.black_tap_shape);
            tabView.layoutParams = layoutParams;
            binding.tabLayout.addView(tabView);
        }
    }

    /**
     * 选中背景
     */
    private fun updateIndicator(position: Int) {
        // The modulo keeps the index within the dot count; for example, position 4 with 3 dots
        // selects dot 1. childCount must not be zero.
        val currentPage = position % (binding.tabLayout.childCount)
        for (i in 0 until binding.tabLayout.childCount) {
            (binding.tabLayout.getChildAt(i)!!).isSelected = i == currentPage;
        }
    }


    override fun initView() {
        startIndex = intent.getIntExtra("index", 0);
        photoPaths = intent.getStringArrayListExtra("data");
    }

}
