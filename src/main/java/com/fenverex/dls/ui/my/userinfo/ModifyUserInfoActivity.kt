/*
 * Edits one user-profile field, chosen by the "request" extra. Text fields (NAME, UNIT, DESC,
 * INDUSTRY) use the input box with a length cap, while JOB_TITLE and GENDER show a single-choice
 * list. initView reads the extras and subscribes to the view model's results, initListener sets
 * the screen up for the request, and submit sends the edited value through
 * FileViewModel.updateUserInfo. A successful update posts an UpdateUserInfoEvent, returns
 * RESULT_OK and closes. selectedIndex is the state shared by list taps, loaded job titles and
 * submit.
 */
package com.fenverex.dls.ui.my.userinfo

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListPageBinding3
import app.util2.ToastUtil
import app.viewmodel3.FileViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import adapter.JobTitleAdapter
import log.Logger
import org.greenrobot.eventbus.EventBus

class ModifyUserInfoActivity : BaseActivity<ListPageBinding3>() {

    /**
     * request picks the field and value holds its current value; value is null when the caller
     * passed an empty string or "null" (see start).
     */
    var request: String? = null
    var value: String? = null

    var adapter: JobTitleAdapter? = null

    private val viewModel by viewModels<FileViewModel>()

    /**
     * Index of the checked row in the adapter's data, or null while nothing is checked; submit
     * reads it to pick the key to send.
     */
    var selectedIndex: Int? = null

