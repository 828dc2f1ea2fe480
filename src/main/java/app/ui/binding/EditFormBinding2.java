/*
 * Holds typed references to the views of the bind_phone_form layout. inflate builds the tree and
 * passes its root to bind. bind looks up eleven required children by id in order and stops at the
 * first one missing, reporting its resource name in a NullPointerException. Only when all are
 * found does bind cast the root to ConstraintLayout and build the instance, so every field of a
 * returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class EditFormBinding2 implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; formLayout is a separate ConstraintLayout
     * inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * Set from the nameInput constructor argument, which bind fills with the view whose id is
     * name_input.
     */
    @NonNull
    public final AppCompatEditText etInputCode;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    @NonNull
    public final AppCompatTextView labelFourth;

    @NonNull
    public final AppCompatTextView labelFifth;

    /**
     * Plain Views with no narrower type; bind only checks that they are present by id.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * Assigns the arguments without checks. The nameInput parameter goes to etInputCode, so
     * callers must pass the name_input view in that position.
     */
    public EditFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout formLayout, @NonNull AppCompatEditText nameInput,
            @NonNull AppCompatEditText codeInput, @NonNull TitleView titleView,
            @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
            @NonNull AppCompatTextView labelThird, @NonNull AppCompatTextView labelFourth,
            @NonNull AppCompatTextView labelFifth, @NonNull View dividerFirst,
            @NonNull View dividerSecond) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.etInputCode = nameInput;
        this.codeInput = codeInput;
        this.titleView = titleView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added with addView after
     * inflating with attachToRoot false. Otherwise the parent only supplies layout params.
     */
    @NonNull
    public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_phone_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding2 bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // id is set before each lookup, so a break leaves it on the failed one; the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.form_content_layout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }
            id = R.id.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.bind_code_input;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.bind_label_first;
            AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }
            id = R.id.label_text1;
            AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }
            id = R.id.label_text3;
            AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }
            id = R.id.bind_label_fourth;
            AppCompatTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }
            id = R.id.bind_label_fifth;
            AppCompatTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }
            id = R.id.bind_divider_first;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }
            id = R.id.bind_divider_second;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            // Reached only if all eleven lookups succeeded; a root of another type then throws
            // ClassCastException here.
            return new EditFormBinding2((ConstraintLayout) rootView, formLayout, nameInput,
                    codeInput, titleView, labelFirst, labelSecond, labelThird, labelFourth,
                    labelFifth, dividerFirst, dividerSecond);
        }
        // Example: if form_content_layout and name_input exist but bind_code_input does not, id
        // still holds R.id.bind_code_input and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
