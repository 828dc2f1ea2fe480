/*
 * Holds typed references to the ConstraintLayout root of the detail_form_stamp layout and its 31
 * children. These are section layouts, two edit fields, icons, five dividers, a list, custom
 * title, person and time-record widgets, and text views. The two inflate methods build the view
 * tree and hand it to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * every child in one fixed order and either returns a binding with all 32 fields set or throws a
 * NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.CCPersonView;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class DetailFormBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * headerLayout through attachmentLayout are five ConstraintLayout sections, looked up first
     * and in declaration order.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout basicLayout;
    @NonNull
    public final ConstraintLayout dateLayout;
    @NonNull
    public final ConstraintLayout personLayout;
    @NonNull
    public final ConstraintLayout attachmentLayout;
    /**
     * nameInput and numberInput are the only editable fields in the binding; every other text
     * field is an AppCompatTextView.
     */
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatEditText numberInput;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * Dividers are typed View, so bind stores them without any cast.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;
    /**
     * titleView and personView are custom widgets; bind only casts them and does not configure
     * them.
     */
    @NonNull
    public final CCPersonView personView;
    @NonNull
    public final AppCompatTextView labelTime;
    /**
     * recordTime, recordStart, recordEnd and recordNote all hold TimeAddRecordView, each looked up
     * under an id with the same stem as its field.
     */
    @NonNull
    public final TimeAddRecordView recordTime;
    @NonNull
    public final AppCompatTextView textStart;
    @NonNull
    public final TimeAddRecordView recordStart;
    @NonNull
    public final TimeAddRecordView recordEnd;
    @NonNull
    public final AppCompatTextView textEnd;
    @NonNull
    public final TimeAddRecordView recordNote;
    @NonNull
    public final AppCompatTextView textRemark;
    @NonNull
    public final AppCompatTextView textAmount;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textStatus;
    @NonNull
    public final AppCompatTextView textLabel;
    /**
     * footerDivider is the last view bind looks up, so it is reached only when every other child
     * exists.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Assigns the 32 views as given, with no null checks. The positional order must match the call
     * in bind: many parameters share a type, so a swap there would compile but bind the wrong
     * views.
     */
    public DetailFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout basicLayout, @NonNull ConstraintLayout dateLayout, @NonNull ConstraintLayout personLayout, @NonNull ConstraintLayout attachmentLayout, @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText numberInput, @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView closeIcon, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView, @NonNull CCPersonView personView, @NonNull AppCompatTextView labelTime, @NonNull TimeAddRecordView recordTime, @NonNull AppCompatTextView textStart, @NonNull TimeAddRecordView recordStart, @NonNull TimeAddRecordView recordEnd, @NonNull AppCompatTextView textEnd, @NonNull TimeAddRecordView recordNote, @NonNull AppCompatTextView textRemark, @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView textLabel, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.basicLayout = basicLayout;
        this.dateLayout = dateLayout;
        this.personLayout = personLayout;
        this.attachmentLayout = attachmentLayout;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.personView = personView;
        this.labelTime = labelTime;
        this.recordTime = recordTime;
        this.textStart = textStart;
        this.recordStart = recordStart;
        this.recordEnd = recordEnd;
        this.textEnd = textEnd;
        this.recordNote = recordNote;
        this.textRemark = textRemark;
        this.textAmount = textAmount;
        this.textDate = textDate;
        this.textStatus = textStatus;
        this.textLabel = textLabel;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the root as ConstraintLayout rather than View, narrowing the return type of the
     * ViewBinding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attaching.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because parent.addView is called on
     * it.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind needs. A
        // given parent only supplies layout params, and attaching happens on the next lines.
        View view = inflater.inflate(R.layout.detail_form_stamp, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the root of a detail_form_stamp tree. Children are searched below it with
     * ViewBindings.findChildViewById and cast to their field types, so a child of another class
     * throws ClassCastException.
     */
    @NonNull
    public static DetailFormBinding bind(@NonNull View view) {
        // Leaves the block with f_id holding the id of the first missing child view.
        int f_id = R.id.header_layout_detail_form;
        missingId: {
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (headerLayout == null) {
                break missingId;
            }
            // Each step first stores the next id in f_id and then looks it up. If the four layouts
            // before attachment_layout exist but attachment_layout does not, the block exits with
            // f_id equal to R.id.attachment_layout.
            f_id = R.id.basic_layout;
            ConstraintLayout basicLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (basicLayout == null) {
                break missingId;
            }
            f_id = R.id.date_layout;
            ConstraintLayout dateLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (dateLayout == null) {
                break missingId;
            }
            f_id = R.id.person_layout;
            ConstraintLayout personLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (personLayout == null) {
                break missingId;
            }
            f_id = R.id.attachment_layout;
            ConstraintLayout attachmentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (attachmentLayout == null) {
                break missingId;
            }
            // name_input_detail_form is the first of two AppCompatEditText lookups; a view of
            // another class under this id fails the cast.
            f_id = R.id.name_input_detail_form;
            AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(view, f_id);
            if (nameInput == null) {
                break missingId;
            }
            f_id = R.id.number_input;
            AppCompatEditText numberInput = (AppCompatEditText) ViewBindings.findChildViewById(view, f_id);
            if (numberInput == null) {
                break missingId;
            }
            f_id = R.id.icon_view;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, f_id);
            if (iconView == null) {
                break missingId;
            }
            f_id = R.id.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, f_id);
            if (closeIcon == null) {
                break missingId;
            }
            f_id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(view, f_id);
            if (divider1 == null) {
                break missingId;
            }
            f_id = R.id.divider2_detail_form;
            View divider2 = ViewBindings.findChildViewById(view, f_id);
            if (divider2 == null) {
                break missingId;
            }
            // Ids and divider numbers differ: R.id.divider feeds divider3 and R.id.divider2 feeds
            // divider5, while divider2 comes from R.id.divider2_detail_form. Keep these pairs in
            // mind when renaming ids.
            f_id = R.id.divider;
            View divider3 = ViewBindings.findChildViewById(view, f_id);
            if (divider3 == null) {
                break missingId;
            }
            f_id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(view, f_id);
            if (divider4 == null) {
                break missingId;
            }
            f_id = R.id.divider2;
            View divider5 = ViewBindings.findChildViewById(view, f_id);
            if (divider5 == null) {
                break missingId;
            }
            f_id = R.id.list_layout;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, f_id);
            if (listLayout == null) {
                break missingId;
            }
            f_id = R.id.recycler_view_detail_form;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, f_id);
            if (recyclerView == null) {
                break missingId;
            }
            // R.id.title_view is also looked up by TitleListBinding2; because ids are shared
            // across layouts, the search is limited to this view's descendants.
            f_id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, f_id);
            if (titleView == null) {
                break missingId;
            }
            f_id = R.id.person_view;
            CCPersonView personView = (CCPersonView) ViewBindings.findChildViewById(view, f_id);
            if (personView == null) {
                break missingId;
            }
            // labelTime is read from R.id.tv_content, not from an id named after the field.
            f_id = R.id.tv_content;
            AppCompatTextView labelTime = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (labelTime == null) {
                break missingId;
            }
            f_id = R.id.record_time;
            TimeAddRecordView recordTime = (TimeAddRecordView) ViewBindings.findChildViewById(view, f_id);
            if (recordTime == null) {
                break missingId;
            }
            f_id = R.id.text_start;
            AppCompatTextView textStart = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textStart == null) {
                break missingId;
            }
            f_id = R.id.record_start;
            TimeAddRecordView recordStart = (TimeAddRecordView) ViewBindings.findChildViewById(view, f_id);
            if (recordStart == null) {
                break missingId;
            }
            f_id = R.id.record_end;
            TimeAddRecordView recordEnd = (TimeAddRecordView) ViewBindings.findChildViewById(view, f_id);
            if (recordEnd == null) {
                break missingId;
            }
            // textEnd is read from R.id.tv_label; the text view read from R.id.text_label is
            // textLabel, further down.
            f_id = R.id.tv_label;
            AppCompatTextView textEnd = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textEnd == null) {
                break missingId;
            }
            f_id = R.id.record_note;
            TimeAddRecordView recordNote = (TimeAddRecordView) ViewBindings.findChildViewById(view, f_id);
            if (recordNote == null) {
                break missingId;
            }
            f_id = R.id.text_remark;
            AppCompatTextView textRemark = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textRemark == null) {
                break missingId;
            }
            f_id = R.id.text_amount;
            AppCompatTextView textAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textAmount == null) {
                break missingId;
            }
            f_id = R.id.text_date;
            AppCompatTextView textDate = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textDate == null) {
                break missingId;
            }
            f_id = R.id.text_status;
            AppCompatTextView textStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textStatus == null) {
                break missingId;
            }
            f_id = R.id.text_label;
            AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (textLabel == null) {
                break missingId;
            }
            f_id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(view, f_id);
            if (footerDivider == null) {
                break missingId;
            }

            // The root is cast only after all 31 children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-id error.
            ConstraintLayout rootView = (ConstraintLayout) view;
            // Arguments follow the constructor's parameter order, with the root first.
            return new DetailFormBinding(rootView, headerLayout, basicLayout, dateLayout, personLayout, attachmentLayout, nameInput, numberInput, iconView, closeIcon, divider1, divider2, divider3, divider4, divider5, listLayout, recyclerView, titleView, personView, labelTime, recordTime, textStart, recordStart, recordEnd, textEnd, recordNote, textRemark, textAmount, textDate, textStatus, textLabel, footerDivider);
        }
        // getResourceName returns the full package:type/entry name, so in the attachment_layout
        // example above the message ends with id/attachment_layout.
        String resourceName = view.getResources().getResourceName(f_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
