/*
 * Collects the names for a conflict check and forwards them to ConflictDetailActivity: a client
 * list plus either related parties with a project name (tab 0) or opposing parties (tab 1).
 * initView reads the intent extras into three backing lists, builds one TextItemAdapter per list
 * and selects the starting tab. initListener then wires those lateinit adapters to their
 * RecyclerViews, so it depends on initView having run first. Lists change only through
 * SelectClientUserActivity, opened with request code 401, 402 or 403, whose reply replaces the
 * matching adapter's data in onActivityResult. An ApplyEcent of type APPLY_SUCCESS received over
 * EventBus closes the screen.
 */
package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TextItemAdapter
import app.comment.ServiceViewModel
import app.evmenex.dialog.MaxLengthInputFilter2
import app.ui.binding.SearchFormBinding2
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.ApplyEcent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppliConflictActivity : BaseActivity<SearchFormBinding2>() {

    /**
     * Set from the intent in initView and overwritten by every switchTab call; submit reads it to
     * choose which checks to run.
     */
    private var tabType = 0 // 0=相关方 1=对方当事人
    /**
     * Assigned in initView; reading any of these three adapters before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientAdapter: TextItemAdapter
    lateinit var relatedAdapter: TextItemAdapter
    lateinit var partyAdapter: TextItemAdapter

    private val viewModel by viewModels<ServiceViewModel>()
    /**
     * Backing lists handed to the three adapters, filled once from the intent in initView.
     */
    private val clientItems = mutableListOf<String>()
    private val relatedItems = mutableListOf<String>()
    private val partyItems = mutableListOf<String>()

    companion object Starter {
        // Starts the screen with no extras, so initView falls back to tab 0 with empty lists and
        // no project name.
        fun launch(act: Activity) {
            act.startActivity(Intent(act, AppliConflictActivity::class.java))
        }

        // Stores the extras under the keys initView reads back, with the project name under
        // projectData; a null list arrives as a null extra and leaves that list empty.
        fun launchWithData(
            act: Activity, type: Int,
            clientData: ArrayList<String>?, relatedData: ArrayList<String>?,
            partyData: ArrayList<String>?, projectName: String?
        ) {
            val intent = Intent(act, AppliConflictActivity::class.java).apply {
                putExtra("type", type)
                putExtra("projectData", projectName)
                putStringArrayListExtra("clientData", clientData)
                putStringArrayListExtra("relatedData", relatedData)
                putStringArrayListExtra("partyData", partyData)
            }
            act.startActivity(intent)
        }
    }

    override fun initListener() {

        binding.titleView.setBackClickListener {
            finish()
        }

        // Tab切换
        binding.label2Text.setOnClickListener { switchTab(0) }
        binding.label1Text.setOnClickListener { switchTab(1) }

        // 项目名称输入
        binding.nameInput.filters = arrayOf<InputFilter>(
            MaxLengthInputFilter2(50, this, "项目名称不能超过50字")
        )

        // 提交按钮
        binding.label3Text.setOnClickListener {
            submit()
        }

        // 客户行点击 -> 跳转选择客户页
        binding.firstSectionLayout.setOnClickListener {
            // Request code 401 marks the client list; the current names are passed so the picker
            // starts from them, and the reply is handled in onActivityResult.
            SelectClientUserActivity.start(
                this,
                401,
                clientAdapter.data as java.util.ArrayList<String>
            )
        }
        // Tapping any single name opens the same picker as the section row, so the whole list is
        // chosen again rather than one entry edited.
        clientAdapter.setOnItemClickListener { adapter, view, position ->
            SelectClientUserActivity.start(
                this,
                401,
                clientAdapter.data as java.util.ArrayList<String>
            )
        }
        // 相关方行点击
        binding.thirdSectionLayout.setOnClickListener {
            // 402 is the related-party list, reachable only while tab 0 shows thirdSectionLayout.
            SelectClientUserActivity.start(
                this,
                402,
                relatedAdapter.data as java.util.ArrayList<String>
            )
        }
        relatedAdapter.setOnItemClickListener { adapter, view, position ->
            SelectClientUserActivity.start(
                this,
                402,
                relatedAdapter.data as java.util.ArrayList<String>
            )
        }
        // 当事人行点击
        binding.secondSectionLayout.setOnClickListener {
            // 403 is the opposing-party list, shown only on tab 1.
            SelectClientUserActivity.start(
                this,
                403,
                partyAdapter.data as java.util.ArrayList<String>
            )
        }
        partyAdapter.setOnItemClickListener { adapter, view, position ->
            SelectClientUserActivity.start(
                this,
                403,
                partyAdapter.data as java.util.ArrayList<String>
            )
        }


        // 设置RecyclerView
        binding.firstList.adapter = clientAdapter
        // Each RecyclerView gets the adapter built in initView, so these lines fail if initView
        // has not run yet.
        binding.firstList.layoutManager = LinearLayoutManager(this)

        binding.thirdList.adapter = relatedAdapter
        binding.thirdList.layoutManager = LinearLayoutManager(this)

        binding.secondList.adapter = partyAdapter
        binding.secondList.layoutManager = LinearLayoutManager(this)

        //  创建一个Header样式的TextView
// 请输入客户名称
        val clientHint = TextView(this).apply {
            // Height and text size come from dimension resources; getDimension already returns
            // pixels, hence COMPLEX_UNIT_PX.
            setHeight(resources.getDimensionPixelSize(R.dimen.last_row_height))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = "请输入客户名称"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
            setTextColor(ContextCompat.getColor(this@AppliConflictActivity, R.color.c_cccccc))
            // Tapping the hint row opens the client picker, the same as tapping the section row.
            setOnClickListener {
                SelectClientUserActivity.start(
                    this@AppliConflictActivity,
                    401,
                    clientAdapter.data as java.util.ArrayList<String>
                )
            }
        }
        // The hint is attached as a header row above the names instead of being put into
        // clientItems.
        clientAdapter.addHeaderView(clientHint)
// 请输入相关方名称
        val relatedHint = TextView(this).apply {
            setHeight(resources.getDimensionPixelSize(R.dimen.last_row_height))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = "请输入相关方名称"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
            setTextColor(ContextCompat.getColor(this@AppliConflictActivity, R.color.c_cccccc))
            setOnClickListener {
                SelectClientUserActivity.start(
                    this@AppliConflictActivity,
                    402,
                    relatedAdapter.data as java.util.ArrayList<String>
                )
            }
        }
        relatedAdapter.addHeaderView(relatedHint)
// 请输入对方当事人
        val partyHint = TextView(this).apply {
            setHeight(resources.getDimensionPixelSize(R.dimen.last_row_height))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = "请输入对方当事人"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
            setTextColor(ContextCompat.getColor(this@AppliConflictActivity, R.color.c_cccccc))
            setOnClickListener {
                SelectClientUserActivity.start(
                    this@AppliConflictActivity,
                    403,
                    partyAdapter.data as java.util.ArrayList<String>
                )
            }
        }
        partyAdapter.addHeaderView(partyHint)


    }

    override fun initView() {
        // Paired with the unregister call in onDestroy, so the subscription lasts exactly as long
        // as the activity.
        EventBus.getDefault().register(this)
        // 初始化数据
        tabType = intent.getIntExtra("type", 0)
        val projectName = intent.getStringExtra("projectData")
        val clientData = intent.getStringArrayListExtra("clientData")?.toMutableList()
        val relatedData = intent.getStringArrayListExtra("relatedData")?.toMutableList()
        val partyData = intent.getStringArrayListExtra("partyData")?.toMutableList()
        // Client names are loaded for both tabs.
        clientData?.let {
            clientItems.addAll(it)
        }

        // Only the starting tab's extras are loaded: with type 1, relatedData and projectName are
        // dropped; with type 0, partyData is dropped.
        if (tabType == 0) {
            relatedData?.let { relatedItems.addAll(it) }
            binding.nameInput.setText(projectName)
        } else {
            partyData?.let { partyItems.addAll(it) }
        }

        // 初始化Adapter
        clientAdapter = TextItemAdapter(clientItems)
        relatedAdapter = TextItemAdapter(relatedItems)
        partyAdapter = TextItemAdapter(partyItems)
        // 切换到传入的Tab
        switchTab(tabType)
    }

    /**
     * 切换Tab
     * @param type 0=相关方 1=对方当事人
     */
    fun switchTab(type: Int) {
        // Tab 0 shows the related-party section and secondRowLayout and hides the opposing-party
        // section; tab 1 does the reverse. Hidden lists keep their contents, so switching back
        // shows them again.
        if (type == 0) {
            // 显示相关方, 隐藏对方当事人
            binding.label2Text.isSelected = true
            binding.label1Text.isSelected = false
            binding.thirdSectionLayout.visibility = View.VISIBLE
            binding.secondRowLayout.visibility = View.VISIBLE
            binding.secondSectionLayout.visibility = View.GONE
        } else {
            // 显示对方当事人, 隐藏相关方
            binding.label2Text.isSelected = false
            binding.label1Text.isSelected = true
            binding.thirdSectionLayout.visibility = View.GONE
            binding.secondRowLayout.visibility = View.GONE
            binding.secondSectionLayout.visibility = View.VISIBLE
        }
        // Stored so that submit validates against the tab chosen most recently.
        tabType = type
    }

    /**
     * 提交
     */
    fun submit() {
        // Tab 0 needs at least one client; tab 1 needs at least one client and one opposing party.
        // A failed check shows a toast and returns without navigating.
        val clientNames = clientAdapter.data

        if (tabType == 0) {
            val relatedNames = relatedAdapter.data
            val projectName = binding.nameInput.text.toString().trim()

            if (clientNames.size == 0) {
                ToastUtil.show(this, "请输入客户名称")
                return
            }
        } else {
            val partyNames = partyAdapter.data
            if (clientNames.size == 0) {
                ToastUtil.show(this, "请输入客户名称")
                return
            }
            if (partyNames.size == 0) {
                ToastUtil.show(this, "请输入对方当事人名称")
                return
            }
        }

        // 跳转下一页并传递数据
        ConflictDetailActivity.start(
            this,
            tabType,
            clientAdapter.data as java.util.ArrayList<String>,
            relatedAdapter.data as java.util.ArrayList<String>,
            partyAdapter.data as java.util.ArrayList<String>,
            binding.nameInput.text.toString().trim()
        )
    }

    /**
     * Each request code replaces its list wholesale with the RESULT_DATA_CLIENTDATA extra, which
     * all three branches read under the same key. Results other than RESULT_OK leave the lists
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 401 && resultCode == Activity.RESULT_OK -> {
                val selectedNames = data?.getStringArrayListExtra("RESULT_DATA_CLIENTDATA")
                // The list is cleared first so the reply replaces it rather than appending:
                // holding A and B and getting back B and C leaves B and C.
                clientAdapter.data.clear()
                if (!selectedNames.isNullOrEmpty()) {
                    clientAdapter.addData(selectedNames)  // 有数据才添加，会自动刷新
                } else {
                    clientAdapter.notifyDataSetChanged()  // 清空时手动刷新
                }
                // Requests a redraw of the client section and its row once the list has changed.
                binding.firstSectionLayout.postInvalidate()
                binding.firstRowLayout.postInvalidate()
            }

            requestCode == 402 && resultCode == Activity.RESULT_OK -> {
                val selectedNames = data?.getStringArrayListExtra("RESULT_DATA_CLIENTDATA")
                relatedAdapter.data.clear()
                if (!selectedNames.isNullOrEmpty()) {
                    relatedAdapter.addData(selectedNames)
                } else {
                    relatedAdapter.notifyDataSetChanged()
                }
            }

            requestCode == 403 && resultCode == Activity.RESULT_OK -> {
                val selectedNames = data?.getStringArrayListExtra("RESULT_DATA_CLIENTDATA")
                partyAdapter.data.clear()
                if (!selectedNames.isNullOrEmpty()) {
                    partyAdapter.addData(selectedNames)
                } else {
                    partyAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * Uses EventBus's default thread mode, so the handler runs on the posting thread; event types
     * other than APPLY_SUCCESS are ignored.
     */
    @Subscribe()
    fun onApplyEnent(applyevent: ApplyEcent) {
        if (applyevent.type == "APPLY_SUCCESS") {
            finish()
        }
    }

    override fun onDestroy() {
        // Matches the register call in initView; without it EventBus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Nothing is loaded here; all setup happens in initView and initListener.
     */
    override fun initData() {

    }

}
