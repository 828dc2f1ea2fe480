package com.fenverex.dls.ui.my.view.card

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CardIdDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.judge.CaseTypeRingDto
import com.fenverex.dls.dto.vo.CardCaseItemVO
import com.fenverex.dls.dto.vo.CommonItemCheckVO
import com.fenverex.dls.dto.vo.UpdateCardListVO
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.event.SaveCardInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.judgesearch.view.CaseTypeRingAdapter
import com.fenverex.dls.ui.my.view.card.adapter.CardCaseAdapter
import com.fenverex.dls.ui.my.view.card.adapter.CardCommonItemAdapter
import com.fenverex.dls.ui.my.view.card.adapter.CardHonorAdapter
import com.fenverex.dls.widget.CommonCardTipDialog
import com.google.gson.Gson
import app.ui.binding.CardShowBinding
import app.util2.ImageLoader
import app.util2.StringUtils
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import app.util3.StatusBarUtil

/**
 * Preview of a user card before it is saved. It is opened through start() with an entry type and
 * an optional UserCardDto, and from here the card is saved, edited or discarded.
 */
class CardShowActivity : BaseActivity<CardShowBinding>() {
    private var enterType = 0
    private var layoutType = 0
    private var cardData: UserCardDto? = null
    private var cardId = ""
    private var expanded = false
    private var smartRecommendEnabled = false
    private var statusBarHeight = 0

    private val educations = mutableListOf<String>()
    private val positions = mutableListOf<String>()
    private val honors = mutableListOf<String>()
    private val caseList = mutableListOf<CardCaseItemVO>()
    private val coverList = mutableListOf<CommonItemCheckVO>()

    private lateinit var educationAdapter: CardCommonItemAdapter
    private lateinit var dutyAdapter: CardCommonItemAdapter
    private lateinit var honorAdapter: CardHonorAdapter
    private lateinit var caseAdapter: CardCaseAdapter
    private var causeInfoAdapter: CaseTypeRingAdapter? = null

    /**
     * Both delegates ask the activity's ViewModelStore for CardViewModel under the default key, so
     * primaryViewModel and secondaryViewModel resolve to one shared instance; observers registered
     * on either name watch the same LiveData.
     */
    private val primaryViewModel: CardViewModel by viewModels()
    private val secondaryViewModel: CardViewModel by viewModels()

    override fun initData() {
        binding.discardButton.text = "放弃"
        binding.confirmButton.text = "确认"
        // Does nothing when no card came in the intent.
        cardData?.let {
            if (it.cardId != null) {
                cardId = it.cardId!!
            }
            if (it.layoutType != null) {
                layoutType = it.layoutType!!
            }
            bindCard(it)
        }
    }

    override fun initListener() {
        // These keys must match the ones written in start().
        enterType = intent.getIntExtra("ENTER_TYPE", 0)
        cardData = intent.getParcelableExtra("CARD_DATA")
        setStatusBar(0)
        // The same pixel height sizes the spacer above the title bar and serves as the scroll
        // threshold in setStatusBarColor. If the system dimen is missing, getIdentifier returns 0
        // and getDimensionPixelSize throws.
        statusBarHeight = resources
            .getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        // The spacer is needed because setStatusBar lets content draw under
        // the status bar.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        binding.statusBarView.layoutParams = params
        binding.editButton.setOnClickListener { onEditCardClick(it) }
        binding.nextButton.setOnClickListener { onNextStepClick(it) }
        binding.catalogToggle.setOnClickListener { onToggleExpandClick(it) }
        binding.switchCoverButton.setOnClickListener { onSwitchCoverClick(it) }
        binding.catalogCardInfo.setOnClickListener { onScrollToCardInfoClick(it) }
        binding.catalogWork.setOnClickListener { onScrollToWorkClick(it) }
        binding.catalogContact.setOnClickListener { onScrollToContactClick(it) }
        binding.catalogEducation.setOnClickListener { onScrollToEducationClick(it) }
        binding.catalogHonor.setOnClickListener { onScrollToHonorClick(it) }
        binding.catalogDuty.setOnClickListener { onScrollToDutyClick(it) }
        binding.catalogCover.setOnClickListener { onCoverScrollClick(it) }
        binding.discardButton.setOnClickListener { onDiscardClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

        binding.educationRecycler.layoutManager = LinearLayoutManager(this)
        educationAdapter = CardCommonItemAdapter(this, educations)
        binding.educationRecycler.adapter = educationAdapter

        binding.dutyRecycler.layoutManager = LinearLayoutManager(this)
        dutyAdapter = CardCommonItemAdapter(this, positions)
        binding.dutyRecycler.adapter = dutyAdapter

        binding.honorRecycler.layoutManager = LinearLayoutManager(this)
        honorAdapter = CardHonorAdapter(this, honors)
        binding.honorRecycler.adapter = honorAdapter

        binding.caseRecycler.layoutManager = LinearLayoutManager(this)
        // The callback gets the adapter position and a result code and removes the case on
        // success.
        caseAdapter = CardCaseAdapter(this, false, caseList) { position, resultCode ->
            onCaseDeleteResult(position, resultCode)
        }
        binding.caseRecycler.adapter = caseAdapter
    }

    override fun initView() {
        setupStatusBarInit()
    }

    private fun setupStatusBarInit() {
        StatusBarUtil.initStatusBar(this)

        primaryViewModel.lawfirmResult.observe(this, object : IStateObserver<List<UserCardDto>>(null) {
            override fun onDataChange(data: List<UserCardDto>?) {
                // A null or empty list ends loading and shows the same failure toast as onError
                // and onFailed, so the page stays on whatever was bound earlier.
                if (data.isNullOrEmpty()) {
                    dismissLoadingDialog()
                    ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
                    return
                }
                var selectCardId = ""

                // If several cards have selectStatus 1, the last one in list order wins, because
                // each match overwrites selectCardId. A matching card with a null cardId throws
                // here.
                data.forEach { dto ->
                    if (dto.selectStatus == 1) {
                        selectCardId = dto.cardId!!
                    }
                }
                if (!TextUtils.isEmpty(selectCardId)) {
                    if (!TextUtils.isEmpty(selectCardId)) {
                        cardId = selectCardId
                        primaryViewModel.queryCardInfoV2(cardId, 2)
                    }
                } else {
                    // With no selected card, the first card in the list is loaded. A null cardId
                    // on it throws.
                    cardId = data[0].cardId!!
                    primaryViewModel.queryCardInfoV2(cardId, 2)
                }
            }

            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
            }

            override fun onFailed(data: BaseDto<List<UserCardDto>>?) {
                dismissLoadingDialog()
                ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
            }
        })

        primaryViewModel.searchResults.observe(this, object : IStateObserver<UserCardDto>(null) {
            @RequiresApi(23)
            override fun onDataChange(data: UserCardDto?) {
                if (data != null) {
                    // cardId and layoutType are replaced only when the new DTO carries them. A
                    // null field keeps the previous value, while cardData is always replaced.
                    cardData = data
                    if (data.cardId != null) {
                        cardId = data.cardId!!
                    }
                    if (data.layoutType != null) {
                        layoutType = data.layoutType!!
                    }
                    bindCard(data)
                } else {
                    ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
                }
            }

            override fun onFailed(data: BaseDto<UserCardDto>?) {
                ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
            }

            override fun onError(e: Throwable?) {
                ToastUtil.showToast(this@CardShowActivity, "加载名片数据失败")
            }

            // The loading dialog is closed in onDissmiss, not in onDataChange, so it also closes
            // on the failure paths.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        // Only broadcasts VipCommonUpdateVO. Failure and error are ignored without a toast.
        primaryViewModel.typeResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(VipCommonUpdateVO())
            }

            override fun onFailed(data: BaseDto<String>?) {
            }

            override fun onError(e: Throwable?) {
            }
        })

