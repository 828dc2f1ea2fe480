/*
 * Runs a screen that creates a new task or edits an existing one, collecting every field into the
 * shared taskRequest and sending it through TaskViewModel.saveTask. initView picks the mode from
 * the launching intent. An update_task_key extra fills the form from a TaskDetail and locks the
 * task type, while a non-empty create_task_in_project_key extra fixes the project and starts with
 * the current user as the only member. Listeners and onActivityResult update taskRequest as times,
 * project, group and members are picked, and the title bar's right button checks the input and
 * saves. observeSaveState handles the save result by showing toasts, posting EventBus events and
 * closing the screen.
 */
package com.fenverex.dls.ui.task.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.dto.TaskRequest
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.event.CreateEvent
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.CheckUserActivity
import com.fenverex.dls.ui.timeing.view.DateTimePickerFragment
import com.fenverex.dls.ui.timeing.view.WorkSceneActivity
import app.ui.binding.RecordFormBinding
import app.evmenex.dialog.MaxLengthInputFilter
import org.greenrobot.eventbus.EventBus
import app.util2.DateUtil2
import app.util2.ToastUtil
import app.util2.UserSession
import task.viewmodel.TaskViewModel

class CreateTaskActivity : BaseActivity<RecordFormBinding>() {

    private val viewModel by viewModels<TaskViewModel>()
    /**
     * Single mutable request that every listener and result handler writes into. It is the object
     * passed to saveTask and posted in the success events, so whatever it holds at save time is
     * what gets sent.
     */
    val taskRequest = TaskRequest()
    /**
     * Non-null only when the screen was opened with update_task_key. On a successful save it
     * decides whether a CreateEvent is posted.
     */
    private var taskDetail: TaskDetail? = null
    /**
     * Set by initView when a non-empty project id arrives. It makes updateRelevanceVisibility
     * ignore its argument and always use the in-project layout.
     */
    private var isCreatingInProject = false

    override fun initData() {
        observeSaveState()
    }

