/*
 * Shows the details of one contract, fetched by the id passed to start. initView reads the id and
 * subscribes to the view model's detail data. initListener builds the three lists and their click
 * handlers, and initData shows a loading dialog and requests the detail. When data arrives,
 * onDataChange puts the first customer in the list and keeps the rest in extraCustomers until the
 * "more" text is tapped. It then hands the whole record to bindContractDetail, which fills the
 * labelled rows, the status badge and the two file lists. The adapters are created in
 * initListener, so the ?. calls in the data path do nothing if data arrives before it has run.
 */
package com.fenverex.dls.ui.contract.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.ArchiveFileDto
import com.fenverex.dls.dto.constract.ContractCustomerDto
import com.fenverex.dls.dto.constract.ContractDetailDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import app.ui.binding.ContractDetailBinding
import app.util2.DateUtil2
import app.util2.PriceFormatter
import app.util2.SystemUtil
import app.util2.ToastUtil
import app.article.detail.ArticleViewModel
import app.evmenex.dialog.SpaceItemDecoration

class ContractDetailActivity : BaseActivity<ContractDetailBinding>() {

    /**
     * Read from the "id" extra in initView; when it is null, initData shows a toast and does not
     * load.
     */
    private var contractId: String? = null
    
    private var customerAdapter: ContractCustomerAdapter? = null
    var contractFileAdapter: ArchiveFileAdapter? = null
    var stampFileAdapter: ArchiveFileAdapter? = null

    private val viewModel: ArticleViewModel by viewModels()

    private val customers = mutableListOf<ContractCustomerDto>()
    /**
     * Holds the customers after the first one in the loaded list until showAllCustomers appends
     * them to the adapter.
     */
    val extraCustomers = mutableListOf<ContractCustomerDto>()
    private val contractFiles = mutableListOf<ArchiveFileDto>()
    private val stampFiles = mutableListOf<ArchiveFileDto>()

