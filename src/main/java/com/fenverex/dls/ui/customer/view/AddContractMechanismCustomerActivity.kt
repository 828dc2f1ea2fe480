/*
 * Screen for adding or editing a contract-mechanism customer, built from a customer name, a remark
 * field, a lead source and a variable list of contact rows. Each contact row holds nested address
 * and contact-way rows, and the per-row add and delete buttons keep the counts capped. With an id
 * it loads the customer detail and fills the rows from it. Without one it loads the lead types and
 * picks a default source. On submit it reads every field back from the view tree, validates it and
 * hands it to CustomerViewModel.saveCustomer, whose success posts refresh events and closes the
 * screen.
 */
package com.fenverex.dls.ui.customer.view

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerAddressDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.event.ContractCustomerAddEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.TitleEditBinding
import app.evmenex.dialog.MaxLengthInputFilter2
import app.util2.PhoneValidator
import app.util2.ToastUtil
import viewmodel.CustomerViewModel
import app.view.asSequence
import app.view.get

class AddContractMechanismCustomerActivity : BaseActivity<TitleEditBinding>() {
    companion object {
        /**
         * Puts the "id" extra only when one is given; an absent extra is what makes customerId
         * null and the screen behave as "add new" rather than "edit".
         */
        fun start(act: Activity, id: String? = null) {
            act.startActivity(Intent(act, AddContractMechanismCustomerActivity::class.java).apply {
                id?.let { putExtra("id", it) }
            })
        }
    }

    private val viewModel: CustomerViewModel by viewModels()
    /**
     * Null means a new customer; it is passed unchanged to saveCustomer, so the same submit path
     * serves both create and update.
     */
    private var customerId: String? = null

