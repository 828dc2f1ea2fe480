/*
 * Hosts a three-page user card screen: a ViewPager2 with one fragment per card style, tabs whose
 * text grows when selected, and buttons that edit or share the card on the current tab. initView
 * picks up or creates the three fragments and the context field before setupTabs wires them into
 * the pager, since every fragment getter reads a lateinit field. Tab selection is the only thing
 * that writes currentTab, which the edit and share actions then read. On the third tab, sharing
 * opens a bottom dialog whose buttons start worker threads that load the portrait bitmap and then
 * call back into this activity's share helpers.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.UserCardDto
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.SettingsPanelBinding
import app.ui.binding.TabPagerBinding5
import log.Logger
import share.AiChatParamBuilder
import share.BottomShareDialog
import share.DingShareHelper
import share.ShareHelper
import share.ShareUtils

/**
 * currentTab starts at 0, matching the pager's first page, so editing or sharing before any tab is
 * selected acts on the first card.
 */
class CardActivity : BaseActivity<TabPagerBinding5>() {
    private var currentTab: Int = 0
    private lateinit var universalCardFragment: Fragment
    private lateinit var socialCardFragment: Fragment
    private lateinit var webCardFragment: Fragment
    private var dialog: BottomShareDialog? = null
    /**
     * Holds this activity once initView runs and stays null before that, so getContext and the
     * share helpers depend on initView having run.
     */
    private var context: Context? = null
    override fun initData() {
    }

    override fun initListener() {
        setupTabs()
        binding.temp3.setOnClickListener { v: View? -> finish() }
        // Opens the editor with the current tab index, so the editor gets 0, 1 or 2 for the card
        // style in view.
        binding.first.setOnClickListener { v: View? ->
            EditCardActivity.start(
                this,
                currentTab
            )
        }
        // Both buttons share the same path, so any change to shareCurrentCard affects each of
        // them.
        binding.second.setOnClickListener { v: View? -> shareCurrentCard() }
        binding.temp4.setOnClickListener { v: View? -> shareCurrentCard() }
    }

    fun getContext(): Context? {
        return context
    }

    fun getSocialCardFragment(): Fragment {
        return socialCardFragment
    }

    fun getUniversalCardFragment(): Fragment {
        return universalCardFragment
    }

    fun getWebCardFragment(): Fragment {
        return webCardFragment
    }

    /**
     * INVISIBLE keeps temp6's layout space on the first page, so the layout does not shift when
     * moving between tabs.
     */
    fun updateIndicatorVisibility(position: Int) {
        when (position) {
            0 -> binding.temp6.visibility = View.INVISIBLE // 第一个tab，将leftPanel设置为不可见
            else -> binding.temp6.visibility = View.VISIBLE // 其他tab，将leftPanel设置为可见
        }
    }

