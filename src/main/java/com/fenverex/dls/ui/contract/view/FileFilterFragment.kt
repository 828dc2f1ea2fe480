/*
 * Bottom sheet where the user toggles four filter types, coded 1, 2, 3 and -1, each shown as a
 * selectable text view, and gets the choice back as a string. newInstance stores the starting
 * filter in arguments, and onCreate reads it back. onCreateView inflates the binding, then
 * bindViews restores the selection and wires the click handlers. Confirming builds the result from
 * the views' selected states, dismisses the sheet, then passes the result to the callback given to
 * setListener.
 */
package com.fenverex.dls.ui.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BottomActionSheet
import app.ui.binding.ListItemBinding
import log.Logger
import app.util2.UserSession

/**
 * Use the [FileFilterFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FileFilterFragment : BottomActionSheet() {
    // TODO: Rename and change types of parameters
    private var initialFilter: String? = null
    private var mParam2: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?., so calls outside
     * that window do nothing.
     */
    private var binding: ListItemBinding? = null
    /**
     * Receives null when no type is selected on confirm. If it was never set, confirming only
     * dismisses the sheet.
     */
    private var listener: ((filter: String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialFilter = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListItemBinding.inflate(inflater)
        bindViews()
        return binding?.root
    }

    private fun bindViews() {
        val userInfo = UserSession.getUserInfo()
        // For these user types the type-1 view is hidden, so it cannot be clicked. A restored "1"
        // still marks it selected, and submitFilter then still reports it.
        if ("person" == userInfo.userType || "team" == userInfo.userType) {
            binding?.valueText?.setVisibility(View.VISIBLE)
            binding?.titleText?.setVisibility(View.GONE)
        }

        // Runs after inflation because selectFilter writes to the binding's views. Null and empty
        // filters leave every type unselected.
        if (initialFilter != null) {
            if (initialFilter!!.isNotEmpty()) restoreFilter()
        }

        binding?.closeButton?.setOnClickListener(this::onCloseClick)
        binding?.leftText?.setOnClickListener(this::onConfirmClick)
        binding?.titleText?.setOnClickListener(this::onType1Click)
        binding?.dateText?.setOnClickListener(this::onType2Click)
        binding?.priceText?.setOnClickListener(this::onType3Click)
        binding?.subtitleText?.setOnClickListener(this::onTypeMinusOneClick)

    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") v: View) {
        this.submitFilter()
    }

    // Each type toggles its selection state
    private fun onType1Click(@Suppress("UNUSED_PARAMETER") v: View) {
        if (binding?.titleText?.isSelected == false) {
            binding?.titleText?.isSelected = true
        } else {
            binding?.titleText?.isSelected = false
        }
    }

    private fun onType2Click(@Suppress("UNUSED_PARAMETER") v: View) {
        if (binding?.dateText?.isSelected == false) {
            binding?.dateText?.isSelected = true
        } else {
            binding?.dateText?.isSelected = false
        }
    }

    private fun onType3Click(@Suppress("UNUSED_PARAMETER") v: View) {
        if (binding?.priceText?.isSelected == false) {
            binding?.priceText?.isSelected = true
        } else {
            binding?.priceText?.isSelected = false
        }
    }

    private fun onTypeMinusOneClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (binding?.subtitleText?.isSelected == false) {
            binding?.subtitleText?.isSelected = true
        } else {
            binding?.subtitleText?.isSelected = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setListener(listener: (filter: String?) -> Unit) {
        this.listener = listener
    }

    /**
     * Maps a type code to its view and only ever selects. Codes other than 1, 2, 3 and -1 are
     * ignored.
     */
    private fun selectFilter(type: Int) {
        when (type) {
            1 -> {
                binding?.titleText?.isSelected = true
            }

            2 -> {
                binding?.dateText?.isSelected = true
            }

            3 -> {
                binding?.priceText?.isSelected = true
            }

            -1 -> {
                binding?.subtitleText?.isSelected = true
            }
        }
    }

    // Marks the types listed in the ";"-separated initial filter as selected
    private fun restoreFilter() {
        Logger.log(" filter ${initialFilter}")
        try {
            // A trailing ";" leaves an empty last piece. For "1;2;", types 1 and 2 are selected,
            // then toInt on "" throws and the catch ends the loop. Any non-number piece stops
            // restoring at that point, and earlier pieces stay selected.
            val split = initialFilter?.split(";")
            if (split != null && split.isNotEmpty()) {
                for (filter in split) {
                    this.selectFilter(filter.toInt())
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun submitFilter() {
        // Codes are appended in the fixed order 1, 2, 3, -1, each followed by ";", whatever order
        // they were clicked in. Title and price selected gives "1;3;", which restoreFilter can
        // read back.
        var fil: String? = null
        if (binding?.titleText?.isSelected == true) {
            fil = "1;"
        }
        if (binding?.dateText?.isSelected == true) {
            if (fil == null) {
                fil = "2;"
            } else {
                fil += "2;"
            }
        }
        if (binding?.priceText?.isSelected == true) {
            if (fil == null) {
                fil = "3;"
            } else {
                fil += "3;"
            }
        }
        if (binding?.subtitleText?.isSelected == true) {
            if (fil == null) {
                fil = ("-1;")
            } else {
                fil += ("-1;")
            }
        }
        // The sheet is dismissed before the listener runs, so the callback sees a closing sheet.
        dismiss()

        listener?.invoke(fil)
    }


    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"


        /**
         * @param initialFilter The types shown selected at start, ";"-separated (restoreFilter).
         * @param param2 Parameter 2.
         * @return A new instance of fragment FileFilterFragment.
         */
        fun newInstance(initialFilter: String?, param2: String) =
            FileFilterFragment().apply {
                // Arguments are kept by the fragment across recreation, so onCreate can read the
                // filter again.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, initialFilter)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
