/*
 * Binds the statistics layout, exposing a label, two LinearLayout rows and four value text views
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves
 * seven ids in a fixed order and throws a NullPointerException naming the first missing one, so a
 * successful bind has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenverex.dls.R;

public final class StatisticsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    /**
     * value1 through value4 do not all come from matching ids: value2 is read from tv_content and
     * value4 from tv_detail.
     */
    @NonNull
    public final AppCompatTextView value1;

    @NonNull
    public final AppCompatTextView value2;

    @NonNull
    public final AppCompatTextView value3;

    @NonNull
    public final AppCompatTextView value4;

    /**
     * The five AppCompatTextView parameters share a type. Passing them in a different order
     * compiles but binds the wrong views, so this order must stay in step with bind.
     */
    public StatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView label1, @NonNull LinearLayout row1,
            @NonNull LinearLayout row2, @NonNull AppCompatTextView value1,
            @NonNull AppCompatTextView value2, @NonNull AppCompatTextView value3,
            @NonNull AppCompatTextView value4) {
        this.rootView = rootView;
        this.label1 = label1;
        this.row1 = row1;
        this.row2 = row2;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that it returns the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.statistics, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, for naming it after a failed lookup.
        int id;
        missingId: {
            id = R.id.label1;
            AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.row1;
            LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.value1;
            AppCompatTextView value1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            // The field called value2 comes from tv_content. A layout change to that id must be
            // mirrored here.
            id = R.id.tv_content;
            AppCompatTextView value2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.value3;
            AppCompatTextView value3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            // value4 is bound to tv_detail.
            id = R.id.tv_detail;
            AppCompatTextView value4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all seven lookups succeed.
            return new StatisticsBinding((ConstraintLayout) rootView, label1, row1, row2, value1,
                    value2, value3, value4);
        }
        // Turns the last attempted id into its resource name. A missing tv_detail gives a name
        // ending in id/tv_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
