/*
 * Lets the user enter a time record by hand or edit an existing one: pick start and end times,
 * optionally a project, task or work scene, and type a note, then save it through FilterViewModel.
 * Intent extras set the mode. Picker screens and a loaded record both fill the three WorkSceneDto
 * holders, and submit reads those holders to choose the saved type and relation id. The code needs
 * initView to run before initListener, and initListener before initData, because the -1 default
 * for recordId only becomes null in initListener. A successful save posts two EventBus events and
 * closes the screen.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.evmenex.dialog.MessageDialog
import app.project.FilterViewModel
import app.ui.binding.TimeRecordFormBinding2
import app.util2.DateUtil2
import log.Logger
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TimeDetailDto
import com.fenverex.dls.dto.WorkSceneDto
import com.fenverex.dls.event.TimeUpdateEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.EventBus

/*补录*/
class TimeingReplenishActivity : BaseActivity<TimeRecordFormBinding2>() {

    /**
     * Holds -1 while no "id" extra is present, and initListener turns that into null. Null means a
     * new record; any other value loads that record in initData and is passed to saveClock so the
     * save edits it.
     */
    private var recordId: Int? = null
    /**
     * Reads "time_type" and falls back to "1" when empty. Only "3" or "4", together with a
     * non-empty relationId, changes the layout or forces the tab in submit.
     */
    private var timeType: String? = null
    private var relationId: String? = null

    companion object {

        /**
         * Opens the screen in edit mode: the id is loaded in initData and sent back on save.
         */
        fun startForId(act: Activity, id: Int) {
            act.startActivity(
                Intent(act, TimeingReplenishActivity::class.java).apply {
                    putExtra("id", id)
                }
            )
        }

        /* type  3 任务 4 项目*/
        fun startForType(act: Activity, type: String) {
            // Sets only time_type and no relation id, so neither relation branch in initListener
            // applies.
            act.startActivity(
                Intent(act, TimeingReplenishActivity::class.java).apply {
                    putExtra("time_type", type)
                }
            )
        }
        //  3 任务 4 项目
        fun startForRelation(act: Activity, type: String, id: String) {
            // With "3" the task id is preset and the project and task rows are hidden; with "4"
            // the project id is preset and only the project row is hidden.
            act.startActivity(
                Intent(act, TimeingReplenishActivity::class.java).apply {
                    putExtra("time_type", type)
                    putExtra("relation_id", id)
                }
            )
        }
    }

    /**
     * 0 selects label3 and shows the project and task rows but hides the scene row; any other
     * value selects label2 and shows only the scene row. submit reads label3.isSelected to decide
     * whether a project or task is required.
     */
    private fun updateTypeTabs(type: Int) {
        if (type == 0) {/*任务(默认选中任务)*/
            binding.label3.isSelected = true
            binding.label2.isSelected = false
            binding.endTimeLayout.isSelected = true
            binding.startTimeLayout.isSelected = false


            binding.timeRecord2.visibility = View.VISIBLE
            binding.divider1.visibility = View.VISIBLE

            binding.timeRecord1.visibility = View.VISIBLE
            binding.timeRecord5.visibility = View.GONE
        } else {/*日常*/
            binding.label3.isSelected = false
            binding.label2.isSelected = true
            binding.endTimeLayout.isSelected = false
            binding.startTimeLayout.isSelected = true

            binding.timeRecord2.visibility = View.GONE
            binding.divider1.visibility = View.GONE

            binding.timeRecord1.visibility = View.GONE
            binding.timeRecord5.visibility = View.VISIBLE
        }
    }


