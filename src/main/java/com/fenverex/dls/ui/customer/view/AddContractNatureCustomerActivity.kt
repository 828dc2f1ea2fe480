/*
 * Shows a form that creates a customer, or edits one when launched with an id, and sends it as
 * customer type 2 with a name, ID card number, contact ways, companies, addresses, remark and lead
 * source. Launcher.start puts the optional id into the intent. initView reads the id and registers
 * observers on three CustomerViewModel states. initData then loads either the source types or the
 * customer detail, and the observers fill the form. Rows are inflated into firstLayout
 * (addresses), secondLayout (companies) and thirdLayout (contact ways), each add or remove calls
 * refreshAddButtons, and save reads the rows back, validates them and calls saveCustomer.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.evmenex.dialog.MaxLengthInputFilter2
import app.ui.binding.FormEditBinding
import app.view.asSequence
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.event.ContractCustomerAddEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.net.IStateObserver
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.util2.PhoneValidator
import app.util2.ToastUtil
import viewmodel.CustomerViewModel

/**
 * Whether customerId is null is the one switch between create mode and edit mode, used by
 * initData, initListener and the saveCustomer call.
 */
class AddContractNatureCustomerActivity : BaseActivity<FormEditBinding>() {

    /**
     * Scoped to this activity; both loads, the save, and the three observed states all go through
     * this instance.
     */
    private val viewModel by viewModels<CustomerViewModel>()
    /**
     * Created once in initListener and reused for every tap on thirdIcon; its selection adds an
     * empty contact row by name.
     */
    private var contactWayFragment: ContactWayFragment? = null // 联系方式选择
    private var sourceFragment: CheckCustomerSourceBottomFragment? = null // 客户来源
    /**
     * Set from the loaded detail, from the matching entry in the clue type list, or from the
     * bottom sheet. save refuses to submit while it is null and sends only its id.
     */
    private var selectedSource: CustomerLeadOriDto? = null
    /**
     * Read from the intent extra "id"; null means a new customer, and the value is passed
     * unchanged to saveCustomer.
     */
    private var customerId: String? = null

