/*
 * Shows a list of OwnerUser entries passed in through the launching Intent. start wraps the list
 * in an OwnerUserList extra and adds an int code. initView unpacks both into members and code, and
 * initListener binds an OwnerAdapter over that same list, setting the title only when the code is
 * 0.
 */
package com.fenverex.dls.ui.project.view

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.TitledListBinding3
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.OwnerUser
import com.fenverex.dls.dto.OwnerUserList
import app.project.adapter.OwnerAdapter

class MemberDetailActivity : BaseActivity<TitledListBinding3>() {
    private val members: MutableList<OwnerUser> = ArrayList()
    private lateinit var adapter: OwnerAdapter
    private var code = 0

    override fun initData() {

    }

    override fun initListener() {
        binding.titleBar.setBackClickListener { finish() }
        if (code == 0) {
            binding.titleBar.setTitleText("项目参与人")
        }
        // The adapter shares the members list and reads code, both filled by initView, so initView
        // must have run before this method.
        adapter = OwnerAdapter(members)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
    }

    override fun initView() {
        // The PARAM_DATA extra must be present for this cast to succeed. A null customerList just
        // leaves members empty.
        val list = intent.getSerializableExtra("PARAM_DATA") as OwnerUserList
        code = intent.getIntExtra("PARAM_CODE", 0)
        list.customerList?.let {
            members.addAll(it)
        }
    }

    companion object Launcher {
        fun start(act: Activity, iconUrls: List<OwnerUser>, i: Int) {
            val intent = Intent(act, MemberDetailActivity::class.java)
            intent.putExtra("PARAM_DATA", OwnerUserList(iconUrls))
            intent.putExtra("PARAM_CODE", i)
            act.startActivity(intent)
        }
    }
}
