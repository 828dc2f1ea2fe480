/*
 * Shows a bottom sheet with a wheel of job title values loaded through a FileViewModel, and passes
 * the confirmed value to a callback set by the caller. onCreate reads the initial value from the
 * arguments. onCreateView then inflates the binding, registers the observer and the click
 * listeners, and starts the load. When data arrives, showOptions fills the wheel and seeds
 * selectedItem, which wheel changes keep current until the confirm button passes it to onConfirm.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import log.Logger
import app.ui.base.BottomActionSheet
import app.ui.binding.DialogBottomCardPositionBinding
import com.cncoderx.wheelview.OnWheelChangedListener
import app.util2.ToastUtil
import app.viewmodel3.FileViewModel
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.JobTitleDto
import com.fenverex.dls.net.IStateObserver

class DialogBottomCardPositionFragment : BottomActionSheet() {
    /**
     * Compared with each loaded value to choose the wheel's starting position. It stays null when
     * no arguments were given.
     */
    private var initialValue: String? = null
    private var extra: String? = null
    private var binding: DialogBottomCardPositionBinding? = null
    private var onConfirm: ((String?) -> Unit)? = null
    private var selectedItem: String? = null
    private val viewModelDelegate = viewModels<FileViewModel>()
    private val viewModel get() = viewModelDelegate.value


    fun initData() {
        // The loading indicator is dismissed in the observer's onDissmiss callback, not here.
        showLoading()
        viewModel.loadUserPractices()
    }

    fun observeData() {
        // Failures and errors only show a toast. The wheel is filled only in onDataChange.
        viewModel.practicesData.observe(this, object : IStateObserver<List<JobTitleDto>>(null) {
            override fun onFailed(data: BaseDto<List<JobTitleDto>>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(context, error?.message)
            }

            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onDataChange(`data`: List<JobTitleDto>?) {
                data?.let {
                    // Stays 0 when no value equals initialValue, so the wheel starts at the first
                    // entry. For values A, B, C and initialValue B, index becomes 1.
                    var index = 0
                    val list = mutableListOf<String?>()
                    it.forEach {
                        list.add(it.value)
                        if (it.value == initialValue){
                            index = data.indexOf(it)
                        }
                    }
                    Logger.log("mOptionsItems "+list.size)
                    showOptions(list, index)
                }
            }

        })
    }

    fun setupClickListeners() {
        binding?.btConfirm?.setOnClickListener {
            // selectedItem holds the displayed entry once options load and follows wheel changes.
            // The sheet is dismissed even when no listener is set.
            onConfirm?.invoke(selectedItem)
            dismiss()
        }
        binding?.btCancel?.setOnClickListener {
            dismiss()
        }
    }

    private var options: MutableList<String> = mutableListOf()

    fun showOptions(mOptionsItems: List<String?>, position: Int?) {
        binding?.wheelCnf?.setEntries(mOptionsItems)
        position?.let {
            binding?.wheelCnf?.setCurrentIndex(it, false)
        } ?: binding?.wheelCnf?.setCurrentIndex(0, false)
        // getOrNull leaves selectedItem null for an empty list instead of throwing. A null
        // position falls back to index 0, matching the wheel.
        setSelectedItem(mOptionsItems.getOrNull(position ?: 0))
        // This listener is registered after the initial positioning, so that positioning never
        // fires it. newIndex indexes the same list given to setEntries.
        binding?.wheelCnf?.setOnWheelChangedListener(object : OnWheelChangedListener{
            override fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int) {
                setSelectedItem(mOptionsItems[newIndex])
            }
        })
    }

    fun setSelectedItem(selectedItem: String?) {
        this.selectedItem = selectedItem
    }

    /**
     * The callback receives null if the options never loaded before the user confirmed.
     */
    fun setOnConfirmListener(mListener: (String?) -> Unit) {
        onConfirm = mListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialValue = it.getString(ARG_PARAM1)
            extra = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomCardPositionBinding.inflate(inflater)
        // binding is assigned first because the observer and both click handlers reach the views
        // through it. initData runs last, after the observer is registered.
        observeData()
        setupClickListeners()
        initData()
        return binding?.root
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * @param param1 the initially selected value
         * @param param2 an additional argument
         * @return A new instance of fragment DialogBottomCardPositionFragment.
         */
        fun newInstance(param1: String, param2: String) =
            DialogBottomCardPositionFragment().apply {
                // Both values are kept in the fragment's arguments Bundle and read back in
                // onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
