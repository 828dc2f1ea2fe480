/*
 * Binds ten views of the linear_bill_list resource: two inner rows, a list and six text labels
 * under a LinearLayout root. inflate creates the tree and hands its root to bind. bind finds each
 * required child by ID in turn and throws a NullPointerException naming the first one absent. The
 * constructor only runs once all nine children are found, so no field of a returned binding is
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binding for layout/linear_bill_list.xml.
 */
public final class LinearListBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Filled from the LinearLayout with ID ll_1; secondRow comes from ll_2.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final RecyclerView recyclerView;
    /**
     * The six labels are filled in order from payment_day_text, label_subscribe_status, tv_title,
     * label_register_date, label_status and linear_list_name.
     */
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;

    /**
     * Plain field assignment; null checks are done in bind before this is called.
     */
    public LinearListBinding(LinearLayout rootView,
                             LinearLayout firstRow,
                             LinearLayout secondRow,
                             RecyclerView recyclerView,
                             AppCompatTextView labelOne,
                             AppCompatTextView labelTwo,
                             AppCompatTextView labelThree,
                             AppCompatTextView labelFour,
                             AppCompatTextView labelFive,
                             AppCompatTextView labelSix) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), leaving the root unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // With a parent and attach false the inflater uses the parent for layout params yet
        // returns the inflated root, which the next step may add.
        View root = inflater.inflate(R.layout.linear_bill_list, parent, false);
        // If attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearListBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's descendants; when one returns null, bind throws right
        // away and skips the rest.
        int id = R.id.ll_1;
        LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_2;
        LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
        if (secondRow == null) {
            throw missingId(rootView, id);
        }

        id = R.id.list_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.payment_day_text;
        AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            throw missingId(rootView, id);
        }

        id = R.id.label_subscribe_status;
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_title;
        AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
            throw missingId(rootView, id);
        }

        id = R.id.label_register_date;
        AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
            throw missingId(rootView, id);
        }

        id = R.id.label_status;
        AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
        if (labelFive == null) {
            throw missingId(rootView, id);
        }

        id = R.id.linear_list_name;
        AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
        if (labelSix == null) {
            throw missingId(rootView, id);
        }

        // The root must be a LinearLayout for this cast, which runs only after all nine lookups
        // succeed.
        return new LinearListBinding((LinearLayout) rootView, firstRow, secondRow, recyclerView,
                labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
