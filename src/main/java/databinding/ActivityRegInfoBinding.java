/*
 * Wraps the views of activity_reg_info, grouping the two views of the error row in the nested
 * ErrorInclude. bind looks up ten IDs from a table, fails on the first one not found, and casts
 * the results into the constructor by position. Both inflate overloads hand their freshly inflated
 * root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Views of activity_reg_info (the profile form after registration, RegInfoActivity), with the
 * job-title load error row of its included layout as errorInclude.
 */
public final class ActivityRegInfoBinding implements ViewBinding {
    /** The included error row: shown when the job titles fail to load; a tap retries. */
    public static final class ErrorInclude {
        @NonNull
        public final LinearLayout errorLayout;
        @NonNull
        public final TextView errorText;

        /**
         * Package-private, so only bind builds the group, from the views at table positions 8 and
         * 9.
         */
        ErrorInclude(@NonNull LinearLayout errorLayout, @NonNull TextView errorText) {
            this.errorLayout = errorLayout;
            this.errorText = errorText;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final EditText etInputName;
    @NonNull
    public final EditText etInputUnitName;
    @NonNull
    public final EditText etInputPosition;
    @NonNull
    public final EditText etInputEmail;
    @NonNull
    public final EditText etApplyCount;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final ImageView longClickView;
    @NonNull
    public final ErrorInclude errorInclude;

    /**
     * Private; bind reaches it only once all ten lookups returned a view.
     */
    private ActivityRegInfoBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar,
            @NonNull EditText etInputName, @NonNull EditText etInputUnitName, @NonNull EditText etInputPosition,
            @NonNull EditText etInputEmail, @NonNull EditText etApplyCount, @NonNull TextView btnSubmit,
            @NonNull ImageView longClickView, @NonNull ErrorInclude errorInclude) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etInputName = etInputName;
        this.etInputUnitName = etInputUnitName;
        this.etInputPosition = etInputPosition;
        this.etInputEmail = etInputEmail;
        this.etApplyCount = etApplyCount;
        this.btnSubmit = btnSubmit;
        this.longClickView = longClickView;
        this.errorInclude = errorInclude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the root is added by addView below, and only when asked.
        View root = inflater.inflate(R.layout.activity_reg_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegInfoBinding bind(@NonNull View rootView) {
        // Order matters: each position is the index bind casts in the constructor call below, so
        // inserting an ID here means shifting every later index there.
        int[] ids = {R.id.title_bar, R.id.et_input_name, R.id.et_input_unit_name, R.id.et_input_position,
                R.id.et_input_email, R.id.et_apply_count, R.id.btn_submit, R.id.long_click_view,
                R.id.error_layout, R.id.error_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Looks in rootView's children and their descendants, so the error row's views are
            // found by ID like the rest.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Example: if et_input_email is absent, the loop finds positions 0 to 3 and throws at
            // i = 4 with that resource name.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast is checked only at run time: a view of another class under one of these IDs
        // throws ClassCastException here, as does a root that is not a LinearLayout.
        return new ActivityRegInfoBinding((LinearLayout) rootView, (TitleView) views[0], (EditText) views[1],
                (EditText) views[2], (EditText) views[3], (EditText) views[4], (EditText) views[5],
                (TextView) views[6], (ImageView) views[7],
                new ErrorInclude((LinearLayout) views[8], (TextView) views[9]));
    }
}
