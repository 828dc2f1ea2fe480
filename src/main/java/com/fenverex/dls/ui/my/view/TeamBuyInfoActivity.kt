/*
 * Screen for buying or renewing a personal or team plan, working out the price from a member count
 * and a chosen duration option. `initData` asks the view model for the current team (`remove`) and
 * for contract flags (`load`). The team result fills the header, sets `minPeople` and starts
 * `listAll`, whose result picks the matching plan, fills the option grid and sets `maxPeople`.
 * Count changes (plus, minus, or typed text committed when the keyboard hides) and option clicks
 * all end in `requestPrice`, whose `updateState` result shows the amount and enables buying. The
 * buy button opens the confirm-order screen, and a `BuyEvent` of type 1 closes this one.
 */
package com.fenverex.dls.ui.my.view

import adapter.SetMealOptionAdapter
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.evmenex.dialog.GridSpacingItemDecoration
import app.ui.binding.ActivityTeamBuyInfoBinding
import log.Logger
import app.util2.DateUtil2
import app.util2.DecimalFormatter
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.viewmodel3.OrderViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.FeeStair
import com.fenverex.dls.dto.OptionTime
import com.fenverex.dls.dto.SetMealDto
import com.fenverex.dls.dto.SetMealFeeDto
import com.fenverex.dls.dto.TeamContractDto
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamBuyInfoActivity : BaseActivity<ActivityTeamBuyInfoBinding>() {

    /**
     * Read from the "corpId" intent extra in `initView` and passed to `viewModel.remove` in
     * `initData`.
     */
    private var corpId: String? = null

    /**
     * Set from the `removeState` result; while it is null the buy button does nothing, and its
     * `corpType` decides which plan `listState` keeps.
     */
    var currentTeam: CurrentTeamDto? = null

    /**
     * Plan whose type matches the team's `corpType`; `requestPrice` and the buy click dereference
     * it with `!!`.
     */
    var setMeal: SetMealDto? = null

    var adapter: SetMealOptionAdapter? = null

    /**
     * Index of the option whose `isSelect` is true; `selectOption` clears that entry before
     * marking the new one, so it must point into the adapter's current data.
     */
    var selectedIndex: Int = 0

    /**
     * Count last committed by `onInputChanged`. The layout listener compares the field with it so
     * that repeated layout passes do not re-request the same price.
     */
    var lastInput: String? = null

    /**
     * Taken from the team's `corpPeopleNumber`; it is both the lowest allowed count and the count
     * shown first, and `decrease` and `onInputChanged` do nothing while it is null.
     */
    var minPeople: Int? = null

    /**
     * Taken from the plan's `maxPeopleNumber`; `increase` and `onInputChanged` return early while
     * it is null.
     */
    var maxPeople: Int? = null

    /**
     * Text read from preferences in `initData` and shown in `tvUpDesc` only for personal accounts.
     */
    var upDesc: String? = null

    var contractPlatform: String? = null

    /**
     * From the `loadState` result; together with `isPerson` it makes the buy button show a dialog
     * instead of ordering.
     */
    var isContract: Boolean = false

    var isPerson: Boolean = false

    private val viewModel: OrderViewModel by viewModels()

    /**
     * Initial backing list for the adapter; later code reads `adapter.data` instead, since
     * `listState` hands the adapter the plan's own option list.
     */
    private val items: ArrayList<OptionTime> = ArrayList()

    /**
     * The loading dialog shown here is dismissed by the `onDissmiss` callbacks of the observers
     * set up in `initView`.
     */
    override fun initData() {
        showLoadingDialog()
        upDesc = PreferenceStore.getPreference("USER_UPDATE_DESC_URL", "") as String
        // The two results arrive in `removeState` and `loadState` respectively.
        viewModel.remove(corpId)
        viewModel.load()
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.tvBuy.setOnClickListener {
            if (currentTeam != null) {
                if (isPerson && isContract) {
                    val dialog = ContentDialog.Builder(this).build()
                    dialog.show()
                } else {
                    // `cycle` becomes the value of the selected option, or 0 if none is selected.
                    // The count is the typed number, otherwise `minPeople`; if both are missing,
                    // the click is dropped.
                    var cycle = 0
                    val options = adapter!!.data
                    for (option in options) {
                        if (option.isSelect) {
                            cycle = option.value!!
                        }
                    }
                    TeamConfirmOrderActivity.launch(
                        this,
                        currentTeam!!,
                        setMeal!!.id,
                        binding.etNumber.text.toString().trim().toIntOrNull() ?: minPeople ?: return@setOnClickListener,
                        cycle,
                        false
                    )
                }
            }
        }

        // The sheet opens only once a plan with a fee ladder has loaded.
        binding.tvFeeDetail.setOnClickListener {
            val fees = setMeal?.feeStairList ?: return@setOnClickListener
            val fragment =
                OrderPreviewSheet.newInstance(
                    fees as java.util.ArrayList<FeeStair>,
                    ""
                )
            fragment.show(supportFragmentManager, "FEE")
        }
        adapter = SetMealOptionAdapter(items)
        binding.recyclerView.setAdapter(adapter)
        // Three-column grid with `dp_10` spacing in both directions; the decoration is skipped if
        // the dimension cannot be read.
        val manager = GridLayoutManager(this, 3)
        binding.recyclerView.setLayoutManager(manager)
        val space = resources?.getDimensionPixelSize(R.dimen.dp_10)
        if (space != null) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    space,
                    space
                )
            )
        }
        // Clicking the option that is already selected is ignored, which avoids a duplicate price
        // request.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (!(adapter.data[position] as OptionTime).isSelect) {
                selectOption(position)
            }
        }

        binding.ivMinus.setOnClickListener {
            decrease()
        }

        binding.ivPlus.setOnClickListener {
            increase()
        }

        // Typed counts are not committed on each keystroke; this listener commits them when the
        // keyboard closes.
        val rootView = window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(rootView, this))
    }

    /**
     * Example with min 5 and max 10: field "7" becomes "8" and a new price is requested. An empty
     * field is treated as `minPeople`, so it becomes 6.
     */
    fun increase() {
        if (maxPeople == null) return
        val number = binding.etNumber.text.toString().trim().toIntOrNull() ?: minPeople ?: return
        // At maxPeople the count stays the same, but the price is still re-requested. An empty
        // field is filled with the count used.
        if (number < maxPeople!!) {
            binding.etNumber.setText((number + 1).toString())
        } else {
            binding.etNumber.setText(number.toString())
        }
        syncCursor()
        requestPrice()
    }

    /**
     * Only for plans whose minimum is above one: it finds the fee step whose inclusive min..max
     * range holds the count and shows its fee divided by 100 as a whole number, e.g. fee 1990
     * shows 19. If ranges overlap, the last match wins; if none matches, the old text stays.
     */
    fun updateDiscount() {
        if (minPeople == null) return
        if (minPeople!! > 1) {
            val number = binding.etNumber.text.toString().trim().toInt()
            val retails = setMeal?.feeStairList
            if (retails != null) {
                for (retail in retails) {
                    if (number in retail.min..retail.max) {
                        binding.tvUnitPrice.text = (retail.fee / 100).toInt().toString()
                    }
                }
            }
        }
    }

    /**
     * Clamps the typed count into [minPeople, maxPeople] and shows how far it is above the
     * minimum. With min 5 and max 10: "" becomes 5 and the label is cleared, "12" becomes 10 with
     * "+5", and "3" becomes 5.
     */
    fun onInputChanged(newNumber: String) {
        if (minPeople == null || maxPeople == null) return
        var newCount = minPeople!!
        if (!TextUtils.isEmpty(newNumber)) {
            newCount = newNumber.toInt()
        }
        if (newCount < minPeople!!) {
            newCount = minPeople!!
        } else if (newCount > maxPeople!!) {
            newCount = maxPeople!!
        }
        binding.etNumber.setText(newCount.toString())
        val diff = newCount - minPeople!!
        if (diff == 0) {
            binding.tvAddPeople.text = ""
        } else {
            binding.tvAddPeople.text = "+$diff"
        }
        if (binding.tvAddPeople.visibility == View.INVISIBLE) {
            binding.tvAddPeople.visibility = View.VISIBLE
        }
        // Stored before the request so the layout pass caused by `setText` sees a match and stops.
        lastInput = newCount.toString()
        requestPrice()
        syncCursor()
    }

    /**
     * Sends the plan id, the team's corpId, the current count and the selected option's value (0
     * if none); the answer comes back in `updateState`. It expects the team, the plan and the
     * field's number to be present.
     */
    fun requestPrice() {
        val items = adapter!!.data
        var cycle = 0
        for (item in items) {
            if (item.isSelect) cycle = item.value!!
        }
        showLoadingDialog()
        viewModel.update(
            setMeal!!.id,
            currentTeam!!.corpId!!,
            binding.etNumber.text.toString().trim().toInt(),
            cycle,
            null
        )

    }

    /**
     * An empty field counts as `minPeople`. At the minimum it returns without a request; above it,
     * e.g. "7" with min 5, it shows "6" and re-prices.
     */
    fun decrease() {
        if (minPeople == null) return
        val number = binding.etNumber.text.toString().trim().toIntOrNull() ?: minPeople!!
        if (number == minPeople!!) {
            return
        }
        if (number > minPeople!!) {
            binding.etNumber.setText((number - 1).toString())
        }
        syncCursor()
        requestPrice()
    }

    /**
     * Places the cursor after the number once `setText` has replaced the field, but only while the
     * cursor is shown.
     */
    fun syncCursor() {
        if (binding.etNumber.isCursorVisible) {
            binding.etNumber.setSelection(binding.etNumber.text.toString().trim().length)
        }
        Logger.log("selectend  ${binding.etNumber.isCursorVisible} length ${binding.etNumber.text.toString().trim().length}")
    }

    /**
     * The old entry is cleared only when it differs, so selecting the same index leaves it marked.
     * The whole grid is then redrawn and re-priced.
     */
    fun selectOption(position: Int) {
        if (position != selectedIndex) {
            adapter!!.data[selectedIndex].isSelect = false
        }
        val optionTimes = adapter!!.data
        optionTimes[position].isSelect = true
        selectedIndex = position
        adapter!!.notifyDataSetChanged()
        requestPrice()
    }


    /**
     * Registered in `initView` and unregistered in `onDestroy`; type 1 closes the screen.
     */
    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        if (buyEvent.type == 1) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        corpId = intent.getStringExtra("corpId")
        // The team result drives the next request: `listAll` is started only here, so `listState`
        // always runs with `currentTeam` already set for its type match.
        viewModel.removeState.observe(this, object : IStateObserver<CurrentTeamDto>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TeamBuyInfoActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(dto: BaseDto<CurrentTeamDto>?) {
                ToastUtil.show(this@TeamBuyInfoActivity, dto?.msg)
            }

            override fun onDataChange(data: CurrentTeamDto?) {
                if (data != null) {
                    showLoadingDialog()
                    viewModel.listAll()
                    binding.layoutContent.visibility = View.VISIBLE
                    currentTeam = data
                    // Personal accounts hide every count and fee control, so the count steppers
                    // and fee sheet are only usable for teams.
                    if ("person" == data.corpType) {
                        isPerson = true
                        binding.tvTeamNumber.visibility = View.GONE
                        binding.tvFeeDetail.visibility = View.GONE
                        binding.layoutNumber.visibility = View.GONE
                        binding.tvNumberTitle.visibility = View.GONE
                        binding.tvAddPeople.visibility = View.GONE
                        binding.layoutFeeDetail.visibility = View.GONE
                        binding.layoutPerson.visibility = View.VISIBLE
                        binding.tvInputName.text = resources.getString(R.string.duli_put_name)
                        binding.tvCorpName.text = "个人版"
                        if (!TextUtils.isEmpty(upDesc)) {
                            binding.tvUpDesc.text = upDesc
                        }
                        // The team's own description is shown only when `isDataDisplay` is set.
                        if (data.isDataDisplay && !TextUtils.isEmpty(data.upDesc)) {
                            binding.tvDataDesc.text = data.upDesc
                        }
                    } else if ("team" == data.corpType) {
                        binding.tvTeamNumber.text = String.format(
                            resources.getString(R.string.duli_info_team_number),
                            data.corpPeopleNumber
                        )
                        binding.tvInputName.text = resources.getString(R.string.duli_input_name)
                        binding.tvCorpName.text = data.corpName
                    }
                    val time: Long? = data.expireTime
                    if (time != null) {
                        binding.tvExpireTime.text = String.format(
                            resources.getString(R.string.duli_info_team_time),
                            DateUtil2.formatWith(time, DateUtil2.getChineseDateFormat())
                        )
                    }
                    // The team's people number becomes both the lower bound and the first value in
                    // the field.
                    val number = data.corpPeopleNumber
                    if (number != null) {
                        minPeople = number.toInt()
                        binding.etNumber.setText(minPeople.toString())
                    }
                }
            }
        })
        viewModel.loadState.observe(this, object : IStateObserver<TeamContractDto?>(null) {
            override fun onDataChange(data: TeamContractDto?) {
                if (data != null) {
                    contractPlatform = data.contractPlatform
                    isContract = data.isContract
                }
            }
        })
        viewModel.listState.observe(this, object : IStateObserver<List<SetMealDto>?>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TeamBuyInfoActivity, e?.message)
            }

            // Keeps the last plan whose type equals the team's `corpType`; if none matches,
            // `setMeal` stays as it was.
            override fun onDataChange(data: List<SetMealDto>?) {
                if (data != null) {
                    for (single in data) {
                        if (single.type == currentTeam?.corpType) {
                            setMeal = single
                        }
                    }
                }
                if (setMeal != null) {
                    // The personal price is shown in whole units: 990 becomes 9.
                    if ("person" == setMeal!!.type) {
                        binding.tvEdition.text = "个人版"
                        binding.tvBuyType.text = "单人购买"
                        if (setMeal!!.unitPrice != null) {
                            binding.tvUnitPrice.text =
                                (setMeal!!.unitPrice!!.toDouble() / 100).toInt().toString()
                        }
                    } else if ("team" == setMeal!!.type) {
                        binding.tvEdition.text = "团队版"
                        binding.tvBuyType.text = "多人购买"
                        updateDiscount()
                    }
                    // 试用或已过期时去掉时长为0的选项
                    if (currentTeam!!.trial == true || currentTeam!!.expire == true) {
                        if (setMeal!!.optionTimeList != null) {
                            setMeal!!.optionTimeList!!.removeAll { it.value == 0 }
                        }
                    }
                    // Default selection: the last option whose value is below the first option's
                    // value, else index 0. For values [12, 1, 3, 6], index 3 (value 6) is chosen.
                    if (setMeal!!.optionTimeList != null) {
                        adapter?.data?.clear()
                        var position = 0
                        if (setMeal!!.optionTimeList!!.size > 0) {
                            val amplitude = (setMeal!!.optionTimeList!!)[0].value!!
                            for (index in setMeal!!.optionTimeList!!.indices) {
                                if (amplitude > setMeal!!.optionTimeList!![index].value!!) {
                                    position = index
                                }
                            }
                        }
                        if (setMeal!!.optionTimeList!!.isNotEmpty()) setMeal!!.optionTimeList!![position].isSelect = true
                        selectedIndex = position
                        adapter?.setNewData(setMeal!!.optionTimeList)
                    }
                    // The upper bound arrives only with the plan, so `increase` is inert until
                    // this point.
                    if (setMeal!!.maxPeopleNumber != null) {
                        maxPeople = setMeal!!.maxPeopleNumber!!.toInt()
                    }
                }
            }

            override fun onFailed(dto: BaseDto<List<SetMealDto>?>?) {
                ToastUtil.show(this@TeamBuyInfoActivity, dto?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        // The payable amount, in cents, is formatted as yuan into the fee string; its first
        // character is given a fixed 15-size span.
        viewModel.updateState.observe(this, object : IStateObserver<SetMealFeeDto?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: SetMealFeeDto?) {
                if (data != null) {
                    val content = String.format(
                        this@TeamBuyInfoActivity.resources.getString(R.string.duli_info_team_fee),
                        DecimalFormatter.centsToYuan(data.amountPayable)
                    )
                    val amountPay = SpannableString(content)
                    val dimension =
                        resources.getDimensionPixelSize(R.dimen.duli_text_size_15)
                    val symbolSpan =
                        AbsoluteSizeSpan(dimension)
                    amountPay.setSpan(
                        symbolSpan,
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvAmount.text = (amountPay)
                    binding.tvTips.text = String.format(
                        resources.getString(R.string.duli_info_team_tips),
                        DateUtil2.formatWith(data.expireDate, DateUtil2.getChineseDateFormat())
                    )

                    // Buying is allowed only when something is payable; a zero or negative amount
                    // disables the button.
                    if (data.amountPayable > 0) binding.tvBuy.setEnabled(true) else binding.tvBuy.setEnabled(
                        false
                    )
                    // Refreshes the stepped unit price for the count that was just priced.
                    updateDiscount()
                }
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TeamBuyInfoActivity, e?.message)
            }

            override fun onFailed(dto: BaseDto<SetMealFeeDto?>?) {
                ToastUtil.show(this@TeamBuyInfoActivity, dto?.msg)
            }
        })
    }

    /**
     * Decides that the keyboard is closed when the hidden part of the window is under a quarter of
     * the root height, then commits the typed count. With a root height of 2000, a visible height
     * of 1900 counts as closed (100 < 500), while 1200 does not (800 ≥ 500).
     */
    class GlobalLayoutListener(private val view: View, private val activity: TeamBuyInfoActivity) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            //判断窗口可见区域大小
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            //屏幕高度和Window可见区域高度差值小于整个屏幕高度的1/4时，认为键盘已收起
            val isKeyboardHidden: Boolean =
                view.rootView.height - (r.bottom - r.top) < view.rootView.height / 4
            if (isKeyboardHidden) {
                val text: String = activity.binding.etNumber.text.toString()
                // On the first pass `lastInput` is null, so `onInputChanged` runs; before both
                // bounds are known it returns at once.
                if (!TextUtils.isEmpty(activity.lastInput) && activity.lastInput == text) return
                activity.onInputChanged(text)
            }
        }
    }

    companion object

}
