/*
 * Runs a bottom sheet where the user picks up to three entries from a list loaded through
 * CardViewModel and can add entries typed into a header field. The caller passes the current
 * selection as one "、"-joined string; updateItems checks the matching loaded entries and appends
 * any that are not in the list. One `items` list is shared with the adapter and changed in place.
 * selectedCount enforces the limit, while the confirm button rebuilds the result from the checked
 * flags and passes it to the listener.
 */
package com.fenverex.dls.ui.my.userinfo

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.base.BottomInfoSheet
import app.ui.binding.DialogChooseDutyBinding
import app.evmenex.dialog.GridSpacingItemDecoration
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel

import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.FieldDto
import com.fenverex.dls.net.IStateObserver

/**
 * Bottom sheet for picking at most three entries from a loaded list, plus custom entries typed
 * into the header field. Mode 0 loads through loadCardPositions and mode 1 through loadCardDomains. Only
 * mode 1 shows the "n/3" counter.
 */
class ChooseDutyDialog : BottomInfoSheet() {
    private val viewModel: CardViewModel by viewModels()
    private var binding: DialogChooseDutyBinding? = null
    private  var selectedCount = 0
    private  var mode=0
    private var selectedText:String?=null
    private var items= mutableListOf<FieldDto>()
    private var adapter:FieldAdapter?=null
    private var confirmListener:((String)->Unit)?=null

