/*
 * Edits a running timing record. It loads the record by id, restarts an on-screen counter from the
 * record's start time, lets the user pick a total-mode scene or a related project and task, then
 * saves. Picks go to WorkSceneActivity with request codes 101, 102 and 103 and come back through
 * onActivityResult into the three WorkSceneDto fields. The selected state of labelThree acts as
 * the mode flag: updateTypeTabs writes it, and isRelevanceValid and submit read it. The
 * pendingSubmit flag, set before each save or delete, decides whether a successful save stops the
 * clock or posts events and closes, and whether failures close the screen.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TimeDetailDto
import com.fenverex.dls.dto.WorkSceneDto
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.TimeRecordBinding
import log.Logger
import app.util2.DateUtil2
import app.util2.DensityUtil
import app.util2.ToastUtil
import app.project.FilterViewModel
import app.evmenex.dialog.MaxLengthInputFilter2
import app.evmenex.dialog.MessageDialog
import app.evmenex.dialog.TimerPopupWindow

class TimeingEditActivity : BaseActivity<TimeRecordBinding>() {

    /**
     * Counter shown by the chronometer. It starts from the "time" extra, is replaced by the
     * detail's start-time difference, then gains one per tick, and is the value carried by every
     * TimeingEvent.
     */
    var elapsedTime = 0L

    private val viewModel by viewModels<FilterViewModel>()
    /**
     * True for the done button and the discard popup, false for back press; the save and delete
     * observers branch on it.
     */
    var pendingSubmit = false

    /**
     * Scene picked in total mode (request 101); its id goes to saveClock as workOne in either
     * mode.
     */
    val workScene = WorkSceneDto()
    /**
     * Project picked in related mode (request 102); its id is also the parent id used when picking
     * a task.
     */
    val projectScene = WorkSceneDto()
    val taskScene = WorkSceneDto() //关联任务

    companion object Launcher {

        /**
         * 开启计时页面
         * @param id 计时id
         * @param time 计时时间
         */
        fun start(act: Activity, id: Int, time: Long) {
            val intent = Intent(act, TimeingEditActivity::class.java).apply {
                putExtra("time",time)
                putExtra("id", id)
            }
            act.startActivity(intent)
        }
        // Sends no "time" extra, so elapsedTime stays 0 until the detail's start time is loaded.
        fun startWithId(act: Context, id: Int?) {
            val intent = Intent(act, TimeingEditActivity::class.java).apply {
                putExtra("id", id)
            }
            act.startActivity(intent)
        }
    }

    /**
     * Set in initView from getIntExtra, so it is -1 rather than null when no int id was passed.
     */
    private var timeId : Int?=null

    override fun initView() {
        elapsedTime = intent.getLongExtra("time",elapsedTime)
        timeId = intent.getIntExtra("id", -1)

        // Setting the text on each tick replaces the chronometer's own display with the formatted
        // elapsedTime; ticks only come after start() is called in the detail observer.
        binding.chronometer.setOnChronometerTickListener {
            elapsedTime = elapsedTime.plus(1)
            binding.chronometer.text = DateUtil2.formatDuration(elapsedTime)
        }

        viewModel.serviceTimeDetailResults.observe(this, object : IStateObserver<TimeDetailDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TimeingEditActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<TimeDetailDto>?) {
                ToastUtil.show(this@TimeingEditActivity, data?.msg)
            }

            override fun onDataChange(data: TimeDetailDto?) {
                if (data != null) {
                    binding.textInput.setText(data.content)
                    // Types 3 and 4 are the related results that submit produces, so both reopen
                    // the related tab; type 2 is total mode, and any other type leaves the tabs as
                    // they are.
                    if (data.workType == 3 || data.workType == 4 ){
                        projectScene.id = data.relevanceId
                        taskScene.id = data.relevanceTaskId
                        data.relevanceTitle?.let { binding.endRecord.setRightText(it) }
                        data.relevanceTaskTitle?.let { binding.startRecord.setRightText(it) }
                        updateTypeTabs(0)
                    } else if (data.workType == 2){
                        updateTypeTabs(1)
                    }

                    // The counter is rebuilt from startTime to now instead of keeping the extra;
                    // with no startTime it keeps the extra's value and the chronometer is never
                    // started.
                    val milliSecTime = data.startTime?.let {
                        DateUtil2.diffSeconds(
                            it.toLong(),
                            System.currentTimeMillis()
                        )
                    }
                    if (milliSecTime != null) {
                        elapsedTime = milliSecTime
                        binding.chronometer.text = DateUtil2.formatDuration(elapsedTime)
                        binding.chronometer.start()
                    }
                }
            }

        })

        // On the back-press path the screen closes on error, failure and success alike, while a
        // button save stays open on error or failure.
        viewModel.saveClockResults.observe(this, object : IStateObserver<ServeTimeAddDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TimeingEditActivity, e?.message)
                if (!pendingSubmit) {
                    finish()
                }
            }

            override fun onFailed(data: BaseDto<ServeTimeAddDto>?) {
                ToastUtil.show(this@TimeingEditActivity, data?.msg)
                if (!pendingSubmit) {
                    finish()
                }

            }

            override fun onDataChange(data: ServeTimeAddDto?) {
                if (data != null) {
                    val id =data.id
                    // With no data or no id, a button save stops here with the screen open; a
                    // back-press save still finishes below.
                    if (id != null) {
                        // A button save stops the clock, and stopClockResults then closes the
                        // screen. A back-press save posts events and then closes the screen.
                        if (pendingSubmit) {
                            showLoadingDialog()
                            viewModel.stopClock(id!!.toInt())
                        }else{
                            EventBus.getDefault().post(CommonTypesEvent())
                            EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_CONTINUE,elapsedTime))
                        }
                    }
                }
                if (!pendingSubmit) {
                    finish()
                }
            }

        })

        // Delete result, reached only from the discard dialog.
        viewModel.deleteClockResults.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TimeingEditActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                // The discard popup sets pendingSubmit true before showing the dialog, so on that
                // path a failed delete shows the message and keeps the screen open.
                if (!pendingSubmit ){
                    finish()
                }
                ToastUtil.show(this@TimeingEditActivity, data?.msg)

            }

            // A successful discard posts TYPE_TIMEING_FINISH with the current count before
            // closing.
            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_FINISH,elapsedTime))
                finish()
                ToastUtil.show(this@TimeingEditActivity, "添加计时成功")
            }

        })

        // Stop result, reached only after a button save; only success closes the screen, and
        // errors or failures leave it open.
        viewModel.stopClockResults.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }


            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TimeingEditActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@TimeingEditActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                finish()
                EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_FINISH,elapsedTime))
            }

        })
    }

    /**
     * Needs initView to have run first, since timeId is null until then and the !! would throw; a
     * missing id extra sends -1 here.
     */
    override fun initData() {
        showLoadingDialog()
        viewModel.loadServiceTimeDetail(timeId!!)
    }

    /**
     * Type 0 selects the related tab and shows the project and task rows; any other value selects
     * total mode and shows only the scene row. The selected flags written here are the mode that
     * isRelevanceValid and submit read.
     */
    private fun updateTypeTabs(type: Int) {
        if (type == 0) {
            binding.labelThree.isSelected = true
            binding.labelTwo.isSelected = false
            binding.rowThree.isSelected = true
            binding.rowTwo.isSelected = false
            binding.endRecord.visibility = View.VISIBLE
            binding.dividerTop.visibility = View.VISIBLE
            binding.startRecord.visibility = View.VISIBLE
            binding.totalRecord.visibility = View.GONE
        } else {
            binding.labelThree.isSelected = false
            binding.labelTwo.isSelected = true
            binding.rowThree.isSelected = false
            binding.rowTwo.isSelected = true
            binding.endRecord.visibility = View.GONE
            binding.dividerTop.visibility = View.GONE
            binding.startRecord.visibility = View.GONE
            binding.totalRecord.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // Only the done button validates; back press saves without this check.
        binding.labelFour.setOnClickListener {
            if (isRelevanceValid()) {
                pendingSubmit = true
                submit()
            } else {
                ToastUtil.show(this, "请选择关联项目或任务")
            }
        }

        binding.rowOne.setOnClickListener {
            //直接退出
            onBackPressed()
        }
        // Related mode is the default until the detail switches to total mode when its workType is
        // 2.
        updateTypeTabs(0)
        binding.labelThree.setOnClickListener {
            updateTypeTabs(0)
        }
        binding.labelTwo.setOnClickListener {
            updateTypeTabs(1)
        }

        binding.totalRecord.setOnClickListener {
            WorkSceneActivity.launcher.start(this, 101,"", "")
            Logger.log("tvWorkScene")
        }
        binding.totalRecord.setCloseClickListener {
            workScene.id = null
            workScene.title = null
        }

        binding.endRecord.setOnClickListener {
            WorkSceneActivity.launcher.start(this, 102,"", "")
        }
        // Clearing the project also clears the task and its text, since a task is picked under the
        // project id.
        binding.endRecord.setCloseClickListener {
            projectScene.id = null
            projectScene.title = null
            taskScene.id = null
            taskScene.title = null
            binding.startRecord.resetRightText()
        }

        // With no project the empty string is passed as the parent id.
        binding.startRecord.setOnClickListener {
            val parentId = projectScene.id ?: ""
            WorkSceneActivity.launcher.start(this, 103,"", parentId)
        }
        binding.startRecord.setCloseClickListener {
            taskScene.id = null
            taskScene.title = null
        }
        val hotKeyPopupWindow = TimerPopupWindow(this@TimeingEditActivity,2)
        binding.secondImage.setOnClickListener {
            hotKeyPopupWindow.applyStatus(2)
            // The popup opens below the icon, shifted 90 dp to the left.
            hotKeyPopupWindow.showAsDropDown(binding.secondImage, -DensityUtil.dp2px(90.0f,this),0)
        }
        // 放弃计时
        hotKeyPopupWindow.setCancelListener{
            hotKeyPopupWindow.dismiss()
            // Set before the dialog so that a failed delete does not close the screen.
            pendingSubmit = true
            showDiscardDialog()
            Logger.log("setTimeListener")
        }
        // Caps the description at 500 characters; the filter is given the message to show when the
        // cap is hit.
        binding.textInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter2(500,this,"计时描述不能超过500字"))
    }

    /**
     * 判断关联是否合法
     */
    fun isRelevanceValid() : Boolean {
        // In related mode this always yields 3 or 4, so the check below reduces to requiring a
        // project or task id; total mode always passes.
        val workType = if (binding.labelThree.isSelected) {
            when {
                taskScene.id != null -> 3
                projectScene.id != null && taskScene.id == null -> 4
                else -> 4
            }
        } else {  // 总记账
            2
        }

        // TextUtils.isEmpty treats null and "" alike, so a project id of "" with no task fails the
        // check.
        if (workType != 3 && workType != 4) {
            return true
        }
        // 关联时须选择项目或任务
        return !TextUtils.isEmpty(projectScene.id) || !TextUtils.isEmpty(taskScene.id)
    }

    fun showDiscardDialog() {
        // timeId is never null after initView, so the dialog always shows, with -1 as the id when
        // none was passed.
        timeId?.let {
            // The button set as confirm carries the 取消 label and only closes the dialog; the one
            // set as cancel carries 确定 and deletes the clock.
            MessageDialog.Builder(this)
                .setTitle("确定放弃本次计时")
                .setConfirmButton("取消", DialogDismissListener())
                .setCancelButton("确定") { dl, _ ->
                    dl?.dismiss()
                    showLoadingDialog()
                    viewModel.deleteClock(it)
                }
                .create()
                .show()

        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks change nothing. Each result overwrites both id and title, even with
        // nulls, but the row text changes only when a value came back.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    val code = data?.extras?.getString("RESULT_CODE")
                    val value = data?.extras?.getString("RESULT_VALUE")
                    if (value != null) {
                        binding.totalRecord.setRightText(value)
                    }
                    workScene.id = code
                    workScene.title = value
                }

                102 -> {
                    val code = data?.extras?.getString("RESULT_CODE")
                    val value = data?.extras?.getString("RESULT_VALUE")
                    if (value != null) {
                        binding.endRecord.setRightText(value)
                    }
                    projectScene.id = code
                    projectScene.title = value
                }

                // Picking a task leaves the project untouched.
                103 -> {
                    val code = data?.extras?.getString("RESULT_CODE");
                    val value = data?.extras?.getString("RESULT_VALUE");
                    if (value != null) {
                        binding.startRecord.setRightText(value)
                    }
                    taskScene.id = code
                    taskScene.title = value
                }
            }
        }
    }

    override fun onBackPressed() {
        // The save is sent first and the screen closes once it returns. pendingSubmit false makes
        // the result post events and finish.
        pendingSubmit = false
        // super.onBackPressed is not called, so the screen stays until saveClockResults finishes
        // it.
        submit()
    }

    fun submit() {
        var workType: Int
        var workTwo: String
        // In related mode, both ids or only a task give type 3 with the task id.
        if (binding.labelThree.isSelected) {  // 关联
            workType = 3
            if (projectScene.id != null && taskScene.id != null) {  // 关联 项目+任务
                workTwo = taskScene.id!!
            } else if (projectScene.id ==null && taskScene.id != null){ // 仅关联 任务
                workTwo = taskScene.id!!
            } else if (projectScene.id ==null || taskScene.id != null ){ // 未关联
                // Reached only with taskScene.id null, so the test above holds only when
                // projectScene.id is null too: nothing related gives type 0. Back press can send
                // this, since it skips isRelevanceValid.
                workType = 0
                workTwo = ""
            } else {   // 仅关联 项目
                // Only a project gives type 4 with the project id.
                workTwo = projectScene.id!!
                workType = 4
            }
        } else {  // 总记账
            workType = 2
            workTwo = ""
        }

        // Sent in both modes, so a total-mode scene picked earlier still goes with a related save.
        val workOne = workScene.id ?: ""
        showLoadingDialog()
        val content = binding.textInput.text.toString().trim()
        // The loading dialog is closed by the saveClockResults observer's onDissmiss.
        viewModel.saveClock(content, workType.toString(), workOne, null, null, workTwo, timeId)
    }
}