    override fun initView() {
        // Must run before initData and initListener read customerId to choose between loading
        // detail and loading lead types.
        customerId = intent.getStringExtra("id")
        viewModel.customerDetailState.observe(this, object : IStateObserver<CustomerDetailDto?>(null) {
            override fun onDataChange(data: CustomerDetailDto?) {
                data?.let {
                    binding.nameEdit.setText(it.name)
                    // An existing customer with no contacts still gets one empty contact row, so
                    // the form always has at least one row to type into.
                    if (it.contactList?.isNotEmpty() == true) {
                        for (contactDto in it.contactList!!) {
                            addContactItem(contactDto)
                        }
                    } else {
                        addContactItem(null)
                    }
                    // phoneEdit holds the remark, not a phone number; submit sends its trimmed
                    // text back in the same argument slot.
                    binding.phoneEdit.setText(it.remark)
                    leadSource = it.source
                    binding.summaryText.text = it.source?.title
                }
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(baseDto: BaseDto<CustomerDetailDto?>?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, baseDto?.msg)
            }
        })
        // Success callback for saving: any non-null or null data counts as success here, since
        // onDataChange does not inspect it.
        viewModel.saveCustomerState.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                // The three events are posted before leaving so that other screens listening on
                // EventBus can refresh their lists and counts.
                EventBus.getDefault().post(CommonTypesEvent())
                EventBus.getDefault().post(MessageCountEvent())
                EventBus.getDefault().post(ContractCustomerAddEvent())
                onBackPressed()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(baseDto: BaseDto<String?>?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, baseDto?.msg)
            }
        })
        // Only loaded for a new customer; it preselects a default lead source so the user can
        // submit without opening the picker.
        viewModel.clueTypesState.observe(this, object : IStateObserver<MutableList<CustomerLeadOriDto>?>(null) {
            override fun onDataChange(data: MutableList<CustomerLeadOriDto>?) {
                if (data != null){
                    for (datum in data) {
                        // Matches by exact title text; if no entry matches, leadSource stays null
                        // and submit asks the user to choose a source.
                        if (datum.title == "主动拓展"){
                            binding.summaryText.text = datum.title
                            leadSource = datum
                            // sourceFragment is created in initListener, so it may still be null
                            // here; the safe call then skips it, and the picker gets the title
                            // again from summaryText when rightLayout is clicked.
                            sourceFragment?.setInitialTitle(datum.title)
                        }
                    }
                }

            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(baseDto: BaseDto<MutableList<CustomerLeadOriDto>?>?) {
                ToastUtil.show(this@AddContractMechanismCustomerActivity, baseDto?.msg)
            }
        })
    }

    /**
     * Exactly one of the two loads runs, each with a loading dialog that the matching observer's
     * onDissmiss closes.
     */
    override fun initData() {
        if (customerId == null) {
            showLoadingDialog()
            viewModel.loadClueTypes()
        }
        customerId?.let {
            showLoadingDialog()
            viewModel.loadCustomerDetail(it)
        }
    }

    /**
     * 联系方式下的具体方式弹框
     */
    private var contactWayDialog: ContactWayFragment? = null
    /**
     * Bottom picker for the lead source; its selection updates both the label and leadSource.
     */
    private var sourceFragment :CheckCustomerSourceBottomFragment? = null
    /**
     * Required by submit; set from the loaded detail, the default lead type, or the picker.
     */
    private var leadSource : CustomerLeadOriDto? = null

    override fun initListener() {
        // Only a new customer gets an empty first contact row here; for editing, the rows come
        // from the detail callback instead.
        if (TextUtils.isEmpty(customerId)) {
            addContactItem(null, true)
        } else {
            binding.titleView.setTitleText("编辑")
        }
        binding.titleView.setBackClickListener { onBackPressed() }
        binding.titleView.setRightClickListener { submit() }
        // One dialog instance is shared by every contact row; setWayViews is called before each
        // show so the confirm callback receives that row's container and add icon.
        contactWayDialog = ContactWayFragment.newInstance("","")
        // Maps the chosen label to the numeric type addWayItem expects (1, 2, 3); any other label
        // adds nothing.
        contactWayDialog?.setOnConfirmListener { wayType, wayDto, llWayContainer, ivAddWay ->
            when (wayType) {
                "电话" -> {
                    addWayItem(1, wayDto, llWayContainer, ivAddWay)
                }
                "微信" -> {
                    addWayItem(2, wayDto, llWayContainer, ivAddWay)
                }
                "邮箱" -> {
                    addWayItem(3, wayDto, llWayContainer, ivAddWay)
                }
            }

        }
        // Resets the picker to the label currently shown, so reopening reflects the latest
        // selection.
        binding.rightLayout.setOnClickListener {
            sourceFragment?.setInitialTitle(binding.summaryText.text.toString())
            sourceFragment?.show(supportFragmentManager,"")
        }
        sourceFragment = CheckCustomerSourceBottomFragment.newInstance(binding.summaryText.text.toString(),"")
        sourceFragment?.setOnSelectListener { data: CustomerLeadOriDto ->
            binding.summaryText.text = data.title
            leadSource = data
        }
        // Length caps on the customer name (50) and remark (800), enforced as the user types.
        binding.nameEdit.filters = arrayOf(MaxLengthInputFilter2(50, this))
        binding.phoneEdit.filters = arrayOf(MaxLengthInputFilter2(800, this))

    }

    /**
     * 添加地址item
     */
    fun addAddressItem(content: String?, llAddressContainer: LinearLayout, ivAddWay: AppCompatImageView) {
        // Inflated without a parent, so the row's layout params come from addView on the container
        // below.
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_address, null)
        val addressEdit = itemView.findViewById<AppCompatEditText>(R.id.etContent)
        val deleteAddress = itemView.findViewById<AppCompatImageView>(R.id.ivDelete)
        addressEdit.setText(content)
        addressEdit.hint = "请输入地址"
        addressEdit.filters = arrayOf(MaxLengthInputFilter2(200, this))
        llAddressContainer.addView(itemView)
        deleteAddress.setOnClickListener {
            llAddressContainer.removeView(itemView)
            updateAddAddressVisibility(llAddressContainer, ivAddWay)
        }
        // Rechecked after each add so the add-address icon hides once the third address row
        // exists.
        updateAddAddressVisibility(llAddressContainer, ivAddWay)
    }


    /**
     * Builds one contact row in binding.leftLayout, prefilled from the dto when one is given. It
     * always creates at least one address row but creates way rows only from existing data. The
     * row's own buttons add another contact or remove this one.
     */
    fun addContactItem(customerContactDto: CustomerContactDto?, first: Boolean = false) {
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_contact, null)
        val nameEdit = itemView.findViewById<AppCompatEditText>(R.id.nameEdit)
        val postEdit = itemView.findViewById<AppCompatEditText>(R.id.postEdit)
        // 联系方式
        val addWay = itemView.findViewById<AppCompatImageView>(R.id.addWay)
        val llWayContainer = itemView.findViewById<LinearLayout>(R.id.llWayContainer)
        // 地址
        val addAddress = itemView.findViewById<AppCompatImageView>(R.id.addAddress)
        val llAddressContainer = itemView.findViewById<LinearLayout>(R.id.llAddressContainer)

        // 添加联系人和删除联系人
        val llAddContact = itemView.findViewById<LinearLayout>(R.id.llAddContact)
        val llDeleteContact = itemView.findViewById<LinearLayout>(R.id.llDeleteContact)

        //限制文本长度
        nameEdit.filters = arrayOf(MaxLengthInputFilter2(20, this))
        postEdit.filters = arrayOf(MaxLengthInputFilter2(50, this))

        customerContactDto?.let {
            nameEdit.setText(it.contactName)
            postEdit.setText(it.post)
        }

        // An empty or missing address list still yields one blank address row for input.
        if (customerContactDto?.addressList?.isNotEmpty() == true) {
            for (item in customerContactDto.addressList!!) {
                addAddressItem(item.text, llAddressContainer, addAddress)
            }
        } else {
            addAddressItem(null, llAddressContainer, addAddress)
        }
        // Passes a null wayType so addWayItem takes the type from each dto.
        if (customerContactDto?.contactway?.isNotEmpty() == true) {
            for (item in customerContactDto.contactway!!) {
                addWayItem(null, item, llWayContainer, addWay)
            }
        }

        addWay.setOnClickListener {
            // Registers this row's container with the shared dialog, then opens it only while the
            // row has fewer than 6 ways; this check mirrors updateAddWayVisibility.
            contactWayDialog?.setWayViews(null,llWayContainer,addWay)
            // 判断添加的个数少于6个时才弹框
            if (llWayContainer.asSequence().count() < 6) {
                contactWayDialog?.show(supportFragmentManager,"")
            }else{
                ToastUtil.show(this@AddContractMechanismCustomerActivity, "最多添加6条")
            }
        }
        addAddress.setOnClickListener {
            // Same cap of 3 as updateAddAddressVisibility, checked again on click in case the icon
            // is still visible.
            if (llAddressContainer.asSequence().count() < 3){
                addAddressItem(null, llAddressContainer, addAddress)
            }else{
                ToastUtil.show(this@AddContractMechanismCustomerActivity, "最多添加3条")
            }
        }

        // New contact rows are always appended to the end of leftLayout, blank.
        llAddContact.setOnClickListener {
            addContactItem(null,false)
            // 点击添加按钮时，更新按钮显示状态
            updateContactVisibility()
        }
        // Removes only this row; updateContactVisibility then reassigns which rows show add and
        // delete.
        llDeleteContact.setOnClickListener {
            binding.leftLayout.removeView(itemView)
            // 点击删除按钮时，更新按钮显示状态
            updateContactVisibility()
        }
        // Added to leftLayout before updateContactVisibility runs, so the new row is counted as
        // the last one.
        binding.leftLayout.addView(itemView)
        // 每次添加新联系人时检查并更新按钮显示
        updateContactVisibility()
    }

    /**
     * 添加联系方式item
     * wayType 1 电话 2微信 3邮箱
     * canDelete 是否可删除
     */
    fun addWayItem(
        wayType: Int?,
        wayDto: CustomerContactWayDto? = null,
        llWayContainer: LinearLayout,
        ivAddWay: AppCompatImageView,
        canDelete: Boolean = true
    ) {
        // Adds one contact-way row of type 1, 2 or 3 to the given container, with a 30-character
        // limit and a delete button that rechecks the cap of 6.
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_way, null)
        val wayTypeText = itemView.findViewById<AppCompatTextView>(R.id.wayTypeText)
        val wayEdit = itemView.findViewById<AppCompatEditText>(R.id.etContent)
        val deleteWay = itemView.findViewById<AppCompatImageView>(R.id.ivDelete)

        // An explicit wayType wins over the dto's type; if both are null, the function returns
        // before inflating anything into the container. Other values leave the label and hint as
        // inflated.
        when (wayType ?: wayDto?.type ?: return) {
            1 -> {
                wayTypeText.text = "电话"
                wayEdit.hint = "请输入手机号码"
            }

            2 -> {
                wayTypeText.text = "微信"
                wayEdit.hint = "请输入微信号码"
            }

            3 -> {
                wayTypeText.text = "邮箱"
                wayEdit.hint = "请输入邮箱号码"
            }
        }
        wayDto?.text?.let {
            wayEdit.setText(it)
        }

        // With canDelete false the icon is INVISIBLE, not GONE, so the row keeps its layout space.
        if (canDelete == false){
            deleteWay.visibility = View.INVISIBLE
        }
        wayEdit.filters = arrayOf(MaxLengthInputFilter2(30, this))
        llWayContainer.addView(itemView)
        // Deleting a row re-shows the add icon once the count drops below 6.
        deleteWay.setOnClickListener {
            llWayContainer.removeView(itemView)
            updateAddWayVisibility(llWayContainer, ivAddWay)
        }
        updateAddWayVisibility(llWayContainer, ivAddWay)
    }

    /**
     * Returns false at the first type-3 way whose text fails PhoneValidator.isEmail, and true for
     * null or email-free input.
     */
    fun validateEmails(contactData: List<CustomerContactDto>?): Boolean {
        var isValid = true
        if (contactData != null) {
            for (contactItem in contactData) {
                val llContactContainer = contactItem.contactway
                if (llContactContainer != null) {
                    for (wayData in llContactContainer) {
                        if (wayData.type == 3)
                            // Ways built by collectContactWays always have non-empty trimmed text,
                            // so the non-null assertion holds for that input.
                            if (!PhoneValidator.isEmail(wayData.text!!)) {
                                isValid = false
                                return isValid
                            }
                    }
                }
            }
        }
        return isValid
    }


    /**
     * Reads each address row's etContent text, trims it and drops blank ones.
     */
    fun collectAddresses(viewContainer: LinearLayout): List<CustomerAddressDto>? {
        val addressList = mutableListOf<CustomerAddressDto>()
        for (addressView in viewContainer.asSequence()) {
            val addressEdit = addressView.findViewById<AppCompatEditText>(R.id.etContent)
            val addressText = addressEdit.text.toString().trim()
            if (!TextUtils.isEmpty(addressText)) {
                addressList.add(CustomerAddressDto(addressText))
            }
        }
        // Returns null rather than an empty list when every row was blank, e.g. a single untouched
        // address row.
        return if (addressList.isNotEmpty()) addressList else null
    }

    /**
     * Rebuilds the contact list from the views in leftLayout, not from the loaded dto, so edits
     * and deletions are reflected.
     */
    fun collectContacts(): List<CustomerContactDto>? {
        val contactsList = mutableListOf<CustomerContactDto>()
        binding.leftLayout.asSequence().forEach { contact ->
            val nameEdit = contact.findViewById<AppCompatEditText>(R.id.nameEdit)
            val postEdit = contact.findViewById<AppCompatEditText>(R.id.postEdit)
            val llWayContainer = contact.findViewById<LinearLayout>(R.id.llWayContainer)
            val llAddressContainer = contact.findViewById<LinearLayout>(R.id.llAddressContainer)
            // 地址
            val addresses = collectAddresses(llAddressContainer)

            val contactName = nameEdit.text.toString().trim()
            val ways = collectContactWays(llWayContainer)
            val post = postEdit.text.toString().trim()

            // A row is kept if any one of its address, name, ways or post is non-blank; a fully
            // blank row is skipped, so one untouched row yields a null result.
            if (addresses != null || !TextUtils.isEmpty(contactName) || ways != null || !TextUtils.isEmpty(post)) {
                contactsList.add(
                    CustomerContactDto(
                        addresses,
                        null,
                        contactName,
                        ways,
                        post,
                        1,
                    )
                )
            }
        }
        // Null when no row had content, which validateEmails treats as valid.
        return if (contactsList.isNotEmpty()) contactsList else null
    }

    /**
     * Reads each way row's text and its label; the label is turned back into a numeric type by
     * ContactWayFragment.indexOfWay.
     */
    fun collectContactWays(viewContainer: LinearLayout): List<CustomerContactWayDto>? {
        val waysList = mutableListOf<CustomerContactWayDto>()
        for (wayView in viewContainer.asSequence()) {
            val wayEdit = wayView.findViewById<AppCompatEditText>(R.id.etContent)
            val wayText = wayEdit.text.toString().trim()
            val wayTypeText = wayView.findViewById<AppCompatTextView>(R.id.wayTypeText)
            val wayType = wayTypeText.text.toString()
            if (!TextUtils.isEmpty(wayText)) {
                // Rows whose label gives -1 are skipped even when their text is filled in.
                val typeValue = ContactWayFragment.indexOfWay(wayType)
                if (typeValue != -1) {
                    waysList.add(CustomerContactWayDto(wayText, typeValue))
                }
            }
        }
        return if (waysList.isNotEmpty()) waysList else null
    }

    /**
     * Checks the name and then the lead source, collecting contacts only once both are present,
     * and stops at the first failure with a toast.
     */
    fun submit() {
        val customerName = binding.nameEdit.text.toString().trim()
        if (TextUtils.isEmpty(customerName)) {
            ToastUtil.show(this, "请输入客户名称")
            return
        }
        // leadSource is also set from a default lead type or the loaded detail, so this only fires
        // when neither the picker nor those loads supplied one.
        if (leadSource ==null ){
            ToastUtil.show(this, "请选择线索来源")
            return
        }
        val contacts = collectContacts() //联系人
        if (!validateEmails(contacts)) {
            ToastUtil.show(this, "邮箱格式不正确！")
            return
        }
        // The dialog is dismissed by saveCustomerState's onDissmiss.
        showLoadingDialog()
        // Arguments are positional: customerId (null creates), the fixed 1, the name, five nulls,
        // the lead source id, the remark text and the collected contacts.
        viewModel.saveCustomer(
            customerId,
            1,
            customerName,
            null,
            null,
            null,
            null,
            null,
            leadSource?.id,
            binding.phoneEdit.text.toString().trim(),
            contacts
        )
    }

    /**
     * Shows the add-address icon below 3 rows and makes it INVISIBLE at 3 or more. It only
     * switches between VISIBLE and INVISIBLE, so an icon set to GONE elsewhere is left unchanged.
     */
    fun updateAddAddressVisibility(llAddressContainer: LinearLayout, ivAdd: AppCompatImageView) {
        if (llAddressContainer.asSequence().count() < 3) {
            if (ivAdd.visibility == View.INVISIBLE)
                ivAdd.visibility = View.VISIBLE
        } else {
            if (ivAdd.visibility == View.VISIBLE)
                ivAdd.visibility = View.INVISIBLE
        }
    }

    /**
     * Same pattern as updateAddAddressVisibility with a cap of 6 way rows.
     */
    fun updateAddWayVisibility(llWayContainer: LinearLayout, ivAddWay: AppCompatImageView) {
        if (llWayContainer.asSequence().count() < 6) {
            if (ivAddWay.visibility == View.INVISIBLE)
                ivAddWay.visibility = View.VISIBLE
        } else {
            if (ivAddWay.visibility == View.VISIBLE)
                ivAddWay.visibility = View.INVISIBLE
        }
    }

    /**
     * Recomputes the add and delete buttons on every contact row after any add or remove;
     * leftLayout is assumed to hold only contact rows.
     */
    fun updateContactVisibility() {
        val childCount = binding.leftLayout.childCount
        // Nothing to update when every contact row has been removed.
        if (childCount == 0) return
        // A lone row shows add but hides delete, so the last remaining contact can't be removed
        // through its button.
        if (childCount == 1) {
            val child = binding.leftLayout.get(0)
            child.findViewById<LinearLayout>(R.id.llAddContact).visibility = View.VISIBLE
            child.findViewById<LinearLayout>(R.id.llDeleteContact).visibility = View.GONE
            return
        }
        // For 2 to 9 rows, only the last row shows add and every row shows delete; e.g. with 3
        // rows, rows 0 and 1 show delete only and row 2 shows both.
        if (childCount < 10) {
            for (i in 0..childCount - 1) {
                val child = binding.leftLayout.get(i)
                if (i == binding.leftLayout.childCount - 1) {
                    child.findViewById<LinearLayout>(R.id.llAddContact).visibility = View.VISIBLE
                    child.findViewById<LinearLayout>(R.id.llDeleteContact).visibility = View.VISIBLE
                } else {
                    child.findViewById<LinearLayout>(R.id.llAddContact).visibility = View.GONE
                    child.findViewById<LinearLayout>(R.id.llDeleteContact).visibility = View.VISIBLE
                }
            }
            // Reasserts the first row's state after the loop; with 2 or more rows it is never the
            // last row, so it already has add hidden and delete shown.
            val firstChild = binding.leftLayout.get(0)
            firstChild.findViewById<LinearLayout>(R.id.llAddContact).visibility = View.GONE
            firstChild.findViewById<LinearLayout>(R.id.llDeleteContact).visibility = View.VISIBLE
        } else {
            // At 10 or more rows no row shows add, which caps the list at 10 contacts through the
            // buttons.
            for (i in 0..childCount - 1) {
                val child = binding.leftLayout.get(i)
                child.findViewById<LinearLayout>(R.id.llAddContact).visibility = View.GONE
                child.findViewById<LinearLayout>(R.id.llDeleteContact).visibility = View.VISIBLE
            }
        }
    }
}
