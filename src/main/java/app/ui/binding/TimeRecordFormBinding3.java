/*
 * Holds typed references to the thirteen views of R.layout.time_record_form_3: the
 * ConstraintLayout root and twelve children, including three TimeAddRecordView rows. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * the twelve ids in field order, stops at the first id it cannot find and throws a
 * NullPointerException with that id's resource name, and otherwise hands every view to the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class TimeRecordFormBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound to R.id.content_layout_record_form.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound to R.id.edit_text.
     */
    @NonNull
    public final AppCompatEditText editText;

    /**
     * The divider fields map to R.id.divider, R.id.divider4 and R.id.divider2 in that order, so
     * dividerTwo comes from divider4 and dividerThree from divider2.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Bound to R.id.list_layout_record_form.
     */
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TitleView titleView;

    /**
     * Bound to R.id.tv_label, separate from the TitleView found under R.id.title_view.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The three record rows come from R.id.record_one, R.id.record_two and R.id.record_three, each
     * typed as TimeAddRecordView.
     */
    @NonNull
    public final TimeAddRecordView recordOne;

    @NonNull
    public final TimeAddRecordView recordTwo;

    @NonNull
    public final TimeAddRecordView recordThree;

    /**
     * Bound to R.id.footer_text_record_form.
     */
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Stores each view as given; argument order must match the field list, because several
     * parameters share a type and swapping them would compile but point fields at the wrong views.
     */
    public TimeRecordFormBinding3(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText editText, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull LinearLayout listLayout, @NonNull TitleView titleView, @NonNull AppCompatTextView titleText, @NonNull TimeAddRecordView recordOne, @NonNull TimeAddRecordView recordTwo, @NonNull TimeAddRecordView recordThree, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.listLayout = listLayout;
        this.titleView = titleView;
        this.titleText = titleText;
        this.recordOne = recordOne;
        this.recordTwo = recordTwo;
        this.recordThree = recordThree;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimeRecordFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRecordFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; attaching follows only when
        // asked.
        final View root = inflater.inflate(R.layout.time_record_form_3, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordFormBinding3 bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // A null lookup breaks out to the throw with id left at that lookup.
        missingId: {
            id = R.id.content_layout_record_form;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.content_layout_record_form);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edit_text;
            AppCompatEditText editText = ViewBindings.findChildViewById(root, R.id.edit_text);
            if (editText == null) {
                break missingId;
            }

            id = R.id.divider;
            View dividerOne = ViewBindings.findChildViewById(root, R.id.divider);
            if (dividerOne == null) {
                break missingId;
            }

            // divider4 is looked up before divider2, matching the field order dividerTwo then
            // dividerThree.
            id = R.id.divider4;
            View dividerTwo = ViewBindings.findChildViewById(root, R.id.divider4);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.divider2;
            View dividerThree = ViewBindings.findChildViewById(root, R.id.divider2);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.list_layout_record_form;
            LinearLayout listLayout = ViewBindings.findChildViewById(root, R.id.list_layout_record_form);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(root, R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, R.id.tv_label);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.record_one;
            TimeAddRecordView recordOne = ViewBindings.findChildViewById(root, R.id.record_one);
            if (recordOne == null) {
                break missingId;
            }

            id = R.id.record_two;
            TimeAddRecordView recordTwo = ViewBindings.findChildViewById(root, R.id.record_two);
            if (recordTwo == null) {
                break missingId;
            }

            id = R.id.record_three;
            TimeAddRecordView recordThree = ViewBindings.findChildViewById(root, R.id.record_three);
            if (recordThree == null) {
                break missingId;
            }

            id = R.id.footer_text_record_form;
            AppCompatTextView footerText = ViewBindings.findChildViewById(root, R.id.footer_text_record_form);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the three dividers and three
            // records in particular must stay in sequence.
            return new TimeRecordFormBinding3((ConstraintLayout) root, contentLayout, editText, dividerOne, dividerTwo, dividerThree, listLayout, titleView, titleText, recordOne, recordTwo, recordThree, footerText);
        }
        // Example: if record_two is missing, the first nine lookups succeed, id becomes
        // R.id.record_two on the tenth, and the message names record_two.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
