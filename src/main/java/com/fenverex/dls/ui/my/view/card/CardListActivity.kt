/*
 * Shows the user's cards in a RecyclerView and turns taps on each item into CardViewModel
 * requests, some of them direct and some behind a CommonCardTipDialog. Each dialog callback only
 * goes on when it reports 0. cardList is handed to the adapter once and then changed in place, so
 * every change is followed by notifyDataSetChanged. Results arrive through three observed LiveData
 * streams: lawfirmResult refills the list, idResult removes the row at deletingIndex, and
 * extraResult either finishes with an event or reloads. deletingIndex and finishOnSave carry state
 * from a request to its result handler, so they are set before the matching ViewModel call.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListPanelBinding
import app.util2.ToastUtil
import app.util3.StatusBarUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CardSave2Event
import com.fenverex.dls.dto.UpdateCardInfoEvent
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.vo.UpdateCardListVO
import com.fenverex.dls.event.SaveCardInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.view.card.adapter.CardListAdapter
import com.fenverex.dls.widget.CommonCardTipDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

/**
 * Lists the user's cards and routes per-item delete, cover, recommendation and edit actions to
 * CardViewModel. The list is reloaded through loadAllCards after saves and on UpdateCardListVO.
 */
class CardListActivity : BaseActivity<ListPanelBinding>() {
    companion object {
        /**
         * Opens this screen from any Activity with a plain Intent and no extras.
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, CardListActivity::class.java))
        }
    }

    /**
     * Position of the card being deleted. deleteCard sets it and the idResult handler reads it to
     * pick the row to remove.
     */
    var deletingIndex = -1
    /**
     * Index of the first card with recommendStatus 1 in the last non-empty load, or -1. Action 1
     * uses it to decide whether to turn recommendation off.
     */
    var recommendedIndex = -1
    /**
     * Only the edit action sets this. It makes the next extraResult success post updateCardEvent
     * and finish instead of reloading, and it is cleared on error or failure.
     */
    private var finishOnSave = false
    /**
     * One event object is reused for every edit; only its cardId is rewritten before it is posted.
     */
    var updateCardEvent = CardSave2Event(null)
    lateinit var listAdapter: CardListAdapter
    private var cardList = mutableListOf<UserCardDto>()
    private val viewModel: CardViewModel by viewModels()
    override fun initData() {
        viewModel.loadAllCards()
    }

    override fun initListener() {
        StatusBarUtil.setImmersive(this)
        // Reads the platform's status_bar_height dimension so the divider matches the status bar
        // exactly and content starts below the immersive bar.
        val height = this.resources
            .getDimensionPixelSize(
                this.resources.getIdentifier("status_bar_height", "dimen", "android")
            )
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.divider.layoutParams = params

        binding.panel.setOnClickListener(::closeActivity)
        binding.label.setOnClickListener(::openCardStep)

        val layoutManager = LinearLayoutManager(this)
        listAdapter = CardListAdapter(this, cardList, ::onCardItemAction)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = listAdapter
    }

    private fun closeActivity(view: View) {
        finish()
    }

    private fun openCardStep(view: View) {
        CardStepActivity.start(this)
    }

    // action: -1 delete, 0 toggle cover display, 1 toggle recommendation, 2 edit
    private fun onCardItemAction(position: Int, action: Int) {
        val itemData = cardList[position]
        when (action) {
            -1 -> {
                // A card under recommendation cannot be deleted directly. The tip dialog routes to
                // updateCard with status 0 instead.
                if (itemData.recommendStatus != null && itemData.recommendStatus == 1) {
                    itemData.cardId?.let { showDeleteBlockedTip(it, 0) }
                    return
                }
                // At least one card must remain, so deleting the only card is refused with a
                // toast.
                if (cardList.size <= 1) {
                    ToastUtil.show(this, "名片需保留一张")
                    return
                }
                val dialog = CommonCardTipDialog(this,
                    "删除名片确认",
                    "是否确认删除当前名片？") {
                    // deleteCard acts only when the dialog reports 0.
                    deleteCard(position, it)
                }
                dialog.show()
            }

            1 -> {
                if (itemData.cardId != null) {
                    // Tapping the card that is already recommended (recommendedIndex equals
                    // position) falls to the last else and sends status 0, which turns
                    // recommendation off.
                    if (recommendedIndex != position) {
                        // For any other card, a tip dialog appears when the lawyer card number is
                        // empty or the card is not recommending. A card that has a number and
                        // status 1 is switched to 0 directly.
                        if (TextUtils.isEmpty(itemData.lawyerCardNo) || itemData.recommendStatus == null || itemData.recommendStatus != 1) {
                            // Without a lawyer card number, confirming leads to
                            // CardStepTwoActivity so the number can be filled in; recommendation
                            // is not enabled here.
                            if (TextUtils.isEmpty(itemData.lawyerCardNo)) {
                                val dialog = CommonCardTipDialog(this,
                                    "执业信息填写提示",
                                    "如需开启智能推荐，需完善您的执业信息。请编辑并保存后，再尝试该操作。") {
                                    openCardStepTwo(itemData, it)
                                }
                                dialog.show()
                                return
                            }
                            val dialog = CommonCardTipDialog(this,
                                "智能推荐功能开启提示",
                                "智能推荐功能开启后，智能名片将根据所提供的信息自动关联案件数据，名片将在“问律师”平台、案源广场精准面向咨询客户进行智能推荐。\n客户可通过点击智能名片，快速开启和您的沟通。",
                                "取消",
                                "开启") {
                                // Confirming sends status 1 through enableRecommend. The
                                // extraResult handler then reloads the list, which recomputes
                                // recommendedIndex.
                                enableRecommend(itemData.cardId!!, it)
                            }
                            dialog.show()
                        } else {
                            showLoadingDialog()
                            viewModel.updateCard(false,
                                itemData.cardId!!,
                                0)
                        }
                    } else {
                        showLoadingDialog()
                        viewModel.updateCard(false,
                            itemData.cardId!!,
                            0)
                    }
                }
            }

            0 -> {
                // Swaps the show types of the first two covers between 1 and 2, so 1 and 2 become
                // 2 and 1. Any other value becomes 1.
                itemData.cardCovers?.let {
                    if (it[0].showType == 1) {
                        it[0].showType = 2
                    } else {
                        it[0].showType = 1
                    }
                    if (it[1].showType == 1) {
                        it[1].showType = 2
                    } else {
                        it[1].showType = 1
                    }
                }
                // The change is shown on screen before the server call. A null recommendStatus is
                // sent as 0 so the current status is kept.
                listAdapter.notifyDataSetChanged()
                if (!TextUtils.isEmpty(cardList[position].cardId)) {
                    if (cardList[position].recommendStatus != null) {
                        viewModel.updateCard(false,
                            cardList[position].cardId!!,
                            cardList[position].recommendStatus!!,
                            cardList[position].cardCovers)
                    } else {
                        viewModel.updateCard(false,
                            cardList[position].cardId!!,
                            0,
                            cardList[position].cardCovers)
                    }
                }
            }

            2 -> {
                itemData.cardId?.let {
                    showLoadingDialog()
                    // The edit request passes true and status -1 to updateCard. finishOnSave makes
                    // the extraResult handler post updateCardEvent with this cardId and close the
                    // screen.
                    finishOnSave = true
                    updateCardEvent.cardId = it
                    viewModel.updateCard(true, it, -1)
                }
            }
        }
    }

    private fun deleteCard(position: Int, status: Int) {
        if (status == 0) {
            cardList[position].cardId?.let {
                showLoadingDialog()
                deletingIndex = position
                viewModel.deleteCard(it)
            }
        }
    }

    private fun enableRecommend(cardId: String, status: Int) {
        if (status == 0) {
            showLoadingDialog()
            viewModel.updateCard(false, cardId, 1)
        }
    }

    private fun openCardStepTwo(itemData: UserCardDto, status: Int) {
        if (status == 0) CardStepTwoActivity.launch(this, itemData.cardId, null, 1)
    }

    /**
     * Called from the delete-blocked tip. When the dialog reports 0, it sends the given status (0
     * from showDeleteBlockedTip), which turns recommendation off so a later delete passes the
     * check.
     */
    private fun confirmDeleteRecommended(cardId: String, status: Int, action: Int) {
        if (action == 0) {
            showLoadingDialog()
            viewModel.updateCard(false, cardId, status)
        }
    }


    private fun showDeleteBlockedTip(cardId: String, status: Int) {
        val dialog = CommonCardTipDialog(this,
            "删除提醒",
            "当前名片正处于智能推荐中，请取消智能推荐或更换智能推荐名片后，再进行删除。") {
            confirmDeleteRecommended(cardId, status, it)
        }
        dialog.show()
    }

    /**
     * Ends the EventBus subscription made in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        // This registration pairs with the unregister in onDestroy; both @Subscribe methods below
        // need it.
        EventBus.getDefault().register(this)
        viewModel.lawfirmResult.observe(this, object : IStateObserver<List<UserCardDto>>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: List<UserCardDto>?) {
                if (data != null) {
                    // Old rows are cleared first. If data is empty, the list stays empty and
                    // recommendedIndex keeps its old value.
                    if (cardList.size > 0) {
                        cardList.clear()
                        listAdapter.notifyDataSetChanged()
                    }
                    if (data.isNotEmpty()) {
                        recommendedIndex = -1
                        // Only the first recommended card is recorded; statuses 0, 1, 1 give
                        // recommendedIndex 1.
                        for (i in data.indices){
                            if (data[i].recommendStatus != null && data[i].recommendStatus == 1) {
                                recommendedIndex = i
                                break
                            }
                        }
                        cardList.addAll(data)
                        listAdapter.notifyDataSetChanged()
                        return
                    }
                }
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<List<UserCardDto>>?) {
            }
        })

        viewModel.idResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: String?) {
                // Deleting the card at index 0 posts UpdateCardInfoEvent so that subscribers can
                // refresh.
                if (deletingIndex == 0) {
                    EventBus.getDefault().post(UpdateCardInfoEvent())
                }
                // deletingIndex must still hold the position set in deleteCard. The row is removed
                // on screen without reloading.
                cardList.removeAt(deletingIndex)
                listAdapter.notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<String>?) {
            }
        })

        viewModel.extraResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: String?) {
                // After an edit, the event is posted and the screen closes. Every other successful
                // update reloads the list.
                if (finishOnSave) {
                    EventBus.getDefault().post(updateCardEvent)
                    finish()
                } else {
                    finishOnSave = false
                    viewModel.loadAllCards()
                }
            }

            override fun onError(e: Throwable?) {
                finishOnSave = false
            }

            override fun onFailed(data: BaseDto<String>?) {
                finishOnSave = false
            }
        })
    }

    /**
     * Any poster of UpdateCardListVO makes this screen reload its cards.
     */
    @Subscribe
    fun updateCardList(event: UpdateCardListVO) {
        viewModel.loadAllCards()
    }

    /**
     * A SaveCardInfoEvent closes this screen.
     */
    @Subscribe
    fun updateCardList(event: SaveCardInfoEvent) {
        finish()
    }
}
