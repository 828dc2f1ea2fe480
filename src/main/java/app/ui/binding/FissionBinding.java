/*
 * Turns an inflated choice-sheet layout into one object that holds its root LinearLayout and four
 * children: two option rows, and one image for each row. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every child and only then calls the private
 * constructor, so all fields are final and non-null once the object is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * Binds R.layout.dialog_fission_choice: the two withdrawal channels of the choice sheet, each with its selected mark.
 */
public final class FissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout optionOne;
    @NonNull
    public final AppCompatImageView optionOneSelected;
    @NonNull
    public final LinearLayout optionTwo;
    @NonNull
    public final AppCompatImageView optionTwoSelected;

    private FissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionOne, @NonNull AppCompatImageView optionOneSelected, @NonNull LinearLayout optionTwo, @NonNull AppCompatImageView optionTwoSelected) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionOneSelected = optionOneSelected;
        this.optionTwo = optionTwo;
        this.optionTwoSelected = optionTwoSelected;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached, and its layout params are not
        // generated from any parent, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false, so the returned view is the layout root itself rather
        // than the parent. A non-null parent still supplies layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.dialog_fission_choice, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FissionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup. After a break, id therefore names the view
        // that was not found, and the code after the block reports it.
        missingId: {
            id = R.id.option_one;
            LinearLayout optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.option_one_selected;
            AppCompatImageView optionOneSelected = ViewBindings.findChildViewById(rootView, id);
            if (optionOneSelected == null) {
                break missingId;
            }

            id = R.id.option_two;
            LinearLayout optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.option_two_selected;
            AppCompatImageView optionTwoSelected = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoSelected == null) {
                break missingId;
            }

            return new FissionBinding((LinearLayout) rootView, optionOne, optionOneSelected, optionTwo, optionTwoSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
