/*
 * A bottom sheet that lists the Parcelable items from its arguments through FeeStairAdapter and
 * closes when its image view is tapped. newInstance stores the list under "param1" and a string
 * under "param2". onCreate reads them back before onCreateView builds the list, so the sheet must
 * be given those keys for anything to show. Dragging is turned off in onCreateDialog.
 */
package com.fenverex.dls.ui.my.view

import adapter.FeeStairAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListItemImageBinding
import com.fenverex.dls.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderPreviewSheet : BottomSheetDialogFragment() {
    private var orders: ArrayList<Parcelable>? = null
    private var param2: String? = null
    private var binding: ListItemImageBinding? = null
    private var items: MutableList<Any> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orders = it.getParcelableArrayList("param1")
            param2 = it.getString("param2")
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent. The returned root is placed into the sheet by the fragment.
        binding = ListItemImageBinding.inflate(inflater)

        setupRecycler()

        return binding?.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // With dragging off, swiping down cannot collapse or hide the sheet.
        dialog.behavior.isDraggable = false
        return dialog
    }

    private fun setupRecycler() {
        binding?.imageView?.setOnClickListener {
            dismiss()
        }
            val adapter = FeeStairAdapter(items)
            binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
            binding?.recyclerView?.setAdapter(adapter)
            // If no arguments were given, orders stays null and the list stays empty.
            orders?.let { adapter.addData(it) }



    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OrderPreviewSheet.
         */
        fun newInstance(param1: ArrayList<out Parcelable>, param2: String,) =
            OrderPreviewSheet().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putParcelableArrayList("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
