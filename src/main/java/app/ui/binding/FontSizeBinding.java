/*
 * Inflates the font_size layout and keeps direct references to its FontSizeView and TextView
 * children under a MyRoundLayout root. Both inflate overloads end in bind, which looks up each
 * child by ID and either builds the holder or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.utils.delv.FontSizeView;

public final class FontSizeBinding implements ViewBinding {
    @NonNull
    public final MyRoundLayout rootView;

    @NonNull
    public final FontSizeView fzView;

    @NonNull
    public final TextView tipsTv;

    public FontSizeBinding(@NonNull MyRoundLayout rootView, @NonNull FontSizeView fzView,
            @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.fzView = fzView;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public MyRoundLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent there is nothing to build LayoutParams from, so the root's layout_*
     * attributes are dropped.
     */
    @NonNull
    public static FontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned view equal to the
        // inflated root, while parent still supplies the LayoutParams. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontSizeBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID being searched, so a break leaves it on the first missing one. For
        // example, if fzView is found but tipsTv is not, the message names tipsTv.
        missingId: {
            id = R.id.fzView;
            FontSizeView fzView = ViewBindings.findChildViewById(rootView, id);
            if (fzView == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MyRoundLayout.
            return new FontSizeBinding((MyRoundLayout) rootView, fzView, tipsTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
