/*
 * Lets the user pick one or more people (or, in mode 115, customers) from a searchable list and
 * returns the picks to the calling activity. A companion launcher puts a mode code into the
 * Intent. initView reads that code, preloads any preselected users or IDs and subscribes to the
 * view model's users and relatedCustomers streams, while initListener sets the title, hint and
 * selection style for the mode. Each emission refills users, and syncSelection re-marks entries
 * already chosen. Clicks then add or remove avatars in ccPersonAdapter, whose data onConfirm packs
 * into the result Intent under RESULT_DATA_USERDTO.
 */
package com.fenverex.dls.ui.approval.view

import app.adapter.UserAvatarAdapter
import app.adapter.UserSelectAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchResultBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ProjectCustomer
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.timeing.view.TimeingSearchActivity
import app.comment.ApprovalViewModel
import app.util2.ToastUtil

class CheckUserActivity : BaseActivity<SearchResultBinding>() {
    private val viewModel: ApprovalViewModel by viewModels()
    lateinit var adapter: UserSelectAdapter
    /**
     * Mode code read from the launch Intent in initView; it picks the title, the loader in
     * loadData, the result shape in onConfirm and whether search filters locally.
     */
    var mode = 0
        private set
    /**
     * Rows shown by the list adapter, which is built from this list, so it is refilled in place
     * with clear and addAll rather than reassigned.
     */
    private val users = mutableListOf<UserDto>()
    /**
     * Filled only in mode 114 by the users observer, but cleared on every users emission whatever
     * the mode.
     */
    private val allUsers = mutableListOf<UserDto>()  // 本地缓存的全部人员
    /**
     * Starts with the users passed in the data extra, and syncSelection appends users matched by
     * launch IDs; ccPersonAdapter is built from this list.
     */
    private var selectedUsers = mutableListOf<UserDto>()
    /**
     * IDs from the userIds_data extra; syncSelection clears the list after one pass, so these IDs
     * only preselect rows on the first load that delivers data.
     */
    private var userIds = mutableListOf<String>()
    /**
     * Avatar strip of the current picks; its data is what updateSelectedCount counts and what
     * onConfirm returns.
     */
    lateinit var ccPersonAdapter: UserAvatarAdapter
    /**
     * Value of the user_prams_key extra; mode 114 loads project members only when it is non-null.
     */
    private var userPrams: String? = null
    /**
     * Passed to TimeingSearchActivity; it stays 104 unless mode is one of 110 to 116, which the
     * mode switch copies into it.
     */
    var requestCode: Int = 104
        private set

    override fun initData() {
        // The loading dialog is hidden by the observers' onDissmiss callbacks; an empty name
        // requests the unfiltered list.
        showLoadingDialog()
        loadData("")
    }

