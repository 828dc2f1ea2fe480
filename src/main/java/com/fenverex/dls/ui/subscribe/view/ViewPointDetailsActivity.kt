/*
 * Opens a viewpoint detail screen. initData reads the "id" extra and asks the view model to load
 * that viewpoint only when the extra is present. The title's back button closes the screen.
 */
package com.fenverex.dls.ui.subscribe.view

import androidx.activity.viewModels
import com.fenverex.dls.base.BaseActivity
import app.ui.binding.ArticleDetailBinding
import app.article.list.LawListViewModel

class ViewPointDetailsActivity : BaseActivity<ArticleDetailBinding>() {
    val viewModel: LawListViewModel by viewModels()
    private var viewPointId: String? = null

    fun initExtras() {
    }

    override fun initView() {
        binding.titleView.setBackClickListener {
            finish()
        }
    }

    override fun initData() {
        initExtras()
        viewPointId = intent.getStringExtra("id")
        viewPointId?.let { viewModel.loadViewpointDetail(it) }
    }

    override fun initListener() {

    }

    companion object {

    }
}
