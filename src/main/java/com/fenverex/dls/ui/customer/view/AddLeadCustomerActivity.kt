/*
 * Drives a screen that creates a sales lead or edits an existing one. `initView` reads the "id"
 * extra into `customerId`, and that value decides whether `initData` loads the lead's details to
 * prefill the form or loads the source list to preselect a default. The contact-way rows live as
 * child views of `rightPanel`, capped at six by the add button. `submit` validates the form, reads
 * the rows back through `collectContactWays` and calls `saveClue`. The three `LiveData` observers
 * dismiss the loading dialog, report errors, and on a successful save post events and close the
 * screen.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.event.LeadCustomerAddEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.SearchFormBinding3
import org.greenrobot.eventbus.EventBus
import app.evmenex.dialog.MaxLengthInputFilter2
import log.Logger
import app.util2.PhoneValidator
import app.util2.ToastUtil
import viewmodel.CustomerViewModel
import app.view.asSequence

class AddLeadCustomerActivity : BaseActivity<SearchFormBinding3>() {

    private val viewModel: CustomerViewModel by viewModels()

    /**
     * Built in `initListener`, so it stays null until then; every use goes through `?.`.
     */
    private var contactWayPicker: ContactWayFragment? = null

    private var sourceFragment: CheckCustomerSourceBottomFragment? = null

    /**
     * Null means create mode. It is set only from the "id" extra and passed unchanged to
     * `saveClue`.
     */
    private var customerId: String? = null

    /**
     * Must be non-null for `submit` to save. It is set by the source sheet, by the loaded details,
     * or by the default chosen from the source list.
     */
    private var selectedSource: CustomerLeadOriDto? = null

    private fun setSelectedSource(source: CustomerLeadOriDto?) {
        this.selectedSource = source
    }

    /**
     * Remove handler for rows built from loaded contact ways. It refreshes the add button, so
     * dropping from six rows to five makes the button visible again.
     */
    private fun removeContactRow(row: View, v: View) {
        binding.rightPanel.removeView(row)
        refreshAddButton()
    }

    /**
     * Same removal for rows added from the picker; the two handlers behave identically.
     */
    private fun removeContactRowFromPicker(row: View, v: View) {
        binding.rightPanel.removeView(row)
        refreshAddButton()
    }

    private fun onAddContactClicked(v: View) {
        val container = binding.rightPanel
        // Counts the rows currently in the panel. With five rows the picker opens; with six a
        // toast is shown instead.
        if (container.asSequence().count() < 6) {
            contactWayPicker?.show(
                this@AddLeadCustomerActivity.supportFragmentManager,
                ""
            )
        } else {
            ToastUtil.show(this, "最多添加6条")
        }
    }

    private fun onSourceClicked(v: View) {
        // Passes the label's current text so the sheet starts from the source shown on screen.
        sourceFragment?.setInitialTitle(binding.labelOne.text.toString())
        sourceFragment?.show(
            this@AddLeadCustomerActivity.supportFragmentManager,
            ""
        )
    }

    override fun initData() {
        // Edit mode loads the details, whose observer fills the fields, contact rows and source.
        // Create mode only loads the source list. In both cases the loading dialog is dismissed by
        // that observer's `onDissmiss`.
        if (customerId != null) {
            showLoadingDialog()
            viewModel.loadClueDetail(this.customerId!!)
        }
        if (customerId == null) {
            showLoadingDialog()
            viewModel.loadClueTypes()
        }
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            onBackPressed()
        }
        binding.titleView.setRightClickListener {
            submit()
        }
        binding.closeButtonView.setOnClickListener { v ->
            onAddContactClicked(v)
        }
        // The way name the user picks goes to `addContactWayByName`, which appends one row.
        contactWayPicker = ContactWayFragment.newInstance("", "")
        contactWayPicker?.setOnWaySelectedListener { wayName ->
            addContactWayByName(wayName)
        }
        binding.leftPanel.setOnClickListener { v ->
            onSourceClicked(v)
        }
        // The title given here is the label text at this moment; later changes reach the sheet
        // through `setInitialTitle`.
        sourceFragment =
            CheckCustomerSourceBottomFragment.newInstance(binding.labelOne.text.toString(), "")
        sourceFragment?.setOnSelectListener { source ->
            binding.labelOne.text = source.title
            setSelectedSource(source)
        }
        // Length caps: 50 for the lead name, 20 for the contact name, 800 for the description.
        binding.inputOne.filters = arrayOf(MaxLengthInputFilter2(50, this))
        binding.inputTwo.filters = arrayOf(MaxLengthInputFilter2(20, this))
        binding.inputThree.filters = arrayOf(MaxLengthInputFilter2(800, this))
    }

    /**
     * Builds one row from a stored contact way. Type 1, 2 or 3 picks the title and hint. Any other
     * code leaves them as the layout provides, and `collectContactWays` later maps the title text
     * back to a type through `getWayType`.
     */
    fun addContactWay(wayDto: CustomerContactWayDto) {
        val row = LayoutInflater.from(this).inflate(R.layout.contact_way_add_line2, null)
        val titleTv = row.findViewById<AppCompatTextView>(R.id.title)
        val editTv = row.findViewById<AppCompatEditText>(R.id.edit)
        val removeBtn = row.findViewById<AppCompatImageView>(R.id.img_remove)

        if (1 == wayDto.type) {
            titleTv.text = "电话"
            editTv.hint = "请输入手机号码"
        } else if (2 == wayDto.type) {
            titleTv.text = "微信"
            editTv.hint = "请输入微信号码"
        } else if (3 == wayDto.type) {
            titleTv.text = "邮箱"
            editTv.hint = "请输入邮箱号码"
        }

        // A null text leaves the field empty, showing only the hint.
        if (wayDto.text != null) {
            editTv.setText(wayDto.text)
        }
        editTv.filters = arrayOf(MaxLengthInputFilter2(30, this))

        // Adds the row without checking the six-row limit, then refreshes so the count includes
        // the new row.
        binding.rightPanel.addView(row)
        removeBtn.setOnClickListener {
            removeContactRow(row, it)
        }
        refreshAddButton()
    }

    /**
     * Picker counterpart of `addContactWay`: the title comes from the picked name rather than a
     * type code. A name other than the three handled ones leaves the title unset here.
     */
    fun addContactWayByName(wayName: String) {
        val row = LayoutInflater.from(this).inflate(R.layout.contact_way_add_line2, null)
        val titleTv = row.findViewById<AppCompatTextView>(R.id.title)
        val editTv = row.findViewById<AppCompatEditText>(R.id.edit)
        val removeBtn = row.findViewById<AppCompatImageView>(R.id.img_remove)

        if ("电话" == wayName) {
            titleTv.text = "电话"
            editTv.hint = "请输入手机号码"
        } else if ("邮箱" == wayName) {
            titleTv.text = "邮箱"
            editTv.hint = "请输入邮箱号码"
        } else if ("微信" == wayName) {
            titleTv.text = "微信"
            editTv.hint = "请输入微信号码"
        }
        editTv.filters = arrayOf(MaxLengthInputFilter2(30, this))

        binding.rightPanel.addView(row)
        removeBtn.setOnClickListener {
            removeContactRowFromPicker(row, it)
        }
        refreshAddButton()
    }

    /**
     * Reads rows in panel order and keeps only those with non-blank trimmed text and a title that
     * maps to a known type. For example, three rows with one left blank give a list of two. An
     * empty result is returned as null.
     */
    fun collectContactWays(): List<CustomerContactWayDto>? {
        val contactWayList = ArrayList<CustomerContactWayDto>()
        val container = binding.rightPanel
        val views = container.asSequence()

        for (rowView in views) {
            val editTv = rowView.findViewById<AppCompatEditText>(R.id.edit)
            val text = editTv.text.toString().trim()

            val titleTv = rowView.findViewById<AppCompatTextView>(R.id.title)
            val wayName = titleTv.text.toString()

            if (!TextUtils.isEmpty(text)) {
                val type = getWayType(wayName)
                if (type != -1) {
                    val dto = CustomerContactWayDto(text, type)
                    contactWayList.add(dto)
                }
            }

            // Reapplies the 30-character cap to each row's field on every call.
            editTv.filters = arrayOf(MaxLengthInputFilter2(30, this))
        }

        return if (contactWayList.size > 0) contactWayList else null
    }

    // Type codes: 1 phone, 2 WeChat, 3 mail, -1 unknown title
    fun getWayType(wayName: String): Int {
        return when (wayName) {
            "电话" -> 1
            "微信" -> 2
            "邮箱" -> 3
            else -> -1
        }
    }

    /**
     * Checks run in this order: lead name required, then every mail row must be a valid address,
     * then a source must be chosen. The first failure shows a toast and returns before anything is
     * saved. Contact name, contact ways and description may all be empty.
     */
    fun submit() {
        val customerName = binding.inputOne.text.toString().trim()
        if (TextUtils.isEmpty(customerName)) {
            ToastUtil.show(this, "请输入线索名称")
            return
        }
        val contactName = binding.inputTwo.text.toString().trim()

        val contactWayList = collectContactWays()
        // Only type 3 (mail) rows are checked here; phone and WeChat text is sent as entered.
        if (contactWayList != null && contactWayList.isNotEmpty()) {
            for (item in contactWayList) {
                if (3 == item.type) {
                    Logger.debug("CheckPhoneUtil.checkMail(item.text!!) " + PhoneValidator.isValidEmail(item.text!!))
                    if (!PhoneValidator.isValidEmail(item.text!!)) {
                        ToastUtil.show(this, "请输入正确的邮箱")
                        return
                    }
                }
            }
        }

        val desc = binding.inputThree.text.toString().trim()

        if (selectedSource == null) {
            ToastUtil.show(this, "请选择线索来源")
            return
        }

        // The matching `dismissLoadingDialog` runs in the `saveClueState` observer's `onDissmiss`.
        showLoadingDialog()
        // A null `customerId` saves a new lead, otherwise the existing one. A null
        // `contactWayList` is passed through as null.
        viewModel.saveClue(
            customerId,
            customerName,
            contactName,
            contactWayList,
            selectedSource?.id,
            desc
        )
    }

    // At most six contact rows; the add button is hidden once the limit is reached
    fun refreshAddButton() {
        // Uses the same row count as `onAddContactClicked`. `INVISIBLE` keeps the button's layout
        // space, and each branch only changes visibility when it actually differs.
        val container = binding.rightPanel
        if (container.asSequence().count() < 6) {
            if (binding.closeButtonView.visibility == View.INVISIBLE) {
                binding.closeButtonView.visibility = View.VISIBLE
            }
        } else {
            if (binding.closeButtonView.visibility == View.VISIBLE) {
                binding.closeButtonView.visibility = View.INVISIBLE
            }
        }
    }

    override fun initView() {
        // The extra is put only by `start` when an id is given; only edit mode changes the title.
        this.customerId = intent.getStringExtra("id")
        if (customerId != null) {
            binding.titleView.setTitleText("编辑")
        }
        // Each observer shows the exception message on `onError` and the server's `msg` on
        // `onFailed`.
        viewModel.clueDetailState.observe(this, object : IStateObserver<CustomerDetailDto>(null) {
            override fun onDissmiss() {
                this@AddLeadCustomerActivity.dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddLeadCustomerActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<CustomerDetailDto>?) {
                ToastUtil.show(this@AddLeadCustomerActivity, data?.msg)
            }

            override fun onDataChange(data: CustomerDetailDto?) {
                if (data != null) {
                    binding.inputOne.setText(data.name)
                    binding.inputTwo.setText(data.contactName)
                    binding.inputThree.setText(data.remark)

                    // Each stored contact way becomes a row through `addContactWay`; a null or
                    // empty list adds none.
                    val contactWArray = data.contactway
                    if (contactWArray != null) {
                        if (contactWArray.isNotEmpty()) {
                            for (item in contactWArray) {
                                addContactWay(item)
                            }
                        }
                    }
                    // A null source blanks the label and clears `selectedSource`, so `submit` will
                    // then ask for a source.
                    binding.labelOne.text =data.source?.title
                    setSelectedSource(data.source)
                    sourceFragment?.setInitialTitle(data.source?.title)
                }
            }
        })
        viewModel.saveClueState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                this@AddLeadCustomerActivity.dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddLeadCustomerActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@AddLeadCustomerActivity, data?.msg)
            }

            // Only non-null data counts as success: three events go to the default bus, then the
            // screen closes. Null data leaves the form open.
            override fun onDataChange(data: String?) {
                if (data != null) {
                    EventBus.getDefault().post(CommonTypesEvent())
                    EventBus.getDefault().post(MessageCountEvent())
                    EventBus.getDefault().post(LeadCustomerAddEvent())
                    this@AddLeadCustomerActivity.onBackPressed()
                }
            }
        })
        viewModel.clueTypesState.observe(this, object : IStateObserver<List<CustomerLeadOriDto>>(null) {
            override fun onDissmiss() {
                this@AddLeadCustomerActivity.dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddLeadCustomerActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<List<CustomerLeadOriDto>>?) {
                ToastUtil.show(this@AddLeadCustomerActivity, data?.msg)
            }

            override fun onDataChange(data: List<CustomerLeadOriDto>?) {
                if (data != null) {
                    // Selects the source titled "主动拓展" as the default. If several match, the last
                    // one wins; if none match, no source is chosen.
                    for (item in data) {
                        if (item.title == "主动拓展") {
                            binding.labelOne.text = item.title
                            setSelectedSource(item)
                            sourceFragment?.setInitialTitle(item.title)
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * A null `customerId` starts the screen in create mode, with no extra.
         */
        fun start(act: Activity, customerId: String?) {
            val intent = Intent(act, AddLeadCustomerActivity::class.java)
            if (customerId != null) {
                intent.putExtra("id", customerId)
            }
            act.startActivity(intent)
        }
    }
}