    override fun initListener() {

        binding.titleView.setBackClickListener { finish() }
        binding.titleView.setRightClickListener {
            if (validateTimeRange()) {
                submit()
            }
        }

        // Default tab before a loaded record or relation mode changes the rows.
        updateTypeTabs(0)
        binding.label3.setOnClickListener { updateTypeTabs(0) }
        binding.label2.setOnClickListener { updateTypeTabs(1) }

        binding.timeRecord3.setOnClickListener {

            // Parses the current text so the picker opens at the shown time; an empty row passes
            // 0L to the picker.
            val _time = binding.timeRecord3.getRightText()
            val currentRight =
                if (_time.isNullOrEmpty()) {
                    0L
                } else {
                    DateUtil2.parseTime(_time, DateUtil2.dateTimeFormat)
                }
            DateTimePickerFragment.newInstance(currentRight, "", 0).apply {
                show(supportFragmentManager, "")
                // Writes back in dateTimeFormat, the same format validateTimeRange and submit
                // parse.
                updateListener { times ->
                    binding.timeRecord3.setRightText(DateUtil2.formatWith(times, DateUtil2.dateTimeFormat))
                }
            }
        }

        binding.timeRecord4.setOnClickListener {

            val _time = binding.timeRecord4.getRightText()
            val currentRight =
                if (_time.isNullOrEmpty()) {
                    0L
                } else {
                    DateUtil2.parseTime(_time, DateUtil2.dateTimeFormat)
                }
            DateTimePickerFragment.newInstance(currentRight, "", 0).apply {
                show(supportFragmentManager, "")
                updateListener { times ->
                    binding.timeRecord4.setRightText(DateUtil2.formatWith(times, DateUtil2.dateTimeFormat))
                }
            }
        }

        /*工作场景点击*/
        binding.timeRecord5.setOnClickListener {
            // Request codes 101, 102 and 103 tell onActivityResult which row and holder receive
            // the picked id and title.
            WorkSceneActivity.start(this, 101, "", "")
            Logger.log("tvWorkScene")
        }
        binding.timeRecord5.setCloseClickListener {
            // Only the holder is cleared here; the row's right text is left as it is.
            workScene.id = null
            workScene.title = null
        }

        /*所属项目*/
        binding.timeRecord2.setOnClickListener {
            // Passes the selected project id, or "" when none is set.
            WorkSceneActivity.start(this, 102, "", projectScene.id ?: "")
        }
        binding.timeRecord2.setCloseClickListener {
            projectScene.id = null
            projectScene.title = null
        }

        /*所属任务*/
        binding.timeRecord1.setOnClickListener {
            // The task picker also receives the project id, not the task id.
            WorkSceneActivity.start(this, 103, "", projectScene.id ?: "")
        }
        binding.timeRecord1.setCloseClickListener {
            taskScene.id = null
            taskScene.title = null
        }

        // -1 is the getIntExtra default from initView; making it null stops initData from loading
        // and sends null to saveClock.
        if (recordId == -1) {
            recordId = null
        }
        // Task relation mode: hides bottomLayout and the project and task rows, and presets the
        // task holder so submit saves type 3 with this id.
        if ("3" == timeType && !TextUtils.isEmpty(relationId)) {
            binding.bottomLayout.visibility = View.GONE
            binding.timeRecord2.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.timeRecord1.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            taskScene.id = relationId
        } else if ("4" == timeType && !TextUtils.isEmpty(relationId)) {
            binding.bottomLayout.visibility = View.GONE
            binding.timeRecord2.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            projectScene.id = relationId
        }

        // Edit mode is shown in the title only when a real record id is present.
        if (recordId != null && recordId != -1) {
            binding.titleView.setTitleText("编辑计时")
        }
    }

    /**
     * The loading dialog shown here is dismissed by onDissmiss of the serviceTimeDetailResults observer.
     */
    override fun initData() {
        // Runs only in edit mode; onDataChange of serviceTimeDetailResults then fills the form.
        if (recordId != null) {
            showLoadingDialog()
            viewModel.loadServiceTimeDetail(recordId!!)
        }
    }