    override fun initListener() {
        adapter = UserSelectAdapter(users)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        // Search key on the soft keyboard: mode 114 filters the cached allUsers without a request,
        // and every other mode asks the view model again with the typed query.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 处理搜索操作
                val query = binding.searchInput.text.toString().trim()
                if (mode == 114) {
                    // 本地过滤：不发网络请求，直接在 allUsers 中搜索
                    val filtered = allUsers.filter { it.name!!.contains(query) }
                    users.clear()
                    users.addAll(filtered)
                    // Hide any earlier empty or error view first; the empty view is put back just
                    // below when nothing matched.
                    binding.contentFrame.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                    updateTotalCount()
                    if (filtered.isEmpty()) {
                        replaceWithErrorView(getEmptyHint(mode), R.mipmap.user_empty_icon, binding.contentFrame)
                    }
                } else {
                    // Drop the launch IDs so syncSelection does not re-select by ID inside the
                    // search results.
                    userIds.clear()
                    loadData(query)
                }
                // Both branches return false, so the editor action is not reported as consumed.
                false
            } else {
                false
            }
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // logoImage acts as a clear button and is shown only while the box has text.
                    binding.logoImage.visibility = if (s.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        })
        binding.logoImage.setOnClickListener {
            binding.searchInput.setText("")
            // Reloads the unfiltered list; in mode 114 loadData ignores the name and fetches the
            // project members again.
            loadData("")
            // 隐藏键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        }
        // Relies on mode already being set by initView. Any code outside 110 to 116 leaves the
        // layout's default title and hint and keeps requestCode at 104.
        when (mode) {
            110 -> {
                binding.titleView.setTitleText("审批定稿人")
                binding.searchInput.hint = "请输入审批定稿人名称"
                requestCode = 110


            }

            111 -> {
                binding.titleView.setTitleText("审批合伙人")
                binding.searchInput.hint = "请输入审批合伙人名称"
                requestCode = 111
            }

            112 -> {
                binding.titleView.setTitleText("抄送人")
                binding.titleView.setRightVisible(View.GONE)
                binding.searchInput.hint = "请输入抄送人名称"
                requestCode = 112
                // Modes 112, 114, 115 and 116 switch the list adapter's selection mode and show
                // layoutThree; modes 110, 111 and 113 keep the adapter's default.
                adapter.setSelectionMode(2)
                binding.layoutThree.visibility = View.VISIBLE

            }

            113 -> {
                binding.titleView.setTitleText("处理人")
                binding.searchInput.hint = "请输入处理人名称"
                requestCode = 113
            }

            114 -> {
                binding.titleView.setTitleText("负责人")
                binding.searchInput.hint = "请输入负责人名称"
                requestCode = 114
                adapter.setSelectionMode(2)
                binding.layoutThree.visibility = View.VISIBLE
                binding.titleView.setRightVisible(View.GONE)
            }

            115 -> {
                binding.titleView.setTitleText("关联客户")
                binding.searchInput.hint = "请输入客户名进行搜索"
                requestCode = 115
                adapter.setSelectionMode(2)
                binding.layoutThree.visibility = View.VISIBLE
                binding.titleView.setRightVisible(View.GONE)
            }

            116 -> {
                binding.titleView.setTitleText("添加参与人")
                binding.searchInput.hint = "请输入参与人名称"
                requestCode = 116
                adapter.setSelectionMode(2)
                binding.layoutThree.visibility = View.VISIBLE
                binding.titleView.setRightVisible(View.GONE)
            }
        }

        // Opens the search screen with requestCode, and its answer comes back through
        // onActivityResult.
        binding.statusText.setOnClickListener {
            TimeingSearchActivity.start(this, requestCode = requestCode)
        }
        binding.titleView.setRightClickListener {
            onConfirm()
        }

        binding.titleView.setBackClickListener {
            finish()
        }
        binding.actionText.setOnClickListener {
            onConfirm()
        }
        // Keeps the avatar strip in step with the tapped row's isSelect flag.
        adapter.setOnItemClickListener {
            if (requestCode != 112
                && requestCode != 115
                && requestCode != 116
                && requestCode != 114
            ) {
                // For codes other than 112, 114, 115 and 116, the strip is emptied before adding,
                // so it holds at most the one latest pick: tapping A then B leaves only B.
                ccPersonAdapter.data.clear()
            }

            if (it.isSelect) {
                ccPersonAdapter.addData(it)
            } else {
                ccPersonAdapter.remove(it)
            }
            // Refresh the count label after every add or remove.
            updateSelectedCount()
        }

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.secondListView.layoutManager = linearLayoutManager
        ccPersonAdapter = UserAvatarAdapter(selectedUsers)
        binding.secondListView.adapter = ccPersonAdapter
        updateSelectedCount()

    }

    /**
     * Mode 115 gets its own empty message; 114 and every other code share one text.
     */
    fun getEmptyHint(requestCode: Int): String {
        return when (requestCode) {
            114 -> "暂无人员信息"
            115 -> "暂无可选择的客户"
            else -> "暂无人员信息"
        }
    }


    /**
     * Marks rows in users that are already chosen. A row that selectedUsers contains is flagged,
     * and index records the last such position. Then, while launch IDs remain, any row whose
     * userId matches is flagged and appended to selectedUsers. For example, with users [A, B, C],
     * selectedUsers [B] and userIds [C's id], B and C end selected, selectedUsers becomes [B, C]
     * and index stays 1, because ID matches never move index.
     */
    fun syncSelection() {
        var index = -1
        users.forEach { user ->
            if (selectedUsers.contains(user)) {
                user.isSelect = true
                index = users.indexOf(user)
            }
            if (userIds.size != 0) {
                userIds.forEach { id ->
                    if (id == user.userId) {
                        user.isSelect = true
                        selectedUsers.add(user)
                    }
                }
                // Runs once per row while userIds is non-empty, not only for matching rows.
                updateSelectedCount()
                ccPersonAdapter.notifyDataSetChanged()
            }
        }
        // Launch IDs are applied once; later loads and searches rely on selectedUsers and the
        // rows' flags.
        userIds.clear()
        if (index != -1) {
            adapter.setSelectedPosition(index)
        }
        // The adapter is redrawn even when nothing matched, so flags from the fresh rows show.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each mode returns the avatar strip's data under RESULT_DATA_USERDTO. Modes 110, 111 and 113
     * return only the first pick as one parcelable; 112, 114, 115 and 116 return the whole list.
     * Modes 112 and 115 accept an empty selection, while the others show a toast and stay open
     * when nothing is picked.
     */
    fun onConfirm() {
        when (mode) {
            110 -> {
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                if (selectedUsers.size == 0) {
                    ToastUtil.show(this, "请选择审批定稿人")
                    return
                }
                val data = Intent()
                val bundle = Bundle()
                // Single-pick modes keep at most one entry, because the click handler empties the
                // strip before each add.
                bundle.putParcelable("RESULT_DATA_USERDTO", selectedUsers[0])
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }

            111 -> {
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                if (selectedUsers.size == 0) {
                    ToastUtil.show(this, "请选择审批合伙人")
                    return
                }
                val data = Intent()
                val bundle = Bundle()
                bundle.putParcelable("RESULT_DATA_USERDTO", selectedUsers[0])
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }

            112 -> {
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                val data = Intent()
                val bundle = Bundle()
                // No empty check here, so the caller can receive an empty list.
                bundle.putParcelableArrayList("RESULT_DATA_USERDTO", selectedUsers as ArrayList<UserDto>)
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }

            113 -> {
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                if (selectedUsers.size == 0) {
                    ToastUtil.show(this, "请先选择名称")
                    return
                }
                val data = Intent()
                val bundle = Bundle()
                bundle.putParcelable("RESULT_DATA_USERDTO", selectedUsers[0])
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }

            114 -> {
                // 验证是否已选择负责人
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                if (selectedUsers.size == 0) {
                    ToastUtil.show(this, "请选择负责人")
                    return
                }
                val data = Intent()
                val bundle = Bundle()
                bundle.putParcelableArrayList("RESULT_DATA_USERDTO", selectedUsers as ArrayList<UserDto>)
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }


            115 -> {
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                val data = Intent()
                val bundle = Bundle()
                bundle.putParcelableArrayList("RESULT_DATA_USERDTO", selectedUsers as ArrayList<UserDto>)
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()

            }

            116 -> {
                // 验证是否已选择参与人
                val selectedUsers: MutableList<UserDto> = ccPersonAdapter.data
                if (selectedUsers.size == 0) {
                    ToastUtil.show(this, "请先选择人员")
                    return
                }
                val data = Intent()
                val bundle = Bundle()
                bundle.putParcelableArrayList("RESULT_DATA_USERDTO", selectedUsers as ArrayList<UserDto>)
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * The count comes from ccPersonAdapter.data, not selectedUsers; mode 115 uses a different
     * label suffix from the others.
     */
    private fun updateSelectedCount() {
        if (mode == 115) {
            binding.titleText.text = "已选择(${ccPersonAdapter.data.size})个"
        } else {
            binding.titleText.text = "已选择(${ccPersonAdapter.data.size})："

        }
    }

    /**
     * Counts the rows currently shown, so after a local filter in mode 114 it reflects the
     * filtered size.
     */
    fun updateTotalCount() {
        binding.subtitleText.text = "共${users.size}个"
    }

    /**
     * Mode 114 loads nothing when no user_prams_key extra was given. Mode 115 loads customers into
     * relatedCustomers, and every other mode loads the user list into users.
     */
    fun loadData(name: String?) {
        // The name argument is passed through for mode 115 and the default branch; mode 114
        // ignores it.
        when (mode) {
            114 -> {
                userPrams?.let {
                    viewModel.loadProjectMembers(it)
                }

            }

            115 -> {
                // Only the name filter is supplied; the other two filters are left null.
                viewModel.loadRelatedCustomers(name, null, null)
            }

            else -> {
                viewModel.loadUsers(name)
            }
        }
    }

    /**
     * Takes SEARCH_TEXT from the search screen, reloads with it and shows it in statusText. Only
     * request codes 110 to 114 are matched, and any other code has no effect here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                110 -> {
                    val result = data?.extras?.getString("SEARCH_TEXT")
                    loadData(result)
                    binding.statusText.text = result
                }

                111 -> {
                    val result = data?.extras?.getString("SEARCH_TEXT")
                    loadData(result)
                    binding.statusText.text = result
                }

                112 -> {
                    val result = data?.extras?.getString("SEARCH_TEXT")
                    loadData(result)
                    binding.statusText.text = result
                }

                113 -> {
                    val result = data?.extras?.getString("SEARCH_TEXT")
                    loadData(result)
                    binding.statusText.text = result
                }

                114 -> {
                    val result = data?.extras?.getString("SEARCH_TEXT")
                    loadData(result)
                    binding.statusText.text = result
                }
            }
        }
    }

    override fun initView() {
        // Defaults to 110 when the launcher gave no code.
        mode = intent.getIntExtra("requestCode", 110)
        val usersDto = intent.getParcelableArrayListExtra<UserDto>("data")
        // Users passed in are flagged as selected before caching, so they show as chosen once
        // their rows load.
        usersDto?.forEach { it.isSelect = true }
        if (usersDto != null) {
            selectedUsers.addAll(usersDto)
        }
        if (intent.hasExtra("userIds_data")) {
            // Replaces the list outright, so IDs from this extra become the only pending IDs.
            userIds = intent.getStringArrayListExtra("userIds_data")!!
        }
        if (intent.hasExtra("user_prams_key")) {
            userPrams = intent.getStringExtra("user_prams_key")
        }
        // Refills users on each member or user load. A null payload leaves the list empty, shows
        // count 0 and the empty view.
        viewModel.users.observe(this, object : IStateObserver<MutableList<UserDto>?>(null) {
            override fun onDataChange(data: MutableList<UserDto>?) {
                users.clear()
                allUsers.clear()
                data?.let {
                    users.addAll(it)
                    // Only mode 114 caches the full result for local search.
                    if (mode == 114) {
                        allUsers.addAll(it)
                    }
                    syncSelection()
                }
                updateTotalCount()
                // With no rows, layoutOne is hidden and the empty view is shown; otherwise the
                // error frame is hidden and layoutOne is shown.
                if (data == null ||data.isEmpty()) {
                    binding.layoutOne.visibility = View.GONE
                    replaceWithErrorView(getEmptyHint(mode), R.mipmap.user_empty_icon, binding.contentFrame)
                } else {
                    binding.contentFrame.visibility = View.GONE
                    binding.layoutOne.visibility = View.VISIBLE
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                // Shows the message both as a toast and in the error view; orEmpty turns a null
                // message into blank text there.
                ToastUtil.show(this@CheckUserActivity, e?.message)
                replaceWithErrorView(e?.message.orEmpty(), R.mipmap.user_empty_icon, binding.contentFrame)
            }

            override fun onFailed(response: BaseDto<MutableList<UserDto>?>?) {
                ToastUtil.show(this@CheckUserActivity, response?.msg)
                replaceWithErrorView(response?.msg.orEmpty(), R.mipmap.user_empty_icon, binding.contentFrame)
            }
        })
        // Customer results reuse the same rows, list adapter and selection path as users.
        viewModel.relatedCustomers.observe(this, object : IStateObserver<MutableList<ProjectCustomer>?>(null) {
            override fun onDataChange(data: MutableList<ProjectCustomer>?) {
                users.clear()
                data?.let {
                    // Each customer becomes a UserDto built from its id and name, so syncSelection
                    // and onConfirm handle it like a user.
                    users.addAll(it.map { customer ->
                        UserDto.FromCursorFactory.create(customer.id, customer.name)
                    })
                    syncSelection()
                }
                updateTotalCount()
                // layoutOne stays hidden in customer mode whether or not results arrived.
                binding.layoutOne.visibility = View.GONE
                if (data == null || data.isEmpty()) {
                    replaceWithErrorView(getEmptyHint(mode), R.mipmap.user_empty_icon, binding.contentFrame)
                } else {
                    binding.contentFrame.visibility = View.GONE
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@CheckUserActivity, e?.message)
                replaceWithErrorView(e?.message.orEmpty(), R.mipmap.user_empty_icon, binding.contentFrame)
            }

            override fun onFailed(response: BaseDto<MutableList<ProjectCustomer>?>?) {
                ToastUtil.show(this@CheckUserActivity, response?.msg)
                replaceWithErrorView(response?.msg.orEmpty(), R.mipmap.user_empty_icon, binding.contentFrame)
            }
        })
    }

    /**
     * Every launcher uses startActivityForResult and passes the same code both as the mode extra
     * and as the request code, so the caller's onActivityResult sees the code it chose.
     */
    companion object CheckUserLauncher {
        fun start(act: Activity, requestCode: Int, userIds: ArrayList<String>? = null) {
            val intent = Intent(act, CheckUserActivity::class.java).apply {
                putExtra("requestCode", requestCode)
                userIds?.let {
                    // These IDs are matched against userId in syncSelection to preselect rows.
                    putStringArrayListExtra("userIds_data", it)
                }
            }
            act.startActivityForResult(intent, requestCode)
        }

        fun startSimple(act: Activity, requestCode: Int) {
            val intent = Intent(act, CheckUserActivity::class.java).apply {
                putExtra("requestCode", requestCode)
            }
            act.startActivityForResult(intent, requestCode)
        }

        fun startWithPrams(
            act: Activity,
            prams: String,
            requestCode: Int,
            userIds: ArrayList<String>? = null
        ) {
            val intent = Intent(act, CheckUserActivity::class.java).apply {
                // Mode 114 needs this extra to load anything.
                putExtra("user_prams_key", prams)
                putExtra("requestCode", requestCode)
                userIds?.let {
                    putStringArrayListExtra("userIds_data", it)
                }
            }
            act.startActivityForResult(intent, requestCode)
        }

        fun startWithPramsSimple(
            act: Activity,
            prams: String,
            requestCode: Int

        ) {
            val intent = Intent(act, CheckUserActivity::class.java).apply {
                putExtra("user_prams_key", prams)
                putExtra("requestCode", requestCode)

            }
            act.startActivityForResult(intent, requestCode)
        }

        fun startWithData(act: Activity, requestCode: Int, data: ArrayList<UserDto>? = null) {
            val intent = Intent(act, CheckUserActivity::class.java).apply {
                putExtra("requestCode", requestCode)
                // Called even when data is null; initView then preselects nothing from this extra.
                putParcelableArrayListExtra("data", data)
            }
            act.startActivityForResult(intent, requestCode)
        }
    }
}