    fun setupTabs() {
        //负责动态添加内容
        val pagerAdapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                // Returns the held fragment instances rather than new ones, so the getters and the
                // pager refer to the same objects that shareCurrentCard reads from. The else
                // branch cannot be reached while getItemCount is 3.
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> getUniversalCardFragment()
                        1 -> getSocialCardFragment()
                        2 -> getWebCardFragment()
                        else -> getUniversalCardFragment()
                    }
                }

                override fun getItemCount(): Int {
                    return 3
                }
            }
        binding.viewpager.adapter = pagerAdapter
        //负责添加Tab
        TabLayoutMediator(
            binding.tablayout, binding.viewpager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                // Only tab 0 starts at 18sp; the others start at 14sp, which matches the selected
                // and unselected sizes set below because the pager opens on position 0.
                0 -> {
                    // 创建自定义的标签视图
                    val tabView: TextView = AppCompatTextView(this)
                    tabView.text = "简易名片"
                    tabView.textSize = 18F
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cr
                        )
                    )
                    tabView.gravity = Gravity.CENTER

                    tab.customView = tabView
                }

                1 -> {
                    // 创建自定义的标签视图
                    val tabView: TextView = AppCompatTextView(this)
                    tabView.text = "详细名片"
                    tabView.textSize = 14f // 设置文字大小为 14 sp
                    tabView.gravity = Gravity.CENTER
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cr
                        )
                    )

                    tab.customView = tabView
                }

                2 -> {
                    // 创建自定义的标签视图
                    val tabView: TextView = AppCompatTextView(this)
                    tabView.text = "个性名片"
                    tabView.textSize = 14f // 设置文字大小为 14 sp
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cr
                        )
                    )
                    tabView.gravity = Gravity.CENTER
                    tab.customView = tabView
                }
            }
        }.attach()
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }


            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 标签被选中时，文字大小设为18，并记录当前位置
                val tabText = tab?.customView as AppCompatTextView
                // Selected and unselected tabs get the same color, so text size is the only visual
                // difference between the two states.
                context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.cr)) }
                tabText.textSize = 18f
                // This is the only place currentTab changes, which keeps shareCurrentCard and the
                // edit button in step with the visible page.
                setCurrentTab(tab.position)
                Logger.log("tab.position " + tab.position)
                updateIndicatorVisibility(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 标签未被选中时，文字大小设为14
                val tabText = tab?.customView as AppCompatTextView
                context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.cr)) }
                tabText.textSize = 14f
            }
        })
    }

    fun setCurrentTab(position: Int) {
        this.currentTab = position
    }

    fun setSocialCardFragment(fragment: Fragment) {
        this.socialCardFragment = fragment
    }

    fun setUniversalCardFragment(fragment: Fragment) {
        this.universalCardFragment = fragment
    }

    fun setWebCardFragment(fragment: Fragment) {
        this.webCardFragment = fragment
    }

    /**
     * Tabs 0 and 1 open CardShareActivity with the fragment's userCard. Tab 2 opens the in-page
     * share dialog instead, and only when its fragment returns a non-null card. The casts rely on
     * initView having stored fragments of these exact types.
     */
    fun shareCurrentCard() {
        when (currentTab) {
            0 -> {
                val universalCardFragment =
                    getUniversalCardFragment() as UniversalCardFragment
                val universalCard = universalCardFragment.userCard
                CardShareActivity.start(this@CardActivity, currentTab, universalCard)
            }

            1 -> {
                val socialCardFragment =
                    getSocialCardFragment() as SocialCardFragment
                val socialCard = socialCardFragment.userCard
                CardShareActivity.start(this@CardActivity, currentTab, socialCard)
            }

            2 -> {
                val webCardFragment =
                    getWebCardFragment() as WebCardFragment
                val webCard = webCardFragment.getCard()
                // A null card from the web fragment means nothing happens on tap, with no dialog
                // and no message.
                webCard?.let { showShareDialog(it) }
            }
        }
    }

    override fun initView() {
        // Set first so that getContext and the share helpers see a non-null context from here on.
        context = this
        // After the activity is recreated, the fragment manager already holds restored fragments,
        // so reusing them keeps the pager and the getters pointing at the same instances. Only
        // when none exists is a new one built with two empty arguments.
        setUniversalCardFragment(
            supportFragmentManager.fragments.filterIsInstance<UniversalCardFragment>().firstOrNull()
                ?: UniversalCardFragment.newInstance("", "")
        )
        setSocialCardFragment(
            supportFragmentManager.fragments.filterIsInstance<SocialCardFragment>().firstOrNull()
                ?: SocialCardFragment.newInstance("", "")
        )
        setWebCardFragment(
            supportFragmentManager.fragments.filterIsInstance<WebCardFragment>().firstOrNull()
                ?: WebCardFragment.newInstance("", "")
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Each share thread holds the activity and runs its share call on the worker thread, not the
     * main thread.
     */
    class ShareSessionThread(
        private val activity: CardActivity,
        private val dto: UserCardDto,
        private val title: String,
        private val content: String
    ) : Thread() {
        override fun run() {
            // The bitmap loads on this worker thread rather than the UI thread. If it comes back
            // null, nothing is shared. A null shareUrl also skips the
            // share.
            val bitmap = AiChatParamBuilder.loadBitmap(activity.getContext(), dto.portrait)
            dto.shareUrl?.let { if (bitmap != null) activity.shareImageCard(title, content, it, bitmap, 1) }
        }
    }

    class ShareTimelineThread(
        private val activity: CardActivity,
        private val dto: UserCardDto,
        private val title: String,
        private val content: String
    ) : Thread() {
        override fun run() {
            val bitmap = AiChatParamBuilder.loadBitmap(activity.getContext(), dto.portrait)
            // Same flow as ShareSessionThread, except that type 2 is passed to shareImageCard
            // instead of 1.
            dto.shareUrl?.let { if (bitmap != null) activity.shareImageCard(title, content, it, bitmap, 2) }
        }
    }

    class ShareImageThread(
        private val activity: CardActivity,
        private val dto: UserCardDto,
        private val title: String,
        private val content: String
    ) : Thread() {
        override fun run() {
            val bitmap = AiChatParamBuilder.loadBitmap(activity.getContext(), dto.portrait)
            dto.shareUrl?.let {
                // The bitmap must load for this path to run, yet the share itself passes
                // dto.portrait as a URL rather than the bitmap.
                if (bitmap != null) activity.shareWebPageWithImage(title, content, it, bitmap, dto.portrait)
            }
        }
    }

    class ShareLinkThread(
        private val activity: CardActivity,
        private val dto: UserCardDto,
        private val title: String,
        private val content: String
    ) : Thread() {
        override fun run() {
            val bitmap = AiChatParamBuilder.loadBitmap(activity.getContext(), dto.portrait)
            dto.shareUrl?.let { if (bitmap != null) activity.shareLinkCard(title, content, it, bitmap) }
        }
    }

    /**
     * Does nothing unless DingShareHelper reports it is available; the card is shared as a web
     * page built from the title, content, portrait URL and share URL.
     */
    fun shareWebPageWithImage(
        title: String,
        content: String,
        url: String,
        icon: Bitmap,
        portraitUrl: String?
    ) {
        if (DingShareHelper.isAvailable(context)) {
            DingShareHelper.share(true, context, title, content, portraitUrl, url)
        }
    }

    fun shareImageCard(
        title: String,
        content: String,
        shareUrl: String,
        icon: Bitmap,
        type: Int
    ) {
        // type is passed straight through to ShareUtils.shareImage; the two callers above use 1
        // and 2.
        ShareUtils.shareImage(context, shareUrl, title, content, icon, type)
    }

    fun shareLinkCard(title: String, content: String, shareUrl: String, icon: Bitmap) {
        // The cast holds because context is this activity, set in initView; before initView it is
        // null and the cast would throw.
        ShareHelper.share(context as Activity, context, title, content, shareUrl, icon)
    }


    fun showShareDialog(scData: UserCardDto) {
        val dialogSharingBinding = SettingsPanelBinding.inflate(LayoutInflater.from(this))
        // Kotlin string concatenation renders a null field as the text null. For example, nickName
        // "Li", workUnit "A" and practiceAreas "B" give the content "Li A B".
        val title = scData.nickName + "的个人名片"
        val content = scData.nickName + " " + scData.workUnit + " " + scData.practiceAreas
        // Each tap starts a new thread, so repeated taps run several loads and shares at once.
        dialogSharingBinding.itemSeven.setOnClickListener {
            CardActivity.ShareSessionThread(
                this@CardActivity,
                scData,
                title,
                content
            )
                .start()
        }
        dialogSharingBinding.itemEight.setOnClickListener {
            CardActivity.ShareTimelineThread(
                this@CardActivity,
                scData,
                title,
                content
            )
                .start()
        }
        dialogSharingBinding.itemTwo.setOnClickListener {
            CardActivity.ShareImageThread(
                this@CardActivity,
                scData,
                title,
                content
            )
                .start()
        }
        dialogSharingBinding.itemSix.setOnClickListener {
            CardActivity.ShareLinkThread(
                this@CardActivity,
                scData,
                title,
                content
            )
                .start()
        }
        dialogSharingBinding.itemNine.setOnClickListener {
            dialog?.dismiss()
        }
        // Shows dividerTwo and hides itemOne, itemTen and dividerOne, which fixes the set of share
        // options in this dialog.
        dialogSharingBinding.dividerTwo.visibility = View.VISIBLE
        dialogSharingBinding.itemOne.visibility = View.GONE
        dialogSharingBinding.itemTen.visibility = View.GONE
        dialogSharingBinding.dividerOne.visibility = View.GONE
        // If a dialog is already showing, the method returns here and the binding built above,
        // with its listeners, is dropped. Otherwise a new dialog replaces the reference, so
        // itemNine dismisses the latest dialog.
        dialog?.let {
            if (it.isShowing == true) {
                return
            }
        }
        dialog = BottomShareDialog(this, R.style.Transparency, 0)
        dialog?.setContentView(dialogSharingBinding.root)
        dialog?.show()
    }

    companion object
}
