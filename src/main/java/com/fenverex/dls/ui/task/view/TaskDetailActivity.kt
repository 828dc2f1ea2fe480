/*
 * Shows one task as three swipeable tabs (detail, timing and snapshot files), built from the
 * TASK_ID extra, plus a "more" popup that edits, deletes or copies the task held by
 * TaskDetailFragment. Delete and copy requests go through TaskViewModel, and their results come
 * back to observers registered in initListener. Just before each request, the popup stores the
 * task in the taskDetail field so the observer can include it in the UpdateTaskEvent it posts on
 * the default EventBus. After posting, the observer clears the field and closes this screen.
 */
package com.fenverex.dls.ui.task.view

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityTaskDetailBinding
import app.evmenex.dialog.MessageDialog
import app.util2.DialogHelper
import app.util2.ToastUtil
import task.viewmodel.TaskViewModel
import java.util.AbstractMap

class TaskDetailActivity : BaseActivity<ActivityTaskDetailBinding>() {

    private val viewModel: TaskViewModel by viewModels()

    // 保留当前操作的 taskDetail 供事件回调使用
    private var taskDetail: TaskDetail? = null

    override fun initData() {
    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {
            finish()
        }
        // On a successful delete, the event carries code 3 and the deleted detail. If no delete
        // was started from the popup, taskDetail is null, so no event is posted, but the toast and
        // finish still happen.
        viewModel.taskDeleteDataGetter.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TaskDetailActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@TaskDetailActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                ToastUtil.show(this@TaskDetailActivity, "删除成功")
                taskDetail?.let {
                    EventBus.getDefault().post(UpdateTaskEvent(3, it, null, null))
                }
                taskDetail = null
                finish()
            }
        })
        viewModel.taskLoadDataGetter.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TaskDetailActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@TaskDetailActivity, data?.msg)
            }

            // data is used as the copied task's id. When it is null nothing happens: no toast, no
            // event and the screen stays open.
            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                data?.let {
                    ToastUtil.show(this@TaskDetailActivity, "复制成功")
                    taskDetail?.let { old ->
                        EventBus.getDefault().post(UpdateTaskEvent(2, old, it, null))
                    }
                    taskDetail = null
                    // finish() only schedules closing, so the start call below still runs from
                    // this activity and the copy's detail screen replaces this one.
                    finish()
                    // 打开新复制的任务
                    startFromActivity(this@TaskDetailActivity, it)
                }
            }
        })
    }

    /**
     * A new popup is inflated on every call. Each action reads fragment.taskDetail at click time,
     * so a tap does nothing while that detail is still null.
     */
    fun showMoreMenu(fragment: TaskDetailFragment) {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_task_more, null)
        val popupWindow = PopupWindow(
            popupView,
            resources.getDimensionPixelSize(R.dimen.cm_dp_105),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        popupWindow.isOutsideTouchable = true

        popupView.findViewById<AppCompatTextView>(R.id.tv_edit).setOnClickListener {
            popupWindow.dismiss()
            // Editing proceeds only when handleExpiredUser returns false.
            if (!DialogHelper.handleExpiredUser(this)) {
                fragment.taskDetail?.let { detail ->
                    CreateTaskActivity.startForUpdate(this, detail)
                }
            }
        }
        popupView.findViewById<AppCompatTextView>(R.id.tv_delete).setOnClickListener {
            popupWindow.dismiss()
            // Deletion runs in the setCancelButton callback, the button labelled 删除. The
            // setConfirmButton callback, labelled 取消, only dismisses the dialog.
            MessageDialog.Builder(this)
                .setTitle("是否删除该任务")
                .setConfirmButton("取消") { dialog, _ -> dialog?.dismiss() }
                .setConfirmColor(ContextCompat.getColor(this, R.color.foundation_text_link))
                .setCancelButton("删除") { dialog, _ ->
                    fragment.taskDetail?.let {
                        // Stored before the request so the delete observer can post it in its
                        // event.
                        taskDetail = it
                        viewModel.deleteTask(it.taskId)
                    }
                    dialog?.dismiss()
                }.create()
                .show()
        }
        popupView.findViewById<AppCompatTextView>(R.id.tv_ctrl_c).setOnClickListener {
            popupWindow.dismiss()
            if (!DialogHelper.handleExpiredUser(this)) {
                fragment.taskDetail?.let {
                    taskDetail = it
                    // The copy result arrives in the taskLoadDataGetter observer as the new task's
                    // id.
                    viewModel.loadTask(it.taskId)
                }
            }
        }

        // 在更多按钮下方弹出，并向上偏移
        val dividerHeight = resources.getDimensionPixelOffset(R.dimen.cm_dp_20)
        // The negative y offset lifts the popup by cm_dp_20 so it overlaps the bottom of the more
        // button.
        popupWindow.showAsDropDown(binding.ivMore, 0, -dividerHeight)
    }

    override fun initView() {
        // The key must match the one written by both companion start methods. A null or empty id
        // closes the screen before any page is built.
        val taskId = intent.getStringExtra("TASK_ID")
        if (taskId == null || TextUtils.isEmpty(taskId)) {
            finish()
            return
        }

        // 创建 Fragment 实例
        val fragmentList = listOf(
            AbstractMap.SimpleEntry(getString(R.string.task_detail_name), TaskDetailFragment.newInstance(taskId)),
            AbstractMap.SimpleEntry(getString(R.string.task_timing_name), TaskTimingFragment.newInstance(taskId)),
            AbstractMap.SimpleEntry(getString(R.string.task_snapshot_name), TaskFileFragment.newInstance(taskId)),
        )

        // 设置 ViewPager2 的 adapter
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The list order fixes the tab positions: 0 is detail, 1 is timing and 2 is files.
            // createFragment returns the instance built above instead of a new one.
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(i: Int): Fragment {
                return fragmentList[i].value
            }
        }

        // 使用 TabLayoutMediator 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(fragmentList[position].key)
        }.attach()

        // 监听 TabLayout 的选中事件
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // The right side of the title bar is shown only on position 0, the detail tab. The
            // local named drawable actually holds a visibility constant.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val drawable =
                        if (tab.position == 0) View.VISIBLE else View.GONE
                    binding.titleBar.setRightVisible(drawable)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        binding.ivMore.setOnClickListener {
            // Prefers a TaskDetailFragment already attached to the fragment manager and falls back
            // to the instance built in initView. The type check skips the menu if neither is a
            // TaskDetailFragment.
            val rootFragment = supportFragmentManager.fragments.firstOrNull { it is TaskDetailFragment }
                ?: fragmentList[0].value
            if (rootFragment is TaskDetailFragment) {
                showMoreMenu(rootFragment)
            }
        }
    }

    companion object {
        /**
         * Writes the TASK_ID extra that initView requires. Without it the opened screen closes
         * immediately.
         */
        fun startFromActivity(act: Activity, taskId: String) {
            val intent = Intent(act, TaskDetailActivity::class.java)
            intent.putExtra("TASK_ID", taskId)
            act.startActivity(intent)
        }

        /**
         * Same as startFromActivity but accepts any Context.
         */
        fun startFromContext(act: Context, taskId: String) {
            val intent = Intent(act, TaskDetailActivity::class.java)
            intent.putExtra("TASK_ID", taskId)
            act.startActivity(intent)
        }
    }
}
