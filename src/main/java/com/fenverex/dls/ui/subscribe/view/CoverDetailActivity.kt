/*
 * Shows a single topic's title, source name and publish date, reading the topic id from the
 * launching intent. initData subscribes to the view model's lawData before asking checkType to
 * load that id, and the observer fills the text views when data arrives.
 */
package com.fenverex.dls.ui.subscribe.view

import android.view.View
import androidx.activity.viewModels
import app.article.list.LawViewModel
import app.ui.binding.WebPageBinding
import app.util2.DateUtil2
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeTopicData
import com.fenverex.dls.net.IStateObserver

class CoverDetailActivity:BaseActivity<WebPageBinding>() {

    private val viewModel:LawViewModel by viewModels()
   private var topicId:String? = null

    companion object {}

    override fun initData() {
        observeTopic()
        // If the intent has no "id" extra, topicId stays null and no load is requested, so the
        // text views keep whatever the layout shows.
        topicId = intent.getStringExtra("id")
        topicId?.let { viewModel.checkType(it,"") }
    }

    override fun initListener() {
    }

    private fun observeTopic() {
        viewModel.lawData.observe(this, object : IStateObserver<SubscribeTopicData?>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@CoverDetailActivity, e?.message)
            }

            override fun onReload(v: View?) {

            }

            override fun onFailed(data: BaseDto<SubscribeTopicData?>?) {

            }

            // A null payload is ignored, so views keep their previous text.
            override fun onDataChange(data: SubscribeTopicData?) {
                if(data != null){
                    binding.firstTextView.text = data.title
                    binding.secondTextView.text = data.sourceName
                    binding.sixthTextView.text = DateUtil2.formatDateOnly(data.publishDate)
                }
            }
        })
    }

    override fun initView() {
        binding.titleView.setBackClickListener {
              finish()
        }
    }


}
