/*
 * Lets the user type a name to create a folder (type 2) or to create or rename a task group (type
 * 1), sends it through TaskViewModel and closes with RESULT_OK on success. Launch parameters
 * arrive as intent extras written by the companion's factory methods and are read in initView.
 * initData sets the title and hint from the type, and initListener wires the title bar and the
 * result observer. For a rename, the activity carries a TaskGroupEvent; after success its
 * groupName is updated and the event is returned under "create_prams_result_key".
 */
package com.fenverex.dls.ui.task.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import app.ui.binding.CreateSingleBinding
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.TaskGroupEvent
import com.fenverex.dls.net.IStateObserver
import task.viewmodel.TaskViewModel

class CreateSingleActivity : BaseActivity<CreateSingleBinding>() {
    /**
     * 1 新建任务组
     * 2 新建文件夹
     */
    private var createType = 0
    /**
     * Passed as the first argument to both createFolder and createGroup; it is empty when the
     * intent carried no value.
     */
    private var param1: String = ""
    /**
     * Needed only for folders. Type 2 dereferences it with !!, so a folder request must be
     * launched through createIntent with a non-null value.
     */
    private var param2: String? = null
    /**
     * Non-null only when an existing group is opened for editing. Its presence turns creation into
     * a rename in the title, the same-name check, the pre-filled text and the returned result.
     */
    private var groupEvent: TaskGroupEvent? = null
    private val viewModel: TaskViewModel by viewModels()
    override fun initListener() {
        binding.titleBar.setBackClickListener {
            finish()
        }
        // Checks the text first, then shows the loading dialog and sends the request that matches
        // createType. The observer's onDissmiss callback closes the dialog again.
        binding.titleBar.setRightClickListener {
            val text = binding.editText.text.toString()
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, resolvePlaceholder())
                return@setRightClickListener
            }
            // When renaming, an unchanged name is rejected. The event's name is updated only once
            // the request succeeds, so a failed rename can be sent again.
            if (groupEvent != null) {
                if (TextUtils.equals(text, groupEvent!!.groupName)) {
                    ToastUtil.show(this, "请编辑新的名称")
                    return@setRightClickListener
                }
            }
            showLoadingDialog()
            when (createType) {
                2 -> {
                    viewModel.createFolder(param1, param2!!, text)
                }
                1 -> {
                    // For a new group the id and status are null; for a rename they come from the
                    // event.
                    viewModel.createGroup(param1, groupEvent?.groupId, text, groupEvent?.groupStatus)
                }
            }
        }

        // Pre-fills the current name. This relies on initView having read the intent extras before
        // initListener runs.
        if (groupEvent != null) {
            binding.editText.setText(groupEvent!!.groupName)
        }
        // Both the folder request and the group request report their results through this one
        // observer.
        viewModel.folderDataGetter.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@CreateSingleActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@CreateSingleActivity, data?.msg)
            }

            // A null payload leaves the screen open with no message; any non-null value counts as
            // success.
            override fun onDataChange(data: String?) {
                super.onDataChange(data)
                data?.let {
                    if (groupEvent != null) {
                        // The new name is taken from the edit box rather than from the response,
                        // and the updated event is then sent back to the caller.
                        groupEvent!!.groupName = binding.editText.text.toString()
                        val intent = Intent()
                        intent.putExtra("create_prams_result_key", groupEvent)
                        setResult(Activity.RESULT_OK, intent)
                        ToastUtil.show(this@CreateSingleActivity, "保存成功")
                    } else {
                        ToastUtil.show(this@CreateSingleActivity, "创建成功")
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }
        })
    }

    private fun resolvePlaceholder(): String {
        return when (createType) {
            2 -> {
                "请输入文件夹名称"
            }
            1 -> {
                "请输入任务组名称"
            }
            else -> {
                "请输入内容"
            }
        }
    }

    override fun initData() {
        // Any type other than 1 or 2 keeps the layout's default title and hint.
        when (createType) {
            2 -> {
                binding.titleBar.setTitleText("新建文件夹")
                binding.editText.setHint("文件夹名称")
            }
            1 -> {
                binding.titleBar.setTitleText("新建任务组")
                if (groupEvent != null) {
                    binding.titleBar.setTitleText("编辑任务组")
                }
                binding.editText.setHint("任务组名")
            }
        }
    }

    override fun initView() {
        // Falls back to 0 when the extra is missing, which matches neither type.
        createType = intent.getIntExtra(IntentFactory.CREATE_TYPE_KEY, createType)
        param1 = intent.getStringExtra(IntentFactory.CREATE_PRAMS1_KEY) ?: ""
        param2 = intent.getStringExtra(IntentFactory.CREATE_PRAMS2_KEY)
        groupEvent =
            intent.getSerializableExtra(IntentFactory.CREATE_PRAMS3_KEY) as TaskGroupEvent?
    }

    /**
     * The keys are private, so a caller can only fill them through createIntent or
     * createIntentWithEvent.
     */
    companion object IntentFactory {
        private const val CREATE_TYPE_KEY = "create_type_key"
        private const val CREATE_PRAMS1_KEY = "create_prams1_key"
        private const val CREATE_PRAMS2_KEY = "create_prams2_key"
        private const val CREATE_PRAMS3_KEY = "create_prams3_key"
        fun createIntent(act: Activity, type: Int, prams1: String, param2: String?): Intent {
            return Intent(act, CreateSingleActivity::class.java).apply {
                putExtra(CREATE_TYPE_KEY, type)
                putExtra(CREATE_PRAMS1_KEY, prams1)
                param2?.let {
                    putExtra(CREATE_PRAMS2_KEY, it)
                }
            }
        }

        /**
         * Writes no second string, so param2 stays null in the launched screen. When an event is
         * given, it switches the screen to editing mode.
         */
        fun createIntentWithEvent(
            act: Activity,
            type: Int,
            prams1: String,
            groupEvent: TaskGroupEvent?
        ): Intent {
            return Intent(act, CreateSingleActivity::class.java).apply {
                putExtra(CREATE_TYPE_KEY, type)
                putExtra(CREATE_PRAMS1_KEY, prams1)
                groupEvent?.let {
                    putExtra(CREATE_PRAMS3_KEY, it)
                }
            }
        }
    }
}