        primaryViewModel.cardSaveResult.observe(this, object : IStateObserver<CardIdDto>(null) {
            @RequiresApi(23)
            override fun onDataChange(data: CardIdDto?) {
                // A save counts as successful only when a non-empty cardId comes back. Anything
                // else gets the generic failure toast.
                if (data != null && !TextUtils.isEmpty(data.cardId)) {
                    EventBus.getDefault().post(UpdateCardListVO())
                    EventBus.getDefault().post(VipCommonUpdateVO())
                    EventBus.getDefault().post(SaveCardInfoEvent(""))
                    // enterType 1 finishes straight away without opening the card list. Other
                    // entry types either go to the list now or, with smart recommendation
                    // accepted, wait for extraResult to do it.
                    if (enterType != 1) {
                        if (smartRecommendEnabled) {
                            // The loading dialog is left open on purpose; the extraResult observer
                            // closes it in onDissmiss and then opens the list.
                            secondaryViewModel.updateCard(false, data.cardId!!, 1)
                        } else {
                            dismissLoadingDialog()
                            CardListActivity.start(this@CardShowActivity)
                            finish()
                        }
                    } else {
                        finish()
                    }
                } else {
                    dismissLoadingDialog()
                    ToastUtil.showToast(this@CardShowActivity, "保存失败，请稍后再试")
                }
            }

            override fun onFailed(data: BaseDto<CardIdDto>?) {
                dismissLoadingDialog()
                ToastUtil.showToast(this@CardShowActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.showToast(this@CardShowActivity, e?.message)
            }
        })

        // This is the second step after a save with smart recommendation on. Any data, even null,
        // counts as done and leads to the card list.
        secondaryViewModel.extraResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                CardListActivity.start(this@CardShowActivity)
                finish()
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Each variant has an on-screen view and a share copy, and both are reset together.
     */
    private fun hideCardViews() {
        binding.coverImage.visibility = View.GONE
        binding.layoutEightHeader.visibility = View.GONE
        binding.coverImageLayout.visibility = View.GONE
        binding.verticalCardLayout.visibility = View.GONE
        binding.horizontalCardLayout.visibility = View.GONE
        binding.layoutSevenCard.visibility = View.GONE
        binding.layoutEightCard.visibility = View.GONE
        binding.shareCoverImage.visibility = View.GONE
        binding.shareLayoutEightCard.visibility = View.GONE
        binding.shareImageLayout.visibility = View.GONE
        binding.shareVerticalCard.visibility = View.GONE

        binding.shareHorizontalCard.visibility = View.GONE
        binding.shareLayoutSevenCard.visibility = View.GONE
    }

    /**
     * Layout-fullscreen lets content draw under the status bar. statusBarColor takes effect only
     * after the translucent flags are cleared and system bar backgrounds are enabled.
     */
    private fun setStatusBar(color: Int) {
        val window: Window = window
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        //需要设置这个 flag 才能设置状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //添加 Flag 把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色
        window.statusBarColor = color
    }

    /**
     * 绑定名片数据
     */
    private fun bindCard(info: UserCardDto) {
        // All card variants are hidden first so that exactly one layout's views end up visible.
        // bindCard can run more than once (initData, then searchResults), and stale layouts would
        // otherwise stay on screen.
        hideCardViews()
        // There are three display modes. Uploaded covers take priority over everything else, then
        // layoutType 8, then the template layouts. backgroundType 2, 3 and 4 pick image variants,
        // and any other value, including null, gets the default.
        if (!info.cardCovers.isNullOrEmpty()) {
            binding.coverImage.visibility = View.VISIBLE
            binding.layoutEightHeader.visibility = View.GONE
            binding.shareImageLayout.visibility = View.VISIBLE
            if (info.backgroundType == 2) {
                binding.coverImage.setImageResource(R.mipmap.cover_2)
                binding.shareCoverImage.setImageResource(R.mipmap.cover_2)
            } else if (info.backgroundType == 3) {
                binding.coverImage.setImageResource(R.mipmap.cover_3)
                binding.shareCoverImage.setImageResource(R.mipmap.cover_3)
            } else if (info.backgroundType == 4) {
                binding.coverImage.setImageResource(R.mipmap.cover_4)
                binding.shareCoverImage.setImageResource(R.mipmap.cover_4)
            } else {
                binding.coverImage.setImageResource(R.mipmap.cover)
                binding.shareCoverImage.setImageResource(R.mipmap.cover)
            }

            // coverList mirrors cardCovers, with name holding the URL and isCheck marking the side
            // now shown. onSwitchCoverClick reads only entries 0 and 1.
            if (coverList.isNotEmpty()) {
                coverList.clear()
            }
            for (coverDto in info.cardCovers!!) {
                val checkVO = CommonItemCheckVO()
                checkVO.name = coverDto.url
                coverList.add(checkVO)
            }
            binding.coverImageLayout.visibility = View.VISIBLE
            // With a single cover there is nothing to switch to, so the switch button is hidden
            // and that cover is shown.
            if (info.cardCovers!!.size == 1) {
                binding.switchCoverButton.visibility = View.GONE
                if (!TextUtils.isEmpty(info.cardCovers!![0].url)) {
                    ImageLoader.loadCached(
                        info.cardCovers!![0].url,
                        binding.cardInfoImageLayoutView,
                    )
                    ImageLoader.loadCached(
                        info.cardCovers!![0].url,
                        binding.cardInfoShareImageView,
                    )
                }
            } else {
                binding.switchCoverButton.visibility = View.VISIBLE
                // With two or more covers, showType 1 on the first entry shows it. Otherwise the
                // second entry is shown. Whether the label says front or back depends on that
                // entry's type.
                if (info.cardCovers!![0].showType == 1) {
                    coverList[0].isCheck = true
                    if (info.cardCovers!![0].type == 1) {
                        binding.switchCoverText.text = "切换反面"
                    } else {
                        binding.switchCoverText.text = "切换正面"
                    }
                    if (!TextUtils.isEmpty(info.cardCovers!![0].url)) {
                        ImageLoader.loadCached(
                            info.cardCovers!![0].url,
                            binding.cardInfoImageLayoutView,
                        )
                        ImageLoader.loadCached(
                            info.cardCovers!![0].url,
                            binding.cardInfoShareImageView,
                        )
                    }
                } else {
                    coverList[1].isCheck = true
                    if (info.cardCovers!![1].type == 1) {
                        binding.switchCoverText.text = "切换反面"
                    } else {
                        binding.switchCoverText.text = "切换正面"
                    }
                    if (!TextUtils.isEmpty(info.cardCovers!![1].url)) {
                        ImageLoader.loadCached(
                            info.cardCovers!![1].url,
                            binding.cardInfoImageLayoutView,
                        )
                        ImageLoader.loadCached(
                            info.cardCovers!![1].url,
                            binding.cardInfoShareImageView,
                        )
                    }
                }
            }
        } else {
            // Layout 8 uses the white back icon, light title text and light status bar mode.
            // setStatusBarColor repeats the same styling for layoutType 8 at scrollY 0, so the two
            // places must change together.
            if (info.layoutType == 8) {
                binding.backImage.setImageResource(R.drawable.back_white)
                binding.titleText.setTextColor(resources.getColor(R.color.color_245_245_245))
                binding.moreImage.setImageResource(R.mipmap.more_1)

                setStatusBar(0)
                StatusBarUtil.setLightMode(this)

                binding.coverImage.visibility = View.GONE
                binding.layoutEightHeader.visibility = View.VISIBLE
                binding.layoutEightCard.visibility = View.VISIBLE
                binding.shareLayoutEightCard.visibility = View.VISIBLE

                if (info.backgroundType == 2) {
                    binding.layoutEightBackground.setBackgroundResource(R.mipmap.bg_8_2)
                    binding.shareLayoutEightBackground.setBackgroundResource(R.mipmap.bg_8_2)
                } else if (info.backgroundType == 3) {
                    binding.layoutEightBackground.setBackgroundResource(R.mipmap.bg_8_3)
                    binding.shareLayoutEightBackground.setBackgroundResource(R.mipmap.bg_8_3)
                } else if (info.backgroundType == 4) {
                    binding.layoutEightBackground.setBackgroundResource(R.mipmap.bg_8_4)
                    binding.shareLayoutEightBackground.setBackgroundResource(R.mipmap.bg_8_4)
                } else {
                    binding.layoutEightBackground.setBackgroundResource(R.mipmap.bg_8)
                    binding.shareLayoutEightBackground.setBackgroundResource(R.mipmap.bg_8)
                }
            } else {
                binding.backImage.setImageResource(R.drawable.back)
                binding.titleText.setTextColor(resources.getColor(R.color.white))
                binding.moreImage.setImageResource(R.mipmap.more)

                setStatusBar(0)
                StatusBarUtil.setDarkMode(this)

                binding.coverImage.visibility = View.VISIBLE
                binding.layoutEightHeader.visibility = View.GONE
                binding.shareCoverImage.visibility = View.VISIBLE
                if (info.backgroundType == 2) {
                    binding.coverImage.setImageResource(R.mipmap.cover_2)
                    binding.shareCoverImage.setImageResource(R.mipmap.cover_2)
                } else if (info.backgroundType == 3) {
                    binding.coverImage.setImageResource(R.mipmap.cover_3)
                    binding.shareCoverImage.setImageResource(R.mipmap.cover_3)
                } else if (info.backgroundType == 4) {
                    binding.coverImage.setImageResource(R.mipmap.cover_4)
                    binding.shareCoverImage.setImageResource(R.mipmap.cover_4)
                } else {
                    binding.coverImage.setImageResource(R.mipmap.cover)
                    binding.shareCoverImage.setImageResource(R.mipmap.cover)
                }
                // Layout 2 is the vertical type-one card without a photo. Layout 3 is type-three
                // with a photo. Layout 4 is type-three with the type-four block and no photo.
                // Layouts 5 and 6 are horizontal with and without a photo. Layout 7 has its own
                // card. Any other value, including 1 and null, falls to the vertical type-one card
                // with a photo.
                if (info.layoutType == 2) {
                    binding.verticalCardLayout.visibility = View.VISIBLE
                    binding.verticalTypeOneLayout.visibility = View.VISIBLE
                    binding.verticalTypeThreeLayout.visibility = View.GONE
                    binding.cardInfoVerticalPhoto.visibility = View.GONE
                    binding.shareVerticalCard.visibility = View.VISIBLE
                    binding.shareVerticalTypeOneLayout.visibility = View.VISIBLE
                    binding.cardInfoSharePhoto.visibility = View.GONE
                    binding.shareVerticalTypeThreeLayout.visibility = View.GONE
                } else if (info.layoutType == 3) {
                    binding.verticalCardLayout.visibility = View.VISIBLE
                    binding.verticalTypeOneLayout.visibility = View.GONE
                    binding.verticalTypeThreeLayout.visibility = View.VISIBLE
                    binding.cardInfoVerticalPhoto2.visibility = View.VISIBLE
                    binding.verticalTypeFourLayout.visibility = View.GONE
                    binding.shareVerticalCard.visibility = View.VISIBLE
                    binding.shareVerticalTypeOneLayout.visibility = View.GONE
                    binding.shareVerticalTypeThreeLayout.visibility = View.VISIBLE
                    binding.shareVerticalPhotoLayout.visibility = View.VISIBLE
                    binding.shareName3.visibility = View.GONE
                } else if (info.layoutType == 4) {
                    binding.verticalCardLayout.visibility = View.VISIBLE
                    binding.verticalTypeOneLayout.visibility = View.GONE
                    binding.verticalTypeThreeLayout.visibility = View.VISIBLE
                    binding.cardInfoVerticalPhoto2.visibility = View.GONE
                    binding.verticalTypeFourLayout.visibility = View.VISIBLE
                    binding.shareVerticalCard.visibility = View.VISIBLE
                    binding.shareVerticalTypeOneLayout.visibility = View.GONE
                    binding.shareVerticalTypeThreeLayout.visibility = View.VISIBLE
                    binding.shareVerticalPhotoLayout.visibility = View.GONE
                    binding.shareName3.visibility = View.VISIBLE
                } else if (info.layoutType == 5) {
                    binding.horizontalCardLayout.visibility = View.VISIBLE
                    binding.cardInfoHorizontalPhoto.visibility = View.VISIBLE
                    binding.shareHorizontalCard.visibility = View.VISIBLE
                    binding.cardInfoSharePhoto2.visibility = View.VISIBLE
                } else if (info.layoutType == 6) {
                    binding.horizontalCardLayout.visibility = View.VISIBLE
                    binding.cardInfoHorizontalPhoto.visibility = View.GONE
                    binding.shareHorizontalCard.visibility = View.VISIBLE
                    binding.cardInfoSharePhoto2.visibility = View.GONE
                } else if (info.layoutType == 7) {
                    binding.layoutSevenCard.visibility = View.VISIBLE
                    binding.shareLayoutSevenCard.visibility = View.VISIBLE
                } else {
                    binding.verticalCardLayout.visibility = View.VISIBLE
                    binding.verticalTypeOneLayout.visibility = View.VISIBLE
                    binding.verticalTypeThreeLayout.visibility = View.GONE
                    binding.cardInfoVerticalPhoto.visibility = View.VISIBLE
                    binding.shareVerticalCard.visibility = View.VISIBLE
                    binding.shareVerticalTypeOneLayout.visibility = View.VISIBLE
                    binding.cardInfoSharePhoto.visibility = View.VISIBLE
                    binding.shareVerticalTypeThreeLayout.visibility = View.GONE
                }
            }

        }
        // Every field is written into the views of every layout and its share copy, whether
        // visible or not. The visible variant therefore never depends on which layout was chosen.
        bindPageView(info.pageView)
        bindPortrait(info.portrait)
        bindName(info.nickName)
        bindPracticeAreas(info.practiceAreas)
        bindWorkUnit(info.workUnit)
        bindMobile(info.encryptMobile)
        bindEmail(info.email)
        bindAddress(info.address)
        if (!TextUtils.isEmpty(info.personalDesc)) {
            binding.personalDescText.text =
                StringUtils.instance.stripMaskChars(info.personalDesc)
        } else {
            binding.personalDescText.text = "暂无内容"
        }

        if (!TextUtils.isEmpty(info.practiceYearNum)) {
            binding.practiceYearText.text = info.practiceYearNum
        } else {
            binding.practiceYearText.text = ""
        }
        if (!TextUtils.isEmpty(info.goodAtDomain)) {
            binding.goodAtDomainText.text = info.goodAtDomain
        } else {
            binding.goodAtDomainText.text = ""
        }

        // 所在事务所简介
        if (!TextUtils.isEmpty(info.workUnitDesc)) {
            binding.workUnitDescText.text =
                StringUtils.instance.stripMaskChars(info.workUnitDesc)
        } else {
            binding.workUnitDescText.text = "暂无内容"
        }

        // 绑定学习经历
        if (info.educations != null && !info.educations.isNullOrEmpty()) {
            // The backing list is cleared only when new items arrive. If a later bind has no
            // items, the old rows stay in the list and are just hidden with the recycler.
            if (educations.size > 0) {
                educations.clear()
            }
            binding.educationEmptyView.visibility = View.GONE
            binding.educationRecycler.visibility = View.VISIBLE

            educations.addAll(info.educations!!)
            educationAdapter.notifyDataSetChanged()
        } else {
            binding.educationEmptyView.visibility = View.VISIBLE
            binding.educationRecycler.visibility = View.GONE
        }

        // 绑定律师荣誉
        if (info.honors != null && !info.honors.isNullOrEmpty()) {
            if (honors.size > 0) {
                honors.clear()
            }
            binding.honorEmptyView.visibility = View.GONE
            binding.honorRecycler.visibility = View.VISIBLE

            honors.addAll(info.honors!!)
            honorAdapter.notifyDataSetChanged()
        } else {
            binding.honorEmptyView.visibility = View.VISIBLE
            binding.honorRecycler.visibility = View.GONE
        }

        // 绑定团体职务
        if (info.positions != null && !info.positions.isNullOrEmpty()) {
            if (positions.size > 0) {
                positions.clear()
            }
            binding.dutyEmptyView.visibility = View.GONE
            binding.dutyRecycler.visibility = View.VISIBLE
            positions.addAll(info.positions!!)
            dutyAdapter.notifyDataSetChanged()
        } else {
            binding.dutyEmptyView.visibility = View.VISIBLE
            binding.dutyRecycler.visibility = View.GONE
        }

        // 绑定案例
        if (info.caseList != null && !info.caseList.isNullOrEmpty()) {
            if (caseList.size > 0) {
                caseList.clear()
            }
            // Cases whose URL is empty or starts with "storage" or "/storage" (any letter case)
            // are dropped. Type 0 cases also need an id or a name. Every kept case gets type 1
            // whatever its source type was.
            for (cardCase in info.caseList!!) {
                if (!TextUtils.isEmpty(cardCase.url) && !cardCase.url!!.startsWith(
                        "/storage",
                        true
                    )
                    && !cardCase.url!!.startsWith("storage", true)
                ) {
                    if (cardCase.type == 0) {
                        if (!TextUtils.isEmpty(cardCase.id) || !TextUtils.isEmpty(cardCase.name)) {
                            val item = CardCaseItemVO()
                            item.type = 1
                            item.id = cardCase.id
                            item.url = cardCase.url
                            item.name = cardCase.name
                            caseList.add(item)
                        }
                    } else {
                        val item = CardCaseItemVO()
                        item.type = 1
                        item.id = cardCase.id
                        item.url = cardCase.url
                        item.name = cardCase.name
                        caseList.add(item)
                    }
                }
            }
            // The visibility check uses the filtered list, so input where every case was dropped
            // still shows the empty view.
            if (caseList.size > 0) {
                binding.caseEmptyView.visibility = View.GONE
                binding.caseRecycler.visibility = View.VISIBLE
                caseAdapter.notifyDataSetChanged()
            } else {
                binding.caseEmptyView.visibility = View.VISIBLE
                binding.caseRecycler.visibility = View.GONE
            }
        } else {
            binding.caseEmptyView.visibility = View.VISIBLE
            binding.caseRecycler.visibility = View.GONE
        }

        if (info.caseInfo != null && info.caseInfo!!.causeInfos != null && info.caseInfo!!.causeInfos!!.isNotEmpty()) {
            binding.caseInfoLayout.visibility = View.VISIBLE
            val list = arrayListOf<CaseTypeRingDto>()
            for (c in info.caseInfo!!.causeInfos!!) {
                list.add(CaseTypeRingDto(c.count, "", c.causeName))
            }
            binding.stepTwoCaseLayoutImg.updateContent("总办案件数", list)
            // The adapter is created once and refilled on later binds, so the recycler keeps the
            // same adapter instance.
            if (causeInfoAdapter == null) {
                causeInfoAdapter = CaseTypeRingAdapter(list)
                binding.caseTypeRecycler.adapter = causeInfoAdapter
            } else {
                causeInfoAdapter?.let {
                    it.data.clear()
                    it.addData(list)
                    it.notifyDataSetChanged()
                }
            }
        } else {
            binding.caseInfoLayout.visibility = View.GONE
        }
    }

    private fun bindAddress(address: String?) {
        if (!TextUtils.isEmpty(address)) {
            binding.verticalAddress.text = address
            binding.horizontalAddress.text = address
            binding.horizontalAddress2.text = address
            binding.horizontalAddress3.text = address

            binding.layoutEightAddress.text = address
            binding.shareAddress.text = address
            binding.shareAddress2.text = address
        } else {
            binding.verticalAddress.text = ""
            binding.horizontalAddress.text = ""
            binding.horizontalAddress2.text = ""
            binding.horizontalAddress3.text = ""

            binding.layoutEightAddress.text = ""
            binding.shareAddress.text = ""
            binding.shareAddress2.text = ""
        }
    }

    private fun bindWorkUnit(workUnit: String?) {
        if (!TextUtils.isEmpty(workUnit)) {
            binding.verticalWorkUnit.text = workUnit
            binding.verticalWorkUnit2.text = workUnit
            binding.horizontalWorkUnit.text = workUnit
            binding.horizontalWorkUnit2.text = workUnit
            binding.horizontalWorkUnit3.text = workUnit

            binding.layoutEightWorkUnit.text = workUnit
            binding.shareWorkUnit.text = workUnit
            binding.shareWorkUnit2.text = workUnit
            binding.shareWorkUnit3.text = workUnit
        } else {
            binding.verticalWorkUnit.text = ""
            binding.verticalWorkUnit2.text = ""
            binding.horizontalWorkUnit.text = ""
            binding.horizontalWorkUnit2.text = ""
            binding.horizontalWorkUnit3.text = ""

            binding.layoutEightWorkUnit.text = ""
            binding.shareWorkUnit.text = ""
            binding.shareWorkUnit2.text = ""
            binding.shareWorkUnit3.text = ""
        }
    }

    private fun bindPracticeAreas(practiceAreas: String?) {
        if (!TextUtils.isEmpty(practiceAreas)) {
            binding.verticalPracticeAreas.text = practiceAreas
            binding.verticalPracticeAreas2.text = practiceAreas
            binding.horizontalPracticeAreas.text = practiceAreas
            binding.horizontalPracticeAreas2.text = practiceAreas
            binding.horizontalPracticeAreas3.text = practiceAreas

            binding.layoutEightPracticeAreas.text = practiceAreas
            binding.sharePracticeAreas.text = practiceAreas
            binding.sharePracticeAreas2.text = practiceAreas
            binding.sharePracticeAreas3.text = practiceAreas
        } else {
            binding.verticalPracticeAreas.text = ""
            binding.verticalPracticeAreas2.text = ""
            binding.horizontalPracticeAreas.text = ""
            binding.horizontalPracticeAreas2.text = ""
            binding.horizontalPracticeAreas3.text = ""

            binding.layoutEightPracticeAreas.text = ""
            binding.sharePracticeAreas.text = ""
            binding.sharePracticeAreas2.text = ""
            binding.sharePracticeAreas3.text = ""
        }
    }

    private fun bindEmail(email: String?) {
        if (!TextUtils.isEmpty(email)) {
            binding.verticalEmail.text = email
            binding.horizontalEmail.text = email
            binding.horizontalEmail2.text = email
            binding.horizontalEmail3.text = email

            binding.layoutEightEmail.text = email
            binding.shareEmail.text = email
            binding.shareEmail2.text = email
        } else {
            binding.verticalEmail.text = ""
            binding.horizontalEmail.text = ""
            binding.horizontalEmail2.text = ""
            binding.horizontalEmail3.text = ""

            binding.layoutEightEmail.text = ""
            binding.shareEmail.text = ""
            binding.shareEmail2.text = ""
        }
    }

    private fun bindName(nickName: String?) {
        if (!TextUtils.isEmpty(nickName)) {
            // Names longer than 8 UTF-16 chars are cut to their first 8 plus "...". For example, a
            // 10-char name shows as 8 chars followed by "...", 11 chars in all.
            if (nickName!!.length > 8) {
                binding.verticalName.text =
                    "${nickName.subSequence(0, 8)}..."
                binding.verticalName2.text =
                    "${nickName.subSequence(0, 8)}..."
                binding.horizontalName.text = "${nickName.subSequence(0, 8)}..."
                binding.horizontalName2.text = "${nickName.subSequence(0, 8)}..."
                binding.horizontalName3.text = "${nickName.subSequence(0, 8)}..."

                binding.layoutEightName.text = "${nickName.subSequence(0, 8)}..."
                binding.shareName.text = "${nickName.subSequence(0, 8)}..."
                binding.shareName2.text = "${nickName.subSequence(0, 8)}..."
                binding.shareName3.text = "${nickName.subSequence(0, 8)}..."
                binding.shareName4.text = "${nickName.subSequence(0, 8)}..."
            } else {
                binding.verticalName.text = nickName
                binding.verticalName2.text = nickName
                binding.horizontalName.text = nickName
                binding.horizontalName2.text = nickName
                binding.horizontalName3.text = nickName

                binding.layoutEightName.text = nickName
                binding.shareName.text = nickName
                binding.shareName2.text = nickName
                binding.shareName3.text = nickName
                binding.shareName4.text = nickName
            }
        } else {
            binding.verticalName.text = ""
            binding.verticalName2.text = ""
            binding.horizontalName.text = ""
            binding.horizontalName2.text = ""
            binding.horizontalName3.text = ""

            binding.layoutEightName.text = ""
            binding.shareName.text = ""
            binding.shareName2.text = ""
            binding.shareName3.text = ""
            binding.shareName4.text = ""
        }
    }

    private fun bindPageView(pageView: Int?) {
        // A null, zero or negative count shows as "0".
        if (pageView != null && pageView > 0) {
            binding.verticalPageView.text = "$pageView"
            binding.horizontalPageView.text = "$pageView"
            binding.horizontalPageView2.text = "$pageView"
            binding.horizontalPageView3.text = "$pageView"

            binding.layoutEightPageView.text = "$pageView"
            binding.sharePageView.text = "$pageView"
            binding.sharePageView2.text = "$pageView"
        } else {
            binding.verticalPageView.text = "0"
            binding.horizontalPageView.text = "0"
            binding.horizontalPageView2.text = "0"
            binding.horizontalPageView3.text = "0"

            binding.layoutEightPageView.text = "0"
            binding.sharePageView.text = "0"
            binding.sharePageView2.text = "0"
        }
    }

    private fun bindMobile(mobile: String?) {
        if (!TextUtils.isEmpty(mobile)) {
            binding.verticalMobile.text = mobile
            binding.horizontalMobile.text = mobile
            binding.horizontalMobile2.text = mobile
            binding.horizontalMobile3.text = mobile
            binding.layoutEightMobile.text = mobile
            binding.shareMobile.text = mobile
            binding.shareMobile2.text = mobile
        } else {
            binding.verticalMobile.text = ""
            binding.horizontalMobile.text = ""
            binding.horizontalMobile2.text = ""
            binding.horizontalMobile3.text = ""
            binding.layoutEightMobile.text = ""
            binding.shareMobile.text = ""
            binding.shareMobile2.text = ""
        }
    }

    private fun bindPortrait(portrait: String?) {
        // An empty portrait puts error_image in every photo slot. This also replaces any image
        // loaded by an earlier bind.
        if (!TextUtils.isEmpty(portrait)) {
            ImageLoader.loadCached(portrait, binding.cardInfoVerticalPhoto)
            ImageLoader.loadCached(portrait, binding.cardInfoVerticalPhoto2)
            ImageLoader.loadCached(portrait, binding.cardInfoHorizontalPhoto)
            ImageLoader.loadCached(portrait, binding.cardInfoHorizontalPhoto2)
            ImageLoader.loadCached(portrait, binding.cardInfoSharePhoto)
            ImageLoader.loadCached(portrait, binding.cardInfoSharePhoto1)
            ImageLoader.loadCached(portrait, binding.cardInfoSharePhoto2)
        } else {
            binding.cardInfoVerticalPhoto.setImageResource(R.mipmap.error_image)
            binding.cardInfoVerticalPhoto2.setImageResource(R.mipmap.error_image)
            binding.cardInfoHorizontalPhoto.setImageResource(R.mipmap.error_image)
            binding.cardInfoHorizontalPhoto2.setImageResource(R.mipmap.error_image)
            binding.cardInfoSharePhoto.setImageResource(R.mipmap.error_image)
            binding.cardInfoSharePhoto1.setImageResource(R.mipmap.error_image)
            binding.cardInfoSharePhoto2.setImageResource(R.mipmap.error_image)
        }
    }

    private fun scrollToOffset(top: Int) {
        // Posted so that the scroll runs after any pending layout pass. View.top is relative to
        // the section's direct parent, so the offset is right only when that parent is the scroll
        // content itself.
        binding.scrollView.post { scrollToPosition(top) }
    }

    // Scrolls so that the section top sits just below the title bar
    private fun scrollToPosition(top: Int) {
        val statusHeight = binding.titleBar.height
        // For example, a section at top 1200 with a 150 px title bar scrolls to y 1050.
        binding.scrollView.scrollTo(0, top - statusHeight)
    }

    fun onScrollToCardInfoClick(view: View) {
        scrollToOffset(binding.cardInfoSection.top)
    }

    fun onScrollToWorkClick(view: View) {
        scrollToOffset(binding.workSection.top)
    }

    fun onScrollToContactClick(view: View) {
        scrollToOffset(binding.contactSection.top)
    }

    fun onScrollToEducationClick(view: View) {
        scrollToOffset(binding.educationSection.top)
    }

    fun onScrollToHonorClick(view: View) {
        scrollToOffset(binding.honorSection.top)
    }

    fun onScrollToDutyClick(view: View) {
        scrollToOffset(binding.dutySection.top)
    }

    fun onEditCardClick(view: View) {
        // Gson writes the whole card as JSON for the next step. A null cardData becomes the text
        // "null". This activity is finished, so back does not return here.
        val cardInfo = Gson().toJson(cardData)
        CardStepTwoActivity.launch(this, cardId, cardInfo, enterType)
        finish()
    }

    fun onNextStepClick(view: View) {
        val cardInfo = Gson().toJson(cardData)
        CardStepTwoActivity.launch(this, cardId, cardInfo, enterType)
        finish()
    }

    fun onCoverScrollClick(view: View) {
        scrollToOffset(binding.coverSection.top)
    }

    fun onSwitchCoverClick(view: View) {
        // Reachable only with two or more covers, since bindCard hides the button for a single
        // cover. Only the main cover view is reloaded here, not the share copy.
        if (!coverList.isNullOrEmpty()) {
            if (coverList[0].isCheck) {
                coverList[0].isCheck = false
                coverList[1].isCheck = true
                binding.switchCoverText.text = "切换正面"
                ImageLoader.loadCached(
                    coverList[1].name,
                    binding.cardInfoImageLayoutView,
                )
            } else {
                coverList[0].isCheck = true
                coverList[1].isCheck = false
                binding.switchCoverText.text = "切换反面"
                ImageLoader.loadCached(
                    coverList[0].name,
                    binding.cardInfoImageLayoutView,
                )
            }
        }
    }

    fun onToggleExpandClick(view: View) {
        if (expanded) {
            binding.catalogList.visibility = View.GONE
            binding.catalogIcon.setImageResource(R.mipmap.open)
            binding.catalogText.text = "目录"
        } else {
            binding.catalogList.visibility = View.VISIBLE
            binding.catalogIcon.setImageResource(R.mipmap.close)
            binding.catalogText.text = "收起"
        }
        expanded = !expanded
    }

    fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Without card data the bar stays transparent over a fixed title background, whatever the
        // scroll position.
        if (cardData == null) {
            // 状态栏设置为透明
            setStatusBar(Color.TRANSPARENT)
            binding.titleBar.setBackgroundColor(resources.getColor(R.color.color_246_249_251))
        } else {
            setStatusBarColor(scrollY)
        }
    }

