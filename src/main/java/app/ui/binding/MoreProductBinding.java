/*
 * Holds a ConstraintLayout root and its title bar, found by id. The inflate overloads build the
 * tree and always finish in bind, or bind can be called on an existing tree. bind either returns a
 * binding with both fields set or throws naming the missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binds R.layout.activity_more_product: the title bar of the more-products page.
 */
public final class MoreProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleView titleBar;

    private MoreProductBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, and parent only supplies layout params. When
        // attachToParent is true the root is added below, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.activity_more_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreProductBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labeled block with id still set to the lookup that failed, skipping
        // the return.
        missingId: {
            id = R.id.title_bar;
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound tree's root is not a
            // ConstraintLayout.
            return new MoreProductBinding((ConstraintLayout) rootView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
