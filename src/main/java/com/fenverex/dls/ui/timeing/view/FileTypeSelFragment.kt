/*
 * Shows a bottom sheet that loads stamp types through ListViewModel and lets the user pick one on
 * a wheel. newInstance stores an optional preselected type and an extra string in the arguments,
 * and onCreate reads them back. initView shows a loading dialog, starts the load and fills the
 * wheel when data arrives. WheelChangeListener writes each wheel move into selectedType. Confirm
 * hands selectedType to the callback given to setOnTypeSelectedListener, so that callback must be
 * set before confirm is tapped.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import app.evmenex.dialog.LoadingDialog
import app.upload3.ListViewModel
import app.util2.ToastUtil
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.StampTypeDto
import com.fenverex.dls.net.IStateObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 文件类型选择
 */
class FileTypeSelFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param1: StampTypeDto?, param2: String) =
            FileTypeSelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private val viewModel by viewModels<ListViewModel>()

    var selectedType: StampTypeDto? = null
    val typeList = mutableListOf<StampTypeDto>()
    private var extra: String? = null

    /** 文件类型发生改变 */
    lateinit var listener: (StampTypeDto) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // With dragging off, the sheet cannot be dragged closed.
        behavior.setDraggable(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedType = it.getParcelable("param1")
            extra = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_file_type_selector, container, false)
        initView(view)
        return view
    }

    fun initView(v: View) {
        val titleView = v.findViewById<AppCompatTextView>(R.id.title)
        val cancelBtn = v.findViewById<AppCompatTextView>(R.id.btn_cancel)
        val yesBtn = v.findViewById<AppCompatTextView>(R.id.btn_yes)
        val wv: WheelView? = v.findViewById(R.id.time_picker)

        yesBtn.setOnClickListener { onConfirmClick() }
        cancelBtn.setOnClickListener { onCancelClick() }
        // This is null when there is no context, which is why every later call on it uses ?.
        val loadingDialog = context?.run { LoadingDialog(this, false) }

        viewModel.state.observe(this, object : IStateObserver<List<StampTypeDto>>(null) {
            override fun onDataChange(staList: List<StampTypeDto>?) {
                staList ?: return
                typeList.addAll(staList)
                // If the preselected type is found at position 2, the wheel starts at 2. If there
                // is no preselection, or indexOf returns -1 because the type is not in the list,
                // it starts at 0.
                var index = selectedType?.let { typeList.indexOf(it) } ?: 0
                if (index == -1) index = 0

                // A null value becomes an empty entry, so wheel positions still line up with list
                // indices.
                val entries = staList.map { it.value ?: "" }
                wv?.setEntries(entries)
                wv?.setCurrentIndex(index, false)
                // The shown item is stored so that confirming without moving the wheel still
                // returns it. An empty list leaves null, and confirm then shows a toast.
                selectedType = staList.getOrNull(index)
                // Passing staList means newIndex refers to the same list the entries came from.
                wv?.setOnWheelChangedListener(WheelChangeListener(this@FileTypeSelFragment, staList))
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(context, error?.message)
            }

            override fun onFailed(data: BaseDto<List<StampTypeDto>>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDissmiss() {
                loadingDialog?.dismiss()
            }
        })

        // The dialog is shown before loading starts, so onDissmiss can close it afterwards.
        loadingDialog?.show()
        viewModel.loadAll()
    }

    private fun onConfirmClick() {
        // With nothing selected, the sheet stays open and a toast asks for a choice.
        selectedType?.let {
            listener(it)
            dismiss()
        } ?: ToastUtil.show(context, "请选选择文件类型")
    }

    private fun onCancelClick() {
        dismiss()
    }

    fun setOnTypeSelectedListener(listener: (StampTypeDto) -> Unit) {
        this.listener = listener
    }
}
