/*
 * Collects a contract, a billing node, an amount and a handler, then submits them as a payment
 * request through PaymentViewModel. Each row opens a picker activity with its own request code
 * (121 contract, 113 user, 130 node), and onActivityResult matches that code to store the returned
 * Parcelable and update the row text. The contract and node are linked: choosing or clearing a
 * contract drops the node, and the node picker needs a contract id. submitApply checks the fields
 * in order, and the observer set up in initView handles the request's outcome, posting an
 * ApplyEcent and finishing on success.
 */
package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.comment.PaymentViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.binding.TimeRecordFormBinding3
import app.util2.DecimalFormatter
import app.util2.ToastUtil
import app.util2.UserSession
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BillingNodeDto
import com.fenverex.dls.dto.ConstractDto
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.IStateObserver

class ApplyBillingActivity : BaseActivity<TimeRecordFormBinding3>() {

    val viewModel: PaymentViewModel by viewModels()

    /**
     * The selections live in these fields rather than in the views; null means nothing is chosen,
     * and submitApply rejects it.
     */
    private var contract: ConstractDto? = null
    private var user: UserDto? = null
    private var billingNode: BillingNodeDto? = null
    fun setUser(user: UserDto?) {
        this.user = user
    }

    fun setBillingNode(billingNode: BillingNodeDto?) {
        this.billingNode = billingNode
    }

    fun setContract(contract: ConstractDto?) {
        this.contract = contract
    }

    override fun initData() {
        // Prefills the handler with the logged-in user only when a name exists; otherwise both the
        // row and the field stay empty.
        val user = UserSession.getUserInfo()
        if (user != null && user.name != null) {
            binding.recordOne.setRightText(user.name!!)
            setUser(user)
        }
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { finish() }
        // Clearing the contract also clears the node and its row text, because a node is chosen
        // under one contract; the amount field keeps its text.
        binding.recordTwo.setCloseClickListener {
            setContract(null)
            binding.recordThree.resetRightText()
            setBillingNode(null)
        }
        binding.recordTwo.setOnClickListener { onSelectContractClick(it) }
        binding.recordThree.setRightMaxLine(2)
        binding.recordThree.setCloseClickListener {
            setBillingNode(null)
        }
        binding.recordThree.setOnClickListener { onSelectNodeClick(it) }
        // One list is shared by every handler-row click; onSelectUserClick empties it before
        // refilling, so it never holds more than the current user.
        val selectUserDtos = ArrayList<UserDto>()
        binding.recordOne.setCloseClickListener {
            setUser(null)
        }
        binding.recordOne.setOnClickListener { onSelectUserClick(selectUserDtos, it) }
        binding.listLayout.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSelectContractClick(it: View?) {
        // The current contract, possibly null, is passed along; the picked one comes back through
        // onActivityResult under 121.
        CheckContractActivity.startWithDto(this, 121, contract)
    }

    private fun onSelectNodeClick(it: View?) {
        // Nodes can only be picked once a contract with an id is selected
        if (contract?.id != null) {
            CheckNodeActivity.start(
                this,
                130,
                contract!!.id!!,
                billingNode
            )
        } else ToastUtil.show(this, "请选择合同")
    }

    private fun onSelectUserClick(selectUserDtos: ArrayList<UserDto>, it: View?) {
        // Example: with a handler chosen, the picker receives a one-element list; after the row's
        // close button clears it, the picker receives an empty list.
        selectUserDtos.clear()
        if (user != null) {
            selectUserDtos.add(user!!)
        }
        CheckUserActivity.startWithData(
            this,
            113,
            selectUserDtos
        )
    }

    private fun onSubmitClick(it: View?) {
        submitApply()
    }

    fun submitApply() {
        // Checks run contract, node, amount, then handler; only the first failure shows a toast
        // and stops the submit.
        if (contract == null) {
            ToastUtil.show(this, "请先选择合同")
            return
        }
        if (billingNode == null) {
            ToastUtil.show(this, "请先选择节点")
            return
        }
        // Only surrounding whitespace is trimmed, e.g. " 12.50 " is sent as "12.50"; no numeric
        // check happens here.
        val money = binding.editText.text.toString().trim()
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show(this, "请先输入金额")
            return
        }
        // Locals let the null checks smart-cast; a handler without a userId is rejected here as
        // well.
        val userId: String? = user?.userId
        val node: BillingNodeDto? = billingNode
        if (userId == null || node == null) {
            ToastUtil.show(this, "请先选择处理人")
            return
        }
        // The loading dialog opened here is closed in the observer's onDissmiss callback.
        showLoadingDialog()
        viewModel.requestPayment(node.nodeId, node.title, money, userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result that is not RESULT_OK, is ignored.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            val extras: Bundle? = data?.extras
            val contractDto: ConstractDto =
                extras?.getParcelable<ConstractDto>("RESULT_DATA_CONTRACT_DTO") ?: return
            if (contractDto.name != null) {
                binding.recordTwo.setRightText(contractDto.name!!)
            }
            contract = contractDto
            // A new contract invalidates the previously chosen node and amount
            setBillingNode(null)
            binding.recordThree.resetRightText()
            binding.editText.setText("")
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            val extras: Bundle? = data?.extras
            val userDto: UserDto? = extras?.getParcelable("RESULT_DATA_USERDTO")
            if (userDto == null) {
                return
            }
            // A returned user without a name is not stored, so the previous handler stays
            // selected.
            if (userDto.name != null) {
                binding.recordOne.setRightText(userDto.name!!)
                setUser(userDto)
            }
        } else if (requestCode == 130 && resultCode == RESULT_OK) {
            val extras: Bundle? = data?.extras
            val billingNode: BillingNodeDto =
                extras?.getParcelable<BillingNodeDto>("RESULT_DATA_NODE_DTO") ?: return
            if (billingNode.title != null) {
                binding.recordThree.setRightText(billingNode.title!!)
            }
            // When the node carries a receivable amount, it prefills the amount field through
            // DecimalFormatter; the user can still edit it before submitting.
            if (billingNode.amountReceivable != null) {
                binding.editText.setText(
                    DecimalFormatter
                        .formatDecimalString(billingNode.amountReceivable!!)
                )
            }
            setBillingNode(billingNode)
        }
    }

    override fun initView() {
        viewModel.paymentState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApplyBillingActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApplyBillingActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                ToastUtil.showIconToast(this@ApplyBillingActivity, "提交成功", null, 0)
                // Posted before finish() so subscribers on the default bus receive the success
                // event.
                EventBus
                    .getDefault()
                    .post(ApplyEcent("APPLY_SUCCESS"))
                finish()
            }
        })
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(
                Intent(
                    act,
                    ApplyBillingActivity::class.java
                )
            )
        }
    }
}
