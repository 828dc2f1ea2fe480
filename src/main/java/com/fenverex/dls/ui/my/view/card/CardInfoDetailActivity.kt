package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.CardInfoDetailBinding
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.event.SaveCardInfoEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The card hub: the user's first card, or an invitation to make one. From here the card is edited
 * (CardStepTwoActivity), the cards are listed (CardListActivity) and a new card is started from a
 * paper card (CardStepActivity). A card saved anywhere in the wizard reloads the hub.
 */
class CardInfoDetailActivity : BaseActivity<CardInfoDetailBinding>() {

    private val viewModel: CardViewModel by viewModels()

    private var userCard: UserCardDto? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        // The card handed in by start() is shown as it is; otherwise the user's cards are loaded.
        userCard = intent.getParcelableExtra(EXTRA_CARD)
        viewModel.lawfirmResult.observe(this, object : IStateObserver<List<UserCardDto>>(null) {
            override fun onDataChange(data: List<UserCardDto>?) {
                if (!data.isNullOrEmpty()) {
                    viewModel.loadFiltered(data[0].cardId, 2)
                } else {
                    dismissLoadingDialog()
                    showCard(null)
                }
            }

            override fun onFailed(data: BaseDto<List<UserCardDto>>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardInfoDetailActivity, data?.msg ?: "加载失败")
            }

            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardInfoDetailActivity, "加载失败")
            }
        })
        viewModel.searchResults.observe(this, object : IStateObserver<UserCardDto>(null) {
            override fun onDataChange(data: UserCardDto?) {
                showCard(data)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    override fun initListener() {
        binding.backButton.setOnClickListener { finish() }
        binding.editButton.setOnClickListener {
            CardStepTwoActivity.launch(this, userCard?.cardId, type = 1)
        }
        binding.listButton.setOnClickListener { CardListActivity.start(this) }
        binding.createButton.setOnClickListener { CardStepActivity.start(this) }
    }

    override fun initData() {
        if (userCard != null) {
            showCard(userCard)
        } else {
            loadCard()
        }
    }

    private fun loadCard() {
        showLoadingDialog()
        viewModel.loadCategories()
    }

    private fun showCard(card: UserCardDto?) {
        userCard = card
        if (card == null) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.cardLayout.visibility = View.GONE
            return
        }
        binding.emptyLayout.visibility = View.GONE
        binding.cardLayout.visibility = View.VISIBLE
        binding.nameText.text = card.nickName ?: ""
        binding.workUnitText.text = card.workUnit ?: ""
        binding.mobileText.text = card.encryptMobile ?: ""
        binding.emailText.text = card.email ?: ""
        binding.addressText.text = card.address ?: ""
    }

    @Subscribe
    fun onCardSaved(event: SaveCardInfoEvent) {
        loadCard()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TYPE = "TYPE"
        private const val EXTRA_CARD = "CARD_DATA"

        @JvmStatic
        fun launch(act: Activity) {
            act.startActivity(Intent(act, CardInfoDetailActivity::class.java))
        }

        /** type names the task that opened the hub (a points rule such as "share_business_card"). */
        @JvmStatic
        fun start(act: Activity, type: String?, dto: UserCardDto?) {
            val intent = Intent(act, CardInfoDetailActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            if (dto != null) {
                intent.putExtra(EXTRA_CARD, dto)
            }
            act.startActivity(intent)
        }
    }
}
