/*
 * Lets the user build a list of names (client, related party or opposing party, chosen by
 * requestCode) as a stack of input rows inflated at runtime, and returns the trimmed,
 * de-duplicated, non-empty entries to the caller through setResult. Rows are chained in a
 * ConstraintLayout by topToBottom anchors: the first row hangs under sectionTitle, each later row
 * under its predecessor, and the add button sectionOne under the last row; removing a row re-links
 * its neighbours. Typing in a row calls viewModel.searchContractCustomers, and the observed
 * customersResult fills the suggestion list in sectionTwo, which is anchored under the focused row
 * while the rows after it and every clear icon are hidden. initListener relies on requestCode and
 * initialData already having been read from the intent in initView.
 */
package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StringListAdapter
import app.comment.ServiceViewModel
import app.evmenex.dialog.MaxLengthInputFilter2
import app.ui.binding.TitleListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import log.Logger

class SelectClientUserActivity : BaseActivity<TitleListBinding>() {
    private val viewModel: ServiceViewModel by viewModels()

    /**
     * Created in initListener and null before that, so the observer and the key handler reach it
     * only through safe calls.
     */
    var adapter: StringListAdapter? = null
    /**
     * Inflated rows in on-screen order; the index order matches the topToBottom chain, which
     * removal and setRowsVisible depend on.
     */
    private val rowViews = ArrayList<View>()
    private val items = ArrayList<String>()

    private var initialData: ArrayList<String>? = null
    private var requestCode: Int = 401

    companion object {
        // requestCode 客户401  相关方 402 当事人 403

        fun start(act: Activity, requestCode: Int, data: ArrayList<String>) {
            // The same requestCode is sent as an extra and used as the result code, so the caller
            // can tell which kind of list came back.
            act.startActivityForResult(
                Intent(
                    act,
                    SelectClientUserActivity::class.java
                ).apply {
                    putStringArrayListExtra("data", data)
                    putExtra("requestCode", requestCode)
                },
                requestCode
            )
        }
    }

    override fun initView() {
        // Stays null when the caller passed no list; restoreRows then adds one empty row.
        initialData = intent.getStringArrayListExtra("data")
        requestCode = intent.getIntExtra("requestCode", 401) //默认客户

        // Each search result replaces the suggestion list; a null or empty result shows the typed
        // text itself as the only item, so typing "abc" with no matches offers just "abc".
        viewModel.customersResult.observe(this, object : IStateObserver<List<String>>(null) {
            override fun onDataChange(data: List<String>?) {
                adapter?.data?.clear()
                if (data.isNullOrEmpty()) {
                    val text = curEditText?.text.toString()
                    adapter?.addData(text)
                } else {
                    adapter?.addData(data)
                }
            }

            fun onDataEmpty() {
                adapter?.data?.clear()
                val text = curEditText?.text.toString()
                adapter?.addData(text)
            }
        })
    }

    override fun initData() {}

