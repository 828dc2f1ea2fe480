/*
 * Shows a bottom sheet with a wheel picker of customer lead sources fetched through
 * CustomerViewModel, and returns the chosen CustomerLeadOriDto to a callback. In onCreateView the
 * binding is inflated, the observer on clueTypesState is registered, the buttons are wired, and
 * then fetchData starts the load. When the list arrives it replaces options, and setupWheel shows
 * the titles with the entry matching initialTitle selected. On failure or error a toast shows the
 * message and the sheet closes. On confirm the sheet closes and passes selectedOption to the
 * listener.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BottomActionSheet
import app.ui.binding.WheelPickerSheetBinding
import app.util2.ToastUtil
import com.cncoderx.wheelview.OnWheelChangedListener
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto
import com.fenverex.dls.net.IStateObserver
import log.Logger
import viewmodel.CustomerViewModel

class CheckCustomerSourceBottomFragment : BottomActionSheet() {
    private var param1: String? = null
    private var param2: String? = null
    private var initialTitle: String? = null
    /**
     * Holds the option that confirm returns. setupWheel sets it to the preselected entry and each
     * wheel change updates it. It stays null until data arrives, so confirming before then calls
     * no listener.
     */
    private var selectedOption: CustomerLeadOriDto? = null
    private var binding: WheelPickerSheetBinding? = null

    /**
     * Assigned through setOnSelectListener and read only in onConfirmClick.
     */
    lateinit var listener: (CustomerLeadOriDto) -> Unit; // Function to be called on option selection

    private val viewModel: CustomerViewModel by viewModels()

    /**
     * Kept in the same order as the wheel entries, so a wheel index maps straight to an option.
     */
    private val options = mutableListOf<CustomerLeadOriDto>()

    private fun observeData() {
        viewModel.clueTypesState.observe(this, object : IStateObserver<List<CustomerLeadOriDto>>(null) {
            override fun onDataChange(data: List<CustomerLeadOriDto>?) {
                // Null data leaves the previous options and wheel untouched.
                if (data != null) {
                    options.clear() // Clear previous options
                    options.addAll(data) // Add new data

                    // Map data to option names
                    val sourceArray =
                        data.map { it.title }
                    var index = 0
                    Logger.log("sourceData $initialTitle")
                    // The index stays 0 when no title matches or initialTitle was never set.
                    // Example: with titles ["Web", "Referral", "Event"] and initialTitle
                    // "Referral", the index is 1 and the wheel opens on the second entry.
                    data.forEach { dataStr ->
                        if (dataStr.title == initialTitle) {
                            index = data.indexOf(dataStr)
                        }

                    }
                    setupWheel(sourceArray, index)

                }
            }

            // Only the message of the failed response is used; a null response gives a null toast
            // message.
            override fun onFailed(data: com.fenverex.dls.dto.BaseDto<List<CustomerLeadOriDto>>?) {
                onLoadFailed(data?.msg)
            }

            override fun onDissmiss() {
                loadingHelper?.dismiss()
            }

            override fun onError(e: Throwable?) {
                onLoadFailed(e?.message)
            }
        })
    }

    /**
     * Shows the toast only while the fragment is attached to a context, and closes the sheet in
     * either case.
     */
    private fun onLoadFailed(message: String?) {
        Logger.log("sourceData load failed $message")
        context?.let { ToastUtil.show(it, message) }
        dismiss()
    }

    private fun bindClickListeners() {
        // Cancel button - Dismiss dialog
        binding?.leftText?.setOnClickListener { onCancelClick(it) }

        // accept button - Accept dialog
        binding?.rightText?.setOnClickListener { onConfirmClick(it) }
    }

    private fun fetchData(){
        showLoading()
        viewModel.loadClueTypes()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Closes the sheet before the callback runs. The listener is invoked only when an option has
     * been selected.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        selectedOption?.let {
            listener(it)
        } // Return the selected option
    }


    /**
     * Sets selectedOption before the wheel moves, so confirming without scrolling returns the
     * preselected entry. getOrNull yields null if the position lies outside options. Each call
     * replaces the previous change listener.
     */
    fun setupWheel(
        mOptionsItems: List<String?>,
        position: Int = 0,
    ) {
        selectedOption = options.getOrNull(position)
        binding?.wheel?.setEntries(mOptionsItems)
        binding?.wheel?.setCurrentIndex(position,false)
        Logger.log("position $position")
        binding?.wheel?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                selectedOption = options[newIndex]
            }
        })
    }

    /**
     * A null argument is ignored and keeps any earlier title. The title only affects preselection
     * if it is set before the options arrive.
     */
    fun setInitialTitle(data: String?){
        data?.let {
            initialTitle = it
            Logger.log("param1 $initialTitle")
        }
    }

    fun setOnSelectListener(listener: (CustomerLeadOriDto) -> Unit) {
        this.listener = listener
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CheckCustomerSourceBottomFragment.
         */
        fun newInstance(param1: String, param2: String) =
            CheckCustomerSourceBottomFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
            }
    }

    /**
     * Reads the two strings that newInstance put into the arguments bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WheelPickerSheetBinding.inflate(layoutInflater)

        // Observe options, bind buttons and load the options
        observeData()
        bindClickListeners()
        fetchData()

        return binding?.root
    }


    /**
     * After the view is destroyed, the binding?. calls elsewhere become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Clear the binding reference
    }

}
