/*
 * Wraps the timeing_replenish layout, a ConstraintLayout root with eighteen looked-up children:
 * two inner layouts, an edit text, two rows, a title bar, five TimeAddRecordView widgets, three
 * labels and four divider views. inflate builds the tree and hands it to bind. bind resolves the
 * ids one by one in a fixed order and throws a NullPointerException naming the first one absent,
 * so a returned binding never holds null. Field names often differ from their ids, so the lookups
 * in bind are the reliable mapping.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class TimeRecordFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from header_layout_work_time, as bind shows.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText inputEdit;

    /**
     * Filled from row_two_work_time.
     */
    @NonNull
    public final LinearLayout startTimeLayout;

    /**
     * Filled from row_three.
     */
    @NonNull
    public final LinearLayout endTimeLayout;

    @NonNull
    public final TitleView titleView;

    /**
     * timeRecord1 and timeRecord2 come from start_record and end_record, timeRecord3 and
     * timeRecord4 from time_record3 and time_record4, and timeRecord5 from total_record.
     */
    @NonNull
    public final TimeAddRecordView timeRecord1;

    @NonNull
    public final TimeAddRecordView timeRecord2;

    @NonNull
    public final TimeAddRecordView timeRecord3;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final TimeAddRecordView timeRecord4;

    @NonNull
    public final TimeAddRecordView timeRecord5;

    /**
     * The four dividers are plain Views, read in order from divider_top, bind_divider_first,
     * divider_view and bind_divider_second.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Five TimeAddRecordView, three AppCompatTextView and four View parameters share types.
     * timeRecord4 and timeRecord5 come after the labels, so any change to this order must be
     * matched in the constructor call in bind or views end up in the wrong fields without a
     * compile error.
     */
    public TimeRecordFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatEditText inputEdit, @NonNull LinearLayout startTimeLayout,
            @NonNull LinearLayout endTimeLayout, @NonNull TitleView titleView,
            @NonNull TimeAddRecordView timeRecord1, @NonNull TimeAddRecordView timeRecord2,
            @NonNull TimeAddRecordView timeRecord3, @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
            @NonNull TimeAddRecordView timeRecord4, @NonNull TimeAddRecordView timeRecord5,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.inputEdit = inputEdit;
        this.startTimeLayout = startTimeLayout;
        this.endTimeLayout = endTimeLayout;
        this.titleView = titleView;
        this.timeRecord1 = timeRecord1;
        this.timeRecord2 = timeRecord2;
        this.timeRecord3 = timeRecord3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.timeRecord4 = timeRecord4;
        this.timeRecord5 = timeRecord5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeRecordFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRecordFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the inflated root. The parent, if any, only
        // provides layout params.
        View root = inflater.inflate(R.layout.timeing_replenish, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordFormBinding2 bind(@NonNull View rootView) {
        // Holds the id currently being resolved. It is still set to the failing id when a break
        // exits the block.
        int id;
        missingId: {
            id = R.id.content_layout_work_time;
            // Types are inferred from the generic return. A view of the wrong class under this id
            // throws ClassCastException instead of reaching the missing-id message.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header_layout_work_time;
            // The field named bottomLayout is bound to the header_layout_work_time id.
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.text_input_work_time;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.row_two_work_time;
            LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            // title_view is shared by name with the other bindings that expose a TitleView, so
            // each layout must define that id under its own root.
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.start_record;
            TimeAddRecordView timeRecord1 = ViewBindings.findChildViewById(rootView, id);
            if (timeRecord1 == null) {
                break missingId;
            }

            id = R.id.end_record;
            TimeAddRecordView timeRecord2 = ViewBindings.findChildViewById(rootView, id);
            if (timeRecord2 == null) {
                break missingId;
            }

            id = R.id.time_record3;
            TimeAddRecordView timeRecord3 = ViewBindings.findChildViewById(rootView, id);
            if (timeRecord3 == null) {
                break missingId;
            }

            // label1 is read from tv_label, the same id that IconTextItemBinding uses for its
            // label. Each binding resolves it within its own layout only.
            id = R.id.tv_label;
            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label_two_work_time;
            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label_three_work_time;
            AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.time_record4;
            TimeAddRecordView timeRecord4 = ViewBindings.findChildViewById(rootView, id);
            if (timeRecord4 == null) {
                break missingId;
            }

            // The fifth record widget is bound to total_record.
            id = R.id.total_record;
            TimeAddRecordView timeRecord5 = ViewBindings.findChildViewById(rootView, id);
            if (timeRecord5 == null) {
                break missingId;
            }

            id = R.id.divider_top;
            // Dividers are requested as plain View, so any widget type under these ids passes.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.bind_divider_first;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.bind_divider_second;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all eighteen lookups succeed.
            return new TimeRecordFormBinding2((ConstraintLayout) rootView, contentLayout,
                    bottomLayout, inputEdit, startTimeLayout, endTimeLayout, titleView,
                    timeRecord1, timeRecord2, timeRecord3, label1, label2, label3, timeRecord4,
                    timeRecord5, divider1, divider2, divider3, divider4);
        }
        // Only the first missing id is reported. If divider_top and bind_divider_second are both
        // absent, the message names divider_top, and fixing it reveals the next one on the
        // following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
