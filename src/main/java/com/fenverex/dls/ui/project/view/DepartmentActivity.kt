/*
 * Shows the departments for single selection and returns the chosen DepartmentDto to the caller. A
 * caller opens it with start, passing the current department id, and initView forwards a non-empty
 * id to the adapter through setSearchId. initData shows a loading dialog and calls
 * loadDepartments. The departmentsLiveData observer then fills the adapter or shows an error view,
 * and closes the dialog.
 */
package com.fenverex.dls.ui.project.view

import app.project.adapter.DepartmentSelectAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DepartmentDto
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.RecyclerPageBinding
import app.util2.ToastUtil
import project.viewmodel.ProjectViewModel

class DepartmentActivity : BaseActivity<RecyclerPageBinding>() {

    private val viewModel by viewModels<ProjectViewModel>()
    /**
     * Created when the activity is constructed, so initView can call setSearchId on it before
     * initListener attaches it to the RecyclerView.
     */
    val adapter = DepartmentSelectAdapter()

    override fun initData() {
        showLoadingDialog()
        viewModel.loadDepartments()
    }

    override fun initListener() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.titleView.setRightClickListener {
            if (adapter.getSelectedDepartment() == null) {
                ToastUtil.show(this, "请先选择归属部门")
            } else {
                val intent = Intent()
                // The caller reads the selected department object under this key from the result
                // intent.
                intent.putExtra("prams_department_info_key", adapter.getSelectedDepartment())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.titleView.setBackClickListener{
            finish()
        }
    }

    override fun initView() {
        // A missing, null or empty id gives the adapter no search id.
        if(intent.hasExtra("prams_department_id_key")){
            val id = intent.getStringExtra("prams_department_id_key")
            if (id != null && id.length > 0) {
                adapter.setSearchId(id!!)
            }
        }
        viewModel.departmentsLiveData.observe(this, object : IStateObserver<List<DepartmentDto>>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<List<DepartmentDto>>?) {
                replaceWithErrorView(
                    data?.msg ?: "",
                    R.drawable.flag_network, binding.emptyView
                )
            }

            override fun onError(e: Throwable?) {
                replaceWithErrorView(
                    e?.message ?: "",
                    R.drawable.flag_network, binding.emptyView
                )
            }

            override fun onDataChange(data: List<DepartmentDto>?) {
                super.onDataChange(data)
                // As in the project list, an empty non-null list first clears the adapter, and
                // then the check below shows the no-department view.
                if (data != null) {
                    binding.emptyView.visibility = View.GONE
                    adapter.setList(data!!)
                }
                if (data == null || data.isEmpty()) {
                    replaceWithErrorView(
                        "暂无部门数据",
                        R.drawable.flag_network, binding.emptyView
                    )
                }
            }
        })
    }

    companion object {

        /**
         * The argument i is the request code, so the result comes back to act's onActivityResult
         * under i.
         */
        fun start(act: Activity, id: String, i: Int) {
            val intent = Intent(act, DepartmentActivity::class.java)
            intent.putExtra("prams_department_id_key", id)
            act.startActivityForResult(intent,i)
        }

    }
}
