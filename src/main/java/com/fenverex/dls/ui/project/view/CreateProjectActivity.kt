/*
 * Runs a screen that creates a new project or, when started with a ProjectDetailData extra, edits
 * an existing one. Every input (typed fields, picker activities, date sheets and EventBus type
 * choices) writes into the single projectInfo draft. The title bar's right button validates that
 * draft and passes it to ProjectViewModel.saveProject. observeData reacts to the save result by
 * posting events and closing the screen. It also reacts to contract filter results by dropping a
 * contract that no longer matches the chosen customers.
 */
package com.fenverex.dls.ui.project.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import app.comment.ContractFilterViewModel
import app.evmenex.dialog.MaxLengthInputFilter
import app.ui.binding.TimeRecordPageBinding
import app.util2.DateUtil2
import app.util2.ToastUtil
import app.util2.UserSession
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CommonTypesEvent
import com.fenverex.dls.dto.ConstractDto
import com.fenverex.dls.dto.ContractFilterRequest
import com.fenverex.dls.dto.DepartmentDto
import com.fenverex.dls.dto.ProjectDetailData
import com.fenverex.dls.dto.ProjectInfo
import com.fenverex.dls.dto.ProjectMember
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.event.CreateEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.CheckContractActivity
import com.fenverex.dls.ui.approval.view.CheckUserActivity
import com.fenverex.dls.ui.timeing.view.DatePickerSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import project.viewmodel.ProjectViewModel

class CreateProjectActivity : BaseActivity<TimeRecordPageBinding>() {

    /**
     * Assigned only in initView when the intent carries UPDATE_PROJECT_KEY, so reading it on a
     * create-mode screen throws.
     */
    lateinit var detailData: ProjectDetailData

    /**
     * Supplies saveProject and projectLiveData, which is the save round trip.
     */
    private val viewModel by viewModels<ProjectViewModel>()
    /**
     * Used only to re-query contracts after the customer selection changes, so the current
     * contract can be checked against the result.
     */
    val detailViewModel by viewModels<ContractFilterViewModel>()

    /**
     * The position in this list is the type code: index 0 maps to 1 and index 1 maps to 2. Any
     * other name stores 0 in update(), and any code other than 1 or 2 is shown as the third name.
     */
    private val projectTypes = arrayListOf("诉讼", "非诉", "其他")

    /**
     * The one mutable draft shared by every listener, activity result and fillProjectDetail;
     * saveProject receives this same object.
     */
    private val projectInfo = ProjectInfo()

    override fun initData() {
        observeData()
    }