    override fun initView() {
        customerId = intent.getStringExtra("id")

        viewModel.customerDetailState.observe(this,

            object : IStateObserver<CustomerDetailDto>(null) {

                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<CustomerDetailDto>?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, data?.msg)
                }

                // Fills the form from the loaded customer: name goes into phoneEdit, identityCard
                // into emailEdit and remark into addressEdit. A null or empty company or address
                // list still gets one blank row, because initListener adds no blank rows in edit
                // mode. A null contactway list adds no contact rows.
                override fun onDataChange(data: CustomerDetailDto?) {
                    if (data != null) {
                        binding.phoneEdit.setText(data.name)
                        binding.emailEdit.setText(data.identityCard)

                        if (data.contactway != null) {
                            val contactway = data.contactway
                            if (contactway != null && contactway.isNotEmpty()) {
                                for (dto in contactway) {
                                    addContactWay(dto)
                                }
                            }
                        }
                        if (data.companyList != null) {
                            if (data.companyList!!.isNotEmpty()) {
                                for (dto in data.companyList!!)
                                    addCompanyView(dto.text)
                            } else {
                                addCompanyView()
                            }
                        } else {
                            addCompanyView()
                        }

                        if (data.addressList != null) {
                            val addressList = data.addressList
                            if (addressList != null && addressList.isNotEmpty()) {
                                for (dto in addressList) {
                                    addAddressView(dto.text)
                                }
                            } else {
                                addAddressView()
                            }
                        } else {
                            addAddressView()
                        }

                        binding.addressEdit.setText(data.remark)
                        // The source comes from the detail itself, so the label and selectedSource
                        // agree without the clue types being loaded in edit mode.
                        selectedSource = data.source
                        binding.labelFour.text = data.source?.title
                    }

                }
            }

        )

        viewModel.saveCustomerState.observe(this,
            object : IStateObserver<String>(null) {

                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<String>?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, data?.msg)
                }

                // Any non-null result counts as success. The three events are posted to the
                // default EventBus, then onBackPressed closes the screen; a null result leaves the
                // form open with no message.
                override fun onDataChange(data: String?) {
                    if (data != null) {
                        EventBus.getDefault().post(CommonTypesEvent())
                        EventBus.getDefault().post(MessageCountEvent())
                        EventBus.getDefault().post(ContractCustomerAddEvent())
                        onBackPressed()
                    }

                }
            })

        viewModel.clueTypesState.observe(
            this,
            object : IStateObserver<List<CustomerLeadOriDto?>?>(null) {

                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, e?.message)
                }

                override fun onFailed(data: BaseDto<List<CustomerLeadOriDto?>?>?) {
                    ToastUtil.show(this@AddContractNatureCustomerActivity, data?.msg)
                }

                // Runs only in create mode. It picks the entry titled 主动拓展 as the default source
                // and updates the label, selectedSource and the sheet's initial title. If several
                // entries match, the last one wins; if none matches, selectedSource stays null and
                // save asks for a source.
                override fun onDataChange(data: List<CustomerLeadOriDto?>?) {
                    if (data != null) {
                        for (dto in data) {
                            if (dto!!.title == "主动拓展") {

                                binding.labelFour.text = dto.title
                                selectedSource = dto
                                sourceFragment?.setInitialTitle(dto.title)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Exactly one of the two loads runs, chosen by customerId. The loading dialog shown here is
     * hidden by the matching observer's onDissmiss.
     */
    override fun initData() {
        if (customerId == null) {
            showLoadingDialog()
            viewModel.loadClueTypes()//获取来源类型
        }
        if (customerId != null) {
            showLoadingDialog()
            //获取用户详情
            viewModel.loadCustomerDetail(customerId!!)
        }
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { onBackPressed() }
        binding.titleView.setRightClickListener { save() }
        // The selection callback adds an empty row whose label is the chosen way name.
        contactWayFragment = ContactWayFragment.newInstance("", "")
        contactWayFragment?.setOnWaySelectedListener(
            { wayName: String ->
                addContactWayByName(
                    wayName,
                    false
                )
            })
        binding.thirdIcon.setOnClickListener { _: View? ->
            val viewGroup = binding.thirdLayout
            // refreshAddButtons uses the same limit of 6 to hide thirdIcon.
            if (viewGroup.asSequence().count() < 6) {
                contactWayFragment?.show(supportFragmentManager, "")
            } else {
                ToastUtil.show(
                    this@AddContractNatureCustomerActivity, "最多添加6条"
                )
            }
        }
        // A new customer starts with one blank company row and one blank address row. In edit mode
        // these rows come from onDataChange, and only the title text changes here.
        if (TextUtils.isEmpty(customerId)) {
            addCompanyView()
            addAddressView()
        } else {
            binding.titleView.setTitleText("编辑")
        }
        binding.secondIcon.setOnClickListener { _: View? ->
            val viewGroup = binding.secondLayout
            if (viewGroup.asSequence().count() < 3) {
                addCompanyView()
            } else {
                ToastUtil.show(
                    this@AddContractNatureCustomerActivity,
                    "最多添加3条"
                )
            }
        }
        binding.firstIcon.setOnClickListener { _: View? ->
            val viewGroup = binding.firstLayout
            if (viewGroup.asSequence().count() < 3) {
                addAddressView()
            } else {
                ToastUtil.show(
                    this@AddContractNatureCustomerActivity,
                    "最多添加3条"
                )
            }
        }
        // The current label text is pushed into the sheet before it is shown, so the sheet opens
        // on whichever source is selected now: the one from the detail, the default, or an earlier
        // pick.
        binding.fourthLayout.setOnClickListener { _: View? ->
            sourceFragment?.setInitialTitle(
                binding.labelFour.text.toString()
            )
            sourceFragment?.show(supportFragmentManager, "")
        }
        sourceFragment = CheckCustomerSourceBottomFragment.newInstance(
            binding.labelFour.text.toString(), ""
        )
        // The picked DTO replaces selectedSource, so save sends its id.
        sourceFragment?.setOnSelectListener {
            binding.labelFour.setText(it.title)
            selectedSource = it
        }
        // Length limits of 50, 18 and 800 go to MaxLengthInputFilter2 for the name, ID card and
        // remark fields.
        binding.phoneEdit.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(50, this@AddContractNatureCustomerActivity))
        binding.emailEdit.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(18, this@AddContractNatureCustomerActivity))
        binding.addressEdit.filters = arrayOf<InputFilter>(
            MaxLengthInputFilter2(
                800,
                this@AddContractNatureCustomerActivity
            )
        )
    }

    
    /**
     * Inflates one row with a null parent, so the row is not attached until addView. A null
     * content leaves the row blank. Each row's remove button drops only that row, and both the add
     * and remove paths call refreshAddButtons to check firstIcon against the limit of 3.
     */
    fun addAddressView(content: String? = null) {
        val addressView = LayoutInflater.from(this).inflate(
            R.layout
                .editview_combination_input, null
        )
        val contentEditText =
            addressView.findViewById<AppCompatEditText>(R.id.contentEditText)
        val removeButton =
            addressView.findViewById<AppCompatImageView>(R.id.removeButton)

        contentEditText.setText(content)
        contentEditText.setHint("请输入地址")
        contentEditText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(200, this))

        binding.firstLayout.addView(addressView)

        removeButton.setOnClickListener {
            binding.firstLayout.removeView(addressView)
            refreshAddButtons()
        }

        refreshAddButtons()
    }

    /**
     * Works the same way as addAddressView, but fills secondLayout, uses a length filter of 50,
     * and ties its limit of 3 to secondIcon.
     */
    fun addCompanyView(content: String? = null) {
        val companyView = LayoutInflater.from(this).inflate(
            R.layout
                .editview_combination_input, null
        )
        val contentEditText =
            companyView.findViewById<AppCompatEditText>(R.id.contentEditText)
        val removeButton =
            companyView.findViewById<AppCompatImageView>(R.id.removeButton)
        contentEditText.setText(content)
        contentEditText.setHint("请输入公司名称")
        contentEditText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(50, this))

        binding.secondLayout.addView(companyView)

        removeButton.setOnClickListener {
            binding.secondLayout.removeView(companyView)
            refreshAddButtons()
        }

        refreshAddButtons()
    }

    /**
     * Builds a contact row from a loaded DTO, where types 1, 2 and 3 choose the label and hint.
     * Any other type keeps the layout's default label, and collectContactWays later maps that
     * label through ContactWayFragment.indexOfWay. There is no check against the limit of 6, so a
     * detail with more rows shows all of them and refreshAddButtons hides thirdIcon.
     */
    fun addContactWay(wayDto: CustomerContactWayDto) {
        val contactWayView = LayoutInflater.from(this).inflate(
            R
                .layout.editview_combination_input_two, null
        )

        val label = contactWayView.findViewById<AppCompatTextView>(R.id.label1)
        val contentEditText =
            contactWayView.findViewById<AppCompatEditText>(R.id.contentEditText)
        val removeButton = contactWayView.findViewById<AppCompatImageView>(R.id.removeButton)

        if (1 == wayDto.type) {
            label.text = "电话"
            contentEditText.hint = "请输入手机号码"
        } else if (2 == wayDto.type) {
            label.text = "微信"
            contentEditText.hint = "请输入微信号码"
        } else if (3 == wayDto.type) {
            label.text = "邮箱"
            contentEditText.hint = "请输入邮箱号码"
        }
        if (wayDto.text != null) {
            contentEditText.setText(wayDto.text)
        }

        contentEditText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(30, this))

        // 使用 binding 变量访问布局元素
        binding.thirdLayout.addView(contactWayView)

        removeButton.setOnClickListener {
            binding.thirdLayout.removeView(contactWayView)
            refreshAddButtons()
        }

        refreshAddButtons()
    }

    /**
     * Works like addContactWay, but is driven by the way name from ContactWayFragment and always
     * starts empty. A name other than the three handled here keeps the layout's default label.
     */
    fun addContactWayByName(wayName: String, canDelete: Boolean = true) {
        val contactWayView = LayoutInflater.from(this).inflate(
            R
                .layout.editview_combination_input_two, null
        )
        val label = contactWayView.findViewById<AppCompatTextView>(R.id.label1)
        val contentEditText = contactWayView
            .findViewById<AppCompatEditText>(R.id.contentEditText)
        val removeButton = contactWayView.findViewById<AppCompatImageView>(R.id.removeButton)

        if ("电话" == wayName) {
            label.text = "电话"
            contentEditText.hint = "请输入手机号码"
        } else if ("邮箱" == wayName) {
            label.text = "邮箱"
            contentEditText.hint = "请输入邮箱号码"
        } else if ("微信" == wayName) {
            label.text = "微信"
            contentEditText.hint = "请输入微信号码"
        }

        contentEditText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter2(30, this))

        binding.thirdLayout.addView(contactWayView)

        removeButton.setOnClickListener {
            binding.thirdLayout.removeView(contactWayView)
            refreshAddButtons()
        }

        refreshAddButtons()
    }

    /**
     * Reads each row's trimmed text in view order and skips blank ones. For example, rows holding
     * "A", "  " and "B " give [A, B].
     */
    fun collectAddresses(): List<String> {
        val addresses: MutableList<String> = ArrayList()
        for (addressView in binding.firstLayout.asSequence()) {
            val contentEditText = addressView.findViewById<AppCompatEditText>(R.id.contentEditText)
            val address = contentEditText.text.toString().trim()
            if (!android.text.TextUtils.isEmpty(address)) {
                addresses.add(address)
            }
        }
        return addresses
    }

    /**
     * Does the same for secondLayout as collectAddresses does for firstLayout. A form with only
     * blank rows gives an empty list, not null.
     */
    fun collectCompanies(): List<String> {
        val companies: MutableList<String> = ArrayList()
        for (companyView: View in binding.secondLayout.asSequence()) {
            val contentEditText = companyView.findViewById<AppCompatEditText>(R.id.contentEditText)
            val company = contentEditText.text.toString().trim()
            if (!android.text.TextUtils.isEmpty(company)) {
                companies.add(company)
            }
        }
        return companies
    }

    /**
     * The type is recovered from the label text through ContactWayFragment.indexOfWay rather than
     * stored on the row. Rows with blank text, or whose label gives -1, are skipped. When nothing
     * remains the method returns null instead of an empty list, and that null is what saveCustomer
     * receives.
     */
    fun collectContactWays(): List<CustomerContactWayDto>? {
        val contactWays: MutableList<CustomerContactWayDto> = java.util.ArrayList()
        for (contactWayView: View in binding.thirdLayout.asSequence()) {
            val contentEditText = contactWayView.findViewById<AppCompatEditText>(R.id.contentEditText)
            val phoneNumber = contentEditText.text.toString().trim()
            val label1 =
                contactWayView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.label1)
            val labelText = label1.text.toString()
            if (!android.text.TextUtils.isEmpty(phoneNumber)) {
                val type: Int = ContactWayFragment.indexOfWay(labelText)
                if (type != -1) {
                    contactWays.add(CustomerContactWayDto(phoneNumber, type))
                }
            }
        }
        return if (contactWays.size > 0) {
            contactWays
        } else {
            null
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: name present, ID card
     * present, ID card valid per PhoneValidator, every type 3 contact way a valid email, then a
     * selected source. Only type 3 rows get a format check.
     */
    fun save() {
        val customerName = binding.phoneEdit.text.toString().trim()
        if (android.text.TextUtils.isEmpty(customerName)) {
            ToastUtil.show(this@AddContractNatureCustomerActivity, "请输入客户名称")
            return
        }
        val idCardNumber = binding.emailEdit.text.toString().trim()
        if (android.text.TextUtils.isEmpty(idCardNumber)) {
            ToastUtil.show(this@AddContractNatureCustomerActivity, "请输入身份证号")
            return
        }
        if (!PhoneValidator.isValidIdCard(idCardNumber)) {
            ToastUtil.show(this@AddContractNatureCustomerActivity, "身份证号码错误")
            return
        }
        // item.text cannot be null here, because collectContactWays builds DTOs only from
        // non-blank text.
        val contactWays = collectContactWays()
        if (contactWays != null && !contactWays.isEmpty()) {
            for (item: CustomerContactWayDto in contactWays) {
                if (3 == item.type) {
                    Logger.debug("CheckPhoneUtil.checkMail(item.text!!) ${PhoneValidator.isValidEmail(item.text!!)}")
                    if (!PhoneValidator.isValidEmail(item.text!!)) {
                        ToastUtil.show(this@AddContractNatureCustomerActivity, "邮箱格式不正确！")
                        return
                    }
                }
            }
        }
        // Companies, addresses and the remark are optional. Empty lists and an empty remark are
        // sent as they are.
        val companies = collectCompanies()
        val addresses = collectAddresses()
        val remark = binding.addressEdit.text.toString().trim()
        if (selectedSource == null) {
            ToastUtil.show(this@AddContractNatureCustomerActivity, "请选择线索来源")
            return
        }
        // The matching onDissmiss in the saveCustomerState observer hides this dialog.
        showLoadingDialog()
        viewModel.saveCustomer(
            customerId, 2, customerName, idCardNumber,
            null, contactWays, companies, addresses, selectedSource?.id, remark
        )
    }

    /**
     * Recomputes all three add icons from the current row counts. An icon is VISIBLE below its
     * limit (6 for contact ways, 3 for companies and addresses) and INVISIBLE at or above it,
     * which keeps its space in the layout. An icon that is GONE is left unchanged by both
     * branches.
     */
    fun refreshAddButtons() {
        if (binding.thirdLayout.asSequence().count() < 6) {
            if (binding.thirdIcon.visibility == android.view.View.INVISIBLE) {
                binding.thirdIcon.visibility = android.view.View.VISIBLE
            }
        } else {
            if (binding.thirdIcon.visibility == android.view.View.VISIBLE) {
                binding.thirdIcon.visibility = android.view.View.INVISIBLE
            }
        }
        if (binding.secondLayout.asSequence().count() < 3) {
            if (binding.secondIcon.visibility == android.view.View.INVISIBLE) {
                binding.secondIcon.visibility = android.view.View.VISIBLE
            }
        } else {
            if (binding.secondIcon.visibility == android.view.View.VISIBLE) {
                binding.secondIcon.visibility = android.view.View.INVISIBLE
            }
        }
        if (binding.firstLayout.asSequence().count() < 3) {
            if (binding.firstIcon.visibility == android.view.View.INVISIBLE) {
                binding.firstIcon.visibility = android.view.View.VISIBLE
            }
        } else {
            if (binding.firstIcon.visibility == android.view.View.VISIBLE) {
                binding.firstIcon.visibility = android.view.View.INVISIBLE
            }
        }
    }

    /**
     * With a null id no extra is written, so getStringExtra returns null in initView and the
     * screen opens in create mode.
     */
    companion object Launcher {
        fun start(act: Activity, id: String?) {
            val intent = Intent(act, AddContractNatureCustomerActivity::class.java)
            id?.let {
                intent.putExtra("id", it)
            }
            act.startActivity(intent)
        }
    }

}
