/*
 * Shows a lead customer's details as two swipeable tabs, key info and service records, both built
 * from the "id" intent extra. initView reads the extras, registers with EventBus and observes the
 * view model's delete state. initListener then builds the pager, the tab labels and the overflow
 * popup, so it needs id to be set already. The popup either opens the edit screen or leads to a
 * confirmation dialog whose confirm button calls deleteClue. A successful delete posts
 * LeadCustomerAddEvent and leaves the screen, and any such event received while registered reloads
 * the key info tab.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.TabPagerBinding2
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.LeadCustomerAddEvent
import com.fenverex.dls.net.IStateObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.evmenex.dialog.DeletePopupWindow
import app.util2.DensityUtil
import app.util2.DialogHelper
import app.util2.MessageDialogFragment
import app.util2.ToastUtil
import viewmodel.CustomerViewModel

/**
 * 线索客户详情
 */
class CustomerLeadDetailActivity : BaseActivity<TabPagerBinding2>() {
    /**
     * Created in initListener and reused by the pager adapter and by updateEvent; because it is
     * lateinit, reading it before initListener runs throws.
     */
    lateinit var customerKeyInfoFragment: Fragment
    lateinit var customerServiceRecordFragment: Fragment
    private var id: String? = null
    /**
     * Read from the "type" extra with a default of 1; start never puts that extra, so launches
     * through start get 1.
     */
    var type: Int? = null
    private val viewModel: CustomerViewModel by viewModels()

    override fun initData() {
    }

    override fun initListener() {
        // The pixel size is read once and applied with COMPLEX_UNIT_PX, so both tab labels use the
        // already converted value without being scaled again.
        val fontSize = resources.getDimensionPixelSize(R.dimen.size_18).toFloat()
        initPopup()
        binding.header.setOnClickListener { onBackPressed() }
        // A missing or empty id is reported with a toast and replaced by an empty string, so the
        // non-null assertions below cannot throw; the fragments then receive that value.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.show(this, "id错误")
            id = ""
        }
        customerKeyInfoFragment = CustomerLeadKeyInfoFragment.newInstance(id!!, "")

        customerServiceRecordFragment = CustomerServiceRecordFragment.newInstance(id!!, 2)
        // The adapter returns the same two fragment instances held in the fields instead of
        // creating new ones; any position beyond 1 falls back to the key info fragment.
        binding.pager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        customerKeyInfoFragment
                    }
                    1 -> {
                        customerServiceRecordFragment
                    }
                    else -> customerKeyInfoFragment
                }
            }

        }
        // Each tab gets its own AppCompatTextView so the selection listener below can recolor it;
        // tab 0 starts blue600 as the initially shown page, and tab 1 starts textDN.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    val appCompatTextView = AppCompatTextView(this)
                    appCompatTextView.text = getString(R.string.key_info_customer)
                    appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    appCompatTextView.gravity = Gravity.CENTER
                    appCompatTextView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.blue600
                        )
                    )
                    tab.customView = appCompatTextView
                }
                1 -> {
                    val appCompatTextView = AppCompatTextView(this)
                    appCompatTextView.text = getString(R.string.record_service)
                    appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    appCompatTextView.gravity = Gravity.CENTER
                    appCompatTextView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.textDN
                        )
                    )
                    tab.customView = appCompatTextView
                }
            }
        }.attach()
        // Swaps label colors on each selection change: the newly selected tab's custom view turns
        // blue600 and the one just left turns textDN, while reselecting a tab changes nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = tab?.customView as AppCompatTextView
                textView.setTextColor(ContextCompat.getColor(this@CustomerLeadDetailActivity, R.color.blue600))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView as AppCompatTextView
                textView.setTextColor(ContextCompat.getColor(this@CustomerLeadDetailActivity, R.color.textDN))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private var confirmDialog: MessageDialogFragment? =null
    /**
     * Checks user expiry through DialogHelper first, then checks id. The dialog is built once and
     * cached in confirmDialog, so later calls reuse the same instance and listeners. Confirming
     * dismisses it, shows the loading dialog and calls deleteClue, whose result arrives through
     * the observer set up in initView.
     */
    fun showDeleteDialog() {
        if (DialogHelper.handleExpiredUser(this)) {
            return
        }
        if(id==null){
            ToastUtil.show(this,"数据错误，请返回上一页刷新重试！")
            return
        }
        if(confirmDialog==null){
            confirmDialog=MessageDialogFragment.newInstanceWithColor(
                "提示",
                "确认删除线索客户？",
                "取消",
                "确定",
                null,
                ContextCompat.getColor(this, R.color.blue600)
            )
            confirmDialog!!.leftClickListener={
                confirmDialog!!.dismiss()
            }
            confirmDialog!!.rightClickListener={
                confirmDialog!!.dismiss()
                showLoadingDialog();
                viewModel.deleteClue(id!!)
            }
        }
        confirmDialog?.show(supportFragmentManager,"")
    }

    /**
     * Builds a DeletePopupWindow for iconImage: the primary action opens AddLeadCustomerActivity
     * with the current id unless the user is expired, and the secondary action goes to
     * showDeleteDialog.
     */
    fun initPopup() {
        val popWindow = DeletePopupWindow(this)
        //处理弹出Popup里点击事件
        popWindow.setPrimaryListener {
            popWindow.dismiss()
            if (!DialogHelper.handleExpiredUser(this)) {
                AddLeadCustomerActivity.start(this, id)
            }
            Logger.log("setTimeListener")
        }
        popWindow.setSecondaryListener {
            popWindow.dismiss()
            showDeleteDialog()
            Logger.log("setTimeListener")
        }
        // The x offset of minus 90 dp shifts the drop-down 90 dp to the left of the icon's left
        // edge.
        binding.iconImage.setOnClickListener { v: View? ->
            popWindow.showAsDropDown(
                binding.iconImage, -DensityUtil.dpToPx(90F,
                    this
                ), 0
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val intent = intent
        id = intent.getStringExtra("id")
        type = intent.getIntExtra("type",1)

        // onDissmiss hides the loading dialog shown by the confirm button, errors and failed
        // responses only show their message, and onDataChange acts only on non-null data.
        viewModel.deleteClueState.observe(this,object : IStateObserver<String?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@CustomerLeadDetailActivity, e?.message)
            }
            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@CustomerLeadDetailActivity, data?.msg)
            }
          override fun onDataChange(data: String?) {
              if(data!=null){
                  ToastUtil.show(this@CustomerLeadDetailActivity, "删除成功")
                  // Because this activity is still registered, EventBus also delivers this event
                  // to updateEvent here on the posting thread, so the key info reloads before
                  // onBackPressed leaves the screen.
                  EventBus.getDefault().post(LeadCustomerAddEvent())
                  onBackPressed()
              }
            }
        })
    }

    /**
     * Runs for every LeadCustomerAddEvent posted while this activity is registered, including the
     * one posted after a delete; the cast matches the fragment type that initListener assigns.
     */
    @Subscribe
    fun updateEvent(event: LeadCustomerAddEvent) {
       (customerKeyInfoFragment as CustomerLeadKeyInfoFragment).loadDetail()
    }


    companion object {
        /**
         * Only the "id" extra is set, so initView falls back to 1 for type.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, CustomerLeadDetailActivity::class.java)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }
}
