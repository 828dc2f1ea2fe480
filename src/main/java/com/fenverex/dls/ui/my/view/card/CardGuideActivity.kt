/*
 * Shows a four-page guide for the card feature in a pager and, while the user reads it, asks the
 * card view model for the user's card. onCreate sets up the status bar, registers the observer
 * that keeps the latest non-null card in userCard, then inflates the pages, wires their buttons to
 * onClick and sets the adapter. The three next buttons each move the pager forward one page. Every
 * other wired button records that the guide was shown, opens CardStepTwoActivity with the card id
 * if a card has arrived, and closes this screen.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import app.util2.PreferenceStore
import app.util3.StatusBarUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.widget.NoScrollViewPager

class CardGuideActivity : AppCompatActivity(), View.OnClickListener {
    private val viewModel: CardViewModel by viewModels()
    private var pager: NoScrollViewPager? = null
    private var firstPage: View? = null
    private var secondPage: View? = null
    private var thirdPage: View? = null
    private var fourthPage: View? = null
    val pages: MutableList<View> = ArrayList<View>()

    private var userCard: UserCardDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //透明状态栏
        StatusBarUtil.setTransparentStatusBar(this)
        // Dark theme gets light status icons and light theme gets dark ones, so the icons contrast
        // with the background under the transparent bar.
        if (isDarkMode(this)) {
            //当前为黑色主题
            StatusBarUtil.setLightStatusIcons(this)
        } else {
            //当前为白色主题
            StatusBarUtil.setDarkStatusIcons(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_guide)

        observeCard()
        initPages()
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK and compares the result with UI_MODE_NIGHT_YES, so both
     * NIGHT_NO and NIGHT_UNDEFINED count as light.
     */
    fun isDarkMode(context: Context): Boolean {
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun observeCard() {
        viewModel.searchResults.observe(this, object : IStateObserver<UserCardDto?>(null) {
            override fun onError(e: Throwable?) {
            }

            // A null result is ignored, so userCard keeps any earlier card; errors, failures and
            // dismissal change nothing.
            override fun onDataChange(data: UserCardDto?) {
                if (data != null) {
                    userCard = data
                }
            }

            override fun onFailed(data: BaseDto<UserCardDto?>?) {
            }

            override fun onDissmiss() {
            }
        })
    }

    /**
     * 执行查询我的卡
     */
    private fun initPages() {
        // observeCard has already registered the observer, so the result of this query reaches
        // userCard.
        viewModel.queryCardInfoV2(null, 2)
        firstPage = View.inflate(this, R.layout.page_guide1, null)
        firstPage!!.findViewById<View>(R.id.changeBackgroundButton).setOnClickListener(this)
        firstPage!!.findViewById<View>(R.id.nextPage).setOnClickListener(this)

        secondPage = View.inflate(this, R.layout.page_guide2, null)
        secondPage?.findViewById<View>(R.id.changeForegroundButton)?.setOnClickListener(this)
        secondPage?.findViewById<View>(R.id.nextPage2)?.setOnClickListener(this)


        thirdPage = View.inflate(this, R.layout.page_guide3, null)
        thirdPage?.findViewById<View>(R.id.changeIDStyleButton)?.setOnClickListener(this)
        thirdPage?.findViewById<View>(R.id.nextPage3)?.setOnClickListener(this)


        fourthPage = View.inflate(this, R.layout.page_guide4, null)
        fourthPage?.findViewById<View>(R.id.onKnow)?.setOnClickListener(this)
        fourthPage?.findViewById<View>(R.id.onKnow2)?.setOnClickListener(this)

        // The adapter reads its count from pages, so all four views are added before the adapter
        // is set.
        pages.add(firstPage!!)
        pages.add(secondPage!!)
        pages.add(thirdPage!!)
        pages.add(fourthPage!!)

        pager = findViewById<NoScrollViewPager>(R.id.pager)
        pager!!.setAdapter(CardPagerAdapter())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Page indexes follow the order the pages were added: nextPage on page 0 goes to 1,
            // nextPage2 goes to 2 and nextPage3 goes to 3.
            R.id.nextPage -> pager!!.setCurrentItem(1)
            R.id.nextPage2 -> pager!!.setCurrentItem(2)
            R.id.nextPage3 -> pager!!.setCurrentItem(3)
            R.id.changeBackgroundButton, R.id.changeForegroundButton, R.id.changeIDStyleButton, R.id.onKnow2, R.id.onKnow -> {
                PreferenceStore.putPreference("IS_FIRST_ENTER_CARD_GUIDE", false)
                // If the query has not returned yet, userCard is still null and step two starts
                // without a card id.
                if (userCard != null) {
                    CardStepTwoActivity.launch(this, userCard!!.cardId)
                } else {
                    CardStepTwoActivity.launch(this, null)
                }
                finish()
            }
        }
    }

    /**
     * 管理指导分页
     */
    inner class CardPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pages.size
        }

        /**
         * Each page view serves as its own key and is matched by identity with the value
         * instantiateItem returns.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pages[position])
        }

        /**
         * The same prebuilt view is added each time its page is shown and removed in destroyItem,
         * so pages are never inflated again.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pages[position])
            return pages[position]
        }
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, CardGuideActivity::class.java))
        }
    }
}
