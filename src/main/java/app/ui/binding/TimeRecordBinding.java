/*
 * Binds the timeing_edit layout: a chronometer, a text input, three TimeAddRecordView records,
 * four LinearLayout rows, three inner ConstraintLayouts, three images, five labels and two
 * dividers. inflate builds the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind fetches twenty-two required IDs through ViewBindings' generic lookup, so
 * each result is cast to its variable's declared type. The first ID not found ends the search with
 * a NullPointerException naming it. Otherwise every reference goes to the constructor in one call,
 * and the resulting fields never change.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TimeAddRecordView;

public final class TimeRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatEditText textInput;

    /**
     * Bound from R.id.icon_image. secondImage uses R.id.second_image and imageView6 uses
     * R.id.icon_image15.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView imageView6;

    /**
     * Bound from R.id.text_icon_content, while rowTwo, rowThree and rowFour use row_ style IDs.
     */
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    /**
     * Bound from R.id.title_view and typed here as a ConstraintLayout. The lookup only searches
     * this tree, so another layout may use the same ID for a different widget class.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TimeAddRecordView startRecord;

    @NonNull
    public final TimeAddRecordView endRecord;

    /**
     * Bound from R.id.tv_label. textView19 comes from R.id.bind_label_fifth and textView20 from
     * R.id.tv_detail.
     */
    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView textView19;

    @NonNull
    public final AppCompatTextView textView20;

    /**
     * Bound from R.id.total_record, the third TimeAddRecordView alongside startRecord and
     * endRecord.
     */
    @NonNull
    public final TimeAddRecordView totalRecord;

    @NonNull
    public final View dividerTop;

    /**
     * Bound from R.id.divider_view.
     */
    @NonNull
    public final View viewDivider3;

    /**
     * The twenty-three parameters must stay in the same order as the call in bind. Five are
     * AppCompatTextView, three are TimeAddRecordView and three are AppCompatImageView, so swapped
     * arguments of the same type still compile but bind the wrong views. No argument is checked
     * for null here.
     */
    public TimeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Chronometer chronometer,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatEditText textInput, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView imageView6,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
            @NonNull ConstraintLayout footerLayout, @NonNull TimeAddRecordView startRecord,
            @NonNull TimeAddRecordView endRecord, @NonNull AppCompatTextView labelFour,
            @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView20,
            @NonNull TimeAddRecordView totalRecord, @NonNull View dividerTop,
            @NonNull View viewDivider3) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.textInput = textInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageView6 = imageView6;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.footerLayout = footerLayout;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.labelFour = labelFour;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.totalRecord = totalRecord;
        this.dividerTop = dividerTop;
        this.viewDivider3 = viewDivider3;
    }

    /**
     * Returns the root already cast to ConstraintLayout by bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and parent null, addView throws a NullPointerException, so
     * attaching needs a real parent.
     */
    @NonNull
    public static TimeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so parent only shapes the root's layout params. Attaching
        // happens in the next step, if requested.
        View root = inflater.inflate(R.layout.timeing_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. After a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.chronometer_work_time;
            // findChildViewById is generic, so the assignment inserts a cast to Chronometer. A
            // view of another class under this ID throws a ClassCastException here rather than
            // reaching the null check.
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.content_layout_work_time;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header_layout_work_time;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.text_input_work_time;
            AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.icon_image15;
            AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.text_icon_content;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two_work_time;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.title_view;
            // footerLayout is looked up under R.id.title_view, not under an ID named for the
            // footer.
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.start_record;
            TimeAddRecordView startRecord = ViewBindings.findChildViewById(rootView, id);
            if (startRecord == null) {
                break missingId;
            }

            id = R.id.end_record;
            TimeAddRecordView endRecord = ViewBindings.findChildViewById(rootView, id);
            if (endRecord == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_two_work_time;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three_work_time;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.bind_label_fifth;
            AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.total_record;
            TimeAddRecordView totalRecord = ViewBindings.findChildViewById(rootView, id);
            if (totalRecord == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if timeing_edit's root is not a
            // ConstraintLayout.
            return new TimeRecordBinding((ConstraintLayout) rootView, chronometer, contentLayout,
                    headerLayout, textInput, firstImage, secondImage, imageView6, rowOne, rowTwo,
                    rowThree, rowFour, footerLayout, startRecord, endRecord, labelFour, labelTwo,
                    labelThree, textView19, textView20, totalRecord, dividerTop, viewDivider3);
        }
        // Example: if every lookup up to endRecord succeeds but R.id.tv_label is absent, id is
        // R.id.tv_label. The message becomes "Missing required view with ID: " followed by its
        // package:type/entry name, ending in id/tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
