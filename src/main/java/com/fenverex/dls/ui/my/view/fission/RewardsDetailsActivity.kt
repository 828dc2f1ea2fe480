/*
 * Lists the user's reward detail records. initListener attaches a RewardInfoAdapter backed by
 * rewardList to the RecyclerView. initView observes PaymentViewModel.tertiaryState, and initData
 * shows a loading dialog and calls loadTertiaryData. The result is either appended to the adapter
 * or replaced by an empty view, and failures show a toast.
 */
package com.fenverex.dls.ui.my.view.fission

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.activity.RewardInfoDto
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.GuidelineTitleBinding
import app.util2.ToastUtil
import app.viewmodel3.PaymentViewModel

class RewardsDetailsActivity: BaseActivity<GuidelineTitleBinding>() {
  lateinit var viewModel: PaymentViewModel
  private var adapter: RewardInfoAdapter? = null
  companion object Launcher {
    fun launch(act: Activity) {
      act.startActivity(Intent(act, RewardsDetailsActivity::class.java))
    }
  }
  override fun initView() {
    viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
    // IStateObserver routes the state into these callbacks, and onDissmiss closes the loading
    // dialog that initData opened.
    viewModel.tertiaryState.observe(this, object : IStateObserver<List<RewardInfoDto>>(null) {
      override fun onDissmiss() {
        dismissLoadingDialog()
      }

      override fun onDataChange(data: List<RewardInfoDto>?) {
        // Null and empty lists both show the empty view inside contentLayout. Non-empty lists are
        // appended, and the safe call skips them if the adapter does not exist yet.
        if(data != null && data.isNotEmpty()) {
          adapter?.addData(data)
        }else {
          showErrorView("暂无明细", R.mipmap.bg_offline, binding.contentLayout)
        }
      }

      override fun onFailed(data: BaseDto<List<RewardInfoDto>>?) {
        // Shows the server's msg, which may be null, as may e?.message below.
        ToastUtil.show(this@RewardsDetailsActivity, data?.msg)
      }

      override fun onError(e: Throwable?) {
        ToastUtil.show(this@RewardsDetailsActivity, e?.message)
      }
    })
  }

  override fun initData() {
    showLoadingDialog()

    viewModel.loadTertiaryData()
  }

  /**
   * The list is handed to the adapter in initListener, so addData works on this same instance.
   */
  var rewardList: MutableList<RewardInfoDto> = ArrayList()
  override fun initListener() {
    binding.titleBar.setBackClickListener{
      finish()
    }

    this.adapter = RewardInfoAdapter(rewardList)
    binding.recyclerView.adapter = this.adapter

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
  }
}
