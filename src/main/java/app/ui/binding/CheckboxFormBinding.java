/*
 * Builds or wraps the project_filter layout and keeps typed references to its fifteen named child
 * views alongside the FrameLayout root. Both inflate overloads end in bind. bind looks up every
 * required child by id in a fixed order and either builds the holder or throws, naming the first
 * id it could not find. All fields are final and set once, so an instance stays tied to the one
 * view tree it was built from. getRoot returns that tree's top view for the caller to place on
 * screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class CheckboxFormBinding implements ViewBinding {
    /**
     * The root is not found by id: bind takes it by casting the view it was given, so it is always
     * the exact object passed to bind.
     */
    public final android.widget.FrameLayout rootLayout;

    public final AppCompatButton btnConfirm;

    public final AppCompatButton btnReset;

    public final AppCompatCheckBox cbAllStatus;

    public final AppCompatCheckBox cbDataTypeOne;

    public final AppCompatCheckBox cbDataTypeTwo;

    public final AppCompatCheckBox cbStatusOne;

    public final AppCompatCheckBox cbStatusThree;

    public final AppCompatCheckBox cbStatusTwo;

    public final android.widget.ImageButton ivClose;

    public final LinearLayoutCompat optionsLayout;

    public final AppCompatEditText inputField;

    public final AppCompatEditText secondInputField;

    public final TextView tvEndDate;

    public final android.widget.LinearLayout bottomLayout;

    public final TextView tvStartDate;

    public CheckboxFormBinding(
            @NonNull android.widget.FrameLayout rootLayout,
            @NonNull AppCompatButton btnConfirm,
            @NonNull AppCompatButton btnReset,
            @NonNull AppCompatCheckBox cbAllStatus,
            @NonNull AppCompatCheckBox cbDataTypeOne,
            @NonNull AppCompatCheckBox cbDataTypeTwo,
            @NonNull AppCompatCheckBox cbStatusOne,
            @NonNull AppCompatCheckBox cbStatusThree,
            @NonNull AppCompatCheckBox cbStatusTwo,
            @NonNull android.widget.ImageButton ivClose,
            @NonNull LinearLayoutCompat optionsLayout,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatEditText secondInputField,
            @NonNull TextView tvEndDate,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull TextView tvStartDate) {
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.cbAllStatus = cbAllStatus;
        this.cbDataTypeOne = cbDataTypeOne;
        this.cbDataTypeTwo = cbDataTypeTwo;
        this.cbStatusOne = cbStatusOne;
        this.cbStatusThree = cbStatusThree;
        this.cbStatusTwo = cbStatusTwo;
        this.ivClose = ivClose;
        this.optionsLayout = optionsLayout;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.tvEndDate = tvEndDate;
        this.bottomLayout = bottomLayout;
        this.tvStartDate = tvStartDate;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes get no parent to build layout
     * params from until some container later adds it.
     */
    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent while passing false still lets the inflater build layout params suited to
        // parent. Attaching is left to the step below, so the view handed to bind is always the
        // layout's own root and never parent itself.
        View root = inflater.inflate(R.layout.project_filter, parent, false);
        // parent is dereferenced only on this path, so a null parent is acceptable only when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the lookup that
        // came back null.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // This lookup order decides which id gets reported when several views are absent: only
            // the earliest one in this sequence is named.
            id = R.id.btn_confirm_project_filter;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_reset_project_filter;
            AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.cb_all_status;
            AppCompatCheckBox cbAllStatus = ViewBindings.findChildViewById(rootView, id);
            if (cbAllStatus == null) {
                break missingId;
            }

            id = R.id.cb_data_type_one;
            AppCompatCheckBox cbDataTypeOne = ViewBindings.findChildViewById(rootView, id);
            if (cbDataTypeOne == null) {
                break missingId;
            }

            id = R.id.cb_data_type_two;
            AppCompatCheckBox cbDataTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (cbDataTypeTwo == null) {
                break missingId;
            }

            id = R.id.cb_status_one;
            AppCompatCheckBox cbStatusOne = ViewBindings.findChildViewById(rootView, id);
            if (cbStatusOne == null) {
                break missingId;
            }

            id = R.id.cb_status_three;
            AppCompatCheckBox cbStatusThree = ViewBindings.findChildViewById(rootView, id);
            if (cbStatusThree == null) {
                break missingId;
            }

            id = R.id.cb_status_two;
            AppCompatCheckBox cbStatusTwo = ViewBindings.findChildViewById(rootView, id);
            if (cbStatusTwo == null) {
                break missingId;
            }

            id = R.id.iv_close_project_filter;
            ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.options_layout;
            LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.input_field;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.second_input_field;
            AppCompatEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }

            id = R.id.tv_end_date_project_filter;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.bottom_layout_project_filter;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.tv_start_date_project_filter;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, for example
            // when bind is handed an inner view of the layout instead of its root.
            return new CheckboxFormBinding((FrameLayout) rootView, btnConfirm, btnReset,
                    cbAllStatus, cbDataTypeOne, cbDataTypeTwo, cbStatusOne, cbStatusThree, cbStatusTwo,
                    ivClose, optionsLayout, inputField, secondInputField, tvEndDate,
                    bottomLayout, tvStartDate);
        }
        // getResourceName returns the full package:type/entry form. If btn_confirm_project_filter
        // is found but btn_reset_project_filter is not, the message ends with
        // id/btn_reset_project_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
