/*
 * Shows one customer service or follow-up record and lets the user edit or delete it. The launcher
 * packs the customer id, the record and a type into the intent. initView reads them back,
 * registers with EventBus and observes four view-model states. initData renders the record, and
 * initListener wires the popup menu and picks the title and delete prompt by type. A delete goes
 * through a confirm dialog to a type-specific view-model call, and a CustomerRecordAddEvent of
 * type 1 triggers a reload that replaces record and renders it again.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.binding.ItemCardBinding2
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.event.CustomerRecordAddEvent
import com.fenverex.dls.event.CustomerRecordDeleteEvent
import com.fenverex.dls.net.IStateObserver
import app.evmenex.dialog.DeletePopupWindow
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.DateUtil2
import app.util2.DensityUtil
import app.util2.DialogHelper
import app.util2.MessageDialogFragment
import app.util2.ToastUtil
import viewmodel.CustomerViewModel

/**
 * 服务记录 详情
 */
class CustomerRecordDetailActivity : BaseActivity<ItemCardBinding2>() {


    /**
     * Taken from the passed record's id. It stays null when no record was passed, and
     * requestDelete then stops with a toast.
     */
    private var recordId: String? = null
    /**
     * Selects endpoints and texts: 1 uses the customer follow-up calls and 2 the clue follow-up
     * calls.
     */
    private var type: Int? = null
    private var customerId: String? = null
    /**
     * The record on screen; replaced whenever a reload returns non-null data.
     */
    private var record: CustomerServiceRecordDto? = null
    /**
     * Built on the first showDeleteDialog call and reused afterwards, so its content is fixed at
     * that first showing.
     */
    private var dialog: MessageDialogFragment? = null
    /**
     * Delete prompt set in initListener; stays null for a type other than 1 or 2.
     */
    private var dialogMessage: String? = null
    private val viewModel by viewModels<CustomerViewModel>()

    companion object Launcher {
        // 客户ID, 服务记录
        fun start(
            act: Activity,
            dto: CustomerServiceRecordDto?,
            customerId: String,
            type: Int
        ) {
            val intent = Intent(act, CustomerRecordDetailActivity::class.java)
            intent.putExtra("customerId", customerId)
            // The record is optional; without it the screen opens empty and recordId stays null.
            dto?.let {
                intent.putExtra("recordDto", it)
            }
            intent.putExtra("type", type)
            act.startActivity(intent)
        }
    }


    /**
     * Fills the subtitle, date and title from record. With a null record the views keep their
     * current contents, and the menu icon's visibility is not recomputed here.
     */
    override fun initData() {
        val g = record
        if (g != null) {
            binding.subtitleText.text = g.createByName
            binding.dateText.text = DateUtil2.formatWith(g.createTime, DateUtil2.dateTimeFormat)
            binding.titleText.text = g.content
        }
    }

    /**
     * Reads record and type, so it depends on initView having set them.
     */
    override fun initListener() {
        binding.container.setOnClickListener {
            onBackPressed()
        }

        val popWindow = DeletePopupWindow(this@CustomerRecordDetailActivity)
        binding.imageRight.setOnClickListener {
            // A negative x offset of 90 dp moves the popup to the left of the menu icon's left
            // edge.
            popWindow.showAsDropDown(
                binding.imageRight, -
                        DensityUtil.dpToPx(
                            90f,
                            this@CustomerRecordDetailActivity
                        ), 0
            )
        }
        //编辑功能的点击事件
        popWindow.setPrimaryListener {
            popWindow.dismiss()
            // The edit screen opens only when handleExpiredUser returns false, and it receives the
            // current record, customerId and type.
            if (!DialogHelper.handleExpiredUser(this@CustomerRecordDetailActivity)) {
                ServiceRecordAddActivity.Launcher.start(this@CustomerRecordDetailActivity,
                    record,
                    customerId!!,
                    type!!)
            }
            Logger.log("setTimeListener")
        }
        //删除功能的点击事件
        popWindow.setSecondaryListener {
            popWindow.dismiss()
            showDeleteDialog()
            Logger.log("setTimeListener")
        }

        // The menu icon, and with it edit and delete, is shown only when the record's editable
        // flag is true. A null record hides it.
        if (record?.editable == true) {
            binding.imageRight.visibility = View.VISIBLE
        } else {
            binding.imageRight.visibility = View.GONE
        }

        if (type == 1) {
            binding.valueText.text = getString(R.string.service_record_title)
            dialogMessage = "是否删除服务记录"
        } else if (type == 2) {
            binding.valueText.text = getString(R.string.follow_record_title)
            dialogMessage = "是否删除跟进记录"
        }
    }

