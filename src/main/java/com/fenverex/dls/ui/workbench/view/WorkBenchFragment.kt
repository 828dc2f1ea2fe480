/*
 * Builds the home workbench screen shown inside MainActivity: a strip of search tabs, a banner
 * carousel, a short list of important messages, a secondary pager whose page count depends on the
 * user's edition, and a six-page content pager. onViewReady registers with EventBus, builds the
 * content pager, attaches LiveData observers to five view models, then wires the views, fires the
 * first loads and starts a polling loop. Results flow back through the observers, which update
 * views and shared fields such as userType, tabType, bannerClosed and homeLoading. EventBus events
 * and message clicks trigger reloads through the same view models, and onDestroyView undoes the
 * registrations and resets tabType so the next view rebuilds its pager.
 */
package com.fenverex.dls.ui.workbench.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseBindingFragment
import cn.jpush.android.api.JPushInterface
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.dto.AskMsgCountEvent
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.MessageCountDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PayExpireDto
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.activity.PromoteInfoDto
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.dto.vo.CommonTabVO
import com.fenverex.dls.dto.vo.CommonTabsVO
import com.fenverex.dls.event.ChangeTeamEvent
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.contract.view.ContractDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerLeadDetailActivity
import com.fenverex.dls.ui.dynamic.DynamicListFragment
import com.fenverex.dls.ui.main.MainActivity
import com.fenverex.dls.ui.main.view.FullWebViewActivity
import com.fenverex.dls.ui.message.view.MessageActivity
import com.fenverex.dls.ui.mine.MemberBuyActivity
import com.fenverex.dls.ui.my.view.card.CardInfoActivity
import com.fenverex.dls.ui.my.view.fission.HtmlPromoteActivity
import com.fenverex.dls.ui.setting.view.AgreementActivity
import com.fenverex.dls.ui.subscribe.view.CaseFragment
import com.fenverex.dls.ui.subscribe.view.CoverFragment
import com.fenverex.dls.ui.subscribe.view.LawNewsFragment
import com.fenverex.dls.ui.subscribe.view.LeadFragment
import com.fenverex.dls.ui.subscribe.view.NewLawFragment
import com.fenverex.dls.ui.subscribe.view.ViewPointFragment
import com.fenverex.dls.ui.task.view.TaskDetailActivity
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.youth.banner.indicator.CircleIndicator
import viewmodel.LawSearchViewModel
import app.ui.binding.HomeFragmentBinding
import app.viewmodel2.DocumentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import viewmodel2.MessageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.viewmodel3.OrderViewModel
import app.viewmodel3.PaymentViewModel
import app.util2.DensityUtil
import app.util2.DialogHelper
import app.util2.ImageLoader
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.util2.UserSession
import app.util2.WeChatUtils
import java.security.SecureRandom

class WorkBenchFragment : BaseBindingFragment<HomeFragmentBinding>() {

