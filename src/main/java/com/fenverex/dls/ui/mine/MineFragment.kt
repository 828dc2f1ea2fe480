/*
 * Shows the signed-in user's profile, membership and team status, points and team activity counts,
 * all read from three view models whose LiveData results are bound into MineBinding views.
 * onViewReady registers with EventBus, reads the corp id from UserSession, attaches one observer
 * per result, wires clicks, issues the first loads and starts a three-minute polling loop.
 * EventBus handlers for purchase, profile update, score and type events re-issue parts of the same
 * loads, and onDestroyView unregisters. The corpId field is shared by the current-team lookup, the
 * team-switch flow and the broadcasts that follow a switch, while teamType, derived from the
 * current team, feeds the buy screen and the seat label.
 */
package com.fenverex.dls.ui.mine

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingFragment
import app.ui.binding.MineBinding
import app.project.FilterViewModel
import app.viewmodel2.DocumentViewModel
import app.viewmodel3.OrderViewModel
import app.util.DateFormatUtils
import app.util2.EventTracker
import app.util2.ImageLoader
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.util2.UserSession
import com.fenverex.dls.MyApplication
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ChangeTeamDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.PayExpireDto
import com.fenverex.dls.dto.TeamInfoDto
import com.fenverex.dls.dto.TimeingCurrentDto
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.dto.UserInfoDto
import com.fenverex.dls.dto.vo.TotalScoreVO
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.event.ChangeTeamEvent
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.main.MainActivity
import com.fenverex.dls.ui.my.userinfo.ChangeTeamDialogFragment
import com.fenverex.dls.ui.my.view.CustomerServiceActivity
import com.fenverex.dls.ui.my.view.MyInfoActivity
import com.fenverex.dls.ui.my.view.card.CardInfoActivity
import com.fenverex.dls.ui.setting.view.SettingActivity
import com.fenverex.dls.ui.timeing.view.MyTimeingActivity
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectActivity
import com.fenverex.dls.ui.wisdomsearch.history.MyHistoryListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseBindingFragment<MineBinding>() {

    /**
     * fetch() is observed through fetchState for counts and times, and remove(corpId) through
     * removeState for the current team's type and membership.
     */
    private val teamViewModel: OrderViewModel by viewModels()
    /**
     * Its statusData, queueData, itemsData and detailData are all observed in onViewReady;
     * loadDetail is the team-switch request.
     */
    private val userViewModel: DocumentViewModel by viewModels()
    private val timeingViewModel: FilterViewModel by viewModels()
    /**
     * Null until onViewReady reads it from UserSession; during a switch it briefly holds the
     * chosen id before the session does.
     */
    private var corpId: String? = null
    /**
     * Set by casting the host in onAttach, so hosting this fragment in any other activity throws
     * ClassCastException there; used only to schedule the timing reminder.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * 1 for "person", 2 for "team" and 3 for "lawyer" or "lawyerTeam"; it stays 1 until team info
     * arrives, and an unrecognised corpType keeps the previous value.
     */
    private var teamType = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    companion object

    /**
     * Refreshes only the counts and times, not the profile or membership.
     */
    @Subscribe
    fun onCommonTypeEvent(event: CommonTypesEvent) {
        teamViewModel.fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewReady so each view creation registers exactly
        // once; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        when (loginEvent.code) {

        }
    }

    @Subscribe
    fun onPayEvent(payEvent: BuyEvent) {
        // Only type 1 triggers a refresh; every other BuyEvent type is ignored.
        if (payEvent.type == 1) {
            userViewModel.loadStatus()
            userViewModel.loadQueue()
            // Re-reads the current team with the id held in the field, which matches UserSession
            // except while a switch is in flight.
            teamViewModel.remove(corpId)
        }
    }

    @Subscribe
    fun onUpdateInfo(payEvent: UpdateUserInfoEvent) {
        // Same refresh as a type 1 purchase, but applied to every profile update.
        userViewModel.loadStatus()
        userViewModel.loadQueue()
        teamViewModel.remove(corpId)
    }

    @Subscribe
    fun updateScoreEvent(updateVO: VipCommonUpdateVO) {
        // Only the points total is reloaded.
        userViewModel.loadQueue()
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        // Read before loadData so the first remove call queries the session's team.
        corpId = UserSession.getCoripId()
        // Profile result: fills name, avatar and card info, then persists avatar and user info to
        // storage.
        userViewModel.statusData.observe(viewLifecycleOwner, object : IStateObserver<UserInfoDto>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(requireContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<UserInfoDto>?) {
                ToastUtil.show(requireContext(), data?.msg)
            }

            override fun onDataChange(data: UserInfoDto?) {
                if (data != null) {
                    // Chained after every successful profile load, so pay-expire data is refreshed
                    // whenever the profile is.
                    userViewModel.loadItems()
                    val userName = data.name
                    // Names longer than 8 characters are cut: a 10-character name "ABCDEFGHIJ"
                    // shows as "ABCDEFGH...", while an 8-character name shows in full.
                    if (userName != null && userName.length > 8) {
                        binding.tvUserName.text = userName.subSequence(0, 8).toString() + "..."
                    } else {
                        binding.tvUserName.text = userName
                    }

                    // An empty avatar leaves whatever image the view already shows.
                    if (!TextUtils.isEmpty(data.avatar)) {
                        val imageUrl = data.avatar
                        ImageLoader.loadCachedImage(imageUrl, binding.ivMinePhoto)
                    }

                    // A null or non-positive cardCount shows the fixed "暂时无" text with today's
                    // date instead of a count.
                    if (data.cardCount != null && data.cardCount!! > 0) {
                        binding.tvCardCount.text = data.cardCount.toString()
                        if (!TextUtils.isEmpty(data.cardDate)) {
                            binding.tvCardDate.text = data.cardDate
                        } else {
                            // Cards exist but carry no date, so today's date is shown in its
                            // place.
                            binding.tvCardDate.text = DateFormatUtils.formatDate(System.currentTimeMillis())
                        }
                    } else {
                        binding.tvCardCount.text = "暂时无"
                        binding.tvCardDate.text = DateFormatUtils.formatDate(System.currentTimeMillis())
                    }

                    // Stored even when the avatar is null or empty, overwriting any earlier value.
                    PreferenceStore.putPreference("USER_LOGIN_PHOTO", data.avatar)

                    // The two null arguments leave those UserDto fields empty in the saved session
                    // copy.
                    val dto = UserDto(data.avatar, data.name, data.userId, null, null, data.userType)
                    UserSession.saveUserInfo(dto)
                }
            }
        })

        userViewModel.queueData.observe(viewLifecycleOwner, object : IStateObserver<TotalScoreVO?>(null) {
            override fun onDataChange(data: TotalScoreVO?) {
                if (data != null) {
                    // Any value whose integer part is zero or negative shows as 0; for example 120
                    // shows "已获取120积分".
                    if (data.accumulatePoints.toInt() > 0) {
                        binding.tvScore.text = "已获取" + data.accumulatePoints + "积分"
                    } else {
                        binding.tvScore.text = "已获取0积分"
                    }

                }
            }

            override fun onDissmiss() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<TotalScoreVO?>?) {
            }
        })

        // Current team result: sets edition labels and teamType, then fills the membership block.
        teamViewModel.removeState.observe(viewLifecycleOwner, object : IStateObserver<CurrentTeamDto?>(null) {
            override fun onDataChange(data: CurrentTeamDto?) {
                if (data != null) {

                    binding.tvCorpName.text = data.corpName
                    // A null corpType leaves MyApplication.appChannel unchanged.
                    data.corpType?.let { MyApplication.appChannel = it }
                    when (data.corpType) {
                        "lawyer", "lawyerTeam" -> {
                            teamType = 3
                            binding.tvCorpName.visibility = View.VISIBLE
                            binding.tvEdition.text = "机构版"
                            binding.tvMemberTitle.text = "示例尊享机构会员"
                        }
                        "team" -> {
                            teamType = 2
                            binding.tvCorpName.visibility = View.VISIBLE
                            binding.tvEdition.text = "团队版"
                            binding.tvMemberTitle.text = "示例尊享团队会员"
                        }
                        "person" -> {
                            teamType = 1
                            binding.tvCorpName.visibility = View.GONE
                            binding.tvEdition.text = "个人版"
                            binding.tvMemberTitle.text = "示例尊享个人会员"
                        }
                    }
                    // With trial null the whole membership block is skipped and layoutMemberInfo
                    // keeps its previous visibility.
                    if (data.trial != null) {
                        // Missing or non-positive head counts fall back to 1 seat.
                        val people = if (data.corpPeopleNumber != null && data.corpPeopleNumber!! > 0) {
                            data.corpPeopleNumber!!
                        } else {
                            1
                        }

                        // A missing or non-positive expireTime shows today's date instead.
                        val date = if (data.expireTime != null && data.expireTime!! > 0L) {
                            DateFormatUtils.formatDate(data.expireTime!!)
                        } else {
                            DateFormatUtils.formatDate(System.currentTimeMillis())
                        }

                        binding.layoutMemberInfo.visibility = View.VISIBLE
                        // A trial always offers purchase and shows the date as a plain expiry.
                        if (data.trial!!) {
                            binding.tvBuy.text = "立即购买"
                            binding.tvExpireTime.text = "$date 到期"
                            binding.tvMemberExpireTime.text = "$date 到期"
                        } else {
                            // isPay null changes none of these labels; isPay true with expire null
                            // also leaves them as they were, while isPay false is shown as expired
                            // with a purchase offer.
                            if (data.isPay != null) {
                                if (data.isPay!!) {
                                    if (data.expire != null) {
                                        if (data.expire!!) {
                                            binding.tvExpireTime.text = "${date} 已到期"
                                            binding.tvMemberExpireTime.text = "$date 已到期"
                                        } else {
                                            binding.tvExpireTime.text = "$date 到期"
                                            binding.tvMemberExpireTime.text = "$date 到期"
                                        }
                                        binding.tvBuy.text = "立即续费"
                                    }
                                } else {
                                    binding.tvBuy.text = "立即购买"
                                    binding.tvExpireTime.text = "${date} 已到期"
                                    binding.tvMemberExpireTime.text = "$date 已到期"
                                }
                            }
                        }
                        // Uses teamType as just set above, so a personal team clears the label and
                        // a team of 5 shows "5席位".
                        if (teamType == 1) {
                            binding.tvSeats.text = ""
                        } else {
                            binding.tvSeats.text = "${people}席位"
                        }
                    }
                }
            }

            override fun onDissmiss() {
            }

            override fun onFailed(data: BaseDto<CurrentTeamDto?>?) {
            }

            override fun onError(e: Throwable?) {
            }
        })

        // Activity result for the current team, refreshed on load, by the poller and on type
        // events.
        teamViewModel.fetchState.observe(viewLifecycleOwner, object : IStateObserver<TeamInfoDto?>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(requireContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<TeamInfoDto?>?) {
                ToastUtil.show(requireContext(), data?.msg)
            }

            override fun onDissmiss() {
            }

            override fun onDataChange(data: TeamInfoDto?) {
                if (data != null) {
                    binding.tvProjectCount.text = formatCount(data.projectCount)
                    binding.tvContractCount.text = formatCount(data.contractCount)
                    binding.tvCustomerCount.text = formatCount(data.customerCount)

                    // An empty or null time string shows "00:00".
                    if (!TextUtils.isEmpty(data.todayTime)) {
                        binding.tvTodayTime.text = data.todayTime
                    } else {
                        binding.tvTodayTime.text = "00:00"
                    }

                    if (!TextUtils.isEmpty(data.totalTime)) {
                        binding.tvTotalTime.text = data.totalTime
                    } else {
                        binding.tvTotalTime.text = "00:00"
                    }
                }
            }
        })

        // Result of the team switch started by onChangeTeamClick.
        userViewModel.detailData.observe(viewLifecycleOwner, object : IStateObserver<ChangeTeamDto?>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // Rolls the field back to the session's id, which the failed switch never
                // overwrote.
                corpId = UserSession.getCoripId()
                ToastUtil.show(requireContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<ChangeTeamDto?>?) {
                corpId = UserSession.getCoripId()
                ToastUtil.show(requireContext(), data?.msg)
            }

            // Runs after a team switch succeeds. It reloads profile, timing summary and team data,
            // then stores the new corp id and token, and then notifies other subscribers. This
            // fragment's own onLoginEvent handles no codes, so the LoginEvent.USER_CHANGE it posts changes
            // nothing here.
            override fun onDataChange(data: ChangeTeamDto?) {
                userViewModel.loadStatus()
                timeingViewModel.loadServiceTimeInfo()
                teamViewModel.fetch()
                // Queries with the new id from the field, which is ahead of UserSession until the
                // next line runs.
                teamViewModel.remove(corpId)
                UserSession.setCoripId(corpId)
                UserSession.setUserToken(data?.token)
                EventBus.getDefault().post(MessageCountEvent())
                EventBus.getDefault().post(ChangeTeamEvent(corpId))
                EventBus.getDefault().post(LoginEvent(LoginEvent.USER_CHANGE))
            }
        })

        // Saves the result even when it is null.
        userViewModel.itemsData.observe(viewLifecycleOwner, object : IStateObserver<PayExpireDto?>(null) {
            override fun onDataChange(data: PayExpireDto?) {
                UserSession.savePayExpire(data)
            }
        })

        timeingViewModel.serviceTimeInfoResults.observe(viewLifecycleOwner, object : IStateObserver<TimeingCurrentDto?>(null) {
            override fun onDataChange(data: TimeingCurrentDto?) {
                // Passes the result on unchanged, null included, for MainActivity to schedule
                // from.
                mainActivity.scheduleTimeingReminder(data)
            }

            override fun onDissmiss() {}
        })

        // Runs after all observers are attached, so the results of the first loads are bound as
        // soon as they are delivered.
        bindClickListeners()
        loadData()
        // The Job is not kept; cancellation comes from the view lifecycle scope.
        startPolling()
    }

    /**
     * Refreshes team data every 3 * 60 * 1000 = 180000 ms, which is three minutes. Int.MAX_VALUE
     * repeats make the loop effectively endless. It stops only when lifecycleScope is cancelled
     * with the fragment's view lifecycle, and callers ignore the returned Job.
     */
    private fun startPolling(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                delay(3 * 60 * 1000L)
                teamViewModel.fetch()
            }
        }
    }

    /**
     * Issues the profile, current team, points and activity requests; each result reaches the
     * views only through the observers set up in onViewReady.
     */
    private fun loadData() {
        userViewModel.loadStatus()
        teamViewModel.remove(corpId)
        userViewModel.loadQueue()
        teamViewModel.fetch()
    }

    /**
     * 绑定所有点击事件
     */
    fun bindClickListeners() {
        // 切换团队
        binding.changeTeam.setOnClickListener { onChangeTeamClick(it) }
        
        // 个人信息
        binding.ivMinePhoto.setOnClickListener { onMyInfoClick(it) }
        
        // 立即购买/续费会员
        binding.memberBuy.setOnClickListener { onMemberBuyClick(it) }
        
        // 会员中心
        binding.memberCenter.setOnClickListener { onMemberCenterClick(it) }
        
        // 积分兑换
        binding.scoreChange.setOnClickListener { onScoreChangeClick(it) }
        
        // 我的计时
        binding.myTimeing.setOnClickListener { onTimeingClick(it) }
        
        // 计时管理入口
        binding.timeingEntry.setOnClickListener { onTimeingEntryClick(it) }
        
        // 我的律师名片
        binding.lawyerCard.setOnClickListener { onLawyerCardClick(it) }
        
        // 律师名片入口
        binding.lawyerCardEntry.setOnClickListener { onLawyerCardBannerClick(it) }
        
        // 我的收藏
        binding.myCollect.setOnClickListener { onCollectClick(it) }
        
        // 我的检索记录
        binding.myHistory.setOnClickListener { onHistoryClick(it) }
        
        // 案例历史记录
        binding.caseHistory.setOnClickListener { onCaseHistoryClick(it) }
        
        // 意见反馈
        binding.feedback.setOnClickListener { onFeedbackClick(it) }
        
        // 客服
        binding.customerService.setOnClickListener { onCustomerServiceClick(it) }
        
        // 设置
        binding.setting.setOnClickListener { onSettingClick(it) }
    }

    private fun onChangeTeamClick(view: View) {
        // A selection whose item or corpId is null does nothing and shows no loading indicator.
        ChangeTeamDialogFragment.newInstance("", "").apply {
            setOnSelectListener { item ->
                item?.corpId?.let {
                    this@MineFragment.showLoading()
                    // The new id is stored before the request so that detailData's success handler
                    // saves and broadcasts it. UserSession.coripId is only overwritten once that
                    // request succeeds. A failed request restores this id from UserSession.
                    this@MineFragment.corpId = it
                    userViewModel.loadDetail(it)
                }
            }
        }.show(requireActivity().supportFragmentManager, "")
    }

    private fun onMyInfoClick(view: View) {
        MyInfoActivity.start(requireActivity())
    }

    private fun onHistoryClick(view: View) {
        MyHistoryListActivity.launch(requireActivity())
    }

    private fun onCaseHistoryClick(view: View) {
        CaseHistoryListActivity.start(requireActivity())
    }

    private fun onFeedbackClick(view: View) {
        FeedbackActivity.launch(requireActivity(), false)
    }

    private fun onCustomerServiceClick(view: View) {
        CustomerServiceActivity.start(requireActivity())
    }

    private fun onSettingClick(view: View) {
        SettingActivity.start(requireActivity())
    }

    private fun onMemberBuyClick(view: View) {
        // Passes teamType from the most recent team result, or 1 if none has arrived yet.
        MemberBuyActivity.start(activity, teamType)
    }

    private fun onMemberCenterClick(view: View) {
        MemberCenterActivity.start(activity)
    }

    private fun onScoreChangeClick(view: View) {
        ScoreChangeActivity.start(activity)
    }

    private fun onTimeingClick(view: View) {
        MyTimeingActivity.start(requireActivity())
    }

    private fun onTimeingEntryClick(view: View) {
        // Opens the same screen as onTimeingClick.
        MyTimeingActivity.start(requireActivity())
    }

    private fun onLawyerCardClick(view: View) {
        // Logs the same event name as the banner entry below, so the two entry points are not told
        // apart in tracking.
        EventTracker.trackEvent(requireContext(), "律师名片_点击进入", "")
        CardInfoActivity.launch(requireActivity())
    }

    private fun onLawyerCardBannerClick(view: View) {
        EventTracker.trackEvent(requireContext(), "律师名片_点击进入", "")
        CardInfoActivity.launch(requireActivity())
    }

    private fun onCollectClick(view: View) {
        MyCollectActivity.launch(requireActivity())
    }

    /**
     * Returns "0" for null, zero and negative counts; for example 12 gives "12" and -3 gives "0".
     */
    fun formatCount(count: Int?): String {
        return if (count != null && count > 0) count.toString() else "0"
    }
}
