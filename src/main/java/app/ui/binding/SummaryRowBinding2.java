/*
 * Holds typed references to the ConstraintLayout root of the summary_row2 layout and its four
 * AppCompatTextView children. The inflate methods build the tree and pass it to bind. bind finds
 * each child in order and throws a NullPointerException naming the first missing id, so a returned
 * binding has all five fields set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenverex.dls.R;

public final class SummaryRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView firstText;
    /**
     * secondText is found under R.id.tv_label, while the other three text views use ids named
     * after their fields.
     */
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;

    public SummaryRowBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SummaryRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout root; with attachToParent
        // true, parent must be non-null for parent.addView.
        View view = inflater.inflate(R.layout.summary_row2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SummaryRowBinding2 bind(@NonNull View view) {
        // Leaves the block with f_id holding the id of the first missing child view.
        int f_id = R.id.first_text;
        missingId: {
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (firstText == null) {
                break missingId;
            }
            // f_id changes before each lookup. For example, with first_text present and tv_label
            // absent, the block exits with f_id equal to R.id.tv_label and the message ends with
            // id/tv_label.
            f_id = R.id.tv_label;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (secondText == null) {
                break missingId;
            }
            f_id = R.id.third_text;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (thirdText == null) {
                break missingId;
            }
            f_id = R.id.fourth_text;
            AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (fourthText == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of another class
            // throws ClassCastException rather than the missing-id error.
            ConstraintLayout rootView = (ConstraintLayout) view;
            return new SummaryRowBinding2(rootView, firstText, secondText, thirdText, fourthText);
        }
        String resourceName = view.getResources().getResourceName(f_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