    /**
     * Returns early for an expired user or an empty customerId. Otherwise it shows the cached
     * confirm dialog, whose right button starts the delete for the current type.
     */
    fun showDeleteDialog() {
        if (DialogHelper.handleExpiredUser(this@CustomerRecordDetailActivity)) return
        if (TextUtils.isEmpty(customerId)) {
            ToastUtil.show(this, "数据错误，请返回刷新数据重试")
            return
        }

        if (dialog == null) {
            dialog = (MessageDialogFragment.newInstanceWithColor(
                title = "提示",
                content = dialogMessage,
                left = "取消",
                right = "确定",
                type = null,
                color = ContextCompat.getColor(
                    this@CustomerRecordDetailActivity,
                    R.color.base_color
                )
            )).apply {
                setLeftClickListener {
                    dialog!!.dismiss()
                }
                // Type 1 calls deleteCustomerFollowUp and type 2 calls deleteClueFollowUp. Any
                // other type only closes the dialog.
                setRightClickListener {
                    dialog!!.dismiss()
                    if (this@CustomerRecordDetailActivity.type == 1) {
                        showLoadingDialog()
                        viewModel.deleteCustomerFollowUp(recordId, customerId!!)
                    } else if (this@CustomerRecordDetailActivity.type == 2) {
                        showLoadingDialog()
                        viewModel.deleteClueFollowUp(recordId, customerId!!)
                    }
                }
            }
        }

        dialog?.show(supportFragmentManager, "")

    }


    /**
     * Reloads the record rather than removing it: type 1 calls loadCustomerFollowUp and type 2
     * calls loadClueFollowUp. Their observers store the result in record and call initData.
     */
    fun requestDelete() {
        if (recordId == null) {
            ToastUtil.show(this, "数据错误，请返回上一页刷新重试！")
            return
        }

        if (type == 1) {
            showLoadingDialog()
            viewModel.loadCustomerFollowUp(recordId!!)
        } else if (type == 2) {
            showLoadingDialog()
            viewModel.loadClueFollowUp(recordId!!)
        }
    }


    /**
     * Pairs with the register call in initView, so the bus no longer delivers events to this
     * screen after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshEvent(event: CustomerRecordAddEvent) {
        // Only type 1 events cause a reload, so the CustomerRecordAddEvent(2) this screen posts
        // after a clue delete is ignored here.
        if (event.type == 1) {
            requestDelete()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // getIntExtra falls back to 1, so type is never null after this line.
        type = intent.getIntExtra("type", 1)
        customerId = intent.getStringExtra("customerId")
        // A missing extra leaves record and recordId null. The edit, delete and reload paths then
        // see no record.
        val dto =
            intent.getParcelableExtra<CustomerServiceRecordDto?>("recordDto")
        record = dto
        recordId = dto?.id


        // The four observers share one pattern. onDissmiss hides the loading dialog shown before
        // each call, and onError and onFailed toast the throwable's or response's message.
        viewModel.deleteCustomerFollowUpState.observe(this,
            object : IStateObserver<String>(null) {
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<String>?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, data?.msg)
                }

                // A type 1 delete announces itself with CustomerRecordDeleteEvent before closing
                // the screen.
                override fun onDataChange(data: String?) {
                    EventBus.getDefault().post(CustomerRecordDeleteEvent())
                    ToastUtil.show(this@CustomerRecordDetailActivity, "删除成功")
                    finish()
                }
            })

        viewModel.deleteClueFollowUpState.observe(this,
            object : IStateObserver<String>(null) {
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<String>?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, data?.msg)
                }

                // A type 2 delete announces itself with CustomerRecordAddEvent(2) instead of a
                // delete event.
                override fun onDataChange(data: String?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, "删除成功")
                    EventBus.getDefault().post(CustomerRecordAddEvent(2))
                    finish()

                }
            })

        viewModel.clueFollowUpState.observe(this,
            object : IStateObserver<CustomerServiceRecordDto>(null) {
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<CustomerServiceRecordDto>?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, data?.msg)
                }

                // A null result is ignored, leaving the previous record on screen.
                override fun onDataChange(data: CustomerServiceRecordDto?) {
                    if (data != null) {
                        record = data
                        initData()
                    }
                }
            })

        viewModel.customerFollowUpState.observe(this,
            object : IStateObserver<CustomerServiceRecordDto>(null) {
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<CustomerServiceRecordDto>?) {
                    ToastUtil.show(this@CustomerRecordDetailActivity, data?.msg)
                }

                override fun onDataChange(data: CustomerServiceRecordDto?) {
                    if (data != null) {
                        record = data
                        initData()
                    }
                }
            })

    }


}