    /**
     * Wires every input; most handlers only mutate projectInfo and the matching row, deferring
     * checks to the save button.
     */
    override fun initListener() {

        binding.titleView.setBackClickListener {
            finish()
        }

        //项目名称
        binding.inputSecond.filters = arrayOf(MaxLengthInputFilter(50, this))
        //项目描述
        binding.inputFirst.filters = arrayOf(MaxLengthInputFilter(500, this))
        //项目类型

        projectInfo.projectType?.run {
            // Only has an effect if projectType is already non-null when this runs; otherwise the
            // label keeps its layout default.
            binding.labelFirst.setText(
                when (this) {
                    1 -> "诉讼"
                    2 -> "非诉"
                    else -> "其他"
                }
            )
        }

        binding.inputSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // An empty field is drawn at 18sp bold and typed text at 16sp normal.
            // fillProjectDetail applies the 16sp normal style directly as well.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    binding.inputSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.inputSecond.setTypeface(null, Typeface.NORMAL)
                } else {
                    binding.inputSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    binding.inputSecond.setTypeface(null, Typeface.BOLD)
                }
            }
        })

        // Nothing here reads a result from the sheet. The label and projectType change only in
        // update() when an ApplyEcent whose type is one of projectTypes arrives.
        binding.labelFirst.setOnClickListener {
            val picker = ChoiceBottomSheet.newInstance(
                projectTypes,
                "项目类型",
                binding.labelFirst.text.toString()
            )
            picker.show(supportFragmentManager, "")
        }

        val userType = UserSession.getUserInfo().userType

        // "person" and "team" users get the free-text department row (compatRow); everyone else
        // gets the department picker row (recordThird). The save handler repeats this same test.
        if (TextUtils.equals(userType, "person") || TextUtils.equals(userType, "team")) {
            binding.compatRow.visibility = View.VISIBLE
            binding.recordThird.visibility = View.GONE
        } else {
            binding.compatRow.visibility = View.GONE
            binding.recordThird.visibility = View.VISIBLE
        }

        // Copies the typed fields into the draft first, then validates: the name is checked before
        // the type, so only the first failing check shows a toast. Nothing is sent until both
        // pass.
        binding.titleView.setRightClickListener rightClick@{
            projectInfo.projectName = binding.inputSecond.text.toString()
            projectInfo.projectDesc = binding.inputFirst.text.toString()
            // "person" and "team" users copy the typed department text into ownerDeptId. Other
            // users set it through the department picker result (request 1000).
            if (TextUtils.equals(userType, "person") || TextUtils.equals(userType, "team")) {
                projectInfo.ownerDeptId = binding.inputThird.text.toString()
            }


            if (projectInfo.projectName.isEmpty()) {
                ToastUtil.show(this, "请输入项目名称")
                return@rightClick
            }

            if (projectInfo.projectType == null) {
                ToastUtil.show(this, "请选择项目类型")
                return@rightClick
            }

            viewModel.saveProject(projectInfo)
        }

        binding.recordSixth.setOnClickListener {

            if (projectInfo.customerIds.isEmpty()) {
                // Request 121 opens the contract chooser. It always passes customerIds, not
                // contractId, when customers are already chosen.
                CheckContractActivity.start(this, 121)
            } else {
                CheckContractActivity.startWithIds(this,
                    121, projectInfo.customerIds)
            }
        }

        binding.recordFirst.setOnClickListener {
            if (projectInfo.customerIds.isEmpty()) {
                // Request 115 chooses customers; the current customerIds are handed over as the
                // preselection.
                CheckUserActivity.CheckUserLauncher.startSimple(
                    this,
                    115
                )
            } else {
                CheckUserActivity.CheckUserLauncher.start(this,
                    115, projectInfo.customerIds)
            }
        }

        var myAvatar = UserSession.getUserInfo().userId
        // Seeds the current user as a role-1 member only when the member list is empty. An edited
        // project that already has members keeps them instead of being overwritten.
        if (myAvatar != null && projectInfo.projectMember.isEmpty()) {
            projectInfo.projectMember.add(
                ProjectMember().apply {
                    userId = myAvatar
                    role = 1
                    avatar = UserSession.getUserInfo().avatar
                }
            )
            binding.iconRow.setIconResource(arrayListOf(UserSession.getUserInfo().avatar))
            binding.recordFifth.setRightTextVisibility(View.GONE)
        }

        // Request 116 chooses members, preselecting the userIds already in projectMember.
        binding.panelFourth.setOnClickListener {
            if (projectInfo.projectMember.isEmpty()) {
                CheckUserActivity.CheckUserLauncher.startSimple(
                    this,
                    116
                )
            } else {
                CheckUserActivity.CheckUserLauncher.start(
                    this,
                    116, ArrayList(projectInfo.projectMember.map { it.userId })
                )
            }
        }

        binding.recordThird.setOnClickListener {
            // Request 1000; the current ownerDeptId goes to the picker, and the picked department
            // comes back in onActivityResult.
            DepartmentActivity.start(
                this,
                projectInfo.ownerDeptId,
                1000
            )
        }

        binding.recordThird.setCloseClickListener {
            projectInfo.ownerDeptId = ""
        }

        binding.recordSecond.setOnClickListener {

            val value = binding.recordSecond.getRightText()

            // The picker starts from the date currently shown, parsed with the same dateFormat
            // used when displaying it. An empty row starts from 0L.
            val initMills = if (!value.isNullOrEmpty()) {
                DateUtil2.parseTime(value, DateUtil2.dateFormat)
            } else 0L

            // Passes endDate as the other bound with flag 0; the end-date picker mirrors this with
            // startDate and flag 1.
            var picker = DatePickerSheet.newInstance(
                initMills,
                projectInfo.endDate,
                0
            )

            picker.show(supportFragmentManager, "")

            // The row text and projectInfo.startDate are updated together, so the next opening of
            // the picker starts from this choice.
            picker.setDateSelectListener { date ->
                binding.recordSecond.setRightText(
                    DateUtil2.formatWith(
                        date,
                        DateUtil2.dateFormat
                    )
                )

                projectInfo.startDate = date
            }
        }

        // Clearing the row only nulls the draft field; the row handles its own text.
        binding.recordSecond.setCloseClickListener {
            projectInfo.startDate = null
        }

        binding.recordFourth.setOnClickListener {

            val value = binding.recordFourth.getRightText()

            val initMills = if (!value.isNullOrEmpty()) {
                DateUtil2.parseTime(value, DateUtil2.dateFormat)
            } else 0L

            // Mirrors the start-date picker, passing startDate as the other bound.
            var picker = DatePickerSheet.newInstance(
                initMills,
                projectInfo.startDate,
                1
            )
            picker.show(supportFragmentManager, "")

            picker.setDateSelectListener { date ->
                binding.recordFourth.setRightText(
                    DateUtil2.formatWith(
                        date,
                        DateUtil2.dateFormat
                    )
                )

                projectInfo.endDate = date
            }
        }

        binding.recordFourth.setCloseClickListener {
            projectInfo.endDate = null
        }

    }

    /**
     * Both observers only react to data; the loading dialog is closed in onDissmiss, and errors
     * and failures are shown as toasts.
     */
    private fun observeData() {
        viewModel.projectLiveData.observe(this, object : IStateObserver<String>(null) {

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                ToastUtil.show(this@CreateProjectActivity, throwable?.message)
            }

            override fun onFailed(result: BaseDto<String>?) {
                super.onFailed(result)
                ToastUtil.show(this@CreateProjectActivity, result?.msg)
            }

            // data is the saved project id. A null id counts as a failure.
            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                if (data != null) {
                    // The message is chosen before the id is overwritten. A draft that already had
                    // an id is an update; one without an id is a creation.
                    if (!projectInfo.id.isNullOrEmpty()) {
                        ToastUtil.show(this@CreateProjectActivity, "保存成功")
                    } else {
                        ToastUtil.show(this@CreateProjectActivity, "创建成功")
                    }
                    projectInfo.id = data

                    // Both events are posted before finish(), so listeners receive the saved
                    // projectInfo with its new id.
                    EventBus.getDefault().post(CommonTypesEvent())

                    EventBus.getDefault().post(CreateEvent(data, projectInfo, null))

                    finish()
                } else {
                    ToastUtil.show(this@CreateProjectActivity, "保存失败")
                }
            }
        })

        detailViewModel.filterResult.observe(this, object : IStateObserver<List<ConstractDto>>(null) {
            override fun onDataChange(data: List<ConstractDto>?) {
                if (data != null) {
                    // Keeps contractId only if it is among the returned contracts. For example,
                    // contractId "c1" with returned ids ["c2","c3"] clears the contract and its
                    // row.
                    if (!data.map { it.id }.contains(projectInfo.contractId)) {
                        Log.d("devlog", "onDataChange: reset")
                        projectInfo.contractId = ""
                        binding.recordSixth.resetRightText()
                    }
                }
            }
        })
    }

    /**
     * Copies a loaded project into the draft and then into the views. Members and customers are
     * appended to the existing lists, not replacing them. A missing role defaults to 1, and a
     * missing userId or department id becomes "".
     */
    fun fillProjectDetail(detailInfo: ProjectDetailData) {
        projectInfo.id = detailInfo.id
        projectInfo.projectName = detailInfo.projectName
        projectInfo.projectType = detailInfo.projectType
        projectInfo.projectStatus  = detailInfo.projectStatus
        projectInfo.projectStatus = detailInfo.projectStatus
        projectInfo.projectDesc = detailInfo.projectDesc
        detailInfo.projectMember?.run {
            projectInfo.projectMember.addAll(
                this.map { user ->
                    ProjectMember().apply {
                        role = user.role ?: 1
                        userId = user.userId ?: ""
                    }
                }
            )
        }

        projectInfo.contractId = detailInfo.contractId ?: ""
        // Customers without an id are skipped.
        detailInfo.customerList?.forEach { user ->
            user.id?.let { id ->
                projectInfo.customerIds.add(id)
            }
        }
        projectInfo.ownerDeptId = detailInfo.projectOwnerDept?.departmentId ?: ""
        projectInfo.ownerUserId = detailInfo.projectOwnerUser?.userId ?: ""
        projectInfo.startDate = detailInfo.startDate
        projectInfo.endDate = detailInfo.endDate

        binding.titleView.setTitleText(resources.getString(R.string.project_view_detail))
        binding.inputSecond.setText(projectInfo.projectName)
        binding.inputSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.inputSecond.setTypeface(null, Typeface.NORMAL)
        binding.labelFirst.text = when (projectInfo.projectType) {
            1 -> "诉讼"
            2 -> "非诉"
            else -> "其他"
        }

        binding.recordSixth.setRightText(detailInfo.contractTitle ?: "")
        detailInfo.customerList?.let { customers ->
            binding.recordFirst.setRightText(customers.map { it.name }.joinToString("、"))
        }

        binding.inputFirst.setText(projectInfo.projectDesc)

        // The member avatars come straight from detailInfo. The "add" hint on recordFifth is
        // hidden whenever at least one avatar exists.
        detailInfo.projectMember?.let {  members ->
            val avatars = members.map { it.avatar }
            binding.iconRow.setIconResource(avatars)
            binding.recordFifth.setRightTextVisibility(if (avatars.isNotEmpty()) View.GONE else View.VISIBLE)
        }

        // Fills both department rows because only one of them is visible, depending on userType.
        binding.inputThird.setText(detailInfo.projectOwnerDept?.departmentName)

        binding.recordThird.setRightText(detailInfo.projectOwnerDept?.departmentName ?: "")

        projectInfo.startDate?.let {
            binding.recordSecond.setRightText(
                DateUtil2.formatWith(
                    it,
                    DateUtil2.dateFormat
                )
            )
        }

        projectInfo.endDate?.let {
            binding.recordFourth.setRightText(
                DateUtil2.formatWith(
                    it,
                    DateUtil2.dateFormat
                )
            )
        }
    }

    /**
     * Results are ignored unless RESULT_OK. Each request code matches one launcher in
     * initListener. The !! reads throw if the expected extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //返回数据
        if (resultCode == Activity.RESULT_OK) {
            var result:Any? = null
            when (requestCode) {
                115 -> {
                    result = data?.extras?.getParcelableArrayList<UserDto>(
                        "RESULT_DATA_USERDTO"
                    )!!

                    // Clears the old selection even if the new list is empty, so returning with
                    // nothing selected removes all customers.
                    projectInfo.customerIds.clear()

                    binding.recordFirst.resetRightText()

                    if (result.isNotEmpty()) {
                        // Joins the user ids with ";" and splits them back. For example, ids "a"
                        // and "b" become "a;b" and then ["a","b"] in customerIds.
                        val joinId = result.map { it.userId }.joinToString(";")
                        projectInfo.customerIds.addAll(joinId.split(";"))
                        binding.recordFirst.setRightText(result.map { it.name }.joinToString("、"))

                        // Re-filters contracts only when a contract is already chosen and at least
                        // one customer was picked. The filterResult observer then drops the
                        // contract if it no longer matches.
                        if (!projectInfo.contractId.isNullOrEmpty()) {
                            val request = ContractFilterRequest().apply {
                                customerIds = projectInfo.customerIds
                            }
                            detailViewModel.fetchContracts(request)

                        }
                    }
                }

                116 -> {

                    result = data?.extras?.getParcelableArrayList<UserDto>(
                        "RESULT_DATA_USERDTO"
                    )!!

                    // Replaces the member list wholesale, including the seeded current user if the
                    // picker did not return them. userId and role must be non-null.
                    projectInfo.projectMember.clear()

                    projectInfo.projectMember.addAll(
                        result.map { userDto ->
                            ProjectMember().apply {
                                userId = userDto.userId!!
                                role = userDto.role!!
                                avatar = userDto.avatar
                            }
                        }
                    )

                    binding.iconRow.setIconResource(result.map { it.avatar })
                    binding.recordFifth.setRightTextVisibility(if (result.isEmpty()) View.VISIBLE else View.GONE)
                }

                121 -> {

                    result = data?.extras?.getParcelable<ConstractDto>(
                        "RESULT_DATA_CONTRACT_DTO"
                    )!!

                    // Stores the id for saving and shows the name; both must be present.
                    projectInfo.contractId = result.id!!

                    binding.recordSixth.setRightText(result.name!!)
                }

                1000 -> {
                    result = data?.extras?.getSerializable(
                        "prams_department_info_key")

                    // The extra is read as Serializable and used only if it is a DepartmentDto.
                    // label is shown and value is stored as ownerDeptId.
                    if (result != null && result is DepartmentDto) {
                        binding.recordThird.setRightText(result.label)
                        projectInfo.ownerDeptId = result.value
                    }
                }

            }
        }
    }

    /**
     * Balances the register call in initView so update() stops receiving events once the screen is
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The presence of this extra is what switches the screen into edit mode.
        if (intent.hasExtra(UPDATE_PROJECT_KEY)) {
            detailData = intent.getSerializableExtra(UPDATE_PROJECT_KEY) as ProjectDetailData
            fillProjectDetail(detailData)
        }
    }

    /**
     * EventBus delivers on the posting thread by default. Because this changes a view, the event
     * must be posted from the main thread.
     */
    @Subscribe
    fun update(event: ApplyEcent) {

        // Events whose type is not one of projectTypes are ignored, leaving the label and
        // projectType unchanged.
        if (!projectTypes.contains(event.type)) return

        //项目类型
        binding.labelFirst.setText(event.type)

        projectInfo.projectType = when (event.type) {
            projectTypes[0] -> 1
            projectTypes[1] -> 2
            else -> 0
        }
    }

    companion object {

        const val UPDATE_PROJECT_KEY = "update_project_key"

        /**
         * Create mode: no extra is passed, so projectInfo starts empty apart from the seeded
         * current-user member.
         */
        fun startCreate(act: Activity) {
            val intent = Intent(act, CreateProjectActivity::class.java)
            act.startActivity(intent)
        }

        /**
         * Edit mode: info must be Serializable, because initView reads it back with
         * getSerializableExtra and a cast.
         */
        fun startUpdate(act: Activity, info: ProjectDetailData) {
            val intent = Intent(act, CreateProjectActivity::class.java)
            intent.putExtra(UPDATE_PROJECT_KEY, info)
            act.startActivity(intent)
        }
    }
}