    /**
     * Backing list handed to the adapter; only GENDER fills it before setupAdapter, while
     * JOB_TITLE starts empty and gets its rows later.
     */
    var items: MutableList<Any> = ArrayList()

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }

        binding.titleView.setRightClickListener {
            submit()
        }

        binding.iconImage.setOnClickListener {
            clearInput(this, it)
        }

        // The clear icon is visible only while the input holds text.
        binding.searchInput.addAfterTextChangedListener {
            if (TextUtils.isEmpty(it)) {
                binding.iconImage.visibility = View.GONE
            } else {
                binding.iconImage.visibility = View.VISIBLE
            }
        }

        // Depends on request and value already being read in initView; a missing or unknown
        // request leaves the default screen with no length filter, and submit then sends nothing.
        when (request) {
            "NAME" -> {
                binding.titleView.setTitleText("姓名")
                binding.searchInput.setText(value)
                // LengthFilter caps both typed and pasted text at 20 characters and replaces any
                // filters set before.
                binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(20))
            }
            "UNIT" -> {
                binding.titleView.setTitleText("单位")
                binding.searchInput.setText(value)
                binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(40))
            }
            "JOB_TITLE" -> {
                binding.titleView.setTitleText("职位")
                // setupAdapter must run before loadJobTitles so the adapter exists when
                // practicesData delivers its rows.
                showList()
                setupAdapter()
                loadJobTitles()
            }
            "GENDER" -> {
                binding.titleView.setTitleText("性别")
                showList()
                // Example: value "2" builds 男 unchecked and 女 checked and sets selectedIndex to 1;
                // any other value leaves both rows unchecked and selectedIndex null.
                if ("1" == value) {
                    items.add(JobTitleDto("1", "男", true))
                    items.add(JobTitleDto("2", "女",false))
                    selectedIndex = 0
                } else if ("2" == value) {
                    items.add(JobTitleDto("1", "男",false))
                    items.add(JobTitleDto("2", "女",true))
                    selectedIndex = 1
                } else {
                    items.add(JobTitleDto("1", "男", false))
                    items.add(JobTitleDto("2", "女", false))
                }
                setupAdapter()
            }
            "DESC" -> {
                binding.titleView.setTitleText("简介")
                binding.searchInput.setText(value)
                binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(30))
                binding.searchInput.setHint("可以简单介绍下您的职业或兴趣")
            }
            "INDUSTRY" -> {
                binding.titleView.setTitleText("所在行业")
                binding.searchInput.setText(value)
                binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(32))
                binding.searchInput.setHint("请填写行业")
            }
        }
        // Runs for every request, list ones included, so the input box holds value even when the
        // list is shown instead.
        if (!TextUtils.isEmpty(value)) {
            binding.searchInput.setText(value)
        }
    }
    fun loadJobTitles(){
        showLoadingDialog()
        viewModel.loadUserPractices()
    }
    fun showList(){
        binding.recyclerList.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.GONE
    }
    fun setupAdapter(){
        adapter = JobTitleAdapter(items)
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = adapter

        // 设置 item 点击事件
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Single choice: with selectedIndex 0, a tap on row 1 checks row 1, unchecks row 0
                // and sets selectedIndex to 1. Tapping the checked row again changes nothing, so a
                // choice can't be cleared.
                if (selectedIndex != null) {
                    if (position != selectedIndex) {

                        var bean = adapter.data.get(position) as JobTitleDto
                        bean.select = true

                        bean = adapter.data.get(selectedIndex!!) as JobTitleDto
                        bean.select = false
                        selectedIndex = position
                    }
                } else {
                    if (position != selectedIndex) {

                        var bean = adapter.data.get(position) as JobTitleDto
                        bean.select = true

                        selectedIndex = position
                    }
                }
                // A full refresh redraws both rows whose check state changed.
                adapter.notifyDataSetChanged()
            }

        })
    }
    override fun initView() {
        request = intent.getStringExtra("request")
        value = intent.getStringExtra("value")

        // Result of updateUserInfo. Every outcome closes the loading dialog through onDissmiss,
        // and errors and failures appear as toasts while the screen stays open.
        viewModel.resultData.observe(this, object : IStateObserver<String>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ModifyUserInfoActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ModifyUserInfoActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                // Tells other screens to reload user info, then returns RESULT_OK to the caller of
                // startActivityForResult.
                EventBus.getDefault().post(UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_OTHER))
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        viewModel.practicesData.observe(this,object : IStateObserver<List<JobTitleDto>>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ModifyUserInfoActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<List<JobTitleDto>>?) {
                ToastUtil.show(this@ModifyUserInfoActivity, data?.msg)
            }

            override fun onDataChange(data: List<JobTitleDto>?) {
                if (data != null) {
                    // Checks the first job whose value equals the current value and stops there,
                    // so at most one row starts checked.
                    for (i in data.indices) {
                        val job = data.get(i)
                        if (job.value == value) {
                            job.select = true
                            selectedIndex = data.indexOf(job)
                            break
                        }
                    }
                    // selectedIndex counts from the start of data; it matches the adapter rows
                    // because the JOB_TITLE list is empty before this append.
                    adapter?.data?.addAll(data)
                    adapter?.notifyDataSetChanged()
                    Logger.log("data "+adapter?.data?.size)
                }
            }
        })
    }
    fun submit(){
        // Each branch fills one slot of updateUserInfo and leaves the others null: the name goes
        // first, unit second, job key third, gender key fifth, description sixth, and industry
        // eighth through the longer overload.
        if ("NAME"== request) {
            // Only the name is required; unit, description and industry may be sent empty after
            // trimming.
            if (TextUtils.isEmpty(binding.searchInput.text.toString().trim())) {
                ToastUtil.show(this, "请输入姓名")
                return;
            }
            showLoadingDialog()
            viewModel.updateUserInfo(binding.searchInput.text.toString().trim(),null,null,null,null)
        }else if ("UNIT" == request) { //单位
            showLoadingDialog()
            viewModel.updateUserInfo(null,binding.searchInput.text.toString().trim(),null,null,null)
        } else if ("JOB_TITLE" == request) {
            val list = adapter?.data
            // Without a checked row inside the list bounds, nothing is sent and no message is
            // shown.
            if (list != null && selectedIndex != null && selectedIndex!! < list.size) {
                val add = list.get(selectedIndex!!) as JobTitleDto
                showLoadingDialog()
                viewModel.updateUserInfo(null,null,add.key,null,null)
            }
        } //职位
        else if ("GENDER" == request) { //性别
            val list = adapter?.data
            if (list != null && selectedIndex != null && selectedIndex!! < list.size) {
                val add = list.get(selectedIndex!!) as JobTitleDto
                showLoadingDialog()
                viewModel.updateUserInfo(null,null,null,null,add.key)
            }
        } else if ("INDUSTRY" == request) { //所在行业
            showLoadingDialog()
            viewModel.updateUserInfo(null,null,null,null,null,null,null,binding.searchInput.text.toString().trim())
        } else if ("DESC" == request) { //简介
            showLoadingDialog()
            viewModel.updateUserInfo(null,null,null,null,null,binding.searchInput.text.toString().trim())
        }
    }

    override fun initData() {}
    companion object{
        fun start(act: Activity, request: String, value: String?, requestCode: Int) {
            val intent = Intent(act, ModifyUserInfoActivity::class.java)
            intent.putExtra("request", request)
            // Both an empty value and the literal text "null" are left out, so the activity then
            // reads value as null.
            if (!TextUtils.isEmpty(value) && "null" != value) {
                intent.putExtra("value", value)
            }
            act.startActivityForResult(intent, requestCode)
        }
        fun clearInput(activity: ModifyUserInfoActivity,view: View){
            // Clearing the input fires the text listener, which hides the clear icon.
            activity.binding.searchInput.setText(null)
        }
    }
}
