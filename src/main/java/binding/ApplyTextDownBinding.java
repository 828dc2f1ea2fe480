/*
 * View binding for the apply_text_down layout, where both the label and the input are plain text
 * views. inflate() builds the view tree and hands it to bind(), which looks up both children by id
 * and wraps them with the root. The root must be a LinearLayout, because bind() casts it.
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


import com.fenverex.dls.R;

/**
 * Binding for apply_text_down: a LinearLayout row with a left label and an input.
 */
public final class ApplyTextDownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView leftLabel;

    @NonNull
    public final AppCompatTextView input;

    public ApplyTextDownBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView leftLabel,
            @NonNull AppCompatTextView input) {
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
    public static ApplyTextDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the layout params still come from parent,
        // and it is added to parent by hand only when attachToParent is set.
        View root = inflater.inflate(R.layout.apply_text_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyTextDownBinding bind(@NonNull View rootView) {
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
            AppCompatTextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            // Reached only when both children were found.
            return new ApplyTextDownBinding((LinearLayout) rootView, leftLabel, input);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
