/*
 * Shows a bottom sheet grid of names loaded through CardViewModel, pre-checks those listed in the
 * param1 argument, and hands the chosen names back through a callback. onCreate reads the
 * arguments first. onCreateView then inflates the binding, registers the observer, builds the
 * adapter over the shared items list and starts the load. Each load result rebuilds items in
 * place, then refreshes the adapter and the count label, which is shown against a limit of 3.
 * Reset clears the selection, and submit passes the adapter's selected names to the listener and
 * dismisses the sheet.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.evmenex.dialog.GridSpacingItemDecoration
import app.ui.base.BottomActionSheet
import app.ui.binding.ListPageBinding2
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.FieldDto
import com.fenverex.dls.net.IStateObserver

class DialogBottomGoodAtFragment : BottomActionSheet() {
    private var param1: String? = null
    private var param2: String? = null
    private var binding: ListPageBinding2? = null
    private var onSelectListener: ((String) -> Unit)? = null
    var adapter: FieldSelectAdapter? = null
        private set
    /**
     * The adapter holds this same list object, so the observer clears and refills it rather than
     * assigning a new list.
     */
    private val items = mutableListOf<FieldDto>()
    private val cardViewModel: CardViewModel by viewModels()

    fun initData() {
        // The observer's onDissmiss hides this indicator again once the request ends.
        showLoading()
        cardViewModel.loadCardDomains()
    }
    fun observeData() {
        cardViewModel.cardList.observe(this, object : IStateObserver<List<String>>(null) {
            override fun onDataChange(data: List<String>?) {
                if (data != null) {
                    items.clear()
                    // param1 holds earlier choices joined by 、. For example, "A、B" with loaded
                    // data ["A","C"] gives A checked and C unchecked.
                    val initList:List<String>? = param1?.split("、")
                    data.forEach {
                        val name = it
                        val fieldDto = FieldDto(name)
                        // 判断已选列表中是否包含当前item
                        initList?.let {
                            if (it.isNotEmpty()){
                                it.forEach {
                                    if (name == it){
                                        fieldDto.checked = true
                                    }
                                }
                                // Each loaded name is added once, whether or not it matched an
                                // earlier choice.
                                items.add(fieldDto)
                            }else{
                                items.add(fieldDto)
                            }
                        }?: run {
                            items.add(fieldDto)


                        }

                    }
                    // Uses a full refresh because the whole list was rebuilt. The label then reads
                    // checked count over 3, for example "1/3".
                    adapter?.notifyDataSetChanged()
                    binding?.totalView?.text = "${adapter?.getCheckedCount()}/3"
                }
            }

            override fun onFailed(data: BaseDto<List<String>>?) {
                ToastUtil.show(context, "加载失败")
            }

            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(t: Throwable?) {
                ToastUtil.show(context, "加载失败")
            }

        })
    }

    fun setupViews() {
        adapter = FieldSelectAdapter(items)
        binding?.contentView?.adapter = adapter

        // The span count of 3 matches the first argument of the spacing decoration below.
        binding?.contentView?.layoutManager = GridLayoutManager(context, 3)

        binding?.contentView?.addItemDecoration(GridSpacingItemDecoration(3, 20, 30))

        adapter?.setSelectionListener { item ->
            if (item==null){
                ToastUtil.show(context,"最多只能选择3项")
            }
            binding?.totalView?.text = "${adapter?.getCheckedCount()}/3"
        }


        binding?.leftView?.setOnClickListener {
            onResetClick(it)
        }
        binding?.rightView?.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onResetClick(view: View) {

        // The label is recomputed from the adapter afterwards, so it falls back to whatever count
        // remains after clearing.
        adapter?.clearSelection()
        binding?.totalView?.text = "${adapter?.getCheckedCount()}/3"
    }

    private fun onSubmitClick(view: View) {
        val selected = adapter?.getSelectedNames()
        onSelectListener?.invoke(selected!!)
        dismiss()
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        onSelectListener = listener
    }

    companion object {

        /**
         * The keys written here must match the ones onCreate reads back.
         */
        fun newInstance(param1: String?, param2: String) =
            DialogBottomGoodAtFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView starts the load whose observer uses param1.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ListPageBinding2.inflate(inflater)
        // The observer is registered before the load starts, and the adapter is created before any
        // result arrives, so the first result finds an adapter to notify.
        observeData()
        setupViews()
        initData()
        return binding?.root
    }


    override fun onDestroyView() {
        // Every later binding access uses a null-safe call, so those accesses do nothing once the
        // view is gone.
        binding = null
        super.onDestroyView()
    }

}
