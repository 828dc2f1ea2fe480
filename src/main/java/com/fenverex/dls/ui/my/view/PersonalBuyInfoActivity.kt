/*
 * Shows the personal-plan purchase screen: it loads the team for the passed corpId, the plan list
 * and a payment banner, then prices the chosen duration and hands the order to
 * TeamConfirmOrderActivity. initData starts the team and banner requests. The team observer stores
 * currentTeam and calls refresh on the order view model, and the plan-list observer picks the
 * "person" meal and fills the duration options. Each pricing call through loadOrderInfo feeds the
 * fee observer, which updates the price, the expiry text and the buy button. The chosen duration
 * lives in selectedTime and selectedPosition, which the list click handler and the plan-list
 * observer both write, and a BuyEvent of type 1 posted on EventBus closes the screen.
 */
package com.fenverex.dls.ui.my.view

import viewmodel.LawSearchViewModel
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BannerListBinding
import app.util2.DateUtil2
import app.util2.DecimalFormatter
import app.util2.StringUtils
import app.util2.ToastUtil
import app.util2.WeChatUtils
import app.viewmodel3.OrderViewModel
import adapter.RecommendOptionAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.OptionTime
import com.fenverex.dls.dto.SetMealDto
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.setting.view.AgreementActivity
import com.fenverex.dls.ui.workbench.view.ImageBannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalBuyInfoActivity : BaseActivity<BannerListBinding>() {
    /**
     * Its removeState, listState and updateState streams are observed in initView; remove and
     * updateOther start the team and fee requests.
     */
    private val orderViewModel: OrderViewModel by viewModels()
    private val bannerViewModel: LawSearchViewModel by viewModels()

    /**
     * Duration value of the highlighted option, taken from OptionTime.value; it stays 0 until the
     * plan list arrives and is sent both to the fee request and to the confirm-order screen.
     */
    var selectedTime = 0
    /**
     * Filled from the team's corpPeopleNumber; stays 0 if the team has none.
     */
    var peopleNumber = 0
    var corpId: String? = null
    /**
     * Read from the WEB_PAY extra and only forwarded to TeamConfirmOrderActivity.
     */
    var webPay = false
    /**
     * Flipped by taps on layoutSearch; the buy button proceeds only while this is true.
     */
    private var isAgreementChecked = false
    /**
     * Index of the highlighted option; a tap on the same index is ignored, so no repeated fee
     * request is sent.
     */
    private var selectedPosition = 0
    var optionAdapter: RecommendOptionAdapter? = null
    var setMeal: SetMealDto? = null
    var currentTeam: CurrentTeamDto? = null
    /**
     * Backing list handed to optionAdapter; the click handler casts its items to OptionTime.
     */
    private var options = mutableListOf<Any>()

    override fun initData() {
        showLoadingDialog()
        // The loading dialog opened here closes only through a failure callback, a set-meal list
        // without a "person" meal, or the fee observer's onDissmiss.
        orderViewModel.remove(corpId)
        // The "pay" key selects the banner set, whose result arrives in the bannerData observer.
        bannerViewModel.loadBanners("pay")
    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {
            this@PersonalBuyInfoActivity.finish()
        }
        binding.layoutSearch.setOnClickListener {
            // The icon is picked from the state before the flip: while unchecked, the selected
            // icon is shown and the flag then becomes true.
            if (!isAgreementChecked) {
                binding.ivDropDown.setBackgroundResource(R.drawable.icon_withdraw_select)
            } else {
                binding.ivDropDown.setBackgroundResource(R.drawable.radio)
            }
            isAgreementChecked = !isAgreementChecked
        }
        binding.tvHot.setOnClickListener {
            // Opens the agreement screen with code 1.
            AgreementActivity.startWithCode(this, 1)
        }
        binding.btnRight.setOnClickListener {
            // Needs currentTeam and setMeal already set by their observers; the tap does nothing
            // while either is null.
            if (isAgreementChecked) {
                if (currentTeam == null || setMeal == null) return@setOnClickListener
                TeamConfirmOrderActivity.launch(
                    this@PersonalBuyInfoActivity,
                    currentTeam!!,
                    setMeal!!.id,
                    peopleNumber,
                    selectedTime,
                    webPay,
                )
            } else {
                ToastUtil.show(this@PersonalBuyInfoActivity, "请先阅读并同意《用户隐私及会员服务协议》")
            }
        }

        optionAdapter = RecommendOptionAdapter(options).also {
            it.setOnItemClickListener { adapter, _, position ->
                if (selectedPosition != position) {
                    // This dialog is closed by the fee observer's onDissmiss after the request
                    // from loadOrderInfo.
                    showLoadingDialog()
                    selectedPosition = position
                    (adapter.data[position] as OptionTime).value?.let { value ->
                        selectedTime = value.toInt()
                    }
                    // Rewrites every item's isSelect so only the tapped row is marked; tapping
                    // index 2 of three items gives false, false, true.
                    adapter.data
                        .forEachIndexed { index, item -> (item as OptionTime).isSelect = index == position }
                    optionAdapter?.notifyDataSetChanged()
                    loadOrderInfo()
                }
            }
        }
        binding.rvHot.layoutManager = LinearLayoutManager(this)
        binding.rvHot.adapter = optionAdapter
    }

    /**
     * Precondition: setMeal, currentTeam and its corpId must all be non-null or the !! operators
     * throw; the result arrives in the updateState observer.
     */
    private fun loadOrderInfo() {
        orderViewModel.updateOther(setMeal!!.id, currentTeam!!.corpId!!, peopleNumber, selectedTime, null)
    }

    override fun initView() {
        // Paired with unregister in onDestroy so that onBuyEvent receives posts.
        EventBus.getDefault().register(this)
        // The corpId read here is the one sent in initData's remove request.
        corpId = intent.getStringExtra("corpId")
        webPay = intent.getBooleanExtra("WEB_PAY", false)
        bannerViewModel.bannerData().observe(this, object : IStateObserver<List<BannerVO>>(null) {
            override fun onDataChange(data: List<BannerVO>?) {
                // A null list and an empty list both hide the banner.
                data?.takeIf { it.isNotEmpty() }?.let {
                    binding.banner.visibility = View.VISIBLE
                    setupBanners(it)
                } ?: run {
                    binding.banner.visibility = View.GONE
                }
            }
        })
        orderViewModel.removeState.observe(this,
            object : IStateObserver<CurrentTeamDto>(null) {
                override fun onDataChange(data: CurrentTeamDto?) {
                    data?.run {
                        // Asks the order view model to refresh, then keeps the team for
                        // loadOrderInfo and the buy button.
                        orderViewModel.refresh()
                        currentTeam = this
                        // Only the "person" corp type sets the position label; other types leave
                        // the layout's text.
                        if (corpType == "person") {
                            binding.tvPosition.text = "个人版"
                        }
                        corpPeopleNumber?.let {
                            peopleNumber = it.toInt()
                        }

                        // expireTime is converted to a Long and formatted with chineseDateFormat
                        // into the expiration_time template.
                        expireTime?.let { expireTime ->
                            binding.tvTime.text = String.format(
                                resources.getString(R.string.expiration_time),
                                DateUtil2.formatWith(expireTime.toLong(), DateUtil2.chineseDateFormat),
                            )
                        }
                    }
                }

                // Error and failure both close the loading dialog opened in initData and toast the
                // message, which may be null.
                override fun onError(e: Throwable?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@PersonalBuyInfoActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<CurrentTeamDto>?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@PersonalBuyInfoActivity, data?.msg)
                }
            },
        )

        orderViewModel.listState.observe(this,
            object : IStateObserver<List<SetMealDto>>(null) {
                override fun onDataChange(data: List<SetMealDto>?) {
                    if (!data.isNullOrEmpty()) {
                        for (item in data) {
                            // If several meals have type "person", each one rebuilds the option
                            // list and overwrites setMeal, so the last one wins.
                            if (item.type == "person") {
                                setMeal = item

                                item.optionTimeList?.let { list ->
                                    optionAdapter?.let {
                                        // Old options are removed before the new list is added, so
                                        // reloads do not duplicate rows.
                                        it.data?.clear()
                                    }
                                    if (list.size > 0) {
                                        for (index in list.indices) {
                                            // The first option becomes the default: its value sets
                                            // selectedTime and only it gets isSelect true, so
                                            // values [12, 24] give selectedTime 12.
                                            if (index == 0) {
                                                list[index].value?.let { value ->
                                                    selectedTime = value.toInt()
                                                }
                                                list[index].isSelect = true
                                            } else {
                                                list[index].isSelect = false
                                            }
                                            // Every option gets the same title text.
                                            list[index].title = "个人版"
                                        }
                                        optionAdapter?.addData(list)
                                        optionAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // With a person meal the pricing request starts and its observer closes
                        // the dialog; without one the dialog closes here.
                        setMeal?.let {
                            loadOrderInfo()
                        } ?: dismissLoadingDialog()
                    } else {
                        dismissLoadingDialog()
                    }
                }

                override fun onError(e: Throwable?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@PersonalBuyInfoActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<List<SetMealDto>>?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@PersonalBuyInfoActivity, data?.msg)
                }
            },
        )

        orderViewModel.updateState.observe(this,
            object : IStateObserver<SetMealFeeDto>(null) {
                // This is the path that closes the dialog shown before a pricing request.
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onDataChange(data: SetMealFeeDto?) {
                    data?.let {
                        binding.tvRight.text =
                            SpannableString(
                                String.format(
                                    resources.getString(R.string.price),
                                    DecimalFormatter.centsToYuan(it.amountPayable),
                                ),
                            ).apply {
                                // Only the first character of the formatted price, span 0 to 1, is
                                // sized to font_size; the rest keeps the view's own text size.
                                val baseTextSize = resources.getDimensionPixelSize(R.dimen.font_size)
                                val sizeSpan = AbsoluteSizeSpan(baseTextSize)
                                setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                        binding.tvDepartment.text = String.format(
                            resources.getString(R.string.discount_time),
                            DateUtil2.formatWith(it.expireDate, DateUtil2.chineseDateFormat),
                        )
                        // The button is enabled only for a positive amount: 0 disables it, 1
                        // enables it.
                        binding.btnRight.isEnabled = it.amountPayable > 0.00
                    }
                }

                // Errors here only toast; closing the dialog is left to onDissmiss.
                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@PersonalBuyInfoActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<SetMealFeeDto>?) {
                    ToastUtil.show(this@PersonalBuyInfoActivity, data?.msg)
                }
            },
        )
    }

    /**
     * Sets the adapter, a 10f corner radius, lifecycle binding and a circle indicator, then routes
     * banner taps by the banner's flags.
     */
    fun setupBanners(data: List<BannerVO>?) {
        binding.banner
            .setAdapter(ImageBannerAdapter(data))
            .setBannerRound(10f)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
        binding.banner.setOnBannerListener(
            OnBannerListener<BannerVO> { banner, _ ->
                if (!TextUtils.isEmpty(banner.linkUrl)) {
                    // isOpenInApp is checked before isOpenInWechat, so a banner with both flags
                    // opens inside the app.
                    if (banner.isOpenInApp) {
                        // In-app links that contain "&" do nothing on tap; the fallback branch
                        // below has no such check.
                        if (!banner.linkUrl.contains("&")) {
                            if (!TextUtils.isEmpty(banner.title)) {
                                AgreementActivity.start(
                                    this@PersonalBuyInfoActivity,
                                    4,
                                    banner.linkUrl,
                                    banner.title,
                                )
                            } else {
                                AgreementActivity.start(
                                    this@PersonalBuyInfoActivity,
                                    4,
                                    banner.linkUrl,
                                    "",
                                )
                            }
                        }
                    } else if (banner.isOpenInWechat) {
                        // Without WeChat installed the tap does nothing.
                        if (WeChatUtils.isWeChatInstalled(this)) {
                            WeChatUtils.launchMiniProgram(
                                this@PersonalBuyInfoActivity,
                                "pages/base/webview/index?url=" + banner.linkUrl,
                            )
                        }
                    } else {
                        // With neither flag set, the same in-app page opens, with an empty title
                        // when none is given.
                        if (!TextUtils.isEmpty(banner.title)) {
                            AgreementActivity.start(
                                this@PersonalBuyInfoActivity,
                                4,
                                banner.linkUrl,
                                banner.title,
                            )
                        } else {
                            AgreementActivity.start(
                                this@PersonalBuyInfoActivity,
                                4,
                                banner.linkUrl,
                                "",
                            )
                        }
                    }
                }
            },
        )
    }

    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        // Only type 1 closes the screen; every other type is ignored.
        when (buyEvent.type) {
            1 -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible again, not only on creation.
        StringUtils.instance.reportUsageStat(this, "套餐购买界面")
    }

    companion object {
        @JvmStatic
        fun start(
            act: Activity,
            corpId: String?,
        ) {
            val intent =
                Intent(
                    act,
                    PersonalBuyInfoActivity::class.java,
                ).also {
                    // These extra keys must match the ones read in initView.
                    it.putExtra("corpId", corpId)
                    // The plain start always turns web pay off; startWithWebPay passes the flag
                    // through.
                    it.putExtra("WEB_PAY", false)
                }
            act.startActivity(intent)
        }

        fun startWithWebPay(
            act: Activity,
            corpId: String?,
            webPay: Boolean,
        ) {
            val intent =
                Intent(act, PersonalBuyInfoActivity::class.java).also {
                    it.putExtra("corpId", corpId)
                    it.putExtra("WEB_PAY", webPay)
                }
            act.startActivity(intent)
        }
    }
}
