/*
 * Shows a bottom sheet with two text options. Tapping either one posts a TaskActionEvent on the
 * default EventBus, carrying 1 for the first option or 2 for the second, and then closes the
 * sheet. The fragment keeps no state of its own, so any reaction to the choice happens in the
 * event's subscribers.
 */
package com.fenverex.dls.ui.task.view

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import com.fenverex.dls.event.TaskActionEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TaskActionFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = TaskActionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the dialog uses it.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_bs_task_action, container, false)
        initView(root)
        return root
    }

    private fun initView(root: View) {
        val first: AppCompatTextView = root.findViewById(R.id.option_first)
        val second: AppCompatTextView = root.findViewById(R.id.option_second)
        first.setOnClickListener { onFirstOptionClick() }
        second.setOnClickListener { onSecondOptionClick() }
    }

    private fun onFirstOptionClick() {
        EventBus.getDefault()
            .post(TaskActionEvent(1))
        // The event is posted before the sheet is dismissed, so the choice is delivered even
        // though the sheet then closes.
        dismiss()
    }

    private fun onSecondOptionClick() {
        EventBus.getDefault()
            .post(TaskActionEvent(2))
        dismiss()
    }
}