    companion object {
        /**
         * Both strings go into the fragment arguments, so they survive recreation; onCreate reads
         * them back under the same "param1" and "param2" keys.
         */
        fun newInstance(param1: String, param2: String) = WorkBenchFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    /**
     * Set in onAttach by casting the host context, so any host other than MainActivity throws
     * ClassCastException there.
     */
    lateinit var mainActivity: MainActivity
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Edition code set by the removeState observer: 1 for "person", 2 for "team", 3 for "lawyer"
     * or "lawyerTeam". It stays 1 until team info arrives and is passed to MemberBuyActivity by
     * the "购买页面" banner command.
     */
    private var userType = 1

    /**
     * Created in setupViews; the exportData observer dereferences it with !!, so setupViews must
     * have run before a non-empty message list is delivered.
     */
    private var importantMessagesAdapter: ImportantMessagesAdapter? = null
    /**
     * True only during the first load: while set, every outcome of statusData calls
     * commonViewModel.setHomeLoading("home"). The user-info and team-change events clear it before
     * their own reloads, so those reloads skip that call.
     */
    private var homeLoading = false
    /**
     * Copied from UserInfoDto.closeBanner on each status result; if banners arrive before the
     * status, the bannerData observer sees the default false and hides the logo.
     */
    private var bannerClosed = false

    /**
     * Added to the IM manager in loadInitialData and removed in onDestroyView, so each view
     * lifetime registers it once.
     */
    private val imListener = object : V2TIMSimpleMsgListener() {

    }

    private fun setupViews() {
        setupTabRecycler()
        // Both pages must exist before setupPager's adapter asks for them, and onUpdateMsgCount
        // calls pageOneFragment directly, so these lateinit fields must be set before either runs.
        pageOneFragment = WorkBenchHomeFragment.newInstance(1, 0)
        pageTwoFragment = WorkBenchHomeFragment.newInstance(2, 0)
        binding.avatarImage.setOnClickListener { mainActivity.switchToMineTab() }
        binding.secondPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The corner icon follows the visible page only in lawyer mode (tabType 2), the one mode
        // with two pages; other modes hide cornerImage in the removeState observer.
        binding.secondPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (tabType == 2) {
                    when (position) {
                        0 -> binding.cornerImage.setImageResource(R.mipmap.icon_corner_1)
                        1 -> binding.cornerImage.setImageResource(R.mipmap.icon_corner_2)
                    }
                }
            }
        })

        binding.listRecycler.layoutManager = LinearLayoutManager(context)
        // Maps a message type to its detail screen, e.g. type 3 opens CustomerDetailActivity in
        // mode 1 with the workId, and type 15 shows the service-or-buy dialog with the title.
        // Every type except 15 uses workId!!, so messages of those types must carry an id or the
        // click throws; unlisted types open nothing.
        importantMessagesAdapter = ImportantMessagesAdapter(requireActivity()) { type, workId, title, messageId ->
            when (type) {
                1, 2 -> TaskDetailActivity.startFromActivity(requireActivity(), workId!!)
                3, 5 -> CustomerDetailActivity.Launcher.start(requireActivity(), 1, workId!!)
                6, 7, 16 -> ContractDetailActivity.start(requireActivity(), workId!!)
                15 -> DialogHelper.showServiceOrBuy(requireActivity(), title)
                31, 51 -> CustomerLeadDetailActivity.start(requireActivity(), workId!!)
            }
            // Runs for every click, whatever the type; the markData observer then reloads the list
            // and the counts.
            messageViewModel.markRead(messageId)
        }
        binding.listRecycler.adapter = importantMessagesAdapter

        binding.avatarImage.setOnClickListener { mainActivity.switchToMineTab() }
        // Opens search in the category the user last picked, so currentTab must track the checked
        // tab.
        binding.menuLayout.setOnClickListener { MainWisdomSearchActivity.startWithList(context, 9, "法搜详情页", currentTab, "") }
        binding.searchLayout.setOnClickListener { MessageActivity.Launcher.start(context as Activity) }
        binding.shortcutLayout.setOnClickListener { showAddPopup(binding.shortcutLayout) }
        // Does nothing until a promotion result with show == true has set promoteInfo and that
        // result has an activityLink.
        binding.avatarIcon.setOnClickListener { promoteInfo?.activityLink?.run { HtmlPromoteActivity.Launcher.launch(requireActivity(), this) } }
        // Hides the banner and logo at once and reports the closure to the server under the "home"
        // key; nothing here reshows them until new banner data arrives.
        binding.logoImage.setOnClickListener {
            binding.banner.visibility = View.GONE
            binding.logoImage.visibility = View.GONE
            commonViewModel.closeBanner("home", true)
        }
    }

    /**
     * The default matches the first hint in updateSearchHint; the commonTabs observer replaces it
     * with the first tab from the server.
     */
    private var currentTab = "法规"
    /**
     * Shared by position with tabAdapter: the click callback indexes this list by the adapter
     * position, so the adapter must always hold this same list, which the commonTabs observer
     * ensures through setItems.
     */
    private val tabList = mutableListOf<CommonTabVO>()
    private lateinit var tabAdapter: CommonTabAdapter
    private fun setupTabRecycler() {
        // The adapter starts with an empty copy; clicking the already-selected name does nothing,
        // otherwise the hint, currentTab and check flags change together so exactly one tab stays
        // checked.
        tabAdapter = CommonTabAdapter(activity, tabList.toList()) {
            if (currentTab != tabList[it].name) {
                updateSearchHint(tabList[it].name)
                currentTab = tabList[it].name
                // 取消所有选择
                tabList.forEach {
                    it.check = false
                }
                // 只选择点击的
                tabList[it].check = true
                tabAdapter.notifyDataSetChanged()
            }
        }

        binding.gridRecycler.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.gridRecycler.adapter = tabAdapter
    }

    /**
     * Picks the search hint for a tab name; a name outside these eight leaves the previous hint on
     * screen.
     */
    private fun updateSearchHint(name: String) {
        when (name) {
            // 法规
            "法规" -> {
                binding.headerTitle.setText("输入法条、法律观点、法律问题描述进行检索")
            }
            // 观点
            "观点" -> {
                binding.headerTitle.setText("请输入观点关键词")
            }
            // 案例
            "案例" -> {
                binding.headerTitle.setText("输入争议焦点、法律问题、案情描述...")
            }
            // 检察文书
            "检察文书" -> {
                binding.headerTitle.setText("请输入检察文书关键词")
            }
            // 行政处罚
            "行政处罚" -> {
                binding.headerTitle.setText("请输入行政处罚关键词")
            }
            // 法官
            "法官" -> {
                binding.headerTitle.setText("请输入法官名称")
            }
            // 律所
            "律所" -> {
                binding.headerTitle.setText("请输入律所名称")
            }
            // 律师
            "律师" -> {
                binding.headerTitle.setText("请输入律师名称")
            }
        }
    }

    /**
     * Replaces the adapter on every banner result, with 10-pixel rounded corners, a circle
     * indicator, and the banner tied to this fragment's lifecycle.
     */
    private fun showBanners(data: List<BannerVO>) {
        binding.banner.setAdapter(ImageBannerAdapter(data))
                .setBannerRound(10f)
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(activity))

        // Routing order: an empty link does nothing; an in-app link with "{token}" opens the full
        // web view; an in-app link with "&" runs a command; any other in-app link opens
        // AgreementActivity in mode 4; an external link goes to the WeChat mini program or to
        // AgreementActivity.
        binding.banner.setOnBannerListener { item, position -> val data = item as BannerVO
            if (!TextUtils.isEmpty(data.linkUrl)) {
                if (data.isOpenInApp) {
                    var linkUrl = data.linkUrl
                    // 检查是否包含token占位符
                    if (linkUrl.contains("{token}")) {
                        // 替换{token}占位符
                        val tokenValue = "token=${UserSession.getUserToken()}"
                        // Example: a link "page?{token}" with session token "abc" becomes
                        // "page?token=abc"; the web view opens with an empty title.
                        linkUrl = linkUrl.replace("{token}", tokenValue)

                        val intent = Intent(context, FullWebViewActivity::class.java)
                        //app内默认标题为空
                        intent.putExtra("http_title", "")
                        intent.putExtra("http_url", linkUrl)
                        startActivity(intent)
                    } else {
                        if (linkUrl.contains("&")) {
                            // Only the text between the first and second "&" counts: "x&我的名片&y"
                            // runs "我的名片". A link ending in "&" gives an empty or blank part and
                            // the tap is dropped.
                            val parts = linkUrl.split("&")
                            val clickString = parts[1]
                            if (TextUtils.isEmpty(clickString.trim())) {
                                return@setOnBannerListener
                            }
                            handleBannerCommand(clickString)
                        } else {
                            //带标题跳转
                            data.title?.run {
                                activity?.let { host ->
                                    AgreementActivity.Launcher.start(host, 4, linkUrl, this)
                                }
                            } ?: run {
                                //空标题跳转
                                activity?.let { host ->
                                    AgreementActivity.Launcher.start(host, 4, linkUrl, "")
                                }
                            }
                        }
                    }
                } else {
                    //跳微信小程序
                    if (data.isOpenInWechat) {
                        // When WeChat is missing the tap does nothing; the raw link is appended
                        // unencoded as the url query of the mini program path.
                        if (WeChatUtils.isWeChatInstalled(activity)) {
                            WeChatUtils.launchMiniProgram(activity, "pages/base/webview/index?url=${data.linkUrl}")
                        }
                    } else {
                        //带标题跳转
                        data.title?.run {
                            activity?.let { host ->
                                AgreementActivity.Launcher.start(host, 4, data.linkUrl, this)
                            }
                        } ?: run {
                            //空标题跳转
                            activity?.let { host ->
                                AgreementActivity.Launcher.start(host, 4, data.linkUrl, "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recognises two commands; any other text is ignored. Both are guarded by activity?.run, so a
     * tap after detach does nothing.
     */
    private fun handleBannerCommand(command: String) {
        when (command) {
            "购买页面" -> {
                activity?.run {
                    MemberBuyActivity.start(this, userType)
                }
            }

            "我的名片" -> {
                activity?.run {
                    CardInfoActivity.launch(requireActivity())
                }
            }
        }
    }

    //以团队为单位设置极光别名
    fun setJPushAlias(alias: String) {
        //本地没有别名或与之前的别名不一样时重新设置
        val preAlias = PreferenceStore.getJpushAlias()
        // Only reads the stored alias: when it is empty or differs from the new one, e.g. a new
        // phone number, the alias is sent again; an equal alias sends nothing.
        if (TextUtils.isEmpty(preAlias) || !preAlias.equals(alias)) {
            // 使用 random 方法获取一个非负整数 0~999 随机数设置推送序号
            val sequence = nextPushSequence()
            // The sequence is handed to the push SDK with the request so its result callback can
            // be matched to this call.
            JPushInterface.setAlias(requireContext(), sequence, alias)
        }
    }

    /**
     * Makes a new SecureRandom on each call; values range 0 to 999, so two calls can return the
     * same number.
     */
    fun nextPushSequence(): Int {
        // 使用 random 方法获取一个 0~999 的随机数作为推送序号
        return SecureRandom().nextInt(1000)
    }


    private lateinit var pageOneFragment: Fragment
    private lateinit var pageTwoFragment: Fragment
    /**
     * Calls setExpanded(true), which shows the app bar fully rather than hiding it.
     */
    fun collapseAppBar() {
        binding.appBar.setExpanded(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is made without newInstance, arguments is null and both params stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Unregistering matches the register in onViewReady, and the IM listener removal matches
     * registerImListener. Resetting tabType to 0 makes the next view's first team result differ
     * from it, so setupPager runs again for the new binding; e.g. a lawyer user goes 2 → 0 → 2
     * with a rebuild.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        V2TIMManager.getInstance().removeSimpleMsgListener(imListener)
        tabType = 0
        super.onDestroyView()
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        loginEvent.code
    }

    /**
     * A new message count refreshes the message list and reloads the badge counts.
     */
    @Subscribe
    fun onMessageCountEvent(event: MessageCountEvent) {
        refreshHome()
        messageViewModel.loadMessageCounts()
    }

    /**
     * Clearing homeLoading first keeps the reload from calling setHomeLoading; a successful status
     * then also reloads the pay-expiry items.
     */
    @Subscribe
    fun onUpdateInfo(payEvent: UpdateUserInfoEvent) {
        homeLoading = false
        homeViewModel.loadStatus()
    }

    @Subscribe
    fun onUpdateMsgCount(event: AskMsgCountEvent) {
        // Calls the page's onStart directly so it re-runs its start-time work without any
        // lifecycle change.
        pageOneFragment.onStart()
    }

    @Subscribe
    fun onUpdateTeamInfo(event: ChangeTeamEvent) {
        // Reloads the message list and user status, then asks for the team with the event's
        // corpId; the removeState observer then applies the new edition and pager.
        homeLoading = false
        refreshHome()
        homeViewModel.loadStatus()
        teamViewModel.remove(event.corpId)
    }

    /**
     * Created in initTabPages; the adapter below hands out these same instances by position.
     */
    lateinit var lawNewsFragment: Fragment
    lateinit var leadFragment: Fragment
    lateinit var newLawFragment: Fragment
    lateinit var viewPointFragment: Fragment
    lateinit var caseFragment: Fragment
    lateinit var coverFragment: Fragment
    lateinit var dynamicFragment: Fragment

    fun initTabPages() {
        lawNewsFragment = LawNewsFragment()
        leadFragment = LeadFragment()
        newLawFragment = NewLawFragment()
        viewPointFragment = ViewPointFragment()
        caseFragment = CaseFragment()
        coverFragment = CoverFragment()
        //动态帖子列表
        dynamicFragment = DynamicListFragment()
        // Uses this fragment as owner, so the pages are child fragments. Positions 0 to 5 return
        // the held instances; with an item count of 6 the else branch is never reached.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> return lawNewsFragment
                    1 -> return leadFragment
                    2 -> return newLawFragment
                    3 -> return viewPointFragment
                    4 -> return caseFragment
                    5 -> return dynamicFragment
                    else ->
                        return LawNewsFragment()
                }
            }

            override fun getItemCount(): Int {
                return 6
            }
        }

        // Sizes are read in pixels and applied with COMPLEX_UNIT_PX, so the dimension values are
        // not scaled twice.
        val textSizeSelected = requireContext().resources.getDimensionPixelSize(R.dimen.text_size_15).toFloat()
        val textSizeNormal = requireContext().resources.getDimensionPixelSize(R.dimen.text_size_13).toFloat()
        // Each tab gets a custom text view; position 0 starts in the selected style because the
        // pager opens on page 0, and the others start in the normal style.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            val textView = AppCompatTextView(requireContext())
            if (position == 0) {
                textView.text = getString(R.string.title_news)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2BC))
                textView.gravity = Gravity.CENTER
                Logger.log("textsize ${requireContext().resources.getDimension(R.dimen.text_size_13)}")
            } else {
                if (position == 1) {
                    textView.text = getString(R.string.title_lead)
                } else if (position == 2) {
                    textView.text = getString(R.string.title_new_law)
                } else if (position == 3) {
                    textView.text = getString(R.string.title_vp)
                } else if (position == 4) {
                    textView.text = getString(R.string.title_case)
                } else if (position == 5) {
                    textView.text = getString(R.string.title_subject)
                } else {
                    textView.text = ""
                }

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333))
            }
            tab.customView = textView
        }.attach()

        // 添加TabLayout选择监听器
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 选中时设置为大字体
                val view = tab?.customView as AppCompatTextView
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2BC))
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 未选中时恢复为小字体
                val view = tab?.customView as AppCompatTextView
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333))
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不需要实现
            }
        })
    }

    /**
     * Set only by a result with show == true and never cleared; a later show == false result hides
     * the icon, so the stale value can't be clicked.
     */
    private var promoteInfo: PromoteInfoDto? = null

    /**
     * 0 means no secondary pager built yet, 1 the single-page pager (person or team), 2 the
     * two-page lawyer pager; setupPager uses this value as its page count.
     */
    private var tabType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }
    /** ViewModels */
    private val teamViewModel by viewModels<OrderViewModel>()
    private val homeViewModel by viewModels<DocumentViewModel>()
    val promoteViewModel by viewModels<PaymentViewModel>()
    private val commonViewModel by viewModels<LawSearchViewModel>()
    val messageViewModel by viewModels<MessageViewModel>()

    /**
     * Observers are attached before setupViews and loadInitialData, and setupViews runs before the
     * loads so the adapters and pages exist when results come back.
     */
    override fun onViewReady() {
        EventBus.getDefault().register(this)
        initTabPages()

        // Only a non-null user triggers the chained loadItems, banner flag, name, avatar, push
        // alias and session save; a null user still reaches the loading step below.
        homeViewModel.statusData.observe(viewLifecycleOwner, object : IStateObserver<UserInfoDto>(null) {
            override fun onError(error: Throwable?) {
                if (homeLoading) {
                    commonViewModel.setHomeLoading("home")
                }
                ToastUtil.show(requireContext(), error?.message)
            }

            override fun onFailed(data: BaseDto<UserInfoDto>?) {
                if (homeLoading) {
                    commonViewModel.setHomeLoading("home")
                }
                ToastUtil.show(requireContext(), data?.msg)
            }

            override fun onDataChange(data: UserInfoDto?) {
                if (data != null) {
                    homeViewModel.loadItems()
                    bannerClosed = data.closeBanner
                    val name = data.name
                    // Names longer than 8 characters are cut: a 10-character name shows its first
                    // 8 followed by "...".
                    if (name != null && name.length > 8) {
                        binding.userNameText.text = "${name.subSequence(0, 8)}..."
                    } else {
                        binding.userNameText.text = name
                    }

                    if (!TextUtils.isEmpty(data.avatar)) {
                        ImageLoader.loadCachedImage(data.avatar, binding.avatarImage)
                    }

                    //更新极光
                    data.phone?.let {
                        setJPushAlias(it)
                    }

                    PreferenceStore.putPreference("USER_LOGIN_PHOTO", data.avatar)
                    // The avatar is saved to preferences even when empty, and the session user is
                    // rebuilt from this result with two fields left null.
                    UserSession.saveUserInfo(UserDto(data.avatar, data.name, data.userId, null, null, data.userType))
                }

                // Runs for every result in the first load, whether or not the user was null.
                if (homeLoading) {
                    commonViewModel.setHomeLoading("home")
                }
            }

            override fun onDissmiss() {
            }
        })

        homeViewModel.itemsData.observe(viewLifecycleOwner, object : IStateObserver<PayExpireDto?>(null) {
            override fun onDataChange(data: PayExpireDto?) {
                // Stores whatever arrives, null included, so a null result replaces the saved
                // pay-expiry info.
                UserSession.savePayExpire(data)
            }
        })

        // Fed by refreshHome; onDissmiss hides the loading indicator that refreshHome showed.
        homeViewModel.exportData.observe(viewLifecycleOwner, object : IStateObserver<List<MessageDto>>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(requireContext(), error?.message)
                binding.listRecycler.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.VISIBLE)
            }

            override fun onFailed(data: BaseDto<List<MessageDto>>?) {
                ToastUtil.show(requireContext(), data?.msg)
                binding.listRecycler.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.VISIBLE)
            }

            // Null or empty shows the empty layout; any other list replaces the adapter's items
            // and redraws them all.
            override fun onDataChange(data: List<MessageDto>?) {
                if (data.isNullOrEmpty()) {
                    binding.listRecycler.setVisibility(View.GONE)
                    binding.emptyLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.listRecycler.setVisibility(View.VISIBLE)
                    binding.emptyLayout.setVisibility(View.GONE)

                    importantMessagesAdapter!!.setItems(data)
                    importantMessagesAdapter!!.notifyDataSetChanged()
                }
            }
        })


        /*
        用户刷新角色
         */
        teamViewModel.removeState.observe(viewLifecycleOwner, object : IStateObserver<CurrentTeamDto>(null) {
            override fun onError(error: Throwable?) {
            }

            override fun onFailed(data: BaseDto<CurrentTeamDto>?) {
            }

            override fun onDissmiss() {
            }

            // corpName is shown whenever a team arrives. corpType, when present, is stored as the
            // app channel, then decides the edition, which views show and the pager size; an
            // unknown type changes only the channel.
            override fun onDataChange(data: CurrentTeamDto?) {

                data?.let {
                    binding.moreText.text = it.corpName

                    it.corpType?.apply {
                        MyApplication.appChannel = this
                        when (this) {
                            "person" -> {
                                //个人版
                                userType = 1
                                binding.moreText.visibility = View.GONE
                                binding.cornerImage.visibility = View.GONE
                                // Guarding on tabType keeps the adapter when the page count is
                                // unchanged: going from "person" to "team" leaves tabType 1 and
                                // does not rebuild the pager.
                                if (tabType != 1) {
                                    tabType = 1
                                    // The first argument, 1 here, is the page count the adapter
                                    // reports.
                                    setupPager(tabType, 10)
                                }
                            }

                            "team" -> {
                                //律所版
                                userType = 2
                                binding.moreText.visibility = View.VISIBLE
                                binding.cornerImage.visibility = View.GONE
                                if (tabType != 1) {
                                    tabType = 1
                                    setupPager(tabType, 20)
                                }
                            }

                            "lawyer", "lawyerTeam" -> {
                                //律师版
                                userType = 3
                                binding.moreText.visibility = View.VISIBLE
                                binding.cornerImage.visibility = View.VISIBLE
                                if (tabType != 2) {
                                    tabType = 2
                                    // tabType 2 gives the pager two pages, the only case in which
                                    // pageTwoFragment is shown.
                                    setupPager(tabType, 30)
                                }
                            }
                        }
                    }
                }
            }
        })

        messageViewModel.getMessageCounts().observe(viewLifecycleOwner, object : IStateObserver<MessageCountDto>(null) {
            override fun onDataChange(data: MessageCountDto?) {
                // Badge rule: 150 shows "99+", 5 shows "5", and zero or a null count hides the
                // badge layout.
                val count = data?.noticeCount
                if (count != null && count > 0) {
                    binding.promoLayout.visibility = View.VISIBLE
                    if (count > 99) {
                        binding.tabTitleText.text = "99+"
                    } else {
                        binding.tabTitleText.text = "$count"
                    }
                } else {
                    binding.promoLayout.visibility = View.GONE
                }
            }
        })

        messageViewModel.getMarkData().observe(viewLifecycleOwner, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                // A successful markRead reloads the message list and the counts so the read item
                // drops out.
                refreshHome()
                messageViewModel.loadMessageCounts()
            }
        })

        commonViewModel.bannerData.observe(viewLifecycleOwner, object : IStateObserver<List<BannerVO>>(null) {
            override fun onDataChange(data: List<BannerVO>?) {
                // No banners hides both views; otherwise the banner shows and the logo follows
                // bannerClosed from the last status result.
                if (data.isNullOrEmpty()) {
                    binding.banner.visibility = View.GONE
                    binding.logoImage.visibility = View.GONE
                } else {
                    binding.banner.visibility = View.VISIBLE
                    if (bannerClosed) {
                        binding.logoImage.visibility = View.VISIBLE
                    } else {
                        binding.logoImage.visibility = View.GONE
                    }
                    showBanners(data)

                }
            }
        })

        promoteViewModel.primaryState.observe(viewLifecycleOwner, object : IStateObserver<PromoteInfoDto>(null) {
            override fun onDataChange(data: PromoteInfoDto?) {
                data?.let {
                    // Only show == true stores the info and shows the icon, loaded with rounded
                    // corners.
                    if (it.show == true) {
                        promoteInfo = it
                        binding.avatarIcon.visibility = View.VISIBLE
                        ImageLoader.loadRounded(it.banner, binding.avatarIcon)
                    } else {
                        binding.avatarIcon.visibility = View.GONE
                    }
                    // Runs for every non-null result, including those with show false, so callers
                    // can react to both.
                    promoteListener?.invoke(it)
                }
            }
        })

        commonViewModel.commonTabs.observe(viewLifecycleOwner, object : IStateObserver<List<CommonTabsVO>>(null) {
            override fun onDataChange(data: List<CommonTabsVO>?) {
                // Null or empty data keeps the previous tabs. Otherwise the list is rebuilt with
                // only the first tab checked, and currentTab follows it.
                if (data.isNullOrEmpty()) {
                } else {
                    tabList.clear()
                    for ((index, value) in data.withIndex()) {
                        val tab = CommonTabVO().apply {
                            name = value.name
                            check = if (index == 0) true else false
                            // show carries the server's isNew flag for each tab.
                            show = value.isNew
                        }
                        tabList.add(tab)
                    }
                    currentTab = tabList[0].name
                    tabAdapter.setItems(tabList)
                    tabAdapter.notifyDataSetChanged()
                }
            }
        })


        // Must come after the observers are attached and before loadInitialData, which needs the
        // adapters and pages that setupViews creates.
        setupViews()
        loadInitialData()
        startPolling()
    }

    /**
     * Public so callers can receive every promotion result; null means no one is listening.
     */
    var promoteListener: ((PromoteInfoDto) -> Unit)? = null

    fun showAddPopup(anchor: View) {
        val popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_add, null)
        // Focusable, outside-touchable and a transparent background together let a tap outside the
        // popup dismiss it.
        val popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val llCreateOrder = popupView.findViewById<LinearLayout>(R.id.ll_create_order)
        val llCreateTask = popupView.findViewById<LinearLayout>(R.id.ll_create_task)

        llCreateOrder.setOnClickListener {
            popupWindow.dismiss()
            // Each item closes the popup before starting its action in MainActivity.
            mainActivity.checkLoginAndStart()
        }

        llCreateTask.setOnClickListener {
            popupWindow.dismiss()
            mainActivity.startCreateTask()
        }

        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Drawn 10dp left of and 30dp above the default drop-down spot under the anchor.
        popupWindow.showAsDropDown(anchor, -DensityUtil.dp2px(10f, context), -DensityUtil.dp2px(30f, context))
    }

    /**
     * Shows the loading indicator, which the exportData observer hides in onDissmiss, then
     * requests the records with fixed arguments 0, 1 and 3.
     */
    fun refreshHome() {
        showLoading()
        homeViewModel.exportRecords(0, 1, 3)
    }

    private fun registerImListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(imListener)
    }

    fun setupPager(pageCount: Int, type: Int) {
        // A new adapter replaces any previous one on each call; with a count of 1 only
        // pageOneFragment appears, with 2 the second page is pageTwoFragment. Both pages are
        // reused instances created in setupViews.
        binding.secondPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> {
                        return pageOneFragment
                    }

                    1 -> {
                        return pageTwoFragment
                    }

                    else ->
                        return pageOneFragment
                }
            }

            override fun getItemCount(): Int {
                return pageCount
            }
        }
    }

    private fun loadInitialData() {
        // Set before any load so the first status result, success or failure, calls
        // setHomeLoading.
        homeLoading = true
        registerImListener()
        refreshHome()
        homeViewModel.loadStatus()
        // Asks for the team saved in the session; its result sets the edition and builds the
        // secondary pager.
        teamViewModel.remove(UserSession.getCoripId())
        commonViewModel.loadBanners()
        promoteViewModel.loadPrimaryData()
        messageViewModel.loadMessageCounts()
    }

    // 每5分钟刷新一次消息数
    private fun startPolling(): Job = viewLifecycleOwner.lifecycleScope.launch {
        repeat(Int.MAX_VALUE) {
            delay(300000L)
            messageViewModel.loadMessageCounts()
        }
    }
}
