/*
 * Finds the TitleView title_bar and the AppCompatEditText edit_text under a LinearLayout root and
 * exposes them as fields. The constructor is private, so inflate or bind is the only way to get an
 * instance, and both fail unless both views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binds R.layout.activity_create_single: a title bar over one text field (a task group's or a
 * folder's name).
 */
public final class CreateSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatEditText editText;

    private CreateSingleBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar,
            @NonNull AppCompatEditText editText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root is returned detached, and the inflater ignores its XML
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateSingleBinding bind(@NonNull View rootView) {
        // Nested checks stand in for a labeled block: if title_bar is missing, edit_text is never
        // searched and id still names title_bar in the exception.
        int id = R.id.title_bar;
        TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar != null) {
            id = R.id.edit_text;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                // The cast requires the layout's root to be a LinearLayout, or ClassCastException
                // is thrown.
                return new CreateSingleBinding((LinearLayout) rootView, titleBar, editText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
