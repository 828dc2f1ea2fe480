/*
 * Binds a LinearLayout-rooted filter layout: an ImageView, a keyword edit text, six checkboxes,
 * two date text views and two buttons. inflate creates the tree and passes it to bind, and bind
 * can also be called on an existing tree. Either way it looks up all twelve children in a fixed
 * order and throws naming the first missing one, so a returned binding has every field set. The
 * root stays private behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.search_filter: the task filter sheet (close button, project keyword, six status
 * and range boxes, start and end date, reset and confirm).
 */
public final class SearchFilterBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final AppCompatEditText keywordInput;

    /**
     * Checkbox fields follow the numbers in their ids: 1, 3, 5, 6, 8 and 9, six in all.
     */
    @NonNull
    public final AppCompatCheckBox checkBox1;

    @NonNull
    public final AppCompatCheckBox checkBox3;

    @NonNull
    public final AppCompatCheckBox checkBox5;

    @NonNull
    public final AppCompatCheckBox checkBox6;

    @NonNull
    public final AppCompatCheckBox checkBox8;

    @NonNull
    public final AppCompatCheckBox checkBox9;

    /**
     * Both date fields are AppCompatTextView, unlike keywordInput, which is an AppCompatEditText.
     */
    @NonNull
    public final AppCompatTextView endDateInput;

    @NonNull
    public final AppCompatTextView startDateInput;

    /**
     * cancelButton is bound to R.id.search_filter_reset, so code that looks for the reset id lands
     * on this field.
     */
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    private SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearButton, @NonNull AppCompatEditText keywordInput, @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox5, @NonNull AppCompatCheckBox checkBox6, @NonNull AppCompatCheckBox checkBox8, @NonNull AppCompatCheckBox checkBox9, @NonNull AppCompatTextView endDateInput, @NonNull AppCompatTextView startDateInput, @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.keywordInput = keywordInput;
        this.checkBox1 = checkBox1;
        this.checkBox3 = checkBox3;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.endDateInput = endDateInput;
        this.startDateInput = startDateInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params. When attachToParent is true the root is added below,
        // which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static SearchFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is clear, keyword, the six checkboxes in number order, end date, start
            // date, reset, confirm. For example, with both date views missing,
            // search_filter_end_date is reported because it is checked first.
            id = R.id.search_filter_clear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.search_filter_keyword;
            AppCompatEditText keywordInput = ViewBindings.findChildViewById(rootView, id);
            if (keywordInput == null) {
                break missingId;
            }

            id = R.id.search_filter_check1;
            AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.search_filter_check3;
            AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox3 == null) {
                break missingId;
            }

            id = R.id.search_filter_check5;
            AppCompatCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox5 == null) {
                break missingId;
            }

            id = R.id.search_filter_check6;
            AppCompatCheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox6 == null) {
                break missingId;
            }

            id = R.id.search_filter_check8;
            AppCompatCheckBox checkBox8 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox8 == null) {
                break missingId;
            }

            id = R.id.search_filter_check9;
            AppCompatCheckBox checkBox9 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox9 == null) {
                break missingId;
            }

            id = R.id.search_filter_end_date;
            AppCompatTextView endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) {
                break missingId;
            }

            // The start date is checked after the end date, matching the constructor's argument
            // order.
            id = R.id.search_filter_start_date;
            AppCompatTextView startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) {
                break missingId;
            }

            id = R.id.search_filter_reset;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Checked last, so search_filter_confirm is reported only when the other eleven
            // children were all found.
            id = R.id.search_filter_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a LinearLayout. A found child of the
            // wrong type has already thrown one at its own lookup.
            return new SearchFilterBinding((LinearLayout) rootView, clearButton, keywordInput, checkBox1, checkBox3, checkBox5, checkBox6, checkBox8, checkBox9, endDateInput, startDateInput, cancelButton, confirmButton);
        }
        // Only a break reaches this line, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
