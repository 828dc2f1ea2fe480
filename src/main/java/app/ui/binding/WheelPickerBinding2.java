/*
 * Binds the wheel_picker_panel layout: a ConstraintLayout root with a Guideline, four
 * AppCompatTextView labels and a WheelView from the com.contrarywind library. bind finds the six
 * children in order, guideline first and wheel_view last, and throws a NullPointerException naming
 * the first id not found. The inflate overloads pass a freshly inflated root to bind, and each
 * binding built this way holds final references tied to that one root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fenverex.dls.R;

/**
 * Binding for wheel_picker_panel. It has the same fields and looks up the same ids as
 * WheelPickerPanelBinding, which inflates the same layout.
 */
public final class WheelPickerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Guideline is a layout-only helper for ConstraintLayout, but bind still requires it, so a
     * layout without id guideline makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Filled from the view with id subtitle_text, not from a wheel_ id like the other three
     * labels.
     */
    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final WheelView wheelView;

    /**
     * The labels are passed in first, second, third, fourth order, which differs from the field
     * declaration order; the assignments match by name.
     */
    public WheelPickerBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
            @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
            @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.firstLabel = firstLabel;
        this.fourthLabel = fourthLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelPickerBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // The first null ends the block, so with wheel_first_label and wheel_view both absent the
        // message names wheel_first_label.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.wheel_first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.wheel_second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.wheel_third_label;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new WheelPickerBinding2((ConstraintLayout) rootView, guideline, firstLabel,
                    secondLabel, thirdLabel, fourthLabel, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WheelPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params during inflation; it gets the view below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wheel_picker_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