    /**
     * Returns false and tells the user when a time is missing, when end is before start, or when
     * the span is under 60000 ms. Example: start 1,000,000 and end 1,030,000 give between 30,000,
     * which is rejected; equal times pass the first check and fail the second with between 0.
     */
    fun validateTimeRange(): Boolean {
        val strTime1 = binding.timeRecord3.getRightText()
        val strTime2 = binding.timeRecord4.getRightText()
        if (strTime1.isNullOrEmpty()) {
            ToastUtil.show(this, "请选择开始时间")
            return false
        }
        if (strTime2.isNullOrEmpty()) {
            ToastUtil.show(this, "请选择结束时间")
            return false
        }

        //比较
        val startLong: Long = DateUtil2.parseTime(strTime1, DateUtil2.dateTimeFormat)
        val endLong: Long = DateUtil2.parseTime(strTime2, DateUtil2.dateTimeFormat)
        val between = endLong - startLong
        Logger.log("endLong $endLong startLong $startLong $between")
        // Strict comparison, so equal times fall through to the duration check.
        if (startLong > endLong) {
            MessageDialog.Builder(this)
                .setTitle("结束时间不能早于开始时间")
                .setConfirmButton("确定") { dialog, _ ->
                    dialog?.dismiss()
                }
                .create()
                .show()
            return false
        }

        if (between < 60 * 1000L) { // 计时时长不能少于一分钟
            ToastUtil.show(this, "计时时间过短,请重新选择时间")
            return false
        }
        return true
    }