    companion object {
        /**
         * 新建一个可以携带参数的fragment,直接在fragment中取值
         * @param param1 已选内容，多项以“、”分隔
         * @param param2 模式参数mode 0：选择职务 1：选择专业领域
         */
        fun newInstance(param1: String?, param2: Int) =
            ChooseDutyDialog().apply {
                // The keys "param1" and "param2" must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putInt("param2", param2)
                }
            }
    }

    /**
     * With no arguments, mode stays 0 and selectedText stays null, so the list loads with nothing
     * checked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedText = it.getString("param1")
            mode = it.getInt("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first because setupViews and updateItems dereference it with
        // `!!`; observers are registered before fetchData so the load result reaches updateItems.
        binding = DialogChooseDutyBinding.inflate(inflater)
        observeViewModel()
        setupViews()
        fetchData()
        return binding?.root
    }

    private fun observeViewModel(){
        // Both observers send successful data to updateItems; on failure or error they only hide
        // the loading indicator and leave the list as it is.
        viewModel.detailResult.observe(this,object :IStateObserver<List<String>>(null){
            override fun onDataChange(data: List<String>?) {
                data?.let { forwardData(it) }
            }
            override fun onError(e: Throwable?) {
                dismissLoading()
            }
            override fun onFailed(data: BaseDto<List<String>>?) {
                dismissLoading()
            }
            override fun onDissmiss() {
                dismissLoading()

            }
        })
        viewModel.cardList.observe(this,object :IStateObserver<List<String>>(null){
            override fun onDataChange(data: List<String>?) {
                data?.let { forwardData(it) }
            }
            override fun onError(e: Throwable?) {
                dismissLoading()
            }
            override fun onFailed(data: BaseDto<List<String>>?) {
                dismissLoading()
            }
            override fun onDissmiss() {
                dismissLoading()

            }
        })
    }
    private fun forwardData(details:List<String>){
       updateItems(details)
    }
    private fun fetchData(){
        showLoading()
        // Any mode other than 0 or 1 starts no load.
        when(mode){
            0 -> {
                viewModel.loadCardPositions()
            }
            1 -> {
                viewModel.loadCardDomains()
            }
        }
    }

    private fun setupViews() {
        when(mode){
            0 -> {
                binding!!.tvTitle.text="职务"
                binding!!.tvCount.visibility=View.GONE
            }
            1 -> {
                binding!!.tvTitle.text="专业领域"
                binding!!.tvCount.visibility = View.VISIBLE
            }
        }
        // The adapter wraps the same `items` instance that updateItems clears and refills, so it
        // must not be reassigned.
        adapter = FieldAdapter(items)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding!!.recyclerView.addItemDecoration(GridSpacingItemDecoration(3,20,30))

        val headerView = layoutInflater.inflate(R.layout.item_flow_header_edit, null)
        val headerEt = headerView.findViewById<AppCompatEditText>(R.id.et_search)
        headerEt.inputType = InputType.TYPE_CLASS_TEXT
        headerEt.imeOptions = EditorInfo.IME_ACTION_SEND
        // On a send action with non-blank text, the trimmed text becomes a new entry at the end of
        // the list and counts toward the three-entry limit. The field is cleared and the keyboard
        // hidden after every editor action; returning false leaves the event unconsumed.
        headerEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && headerEt.text.toString().isNotBlank()) {
                if (selectedCount < 3) {
                    selectedCount++
                    val text = headerEt.text.toString().trim()
                    val gad = FieldDto(text, true)
                    items.add(gad)
                    adapter!!.notifyDataSetChanged()
                    if (mode == 1) {
                        binding!!.tvCount.text = "$selectedCount/3"
                    }
                }else{
                    ToastUtil.show(context,"最多只能选择3项")
                }
            }
            headerEt.setText("")
            hideKeyboard(headerEt)
            false

        }
        adapter?.addHeaderView(headerView)
        //添加适配器点击事件
        adapter?.setOnItemClickListener { _, _, position ->
            val item = items[position]

            // Unchecking frees a slot. Checking when three are already selected shows the limit
            // toast and leaves the item unchecked. The counter is refreshed in either case.
            if (item.checked){
                selectedCount--
                item.checked=false
            }else{
                if (selectedCount<3){
                    selectedCount++
                    item.checked=true
                }else{
                    ToastUtil.show(context,"最多只能选择3项")
                }
            }
            if (mode==1)binding!!.tvCount.text="$selectedCount/3"
            adapter!!.notifyDataSetChanged()
        }
        // 设置清空按钮点击事件
        binding!!.btnReset.setOnClickListener {
            // Reset clears every check but keeps typed-in entries in the list.
            selectedCount = 0
            selectedText=""
            if (mode==1)binding!!.tvCount.text="0/3"
            items.forEach { it.checked = false }
            adapter!!.notifyDataSetChanged()
        }

        // 设置完成按钮点击事件
        binding!!.btnConfirm.setOnClickListener {
            // The result is rebuilt from the checked flags rather than from the running count. For
            // example, with A and B checked, the text becomes "A、B、" and the trailing separator is
            // cut off, giving "A、B". With nothing checked, the listener gets "". The sheet is
            // dismissed either way.
            selectedCount = 0
            selectedText=""
            for (item in items) {
                if (item.checked) {
                    selectedCount++
                    selectedText+="${item.goodAtDomain}、"
                }
            }
            if (selectedCount>0){
                confirmListener?.invoke(selectedText!!.substring(0,selectedText!!.length-1))
            }else{
                confirmListener?.invoke("")
            }
            dismiss()
        }
    }
    /**
     * Rebuilds the list from loaded data and the preselected text. For example, with selectedText
     * "A、B" and data [A, C], selectedCount becomes 2 and the list becomes A checked, C, then the
     * leftover B appended as checked. With the single value "X" not in the data, X is appended
     * checked and the count is 1.
     */
    fun updateItems(data:List<String>) {
        if (items.isNotEmpty())items.clear()
        if (selectedText.isNullOrEmpty()){
            selectedCount=0
            data.forEach { d->
                val gad = FieldDto(d)
                items.add(gad)
            }
        }else{
            if (selectedText!!.contains("、")){
                val split = selectedText!!.split("、").toMutableList()
                selectedCount=split.size
                data.forEach {
                    val gad = FieldDto(it)
                    if (split.contains(it)){
                        // Removing matched names leaves only the preselected entries the data
                        // lacks, and those are appended afterward.
                        split.remove(it)
                        gad.checked=true
                    }
                    items.add(gad)
                }
                if (split.size>0){
                    split.forEach {
                        val gad = FieldDto(it)
                        gad.checked=true
                        items.add(gad)
                    }
                }
            }else{
                selectedCount=1
                var contains = false
                data.forEach {
                    val gad = FieldDto(it)
                    if (it==selectedText){
                        gad.checked=true
                        contains=true
                    }
                    items.add(gad)
                }
                if (!contains){
                    val gad = FieldDto(selectedText.toString())
                    gad.checked=true
                    items.add(gad)
                }
            }
        }
        if (mode == 1) {
            binding!!.tvCount.text = "$selectedCount/3"
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Hides the soft keyboard via the field's window token; this needs the fragment to be
     * attached, since it calls requireContext.
     */
    fun hideKeyboard(et:EditText){
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken,0)
    }

    /**
     * Only the last listener set is kept; without one, confirming just dismisses the sheet.
     */
    fun setOnConfirmListener(listener:(String)->Unit){
        confirmListener=listener
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view's binding is not held.
        binding=null
        super.onDestroyView()
    }


}
