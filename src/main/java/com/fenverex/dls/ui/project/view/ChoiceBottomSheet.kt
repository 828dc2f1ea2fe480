/*
 * Shows a titled bottom sheet where the user picks one string from a list. newInstance packs the
 * list, title and preselected value into the fragment arguments, and onCreate reads them back into
 * fields. setupViews then builds an OptionAdapter from those fields. The adapter owns the current
 * selection: a row tap changes it, and OK posts it as an ApplyEcent on the default EventBus before
 * dismissing. The dismiss button closes the sheet without posting anything.
 */
package com.fenverex.dls.ui.project.view

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.dls.R
import com.fenverex.dls.event.ApplyEcent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoiceBottomSheet : BottomSheetDialogFragment() {

    private var title: String = ""

    /**
     * Stays null until onCreate copies the "list_key" argument; setupViews needs it non-null
     * because the adapter constructor asserts it.
     */
    private var options: List<String>? = null

    private var selectedValue: String = ""

    companion object {
        /**
         * The three keys written here must match the keys onCreate reads, or the fields keep their
         * defaults.
         */
        fun newInstance(
            list: ArrayList<String>,
            title: String,
            selectValue: String
            ): ChoiceBottomSheet {
            val dialog = ChoiceBottomSheet()
            val args = Bundle()
            args.putStringArrayList("list_key", list)
            args.putString("title_key", title)
            args.putString("select_key", selectValue)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the custom theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme) // 应用自定义主题
        // With no arguments the title and selection stay empty, and options stays null.
        arguments?.let {
            options = it.getStringArrayList("list_key")
            title = it.getString("title_key", "")
            selectedValue = it.getString("select_key", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_alert_bottom_sheet, container, false)
        setupViews(view) // 确保所有视图设置正确
        return view
    }


    private fun setupViews(view: View) {
        view.findViewById<AppCompatTextView>(R.id.dismissButton).setOnClickListener {
            dismiss()
        }

        val titleTextView = view.findViewById<AppCompatTextView>(R.id.title)
        titleTextView.text = title

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = OptionAdapter(options)
        // An empty value picks the first option, so ["A", "B"] with "" preselects "A"; an empty
        // list with an empty value fails on data[0].
        adapter.selectItem(selectedValue)
        recyclerView.adapter = adapter
        view.findViewById<AppCompatTextView>(R.id.okButton).setOnClickListener {
            // Reads selectedItem when OK is clicked, so the last row tapped is what gets sent.
            EventBus.getDefault().post(ApplyEcent(adapter.selectedItem))
            dismiss()
        }

    }

    class OptionAdapter() :
        RecyclerView.Adapter<OptionViewHolder>() {

        lateinit var data: List<String>

        /**
         * Only selectItem and row clicks can change this value.
         */
        var selectedItem: String = ""
            private set

        constructor(list: List<String>?) : this() {
            data = list!!
        }

        // an empty name selects the first option
        fun selectItem(name: String) {
            // A non-empty name is kept even if it is not in data; in that case no row is
            // highlighted.
            selectedItem = if (name.isEmpty()) data[0] else name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
            return OptionViewHolder(itemView)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = data[position]
            holder.textView.text = option
            // Compares text, so if the list holds duplicates, every matching row is marked.
            holder.itemView.isSelected = option == selectedItem
            holder.itemView.setOnClickListener {
                // Uses the position captured at bind time, which is only correct because data
                // never changes. Rebinding every row clears the previous highlight.
                selectedItem = data[position]
                notifyDataSetChanged() // 更新列表以反映选择的变化
            }
        }

        override fun getItemCount() = data.size
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.name)
    }
}
