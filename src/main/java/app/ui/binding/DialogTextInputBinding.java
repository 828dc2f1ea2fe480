/*
 * Holds title, describe, left and right AppCompatTextViews plus one AppCompatEditText, all under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind, which resolves the
 * five ids in order and throws a NullPointerException for the first one not found. bind treats
 * dialog_describe as required like the other four, so a layout without it fails to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * Binding for dialog_text_input: a title, an optional description, one text field and two buttons.
 */
public final class DialogTextInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView describeView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView leftView;

    @NonNull
    public final AppCompatTextView rightView;

    /**
     * Public constructor that stores the given views as they are; it does no lookup, so nothing
     * ties them to dialog_text_input.
     */
    public DialogTextInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView describeView, @NonNull AppCompatEditText editText, @NonNull AppCompatTextView leftView, @NonNull AppCompatTextView rightView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.describeView = describeView;
        this.editText = editText;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the inflater can create matching layout params; attach stays
        // false so attaching happens once, through addView below, and only when requested, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextInputBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so the exception after a break names it; e.g. if
        // dialog_edit is missing, the title and describe views were found, id equals
        // R.id.dialog_edit, and dialog_left and dialog_right are never searched.
        missingId: {
            id = R.id.dialog_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.dialog_describe;
            AppCompatTextView describeView = ViewBindings.findChildViewById(rootView, id);
            if (describeView == null) {
                break missingId;
            }
            id = R.id.dialog_edit;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.dialog_left;
            AppCompatTextView leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }
            id = R.id.dialog_right;
            AppCompatTextView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }
            return new DialogTextInputBinding((LinearLayout) rootView, titleView, describeView, editText, leftView, rightView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