    private fun setStatusBarColor(scrollY: Int) {
        // At or past the status bar height, for example 63 px, the bar turns white. Between 1 and
        // the threshold minus 1 nothing is restyled, and the last styling stays. Only a return to
        // exactly 0 restores the transparent, layout-dependent look.
        if (scrollY >= statusBarHeight) {
            binding.backImage.setImageResource(R.drawable.back_white)
            binding.titleText.setTextColor(resources.getColor(R.color.color_245_245_245))
            binding.moreImage.setImageResource(R.mipmap.more_1)

            // 状态栏设置为白色
            setStatusBar(Color.WHITE)
            StatusBarUtil.setLightMode(this)

            binding.titleBar.setBackgroundColor(resources.getColor(R.color.white))
        } else if (scrollY == 0) {
            if (layoutType == 8) {
                binding.backImage.setImageResource(R.drawable.back_white)
                binding.titleText.setTextColor(resources.getColor(R.color.color_245_245_245))
                binding.moreImage.setImageResource(R.mipmap.more_1)

                setStatusBar(Color.TRANSPARENT)
                StatusBarUtil.setLightMode(this)
            } else {
                binding.backImage.setImageResource(R.drawable.back)
                binding.titleText.setTextColor(resources.getColor(R.color.white))
                binding.moreImage.setImageResource(R.mipmap.more)

                setStatusBar(Color.TRANSPARENT)
                StatusBarUtil.setDarkMode(this)
            }
            binding.titleBar.setBackgroundColor(resources.getColor(R.color.color_246_249_251))
        }
    }

