/*
 * A caller opens the picker through start or startWithSelection, which pass the request code on as
 * the mode, so one number decides both what is loaded and how the screen is titled. onCreate reads
 * the extras, wires the list and search box, subscribes to the view model's state and then calls
 * load(null) once. Each search calls load again. Every state update replaces items wholesale and
 * marks the preselected entry again, and confirm reads the adapter's selection or that mark to
 * build the result.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.project.ProjectViewModel
import app.util2.ToastUtil
import app.util2.UserSession
import app.worktime.WorkSceneAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.WorkSceneDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.widget.TitleView

/**
 * Picks one entry for a work-time record or a task: a work scene (101), one of my projects (102,
 * 104), a task of a project (103) or a task group of a project (107). The pick goes back as
 * RESULT_CODE (id) and RESULT_VALUE (title); the entry whose id or title is selectedName starts
 * selected.
 */
class WorkSceneActivity : AppCompatActivity() {

    private val viewModel by viewModels<ProjectViewModel>()
    private val items = mutableListOf<WorkSceneDto>()
    private lateinit var adapter: WorkSceneAdapter
    private lateinit var emptyText: AppCompatTextView
    /**
     * Defaults to 101, the work-scene list, when the intent carries no mode; any value other than
     * 101, 103 and 107 loads the user's projects.
     */
    private var mode = 101
    /**
     * Project whose tasks or task groups are listed in modes 103 and 107; empty when the extra is
     * missing.
     */
    private var relevanceId = ""
    private var selectedName: String? = null

    companion object Launcher {
        const val RESULT_CODE = "RESULT_CODE"
        const val RESULT_VALUE = "RESULT_VALUE"

        val launcher get() = this

        fun start(act: Activity, requestCode: Int, relevanceGroupId: String, relevanceId: String) {
            startWithSelection(act, requestCode, relevanceGroupId, relevanceId, null)
        }

        fun startWithSelection(
            act: Activity,
            requestCode: Int,
            relevanceGroupId: String,
            relevanceId: String,
            selectedName: String?
        ) {
            val intent = Intent(act, WorkSceneActivity::class.java)
            // The request code doubles as the mode, so a caller asking with 103 gets the task list
            // and sees 103 again as the request code of its result.
            intent.putExtra("mode", requestCode)
            intent.putExtra("relevance_group_id", relevanceGroupId)
            intent.putExtra("relevance_id", relevanceId)
            intent.putExtra("selected_name", selectedName)
            act.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_scene)
        mode = intent.getIntExtra("mode", 101)
        relevanceId = intent.getStringExtra("relevance_id").orEmpty()
        selectedName = intent.getStringExtra("selected_name")

        val titleView = findViewById<TitleView>(R.id.work_scene_title)
        val input = findViewById<AppCompatEditText>(R.id.work_scene_input)
        val list = findViewById<RecyclerView>(R.id.work_scene_list)
        emptyText = findViewById(R.id.work_scene_empty)
        titleView.setTitleText(
            when (mode) {
                101 -> "工作场景"
                103 -> "选择任务"
                107 -> "选择任务组"
                else -> "选择项目"
            }
        )
        titleView.setBackClickListener { finish() }
        titleView.setRightText("确定")
        titleView.setRightClickListener { confirm() }
        adapter = WorkSceneAdapter(items)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Only the search key triggers a load; returning false lets the editor keep its default
        // handling of the action.
        input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                load(v.text?.toString())
            }
            false
        }

        viewModel.state.observe(this, object : IStateObserver<MutableList<WorkSceneDto>>(null) {
            override fun onDataChange(data: MutableList<WorkSceneDto>?) {
                items.clear()
                data?.let { items.addAll(it) }
                // Only the first entry whose id or title equals selectedName is marked, and the
                // mark is applied after every reload because items is rebuilt on each update.
                selectedName?.let { name ->
                    items.firstOrNull { it.id == name || it.title == name }?.isSelect = true
                }
                emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(data: com.fenverex.dls.dto.BaseDto<MutableList<WorkSceneDto>>?) {
                ToastUtil.show(this@WorkSceneActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@WorkSceneActivity, e?.message)
            }
        })
        load(null)
    }

    private fun load(name: String?) {
        when (mode) {
            // Modes 101 and 103 send an empty string for no filter, while the project list
            // receives the name as it is, null included; task groups load by project alone and do
            // not use the search text.
            101 -> viewModel.loadServiceScenes(name.orEmpty())
            103 -> viewModel.loadProjectTasks(relevanceId, name.orEmpty())
            107 -> viewModel.loadProjectGroups(relevanceId)
            else -> viewModel.loadMyProjects(UserSession.getUserInfo()?.userId.orEmpty(), false, name)
        }
    }

    private fun confirm() {
        val position = adapter.getSelectedPosition()
        // -1 means no row was tapped, so the preselected entry, if any, is taken instead; with
        // neither, the user is asked to choose and the screen stays open.
        val picked = if (position != -1) items[position] else items.firstOrNull { it.isSelect }
        if (picked == null) {
            ToastUtil.show(this, "请选择")
            return
        }
        setResult(
            RESULT_OK,
            Intent().putExtra(RESULT_CODE, picked.id).putExtra(RESULT_VALUE, picked.title)
        )
        finish()
    }
}
