/*
 * Inflates the form_stamp_panel layout and keeps typed references to its three FormStampView
 * children, so callers reach them without repeated lookups. Both inflate overloads pass the
 * inflated tree to bind, which looks up each child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The root LinearLayout is exposed
 * twice, as root and as container, and both fields hold the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

public final class FormStampPanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final FormStampView formStamp1;

    public final FormStampView formStamp2;

    public final FormStampView formStamp3;

    public final LinearLayout container;

    public FormStampPanelBinding(LinearLayout root, FormStampView formStamp1, FormStampView formStamp2, FormStampView formStamp3, LinearLayout container) {
        this.root = root;
        this.formStamp1 = formStamp1;
        this.formStamp2 = formStamp2;
        this.formStamp3 = formStamp3;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FormStampPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FormStampPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // view as the layout root rather than the parent, so bind receives the view it expects.
        View root = inflater.inflate(R.layout.form_stamp_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FormStampPanelBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break out of this block it holds the ID of the
        // first view not found: with formStamp1 present and formStamp2 absent, the error names
        // formStamp2.
        missingId: {
            id = R.id.formStamp1;
            FormStampView formStamp1 = ViewBindings.findChildViewById(rootView, R.id.formStamp1);
            if (formStamp1 == null) {
                break missingId;
            }

            id = R.id.formStamp2;
            FormStampView formStamp2 = ViewBindings.findChildViewById(rootView, R.id.formStamp2);
            if (formStamp2 == null) {
                break missingId;
            }

            id = R.id.formStamp3;
            FormStampView formStamp3 = ViewBindings.findChildViewById(rootView, R.id.formStamp3);
            if (formStamp3 == null) {
                break missingId;
            }

            // This is the same object as root; both casts throw ClassCastException if the layout
            // root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            return new FormStampPanelBinding((LinearLayout) rootView, formStamp1, formStamp2,
                    formStamp3, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
