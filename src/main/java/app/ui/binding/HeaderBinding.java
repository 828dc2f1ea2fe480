/*
 * Binds R.layout.header, whose root must be a ConstraintLayout, into final fields for a button, an
 * icon, a title view and a text view. inflate creates the layout and passes the root to bind. bind
 * looks up four children by ID in order and throws NullPointerException naming the first one
 * missing, so no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView descriptionText;

    public HeaderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView iconView, @NonNull TitleView titleView,
            @NonNull AppCompatTextView descriptionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout parameters. With attachToParent true
        // the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so the shared throw below reports exactly the lookup that
        // failed. A layout lacking both R.id.icon_header and R.id.myTitle is reported as missing
        // R.id.icon_header.
        missingId: {
            // actionButton is taken from R.id.btnBack and descriptionText from R.id.tv_main_txt. A
            // child found under one of these IDs with another class fails with ClassCastException
            // at the assignment.
            id = R.id.btnBack;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_header;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.myTitle;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_main_txt;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new HeaderBinding((ConstraintLayout) rootView, actionButton, iconView,
                    titleView, descriptionText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
