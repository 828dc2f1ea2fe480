/*
 * Binds R.layout.text_view_three, whose root must be a LinearLayout, to three AppCompatTextViews
 * found by the IDs le_tv, tv_end and ryt_tv. inflate builds the tree and hands the root to bind.
 * bind checks the IDs in that order and throws naming the first one absent, or returns a binding
 * holding all three views.
 */
package app.ui.binding;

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

public final class ThreeTextRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView labelText;

    /**
     * Looked up by R.id.tv_end, the same ID WheelPickerBinding uses for its startText.
     */
    public final AppCompatTextView valueText;

    public final AppCompatTextView extraText;

    /**
     * Performs no checks. bind is the only place that ensures the three text views are non-null.
     */
    public ThreeTextRowBinding(LinearLayout root,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView extraText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The view is attached below, so parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.text_view_three, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThreeTextRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so if le_tv is present but tv_end is not, the exception
        // names R.id.tv_end.
        int id;
        missingId: {
            id = R.id.le_tv;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, R.id.le_tv);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_end;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, R.id.tv_end);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.ryt_tv;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, R.id.ryt_tv);
            if (extraText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ThreeTextRowBinding((LinearLayout) rootView, labelText, valueText, extraText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