    companion object {
        // Passes the contract id under the "id" key, the same key initView reads back.
        fun start(act: Activity, id: String) {
            val intent = Intent(act, ContractDetailActivity::class.java)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }

    /**
     * Appends all held-back customers at once and hides the "more" text. For a list of three
     * customers, the two after the first are added here.
     */
    private fun showAllCustomers(v: View?) {
        customerAdapter?.addData(extraCustomers)
        binding.textOne.visibility = View.GONE
    }

    /**
     * Also called from onReload, so a failed load can be retried with the same id. The loading
     * dialog shown here is dismissed by the observer's onDissmiss.
     */
    override fun initData() {
        if (contractId == null) {
            ToastUtil.show(this, "数据错误，请返回上一页刷新重试！")
            return
        }
        showLoadingDialog()
        viewModel.loadDetail(contractId!!)
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { onBackPressed() }

        // Customer RecyclerView
        customerAdapter = ContractCustomerAdapter(customers)
        // Item spacing comes from the dp_9 dimension, and the let skips the decoration if
        // resources is null.
        resources?.getDimensionPixelSize(R.dimen.dp_9)?.let {
            binding.listOne.addItemDecoration(SpaceItemDecoration(it))
        }
        binding.listOne.layoutManager = LinearLayoutManager(this)
        binding.listOne.adapter = customerAdapter

        // Show more customers button
        binding.textOne.setOnClickListener { showAllCustomers(it) }
        
        // Only these three child views raise onItemChildClick. Each handler returns early when its
        // field is empty, so nothing is dialled or copied.
        customerAdapter?.addChildClickViewIds(R.id.iv_call, R.id.iv_email, R.id.iv_location)
        customerAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val dto = adapter.getItem(position) as ContractCustomerDto
                when (view.id) {
                    R.id.iv_call -> {
                        if (TextUtils.isEmpty(dto.contactway)) return
                        SystemUtil.dial(dto.contactway, this@ContractDetailActivity)
                    }
                    // The email icon copies the same contactway value that the call icon dials.
                    R.id.iv_email -> {
                        if (TextUtils.isEmpty(dto.contactway)) return
                        SystemUtil.copyToClipboard(dto.contactway, this@ContractDetailActivity)
                    }
                    R.id.iv_location -> {
                        if (TextUtils.isEmpty(dto.address)) return
                        SystemUtil.copyToClipboard(dto.address, this@ContractDetailActivity)
                    }
                }
            }
        })

        // Contract Files RecyclerView
        binding.listTwo.layoutManager = LinearLayoutManager(this)
        contractFileAdapter = ArchiveFileAdapter(contractFiles)
        binding.listTwo.adapter = contractFileAdapter
        contractFileAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Takes the item from the adapter's own data by position and opens it in the
                // report viewer with its url, name and id.
                val dto = contractFileAdapter?.data?.get(position) as ArchiveFileDto
                // 打开预览
                LawReportDetailActivity.launchReport(this@ContractDetailActivity, dto.url, dto.name, dto.id)
            }
        })

        // Stamp Files RecyclerView
        binding.listThree.layoutManager = LinearLayoutManager(this)
        stampFileAdapter = ArchiveFileAdapter(stampFiles)
        binding.listThree.adapter = stampFileAdapter
        stampFileAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val dto = stampFileAdapter?.data?.get(position) as ArchiveFileDto
                // 打开预览
                LawReportDetailActivity.launchReport(this@ContractDetailActivity, dto.url, dto.name, dto.id)
            }
        })
    }

    /**
     * Fills the detail rows from one record. Null fields go straight to setContent, except the
     * case date and subject amount, which fall back to "--".
     */
    fun bindContractDetail(data: ContractDetailDto) {
        // 合同编号
        binding.detailItem1.setContent(data.contractNo)

        // 服务类型 (1:诉讼 2:非诉)
        when (data.serviceType) {
            // Litigation keeps the default row layout and only sets the labels and content of rows
            // 3 to 6.
            1 -> {
                binding.detailItem3.setContent("诉讼")
                binding.detailItem4.setNema("对方当事人")
                binding.detailItem5.setContent(data.caseIntroduction)
                binding.detailItem6.setContent(data.caseType)
            }
            // Non-litigation relabels rows 4 and 5, hides rows 6, 7 and 8, and shows rows 9 and 10
            // for the commitment and expiry date. Rows 7 and 8 still receive content below but
            // stay hidden.
            2 -> {
                binding.detailItem3.setContent("非诉")
                binding.detailItem4.setNema("相关方名称")
                binding.detailItem7.visibility = View.GONE
                binding.detailItem8.visibility = View.GONE
                binding.detailItem5.setNema("项目概况")
                binding.detailItem5.setContent(data.caseIntroduction)
                binding.detailItem6.visibility = View.GONE
                binding.detailItem9.visibility = View.VISIBLE
                binding.detailItem9.setContent(data.commitment)
                binding.detailItem10.visibility = View.VISIBLE
                binding.detailItem10.setContent(data.expireDate)
            }
            else -> { binding.detailItem3.setContent("--") }
        }

        // 对方当事人/相关方名称
        val partiesStr = data.targetParties?.joinToString("、")
        // The party names are joined with "、", so ["A", "B"] becomes "A、B", and a null list passes
        // null.
        binding.detailItem4.setContent(partiesStr)
        
        // 合同名称
        binding.detailItem2.setContent(data.contractName)

        // 项目名称
        binding.detailItem11.setContent(data.projectName)

        // 项目发起人
        binding.detailItem12.setContent(data.projectSponsorName)

        // 经办律师
        val attorneysStr = data.attorneys?.joinToString("、")
        binding.detailItem13.setContent(attorneysStr)

        // 案件日期
        val caseDate = data.caseDate
        if (caseDate != null) {
            // caseDate is converted to Long and formatted with DateUtil2.dateFormat.
            binding.detailItem14.setContent(DateUtil2.formatWith(caseDate.toLong(), DateUtil2.dateFormat))
        } else {
            binding.detailItem14.setContent("--")
        }

        binding.detailItem7.setContent(data.causeName)

        binding.detailItem15.setContent(data.businessType)

        // Joins the department path with " / ", so ["Legal", "Civil"] gives "Legal / Civil".
        val deptStr = data.departmentName?.joinToString(" / ")
        binding.detailItem16.setContent(deptStr)

        binding.detailItem17.setContent(data.businessSource)

        val subjectAmount = data.subjectAmount
        if (subjectAmount != null) {
            // The formatted amount gets the 元 suffix; with no amount the row shows "--元".
            binding.detailItem8.setContent("${PriceFormatter.formatMoney(subjectAmount.toDouble())}元")
        } else {
            binding.detailItem8.setContent("--元")
        }
        
        // Builds the fee text from the charge together with its charge type.
        val priceStr = PriceFormatter.formatPrice(data.serviceCharge, data.serviceChargeType)
        binding.detailItem18.setContent(priceStr)
        
        binding.detailItem19.setContent(data.remark)

        // 合同状态
        when (data.contractStatus) {
            // Status values 1, 2, 3 and -1 each pick a badge image and text. Any other value
            // leaves the badge as the layout defines it.
            1 -> {
                binding.image.setImageResource(R.drawable.img_huobanshenhezhong)
                binding.textTwo.text = resources.getString(R.string.contract_auditing)
            }
            2 -> {
                binding.image.setImageResource(R.drawable.img_huobantongguo)
                binding.textTwo.text = resources.getString(R.string.contract_passed)
            }
            3 -> {
                binding.image.setImageResource(R.drawable.img_huobanbaoliu)
                binding.textTwo.text = resources.getString(R.string.contract_cased)
            }
            -1 -> {
                binding.image.setImageResource(R.drawable.img_huobanjujue)
                binding.textTwo.text = resources.getString(R.string.contract_failure)
            }
        }

        // 合同附件
        val cf = data.contractFiles
        // Non-empty attachments are appended to the adapter. This section is only ever hidden here
        // and is never made visible.
        if (cf != null && cf.size > 0) {
            contractFileAdapter?.addData(cf)
        } else {
            binding.sectionTwo.visibility = View.GONE
        }

        // 盖章合同
        val stf = data.contractStampFiles
        // The stamped-files section is made visible explicitly when files are present and hidden
        // otherwise.
        if (stf != null && stf.size > 0) {
            stampFileAdapter?.addData(stf)
            binding.sectionThree.visibility = View.VISIBLE
        } else {
            binding.sectionThree.visibility = View.GONE
        }
    }

    override fun initView() {
        contractId = intent.getStringExtra("id")
        
        // The observer is tied to sectionFour, and its callbacks drive the loading dialog, retries
        // and data binding.
        viewModel.detailData.observe(this, object : IStateObserver<ContractDetailDto?>(binding.sectionFour) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onReload(v: View?) {
                super.onReload(v)
                initData()
            }

            override fun onDataChange(data: ContractDetailDto?) {
                // A null payload leaves the screen unchanged.
                if (data == null) return
                
                // Customers
                val cl = data.customerList
                if (cl != null && cl.size > 0) {
                    // At first only the first customer is shown, and notifyDataSetChanged redraws
                    // the list after the add.
                    customerAdapter?.addData(cl[0])
                    customerAdapter?.notifyDataSetChanged()

                    // Extra customers (the items after the first)
                    if (cl.size > 1) {
                        // For a list of three, indexes 1 and 2 go to extraCustomers and the "more"
                        // text is shown.
                        for (i in 1 until cl.size) {
                            extraCustomers.add(cl[i])
                        }
                        binding.textOne.visibility = View.VISIBLE
                    } else {
                        binding.textOne.visibility = View.GONE
                    }
                } else {
                    // Hide customer layout
                    binding.sectionOne.visibility = View.GONE
                    // With no customers, the header, the "more" text, the divider and the list are
                    // all hidden.
                    binding.textOne.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.listOne.visibility = View.GONE
                }
                
                // Bind data
                bindContractDetail(data)
            }
        })
    }
}