    fun submit() {
        // In relation mode this forces the relation branch below, even if label2 was selected or a
        // loaded record switched tabs.
        if (!TextUtils.isEmpty(timeType) && !TextUtils.isEmpty(relationId)) {
            binding.label3.isSelected = true
        }
        // These locals shadow the fields. 2 is kept when the label2 tab is selected, and it is
        // sent with an empty relation id.
        var timeType = 2
        var relationId = ""
        if (binding.label3.isSelected) {
            // A task takes priority: task set gives 3 with the task id, whether or not a project
            // is set; only a project gives 4 with the project id; neither gives 0.
            if (projectScene.id != null && taskScene.id != null) {
                timeType = 3
                relationId = taskScene.id!!
            } else if (projectScene.id == null && taskScene.id != null) {
                timeType = 3
                relationId = taskScene.id!!
            } else if (projectScene.id != null && taskScene.id == null) {
                timeType = 4
                relationId = projectScene.id!!
            } else {
                timeType = 0
                relationId = ""
            }
            // Type 0 never reaches saveClock because its relation id is empty. A holder id of ""
            // also stops here.
            if (TextUtils.isEmpty(relationId)) {
                ToastUtil.show(this, "请选择关联项目或任务")
                return
            }
        }


        val startTime = binding.timeRecord3.getRightText()
        val endTime = binding.timeRecord4.getRightText()

        // The !! relies on validateTimeRange having rejected empty times first, as the title's
        // right click does before calling submit.
        val startLong: Long = DateUtil2.parseTime(startTime!!, DateUtil2.dateTimeFormat)
        val endLong: Long = DateUtil2.parseTime(endTime!!, DateUtil2.dateTimeFormat)
        // Sent as "" when no work scene is chosen.
        var wordScene = ""
        if (workScene.id != null) {
            wordScene = workScene.id!!
        }
        Logger.log("startTime $startTime  endTime $endTime startLong $startLong endLong $endLong ")
        // The dialog is dismissed by onDissmiss of the saveClockResults observer, on both success and
        // error.
        showLoadingDialog()
        // Argument order: trimmed note, type as a string, scene id, start ms, end ms, relation id,
        // recordId (null for a new record).
        viewModel.saveClock(
            binding.inputEdit.text.toString().trim(),
            "$timeType",
            wordScene,
            startLong,
            endLong,
            relationId,
            recordId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing. On RESULT_OK the holder id is always overwritten,
        // possibly with null, but the row text changes only when a title came back.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    val resultId = data?.extras?.getString("RESULT_CODE") //  项目id
                    val resultTitle = data?.extras?.getString("RESULT_VALUE") //  项目标题
                    resultTitle?.let { binding.timeRecord2.setRightText(it) }
                    projectScene.id = resultId
                    projectScene.title = resultTitle
                }

                103 -> {
                    val resultId = data?.extras?.getString("RESULT_CODE") //  任务id
                    val resultTitle = data?.extras?.getString("RESULT_VALUE") //  任务标题
                    resultTitle?.let { binding.timeRecord1.setRightText(it) }
                    taskScene.id = resultId
                    taskScene.title = resultTitle
                }

                101 -> {
                    val resultId = data?.extras?.getString("RESULT_CODE") //  工作场景id
                    val resultTitle = data?.extras?.getString("RESULT_VALUE") //  工作场景标题
                    resultTitle?.let { binding.timeRecord5.setRightText(it) }
                    workScene.id = resultId
                    workScene.title = resultTitle
                }

                // Fills the same project row and holder as 102, but reads different extra keys.
                10001 -> {
                    val resultId = data?.extras?.getString("result_project_id") //  项目id
                    val resultTitle = data?.extras?.getString("result_project_name") //  项目标题
                    resultTitle?.let { binding.timeRecord2.setRightText(it) }
                    projectScene.id = resultId
                    projectScene.title = resultTitle
                }
            }
        }

    }

    override fun initView() {
        recordId = intent.getIntExtra("id", -1)
        timeType = intent.getStringExtra("time_type")
        if (TextUtils.isEmpty(timeType)) {
            timeType = "1"
        }
        relationId = intent.getStringExtra("relation_id")

        // On success it shows a toast, posts CommonTypesEvent and a TimeUpdateEvent with ADD_TIME
        // (in edit mode as well), then finishes. Errors show the exception message and keep the
        // form open.
        viewModel.saveClockResults.observe(this, object : IStateObserver<ServeTimeAddDto>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)

                ToastUtil.show(this@TimeingReplenishActivity, e?.message)
            }

            override fun onDataChange(data: ServeTimeAddDto?) {
                super.onDataChange(data)
                ToastUtil.show(this@TimeingReplenishActivity, "添加成功")
                EventBus.getDefault().post(CommonTypesEvent())
                EventBus.getDefault().post(TimeUpdateEvent(TimeUpdateEvent.ADD_TIME))
                Logger.log("data  ${data?.endTime}  ${data?.createByName}")
                finish()
            }
        })

        // Loads an existing record into the form. Failed responses toast the server msg, and
        // errors toast the exception message.
        viewModel.serviceTimeDetailResults.observe(this, object : IStateObserver<TimeDetailDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@TimeingReplenishActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<TimeDetailDto>?) {
                ToastUtil.show(this@TimeingReplenishActivity, data?.msg)
            }

            override fun onChanged(t: BaseDto<out TimeDetailDto?>) {
                super.onChanged(t)
                Logger.log("t ${t.code}")
            }

            override fun onDataChange(data: TimeDetailDto?) {
                data?.let {

                    it.workType?.let { type ->
                        when (type.toInt()) {
                            3 -> { /*任务*/
                                updateTypeTabs(0)
                            }
                            4 -> { /*项目*/
                                updateTypeTabs(0)
                            }
                            else -> {
                                updateTypeTabs(1)
                            }
                        }
                    }
                    it.content?.let { binding.inputEdit.setText(it) }
                    // startTime and endTime are converted with toLong and formatted into the same
                    // text format the pickers write.
                    it.startTime?.let { binding.timeRecord3.setRightText(DateUtil2.formatWith(it.toLong(), DateUtil2.dateTimeFormat)) }
                    it.endTime?.let { binding.timeRecord4.setRightText(DateUtil2.formatWith(it.toLong(), DateUtil2.dateTimeFormat)) }
                    /*所属项目*/
                    if (it.relevanceTitle != null) {
                        binding.timeRecord2.setRightText(it.relevanceTitle!!)
                        projectScene.id = it.relevanceId
                    }

                    /*任务*/
                    if (it.relevanceTaskTitle != null) {
                        binding.timeRecord1.setRightText(it.relevanceTaskTitle!!)
                        taskScene.id = it.relevanceTaskId
                    }


                    /*工作场景*/
                    if (it.workSceneName != null) {
                        binding.timeRecord5.setRightText(it.workSceneName!!)
                        // The scene id is stored through toString, because the holders keep string
                        // ids.
                        workScene.id = it.workScene.toString()
                    }
                }
            }
        })
    }

    private val viewModel: FilterViewModel by viewModels()
    /**
     * The three holders are shared mutable state, written by picker results, close buttons,
     * relation mode and the loaded record, and read by submit. A null id means nothing is
     * selected.
     */
    val workScene: WorkSceneDto = WorkSceneDto()
    val projectScene: WorkSceneDto = WorkSceneDto()
    val taskScene: WorkSceneDto = WorkSceneDto()
}