    fun onConfirmClick(view: View) {
        // Reset on every click so an earlier dialog answer cannot carry into this save.
        smartRecommendEnabled = false
        // The smart recommendation prompt is shown only outside entry type 1 and only when both
        // the lawyer card number and image URL are present. cardData must be non-null here or this
        // throws.
        if (enterType != 1 && !TextUtils.isEmpty(cardData!!.lawyerCardNo) && !TextUtils.isEmpty(
                cardData!!.lawyerCardUrl
            )
        ) {
            CommonCardTipDialog(
                this,
                "智能推荐功能开启提示",
                "智能推荐功能开启后，智能名片将根据所提供的信息自动关联案件数据，名片将在“问律师”平台、案源广场精准面向咨询客户进行智能推荐。\n客户可通过点击智能名片，快速开启和您的沟通。",
                "取消",
                "开启",
                true
            ) { result ->
                if (result == 0) {
                    smartRecommendEnabled = true
                }
                showLoadingDialog()
                primaryViewModel.saveCardWithCases(cardData)
            }.show()
        } else {
            showLoadingDialog()
            primaryViewModel.saveCardWithCases(cardData)
        }
    }

    fun onDiscardClick(view: View) {
        // Discard posts the same SaveCardInfoEvent as a successful save, then closes without
        // saving.
        EventBus.getDefault().post(SaveCardInfoEvent(""))
        finish()
    }

    fun onCaseDeleteResult(position: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // position must be an index into caseList as given to the adapter. Only RESULT_OK
            // removes the entry.
            caseList.removeAt(position)
            caseAdapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * info may be null. In that case initData binds nothing.
         */
        fun start(act: Activity, enterType: Int, info: UserCardDto?) {
            val intent = Intent(act, CardShowActivity::class.java)
            intent.putExtra("ENTER_TYPE", enterType)
            intent.putExtra("CARD_DATA", info)
            act.startActivity(intent)
        }
    }
}
