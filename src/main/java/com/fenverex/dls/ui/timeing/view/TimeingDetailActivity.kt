/*
 * Shows one service-time record identified by the "id" extra, lays out its panels by work type and
 * flags anomalous records, and lets the user confirm an anomaly or open the replenish screen for
 * the record. initView reads the id and attaches observers to SummaryViewModel's serviceTimeDetail
 * and confirmResult. initData then requests the detail, so the id has to be read before initData
 * runs. A TimeUpdateEvent of type ADD_TIME received over EventBus reloads the detail; registration
 * in initView is paired with unregistration in onDestroy.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import org.greenrobot.eventbus.EventBus
import app.project.SummaryViewModel
import app.ui.binding.ScreenDetailBinding
import app.util2.DateUtil2
import app.util2.DialogHelper
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.TimeDetailDto
import com.fenverex.dls.event.TimeUpdateEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe

class TimeingDetailActivity : BaseActivity<ScreenDetailBinding>() {

    val viewModel by viewModels<SummaryViewModel>()
    /**
     * Set from the launching intent in initView and read by the load, confirm, replenish and
     * event-reload paths.
     */
    var recordId: Int? = null
        private set


    override fun initData() {
        recordId?.let {
            showLoadingDialog()
            viewModel.loadServiceTimeDetail(it)
        }
    }

    override fun initListener() {
        // Asks the view model to confirm the record; a successful result hides the anomaly card
        // through the confirmResult observer.
        binding.labelEight.setOnClickListener {
            viewModel.confirmClock(recordId!!)
        }
        binding.titleView.setBackClickListener { finish() }
        // The replenish screen opens for this record only when handleExpiredUser returns false.
        binding.titleView.setRightClickListener {
            recordId?.let {
                if(!DialogHelper.handleExpiredUser(this)) {
                    TimeingReplenishActivity.startForId(this, it)
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // getIntExtra falls back to -1 when no "id" extra is present, so recordId is non-null from
        // here on and a missing id is requested as -1.
        recordId = intent.getIntExtra("id", -1)
        viewModel.serviceTimeDetail.observe(this, object : IStateObserver<TimeDetailDto?>(null) {
            override fun onDataChange(data: TimeDetailDto?) {
                if (data != null) {
                    // Work types 3 and 4 get the layout that shows cardFour and cardSix; every
                    // other non-null type gets the one that shows cardEight.
                    when (data.workType?.toInt()) {
                        // without a work type the panels stay as they are
                        null -> {}

                        3, 4 -> {
                            updatePanels(0)
                        }

                        else -> {
                            updatePanels(1)
                        }

                    }
                    // Both times are converted with toLong and formatted with the shared date-time
                    // pattern; a null time sets a null text on the label.
                    binding.labelSeven.text = data.startTime?.let { DateUtil2.formatWith(it.toLong(), DateUtil2.dateTimeFormat) }
                    binding.labelTwo.text = data.endTime?.let { DateUtil2.formatWith(it.toLong(), DateUtil2.dateTimeFormat) }
                    binding.labelOne.text = data.content

                    // Missing or empty names are shown as "--", so these labels never keep text
                    // from a previous load.
                    if (!TextUtils.isEmpty(data.workSceneName)) {
                        binding.labelTwelve.text = data.workSceneName
                    } else {
                        binding.labelTwelve.text = "--"
                    }
                    if (!TextUtils.isEmpty(data.relevanceTitle)) {
                        binding.labelFour.text = data.relevanceTitle
                    } else {
                        binding.labelFour.text = "--"
                    }
                    if (!TextUtils.isEmpty(data.relevanceTaskTitle)) {
                        binding.labelNine.text = data.relevanceTaskTitle
                    } else {
                        binding.labelNine.text = "--"
                    }
                    // Status 0 hides the anomaly card; a null or any other status shows it, with
                    // text set for 2 and for 1, while any other value keeps whatever labelThree
                    // already held.
                    if (data.anomalyStatus != null && data.anomalyStatus!!.toInt() == 0) {
                        binding.cardOne.visibility = View.GONE
                    } else {
                        binding.cardOne.visibility = View.VISIBLE
                        if (data.anomalyStatus != null && data.anomalyStatus!!.toInt() == 2) {
                            binding.labelThree.text = "异常计时：计时时间过长"
                        } else if (data.anomalyStatus != null && data.anomalyStatus!!.toInt() == 1) {
                            binding.labelThree.text = "异常计时：计时时间过短"
                        }
                    }

                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(exception: Throwable?) {
                ToastUtil.show(this@TimeingDetailActivity, exception?.message)
            }

            override fun onFailed(response: BaseDto<TimeDetailDto?>?) {
                ToastUtil.show(this@TimeingDetailActivity, response?.msg)
            }

        })

        // Any success hides the anomaly card whatever string is returned.
        viewModel.confirmResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                binding.cardOne.visibility = View.GONE
                ToastUtil.show(this@TimeingDetailActivity, "确认成功")
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(exception: Throwable?) {
                ToastUtil.show(this@TimeingDetailActivity, exception?.message)
            }

            override fun onFailed(response: BaseDto<String?>?) {
                ToastUtil.show(this@TimeingDetailActivity, response?.msg)
            }
        })
    }

    /**
     * Type 0 shows cardFour and cardSix and hides cardEight; any other value does the reverse, and
     * labelEleven gets the matching work-kind text.
     */
    private fun updatePanels(type: Int) {
        if (type == 0) {
            binding.cardFour.visibility = View.VISIBLE
            binding.cardSix.visibility = View.VISIBLE
            binding.cardEight.visibility = View.GONE
            binding.labelEleven.text = "业务工作"
        } else {
            binding.cardFour.visibility = View.GONE
            binding.cardSix.visibility = View.GONE
            binding.cardEight.visibility = View.VISIBLE
            binding.labelEleven.text = "非业务工作"
        }
    }

    @Subscribe
    fun update(event: TimeUpdateEvent) {
        // Only ADD_TIME events reload the detail, and this reload shows no loading dialog.
        if (event.type == TimeUpdateEvent.ADD_TIME) {
            viewModel.loadServiceTimeDetail(recordId!!)
        }
    }

    companion object Launcher {
        /**
         * Writes the id under the "id" key that initView reads back with getIntExtra.
         */
        fun start(act: Activity, id: Int) {
            val intent = Intent(act, TimeingDetailActivity::class.java)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }

}