    override fun initListener() {
        with(binding) {
            titleView.setBackClickListener {
                finish()
            }
            // Save handler. It reads the form into taskRequest, stops with a toast at the first
            // failed check, and otherwise calls saveTask; the outcome arrives through
            // observeSaveState.
            titleView.setRightClickListener {
                //添加任务
                taskRequest.taskName = emailInput.text.toString()
                if (taskRequest.taskName.isEmpty()) {
                    ToastUtil.show(this@CreateTaskActivity,"请输入任务标题")
                    return@setRightClickListener
                }
                // The type is recomputed from the selector on every save, so it follows the
                // selection rather than any value set earlier in initView.
                if (infoText.isSelected) {
                    taskRequest.taskType = "1"
                } else {
                    taskRequest.taskType = "2"
                }
                // Only type "2" needs a project. Both a null relevanceId and an empty one show the
                // same toast and stop the save.
                if (taskRequest.taskType == "2") {
                    if (taskRequest.relevanceId == null) {
                        ToastUtil.show(this@CreateTaskActivity,"请选择所属项目")
                        return@setRightClickListener
                    }
                    if (taskRequest.relevanceId!!.isEmpty()) {
                        ToastUtil.show(this@CreateTaskActivity,"请选择所属项目")
                        return@setRightClickListener
                    }
                }
                taskRequest.taskDescribe = phoneInput.text.toString()
                taskRequest.courtSession = checkBox.isChecked
                // When the box is unchecked, courtSessionAddress is left as it was, so an address
                // loaded by fillTaskDetail stays in the request.
                if (checkBox.isChecked) {
                    taskRequest.courtSessionAddress = nameInput.text.toString()
                }
                viewModel.saveTask(taskRequest)
            }
            // Caps the title at 200 characters and the description at 1500 through
            // MaxLengthInputFilter.
            emailInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter(200,this@CreateTaskActivity))
            phoneInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter(1500,this@CreateTaskActivity))
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // An empty title shows 18sp bold and a non-empty one 16sp normal, so the style
                // flips as the field becomes empty or filled.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length > 0) {
                        emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        emailInput.setTypeface(null, Typeface.NORMAL)
                    } else {
                        emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        emailInput.setTypeface(null, Typeface.BOLD)
                    }
                }
            })
            // Sets the starting selection from taskRequest.taskType at the moment this runs. Type
            // "1" selects infoText and hides the project, group and relevance rows.
            infoText.setSelected(taskRequest.taskType == "1")
            updateRelevanceVisibility(taskRequest.taskType == "1")
            infoText.setOnClickListener {
                infoText.setSelected(true)
                noteText.setSelected(false)
                updateRelevanceVisibility(true)
            }
            noteText.setOnClickListener {
                infoText.setSelected(false)
                noteText.setSelected(true)
                updateRelevanceVisibility(false)
            }
            // The court-session section is shown exactly while the box is checked.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                binding.bottomLayout.isVisible = isChecked
            }
            // Start-time picker. The current text is parsed back into a time value, or 0 when
            // empty, and the picker also receives the chosen end time with type 0. A picked value
            // updates both the label and taskRequest.startTime.
            timeExtraViewOne.setOnClickListener {
                var startTime = 0L
                val rightText = binding.timeExtraViewOne.getRightText()
                if (!rightText.isNullOrEmpty()) {
                    startTime = DateUtil2.parseTime(rightText, DateUtil2.getDateTimeFormat())
                }
                val intentFragment = DateTimePickerFragment.newInstanceWithOptions(
                    currentTime = startTime, otherTime = taskRequest.endTime, type = 0,
                    needCheck = false
                )
                intentFragment.show(supportFragmentManager, "")
                intentFragment.updateListener {
                    binding.timeExtraViewOne.setRightText(DateUtil2.formatWith(it, DateUtil2.getDateTimeFormat()))
                    taskRequest.startTime = it
                }
            }
            // Clears only the request field. Nothing here changes the label text.
            timeExtraViewOne.setCloseClickListener {
                taskRequest.startTime = null
            }
            // End-time picker, the mirror of the start picker. It passes startTime as the other
            // bound with type 1 and writes the picked value to taskRequest.endTime.
            timeStartView.setOnClickListener {
                var startTime = 0L
                val rightText = binding.timeStartView.getRightText()
                if (!rightText.isNullOrEmpty()) {
                    startTime = DateUtil2.parseTime(rightText, DateUtil2.getDateTimeFormat())
                }
                val intentFragment = DateTimePickerFragment.newInstanceWithOptions(
                    currentTime = startTime, otherTime = taskRequest.startTime, type = 1,
                    needCheck = false
                )
                intentFragment.show(supportFragmentManager, "")
                intentFragment.updateListener {
                    binding.timeStartView.setRightText(DateUtil2.formatWith(it, DateUtil2.getDateTimeFormat()))
                    taskRequest.endTime = it
                }
            }
            timeStartView.setCloseClickListener {
                taskRequest.endTime = null
            }
            // Opens the project chooser. The result comes back in onActivityResult under request
            // code 104.
            timeAddViewOne.setOnClickListener {
                WorkSceneActivity.launcher.startWithSelection(
                    this@CreateTaskActivity, requestCode = 104,
                    relevanceGroupId = "",
                    relevanceId = taskRequest.relevanceId ?: "",
                    selectedName = taskRequest.relevanceId
                )
            }
            // Opens the group chooser with the current project id. The result comes back under
            // request code 107.
            timeAddViewTwo.setOnClickListener {
                WorkSceneActivity.launcher.startWithSelection(
                    this@CreateTaskActivity, requestCode = 107,
                    relevanceGroupId = "",
                    relevanceId = taskRequest.relevanceId ?: "",
                    selectedName = taskRequest.relevanceGroupId
                )
            }
            // Member picker. It needs a project first, because the project id is passed to
            // CheckUserActivity. With an empty memberList the simple launcher is used; otherwise
            // the current ids go along as well.
            timeEndView.setOnClickListener {
                if (taskRequest.relevanceId == null || taskRequest.relevanceId.isNullOrEmpty()) {
                    ToastUtil.show(this@CreateTaskActivity,"请选择所属项目")
                    return@setOnClickListener
                }
                if (taskRequest.memberList.isEmpty()) {
                    CheckUserActivity.CheckUserLauncher.startWithPramsSimple(this@CreateTaskActivity,
                        taskRequest.relevanceId!!, USER_REQUEST_CODE)
                } else {
                    CheckUserActivity.CheckUserLauncher.startWithPrams(this@CreateTaskActivity, taskRequest.relevanceId!!, USER_REQUEST_CODE,
                        taskRequest.memberList as ArrayList<String>)
                }
            }
        }
    }

    /**
     * Observes taskDataGetter. Only the exact string "true" counts as success. Any other non-null
     * value shows the failure toast, and null does nothing.
     */
    fun observeSaveState() {
        viewModel.taskDataGetter.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@CreateTaskActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@CreateTaskActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                if (data != null) {
                    if(TextUtils.equals(data, "true")) {
                        // An empty taskId means this was a create. Only creates post
                        // UpdateTaskEvent with type 0 and the request; edits just show the saved
                        // toast.
                        if (taskRequest.taskId.isNullOrEmpty()) {
                            ToastUtil.show(this@CreateTaskActivity,"创建成功")
                            EventBus.getDefault().post(
                                UpdateTaskEvent(
                                    0, null, null,
                                    taskRequest
                                )
                            )
                        } else {
                            ToastUtil.show(this@CreateTaskActivity,"保存成功")
                        }
                        // In edit mode a CreateEvent carrying the task id and the request is also
                        // posted. MessageCountEvent is posted after every success before the
                        // screen closes.
                        if (taskDetail != null) {
                            EventBus.getDefault().post(
                                CreateEvent(
                                    taskRequest.taskId,null,taskRequest)
                            )
                        }
                        EventBus.getDefault().post(MessageCountEvent())
                        finish()
                    }else {
                        ToastUtil.show(this@CreateTaskActivity,"保存失败")
                    }
                }
            }

            // Closes the loading dialog when the request finishes, whatever the outcome.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Reads the launch extras. The edit extra is handled first, then the project extra, which sets
     * the type to "2", fixes relevanceId and replaces memberList with the current user's id.
     */
    override fun initView() {
        if (intent.hasExtra("update_task_key")) {
            taskDetail = intent.getSerializableExtra("update_task_key") as TaskDetail?
            taskDetail?.let { fillTaskDetail(it) }
        }
        if (intent.hasExtra("create_task_in_project_key")) {
            val relevanceId = intent.getStringExtra("create_task_in_project_key")
            // A null or empty project id leaves the screen in normal create mode with
            // isCreatingInProject false.
            if (relevanceId != null && relevanceId.length > 0) {
                isCreatingInProject = true
                taskRequest.taskType = "2"
                taskRequest.relevanceId = relevanceId
                val user = UserSession.getUserInfo()
                user.userId?.let { taskRequest.memberList.clear(); taskRequest.memberList.add(it); binding.iconRow.setIconResource(arrayListOf(UserSession.getUserInfo().avatar)); binding.timeEndView.setRightTextVisibility(View.GONE) }
            }
        }
    }

    /**
     * Copies a TaskDetail into taskRequest and the form for editing. Member ids are appended to
     * memberList, not replacing it, and the type selectors are disabled, so the task type cannot
     * change while editing.
     */
    fun fillTaskDetail(detail: TaskDetail) {
        with(taskRequest) {
            taskId = detail.taskId
            taskName = detail.taskName
            taskType = detail.taskType.toString()
            taskDescribe = detail.taskDescribe ?: ""
            relevanceGroupId = detail.relevanceGroupId
            relevanceId = detail.relevanceId
            courtSession = detail.courtSession
            courtSessionAddress = detail.courtSessionAddress
            startTime = detail.startTime
            endTime = detail.endTime
            detail.member?.let {
                // Joins the member ids with ";" and splits them again. For ids "a" and "b" this
                // gives "a;b" and then ["a","b"].
                memberList.addAll(it.joinToString(separator = ";") { it.userId }.split(";"))
                binding.iconRow.setIconResource(it.map { it.avatar })
                // Once memberList has ids, the placeholder text on the member row is hidden.
                binding.timeEndView.setRightTextVisibility(
                    if (memberList.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }
        }
        binding.titleView.setTitleText(resources.getString(R.string.edit))
        binding.emailInput.setText(taskRequest.taskName)
        binding.emailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.emailInput.setTypeface(null, Typeface.NORMAL)
        binding.infoText.setSelected(taskRequest.taskType == "1")
        binding.noteText.setSelected(taskRequest.taskType == "2")
        updateRelevanceVisibility(taskRequest.taskType == "1")
        // Project and group names are shown only for type 2 tasks, even though the ids are copied
        // for every type.
        if (detail.taskType == 2) {
            detail.relevanceName?.let { binding.timeAddViewOne.setRightText(it) }
            detail.relevanceGroupName?.let { binding.timeAddViewTwo.setRightText(it) }
        }
        binding.checkBox.setChecked(taskRequest.courtSession)
        binding.bottomLayout.isVisible = taskRequest.courtSession
        binding.nameInput.setText(taskRequest.courtSessionAddress)
        binding.infoText.setEnabled(false)
        binding.noteText.setEnabled(false)
        taskRequest.startTime?.let { binding.timeExtraViewOne.setRightText(DateUtil2.formatWith(it, DateUtil2.getDateTimeFormat())) }
        taskRequest.endTime?.let { binding.timeStartView.setRightText(DateUtil2.formatWith(it, DateUtil2.getDateTimeFormat())) }
        binding.phoneInput.setText(taskRequest.taskDescribe)
    }

    /**
     * isShow true hides the project, group and relevance rows; false shows all three. In
     * in-project mode contentLayout and the project row are hidden and the group row is shown,
     * whatever isShow says.
     */
    fun updateRelevanceVisibility(isShow: Boolean) {
        if (isCreatingInProject) { // 在指定项目中创建
            binding.contentLayout.visibility = View.GONE
            // 隐藏关联信息的第一行
            binding.timeAddViewOne.visibility = View.GONE
            // 显示关联信息的第二行和第三行
            binding.timeAddViewTwo.visibility = View.VISIBLE
            binding.relevanceLayout.visibility = View.VISIBLE
        } else {
            val visible = if (isShow) View.GONE else View.VISIBLE
            binding.timeAddViewOne.visibility = visible
            binding.timeAddViewTwo.visibility = visible
            binding.relevanceLayout.visibility = visible
        }
    }

    /**
     * Results count only with RESULT_OK. Cancelled pickers leave taskRequest as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A new project makes the earlier group and members stale. The group id and label
                // are cleared, and the members are reset to just the current user, with their
                // avatar when one exists.
                104 -> {
                    run {
                        val relevanceId = data?.getStringExtra("RESULT_CODE") ?: ""
                        taskRequest.relevanceId = relevanceId
                        binding.timeAddViewOne.setRightText(data?.extras?.getString("RESULT_VALUE") ?: "")
                        taskRequest.relevanceGroupId = null
                        binding.timeAddViewTwo.resetRightText()
                        taskRequest.memberList.clear()
                        binding.iconRow.removeAllViews()
                        binding.timeEndView.setRightTextVisibility(View.VISIBLE)
                        //添加自己
                        val userInfo = UserSession.getUserInfo()
                        val userId = userInfo.userId
                        taskRequest.memberList.clear()
                        if (userId != null) taskRequest.memberList.add(userId)
                        val list= mutableListOf<String>()
                        userInfo.avatar?.let { list.add(it) }
                        binding.iconRow.setIconResource(list)
                        // The final state hides the placeholder even though the line above shows
                        // it.
                        binding.timeEndView.setRightTextVisibility(View.GONE)
                    }
                }

                // Stores the chosen group id and name, using "" when the result has no extras.
                107 -> {
                    taskRequest.relevanceGroupId = data?.extras?.getString("RESULT_CODE") ?: ""
                    binding.timeAddViewTwo.setRightText(data?.extras?.getString("RESULT_VALUE") ?: "")
                }

                // Replaces memberList with the chosen users' ids and shows their avatars. The
                // placeholder text is visible only when nobody was chosen.
                USER_REQUEST_CODE -> {
                    val userList = data?.extras?.getParcelableArrayList<UserDto>("RESULT_DATA_USERDTO")!!
                    val userIds = userList.map { it.userId }.joinToString(";")
                    taskRequest.memberList.clear()
                    // Same join and split as in fillTaskDetail. An empty selection leaves
                    // memberList empty, while the placeholder text is shown.
                    if (userList.isNotEmpty()) taskRequest.memberList.addAll(userIds.split(";"))
                    //支持用户多选
                    binding.iconRow.setIconResource(userList.map { it.avatar })
                    binding.timeEndView.setRightTextVisibility(
                        if (userList.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val USER_REQUEST_CODE = 0x72
        /**
         * Opens the screen in edit mode by passing the TaskDetail as a Serializable extra under
         * update_task_key.
         */
        fun startForUpdate(act: Activity, info: TaskDetail) {
            val intent = Intent(act, CreateTaskActivity::class.java)
            intent.putExtra("update_task_key", info)
            act.startActivity(intent)
        }
        /**
         * With a null relevanceId no extra is added, so the screen opens in normal create mode.
         */
        fun startForProject(act: Activity, relevanceId: String?) {
            val intent = Intent(act, CreateTaskActivity::class.java)
            if (relevanceId != null) {
                intent.putExtra("create_task_in_project_key", relevanceId)
            }
            act.startActivity(intent)
        }
    }

}
