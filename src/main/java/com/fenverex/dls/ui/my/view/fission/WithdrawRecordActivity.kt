/*
 * Lists the user's past withdrawals. PaymentViewModel.loadQuaternaryData delivers a list of
 * WithdrawDto, which the observer appends to a WithdrawRecordAdapter backed by the records list; a
 * null or empty result shows an empty-state view in the list header instead.
 */
package com.fenverex.dls.ui.my.view.fission

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TitleListBinding2
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.activity.WithdrawDto
import com.fenverex.dls.net.IStateObserver
import app.util2.ToastUtil
import app.viewmodel3.PaymentViewModel

class WithdrawRecordActivity : BaseActivity<TitleListBinding2>() {
    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, WithdrawRecordActivity::class.java))
        }
    }

    private lateinit var viewModel: PaymentViewModel
    private var adapter: WithdrawRecordAdapter? = null
    /**
     * Backing list handed to the adapter; the adapter's addData appends incoming records to it.
     */
    private var records: MutableList<WithdrawDto> = arrayListOf()

    override fun initView() {
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        viewModel.quaternaryState.observe(this, object : IStateObserver<List<WithdrawDto>>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@WithdrawRecordActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<List<WithdrawDto>>?) {
                ToastUtil.show(this@WithdrawRecordActivity, data?.msg)
            }

            // adapter?. skips the append while the adapter, created in initListener, is still
            // null.
            override fun onDataChange(data: List<WithdrawDto>?) {
                if (data != null && data.size > 0) {
                    adapter?.addData(data)
                } else {
                    showErrorView("暂无提现记录", R.mipmap.ic_no_case, binding.listHeader)
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
    }

    override fun initData() {
        showLoadingDialog()
        viewModel.loadQuaternaryData()
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        // The adapter and layout manager are attached here, so they exist only after initListener
        // has run.
        adapter = WithdrawRecordAdapter(records)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }
}
