/*
 * Shows one customer's details in three swipeable tabs (key info, service records, related
 * contracts) and lets the user edit or delete that customer from a drop-down menu. Callers open it
 * through Launcher.start, which passes the "type" and "id" extras that initView reads. A delete
 * goes from the menu to a confirmation dialog and then to viewModel.deleteCustomer. The observer
 * set up in initView handles the result by posting an EventBus event and closing the page. While
 * registered, the page also listens for ContractCustomerAddEvent and reloads the key-info tab
 * through the fragment that initListener stores in customerKeyInfoFragment.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.evmenex.dialog.DeletePopupWindow
import databinding.CustomerDetailBinding
import app.util2.DensityUtil
import app.util2.DialogHelper
import app.util2.MessageDialogFragment
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.ContractCustomerAddEvent
import com.fenverex.dls.net.IStateObserver
import viewmodel.CustomerViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CustomerDetailActivity : BaseActivity<CustomerDetailBinding>() {

    private var customerType: Int? = null
    /**
     * Holds the "id" extra read in initView. initListener turns a missing or empty id into "", so
     * the non-null assertions that follow it hold.
     */
    private var customerId: String? = null

    // 弹窗对象
    private var confirmDialog: MessageDialogFragment? = null

    /**
     * Scoped to this activity; its deleteCustomerState LiveData carries the delete result back to
     * the observer registered in initView.
     */
    private val viewModel by viewModels<CustomerViewModel>()

    companion object Launcher {
        /**
         * 跳转客户详情
         * // TODO type 类型不同页面（暂时不用）
         * @param act Context对象
         * @param type 类型
         * @param id 客户 ID
         */
        fun start(act: Activity, type: Int, id: String) {
            // The extra keys "type" and "id" must match the keys initView reads back.
            var intent = Intent(act, CustomerDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }

    /**
     * Each is created once in initListener and handed to the pager adapter. updateEvent and the
     * edit menu action cast customerKeyInfoFragment to CustomerKeyInfoFragment, so they rely on it
     * being assigned first.
     */
    lateinit var customerKeyInfoFragment: Fragment
    lateinit var customerServiceRecordFragment: Fragment
    lateinit var contractFragment: Fragment

    override fun initView() {
        // Paired with the unregister in onDestroy, so updateEvent only receives events while this
        // page exists.
        EventBus.getDefault().register(this)
        // 获取跳转时传入的对象的id
        customerId = intent.getStringExtra("id")
        // 获取对象的类型
        customerType = intent.getIntExtra("type", 1)

        // onDissmiss closes the loading dialog that deleteCustomer opens; errors and failed
        // responses only show their message as a toast.
        viewModel.deleteCustomerState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@CustomerDetailActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@CustomerDetailActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                // A null payload shows nothing and keeps the page open.
                if (data != null) {
                    ToastUtil.show(this@CustomerDetailActivity, "删除成功")
                    // updateEvent on this same page ignores it, so no
                    // reload runs on a customer that no longer exists.
                    EventBus.getDefault().post(ContractCustomerAddEvent(ContractCustomerAddEvent.TYPE_DELETE))
                    onBackPressed()
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initListener() {
        // Read as whole pixels because the tab text size below is set with COMPLEX_UNIT_PX; for
        // example, if dp_14 resolves to 42 px, every tab label is drawn at 42 px.
        val pxValue = resources.getDimensionPixelSize(R.dimen.dp_14).toFloat()
        initPopupMenu()
        binding.backView.setOnClickListener {
            onBackPressed()
        }
        // A null or empty id shows a toast and is replaced by "", so the three newInstance calls
        // below do not throw on customerId!!.
        if (TextUtils.isEmpty(customerId)) {
            ToastUtil.show(this, "id错误")
            customerId = ""
        }

        customerKeyInfoFragment = CustomerKeyInfoFragment.newInstance(customerId!!, "")
        customerServiceRecordFragment = CustomerServiceRecordFragment.newInstance(customerId!!, 1)
        contractFragment = CustomerRelatedContractFragment.newInstance(customerId!!, "")

        // 设置 ViewPager2 的适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            // With getItemCount fixed at 3 only positions 0 to 2 reach here; the else branch
            // returns the key-info fragment.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> customerKeyInfoFragment
                    1 -> customerServiceRecordFragment
                    2 -> contractFragment
                    else -> customerKeyInfoFragment
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }

        // Each tab gets an AppCompatTextView as its custom view. Tab 0 starts in colorPrimary as
        // the selected tab, and the others start in colorPrimarySecond until the selection
        // listener recolors them.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    val textView = AppCompatTextView(this)
                    textView.text = getString(R.string.key_info)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxValue)
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    textView.gravity = Gravity.CENTER
                    Logger.debug("textsize ${resources.getDimension(R.dimen.dp_13)}")
                    tab.customView = textView
                }
                1 -> {
                    val textView = AppCompatTextView(this)
                    textView.text = getString(R.string.service_record)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxValue)
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimarySecond))
                    tab.customView = textView
                }
                2 -> {
                    val textView = AppCompatTextView(this)
                    textView.text = getString(R.string.related_contract)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxValue)
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimarySecond))
                    tab.customView = textView
                }
            }
        }.attach()

        // add点击改变字体颜色
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast needs every tab's customView to be an AppCompatTextView, which the
                // mediator above sets for all three positions.
                val textView = tab?.customView as AppCompatTextView
                textView.setTextColor(ContextCompat.getColor(this@CustomerDetailActivity, R.color.colorPrimary))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView as AppCompatTextView
                // Once a tab loses selection it turns color_text_main rather than its starting
                // colorPrimarySecond.
                textView.setTextColor(ContextCompat.getColor(this@CustomerDetailActivity, R.color.color_text_main))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * 删除对象
     */
    private fun deleteCustomer() {
        // Returns early when DialogHelper handles an expired user, so no dialog is shown.
        if (DialogHelper.handleExpiredUser(context = this)) {
            return
        }
        if (customerId == null) {
            ToastUtil.show(this, "数据错误，请返回上一页刷新重试！")
            return
        }
        // The dialog is built once and reused on later taps. Its confirm listener reads customerId
        // at click time.
        if (confirmDialog == null) {
            confirmDialog = MessageDialogFragment.newInstanceWithColor(
                "提示", "确认删除签约客户？", "取消", "确定", null, ContextCompat.getColor(this, R.color.colorPrimary)
            )
            confirmDialog!!.setLeftClickListener {
                confirmDialog!!.dismiss()
            }
            confirmDialog!!.setRightClickListener {
                confirmDialog!!.dismiss()
                showLoadingDialog()
                // The result arrives through deleteCustomerState, observed in initView. That observer
                // dismisses the loading dialog and closes the page on success.
                viewModel.deleteCustomer(customerId!!)
            }
        }
        confirmDialog?.show(supportFragmentManager, "")

    }

    /**
     * 初始化弹帘列表点击事件
     */
    private fun initPopupMenu() {
        // The primary action edits the customer and the secondary action deletes it. Both dismiss
        // the popup first.
        val deletePopupWindow = DeletePopupWindow(this)
        deletePopupWindow.setPrimaryListener {
            deletePopupWindow.dismiss()
            if (!DialogHelper.handleExpiredUser(context = this)) {
                // 编辑的时候根据调用不同页面
                when ((customerKeyInfoFragment as CustomerKeyInfoFragment).customerType) {
                    1 -> {
                        AddContractMechanismCustomerActivity.start(this, customerId)
                    }
                    2 -> {
                        AddContractNatureCustomerActivity.start(this, customerId)
                    }
                }
            }

            Logger.debug("setTimeListener")
        }

        deletePopupWindow.setSecondaryListener {
            deletePopupWindow.dismiss()
            // 操作流程： 弹出确认取消弹窗 -> 确定 -> 执行删除操作
            deleteCustomer()
            Logger.debug("setTimeListener")
        }
        binding.moreView.setOnClickListener {
            // The negative x offset of 90 dp, converted to pixels, shifts the popup left of
            // moreView so it opens under the button.
            deletePopupWindow.showAsDropDown(binding.moreView, (-DensityUtil.dp2px(90F, this)), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun updateEvent(event: ContractCustomerAddEvent) {
        // This page posts TYPE_DELETE itself after a delete and is still registered, so that event is
        // skipped here; any other type reloads the key-info tab.
        if (event.type == ContractCustomerAddEvent.TYPE_DELETE) {
            return
        }
        (customerKeyInfoFragment as CustomerKeyInfoFragment).loadCustomerDetail()
    }
}