    override fun initListener() {
        // 点击 添加客户
        binding.sectionOne.setOnClickListener(this::onAddClick)

        // adapter
        adapter = StringListAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Copies the picked suggestion into the focused row with the caret at the end, then
        // empties the list. setText fires the row's text listener, which searches again and shows
        // sectionTwo, so setRowsVisible(true) must come last to hide it again.
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data: String = adapter.getItem(position) as String
                curEditText?.setText(data)
                curEditText?.setSelection(data.length)
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                setRowsVisible(true)
            }
        })

        // 标题
        binding.titleView.setBackClickListener { finish() }
        binding.titleView.setRightClickListener { confirmResult() }

        // Besides the titles, this sets labelText, which addRow puts into the length-limit
        // message, so it has to run before restoreRows.
        if (requestCode == 401) {
            //客户名称
            binding.titleView.setTitleText("选择客户")
            binding.titleText.text = "客户名称"
            labelText = "客户名称"
        } else if (requestCode == 402) {
            // 相关方名称
            binding.titleView.setTitleText("选择相关方")
            binding.titleText.text = "相关方名称"
            labelText = "相关方名称"
        } else if (requestCode == 403) {
            // 对方当事人
            binding.titleView.setTitleText("选择当事人")
            binding.titleText.text = "对方当事人"
            labelText = "对方当事人"
        }

        // 初始化已有数据
        restoreRows()
    }

    private fun onAddClick(view: View) {
        addRow(null)
    }

    // labelText 是 客户名称 相关方 当事人名称
    private var labelText = ""

    // 点击 添加客户
    fun addRow(data: String?) {
        // Inflated without a parent, so the row only gets ConstraintLayout params when
        // contentLayout.addView runs; the cast further down depends on that order.
        val newView = LayoutInflater.from(this).inflate(R.layout.client_input_item, null)
        // Every row comes from the same layout, so each needs its own id before other views can
        // anchor to it with topToBottom.
        newView.id = View.generateViewId()
        Logger.log("view.id ${newView.id}")

        val etInput = newView.findViewById<AppCompatEditText>(R.id.etInput)
        val ivClear = newView.findViewById<AppCompatImageView>(R.id.ivClear)


        if (requestCode == 401) {
            etInput.hint = "请输入客户名称"
        } else if (requestCode == 402) {
            etInput.hint = "请输入相关方名称"
        } else if (requestCode == 403) {
            etInput.hint = "请输入对方当事人"
        }

        // 渲染内容
        if (data != null) {
            // The text is set before the text listener is attached, so restored rows do not start
            // a searchContractCustomers request.
            etInput.setText(data)
            ivClear.visibility = View.VISIBLE
        }

        // 点击删除
        ivClear.setOnClickListener(this::onRemoveClick)

        // Input longer than 50 characters is limited by MaxLengthInputFilter2, whose message names
        // the current label, for example "客户名称不能超过50字".
        etInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter2(50, this, "${labelText}不能超过50字"))

        // 监听文字变化
        etInput.addAfterTextChangedListener { text ->
            if (TextUtils.isEmpty(text)) {
                binding.sectionTwo.visibility = View.GONE
            } else {
                // Every non-empty change starts a new search and shows the dropdown; clearing the
                // field hides it.
                viewModel.searchContractCustomers(text)
                binding.sectionTwo.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        // On focus, sectionTwo is re-anchored under this row and the list is hidden until the next
        // text change, while the rows below and all clear icons are hidden.
        etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // (⊙o⊙) 获得焦点 移动下拉框
                val clientParams = binding.sectionTwo.layoutParams as ConstraintLayout.LayoutParams
                // Assumes etInput is a direct child of the row's root view, whose id is the
                // anchor.
                val clientRowView = v.parent as View
                curView = clientRowView
                curEditText = v as AppCompatEditText
                val rowId = clientRowView.id
                clientParams.topToBottom = rowId
                binding.recyclerView.visibility = View.GONE  //获取焦点时隐藏下拉列表
                setRowsVisible(false)
            }
        }
        // 添加
        binding.contentLayout.addView(newView)

        // 获取新View的布局参数
        val layoutParams = newView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // With rows [A, B], a new row C anchors to B; the very first row anchors to sectionTitle.
        if (rowViews.size == 0) {
            // 如果是第一个添加的 连接到标题栏
            layoutParams.topToBottom = R.id.sectionTitle
        } else {
            // 连接到最后一个添加的view
            layoutParams.topToBottom = rowViews[rowViews.size - 1].id
        }

        // 修改 添加客户的锚点
        val addRowButtonParams =
            binding.sectionOne.layoutParams as ConstraintLayout.LayoutParams
        // The add button always moves under the newest row.
        addRowButtonParams.topToBottom = newView.id

        // 保存View引用
        rowViews.add(newView)
    }

    // 初始内容
    fun restoreRows() {
        val d = initialData
        if (d != null && d.size != 0) {
            for (i in d) {
                addRow(i)
            }
        } else {
            addRow(null)
        }
    }

    // 焦点输入框父布局
    var curView: View? = null

    // 焦点输入框
    var curEditText: AppCompatEditText? = null

    // 点击删除
    private fun onRemoveClick(view: View) {
        // The clear icon's parent is the row root, the same object stored in rowViews.
        val rowView = view.parent as View
        val index = rowViews.indexOf(rowView)

        // Removing the only row leaves rowViews empty and puts both sectionOne and sectionTwo
        // directly under the title.
        if (rowViews.size == 1) {
            // 有且仅有单个rowView 将rowView从 contentLayout 和 rowViews 删除 且 修正 sectionTwo sectionOne 的连接
            (binding.sectionTwo.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.sectionTitle
            (binding.sectionOne.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.sectionTitle
            // 删除第一个
            binding.contentLayout.removeView(rowView)
            rowViews.remove(rowView)
            return
        }

        // With rows [A, B, C]: removing A anchors B to the title; removing C anchors sectionOne
        // and sectionTwo to B; removing B anchors C to A.
        if (index == 0) {
            // 删除第一个 第二个连接标题栏
            (rowViews[index + 1].layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.sectionTitle
        } else if (index == rowViews.size - 1) {
            // 删除最后一个 sectionTwo sectionOne 连接前一个view
            val id = rowViews[index - 1].id
            (binding.sectionTwo.layoutParams as ConstraintLayout.LayoutParams).topToBottom = id
            (binding.sectionOne.layoutParams as ConstraintLayout.LayoutParams).topToBottom = id
        } else {
            // 中间的一个 后一个连接前一个
            (rowViews[index + 1].layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                rowViews[index - 1].id
        }
        binding.contentLayout.removeView(rowView)
        rowViews.remove(rowView)
    }


    // 获取最后的状态
    fun confirmResult() {
        val result = ArrayList<String>()

        // Reads every row in order, including rows hidden by setRowsVisible, and drops blanks
        // after trimming.
        for (rowView in rowViews) {
            val s =
                rowView.findViewById<AppCompatEditText>(R.id.etInput).text.toString().trim()
            if (TextUtils.isEmpty(s).not()) {
                result.add(s)
            }
        }

        //进行去重
        val uniqueList = result.distinct()
        // distinct keeps the first occurrence in order, so [" A", "A", "B"] yields ["A", "B"]; the
        // copy into an ArrayList is what putStringArrayListExtra accepts.
        val uniqueList02 = ArrayList(uniqueList)
        Logger.log("data ${uniqueList02} ")
        val intent = Intent()
        // The caller reads the list back under this key.
        intent.putStringArrayListExtra("RESULT_DATA_CLIENTDATA", uniqueList02)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // 输入状态 - 主要是展示 隐藏删除栏和内容
    //是否显示
    fun setRowsVisible(isShow: Boolean) {
        //index为焦点栏的位置 其后的输入框随之显示或隐藏
        val index = rowViews.indexOf(curView)

        // 显示
        if (isShow) {
            // The index of the focused row decides which rows are toggled: with four rows and
            // focus on index 1, only rows 2 and 3 change, and rows 0 and 1 stay visible. If
            // curView is not in rowViews the index is -1 and every row is toggled.
            binding.sectionTwo.visibility = View.GONE
            for (rowView in rowViews) {
                val ivClear = rowView.findViewById<AppCompatImageView>(R.id.ivClear)
                ivClear?.visibility = View.VISIBLE
                if (rowViews.indexOf(rowView) > index) {
                    rowView.visibility = View.VISIBLE
                }
            }
        } else {
            // The mirror of the branch above: the dropdown shows and the rows after the focused
            // one collapse, so the list sits directly under that row.
            binding.sectionTwo.visibility = View.VISIBLE
            // 隐藏
            for (rowView in rowViews) {
                val ivClear = rowView.findViewById<AppCompatImageView>(R.id.ivClear)
                ivClear?.visibility = View.GONE
                if (rowViews.indexOf(rowView) > index) {
                    rowView.visibility = View.GONE
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 66 is KeyEvent.KEYCODE_ENTER. Returning true consumes the key-down, so Enter never
        // reaches the focused input; it closes the dropdown and brings back the hidden rows and
        // clear icons.
        if (66 == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {

            adapter?.data?.clear()
            binding.sectionTwo.visibility = View.GONE
            val ivClear = curView?.findViewById<AppCompatImageView>(R.id.ivClear)
            ivClear?.visibility = View.VISIBLE
            setRowsVisible(true)
            return true
        }
        // Keys other than an Enter key-down are handled as usual.
        return super.dispatchKeyEvent(event)
    }
}
