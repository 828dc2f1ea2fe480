/*
 * View binding for the apply_edit_text layout. inflate() builds the view tree and passes it to
 * bind(). bind() looks up the label and the editable input by id and wraps them together with the
 * root. The root must be a LinearLayout, because bind() casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenverex.dls.R;

/**
 * Binding for apply_edit_text: a LinearLayout row with a left label and an input.
 */
public final class ApplyEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView leftLabel;

    @NonNull
    public final AppCompatEditText input;

    public ApplyEditTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView leftLabel,
            @NonNull AppCompatEditText input) {
        this.rootView = rootView;
        this.leftLabel = leftLabel;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the layout params still come from parent,
        // and it is added to parent by hand only when asked.
        View root = inflater.inflate(R.layout.apply_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyEditTextBinding bind(@NonNull View rootView) {
        // id holds the id being looked up; a break out of the labelled block leaves it set to the
        // missing one, which the exception then names.
        int id;
        missingId: {
            id = R.id.left_label;
            AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // Reached only when both children were found.
            return new ApplyEditTextBinding((LinearLayout) rootView, leftLabel, input);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
