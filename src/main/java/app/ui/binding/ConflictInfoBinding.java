/*
 * Holds typed references to a LinearLayout root, its conflict_block child and four FormStampView
 * fields, so callers need no repeated id lookups. Both inflate overloads end in bind, which
 * resolves every id under the root or throws, so a binding exists only once all five children are
 * present. The instance stores the views and never changes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

/**
 * Binding for layout_conflict_info: the conflict-of-interest query block of the contract approval screen.
 */
public final class ConflictInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout conflictBlock;

    @NonNull
    public final FormStampView serviceTypeView;

    @NonNull
    public final FormStampView customerView;

    @NonNull
    public final FormStampView relatedPartyView;

    @NonNull
    public final FormStampView projectView;

    /**
     * Public, so a caller can build a binding from views it already holds; no lookup happens here
     * and nothing checks the views against the layout.
     */
    public ConflictInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout conflictBlock, @NonNull FormStampView serviceTypeView, @NonNull FormStampView customerView, @NonNull FormStampView relatedPartyView, @NonNull FormStampView projectView) {
        this.rootView = rootView;
        this.conflictBlock = conflictBlock;
        this.serviceTypeView = serviceTypeView;
        this.customerView = customerView;
        this.relatedPartyView = relatedPartyView;
        this.projectView = projectView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConflictInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the inflater then ignores the root's XML layout params and the
        // view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConflictInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed with attach false so the inflater can build layout params for the
        // parent's type while attaching stays a separate step; when attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_conflict_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConflictInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that was not
        // found; e.g. with customer_view absent, the message names customer_view and the
        // related_party_view and project_view lookups never run.
        missingId: {
            id = R.id.conflict_block;
            LinearLayout conflictBlock = ViewBindings.findChildViewById(rootView, id);
            if (conflictBlock == null) {
                break missingId;
            }
            id = R.id.service_type_view;
            FormStampView serviceTypeView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeView == null) {
                break missingId;
            }
            id = R.id.customer_view;
            FormStampView customerView = ViewBindings.findChildViewById(rootView, id);
            if (customerView == null) {
                break missingId;
            }
            id = R.id.related_party_view;
            FormStampView relatedPartyView = ViewBindings.findChildViewById(rootView, id);
            if (relatedPartyView == null) {
                break missingId;
            }
            id = R.id.project_view;
            FormStampView projectView = ViewBindings.findChildViewById(rootView, id);
            if (projectView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here instead of a missing-id error.
            return new ConflictInfoBinding((LinearLayout) rootView, conflictBlock, serviceTypeView, customerView, relatedPartyView, projectView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
